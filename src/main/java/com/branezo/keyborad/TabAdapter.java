/*
 * Backs a row of panel tabs: item 0 shows the emoji icon and any later item the sticker icon, with
 * a background marking the selected one. The item count is EmotionKit.getCount() when showGifEmoji
 * is set, otherwise a single emoji tab. Taps are only reported through OnItemClickListener; the
 * highlight moves only when notifyItemSelected is called.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {

    public int selectedIndex = 0;
    public Context mContext;
    public boolean showEomjiOnly;
    public boolean showGifEmoji;
    public OnItemClickListener onItemClickListener;

    public TabAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_emotion_tab, parent, false));

    }

    @Override
    public int getItemCount() {
        // Read on each call, so a change to showGifEmoji shows only after the list is notified of
        // a data change.
        return showGifEmoji ? EmotionKit.getCount() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (selectedIndex == position) {
            holder.ivTab.setBackgroundResource(R.drawable.bg_emotion_tab_selected);
        } else {
            // Resource 0 clears the background, needed because a recycled holder may still carry
            // the selected drawable.
            holder.ivTab.setBackgroundResource(0);

        }

        if (position == 0) {
            holder.ivTab.setImageResource(R.drawable.ic_tab_emoji);
        } else {
            holder.ivTab.setImageResource(R.drawable.ic_tab_sticker);
        }

        // The lambda captures position at bind time; notifyItemChanged rebinds and refreshes it.
        holder.ivTab.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void notifyItemSelected(int position) {
        if (position == selectedIndex) {
            return;
        }
        int lastPos = selectedIndex;
        selectedIndex = position;

        // Only the two affected rows rebind: moving from 0 to 2 refreshes rows 0 and 2.
        notifyItemChanged(lastPos);
        notifyItemChanged(selectedIndex);
    }

    public void setShowEmojiOnly(boolean showEomjiOnly) {
        this.showEomjiOnly = showEomjiOnly;
    }

    public void setShowGifEmoji(boolean showGifEmoji) {
        this.showGifEmoji = showGifEmoji;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView ivTab;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivTab = itemView.findViewById(R.id.iv_tab);
        }
    }

    public void setOnItemClickListener(OnItemClickListener Listener) {
        this.onItemClickListener = Listener;
    }

    public interface OnItemClickListener {
        /**
         * item被点击了
         *
         * @param position item的位置
         */
        void onItemClick(int position);
    }
}
