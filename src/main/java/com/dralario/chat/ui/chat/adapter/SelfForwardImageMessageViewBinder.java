/*
 * Draws the current user's forwarded image messages. All binding comes from
 * SelfImageMessageViewBinder; only the holder changes, built from the forward image layout.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dralario.chat.R;

public class SelfForwardImageMessageViewBinder extends SelfImageMessageViewBinder {

    public SelfForwardImageMessageViewBinder(String chatId, boolean showReadState) {
        super(chatId,showReadState);
    }

    @NonNull
    @Override
    public ImageMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SelfImageMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_image_message_self_forward, viewGroup,false));
    }
}
