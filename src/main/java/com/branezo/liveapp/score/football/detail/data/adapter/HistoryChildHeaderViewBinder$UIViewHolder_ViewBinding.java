/*
 * Links the header holder's tvTeamName field to the view R.id.tv_team_name and clears that link on
 * unbind. findRequiredViewAsType throws if the view is missing or is not a TextView.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public HistoryChildHeaderViewBinder.UIViewHolder target;

  @UiThread
  public HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding(
      HistoryChildHeaderViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryChildHeaderViewBinder.UIViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
  }
}
