/*
 * Links the row views of a points-table holder to the fields of PointsViewBinder.Holder, and
 * clears those links again. The constructor looks up each view by id inside the source view and
 * casts it to the field's type. unbind sets every one of those fields back to null. Both methods
 * cover the same nine fields, so a field added to or removed from the holder has to change in both
 * places.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

import me.grantland.widget.AutofitTextView;

public class PointsViewBinder$Holder_ViewBinding implements Unbinder {
  public PointsViewBinder.Holder target;

  @UiThread
  public PointsViewBinder$Holder_ViewBinding(PointsViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // row layout or the view has another class, so item_points_league must contain all nine ids.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvMatchCount = Utils.findRequiredViewAsType(source, R.id.tv_match_count, "field 'tvMatchCount'", TextView.class);
    target.tvVictoryCount = Utils.findRequiredViewAsType(source, R.id.tv_victory_count, "field 'tvVictoryCount'", TextView.class);
    target.tvDeuceCount = Utils.findRequiredViewAsType(source, R.id.tv_deuce_count, "field 'tvDeuceCount'", TextView.class);
    target.tvLoseCount = Utils.findRequiredViewAsType(source, R.id.tv_lose_count, "field 'tvLoseCount'", TextView.class);
    // Unlike the other columns, tv_goal_miss must be an AutofitTextView in the layout.
    target.tvGoalMiss = Utils.findRequiredViewAsType(source, R.id.tv_goal_miss, "field 'tvGoalMiss'", AutofitTextView.class);
    target.tvGoalDiff = Utils.findRequiredViewAsType(source, R.id.tv_goal_diff, "field 'tvGoalDiff'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsViewBinder.Holder target = this.target;
    // The first unbind clears target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvMatchCount = null;
    target.tvVictoryCount = null;
    target.tvDeuceCount = null;
    target.tvLoseCount = null;
    target.tvGoalMiss = null;
    target.tvGoalDiff = null;
    target.tvIntegral = null;
    target.tvRank = null;
  }
}
