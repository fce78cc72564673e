/*
 * Binds three views of BaseRecyclerViewFragment and releases them again. The constructor looks
 * each view up in source by id and assigns it, cast to its type, to the target's field.
 * findRequiredViewAsType fails when a view is missing or has another type, and the field named in
 * its message identifies which. unbind clears the fields and the target and may run only once per
 * binding.
 */
package com.branezo.liveapp.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLayout;

/**
 * Binds the list, state layout and refresh layout of BaseRecyclerViewFragment. The list
 * fragments' bindings extend this one.
 */
public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
  public BaseRecyclerViewFragment target;

  @UiThread
  public BaseRecyclerViewFragment_ViewBinding(BaseRecyclerViewFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind call this version, so these three fields are
   * cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of clearing
    // fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
  }
}
