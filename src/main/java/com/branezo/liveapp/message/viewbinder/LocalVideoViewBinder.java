/*
 * Shows a video that the user picked from the device and is sending, as one row type in a chat
 * list. A full bind shows the time on the first row only, loads the avatar and the local file with
 * rounded corners, wires the video tap, and then calls setState. setState picks unread, sending or
 * failed from the message's url and state. The payload overload lets the adapter rerun only
 * setState when a read-state refresh is posted. The Listener, set through setListener, receives
 * video taps and resend requests.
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
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.utils.DateUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocalVideoViewBinder extends ItemViewBinder<LocalVideoMessage, LocalVideoViewBinder.Holder> {
    /**
     * This can be null; in that case binds attach no tap or resend listeners.
     */
    public Listener mListener;
    public String icon;

    public LocalVideoViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public LocalVideoViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View item = layoutInflater.inflate(R.layout.item_local_video_message, viewGroup, false);
        return new LocalVideoViewBinder.Holder(item);
    }

    @Override
    public void onBindViewHolder(@NotNull LocalVideoViewBinder.Holder holder, LocalVideoMessage message) {
        int position = getPosition(holder);
        // Only position 0 shows the time; every other position sets it to GONE. The message id is
        // passed to formatChatTime as the time value.
        if (position == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getMessageId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }
        // The avatar corner radius is 20 dp here, while the video frame below uses 4 dp.
        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20.0F));
        ImageUtils.loadFileImageForBackgroundWithCorner(holder.ivImg, message.getPath(), ResourceUtils.dp2px(4.0F));
        if (mListener != null) {
            holder.ivImg.setOnClickListener(v -> mListener.onClickVideo(message));
        }
        // setState runs last, so the image it sets on ivImg replaces anything set earlier in this
        // bind.
        setState(holder, message);
    }

    /**
     * An empty payload list means a full rebind. A list whose first entry equals
     * "refresh_read_state" reruns only setState, which leaves the time, avatar and frame as they
     * are. Any other payload, and any entry after the first, is ignored.
     */
    @Override
    public void onBindViewHolder(@NotNull LocalVideoViewBinder.Holder holder, LocalVideoMessage item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object payload = payloads.get(0);
            if (payload.equals("refresh_read_state")) {
                setState(holder, item);
            }
        }
    }

    private void setState(LocalVideoViewBinder.Holder holder, LocalVideoMessage message) {
        // The old resend listener is cleared first, because a recycled holder may come from a
        // failed row.
        holder.tvState.setOnClickListener(null);
        // There are three outcomes. A non-empty url with state 0 shows the play button and the
        // unread text. A null or empty url with state 0 shows the loading animation. Any non-zero
        // state shows failure with resend, even when a url is set.
        if (!TextUtils.isEmpty(message.getUrl()) && message.getState() == 0) {
            holder.ivImg.setImageResource(R.drawable.shape_btn_play_video);
            holder.tvState.setText(R.string.msg_state_unread);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            if (message.getState() == 0) {
                holder.ivImg.setImageResource(R.drawable.loading_anim);
                holder.tvState.setText(R.string.sending);
                // This removes the prompt icon that a failed row may have left on the recycled
                // TextView.
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.ivImg.setImageResource(R.drawable.ic_uploading_video_failure);
                holder.tvState.setText(R.string.resend);
                Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // This sets an 8 dp gap between the resend text and its right-side prompt icon.
                holder.tvState.setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
                if (mListener != null) {
                    // The listener calls onResend and then shows the sending look at once, without
                    // changing the message. A later full or refresh bind picks the state from the
                    // message again.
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
    public void setListener(Listener listener) {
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
        void onClickVideo(LocalVideoMessage message);

        void onResend(LocalVideoMessage message);
    }
}
