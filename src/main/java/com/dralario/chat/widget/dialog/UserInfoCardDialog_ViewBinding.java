/*
 * Binds UserInfoCardDialog's view fields by id from a source view and clears them again on unbind.
 * The one-argument constructor uses the dialog window's decor view as the source. Each lookup is
 * required, so a missing view or a wrong type fails at bind time, and the quoted field name
 * appears in the error.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class UserInfoCardDialog_ViewBinding implements Unbinder {
  public UserInfoCardDialog target;

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target) {
    // Delegates to the two-argument constructor, searching the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserInfoCardDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so the dialog must not use them afterwards.
    target.llRoot = null;
    target.ivQRCode = null;
    target.ivQrIcon = null;
    target.tvUserName = null;
    target.tvTip = null;
  }
}
