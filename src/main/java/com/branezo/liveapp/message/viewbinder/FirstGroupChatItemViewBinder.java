/*
 * Binds the first row of the group chat list with its own layout and no background. It reuses the
 * group binder's holder type and binding.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.chat.model.ChatWindow;
import com.branezo.liveapp.R;

public class FirstGroupChatItemViewBinder extends GroupChatItemViewBinder {
    @NonNull
    @Override
    public ChatItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new GroupChatItemViewBinder.Holder(layoutInflater.inflate(R.layout.item_chat_group_first, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewBinder.Holder holder, ChatWindow message) {
        // Set before delegating, because the inherited bind does all of the work and reads this
        // flag.
        needBg = false;
        super.onBindViewHolder(holder, message);
    }
}
