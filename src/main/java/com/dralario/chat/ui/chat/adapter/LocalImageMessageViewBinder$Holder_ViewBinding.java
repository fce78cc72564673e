/*
 * Fills the four view fields of a local-image holder from its item view and nulls them in unbind.
 * Unlike the image-message binding there is no superclass step, since this class implements
 * Unbinder directly.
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

public class LocalImageMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public LocalImageMessageViewBinder.Holder target;

  @UiThread
  public LocalImageMessageViewBinder$Holder_ViewBinding(LocalImageMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalImageMessageViewBinder.Holder target = this.target;
    // Because target is cleared below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivImg = null;
    target.tvMessageTime = null;
    target.tvState = null;
  }
}
