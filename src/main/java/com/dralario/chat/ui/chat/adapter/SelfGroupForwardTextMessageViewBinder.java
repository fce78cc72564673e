/*
 * Draws the current user's forwarded text messages in group chats. It keeps
 * SelfGroupTextMessageViewBinder's binding and failure label and swaps in the forward layout.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class SelfGroupForwardTextMessageViewBinder extends SelfGroupTextMessageViewBinder {

    @NotNull
    @Override
    public GroupTextMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_self_text_message_group_forward, viewGroup,false));
    }
}
