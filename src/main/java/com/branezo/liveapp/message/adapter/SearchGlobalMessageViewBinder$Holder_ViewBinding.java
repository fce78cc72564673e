/*
 * Connects the message search row holder's avatar, name and count views to their layout ids, and
 * clears them on unbind. A second unbind is refused.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class SearchGlobalMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalMessageViewBinder.Holder target;

  @UiThread
  public SearchGlobalMessageViewBinder$Holder_ViewBinding(
      SearchGlobalMessageViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_global_search_message or the view has
    // another type.
    target.civChatImg = Utils.findRequiredViewAsType(source, R.id.civ_chat_img, "field 'civChatImg'", CircleImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalMessageViewBinder.Holder target = this.target;
    // A repeated call sees target as null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civChatImg = null;
    target.tvChatName = null;
    target.tvChatCount = null;
  }
}
