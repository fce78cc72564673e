/*
 * Binds a group file message sent by the current user by reusing the group file binder's holder
 * and binding with a self-side layout, then hiding the state text, sender name and role badge.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class GroupSelfFileMessageViewBinder extends GroupFileMessageViewBinder {

    public GroupSelfFileMessageViewBinder(String destroyString) {
        super(destroyString);
    }

    @NotNull
    @Override
    public GroupFileMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new GroupFileMessageViewBinder.Holder(inflater.inflate(R.layout.item_file_self_message_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull GroupFileMessageViewBinder.Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);

        // Runs after the parent's bind, so these hides are the last change made to those views.
        holder.tvState.setVisibility(View.GONE);
        Utils.hideView(holder.tvName, holder.ivGroupRole);
    }

}
