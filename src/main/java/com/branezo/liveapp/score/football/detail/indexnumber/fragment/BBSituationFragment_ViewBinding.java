/*
 * Wires the RecyclerView field of BBSituationFragment from its layout and later releases it. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * ButterKnife binding for BBSituationFragment; unbind clears what the constructor set.
 */
public class BBSituationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public BBSituationFragment target;

  @UiThread
  public BBSituationFragment_ViewBinding(BBSituationFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no recycler_view of type
    // RecyclerView, rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSituationFragment target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference releases the view from the fragment.
    target.recyclerView = null;
  }
}
