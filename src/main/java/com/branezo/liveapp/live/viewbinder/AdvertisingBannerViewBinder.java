/*
 * MultiType row that turns one BannerRes into a full carousel. Each bind builds a new
 * AdvertisingBannerAdapter from the response's data list, passes on the click listener if one is
 * set, and attaches that adapter to the row's Banner. The optional LifecycleOwner is added to the
 * banner as a lifecycle observer on each bind. The click listener reaches a carousel only when its
 * row is bound, so setOnAdBannerClickListener must be called before binding to affect that row.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.view.BannerIndicator;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

public class AdvertisingBannerViewBinder extends ItemViewBinder<BannerRes, AdvertisingBannerViewBinder.Holder> {

    /**
     * Holds a LifecycleOwner, despite the field's name, and it is handed to
     * Banner.addBannerLifecycleObserver.
     */
    public LifecycleOwner bannerLifecycleObserver;
    public OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver){
        this.bannerLifecycleObserver=bannerLifecycleObserver;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_advertising_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes banners) {
        // A fresh adapter on every bind replaces the one set before, so a recycled row shows the
        // new response's list.
        AdvertisingBannerAdapter adapter = new AdvertisingBannerAdapter(banners.getData());
        if (onAdBannerClickListener != null) {
            adapter.setOnAdBannerClickListener(onAdBannerClickListener);
        }
        holder.banner.setAdapter(adapter);
        // With no owner set, the banner gets no lifecycle observer from this binder.
        if (bannerLifecycleObserver!=null){
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Banner banner;

        public Holder(@NonNull View view) {
            super(view);
            banner = view.findViewById(R.id.banner_advertising);
            // The indicator is built once per holder from the application context, centred, with
            // an 8 dp bottom margin, and set before any adapter is attached.
            BannerIndicator bannerIndicator = new BannerIndicator(MyApp.getContext());
            bannerIndicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.CENTER);
            bannerIndicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(8);
            banner.setIndicator(bannerIndicator, true);
        }
    }
}
