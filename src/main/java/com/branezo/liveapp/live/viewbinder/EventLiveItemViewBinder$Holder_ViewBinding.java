/*
 * Binds the event row holder's views: the constructor looks up the event text and the divider by
 * id and stores them on the holder, and unbind clears them again, which works only once per
 * binding object.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class EventLiveItemViewBinder$Holder_ViewBinding implements Unbinder {
  public EventLiveItemViewBinder.Holder target;

  @UiThread
  public EventLiveItemViewBinder$Holder_ViewBinding(EventLiveItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventLiveItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
    target.cutLine = null;
  }
}
