/*
 * Connects BannedUserActivity's search box and clear icon from a root view and routes clear-icon
 * clicks to onViewClicked. unbind reverses every assignment and listener so the views stop
 * referring back to the activity.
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

public class BannedUserActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public BannedUserActivity target;

  public View view7f09047b;

  @UiThread
  public BannedUserActivity_ViewBinding(BannedUserActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannedUserActivity_ViewBinding(final BannedUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field if the id is absent from the layout.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f09047b = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannedUserActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    // The listener is removed before the reference is dropped so the icon no longer calls into the
    // activity.
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;

    // The superclass clears its own bindings after this class's fields are released.
    super.unbind();
  }
}
