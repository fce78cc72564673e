/*
 * Fills the four view fields of a local-video holder from its item view and nulls them again in
 * unbind; no superclass binding is involved.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class LocalVideoViewBinder$Holder_ViewBinding implements Unbinder {
  public LocalVideoViewBinder.Holder target;

  @UiThread
  public LocalVideoViewBinder$Holder_ViewBinding(LocalVideoViewBinder.Holder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing or the view is not of the requested
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoViewBinder.Holder target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivImg = null;
    target.tvMessageTime = null;
    target.tvState = null;
  }
}
