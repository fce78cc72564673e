/*
 * Connects the odds table's UIViewHolder to its row views, using the ButterKnife Unbinder pattern.
 * The constructor finds thirteen TextViews, two TableRows and one TableLayout by resource id in
 * source and assigns them to the holder's public fields. unbind releases them all and may be
 * called only once per instance.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BbSituationZhiViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null as the marker that the bindings
   * are cleared.
   */
  public BbSituationZhiViewBinder.UIViewHolder target;

  @UiThread
  public BbSituationZhiViewBinder$UIViewHolder_ViewBinding(BbSituationZhiViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // The six Rangfen cells and the six Total cells are looked up in the holder's order. Each
    // lookup throws, naming the quoted field, if the id is missing or the view has another type.
    target.value1Rangfen = Utils.findRequiredViewAsType(source, R.id.value1_rangfen, "field 'value1Rangfen'", TextView.class);
    target.value2Rangfen = Utils.findRequiredViewAsType(source, R.id.value2_rangfen, "field 'value2Rangfen'", TextView.class);
    target.value3Rangfen = Utils.findRequiredViewAsType(source, R.id.value3_rangfen, "field 'value3Rangfen'", TextView.class);
    target.value4Rangfen = Utils.findRequiredViewAsType(source, R.id.value4_rangfen, "field 'value4Rangfen'", TextView.class);
    target.value5Rangfen = Utils.findRequiredViewAsType(source, R.id.value5_rangfen, "field 'value5Rangfen'", TextView.class);
    target.value6Rangfen = Utils.findRequiredViewAsType(source, R.id.value6_rangfen, "field 'value6Rangfen'", TextView.class);
    target.value1Total = Utils.findRequiredViewAsType(source, R.id.value1_total, "field 'value1Total'", TextView.class);
    target.value2Total = Utils.findRequiredViewAsType(source, R.id.value2_total, "field 'value2Total'", TextView.class);
    target.value3Total = Utils.findRequiredViewAsType(source, R.id.value3_total, "field 'value3Total'", TextView.class);
    target.value4Total = Utils.findRequiredViewAsType(source, R.id.value4_total, "field 'value4Total'", TextView.class);
    target.value5Total = Utils.findRequiredViewAsType(source, R.id.value5_total, "field 'value5Total'", TextView.class);
    target.value6Total = Utils.findRequiredViewAsType(source, R.id.value6_total, "field 'value6Total'", TextView.class);
    // These lookups expect TableRow and TableLayout, so changing those elements to another view
    // type in the layout makes binding throw here.
    target.layoutZongFen = Utils.findRequiredViewAsType(source, R.id.layout_zongFen, "field 'layoutZongFen'", TableRow.class);
    target.layoutRangFen = Utils.findRequiredViewAsType(source, R.id.layout_rangFen, "field 'layoutRangFen'", TableRow.class);
    target.layoutPreComp = Utils.findRequiredViewAsType(source, R.id.layout_preComp, "field 'layoutPreComp'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes and clears target before nulling the fields, so a repeated unbind throws at the check
    // rather than running again.
    BbSituationZhiViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field releases the holder's references to the row views.
    target.company = null;
    target.value1Rangfen = null;
    target.value2Rangfen = null;
    target.value3Rangfen = null;
    target.value4Rangfen = null;
    target.value5Rangfen = null;
    target.value6Rangfen = null;
    target.value1Total = null;
    target.value2Total = null;
    target.value3Total = null;
    target.value4Total = null;
    target.value5Total = null;
    target.value6Total = null;
    target.layoutZongFen = null;
    target.layoutRangFen = null;
    target.layoutPreComp = null;
  }
}
