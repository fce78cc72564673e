/*
 * Binds the schedule fragment's two RecyclerViews from a root view by id and nulls them again in
 * unbind. unbind must be called only once, since a second call finds target already cleared and
 * throws.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBTeamScheduleFragment_ViewBinding implements Unbinder {
  public FBTeamScheduleFragment target;

  @UiThread
  public FBTeamScheduleFragment_ViewBinding(FBTeamScheduleFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from source or its view is not a
    // RecyclerView.
    target.rvScheduleHeader = Utils
        .findRequiredViewAsType(source, R.id.rv_schedule_header, "field 'rvScheduleHeader'",
            RecyclerView.class);
    target.rvMatchInfo = Utils
        .findRequiredViewAsType(source, R.id.rv_match_info, "field 'rvMatchInfo'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBTeamScheduleFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvScheduleHeader = null;
    target.rvMatchInfo = null;
  }
}
