/*
 * Finds the avatar, name, content, date and divider views of a chat-history search row by id and
 * stores them on the holder. unbind() sets them back to null. A missing id or wrong view type
 * fails when the holder is built.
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

public class SearchChatHistoryItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind marks the bindings as cleared.
   */
  public SearchChatHistoryItemViewBinder.Holder target;

  @UiThread
  public SearchChatHistoryItemViewBinder$Holder_ViewBinding(SearchChatHistoryItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatHistoryItemViewBinder.Holder target = this.target;
    // A repeated unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later call hits the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.cutLine = null;
  }
}
