/*
 * Runs a match's live data screen: a Timer fetches text-live data for compId at once and then
 * every 60 seconds, and each response is applied on the UI thread. A fetch fills the stat numbers,
 * seek bars and pie charts, the weather line, the trend chart and the event markers above the
 * timeline, then hands the text-live list and statistics to the child tab pages. Incidents are
 * kept in allEventList so the goal toggle can redraw markers and resend them without another
 * request. The timer starts in onLazyLoad and onSecondResume and stops in onPause and onDestroy,
 * and startTimer stops any earlier timer first.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.chart_manager.LineChartManager;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Three tab pages sit under a shared header of charts; setTabs and setFragments build their lists
 * in the same order, so a tab index is also a pager index.
 */
public class LiveDataMainFragment extends BaseTabsFragment {

    /**
     * Argument keys shared by getInstance and initViews; changing one side alone leaves dtMain or
     * compId null.
     */
    public static final String EX_MATCH_INFO = "ex_match_info";
    public static final String EX_MATCH_ID = "ex_match_id";
    @BindView(R.id.viewPager)
    public ViewPagerForScrollView mViewPager;

    public ImageView ivGoalSate;
    public TextView tvWeatherInfo;
    public LinearLayout llWeatherInfo;
    public LinearLayout llBallType;

    public ImageView ivHomeLogo;
    public ImageView ivAwayLogo;

    public LineChart mTrendChart;
    public RelativeLayout rlHomeEventLayout;
    public RelativeLayout rlAwayEventLayout;
    public View mNoDataLayout;
    public View noDataLayout;
    public TextView noDataText;

    //射门、射正、控球、危险进攻、角球、红牌、黄牌
    public TextView tvHomeShotNum;
    public TextView tvAwayShotNum;

    public PieChart shotPieChart;
    public PieChart shotTargetChart;
    public PieChart controlChart;

    public TextView tvHomeShotTargetNum;
    public TextView tvAwayShotTargetNum;

    public TextView tvHomeControlNum;
    public TextView tvAwayControlNum;

    public TextView tvHomeAttackNum;
    public TextView tvAwayAttackNum;
    public SeekBar attackSeekbar;

    public TextView tvHomeDangerNum;
    public TextView tvAwayDangerNum;
    public SeekBar dangerAttackSeekbar;


    public TextView tvHomeCornerNum;
    public TextView tvAwayCornerNum;

    public TextView tvHomeRedNum;
    public TextView tvAwayRedNum;

    public TextView tvHomeYellowNum;
    public TextView tvAwayYellowNum;

    /**
     * Two-colour lists for the pie charts; index 0 colours the first (home) entry and index 1 the
     * second (away) entry, matching the order entries are added in setStatistic.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> homePieColors = new ArrayList<>();
    public ArrayList<Integer> awayPieColors = new ArrayList<>();



    public LineChartManager mLineChartManager;
    /**
     * Points for the trend chart, rebuilt on every fetch: series 1 takes the positive trend values
     * and series 2 the rest, at the same x index.
     */
    public ArrayList<Entry> mLineValues1 = new ArrayList<>();
    public ArrayList<Entry> mLineValues2 = new ArrayList<>();

    public PieChartManager mShotManager;
    public PieChartManager mShotTargetManager;
    public PieChartManager mControlManager;

    /**
     * Toggled by the ivGoalSate button and passed to the key-event page with the incident list;
     * starts true.
     */
    public boolean isAllEvent = true;
    public String compId;
    public DTMain dtMain;
    /**
     * Only one timer and task are kept; startTimer replaces them and stopTimer clears both to
     * null.
     */
    public Timer timer;
    public TimerTask mTask;


    public FBDataEventLiveFragment mEventLiveFragment;
    public FBDataCrucialEventFragment mIndexNumberFragment;
    public FBDataStatisticsFragment mStatisticsFragment;


