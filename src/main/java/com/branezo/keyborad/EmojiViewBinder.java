/*
 * Builds the square image cells of the emoji grid and reports taps on them. onCreateViewHolder
 * sizes each cell from the screen width divided by the column count, so a row of cells spans the
 * screen. onBindViewHolder shows the entry's icon and, on a tap, builds the tag text with its icon
 * span through EmojiManager.getSpannable and passes it to the listener. The listener is read when
 * the tap happens, so it may be set after cells are bound.
 */
package com.branezo.keyborad;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Square emoji cells, columns per screen width; a tap reports the emoji's tag with its icon span.
 */
public class EmojiViewBinder extends ItemViewBinder<EmojiEntry, EmojiViewBinder.Holder> {

    public final int columns;
    public EmojiClickListener emojiClickListener;

    public EmojiViewBinder(int columns) {
        this.columns = columns;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Math.max keeps a zero or negative column count from dividing by zero; for example a
        // 1080px wide screen with 7 columns gives 154px cells.
        int cell = Utils.getScreenWidth(parent.getContext()) / Math.max(1, columns);
        // A fifth of the cell on every side, so a 154px cell pads by 30px and leaves a 94px icon
        // area.
        int padding = cell / 5;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(cell, cell));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull EmojiEntry item) {
        holder.ivEmoji.setImageResource(item.getUnicode());
        holder.ivEmoji.setContentDescription(item.getName());
        // The click listener is replaced on every bind, so a recycled cell reports the entry it
        // now shows rather than an earlier one.
        holder.ivEmoji.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                // The span is built anew on each tap, with its icon sized to 20dp and not to this
                // cell.
                emojiClickListener.onEmojiClick(EmojiManager.getSpannable(v.getContext(), item));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivEmoji;

        public Holder(@NonNull ImageView itemView) {
            super(itemView);
            ivEmoji = itemView;
        }
    }
}
