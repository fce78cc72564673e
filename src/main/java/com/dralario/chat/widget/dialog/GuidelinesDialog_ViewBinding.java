/*
 * Wires `GuidelinesDialog`'s text view and its two buttons. The constructor finds each required
 * view under the given root, fills the dialog's public fields, and attaches debounced listeners
 * that both forward to `onClick(View)`. It keeps the two button views so `unbind` can remove their
 * listeners and clear the dialog's fields.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GuidelinesDialog_ViewBinding implements Unbinder {
  public GuidelinesDialog target;

  public View viewAgree;
  public View viewDisagree;

  @UiThread
  public GuidelinesDialog_ViewBinding(GuidelinesDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidelinesDialog_ViewBinding(final GuidelinesDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a `TextView`, so a layout mismatch
    // fails at bind time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    // Both buttons pass the clicked view through, which lets `onClick` tell them apart by id; the
    // debouncing turns a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onClick'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    viewDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidelinesDialog target = this.target;
    // A repeated `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAgree = null;
    target.tvDisagree = null;

    // Removing the listeners stops the buttons from calling the dialog after it is released.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
  }
}
