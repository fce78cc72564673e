/*
 * Fragment for the overview tab of a football league's data screen: a horizontal strip of match
 * cards, three pie charts that each compare one count against the completed matches, and paired
 * seek bars that compare home and away averages side by side. initViews wires the list adapter and
 * the click handling, then draws neutral placeholder charts and zeroed bars. setOverviewData fills
 * everything from one DataBean and caches it so onSecondResume can redraw it later. Reserving a
 * match toggles its booking flag through an Api call and refreshes only that card.
 */
package com.branezo.liveapp.data.select.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.select.adapter.FBMatchScheduleViewBinder;
import com.branezo.liveapp.data.select.main.FootballLeagueDetailsActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球——数据赛事详情——总览tab
 */
public class FBOverviewFragment extends BaseFragment {

    /**
     * Laid out horizontally in initViews; setOverviewData hides it entirely when the match list is
     * empty.
     */
    @BindView(R.id.recycler_course)
    public CustomXRecyclerView mRecyclerView;

    /**
     * Drawn through mWinChartManager; it shows the grey placeholder from initChart until data
     * arrives with a completed count and a win count both above zero.
     */
    @BindView(R.id.win_pieChart)
    public PieChart winPieChart;
    @BindView(R.id.tv_win_title)
    public TextView tvWinTitle;
    @BindView(R.id.tv_win_count)
    public TextView tvWinCount;
    @BindView(R.id.tv_win_rate)
    public TextView tvWinRate;

    @BindView(R.id.pan_pieChart)
    public PieChart panPieChart;
    @BindView(R.id.tv_win_pan_title)
    public TextView tvWinPanTitle;
    @BindView(R.id.tv_win_pan_count)
    public TextView tvWinPanCount;
    @BindView(R.id.tv_win_pan_rate)
    public TextView tvWinPanRate;

    @BindView(R.id.big_pieChart)
    public PieChart bigPieChart;
    @BindView(R.id.tv_big_title)
    public TextView tvBigTitle;
    @BindView(R.id.tv_big_count)
    public TextView tvBigCount;
    @BindView(R.id.tv_big_rate)
    public TextView tvBigRate;
    /**
     * Together with mTvMatchTotal this forms one label split across two views, the completed part
     * ending in "/" and the total part ending in "场 >".
     */
    @BindView(R.id.tv_match_num)
    public TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    public TextView mTvMatchTotal;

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

    @BindView(R.id.tv_home_goal_count_01_rate)
    public TextView homeRate01;//home进球场均
    @BindView(R.id.tv_home_goal_count_02_rate)
    public TextView homeRate02;//home角球场均
    @BindView(R.id.tv_home_goal_count_03_rate)
    public TextView homeRate03;//home黄牌场均
    @BindView(R.id.tv_home_goal_count_04_rate)
    public TextView homeRate04;//home红牌场均

    @BindView(R.id.tv_home_goal_count_05_rate)
    public TextView homeRate05;//home主队进球率
    @BindView(R.id.tv_home_goal_count_06_rate)
    public TextView homeRate06;//home主队丢球率
    @BindView(R.id.tv_away_goal_count_01_rate)
    public TextView awayRate01;//away客队进球场均
    @BindView(R.id.tv_away_goal_count_02_rate)
    public TextView awayRate02;//away客队角球场均
    @BindView(R.id.tv_away_goal_count_03_rate)
    public TextView awayRate03;//away客队黄牌场均
    @BindView(R.id.tv_away_goal_count_04_rate)
    public TextView awayRate04;//away客队红牌场均

    @BindView(R.id.tv_away_goal_count_05_rate)
    public TextView awayRate05;//away客队进球率
    @BindView(R.id.tv_away_goal_count_06_rate)
    public TextView awayRate06;//away客队丢球率

    /**
     * All twelve bars are disabled in initSeekbar so the user cannot drag them; they serve only as
     * comparison bars filled by setTotalSeekBarData.
     */
    @BindView(R.id.home_goal_count_01_seekbar)
    public SeekBar homeSeekbar01;//home进球场均
    @BindView(R.id.home_goal_count_02_seekbar)
    public SeekBar homeSeekbar02;//home角球场均
    @BindView(R.id.home_goal_count_03_seekbar)
    public SeekBar homeSeekbar03;//home黄牌场均
    @BindView(R.id.home_goal_count_04_seekbar)
    public SeekBar homeSeekbar04;//home红牌场均
    @BindView(R.id.home_goal_count_05_seekbar)
    public SeekBar homeSeekbar05;//home主队进球率
    @BindView(R.id.home_goal_count_06_seekbar)
    public SeekBar homeSeekbar06;//home主队丢球率

