/*
 * Feeds headline banner entries to a banner carousel. Each page shows a cover image with rounded
 * corners and a title. Tapping a page passes its entry to an OnBannerClickListener that the
 * enclosing binder sets before the adapter is attached.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HeadlineBannerAdapter extends BannerAdapter<HeadlineBannerRes.HeadlineBannerBean, HeadlineBannerAdapter.ImageTitleHolder> {

    /**
     * Read at tap time, so a null value turns taps into no-ops.
     */
    public OnBannerClickListener onBannerClickListener;

    public String bannerCover;

    public HeadlineBannerAdapter(List<HeadlineBannerRes.HeadlineBannerBean> list) {
        super(list);
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }

    @Override
    public HeadlineBannerAdapter.ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the banner's own pager adds the page view.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(HeadlineBannerAdapter.ImageTitleHolder holder, HeadlineBannerRes.HeadlineBannerBean data, int position, int size) {
        // The corner radius is 6dp, converted to pixels for the current screen density.
        ImageUtils.loadImageByAppResourceWithCorner(holder.imageView, data.getCover(), "newsBanner004", ResourceUtils.dp2px(6));
        // A null or empty title clears the text view, so a reused page shows no old title.
        if (StringUtils.isNotNull(data.getTitle())){
            holder.title.setText(data.getTitle());
        } else {
            holder.title.setText("");
        }
        // The listener is bound per page with that page's entry, so each tap reports the entry
        // that was on screen.
        holder.itemView.setOnClickListener(v -> {
            if (onBannerClickListener != null){
                onBannerClickListener.onClickBanner(data);
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
