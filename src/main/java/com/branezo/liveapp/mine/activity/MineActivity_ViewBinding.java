/*
 * Connects MineActivity's layout to its public fields and click handler. The constructor looks up
 * each view by id under the source view and casts it into the matching field of the target. For
 * clickable views it also installs a listener that forwards to target.onClick. Clickable views are
 * also kept in the *View fields here, including some with no field on the activity, so unbind can
 * detach their listeners. unbind may run only once: it clears the target's fields, removes every
 * listener and drops its own references, and throws if called again.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public MineActivity target;

  /**
   * Raw references to the click-listened views, kept only so unbind can remove their listeners.
   */
  public View ivSettingsView;
  public View tvLoginOrNameView;
  public View tvDescView;
  public View iconMineView;
  public View tvEnterRoomView;
  public View tvSignInView;
  public View liveHistoryView;
  public View roomManageView;
  public View mySubscribeView;
  public View personInfoBtnView;
  public View myAttentionView;
  public View myCommunityView;
  public View messageView;
  public View shareAppView;
  public View skillsToGainBeanView;
  public View ivBgSignInView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView* call throws if the id is not found under source; the quoted description
   * names the field or method in that error.
   */
  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup before its listener is attached.
    View view;
    // Non-clickable fields are found and cast in one step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // For views that are both a field and clickable: find, cast into the field, keep the raw view
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the current one, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_or_user_name, "field 'tvLoginOrName' and method 'onClick'");
    target.tvLoginOrName = Utils.castView(view, R.id.tv_login_or_user_name, "field 'tvLoginOrName'", TextView.class);
    tvLoginOrNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only field, so no listener and no stored reference.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_mine, "field 'iconMine' and method 'onClick'");
    target.iconMine = Utils.castView(view, R.id.icon_mine, "field 'iconMine'", CircleImageView.class);
    iconMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_room, "field 'tvEnterRoom' and method 'onClick'");
    target.tvEnterRoom = Utils.castView(view, R.id.tv_enter_room, "field 'tvEnterRoom'", TextView.class);
    tvEnterRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only; MineActivity sets its text but it does not react to taps.
    target.tvBallBean = Utils.findRequiredViewAsType(source, R.id.tv_ball_bean, "field 'tvBallBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_sign_in, "field 'tvSignIn' and method 'onClick'");
    target.tvSignIn = Utils.castView(view, R.id.tv_btn_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_history, "field 'liveHistory' and method 'onClick'");
    target.liveHistory = Utils.castView(view, R.id.live_history, "field 'liveHistory'", TextView.class);
    liveHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_manage, "field 'roomManage' and method 'onClick'");
    target.roomManage = Utils.castView(view, R.id.room_manage, "field 'roomManage'", TextView.class);
    roomManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribe, "field 'mySubscribe' and method 'onClick'");
    target.mySubscribe = Utils.castView(view, R.id.my_subscribe, "field 'mySubscribe'", TextView.class);
    mySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Has no field on the activity; only its click is bound, which onClick treats like the name
    // and avatar.
    view = Utils.findRequiredView(source, R.id.personInfoBtn, "method 'onClick'");
    personInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; onClick opens MyAttentionActivity or starts login.
    view = Utils.findRequiredView(source, R.id.my_attention, "method 'onClick'");
    myAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_community, "method 'onClick'");
    myCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; onClick opens MessageActivity without checking login.
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; onClick chooses the share URL from the login state.
    view = Utils.findRequiredView(source, R.id.share_app, "method 'onClick'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and iv_bg_sign_in fall into the same onClick case that opens the task page.
    view = Utils.findRequiredView(source, R.id.skills_to_gain_bean, "method 'onClick'");
    skillsToGainBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_sign_in, "method 'onClick'");
    ivBgSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding; callers overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above.
    this.target = null;

    // After this the activity's bound fields are null, so code in MineActivity that runs later
    // would see null views.
    target.scrollView = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivSettings = null;
    target.tvLoginOrName = null;
    target.ivLevel = null;
    target.tvDesc = null;
    target.iconMine = null;
    target.tvEnterRoom = null;
    target.tvBallBean = null;
    target.tvSignIn = null;
    target.liveHistory = null;
    target.roomManage = null;
    target.mySubscribe = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that calls back into the activity.
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    tvLoginOrNameView.setOnClickListener(null);
    tvLoginOrNameView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    iconMineView.setOnClickListener(null);
    iconMineView = null;
    tvEnterRoomView.setOnClickListener(null);
    tvEnterRoomView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    liveHistoryView.setOnClickListener(null);
    liveHistoryView = null;
    roomManageView.setOnClickListener(null);
    roomManageView = null;
    mySubscribeView.setOnClickListener(null);
    mySubscribeView = null;
    personInfoBtnView.setOnClickListener(null);
    personInfoBtnView = null;
    myAttentionView.setOnClickListener(null);
    myAttentionView = null;
    myCommunityView.setOnClickListener(null);
    myCommunityView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    skillsToGainBeanView.setOnClickListener(null);
    skillsToGainBeanView = null;
    ivBgSignInView.setOnClickListener(null);
    ivBgSignInView = null;
  }
}
