/*
 * Binds the current user's image messages in group chats on the self-side layout. Each bind sets
 * the inherited isSelf flag before the parent bind runs. Then setState either shows a failure
 * label or hides the status line; no read or unread text is shown here.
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

import org.jetbrains.annotations.NotNull;

public class SelfGroupImageMessageViewBinder extends GroupImageMessageViewBinder {

    @NotNull
    @Override
    public GroupImageMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_self_image_message_group, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NotNull GroupImageMessageViewBinder.Holder holder, ChatMessage item) {
        // Set before the parent bind is called, so the flag is already true whenever that bind
        // reads it. Nothing here sets it back to false.
        if (!isSelf){
            isSelf=true;
        }
        super.onBindViewHolder(holder, item);
        setState(holder,item);
    }

    private void setState(GroupImageMessageViewBinder.Holder holder,ChatMessage chatMessage){
        if (holder.tvState==null){
            return;
        }
        // Status 0 and 1 count as sent. Any other value shows the prompt icon and the message's
        // fail text, or the default failure string when that text is empty.
        if (chatMessage.getMessageStatus() != 0 && chatMessage.getMessageStatus() != 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(chatMessage.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(chatMessage.getFailMsg());
            }
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }
}
