/*
 * Connects DynamicFragment to its inflated view: the constructor looks up three required views by
 * id, stores them in the fragment's fields, and routes clicks on the posting button to
 * onViewClicked. unbind clears those fields and the click listener and can run only once.
 */
package com.branezo.liveapp.score.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  public View view7f0902f1;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with the id is missing or has the wrong type, naming
    // the field in the message.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    view7f0902f1 = view;
    // The debouncing listener ignores further clicks that come too soon after the first one, so a
    // double tap does not start PostingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the fragment.
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
