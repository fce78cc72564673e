/*
 * Binds a match search result into the item_match_info_layout row. The holder looks up the row's
 * views once, and onBindViewHolder copies the bean's time, league, team names and logos into them
 * and picks a live or not-started style. A tap hands the bean to the listener set through
 * setItemClickListener. The listener field is read when the row is tapped, not when it is bound,
 * so setting or replacing it later still works for rows already on screen.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MatchListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchMatchListViewBinder extends ItemViewBinder<MatchListBean, SearchMatchListViewBinder.MatchListHolder> {

    /**
     * Optional callback for row taps; while it is null, taps do nothing.
     */
    public OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MatchListBean bean);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MatchListHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MatchListHolder(inflater.inflate(R.layout.item_match_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchListHolder holder, MatchListBean bean) {
        // A null bean leaves the holder as it was, including the click listener from its previous
        // binding.
        if (null != bean) {
            // Each text is written only when the value is non-empty, so a recycled holder keeps
            // its earlier text for any field the new bean lacks.
            if (StringUtils.isNotNull(bean.getMatchTime())) {
                // Parses the time with the full date-time pattern and shows it in the HH:mm
                // pattern.
                holder.tvMatchTime.setText(DateUtils.getDateStringPattern(bean.getMatchTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            }
            if (StringUtils.isNotNull(bean.getLeagueName())) {
                holder.tvLeagueName.setText(bean.getLeagueName());
            }
            if (StringUtils.isNotNull(bean.getHomeName())) {
                holder.tvHomeName.setText(bean.getHomeName());
            }
            if (StringUtils.isNotNull(bean.getAwayName())) {
                holder.tvAwayName.setText(bean.getAwayName());
            }
            ImageUtils.load(bean.getHomeLogo(), R.drawable.icon_team_default, holder.ivHomeLogo);
            ImageUtils.load(bean.getAwayLogo(), R.drawable.icon_team_default, holder.ivAwayLogo);

            // A positive room id selects the live style and shows the score, so home 2 and away 1
            // shows 2-1; a room id of zero or less shows VS in grey with the not-started label.
            if (bean.getRoomId() > 0) {
                holder.tvScore.setText(bean.getHomeScore() + "-" + bean.getAwayScore());
                holder.tvScore.setTextColor(Color.parseColor("#505B71"));
                holder.tvMatchState.setText("直播中");
                holder.tvMatchState.setTextColor(Color.parseColor("#4486fe"));
                holder.tvMatchState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#dce7fa")).intoBackground();
            } else {
                holder.tvScore.setText("VS");
                holder.tvScore.setTextColor(Color.parseColor("#9A9A9A"));
                holder.tvMatchState.setText("未开赛");
                holder.tvMatchState.setTextColor(Color.parseColor("#9A9A9A"));
                holder.tvMatchState.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F1F1F1")).intoBackground();
            }
            // The lambda captures this bean, so each rebinding replaces the previous bean's
            // listener.
            holder.itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    public static class MatchListHolder extends RecyclerView.ViewHolder {

        public ShapeTextView tvMatchState;
        public TextView tvMatchTime, tvLeagueName, tvScore, tvHomeName, tvAwayName;
        public ImageView ivHomeLogo, ivAwayLogo;

        public MatchListHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvLeagueName = itemView.findViewById(R.id.tv_league_name);
            tvMatchState = itemView.findViewById(R.id.tv_match_state);
            tvScore = itemView.findViewById(R.id.tv_score_match);
            tvAwayName = itemView.findViewById(R.id.tv_away_name);
            ivAwayLogo = itemView.findViewById(R.id.iv_away_logo);
            ivHomeLogo = itemView.findViewById(R.id.iv_home_logo);
            tvHomeName = itemView.findViewById(R.id.tv_home_name);
        }
    }
}
