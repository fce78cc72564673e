/*
 * Shows a group file message with the item_file_self_message_group layout. It reuses
 * GroupFileMessageViewBinder's holder and binding, then hides tvState.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;

import org.jetbrains.annotations.NotNull;

public class GroupSelfFileMessageViewBinder extends GroupFileMessageViewBinder {
    public GroupSelfFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public GroupFileMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_file_self_message_group, parent, false);
        return new GroupFileMessageViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull GroupFileMessageViewBinder.Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // Hiding runs after the parent bind, so it overrides whatever visibility the parent gave
        // tvState.
        holder.tvState.setVisibility(View.GONE);
    }
}
