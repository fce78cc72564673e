/*
 * ButterKnife binder for SafeLockActivity. It assigns the verify-code view and attaches debouncing
 * click listeners that call loginOut and forgetPassword on the activity. unbind clears the field
 * and both listeners, and a second call throws.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class SafeLockActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second unbind.
   */
  public SafeLockActivity target;

  public View viewLoginOut;

  public View viewForgetPassword;

  @UiThread
  public SafeLockActivity_ViewBinding(SafeLockActivity target) {
    // Looks up views from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeLockActivity_ViewBinding(final SafeLockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the verify_code view is missing or is not a VerifyCodeView.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeView'", VerifyCodeView.class);
    // The logout and forgot-password texts are click targets only, so they are kept in this binder
    // and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'loginOut'");
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_safe_password, "method 'forgetPassword'");
    viewForgetPassword = view;
    // Debouncing keeps a quick double tap from opening the forgot-password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
