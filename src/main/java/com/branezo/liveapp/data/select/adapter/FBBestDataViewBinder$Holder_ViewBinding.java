/*
 * Looks up each view of a best-data list row by id inside the row's root view and stores it in the
 * matching field of the given holder, then clears those fields again on unbind. The constructor
 * has to run before any holder field is read. Unbind works only once: it nulls the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class FBBestDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  public FBBestDataViewBinder.Holder target;

  @UiThread
  public FBBestDataViewBinder$Holder_ViewBinding(FBBestDataViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TextView.class);
    target.llTeamInfo = Utils.findRequiredViewAsType(source, R.id.ll_team_info, "field 'llTeamInfo'", LinearLayout.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvOneCol = Utils.findRequiredViewAsType(source, R.id.tv_one_col, "field 'tvOneCol'", TextView.class);
    target.rlOneCol = Utils.findRequiredViewAsType(source, R.id.rl_one_col, "field 'rlOneCol'", RelativeLayout.class);
    target.tvTwoCol = Utils.findRequiredViewAsType(source, R.id.tv_two_col, "field 'tvTwoCol'", TextView.class);
    target.rlTwoCol = Utils.findRequiredViewAsType(source, R.id.rl_two_col, "field 'rlTwoCol'", RelativeLayout.class);
    target.tvThreeCol = Utils.findRequiredViewAsType(source, R.id.tv_three_col, "field 'tvThreeCol'", TextView.class);
    target.rlThreeCol = Utils.findRequiredViewAsType(source, R.id.rl_three_col, "field 'rlThreeCol'", RelativeLayout.class);
    target.civTeamImg = Utils.findRequiredViewAsType(source, R.id.civ_team_img, "field 'civTeamImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBBestDataViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind hits the null check above instead of
    // touching the holder again.
    this.target = null;

    target.tvRanking = null;
    target.tvPlayName = null;
    target.llTeamInfo = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvOneCol = null;
    target.rlOneCol = null;
    target.tvTwoCol = null;
    target.rlTwoCol = null;
    target.tvThreeCol = null;
    target.rlThreeCol = null;
    target.civTeamImg = null;
  }
}
