/*
 * Shows a basketball league overview: a horizontal list of matches, three pie charts and six
 * paired home/away bars. initViews must run first: it builds the adapter, the chart managers and
 * the bar rows, and fills them with neutral placeholder values. Data arrives through the public
 * setOverviewData, which caches the bean so onSecondResume can redraw it. Tapping a match opens
 * its detail or the live page by state, and the reserve button calls the server and flips the
 * item's booking flag when the call succeeds.
 */
package com.branezo.liveapp.data.select.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.data.entity.BBLeagueInfoBean;
import com.branezo.liveapp.data.select.adapter.BBMatchScheduleViewBinder;
import com.branezo.liveapp.data.select.main.BasketballLeagueDetailsActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CustomXRecyclerView;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球联赛概况
 */
public class BBOverviewFragment extends BaseFragment {
    @BindView(R.id.tv_match_num)
    public TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    public TextView mTvMatchTotal;
    @BindView(R.id.tv_win_title)
    public TextView tvWinTitle;

    @BindView(R.id.noData_goal_total_layout)
    public LinearLayout llNoData;
    @BindView(R.id.win_pieChart)
    public PieChart winPieChart;
    @BindView(R.id.pan_pieChart)
    public PieChart panPieChart;
    @BindView(R.id.big_pieChart)
    public PieChart bigPieChart;

    @BindView(R.id.tv_big_count) public TextView tvBigCount;
    @BindView(R.id.tv_big_rate) public TextView tvBigRate;
    @BindView(R.id.tv_big_title) public TextView tvBigTitle;
    @BindView(R.id.tv_win_pan_rate) public TextView tvWinPanRate;
    @BindView(R.id.tv_win_pan_count) public TextView tvWinPanCount;
    @BindView(R.id.tv_win_pan_title) public TextView tvWinPanTitle;
    @BindView(R.id.tv_win_rate) public TextView tvWinRate;
    @BindView(R.id.tv_win_count) public TextView tvWinCount;

    @BindView(R.id.home_goal_count_01_seekbar)
    public SeekBar homeSeekbar01;
    @BindView(R.id.home_goal_count_02_seekbar)
    public SeekBar homeSeekbar02;
    @BindView(R.id.home_goal_count_03_seekbar)
    public SeekBar homeSeekbar03;
    @BindView(R.id.home_goal_count_04_seekbar)
    public SeekBar homeSeekbar04;
    @BindView(R.id.home_goal_count_05_seekbar)
    public SeekBar homeSeekbar05;
    @BindView(R.id.home_goal_count_06_seekbar)
    public SeekBar homeSeekbar06;
    @BindView(R.id.away_goal_count_01_seekbar)
    public SeekBar awaySeekbar01;
    @BindView(R.id.away_goal_count_02_seekbar)
    public SeekBar awaySeekbar02;
    @BindView(R.id.away_goal_count_03_seekbar)
    public SeekBar awaySeekbar03;
    @BindView(R.id.away_goal_count_04_seekbar)
    public SeekBar awaySeekbar04;
    @BindView(R.id.away_goal_count_05_seekbar)
    public SeekBar awaySeekbar05;
    @BindView(R.id.away_goal_count_06_seekbar)
    public SeekBar awaySeekbar06;

    @BindView(R.id.tv_home_goal_count_01_rate)
    public TextView homeRate01;

    @BindView(R.id.tv_home_goal_count_02_rate)
    public TextView homeRate02;

    @BindView(R.id.tv_home_goal_count_03_rate)
    public TextView homeRate03;

    @BindView(R.id.tv_home_goal_count_04_rate)
    public TextView homeRate04;

    @BindView(R.id.tv_home_goal_count_05_rate)
    public TextView homeRate05;

    @BindView(R.id.tv_home_goal_count_06_rate)
    public TextView homeRate06;

    @BindView(R.id.tv_away_goal_count_01_rate)
    public TextView awayRate01;

    @BindView(R.id.tv_away_goal_count_02_rate)
    public TextView awayRate02;

