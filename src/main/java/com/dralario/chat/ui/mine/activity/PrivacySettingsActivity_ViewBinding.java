/*
 * Binds PrivacySettingsActivity's four SettingItem views into its fields. Clicks on the
 * add-me-method and offline-time items are wired to their handlers through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and throws if it is called a second time.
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

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  public PrivacySettingsActivity target;

  /**
   * Kept so unbind can detach listeners. The two switch items need none here because the activity
   * sets their switch listeners itself.
   */
  public View addMeMethodView;

  public View offlineTimeView;

  @UiThread
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
    // Searches from the decor view, so this must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
    this.target = target;

    View view;
    // Switch items are only cast into fields, and their changes are handled by the activity's own
    // switch listeners.
    target.settingItemAddFriend = Utils.findRequiredViewAsType(source, R.id.setting_item_verify_add_friend, "field 'settingItemAddFriend'", SettingItem.class);
    // Clickable items are found once, cast for the field, and the same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.setting_item_add_me_method, "field 'settingItemAddMe' and method 'onClickAddMeMethod'");
    target.settingItemAddMe = Utils.castView(view, R.id.setting_item_add_me_method, "field 'settingItemAddMe'", SettingItem.class);
    addMeMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddMeMethod();
      }
    });
    target.settingItemReadState = Utils.findRequiredViewAsType(source, R.id.setting_item_read_receipt, "field 'settingItemReadState'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.setting_item_offline_time, "field 'settingItemOfflineTime' and method 'onClickOfflineTime'");
    target.settingItemOfflineTime = Utils.castView(view, R.id.setting_item_offline_time, "field 'settingItemOfflineTime'", SettingItem.class);
    offlineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfflineTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemAddFriend = null;
    target.settingItemAddMe = null;
    target.settingItemReadState = null;
    target.settingItemOfflineTime = null;

    // The held views let the listeners be removed after the activity's fields are nulled.
    addMeMethodView.setOnClickListener(null);
    addMeMethodView = null;
    offlineTimeView.setOnClickListener(null);
    offlineTimeView = null;
  }
}
