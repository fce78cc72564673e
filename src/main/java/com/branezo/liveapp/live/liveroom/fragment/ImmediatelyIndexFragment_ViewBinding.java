/*
 * Connects ImmediatelyIndexFragment's view fields to views in its layout. The constructor looks up
 * two RecyclerViews, a weather ConstraintLayout and four TextViews by id and writes them into the
 * fragment, and unbind() reverses this by clearing the same fields. Build one binding per inflated
 * view and call unbind() once when that view is released.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ImmediatelyIndexFragment_ViewBinding implements Unbinder {
  public ImmediatelyIndexFragment target;

  @UiThread
  public ImmediatelyIndexFragment_ViewBinding(final ImmediatelyIndexFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all seven ids.
    target.recyclerViewConcedePoints = Utils.findRequiredViewAsType(source, R.id.recycler_view_concede_points, "field 'recyclerViewConcedePoints'", RecyclerView.class);
    target.recyclerViewBigSmallPoints = Utils.findRequiredViewAsType(source, R.id.recycler_view_big_small_points, "field 'recyclerViewBigSmallPoints'", RecyclerView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.layout_weather, "field 'weatherLayout'", ConstraintLayout.class);
    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediatelyIndexFragment target = this.target;
    // A second unbind() throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewConcedePoints = null;
    target.recyclerViewBigSmallPoints = null;
    target.weatherLayout = null;
    target.humidity = null;
    target.temperature = null;
    target.wind = null;
    target.pressure = null;
  }
}
