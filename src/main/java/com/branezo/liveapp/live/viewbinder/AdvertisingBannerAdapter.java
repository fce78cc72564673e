/*
 * Banner carousel adapter that shows each BannerRes.DataBean as an image with 6 dp rounded corners
 * and reports taps to an optional OnAdBannerClickListener. The click lambda reads the listener
 * field when the tap happens, not when the page is bound. So a listener set after pages are bound
 * still receives their taps.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdvertisingBannerAdapter extends BannerAdapter<BannerRes.DataBean, AdvertisingBannerAdapter.ImageHolder> {

    public OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    public AdvertisingBannerAdapter(List<BannerRes.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, BannerRes.DataBean data, int position, int size) {
        //图片加载自己实现
        holder.title.setVisibility(View.GONE);
        // The fixed string "newsBanner004" and a 6 dp radius, converted to pixels by
        // ResourceUtils.dp2px, are passed with the entry's image address.
        ImageUtils.loadImageByAppResourceWithCorner(holder.imageView, data.getBannerImg(), "newsBanner004", ResourceUtils.dp2px(6));
        // The click listener is replaced on each bind, so a recycled page reports the entry it
        // shows now. The null check lets the carousel run with no listener set.
        holder.itemView.setOnClickListener(v -> {
            if (onAdBannerClickListener != null) {
                onAdBannerClickListener.onClick(data);
            }
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
