/*
 * Finds the icon, chat name and message count views of a chat search row by id and stores them on
 * the holder. unbind() nulls them again. A missing id or wrong view type fails at construction.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchChatItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind means the bindings are cleared.
   */
  public SearchChatItemViewBinder.Holder target;

  @UiThread
  public SearchChatItemViewBinder$Holder_ViewBinding(SearchChatItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_chat_icon, "field 'ivIcon'", ImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatItemViewBinder.Holder target = this.target;
    // A second unbind throws, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any repeat call hits the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvChatName = null;
    target.tvChatCount = null;
  }
}
