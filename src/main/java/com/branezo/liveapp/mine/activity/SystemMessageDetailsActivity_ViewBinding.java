/*
 * Finds the date view and message-content view of SystemMessageDetailsActivity in a root view and
 * assigns them to its fields; unbind clears them once, with no click listeners to detach.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {
  public SystemMessageDetailsActivity target;

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailsActivity target = this.target;
    // Throws on a second unbind, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvMessageContent = null;
  }
}
