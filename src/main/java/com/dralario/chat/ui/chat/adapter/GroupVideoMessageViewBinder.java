/*
 * Renders a video message in a group chat. The base class binds the shared message parts, and then
 * this binder shows the sender's display name and loads the message content as the preview image.
 * A full bind attaches tap and long-press handlers and pads the background only when emoji replies
 * exist. A partial bind keyed by a string payload does one of three things without touching the
 * image: it redoes the selection state, refreshes the emoji reply list and padding, or flashes the
 * row to highlight it.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// 视频消息
public class GroupVideoMessageViewBinder extends EmojiReplyMessageViewBinder<GroupVideoMessageViewBinder.Holder> {


    @NotNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_message_group, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull GroupVideoMessageViewBinder.Holder holder, ChatMessage chatMessage) {
        super.onBindViewHolder(holder, chatMessage);

        // The position is read once and captured by the listeners below, so they report the
        // position the row had at bind time.
        final int position = getPosition(holder);
        holder.tvName.setText(chatMessage.getDisplayName());

        // The content string is passed as the image source, and the placeholder drawable shows
        // until the image loads.
        ImageUtils.loadChatImage(holder.ivImg, chatMessage.getContent(), R.drawable.shape_place_holder_chat_image);
        // Image tap and long-press handlers are attached only when a clickListener is set.
        if (clickListener != null) {
            holder.ivImg.setOnClickListener(v -> clickListener.onClickVideo(position, chatMessage.getContent()));
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickVideo(v, position, chatMessage);
                return true;
            });
        }
        // llBg comes from findViewById and can be null if the layout lacks that id. In that case
        // the background long press and the padding are skipped.
        if (holder.llBg == null) return;
        if (clickListener != null) {
            holder.llBg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, position, chatMessage);
                return true;
            });
        }

        // With no emoji replies the background has no padding. With any replies it gets 10dp on
        // every side to leave room around the reply list.
        if (Utils.isEmpty(chatMessage.getEmojiList())) {
            holder.llBg.setPadding(0, 0, 0, 0);
            return;
        }
        int padding = ResourceUtils.dp2px(10);
        holder.llBg.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onBindViewHolder(@NotNull GroupVideoMessageViewBinder.Holder holder, ChatMessage chatMessage, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind through the two-argument method.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, chatMessage);
            return;
        }
        // Only the first payload is examined. A value matching none of the three keys leaves the
        // row unchanged.
        if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
            initSelect(holder, chatMessage);
            return;
        }
        if ("emoji".equalsIgnoreCase((String) payloads.get(0))) {
            // Hiding the list and removing the padding mirrors the full bind, so an emptied reply
            // list shrinks the background back.
            if (Utils.isEmpty(chatMessage.getEmojiList())) {
                holder.emojiList.setVisibility(View.GONE);
                if (holder.llBg == null) return;
                holder.llBg.setPadding(0, 0, 0, 0);
                return;
            }
            holder.emojiList.setVisibility(View.VISIBLE);
            // The layout manager and adapter are created on the first emoji refresh for this
            // holder. Later refreshes reuse them, swapping the items and notifying.
            if (holder.emojiList.getLayoutManager() == null) {
                holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
            }
            if (holder.emojiList.getAdapter() == null) {
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                adapter.setItems(chatMessage.getEmojiList());
                holder.emojiList.setAdapter(adapter);
            } else {
                MultiTypeAdapter adapter = ((MultiTypeAdapter) holder.emojiList.getAdapter());
                adapter.setItems(chatMessage.getEmojiList());
                adapter.notifyDataSetChanged();
            }

            if (holder.llBg == null) return;
            int padding = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(padding, padding, padding, padding);
            return;
        }
        if ("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))) {
            // A highlight still running is cancelled first so its end listener puts the
            // original padding back before it is read again.
            Animation running = holder.itemView.getAnimation();
            if (running != null) {
                running.cancel();
            }
            // The row turns gray with 10dp of vertical padding and then pulses. Repeat count 3
            // with REVERSE gives four 300 ms passes, from 1 to 0.5 and back twice, for about 1.2
            // s.
            holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
            int paddingTop = holder.itemView.getPaddingTop(), paddingBottom = holder.itemView.getPaddingBottom();
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
            alphaAnimation.setRepeatCount(3);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setDuration(300);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the gray to transparent and restores the vertical padding saved
                    // before the highlight, keeping the current horizontal padding.
                    holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.itemView.setPadding(holder.itemView.getPaddingLeft(), paddingTop, holder.itemView.getPaddingRight(), paddingBottom);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            holder.itemView.startAnimation(alphaAnimation);
        }
    }

    @Override
    public boolean normalState() {
        // For this type normalState, getIcon and getDestroyStringId return false, null and 0. The
        // base class consumes these values.
        return false;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    public static class Holder extends BaseMessageViewHolder {
        // 消息图片
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        // 名字
        @BindView(R.id.tv_name)
        public TextView tvName;
        /**
         * llBg has no annotation. It is found by id in the constructor and may be null, which
         * onBindViewHolder checks.
         */
        public LinearLayout llBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            llBg = itemView.findViewById(R.id.ll_image_mesage_bg);
        }
    }

}
