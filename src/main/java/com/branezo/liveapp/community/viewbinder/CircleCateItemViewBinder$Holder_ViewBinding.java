/*
 * Wires a CircleCateItemViewBinder.Holder to its layout by finding the indicator, title and parent
 * views by id in the source view, and clears those fields again on unbind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CircleCateItemViewBinder$Holder_ViewBinding implements Unbinder {
  public CircleCateItemViewBinder.Holder target;

  @UiThread
  public CircleCateItemViewBinder$Holder_ViewBinding(CircleCateItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, and the typed lookups also throw on
    // a wrong view class.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCateItemViewBinder.Holder target = this.target;
    // Unbind works only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.title = null;
    target.layoutParent = null;
  }
}
