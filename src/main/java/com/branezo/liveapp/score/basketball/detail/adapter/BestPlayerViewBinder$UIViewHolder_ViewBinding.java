/*
 * Wires the view fields of a BestPlayerViewBinder.UIViewHolder to the views of its inflated row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BestPlayerViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public BestPlayerViewBinder.UIViewHolder target;

  /**
   * Every lookup is required: if an id is missing from the layout, ButterKnife's Utils throws and
   * names the field given in the quoted description. The AsType variants also check the view's
   * class.
   */
  @UiThread
  public BestPlayerViewBinder$UIViewHolder_ViewBinding(BestPlayerViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The two progress bars are plain Views, so no type is checked for them.
    target.progressScoreAway = Utils.findRequiredView(source, R.id.progress_score_away, "field 'progressScoreAway'");
    target.scoreAway = Utils.findRequiredViewAsType(source, R.id.score_away, "field 'scoreAway'", TextView.class);
    target.playerIconAway = Utils.findRequiredViewAsType(source, R.id.player_icon_away, "field 'playerIconAway'", ImageView.class);
    target.numberScoreAway = Utils.findRequiredViewAsType(source, R.id.number_score_away, "field 'numberScoreAway'", TextView.class);
    target.nameScoreAway = Utils.findRequiredViewAsType(source, R.id.name_score_away, "field 'nameScoreAway'", TextView.class);
    target.progressScoreHome = Utils.findRequiredView(source, R.id.progress_score_home, "field 'progressScoreHome'");
    target.scoreHome = Utils.findRequiredViewAsType(source, R.id.score_home, "field 'scoreHome'", TextView.class);
    target.playerIconHome = Utils.findRequiredViewAsType(source, R.id.player_icon_home, "field 'playerIconHome'", ImageView.class);
    target.numberScoreHome = Utils.findRequiredViewAsType(source, R.id.number_score_home, "field 'numberScoreHome'", TextView.class);
    target.nameScoreHome = Utils.findRequiredViewAsType(source, R.id.name_score_home, "field 'nameScoreHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled before its fields are cleared, so a second unbind fails fast
    // with IllegalStateException instead of clearing twice.
    BestPlayerViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.type = null;
    target.progressScoreAway = null;
    target.scoreAway = null;
    target.playerIconAway = null;
    target.numberScoreAway = null;
    target.nameScoreAway = null;
    target.progressScoreHome = null;
    target.scoreHome = null;
    target.playerIconHome = null;
    target.numberScoreHome = null;
    target.nameScoreHome = null;
  }
}
