/*
 * Assigns SetSafePasswordActivity's tip text and code-entry view from the layout by id, with no
 * click handlers. unbind nulls both fields and throws if called a second time.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class SetSafePasswordActivity_ViewBinding implements Unbinder {
  public SetSafePasswordActivity target;

  @UiThread
  public SetSafePasswordActivity_ViewBinding(SetSafePasswordActivity target) {
    // The decor view is used as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSafePasswordActivity_ViewBinding(SetSafePasswordActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The lookup fails with an exception naming the field if the id is missing or the view is not
    // a VerifyCodeView.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeView'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSafePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.codeView = null;
  }
}
