/*
 * Binds BBTeamScheduleFragment's single RecyclerView field to the view with id recycler_view, and
 * clears it again in unbind.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBTeamScheduleFragment_ViewBinding implements Unbinder {
  public BBTeamScheduleFragment target;

  @UiThread
  public BBTeamScheduleFragment_ViewBinding(BBTeamScheduleFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamScheduleFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
