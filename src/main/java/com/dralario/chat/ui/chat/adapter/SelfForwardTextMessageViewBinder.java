/*
 * Draws the current user's forwarded text messages. It reuses SelfTextMessageViewBinder's binding
 * and read-state handling and only supplies a forward text layout wrapped in the plain text
 * holder.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class SelfForwardTextMessageViewBinder extends SelfTextMessageViewBinder {

    public SelfForwardTextMessageViewBinder(String chatId, boolean showReadState) {
        super(chatId,showReadState);
    }

    @NotNull
    @Override
    public TextMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new TextMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_text_message_self_forward, viewGroup,false));
    }
}
