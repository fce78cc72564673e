/*
 * Connects the three radio views of AuthorPlanChildFragment's layout to its fields by id, and
 * unbind sets those fields back to null. findRequiredViewAsType throws with the field name in its
 * message if a view is missing or has the wrong type.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AuthorPlanChildFragment_ViewBinding implements Unbinder {
  public AuthorPlanChildFragment target;

  @UiThread
  public AuthorPlanChildFragment_ViewBinding(AuthorPlanChildFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rbUnderWay = Utils.findRequiredViewAsType(source, R.id.radio_underway_plan, "field 'rbUnderWay'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.radio_history_plan, "field 'rbHistory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorPlanChildFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbUnderWay = null;
    target.rbHistory = null;
  }
}
