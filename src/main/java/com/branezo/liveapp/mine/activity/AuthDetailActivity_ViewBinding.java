/*
 * Binds AuthDetailActivity's name and idCard TextViews by id and nulls them on unbind.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AuthDetailActivity_ViewBinding implements Unbinder {
  public AuthDetailActivity target;

  @UiThread
  public AuthDetailActivity_ViewBinding(AuthDetailActivity target) {
    // Searches from the window's decor view, so both ids may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDetailActivity_ViewBinding(AuthDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, naming the field in the
    // message.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'idCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;
  }
}
