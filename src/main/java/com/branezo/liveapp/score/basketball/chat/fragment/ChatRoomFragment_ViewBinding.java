/*
 * Connects a ChatRoomFragment to its layout. The constructor finds two required views in source,
 * stores them in the fragment's deleteEmj and sendEmojiIcon fields, and routes clicks on both to
 * the fragment's single onViewClicked method. unbind reverses all of this and may run only once
 * per binding.
 */
package com.branezo.liveapp.score.basketball.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  public ChatRoomFragment target;

  public View deleteEmjView;

  public View sendEmojiIconView;

  @UiThread
  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if source lacks this id; the description string appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.delete_emj, "field 'deleteEmj' and method 'onViewClicked'");
    target.deleteEmj = Utils.castView(view, R.id.delete_emj, "field 'deleteEmj'", ImageView.class);
    // The raw view is kept here as well, so unbind can still detach the listener after the
    // fragment's field has been cleared.
    deleteEmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_emoji_icon, "field 'sendEmojiIcon' and method 'onViewClicked'");
    target.sendEmojiIcon = Utils.castView(view, R.id.send_emoji_icon, "field 'sendEmojiIcon'", TextView.class);
    sendEmojiIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.deleteEmj = null;
    target.sendEmojiIcon = null;

    deleteEmjView.setOnClickListener(null);
    deleteEmjView = null;
    sendEmojiIconView.setOnClickListener(null);
    sendEmojiIconView = null;
  }
}
