/*
 * Shows a single ad image taken from the first entry of a headline banner response. Tapping the
 * image passes that entry to an OnBannerClickListener. It uses the same response type as the
 * carousel binder, but it displays only one entry and ignores the rest.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 热点 -> 广告位图片
 *
 */

public class HeadlinesImageViewBinder extends ItemViewBinder<HeadlineBannerRes, HeadlinesImageViewBinder.ImageHolder> {

    /**
     * Read when a tap happens, so setting it after binding still takes effect; null makes taps do
     * nothing.
     */
    public OnBannerClickListener onBannerClickListener;

    public HeadlinesImageViewBinder() {
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView ivAd;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            this.ivAd = itemView.findViewById(R.id.iv_advertising_image);
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageHolder(inflater.inflate(R.layout.item_advertising_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, @NonNull HeadlineBannerRes item) {
        // Only the first entry is used. With an empty list, the image and the click
        // listener are cleared.
        if (!Utils.isEmpty(item.getData())) {
            // Uses the same 6dp rounded-corner loading as the banner pages, so the single image
            // matches the carousel style.
            ImageUtils.loadImageByAppResourceWithCorner(holder.ivAd, item.getData().get(0).getCover(), "newsBanner004", ResourceUtils.dp2px(6));
            holder.itemView.setOnClickListener(
                    v -> {
                        if (onBannerClickListener != null) {
                            // The item's list is read again at tap time, so the entry reported is
                            // whatever is first in the list at that moment.
                            onBannerClickListener.onClickBanner(item.getData().get(0));
                        }
                    }
            );
        } else {
            holder.ivAd.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

}
