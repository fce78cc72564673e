/*
 * Looks up every view the team overview fragment needs in a given root view and stores each one in
 * a field of that fragment. It fails at once if an id is missing or its view has the wrong class.
 * Two of the views, an image and a text view, also get click listeners that forward to the
 * fragment's onClick. The constructor must run before the fragment reads any of these fields.
 * unbind reverses it by nulling every field it set and detaching both listeners, so the object
 * holds the fragment and the two clickable views only between those two calls.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;
import android.widget.ImageView;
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
import com.veldetor.statelayout.StateLinearLayout;

/**
 * Implements Unbinder so the owner can undo every binding through one unbind call; one instance
 * serves one fragment view.
 */
public class FBTeamOverviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and unbind uses null
   * here to detect a repeated call.
   */
  public FBTeamOverviewFragment target;

  /**
   * The view found at R.id.iv_right, kept only so unbind can remove the click listener set on it.
   */
  public View view7f090534;

  /**
   * The view found at R.id.tv_see_detail, kept for the same reason as the field above.
   */
  public View view7f090ed2;

  @UiThread
  public FBTeamOverviewFragment_ViewBinding(final FBTeamOverviewFragment target, View source) {
    this.target = target;

    // The recent matches list is bound as the app's CustomXRecyclerView rather than a plain
    // RecyclerView, so the layout must use that class at rv_recent_match or the typed lookup
    // fails.
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_recent_match, "field 'mRecyclerView'",
            CustomXRecyclerView.class);
    target.mTvMatchNum = Utils
        .findRequiredViewAsType(source, R.id.tv_match_num, "field 'mTvMatchNum'",
            TextView.class);
    target.mTvMatchTotal = Utils
        .findRequiredViewAsType(source, R.id.tv_match_total, "field 'mTvMatchTotal'",
            TextView.class);
    // Three PieChart views from the charting library go to winPieChart, panPieChart and
    // bigPieChart; the rate, count and title text views that follow come in matching win, win_pan
    // and big groups.
    target.winPieChart = Utils
        .findRequiredViewAsType(source, R.id.win_pieChart, "field 'winPieChart'",
            PieChart.class);
    target.panPieChart = Utils
        .findRequiredViewAsType(source, R.id.pan_pieChart, "field 'panPieChart'",
            PieChart.class);
    target.bigPieChart = Utils
        .findRequiredViewAsType(source, R.id.big_pieChart, "field 'bigPieChart'",
            PieChart.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source,
        R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvWinCount = Utils.findRequiredViewAsType(source,
        R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
    target.tvWinPanRate = Utils.findRequiredViewAsType(source,
        R.id.tv_win_pan_rate, "field 'tvWinPanRate'", TextView.class);
    target.tvWinPanCount = Utils.findRequiredViewAsType(source,
        R.id.tv_win_pan_count, "field 'tvWinPanCount'", TextView.class);
    target.tvBigRate = Utils.findRequiredViewAsType(source,
        R.id.tv_big_rate, "field 'tvBigRate'", TextView.class);
    target.tvBigCount = Utils.findRequiredViewAsType(source,
        R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
    target.tvBigTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'",
            TextView.class);
    target.tvWinTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'",
            TextView.class);
    target.tvWinPanTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_win_pan_title, "field 'tvWinPanTitle'",
            TextView.class);
    // Six numbered groups follow, 01 through 06, and each binds a home SeekBar, an away SeekBar, a
    // home rate TextView, an away rate TextView and a title TextView; adding a group needs five
    // new fragment fields, five matching layout ids and five matching lines in unbind.
    target.homeSeekbar01 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_01_seekbar, "field 'homeSeekbar01'",
            SeekBar.class);
    target.awaySeekbar01 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_01_seekbar, "field 'awaySeekbar01'",
            SeekBar.class);
    target.homeRate01 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_01_rate, "field 'homeRate01'",
            TextView.class);
    target.awayRate01 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_01_rate, "field 'awayRate01'",
            TextView.class);
    target.tvTitle01 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
    target.homeSeekbar02 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_02_seekbar, "field 'homeSeekbar02'",
            SeekBar.class);
    target.awaySeekbar02 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_02_seekbar, "field 'awaySeekbar02'",
            SeekBar.class);
    target.homeRate02 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_02_rate, "field 'homeRate02'",
            TextView.class);
    target.awayRate02 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_02_rate, "field 'awayRate02'",
            TextView.class);
    target.tvTitle02 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
    target.homeSeekbar03 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_03_seekbar, "field 'homeSeekbar03'",
            SeekBar.class);
    target.awaySeekbar03 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_03_seekbar, "field 'awaySeekbar03'",
            SeekBar.class);
    target.homeRate03 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_03_rate, "field 'homeRate03'",
            TextView.class);
    target.awayRate03 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_03_rate, "field 'awayRate03'",
            TextView.class);
    target.tvTitle03 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
    target.homeSeekbar04 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_04_seekbar, "field 'homeSeekbar04'",
            SeekBar.class);
    target.awaySeekbar04 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_04_seekbar, "field 'awaySeekbar04'",
            SeekBar.class);
    target.homeRate04 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_04_rate, "field 'homeRate04'",
            TextView.class);
    target.awayRate04 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_04_rate, "field 'awayRate04'",
            TextView.class);
    target.tvTitle04 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_04, "field 'tvTitle04'", TextView.class);
    target.homeSeekbar05 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_05_seekbar, "field 'homeSeekbar05'",
            SeekBar.class);
    target.awaySeekbar05 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_05_seekbar, "field 'awaySeekbar05'",
            SeekBar.class);
    target.homeRate05 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_05_rate, "field 'homeRate05'",
            TextView.class);
    target.awayRate05 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_05_rate, "field 'awayRate05'",
            TextView.class);
    target.tvTitle05 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_05, "field 'tvTitle05'", TextView.class);
    target.homeSeekbar06 = Utils
        .findRequiredViewAsType(source, R.id.home_goal_count_06_seekbar, "field 'homeSeekbar06'",
            SeekBar.class);
    target.awaySeekbar06 = Utils
        .findRequiredViewAsType(source, R.id.away_goal_count_06_seekbar, "field 'awaySeekbar06'",
            SeekBar.class);
    target.homeRate06 = Utils
        .findRequiredViewAsType(source, R.id.tv_home_goal_count_06_rate, "field 'homeRate06'",
            TextView.class);
    target.awayRate06 = Utils
        .findRequiredViewAsType(source, R.id.tv_away_goal_count_06_rate, "field 'awayRate06'",
            TextView.class);
    target.tvTitle06 = Utils
        .findRequiredViewAsType(source, R.id.tv_title_06, "field 'tvTitle06'", TextView.class);
    // Two plain RecyclerViews for transfer records and honors, unlike mRecyclerView above, which
    // needs the custom subclass.
    target.rvTransferRecord = Utils
        .findRequiredViewAsType(source, R.id.rv_transfer_record, "field 'rvTransferRecord'",
            RecyclerView.class);
    target.rvTeamHonor = Utils
        .findRequiredViewAsType(source, R.id.rv_team_honor, "field 'rvTeamHonor'",
            RecyclerView.class);
    // Eleven CustomItemView rows follow, from itemCoach to itemAssist; each id must point at that
    // custom class or the typed lookup fails.
    target.itemCoach = Utils
        .findRequiredViewAsType(source, R.id.item_coach, "field 'itemCoach'",
            CustomItemView.class);
    target.itemYear = Utils.findRequiredViewAsType(source,
        R.id.item_year, "field 'itemYear'", CustomItemView.class);
    target.itemCity = Utils
        .findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'",
            CustomItemView.class);
    target.itemCourt = Utils.findRequiredViewAsType(source,
        R.id.item_court, "field 'itemCourt'", CustomItemView.class);
    target.itemRank = Utils
        .findRequiredViewAsType(source, R.id.item_rank, "field 'itemRank'",
            CustomItemView.class);
    target.itemTransfer = Utils.findRequiredViewAsType(source,
        R.id.item_transfer, "field 'itemTransfer'", CustomItemView.class);
    target.itemPlayers = Utils
        .findRequiredViewAsType(source, R.id.item_players, "field 'itemPlayers'",
            CustomItemView.class);
    target.itemTotalMoney = Utils
        .findRequiredViewAsType(source, R.id.item_total_money, "field 'itemTotalMoney'",
            CustomItemView.class);
    target.itemAppearance = Utils
        .findRequiredViewAsType(source, R.id.item_appearance, "field 'itemAppearance'",
            CustomItemView.class);
    target.itemGoal = Utils
        .findRequiredViewAsType(source, R.id.item_goal, "field 'itemGoal'",
            CustomItemView.class);
    target.itemAssist = Utils
        .findRequiredViewAsType(source, R.id.item_assist, "field 'itemAssist'",
            CustomItemView.class);
    // One local is reused for both clickable views: each is found untyped first, then cast to its
    // field type, then kept in its own field for unbind.
    View view;
    // The message names both the field and the method because this view feeds both; a missing
    // iv_right fails here, before any cast is tried.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Without this reference unbind could not reach the view to clear its listener, since the
    // fragment field is nulled first.
    view7f090534 = view;
    // DebouncingOnClickListener drops extra clicks that arrive while an earlier click is still
    // being handled and passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same target.onClick, so that method has to tell them
        // apart, for example by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_detail,
        "field 'tvSeeDetail' and method 'onClick'");
    // Same pattern as ivRight: one untyped lookup, a cast to TextView, then the reference is kept
    // in view7f090ed2.
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    view7f090ed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two StateLinearLayout containers, one for honors and one for transfers, are bound last,
    // after both listeners are in place.
    target.mHonorStateLayout = Utils
        .findRequiredViewAsType(source, R.id.honor_state_layout, "field 'mHonorStateLayout'",
            StateLinearLayout.class);
    target.mTransferStateLayout = Utils
        .findRequiredViewAsType(source, R.id.transfer_state_layout, "field 'mTransferStateLayout'",
            StateLinearLayout.class);
  }

  /**
   * CallSuper requires any override to call this method, so every field still gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FBTeamOverviewFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must call it exactly once
    // per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is dropped before the fields are nulled, so the binding stops
    // holding the fragment.
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order, so the
    // fragment keeps no view after unbind; any field added to the constructor needs a line here
    // too.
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
    target.rvTransferRecord = null;
    target.rvTeamHonor = null;
    target.itemCoach = null;
    target.itemYear = null;
    target.itemCity = null;
    target.itemCourt = null;
    target.itemRank = null;
    target.itemTransfer = null;
    target.itemPlayers = null;
    target.itemTotalMoney = null;
    target.itemAppearance = null;
    target.itemGoal = null;
    target.itemAssist = null;
    target.ivRight = null;
    target.tvSeeDetail = null;
    target.mHonorStateLayout = null;
    target.mTransferStateLayout = null;

    // Listeners are removed through the kept views rather than through the fragment's fields,
    // since those were nulled above; the references are then dropped.
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f090ed2.setOnClickListener(null);
    view7f090ed2 = null;
  }
}
