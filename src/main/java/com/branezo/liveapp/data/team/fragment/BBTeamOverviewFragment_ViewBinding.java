/*
 * Connects a BBTeamOverviewFragment to the views of its inflated layout, and later disconnects
 * them, through ButterKnife's Unbinder contract. The constructor finds each required view under
 * the given root by resource id and casts it to the expected widget type. It stores each view
 * straight into the fragment's public fields, then attaches a click listener to the R.id.iv_right
 * view that calls the fragment's toLineUp. unbind reverses this: it nulls each field the
 * constructor set, detaches the listener and drops its own target, so it can succeed at most once.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomItemView;
import com.branezo.liveapp.widget.CustomXRecyclerView;

/**
 * Holds the fragment and the one view whose listener it installs, so unbind can undo exactly what
 * the constructor did.
 */
public class BBTeamOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  public BBTeamOverviewFragment target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; it is the view
   * found under R.id.iv_right.
   */
  public View view7f090534;

  /**
   * Must run on the main thread, after source has been inflated with every id below present. Each
   * lookup searches source's subtree. A missing id, or a view of another class, stops binding with
   * an exception whose message carries the quoted field or method description, and the fields set
   * before that point stay assigned.
   */
  @UiThread
  public BBTeamOverviewFragment_ViewBinding(final BBTeamOverviewFragment target, View source) {
    this.target = target;

    View view;
    // The quoted third argument only feeds the error message; it does not affect which view is
    // found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_match, "field 'mRecyclerView'", CustomXRecyclerView.class);
    target.mTvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'mTvMatchNum'", TextView.class);
    target.mTvMatchTotal = Utils.findRequiredViewAsType(source, R.id.tv_match_total, "field 'mTvMatchTotal'", TextView.class);
    // Three separate charts, win, pan and big, each with its own rate, count and title text views
    // bound below.
    target.winPieChart = Utils.findRequiredViewAsType(source, R.id.win_pieChart, "field 'winPieChart'", PieChart.class);
    target.panPieChart = Utils.findRequiredViewAsType(source, R.id.pan_pieChart, "field 'panPieChart'", PieChart.class);
    target.bigPieChart = Utils.findRequiredViewAsType(source, R.id.big_pieChart, "field 'bigPieChart'", PieChart.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
    target.tvWinPanRate = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_rate, "field 'tvWinPanRate'", TextView.class);
    target.tvWinPanCount = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_count, "field 'tvWinPanCount'", TextView.class);
    target.tvBigRate = Utils.findRequiredViewAsType(source, R.id.tv_big_rate, "field 'tvBigRate'", TextView.class);
    target.tvBigCount = Utils.findRequiredViewAsType(source, R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvWinTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'", TextView.class);
    target.tvWinPanTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_title, "field 'tvWinPanTitle'", TextView.class);
    // Six numbered groups follow one pattern: a home and an away SeekBar, their two rate labels
    // and a title.
    target.homeSeekbar01 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_01_seekbar, "field 'homeSeekbar01'", SeekBar.class);
    target.awaySeekbar01 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_01_seekbar, "field 'awaySeekbar01'", SeekBar.class);
    target.homeRate01 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_01_rate, "field 'homeRate01'", TextView.class);
    target.awayRate01 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_01_rate, "field 'awayRate01'", TextView.class);
    target.tvTitle01 = Utils.findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
    target.homeSeekbar02 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_02_seekbar, "field 'homeSeekbar02'", SeekBar.class);
    target.awaySeekbar02 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_02_seekbar, "field 'awaySeekbar02'", SeekBar.class);
    target.homeRate02 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_02_rate, "field 'homeRate02'", TextView.class);
    target.awayRate02 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_02_rate, "field 'awayRate02'", TextView.class);
    target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
    target.homeSeekbar03 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_03_seekbar, "field 'homeSeekbar03'", SeekBar.class);
    target.awaySeekbar03 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_03_seekbar, "field 'awaySeekbar03'", SeekBar.class);
    target.homeRate03 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_03_rate, "field 'homeRate03'", TextView.class);
    target.awayRate03 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_03_rate, "field 'awayRate03'", TextView.class);
    target.tvTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
    target.homeSeekbar04 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_04_seekbar, "field 'homeSeekbar04'", SeekBar.class);
    target.awaySeekbar04 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_04_seekbar, "field 'awaySeekbar04'", SeekBar.class);
    target.homeRate04 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_04_rate, "field 'homeRate04'", TextView.class);
    target.awayRate04 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_04_rate, "field 'awayRate04'", TextView.class);
    target.tvTitle04 = Utils.findRequiredViewAsType(source, R.id.tv_title_04, "field 'tvTitle04'", TextView.class);
    target.homeSeekbar05 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_05_seekbar, "field 'homeSeekbar05'", SeekBar.class);
    target.awaySeekbar05 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_05_seekbar, "field 'awaySeekbar05'", SeekBar.class);
    target.homeRate05 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_05_rate, "field 'homeRate05'", TextView.class);
    target.awayRate05 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_05_rate, "field 'awayRate05'", TextView.class);
    target.tvTitle05 = Utils.findRequiredViewAsType(source, R.id.tv_title_05, "field 'tvTitle05'", TextView.class);
    target.homeSeekbar06 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_06_seekbar, "field 'homeSeekbar06'", SeekBar.class);
    target.awaySeekbar06 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_06_seekbar, "field 'awaySeekbar06'", SeekBar.class);
    target.homeRate06 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_06_rate, "field 'homeRate06'", TextView.class);
    target.awayRate06 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_06_rate, "field 'awayRate06'", TextView.class);
    target.tvTitle06 = Utils.findRequiredViewAsType(source, R.id.tv_title_06, "field 'tvTitle06'", TextView.class);
    // Bound as LinearLayout, so the layout must declare these ids as LinearLayout or a subclass,
    // or the cast fails.
    target.llStatisticItemFive = Utils.findRequiredViewAsType(source, R.id.ll_statistic_item_five, "field 'llStatisticItemFive'", LinearLayout.class);
    target.llStatisticItemSix = Utils.findRequiredViewAsType(source, R.id.ll_statistic_item_six, "field 'llStatisticItemSix'", LinearLayout.class);
    // The cast requires each of these eight ids to be a CustomItemView in the layout.
    target.itemCoach = Utils.findRequiredViewAsType(source, R.id.item_coach, "field 'itemCoach'", CustomItemView.class);
    target.itemYear = Utils.findRequiredViewAsType(source, R.id.item_year, "field 'itemYear'", CustomItemView.class);
    target.itemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'", CustomItemView.class);
    target.itemCourt = Utils.findRequiredViewAsType(source, R.id.item_court, "field 'itemCourt'", CustomItemView.class);
    target.itemPlayers = Utils.findRequiredViewAsType(source, R.id.item_players, "field 'itemPlayers'", CustomItemView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", CustomItemView.class);
    target.itemHeight = Utils.findRequiredViewAsType(source, R.id.item_height, "field 'itemHeight'", CustomItemView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", CustomItemView.class);
    // Bound as the plain RecyclerView type, unlike rv_recent_match, which must be a
    // CustomXRecyclerView.
    target.rvTeamLineUp = Utils.findRequiredViewAsType(source, R.id.rv_team_line_up, "field 'rvTeamLineUp'", RecyclerView.class);
    // This view gets no fragment field; it is looked up only to wire the click to toLineUp.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toLineUp'");
    // Remembered here because the fragment has no field for it and unbind must reach it again.
    view7f090534 = view;
    // DebouncingOnClickListener drops further taps that arrive before the previous one has been
    // handled, so a quick double tap calls toLineUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not this.target, so the listener keeps
        // the fragment reachable until unbind removes it.
        target.toLineUp();
      }
    });
  }

  /**
   * Call once, when the owner's view is destroyed; any override must call super, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BBTeamOverviewFragment target = this.target;
    // A second call finds target null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above rejects any later call even if a step
    // below throws.
    this.target = null;

    // Drops the fragment's references to these views so they can be garbage-collected even if the
    // fragment object outlives its view.
    target.mRecyclerView = null;
    target.mTvMatchNum = null;
    target.mTvMatchTotal = null;
    target.winPieChart = null;
    target.panPieChart = null;
    target.bigPieChart = null;
    target.tvWinRate = null;
    target.tvWinCount = null;
    target.tvWinPanRate = null;
    target.tvWinPanCount = null;
    target.tvBigRate = null;
    target.tvBigCount = null;
    target.tvBigTitle = null;
    target.tvWinTitle = null;
    target.tvWinPanTitle = null;
    target.homeSeekbar01 = null;
    target.awaySeekbar01 = null;
    target.homeRate01 = null;
    target.awayRate01 = null;
    target.tvTitle01 = null;
    target.homeSeekbar02 = null;
    target.awaySeekbar02 = null;
    target.homeRate02 = null;
    target.awayRate02 = null;
    target.tvTitle02 = null;
    target.homeSeekbar03 = null;
    target.awaySeekbar03 = null;
    target.homeRate03 = null;
    target.awayRate03 = null;
    target.tvTitle03 = null;
    target.homeSeekbar04 = null;
    target.awaySeekbar04 = null;
    target.homeRate04 = null;
    target.awayRate04 = null;
    target.tvTitle04 = null;
    target.homeSeekbar05 = null;
    target.awaySeekbar05 = null;
    target.homeRate05 = null;
    target.awayRate05 = null;
    target.tvTitle05 = null;
    target.homeSeekbar06 = null;
    target.awaySeekbar06 = null;
    target.homeRate06 = null;
    target.awayRate06 = null;
    target.tvTitle06 = null;
    target.llStatisticItemFive = null;
    target.llStatisticItemSix = null;
    target.itemCoach = null;
    target.itemYear = null;
    target.itemCity = null;
    target.itemCourt = null;
    target.itemPlayers = null;
    target.itemAge = null;
    target.itemHeight = null;
    target.itemWeight = null;
    target.rvTeamLineUp = null;

    // Removing the listener breaks the path from the view back to the fragment, which the
    // anonymous listener holds.
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
