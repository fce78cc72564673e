/*
 * Feeds a youth Banner carousel with one image page per BannerRes.DataBean entry. onCreateHolder
 * inflates the ad_banner_liveroom page and keeps its image view in a Holder, and onBindView loads
 * each entry's banner image into that view. No click handling is attached, so the pages only
 * display.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdBannerAdapter extends BannerAdapter<BannerRes.DataBean, AdBannerAdapter.Holder> {

    public AdBannerAdapter(List<BannerRes.DataBean> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_banner_liveroom, parent, false));
    }

    @Override
    public void onBindView(Holder holder, BannerRes.DataBean data, int position, int size) {
        // ad_banner_placeholder is passed to ImageUtils with the entry's image address, so the
        // page has a local drawable to show for it.
        ImageUtils.loadImage(holder.imageView,data.getBannerImg(),R.drawable.ad_banner_placeholder);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public Holder(@NonNull View view) {
            super(view);
            // The image view is looked up once per inflated page, so each later onBindView reuses
            // it without another search.
            imageView = view.findViewById(R.id.image);
        }
    }

}
