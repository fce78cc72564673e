/*
 * Fills the root layout, the selection line and the name text of a category row holder from the
 * row view, and nulls them on unbind. A second unbind throws because target is already null.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBBestRightViewBinder$Holder_ViewBinding implements Unbinder {
  public FBBestRightViewBinder.Holder target;

  @UiThread
  public FBBestRightViewBinder$Holder_ViewBinding(FBBestRightViewBinder.Holder target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // line is stored as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDataName = Utils.findRequiredViewAsType(source, R.id.tv_data_name, "field 'tvDataName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBBestRightViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.line = null;
    target.tvDataName = null;
  }
}
