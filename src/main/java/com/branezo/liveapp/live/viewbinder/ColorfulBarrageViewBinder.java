/*
 * Displays each barrage bubble as a background image with a count, and reports taps on a row. The
 * image comes from the item's bubble image URL, with a drawable chosen from the bubble level
 * passed alongside it. The holder looks up its two views by id once. The click listener is a
 * mutable field that is read at tap time.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.BubbleListResponse;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

public class ColorfulBarrageViewBinder extends ItemViewBinder<BubbleListResponse.ListBean, ColorfulBarrageViewBinder.BarrageHolder> {

    public OnItemClickListener mItemListener;


    @NonNull
    @Override
    public BarrageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BarrageHolder(inflater.inflate(R.layout.item_barrage_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BarrageHolder holder, @NonNull BubbleListResponse.ListBean item) {
        ImageUtils.load(item.getBubbleImg(), Utils.getBubbleColorfulBgId(item.getBubbleLevel()), holder.ivBarrageBg);
        // The count is prefixed with x, so a bubble number of 3 shows as x3.
        holder.tvBarrageCount.setText("x" + item.getBubbleNum());

        holder.itemView.setOnClickListener(v -> {
            // Checked on each tap, so taps that come before a listener is set are ignored.
            if (null != mItemListener) {
                mItemListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }


    public static class BarrageHolder extends RecyclerView.ViewHolder {

        public ImageView ivBarrageBg;
        public TextView tvBarrageCount;

        public BarrageHolder(@NonNull View itemView) {
            super(itemView);
            ivBarrageBg = itemView.findViewById(R.id.iv_barrage_bg);
            tvBarrageCount = itemView.findViewById(R.id.tv_barrage_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BubbleListResponse.ListBean item);
    }
}
