/*
 * Binds the views of UserDetailActivity's layout to the activity's fields and sends clicks on nine
 * of them to its single onClick method. The constructors look up each view under a root view,
 * store it in the activity, and attach a click listener where one is needed. Each clickable view
 * is also kept in a field of this binder so that unbind can detach its listener later. unbind is
 * the only teardown step and may be called once per binder; it clears the activity's view fields
 * and every stored listener.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value here means the bindings have
   * already been cleared.
   */
  public UserDetailActivity target;

  /**
   * This field and the eight like it below hold the clickable views, so unbind can remove their
   * listeners without looking the views up again.
   */
  public View view7f09050a;

  public View view7f090117;

  public View view7f090133;

  public View view7f090110;

  public View view7f090ed3;

  public View view7f0908e6;

  public View view7f0908db;

  public View view7f090919;

  public View view7f090d84;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    // Stored so that unbind can later reach the same activity and null out its fields.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source. The
    // quoted text only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_more_details, "field 'ivMoreDetails' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a layout change to another widget
    // type fails here at bind time.
    target.ivMoreDetails = Utils.castView(view, R.id.iv_more_details, "field 'ivMoreDetails'", ImageView.class);
    view7f09050a = view;
    // Every listener in this constructor forwards to target.onClick with the clicked view, so
    // onClick must tell the views apart by id. The debouncing listener drops repeated clicks that
    // arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. This view has no listener,
    // so the binder keeps no reference to it.
    target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civUserHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
    target.btnFocus = Utils.castView(view, R.id.btn_focus, "field 'btnFocus'", AppCompatButton.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "field 'btnPrivate' and method 'onClick'");
    target.btnPrivate = Utils.castView(view, R.id.btn_private, "field 'btnPrivate'", AppCompatButton.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "field 'btnEditInfo' and method 'onClick'");
    target.btnEditInfo = Utils.castView(view, R.id.btn_edit_info, "field 'btnEditInfo'", AppCompatButton.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserRemark = Utils.findRequiredViewAsType(source, R.id.tv_user_remark, "field 'tvUserRemark'", TextView.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'ivPrize'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onClick'");
    target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    view7f090ed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.llMatchInfo = Utils.findRequiredViewAsType(source, R.id.ll_match_info, "field 'llMatchInfo'", LinearLayout.class);
    target.ivLivingTag = Utils.findRequiredViewAsType(source, R.id.iv_living_tag, "field 'ivLivingTag'", ImageView.class);
    target.tvMatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_match_info, "field 'tvMatchInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enter_living_room, "field 'rlEnterLivingRoom' and method 'onClick'");
    target.rlEnterLivingRoom = Utils.castView(view, R.id.rl_enter_living_room, "field 'rlEnterLivingRoom'", RelativeLayout.class);
    view7f0908e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLivingMatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_living_match_info, "field 'tvLivingMatchInfo'", TextView.class);
    target.rvAnchorList = Utils.findRequiredViewAsType(source, R.id.rv_anchor_list, "field 'rvAnchorList'", RecyclerView.class);
    // This view, and the next two, are bound only for clicks: the activity has no field for them,
    // so the text names only the method.
    view = Utils.findRequiredView(source, R.id.rl_badge_wall, "method 'onClick'");
    view7f0908db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_week_contribute, "method 'onClick'");
    view7f090919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_anchor_text, "method 'onClick'");
    view7f090d84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty view fields the constructor set on the activity, so the activity no longer
    // holds these views after unbind.
    target.ivMoreDetails = null;
    target.civUserHeader = null;
    target.btnFocus = null;
    target.btnPrivate = null;
    target.btnEditInfo = null;
    target.tvUserRemark = null;
    target.ivPrize = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.llNotice = null;
    target.tvNoticeContent = null;
    target.tvSeeMore = null;
    target.tvFansCount = null;
    target.tvFocusCount = null;
    target.llMatchInfo = null;
    target.ivLivingTag = null;
    target.tvMatchInfo = null;
    target.rlEnterLivingRoom = null;
    target.tvLivingMatchInfo = null;
    target.rvAnchorList = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable. All nine fields are non-null at this point because the constructor
    // either set all nine or threw.
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090ed3.setOnClickListener(null);
    view7f090ed3 = null;
    view7f0908e6.setOnClickListener(null);
    view7f0908e6 = null;
    view7f0908db.setOnClickListener(null);
    view7f0908db = null;
    view7f090919.setOnClickListener(null);
    view7f090919 = null;
    view7f090d84.setOnClickListener(null);
    view7f090d84 = null;
  }
}
