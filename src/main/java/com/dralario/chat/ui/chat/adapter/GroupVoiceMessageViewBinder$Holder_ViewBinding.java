/*
 * Connects the voice Holder's play icon, duration text and message container after the base
 * binding, and releases those three references on unbind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GroupVoiceMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public GroupVoiceMessageViewBinder.Holder target;

  @UiThread
  public GroupVoiceMessageViewBinder$Holder_ViewBinding(GroupVoiceMessageViewBinder.Holder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class, and the error
    // message names the field.
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupVoiceMessageViewBinder.Holder target = this.target;
    // A second unbind throws, since the first one sets target to null before it clears the fields
    // and calls the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtn = null;
    target.tvTime = null;
    target.llMessage = null;

    super.unbind();
  }
}
