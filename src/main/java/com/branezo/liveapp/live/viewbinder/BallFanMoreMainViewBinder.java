/*
 * Binds a league row in a selectable list. The row shows the league name, and a selected row has
 * its status marker visible on a white background. Unselected rows hide the marker and use the
 * primary background color. Row taps pass the current adapter position and item to the listener
 * given to the constructor.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class BallFanMoreMainViewBinder extends ItemViewBinder<BallFanMoreMainRes.DataBean, BallFanMoreMainViewBinder.Holder> {

    /**
     * Fixed at construction and may be null. A null listener makes row taps do nothing.
     */
    public final OnClickListener onClickListener;

    public BallFanMoreMainViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_ball_game_fan_more_main, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreMainRes.DataBean item) {
        // The click handler is rebuilt on each bind, so it captures the item now bound to this
        // reused holder.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        if (StringUtils.isNotNull(item.getLeagueName())) {
            holder.tvName.setText(item.getLeagueName());
        } else holder.tvName.setText("");

        // Both branches set visibility and background. Otherwise a recycled holder would keep the
        // previous league's selected look.
        if (item.isSelected()) {
            holder.status.setVisibility(View.VISIBLE);
            holder.layoutParent.setBackgroundColor(Color.WHITE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }

    }

    public interface  OnClickListener{
        void onClickItem(int pos, BallFanMoreMainRes.DataBean item);
    }

    public static class  Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.status)
        public View status;
        @BindView(R.id.layout_parent)
        public RelativeLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
