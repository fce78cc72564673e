/*
 * Fills one match-statistics row in a multi-type list from a MatchStatisticBean.
 * onCreateViewHolder inflates the row layout, and the Holder binds its views through ButterKnife.
 * onBindViewHolder then writes each home and away count as text and turns pairs of counts into bar
 * values. The three circular bars get a percentage plus a background color chosen by whether
 * either side has data. The two linear bars get only a progress value.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MatchStatisticBean;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * Keeps no state of its own, so one instance can bind any number of rows.
 */
public class MatchDataViewBinder extends ItemViewBinder<MatchStatisticBean, MatchDataViewBinder.Holder> {

    @NonNull
    @Override
    public MatchDataViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. parent is
        // passed so the layout params resolve.
        return new MatchDataViewBinder.Holder(inflater.inflate(R.layout.item_match_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchDataViewBinder.Holder holder, @NonNull MatchStatisticBean item) {
        //危险进攻
        holder.dangerousAttackNumHome.setText(String.valueOf(item.getHomeDangerousAttack()));

        holder.dangerousAttackNumAway.setText(String.valueOf(item.getAwayDangerousAttack()));

        setProgressBarBgByData(holder.circleProgressDangerousAttack, item.getHomeDangerousAttack(), item.getAwayDangerousAttack());

        // The circle is given the away share: with 4 home and 6 away dangerous attacks, this
        // passes 6 and a total of 10 to Utils.getPercentage.
        holder.circleProgressDangerousAttack.setPercentage(Utils.getPercentage(item.getAwayDangerousAttack(), item.getHomeDangerousAttack() + item.getAwayDangerousAttack()));

        //进攻
        holder.attackNumHome.setText(String.valueOf(item.getHomeAttack()));
        holder.attackNumAway.setText(String.valueOf(item.getAwayAttack()));

        holder.circleProgressAttack.setPercentage(Utils.getPercentage(item.getAwayAttack(), item.getHomeAttack() + item.getAwayAttack()));
        setProgressBarBgByData(holder.circleProgressAttack, item.getHomeAttack(), item.getAwayAttack());

        //球权控制率
        holder.ballControlNumHome.setText(String.valueOf(item.getHomeControl()));
        holder.ballControlNumAway.setText(String.valueOf(item.getAwayControl()));

        // Possession uses the same away-share rule, and the counts are shown as they arrive. With
        // 55 home and 45 away, the text shows 55 and 45 and the circle is given 45 of 100.
        holder.circleProgressBallControl.setPercentage(Utils.getPercentage(item.getAwayControl(), item.getHomeControl() + item.getAwayControl()));
        setProgressBarBgByData(holder.circleProgressBallControl, item.getHomeControl(), item.getAwayControl());

        // 角球
        holder.tvCornerNumHome.setText(String.valueOf(item.getHomeCorner()));
        holder.tvCornerNumAway.setText(String.valueOf(item.getAwayCorner()));
        //红牌
        holder.tvRedCardNumHome.setText(String.valueOf(item.getHomeRed()));
        holder.tvRedCardNumAway.setText(String.valueOf(item.getAwayRed()));

        //黄牌
        holder.tvYellowCardNumHome.setText(String.valueOf(item.getHomeYellow()));
        holder.tvYellowCardNumAway.setText(String.valueOf(item.getAwayYellow()));

        //射门
        holder.tvShotHomeTeam.setText(String.valueOf(item.getHomeShot()));
        holder.tvShotAwayTeam.setText(String.valueOf(item.getAwayShot()));

        // Unlike the circles, the linear bars are given the home share: 9 home and 3 away shots
        // pass 9 and 12.
        holder.shotProgress.setProgress(Utils.getPercentage(item.getHomeShot(), item.getHomeShot() + item.getAwayShot()));

        //射偏
        holder.tvMissShotNumHome.setText(String.valueOf(item.getHomeMissShot()));
        holder.tvMissShotNumAway.setText(String.valueOf(item.getAwayMissShot()));

        // When both missed-shot counts are 0, the total passed is 0. The bar then gets whatever
        // Utils.getPercentage returns for a zero total.
        holder.missShotProgress.setProgress(Utils.getPercentage(item.getHomeMissShot(), item.getHomeMissShot() + item.getAwayMissShot()));
    }

    /**
     * Chooses the circle's background from the raw counts. Only when both are zero or negative
     * does it use underline_ml: 0 and 0 gives underline_ml, while 0 and 3 gives circleBar_home.
     */
    private void setProgressBarBgByData(CircleProgressBar progressBar, int homeData, int awayData) {
        if (homeData <= 0 && awayData <= 0) {
            progressBar.setBgColor(ResourceUtils.getColorById(R.color.underline_ml));
        } else {
            progressBar.setBgColor(ResourceUtils.getColorById(R.color.circleBar_home));
        }
    }

    /**
     * Static, so it holds no reference to the binder. The generated binding class assigns these
     * fields directly, so they must not be private, and each id must exist in item_match_data.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_progress_dangerous_attack)
        public CircleProgressBar circleProgressDangerousAttack;
        @BindView(R.id.dangerous_attack_num_away)
        public TextView dangerousAttackNumAway;
        @BindView(R.id.dangerous_attack_num_home)
        public TextView dangerousAttackNumHome;
        @BindView(R.id.circle_progress_attack)
        public CircleProgressBar circleProgressAttack;
        @BindView(R.id.attack_num_away)
        public TextView attackNumAway;
        @BindView(R.id.attack_num_home)
        public TextView attackNumHome;
        @BindView(R.id.circle_progress_ball_control)
        public CircleProgressBar circleProgressBallControl;
        @BindView(R.id.ball_control_num_away)
        public TextView ballControlNumAway;
        @BindView(R.id.ball_control_num_home)
        public TextView ballControlNumHome;
        @BindView(R.id.tv_shot_home_team)
        public TextView tvShotHomeTeam;
        @BindView(R.id.tv_shot_away_team)
        public TextView tvShotAwayTeam;
        @BindView(R.id.shot_progress)
        public ProgressBar shotProgress;
        @BindView(R.id.tv_corner_num_home)
        public TextView tvCornerNumHome;
        @BindView(R.id.tv_red_card_num_home)
        public TextView tvRedCardNumHome;
        @BindView(R.id.tv_yellow_card_num_home)
        public TextView tvYellowCardNumHome;
        @BindView(R.id.tv_miss_shot_num_home)
        public TextView tvMissShotNumHome;
        @BindView(R.id.tv_corner_num_away)
        public TextView tvCornerNumAway;
        @BindView(R.id.tv_red_card_num_away)
        public TextView tvRedCardNumAway;
        @BindView(R.id.tv_yellow_card_num_away)
        public TextView tvYellowCardNumAway;
        @BindView(R.id.tv_miss_shot_num_away)
        public TextView tvMissShotNumAway;
        @BindView(R.id.miss_shot_progress)
        public ProgressBar missShotProgress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding happens once per created holder, before any onBindViewHolder reads the
            // fields. The returned Unbinder is not kept, so the fields stay set for the holder's
            // whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
