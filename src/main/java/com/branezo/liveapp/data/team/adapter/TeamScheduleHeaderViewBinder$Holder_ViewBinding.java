/*
 * Attaches the header button of a schedule header row to its holder and later detaches it. The
 * constructor finds the required button by id in the given view and stores it on the holder, and
 * unbind clears that reference.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TeamScheduleHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  public TeamScheduleHeaderViewBinder.Holder target;

  @UiThread
  public TeamScheduleHeaderViewBinder$Holder_ViewBinding(TeamScheduleHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    target.btnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'btnHeader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleHeaderViewBinder.Holder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
  }
}
