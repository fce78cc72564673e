/*
 * Links an EventIconDescViewBinder.Holder to the TagFlowLayout in its row and releases it on
 * unbind. The constructor fails if the flow_layout view is missing or is of another type. A second
 * unbind throws because the holder reference is already null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EventIconDescViewBinder$Holder_ViewBinding implements Unbinder {
  public EventIconDescViewBinder.Holder target;

  @UiThread
  public EventIconDescViewBinder$Holder_ViewBinding(EventIconDescViewBinder.Holder target,
      View source) {
    this.target = target;

    target.eventIconLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'eventIconLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIconDescViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventIconLayout = null;
  }
}
