/*
 * Shows one Circle as a card with its logo, title, description and a popularity line made from
 * args_circle_popularity_info and the circle's post count. Tapping anywhere on the card sends that
 * circle to the listener given at construction. Views are looked up once per holder by ButterKnife
 * and refilled on each bind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class InfoDetailCircleViewBinder extends ItemViewBinder<Circle, InfoDetailCircleViewBinder.Holder> {
    /**
     * Called directly on tap, so it must be non-null before any card is clicked.
     */
    public OnViewBinderListener onViewBinderListener;

    public InfoDetailCircleViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_circle_info_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item) {
        ImageUtils.load(item.getLogo(),holder.ivLogoCircle);
        holder.tvCircleName.setText(item.getTitle());
        holder.tvCircleDesc.setText(item.getDescription());
        // The post count fills the popularity string resource's format argument.
        holder.tvCirclePopularityInfo.setText(ResourceUtils.getString(R.string.args_circle_popularity_info, item.getPostNum()));
        // Replaced on each bind, so a recycled card always reports the circle it currently shows.
        holder.itemView.setOnClickListener(v ->{
            onViewBinderListener.onItemClick(item);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_logo_circle)
        public ImageView ivLogoCircle;
        @BindView(R.id.tv_circle_name)
        public TextView tvCircleName;
        @BindView(R.id.tv_circle_popularity_info)
        public TextView tvCirclePopularityInfo;
        @BindView(R.id.tv_enter_circle)
        public TextView tvEnterCircle;
        @BindView(R.id.tv_circle_desc)
        public TextView tvCircleDesc;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields below; a missing or mistyped view in
            // item_circle_info_detail fails here.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Single callback receiving the tapped Circle.
     */
    public interface OnViewBinderListener{
        void onItemClick(Circle circle);
    }

}
