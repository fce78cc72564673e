/*
 * Connects the match fragment to its layout. The constructor looks up rv_match_data and assigns it
 * to the fragment, failing if the view is missing or is not a RecyclerView. unbind clears that
 * field again.
 */
package com.branezo.liveapp.data.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBPlayerMatchFragment_ViewBinding implements Unbinder {
  public BBPlayerMatchFragment target;

  @UiThread
  public BBPlayerMatchFragment_ViewBinding(BBPlayerMatchFragment target, View source) {
    this.target = target;

    target.rvMatchData = Utils.findRequiredViewAsType(source, R.id.rv_match_data, "field 'rvMatchData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPlayerMatchFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMatchData = null;
  }
}
