/*
 * Connects the top-right Holder's tvRightScroll field to the TextView with id tv_right_scroll when
 * it is built, and clears that field on unbind. Because the target is set to null on unbind,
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

public class DataTopRightViewBinder$Holder_ViewBinding implements Unbinder {
  public DataTopRightViewBinder.Holder target;

  @UiThread
  public DataTopRightViewBinder$Holder_ViewBinding(DataTopRightViewBinder.Holder target, View source) {
    this.target = target;

    target.tvRightScroll = Utils.findRequiredViewAsType(source, R.id.tv_right_scroll, "field 'tvRightScroll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTopRightViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightScroll = null;
  }
}
