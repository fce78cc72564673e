/*
 * Binds a ForgetPasswordActivity to its layout through ButterKnife. The constructor resolves the
 * country-code label, phone field, clear icon and send button, and writes them into the activity's
 * fields. Three of them get debounced click listeners that call onClick, clearInput and
 * onSendSmsCode. Each clickable view is also held here so unbind can remove its listener; unbind
 * clears every field it set and throws if called twice.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View cityCodeClickView;

  public View clearInputClickView;

  public View sendSmsClickView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city_code, "field 'tvCityCode' and method 'onClick'");
    target.tvCityCode = Utils.castView(view, R.id.tv_city_code, "field 'tvCityCode'", TextView.class);
    cityCodeClickView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a quick double tap on the label opens
    // the country picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    clearInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onSendSmsCode'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    sendSmsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSmsCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // The local copy lets the method null this.target first and still clear the activity's fields
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityCode = null;
    target.etPhone = null;
    target.ivClear = null;
    target.tvSendSmsCode = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    cityCodeClickView.setOnClickListener(null);
    cityCodeClickView = null;
    clearInputClickView.setOnClickListener(null);
    clearInputClickView = null;
    sendSmsClickView.setOnClickListener(null);
    sendSmsClickView = null;
  }
}
