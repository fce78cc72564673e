/*
 * ButterKnife binder for ResetPasswordActivity. It assigns both password fields, their eye icons
 * and the confirm button, and routes clicks on the confirm button through a debouncing listener to
 * onConfirm. unbind clears every assigned field and removes the listener, and a second call
 * throws.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind so that a repeated unbind can be detected.
   */
  public ResetPasswordActivity target;

  public View viewConfirm;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'etPassword'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye_password, "field 'ivEye'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.ivEyeConfirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm_password, "field 'ivEyeConfirm'", ImageView.class);
    // tv_confirm is both a field and a click target, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // Repeated taps are ignored until the first one is handled, which keeps a double tap from
    // requesting two dynamic keys.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivEye = null;
    target.etConfirmPassword = null;
    target.ivEyeConfirm = null;
    target.tvConfirm = null;

    // Detaching the listener stops the button from referring back to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
