/*
 * Connects the floating posting button in the inflated view to onViewClicked after the base class
 * has set up its bindings, using a debouncing listener that ignores rapid repeat clicks; unbind
 * removes that listener and releases the references.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class CommunityInformationFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public CommunityInformationFragment target;

  public View view7f0902f1;

  @UiThread
  public CommunityInformationFragment_ViewBinding(final CommunityInformationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null below, so a second unbind call fails here instead of clearing the
    // listener twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;

    super.unbind();
  }
}
