/*
 * Fills the eight view fields of a short-video comment holder from its inflated view and nulls all
 * of them on unbind. Seven lookups check the view type; the separator line is taken as a plain
 * View. Construction must come before any use of the fields, and unbind can run only once.
 */
package com.branezo.liveapp.imformation.adapter;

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

public class ShortVideoCommentViewBinder$Holder_ViewBinding implements Unbinder {
  public ShortVideoCommentViewBinder.Holder target;

  @UiThread
  public ShortVideoCommentViewBinder$Holder_ViewBinding(ShortVideoCommentViewBinder.Holder target,
      View source) {
    this.target = target;

    // An id missing from the layout, or a view of the wrong type, throws while the holder is being
    // created, with the field name in the message.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCommentViewBinder.Holder target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.cutLine = null;
    target.tvTime = null;
    target.layoutReply = null;
    target.tvCommentCount = null;
    target.tvLike = null;
  }
}
