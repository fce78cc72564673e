/*
 * Finds the views of a fragment's inflated layout by resource id and stores them in that
 * fragment's fields, then clears those fields again on request, in the Butter Knife Unbinder
 * style. The constructor fills in 47 fields on the target: a recycler list, match count texts,
 * three MPAndroidChart pie charts with their rate and count labels, six numbered groups of home
 * and away seek bars with rate and title texts, and a no-data layout. The target is the only state
 * held, and the fragment must call unbind at most once after construction.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomXRecyclerView;

/**
 * Every field bound in the constructor has a matching null assignment in unbind, so a field added
 * to one method must be added to the other.
 */
public class FBOverviewFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null and uses that to detect a
   * second call.
   */
  public FBOverviewFragment target;

  /**
   * Must run on the UI thread with source as the root of the fragment's inflated layout. Each
   * lookup fails with an exception naming the field in the description string if the id is absent
   * or the view has a different type, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public FBOverviewFragment_ViewBinding(FBOverviewFragment target, View source) {
    // Stored first so that unbind can later reach the same fragment whose fields are filled below.
    this.target = target;

    // The view is cast to the project's CustomXRecyclerView, so the layout must declare that class
    // or a subclass for this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'mRecyclerView'", CustomXRecyclerView.class);
    target.mTvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'mTvMatchNum'", TextView.class);
    target.mTvMatchTotal = Utils.findRequiredViewAsType(source, R.id.tv_match_total, "field 'mTvMatchTotal'", TextView.class);
    // The three pie charts line up with the rate and count text pairs bound just below them: win,
    // pan, then big.
    target.winPieChart = Utils.findRequiredViewAsType(source, R.id.win_pieChart, "field 'winPieChart'", PieChart.class);
    target.panPieChart = Utils.findRequiredViewAsType(source, R.id.pan_pieChart, "field 'panPieChart'", PieChart.class);
    target.bigPieChart = Utils.findRequiredViewAsType(source, R.id.big_pieChart, "field 'bigPieChart'", PieChart.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
    target.tvWinPanRate = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_rate, "field 'tvWinPanRate'", TextView.class);
    target.tvWinPanCount = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_count, "field 'tvWinPanCount'", TextView.class);
    target.tvBigRate = Utils.findRequiredViewAsType(source, R.id.tv_big_rate, "field 'tvBigRate'", TextView.class);
    target.tvBigCount = Utils.findRequiredViewAsType(source, R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
    // Six groups, numbered 01 to 06, follow the same id pattern: a home and an away seek bar, a
    // home and an away rate text, and a title. Adding a seventh group means new ids in the layout,
    // new fields, five lines here and five in unbind.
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
    // Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a
    // subclass of it.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.noData_goal_total_layout, "field 'llNoData'", LinearLayout.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
    target.tvWinTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'", TextView.class);
    target.tvWinPanTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_title, "field 'tvWinPanTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the views are released.
    FBOverviewFragment target = this.target;
    // A second call, or any call after the target has been cleared, fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even if a later line throws, a repeat call is
    // still rejected by the check above.
    this.target = null;

    // Nulling each view lets the old view hierarchy be garbage collected while the fragment
    // instance itself may live on, for example on the back stack.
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
    // The order follows the constructor, which makes it easy to check that no bound field is left
    // out.
    target.llNoData = null;
    target.tvBigTitle = null;
    target.tvWinTitle = null;
    target.tvWinPanTitle = null;
  }
}
