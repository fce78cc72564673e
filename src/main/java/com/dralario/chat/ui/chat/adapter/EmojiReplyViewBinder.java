package com.dralario.chat.ui.chat.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.branezo.keyborad.GifTextView;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * Shows one reply as the emoji, a single space, then the replier's nick name.
 */
public class EmojiReplyViewBinder extends ItemViewBinder<EmojiReply, EmojiReplyViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_emoji_repley, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, EmojiReply item) {
        SpannableStringBuilder builder1 = new SpannableStringBuilder(item.getEmoji())
                .append(" ")
                .append(item.getNickName());
        holder.tvEmojiReply.setSpanText(builder1, true);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public GifTextView tvEmojiReply;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvEmojiReply = itemView.findViewById(R.id.tv_emoji_reply);
        }
    }
}
