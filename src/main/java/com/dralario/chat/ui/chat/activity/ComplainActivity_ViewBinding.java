/*
 * Connects ComplainActivity's annotated fields and its submit click to views found under a root
 * view, and disconnects them in unbind. The one-argument constructor uses the window's decor view
 * as root, so the layout must already be set. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind works once, and a second call throws IllegalStateException.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ComplainActivity target;

  public View rightView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // tv_right serves as both the tvRight field and the onCommit trigger, so one lookup covers
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onCommit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept so unbind can remove the click listener later.
    rightView = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'etText'", EditText.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPreview'", RecyclerView.class);
    target.tvTitleReason = Utils.findRequiredViewAsType(source, R.id.tv_title_reason, "field 'tvTitleReason'", TextView.class);
    target.tvTileDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTileDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.tvRight = null;
    target.tvReason = null;
    target.etText = null;
    target.rvPreview = null;
    target.tvTitleReason = null;
    target.tvTileDetail = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // listener.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
