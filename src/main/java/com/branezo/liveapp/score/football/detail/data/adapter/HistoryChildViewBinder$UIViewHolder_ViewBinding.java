/*
 * Looks up each view of a history table row by resource id and stores it in the matching public
 * field of a HistoryChildViewBinder.UIViewHolder, then nulls those fields again on unbind. Every
 * lookup is required, so a layout lacking any id makes construction throw. Unbind works once per
 * instance: it drops its target before clearing the fields, and a second call finds null and
 * throws.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public HistoryChildViewBinder.UIViewHolder target;

  @UiThread
  public HistoryChildViewBinder$UIViewHolder_ViewBinding(
      HistoryChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source and casts to the given class. The quoted text only labels
    // the field in the exception raised when the id is absent or the view has another type.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.scoreHomeTop = Utils.findRequiredViewAsType(source, R.id.score_home_top, "field 'scoreHomeTop'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.scoreAwayTop = Utils.findRequiredViewAsType(source, R.id.score_away_top, "field 'scoreAwayTop'", TextView.class);
    target.scoreHomeBottom = Utils.findRequiredViewAsType(source, R.id.score_home_bottom, "field 'scoreHomeBottom'", TextView.class);
    target.tvVs2 = Utils.findRequiredViewAsType(source, R.id.tv_vs2, "field 'tvVs2'", TextView.class);
    target.scoreAwayBottom = Utils.findRequiredViewAsType(source, R.id.score_away_bottom, "field 'scoreAwayBottom'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.concedePoints = Utils.findRequiredViewAsType(source, R.id.concedePoints, "field 'concedePoints'", TextView.class);
    target.bigOrSmall = Utils.findRequiredViewAsType(source, R.id.bigOrSmall, "field 'bigOrSmall'", TextView.class);
    // content is the only non-TextView here. It is a TableRow, whose background
    // HistoryChildViewBinder recolours to stripe the rows.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryChildViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind on this instance hits the check
    // above.
    this.target = null;

    target.date = null;
    target.homeName = null;
    target.scoreHomeTop = null;
    target.tvVs = null;
    target.scoreAwayTop = null;
    target.scoreHomeBottom = null;
    target.tvVs2 = null;
    target.scoreAwayBottom = null;
    target.awayName = null;
    target.concedePoints = null;
    target.bigOrSmall = null;
    target.content = null;
  }
}
