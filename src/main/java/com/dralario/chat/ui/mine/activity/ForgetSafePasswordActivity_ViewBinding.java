/*
 * Binds ForgetSafePasswordActivity with ButterKnife. No view fields are set on the activity, only
 * a debounced click on the clear-data view that calls toLogin. unbind drops that listener and the
 * target, and throws if run a second time.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ForgetSafePasswordActivity_ViewBinding implements Unbinder {
  public ForgetSafePasswordActivity target;

  public View clearDataView;

  @UiThread
  public ForgetSafePasswordActivity_ViewBinding(ForgetSafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSafePasswordActivity_ViewBinding(ForgetSafePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception mentioning toLogin if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_clear_data, "method 'toLogin'");
    clearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    target = null;

    clearDataView.setOnClickListener(null);
    clearDataView = null;
  }
}
