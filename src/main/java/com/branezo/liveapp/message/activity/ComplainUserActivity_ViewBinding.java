/*
 * Connects ComplainUserActivity's radioGroup and tvCommit fields to their views by id. By default
 * it searches the activity's decor view. unbind() clears those fields and drops the target, so a
 * second call throws.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ComplainUserActivity_ViewBinding implements Unbinder {
  public ComplainUserActivity target;

  @UiThread
  public ComplainUserActivity_ViewBinding(ComplainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainUserActivity_ViewBinding(ComplainUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name is used in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_complain, "field 'radioGroup'", RadioGroup.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_complain, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainUserActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvCommit = null;
  }
}
