/*
 * Binds six views from the activity's layout into fields of a DataSelectActivity, on top of the
 * base tab activity binding. The base constructor runs before the lookups and the base unbind runs
 * last. Unbind nulls every field, and any later unbind call throws.
 */
package com.branezo.liveapp.data.select.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class DataSelectActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  public DataSelectActivity target;

  @UiThread
  public DataSelectActivity_ViewBinding(DataSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSelectActivity_ViewBinding(DataSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is not found under source or the view
    // is not of the requested class; the quoted field name appears in that error.
    target.titleHot = Utils.findRequiredViewAsType(source, R.id.title_hot, "field 'titleHot'", TextView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.titleAll = Utils.findRequiredViewAsType(source, R.id.title_all, "field 'titleAll'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DataSelectActivity target = this.target;
    // Taking and nulling target first makes unbind a one-shot; a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHot = null;
    target.recyclerViewHot = null;
    target.titleAll = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // The base fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
