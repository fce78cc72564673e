/*
 * Connects the four view fields of a GroupImageMessageViewBinder.Holder to views in an inflated
 * item layout, and later clears them. The constructor looks up each view in source by id and casts
 * it to the field's type. The "field '...'" strings name the field in the error raised when a
 * required view is absent. unbind() sets the fields back to null.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class GroupImageMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public GroupImageMessageViewBinder.Holder target;

  @UiThread
  public GroupImageMessageViewBinder$Holder_ViewBinding(GroupImageMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGroupRole = Utils.findRequiredViewAsType(source, R.id.iv_group_role, "field 'ivGroupRole'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_image_mesage_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImageMessageViewBinder.Holder target = this.target;
    // Each instance can be unbound only once, because target is cleared on the first call and a
    // second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivGroupRole = null;
    target.llBg = null;
  }
}
