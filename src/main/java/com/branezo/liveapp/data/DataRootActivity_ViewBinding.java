/*
 * Binds R.id.content to the activity's frameLayout field, requiring that view to exist and to be a
 * FrameLayout. unbind clears the field and throws if it is called a second time.
 */
package com.branezo.liveapp.data;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class DataRootActivity_ViewBinding implements Unbinder {
  public DataRootActivity target;

  @UiThread
  public DataRootActivity_ViewBinding(DataRootActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRootActivity_ViewBinding(DataRootActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
