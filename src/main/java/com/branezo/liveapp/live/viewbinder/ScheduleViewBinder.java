/*
 * Fills one schedule row from a ScheduleMatchBean: the date, the league, the formatted team names
 * and the day value of its TeamMatchBean. The team whose id equals the bean's getMatchId() value
 * is shown in red_mile. The holder captures the starting colors of each team TextView once, and
 * every bind restores them before highlighting, so recycled rows never keep an old highlight.
 */
package com.branezo.liveapp.live.viewbinder;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.branezo.liveapp.live.entity.ScheduleMatchBean;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 赛程上
 */
public class ScheduleViewBinder extends ItemViewBinder<ScheduleMatchBean, ScheduleViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_schedule, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ScheduleMatchBean scheduleMatchBean) {
        TeamMatchBean matchBean = scheduleMatchBean.getTeamMatchBean();
        // Takes characters 5 and 6, then everything from index 8; for a time laid out as
        // yyyy-MM-dd HH:mm this gives MM/dd HH:mm. A shorter string makes substring throw.
        String time = matchBean.getMatchTime().substring(5, 7) + "/" + matchBean.getMatchTime().substring(8);
        holder.tvTime.setText(time);
        holder.tvCompetition.setText(matchBean.getLeagueName());
        holder.tvHomeTeam.setText(DataService.formatName(matchBean.getHomeTeamName()));
        holder.tvAwayTeam.setText(DataService.formatName(matchBean.getAwayTeamName()));
        // Appending an empty string turns the day value into text, so setText receives a string
        // whatever type getDay() returns.
        holder.tvInterval.setText(matchBean.getDay() + "");

        holder.tvHomeTeam.setTextColor(holder.homeTeamColors);
        holder.tvAwayTeam.setTextColor(holder.awayTeamColors);
        // The home id is checked first, so if both ids equal the match id only the home name turns
        // red.
        if (matchBean.getHomeTeamId() == scheduleMatchBean.getMatchId()) {
            holder.tvHomeTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (matchBean.getAwayTeamId() == scheduleMatchBean.getMatchId()) {
            holder.tvAwayTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_competition)
        public TextView tvCompetition;
        @BindView(R.id.tv_home_team)
        public TextView tvHomeTeam;
        @BindView(R.id.tv_away_team)
        public TextView tvAwayTeam;
        @BindView(R.id.tv_interval)
        public TextView tvInterval;
        private final ColorStateList homeTeamColors;
        private final ColorStateList awayTeamColors;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, these are the layout's own colors, used later to undo a
            // highlight.
            homeTeamColors = tvHomeTeam.getTextColors();
            awayTeamColors = tvAwayTeam.getTextColors();
        }
    }
}
