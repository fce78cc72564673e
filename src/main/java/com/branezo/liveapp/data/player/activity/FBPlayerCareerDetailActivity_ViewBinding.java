/*
 * ButterKnife view binding for FBPlayerCareerDetailActivity: it looks up five views by id under a
 * root view and stores them in the activity's fields, and unbind clears those fields again.
 * Binding must happen after the layout is set, because each lookup is required.
 */
package com.branezo.liveapp.data.player.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.veldetor.statelayout.StateLinearLayout;

public class FBPlayerCareerDetailActivity_ViewBinding implements Unbinder {
  public FBPlayerCareerDetailActivity target;

  @UiThread
  public FBPlayerCareerDetailActivity_ViewBinding(FBPlayerCareerDetailActivity target) {
    // Uses the window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FBPlayerCareerDetailActivity_ViewBinding(FBPlayerCareerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of a different type, so a
    // layout change shows up at bind time.
    target.rvHeaderData = Utils.findRequiredViewAsType(source, R.id.rv_header_data, "field 'rvHeaderData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'mStateLayout'", StateLinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvCareerData = Utils.findRequiredViewAsType(source, R.id.rv_Career_data, "field 'rvCareerData'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerCareerDetailActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvHeaderData = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.rvCareerData = null;
    target.horTabScrollView = null;
  }
}
