/*
 * Binds the fragment's three view fields to views found by id under the given root;
 * findRequiredViewAsType fails straight away if an id is missing or has the wrong type. unbind
 * nulls those fields and the stored target, so the target doubles as the bound flag and a second
 * unbind throws IllegalStateException.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class TextLiveFragment_ViewBinding implements Unbinder {
  public TextLiveFragment target;

  @UiThread
  public TextLiveFragment_ViewBinding(TextLiveFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_text_live, "field 'mStateLayout'", StateLinearLayout.class);
    target.recyclerMatchStage = Utils.findRequiredViewAsType(source, R.id.recycler_match_stage, "field 'recyclerMatchStage'", RecyclerView.class);
    target.recyclerMatchEvent = Utils.findRequiredViewAsType(source, R.id.recycler_match_event, "field 'recyclerMatchEvent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.recyclerMatchStage = null;
    target.recyclerMatchEvent = null;
  }
}
