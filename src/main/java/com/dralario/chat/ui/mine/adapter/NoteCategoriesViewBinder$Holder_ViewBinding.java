/*
 * Fills the four view fields of a NoteCategoriesViewBinder.Holder from a row view and clears them
 * again on unbind().
 */
package com.dralario.chat.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class NoteCategoriesViewBinder$Holder_ViewBinding implements Unbinder {
  public NoteCategoriesViewBinder.Holder target;

  @UiThread
  public NoteCategoriesViewBinder$Holder_ViewBinding(NoteCategoriesViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so any row layout
    // bound to Holder must contain all four ids.
    target.ivNote = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'ivNote'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_note_book_name, "field 'tvName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteCategoriesViewBinder.Holder target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNote = null;
    target.ivRightIcon = null;
    target.tvName = null;
    target.tvUpdateTime = null;
  }
}
