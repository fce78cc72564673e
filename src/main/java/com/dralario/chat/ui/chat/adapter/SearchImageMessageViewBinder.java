/*
 * Shows one image message in search results: the sender name, a search-style time, a rounded
 * avatar, a rounded image preview, and an optional burn-after-reading label. The preview is loaded
 * from the message content, while a click on it reports the message's url instead. Clicks on the
 * avatar and the image, and a long press on the image, go to the ChatClickListener given through
 * setClickListener.
 */
package com.dralario.chat.ui.chat.adapter;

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
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class SearchImageMessageViewBinder extends ItemViewBinder<ChatMessage, SearchImageMessageViewBinder.Holder> {
    public ChatClickListener clickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull final LayoutInflater inflater, @NotNull final ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final Holder holder, final ChatMessage chatMessage) {
        // Captured at bind time; every listener below reports this same value.
        final int position = getPosition(holder);
        holder.tvName.setText(chatMessage.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(chatMessage.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, chatMessage.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        ImageUtils.loadImageWithCorner(holder.ivImg, chatMessage.getContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4));
        // Only an isDestroy value of exactly 1 shows the label; any other value hides it, which
        // also clears a label left on a recycled holder.
        if (chatMessage.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            // The label is the burn-after-reading string filled with the destroy time as formatted
            // by Utils.formatSec.
            holder.tvState.setText(ResourceUtils.getString(R.string.burn_after_reading_message_state, Utils.formatSec(chatMessage.getDestroyTime())));
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        if (clickListener != null) {
            holder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(position, chatMessage));
            holder.ivImg.setOnClickListener(v -> clickListener.clickImage(position, chatMessage.getUrl()));
            // Returning true marks the long press as consumed.
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, position, chatMessage);
                return true;
            });
        }
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message_state)
        public TextView tvState;
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_img)
        public ImageView ivImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
