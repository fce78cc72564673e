/*
 * Binds video messages sent by the current user and adds a status line below the video. A full
 * bind runs the parent bind and then setState. A "refresh_read_state" payload reruns only
 * setState. setState checks three cases in order: a failure notice, a burn-after-reading timer
 * label with optional read state, or a plain read or unread label. showReadState turns the
 * read-state text on or off.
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

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelfVideoMessageViewBinder extends VideoMessageViewBinder {

    /**
     * Defaults to true and can be changed later through setShowReadState. It is read on each
     * setState call, so a change appears on each item's next bind.
     */
    public boolean showReadState = true;

    public SelfVideoMessageViewBinder(String caller) {
        super(caller);
    }

    public void setShowReadState(boolean showReadState) {
        this.showReadState = showReadState;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        return new VideoMessageViewBinder.Holder(inflater.inflate(R.layout.item_video_message_mine, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        setState(holder, message);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, message, payloads);
        // An empty payload list means a full rebind. Only the first payload is compared, and any
        // other payload leaves the status line as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, message);
        } else if (payloads.get(0).equals("refresh_read_state")) {
            setState(holder, message);
        }
    }

    private void setState(Holder holder, ChatMessage message) {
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
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        } else if (message.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder string = new SpannableStringBuilder();

            // The label starts with the destroy time, formatted by Utils.formatSec inside the
            // "mine" burn string. getDestroyStringId returns the same resource.
            string.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(Integer.valueOf(message.getDestroyTime()))));
            if (showReadState) {
                string.append("-");
                if (message.getMessageStatus() == 1) {
                    string.append(ResourceUtils.getString(R.string.msg_state_read));

                } else if (message.getMessageStatus() == 0) {
                    String unread = ResourceUtils.getString(R.string.msg_state_unread);
                    string.append(unread);
                    // Only the appended unread word is colored. For example, with a 12-char prefix
                    // including the dash and a 2-char unread word, the span runs from 12 to 14.
                    string.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), string.length() - unread.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // The icon is cleared and the gray color reset, so a holder reused from a failed
            // message loses its prompt icon. Only the unread span stays dark.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setText(string);

        } else if (!showReadState) {
            holder.tvState.setVisibility(View.GONE);
        } else if (message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_read);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (message.getMessageStatus() == 0) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_unread);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed false here, while the self file binder returns true for the same hook.
     */
    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state_mine;
    }
}
