/*
 * Connects EditRemarkNameActivity's annotated fields and handlers to views in its layout and
 * undoes this on unbind. Each view is looked up by id, failing when it is missing or of the wrong
 * type; the clear icon and the confirm view get debouncing click listeners that call clearInput()
 * and confirm() on the target.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class EditRemarkNameActivity_ViewBinding implements Unbinder {
  public EditRemarkNameActivity target;

  /**
   * Views holding the two click listeners, kept so unbind can detach them.
   */
  public View viewc33;

  public View viewe7a;

  @UiThread
  public EditRemarkNameActivity_ViewBinding(EditRemarkNameActivity target) {
    // With only the activity given, the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemarkNameActivity_ViewBinding(final EditRemarkNameActivity target, View source) {
    this.target = target;

    View view;
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    viewc33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
    viewe7a = view;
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
    EditRemarkNameActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.ivClear = null;
    target.tvConfirm = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewc33.setOnClickListener(null);
    viewc33 = null;
    viewe7a.setOnClickListener(null);
    viewe7a = null;
  }
}
