/*
 * Fills the three @BindView fields of a BaseRecyclerViewActivity by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and findRequiredViewAsType fails
 * if a view is missing or has another type. unbind nulls the fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.dralario.chat.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldetor.statelayout.StateLayout;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
  public BaseRecyclerViewActivity target;

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_base, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