    @BindView(R.id.away_goal_count_01_seekbar)
    public SeekBar awaySeekbar01;//away客队进球场均
    @BindView(R.id.away_goal_count_02_seekbar)
    public SeekBar awaySeekbar02;//away客队角球场均
    @BindView(R.id.away_goal_count_03_seekbar)
    public SeekBar awaySeekbar03;//away客队黄牌场均
    @BindView(R.id.away_goal_count_04_seekbar)
    public SeekBar awaySeekbar04;//away客队红牌场均
    @BindView(R.id.away_goal_count_05_seekbar)
    public SeekBar awaySeekbar05;//away客队进球率
    @BindView(R.id.away_goal_count_06_seekbar)
    public SeekBar awaySeekbar06;//away客队丢球率

    @BindView(R.id.noData_goal_total_layout)
    public LinearLayout llNoData;//暂无数据布局

    /**
     * Given to mAdapter by setItems in initViews and afterwards only mutated in place, so the
     * adapter sees each refill after notifyDataSetChanged without being handed a new list.
     */
    public List mItems = new ArrayList();
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public PieChartManager mWinChartManager;
    public PieChartManager mPanChartManager;
    public PieChartManager mBigChartManager;
    /**
     * Last data passed to setOverviewData; it stays null until the first call, which is why
     * onSecondResume checks it.
     */
    public DataProcessGroupRes.DataBean mDataInfo;

