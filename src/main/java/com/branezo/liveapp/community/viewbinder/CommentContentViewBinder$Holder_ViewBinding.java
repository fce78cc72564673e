/*
 * Connects each view field of CommentContentViewBinder.Holder to the matching view in an inflated
 * item layout, and later clears those fields. The constructor looks up every view by resource id
 * under source and assigns it to the holder. ButterKnife's Utils lookup fails with an exception
 * naming the field when a required view is absent or has the wrong type. unbind can succeed only
 * once per binding: it first drops the holder reference, then nulls every view field so the holder
 * no longer keeps the layout's views alive.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.RichGifTextView;

public class CommentContentViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public CommentContentViewBinder.Holder target;

  @UiThread
  public CommentContentViewBinder$Holder_ViewBinding(CommentContentViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
    // Both cut lines are looked up without a type, so any view under these ids is accepted and
    // stored as a plain View.
    target.tvStatesCutLineTop = Utils.findRequiredView(source, R.id.tv_states_cut_line_top, "field 'tvStatesCutLineTop'");
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvStatesCutLineBottom = Utils.findRequiredView(source, R.id.tv_states_cut_line_bottom, "field 'tvStatesCutLineBottom'");
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", FrameLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", FrameLayout.class);
    target.tvFriendCircle = Utils.findRequiredViewAsType(source, R.id.tv_friend_circle, "field 'tvFriendCircle'", FrameLayout.class);
    target.flLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'flLike'", FrameLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'ivCircleLogo'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircleName'", TextView.class);
    target.llCircleType = Utils.findRequiredViewAsType(source, R.id.ll_circle_type, "field 'llCircleType'", LinearLayout.class);
    target.ivExamineState = Utils.findRequiredViewAsType(source, R.id.iv_examine_state, "field 'ivExamineState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentContentViewBinder.Holder target = this.target;
    // A second call throws here, because the first call already cleared target, so no field is
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here; a view added to one list must be added
    // to the other.
    target.tvTitle = null;
    target.iconUser = null;
    target.tvBtnAddAttention = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStatesCutLineTop = null;
    target.tvStates = null;
    target.tvStatesCutLineBottom = null;
    target.tvReport = null;
    target.tvWechat = null;
    target.tvFriendCircle = null;
    target.flLike = null;
    target.tvLike = null;
    target.tvWatchCount = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.llCircleType = null;
    target.ivExamineState = null;
  }
}
