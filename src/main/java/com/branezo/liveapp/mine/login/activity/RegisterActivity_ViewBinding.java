/*
 * Connects RegisterActivity's registration form to its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It attaches a click listener to the
 * clear icons, the SMS code link and the register button, and every one of those listeners
 * forwards to the activity's single onClick. The clickable views are also kept in this object's
 * own fields, so unbind can null the activity's fields and then detach those listeners; binding
 * needs the content view to be set first, and unbind works only once.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Implements ButterKnife's Unbinder; target is non-null from construction until unbind, and that
 * null check is what makes a second unbind fail.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Each of these view fields mirrors one clickable view that received a listener and is kept only
   * so unbind can clear that listener; views without listeners, such as the edit texts and the
   * checkbox, are not held here.
   */
  public View clearPhoneView;

  public View smsCodeView;

  public View clearCodeView;

  public View clearPwdView;

  public View clearConfirmPwdView;

  public View clearInviteCodeView;

  public View clearNickView;

  public View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not an EditText, and the quoted
    // description names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    // Finding and casting are split so the same untyped view can serve both the typed field and
    // the listener below.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once; the activity tells the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'onClick'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
    smsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onClick'");
    target.ivClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd' and method 'onClick'");
    target.ivClearConfirmPwd = Utils.castView(view, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd'", ImageView.class);
    clearConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_invite_code, "field 'ivClearInviteCode' and method 'onClick'");
    target.ivClearInviteCode = Utils.castView(view, R.id.iv_clear_invite_code, "field 'ivClearInviteCode'", ImageView.class);
    clearInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClearNick' and method 'onClick'");
    target.ivClearNick = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClearNick'", ImageView.class);
    clearNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement checkbox is bound with no listener, so its checked state is never pushed to
    // the activity and has to be read from the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_agreement, "field 'checkBox'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the activity is no longer reachable from this object even
    // if a later step throws.
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.etSmsCode = null;
    target.sendSmsCode = null;
    target.ivClearCode = null;
    target.etPwd = null;
    target.ivClearPwd = null;
    target.etConfirmPwd = null;
    target.ivClearConfirmPwd = null;
    target.etInviteCode = null;
    target.ivClearInviteCode = null;
    target.etNick = null;
    target.ivClearNick = null;
    target.tvRegister = null;
    target.checkBox = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the
    // view-to-activity link before the stored view is dropped.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    clearConfirmPwdView.setOnClickListener(null);
    clearConfirmPwdView = null;
    clearInviteCodeView.setOnClickListener(null);
    clearInviteCodeView = null;
    clearNickView.setOnClickListener(null);
    clearNickView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
