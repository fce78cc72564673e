package com.branezo.liveapp.message.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * ButterKnife view binder for UserInfoCardDialog. The constructor looks up each bound view by id
 * in the source view and assigns it to the dialog's field, and unbind clears those fields again.
 */
public class UserInfoCardDialog_ViewBinding implements Unbinder {
  public UserInfoCardDialog target;

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target) {
    // The single-argument form binds against the dialog window's decor view, so the layout must
    // already be set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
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
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivQRCode = null;
    target.ivQrIcon = null;
    target.tvUserName = null;
    target.tvTip = null;
  }
}
