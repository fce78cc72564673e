/*
 * Renders image messages in a group chat list. A full bind loads the image and shows the sender's
 * name and role badge only for other people's messages. It also attaches tap and long-press
 * handlers that forward to the inherited clickListener, and pads the bubble when emoji replies
 * exist. A partial bind reads the first String payload and does one of three things: updates
 * selection, refreshes only the emoji reply list, or flashes the row as a highlight. With no
 * payloads it falls back to the full bind. isSelf belongs to the binder instance, so one binder
 * treats all its items as either own or others' messages.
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

import butterknife.BindView;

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

public class GroupImageMessageViewBinder extends EmojiReplyMessageViewBinder<GroupImageMessageViewBinder.Holder> {

    /**
     * Applies to every item this binder instance binds, not per message.
     */
    public boolean isSelf = false;


    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message_group, parent, false));
    }

    /**
     * This method and the two after it return fixed values to the base binder's hooks: no icon,
     * not the normal state, and a string id of 0.
     */
    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage chatMessage) {
        super.onBindViewHolder(holder, chatMessage);
        // The click and long-press callbacks call getPosition again when they fire, so they get
        // the position at that moment.
        ImageUtils.loadChatImage(holder.ivImg,chatMessage.getContent(), R.drawable.shape_place_holder_chat_image);
        // Both branches set visibility explicitly, so a recycled holder never keeps the other
        // case's name or badge state.
        if (isSelf) {
            Utils.hideView(holder.tvName, holder.ivGroupRole);
        } else {
            Utils.showView(holder.tvName, holder.ivGroupRole);
            holder.tvName.setText(chatMessage.getDisplayName());
            setGroupRole(chatMessage.getRoleType(), holder);
        }
        // Handlers are attached only if a listener exists when the row is bound; a listener set
        // later takes effect at the next bind.
        if (clickListener != null) {
            // Returning true consumes the long press, so no tap is reported after it.
            holder.ivImg.setOnClickListener(v -> clickListener.clickImage(getPosition(holder), chatMessage.getUrl()));
            holder.ivImg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), chatMessage);
                return true;
            });
            // The avatar long press is offered only on other people's messages, and it reports
            // longClickImage rather than longClickMessage.
            if (!isSelf) {
                //头像长按
                holder.ivIcon.setOnLongClickListener(v -> {
                    clickListener.longClickImage(v, getPosition(holder), chatMessage);
                    return true;
                });
            }
        }
        // A holder without the background view stops here, so neither the background long press
        // nor the padding below is applied.
        if (holder.llBg == null) {
            return;
        }
        if (clickListener != null) {
            holder.llBg.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), chatMessage);
                return true;
            });
        }
        // Padding follows the emoji replies: none when the list is empty, and 10dp on all four
        // sides, converted to pixels, when it is not.
        if (Utils.isEmpty(chatMessage.getEmojiList())) {
            holder.llBg.setPadding(0, 0, 0, 0);
        } else {
            int p = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(p, p, p, p);
        }
    }

    /**
     * 0-普通用户；1-群主；2-管理员；3-全员禁言
     */
    private void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivGroupRole.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage chatMessage, @NotNull List<?> payloads) {
        // With no payloads the request is treated as a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, chatMessage);
        } else {
            // Only the first payload is read, compared ignoring case, and it must be a String or
            // the cast fails; unknown strings do nothing.
            if (("payload_selected").equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, chatMessage);
            } else if (("emoji").equalsIgnoreCase((String) payloads.get(0))) {
                // Updates only the emoji replies without a full rebind, keeping the same padding
                // rule as the full bind.
                if (Utils.isEmpty(chatMessage.getEmojiList())) {
                    holder.emojiList.setVisibility(View.GONE);
                    if (holder.llBg == null) {
                        return;
                    }
                    holder.llBg.setPadding(0, 0, 0, 0);
                } else {
                    holder.emojiList.setVisibility(View.VISIBLE);
                    // The layout manager and adapter are created on the first emoji update; later
                    // updates reuse the adapter and replace its items.
                    if (holder.emojiList.getLayoutManager() == null) {
                        holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                    }
                    if (holder.emojiList.getAdapter() == null) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter();
                        adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                        adapter.setItems(chatMessage.getEmojiList());
                        holder.emojiList.setAdapter(adapter);
                    } else {
                        // The cast relies on the adapter having been created by the branch above
                        // as a MultiTypeAdapter.
                        MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                        adapter.setItems(chatMessage.getEmojiList());
                        adapter.notifyDataSetChanged();
                    }
                    if (holder.llBg == null) {
                        return;
                    }
                    int p = ResourceUtils.dp2px(10);
                    holder.llBg.setPadding(p, p, p, p);
                }
            } else if (("refresh_show_self").equalsIgnoreCase((String) payloads.get(0))) {
                // A highlight still running is cancelled first so its end listener puts the
                // original padding back before it is read again.
                Animation running = holder.itemView.getAnimation();
                if (running != null) {
                    running.cancel();
                }
                // The flash uses a grey background and 10dp vertical padding. Alpha runs 1 to 0.5
                // for 300ms, repeated 3 more times in reverse, which gives four passes, 1200ms in
                // total, and ends at full opacity.
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The current top and bottom padding are saved before being overwritten, so the
                // end listener can put them back.
                int paddingTop = holder.itemView.getPaddingTop();
                int paddingBottom = holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10),
                        holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
                AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0.5F);
                alphaAnimation.setRepeatCount(3);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Clears the background to transparent and restores the saved vertical
                        // padding. Left and right padding are read again at this moment.
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), paddingTop,
                                holder.itemView.getPaddingRight(), paddingBottom);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.itemView.startAnimation(alphaAnimation);
            }
        }
    }


    /**
     * The annotated fields are filled by the generated Holder_ViewBinding class. llBg is checked
     * for null in both bind paths.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_group_role)
        public ImageView ivGroupRole;
        @BindView(R.id.ll_image_mesage_bg)
        public LinearLayout llBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
