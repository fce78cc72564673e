/*
 * Binds CreateNoteDialog's annotated fields to views found under a source view, and routes taps on
 * tv_confirm and tv_cancel to onConfirm and onCancel through debouncing listeners. unbind nulls
 * those fields and detaches both listeners. It may run once per instance; a second call throws
 * IllegalStateException.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class CreateNoteDialog_ViewBinding implements Unbinder {
  public CreateNoteDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  public View confirmClickView;
  public View cancelClickView;

  @UiThread
  public CreateNoteDialog_ViewBinding(CreateNoteDialog target) {
    // By default, views are looked up under the window's decor view, so the dialog's window must
    // already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoteDialog_ViewBinding(final CreateNoteDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the description string, if the id
    // is missing or the view has the wrong type.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.cl_Root, "field 'mRootLayout'", ConstraintLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_note_name, "field 'mEdit'", EditText.class);
    View view;
    // One lookup serves both the tvConfirm field and the onConfirm click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_color, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNoteDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mEdit = null;
    target.tvConfirm = null;
    target.mRecyclerView = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
