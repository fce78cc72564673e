/*
 * Renders a group chat image message and refreshes parts of it in place. A full bind lets the
 * emoji-reply base class bind first, then loads the image and picks the sender name. It then wires
 * click and long-click callbacks to clickListener and pads the llBg background when emoji replies
 * exist. The payload bind chooses one of three partial updates from the first payload string:
 * selection state, the emoji-reply list, or a short flashing highlight of the whole row. The
 * public isSelf flag, false by default, decides whether the avatar gets a long-click.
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
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.AutoLineFeedLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupImageMessageViewBinder extends EmojiReplyMessageViewBinder<GroupImageMessageViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_image_message_group, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.drawable.shape_place_holder_chat_image);
        // The sender's saved contact name is used first; when fromId has no contact row, the name
        // carried on the message is shown instead.
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(message.getFromId());
        if (contact != null) {
            holder.tvName.setText(contact.getDisplayName());
        } else {
            holder.tvName.setText(message.getDisplayName());
        }
        // Callbacks are attached only when a listener is set, and getPosition(holder) is evaluated
        // inside each lambda when the click happens, not at bind time.
        if (clickListener != null) {
            holder.ivImg.setOnClickListener(view -> clickListener.clickImage(getPosition(holder), message.getUrl()));
            holder.ivImg.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view,getPosition(holder),message);
                return true;
            });
            // The avatar long-click is wired only while isSelf is false.
            if (!isSelf) {
                holder.ivIcon.setOnLongClickListener(view -> {
                    clickListener.longClickImage(view, getPosition(holder), message);
                    return true;
                });
            }
        }
        // Without the background layout the method stops here, so neither padding nor a long-click
        // is set on it.
        if (holder.llBg == null) return;
        if (clickListener != null) {
            holder.llBg.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view,getPosition(holder),message);
                return true;
            });
        }
        // Padding is 10dp on every side when emoji replies are present and zero otherwise, the
        // same rule the emoji payload applies.
        if (Utils.isEmpty(message.getEmojiList())) {
            holder.llBg.setPadding(0, 0, 0, 0);
        } else {
            int padding = ResourceUtils.dp2px(10);
            holder.llBg.setPadding(padding, padding, padding, padding);
        }
    }
    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message, @NotNull List<?> payloads) {
        // Only the first payload is read, and it must be a String. An empty list means a full
        // rebind, and any unrecognised string changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, message);
        } else if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
            initSelect(holder,message);
        }else if ("emoji".equalsIgnoreCase((String) payloads.get(0))) {
            // An emptied reply list hides the emoji row and drops the background padding to zero.
            if(Utils.isEmpty(message.getEmojiList())){
                holder.emojiList.setVisibility(View.GONE);
                if(holder.llBg==null) return;
                holder.llBg.setPadding(0, 0, 0, 0);
            }else {
                holder.emojiList.setVisibility(View.VISIBLE);
                // The layout manager and adapter are created once per holder and then reused.
                // Later updates replace the items and call notifyDataSetChanged.
                if(holder.emojiList.getLayoutManager() == null) {
                    holder.emojiList.setLayoutManager(new AutoLineFeedLayoutManager());
                }
                if(holder.emojiList.getAdapter() == null){
                    MultiTypeAdapter adapter = new MultiTypeAdapter();
                    adapter.register(EmojiReply.class, new EmojiReplyViewBinder());
                    adapter.setItems(message.getEmojiList());
                    holder.emojiList.setAdapter(adapter);
                }else{
                    MultiTypeAdapter adapter = (MultiTypeAdapter) holder.emojiList.getAdapter();
                    adapter.setItems(message.getEmojiList());
                    adapter.notifyDataSetChanged();
                }
                if(holder.llBg==null) return;
                int padding = ResourceUtils.dp2px(10);
                holder.llBg.setPadding(padding, padding, padding, padding);
            }
        } else if("refresh_show_self".equalsIgnoreCase((String) payloads.get(0))){
            // A highlight still running is cancelled first so its end listener puts the
            // original padding back before it is read again.
            Animation running = holder.itemView.getAnimation();
            if (running != null) {
                running.cancel();
            }
            // The row turns grey and gains 10dp top and bottom padding for the flash. The previous
            // top and bottom values are captured first so the end listener can put them back.
            holder.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));
            final int top = holder.itemView.getPaddingTop();
            final int bottom = holder.itemView.getPaddingBottom();
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), ResourceUtils.dp2px(10), holder.itemView.getPaddingRight(), ResourceUtils.dp2px(10));
            // Alpha moves from 1.0 to 0.5. With repeat count 3 in reverse mode this plays four 300
            // ms passes, 1.2 s in all, and ends back at full opacity.
            AlphaAnimation animation = new AlphaAnimation(1.0f,0.5f);
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // At the end the background becomes transparent and the saved top and bottom
                    // padding are restored.
                    holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.itemView.setPadding(holder.itemView.getPaddingLeft(), top, holder.itemView.getPaddingRight(), bottom);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            holder.itemView.startAnimation(animation);
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

    /**
     * Holds the image, sender name and background views;
     * GroupImageMessageViewBinder$Holder_ViewBinding fills these fields.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R2.id.iv_img)
        public ImageView ivImg;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.ll_image_mesage_bg)
        public LinearLayout llBg;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }
    /**
     * When true, onBindViewHolder does not wire the avatar long-click.
     */
    public boolean isSelf = false;
    @Override
    public boolean normalState() {
        return false;
    }
}
