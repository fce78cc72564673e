/*
 * Shows file messages in the forward view. All binding is inherited from FileMessageViewBinder and
 * only the inflated layout differs, so that layout must still contain the four view ids the
 * parent's holder requires.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class ForwardFileMessageViewBinder extends FileMessageViewBinder {
    public ForwardFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public FileMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new FileMessageViewBinder.Holder(layoutInflater.inflate(R.layout.item_file_message_forward, viewGroup, false));
    }
}
