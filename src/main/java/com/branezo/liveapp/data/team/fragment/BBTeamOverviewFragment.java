/*
 * Shows a team's season summary: finished and total game counts, three win-rate pie charts, team
 * info and lineup rows, a horizontal player list, a horizontal recent-match list and six paired
 * stat bars comparing the two stat lists. initViews reads the arguments, wires both adapters to
 * their backing lists, and sets the charts and bars to an empty state. The survey request is
 * started by setSeasonId or by the "UPDATE_BB_YEAR_VALUE" bus event, and a successful reply goes
 * through setPageInfo, which rewrites the whole page. The match list is pushed in from outside
 * through setMatchData. initViews must run before any survey reply arrives, because the chart
 * managers and colour lists only exist after initChart.
 */
package com.branezo.liveapp.data.team.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.data.entity.BBTeamInfoModel;
import com.branezo.liveapp.data.entity.BBTeamSurveyModel;
import com.branezo.liveapp.data.team.adapter.BBTeamLineUpViewBinder;
import com.branezo.liveapp.data.team.adapter.BBTeamMatchViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomItemView;
import com.branezo.liveapp.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with BusUtils in initViews and unregisters in onDestroy, so it only receives
 * bus events between those two calls.
 */
public class BBTeamOverviewFragment extends BaseFragment {

    /**
     * Both fields stay unset until initViews copies them from the arguments; teamId is then sent
     * with every survey request.
     */
    public Integer teamId;
    public String year;

    /**
     * The bundle keys "teamId" and "year" must match the ones initViews reads back, or it will get
     * 0 and null.
     */
    public static BBTeamOverviewFragment getInstance(int teamId, String year) {
        BBTeamOverviewFragment fragment = new BBTeamOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_team_overview;
    }

    /**
     * These two texts together show "finished/total", for example "已赛30/" followed by "82场 >".
     */
    @BindView(R.id.tv_match_num)
    public TextView mTvMatchNum;

    @BindView(R.id.tv_match_total)
    public TextView mTvMatchTotal;

    /**
     * Each chart is driven only through its PieChartManager, which initChart creates.
     */
    @BindView(R.id.win_pieChart)
    public PieChart winPieChart;
    @BindView(R.id.pan_pieChart)
    public PieChart panPieChart;
    @BindView(R.id.big_pieChart)
    public PieChart bigPieChart;

    //总览
    @BindView(R.id.tv_win_title)
    public TextView tvWinTitle;
    @BindView(R.id.tv_win_rate)
    public TextView tvWinRate;
    @BindView(R.id.tv_win_count)
    public TextView tvWinCount;
    @BindView(R.id.tv_win_pan_title)
    public TextView tvWinPanTitle;
    @BindView(R.id.tv_win_pan_rate)
    public TextView tvWinPanRate;
    @BindView(R.id.tv_win_pan_count)
    public TextView tvWinPanCount;
    @BindView(R.id.tv_big_title)
    public TextView tvBigTitle;
    @BindView(R.id.tv_big_rate)
    public TextView tvBigRate;
    @BindView(R.id.tv_big_count)
    public TextView tvBigCount;

    /**
     * Each of the six rows has a home bar, an away bar, a title and two value texts; row N shows
     * index N-1 of the owner and other stat lists.
     */
    @BindView(R.id.away_goal_count_01_seekbar)
    public SeekBar awaySeekbar01;
    @BindView(R.id.home_goal_count_01_seekbar)
    public SeekBar homeSeekbar01;
    @BindView(R.id.tv_title_01)
    public TextView tvTitle01;
    @BindView(R.id.tv_home_goal_count_01_rate)
    public TextView homeRate01;
    @BindView(R.id.tv_away_goal_count_01_rate)
    public TextView awayRate01;

    @BindView(R.id.away_goal_count_02_seekbar)
    public SeekBar awaySeekbar02;
    @BindView(R.id.home_goal_count_02_seekbar)
    public SeekBar homeSeekbar02;
    @BindView(R.id.tv_title_02)
    public TextView tvTitle02;
    @BindView(R.id.tv_home_goal_count_02_rate)
    public TextView homeRate02;
    @BindView(R.id.tv_away_goal_count_02_rate)
    public TextView awayRate02;

    @BindView(R.id.away_goal_count_03_seekbar)
    public SeekBar awaySeekbar03;
    @BindView(R.id.home_goal_count_03_seekbar)
    public SeekBar homeSeekbar03;
    @BindView(R.id.tv_title_03)
    public TextView tvTitle03;
    @BindView(R.id.tv_home_goal_count_03_rate)
    public TextView homeRate03;
    @BindView(R.id.tv_away_goal_count_03_rate)
    public TextView awayRate03;

