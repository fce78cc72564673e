/*
 * Fills the four view fields of an image-message holder from its item view and nulls them on
 * unbind. The superclass binding is run first on construction and last on unbind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ImageMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public ImageMessageViewBinder.Holder target;

  @UiThread
  public ImageMessageViewBinder$Holder_ViewBinding(ImageMessageViewBinder.Holder target, View source) {
    super(target, source);

    this.target = target;

    // The quoted name appears only in the exception thrown when the id is missing or the view has
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageMessageViewBinder.Holder target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivImg = null;
    target.tvMessageTime = null;
    target.tvState = null;

    super.unbind();
  }
}
