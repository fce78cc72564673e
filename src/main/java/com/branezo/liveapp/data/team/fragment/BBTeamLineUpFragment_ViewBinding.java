/*
 * Connects the line-up fragment's list and state layout fields to views found by id in the given
 * root, and releases them on unbind. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class BBTeamLineUpFragment_ViewBinding implements Unbinder {
  public BBTeamLineUpFragment target;

  @UiThread
  public BBTeamLineUpFragment_ViewBinding(BBTeamLineUpFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a missing or wrongly typed view is
    // reported against that field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamLineUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
