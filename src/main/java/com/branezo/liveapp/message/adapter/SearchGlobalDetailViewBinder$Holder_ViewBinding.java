/*
 * Connects the four views of a search-detail row holder to their layout ids, and later disconnects
 * them. The constructor finds each view under the row's root and stores it on the holder. unbind
 * then drops the holder reference and nulls those fields, and it works only once.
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

public class SearchGlobalDetailViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalDetailViewBinder.Holder target;

  @UiThread
  public SearchGlobalDetailViewBinder$Holder_ViewBinding(SearchGlobalDetailViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has another type, so a
    // layout mismatch fails when the holder is created.
    target.civChatImg = Utils.findRequiredViewAsType(source, R.id.civ_chat_img, "field 'civChatImg'", CircleImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.tvChatContent = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalDetailViewBinder.Holder target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civChatImg = null;
    target.tvChatName = null;
    target.tvChatContent = null;
    target.tvChatTime = null;
  }
}
