/*
 * Connects the three view fields of OldSafePasswordActivity to views found under a source view, by
 * default the window's decor view. Since no click listeners are set, unbind only has to null the
 * fields.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class OldSafePasswordActivity_ViewBinding implements Unbinder {
  public OldSafePasswordActivity target;

  @UiThread
  public OldSafePasswordActivity_ViewBinding(OldSafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldSafePasswordActivity_ViewBinding(OldSafePasswordActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeView'", VerifyCodeView.class);
    target.tvTitleInput = Utils.findRequiredViewAsType(source, R.id.tv_title_input, "field 'tvTitleInput'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldSafePasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.codeView = null;
    target.tvTitleInput = null;
  }
}
