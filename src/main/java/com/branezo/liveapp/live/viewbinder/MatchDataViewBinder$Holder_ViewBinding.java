/*
 * Connects a MatchDataViewBinder.Holder to the views of an inflated row and later drops those
 * references. The constructor looks up each view by its id under the given root, checks its type
 * and stores it in the matching public Holder field. unbind clears the same fields and marks the
 * binding as spent. Construction comes before unbind, and unbind may run only once per instance.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;

public class MatchDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public MatchDataViewBinder.Holder target;

  /**
   * Must run on the UI thread. source is the root view the ids are searched under. A missing id or
   * a view of the wrong class fails here, with the quoted field name in the error, instead of
   * leaving a null field to fail later in onBindViewHolder.
   */
  @UiThread
  public MatchDataViewBinder$Holder_ViewBinding(MatchDataViewBinder.Holder target, View source) {
    this.target = target;

    // The three circular lookups ask for the project's CircleProgressBar, so the views at these
    // ids in the layout must be of that class.
    target.circleProgressDangerousAttack = Utils.findRequiredViewAsType(source, R.id.circle_progress_dangerous_attack, "field 'circleProgressDangerousAttack'", CircleProgressBar.class);
    target.dangerousAttackNumAway = Utils.findRequiredViewAsType(source, R.id.dangerous_attack_num_away, "field 'dangerousAttackNumAway'", TextView.class);
    target.dangerousAttackNumHome = Utils.findRequiredViewAsType(source, R.id.dangerous_attack_num_home, "field 'dangerousAttackNumHome'", TextView.class);
    target.circleProgressAttack = Utils.findRequiredViewAsType(source, R.id.circle_progress_attack, "field 'circleProgressAttack'", CircleProgressBar.class);
    target.attackNumAway = Utils.findRequiredViewAsType(source, R.id.attack_num_away, "field 'attackNumAway'", TextView.class);
    target.attackNumHome = Utils.findRequiredViewAsType(source, R.id.attack_num_home, "field 'attackNumHome'", TextView.class);
    target.circleProgressBallControl = Utils.findRequiredViewAsType(source, R.id.circle_progress_ball_control, "field 'circleProgressBallControl'", CircleProgressBar.class);
    target.ballControlNumAway = Utils.findRequiredViewAsType(source, R.id.ball_control_num_away, "field 'ballControlNumAway'", TextView.class);
    target.ballControlNumHome = Utils.findRequiredViewAsType(source, R.id.ball_control_num_home, "field 'ballControlNumHome'", TextView.class);
    target.tvShotHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_shot_home_team, "field 'tvShotHomeTeam'", TextView.class);
    target.tvShotAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_shot_away_team, "field 'tvShotAwayTeam'", TextView.class);
    // The shot and missed-shot bars are plain ProgressBar views, unlike the circular ones above.
    target.shotProgress = Utils.findRequiredViewAsType(source, R.id.shot_progress, "field 'shotProgress'", ProgressBar.class);
    target.tvCornerNumHome = Utils.findRequiredViewAsType(source, R.id.tv_corner_num_home, "field 'tvCornerNumHome'", TextView.class);
    target.tvRedCardNumHome = Utils.findRequiredViewAsType(source, R.id.tv_red_card_num_home, "field 'tvRedCardNumHome'", TextView.class);
    target.tvYellowCardNumHome = Utils.findRequiredViewAsType(source, R.id.tv_yellow_card_num_home, "field 'tvYellowCardNumHome'", TextView.class);
    target.tvMissShotNumHome = Utils.findRequiredViewAsType(source, R.id.tv_miss_shot_num_home, "field 'tvMissShotNumHome'", TextView.class);
    target.tvCornerNumAway = Utils.findRequiredViewAsType(source, R.id.tv_corner_num_away, "field 'tvCornerNumAway'", TextView.class);
    target.tvRedCardNumAway = Utils.findRequiredViewAsType(source, R.id.tv_red_card_num_away, "field 'tvRedCardNumAway'", TextView.class);
    target.tvYellowCardNumAway = Utils.findRequiredViewAsType(source, R.id.tv_yellow_card_num_away, "field 'tvYellowCardNumAway'", TextView.class);
    target.tvMissShotNumAway = Utils.findRequiredViewAsType(source, R.id.tv_miss_shot_num_away, "field 'tvMissShotNumAway'", TextView.class);
    target.missShotProgress = Utils.findRequiredViewAsType(source, R.id.miss_shot_progress, "field 'missShotProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataViewBinder.Holder target = this.target;
    // A second call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so this binding counts as released even though the
    // Holder object itself is kept.
    this.target = null;

    // Nulling every view field lets the row's view tree be collected while the Holder may still be
    // referenced elsewhere.
    target.circleProgressDangerousAttack = null;
    target.dangerousAttackNumAway = null;
    target.dangerousAttackNumHome = null;
    target.circleProgressAttack = null;
    target.attackNumAway = null;
    target.attackNumHome = null;
    target.circleProgressBallControl = null;
    target.ballControlNumAway = null;
    target.ballControlNumHome = null;
    target.tvShotHomeTeam = null;
    target.tvShotAwayTeam = null;
    target.shotProgress = null;
    target.tvCornerNumHome = null;
    target.tvRedCardNumHome = null;
    target.tvYellowCardNumHome = null;
    target.tvMissShotNumHome = null;
    target.tvCornerNumAway = null;
    target.tvRedCardNumAway = null;
    target.tvYellowCardNumAway = null;
    target.tvMissShotNumAway = null;
    target.missShotProgress = null;
  }
}
