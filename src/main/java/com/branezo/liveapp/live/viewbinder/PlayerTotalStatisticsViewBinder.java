/*
 * Binds the team-total line of a basketball box score to a row of a MultiType list.
 * onCreateViewHolder inflates player_total_statis, the Holder pulls its views through ButterKnife,
 * and onBindViewHolder writes each total as text. Unlike the per-player binder, it keeps no state,
 * checks no played flag and highlights no maximum. It only alternates the background of
 * layoutTitle by position.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerTotalStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.TotalBean, PlayerTotalStatisticsViewBinder.Holder> {
    @NonNull
    @Override
    public PlayerTotalStatisticsViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is used only to resolve layout params. attachToRoot is false so the RecyclerView
        // adds the row itself.
        return new Holder(inflater.inflate(R.layout.player_total_statis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBLiveImdlRes.DataBean.TotalBean totalBean) {
        // Even adapter positions get white and odd ones colorPrimaryBg on layoutTitle, so a total
        // at position 3 gets colorPrimaryBg. The color is set on every bind so a reused holder
        // does not keep the other shade.
        int position = getPosition(holder);
        if (position % 2 == 0) {
            holder.layoutTitle.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.layoutTitle.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource ID and throw when no such resource exists.
        holder.tvScore.setText(String.valueOf(totalBean.getPoints()));
        // Scored and attempted counts go through the args_rate_line format string, so the way they
        // are joined comes from resources rather than the fixed "-" used in the per-player row.
        holder.tvFieldGoals.setText(ResourceUtils.getString(R.string.args_rate_line, totalBean.getFieldGoalsScored(), totalBean.getFieldGoalsTotal()));
        holder.tvThreePoints.setText(ResourceUtils.getString(R.string.args_rate_line, totalBean.getThreePointsScored(), totalBean.getThreePointsTotal()));
        holder.tvFreeThrows.setText(ResourceUtils.getString(R.string.args_rate_line, totalBean.getFreeThrowsScored(), totalBean.getFreeThrowsTotal()));
        holder.tvOffensiveRebounds.setText(String.valueOf(totalBean.getOffensiveRebounds()));
        holder.tvDefensiveRebounds.setText(String.valueOf(totalBean.getDefensiveRebounds()));
        holder.tvRebounds.setText(String.valueOf(totalBean.getRebounds()));
        holder.tvAssists.setText(String.valueOf(totalBean.getAssists()));
        holder.tvSteals.setText(String.valueOf(totalBean.getSteals()));
        holder.tvBlocks.setText(String.valueOf(totalBean.getBlocks()));
        holder.tvTurnovers.setText(String.valueOf(totalBean.getTurnovers()));
        holder.tvFoulCount.setText(String.valueOf(totalBean.getPersonFoul()));
    }

    /**
     * Holder for the total row. Its constructor's ButterKnife.bind fills the fields below and
     * throws if the inflated layout lacks any of their IDs.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_field_goals)
        public TextView tvFieldGoals;
        @BindView(R.id.tv_three_points)
        public TextView tvThreePoints;
        @BindView(R.id.tv_free_throws)
        public TextView tvFreeThrows;
        @BindView(R.id.tv_offensive_rebounds)
        public TextView tvOffensiveRebounds;
        @BindView(R.id.tv_defensive_rebounds)
        public TextView tvDefensiveRebounds;
        @BindView(R.id.tv_rebounds)
        public TextView tvRebounds;
        @BindView(R.id.tv_assists)
        public TextView tvAssists;
        @BindView(R.id.tv_steals)
        public TextView tvSteals;
        @BindView(R.id.tv_blocks)
        public TextView tvBlocks;
        @BindView(R.id.tv_turnovers)
        public TextView tvTurnovers;
        @BindView(R.id.tv_foulCount)
        public TextView tvFoulCount;
        @BindView(R.id.layout_title)
        public LinearLayout layoutTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
