/*
 * Binds GreetSettingActivity through ButterKnife. The greeting field and counter are looked up and
 * stored on the activity. The right-hand title view is stored as tvConfirm and given a debounced
 * click that calls confirm. unbind clears those three fields and the listener, and throws if
 * called again.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GreetSettingActivity_ViewBinding implements Unbinder {
  public GreetSettingActivity target;

  public View confirmClickView;

  @UiThread
  public GreetSettingActivity_ViewBinding(GreetSettingActivity target) {
    // Looks views up under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreetSettingActivity_ViewBinding(GreetSettingActivity target, View source) {
    this.target = target;

    target.editGreet = Utils.findRequiredViewAsType(source, R.id.edit_greet, "field 'editGreet'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
    // Kept separately so unbind can detach the listener after the activity's field is nulled.
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGreet = null;
    target.tvCount = null;
    target.tvConfirm = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
