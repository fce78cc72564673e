/*
 * Connects the group video Holder to its image and name views after the base binding has set up
 * the shared fields, and clears both references again on unbind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GroupVideoMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public GroupVideoMessageViewBinder.Holder target;

  @UiThread
  public GroupVideoMessageViewBinder$Holder_ViewBinding(GroupVideoMessageViewBinder.Holder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the quoted field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupVideoMessageViewBinder.Holder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields and calls the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;

    super.unbind();
  }
}
