/*
 * Connects MineFragment's view fields and click handlers to a view tree and later undoes that. The
 * constructor looks up each required id in source, stores typed views in the fragment's fields,
 * and for each clickable view keeps its own reference and installs a debouncing listener that
 * calls the matching fragment method. unbind clears the fragment's fields, detaches every listener
 * through the kept references, and can succeed only once per instance.
 */
package com.dralario.chat.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public MineFragment target;

  /**
   * Kept here so unbind can remove listeners after the fragment's own fields are cleared; the
   * arrow, QR code and settings items have no fragment field at all.
   */
  public View viewUserIcon;
  public View viewUserName;
  public View viewUserId;
  public View viewClearCache;
  public View viewArrow;
  public View viewQrCode;
  public View viewNotice;
  public View viewShare;
  public View viewPrivacy;
  public View viewSafe;
  public View viewLanguage;
  public View viewNotebook;
  public View viewGreet;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string in its
    // message; castView throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.icon_user_mine, "field 'iconMine' and method 'OnClickUserInfo'");
    target.iconMine = Utils.castView(view, R.id.icon_user_mine, "field 'iconMine'", ImageView.class);
    viewUserIcon = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUserInfo();
      }
    });
    // Icon, name, id and arrow all forward to OnClickUserInfo, so the whole header acts as one
    // button.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'OnClickUserInfo'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'OnClickUserInfo'");
    target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    viewUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUserInfo();
      }
    });
    // Only the field is bound here; the fragment attaches or removes the invite-code click
    // listener itself in setUserInfo.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item_clear_cache, "field 'mClearCache' and method 'onClearCache'");
    target.mClearCache = Utils.castView(view, R.id.setting_item_clear_cache, "field 'mClearCache'", SettingItem.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache();
      }
    });
    // The account card and list are bound as fields only, with no click handling.
    target.cardOtherAccount = Utils.findRequiredViewAsType(source, R.id.card_other_account, "field 'cardOtherAccount'", CardView.class);
    target.recyclerViewOtherAccount = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_account, "field 'recyclerViewOtherAccount'", RecyclerView.class);
    // The arrow has a click handler but no fragment field, so it is reached only through
    // viewArrow.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'OnClickUserInfo'");
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'OnClickQrCode'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_notice, "method 'OnClickNoticeSetting'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNoticeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_share, "method 'OnClickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_privacy, "method 'OnClickPrivacySetting'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPrivacySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_safe, "method 'OnClickSafeSetting'");
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSafeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_language, "method 'OnClickLanguageSetting'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLanguageSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_notebook, "method 'OnClickNoteSetting'");
    viewNotebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNoteSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_greet, "method 'OnClickGreetSetting'");
    viewGreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGreetSetting();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a call made during it also sees the bindings as
    // gone.
    this.target = null;

    target.iconMine = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvInviteCode = null;
    target.mClearCache = null;
    target.cardOtherAccount = null;
    target.recyclerViewOtherAccount = null;

    // Each listener captures the fragment, so removing them stops the views from keeping the
    // fragment reachable after unbinding.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserId.setOnClickListener(null);
    viewUserId = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewNotebook.setOnClickListener(null);
    viewNotebook = null;
    viewGreet.setOnClickListener(null);
    viewGreet = null;
  }
}
