/*
 * Binds ApplyJoinGroupActivity's three view fields and the join button's click handler from a view
 * tree, and undoes both in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each binding may be unbound only once.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ApplyJoinGroupActivity_ViewBinding implements Unbinder {
  public ApplyJoinGroupActivity target;

  public View viewTvJoinGroup;

  @UiThread
  public ApplyJoinGroupActivity_ViewBinding(ApplyJoinGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinGroupActivity_ViewBinding(final ApplyJoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivIconGroup = Utils.findRequiredViewAsType(source, R.id.iv_icon_group, "field 'ivIconGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvRequestMessage = Utils.findRequiredViewAsType(source, R.id.tv_request_message, "field 'tvRequestMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_group, "method 'onClick'");
    viewTvJoinGroup = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not send two
    // join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail with the exception
    // above.
    this.target = null;

    target.ivIconGroup = null;
    target.tvGroupName = null;
    target.tvRequestMessage = null;

    // Removing the listener stops the button from holding the anonymous listener, which references
    // the activity.
    viewTvJoinGroup.setOnClickListener(null);
    viewTvJoinGroup = null;
  }
}
