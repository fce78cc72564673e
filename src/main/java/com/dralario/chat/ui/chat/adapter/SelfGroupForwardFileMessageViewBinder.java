/*
 * Provides the own-side forwarded group file row: the parent does all the binding, and this class
 * only picks the layout that the holder wraps.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * Forwarded group file from the current user; only the layout differs from
 * GroupSelfFileMessageViewBinder.
 */
public class SelfGroupForwardFileMessageViewBinder extends GroupSelfFileMessageViewBinder {

    /**
     * Takes only a chat id, with no read-state flag, and passes it up unchanged.
     */
    public SelfGroupForwardFileMessageViewBinder(String chatId) {
        super(chatId);
    }

    @NotNull
    @Override
    public GroupFileMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new GroupFileMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_file_self_message_group_forward, viewGroup,false));
    }
}
