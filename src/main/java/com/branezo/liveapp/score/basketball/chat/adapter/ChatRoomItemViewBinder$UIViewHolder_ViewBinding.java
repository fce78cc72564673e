/*
 * ButterKnife binding for the chat message row holder. The constructor fills the holder's three
 * view fields from the row view, and unbind clears them again. Unbind may run only once.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;

public class ChatRoomItemViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public ChatRoomItemViewBinder.UIViewHolder target;

  @UiThread
  public ChatRoomItemViewBinder$UIViewHolder_ViewBinding(ChatRoomItemViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. If
    // the view is absent, it throws with the quoted field name in the message.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifTextView.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_text_chat_layout, "field 'flItemLayout'", FrameLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomItemViewBinder.UIViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.flItemLayout = null;
    target.layoutParent = null;
  }
}
