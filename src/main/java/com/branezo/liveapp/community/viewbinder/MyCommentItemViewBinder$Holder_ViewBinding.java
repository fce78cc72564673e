/*
 * Wires the six views of item_my_comment into MyCommentItemViewBinder.Holder, and later releases
 * them. Each required lookup throws if its id is missing or the view has the wrong type. Both
 * tv_title and tv_content must therefore be GifTextView instances, not plain TextViews, to match
 * the holder. unbind nulls every field and forgets the target.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MyCommentItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; the check in unbind depends on that.
   */
  public MyCommentItemViewBinder.Holder target;

  @UiThread
  public MyCommentItemViewBinder$Holder_ViewBinding(MyCommentItemViewBinder.Holder target, View source) {
    this.target = target;

    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", GifTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentItemViewBinder.Holder target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.ivDelete = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
