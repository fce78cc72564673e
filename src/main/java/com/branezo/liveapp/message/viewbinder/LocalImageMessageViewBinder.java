/*
 * Shows an image that the user picked from the device and is sending, as one row type in a chat
 * list. onBindViewHolder shows the time on the first row only, loads the avatar and the local file
 * with rounded corners, and then calls setState. setState picks unread, sending or failed from the
 * message's url and state. A Listener set through setListener receives image taps and resend
 * requests. A resend tap also switches the row to the sending look straight away, without waiting
 * for a rebind.
 */
package com.branezo.liveapp.message.viewbinder;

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
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.utils.DateUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class LocalImageMessageViewBinder extends ItemViewBinder<LocalImageMessage, LocalImageMessageViewBinder.Holder> {

    /**
     * This avatar source is given at construction and loaded into ivIcon on every row.
     */
    public String icon;
    /**
     * This can be null; in that case no tap or resend listeners are attached during a bind.
     */
    public LocalImageMessageViewBinder.Listener mListener;

    public LocalImageMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View item = layoutInflater.inflate(R.layout.item_local_image_message, viewGroup, false);
        return new LocalImageMessageViewBinder.Holder(item);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalImageMessage message) {
        int position = getPosition(holder);
        // Only the row at adapter position 0 shows the time. For example, a row at position 3 sets
        // the time to GONE, so it takes no space. The message id is the value passed to
        // formatChatTime.
        if (position == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getMessageId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }

        // dp2px converts 4 dp to pixels for the corner radius of the avatar.
        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
        ImageUtils.loadFileImageForBackgroundWithCorner(holder.ivImg, message.getPath(), ResourceUtils.dp2px(4.0F));
        if (mListener != null) {
            holder.ivImg.setOnClickListener(v -> mListener.onClickLocalImage(message));
        }
        // setState runs after the file load and then sets the ImageView's image itself.
        setState(holder, message);
    }

    private void setState(Holder holder, LocalImageMessage message) {
        // The old resend listener is cleared first, because a recycled holder may come from a
        // failed row. Only the failure branch attaches a new one.
        holder.tvState.setOnClickListener(null);
        // There are three outcomes. A non-empty url with state 0 means unread. A null or empty url
        // with state 0 means sending. Any non-zero state means failed with resend, even when a url
        // is present.
        if (!TextUtils.isEmpty(message.getUrl()) && message.getState() == 0) {
            holder.ivImg.setImageDrawable(null);
            holder.tvState.setText(R.string.msg_state_unread);
            // This removes the prompt icon that a failed row may have left on the recycled
            // TextView.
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
                // This sets an 8 dp gap between the resend text and its right-side prompt icon.
                holder.tvState.setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
                if (mListener != null) {
                    // The listener calls onResend and then shows the sending look at once. The
                    // message state is not changed here, so a later rebind still picks the state
                    // from the message.
                    holder.tvState.setOnClickListener(v -> {
                        mListener.onResend(message);
                        holder.ivImg.setImageResource(R.drawable.loading_anim);
                        holder.tvState.setText(R.string.sending);
                        holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    });
                }
            }
        }
    }

    /**
     * The lambdas read mListener when clicked, but they are only attached during binds done while
     * it is non-null.
     */
    public void setListener(LocalImageMessageViewBinder.Listener listener) {
        mListener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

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

    public interface Listener {
        void onClickLocalImage(LocalImageMessage message);

        void onResend(LocalImageMessage message);
    }
}
