/*
 * Binds RoomAttendantActivity's search box and clear icon from a root view and sends taps on the
 * icon to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root, and super binds the base class's views first. unbind clears the
 * fields and the listener; a second call throws IllegalStateException.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class RoomAttendantActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public RoomAttendantActivity target;

  /**
   * Keeps the clear icon so unbind can detach its click listener.
   */
  public View view7f09047b;

  @UiThread
  public RoomAttendantActivity_ViewBinding(RoomAttendantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAttendantActivity_ViewBinding(final RoomAttendantActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // findRequiredView throws if the id is missing; the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoomAttendantActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    view7f09047b.setOnClickListener(null);
    view7f09047b = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
