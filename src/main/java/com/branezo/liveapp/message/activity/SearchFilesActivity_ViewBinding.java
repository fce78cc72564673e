/*
 * Binds SearchFilesActivity's views with ButterKnife on top of the base recycler-view bindings.
 * The constructor looks up the forward layout and routes clicks on the right-hand text view to
 * target.onClick. unbind undoes both before the base class releases its own views. The tv_right
 * view is kept in a field only so unbind can detach its listener. unbind must follow a bind and
 * may run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class SearchFilesActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SearchFilesActivity target;

  public View view7f090e9b;

  @UiThread
  public SearchFilesActivity_ViewBinding(SearchFilesActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilesActivity_ViewBinding(final SearchFilesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutForward = Utils.findRequiredViewAsType(source, R.id.layout_forward, "field 'layoutForward'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f090e9b = view;
    // DebouncingOnClickListener filters rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilesActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutForward = null;

    view7f090e9b.setOnClickListener(null);
    view7f090e9b = null;

    super.unbind();
  }
}
