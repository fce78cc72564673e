/*
 * Binds the group quote holder's sender name and message layout by ID on top of the quote holder's
 * inherited bindings. unbind clears those two fields before the parent binding clears its own, and
 * unbinding twice throws IllegalStateException.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GroupQuoteMessageViewBinder$Holder_ViewBinding extends QuoteMessageViewBinder$Holder_ViewBinding {
  public GroupQuoteMessageViewBinder.Holder target;

  @UiThread
  public GroupQuoteMessageViewBinder$Holder_ViewBinding(GroupQuoteMessageViewBinder.Holder target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that ID.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupQuoteMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.layoutMessage = null;

    super.unbind();
  }
}
