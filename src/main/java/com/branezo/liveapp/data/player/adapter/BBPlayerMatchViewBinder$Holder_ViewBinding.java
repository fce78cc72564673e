/*
 * ButterKnife binding for the match row holder. The constructor finds eight views in the source
 * view by id and stores them in the holder's fields. unbind sets those fields to null and drops
 * the holder.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBPlayerMatchViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound, and null once unbind has run.
   */
  public BBPlayerMatchViewBinder.Holder target;

  @UiThread
  public BBPlayerMatchViewBinder$Holder_ViewBinding(BBPlayerMatchViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvMatchHomeName = Utils.findRequiredViewAsType(source, R.id.tv_match_home_name, "field 'tvMatchHomeName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvMatchAwayName = Utils.findRequiredViewAsType(source, R.id.tv_match_away_name, "field 'tvMatchAwayName'", TextView.class);
    target.tvPlayerMatchs = Utils.findRequiredViewAsType(source, R.id.tv_player_matchs, "field 'tvPlayerMatchs'", TextView.class);
    target.tvPlayerMatchScore = Utils.findRequiredViewAsType(source, R.id.tv_player_match_score, "field 'tvPlayerMatchScore'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPlayerMatchViewBinder.Holder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchTime = null;
    target.tvMatchHomeName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvMatchAwayName = null;
    target.tvPlayerMatchs = null;
    target.tvPlayerMatchScore = null;
    target.clRoot = null;
  }
}