    @BindView(R.id.away_goal_count_04_seekbar)
    public SeekBar awaySeekbar04;
    @BindView(R.id.home_goal_count_04_seekbar)
    public SeekBar homeSeekbar04;
    @BindView(R.id.tv_title_04)
    public TextView tvTitle04;
    @BindView(R.id.tv_home_goal_count_04_rate)
    public TextView homeRate04;
    @BindView(R.id.tv_away_goal_count_04_rate)
    public TextView awayRate04;

    @BindView(R.id.away_goal_count_05_seekbar)
    public SeekBar awaySeekbar05;
    @BindView(R.id.home_goal_count_05_seekbar)
    public SeekBar homeSeekbar05;
    @BindView(R.id.tv_title_05)
    public TextView tvTitle05;
    @BindView(R.id.tv_home_goal_count_05_rate)
    public TextView homeRate05;
    @BindView(R.id.tv_away_goal_count_05_rate)
    public TextView awayRate05;

    @BindView(R.id.away_goal_count_06_seekbar)
    public SeekBar awaySeekbar06;
    @BindView(R.id.home_goal_count_06_seekbar)
    public SeekBar homeSeekbar06;
    @BindView(R.id.tv_title_06)
    public TextView tvTitle06;
    @BindView(R.id.tv_home_goal_count_06_rate)
    public TextView homeRate06;
    @BindView(R.id.tv_away_goal_count_06_rate)
    public TextView awayRate06;

    /**
     * Rows five and six start hidden or shown by the layout, but setPageInfo always makes them
     * visible.
     */
    @BindView(R.id.ll_statistic_item_five)
    public LinearLayout llStatisticItemFive;
    @BindView(R.id.ll_statistic_item_six)
    public LinearLayout llStatisticItemSix;

    //历史赛果
    @BindView(R.id.rv_recent_match)
    public CustomXRecyclerView mRecyclerView;

    //球队信息
    @BindView(R.id.item_coach)
    public CustomItemView itemCoach;
    @BindView(R.id.item_year)
    public CustomItemView itemYear;
    @BindView(R.id.item_city)
    public CustomItemView itemCity;
    @BindView(R.id.item_court)
    public CustomItemView itemCourt;

    //阵容
    @BindView(R.id.item_players)
    public CustomItemView itemPlayers;
    @BindView(R.id.item_age)
    public CustomItemView itemAge;
    @BindView(R.id.item_height)
    public CustomItemView itemHeight;
    @BindView(R.id.item_weight)
    public CustomItemView itemWeight;
    @BindView(R.id.rv_team_line_up)
    public RecyclerView rvTeamLineUp;

    /**
     * Both lists hold one colour per pie slice and are filled in initChart: the default list is
     * two greys and pieColors is red then grey, so the first entry, the win count, is the red
     * slice.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> pieColors = new ArrayList<>();

    /**
     * These stay null until initChart runs, and setPageInfo dereferences all three.
     */
    public PieChartManager mBigChartManager, mPanChartManager, mWinChartManager;
    /**
     * Only setSeasonId stores a value here; updateOverview fetches a season without changing it.
     */
    public String seasonId = "";

    /**
     * The loading indicator shown here is dismissed when the survey request completes.
     */
    @Override
    public void onLazyLoad() {
        // No request is started here; the fetch that hides this indicator comes from setSeasonId
        // or updateOverview.
        showLoading(getContext());

    }

    @Override
    public void onSecondResume() {

    }

    /**
     * mMatchItems is handed to mMatchAdapter in initViews, so it must be changed in place and
     * never replaced, or the adapter would keep showing the old list.
     */
    public MultiTypeAdapter mMatchAdapter = new MultiTypeAdapter();
    public List<Object> mMatchItems = new ArrayList<>();
    public List<BBTeamInfoModel.MatchListDTO> matchList = new ArrayList<>();

    /**
     * Replaces the shown matches by clearing and refilling the shared item list, then redrawing
     * all rows; a null argument makes addAll throw.
     */
    public void setMatchData(List<BBTeamInfoModel.MatchListDTO> matchList) {
        this.matchList = matchList;
        if (!mMatchItems.isEmpty()) {
            mMatchItems.clear();
        }
        mMatchItems.addAll(matchList);
        mMatchAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as the match list: initViews gives this exact list to mPlayerAdapter, and
     * setPageInfo clears and refills it.
     */
    public List<Object> mPlayerItems = new ArrayList<>();
    public MultiTypeAdapter mPlayerAdapter = new MultiTypeAdapter();

    /**
     * Stores the season and fetches its survey at once, so each call produces a new request.
     */
    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
        getBBTeamSurveyData(seasonId);
    }

