/*
 * Connects SettingMineActivity to its layout. The constructor looks up each required view by id in
 * the source view, casts it into the activity's field and, for the nine clickable views, installs
 * a debouncing listener that forwards to clickView. Clickable views are also kept here so that
 * unbind can detach their listeners. unbind sets the activity's fields and the listeners to null
 * and may run only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class SettingMineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  public SettingMineActivity target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are set to null.
   */
  public View viewLlRoot;
  public View viewPushNotify;
  public View viewNotifyBarPermission;
  public View viewQuestion;
  public View viewFeedback;
  public View viewClearCache;
  public View viewAboutUs;
  public View viewRemoveAccount;
  public View viewLoginOut;

  @UiThread
  public SettingMineActivity_ViewBinding(SettingMineActivity target) {
    // The default source is the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMineActivity_ViewBinding(final SettingMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports a missing id using this description, which names the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'clickView'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // passes the view to clickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Switch-only rows get no click listener here; the activity attaches switch listeners to them
    // itself in initView.
    target.settingItemSkinLayout = Utils.findRequiredViewAsType(source, R.id.setting_item_skin_layout, "field 'settingItemSkinLayout'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.setting_push_notify_layout, "field 'settingItemPushNotify' and method 'clickView'");
    target.settingItemPushNotify = Utils.castView(view, R.id.setting_push_notify_layout, "field 'settingItemPushNotify'", SettingItem.class);
    viewPushNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_bar_permission, "field 'llNotifyBarPermission' and method 'clickView'");
    target.llNotifyBarPermission = Utils.castView(view, R.id.ll_notify_bar_permission, "field 'llNotifyBarPermission'", LinearLayout.class);
    viewNotifyBarPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These three live rows are likewise switch-only and are shown or hidden by initView, so only
    // their fields are bound.
    target.settingItemFloatingWindow = Utils.findRequiredViewAsType(source, R.id.setting_item_floating_window, "field 'settingItemFloatingWindow'", SettingItem.class);
    target.settingItemWifiAutoPlay = Utils.findRequiredViewAsType(source, R.id.setting_item_wifi_auto_play, "field 'settingItemWifiAutoPlay'", SettingItem.class);
    target.settingItemStartLivingTip = Utils.findRequiredViewAsType(source, R.id.setting_item_start_living_tip, "field 'settingItemStartLivingTip'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.setting_item_question, "field 'settingIteQuestion' and method 'clickView'");
    target.settingIteQuestion = Utils.castView(view, R.id.setting_item_question, "field 'settingIteQuestion'", SettingItem.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_feedback, "field 'settingItemFeedBack' and method 'clickView'");
    target.settingItemFeedBack = Utils.castView(view, R.id.setting_item_feedback, "field 'settingItemFeedBack'", SettingItem.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_clear_cache, "field 'settingItemClearCache' and method 'clickView'");
    target.settingItemClearCache = Utils.castView(view, R.id.setting_item_clear_cache, "field 'settingItemClearCache'", SettingItem.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_about_us, "field 'settingItemAboutUs' and method 'clickView'");
    target.settingItemAboutUs = Utils.castView(view, R.id.setting_item_about_us, "field 'settingItemAboutUs'", SettingItem.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_remove_account, "field 'settingItemRemoveAccount' and method 'clickView'");
    target.settingItemRemoveAccount = Utils.castView(view, R.id.setting_item_remove_account, "field 'settingItemRemoveAccount'", SettingItem.class);
    viewRemoveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login_out, "field 'tvLoginOut' and method 'clickView'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_btn_login_out, "field 'tvLoginOut'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMineActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; any activity code that runs afterwards and touches
    // them will see null.
    target.llRoot = null;
    target.settingItemSkinLayout = null;
    target.settingItemPushNotify = null;
    target.llNotifyBarPermission = null;
    target.settingItemFloatingWindow = null;
    target.settingItemWifiAutoPlay = null;
    target.settingItemStartLivingTip = null;
    target.settingIteQuestion = null;
    target.settingItemFeedBack = null;
    target.settingItemClearCache = null;
    target.settingItemAboutUs = null;
    target.settingItemRemoveAccount = null;
    target.tvLoginOut = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds a
    // callback into the activity.
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
    viewPushNotify.setOnClickListener(null);
    viewPushNotify = null;
    viewNotifyBarPermission.setOnClickListener(null);
    viewNotifyBarPermission = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewRemoveAccount.setOnClickListener(null);
    viewRemoveAccount = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