    /**
     * Two identical greys, so the placeholder ring looks uniform; pieColors instead paints the
     * first slice (the counted matches) red and the remainder grey.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> pieColors = new ArrayList<>();

    public FBOverviewFragment() {

    }

    /**
     * Takes no arguments; all content arrives later through setOverviewData.
     */
    public static FBOverviewFragment getInstance() {
        FBOverviewFragment fragment = new FBOverviewFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_overview_layout;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        FBMatchScheduleViewBinder binder = new FBMatchScheduleViewBinder();
        binder.setOnClickListener(new FBMatchScheduleViewBinder.OnClickListener() {
            @Override
            public void onItemClick(DataProcessGroupRes.DataBean.MatchResBean match) {
                if (match != null) {
                    // States 1 and 8 open the match detail page; states 2 to 7 switch the main
                    // screen to its "live" page and close the hosting activity; any other state
                    // does nothing.
                    if (match.getState() == 1 || match.getState() == 8) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(),match.getId(), match.getSportId());
                    } else if (match.getState() > 1 && match.getState() < 8) {//进行中
                        MainActivity.toPage(FBOverviewFragment.this.getActivity(), "live");
                        getActivity().finish();
                    }
                } else {
                    // A null card shows a toast instead of navigating.
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, DataProcessGroupRes.DataBean.MatchResBean match) {
                // 1.判断登录
                if (!LoginService.isAutoLogin() && getActivity() instanceof FootballLeagueDetailsActivity) {
                    FootballLeagueDetailsActivity fragmentActivity = (FootballLeagueDetailsActivity) getActivity();
                    if (!fragmentActivity.checkLoginState()) {
                        return;
                    }
                }
                // 2.登录之后，点击预约
                updateReserveState(position, match);
            }
        });
        // The adapter must have the binder registered for MatchResBean before items are set, since
        // that class is the only item type placed in mItems.
        mAdapter.register(DataProcessGroupRes.DataBean.MatchResBean.class, binder);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        // setOverviewData later uses the three chart managers created here and the views bound for
        // this layout, so it depends on initViews having run first.
        initChart();
        initSeekbar();
    }

    private void initChart() {
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));
        //初始化默认饼图样式
        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        // One list with two equal slices of weight 1 is shared by all three charts, giving each an
        // even 50/50 split in the placeholder grey.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(1f, ""));
        list.add(new PieEntry(1f, ""));
        mWinChartManager.setData2(list, defaultPieColors);
        mPanChartManager.setData2(list, defaultPieColors);
        mBigChartManager.setData2(list, defaultPieColors);
    }

    private void initSeekbar() {
        // Disabling keeps touch input from changing progress values that setTotalSeekBarData
        // computes.
        homeSeekbar01.setEnabled(false);//主队场均
        homeSeekbar02.setEnabled(false);
        homeSeekbar03.setEnabled(false);
        homeSeekbar04.setEnabled(false);
        homeSeekbar05.setEnabled(false);
        homeSeekbar06.setEnabled(false);
        awaySeekbar01.setEnabled(false);//客队场均
        awaySeekbar02.setEnabled(false);
        awaySeekbar03.setEnabled(false);
        awaySeekbar04.setEnabled(false);
        awaySeekbar05.setEnabled(false);
        awaySeekbar06.setEnabled(false);
        clearSeekListData();
    }

    /**
     * Zeroes both progress layers and sets every rate text to "0.00". It is only called from
     * initSeekbar, so a row whose strings are null in later data keeps whatever it showed before.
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

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {
        // Redraws from the cached data when the fragment resumes again; nothing happens before the
        // first setOverviewData.
        if (mDataInfo != null)
            setOverviewData(mDataInfo);
    }

    /**
     * 关注预约邦定数据
     */
    private void updateReserveState(final int position, final DataProcessGroupRes.DataBean.MatchResBean match) {
        showLoading(getContext());
        // A booking flag of 1 selects REMOVEATTENTION, any other value selects ADDATTENTION, so
        // one tap toggles the reservation.
        int follow = Api.ADDATTENTION;
        if (match.getHasBooking() == 1) { // 1 是已关注 0 是 未关注
            follow = Api.REMOVEATTENTION;
        }
        Api.getCancelFollow(null, match.getId() + "", match.getSportId(), follow, 2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                // The loading dialog is dismissed before the view check so it is cleared even when
                // the view is already gone; the check then keeps the adapter and toasts from being
                // touched after the view is destroyed.
                dismissLoading();
                if (isViewDestroyed) return;
                // The message reads the flag before it is flipped, so it describes the action just
                // done: with hasBooking 1 it shows "已取消预约" and the flag then becomes 0.
                ToastUtils.showCenter(match.getHasBooking() == 1 ? "已取消预约" : "已预约");
                match.setHasBooking(match.getHasBooking() == 1 ? 0 : 1);
                // Refreshes only the tapped card, passing the position as the change payload.
                mAdapter.notifyItemChanged(position, position);
            }

            @Override
            public void onFailed(int code, String err) {
                dismissLoading();
                if (isViewDestroyed) return;
                // The flag is left unchanged on failure, so the message names the action that was
                // attempted.
                ToastUtils.showCenter(match.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) return;
                ToastUtils.showCenter(match.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }
        });
    }

    /**
     * Replaces the whole card list and refreshes every label and chart from one DataBean; the
     * cached copy lets onSecondResume repeat this call.
     */
    public void setOverviewData(DataProcessGroupRes.DataBean data) {
        this.mDataInfo = data;
        mItems.clear();
        if (!Utils.isEmpty(data.getMatchRes())) {
            mItems.addAll(data.getMatchRes());
        }
        mAdapter.notifyDataSetChanged();
        if (mItems.size() > 0)
            mRecyclerView.setVisibility(View.VISIBLE);
        else
            mRecyclerView.setVisibility(View.GONE);

        // With matchEndNum 12 and matchNum 30 the two views read "已赛12/" and "30场 >".
        mTvMatchNum.setText("已赛" + data.getMatchEndNum() + "/");
        mTvMatchTotal.setText(data.getMatchNum() + "场 >");
        //胜负占比图
        //饼状图比例计算公式：分子/（总的场数）
        //字段：胜场次 除以 已完成场次(保留到小数点一位)
        if (data.getMatchEndNum() > 0 && data.getWinNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);
            tvWinCount.setText(data.getWinNum() + "场");
            tvWinRate.setText(FormatUtils.formatOneDouble(data.getWinNum() * 100.0 / data.getMatchEndNum()) + "%");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getWinNum(), ""));
            // The second slice is the remainder of completed matches, so the two slices together
            // equal matchEndNum.
            list.add(new PieEntry(((data.getMatchEndNum() - data.getWinNum())), ""));
            mWinChartManager.setData2(list, pieColors);
        } else {
            tvWinRate.setText("-%");
            tvWinTitle.setVisibility(View.GONE);
            tvWinCount.setText("暂无数据");
        }
        //胜负盘图
        //饼状图比例计算公式：分子/（总的场数）
        //字段：胜盘场次 除以 已完成场次(保留到小数点一位)
        if (data.getMatchEndNum() > 0 && data.getHomeNum() > 0) {
            tvWinPanRate.setText(FormatUtils.formatOneDouble(data.getHomeNum() * 100.0 / data.getMatchEndNum()) + "%");
            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(data.getHomeNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getHomeNum(), ""));
            list.add(new PieEntry(((data.getMatchEndNum() - data.getHomeNum())), ""));
            mPanChartManager.setData2(list, pieColors);
        } else {
            tvWinPanRate.setText("-%");
            tvWinPanTitle.setVisibility(View.GONE);
            tvWinPanCount.setText("暂无数据");
        }

        //大小图
        //饼状图比例计算公式：分子/（总的场数）
        //字段：大球场次 除以 已完成场次(保留到小数点一位)
        if (data.getMatchEndNum() > 0 && data.getBigNum() > 0) {
            tvBigRate.setText(FormatUtils.formatOneDouble(data.getBigNum() * 100.0 / data.getMatchEndNum()) + "%");
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(data.getBigNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(data.getBigNum(), ""));
            list.add(new PieEntry(((data.getMatchEndNum() - data.getBigNum())), ""));
            mBigChartManager.setData2(list, pieColors);
        } else {
            tvBigRate.setText("-%");
            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
        }

        // 进球场均，场均角球，场均黄牌，场均红牌
        if (StringUtils.isNotNull(data.getHomeGoalAvg()) && StringUtils.isNotNull(data.getAwayGoalAvg())) {
            homeRate01.setText(data.getHomeGoalAvg());
            awayRate01.setText(data.getAwayGoalAvg());
            setTotalSeekBarData(homeSeekbar01, awaySeekbar01, data.getHomeGoalAvg(), data.getAwayGoalAvg());
        }

        if (StringUtils.isNotNull(data.getHomeCornerAvg()) && StringUtils.isNotNull(data.getAwayCornerAvg())) {
            homeRate02.setText(data.getHomeCornerAvg());
            awayRate02.setText(data.getAwayCornerAvg());
            setTotalSeekBarData(homeSeekbar02, awaySeekbar02, data.getHomeCornerAvg(), data.getAwayCornerAvg());
        }

        if (StringUtils.isNotNull(data.getHomeYellowAvg()) && StringUtils.isNotNull(data.getAwayYellowAvg())) {
            homeRate03.setText(data.getHomeYellowAvg());
            awayRate03.setText(data.getAwayYellowAvg());
            setTotalSeekBarData(homeSeekbar03, awaySeekbar03, data.getHomeYellowAvg(), data.getAwayYellowAvg());
        }

        if (StringUtils.isNotNull(data.getHomeRedAvg()) && StringUtils.isNotNull(data.getAwayRedAvg())) {
            homeRate04.setText(data.getHomeRedAvg());
            awayRate04.setText(data.getAwayRedAvg());
            setTotalSeekBarData(homeSeekbar04, awaySeekbar04, data.getHomeRedAvg(), data.getAwayRedAvg());
        }
    }

    /**
     * Both strings are scaled by 100 and cast to int, and the larger result becomes the shared max
     * of both bars. The larger side gets primary progress, which fills its bar, and the smaller
     * side gets secondary progress on the other bar. Example: home "1.5" and away "2.25" give 150
     * and 225; both maxes become 225, the away bar fills, and the home secondary progress is 150.
     * On a tie the else branch fills the home bar.
     */
    private void setTotalSeekBarData(SeekBar home, SeekBar away, String leftString, String rightStr) {
        try {
            int maxNum01 = (int) (100 * Double.parseDouble(leftString));
            int maxNum02 = (int) (100 * Double.parseDouble(rightStr));

            int maxNum = Math.max(maxNum01, maxNum02);// 记录最大值
            home.setMax(maxNum);
            away.setMax(maxNum);

            if (maxNum02 > maxNum01) {
                away.setProgress(maxNum02);
                home.setSecondaryProgress(maxNum01);
            } else {
                home.setProgress(maxNum01);
                away.setSecondaryProgress(maxNum02);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
