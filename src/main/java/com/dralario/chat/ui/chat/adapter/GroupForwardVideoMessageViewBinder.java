/*
 * Shows a forwarded video from another group member. Binding is inherited unchanged from
 * GroupVideoMessageViewBinder, and the forward layout inflated here for its Holder is the only
 * difference.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * A forwarded video of another group member: GroupVideoMessageViewBinder with the forward layout.
 */
public class GroupForwardVideoMessageViewBinder extends GroupVideoMessageViewBinder {

    @NotNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new GroupVideoMessageViewBinder.Holder(inflater.inflate(R.layout.item_video_message_group_forward, parent, false));
    }
}
