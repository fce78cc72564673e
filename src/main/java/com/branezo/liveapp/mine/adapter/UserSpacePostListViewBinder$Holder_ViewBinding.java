/*
 * Connects each view field of UserSpacePostListViewBinder.Holder to the view with the matching id
 * inside a row, and disconnects them again. The constructor looks up all thirteen ids in source
 * through Utils.findRequiredViewAsType, which throws when a view is missing or has another type,
 * so the layout and the field types must agree. unbind nulls the same thirteen fields. It may run
 * only once after construction, because a second call finds target already null and throws.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class UserSpacePostListViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards is what marks the bindings as cleared.
   */
  public UserSpacePostListViewBinder.Holder target;

  @UiThread
  public UserSpacePostListViewBinder$Holder_ViewBinding(UserSpacePostListViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or the view
    // type does not match.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'ivCircleLogo'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llCircleType = Utils.findRequiredViewAsType(source, R.id.ll_circle_type, "field 'llCircleType'", LinearLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSpacePostListViewBinder.Holder target = this.target;
    // Stops a second unbind on the same binding from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference while the local copy is
    // used to null the holder's fields.
    this.target = null;

    target.iconUser = null;
    target.ivMore = null;
    target.ivCircleLogo = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.picLayout = null;
    target.tvCircle = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.llCircleType = null;
    target.ivChecked = null;
  }
}
