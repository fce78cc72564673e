/*
 * Connects ScanActivity's views to its fields and click handlers. The tv_scan_no_result TextView
 * is stored in tvNoResult, and its clicks call scanAgain. Clicks on tv_right call openPhoto. Both
 * handlers are attached through debouncing click listeners.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  public View tvScanNoResultView;

  public View tvRightView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, so the activity layout must contain both
    // tv_scan_no_result and tv_right.
    view = Utils.findRequiredView(source, R.id.tv_scan_no_result, "field 'tvNoResult' and method 'scanAgain'");
    target.tvNoResult = Utils.castView(view, R.id.tv_scan_no_result, "field 'tvNoResult'", TextView.class);
    tvScanNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'openPhoto'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoResult = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    tvScanNoResultView.setOnClickListener(null);
    tvScanNoResultView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
