/*
 * Fills one row of a league or cup standings table from a StatisticBean, as an item binder for a
 * MultiTypeAdapter. The isCup flag, set through setCup, picks between two forms of the same row.
 * Cup rows hide the rank column and put the adapter position before the team name. League rows
 * show the bean's own position in the rank column. The count columns are written the same way in
 * both modes, and the row background alternates by position.
 */
package com.branezo.liveapp.live.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.grantland.widget.AutofitTextView;

public class PointsViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, PointsViewBinder.Holder> {
    /**
     * This flag is read on every bind, so changing it only affects rows bound afterwards; rows
     * already on screen keep their form until they are rebound.
     */
    public boolean isCup = false;

    public void setCup(boolean intCup) {
        isCup = intCup;
    }

    @NonNull
    @Override
    public PointsViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(layoutInflater.inflate(R.layout.item_points_league, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PointsViewBinder.Holder holder, @NonNull PointsRes.DataBean.StatisticBean t) {
        if (isCup) {
            holder.tvRank.setVisibility(View.GONE);
            // Positions start at zero, so the first row reads "1.Name". The number follows list
            // order, not the bean's position field.
            holder.tvTeamName.setText((getPosition(holder) + 1) + "." + t.getTeamName());
            holder.tvIntegral.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        } else {
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvRank.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            holder.tvTeamName.setText(t.getTeamName());
            // Concatenating with an empty string turns the position into text for setText.
            holder.tvRank.setText(t.getPosition() + "");
        }
        holder.tvMatchCount.setText(String.valueOf(t.getTotal()));
        holder.tvVictoryCount.setText(String.valueOf(t.getWon()));
        holder.tvDeuceCount.setText(String.valueOf(t.getDraw()));
        holder.tvLoseCount.setText(String.valueOf(t.getLoss()));
        // Goals for and against share one cell: 12 scored and 7 conceded shows as "12/7".
        holder.tvGoalMiss.setText(t.getGoals() + "/" + t.getGoalsAgainst());
        holder.tvGoalDiff.setText(String.valueOf(t.getGoalDiff()));
        holder.tvIntegral.setText(String.valueOf(t.getPoint()));
        // Even positions get white and odd positions a light grey, so positions 0, 1, 2 give
        // white, grey, white. A colour is set on every bind, so a recycled row never keeps the
        // wrong shade.
        holder.itemView.setBackgroundColor(Color.parseColor(getPosition(holder) % 2 == 0 ? "#FFFFFF" : "#FAFAFA"));
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * PointsViewBinder$Holder_ViewBinding, using the ids in the annotations.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.tv_match_count)
        public TextView tvMatchCount;
        @BindView(R.id.tv_victory_count)
        public TextView tvVictoryCount;
        @BindView(R.id.tv_deuce_count)
        public TextView tvDeuceCount;
        @BindView(R.id.tv_lose_count)
        public TextView tvLoseCount;
        @BindView(R.id.tv_goal_miss)
        public AutofitTextView tvGoalMiss;
        @BindView(R.id.tv_goal_diff)
        public TextView tvGoalDiff;
        @BindView(R.id.tv_integral)
        public TextView tvIntegral;
        @BindView(R.id.tv_rank)
        public TextView tvRank;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
