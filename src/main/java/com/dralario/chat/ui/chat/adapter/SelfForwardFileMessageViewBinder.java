/*
 * Provides the own-side forwarded-file row: the chat id and read-state flag go to the parent
 * unchanged, and every bind and state rule is inherited from there.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * Same bind and state logic as SelfFileMessageViewBinder; only the forwarded-file layout differs.
 */
public class SelfForwardFileMessageViewBinder extends SelfFileMessageViewBinder {

    public SelfForwardFileMessageViewBinder(String chatId, boolean showReadState) {
        super(chatId,showReadState);
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // The view is inflated into viewGroup without attaching, and the inherited Holder type
        // wraps it.
        return new Holder(layoutInflater.inflate(R.layout.item_file_self_message_forward, viewGroup,false));
    }
}