    /**
     * Every outcome (success, server failure, network error) dismisses the loading indicator, so
     * the spinner from onLazyLoad never stays up.
     */
    private void getBBTeamSurveyData(String seasonId) {
        Api.requestBBTeamSurvey(teamId, seasonId, new RequestCallback<BBTeamSurveyModel>() {
            @Override
            public void onSucceed(BBTeamSurveyModel data) {
                dismissLoading();
                // A null body on success leaves the page exactly as it was.
                if (null != data) setPageInfo(data);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                // Shows the server's own message; onError below uses a fixed string resource
                // instead.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Fills the whole page from one survey. The three pie blocks share one rule: with no finished
     * games or zero wins, the chart is reset to the grey ring used by initChart.
     */
    private void setPageInfo(BBTeamSurveyModel data) {
        mTvMatchNum.setText("已赛" + data.getFinishNum() + "/");
        mTvMatchTotal.setText(data.getTotalNum() + "场 >");

        // A chart is drawn only when there are finished games and a positive win count. For
        // example, with 30 finished and 18 wins the entries are 18 and 12, drawn red and grey.
        // Zero wins falls to the else branch: two equal entries in two greys form a plain grey
        // ring, and the rate shows "-%".
        if (data.getFinishNum() > 0 && data.getEuro().getWinNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);
            tvWinCount.setText(data.getEuro().getWinNum() + "场");
            tvWinRate.setText(data.getEuro().getWinPercent() + "%");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getEuro().getWinNum(), ""));
            list.add(new PieEntry(data.getFinishNum() - data.getEuro().getWinNum(), ""));
            mWinChartManager.setData2(list, pieColors);
        } else {
            tvWinRate.setText("-%");
            tvWinTitle.setVisibility(View.GONE);
            tvWinCount.setText("暂无数据");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(1, ""));
            list.add(new PieEntry(1, ""));
            mWinChartManager.setData2(list, defaultPieColors);
        }

        // Same rule as the first chart, applied to the asia figures.
        if (data.getFinishNum() > 0 && data.getAsia().getWinNum() > 0) {
            tvWinPanRate.setText(data.getAsia().getWinPercent() + "%");
            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(data.getAsia().getWinNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getAsia().getWinNum(), ""));
            list.add(new PieEntry(data.getFinishNum() - data.getAsia().getWinNum(), ""));
            mPanChartManager.setData2(list, pieColors);
        } else {
            tvWinPanRate.setText("-%");
            tvWinPanTitle.setVisibility(View.GONE);
            tvWinPanCount.setText("暂无数据");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(1, ""));
            list.add(new PieEntry(1, ""));
            mPanChartManager.setData2(list, defaultPieColors);
        }

        // Same rule again, applied to the bs figures.
        if (data.getFinishNum() > 0 && data.getBs().getWinNum() > 0) {
            tvBigRate.setText(data.getBs().getWinPercent() + "%");
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(data.getBs().getWinNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getBs().getWinNum(), ""));
            list.add(new PieEntry(data.getFinishNum() - data.getBs().getWinNum(), ""));
            mBigChartManager.setData2(list, pieColors);
        } else {
            tvBigRate.setText("-%");
            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(1, ""));
            list.add(new PieEntry(1, ""));
            mBigChartManager.setData2(list, defaultPieColors);
        }

        //阵容球员
        if (!mPlayerItems.isEmpty()) mPlayerItems.clear();
        // A null player list leaves the lineup empty, since the list was already cleared.
        if (null != data.getPlayers()) mPlayerItems.addAll(data.getPlayers());
        mPlayerAdapter.notifyDataSetChanged();

        // These four rows get "*" whatever the survey holds.
        itemCoach.setDescription("*");
        itemYear.setDescription("*");
        itemCity.setDescription("*");
        itemCourt.setDescription("*");

        //阵容
        itemPlayers.setDescription(data.getPlayerNum() + "人");
        itemAge.setDescription(data.getAge() + "岁");
        itemHeight.setDescription(data.getHeight() + "cm");
        itemWeight.setDescription(data.getWeight() + "kg");

        //总览数据
        tvTitle01.setText("得分");
        tvTitle02.setText("篮板");
        tvTitle03.setText("助攻");
        tvTitle04.setText("投篮%");
        tvTitle05.setText("三分%");
        tvTitle06.setText("罚球%");
        // Rows five and six are always made visible here, so all six stat rows show once a survey
        // has been applied.
        llStatisticItemFive.setVisibility(View.VISIBLE);
        llStatisticItemSix.setVisibility(View.VISIBLE);
        // Resetting first keeps bars and values from a previous season off the screen when the new
        // lists are shorter or empty.
        clearSeekListData();

        // With both lists empty, the rate texts and bars stay at the "0.00" and empty state set
        // by clearSeekListData just above.
        if (data.getOtherStats().isEmpty() && data.getOwnerStats().isEmpty()) {
            return;
        }

        // A non-empty list is read at indexes 0 to 5, so it must hold at least six values. The
        // texts are filled even when only one side has data.
        if (!data.getOwnerStats().isEmpty()) {
            homeRate01.setText(String.valueOf(data.getOwnerStats().get(0)));
            homeRate02.setText(String.valueOf(data.getOwnerStats().get(1)));
            homeRate03.setText(String.valueOf(data.getOwnerStats().get(2)));
            homeRate04.setText(String.valueOf(data.getOwnerStats().get(3)));
            homeRate05.setText(String.valueOf(data.getOwnerStats().get(4)));
            homeRate06.setText(String.valueOf(data.getOwnerStats().get(5)));
        }
        if (!data.getOtherStats().isEmpty()) {
            awayRate01.setText(String.valueOf(data.getOtherStats().get(0)));
            awayRate02.setText(String.valueOf(data.getOtherStats().get(1)));
            awayRate03.setText(String.valueOf(data.getOtherStats().get(2)));
            awayRate04.setText(String.valueOf(data.getOtherStats().get(3)));
            awayRate05.setText(String.valueOf(data.getOtherStats().get(4)));
            awayRate06.setText(String.valueOf(data.getOtherStats().get(5)));
        }

        // the bars compare both sides, so both stat lists are needed
        if (data.getOwnerStats().isEmpty() || data.getOtherStats().isEmpty()) {
            return;
        }

        // Row N compares owner index N-1 with other index N-1.
        setTotalSeekBarData(homeSeekbar01, awaySeekbar01, data.getOwnerStats().get(0), data.getOtherStats().get(0));
        setTotalSeekBarData(homeSeekbar02, awaySeekbar02, data.getOwnerStats().get(1), data.getOtherStats().get(1));
        setTotalSeekBarData(homeSeekbar03, awaySeekbar03, data.getOwnerStats().get(2), data.getOtherStats().get(2));
        setTotalSeekBarData(homeSeekbar04, awaySeekbar04, data.getOwnerStats().get(3), data.getOtherStats().get(3));
        setTotalSeekBarData(homeSeekbar05, awaySeekbar05, data.getOwnerStats().get(4), data.getOtherStats().get(4));
        setTotalSeekBarData(homeSeekbar06, awaySeekbar06, data.getOwnerStats().get(5), data.getOtherStats().get(5));
    }

    /**
     * Both values are scaled by 100 and truncated to int, and both bars share the larger one as
     * their max. Only the leader gets primary progress; the other side gets secondary progress on
     * its own bar. Example: home 1.5, away 2.25 gives 150 and 225, max 225, away progress 225
     * (full) and home secondary 150. Equal values take the else branch, so home gets the full
     * primary bar. Any exception, such as unboxing a null value, is printed and the rest of that
     * row is skipped.
     */
    private void setTotalSeekBarData(SeekBar homeSeekBar, SeekBar awaySeekBar, Double homeValue, Double awayValue) {
        try {
            int team_1 = (int) (homeValue * 100);
            int team_2 = (int) (awayValue * 100);
            int t = Math.max(team_1, team_2);
            homeSeekBar.setMax(t);
            awaySeekBar.setMax(t);

            if (team_2 > team_1) {
                awaySeekBar.setProgress(team_2);
                homeSeekBar.setSecondaryProgress(team_1);
            } else {
                homeSeekBar.setProgress(team_1);
                awaySeekBar.setSecondaryProgress(team_2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void initViews() {
        // Registration lets updateOverview receive the "UPDATE_BB_YEAR_VALUE" tag; onDestroy
        // undoes it.
        BusUtils.register(this);
        // getArguments must be non-null, so the fragment has to be built with getInstance; a
        // missing teamId reads as 0.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");

        // Both lists scroll horizontally, and each adapter is bound to the item list that the
        // setters later refill.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BBTeamMatchViewBinder footballViewBinding = new BBTeamMatchViewBinder();
        mMatchAdapter.register(BBTeamInfoModel.MatchListDTO.class, footballViewBinding);
        mMatchAdapter.setItems(mMatchItems);
        mRecyclerView.setAdapter(mMatchAdapter);

        rvTeamLineUp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPlayerAdapter.setItems(mPlayerItems);
        rvTeamLineUp.setAdapter(mPlayerAdapter);
        BBTeamLineUpViewBinder lineUpViewBinder = new BBTeamLineUpViewBinder();
        // Rows come from the PlayersDTO objects that setPageInfo copies out of the survey.
        mPlayerAdapter.register(BBTeamSurveyModel.PlayersDTO.class, lineUpViewBinder);

        // initChart must come before any setPageInfo call, and initSeekbar before any bar is
        // filled, since both set up what that method writes into.
        initChart();
        initSeekbar();//初始化统计进度条
    }

    private void initChart() {
        // All three managers are built the same way, so the three charts behave alike.
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);
        //默认数据
        defaultPieColors.clear();
        // Each colour list is cleared before it is filled so that a repeated initViews still
        // leaves exactly two colours, one per slice.
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));

        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        // Two equal entries in the default greys give the empty grey ring, which setPageInfo also
        // falls back to when there is no data; the same entry list is shared by all three
        // managers.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(1, ""));
        list.add(new PieEntry(1, ""));
        mWinChartManager.setData2(list, defaultPieColors);
        mPanChartManager.setData2(list, defaultPieColors);
        mBigChartManager.setData2(list, defaultPieColors);
    }


    /**-------------初始化统计进度条-----------------*/
    private void initSeekbar() {
        // All twelve bars are disabled so they only display values and cannot be dragged.
        homeSeekbar01.setEnabled(false);
        homeSeekbar02.setEnabled(false);
        homeSeekbar03.setEnabled(false);
        homeSeekbar04.setEnabled(false);
        homeSeekbar05.setEnabled(false);
        homeSeekbar06.setEnabled(false);

        awaySeekbar01.setEnabled(false);
        awaySeekbar02.setEnabled(false);
        awaySeekbar03.setEnabled(false);
        awaySeekbar04.setEnabled(false);
        awaySeekbar05.setEnabled(false);
        awaySeekbar06.setEnabled(false);
        clearSeekListData();
    }

    /**
     * Sets both progress values of every bar to 0 and every value text to "0.00"; the bar maximums
     * are left as they were and are replaced on the next setTotalSeekBarData call.
     */
    private void clearSeekListData() {
        homeSeekbar01.setProgress(0);
        homeSeekbar01.setSecondaryProgress(0);
        homeSeekbar02.setProgress(0);
        homeSeekbar02.setSecondaryProgress(0);
        homeSeekbar03.setProgress(0);
        homeSeekbar03.setSecondaryProgress(0);
        homeSeekbar04.setProgress(0);
        homeSeekbar04.setSecondaryProgress(0);
        homeSeekbar05.setProgress(0);
        homeSeekbar05.setSecondaryProgress(0);
        homeSeekbar06.setProgress(0);
        homeSeekbar06.setSecondaryProgress(0);

        awaySeekbar01.setProgress(0);
        awaySeekbar01.setSecondaryProgress(0);
        awaySeekbar02.setProgress(0);
        awaySeekbar02.setSecondaryProgress(0);
        awaySeekbar03.setProgress(0);
        awaySeekbar03.setSecondaryProgress(0);
        awaySeekbar04.setProgress(0);
        awaySeekbar04.setSecondaryProgress(0);
        awaySeekbar05.setProgress(0);
        awaySeekbar05.setSecondaryProgress(0);
        awaySeekbar06.setProgress(0);
        awaySeekbar06.setSecondaryProgress(0);

        homeRate01.setText("0.00");
        homeRate02.setText("0.00");
        homeRate03.setText("0.00");
        homeRate04.setText("0.00");
        homeRate05.setText("0.00");
        homeRate06.setText("0.00");
        awayRate01.setText("0.00");
        awayRate02.setText("0.00");
        awayRate03.setText("0.00");
        awayRate04.setText("0.00");
        awayRate05.setText("0.00");
        awayRate06.setText("0.00");

    }

    /**
     * ------------------阵容------------------
     */

    @OnClick(R.id.iv_right)
    public void toLineUp() {
        // Clicking the right-hand icon only posts the "TO_LINE_UP" bus tag; this fragment does not
        // handle it itself.
        BusUtils.post("TO_LINE_UP");
    }

    /**
     * Fetches the given season without storing it in seasonId and without showing the loading
     * indicator, but the callback still dismisses it.
     */
    @BusUtils.Bus(tag = "UPDATE_BB_YEAR_VALUE")
    public void updateOverview(String seasonId) {
        getBBTeamSurveyData(seasonId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching a destroyed fragment whose views are
        // gone.
        BusUtils.unregister(this);
    }
}
