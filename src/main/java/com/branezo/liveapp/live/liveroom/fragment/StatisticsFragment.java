/*
 * Base fragment for a match's team-comparison statistics page, shared by a football and a
 * basketball subclass chosen in newInstance. It reads the match type and ID from its arguments,
 * shows a loading placeholder on lazy load, and then starts the match-detail request, using a
 * parser and callback the subclass supplies, and the schedule request. It holds three lists
 * (history, recent and schedule). Each list is tied once to a MultiTypeAdapter that picks a row
 * binder by item class. Subclasses fill these lists, and the error handlers rebuild them with
 * header and placeholder rows after checking isViewDestroyed.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.HistoryEngagementFooterViewBinder;
import com.branezo.liveapp.live.viewbinder.HistoryEngagementViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexEmptyViewBinder;
import com.branezo.liveapp.live.viewbinder.RecentSituationTeamHeader;
import com.branezo.liveapp.live.viewbinder.ScheduleTeamHeader;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionChildViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情球队对比页 统计
 *
 * @param <T> 当前比赛的数据类型
 */
public abstract class StatisticsFragment<T> extends BaseFragment {
    /**
     * A value of 1 selects the football subclass in newInstance and the football variant of the
     * header and match-row binders; any other value takes the basketball path.
     */
    public int matchType;

    public long matchId;
    /**
     * Both newInstance and onCreate use these keys; a value stored under another key would read
     * back as 0.
     */
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_MATCH_ID = "extra_match_id";

