/*
 * Binds the activity's annotated view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup is required, so a missing id or a view of the wrong type makes binding fail at once.
 * unbind nulls the target and every bound field, and a second call throws.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ReplayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  public ReplayDetailActivity target;

  @UiThread
  public ReplayDetailActivity_ViewBinding(ReplayDetailActivity target) {
    // The whole window content is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayDetailActivity_ViewBinding(ReplayDetailActivity target, View source) {
    this.target = target;

    // Each field description is used only in the error message when its view is absent or of
    // another type.
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", TextView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.stateLinearLayout, "field 'stateLinearLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard trips on any later call.
    this.target = null;

    target.layoutHeader = null;
    target.leftTeamName = null;
    target.rightTeamName = null;
    target.leagueName = null;
    target.score = null;
    target.dateTime = null;
    target.recyclerView = null;
    target.recyclerViewRecommend = null;
    target.stateLinearLayout = null;
  }
}
