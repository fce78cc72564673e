/*
 * Binds the logo image and the two text views of a football team honor row into a
 * FBTeamHonorViewBinder.Holder, and clears them again in unbind.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBTeamHonorViewBinder$Holder_ViewBinding implements Unbinder {
  public FBTeamHonorViewBinder.Holder target;

  @UiThread
  public FBTeamHonorViewBinder$Holder_ViewBinding(FBTeamHonorViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another class.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvHonorName = Utils.findRequiredViewAsType(source, R.id.tv_honor_name, "field 'tvHonorName'", TextView.class);
    target.tvHonorTimes = Utils.findRequiredViewAsType(source, R.id.tv_honor_times, "field 'tvHonorTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBTeamHonorViewBinder.Holder target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvHonorName = null;
    target.tvHonorTimes = null;
  }
}
