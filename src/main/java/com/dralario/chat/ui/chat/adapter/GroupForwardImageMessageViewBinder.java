/*
 * Shows a forwarded picture from another group member. Binding is inherited unchanged from
 * GroupImageMessageViewBinder, and the only difference is the layout that is inflated for its
 * Holder.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * A forwarded picture of another group member: GroupImageMessageViewBinder with the forward layout.
 */
public class GroupForwardImageMessageViewBinder extends GroupImageMessageViewBinder {

    @NotNull
    @Override
    public GroupImageMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new GroupImageMessageViewBinder.Holder(inflater.inflate(R.layout.item_image_message_group_forward, parent, false));
    }
}
