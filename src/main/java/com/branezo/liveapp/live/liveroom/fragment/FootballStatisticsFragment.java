/*
 * Fills a football match statistics screen with five sections: the pre-match index table, the
 * league or cup points list, head-to-head history, each team's recent form and each team's
 * upcoming schedule. requestPreIndex and requestSchedule need only matchId. The points, history
 * and recent requests read round and league id from the shared `data` field, so they return early
 * until the callback from matchInfoCallBack stores the parsed DTMain and then starts all three.
 * Network callbacks check isViewDestroyed before touching views where shown. Radio groups switch
 * the history and recent lists between 6 and 10 games, and each switch re-requests that list.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.IndexEmptyViewBinder;
import com.branezo.liveapp.live.viewbinder.PointsViewBinder;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FootballStatisticsFragment extends StatisticsFragment<DTMain> {


    @BindView(R.id.card_before_index)
    public CardView beforeIndex;
    @BindView(R.id.ll_before_index)
    public LinearLayout layoutBeforeIndex;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.table_layout_before_index)
    public TableLayout tabLayoutBeforeIndex;

    @BindView(R.id.card_league_points)
    public CardView layoutLeaguePoints;
    @BindView(R.id.league_points)
    public TextView leaguePoints;
    @BindView(R.id.recycler_view_points)
    public RecyclerView recyclerViewPoints;
    @BindView(R.id.tv_title_rank)
    public TextView tvTitleRank;

    /**
     * Total-score row of the pre-match table: cells 1 to 3 hold the opening left, middle and right
     * values, and cells 4 to 6 hold the ending ones, all filled by setPreIndex from the entry
     * whose zhiType is 3.
     */
    @BindView(R.id.value1_total_score)
    public TextView value1TotalScore;
    @BindView(R.id.value2_total_score)
    public TextView value2TotalScore;
    @BindView(R.id.value3_total_score)
    public TextView value3TotalScore;
    @BindView(R.id.value4_total_score)
    public TextView value4TotalScore;
    @BindView(R.id.value5_total_score)
    public TextView value5TotalScore;
    @BindView(R.id.value6_total_score)
    public TextView value6TotalScore;

    /*亚盘*/
    @BindView(R.id.value1_concede)
    public TextView value1Concede;
    @BindView(R.id.value2_concede)
    public TextView value2Concede;
    @BindView(R.id.value3_concede)
    public TextView value3Concede;
    @BindView(R.id.value4_concede)
    public TextView value4Concede;
    @BindView(R.id.value5_concede)
    public TextView value5Concede;
    @BindView(R.id.value6_concede)
    public TextView value6Concede;

    /**
     * Row filled from the zhiType 1 entry; unlike the other two rows, its middle cells go through
     * IndexNumService.getIntegerStr instead of ExpertService.Goal2GoalCn3.
     */
    @BindView(R.id.value1_ou_mean)
    public TextView value1OuMean;
    @BindView(R.id.value2_ou_mean)
    public TextView value2OuMean;
    @BindView(R.id.value3_ou_mean)
    public TextView value3OuMean;
    @BindView(R.id.value4_ou_mean)
    public TextView value4OuMean;
    @BindView(R.id.value5_ou_mean)
    public TextView value5OuMean;
    @BindView(R.id.value6_ou_mean)
    public TextView value6OuMean;

    //足球专有配置数量6次
    public int historyFilterCount = 6;
    /**
     * Only 6 or 10 are ever assigned, by the radio listener in initViews; 6 is both the start
     * value and the value recentlyNoFilter treats as unfiltered.
     */
    public int recentlyFilterCount = 6;

    /**
     * The adapter is given the `points` list in initPointsViews, so requestPoints changes that
     * list in place and then calls notifyDataSetChanged rather than handing over a new list.
     */
    public MultiTypeAdapter pointsAdapter = new MultiTypeAdapter();
    /**
     * Stays null until initPointsViews runs, which is why requestPoints checks it before calling
     * setCup.
     */
    public PointsViewBinder pointsViewBinder;
    /**
     * Raw list holding StatisticBean rows from the points response; the adapter also has a binder
     * registered for String items.
     */
    public List points = new ArrayList<>();


    @Override
    public void onLazyLoad() {
        // The pre-match index request runs right after the superclass lazy load because it needs
        // only matchId, not the match info.
        super.onLazyLoad();
        requestPreIndex();
    }


    /**
     * Needs the round from the stored match info, so a call made before matchInfoCallBack has
     * stored `data` does nothing.
     */
    private void requestPoints() {
        if(data == null || data.getData() == null){
            return;
        }

        Api.requestPoints(matchId, data.getData().getRound(), new RequestCallback<PointsRes.DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(PointsRes.DataBean bean) {
                if(isViewDestroyed){
                    return;
                }
                // A null response or an empty statistic list hides the whole points card instead
                // of showing an empty list.
                if (bean == null || Utils.isEmpty(bean.getStatistic())) {
                    Utils.hideView(layoutLeaguePoints);
                    return;
                }
                // Clearing first keeps a repeated request from appending a second copy of the
                // standings.
                points.clear();

                int isCup = bean.getIsCup();
                // A value of 0 means a league: the title becomes 联赛积分 and the rank column title is
                // shown. Any other value gives the cup title and hides that column.
                if(isCup == 0){
                    leaguePoints.setText("联赛积分");
                    Utils.showView(tvTitleRank);
                }else {
                    leaguePoints.setText("杯赛积分排名");
                    Utils.hideView(tvTitleRank);
                }

                // The binder receives true only when isCup is exactly 1, so for example isCup 2
                // gets the cup title but non-cup row binding.
                if (pointsViewBinder != null) {
                    pointsViewBinder.setCup(isCup == 1);
                }

                points.addAll(bean.getStatistic());

                pointsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if(isViewDestroyed){
                    return;
                }
                // Failure hides the title text as well as the card, while the empty-success path
                // above hides only the card.
                Utils.hideView(leaguePoints, layoutLeaguePoints);
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                Utils.hideView(leaguePoints, layoutLeaguePoints);
            }
        });
    }

    /**
     * On success with a non-empty zhi list, the table is shown and filled. On a null or empty
     * result, a failure or an error, the no-data text replaces the table.
     */
    private void requestPreIndex(){
        Api.requestPreIndex(matchId, new RequestCallback<PreCompRes.DataBean>() {
            @Override
            public void onSucceed(PreCompRes.DataBean data) {
                if(isViewDestroyed){
                    return;
                }
                if (data == null || Utils.isEmpty(data.getZhi())) {
                    Utils.showView(tvNoData);
                    Utils.hideView(tabLayoutBeforeIndex);
                    return;
                }
                Utils.hideView(tvNoData);
                Utils.showView(tabLayoutBeforeIndex);
                setPreIndex(data);
            }

            @Override
            public void onFailed(int code, String message) {
                if(isViewDestroyed){
                    return;
                }
                Utils.showView(tvNoData);
                Utils.hideView(tabLayoutBeforeIndex);
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                Utils.showView(tvNoData);
                Utils.hideView(tabLayoutBeforeIndex);
            }
        });
    }

    /**
     * Each entry's zhiType picks which table row it fills: 1 for the ou-mean row, 2 for the
     * concede row and 3 for the total-score row. Entries of any other type are skipped. If two
     * entries share a type, the later one overwrites the row. A row whose type never appears keeps
     * whatever text it already had.
     */
    private void setPreIndex(PreCompRes.DataBean dataBean) {
        for (int i = 0; i < dataBean.getZhi().size(); i++) {
            PreCompRes.DataBean.ZhiBean zhiBean = dataBean.getZhi().get(i);
            switch (zhiBean.getZhiType()) {
                case 1:
                    value1OuMean.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    value2OuMean.setText(IndexNumService.getIntegerStr(zhiBean.getMiddle()));
                    value3OuMean.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    value4OuMean.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    value5OuMean.setText(IndexNumService.getIntegerStr(zhiBean.getEndMiddle()));
                    value6OuMean.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                    break;
                case 2:
                    value1Concede.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    // The middle value is boxed with Double.valueOf before
                    // ExpertService.Goal2GoalCn3 turns it into display text; left and right stay
                    // plain formatted numbers.
                    value2Concede.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getMiddle())));
                    value3Concede.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    value4Concede.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    value5Concede.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getEndMiddle())));
                    value6Concede.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                    break;
                case 3:
                    value1TotalScore.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    value2TotalScore.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getMiddle())));
                    value3TotalScore.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    value4TotalScore.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    value5TotalScore.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getEndMiddle())));
                    value6TotalScore.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                    break;
            }
        }
    }

    @Override
    public FastJsonResultParse<DTMain> matchInfoParse() {
        // Tells the superclass's match-info request to parse the response body into a DTMain.
        return new FastJsonResultParse<>(DTMain.class);
    }

    @Override
    public RequestCallback<DTMain> matchInfoCallBack() {
        return new RequestCallback<DTMain>() {
            @Override
            public void onSucceed(DTMain dataBean) {
                // A null body shows the empty state, unless the view is already gone.
                if (dataBean == null) {
                    if(isViewDestroyed){
                        return;
                    }
                    showEmpty();
                    return;
                }

                // The match info is stored before the isViewDestroyed check, so `data` is kept
                // even when the views are gone.
                data = dataBean;
                if(isViewDestroyed){
                    return;
                }
                mStateLayout.showContent();
                // The three dependent requests start only after `data` is set, because each one
                // returns at once while `data` or its inner data is null.
                requestPoints();
                requestHistoryEngagement();
                requestRecentlyEngagement();


            }

            @Override
            public void onFailed(int code, String message) {
                // The server message is toasted before the destroyed check, so it can appear even
                // after the view is gone; showEmpty runs only while the view exists.
                if(!TextUtils.isEmpty(message)){
                    ToastUtils.showCenter(message);
                }
                if(isViewDestroyed){
                    return;
                }
                showEmpty();
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                showEmpty();
            }
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        // The pre-match card starts visible with the no-data text hidden, until requestPreIndex
        // decides which of the two to show.
        Utils.showView(beforeIndex, layoutBeforeIndex);
        Utils.hideView(tvNoData);
        // Sets up the points list's layout manager and binders and attaches the adapter before any
        // points result is bound.
        initPointsViews();
        // The fifteen_count_recently button sets the count to 10, not 15. Each count check skips a
        // new request when the chosen count is already active.
        radioGroupCountRecently.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.six_count_recently && recentlyFilterCount != 6) {
                recentlyFilterCount = 6;
                requestRecentlyEngagement();
            } else if (checkedId == R.id.fifteen_count_recently && recentlyFilterCount != 10) {
                recentlyFilterCount = 10;
                requestRecentlyEngagement();
            }
        });


        // Same pattern as the recent-form listener, for the head-to-head list, with counts 6 and
        // 10.
        radioGroupCountHistory.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.six_count_history && historyFilterCount != 6) {
                historyFilterCount = 6;
                requestHistoryEngagement();
            } else if (checkedId == R.id.ten_count_history && historyFilterCount != 10) {
                historyFilterCount = 10;
                requestHistoryEngagement();
            }
        });
    }

    /**
     * Sends the same-team and same-league checkbox states, the league id from the stored match
     * info and the selected count. It then rebuilds recentlyItems as home header, home rows or an
     * empty-string placeholder, home summary, away header, away rows or placeholder, and away
     * summary.
     */
    @Override
    public void requestRecentlyEngagement() {
        if(data == null || data.getData() == null){
            return;
        }
        Api.requestFootballRecentlyEngagement(
                matchId, cbSameTeamRecentSituation.isChecked(),
                cbSameLeagueRecentSituation.isChecked(),
                this.data.getData().getLeagueId(),
                recentlyFilterCount, new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(HistoryRes data) {
                        // A null body goes to requestRecentlyError before the destroyed check,
                        // unlike the history callback, which checks the view first.
                        if (data == null || data.getData() == null) {
                            requestRecentlyError();
                            return;
                        }

                        if(isViewDestroyed){
                            return;
                        }
                        // DataService splits the single response into separate home and away match
                        // lists.
                        List homeList = DataService.jsonToRecentHome(data);
                        List awayList = DataService.jsonToRecentAway(data);

                        recentlyItems.clear();

                        // Team name comes from the response's stat info, while the logo comes from
                        // the stored match info, with an empty string when that field is null.
                        recentlyItems.add(new Category(data.getData().getStatHomeInfo().getTeamName(), false, FootballStatisticsFragment.this.data == null ? "" : FootballStatisticsFragment.this.data.getData().getHomeLogo()));


                        // No games are shown as an empty-string item, and no summary line is added
                        // for that team.
                        if (Utils.isEmpty(homeList)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(homeList);

                            // Builds a coloured HTML summary line. For example, 6 games with 3
                            // wins, 2 draws and 1 loss read as 近6场:主队, then the team name, then
                            // 3胜2平1负, followed by the goals scored and conceded and the win rate
                            // with a % sign.
                            recentlyItems.add(Html.fromHtml("近" + homeList.size() + "场:主队" + data.getData().getStatHomeInfo().getTeamName() + "<font color=#C01D1D>" + data.getData().getStatHomeInfo().getWin() + "胜</font><font color=#00D11F>" + data.getData().getStatHomeInfo().getFlat() + "平</font><font color=#16B23B>" + data.getData().getStatHomeInfo().getLose() + "负</font>,进" + data.getData().getStatHomeInfo().getGoalsScored() + "球,失" + data.getData().getStatHomeInfo().getGoalsAllowed() + "球,胜率<font color=#C01D1D>" + data.getData().getStatHomeInfo().getWinPlate() + "%</font>"));
                        }

                        recentlyItems.add(new Category(data.getData().getStatAwayInfo().getTeamName(), false, FootballStatisticsFragment.this.data == null ? "" : FootballStatisticsFragment.this.data.getData().getAwayLogo()));

                        if (Utils.isEmpty(awayList)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(awayList);

                            recentlyItems.add(Html.fromHtml("近" + awayList.size() + "场:客队" + data.getData().getStatAwayInfo().getTeamName() + "<font color=#C01D1D>" + data.getData().getStatAwayInfo().getWin() + "胜</font><font color=#00D11F>" + data.getData().getStatAwayInfo().getFlat() + "平</font><font color=#16B23B>" + data.getData().getStatAwayInfo().getLose() + "负</font>,进" + data.getData().getStatAwayInfo().getGoalsScored() + "球,失" + data.getData().getStatAwayInfo().getGoalsAllowed() + "球,胜率<font color=#C01D1D>" + data.getData().getStatAwayInfo().getWinPlate() + "%</font>"));
                        }

                        recentlyAdapter.notifyDataSetChanged();
                        // refreshRecently runs after notifyDataSetChanged, once the rebuilt list
                        // is in the adapter.
                        refreshRecently();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        requestRecentlyError();
                    }

                    @Override
                    public void onError() {
                        requestRecentlyError();
                    }
                });
    }

    @Override
    public void requestHistoryEngagement() {
        if(data == null || data.getData() == null){
            return;
        }
        Api.requestFootballHistoryEngagement(
                matchId, cbSameTeamHistory.isChecked(),
                cbSameLeagueHistory.isChecked(),
                this.data.getData().getLeagueId(),
                historyFilterCount, new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(HistoryRes data) {
                        if(isViewDestroyed){
                            return;
                        }
                        // A null body shows the empty-string placeholder directly instead of going
                        // through requestHistoryError.
                        if (data == null || data.getData() == null) {
                            historyItems.clear();
                            historyItems.add("");
                            historyAdapter.notifyDataSetChanged();
                            return;
                        }
                        List list = DataService.jsonToHistory(data);
                        historyItems.clear();

                        if (Utils.isEmpty(list)) {
                            historyItems.add("");
                        } else {
                            historyItems.addAll(list);

                            // Summary line in the same format as the recent-form home summary. The
                            // game count is the size of the parsed list, not historyFilterCount.
                            historyItems.add(Html.fromHtml("近" + list.size() + "场:主队" + data.getData().getStatHomeInfo().getTeamName() + "<font color=#C01D1D>" + data.getData().getStatHomeInfo().getWin() + "胜</font><font color=#00D11F>" + data.getData().getStatHomeInfo().getFlat() + "平</font><font color=#16B23B>" + data.getData().getStatHomeInfo().getLose() + "负</font>,进" + data.getData().getStatHomeInfo().getGoalsScored() + "球,失" + data.getData().getStatHomeInfo().getGoalsAllowed() + "球,胜率<font color=#C01D1D>" + data.getData().getStatHomeInfo().getWinPlate() + "%</font>"));
                        }

                        historyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        requestHistoryError();
                    }

                    @Override
                    public void onError() {
                        requestHistoryError();
                    }
                });
    }

    @Override
    public void requestSchedule() {
        Api.requestFootballSchedule(matchId, new RequestCallback<DataCompRes.DataBean>() {
            @Override
            public void onSucceed(DataCompRes.DataBean dataBean) {
                if (dataBean == null) {
                    requestScheduleError();
                    return;
                }
                if(isViewDestroyed){
                    return;
                }
                scheduleItems.clear();

                scheduleItems.add(new Category(dataBean.getHomeTeamName(), false));
                // A team with no upcoming matches gets an empty-string placeholder under its
                // header.
                if (Utils.isEmpty(dataBean.getHomeTeamMatch())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(dataBean.getHomeTeamMatch());
                }

                scheduleItems.add(new Category(dataBean.getAwayTeamName(), false));
                if (Utils.isEmpty(dataBean.getAwayTeamMatch())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(dataBean.getAwayTeamMatch());
                }

                scheduleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                requestScheduleError();
            }

            @Override
            public void onError() {
                requestScheduleError();
            }
        });
    }

    /**
     * This and the next three methods add one team header, with name and logo taken from the
     * stored match info, to the recent or schedule list. Each one adds nothing while the match
     * info is absent.
     */
    @Override
    public void addRecentlyAwayHeader() {
        if(data == null || data.getData() == null){
            return;
        }
        recentlyItems.add(new Category(data.getData().getAwayName(), false, data.getData().getAwayLogo()));
    }

    @Override
    public void addRecentlyHomeHeader() {
        if(data == null || data.getData() == null){
            return;
        }

        recentlyItems.add(new Category(data.getData().getHomeName(), false, data.getData().getHomeLogo()));
    }

    @Override
    public void addScheduleAwayHeader() {
        if(data == null || data.getData() == null){
            return;
        }
        scheduleItems.add(new Category(data.getData().getAwayName(), false, data.getData().getAwayLogo()));
    }

    @Override
    public void addScheduleHomeHeader() {
        if(data == null || data.getData() == null){
            return;
        }
        scheduleItems.add(new Category(data.getData().getHomeName(), false, data.getData().getHomeLogo()));
    }

    @Override
    public void onSecondResume() {

    }

    private void initPointsViews() {
        recyclerViewPoints.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // String items, used as the empty placeholder, are drawn by IndexEmptyViewBinder.
        // Standings rows are drawn by the PointsViewBinder kept in a field, so requestPoints can
        // later switch it to cup mode.
        pointsAdapter.register(String.class, new IndexEmptyViewBinder());
        pointsViewBinder = new PointsViewBinder();
        pointsAdapter.register(PointsRes.DataBean.StatisticBean.class, pointsViewBinder);

        pointsAdapter.setItems(points);
        recyclerViewPoints.setAdapter(pointsAdapter);
    }


    @Override
    public boolean recentlyNoFilter() {
        return super.recentlyNoFilter() && recentlyFilterCount == 6;
    }

    @Override
    public boolean historyNoFilter() {
        return super.historyNoFilter() && historyFilterCount == 6;
    }

    @Override
    public int getLayoutId() {
        // Football layout holding all the cards and the view ids bound above.
        return R.layout.fragment_statistics_football;
    }
}
