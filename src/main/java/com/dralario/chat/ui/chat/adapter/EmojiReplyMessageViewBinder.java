/*
 * Binds chat message rows that can carry emoji replies. A full bind shows or hides the holder's
 * emojiList and fills it from the message through a MultiTypeAdapter of EmojiReply rows. A partial
 * bind reads only the first payload string and runs just one step: selection, avatar reload, emoji
 * list refresh, or a short flashing highlight of the row. initSelect and getIcon come from the
 * base binder; subclasses choose the holder type.
 */
package com.dralario.chat.ui.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.R;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class EmojiReplyMessageViewBinder<T extends BaseMessageViewHolder> extends BaseMessageViewBinder<T> {

    /**
     * Payload that redraws only the emoji reply list of a row; it is compared without regard to
     * case.
     */
    public static final String PAYLOAD_REFRESH_EMOJI_REPLY = "emoji";

    @Override
    public void onBindViewHolder(@NotNull T holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        if (holder.emojiList != null) {
            // A message with no replies hides the list completely, so it takes no space in the
            // row.
            if (Utils.isEmpty(item.getEmojiList())) {
                holder.emojiList.setVisibility(View.GONE);
            } else {
                holder.emojiList.setVisibility(View.VISIBLE);
                // The layout manager and adapter are made once per holder. A recycled holder keeps
                // them, and later binds only swap the items.
                if (holder.emojiList.getLayoutManager() == null) {
                    holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                }
                if (holder.emojiList.getAdapter() == null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter();
                    adapter.register(EmojiReply.class, new com.dralario.chat.ui.chat.adapter.EmojiReplyViewBinder());
                    adapter.setItems(item.getEmojiList());
                    holder.emojiList.setAdapter(adapter);
                } else {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                    adapter.setItems(item.getEmojiList());
                    // setItems only replaces the list, so the adapter is told to redraw all its
                    // rows.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull T holder, ChatMessage item, @NotNull List<?> payloads) {
        // No payload means a full rebind of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is checked, and it is cast to String, so payloads sent to
            // this binder must be strings.
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, item);
            } else if ("empty".equalsIgnoreCase((String) payloads.get(0))) {
                // Reloads only the avatar. A non-empty getIcon() wins over the sender's image, and
                // the corners are 20 dp.
                ImageUtils.loadImageWithCorner(holder.ivIcon, TextUtils.isEmpty(getIcon()) ? item.getFromImg() : getIcon(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
            } else if (PAYLOAD_REFRESH_EMOJI_REPLY.equalsIgnoreCase((String) payloads.get(0))) {
                // Same steps as the emoji part of the full bind, but the rest of the row is left
                // as it is.
                if (holder.emojiList == null) return;
                if (Utils.isEmpty(item.getEmojiList())) {
                    holder.emojiList.setVisibility(View.GONE);
                } else {
                    holder.emojiList.setVisibility(View.VISIBLE);
                    if (holder.emojiList.getLayoutManager() == null) {
                        holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                    }
                    if (holder.emojiList.getAdapter() == null) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter();
                        adapter.register(EmojiReply.class, new com.dralario.chat.ui.chat.adapter.EmojiReplyViewBinder());
                        adapter.setItems(item.getEmojiList());
                        holder.emojiList.setAdapter(adapter);
                    } else {
                        MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                        adapter.setItems(item.getEmojiList());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if ("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))) {
                // A highlight still running is cancelled first so its end listener puts the
                // original padding back before it is read again.
                Animation running = holder.itemView.getAnimation();
                if (running != null) {
                    running.cancel();
                }
                // 著色
                holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
                // The padding is read after any running flash has been cancelled, so these are the
                // row's own values. The flash then sets the top and bottom padding to 10 dp.
                final int topP = holder.itemView.getPaddingTop();
                final int bottomP = holder.itemView.getPaddingBottom();
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
                //加入透明度
                AlphaAnimation animation = new AlphaAnimation(1f, 0.5f);
                //加入重复次数
                animation.setRepeatCount(3);
                //加入重复模式
                animation.setRepeatMode(Animation.REVERSE);
                //动画的时间
                animation.setDuration(300L);
                // Three repeats in REVERSE mode give four passes of 300 ms each: alpha goes 1 to
                // 0.5, back to 1, to 0.5, and back to 1. The flash lasts 1200 ms and ends fully
                // opaque.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 恢复
                        holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                        // Clears the grey background and puts back the padding saved before the
                        // flash. Only the left and right padding are read again at this point.
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), topP, holder.itemView.getPaddingRight(), bottomP);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                //启动动画
                holder.itemView.startAnimation(animation);
            }
        }
    }
}
