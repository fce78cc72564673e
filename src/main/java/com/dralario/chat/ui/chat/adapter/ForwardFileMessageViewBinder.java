/*
 * Draws forwarded file messages with the same binding logic as FileMessageViewBinder, changing
 * only the inflated layout to item_file_message_forward. That layout must contain every view id
 * the Holder binds.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class ForwardFileMessageViewBinder extends FileMessageViewBinder {

    public ForwardFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_file_message_forward, viewGroup, false));
    }
}
