/*
 * Connects a ShortVideoHeaderCommentViewBinder.Holder to the views inside one comment row and
 * later detaches it. The constructor fills the holder's five view fields from the row. unbind()
 * nulls those fields and the stored target.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ShortVideoHeaderCommentViewBinder$Holder_ViewBinding implements Unbinder {
  public ShortVideoHeaderCommentViewBinder.Holder target;

  @UiThread
  public ShortVideoHeaderCommentViewBinder$Holder_ViewBinding(ShortVideoHeaderCommentViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, so the row layout must
    // contain a view of that type under each id. The quoted field name appears in the error raised
    // when a view is missing or of the wrong type.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoHeaderCommentViewBinder.Holder target = this.target;
    // Clearing target first makes a second unbind() call on the same object throw instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.tvLike = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
