/*
 * Binds the intro TextView by id after the base class binds its views, and clears it in unbind
 * before the base unbind runs. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class AiConclusionFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public AiConclusionFragment target;

  @UiThread
  public AiConclusionFragment_ViewBinding(AiConclusionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field name if tv_introduce is missing or is not a TextView.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    AiConclusionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduce = null;

    super.unbind();
  }
}
