/*
 * Looks up each view of a comment row in the inflated layout by id and stores it in the matching
 * field of CommentViewBinder.Holder, then clears those same fields on unbind. The constructor does
 * all the binding at once and keeps the holder in target. unbind must come after it and only once,
 * because a null target is how a repeated call is detected.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class CommentViewBinder$Holder_ViewBinding implements Unbinder {
  public CommentViewBinder.Holder target;

  @UiThread
  public CommentViewBinder$Holder_ViewBinding(CommentViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewBinder.Holder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above.
    this.target = null;

    target.iconUser = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.cutLine = null;
    target.tvTime = null;
    target.layoutReply = null;
    target.tvCommentCount = null;
    target.tvLike = null;
    target.tvReport = null;
  }
}
