/*
 * Looks up the child views of a LiveRoomPlayerController, stores them in its fields, and routes
 * taps on fifteen of those views to the controller's handler methods. The two-argument constructor
 * does all the lookups against a root view, and it fails at once if any view is missing or has the
 * wrong type. Each clickable view is also kept in a field here, because unbind needs it again
 * later. unbind undoes this work: it empties the controller's fields and detaches every listener,
 * and it must run at most once per binding.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class LiveRoomPlayerController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value to detect that the
   * bindings were already cleared.
   */
  public LiveRoomPlayerController target;

  /**
   * Each view field holds a view that received a click listener, so that unbind can detach that
   * listener without searching the root again.
   */
  public View view7f090468;

  public View view7f09046c;

  public View view7f090496;

  public View view7f090497;

  public View view7f0904bb;

  public View view7f0904f9;

  public View view7f09051a;

  public View view7f090541;

  public View view7f0904eb;

  public View view7f09053f;

  public View view7f090532;

  public View view7f090440;

  /**
   * view7f090469, view7f0904a9 and view7f090596 have no matching field on the controller, so these
   * fields are the only references this binding keeps to those three views.
   */
  public View view7f090469;

  public View view7f0904a9;

  public View view7f090596;

  /**
   * Passes the controller as both target and root, so every id is searched inside the controller's
   * own view tree.
   */
  @UiThread
  public LiveRoomPlayerController_ViewBinding(LiveRoomPlayerController target) {
    this(target, target);
  }

  /**
   * Runs the lookups in a fixed sequence and throws on the first missing or mistyped view, so any
   * fields assigned before that point stay set on the controller.
   */
  @UiThread
  public LiveRoomPlayerController_ViewBinding(final LiveRoomPlayerController target, View source) {
    this.target = target;

    // Reused for each clickable view, and it holds the uncast View just long enough to cast it,
    // store it and attach its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted string names the field in that error message.
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iconAnchor = Utils.findRequiredViewAsType(source, R.id.icon_anchor, "field 'iconAnchor'", CircleImageView.class);
    target.tvAnchorInfo = Utils.findRequiredViewAsType(source, R.id.tv_anchor_info, "field 'tvAnchorInfo'", TextView.class);
    target.tvAnchorInfoFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_anchor_info_full_screen, "field 'tvAnchorInfoFullScreen'", TextView.class);
    // A clickable view is first found as a plain View, then cast for the controller's field, so
    // the same instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_refresh, "field 'ivBtnRefresh' and method 'onRefresh'");
    target.ivBtnRefresh = Utils.castView(view, R.id.iv_btn_refresh, "field 'ivBtnRefresh'", ImageView.class);
    view7f090468 = view;
    // The listener captures the final target parameter, so the view keeps the controller reachable
    // until unbind removes it, and the debouncing base class drops rapid repeated taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    target.ivLiveSetting = Utils.findRequiredViewAsType(source, R.id.iv_live_set, "field 'ivLiveSetting'", ImageView.class);
    target.ivExitFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_exit_full_screen, "field 'ivExitFullScreen'", ImageView.class);
    target.ivLiveSettingFull = Utils.findRequiredViewAsType(source, R.id.iv_live_set_full_screen, "field 'ivLiveSettingFull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_start_full_screen, "field 'ivBtnStartFullScreen' and method 'onClickBtnStart'");
    target.ivBtnStartFullScreen = Utils.castView(view, R.id.iv_btn_start_full_screen, "field 'ivBtnStartFullScreen'", ImageView.class);
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnStart();
      }
    });
    // Both danmaku buttons, normal and full screen, call the same handler with no arguments, so
    // the handler cannot tell which button was tapped.
    view = Utils.findRequiredView(source, R.id.iv_danmaku, "field 'ivDanmaku' and method 'onClickBtnDanmaku'");
    target.ivDanmaku = Utils.castView(view, R.id.iv_danmaku, "field 'ivDanmaku'", ImageView.class);
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDanmaku();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmaku_full_screen, "field 'ivDanmakuFullScreen' and method 'onClickBtnDanmaku'");
    target.ivDanmakuFullScreen = Utils.castView(view, R.id.iv_danmaku_full_screen, "field 'ivDanmakuFullScreen'", ImageView.class);
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDanmaku();
      }
    });
    target.tvQualityType = Utils.findRequiredViewAsType(source, R.id.tv_quality_type, "field 'tvQualityType'", ShapeTextView.class);
    target.tvQualityTypeFull = Utils.findRequiredViewAsType(source, R.id.tv_quality_type_full_screen, "field 'tvQualityTypeFull'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClickBtnFullScreen'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_screen, "field 'ivLockScreen' and method 'onClickBtnLockScreen'");
    target.ivLockScreen = Utils.castView(view, R.id.iv_lock_screen, "field 'ivLockScreen'", ImageView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnLockScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClickCenterPlay'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCenterPlay();
      }
    });
    // The full-screen shield view is stored in the field named ivShield, and no normal-mode
    // counterpart is bound here.
    view = Utils.findRequiredView(source, R.id.iv_shield_full_screen, "field 'ivShield' and method 'onClickShield'");
    target.ivShield = Utils.castView(view, R.id.iv_shield_full_screen, "field 'ivShield'", ImageView.class);
    view7f090541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShield();
      }
    });
    // The view with id iv_lelink fills the field ivTv and triggers onClickTV.
    view = Utils.findRequiredView(source, R.id.iv_lelink, "field 'ivTv' and method 'onClickTV'");
    target.ivTv = Utils.castView(view, R.id.iv_lelink, "field 'ivTv'", ImageView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClickReport'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAddAttention' and method 'onClickAttention'");
    target.ivAddAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    target.ivDynamicLogo = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_logo, "field 'ivDynamicLogo'", ImageView.class);
    target.layoutBottomNormal = Utils.findRequiredViewAsType(source, R.id.layout_bottom_control, "field 'layoutBottomNormal'", ConstraintLayout.class);
    target.layoutBottomFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_bottom_control_full_screen, "field 'layoutBottomFullScreen'", ConstraintLayout.class);
    // Stored as an uninflated ViewStub, so the controller must inflate it before using any of its
    // content.
    target.viewStubLoginTip = Utils.findRequiredViewAsType(source, R.id.view_stub_login_tip, "field 'viewStubLoginTip'", ViewStub.class);
    // The full-screen refresh view gets no controller field but shares onRefresh with
    // ivBtnRefresh, so both refresh buttons behave the same.
    view = Utils.findRequiredView(source, R.id.iv_btn_refresh_full_screen, "method 'onRefresh'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    // Bound for its click alone, and the view is reachable only through view7f0904a9.
    view = Utils.findRequiredView(source, R.id.iv_expression_full_screen, "method 'showExpressionDialog'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExpressionDialog();
      }
    });
    // The chat layout opens the chat dialog, and like the two bindings above it is kept only in
    // this class.
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'showChatDialog'");
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChatDialog();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this method, because it alone clears the fields and
   * listeners set up by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRoomPlayerController target = this.target;
    // A second call finds target already null and throws, so calling unbind twice fails with
    // "Bindings already cleared." and does not silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, which marks this binding as spent even though the controller
    // itself stays in use through the local variable.
    this.target = null;

    // All twenty-eight view fields assigned in the constructor are set to null, so the controller
    // stops holding these views after unbinding.
    target.mask = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.iconAnchor = null;
    target.tvAnchorInfo = null;
    target.tvAnchorInfoFullScreen = null;
    target.ivBtnRefresh = null;
    target.ivLiveSetting = null;
    target.ivExitFullScreen = null;
    target.ivLiveSettingFull = null;
    target.ivBtnStartFullScreen = null;
    target.ivDanmaku = null;
    target.ivDanmakuFullScreen = null;
    target.tvQualityType = null;
    target.tvQualityTypeFull = null;
    target.ivFullScreen = null;
    target.ivLockScreen = null;
    target.ivPlay = null;
    target.ivShield = null;
    target.ivTv = null;
    target.ivShare = null;
    target.ivReport = null;
    target.ivAddAttention = null;
    target.ivDynamicLogo = null;
    target.layoutBottomNormal = null;
    target.layoutBottomFullScreen = null;
    target.viewStubLoginTip = null;

    // Removing each listener breaks the chain from view to listener to controller, because every
    // anonymous listener captured target. Each field is nulled right after its listener is
    // removed. All fifteen clickable views are handled this way: twelve that also have controller
    // fields and three that exist only here.
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f090541.setOnClickListener(null);
    view7f090541 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
  }
}
