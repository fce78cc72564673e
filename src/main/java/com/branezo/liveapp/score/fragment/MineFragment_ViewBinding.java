/*
 * Binds MineFragment's views with ButterKnife: the constructor finds each view by id in the
 * inflated root, casts it into the fragment's field, and gives clickable views listeners that call
 * onViewClicked or mySomethings. Each clickable view is also kept in a field here, so unbind can
 * remove its listener after the fragment's fields are cleared. unbind nulls the fragment's view
 * fields and listeners; a second call throws because target is already gone.
 */
package com.branezo.liveapp.score.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.veldetor.statelayout.StateRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  public MineFragment target;

  /**
   * These hold the clickable views for unbind; myCommunityView is the only one with no matching
   * fragment field.
   */
  public View mineFollowView;
  public View mineFansView;
  public View mineMessageView;
  public View mineRecommendView;
  public View iconMineView;
  public View personInfoView;
  public View textLoginView;
  public View mySubscribeView;
  public View myCommunityView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, naming the quoted field in the message.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_mine_fragment, "field 'mStateLayout'", StateRelativeLayout.class);
    target.ivUserEdit = Utils.findRequiredViewAsType(source, R.id.iv_user_edit, "field 'ivUserEdit'", ImageView.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // Reused for each clickable view: found once, cast into the fragment field, kept here, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_follow, "field 'llMineFollow' and method 'onViewClicked'");
    target.llMineFollow = Utils.castView(view, R.id.ll_mine_follow, "field 'llMineFollow'", LinearLayout.class);
    mineFollowView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "field 'llMineFans' and method 'onViewClicked'");
    target.llMineFans = Utils.castView(view, R.id.ll_mine_fans, "field 'llMineFans'", LinearLayout.class);
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_message, "field 'rlMineMessage' and method 'onViewClicked'");
    target.rlMineMessage = Utils.castView(view, R.id.rl_mine_message, "field 'rlMineMessage'", RelativeLayout.class);
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_recommend, "field 'tvMineRecommend' and method 'mySomethings'");
    target.tvMineRecommend = Utils.castView(view, R.id.tv_mine_recommend, "field 'tvMineRecommend'", TextView.class);
    mineRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls mySomethings rather than onViewClicked, matching its own @OnClick.
        target.mySomethings();
      }
    });
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userinfo_recycler, "field 'userRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_mine, "field 'iconMine' and method 'onViewClicked'");
    target.iconMine = Utils.castView(view, R.id.icon_mine, "field 'iconMine'", CircleImageView.class);
    iconMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPortraitStatus = Utils.findRequiredViewAsType(source, R.id.headPortrait_status, "field 'headPortraitStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personInfoBtn, "field 'tvUserInfo' and method 'onViewClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.personInfoBtn, "field 'tvUserInfo'", TextView.class);
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    textLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribe, "field 'mySubscribe' and method 'onViewClicked'");
    target.mySubscribe = Utils.castView(view, R.id.my_subscribe, "field 'mySubscribe'", TextView.class);
    mySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_community is only a click target with no fragment field, so there is no cast.
    view = Utils.findRequiredView(source, R.id.my_community, "method 'onViewClicked'");
    myCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Fails fast on a second unbind instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    // Only view fields are nulled; adapter_btn and itemList in the fragment are left as they are.
    target.mStateLayout = null;
    target.ivUserEdit = null;
    target.ivNewMessage = null;
    target.tvFollowCount = null;
    target.tvFansCount = null;
    target.tvMessageCount = null;
    target.llMineFollow = null;
    target.llMineFans = null;
    target.rlMineMessage = null;
    target.tvMineRecommend = null;
    target.userRecyclerView = null;
    target.iconMine = null;
    target.headPortraitStatus = null;
    target.tvUserInfo = null;
    target.textLogin = null;
    target.mySubscribe = null;

    // Listeners are removed so views no longer call into the fragment, then the fields are nulled
    // so this binding also releases the views.
    mineFollowView.setOnClickListener(null);
    mineFollowView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    mineRecommendView.setOnClickListener(null);
    mineRecommendView = null;
    iconMineView.setOnClickListener(null);
    iconMineView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    textLoginView.setOnClickListener(null);
    textLoginView = null;
    mySubscribeView.setOnClickListener(null);
    mySubscribeView = null;
    myCommunityView.setOnClickListener(null);
    myCommunityView = null;
  }
}
