/*
 * Links a BBSelectOtherFragment to its inflated views. It fills the count label and confirm button
 * fields and sends confirm, select all and reverse clicks to onViewClicked. This fragment has no
 * indexable layout, so only these two fields are bound. unbind clears everything and may be called
 * only once.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class BBSelectOtherFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public BBSelectOtherFragment target;

  public View tvConfirmView;

  public View tvSelectAllView;

  public View tvSelectReverseView;

  /**
   * Calls the base binding before its own lookups. A missing id throws an error naming the quoted
   * field or method.
   */
  @UiThread
  public BBSelectOtherFragment_ViewBinding(final BBSelectOtherFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Clicks pass through a debouncing listener, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The select all and reverse views are bound only for clicks, with no fragment field, so they
    // are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reverse, "method 'onViewClicked'");
    tvSelectReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if the binding was already cleared. Listeners are detached before the views are
   * dropped, and the base binding is released last.
   */
  @Override
  public void unbind() {
    BBSelectOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectReverseView.setOnClickListener(null);
    tvSelectReverseView = null;

    super.unbind();
  }
}
