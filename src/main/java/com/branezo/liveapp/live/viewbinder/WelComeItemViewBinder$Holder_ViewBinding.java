/*
 * Connects a welcome-row holder to its text view, badge container and row frame by id, failing if
 * any of them is missing or of another type. unbind later sets all three fields and its own target
 * back to null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class WelComeItemViewBinder$Holder_ViewBinding implements Unbinder {
  public WelComeItemViewBinder.Holder target;

  @UiThread
  public WelComeItemViewBinder$Holder_ViewBinding(WelComeItemViewBinder.Holder target, View source) {
    this.target = target;

    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_welcome_chat_layout, "field 'flItemLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeItemViewBinder.Holder target = this.target;
    // Once the target is cleared, a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.layoutParent = null;
    target.flItemLayout = null;
  }
}
