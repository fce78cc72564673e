/*
 * Connects NoteEditActivity's annotated fields and click methods to the views in its layout, and
 * undoes the connection in unbind. The constructor finds each required view by id under the source
 * view, assigns it to the activity field, and keeps the two clickable views so unbind can remove
 * their listeners. The binding can be undone only once.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class NoteEditActivity_ViewBinding implements Unbinder {
  public NoteEditActivity target;

  public View completeView;

  public View deleteView;

  @UiThread
  public NoteEditActivity_ViewBinding(NoteEditActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteEditActivity_ViewBinding(final NoteEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvComplete' and method 'onComplete'");
    target.tvComplete = Utils.castView(view, R.id.tv_right, "field 'tvComplete'", TextView.class);
    completeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteEditActivity target = this.target;
    // Clearing target marks the binding as undone, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.ivDelete = null;
    target.etTitle = null;
    target.etContent = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    completeView.setOnClickListener(null);
    completeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
