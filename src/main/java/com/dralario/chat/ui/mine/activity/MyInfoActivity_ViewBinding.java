/*
 * Binds views found under a layout root into MyInfoActivity's fields and wires click listeners to
 * its handler methods, then undoes both in unbind. The constructor looks up each required view by
 * id. Where the activity holds a field, it casts the view to SettingItem or StateRelativeLayout.
 * It keeps each clickable view in its own field so unbind can clear that view's listener later.
 * The phone and user-id rows become fields with no listener, while the logout view gets a listener
 * but no activity field. unbind works once per binding, since a second call finds target already
 * null and throws.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;
import com.veldetor.statelayout.StateRelativeLayout;

/**
 * Binds the profile rows and the logout button of MyInfoActivity; the clickable rows are kept so
 * unbind can detach their listeners.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how unbind detects that it has already run.
   */
  public MyInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener, since the activity has no field for the
   * logout view.
   */
  public View tvLogoutView;

  public View mSettingNickView;

  public View mSettingIconView;

  public View mSettingSetPasswordView;

  public View mSettingGenderView;

  public View mSettingBirthdayView;

  public View mSettingQrCodeView;

  public View mSettingCloseAccountView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.m_setting_nick, "field 'mSettingNick' and method 'onClickNickName'");
    // castView throws if the view found is not a SettingItem, so the layout and the field type
    // must agree.
    target.mSettingNick = Utils.castView(view, R.id.m_setting_nick, "field 'mSettingNick'", SettingItem.class);
    mSettingNickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_icon, "field 'mSettingIcon' and method 'onClickIconItem'");
    target.mSettingIcon = Utils.castView(view, R.id.m_setting_icon, "field 'mSettingIcon'", SettingItem.class);
    mSettingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIconItem();
      }
    });
    // Display-only row: bound by type with no listener, so no view field is kept for it here or
    // cleared for it in unbind.
    target.mSettingPhone = Utils.findRequiredViewAsType(source, R.id.m_setting_phone, "field 'mSettingPhone'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.m_setting_set_password, "field 'mSettingSetPassword' and method 'onClickSetPassword'");
    target.mSettingSetPassword = Utils.castView(view, R.id.m_setting_set_password, "field 'mSettingSetPassword'", SettingItem.class);
    mSettingSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_gender, "field 'mSettingGender' and method 'onClickGender'");
    target.mSettingGender = Utils.castView(view, R.id.m_setting_gender, "field 'mSettingGender'", SettingItem.class);
    mSettingGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_birthday, "field 'mSettingBirthday' and method 'changeBirthDay'");
    target.mSettingBirthday = Utils.castView(view, R.id.m_setting_birthday, "field 'mSettingBirthday'", SettingItem.class);
    mSettingBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthDay();
      }
    });
    target.mSettingUserId = Utils.findRequiredViewAsType(source, R.id.m_setting_user_id, "field 'mSettingUserId'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.m_setting_qr_code, "field 'mSettingQrCode' and method 'onClickQrCode'");
    target.mSettingQrCode = Utils.castView(view, R.id.m_setting_qr_code, "field 'mSettingQrCode'", SettingItem.class);
    mSettingQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_close_account, "field 'mSettingCloseAccount' and method 'onClickCloseAccount'");
    target.mSettingCloseAccount = Utils.castView(view, R.id.m_setting_close_account, "field 'mSettingCloseAccount'", SettingItem.class);
    mSettingCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseAccount();
      }
    });
    // The state layout is also bound without a listener and is only nulled on the activity in
    // unbind.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.m_state_layout, "field 'mStateLayout'", StateRelativeLayout.class);
    // Nothing is cast here, so the logout view may be of any View type as long as the id exists.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onLogout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of nulling
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so its code cannot reach these views after unbind.
    target.mSettingNick = null;
    target.mSettingIcon = null;
    target.mSettingPhone = null;
    target.mSettingSetPassword = null;
    target.mSettingGender = null;
    target.mSettingBirthday = null;
    target.mSettingUserId = null;
    target.mSettingQrCode = null;
    target.mSettingCloseAccount = null;
    target.mStateLayout = null;

    // Each listener is removed before its field is nulled; otherwise the view would keep a
    // listener that still calls into the activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    mSettingNickView.setOnClickListener(null);
    mSettingNickView = null;
    mSettingIconView.setOnClickListener(null);
    mSettingIconView = null;
    mSettingSetPasswordView.setOnClickListener(null);
    mSettingSetPasswordView = null;
    mSettingGenderView.setOnClickListener(null);
    mSettingGenderView = null;
    mSettingBirthdayView.setOnClickListener(null);
    mSettingBirthdayView = null;
    mSettingQrCodeView.setOnClickListener(null);
    mSettingQrCodeView = null;
    mSettingCloseAccountView.setOnClickListener(null);
    mSettingCloseAccountView = null;
  }
}
