/*
 * Binds FriendGroupActivity's title-bar right TextView on top of the base list bindings and clears
 * it on unbind, so tvRight is non-null only between these two calls.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class FriendGroupActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public FriendGroupActivity target;

  @UiThread
  public FriendGroupActivity_ViewBinding(FriendGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendGroupActivity_ViewBinding(FriendGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendGroupActivity target = this.target;
    // A second unbind throws instead of nulling a released target. super.unbind runs last, so the
    // base bindings are released after this class's own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;

    super.unbind();
  }
}
