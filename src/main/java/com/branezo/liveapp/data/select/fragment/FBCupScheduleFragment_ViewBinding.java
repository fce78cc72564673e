/*
 * Binds FBCupScheduleFragment's three view fields (the expandable list, the rule text and the
 * state layout) to views under a source view, throwing if any is missing, and nulls them again
 * when unbind is called.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class FBCupScheduleFragment_ViewBinding implements Unbinder {
  public FBCupScheduleFragment target;

  @UiThread
  public FBCupScheduleFragment_ViewBinding(FBCupScheduleFragment target, View source) {
    this.target = target;

    target.elvSorted = Utils.findRequiredViewAsType(source, R.id.elv_sorted_cup, "field 'elvSorted'", ExpandableListView.class);
    target.tvGameRule = Utils.findRequiredViewAsType(source, R.id.tv_game_rule, "field 'tvGameRule'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBCupScheduleFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvSorted = null;
    target.tvGameRule = null;
    target.mStateLayout = null;
  }
}
