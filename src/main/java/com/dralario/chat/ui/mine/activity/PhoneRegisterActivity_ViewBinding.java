/*
 * Binds PhoneRegisterActivity's views: the constructor finds each required view under a root,
 * stores it in the activity's fields and wires the register button to onClickRegister, and unbind
 * undoes this. It must be built after the activity's layout exists, because each lookup fails when
 * its id is absent. unbind may run only once.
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

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  public PhoneRegisterActivity target;

  /**
   * Kept so unbind can still remove the register button's click listener after the activity's
   * field has been cleared.
   */
  public View registerView;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched
    // for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'etPassword'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye_password, "field 'ivEye'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.ivEyeConfirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm_password, "field 'ivEyeConfirm'", ImageView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'etNick'", EditText.class);
    target.etInViteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'etInViteCode'", EditText.class);
    // The button is found once as a plain View. It is cast for the field, and the same instance
    // receives the debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvConfirm' and method 'onClickRegister'");
    target.tvConfirm = Utils.castView(view, R.id.tv_register, "field 'tvConfirm'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // A second call finds target already null and fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivEye = null;
    target.etConfirmPassword = null;
    target.ivEyeConfirm = null;
    target.etNick = null;
    target.etInViteCode = null;
    target.tvConfirm = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
