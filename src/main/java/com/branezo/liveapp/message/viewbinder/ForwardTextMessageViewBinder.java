/*
 * Shows a forwarded text: binding and Holder come from TextMessageViewBinder, so
 * item_other_text_message_forward has to offer the views that Holder expects.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * Reuses the text binder's binding and Holder. Only the inflated layout differs.
 */
public class ForwardTextMessageViewBinder extends TextMessageViewBinder {

    public ForwardTextMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        // Inflated unattached; the list attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_other_text_message_forward, viewGroup, false));
    }
}
