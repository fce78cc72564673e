/*
 * Connects ImmediatelyStatisticsFragment's view fields and click handlers to its layout. The
 * constructor looks up every required view by id, casts it to the field's type and writes it into
 * the fragment, then attaches debounced click listeners to three layouts and keeps those layouts
 * in its own fields. unbind() undoes both halves: it nulls every fragment field the constructor
 * set and removes the three listeners. Each binding must be built once and unbound once, since a
 * second unbind() throws.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.BasketballTechStatsItem;
import com.branezo.liveapp.widget.MatchDataCategoryItem;
import com.veldetor.statelayout.StateLinearLayout;

public class ImmediatelyStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and nulled by unbind(), which uses that null to
   * detect a repeated call.
   */
  public ImmediatelyStatisticsFragment target;

  /**
   * The three views that carry click listeners, kept because unbind() must detach those listeners,
   * and two of these views have no field on the fragment.
   */
  public View view_layoutCompanyIndex;
  public View view_layoutFreePoint;
  public View view_layoutTotalPoint;

  /**
   * Runs on the main thread once source holds the inflated layout; target is final so the
   * anonymous click listeners below can call into it.
   */
  @UiThread
  public ImmediatelyStatisticsFragment_ViewBinding(final ImmediatelyStatisticsFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so it holds a given view only until the
    // next assignment.
    View view;
    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type; one failure aborts the binding with only the earlier fields set.
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.tvScoreOvertimeHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_overtime_home_team, "field 'tvScoreOvertimeHomeTeam'", TextView.class);
    target.tvScoreTotalHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_total_home_team, "field 'tvScoreTotalHomeTeam'", TextView.class);
    target.tvScoreFirstHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_first_home_team, "field 'tvScoreFirstHomeTeam'", TextView.class);
    target.tvScoreSecondHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_second_home_team, "field 'tvScoreSecondHomeTeam'", TextView.class);
    target.tvScoreThirdHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_third_home_team, "field 'tvScoreThirdHomeTeam'", TextView.class);
    target.tvScoreForthHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_forth_home_team, "field 'tvScoreForthHomeTeam'", TextView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    target.tvScoreOvertimeAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_overtime_away_team, "field 'tvScoreOvertimeAwayTeam'", TextView.class);
    target.tvScoreTotalAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_total_away_team, "field 'tvScoreTotalAwayTeam'", TextView.class);
    target.tvScoreFirstAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_first_away_team, "field 'tvScoreFirstAwayTeam'", TextView.class);
    target.tvScoreSecondAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_second_away_team, "field 'tvScoreSecondAwayTeam'", TextView.class);
    target.tvScoreThirdAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_third_away_team, "field 'tvScoreThirdAwayTeam'", TextView.class);
    target.tvScoreForthAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_score_forth_away_team, "field 'tvScoreForthAwayTeam'", TextView.class);
    target.tvScoreGap = Utils.findRequiredViewAsType(source, R.id.tv_score_gap, "field 'tvScoreGap'", TextView.class);
    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.nameHomeTech = Utils.findRequiredViewAsType(source, R.id.name_home_tech, "field 'nameHomeTech'", TextView.class);
    target.nameAwayTech = Utils.findRequiredViewAsType(source, R.id.name_away_tech, "field 'nameAwayTech'", TextView.class);
    // The six BasketballTechStatsItem widgets are cast to that class, so a plain view under any of
    // these ids fails the lookup.
    target.backboard = Utils.findRequiredViewAsType(source, R.id.backboard, "field 'backboard'", BasketballTechStatsItem.class);
    target.assist = Utils.findRequiredViewAsType(source, R.id.assist, "field 'assist'", BasketballTechStatsItem.class);
    target.steal = Utils.findRequiredViewAsType(source, R.id.steal, "field 'steal'", BasketballTechStatsItem.class);
    target.blockShot = Utils.findRequiredViewAsType(source, R.id.block_shot, "field 'blockShot'", BasketballTechStatsItem.class);
    target.foul = Utils.findRequiredViewAsType(source, R.id.foul, "field 'foul'", BasketballTechStatsItem.class);
    target.totalFault = Utils.findRequiredViewAsType(source, R.id.total_fault, "field 'totalFault'", BasketballTechStatsItem.class);
    // technical, mvp and playerStats share the MatchDataCategoryItem type, while technicalLayout
    // and layoutPlayerStats are LinearLayouts.
    target.technical = Utils.findRequiredViewAsType(source, R.id.technical, "field 'technical'", MatchDataCategoryItem.class);
    target.technicalLayout = Utils.findRequiredViewAsType(source, R.id.layout_tech, "field 'technicalLayout'", LinearLayout.class);
    target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mvp'", MatchDataCategoryItem.class);
    target.playerStats = Utils.findRequiredViewAsType(source, R.id.player_stats, "field 'playerStats'", MatchDataCategoryItem.class);
    // The two RadioButtons and their RadioGroup are only bound here; this class attaches no
    // check-change listener.
    target.rbNameAwayTeam = Utils.findRequiredViewAsType(source, R.id.rb_name_away_team, "field 'rbNameAwayTeam'", RadioButton.class);
    target.rbNameHomeTeam = Utils.findRequiredViewAsType(source, R.id.rb_name_home_team, "field 'rbNameHomeTeam'", RadioButton.class);
    target.teamTab = Utils.findRequiredViewAsType(source, R.id.team_tab, "field 'teamTab'", RadioGroup.class);
    target.layoutPlayerStats = Utils.findRequiredViewAsType(source, R.id.layout_player_stats, "field 'layoutPlayerStats'", LinearLayout.class);
    // Field names and ids don't always match, as here and for zhiShuLayout below; the lookup goes
    // only by id, and the field name appears only in the error message.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_imm_stats, "field 'mStateLayout'", StateLinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.layoutTitleHasData = Utils.findRequiredViewAsType(source, R.id.layout_title_hasData, "field 'layoutTitleHasData'", LinearLayout.class);
    // Six total-point and six free-point TextViews are bound one by one; a seventh would need a
    // new id, a new field and a matching line in unbind().
    target.value1TotalPoint = Utils.findRequiredViewAsType(source, R.id.value1_total_point, "field 'value1TotalPoint'", TextView.class);
    target.value2TotalPoint = Utils.findRequiredViewAsType(source, R.id.value2_total_point, "field 'value2TotalPoint'", TextView.class);
    target.value3TotalPoint = Utils.findRequiredViewAsType(source, R.id.value3_total_point, "field 'value3TotalPoint'", TextView.class);
    target.value4TotalPoint = Utils.findRequiredViewAsType(source, R.id.value4_total_point, "field 'value4TotalPoint'", TextView.class);
    target.value5TotalPoint = Utils.findRequiredViewAsType(source, R.id.value5_total_point, "field 'value5TotalPoint'", TextView.class);
    target.value6TotalPoint = Utils.findRequiredViewAsType(source, R.id.value6_total_point, "field 'value6TotalPoint'", TextView.class);
    target.value1FreePoint = Utils.findRequiredViewAsType(source, R.id.value1_free_point, "field 'value1FreePoint'", TextView.class);
    target.value2FreePoint = Utils.findRequiredViewAsType(source, R.id.value2_free_point, "field 'value2FreePoint'", TextView.class);
    target.value3FreePoint = Utils.findRequiredViewAsType(source, R.id.value3_free_point, "field 'value3FreePoint'", TextView.class);
    target.value4FreePoint = Utils.findRequiredViewAsType(source, R.id.value4_free_point, "field 'value4FreePoint'", TextView.class);
    target.value5FreePoint = Utils.findRequiredViewAsType(source, R.id.value5_free_point, "field 'value5FreePoint'", TextView.class);
    target.value6FreePoint = Utils.findRequiredViewAsType(source, R.id.value6_free_point, "field 'value6FreePoint'", TextView.class);
    // This view is found untyped first so one reference can both fill the TableLayout field and
    // later receive the click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.layout_company_index, "field 'layoutCompanyIndex' and method 'onViewClicked'");
    // castView checks that the found view is a TableLayout and throws otherwise.
    target.layoutCompanyIndex = Utils.castView(view, R.id.layout_company_index, "field 'layoutCompanyIndex'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayerStats = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_stats, "field 'recyclerViewPlayerStats'", RecyclerView.class);
    target.zhiShuLayout = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'zhiShuLayout'", RelativeLayout.class);
    // view still holds the company index layout here, since the lookups in between write straight
    // into the fragment.
    view_layoutCompanyIndex = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's no-argument onViewClicked, unlike the two listeners below, which
        // pass the clicked view.
        target.onViewClicked();
      }
    });
    // The free-point and total-point layouts have no fragment field and are kept only in this
    // binding so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.layout_free_point, "method 'onViewClicked'");
    view_layoutFreePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view; free point and total point both reach this one-argument
        // method, so only this argument separates them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total_point, "method 'onViewClicked'");
    view_layoutTotalPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared at once while the rest of the method
    // still reaches the fragment.
    ImmediatelyStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the fragment stops holding views after
    // unbinding; a field left out here would keep its view reachable.
    target.tvHomeTeamName = null;
    target.tvScoreOvertimeHomeTeam = null;
    target.tvScoreTotalHomeTeam = null;
    target.tvScoreFirstHomeTeam = null;
    target.tvScoreSecondHomeTeam = null;
    target.tvScoreThirdHomeTeam = null;
    target.tvScoreForthHomeTeam = null;
    target.tvAwayTeamName = null;
    target.tvScoreOvertimeAwayTeam = null;
    target.tvScoreTotalAwayTeam = null;
    target.tvScoreFirstAwayTeam = null;
    target.tvScoreSecondAwayTeam = null;
    target.tvScoreThirdAwayTeam = null;
    target.tvScoreForthAwayTeam = null;
    target.tvScoreGap = null;
    target.tvScoreTotal = null;
    target.nameHomeTech = null;
    target.nameAwayTech = null;
    target.backboard = null;
    target.assist = null;
    target.steal = null;
    target.blockShot = null;
    target.foul = null;
    target.totalFault = null;
    target.technical = null;
    target.technicalLayout = null;
    target.mvp = null;
    target.playerStats = null;
    target.rbNameAwayTeam = null;
    target.rbNameHomeTeam = null;
    target.teamTab = null;
    target.layoutPlayerStats = null;
    target.mStateLayout = null;
    target.tvCompany = null;
    target.layoutTitleHasData = null;
    target.value1TotalPoint = null;
    target.value2TotalPoint = null;
    target.value3TotalPoint = null;
    target.value4TotalPoint = null;
    target.value5TotalPoint = null;
    target.value6TotalPoint = null;
    target.value1FreePoint = null;
    target.value2FreePoint = null;
    target.value3FreePoint = null;
    target.value4FreePoint = null;
    target.value5FreePoint = null;
    target.value6FreePoint = null;
    target.layoutCompanyIndex = null;
    target.tvNoData = null;
    target.recyclerViewMvp = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayerStats = null;
    target.zhiShuLayout = null;

    // Each anonymous listener holds target, so a view that outlives the binding would otherwise
    // keep the fragment reachable and could still call onViewClicked.
    view_layoutCompanyIndex.setOnClickListener(null);
    // Each view field is cleared only after its listener is removed, since
    // setOnClickListener(null) needs the reference.
    view_layoutCompanyIndex = null;
    view_layoutFreePoint.setOnClickListener(null);
    view_layoutFreePoint = null;
    view_layoutTotalPoint.setOnClickListener(null);
    view_layoutTotalPoint = null;
  }
}
