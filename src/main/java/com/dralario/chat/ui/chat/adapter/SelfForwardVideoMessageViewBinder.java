/*
 * Draws the current user's forwarded video messages, using SelfVideoMessageViewBinder's binding
 * and status line over a forward video layout.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class SelfForwardVideoMessageViewBinder extends SelfVideoMessageViewBinder {

    /**
     * Takes no read-state flag, so the inherited default of true holds until setShowReadState is
     * called.
     */
    public SelfForwardVideoMessageViewBinder(String chatId) {
        super(chatId);
    }

    @Override
    public void setShowReadState(boolean showReadState) {
        super.setShowReadState(showReadState);
    }

    @NotNull
    @Override
    public VideoMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new VideoMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_video_message_mine_forward, viewGroup,false));
    }
}
