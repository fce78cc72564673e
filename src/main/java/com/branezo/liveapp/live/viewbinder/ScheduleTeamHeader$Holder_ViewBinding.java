/*
 * Connects the three header TextViews of ScheduleTeamHeader.Holder to their views by id and
 * releases them again on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ScheduleTeamHeader$Holder_ViewBinding implements Unbinder {
  public ScheduleTeamHeader.Holder target;

  @UiThread
  public ScheduleTeamHeader$Holder_ViewBinding(ScheduleTeamHeader.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the error message
    // names the field.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTeamHeader.Holder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.titleLeft = null;
    target.titleRight = null;
  }
}
