/*
 * Looks up the color swatch and label views of a range legend row for RangeViewBinder.Holder, and
 * sets them back to null on unbind. A missing id, or a tv_range_name view that is not a TextView,
 * throws an IllegalStateException naming the field.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RangeViewBinder$Holder_ViewBinding implements Unbinder {
  public RangeViewBinder.Holder target;

  @UiThread
  public RangeViewBinder$Holder_ViewBinding(RangeViewBinder.Holder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.tvRangeName = Utils.findRequiredViewAsType(source, R.id.tv_range_name, "field 'tvRangeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangeViewBinder.Holder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.tvRangeName = null;
  }
}