    /**
     * Incidents from the latest fetch in reversed response order; it is cleared and refilled on
     * every successful fetch.
     */
    public List<RadioDatailRes.IncidentBean> allEventList = new ArrayList<>();
    /**
     * Distinct incident types seen by the last setEventList run; only checked for type 1 to decide
     * whether the goal toggle is shown.
     */
    public Set<Integer> typeList=new HashSet<>();
    /**
     * Markers added to the home and away event rows, kept so the next setEventList can remove
     * exactly these before drawing again.
     */
    private final List<View> eventMarkers = new ArrayList<>();


    /**
     * Packs the match info and id into the arguments bundle so they are restored with the
     * fragment.
     */
    public static LiveDataMainFragment getInstance(DTMain dtMain, String compId) {
        LiveDataMainFragment fragment = new LiveDataMainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EX_MATCH_INFO, dtMain);
        bundle.putString(EX_MATCH_ID, compId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Without arguments nothing is set up, so the views and chart managers stay null.
        if (getArguments() == null) {
            return;
        }
        // The arguments are read before super.initViews so dtMain and compId are already set
        // whenever setFragments passes them to the child pages.
        dtMain = getArguments().getParcelable(EX_MATCH_INFO);
        compId = getArguments().getString(EX_MATCH_ID);
        super.initViews();
        initView();
        // Runs after initView because the chart managers wrap chart views that initView looks up.
        initChartManager();
    }

    private void initView() {
        tvWeatherInfo = mRootView.findViewById(R.id.tv_weather_info);
        llWeatherInfo = mRootView.findViewById(R.id.ll_weather_info);
        llBallType = mRootView.findViewById(R.id.ll_ball_type);
        ivHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        ivAwayLogo = mRootView.findViewById(R.id.iv_away_logo);

        mTrendChart = mRootView.findViewById(R.id.trend_line_chart);

        rlHomeEventLayout = mRootView.findViewById(R.id.rl_home_event_layout);
        rlAwayEventLayout = mRootView.findViewById(R.id.rl_away_event_layout);

        tvHomeShotNum = mRootView.findViewById(R.id.tv_home_shot_num);
        shotPieChart = mRootView.findViewById(R.id.shot_pieChart);
        tvAwayShotNum = mRootView.findViewById(R.id.tv_away_shot_num);

        tvHomeShotTargetNum = mRootView.findViewById(R.id.tv_home_shot_target_num);
        tvAwayShotTargetNum = mRootView.findViewById(R.id.tv_away_shot_target_num);
        shotTargetChart = mRootView.findViewById(R.id.shot_target_pieChart);

        tvHomeControlNum = mRootView.findViewById(R.id.tv_home_control_num);
        tvAwayControlNum = mRootView.findViewById(R.id.tv_away_control_num);
        controlChart = mRootView.findViewById(R.id.control_pieChart);

        tvHomeAttackNum = mRootView.findViewById(R.id.tv_home_attack_num);
        tvAwayAttackNum = mRootView.findViewById(R.id.tv_away_attack_num);
        attackSeekbar = mRootView.findViewById(R.id.attack_seekbar);

        tvHomeDangerNum = mRootView.findViewById(R.id.tv_home_danger_attack_num);
        tvAwayDangerNum = mRootView.findViewById(R.id.tv_away_danger_attack_num);
        dangerAttackSeekbar = mRootView.findViewById(R.id.danger_attack_seekbar);

        tvHomeCornerNum = mRootView.findViewById(R.id.tv_home_corner_num);
        tvAwayCornerNum = mRootView.findViewById(R.id.tv_away_corner_num);

        tvHomeRedNum = mRootView.findViewById(R.id.tv_home_red_num);
        tvAwayRedNum = mRootView.findViewById(R.id.tv_away_red_num);

        tvHomeYellowNum = mRootView.findViewById(R.id.tv_home_yellow_num);
        tvAwayYellowNum = mRootView.findViewById(R.id.tv_away_yellow_num);


        mNoDataLayout=mRootView.findViewById(R.id.live_no_date_layout);
        noDataLayout=mRootView.findViewById(R.id.noData);
        noDataText=mRootView.findViewById(R.id.text);
        noDataText.setText("没有相关数据哦");

        ivGoalSate=mRootView.findViewById(R.id.iv_goal_state);
        // Flips between showing all incidents and only goal ones, swaps the icon to match, then
        // rebuilds the markers and resends the list to the key-event page.
        ivGoalSate.setOnClickListener(view -> {
            isAllEvent=!isAllEvent;
            if(isAllEvent){
                ivGoalSate.setImageResource(R.drawable.icon_live_all_event);
            }else {
                ivGoalSate.setImageResource(R.drawable.icon_live_goal_event);
            }
            setEventList();
        });
    }

