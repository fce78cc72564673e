/*
 * Shows a video the local user is sending, with the same time header, avatar and upload-state
 * handling as the local image binder. The preview gets a 10dp corner and, once uploaded, a
 * play-button image. A full bind loads everything and ends in setState. A bind with the
 * "refresh_read_state" payload reruns only setState, so the read label can change without
 * reloading the avatar or preview. The Listener is read at each bind, so it must be set before
 * rows are bound for their taps and resend to work.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocalVideoViewBinder extends ItemViewBinder<LocalVideoMessage, LocalVideoViewBinder.Holder> {
    public String icon;

    public LocalVideoViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_local_video_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalVideoMessage message) {
        final int finalPosition = getPosition(holder);

        // Only the row at position 0 shows the time; the others use GONE, so a recycled holder
        // drops its label.
        if (finalPosition == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getMessageId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }

        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));

        // The preview's corner radius is 10dp, larger than the avatar's 4dp above.
        ImageUtils.loadFileImageForBackgroundWithCorner(holder.ivImg, message.getPath(), ResourceUtils.dp2px(10.0F));
        if (mListener != null)
            holder.ivImg.setOnClickListener(v -> mListener.onClickVideo(message));

        setState(holder, message);
    }

    /**
     * Empty payloads ask for a full rebind. Otherwise only the first payload is checked, and any
     * value other than "refresh_read_state" leaves the row as the superclass call left it. For
     * example, a payload list holding just that string updates the status label and image overlay,
     * but the avatar and preview loads are not repeated.
     */
    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalVideoMessage item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals("refresh_read_state")) {
                setState(holder, item);
            }
        }
    }

    /**
     * Same three cases as the image binder: a non-empty URL with state 0 is uploaded and unread,
     * and a null or empty URL with state 0 is sending. Any nonzero state offers resend.
     */
    private void setState(Holder holder, LocalVideoMessage message) {
        // Cleared first so a recycled row that once offered resend loses that handler in the other
        // states.
        holder.tvState.setOnClickListener(null);
        if (!TextUtils.isEmpty(message.getUrl()) && message.getState() == 0) {
            // The image binder clears the image in this case; here the uploaded video shows the
            // play-button drawable instead.
            holder.ivImg.setImageResource(R.drawable.shape_btn_play_video);
            holder.tvState.setText(R.string.msg_state_unread);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            if (message.getState() == 0) {
                holder.ivImg.setImageResource(R.drawable.loading_anim);
                holder.tvState.setText(R.string.sending);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.ivImg.setImageResource(R.drawable.ic_uploading_video_failure);
                holder.tvState.setText(R.string.resend);
                Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.tvState.setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
                if (mListener != null) {
                    // switch to the sending state once the user taps resend
                    holder.tvState.setOnClickListener(v -> {
                        // After notifying the listener the row shows sending right away. The
                        // message itself is not updated here, so a later rebind reflects whatever
                        // state it then holds.
                        mListener.onResend(message);
                        holder.ivImg.setImageResource(R.drawable.loading_anim);
                        holder.tvState.setText(R.string.sending);
                        holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    });
                }
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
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

    public Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onClickVideo(LocalVideoMessage message);

        void onResend(LocalVideoMessage message);
    }
}
