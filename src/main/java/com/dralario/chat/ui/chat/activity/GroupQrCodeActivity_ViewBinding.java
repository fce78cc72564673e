/*
 * Binds GroupQrCodeActivity's six view fields from a layout tree and wires the save button to its
 * onClick method; unbind undoes both. Required views that are missing cause an error during
 * construction, and the one-argument constructor searches the activity window, so the content must
 * already be set.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.CircleImageView;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
  public GroupQrCodeActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  public View saveQrCodeView;

  @UiThread
  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_user_mine, "field 'ivIcon'", CircleImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.fl_qr_code, "field 'qrCode'", FrameLayout.class);
    // tv_save_qr_code is used only as a click target, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "method 'onClick'");
    saveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQrCodeActivity target = this.target;
    // target is nulled first, so a second call throws instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.ivQrIcon = null;
    target.tvUserName = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.qrCode = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
  }
}
