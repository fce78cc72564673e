/*
 * Binds the sender's own text messages and the status line under them. The base binder fills the
 * bubble, then setState picks one status view from the message: a failed send (status other than 0
 * or 1) with a warning icon and the failure text, a burn-after-reading label that may end in read
 * or unread, a plain read or unread marker, or nothing. showReadState, fixed at construction,
 * decides whether read or unread text appears at all. A partial refresh with the
 * "refresh_read_state" payload reruns only setState.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自己发文本消息
 */
public class SelfTextMessageViewBinder extends TextMessageViewBinder {
    /**
     * Final, so one binder keeps one mode for its whole life. When false, burn labels get no read
     * suffix and other successful messages hide the status view.
     */
    public final boolean showReadState;

    public SelfTextMessageViewBinder(String caller, boolean showReadState) {
        super(caller);
        this.showReadState = showReadState;
    }

    @NotNull
    @Override
    public TextMessageViewBinder.Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        // Own-side text layout, returned as this class's Holder, which is still a base Holder.
        return new Holder(inflater.inflate(R.layout.item_self_text_message, viewGroup, false));
    }

    /**
     * setState runs after the base bind, so the status view matches this message even on a holder
     * reused from another row.
     */
    @Override
    public void onBindViewHolder(@NonNull TextMessageViewBinder.Holder holder, @NonNull ChatMessage message) {
        super.onBindViewHolder(holder, message);
        setState(holder, message);
    }


    /**
     * 阅后即焚和普通消息状态
     */
    private void setState(TextMessageViewBinder.Holder holder, ChatMessage message) {
        // Layouts without a status view skip all status work.
        if (holder.tvState == null) {

            return;
        }
        //发送出现感叹号
        if (message.getMessageStatus() != 0
                && message.getMessageStatus() != 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable sendFailDrawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(sendFailDrawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            // TextUtils.isEmpty covers both null and "", so either one falls back to the generic
            // failure string.
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        } else if (message.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder string = new SpannableStringBuilder();

            // The destroy time is formatted as seconds into the sender-side burn label.
            string.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(Integer.valueOf(message.getDestroyTime()))));
            // With showReadState false the label ends after the destroy time, with no "-" and no
            // read or unread word.
            if (showReadState) {
                // Status is 0 or 1 at this point, so one suffix always follows the "-".
                string.append("-");
                if (message.getMessageStatus() == 1) {
                    string.append(ResourceUtils.getString(R.string.msg_state_read));

                } else if (message.getMessageStatus() == 0) {
                    String unread = ResourceUtils.getString(R.string.msg_state_unread);
                    string.append(unread);
                    // Only the trailing unread word is coloured. A 6-char prefix and 2-char word
                    // give span 6..8.
                    string.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), string.length() - unread.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // This clears a failure icon that may remain from an earlier bind.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setText(string);

        } else if (!showReadState) {
            // This is a successful message that is not burn-after-reading, with read state turned
            // off, so the status view is hidden.
            holder.tvState.setVisibility(View.GONE);
        } else if (message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_read);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (message.getMessageStatus() == 0) {
            // Unread is drawn in the darker primary colour, unlike read, which uses grey.
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_unread);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Partial bind: the base handles its own payloads first. An empty list means a full rebind,
     * which calls the two-argument method and so runs the base full bind as well.
     */
    @Override
    public void onBindViewHolder(@NotNull TextMessageViewBinder.Holder holder, ChatMessage message, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, message, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, message);
        } else if (payloads.get(0).equals("refresh_read_state")) {
            setState(holder, message);
        }
    }

    /**
     * Adds nothing to the base holder. onCreateViewHolder returns it under the base type.
     */
    public static class Holder extends TextMessageViewBinder.Holder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
