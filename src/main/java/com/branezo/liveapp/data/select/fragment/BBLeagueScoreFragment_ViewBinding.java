/*
 * Butter Knife view binding for BBLeagueScoreFragment. The constructor fills four of the
 * fragment's view fields from the inflated layout, and unbind later clears them. The fields are
 * shared state between this object and the fragment, so unbind must come after binding and only
 * once.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class BBLeagueScoreFragment_ViewBinding implements Unbinder {
  public BBLeagueScoreFragment target;

  @UiThread
  public BBLeagueScoreFragment_ViewBinding(BBLeagueScoreFragment target, View source) {
    this.target = target;

    target.elvSorted = Utils.findRequiredViewAsType(source, R.id.elv_sorted, "field 'elvSorted'", ExpandableListView.class);
    target.tvGameRule = Utils.findRequiredViewAsType(source, R.id.tv_game_rule, "field 'tvGameRule'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.rvScope = Utils.findRequiredViewAsType(source, R.id.rv_scope, "field 'rvScope'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the stored field cleared first, so a second unbind hits
    // the null check and throws instead of clearing twice.
    BBLeagueScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvSorted = null;
    target.tvGameRule = null;
    target.mStateLayout = null;
    target.rvScope = null;
  }
}
