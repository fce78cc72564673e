/*
 * Connects the right-column Holder's tvInfoData field to the TextView with id tv_info_data when it
 * is built, and clears that field on unbind. Because the target is set to null on unbind,
 * unbinding a second time throws.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class DataCustomRightViewBinder$Holder_ViewBinding implements Unbinder {
  public DataCustomRightViewBinder.Holder target;

  @UiThread
  public DataCustomRightViewBinder$Holder_ViewBinding(DataCustomRightViewBinder.Holder target, View source) {
    this.target = target;

    target.tvInfoData = Utils.findRequiredViewAsType(source, R.id.tv_info_data, "field 'tvInfoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCustomRightViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoData = null;
  }
}
