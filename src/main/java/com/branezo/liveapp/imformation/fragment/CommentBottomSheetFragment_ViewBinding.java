/*
 * Connects CommentBottomSheetFragment to its inflated layout. The constructor looks up the four
 * required views by id, assigns them to the fragment's fields, and attaches debounced click
 * listeners to the close and input views, which both forward to onViewClick. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateConstraintLayout;

public class CommentBottomSheetFragment_ViewBinding implements Unbinder {
  public CommentBottomSheetFragment target;

  /**
   * Kept so that unbind can detach the close view's listener.
   */
  public View view7f090484;

  public View view7f090411;

  @UiThread
  public CommentBottomSheetFragment_ViewBinding(CommentBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here. The quoted field name goes into the
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvTitle'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_comment, "field 'mStateLayout'", StateConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onViewClick'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBottomSheetFragment target = this.target;
    // A null target means unbind already ran, so repeat calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold the fragment.
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
  }
}
