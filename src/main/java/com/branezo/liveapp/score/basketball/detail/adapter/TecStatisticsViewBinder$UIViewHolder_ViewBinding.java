/*
 * Wires the views of one statistics row to the public fields of
 * TecStatisticsViewBinder.UIViewHolder and later releases them. The constructor looks up every
 * view by its id under the inflated row and writes it into the holder, so the holder's fields are
 * usable once construction returns. unbind undoes that by nulling each field and forgetting the
 * holder. It may run once per binding, because a second call finds the target already gone and
 * throws. The fields assigned in the constructor and the fields cleared in unbind must stay the
 * same set, field for field.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;

public class TecStatisticsViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  public TecStatisticsViewBinder.UIViewHolder target;

  /**
   * Runs on the UI thread because it touches views; source is the row's root view, and each id
   * below is searched for under it.
   */
  @UiThread
  public TecStatisticsViewBinder$UIViewHolder_ViewBinding(TecStatisticsViewBinder.UIViewHolder target,
      View source) {
    // Stored before any lookup so that unbind can reach the holder; if a lookup below throws,
    // construction fails and no binding object is returned.
    this.target = target;

    // Each lookup is required: when the id is absent from source or the view has another type,
    // ButterKnife throws an exception whose message includes the quoted field description, so that
    // string should name the field being set.
    target.scoreLeftThree = Utils.findRequiredViewAsType(source, R.id.score_left_three, "field 'scoreLeftThree'", TextView.class);
    target.circleProgressBarThreeScore = Utils.findRequiredViewAsType(source, R.id.circleProgressBar_three_score, "field 'circleProgressBarThreeScore'", CircleProgressBar.class);
    target.scoreRightThree = Utils.findRequiredViewAsType(source, R.id.score_right_three, "field 'scoreRightThree'", TextView.class);
    target.scoreLeftShooting = Utils.findRequiredViewAsType(source, R.id.score_left_shooting, "field 'scoreLeftShooting'", TextView.class);
    target.circleProgressBarShooting = Utils.findRequiredViewAsType(source, R.id.circleProgressBar_shooting, "field 'circleProgressBarShooting'", CircleProgressBar.class);
    target.scoreRightShooting = Utils.findRequiredViewAsType(source, R.id.score_right_shooting, "field 'scoreRightShooting'", TextView.class);
    // The container is bound as ConstraintLayout, so the layout_center element in the layout must
    // be that type or this lookup fails.
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", ConstraintLayout.class);
    target.scoreLeftPenaltyShot = Utils.findRequiredViewAsType(source, R.id.score_left_penalty_shot, "field 'scoreLeftPenaltyShot'", TextView.class);
    target.circleProgressBarPenaltyShot = Utils.findRequiredViewAsType(source, R.id.circleProgressBar_penalty_shot, "field 'circleProgressBarPenaltyShot'", CircleProgressBar.class);
    target.scoreRightPenaltyShot = Utils.findRequiredViewAsType(source, R.id.score_right_penalty_shot, "field 'scoreRightPenaltyShot'", TextView.class);
    target.titleFoulsLeft = Utils.findRequiredViewAsType(source, R.id.title_fouls_left, "field 'titleFoulsLeft'", TextView.class);
    target.valueFoulsLeft = Utils.findRequiredViewAsType(source, R.id.value_fouls_left, "field 'valueFoulsLeft'", TextView.class);
    target.titlePauseLeft = Utils.findRequiredViewAsType(source, R.id.title_pause_left, "field 'titlePauseLeft'", TextView.class);
    target.pauseFoulsLeft = Utils.findRequiredViewAsType(source, R.id.pause_fouls_left, "field 'pauseFoulsLeft'", TextView.class);
    target.titleThreeScoreHoz = Utils.findRequiredViewAsType(source, R.id.title_three_score_hoz, "field 'titleThreeScoreHoz'", TextView.class);
    target.scoreLeftThreeHoz = Utils.findRequiredViewAsType(source, R.id.score_left_three_hoz, "field 'scoreLeftThreeHoz'", TextView.class);
    target.horizontalProgressBarThree = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_three, "field 'horizontalProgressBarThree'", ProgressBar.class);
    target.scoreRightThreeHoz = Utils.findRequiredViewAsType(source, R.id.score_right_three_hoz, "field 'scoreRightThreeHoz'", TextView.class);
    target.titleScoreTwo = Utils.findRequiredViewAsType(source, R.id.title_score_two, "field 'titleScoreTwo'", TextView.class);
    target.scoreLeftTwo = Utils.findRequiredViewAsType(source, R.id.score_left_two, "field 'scoreLeftTwo'", TextView.class);
    target.horizontalProgressBarTwo = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_two, "field 'horizontalProgressBarTwo'", ProgressBar.class);
    target.scoreRightTwo = Utils.findRequiredViewAsType(source, R.id.score_right_two, "field 'scoreRightTwo'", TextView.class);
    target.titleScoreFaQiu = Utils.findRequiredViewAsType(source, R.id.title_score_faQiu, "field 'titleScoreFaQiu'", TextView.class);
    target.scoreLeftFaQiu = Utils.findRequiredViewAsType(source, R.id.score_left_faQiu, "field 'scoreLeftFaQiu'", TextView.class);
    target.horizontalProgressBarFaQiu = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_faQiu, "field 'horizontalProgressBarFaQiu'", ProgressBar.class);
    target.scoreRightFaQiu = Utils.findRequiredViewAsType(source, R.id.score_right_faQiu, "field 'scoreRightFaQiu'", TextView.class);
    target.titleFoulsRight = Utils.findRequiredViewAsType(source, R.id.title_fouls_right, "field 'titleFoulsRight'", TextView.class);
    target.valueFoulsRight = Utils.findRequiredViewAsType(source, R.id.value_fouls_right, "field 'valueFoulsRight'", TextView.class);
    target.titlePauseRight = Utils.findRequiredViewAsType(source, R.id.title_pause_right, "field 'titlePauseRight'", TextView.class);
    target.pauseFoulsRight = Utils.findRequiredViewAsType(source, R.id.pause_fouls_right, "field 'pauseFoulsRight'", TextView.class);
    target.scoreLeftFaQiuRate = Utils.findRequiredViewAsType(source, R.id.score_left_faQiu_rate, "field 'scoreLeftFaQiuRate'", TextView.class);
    target.scoreRightFaQiuRate = Utils.findRequiredViewAsType(source, R.id.score_right_faQiu_rate, "field 'scoreRightFaQiuRate'", TextView.class);
    // Field name and id differ here: progressBarFaQiuRate takes the view with id
    // horizontalProgressBar_faQiu_rate, so renaming either side must keep this pairing.
    target.progressBarFaQiuRate = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_faQiu_rate, "field 'progressBarFaQiuRate'", ProgressBar.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, which does the
   * clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first and the holder can still be cleared
    // afterwards.
    TecStatisticsViewBinder.UIViewHolder target = this.target;
    // A null target means unbind already ran; a second clear is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so the holder's
    // fields cannot be used after this until it is bound again.
    target.scoreLeftThree = null;
    target.circleProgressBarThreeScore = null;
    target.scoreRightThree = null;
    target.scoreLeftShooting = null;
    target.circleProgressBarShooting = null;
    target.scoreRightShooting = null;
    target.layoutCenter = null;
    target.scoreLeftPenaltyShot = null;
    target.circleProgressBarPenaltyShot = null;
    target.scoreRightPenaltyShot = null;
    target.titleFoulsLeft = null;
    target.valueFoulsLeft = null;
    target.titlePauseLeft = null;
    target.pauseFoulsLeft = null;
    target.titleThreeScoreHoz = null;
    target.scoreLeftThreeHoz = null;
    target.horizontalProgressBarThree = null;
    target.scoreRightThreeHoz = null;
    target.titleScoreTwo = null;
    target.scoreLeftTwo = null;
    target.horizontalProgressBarTwo = null;
    target.scoreRightTwo = null;
    target.titleScoreFaQiu = null;
    target.scoreLeftFaQiu = null;
    target.horizontalProgressBarFaQiu = null;
    target.scoreRightFaQiu = null;
    target.titleFoulsRight = null;
    target.valueFoulsRight = null;
    target.titlePauseRight = null;
    target.pauseFoulsRight = null;
    target.scoreLeftFaQiuRate = null;
    target.scoreRightFaQiuRate = null;
    target.progressBarFaQiuRate = null;
  }
}
