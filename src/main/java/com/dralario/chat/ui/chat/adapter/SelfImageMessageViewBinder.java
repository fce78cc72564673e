/*
 * Binds image rows sent by the current user: the parent draws the shared image content, and this
 * class then draws a status line under it. A full bind runs the parent bind and then setState. A
 * payload bind first runs the parent's payload bind, then does either a full bind for empty
 * payloads or only setState for a read-receipt refresh. setState picks one of three outcomes in a
 * fixed order: a send failure, a burn-after-reading label, or a plain read or unread marker. The
 * showReadState flag is fixed at construction and gates only the read and unread parts.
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
 * 自己发图片消息
 */
public class SelfImageMessageViewBinder extends ImageMessageViewBinder {
    /**
     * When false, the read/unread marker is never shown. Failures and the burn-after-reading label
     * still are.
     */
    public final boolean showReadState;

    /**
     * The caller value is handed to the parent unchanged.
     */
    public SelfImageMessageViewBinder(String caller, boolean showReadState) {
        super(caller);
        this.showReadState = showReadState;
    }

    @NonNull
    @Override
    public ImageMessageViewBinder.Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_image_message_self, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageMessageViewBinder.Holder holder, @NonNull ChatMessage msg) {
        // setState runs after the parent bind, so the status line it sets is the final one for
        // this row.
        super.onBindViewHolder(holder, msg);
        setState(holder, msg);
    }

    @Override
    public void onBindViewHolder(@NotNull ImageMessageViewBinder.Holder holder, ChatMessage msg, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, msg, payloads);
        // Only the first payload is examined. A read-receipt refresh redraws just the status line,
        // and any other payload adds nothing beyond the parent's payload bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, msg);
        } else if (payloads.get(0).equals("refresh_read_state")) {
            setState(holder, msg);
        }
    }

    /**
     * 阅后即焚和普通消息状态
     */
    private void setState(ImageMessageViewBinder.Holder holder, ChatMessage message) {
        // Layouts that lack the status view skip every state rule.
        if (holder.tvState == null) {

            return;
        }
        //发送出现感叹号
        if (message.getMessageStatus() != 0
                && message.getMessageStatus() != 1) {
            // The failure check comes first, so a message with status 2 and the burn flag set
            // shows the failure, not the burn label.
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable sendFailDrawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(sendFailDrawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        } else if (message.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder string = new SpannableStringBuilder();

            // The destroy time goes through Utils.formatSec, so it is a count of seconds embedded
            // in the label.
            string.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(Integer.valueOf(message.getDestroyTime()))));
            if (showReadState) {
                // Status here is always 0 or 1 because the failure branch came first. So a
                // separator plus exactly one suffix is added.
                string.append("-");
                if (message.getMessageStatus() == 1) {
                    string.append(ResourceUtils.getString(R.string.msg_state_read));

                } else if (message.getMessageStatus() == 0) {
                    String unread = ResourceUtils.getString(R.string.msg_state_unread);
                    string.append(unread);
                    // Only the unread suffix is coloured. For example, a 6-char prefix including
                    // "-" plus a 2-char unread word gives a span over 6..8.
                    string.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), string.length() - unread.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // This clears a warning icon left on this holder by an earlier failed message.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setText(string);

        } else if (!showReadState) {
            // Without read state, a non-burn message with status 0 or 1 shows no line at all.
            holder.tvState.setVisibility(View.GONE);
        } else if (message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_read);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            // The icon is cleared so that a warning drawn for an earlier failed message on this
            // recycled holder does not stay.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (message.getMessageStatus() == 0) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_unread);
            // Unread uses the darker colour, which matches the span the burn branch puts on its
            // unread suffix.
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Adds nothing to the base holder; tvState and the other views come from
     * ImageMessageViewBinder.Holder.
     */
    public static class Holder extends ImageMessageViewBinder.Holder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns false for this binder and for subclasses that do not override it, such as the
     * forwarded-image binder.
     */
    @Override
    public boolean normalState() {
        return false;
    }
}
