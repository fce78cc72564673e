/*
 * Connects SearchFilesActivity to its views: layoutForward is looked up and assigned, and tv_right
 * gets a debounced click listener that calls onClick. unbind reverses both and can run only once.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

/**
 *搜索文件列表界面
 */
public class SearchFilesActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SearchFilesActivity target;

  public View viewe7a;

  @UiThread
  public SearchFilesActivity_ViewBinding(SearchFilesActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilesActivity_ViewBinding(final SearchFilesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutForward = Utils.findRequiredViewAsType(source, R.id.layout_forward, "field 'layoutForward'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    // Kept so that unbind can remove the listener it set.
    viewe7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilesActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutForward = null;

    // Removing the listener drops its reference to the activity.
    viewe7a.setOnClickListener(null);
    viewe7a = null;

    super.unbind();
  }
}
