/*
 * Wires `ForwardDialog`'s annotated views and click handlers. The constructor looks up each view
 * under the given root, stores it in the dialog's public fields, and attaches debounced click
 * listeners that call `onCancel` and `onConfirm`. It keeps the two clickable views itself so
 * `unbind` can detach their listeners and null the dialog's fields again.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ForwardDialog_ViewBinding implements Unbinder {
  public ForwardDialog target;

  public View viewCancel;
  public View viewConfirm;

  @UiThread
  public ForwardDialog_ViewBinding(ForwardDialog target) {
    // Uses the dialog window's decor view as the search root, so `setContentView` must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardDialog_ViewBinding(final ForwardDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of a
    // different type, so layout changes show up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener lets a rapid double tap reach `onCancel` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardDialog target = this.target;
    // A second `unbind` on the same binding throws, so each binding is released at most once; the
    // dialog nulls its `Unbinder` after unbinding for that reason.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.flContent = null;
    target.flIcon = null;

    // Clearing the listeners stops the views from calling back into the dialog after it has been
    // released.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
