/*
 * Connects the five TextViews of ScheduleViewBinder.Holder to their views by id and clears them
 * again on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  public ScheduleViewBinder.Holder target;

  @UiThread
  public ScheduleViewBinder$Holder_ViewBinding(ScheduleViewBinder.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view found is
    // not a TextView, and the error message names the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleViewBinder.Holder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvTime = null;
    target.tvCompetition = null;
    target.tvHomeTeam = null;
    target.tvAwayTeam = null;
    target.tvInterval = null;
  }
}
