/*
 * Connects each view field of BBBestDataViewBinder.Holder to its view in the ranking row layout,
 * and later clears those fields again. ButterKnife.bind in the holder constructor reaches the
 * constructor here, which looks up twelve views by id in the inflated item view and assigns them
 * to the holder. unbind reverses that, and it may run only once per binding.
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

public class BBBestDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  public BBBestDataViewBinder.Holder target;

  @UiThread
  public BBBestDataViewBinder$Holder_ViewBinding(BBBestDataViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing
    // view, or one of another type, fails here with the quoted field name in the message, so the
    // row layout must contain all twelve ids.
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
    BBBestDataViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the holder is released even though its fields are nulled
    // afterwards through the local copy.
    this.target = null;

    // Nulling every field means the holder no longer refers to the row's views once the bindings
    // are released.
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
