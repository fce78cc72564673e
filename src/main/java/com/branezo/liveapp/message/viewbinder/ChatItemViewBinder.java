/*
 * Binds one ChatWindow per row of a multitype list: onCreateViewHolder inflates item_chat, Holder
 * looks up its views once, and onBindViewHolder fills them from the window and routes taps to the
 * listener. getName and getContent are hooks that subclasses override to change the name and the
 * last-message text, as GroupChatItemViewBinder does for group rows. The click lambdas read the
 * listener field when the click happens, so a listener set after rows are bound still reaches
 * those rows.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.Utils;

/**
 * A one-to-one conversation in the message list: avatar, name, the last message, its time, the
 * unread count (a plain dot when the chat is muted) and a tint when pinned to the top.
 */
public class ChatItemViewBinder extends ItemViewBinder<ChatWindow, ChatItemViewBinder.Holder> {
    /** Pinned rows get a background tint; the first row of the list goes without. */
    protected boolean needBg = true;

    /**
     * May stay null; clicks then do nothing and long presses are not consumed.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ChatWindow window, int position);

        void onItemLongClick(View view, ChatWindow window, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, ChatWindow window) {
        ImageUtils.load(holder.itemView.getContext(), window.getHeadImg(), R.drawable.icon_default_avatar, holder.ivIcon);
        holder.tvName.setText(getName(window));
        holder.tvContent.setSpanText(getContent(holder, window), true);
        // A send time of 0 or less sets empty text, so a recycled row does not keep the previous
        // conversation's time.
        holder.tvTime.setText(window.getSendTime() > 0 ? DateUtils.formatChatTime(window.getSendTime()) : "");
        // msgState 1 marks a muted chat; ivNoDisturb may be absent from the layout, and such rows
        // only skip the icon.
        boolean muted = window.getMsgState() == 1;
        if (holder.ivNoDisturb != null) {
            holder.ivNoDisturb.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
        int count = window.getCount();
        holder.tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Example: count 5 shows "5", count 150 shows "99+", a muted chat with count 5 shows the
        // badge with no text (a dot), and count 0 hides the badge.
        holder.tvUnread.setText(muted ? "" : count > 99 ? "99+" : String.valueOf(count));
        // Color 0 is fully transparent, which clears a tint left on a recycled row that is not
        // pinned.
        holder.itemView.setBackgroundColor(needBg && window.getIsTop() == 1
                ? ResourceUtils.getColorById(R.color.color_chat_top_bg) : 0);
        // getPosition(holder) runs at click time, not bind time, so it reports where the row is
        // when tapped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(window, getPosition(holder));
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(v, window, getPosition(holder));
            // Returning false when there is no listener lets the long press fall through to other
            // handling.
            return listener != null;
        });
    }

    /** The partner's remark or nick name. */
    protected String getName(ChatWindow window) {
        return window.getDisplayName();
    }

    /** The last message as text ("[picture]", "[voice]" … for media). */
    protected CharSequence getContent(Holder holder, ChatWindow window) {
        return Utils.getContentByChatType(window.getMsgType(), window.getContent());
    }

    /**
     * Views are looked up once per inflated row; findViewById leaves a field null when the layout
     * lacks that id, which is why ivNoDisturb is null-checked.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public GifTextView tvContent;
        public TextView tvTime;
        public TextView tvUnread;
        public ImageView ivNoDisturb;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            ivNoDisturb = itemView.findViewById(R.id.iv_no_disturb);
        }
    }
}
