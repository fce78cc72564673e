/*
 * Binds an information entry as a compact row with a title and the first cover image, and passes
 * taps to an optional listener. It handles covers and clicks the same way as the big-image card,
 * but it uses its own holder, a different layout and a different image loader.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

public class DetailInformationItemViewBinder
        extends ItemViewBinder<ImfoRes.DataBean.ListBean, DetailInformationItemViewBinder.Holder> {
    /**
     * This may be null. The constructor and the setter both replace it, and it is checked when
     * each tap happens.
     */
    public InformationItemClickListener onItemClickListener;

    public DetailInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        return new Holder(
                inflater.inflate(R.layout.item_information_other_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(
            @NonNull Holder holder,
            @NonNull ImfoRes.DataBean.ListBean item
    ) {
        holder.tvContent.setText(item.getTitle());
        // Only the first cover URL is loaded. The load is skipped and the cover cleared when
        // Utils.isEmpty reports the cover list empty.
        if (!Utils.isEmpty(item.getCover())) {
            ImageUtils.loadImageByAppResource(holder.ivCover, item.getCover().get(0), "newsAbout010");
        } else {
            // Clearing the image stops a recycled row from keeping the previous item's picture.
            holder.ivCover.setImageDrawable(null);
        }

        // The position comes from getPosition(holder) at tap time, so it reflects where the row
        // sits when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * Looks up the horizontal-layout cover and title views once for each inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.img_horizontal);
            tvContent = itemView.findViewById(R.id.content_horizontal);
        }
    }
}
