/*
 * Wires AccountLoginFragment's views and click handlers by resource id: seven views are stored on
 * the fragment, and six views get click listeners that call its handlers. Each clickable view is
 * also kept here so unbind can detach its listener; unbind clears fields and listeners and throws
 * if called a second time.
 */
package com.dralario.chat.ui.mine.fragment;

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

public class AccountLoginFragment_ViewBinding implements Unbinder {
  public AccountLoginFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners; they are not the
   * fragment's fields.
   */
  public View viewClearInput;

  public View viewDescAgreement;

  public View viewCityCode;

  public View viewLogin;

  public View viewRegister;

  public View viewForgetPassword;

  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    // The target is kept so unbind can clear its fields.
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'etAccount'", EditText.class);
    // Looked up once and used both for the ivClear field and the click listener, so a missing id
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    viewClearInput = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'etPassword'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye_password, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_code, "field 'tvCityCode' and method 'onClick'");
    target.tvCityCode = Utils.castView(view, R.id.tv_city_code, "field 'tvCityCode'", TextView.class);
    viewCityCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_login_agreement, "field 'tvDesc' and method 'onCheckAgreement'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc_login_agreement, "field 'tvDesc'", TextView.class);
    viewDescAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAgreement();
      }
    });
    // Register and forget-password have click handlers only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForget'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old views be collected; the fragment must not
    // touch them until bound again.
    target.etAccount = null;
    target.ivClear = null;
    target.etPassword = null;
    target.ivEye = null;
    target.tvLogin = null;
    target.tvCityCode = null;
    target.tvDesc = null;

    // Removing each listener stops clicks from reaching the fragment after unbind.
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCityCode.setOnClickListener(null);
    viewCityCode = null;
    viewDescAgreement.setOnClickListener(null);
    viewDescAgreement = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
