/*
 * Only onCreateViewHolder changes: it wraps item_other_text_message_group_forward in the group
 * text Holder, so that layout has to offer the views this Holder and the inherited bind use.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * A forwarded text of another group member: GroupTextMessageViewBinder with the forward layout.
 */
public class GroupForwardTextMessageViewBinder extends GroupTextMessageViewBinder {

    @NotNull
    @Override
    public GroupTextMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new GroupTextMessageViewBinder.Holder(inflater.inflate(R.layout.item_other_text_message_group_forward, parent, false));
    }
}
