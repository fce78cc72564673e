/*
 * Links a BallFanViewBinder.Holder to the views of its inflated row and later releases them. The
 * constructor finds each required view by id and stores it, cast to its type, in the holder's
 * public fields. unbind drops the holder reference and nulls those fields, and it may run only
 * once. ButterKnife.bind in the holder finds this class by the holder's binary name with
 * _ViewBinding appended.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanViewBinder$Holder_ViewBinding implements Unbinder {
  public BallFanViewBinder.Holder target;

  @UiThread
  public BallFanViewBinder$Holder_ViewBinding(BallFanViewBinder.Holder target, View source) {
    this.target = target;

    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.imageLogoBg = Utils.findRequiredViewAsType(source, R.id.image_logo_bg, "field 'imageLogoBg'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallFanViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageStatus = null;
    target.tvTeamName = null;
    target.imageLogoBg = null;
    target.imageLogo = null;
  }
}