    private void initChartManager() {
        mShotManager = new PieChartManager(shotPieChart, 1);
        mShotTargetManager = new PieChartManager(shotTargetChart, 1);
        mControlManager = new PieChartManager(controlChart, 1);
        shotPieChart.setCenterText("射门");
        shotTargetChart.setCenterText("射正");
        controlChart.setCenterText("控球");

        // Clearing first keeps each list at exactly two colours if this runs again.
        homePieColors.clear();
        awayPieColors.clear();
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        homePieColors.add(Color.parseColor("#FC464A"));
        homePieColors.add(Color.parseColor("#F6F4F7"));

        awayPieColors.add(Color.parseColor("#F6F4F7"));
        awayPieColors.add(Color.parseColor("#7A86CD"));

        mLineChartManager = new LineChartManager(mTrendChart);

        controlChart.setVisibility(View.VISIBLE);
        shotPieChart.setVisibility(View.VISIBLE);
        shotTargetChart.setVisibility(View.VISIBLE);
        // A 1:1 placeholder with the all-grey colours draws an even ring on each chart before real
        // data arrives; setStatistic leaves this in place while both sides of a stat are zero.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(1, ""));
        list.add(new PieEntry(1L, ""));
        mControlManager.setData2(list, defaultPieColors);
        mShotManager.setData2(list, defaultPieColors);
        mShotTargetManager.setData2(list, defaultPieColors);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_data_main_layout;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }


    @Override
    public void onLazyLoad() {
        // Both first load and later resumes restart polling; startTimer stops any running timer,
        // so repeated calls never stack timers.
        startTimer();
    }

    @Override
    public void onSecondResume() {
        startTimer();
    }

    @Override
    public String[] setTabs() {
        // Titles are kept in mTabs because createTitleView reads them by index.
        mTabs = new String[]{"关键事件", "文字直播", "技术统计"};
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        // The index passed to each page is its pager position, the same order as the titles in
        // setTabs.
        mIndexNumberFragment = FBDataCrucialEventFragment.getInstance(dtMain, compId, mViewPager, 0);
        mEventLiveFragment = FBDataEventLiveFragment.getInstance(dtMain, compId, mViewPager, 1);
        mStatisticsFragment = FBDataStatisticsFragment.getInstance(dtMain, compId, mViewPager, 2);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(mIndexNumberFragment);
        list.add(mEventLiveFragment);
        list.add(mStatisticsFragment);
        return list;
    }

