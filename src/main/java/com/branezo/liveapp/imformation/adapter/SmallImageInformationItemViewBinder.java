/*
 * Binds an information list entry that has one small cover image. The view comes from
 * item_information_small_image, and Holder adds the cover and pinned label to the text views it
 * inherits from NoImageInformationItemViewBinder.Holder. onBindViewHolder fills those views from
 * the entry, and row taps go to the InformationItemClickListener, which can be replaced at any
 * time through setOnItemClickListener.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class SmallImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, SmallImageInformationItemViewBinder.Holder> {

    public InformationItemClickListener onItemClickListener;

    public SmallImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_information_small_image, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull final ImfoRes.DataBean.ListBean entity) {
        //置顶
        if (entity.getTop() == 1) {
            holder.tvTopping.setVisibility(View.VISIBLE);
        } else {
            holder.tvTopping.setVisibility(View.GONE);
        }
        // A zero or negative count shows a fixed word instead of a number. The comment count is
        // written into the likes view.
        if (entity.getReads() > 0) {
            holder.reads.setText(String.valueOf(entity.getReads()));
        } else {
            holder.reads.setText("阅读");
        }
        if (entity.getComments() > 0) {
            holder.likes.setText(String.valueOf(entity.getComments()));
        } else {
            holder.likes.setText("评论");
        }
        // The tag line is the information_tagName string followed directly by the column name,
        // with no separator added.
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), entity.getColumnName()));
        holder.tvContent.setText(entity.getTitle());
        // Only the first cover is loaded, with 8dp corners. When there is no cover, ivCover is
        // cleared.
        if(!Utils.isEmpty(entity.getCover())){
            ImageUtils.loadImageByAppResourceWithCorner(holder.ivCover, entity.getCover().get(0),"newsList005", ResourceUtils.dp2px(8));
        } else {
            holder.ivCover.setImageDrawable(null);
        }

        // The listener field is read when the tap happens, so a null listener simply ignores taps.
        // getPosition is also asked at that moment rather than captured at bind time, so the
        // reported position stays current after the list shifts.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), entity);
            }
        });
    }

    public static class Holder extends NoImageInformationItemViewBinder.Holder {
        public ImageView ivCover;
        public TextView tvTopping;


        public Holder(@NonNull View view) {
            super(view);
            ivCover = view.findViewById(R.id.img_horizontal);
            tvTopping = view.findViewById(R.id.tv_topping);
        }
    }
}
