/*
 * Binds the current user's video messages in group chats. The parent bind draws the video, then
 * setState shows a failure notice or hides the status line, and the sender name is hidden
 * afterwards.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 群聊自己发视频消息
 */
public class SelfGroupVideoMessageViewBinder extends GroupVideoMessageViewBinder {
    @Override
    @NotNull
    public Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        // Inflates the self-side group video layout unattached; the list attaches it later.
        return new Holder(inflater.inflate(R.layout.item_video_message_group_self, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage msg) {
        super.onBindViewHolder(holder, msg);
        setState(holder, msg);
        // Own messages keep the sender name hidden. This runs after the base bind, so it decides
        // the final state of the view.
        Utils.hideView(holder.tvName);
    }

    /**
     * Skips layouts with no state view. Status 0 or 1 hides the line. Any other value shows the
     * prompt icon and the fail text, or the default failure string when the fail text is null or
     * empty.
     */
    private void setState(Holder holder, ChatMessage message) {
        if (holder.tvState == null) {
            return;
        }
        //发送出现感叹号
        if (message.getMessageStatus() == 0
                || message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.GONE);
        } else {
            // Visibility is set on every bind because the holder may come from a message that was
            // in another state.
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable sendFailDrawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(sendFailDrawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        }
    }
}
