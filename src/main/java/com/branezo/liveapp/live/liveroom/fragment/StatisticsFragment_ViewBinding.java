/*
 * Connects the fragment's view fields to an inflated layout and later releases them. The
 * constructor looks up each of the 18 view IDs under the given root and assigns the cast view to
 * the matching field on the target. unbind sets those same fields back to null. One instance
 * covers one binding and can be unbound only once.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  public StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing under source or the view
    // is not of the given class, so a layout mismatch shows at bind time.
    target.cbSameTeamHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_team_history, "field 'cbSameTeamHistory'", CheckBox.class);
    target.cbSameLeagueHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_league_history, "field 'cbSameLeagueHistory'", CheckBox.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.tvConcede = Utils.findRequiredViewAsType(source, R.id.tv_concede, "field 'tvConcede'", TextView.class);
    target.tvBigSmall = Utils.findRequiredViewAsType(source, R.id.tv_big_small, "field 'tvBigSmall'", TextView.class);
    target.recyclerViewHistoryEngagement = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_engagement, "field 'recyclerViewHistoryEngagement'", RecyclerView.class);
    target.radioGroupCountHistory = Utils.findRequiredViewAsType(source, R.id.radio_group_count_history, "field 'radioGroupCountHistory'", RadioGroup.class);
    target.llRecentSituation = Utils.findRequiredViewAsType(source, R.id.ll_recent_situation, "field 'llRecentSituation'", LinearLayout.class);
    target.rlFilterRecentSituation = Utils.findRequiredViewAsType(source, R.id.rl_filter_recent_situation, "field 'rlFilterRecentSituation'", RelativeLayout.class);
    target.radioGroupCountRecently = Utils.findRequiredViewAsType(source, R.id.radio_group_count_recently, "field 'radioGroupCountRecently'", RadioGroup.class);
    target.cbSameTeamRecentSituation = Utils.findRequiredViewAsType(source, R.id.cb_same_team_recent_situation, "field 'cbSameTeamRecentSituation'", CheckBox.class);
    target.cbSameLeagueRecentSituation = Utils.findRequiredViewAsType(source, R.id.cb_same_league_recent_situation, "field 'cbSameLeagueRecentSituation'", CheckBox.class);
    target.recyclerViewRecentSituation = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_situation, "field 'recyclerViewRecentSituation'", RecyclerView.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recycler_view_schedule, "field 'recyclerViewSchedule'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_stats_fragment, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are all null, so any later access to views through
    // them fails.
    target.cbSameTeamHistory = null;
    target.cbSameLeagueHistory = null;
    target.tvMatchTime = null;
    target.tvHomeTeam = null;
    target.tvScore = null;
    target.tvAwayTeam = null;
    target.tvConcede = null;
    target.tvBigSmall = null;
    target.recyclerViewHistoryEngagement = null;
    target.radioGroupCountHistory = null;
    target.llRecentSituation = null;
    target.rlFilterRecentSituation = null;
    target.radioGroupCountRecently = null;
    target.cbSameTeamRecentSituation = null;
    target.cbSameLeagueRecentSituation = null;
    target.recyclerViewRecentSituation = null;
    target.recyclerViewSchedule = null;
    target.mStateLayout = null;
  }
}
