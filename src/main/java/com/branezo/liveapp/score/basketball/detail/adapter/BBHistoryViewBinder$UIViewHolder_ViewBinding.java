/*
 * Fills the ten view fields of BBHistoryViewBinder.UIViewHolder by id when constructed, and nulls
 * each of them in unbind. Each instance may be unbound only once.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBHistoryViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public BBHistoryViewBinder.UIViewHolder target;

  @UiThread
  public BBHistoryViewBinder$UIViewHolder_ViewBinding(BBHistoryViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent or the view has the wrong type. The
    // error message names the field, which tells you which one failed.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.scoreAwayTop = Utils.findRequiredViewAsType(source, R.id.score_away_top, "field 'scoreAwayTop'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.scoreHomeTop = Utils.findRequiredViewAsType(source, R.id.score_home_top, "field 'scoreHomeTop'", TextView.class);
    target.score_half = Utils.findRequiredViewAsType(source, R.id.score_half, "field 'score_half'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.concedePoints = Utils.findRequiredViewAsType(source, R.id.concedePoints, "field 'concedePoints'", TextView.class);
    target.bigOrSmall = Utils.findRequiredViewAsType(source, R.id.bigOrSmall, "field 'bigOrSmall'", TextView.class);
    // layout_item must be a TableRow in item_data_history_bb, or the type check here fails.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBHistoryViewBinder.UIViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw IllegalStateException rather than
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder no longer keep the row's views reachable.
    target.date = null;
    target.awayName = null;
    target.scoreAwayTop = null;
    target.tvVs = null;
    target.scoreHomeTop = null;
    target.score_half = null;
    target.homeName = null;
    target.concedePoints = null;
    target.bigOrSmall = null;
    target.layoutItem = null;
  }
}
