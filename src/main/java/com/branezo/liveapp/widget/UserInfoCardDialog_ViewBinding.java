/*
 * Butter Knife binding for `UserInfoCardDialog`. It looks up the dialog's five views by id and
 * assigns them to the matching public fields, and `unbind` sets those fields to null again.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class UserInfoCardDialog_ViewBinding implements Unbinder {
  public UserInfoCardDialog target;

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target) {
    // The search root is the window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception if the id is absent or the view has another
    // type. The quoted field name is used only in that error message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCardDialog target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivQRCode = null;
    target.ivQrIcon = null;
    target.tvUserName = null;
    target.tvTip = null;
  }
}
