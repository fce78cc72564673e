/*
 * Connects a MyPostItemViewBinder.Holder to the views of one row through ButterKnife's Unbinder
 * contract. The constructor fills the holder's seven view fields from the source view, and unbind
 * later sets them back to null. The two calls must come in that order, and unbind may run only
 * once, because a second call throws.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MyPostItemViewBinder$Holder_ViewBinding implements Unbinder {
  public MyPostItemViewBinder.Holder target;

  @UiThread
  public MyPostItemViewBinder$Holder_ViewBinding(MyPostItemViewBinder.Holder target, View source) {
    // Kept so that unbind knows which holder to clear; a null value afterwards marks the binding
    // as finished.
    this.target = target;

    // Each lookup searches source by id and throws an exception that names the field if the view
    // is absent or is not of the given class.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above instead of clearing the
    // holder twice.
    this.target = null;

    target.iconUser = null;
    target.tvState = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.picLayout = null;
    target.tvCircle = null;
  }
}
