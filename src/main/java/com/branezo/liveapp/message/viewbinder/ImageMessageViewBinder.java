/*
 * Shows an image chat message as one row type in a multi-type list. onCreateViewHolder inflates
 * the row, and the Holder binds its four views through ButterKnife. onBindViewHolder lets the base
 * binder handle the shared parts, loads the message content as the picture, and connects tap and
 * long-press to clickListener.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Desc    : 图片消息类型
 */
public class ImageMessageViewBinder extends BaseMessageViewBinder<ImageMessageViewBinder.Holder> {

    public String icon;

    public ImageMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve.
        View item = layoutInflater.inflate(R.layout.item_image_message, viewGroup, false);
        return new ImageMessageViewBinder.Holder(item);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // The position is read once at bind time, so both lambdas report the row's index as of
        // this bind.
        int position = getPosition(holder);
        // The message content is the image source, and a send-failed mipmap is passed in along
        // with it.
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.mipmap.img_send_message_failed);
        if (clickListener != null) {
            holder.ivImg.setOnClickListener(v -> clickListener.clickImage(position, message.getUrl()));
            // Returning true consumes the long press, so no click fires after it.
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, position, message);
                return true;
            });
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return true;
    }

    /**
     * This string resource id is the text for the burn-after-reading state.
     */
    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    public static class Holder extends BaseMessageViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.tv_message_state)
        public TextView tvState;
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
