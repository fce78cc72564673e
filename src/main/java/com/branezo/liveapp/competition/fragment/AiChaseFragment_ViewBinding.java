/*
 * Binds AiChaseFragment's six views using ButterKnife's Utils. After the base class binds its own
 * views, the constructor looks up each id in source and assigns the view to its field; a missing
 * id or wrong view type fails with the quoted field name. unbind nulls the same fields and then
 * calls the base unbind. A second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class AiChaseFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a repeated call.
   */
  public AiChaseFragment target;

  @UiThread
  public AiChaseFragment_ViewBinding(AiChaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
    target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
    target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
    target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    AiChaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.tvChaseRate = null;
    target.tvChasePercent = null;
    target.llHitMatch = null;
    target.llChase = null;
    target.tvIntroduce = null;

    super.unbind();
  }
}
