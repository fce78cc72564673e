/*
 * Connects NoticeSettingsActivity's four SettingItem fields and the click on its
 * notification-settings row to views found under a source view, and undoes both in unbind. The
 * one-argument constructor searches the activity window's decor view. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeated taps.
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

public class NoticeSettingsActivity_ViewBinding implements Unbinder {
  public NoticeSettingsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View noticeSettingsView;

  @UiThread
  public NoticeSettingsActivity_ViewBinding(NoticeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingsActivity_ViewBinding(final NoticeSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.settingItemNewNoticeAlert = Utils.findRequiredViewAsType(source, R.id.setting_item_new_notice_alert, "field 'settingItemNewNoticeAlert'", SettingItem.class);
    target.settingItemNoticeFullDetail = Utils.findRequiredViewAsType(source, R.id.setting_item_notice_full_detail, "field 'settingItemNoticeFullDetail'", SettingItem.class);
    target.settingItemInnerNoticeAlert = Utils.findRequiredViewAsType(source, R.id.setting_item_inner_notice_alert, "field 'settingItemInnerNoticeAlert'", SettingItem.class);
    target.settingItemShakeNotice = Utils.findRequiredViewAsType(source, R.id.setting_item_shake_notice, "field 'settingItemShakeNotice'", SettingItem.class);
    // The view is looked up only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.setting_item_notice_settings, "method 'noticeSettings'");
    noticeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSettingsActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemNewNoticeAlert = null;
    target.settingItemNoticeFullDetail = null;
    target.settingItemInnerNoticeAlert = null;
    target.settingItemShakeNotice = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    noticeSettingsView.setOnClickListener(null);
    noticeSettingsView = null;
  }
}
