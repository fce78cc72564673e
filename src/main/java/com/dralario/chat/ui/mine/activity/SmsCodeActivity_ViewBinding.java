/*
 * Connects SmsCodeActivity's resend link, code input and phone label to their views, and routes
 * taps on the resend link to reSendCode(). unbind() reverses this once and then refuses a second
 * call.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  public SmsCodeActivity target;

  public View viewe87;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // Binds against the activity's whole window, so all three ids must be in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_send_sms is missing; the same view is both the resend field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'resend' and method 'reSendCode'");
    target.resend = Utils.castView(view, R.id.tv_send_sms, "field 'resend'", TextView.class);
    // Kept so unbind() can detach the click listener.
    viewe87 = view;
    // Debounced so a rapid double tap triggers only one reSendCode().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reSendCode();
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeView'", VerifyCodeView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCodeActivity target = this.target;
    // target is nulled on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resend = null;
    target.codeView = null;
    target.tvPhoneNum = null;

    viewe87.setOnClickListener(null);
    viewe87 = null;
  }
}
