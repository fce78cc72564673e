/*
 * ButterKnife binder for QrCodeActivity. The constructor looks up each required view by id under
 * the source view and stores it in the activity's fields. It also wires the save button to
 * onSaveQrCode through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and a second call throws.
 */
package com.dralario.chat.ui.mine.activity;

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

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated unbind.
   */
  public QrCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  public View viewSaveQrCode;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_user_mine, "field 'ivIcon'", CircleImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.fl_qr_code, "field 'qrCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "method 'onSaveQrCode'");
    viewSaveQrCode = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.ivQrIcon = null;
    target.tvUserName = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.qrCode = null;

    // Removing the listener keeps the button from holding a reference to the activity after
    // unbinding.
    viewSaveQrCode.setOnClickListener(null);
    viewSaveQrCode = null;
  }
}
