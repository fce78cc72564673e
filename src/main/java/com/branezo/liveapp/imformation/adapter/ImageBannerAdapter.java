/*
 * Feeds banner pages to the Banner widget. Each page loads its image from the DataBean, shows the
 * title only when it has text, and reports taps through onBannerClickListener. The list passed to
 * the constructor goes to BannerAdapter, which decides which item and position each bind receives.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerRes.DataBean, ImageBannerAdapter.BannerViewHolder> {
    /**
     * Stays null until setOnBannerClickListener is called; a tap with no listener does nothing.
     */
    public OnViewBinderInterface onBannerClickListener;

    public ImageBannerAdapter(List<BannerRes.DataBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates banner_image_title through BannerUtils.getView; the holder then looks up the
        // image and title views inside it.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(BannerViewHolder holder, final BannerRes.DataBean data, int position, int size) {
        //图片加载自己实现
        ImageUtils.load(MyApp.getContext(), data.getBannerImg(), R.drawable.placeholder_home_banner, holder.imageView, 6);
        // The title text and background are set only when a title exists. Otherwise both are
        // cleared so a reused page shows no title.
        if (StringUtils.isNotNull(data.getTitle())){
            holder.title.setText(data.getTitle());
            holder.title.setBackgroundResource(R.drawable.shape_bg_banner);
        } else {
            holder.title.setText("");
            holder.title.setBackground(null);
        }

        // The listener is set on each bind, so a reused page reports the item it currently shows.
        // The field is read at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onItemClick(data);
            }
        });
    }

    public void setOnBannerClickListener(OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public interface OnViewBinderInterface {
        void onItemClick(BannerRes.DataBean data);
        void onBannerItemSelected(BannerRes.DataBean data);
    }

    /**
     * Holds the image and title views found in banner_image_title.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
