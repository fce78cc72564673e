/*
 * Butter Knife view binding for AiTrendsFragment. After the base binding's constructor runs, it
 * looks up the date header, the chase text, the percentage view and the two hit-rate rows and
 * stores them in the fragment's fields. findRequiredViewAsType throws when an id is missing or its
 * view has the wrong type.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class AiTrendsFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public AiTrendsFragment target;

  @UiThread
  public AiTrendsFragment_ViewBinding(AiTrendsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
    target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
    target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
    target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AiTrendsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call. The fields are nulled
    // before the base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.tvChaseRate = null;
    target.tvChasePercent = null;
    target.llHitMatch = null;
    target.llChase = null;

    super.unbind();
  }
}
