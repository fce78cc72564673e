/*
 * Connects a GroupImageMessageViewBinder.Holder to its inflated views. The constructor first lets
 * the base binding fill the inherited fields, then looks up the image, name and background views
 * by ID and stores them on the holder. unbind clears those three fields before the base binding
 * clears its own.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GroupImageMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public GroupImageMessageViewBinder.Holder target;

  @UiThread
  public GroupImageMessageViewBinder$Holder_ViewBinding(GroupImageMessageViewBinder.Holder target,
      View source) {
    super(target, source);
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_image_mesage_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupImageMessageViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.llBg = null;

    super.unbind();
  }
}
