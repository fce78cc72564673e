/*
 * Butter Knife binding for InfoCommentViewBinder.Holder: the constructor looks up each comment-row
 * view in the inflated source by id and stores it in the matching holder field, and unbind clears
 * those fields again. Each lookup is required, so a layout missing any of these ids makes
 * construction fail with an exception that names the field from the description string.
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
import com.branezo.liveapp.community.viewbinder.InfoCommentViewBinder.Holder;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class InfoCommentViewBinder$Holder_ViewBinding implements Unbinder {
  public Holder target;

  @UiThread
  public InfoCommentViewBinder$Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a view of another type under this id
    // fails here instead of at first use.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    // Uses the untyped lookup because cutLine is declared as a plain View.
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
    Holder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so later calls see the cleared state even if
    // clearing stops partway.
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
