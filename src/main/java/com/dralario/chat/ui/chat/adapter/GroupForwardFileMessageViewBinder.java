/*
 * Shows a forwarded file from another group member. All binding is inherited from
 * GroupFileMessageViewBinder, and only the inflated layout differs, so that layout must still
 * carry the ids that Holder looks up.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * A forwarded file of another group member: GroupFileMessageViewBinder with the forward layout.
 */
public class GroupForwardFileMessageViewBinder extends GroupFileMessageViewBinder {
    public GroupForwardFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public GroupFileMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new GroupFileMessageViewBinder.Holder(inflater.inflate(R.layout.item_file_message_group_forward, parent, false));
    }
}