    @Override
    public void onTabSelect(int index) {
        // The pager height is reset for the chosen page before switching, since the pager sits in
        // a scroll view and each page can have a different height.
        mViewPager.resetHeight(getActivity(),index);
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(getResources().getColor(R.color.transparent));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setWidth(UIUtil.dip2px(context, 100));

        simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.c_9CA2AD));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(12);
        simplePagerTitleView.setSelectedSize(12);
        simplePagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return simplePagerTitleView;
    }

    /** * 定时器，每60秒刷新一次直播数据 */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(mTask, 0, 60000);
    }

    private void initData() {
        // The JSON is parsed in the callback, and all view updates run inside runOnUiThread; a
        // missing activity (fragment detached) drops the response.
        Api.getTextLiveData(compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {
                if (getActivity() == null) {
                    return;
                }
                RadioDatailRes resDetail = JSON.parseObject(response, RadioDatailRes.class);
                getActivity().runOnUiThread(() -> {
                    try {
                        // Only a response with a non-empty text-live list counts as data; anything
                        // else switches the screen to the no-data state while the charts keep
                        // their last values.
                        if (resDetail != null && resDetail.getData() != null
                                && resDetail.getData().getTextLive() != null
                                && resDetail.getData().getTextLive().size() > 0) {

                           setStatistic(resDetail.getData().getStatistic());
                           if(resDetail.getData().getEnvironment()!=null){
                               setEnvironment(resDetail.getData().getEnvironment());
                           }
                           // Trend data is applied even when null, in which case setTrendList
                           // hides the chart.
                           setTrendList(resDetail.getData().getTrend());

                            allEventList.clear();
                            if(!Utils.isEmpty(resDetail.getData().getIncidents())){
                                allEventList.addAll(resDetail.getData().getIncidents());
                            }
                            // Reversing after the copy puts incidents in the opposite order from
                            // the response before markers and the key-event page use them.
                            Collections.reverse(allEventList);
                            setEventList();

                            // The child pages get the raw lists here, so they refresh at the same
                            // 60-second rhythm as the header.
                            mEventLiveFragment.setTextLiveData(resDetail.getData().getTextLive());
                            mStatisticsFragment.setStatisticsList(resDetail.getData().getStatistic());
                            teamStartState(true);
                        }else {
                            teamStartState(false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // The server's error text is shown when present, otherwise a fixed failure
                // message.
                if (StringUtils.isNotNull(errorInfo)) {
                    ToastUtils.showCenter(errorInfo);
                } else {
                    ToastUtils.showCenter("获取赛事详情失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取赛事详情失败");
            }
        });
    }

    /**
     * An empty or null list changes nothing, so earlier values stay on screen; team logos are
     * reloaded on every non-empty fetch.
     */
    private void setStatistic(List<RadioDatailRes.DataBean.StatisticBean> listStat){
        if(listStat!=null &&listStat.size()>0){
            if(dtMain!=null&&dtMain.getData()!=null){
                if(dtMain.getData().getHomeLogo()!=null){
                    ImageUtils.load(dtMain.getData().getHomeLogo(),ivHomeLogo);
                }
                if(dtMain.getData().getAwayLogo()!=null){
                    ImageUtils.load(dtMain.getData().getAwayLogo(),ivAwayLogo);
                }
            }
            for (int i=0;i<listStat.size();i++){
                RadioDatailRes.DataBean.StatisticBean item=listStat.get(i);
                if(item!=null){
                    // Each item carries a type code and home and away counts; the switch sends
                    // each known code to its own pair of views, and unknown codes are ignored.
                    int home=item.getHome();
                    int away=item.getAway();
                    switch (item.getType()){
                        case 23:
                            setTextData(item,tvHomeAttackNum,tvAwayAttackNum);
                            // Max is the sum, so one bar shows each side's share: home 30, away 50
                            // gives max 80 with secondary progress 50 and progress 0; a tie shows
                            // home's value as progress.
                            attackSeekbar.setMax(home+away);
                            if(away>home){
                                attackSeekbar.setSecondaryProgress(away);
                                attackSeekbar.setProgress(0);
                            }else {
                                attackSeekbar.setSecondaryProgress(0);
                                attackSeekbar.setProgress(home);
                            }

                            break;
                        case 24:
                            setTextData(item,tvHomeDangerNum,tvAwayDangerNum);
                            // Same share scheme as the attack bar: the larger side fills its part
                            // of home+away, and on a tie home is drawn.
                            dangerAttackSeekbar.setMax(home+away);
                            if(away>home){
                                dangerAttackSeekbar.setSecondaryProgress(away);
                                dangerAttackSeekbar.setProgress(0);
                            }else {
                                dangerAttackSeekbar.setSecondaryProgress(0);
                                dangerAttackSeekbar.setProgress(home);
                            }
                            break;
                        case 25:
                            setTextData(item,tvHomeControlNum,tvAwayControlNum);
                            // The chart is only updated when a side has a non-zero count; 0 and 0
                            // keep the previous or placeholder data rather than drawing an empty
                            // pie.
                            if (home > 0 || away > 0) {
                                ArrayList<PieEntry> values = new ArrayList<>();
                                values.add(new PieEntry(home, ""));
                                values.add(new PieEntry(away, ""));
                                // The colour set highlights the larger side's slice and greys the
                                // other; on a tie the home colours are used.
                                if(away>home){
                                    mControlManager.setData2(values,awayPieColors);
                                }else {
                                    mControlManager.setData2(values,homePieColors);
                                }
                            }
                            break;
                        case 2:
                            setTextData(item,tvHomeCornerNum,tvAwayCornerNum);
                            break;
                        case 3:
                            setTextData(item,tvHomeYellowNum,tvAwayYellowNum);
                            break;
                        case 4:
                            setTextData(item,tvHomeRedNum,tvAwayRedNum);
                            break;
                        case 21:
                            setTextData(item,tvHomeShotTargetNum,tvAwayShotTargetNum);
                            // Same rule as the control chart: skip when both are zero, highlight
                            // the larger side, home wins a tie.
                            if (home > 0 || away > 0) {
                                ArrayList<PieEntry> values = new ArrayList<>();
                                values.add(new PieEntry(home, ""));
                                values.add(new PieEntry(away, ""));
                                if(away>home){
                                    mShotTargetManager.setData2(values,awayPieColors);
                                }else {
                                    mShotTargetManager.setData2(values,homePieColors);
                                }
                            }
                            break;
                        case 70:
                            setTextData(item,tvHomeShotNum,tvAwayShotNum);
                            // Same rule again for this chart: skip on two zeros, colour the larger
                            // side, ties go to home.
                            if (home > 0 || away > 0) {
                                ArrayList<PieEntry> values = new ArrayList<>();
                                values.add(new PieEntry(home, ""));
                                values.add(new PieEntry(away, ""));
                                if(away>home){
                                    mShotManager.setData2(values,awayPieColors);
                                }else {
                                    mShotManager.setData2(values,homePieColors);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }
    private void setTextData(RadioDatailRes.DataBean.StatisticBean item,TextView tvHome,TextView tvAway){
        // The string concatenation turns the int counts into text.
        tvHome.setText(""+item.getHome());
        tvAway.setText(""+item.getAway());
    }

    private void setTrendList(RadioDatailRes.DataBean.LiveTrendBean trendList){
        mLineValues1.clear();
        mLineValues2.clear();
        // The first and second lists are joined into one sequence, so the x index keeps counting
        // through the second list.
        List<Integer> lists=new ArrayList<>();
        if(trendList!=null){
            if(!Utils.isEmpty(trendList.getFirst())){
                lists.addAll(trendList.getFirst());
            }
            if(!Utils.isEmpty(trendList.getSecond())){
                lists.addAll(trendList.getSecond());
            }
        }
        if (lists.size() > 0) {
            try{
                for (int i = 0; i < lists.size(); i++) {
                    // A null value is skipped but its index is still used up, leaving a gap in
                    // both series: [5, -3, null, 0] gives series 1 points (0,5), (1,0), (3,0) and
                    // series 2 points (0,0), (1,-3), (3,0).
                    if (lists.get(i) != null) {
                        if (lists.get(i) > 0) {
                            mLineValues1.add(new Entry(i, lists.get(i)));
                            mLineValues2.add(new Entry(i, 0));
                        } else {
                            mLineValues1.add(new Entry(i, 0));
                            mLineValues2.add(new Entry(i, lists.get(i)));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            mTrendChart.setVisibility(View.VISIBLE);
            // The x axis shows at least 90 points and grows with longer data; the y axis is fixed
            // from -100 to 100.
            mLineChartManager.setXAxisMax(Math.max(mLineValues1.size(), 90));
            mLineChartManager.setLeftYAxisRange(100,-100);
            mLineChartManager.setData(false, mLineValues1, mLineValues2,
                    Color.parseColor("#EFBF8C"),Color.parseColor("#DDDBE9"));
        }else {
            // No trend values at all hides the chart instead of drawing an empty one.
            mTrendChart.setVisibility(View.GONE);
        }
    }

    private void setEnvironment(RadioDatailRes.DataBean.EnvironmentBean environmentBean){
        if(environmentBean!=null){
            try {
                // Weather and temperature are joined directly, followed by wind speed, pressure
                // and humidity with their labels; a failure while building the text is printed and
                // the old text stays.
                tvWeatherInfo.setText(environmentBean.getWeather()+environmentBean.getTemperature()+"，风速"+environmentBean.getWind()+"，气压"
                +environmentBean.getPressure()+"，湿度"+environmentBean.getHumidity());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * true shows the tabs, pager, weather and team rows and hides both no-data views; false does
     * the reverse, with the indicator made invisible so it keeps its space.
     */
    private void teamStartState(boolean isState) {
        if (isState) {
            mNoDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            llWeatherInfo.setVisibility(View.VISIBLE);
            llBallType.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.INVISIBLE);
            mViewPager.setVisibility(View.GONE);
            llWeatherInfo.setVisibility(View.GONE);
            llBallType.setVisibility(View.GONE);
        }
    }



    private void setEventList() {
        typeList.clear();
        // Markers from the previous run are removed from both rows before new ones are added, so
        // toggling or refetching never piles up duplicates.
        for (View marker : eventMarkers) {
            rlHomeEventLayout.removeView(marker);
            rlAwayEventLayout.removeView(marker);
        }
        eventMarkers.clear();
        for (int i=0;i<allEventList.size();i++){
            typeList.add(allEventList.get(i).getType());
            int time=allEventList.get(i).getTime();
            int eventType=allEventList.get(i).getType();
            int eventParty=allEventList.get(i).getEventParty();
            // Each incident type is mapped to a drawable; a result of 0 means no icon, and the
            // incident is still counted in typeList but gets no marker.
            int evenIcon= FbTextLiveEnum.valueOf(eventType);
            if(evenIcon!=0){
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                        UIUtil.dip2px(MyApp.getContext(),12),UIUtil.dip2px(MyApp.getContext(),12)
                );
                ImageView eventImage=new ImageView(getContext());
                eventImage.setImageResource(evenIcon);
                // The usable row width is the screen width minus 60dp, shared out over 90 minutes.
                int viewWidth=UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(),60);
                if(time<90){
                    // The position is proportional to the minute using int maths: a width of 1020
                    // px at minute 45 gives 1020*45/90 = 510 px. COMPLEX_UNIT_PX returns the value
                    // unchanged.
                    layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, viewWidth*time/90, getResources().getDisplayMetrics());
                }else{
                    // From minute 90 on, markers are pinned 12 px short of the row's end.
                    layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, viewWidth-12, getResources().getDisplayMetrics());
                }
                eventImage.setLayoutParams(layoutParams);
                // Party 1 goes to the home row and party 2 to the away row; any other value
                // creates no marker and is not tracked.
                if(eventParty==1){
                    rlHomeEventLayout.addView(eventImage);
                    eventMarkers.add(eventImage);
                }else if(eventParty==2){
                    rlAwayEventLayout.addView(eventImage);
                    eventMarkers.add(eventImage);
                }
            }
        }
        // The goal toggle appears only when a type-1 incident exists and the first page is
        // showing.
        if(typeList.contains(1)&&mViewPager.getCurrentItem()==0){
            ivGoalSate.setVisibility(View.VISIBLE);
        }else {
            ivGoalSate.setVisibility(View.GONE);
        }


        // The key-event page gets the full list and the toggle state together on every run.
        mIndexNumberFragment.setEventDataList(allEventList,isAllEvent);
    }

    /**
     * 停止任务
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                // Cancelling both the task and the timer ends the scheduled runs and the timer
                // thread; nulling them lets startTimer tell that nothing is running.
                mTask.cancel(); // 将原任务从队列中移除
                mTask = null;
            }
            if (timer != null) {
                timer.cancel();// 取消定时器
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the fragment is paused, and onSecondResume starts it again.
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling here too, so no timer outlives the fragment.
        stopTimer();
    }

}
