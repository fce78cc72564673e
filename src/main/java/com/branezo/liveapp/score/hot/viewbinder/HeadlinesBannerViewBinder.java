/*
 * Shows a list of headline banners as one carousel row in a multitype list. Each bind builds a new
 * HeadlineBannerAdapter over the item's entries, passes it the click listener, links the banner to
 * the lifecycle owner when one is set, and then attaches the adapter. Because the listener is
 * copied into the adapter at bind time, both setters must be called before the row is bound.
 * Changing them later does not reach banners that are already bound.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.view.BannerIndicator;
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

/**
 * 热点 -> 广告位Banner
 *
 */

public class HeadlinesBannerViewBinder extends ItemViewBinder<HeadlineBannerRes, HeadlinesBannerViewBinder.BannerHolder> {

    public OnBannerClickListener onBannerClickListener;
    /**
     * Lifecycle owner that the banner observes, which allows it to react to the owner's lifecycle;
     * it is left out when null.
     */
    public LifecycleOwner bannerLifecycleObserver;

    public HeadlinesBannerViewBinder() {
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner_advertising);

            // The indicator is built once per holder rather than per bind. It is centered with an
            // 8dp bottom margin and uses the application context, because the holder has no other
            // context at hand.
            BannerIndicator indicator = new BannerIndicator(MyApp.getContext());
            indicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.CENTER);
            indicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(8);
            banner.setIndicator(indicator, true);
        }
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerHolder(inflater.inflate(R.layout.item_advertising_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, @NonNull HeadlineBannerRes item) {
        // A fresh adapter each bind makes the carousel show exactly this item's entries, even when
        // the holder is reused.
        HeadlineBannerAdapter bannerAdapter = new HeadlineBannerAdapter(item.getData());

        if (onBannerClickListener != null) {
            bannerAdapter.setOnBannerClickListener(onBannerClickListener);
        }
        if (bannerLifecycleObserver != null) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
        }

        // The adapter is attached last, so the listener and the lifecycle link are already in
        // place when the pages are created.
        holder.banner.setAdapter(bannerAdapter);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setBannerLifecycleObserver(LifecycleOwner lifecycleOwner){
        this.bannerLifecycleObserver = lifecycleOwner;
    }

}
