/*
 * ButterKnife binding for the welcome row holder. The constructor looks up the text view, the
 * badge container and the background frame under the row view and stores them in the holder.
 * Unbind nulls them again and throws if the bindings were already cleared.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public ChatRoomWelcomeViewBinder.UIViewHolder target;

  @UiThread
  public ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding(ChatRoomWelcomeViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the inflated layout
    // or the view is not of the expected type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_welcome_chat_layout, "field 'flItemLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomWelcomeViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.layoutParent = null;
    target.flItemLayout = null;
  }
}
