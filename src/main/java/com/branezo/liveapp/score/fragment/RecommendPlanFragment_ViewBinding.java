/*
 * Wires three views of RecommendPlanFragment from its layout: a list, a pull-to-refresh container
 * and a state layout. Each is looked up by id and checked for type. unbind later sets the same
 * three fields to null; the constructor must run first, and a second unbind throws.
 */
package com.branezo.liveapp.score.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldetor.statelayout.StateLinearLayout;

/**
 * ButterKnife binding for RecommendPlanFragment; unbind clears what the constructor set.
 */
public class RecommendPlanFragment_ViewBinding implements Unbinder {
  public RecommendPlanFragment target;

  @UiThread
  public RecommendPlanFragment_ViewBinding(RecommendPlanFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind call throws at the check above.
    this.target = null;

    // These lines must match the three fields set in the constructor; a new binding added there
    // needs a line here too, or the view stays referenced.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;
  }
}
