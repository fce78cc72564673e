/*
 * Shows an image the local user is sending, drawn from its file path while its upload is pending,
 * done or failed. A bind shows the time header only on the first row and loads the avatar from the
 * constructor's icon. It also loads the local file with rounded corners. Then setState picks the
 * status label, image overlay and resend handler from the message's URL and state. The Listener is
 * read at each bind, so rows bound before setListener get no handlers until they are rebound.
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
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class LocalImageMessageViewBinder extends ItemViewBinder<LocalImageMessage, LocalImageMessageViewBinder.Holder> {
    public String icon;

    public LocalImageMessageViewBinder(String icon){
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_local_image_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalImageMessage message) {
        final int finalPosition = getPosition(holder);
        // Only the row at adapter position 0 gets a time label. Every other row hides it with GONE
        // so it takes no space, which also resets recycled holders.
        if (finalPosition == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getMessageId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }

        // The 4dp corner radius is converted to pixels before it is handed to the loader.
        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
        ImageUtils.loadFileImageForBackgroundWithCorner(holder.ivImg, message.getPath(), ResourceUtils.dp2px(4.0F));
        if (mListener != null)
            holder.ivImg.setOnClickListener(v -> mListener.onClickLocalImage(message));

        setState(holder, message);
    }

    /**
     * Three cases: a non-empty URL with state 0 reads as uploaded and unread, and a null or empty
     * URL with state 0 shows the sending animation. Any nonzero state shows the failure icon and a
     * clickable resend label, whatever the URL. For example, URL "" with state 0 gives sending,
     * and state 1 with a URL gives resend.
     */
    private void setState(Holder holder, LocalImageMessage message) {
        // Clearing first stops a recycled holder that last showed resend from keeping a live
        // resend handler in the other states.
        holder.tvState.setOnClickListener(null);
        if (!TextUtils.isEmpty(message.getUrl()) && message.getState() == 0) {
            holder.ivImg.setImageDrawable(null);
            holder.tvState.setText(R.string.msg_state_unread);
            // Removes the prompt drawable that a recycled failure row may still carry.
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
                        // The listener is told first, and the row then switches to sending on its
                        // own. The message state is not changed here, so the next rebind shows
                        // whatever state the message then holds.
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

    /**
     * When null, taps on the image and on the resend label do nothing.
     */
    public Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onClickLocalImage(LocalImageMessage message);

        void onResend(LocalImageMessage message);
    }
}
