/*
 * Connects SafeSettingsActivity's @BindView fields and @OnClick methods to its layout. Each field
 * is looked up by id under the given root view. The lock-time and change-password rows also get
 * debouncing click listeners that call setTime and setOrChangeSafePassword. Those two clickable
 * views are kept so that unbind can detach their listeners; unbind also nulls the target's fields
 * and may run only once.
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
import com.dralario.chat.widget.SettingItem;

public class SafeSettingsActivity_ViewBinding implements Unbinder {
  public SafeSettingsActivity target;

  public View viewSetLockTime;

  public View viewChangePassword;

  @UiThread
  public SafeSettingsActivity_ViewBinding(SafeSettingsActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingsActivity_ViewBinding(final SafeSettingsActivity target, View source) {
    this.target = target;

    target.settingItemOpenSafeLock = Utils.findRequiredViewAsType(source, R.id.setting_item_use_safe_password, "field 'settingItemOpenSafeLock'", SettingItem.class);
    View view;
    // The same view fills the field and takes the click listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.setting_item_set_lock_time, "field 'settingItemSetLockTime' and method 'setTime'");
    target.settingItemSetLockTime = Utils.castView(view, R.id.setting_item_set_lock_time, "field 'settingItemSetLockTime'", SettingItem.class);
    viewSetLockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_change_safe_password, "field 'settingItemChangePassword' and method 'setOrChangeSafePassword'");
    target.settingItemChangePassword = Utils.castView(view, R.id.setting_item_change_safe_password, "field 'settingItemChangePassword'", SettingItem.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOrChangeSafePassword();
      }
    });
    target.settingItemUseDeletePassword = Utils.findRequiredViewAsType(source, R.id.setting_item_use_delete_password, "field 'settingItemUseDeletePassword'", SettingItem.class);
    target.tv_title_destroy_password = Utils.findRequiredViewAsType(source, R.id.tv_title_destroy_password, "field 'tv_title_destroy_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeSettingsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemOpenSafeLock = null;
    target.settingItemSetLockTime = null;
    target.settingItemChangePassword = null;
    target.settingItemUseDeletePassword = null;
    target.tv_title_destroy_password = null;

    // The listeners are detached through the stored views, since the target's fields were nulled
    // just above.
    viewSetLockTime.setOnClickListener(null);
    viewSetLockTime = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
