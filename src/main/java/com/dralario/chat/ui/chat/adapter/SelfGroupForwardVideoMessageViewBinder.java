/*
 * Draws the current user's forwarded group video messages. SelfGroupVideoMessageViewBinder still
 * binds, shows failures and hides the sender name; only the forward layout differs.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class SelfGroupForwardVideoMessageViewBinder extends SelfGroupVideoMessageViewBinder {

    @NotNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new GroupVideoMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_video_message_group_self_forward, viewGroup,false));
    }
}
