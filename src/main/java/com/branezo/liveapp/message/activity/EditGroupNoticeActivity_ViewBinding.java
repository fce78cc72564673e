/*
 * Connects EditGroupNoticeActivity's annotated fields and confirm handler to views found in its
 * layout, and later undoes this. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type, and routes clicks on the confirm view through a debouncing
 * listener to target.confirm(). unbind clears those fields and the listener and can run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class EditGroupNoticeActivity_ViewBinding implements Unbinder {
  public EditGroupNoticeActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm view.
   */
  public View viewe7a;

  @UiThread
  public EditGroupNoticeActivity_ViewBinding(EditGroupNoticeActivity target) {
    // Using the window's decor view as the search root finds any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNoticeActivity_ViewBinding(final EditGroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.editNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'editNotice'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvCount'", TextView.class);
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
    EditGroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNotice = null;
    target.tvCount = null;
    target.tvConfirm = null;

    viewe7a.setOnClickListener(null);
    viewe7a = null;
  }
}
