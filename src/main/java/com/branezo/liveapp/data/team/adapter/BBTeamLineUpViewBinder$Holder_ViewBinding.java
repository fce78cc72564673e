/*
 * Looks up the four views of a lineup row by id in the given root view and stores them in the
 * public fields of a BBTeamLineUpViewBinder.Holder. unbind then clears those fields.
 * ButterKnife.bind in the holder's constructor reaches this class through its "_ViewBinding" name.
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

public class BBTeamLineUpViewBinder$Holder_ViewBinding implements Unbinder {
  public BBTeamLineUpViewBinder.Holder target;

  @UiThread
  public BBTeamLineUpViewBinder$Holder_ViewBinding(BBTeamLineUpViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // stated class, so a layout mismatch fails when the holder is built.
    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.yvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'yvPlayerName'", TextView.class);
    target.tvPlayerAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_player_avg_score, "field 'tvPlayerAvgScore'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamLineUpViewBinder.Holder target = this.target;
    // unbind works only once: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayerHeader = null;
    target.yvPlayerName = null;
    target.tvPlayerAvgScore = null;
    target.tvRankNum = null;
  }
}
