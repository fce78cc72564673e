/*
 * Shows a forwarded video with VideoMessageViewBinder's binding; item_video_message_forward must
 * contain an ImageView with id iv_img, or the Holder's view binding throws.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * Reuses the video binder's binding and Holder. Only the inflated layout differs.
 */
public class ForwardVideoMessageViewBinder extends VideoMessageViewBinder {

    public ForwardVideoMessageViewBinder(String icon) {
        super(icon);
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        // Inflated unattached; the list attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_video_message_forward, viewGroup, false));
    }
}
