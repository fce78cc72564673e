/*
 * Binds the group-chat layout for video messages: sender name, a role badge, a thumbnail loaded
 * from the message content, and an emoji-reply area that the EmojiReplyMessageViewBinder parent
 * also handles. The full bind wires click and long-click callbacks only when clickListener is set,
 * and sets the background container's padding according to whether emoji replies exist. The
 * payload bind refreshes a single aspect (selection, the emoji list, or a short flashing highlight
 * of the whole row), and falls back to the full bind when no payload is given. Three overrides at
 * the end return fixed values to the parent.
 */
package com.branezo.liveapp.message.viewbinder;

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

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupVideoMessageViewBinder extends EmojiReplyMessageViewBinder<GroupVideoMessageViewBinder.Holder> {
    @NotNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.item_video_message_group, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull GroupVideoMessageViewBinder.Holder holder, ChatMessage chatMessage) {
        super.onBindViewHolder(holder, chatMessage);
        // The position is read once here, and the click lambdas below report this bound value
        // rather than one read at click time.
        int position = getPosition(holder);
        holder.tvName.setText(chatMessage.getDisplayName());
        setGroupRole(chatMessage.getRoleType(), holder);
        // The content string serves as the thumbnail source and is also passed unchanged to
        // onClickVideo.
        ImageUtils.loadChatImage(holder.ivImg, chatMessage.getContent(), R.drawable.shape_place_holder_chat_image);
        if (clickListener != null) {
            holder.ivImg.setOnClickListener(view -> {
                clickListener.onClickVideo(position, chatMessage.getContent());
            });
            holder.ivImg.setOnLongClickListener(view -> {
                clickListener.longClickVideo(view, position, chatMessage);
                return true;
            });
        }

        // The layout may lack the background container; without it the long-click and padding
        // steps are skipped, while name, badge and thumbnail are already set.
        if (holder.llBg == null)
            return;
        if (clickListener != null)
            holder.llBg.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, position, chatMessage);
                return true;
            });
        // Padding is set in both cases because holders are reused: 10dp on every side when there
        // are emoji replies, zero otherwise.
        if (Utils.isEmpty(chatMessage.getEmojiList()))
            holder.llBg.setPadding(0, 0, 0, 0);
        else {
            int padding = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull GroupVideoMessageViewBinder.Holder holder, @NotNull ChatMessage chatMessage, @NotNull List<?> payloads) {
        // Only the first payload is examined, and it is cast to String before the case-insensitive
        // comparisons below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, chatMessage);
            return;
        }
        Object payload = payloads.get(0);
        // Refreshes only the selection state through the parent's initSelect, leaving content and
        // listeners as bound.
        if ("payload_selected".equalsIgnoreCase((String) payload)) {
            initSelect(holder, chatMessage);
        } else if ("emoji".equalsIgnoreCase((String) payload)) {
            // With no replies the list is hidden; otherwise it is shown, its layout manager and
            // adapter are created on first use, and later updates reuse the adapter with a full
            // data refresh.
            if (Utils.isEmpty(chatMessage.getEmojiList())) {
                holder.emojiList.setVisibility(View.GONE);
                if (holder.llBg == null)
                    return;
                holder.llBg.setPadding(0, 0, 0, 0);
            } else {
                holder.emojiList.setVisibility(View.VISIBLE);
                if (holder.emojiList.getLayoutManager() == null)
                    holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                if (holder.emojiList.getAdapter() == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter();
                    adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                    adapter.setItems(chatMessage.getEmojiList());
                    holder.emojiList.setAdapter(adapter);
                } else {
                    // The cast relies on any adapter already present being the MultiTypeAdapter
                    // created in the branch above.
                    MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                    adapter.setItems(chatMessage.getEmojiList());
                    adapter.notifyDataSetChanged();
                }

                if (holder.llBg == null)
                    return;
                // Matches the padding the full bind applies when replies exist, so both paths
                // leave the container looking the same.
                int padding = ResourceUtils.dp2px(10);
                holder.llBg.setPadding(padding, padding, padding, padding);
            }
        } else if ("refresh_show_self".equalsIgnoreCase((String) payload)) {
            // A highlight still running is cancelled first so its end listener puts the
            // original padding back before it is read again.
            Animation running = holder.itemView.getAnimation();
            if (running != null) {
                running.cancel();
            }
            holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
            // Read after the cancel, so these are the item's own values rather than the temporary
            // 10dp of an earlier highlight; the end listener restores them.
            int originalTop = holder.itemView.getPaddingTop();
            int originalBottom = holder.itemView.getPaddingBottom();
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.5f);//0.0表示完全透明,1.0表示原图
            // Each pass takes 300 ms, and with three repeats in REVERSE mode there are four passes
            // (1 to 0.5, back to 1, to 0.5, back to 1), so the flash lasts about 1.2 s and ends
            // fully opaque.
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the gray to fully transparent and restores the captured top and
                    // bottom padding; left and right are read live because the highlight never
                    // changes them.
                    holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.itemView.setPadding(holder.itemView.getPaddingLeft(), originalTop, holder.itemView.getPaddingRight(), originalBottom);
                }
            });
            holder.itemView.startAnimation(animation);
        }
    }

    /**
     * Role 1 and role 2 load different badge drawables; any other role hides the badge, so a
     * reused holder does not keep an earlier row's badge.
     */
    private void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else
            holder.ivGroupRole.setVisibility(View.GONE);

    }

    public static class Holder extends BaseMessageViewHolder {

        public TextView tvName;
        public ImageView ivImg;
        public LinearLayout llBg;
        public ImageView ivGroupRole;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            ivImg = itemView.findViewById(R.id.iv_img);
            // findViewById returns null when the layout has no view with this id, which is why
            // both bind paths check llBg before using it.
            llBg = itemView.findViewById(R.id.ll_image_mesage_bg);
            ivGroupRole = itemView.findViewById(R.id.iv_group_role);
        }

    }

    /**
     * Fixed values for the parent: string id 0, a null icon and normalState false.
     */
    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return false;
    }


}
