/*
 * Connects MyAttentionsLayout to its views: the constructor finds the no-data text and the list by
 * id and wires the see-more view to onClickSeeMore through a debouncing click listener. unbind
 * clears those references and the listener. The one-argument constructor searches the layout
 * itself, because its views are children of it.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MyAttentionsLayout_ViewBinding implements Unbinder {
  public MyAttentionsLayout target;

  public View seeMoreView;

  @UiThread
  public MyAttentionsLayout_ViewBinding(MyAttentionsLayout layout) {
    this(layout, layout);
  }

  @UiThread
  public MyAttentionsLayout_ViewBinding(final MyAttentionsLayout target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_attention, "field 'tvNoData'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_attention, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // This lookup is required, so a layout without this id fails at bind time instead of at click
    // time.
    view = Utils.findRequiredView(source, R.id.tv_see_more, "method 'onClickSeeMore'");
    seeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionsLayout target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.mRecyclerView = null;

    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
  }
}
