/*
 * Binds the twelve view fields of CommunityInfoViewBinder.Holder to views looked up by id inside a
 * source view, and clears them again in unbind. The constructor fills the holder's fields and
 * keeps it as target; unbind then nulls both the target reference and each field, and a second
 * unbind call throws instead of doing nothing.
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

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class CommunityInfoViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object writes; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  public CommunityInfoViewBinder.Holder target;

  @UiThread
  public CommunityInfoViewBinder$Holder_ViewBinding(CommunityInfoViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: ButterKnife's Utils fails at once, naming the field from
    // the quoted description, if the id is absent or the view is of another class. The layout must
    // therefore contain all twelve ids with matching view types.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the null check and the field clearing below act on
    // the same holder after this.target is nulled.
    CommunityInfoViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
