/*
 * Connects a ReplyViewBinder.Holder to one row's views through ButterKnife's Unbinder. The
 * constructor assigns the avatar, like, nickname, time, comment and divider fields from the source
 * view, and unbind clears them again.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ReplyViewBinder$Holder_ViewBinding implements Unbinder {
  public ReplyViewBinder.Holder target;

  @UiThread
  public ReplyViewBinder$Holder_ViewBinding(ReplyViewBinder.Holder target, View source) {
    this.target = target;

    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    // cutLine is found as a plain View with no type check, unlike the typed lookups above; it
    // still fails if the id is absent.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw the "Bindings already cleared"
    // error.
    this.target = null;

    target.iconUser = null;
    target.tvLike = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.cutLine = null;
  }
}
