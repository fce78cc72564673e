/*
 * Binds an information entry as a large-cover card showing read and like counts, a column tag, the
 * title and the first cover image, and passes taps to an optional listener. Its Holder extends
 * NoImageInformationItemViewBinder.Holder, so the reads, likes and tagName views it fills are
 * declared in that parent holder. The listener can come from the constructor or be replaced later
 * through the setter.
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
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class BigImageInformationItemViewBinder
        extends ItemViewBinder<ImfoRes.DataBean.ListBean, BigImageInformationItemViewBinder.Holder> {
    /**
     * This may be null. The check runs at tap time, so a listener set after binding still receives
     * later taps.
     */
    public InformationItemClickListener onItemClickListener;

    public BigImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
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
        return new Holder(inflater.inflate(R.layout.item_information_big_image, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull Holder holder,
            @NonNull ImfoRes.DataBean.ListBean item
    ) {
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, item.getLikes()));
        // The tag text is the label string directly followed by the column name, with no separator
        // between them.
        holder.tagName.setText(String.format(
                "%s%s", ResourceUtils.getString(R.string.information_tagName),
                item.getColumnName()
        ));

        holder.tvContent.setText(item.getTitle());
        // Only the first cover URL is used. When Utils.isEmpty reports the cover list empty, no
        // load is issued and the cover is cleared.
        if (!Utils.isEmpty(item.getCover())) {
            ImageUtils.load(
                    MyApp.getContext(),
                    item.getCover().get(0),
                    R.drawable.placeholder_home_big,
                    holder.ivCover,
                    4
            );
        } else {
            // Clearing the image stops a recycled card from showing the previous item's cover.
            holder.ivCover.setImageDrawable(null);
        }

        // The position is read when the tap happens, through getPosition(holder), and sent with
        // the bound item.
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    public static class Holder extends NoImageInformationItemViewBinder.Holder {
        public ImageView ivCover;
        public TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.content_vertical);
            ivCover = itemView.findViewById(R.id.img_vertical);
        }
    }
}
