/*
 * Looks up ComplainUserActivity's radio group and submit label under the given root, which is the
 * decor view by default, and assigns them to its fields. unbind sets the fields to null and throws
 * if called twice. No click handler is attached here; the activity wires its own listeners in
 * initView.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ComplainUserActivity_ViewBinding implements Unbinder {
  public ComplainUserActivity target;

  @UiThread
  public ComplainUserActivity_ViewBinding(ComplainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainUserActivity_ViewBinding(ComplainUserActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_complain, "field 'radioGroup'", RadioGroup.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_complain, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.radioGroup = null;
    target.tvCommit = null;
  }
}
