/*
 * Binds the views of one player-match row to the fields of FBPlayerMatchViewBinder.Holder, and can
 * later clear them. The constructor looks up each view by id in the inflated row and stores it in
 * the matching holder field. unbind() sets those fields back to null and can be called only once
 * per binding.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Remembers the holder it filled so that unbind() can clear the same fields later.
 */
public class FBPlayerMatchViewBinder$Holder_ViewBinding implements Unbinder {
  public FBPlayerMatchViewBinder.Holder target;

  @UiThread
  public FBPlayerMatchViewBinder$Holder_ViewBinding(FBPlayerMatchViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted field name only appears in that error message.
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvMatchHomeName = Utils.findRequiredViewAsType(source, R.id.tv_match_home_name, "field 'tvMatchHomeName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvMatchAwayName = Utils.findRequiredViewAsType(source, R.id.tv_match_away_name, "field 'tvMatchAwayName'", TextView.class);
    target.tvPlayerMatchs = Utils.findRequiredViewAsType(source, R.id.tv_player_matchs, "field 'tvPlayerMatchs'", TextView.class);
    target.btnPlayerMatchScore = Utils.findRequiredViewAsType(source, R.id.btn_player_match_score, "field 'btnPlayerMatchScore'", Button.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerMatchViewBinder.Holder target = this.target;
    // A second call to unbind() fails here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder alive.
    this.target = null;

    target.tvMatchTime = null;
    target.tvMatchHomeName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvMatchAwayName = null;
    target.tvPlayerMatchs = null;
    target.btnPlayerMatchScore = null;
    target.clRoot = null;
  }
}
