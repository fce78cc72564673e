package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Looks up the eight views of a LeagueRankingChildViewBinder.UIViewHolder by id, assigns them to
 * its fields, and later clears them. The constructor runs when the holder binds to its row view.
 * unbind must follow it and may run only once, since it nulls the target reference as well as
 * every field it set.
 */
public class LeagueRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public LeagueRankingChildViewBinder.UIViewHolder target;

  @UiThread
  public LeagueRankingChildViewBinder$UIViewHolder_ViewBinding(
      LeagueRankingChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type. A layout mismatch therefore fails when the holder is built, not later
    // as a null.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
    target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
    target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
    target.pointsLv1 = Utils.findRequiredViewAsType(source, R.id.points_lv1, "field 'pointsLv1'", TextView.class);
    target.sorts = Utils.findRequiredViewAsType(source, R.id.sorts, "field 'sorts'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRankingChildViewBinder.UIViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.homeName = null;
    target.compLvP = null;
    target.win = null;
    target.jinShi = null;
    target.jingSheng = null;
    target.pointsLv1 = null;
    target.sorts = null;
    target.layoutParent = null;
  }
}
