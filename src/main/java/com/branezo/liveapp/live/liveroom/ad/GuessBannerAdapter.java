/*
 * Shows each GuessingRes.DataBean in a banner as a full-size, center-cropped image of its logo
 * loaded with Glide. Each page's view is built in code rather than inflated, and taps on an image
 * go to an optional listener along with that page's data item.
 */
package com.branezo.liveapp.live.liveroom.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuessBannerAdapter extends BannerAdapter<GuessingRes.DataBean, GuessBannerAdapter.BannerViewHolder> {
	/**
	 * May be null; the check happens at click time, so the listener can be set or replaced after
	 * pages are bound.
	 */
	public OnBannerClickListener listener;

	public GuessBannerAdapter(List<GuessingRes.DataBean> mData) {
		super(mData);
	}

	@Override
	public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		// The ImageView is the holder's whole item view and fills the banner page.
		ImageView imageView = new ImageView(parent.getContext());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new BannerViewHolder(imageView);
	}

	@Override
	public void onBindView(BannerViewHolder holder, GuessingRes.DataBean data, int position, int size) {
		// Glide.with(itemView) ties the image request to the item view's lifecycle.
		Glide.with(holder.itemView)
		.load(data.getLogo())
		.into(holder.imageView);

		// The click listener is set again on every bind, so a reused holder reports the data of
		// the item it now shows.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onBannerClick(data);
				}
			}
		});
	}

	public void setOnBannerClick(OnBannerClickListener listener){
		this.listener = listener;
	}

	public interface OnBannerClickListener {
		void onBannerClick(GuessingRes.DataBean data);
	}

	public class BannerViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;

		public BannerViewHolder(@NonNull ImageView view) {
			super(view);
			this.imageView = view;
		}
	}

}
