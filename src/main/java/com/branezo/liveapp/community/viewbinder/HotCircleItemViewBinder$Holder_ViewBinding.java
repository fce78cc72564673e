/*
 * Binds HotCircleItemViewBinder.Holder's two fields, icon and tvCircleName, to required views in
 * the source view and nulls them in unbind. unbind also clears the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HotCircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  public HotCircleItemViewBinder.Holder target;

  @UiThread
  public HotCircleItemViewBinder$Holder_ViewBinding(HotCircleItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The icon field is bound to the iv_circle_logo id; the view must exist and be an ImageView or
    // the lookup fails at once.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'icon'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCircleItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvCircleName = null;
  }
}
