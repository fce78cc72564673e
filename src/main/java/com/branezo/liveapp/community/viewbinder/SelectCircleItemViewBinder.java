/*
 * Shows one selectable circle in a list: its logo, its title, and a divider above every row except
 * the first. A tap reports the circle and its current position to the listener set through
 * setOnClickListener; until one is set, taps are ignored.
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

public class SelectCircleItemViewBinder extends ItemViewBinder<Circle, SelectCircleItemViewBinder.Holder> {

    public SelectCircleClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_select_circle_child_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Circle circle) {
        // The divider only separates rows, so the top row hides it; both branches set visibility
        // because a recycled holder may carry either state.
        if (getPosition(holder) == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(holder.icon, circle.getLogo(), R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg);

        //圈子名称
        if (!TextUtils.isEmpty(circle.getTitle())) {
            holder.tvCircleName.setText(circle.getTitle());
        } else {
            // An empty or null title clears the text explicitly, so a recycled row does not show
            // the previous circle's name.
            holder.tvCircleName.setText("");
        }

        // The position is read when the row is tapped, so the listener receives the row's index at
        // that moment.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(getPosition(holder), circle);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle_logo)
        public ImageView icon;
        @BindView(R.id.tv_circle_name)
        public TextView tvCircleName;
        @BindView(R.id.top_line)
        public View topLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * No constructor takes the listener, so this setter is the only way to receive clicks.
     */
    public void setOnClickListener(SelectCircleClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface SelectCircleClickListener {
        /**
         * 点击圈子item
         *
         * @param position 位置
         * @param circle   圈子信息
         */
        void onItemClick(int position, Circle circle);
    }
}
