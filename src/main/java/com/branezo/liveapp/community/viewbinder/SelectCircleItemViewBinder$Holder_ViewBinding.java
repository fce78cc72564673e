/*
 * Fills the logo, name and top-divider fields of a SelectCircleItemViewBinder.Holder from a row
 * view through ButterKnife's Unbinder. unbind clears those three fields and throws if it is called
 * a second time.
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

public class SelectCircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SelectCircleItemViewBinder.Holder target;

  @UiThread
  public SelectCircleItemViewBinder$Holder_ViewBinding(SelectCircleItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'icon'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    // topLine is looked up as a plain View, so any view type is accepted for that id.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCircleItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvCircleName = null;
    target.topLine = null;
  }
}
