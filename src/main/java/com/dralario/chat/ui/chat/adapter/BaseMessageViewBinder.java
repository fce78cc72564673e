/*
 * Abstract base for chat message rows that binds the parts every message layout shares: a time
 * header, the sender avatar, a burn-after-reading state label, the multi-select box and a
 * forwarded-source line. Subclasses fill in the holder type and answer three hooks. A full bind
 * runs through the two-argument onBindViewHolder. The payload overload handles two partial
 * updates: refreshing only the select box, or flashing the row to highlight it. Taps go to the
 * shared ChatClickListener.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 消息基类
 */
public abstract class BaseMessageViewBinder<T extends BaseMessageViewHolder> extends ItemViewBinder<ChatMessage, T> {

    /**
     * Holds the runtime subclass's simple name, so each concrete binder gets its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    public ChatClickListener clickListener;
    /**
     * Payload strings accepted by the three-argument bind, matched case-insensitively against the
     * first payload only.
     */
    public static final String PAYLOAD_SELECTED = "payload_selected";
    public static final String REFRESH_SHOW_SELF = "refresh_show_self";

    @NotNull
    @Override
    public T onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull T holder, ChatMessage item) {
        //时间展示（与上一条消息间隔超过 10 分钟时显示）
        int position = getPosition(holder);
        // Position 0 has no item above it, so its time is always shown.
        if (position == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(item.getSendTime()));
        } else {
            Object previous = getAdapterItems().get(position - 1);
            // The gap must exceed 600000, so send times 1000 and 601000 hide the label while
            // 601001 shows it. If the item above is not a ChatMessage, the label is hidden as
            // well.
            if (previous instanceof ChatMessage && item.getSendTime() - ((ChatMessage) previous).getSendTime() > 600000L) {
                holder.tvMessageTime.setVisibility(View.VISIBLE);
                holder.tvMessageTime.setText(DateUtils.formatChatTime(item.getSendTime()));
            } else {
                holder.tvMessageTime.setVisibility(View.GONE);
            }
        }

        //头像加载
        ImageUtils.loadImageWithCorner(holder.ivIcon, TextUtils.isEmpty(getIcon()) ? item.getFromImg() : getIcon(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));

        //显示消息状态
        if (normalState() && holder.tvState != null) {
            // Reached only when normalState() is true and the layout has a state view.
            if (item.getIsDestroy() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                // A destroy string id of 0 selects the default: the mine variant when the sender
                // id equals the current user's id, otherwise the general one. A non-zero id from
                // the subclass replaces both. The destroy time, formatted by Utils.formatSec, is
                // the single format argument.
                holder.tvState.setText(ResourceUtils.getString(getDestroyStringId() == 0 ? item.getFromId() == MyApplication.getApplication().getMyId() ? R.string.burn_after_reading_message_state_mine : R.string.burn_after_reading_message_state : getDestroyStringId(), Utils.formatSec(item.getDestroyTime())));
            } else {
                holder.tvState.setVisibility(View.GONE);
            }
        }

        //点击头像
        if (clickListener != null) {
            // This passes the position read at bind time, while the select callback below reads
            // getPosition at click time.
            holder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(position, item));
        }

        //多选
        initSelect(holder, item);
        // initSelect runs first, so the box shows the item's state even when no click listener is
        // set.
        if (clickListener != null) {
            holder.ivSelect.setOnClickListener(v -> clickListener.clickSelected(getPosition(holder), item));
        }

        //消息来源
        if (!TextUtils.isEmpty(item.getMsgSource()) && holder.tvSource != null) {
            holder.tvSource.setVisibility(View.VISIBLE);
            holder.tvSource.setText(ResourceUtils.getString(R.string.title_forward_source, item.getMsgSource()));
            holder.tvSource.setTextColor(ResourceUtils.getColorById(R.color.color_bg_group_manager_group_member_item));
            holder.tvSource.setOnClickListener(v -> {
                // The source id is parsed to an int and compared with the current user's id, so
                // tapping the user's own source does nothing.
                if (MyApplication.getApplication().getMyId() != Utils.parseSafeStringToInt(item.getMsgSourceId())) {
                    if (clickListener != null) {
                        clickListener.clickSource(item.getMsgSourceId());
                    }
                }
            });
        } else if (holder.tvSource != null) {
            // Text, listener and visibility are all reset because holders are reused, and a
            // leftover listener would open another message's source.
            holder.tvSource.setText("");
            holder.tvSource.setOnClickListener(null);
            holder.tvSource.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull T holder, ChatMessage item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read,
        // cast to String, and any unrecognized value changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            String payload = (String) payloads.get(0);
            if (PAYLOAD_SELECTED.equalsIgnoreCase(payload)) {
                initSelect(holder, item);
            } else if (REFRESH_SHOW_SELF.equalsIgnoreCase(payload)) {
                // A highlight still running is cancelled first so its end listener puts the
                // original padding back before it is read again.
                Animation running = holder.itemView.getAnimation();
                if (running != null) {
                    running.cancel();
                }
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The current vertical padding is captured before it is replaced with 10dp, so the
                // end listener can restore it.
                int paddingTop = holder.itemView.getPaddingTop();
                int paddingBottom = holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
                // Alpha from 1.0 to 0.5, with 3 repeats in REVERSE mode, plays four 300 ms passes
                // (1.2 s in all) and ends back at full opacity.
                Animation scale = new AlphaAnimation(1.0F, 0.5F);
                scale.setRepeatCount(3);
                scale.setRepeatMode(Animation.REVERSE);
                scale.setDuration(300);
                scale.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The background becomes fully transparent and the captured padding
                        // returns.
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), paddingTop, holder.itemView.getPaddingRight(), paddingBottom);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.itemView.startAnimation(scale);
            }
        }
    }

    /**
     * String resource for the destroy label, taking one formatted-time argument. Returning 0
     * selects the default mine or other strings.
     */
    public abstract int getDestroyStringId();

    /**
     * Avatar URL that replaces the message's fromImg. A null or empty value falls back to fromImg.
     */
    public abstract String getIcon();

    public abstract boolean normalState();

    public void initSelect(T holder, ChatMessage item) {
        // A message with msgId 0 never gets a select box, even in multi-select mode.
        if (item.getMsgId() == 0 || !item.isShowSelectBtn()) {
            holder.ivSelect.setVisibility(View.GONE);
        } else {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setSelected(item.isSelected());
        }
    }

    /**
     * Icon and select listeners are attached only if this was set before the row was bound, while
     * the source listener checks it at tap time.
     */
    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
