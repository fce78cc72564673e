/*
 * Shows a BannerRes as an image banner and controls when it plays. A full bind builds a new
 * ImageBannerAdapter from the item's data, attaches the optional lifecycle owner, and reports page
 * selections to the click listener. A partial bind whose first payload is REFRESH_BANNER_START or
 * REFRESH_BANNER_STOP only starts or stops the banner. Attaching the row to the window starts the
 * banner and detaching stops it, so it plays only while the row is on screen. The setters affect
 * only binds that run after they are called.
 */
package com.branezo.liveapp.imformation.adapter;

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
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerViewBinder extends ItemViewBinder<BannerRes, BannerViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_viewbinder_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is checked,
        // against the boxed values of the int constants, so it must be an Integer equal to 16 or
        // 17. Any other payload does nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_BANNER_START)) {
                holder.banner.start();
            } else if (payloads.get(0).equals(REFRESH_BANNER_STOP)) {
                holder.banner.stop();
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Banner banner;

        public Holder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // The indicator is built once per holder from the application context. It sits at the
            // right, with margins of 12dp at the bottom and 16dp on the right.
            BannerIndicator indicator = new BannerIndicator(MyApp.getContext());
            indicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.RIGHT);
            indicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(12);
            indicator.getIndicatorConfig().getMargins().rightMargin = ResourceUtils.dp2px(16);
            banner.setIndicator(indicator, true);
        }
    }

    /** 刷新Banner开始可见 */
    public static int REFRESH_BANNER_START = 16;
    /** 刷新Banner不可见 */
    public static int REFRESH_BANNER_STOP = 17;

    /**
     * When this is set, it is added to the banner on every full bind. When it is null, that step
     * is skipped.
     */
    public LifecycleOwner bannerLifecycleObserver;
    /**
     * This listener receives both banner clicks, through the adapter, and page selections.
     */
    public ImageBannerAdapter.OnViewBinderInterface onBannerClickListener;

    public void setOnBannerClickListener(ImageBannerAdapter.OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver) {
        this.bannerLifecycleObserver = bannerLifecycleObserver;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannerRes item) {
        if (null != bannerLifecycleObserver) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
        }
        // A new adapter is created on every full bind, so the banner always shows the current
        // item's data list.
        ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(item.getData());
        if (null != onBannerClickListener) {
            bannerAdapter.setOnBannerClickListener(onBannerClickListener);
        }
        holder.banner.setAdapter(bannerAdapter)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (null != onBannerClickListener) {
                            // The selected position indexes item.getData() directly, so it must
                            // fall within that list.
                            onBannerClickListener.onBannerItemSelected(item.getData().get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps an off-screen banner from turning pages.
        holder.banner.stop();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        super.onViewAttachedToWindow(holder);
        // Playback restarts when the row scrolls back into view, even if no payload rebind has
        // happened.
        holder.banner.start();
    }
}
