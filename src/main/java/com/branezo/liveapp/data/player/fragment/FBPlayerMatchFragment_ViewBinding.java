/*
 * Connects FBPlayerMatchFragment to its layout: the constructor finds the state layout and both
 * RecyclerViews in source and assigns them to the fragment's fields, and unbind nulls them again.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.branezo.liveapp.data.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class FBPlayerMatchFragment_ViewBinding implements Unbinder {
  public FBPlayerMatchFragment target;

  @UiThread
  public FBPlayerMatchFragment_ViewBinding(FBPlayerMatchFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.rvMatchHeader = Utils.findRequiredViewAsType(source, R.id.rv_player_match_header, "field 'rvMatchHeader'", RecyclerView.class);
    target.rvMatchData = Utils.findRequiredViewAsType(source, R.id.rv_match_data, "field 'rvMatchData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerMatchFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.rvMatchHeader = null;
    target.rvMatchData = null;
  }
}