    @BindView(R.id.tv_match_time)
    public TextView tvMatchTime;
    @BindView(R.id.tv_home_team)
    public TextView tvHomeTeam;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_away_team)
    public TextView tvAwayTeam;
    @BindView(R.id.tv_concede)
    public TextView tvConcede;
    @BindView(R.id.tv_big_small)
    public TextView tvBigSmall;
    @BindView(R.id.recycler_view_history_engagement)
    public RecyclerView recyclerViewHistoryEngagement;

    @BindView(R.id.cb_same_team_history)
    public CheckBox cbSameTeamHistory;

    @BindView(R.id.cb_same_league_history)
    public CheckBox cbSameLeagueHistory;

    @BindView(R.id.cb_same_team_recent_situation)
    public CheckBox cbSameTeamRecentSituation;

    @BindView(R.id.cb_same_league_recent_situation)
    public CheckBox cbSameLeagueRecentSituation;

    @BindView(R.id.recycler_view_recent_situation)
    public RecyclerView recyclerViewRecentSituation;

    @BindView(R.id.recycler_view_schedule)
    public RecyclerView recyclerViewSchedule;

    /**
     * Each adapter is given its list once in initViews, so later code clears and refills these
     * same list objects and then notifies, rather than replacing them; the raw List type holds
     * mixed item classes.
     */
    public MultiTypeAdapter historyAdapter = new MultiTypeAdapter();
    public List historyItems = new ArrayList();

    public List recentlyItems = new ArrayList();
    public MultiTypeAdapter recentlyAdapter = new MultiTypeAdapter();

    public List scheduleItems = new ArrayList();
    public MultiTypeAdapter scheduleAdapter = new MultiTypeAdapter();

    //最近筛选
    @BindView(R.id.radio_group_count_recently)
    public RadioGroup radioGroupCountRecently;

    //历史筛选
    @BindView(R.id.radio_group_count_history)
    public RadioGroup radioGroupCountHistory;

    @BindView(R.id.ll_recent_situation)
    public LinearLayout llRecentSituation;
    @BindView(R.id.rl_filter_recent_situation)
    public RelativeLayout rlFilterRecentSituation;

    public T data;


    @BindView(R.id.state_layout_stats_fragment)
    public StateLinearLayout mStateLayout;

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Without arguments both fields stay 0, and matchType 0 then selects the non-football
        // binders.
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    public static Fragment newInstance(int matchType, long matchId) {
        // Any type other than 1, for example 0 or 2, yields the basketball subclass.
        Fragment fragment = matchType == 1 ? new FootballStatisticsFragment() : new BasketballStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StatisticsFragment.EXTRA_MATCH_TYPE, matchType);
        bundle.putLong(StatisticsFragment.EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onLazyLoad() {
        // The placeholder goes up first so it covers the page while the match-detail and schedule
        // requests run; the two requests are started independently, not chained.
        showLoading();
        //加载当前比赛赛事数据
        Api.requestMatchDetail(matchType, matchId, matchInfoParse(), matchInfoCallBack());
        //加载赛程数据
        requestSchedule();
    }

    public abstract FastJsonResultParse<T> matchInfoParse();

    public abstract RequestCallback<T> matchInfoCallBack();

    public abstract void requestSchedule();

    /**
     * 展示占位状态
     */
    public void showLoading() {
        // Subtracts the status bar, a band proportional to screen width and a fixed 35dp from the
        // screen height; e.g. 1080x1920 px, status bar 63, density 3: 1920 - 63 - 1080*211/375
        // (607.68) - 105 = 1144.32, truncated to 1144.
        int statelayoutHeight = (int) (ResourceUtils.getScreenHeight() -
                ImmersionBar.getStatusBarHeight(this) -
                ResourceUtils.getScreenWidth() * 211f / 375f - ResourceUtils.dp2px(35f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statelayoutHeight);
        mStateLayout.showLoading(layoutParams);
    }

    /**
     * 展示空缺省状态
     */
    public void showEmpty() {
        // Same height formula as showLoading, recomputed on every call.
        int statelayoutHeight = (int) (ResourceUtils.getScreenHeight() -
                ImmersionBar.getStatusBarHeight(this) -
                ResourceUtils.getScreenWidth() * 211f / 375f - ResourceUtils.dp2px(35f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statelayoutHeight);
        mStateLayout.showEmpty(layoutParams);
    }

    /**
     * 展示错误状态（使用空缺省布局）
     */
    public void showError() {
        int statelayoutHeight = (int) (ResourceUtils.getScreenHeight() -
                ImmersionBar.getStatusBarHeight(this) -
                ResourceUtils.getScreenWidth() * 211f / 375f - ResourceUtils.dp2px(35f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statelayoutHeight);
        mStateLayout.showEmpty(layoutParams);
    }


    @Override
    public void initViews() {
        // Each init registers its binders before calling setItems and setAdapter, so every item
        // class placed in the lists already has a binder.
        initHistoryViews();
        initRecentlyViews();
        initScheduleViews();
    }

    private void initScheduleViews() {
        recyclerViewSchedule.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Category items become the team header, an empty String becomes the empty-state row, and
        // TeamMatchBean items become match rows; the flag is true only for football.
        scheduleAdapter.register(Category.class, new ScheduleTeamHeader(matchType == 1));
        scheduleAdapter.register(String.class, new IndexEmptyViewBinder());
        scheduleAdapter.register(TeamMatchBean.class, new CompetitionChildViewBinder(matchType == 1));
        scheduleAdapter.setItems(scheduleItems);
        recyclerViewSchedule.setAdapter(scheduleAdapter);
    }

    private void initRecentlyViews() {
        // Ticking or unticking either box re-requests the recent list; the listener ignores the
        // passed state, and the current values can be read through recentlyNoFilter.
        cbSameTeamRecentSituation.setOnCheckedChangeListener((compoundButton, b) -> requestRecentlyEngagement());
        cbSameLeagueRecentSituation.setOnCheckedChangeListener((compoundButton, b) -> requestRecentlyEngagement());
        recyclerViewRecentSituation.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recentlyAdapter.register(Category.class, new RecentSituationTeamHeader(matchType == 1));
        // String is not a Spanned, so the "" placeholder goes to the empty binder and only Spanned
        // items reach the footer binder.
        recentlyAdapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        recentlyAdapter.register(String.class, new IndexEmptyViewBinder());
        recentlyAdapter.register(HistoryEntity.class, new HistoryEngagementViewBinder(1));
        recentlyAdapter.setItems(recentlyItems);
        recyclerViewRecentSituation.setAdapter(recentlyAdapter);
    }

    private void initHistoryViews() {
        // Either history filter box changing triggers a new history request.
        cbSameLeagueHistory.setOnCheckedChangeListener((compoundButton, b) -> requestHistoryEngagement());
        cbSameTeamHistory.setOnCheckedChangeListener((compoundButton, b) -> requestHistoryEngagement());
        recyclerViewHistoryEngagement.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        historyAdapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        historyAdapter.register(String.class, new IndexEmptyViewBinder());
        historyAdapter.register(HistoryEntity.class, new HistoryEngagementViewBinder());
        historyAdapter.setItems(historyItems);
        recyclerViewHistoryEngagement.setAdapter(historyAdapter);
    }


    public abstract void requestRecentlyEngagement();


    public abstract void addRecentlyHomeHeader();


    /**
     * 最近交锋请求失败
     */
    public void requestRecentlyError() {
        // Stops a late network callback from touching adapters and views after the view is gone.
        if (isViewDestroyed) return;
        recentlyItems.clear();
        // Rebuilds the list as home header, placeholder, away header, placeholder, so each side
        // shows an empty row instead of stale data; the list holds at least two items here.
        addRecentlyHomeHeader();
        recentlyItems.add("");
        addRecentlyAwayHeader();
        recentlyItems.add("");
        recentlyAdapter.notifyDataSetChanged();
        // With two or more items, itemEmpty is false, so this path always leaves the filter row
        // visible.
        refreshRecently();
    }

    public abstract void addRecentlyAwayHeader();

    public void refreshRecently() {
        // Empty means exactly one item that is a String; e.g. [""] with both boxes unchecked hides
        // the filter row, while [""] with a box checked keeps it so the filter can be cleared.
        boolean itemEmpty = recentlyItems.size() == 1 && (recentlyItems.get(0) instanceof String);
        boolean noFilter = recentlyNoFilter();
        if (itemEmpty && noFilter) {
            Utils.hideView(rlFilterRecentSituation);
        } else {
            Utils.showView(rlFilterRecentSituation);
        }
    }


    /**
     * True only when both recent-situation boxes are unchecked.
     */
    public boolean recentlyNoFilter() {
        return !cbSameTeamRecentSituation.isChecked() && !cbSameLeagueRecentSituation.isChecked();
    }


    public abstract void requestHistoryEngagement();


    public void requestHistoryError() {
        // Unlike the recent list, history gets a single placeholder with no headers, and no filter
        // row is adjusted.
        if (isViewDestroyed) return;
        historyItems.clear();
        historyItems.add("");
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * True only when neither history box is checked.
     */
    public boolean historyNoFilter() {
        return !cbSameTeamHistory.isChecked() && !cbSameLeagueHistory.isChecked();
    }


    public abstract void addScheduleHomeHeader();

    public abstract void addScheduleAwayHeader();


    /**
     * Mirrors requestRecentlyError for the schedule, without the filter-row refresh.
     */
    public void requestScheduleError() {
        if (isViewDestroyed) return;
        scheduleItems.clear();
        addScheduleHomeHeader();
        scheduleItems.add("");
        addScheduleAwayHeader();
        scheduleItems.add("");
        scheduleAdapter.notifyDataSetChanged();
    }


}
