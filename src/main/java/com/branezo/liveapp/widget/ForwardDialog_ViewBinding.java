/*
 * Links ForwardDialog's @BindView fields and @OnClick methods to the views in its window. The
 * one-argument constructor searches the dialog's decor view, so setContentView must already have
 * run, and each lookup throws if its ID is missing. unbind clears the fields and both click
 * listeners and may run once per instance.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ForwardDialog_ViewBinding implements Unbinder {
  private ForwardDialog target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public ForwardDialog_ViewBinding(ForwardDialog target) {
    // The decor view holds the layout that onCreate set as the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardDialog_ViewBinding(final ForwardDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // A debounced listener, so rapid repeat taps do not call onCancel twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardDialog target = this.target;
    // A second unbind throws; ForwardDialog nulls its Unbinder after calling this, so it is not
    // called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.flContent = null;
    target.flIcon = null;

    // Removing the listeners drops their reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
