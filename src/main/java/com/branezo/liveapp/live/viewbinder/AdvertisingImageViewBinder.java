/*
 * MultiType row that shows a BannerRes as one static ad image. Only the first entry of its data
 * list is used, both for the image, drawn with 6 dp rounded corners, and for the click callback.
 * Any other entries are ignored.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class AdvertisingImageViewBinder extends ItemViewBinder<BannerRes, AdvertisingImageViewBinder.Holder> {

    public OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_advertising_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes banners) {
        // Precondition: getData() must be non-null and hold at least one entry, because get(0)
        // throws on an empty list. The string "newsBanner004" and the 6 dp radius are passed as
        // they stand.
        ImageUtils.loadImageByAppResourceWithCorner(holder.ivAd, banners.getData().get(0).getBannerImg(), "newsBanner004", ResourceUtils.dp2px(6));
        // The lambda reads the listener field and get(0) when the tap happens, so a listener set
        // after binding still gets the first entry.
        holder.itemView.setOnClickListener(v -> {
            if (onAdBannerClickListener != null) {
                onAdBannerClickListener.onClick(banners.getData().get(0));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivAd;

        public Holder(@NonNull View view) {
            super(view);
            ivAd = view.findViewById(R.id.iv_advertising_image);
        }
    }
}
