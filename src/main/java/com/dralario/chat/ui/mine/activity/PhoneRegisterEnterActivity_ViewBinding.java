/*
 * Connects PhoneRegisterEnterActivity's layout to its fields and click handlers. The constructor
 * finds each required view, casts it into the activity field and attaches a debouncing click
 * listener that calls the matching method, for the clear icon, the send button, the agreement text
 * and the country code. unbind clears the fields and listeners, and calling it a second time
 * throws. The layout must already be inflated, since a missing id fails the lookup.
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

public class PhoneRegisterEnterActivity_ViewBinding implements Unbinder {
  public PhoneRegisterEnterActivity target;

  /**
   * Each of these four views is kept so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  public View clearInputView;

  public View sendSmsCodeView;

  public View agreementView;

  public View cityCodeView;

  @UiThread
  public PhoneRegisterEnterActivity_ViewBinding(PhoneRegisterEnterActivity target) {
    // Searches from the decor view, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterEnterActivity_ViewBinding(final PhoneRegisterEnterActivity target,
      View source) {
    this.target = target;

    View view;
    // The phone field gets no click listener here, because the activity's own TextWatcher handles
    // its text changes.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    // Each clickable view is found once as a plain View. It is cast for the field, and the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onSendSmsCode'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSmsCode();
      }
    });
    // A click on the agreement text toggles its selection, while taps on its embedded link go to
    // the span that the activity sets.
    view = Utils.findRequiredView(source, R.id.tv_desc_register_agreement, "field 'tvDesc' and method 'onCheckAgreement'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc_register_agreement, "field 'tvDesc'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_code, "field 'tvCityCode' and method 'onClick'");
    target.tvCityCode = Utils.castView(view, R.id.tv_city_code, "field 'tvCityCode'", TextView.class);
    cityCodeView = view;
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
    PhoneRegisterEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.etPhone = null;
    target.ivClear = null;
    target.tvSendSmsCode = null;
    target.tvDesc = null;
    target.tvCityCode = null;

    // Listeners are removed from the held views because the activity's fields have already been
    // nulled.
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    cityCodeView.setOnClickListener(null);
    cityCodeView = null;
  }
}
