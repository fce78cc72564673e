/*
 * Binds InformationChildFragment's state layout on top of the base class bindings, then clears
 * that field and calls the base unbind when the view goes away.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.veldetor.statelayout.StateRelativeLayout;

public class InformationChildFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public InformationChildFragment target;

  @UiThread
  public InformationChildFragment_ViewBinding(InformationChildFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view tree has no state_layout_recycler_view or if it has another type.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateRelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationChildFragment target = this.target;
    // A second unbind fails fast, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;

    super.unbind();
  }
}
