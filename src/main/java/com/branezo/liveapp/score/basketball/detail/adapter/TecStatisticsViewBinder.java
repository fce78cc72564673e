/*
 * Fills one statistics row that compares two teams, taking a BBLiveImdlRes item.
 * onCreateViewHolder inflates the row and builds a UIViewHolder, whose annotated fields are filled
 * by the generated binding. onBindViewHolder then passes the holder and item to initData. initData
 * writes percentage texts and circle bars from the away and home totals, and point, foul and pause
 * figures plus horizontal bars from the per-team beans, each part only when both sides are
 * present. setHorizontalProgressBar turns a left and right count into a bar whose maximum is their
 * sum.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;
import com.branezo.liveapp.score.football.util.ProgressBarUtil;
import com.branezo.liveapp.utils.ResourceUtils;

public class TecStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes, TecStatisticsViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent gives the row its layout params, while false leaves adding the row to the
        // RecyclerView.
        View root = inflater.inflate(R.layout.item_bb_situation_statistics, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes item) {
        // Every bind goes through initData, so a recycled holder is rewritten only in the parts
        // initData reaches for this item.
        initData(holder, item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field below is assigned by the generated binding from the id in its annotation. The
         * fields come in groups of left text, bar and right text, plus title and value pairs for
         * each side.
         */
        @BindView(R.id.score_left_three)
        public TextView scoreLeftThree;
        @BindView(R.id.circleProgressBar_three_score)
        public CircleProgressBar circleProgressBarThreeScore;
        @BindView(R.id.score_right_three)
        public TextView scoreRightThree;

        @BindView(R.id.score_left_shooting)
        public TextView scoreLeftShooting;
        @BindView(R.id.circleProgressBar_shooting)
        public CircleProgressBar circleProgressBarShooting;
        @BindView(R.id.score_right_shooting)
        public TextView scoreRightShooting;

        @BindView(R.id.layout_center)
        public ConstraintLayout layoutCenter;

        @BindView(R.id.score_left_penalty_shot)
        public TextView scoreLeftPenaltyShot;
        @BindView(R.id.circleProgressBar_penalty_shot)
        public CircleProgressBar circleProgressBarPenaltyShot;
        @BindView(R.id.score_right_penalty_shot)
        public TextView scoreRightPenaltyShot;

        @BindView(R.id.title_fouls_left)
        public TextView titleFoulsLeft;
        @BindView(R.id.value_fouls_left)
        public TextView valueFoulsLeft;
        @BindView(R.id.title_pause_left)
        public TextView titlePauseLeft;
        @BindView(R.id.pause_fouls_left)
        public TextView pauseFoulsLeft;

        @BindView(R.id.title_three_score_hoz)
        public TextView titleThreeScoreHoz;
        @BindView(R.id.score_left_three_hoz)
        public TextView scoreLeftThreeHoz;
        @BindView(R.id.horizontalProgressBar_three)
        public ProgressBar horizontalProgressBarThree;
        @BindView(R.id.score_right_three_hoz)
        public TextView scoreRightThreeHoz;

        @BindView(R.id.title_score_two)
        public TextView titleScoreTwo;
        @BindView(R.id.score_left_two)
        public TextView scoreLeftTwo;
        @BindView(R.id.horizontalProgressBar_two)
        public ProgressBar horizontalProgressBarTwo;
        @BindView(R.id.score_right_two)
        public TextView scoreRightTwo;

        @BindView(R.id.title_score_faQiu)
        public TextView titleScoreFaQiu;
        @BindView(R.id.score_left_faQiu)
        public TextView scoreLeftFaQiu;
        @BindView(R.id.horizontalProgressBar_faQiu)
        public ProgressBar horizontalProgressBarFaQiu;
        @BindView(R.id.score_right_faQiu)
        public TextView scoreRightFaQiu;

        @BindView(R.id.title_fouls_right)
        public TextView titleFoulsRight;
        @BindView(R.id.value_fouls_right)
        public TextView valueFoulsRight;
        @BindView(R.id.title_pause_right)
        public TextView titlePauseRight;
        @BindView(R.id.pause_fouls_right)
        public TextView pauseFoulsRight;
        @BindView(R.id.score_left_faQiu_rate)
        public TextView scoreLeftFaQiuRate;
        @BindView(R.id.score_right_faQiu_rate)
        public TextView scoreRightFaQiuRate;
        @BindView(R.id.horizontalProgressBar_faQiu_rate)
        public ProgressBar progressBarFaQiuRate;


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any field is read: ButterKnife.bind locates the generated binding
            // class for this holder, and its constructor fills every annotated field, throwing if
            // a required view is absent.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The lint suppression covers the texts built by appending a percent sign to a number.
     */
    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, BBLiveImdlRes item) {
        // A null item or a null data bean skips all text updates and only resets the three
        // circles, so text views keep whatever an earlier bind on this holder wrote.
        if (item != null && item.getData() != null) {
            BBLiveImdlRes.DataBean data = item.getData();
            BBLiveImdlRes.DataBean.TotalBean awayTotal = data.getAwayTotal();
            BBLiveImdlRes.DataBean.TotalBean homeTotal = data.getHomeTotal();
            BBLiveImdlRes.DataBean.AwayBean away = data.getAway();
            BBLiveImdlRes.DataBean.HomeBean home = data.getHome();
            // Totals drive the circle rows, with away on the left and home on the right; a
            // three-point rate of 35 shows as 35%.
            if (awayTotal != null && homeTotal != null) {
                holder.scoreLeftThree.setText(awayTotal.getThreeRate() + "%");
                holder.scoreRightThree.setText(homeTotal.getThreeRate() + "%");
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarThreeScore, awayTotal.getThreeRate(), homeTotal.getThreeRate());
                holder.scoreLeftShooting.setText(awayTotal.getTotalRate() + "%");
                holder.scoreRightShooting.setText(homeTotal.getTotalRate() + "%");
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarShooting, awayTotal.getTotalRate(), homeTotal.getTotalRate());
                holder.scoreLeftPenaltyShot.setText(awayTotal.getThrowRate() + "%");
                holder.scoreRightPenaltyShot.setText(homeTotal.getThrowRate() + "%");
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarPenaltyShot, awayTotal.getThrowRate(), homeTotal.getThrowRate());
                // This row uses the opposite sides: home's free-throw rate goes left and away's
                // goes right, shown as a bare number without a percent sign, and the bar takes the
                // same order.
                holder.scoreLeftFaQiuRate.setText(String.valueOf(homeTotal.getThrowRate()));
                holder.scoreRightFaQiuRate.setText(String.valueOf(awayTotal.getThrowRate()));
                setHorizontalProgressBar(holder.progressBarFaQiuRate, homeTotal.getThrowRate(), awayTotal.getThrowRate());
            } else {
                // Without both totals, each circle gets equal values of 50, while the rate texts
                // and the rate bar are left unchanged.
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarThreeScore, 50, 50);
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarShooting, 50, 50);
                ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarPenaltyShot, 50, 50);
            }
            // Per-team beans feed the remaining rows with home on the left; when either side is
            // null, those views are left untouched.
            if (away != null && home != null) {
                // Made-shot counts are turned into points: 8 three-pointers show as 24, and the
                // bar compares the same products.
                holder.scoreLeftThreeHoz.setText(String.valueOf(home.getThreePoint() * 3));
                holder.scoreRightThreeHoz.setText(String.valueOf(away.getThreePoint() * 3));
                setHorizontalProgressBar(holder.horizontalProgressBarThree, home.getThreePoint() * 3, away.getThreePoint() * 3);

                // Two-pointers are doubled the same way, so 20 made gives 40; free throws count
                // one point each, so they are shown unscaled.
                holder.scoreLeftTwo.setText(String.valueOf(home.getTwoPoint() * 2));
                holder.scoreRightTwo.setText(String.valueOf(away.getTwoPoint() * 2));
                setHorizontalProgressBar(holder.horizontalProgressBarTwo, home.getTwoPoint() * 2, away.getTwoPoint() * 2);
                holder.scoreLeftFaQiu.setText(String.valueOf(home.getFreeThrow()));
                holder.scoreRightFaQiu.setText(String.valueOf(away.getFreeThrow()));
                setHorizontalProgressBar(holder.horizontalProgressBarFaQiu, home.getFreeThrow(), away.getFreeThrow());

                // Fouls and remaining pauses are shown as plain counts with no bar.
                holder.valueFoulsLeft.setText(String.valueOf(home.getTotalFoul()));
                holder.valueFoulsRight.setText(String.valueOf(away.getTotalFoul()));
                holder.pauseFoulsLeft.setText(String.valueOf(home.getRemainPause()));
                holder.pauseFoulsRight.setText(String.valueOf(away.getRemainPause()));
            }
        } else {
            ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarThreeScore, 50, 50);
            ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarShooting, 50, 50);
            ProgressBarUtil.setCircleProgressBar(holder.circleProgressBarPenaltyShot, 50, 50);
        }
    }

    /**
     * Colours the bar toward whichever side is larger: the maximum is left plus right, and the
     * progress is the larger value. For left 24 and right 36, the maximum is 60, the progress is
     * 36 and the right-hand drawable is used. Ties take the left branch and the left-hand
     * drawable.
     */
    private void setHorizontalProgressBar(ProgressBar progressBar, int left, int right) {
        int totalProgress = (left + right);
        int changeProgress;
        Drawable drawable;
        if (left >= right) {
            // both zero: show an empty bar instead of a zero maximum
            if (left == 0 && right == 0) {
                totalProgress = 100;
                left = 0;
            }
            changeProgress = left;
            drawable = ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow_left);
        } else {
            changeProgress = right;
            drawable = ResourceUtils.getDrawableById(R.drawable.bg_progressbar_red_right);
        }
        progressBar.setProgressDrawable(drawable);
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum; in the other order, a value above the old maximum would be cut down.
        progressBar.setMax(totalProgress);
        progressBar.setProgress(changeProgress);
    }


}
