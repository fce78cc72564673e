/*
 * Binds a basketball league tab to a list row showing a logo and a name, and forwards taps on the
 * row to one item-click listener. The listener is read when the tap happens, so a listener set
 * after binding still receives taps.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 篮球联赛
 */

public class DataBasketLeagueViewBinder extends ItemViewBinder<BasketBallDataTab, DataBasketLeagueViewBinder.LeagueHolder> {
    /**
     * May stay null, in which case taps do nothing.
     */
    public OnItemClickListener mItemClickListener;

    public static class LeagueHolder extends RecyclerView.ViewHolder {

        public ImageView ivLogo;
        public TextView tvName;

        public LeagueHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    @NonNull
    @Override
    public LeagueHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LeagueHolder(inflater.inflate(R.layout.item_bb_league_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueHolder holder, @NonNull BasketBallDataTab item) {
        // The label falls back from the short name to the full name and then to empty text, so a
        // recycled row never keeps a previous league's name.
        if (StringUtils.isNotNull(item.getShortName())) {
            holder.tvName.setText(item.getShortName());
        } else if (StringUtils.isNotNull(item.getName())){
            holder.tvName.setText(item.getName());
        } else {
            holder.tvName.setText("");
        }
        // The default team icon is passed as the placeholder for a missing or failed logo.
        ImageUtils.load(item.getLogo(), R.drawable.icon_team_default, holder.ivLogo);

        // The bound item is captured in the listener, so a tap reports the league that this row
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BasketBallDataTab data);
    }
}
