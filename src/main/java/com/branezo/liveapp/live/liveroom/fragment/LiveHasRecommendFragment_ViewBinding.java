/*
 * Binds the StateLinearLayout onto the fragment's own mStateLayout field after the base bindings.
 * unbind clears that field, detaches the target, then calls the base unbind; calling it twice
 * throws.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.veldetor.statelayout.StateLinearLayout;

public class LiveHasRecommendFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public LiveHasRecommendFragment target;

  @UiThread
  public LiveHasRecommendFragment_ViewBinding(LiveHasRecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveHasRecommendFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;

    super.unbind();
  }
}