    @BindView(R.id.tv_away_goal_count_03_rate)
    public TextView awayRate03;
    @BindView(R.id.tv_away_goal_count_04_rate)
    public TextView awayRate04;
    @BindView(R.id.tv_away_goal_count_05_rate)
    public TextView awayRate05;
    @BindView(R.id.tv_away_goal_count_06_rate)
    public TextView awayRate06;

    @BindView(R.id.tv_title_01)
    public TextView tvTitle01;
    @BindView(R.id.tv_title_02)
    public TextView tvTitle02;
    @BindView(R.id.tv_title_03)
    public TextView tvTitle03;
    @BindView(R.id.tv_title_04)
    public TextView tvTitle04;
    @BindView(R.id.tv_title_05)
    public TextView tvTitle05;
    @BindView(R.id.tv_title_06)
    public TextView tvTitle06;

    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.recycler_course)
    public CustomXRecyclerView mRecyclerView;
    /**
     * The adapter keeps this exact list from initViews, so setOverviewData clears and refills it
     * in place and must never assign a new list.
     */
    public List mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    /**
     * The three managers are created in initChart, so they stay null until initViews has run, and
     * setOverviewData needs them set.
     */
    public PieChartManager mWinChartManager; // 胜率统计
    public PieChartManager mPanChartManager; // 主队统计
    public PieChartManager mBigChartManager; // 统计大小盘
    /**
     * Holds the last bean passed to setOverviewData, so onSecondResume can draw it again; it is
     * null until data first arrives.
     */
    public BBLeagueInfoBean mLeagueInfoBean;
    /**
     * The placeholder palette holds one color twice, so both slices look alike, while pieColors
     * gives the first slice its own color to set off the counted share.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> pieColors = new ArrayList<>();


    public static BBOverviewFragment getInstance() {
        return new BBOverviewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_overview_layout;
    }

    @Override
    public void initViews() {
        // The list scrolls sideways, one card per match.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BBMatchScheduleViewBinder binder = new BBMatchScheduleViewBinder();
        binder.setOnClickListener(new BBMatchScheduleViewBinder.OnClickListener() {
            // State 1 or 10 opens the match detail, states 2 to 9 open the live page and close the
            // host activity, and any other state does nothing; a null item only shows a toast.
            @Override
            public void onItemClick(BBLeagueInfoBean.MatchListBean item) {
                // 状态 1 或 10 进入比赛详情，介于两者之间跳转直播页
                if(item != null){
                    if (item.getState() == 1
                            || item.getState() == 10) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId());
                    } else if (item.getState() > 1 &&
                            item.getState() < 10) {
                        MainActivity.toPage(getActivity(), "live");
                        getActivity().finish();
                    }
                }else{
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            // If auto login is off and the host is BasketballLeagueDetailsActivity, a false
            // checkLoginState stops here; any other host goes straight on to the request.
            @Override
            public void onClickReserve(int position, BBLeagueInfoBean.MatchListBean item) {//预约
                /*未自动登录时先检查登录状态*/
                if (!LoginService.isAutoLogin()) {
                    if(getActivity() instanceof BasketballLeagueDetailsActivity &&
                            !((BasketballLeagueDetailsActivity) getActivity()).checkLoginState()){
                        return;
                    }
                }
                updateReserveState(position,item);
            }
        });
        // Only MatchListBean items have a binder, so the list must hold nothing else.
        mAdapter.register(BBLeagueInfoBean.MatchListBean.class, binder);
        mAdapter.setItems(mItems);

        mRecyclerView.setAdapter(mAdapter);
        // 饼形图初始化
        initChart();
        // 进度条初始化
        initSeekbar();
    }

    /**
     * Re-applies the cached bean each time the fragment resumes again; before any data has arrived
     * it does nothing.
     */
    @Override
    public void onSecondResume() {
        if(mLeagueInfoBean != null){
            setOverviewData(mLeagueInfoBean);
        }
    }

    /**
     * Each chart starts with two equal slices (1 and 1) in the one placeholder color, so it looks
     * like an empty ring until real counts come in.
     */
    private void initChart(){
        mWinChartManager = new PieChartManager(winPieChart,1);
        mPanChartManager = new PieChartManager(panPieChart,1);
        mBigChartManager = new PieChartManager(bigPieChart,1);

        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));

        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);

        // All three managers get this same list for the placeholder; the fallback paths in
        // setOverviewData instead ask defaultPieEntries for a fresh list each time.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1,""));
        entries.add(new PieEntry(1,""));
        mWinChartManager.setData2(entries,defaultPieColors);
        mPanChartManager.setData2(entries,defaultPieColors);
        mBigChartManager.setData2(entries,defaultPieColors);
    }

    /**
     * Builds the same two equal slices as initChart; a new list on each call means the charts
     * never share one entry list.
     */
    private ArrayList<PieEntry> defaultPieEntries(){
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1,""));
        entries.add(new PieEntry(1,""));
        return entries;
    }

    /**
     * The bars are disabled so the user cannot drag them; they only show values. The six row
     * titles are fixed here, and their order (score, rebounds, assists, then three percentages)
     * must match the order of the stat blocks in setOverviewData.
     */
    private void initSeekbar(){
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

        tvTitle01.setText("得分");
        tvTitle02.setText("篮板");
        tvTitle03.setText("助攻");
        tvTitle04.setText("投篮%");
        tvTitle05.setText("三分%");
        tvTitle06.setText("罚球%");

        clearSeekListData();
    }

    /**
     * Resets primary and secondary progress on all twelve bars and sets every value label to
     * "0.00". It runs only from initSeekbar, so a row that setOverviewData skips because a value
     * is null keeps whatever it showed before.
     */
    private void clearSeekListData(){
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
     * 预约或取消预约
     */
    private void updateReserveState(int position,BBLeagueInfoBean.MatchListBean item){
        showLoading(getContext());
        Api.getCancelFollow(null, "" + item.getId(), item.getSportId(),
                item.getHasBooking() == 1 ?
                        Api.REMOVEATTENTION : Api.ADDATTENTION, 2,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString result) {
                        dismissLoading();
                        // The toast reads hasBooking before the flip, so 1 here means a cancel
                        // just succeeded. The flag is then toggled (1 becomes 0, 0 becomes 1) and
                        // only that row is redrawn, with the position passed as the payload.
                        if (isViewDestroyed) return;
                        //预约成功变可以取消预约
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "已取消预约" : "已预约");
                        // 刷新
                        item.setHasBooking(item.getHasBooking() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(position, position);
                    }
                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        // On failure the flag is unchanged, so the message names the action that
                        // was tried: a cancel when it is 1, a booking otherwise.
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        // A request error gets the same handling and message as a failed result.
                        dismissLoading();
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }
                });
    }

    /**
     * Nothing is fetched here; all data arrives through setOverviewData.
     */
    @Override
    public void onLazyLoad() {
    }


    /**
     * 填充概况数据
     * @param leagueInfoBean 联赛概况数据
     */
    public void setOverviewData(BBLeagueInfoBean leagueInfoBean){
        mItems.clear();
        if(leagueInfoBean != null){
            mLeagueInfoBean = leagueInfoBean;
            if(!Utils.isEmpty(leagueInfoBean.getMatchList())){
                mItems.addAll(leagueInfoBean.getMatchList());
            }
            // 赛程
            mTvMatchNum.setText("已赛"+ leagueInfoBean.getMatchEndNum() + "/");
            mTvMatchTotal.setText(leagueInfoBean.getMatchNum() + "场 >");

            // 胜率、主队、大小盘
            if(leagueInfoBean.getMatchEndNum() > 0 && leagueInfoBean.getWinNum() > 0){
                tvWinTitle.setVisibility(View.VISIBLE);
                tvWinCount.setText(leagueInfoBean.getWinNum() + "场");
                tvWinRate.setText(FormatUtils.formatOneDouble(leagueInfoBean.getWinNum() * 100.0/
                        leagueInfoBean.getMatchEndNum()) + "%");
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(leagueInfoBean.getWinNum(),""));
                entries.add(new PieEntry(leagueInfoBean.getMatchEndNum() - leagueInfoBean.getWinNum(),""));
                mWinChartManager.setData2(entries,pieColors);
            }else{
                tvWinRate.setText("-%");
                tvWinTitle.setVisibility(View.GONE);
                tvWinCount.setText("暂无数据");
                mWinChartManager.setData2(defaultPieEntries(),defaultPieColors);
            }

            // Same pattern for the home count: the rate is homeNum over finished matches, and the
            // pie gets homeNum and the remainder.
            if(leagueInfoBean.getMatchEndNum() > 0 && leagueInfoBean.getHomeNum() > 0){
                tvWinPanRate.setText(FormatUtils.formatOneDouble(leagueInfoBean.getHomeNum() * 100.0/
                        leagueInfoBean.getMatchEndNum()) + "%");
                tvWinPanTitle.setVisibility(View.VISIBLE);
                tvWinPanCount.setText(leagueInfoBean.getHomeNum() + "场");
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(leagueInfoBean.getHomeNum(),""));
                entries.add(new PieEntry(leagueInfoBean.getMatchEndNum() - leagueInfoBean.getHomeNum(),""));
                mPanChartManager.setData2(entries,pieColors);
            }else{
                tvWinPanRate.setText("-%");
                tvWinPanTitle.setVisibility(View.GONE);
                tvWinPanCount.setText("暂无数据");
                mPanChartManager.setData2(defaultPieEntries(),defaultPieColors);
            }

            // Same pattern again for bigNum, with its own text views and manager.
            if(leagueInfoBean.getMatchEndNum() > 0 && leagueInfoBean.getBigNum() > 0){
                tvBigRate.setText(FormatUtils.formatOneDouble(leagueInfoBean.getBigNum() * 100.0/
                        leagueInfoBean.getMatchEndNum()) + "%");
                tvBigTitle.setVisibility(View.VISIBLE);
                tvBigCount.setText(leagueInfoBean.getBigNum() + "场");
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(leagueInfoBean.getBigNum(),""));
                entries.add(new PieEntry(leagueInfoBean.getMatchEndNum() - leagueInfoBean.getBigNum(),""));
                mBigChartManager.setData2(entries,pieColors);
            }else{
                tvBigRate.setText("-%");
                tvBigTitle.setVisibility(View.GONE);
                tvBigCount.setText("暂无数据");
                mBigChartManager.setData2(defaultPieEntries(),defaultPieColors);
            }

            // 得分
            if(StringUtils.isNotNull(leagueInfoBean.getHomeScoreAvg()) && StringUtils.isNotNull(leagueInfoBean.getAwayScoreAvg())){
                // Only the score row is parsed and formatted. A parse failure shows "0.0", and
                // setTotalSeekBarData catches its own parse error, so bad input leaves the bars as
                // they were.
                try {
                    homeRate01.setText(FormatUtils.formatOneDouble(Double.parseDouble(leagueInfoBean.getHomeScoreAvg())));
                    awayRate01.setText(FormatUtils.formatOneDouble(Double.parseDouble(leagueInfoBean.getAwayScoreAvg())));
                } catch (Exception e) {
                    homeRate01.setText("0.0");
                    awayRate01.setText("0.0");
                    e.printStackTrace();
                }
                setTotalSeekBarData(homeSeekbar01,awaySeekbar01,leagueInfoBean.getHomeScoreAvg(), leagueInfoBean.getAwayScoreAvg());
            }
            // 篮板
            if(StringUtils.isNotNull(leagueInfoBean.getReboundsAvgHome()) && StringUtils.isNotNull(leagueInfoBean.getReboundsAvgAway())){
                // The rebounds and the later rows put the server strings on screen as they are,
                // with no formatting.
                homeRate02.setText(leagueInfoBean.getReboundsAvgHome());
                awayRate02.setText(leagueInfoBean.getReboundsAvgAway());
                setTotalSeekBarData(homeSeekbar02,awaySeekbar02,leagueInfoBean.getReboundsAvgHome(), leagueInfoBean.getReboundsAvgAway());
            }
            // 助攻
            if(StringUtils.isNotNull(leagueInfoBean.getAssistsAvgHome()) && StringUtils.isNotNull(leagueInfoBean.getAssistsAvgAway())){
                homeRate03.setText(leagueInfoBean.getAssistsAvgHome());
                awayRate03.setText(leagueInfoBean.getAssistsAvgAway());
                setTotalSeekBarData(homeSeekbar03,awaySeekbar03,leagueInfoBean.getAssistsAvgHome(), leagueInfoBean.getAssistsAvgAway());
            }
            // 投篮%
            if(StringUtils.isNotNull(leagueInfoBean.getFieldGoalsRateHome()) && StringUtils.isNotNull(leagueInfoBean.getFieldGoalsRateAway())){
                homeRate04.setText(leagueInfoBean.getFieldGoalsRateHome());
                awayRate04.setText(leagueInfoBean.getFieldGoalsRateAway());
                setTotalSeekBarData(homeSeekbar04,awaySeekbar04,leagueInfoBean.getFieldGoalsRateHome(), leagueInfoBean.getFieldGoalsRateAway());
            }
            // 三分%
            if(StringUtils.isNotNull(leagueInfoBean.getThreePointsRateHome()) && StringUtils.isNotNull(leagueInfoBean.getThreePointsRateAway())){
                homeRate05.setText(leagueInfoBean.getThreePointsRateHome());
                awayRate05.setText(leagueInfoBean.getThreePointsRateAway());
                setTotalSeekBarData(homeSeekbar05,awaySeekbar05,leagueInfoBean.getThreePointsRateHome(), leagueInfoBean.getThreePointsRateAway());
            }
            // 罚球%
            if(StringUtils.isNotNull(leagueInfoBean.getFreeThrowsRateHome()) && StringUtils.isNotNull(leagueInfoBean.getFreeThrowsRateAway())){
                homeRate06.setText(leagueInfoBean.getFreeThrowsRateHome());
                awayRate06.setText(leagueInfoBean.getFreeThrowsRateAway());
                setTotalSeekBarData(homeSeekbar06,awaySeekbar06,leagueInfoBean.getFreeThrowsRateHome(), leagueInfoBean.getFreeThrowsRateAway());
            }

            // The empty state depends only on the count of finished matches, so a league with
            // scheduled but unplayed matches shows the empty view while the match list below still
            // fills.
            if(leagueInfoBean.getMatchEndNum() == 0){
                mStateLayout.showEmpty();
            }else {
                mStateLayout.showContent();
            }
        }
        // This runs after the null branch too, so the adapter learns of the cleared list even when
        // no bean came in.
        mAdapter.notifyDataSetChanged();

        // The list is hidden when empty, so no blank strip is left behind.
        if(mItems.size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both values are scaled by 100 and cast to int, which truncates. Both bars get the larger
     * value as max, so the larger side fills fully with primary progress and the smaller side
     * shows its share as secondary progress, with primary at 0. Example: home "45.6", away "50.2"
     * gives 4560 and 5020; max is 5020, the away bar is full and the home bar's secondary is 4560.
     * A tie takes the else branch, so home is full.
     */
    private void setTotalSeekBarData(SeekBar homeSeekBar,SeekBar awaySeekBar,String home,String away){
        try {
            int homeV = (int) (Double.parseDouble(home) * 100);
            int awayV = (int) (Double.parseDouble(away) * 100);
            int value = Math.max(homeV, awayV);
            homeSeekBar.setMax(value);
            awaySeekBar.setMax(value);
            if(awayV > homeV){
                awaySeekBar.setProgress(awayV);
                homeSeekBar.setProgress(0);
                homeSeekBar.setSecondaryProgress(homeV);
            }else{
                homeSeekBar.setProgress(homeV);
                awaySeekBar.setSecondaryProgress(awayV);
                awaySeekBar.setProgress(0);
            }
        } catch (Exception e) {
            // A parse failure on either value skips every setter, so both bars keep what they
            // showed before.
            e.printStackTrace();
        }
    }
}
