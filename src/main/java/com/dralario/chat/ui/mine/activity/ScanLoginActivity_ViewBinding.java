/*
 * Attaches ScanLoginActivity's @OnClick handler to the cancel and login views, and both listeners
 * forward the clicked view to onClick. No fields are bound, so unbind only clears the target and
 * detaches the two listeners, and it throws if called a second time.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  public ScanLoginActivity target;

  public View viewTvLoginCancel;

  public View viewTvLogin;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_cancel, "method 'onClick'");
    viewTvLoginCancel = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvLoginCancel.setOnClickListener(null);
    viewTvLoginCancel = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
