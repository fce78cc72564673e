/*
 * Connects the process table's UIViewHolder to the sixteen TextViews of its row layout, using the
 * ButterKnife Unbinder pattern. The constructor looks up each view by resource id in the given
 * source view. It stores each one straight into the holder's public fields, so the holder is fully
 * filled before any bind call reads it. unbind reverses this by dropping every reference, and it
 * can run only once per instance.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BbSituationProcessViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value afterwards marks the bindings as
   * cleared.
   */
  public BbSituationProcessViewBinder.UIViewHolder target;

  @UiThread
  public BbSituationProcessViewBinder$UIViewHolder_ViewBinding(
      BbSituationProcessViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted field name appears in the error, so the layout and the holder fields must
    // stay in step.
    target.nameInvisible = Utils.findRequiredViewAsType(source, R.id.name_invisible, "field 'nameInvisible'", TextView.class);
    target.titleItemAddTime = Utils.findRequiredViewAsType(source, R.id.title_item_addTime, "field 'titleItemAddTime'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.away_name, "field 'awayName'", TextView.class);
    target.awayOne = Utils.findRequiredViewAsType(source, R.id.away_one, "field 'awayOne'", TextView.class);
    target.awayTwo = Utils.findRequiredViewAsType(source, R.id.away_two, "field 'awayTwo'", TextView.class);
    target.awayThird = Utils.findRequiredViewAsType(source, R.id.away_third, "field 'awayThird'", TextView.class);
    target.awayForth = Utils.findRequiredViewAsType(source, R.id.away_forth, "field 'awayForth'", TextView.class);
    target.awayOvertime = Utils.findRequiredViewAsType(source, R.id.away_overtime, "field 'awayOvertime'", TextView.class);
    target.awayTotal = Utils.findRequiredViewAsType(source, R.id.away_total, "field 'awayTotal'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.homeOne = Utils.findRequiredViewAsType(source, R.id.home_one, "field 'homeOne'", TextView.class);
    target.homeTwo = Utils.findRequiredViewAsType(source, R.id.home_two, "field 'homeTwo'", TextView.class);
    target.homeThird = Utils.findRequiredViewAsType(source, R.id.home_third, "field 'homeThird'", TextView.class);
    target.homeForth = Utils.findRequiredViewAsType(source, R.id.home_forth, "field 'homeForth'", TextView.class);
    target.homeOvertime = Utils.findRequiredViewAsType(source, R.id.home_overtime, "field 'homeOvertime'", TextView.class);
    target.homeTotal = Utils.findRequiredViewAsType(source, R.id.home_total, "field 'homeTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching the fields, so a second unbind hits the null check
    // and throws instead of silently running twice.
    BbSituationProcessViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.nameInvisible = null;
    target.titleItemAddTime = null;
    target.awayName = null;
    target.awayOne = null;
    target.awayTwo = null;
    target.awayThird = null;
    target.awayForth = null;
    target.awayOvertime = null;
    target.awayTotal = null;
    target.homeName = null;
    target.homeOne = null;
    target.homeTwo = null;
    target.homeThird = null;
    target.homeForth = null;
    target.homeOvertime = null;
    target.homeTotal = null;
  }
}
