/*
 * Fills a single-page list for one competition tab: fixtures grouped by stage, then standings. It
 * picks a league or cup request from the tab's type. Every load path goes through initData, which
 * sends one request: the first lazy load, pull refresh, a return visit with no data, and a season
 * change. The request's callback rebuilds mItems in full, notifies mAdapter and switches
 * mStateLayout to content, empty or error. initViews must run first, so that each item class later
 * put into mItems has a view binder registered. Failures offer a retry that reruns onLazyLoad.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;

import com.branezo.liveapp.data.adapter.CompTypeMainViewBinder;
import com.branezo.liveapp.data.adapter.GroupCompMainViewBinder;
import com.branezo.liveapp.data.adapter.IntegralMainViewBinder;
import com.branezo.liveapp.data.adapter.RuleDescViewBinder;
import com.branezo.liveapp.data.entity.CompTypeChild;
import com.branezo.liveapp.data.entity.CompTypeChildMainBean;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.GroupCompMainBean;
import com.branezo.liveapp.data.entity.IntegralMainBean;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.RuleDesc;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of items in mItems is the order on screen: schedule stages first, then standings, then
 * (league only) the rule text.
 */
public class TabDataChildDetailIntegralFragment extends DataDetailFragment<FootBallDataTab> {

    /**
     * Everything arrives in one response, so load-more has nothing to fetch and only closes the
     * footer at once.
     */
    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        initData(); // 刷新采用了手动刷新的模式
        // The refresh indicator is closed right after the request is sent; the list itself changes
        // only when the callback runs later.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading(); // 展示加载中的状态
        initData();
    }

    @Override
    public void onSecondResume() {
        // Coming back to a tab whose list still has items reuses them without a new request; an
        // empty list triggers a full reload.
        if (Utils.isEmpty(mItems)) { // 如果没有数据则进行初始化
            initData();
        } else {
            mAdapter.notifyDataSetChanged(); // 如果之前已经初始化过数据
            mStateLayout.showContent();
        }
    }

    private void initData() {
        ViseLog.i("赛季ID INTEGRAL " + seasonId);
        // Type 1 uses the league request and type 2 the cup request; any other type shows the
        // empty state without sending anything.
        if (data.getType() == 1) {
            getLeagueList();
        } else if (data.getType() == 2) {
            getCupList();
        } else mStateLayout.showEmpty();
    }

    /**
     * 杯赛
     */
    private void getCupList() {
        Api.requestCup(data.getLeagueId(), seasonId, new RequestCallback<CupRes>() {
            @Override
            public void onSucceed(CupRes result) {
                // The callback can arrive after the view is gone, so it returns before touching
                // mStateLayout or mAdapter.
                if (isViewDestroyed) return;
                if (result != null && result.getData() != null) {
                    // Cup data clears the list before building, so both sections below replace
                    // what an earlier season or refresh left.
                    mItems.clear();
                    List<CompTypeChildMainBean> cupTopList = new ArrayList<>(); // 顶部的List
                    // 赛程
                    if (result.getData().getGroupMatchRes() != null && result.getData().getGroupMatchRes().size() != 0) {
                        // One CompTypeChildMainBean per stage, titled with the stage name, holding
                        // one CompTypeChild row per match in the stage's own order.
                        for (int j = 0; j < result.getData().getGroupMatchRes().size(); j++) {
                            CompTypeChildMainBean childBean = new CompTypeChildMainBean();
                            childBean.setTitle(result.getData().getGroupMatchRes().get(j).getStageName());
                            List<CompTypeChild> list = new ArrayList<>();
                            for (int i = 0; i < result.getData().getGroupMatchRes().get(j).getMatchs().size(); i++) {
                                CupRes.DataBean.GroupMatchResBean.MatchsBean matchBean = result.getData().getGroupMatchRes().get(j).getMatchs().get(i);
                                CompTypeChild child = new CompTypeChild();
                                child.setLogo_left(matchBean.getHomeLogo());
                                child.setLogo_right(matchBean.getAwayLogo());
                                child.setName_left(matchBean.getHomeTeamName());
                                child.setName_right(matchBean.getAwayTeamName());
                                // Keeps characters 5 to 10 and 11 to 15 of matchTime. For a time
                                // laid out as YYYY-MM-DD hh:mm:ss this gives "MM-DD hh:mm", with
                                // the space coming from index 10. A matchTime shorter than 16
                                // characters throws StringIndexOutOfBoundsException.
                                child.setDateTime(matchBean.getMatchTime().substring(5, 11) + matchBean.getMatchTime().substring(11, 16));
                                // Scores are joined as text. For example, home 2, away 1 with
                                // half-time 1 and 0 gives "2-1" and "(1-0)".
                                child.setScore((matchBean.getHomeScore() + "-" + matchBean.getAwayScore()));
                                child.setHalfScore("(" + matchBean.getHomeHalfScore() + "-" + matchBean.getAwayHalfScore() + ")");
                                child.setState(matchBean.getState());
                                list.add(child);
                            }
                            childBean.setChildList(list);
                            cupTopList.add(childBean);
                        }
                    }
                    if (cupTopList.size() != 0)
                    mItems.addAll(cupTopList); // 全部都是一次性获取的

                    // 积分榜
                    if (result.getData().getGroupRankRes() != null && result.getData().getGroupRankRes().size() != 0) {
                        // Each group's standings become a GroupCompMainBean added after all
                        // schedule stages, so the screen reads schedule first, then group tables.
                        for (int i = 0; i < result.getData().getGroupRankRes().size(); i++) {
                            GroupCompMainBean bean = new GroupCompMainBean();
                            bean.setTitle(result.getData().getGroupRankRes().get(i).getStageName());
                            bean.setIntegralList(result.getData().getGroupRankRes().get(i).getCupGroupRankRes());
                            mItems.add(bean);
                        }
                    }

                    mAdapter.notifyDataSetChanged(); // 更新列表

                    // The empty state shows only when both the schedule and the standings came
                    // back empty.
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                    }
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed) return;
                // The retry action reruns onLazyLoad, which shows the loading state again before
                // reloading.
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    /**
     * 联赛
     */
    private void getLeagueList() {
        Api.requestLeague(data.getLeagueId(), seasonId, new RequestCallback<IntegralRes>() {
            @Override
            public void onSucceed(IntegralRes result) {
                if (isViewDestroyed) return;
                if (result != null && result.getData() != null) {
                    // Schedule stages are built the same way as for cups, but from getStageMatch
                    // and with the league's short score getters (hs/as, hhs/ahs).
                    List<CompTypeChildMainBean> cupTopList = new ArrayList<>(); // 顶部的List
                    // 赛程
                    if (result.getData().getStageMatch() != null && result.getData().getStageMatch().size() != 0) {
                        for (int j = 0; j < result.getData().getStageMatch().size(); j++) {
                            CompTypeChildMainBean childBean = new CompTypeChildMainBean();
                            childBean.setTitle(result.getData().getStageMatch().get(j).getStageName());
                            List<CompTypeChild> list = new ArrayList<>();
                            for (int i = 0; i < result.getData().getStageMatch().get(j).getMatchs().size(); i++) {
                                IntegralRes.DataBean.StageMatchBean.MatchsBean matchBean = result.getData().getStageMatch().get(j).getMatchs().get(i);
                                CompTypeChild child = new CompTypeChild();
                                child.setLogo_left(matchBean.getHomeTeamLogo());
                                child.setLogo_right(matchBean.getAwayTeamLogo());
                                child.setName_left(matchBean.getHomeTeamName());
                                child.setName_right(matchBean.getAwayTeamName());
                                child.setDateTime(matchBean.getMatchTime().substring(5, 11) + matchBean.getMatchTime().substring(11, 16));
                                child.setScore((matchBean.getHs() + "-" + matchBean.getAs()));
                                child.setHalfScore("(" + matchBean.getHhs() + "-" + matchBean.getAhs() + ")");
                                child.setState(matchBean.getState());
                                list.add(child);
                            }
                            childBean.setChildList(list);
                            cupTopList.add(childBean);
                        }
                    }
                    // Here the list is cleared only after the schedule is built, just before it is
                    // refilled.
                    mItems.clear();
                    if (cupTopList.size() != 0)
                    mItems.addAll(cupTopList); // 全部都是一次性获取的

                    // 积分榜
                    if (result.getData().getLeagueRank() != null && result.getData().getLeagueRank().size() != 0) {
                        // The whole league table goes into one IntegralMainBean together with its
                        // colors list.
                        IntegralMainBean bean = new IntegralMainBean();
                        bean.setIntegralList(result.getData().getLeagueRank());
                        bean.setColorsBeanList(result.getData().getColors());
                        // The "常规赛" title is set only when schedule stages come before the table;
                        // a table shown alone has no title.
                        if (cupTopList.size() != 0) bean.setTitle("常规赛");
                        mItems.add(bean);
                    }
                    // Rule text is appended last, and only when StringUtils.isNotNull accepts it.
                    if (StringUtils.isNotNull(result.getData().getEventRule())) {
                        RuleDesc desc = new RuleDesc();
                        desc.setDesc(result.getData().getEventRule());
                        mItems.add(desc);
                    }

                    mAdapter.notifyDataSetChanged(); // 更新列表

                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                    }
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each class the callbacks put into mItems is mapped to its binder here. IntegralMainBean
        // and RuleDesc come from league data, GroupCompMainBean from cup data, and
        // CompTypeChildMainBean from both.
        mAdapter.register(IntegralMainBean.class, new IntegralMainViewBinder());
        mAdapter.register(RuleDesc.class, new RuleDescViewBinder());
        mAdapter.register(CompTypeChildMainBean.class, new CompTypeMainViewBinder());
        mAdapter.register(GroupCompMainBean.class, new GroupCompMainViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onSeasonIdChanged() {
        // A new season reloads through initData without showing the loading state first.
        initData();
    }
}
