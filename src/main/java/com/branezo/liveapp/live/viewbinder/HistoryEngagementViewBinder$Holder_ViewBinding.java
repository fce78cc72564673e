/*
 * Connects a HistoryEngagementViewBinder.Holder to the seven text views in its row layout and
 * later releases them. The constructor fills each Holder field from the given view tree, and
 * unbind clears them again; unbind may run only once per instance.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryEngagementViewBinder$Holder_ViewBinding implements Unbinder {
  public HistoryEngagementViewBinder.Holder target;

  @UiThread
  public HistoryEngagementViewBinder$Holder_ViewBinding(HistoryEngagementViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or names a view that is not a TextView;
    // the quoted field name appears in that error message.
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHalfScore = Utils.findRequiredViewAsType(source, R.id.tv_half_score, "field 'tvHalfScore'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.tvConcede = Utils.findRequiredViewAsType(source, R.id.tv_concede, "field 'tvConcede'", TextView.class);
    target.tvBigSmall = Utils.findRequiredViewAsType(source, R.id.tv_big_small, "field 'tvBigSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryEngagementViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.tvMatchTime = null;
    target.tvHomeTeam = null;
    target.tvScore = null;
    target.tvHalfScore = null;
    target.tvAwayTeam = null;
    target.tvConcede = null;
    target.tvBigSmall = null;
  }
}
