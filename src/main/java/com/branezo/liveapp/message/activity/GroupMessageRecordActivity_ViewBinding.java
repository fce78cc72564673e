/*
 * Binds GroupMessageRecordActivity's own two views on top of the base list-activity binding. The
 * superclass constructor runs first and binds the inherited views; the header layout and the
 * create-message button are then stored in the activity's fields. unbind clears these two fields
 * and then lets the superclass clear the rest, so the order is the reverse of binding.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class GroupMessageRecordActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public GroupMessageRecordActivity target;

  @UiThread
  public GroupMessageRecordActivity_ViewBinding(GroupMessageRecordActivity target) {
    // The lookup root is the window's decor view, so the content layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageRecordActivity_ViewBinding(GroupMessageRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field in that error.
    target.llBaseHeader = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'llBaseHeader'", LinearLayout.class);
    target.tvCreateMessage = Utils.findRequiredViewAsType(source, R.id.tv_create_message, "field 'tvCreateMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMessageRecordActivity target = this.target;
    // A second call finds target already null and throws before super.unbind could run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBaseHeader = null;
    target.tvCreateMessage = null;

    super.unbind();
  }
}
