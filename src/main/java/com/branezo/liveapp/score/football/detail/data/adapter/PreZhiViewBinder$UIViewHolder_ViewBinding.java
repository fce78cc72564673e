/*
 * Binds the views of PreZhiViewBinder.UIViewHolder for ButterKnife. The constructor looks up the
 * noData TextView, eighteen value TextViews in three groups of six and the TableLayout that holds
 * them, and stores each one in the holder's public field. unbind sets those same fields back to
 * null. ButterKnife.bind(this, itemView) in the holder's constructor leads here, so the lookups
 * happen once per inflated row view and every later bind reuses the stored fields.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PreZhiViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until the first unbind, and its null
   * value is how a second unbind is detected.
   */
  public PreZhiViewBinder.UIViewHolder target;

  @UiThread
  public PreZhiViewBinder$UIViewHolder_ViewBinding(PreZhiViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails when the holder is created, not at the first setText.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.value1Ouzhi = Utils.findRequiredViewAsType(source, R.id.value1_ouzhi, "field 'value1Ouzhi'", TextView.class);
    target.value2Ouzhi = Utils.findRequiredViewAsType(source, R.id.value2_ouzhi, "field 'value2Ouzhi'", TextView.class);
    target.value3Ouzhi = Utils.findRequiredViewAsType(source, R.id.value3_ouzhi, "field 'value3Ouzhi'", TextView.class);
    target.value4Ouzhi = Utils.findRequiredViewAsType(source, R.id.value4_ouzhi, "field 'value4Ouzhi'", TextView.class);
    target.value5Ouzhi = Utils.findRequiredViewAsType(source, R.id.value5_ouzhi, "field 'value5Ouzhi'", TextView.class);
    target.value6Ouzhi = Utils.findRequiredViewAsType(source, R.id.value6_ouzhi, "field 'value6Ouzhi'", TextView.class);
    target.value1Rangqiu = Utils.findRequiredViewAsType(source, R.id.value1_rangqiu, "field 'value1Rangqiu'", TextView.class);
    target.value2Rangqiu = Utils.findRequiredViewAsType(source, R.id.value2_rangqiu, "field 'value2Rangqiu'", TextView.class);
    target.value3Rangqiu = Utils.findRequiredViewAsType(source, R.id.value3_rangqiu, "field 'value3Rangqiu'", TextView.class);
    target.value4Rangqiu = Utils.findRequiredViewAsType(source, R.id.value4_rangqiu, "field 'value4Rangqiu'", TextView.class);
    target.value5Rangqiu = Utils.findRequiredViewAsType(source, R.id.value5_rangqiu, "field 'value5Rangqiu'", TextView.class);
    target.value6Rangqiu = Utils.findRequiredViewAsType(source, R.id.value6_rangqiu, "field 'value6Rangqiu'", TextView.class);
    target.value1AllScore = Utils.findRequiredViewAsType(source, R.id.value1_allScore, "field 'value1AllScore'", TextView.class);
    target.value2AllScore = Utils.findRequiredViewAsType(source, R.id.value2_allScore, "field 'value2AllScore'", TextView.class);
    target.value3AllScore = Utils.findRequiredViewAsType(source, R.id.value3_allScore, "field 'value3AllScore'", TextView.class);
    target.value4AllScore = Utils.findRequiredViewAsType(source, R.id.value4_allScore, "field 'value4AllScore'", TextView.class);
    target.value5AllScore = Utils.findRequiredViewAsType(source, R.id.value5_allScore, "field 'value5AllScore'", TextView.class);
    target.value6AllScore = Utils.findRequiredViewAsType(source, R.id.value6_allScore, "field 'value6AllScore'", TextView.class);
    target.layoutPreComp = Utils.findRequiredViewAsType(source, R.id.layout_preComp, "field 'layoutPreComp'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared right after the check and before the views are nulled. Any second
    // unbind then reaches the throw instead of quietly clearing an already-cleared holder.
    PreZhiViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added to one list must also
    // be added to the other, or the holder keeps a reference after unbind.
    target.noData = null;
    target.value1Ouzhi = null;
    target.value2Ouzhi = null;
    target.value3Ouzhi = null;
    target.value4Ouzhi = null;
    target.value5Ouzhi = null;
    target.value6Ouzhi = null;
    target.value1Rangqiu = null;
    target.value2Rangqiu = null;
    target.value3Rangqiu = null;
    target.value4Rangqiu = null;
    target.value5Rangqiu = null;
    target.value6Rangqiu = null;
    target.value1AllScore = null;
    target.value2AllScore = null;
    target.value3AllScore = null;
    target.value4AllScore = null;
    target.value5AllScore = null;
    target.value6AllScore = null;
    target.layoutPreComp = null;
  }
}
