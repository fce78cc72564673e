/*
 * Shows image chat messages in a multi-type list. onCreateViewHolder inflates the item layout into
 * a Holder whose annotated fields ButterKnife fills. onBindViewHolder first runs the base binder's
 * shared binding, then loads the message content into the image view. If the base class holds a
 * click listener, it also routes taps and long presses to that listener. The icon string given to
 * the constructor is returned by getIcon.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class ImageMessageViewBinder extends BaseMessageViewBinder<ImageMessageViewBinder.Holder> {
    public String icon;

    public ImageMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_image_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // Read once at bind time; both handlers below report this captured value rather than
        // asking the holder again.
        final int finalPosition = getPosition(holder);
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.drawable.shape_place_holder_chat_image);
        if (clickListener != null) {
            // A tap passes the message URL, while the picture itself was loaded from getContent.
            holder.ivImg.setOnClickListener(v ->
                    clickListener.clickImage(finalPosition, message.getUrl()));

            // Returning true marks the long press as consumed, so the view does not also deliver a
            // click.
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, finalPosition, message);
                return true;
            });
        }
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public boolean normalState() {
        return true;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;
        @BindView(R.id.tv_message_state)
        public TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
