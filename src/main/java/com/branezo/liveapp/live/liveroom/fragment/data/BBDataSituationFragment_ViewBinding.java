/*
 * Binds the fragment's RecyclerView from its inflated view and clears that reference on unbind, so
 * the fragment no longer holds the view once it is torn down.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBDataSituationFragment_ViewBinding implements Unbinder {
  public BBDataSituationFragment target;

  @UiThread
  public BBDataSituationFragment_ViewBinding(final BBDataSituationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recycler_view of type RecyclerView, and names the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBDataSituationFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
