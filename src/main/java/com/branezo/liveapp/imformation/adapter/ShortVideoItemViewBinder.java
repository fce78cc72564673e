/*
 * Lays out short-video cards in two columns, giving each card a height and side margins based on
 * its place in a repeating group of four. Cover, description, view count and like count come from
 * the ShortVideo item. Taps on the card or on the like count go to an optional ClickListener set
 * with setClickListener. A REFRESH_LIKE payload redraws only the like count.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ShortVideoItemViewBinder extends ItemViewBinder<ShortVideo, ShortVideoItemViewBinder.Holder> {
    public ClickListener clickListener;
    public static final String REFRESH_LIKE = "REFRESH_LIKE";

    public ShortVideoItemViewBinder(int type) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo item) {
        // 每4个条目为一组：0、3 在左列，1、2 在右列；0、2 为高卡片，1、3 为矮卡片
        int position = getPosition(holder);
        // 左侧列表
        boolean isLeftColumn = false;
        // For example, position 5 gives 5 % 4 = 1, so the card goes in the right column and gets
        // the shorter height.
        int i = position % 4;
        if (i == 0 || i == 3) {
            isLeftColumn = true;
        }
        int width = ResourceUtils.getScreenWidth() / 2;
        // i 等于 0 或 2 时按 338/176 的比例，否则按 260/176 的比例
        int height = (i == 0 || i == 2) ? width * 338 / 176 : width * 260 / 176;
        holder.cardView.getLayoutParams().height = height;
        // This cast needs the card's layout params to be margin-capable, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
        int value16 = ResourceUtils.dp2px(8f);
        int value08 = ResourceUtils.dp2px(4f);
        // Despite their names, value16 is 8dp and value08 is 4dp. A left card gets 8dp outside and
        // 4dp inside, and a right card gets the reverse. Each column therefore has an 8dp outer
        // edge and the two inner margins add up to an 8dp gap, with 8dp below every card.
        param.setMargins(isLeftColumn ? value16 : value08, 0, isLeftColumn ? value08 : value16, ResourceUtils.dp2px(8f));
        ImageUtils.loadImage(holder.ivCover, item.getTitlePage(), R.drawable.shape_f9f9fd_corner_8dp_bg);
        holder.tvReadCount.setText(String.valueOf(item.getCheckNum()));
        holder.tvDesc.setText(item.getTitle());
        holder.tvLikeCount.setText(String.valueOf(item.getStarsNum()));
        holder.tvLikeCount.setSelected(item.getHasStars() == 1);
        // The listener receives the position captured at bind time, and a missing listener makes
        // the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(position, item);
            }
        });

        holder.tvLikeCount.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClickLike(position, item);
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo item, @NonNull List<?> payloads) {
        // A non-empty payload list only refreshes the like count, and only when its first element
        // equals REFRESH_LIKE ignoring case.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.tvLikeCount.setText(String.valueOf(item.getStarsNum()));
                holder.tvLikeCount.setSelected(item.getHasStars() == 1);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ConstraintLayout cardView;
        public ImageView ivCover;
        public TextView tvDesc;
        public TextView tvReadCount;
        public TextView tvLikeCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up directly by id, with no binding library involved.
            cardView = itemView.findViewById(R.id.card_short_video);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvReadCount = itemView.findViewById(R.id.tv_reads_count);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * 点击条目
         */
        void onItemClick(int position, ShortVideo item);

        /***
         * 点击喜欢
         * */
        void onClickLike(int position, ShortVideo item);
    }
}
