/*
 * Binds one hot circle (Circle) into a child row: its logo, its title and a tap handler. The logo
 * load is given the same grey oval drawable for both fallback arguments, and a tap reports the row
 * position and the Circle to the HotCircleClickListener set through setOnClickListener. The
 * listener is read at tap time, so it may be set before or after binding.
 */
package com.branezo.liveapp.community.viewbinder;

import android.text.TextUtils;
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

/**
 * 热门圈子列表，item子元素
 */
public class HotCircleItemViewBinder extends ItemViewBinder<Circle, HotCircleItemViewBinder.Holder> {

    /**
     * Null until setOnClickListener is called; while null, taps do nothing.
     */
    public HotCircleClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hot_circle_child_layout, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item) {
        ImageUtils.loadImage(holder.icon, item.getLogo() ,R.drawable.shape_oval_soild_d8d8d8_bg ,R.drawable.shape_oval_soild_d8d8d8_bg);
        // An empty or null title is set to empty text so a recycled row does not keep an earlier
        // circle's name.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.tvCircleName.setText(item.getTitle());
        } else {
            holder.tvCircleName.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
           // getPosition is evaluated when tapped, giving the row's current position.
           if (onClickListener != null) {
               onClickListener.onItemClick(getPosition(holder), item);
           }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle_logo)
        public ImageView icon;
        @BindView(R.id.tv_circle_name)
        public TextView tvCircleName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills icon and tvCircleName via HotCircleItemViewBinder$Holder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(HotCircleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface HotCircleClickListener {
        void onItemClick(int position, Circle item);
    }
}
