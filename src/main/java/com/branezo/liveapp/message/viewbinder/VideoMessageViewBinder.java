/*
 * Shows a video message in a chat. The row's content is loaded as a rounded background image over
 * a placeholder. Taps and long presses go to the base binder's click listener, along with the row
 * position. getIcon hands the base binder the icon given at construction. getDestroyStringId
 * supplies the burn-after-reading state text.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 视频消息的Binder
 */
public class VideoMessageViewBinder extends BaseMessageViewBinder<VideoMessageViewBinder.Holder> {

    public final String icon;

    public VideoMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_video_message, viewGroup, false));
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // The message content is both the image loaded here and the value passed to onClickVideo.
        ImageUtils.loadImageForBackgroundWithCorner(holder.ivImg, item.getContent(),
                R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(10f));

        if (clickListener != null) {
            // The position is read once at bind time, and both listeners capture it.
            int position = getPosition(holder);
            holder.ivImg.setOnClickListener((View v) -> clickListener.onClickVideo(position, item.getContent()));
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickVideo(v, position, item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        // Payload binds go straight to the base binder; the image and listeners are not bound
        // again.
        super.onBindViewHolder(holder, item, payloads);
    }

    @Override
    public boolean normalState() {
        return true;
    }

    public static class Holder extends BaseMessageViewHolder {

        /**
         * Filled by VideoMessageViewBinder$Holder_ViewBinding, which requires a view with id
         * iv_img.
         */
        @BindView(R.id.iv_img)
        public ImageView ivImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
