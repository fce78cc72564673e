/*
 * Butter Knife binding for InfoDetailCircleViewBinder.Holder: the constructor fetches the five
 * circle-card views by id from the source and assigns them to the holder, and unbind sets them
 * back to null. Each lookup is required and type-checked, so a missing id or a view of the wrong
 * class fails construction.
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
import com.branezo.liveapp.community.viewbinder.InfoDetailCircleViewBinder.Holder;

public class InfoDetailCircleViewBinder$Holder_ViewBinding implements Unbinder {
  public Holder target;

  @UiThread
  public InfoDetailCircleViewBinder$Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvCircleDesc'", TextView.class);
    target.tvCirclePopularityInfo = Utils.findRequiredViewAsType(source, R.id.tv_circle_popularity_info, "field 'tvCirclePopularityInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Holder target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoCircle = null;
    target.tvEnterCircle = null;
    target.tvCircleName = null;
    target.tvCircleDesc = null;
    target.tvCirclePopularityInfo = null;
  }
}
