/*
 * Shows live data for one football match and refreshes it once a minute while the page is visible.
 * The match and competition id come in through the arguments. onViewCreated binds the views,
 * builds a three-page ViewPager only when the match has data, and draws the pie charts as neutral
 * placeholders. A Timer calls initData at once and then every 60 seconds, and onSupportInvisible
 * and onDestroy cancel it. Each response is parsed off the UI thread and then applied on it:
 * counters, pies, seek bars, trend line, weather text, event markers, and the child pages.
 * allEventList, typeList and isAllEvent are shared by the fetch, the goal-filter button and the
 * page listener.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.chart_manager.LineChartManager;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.imdl.radio.fragment.CrucialEventLiveFragment;
import com.branezo.liveapp.score.football.detail.imdl.radio.fragment.EventLiveFragment;
import com.branezo.liveapp.score.football.detail.imdl.radio.fragment.TechnicalStatisticsFragment;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LiveMainFragment extends BaseMainFragment {
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public ViewPagerForScrollView mViewPager;
    public SegmentTabLayout mTabLayout_2;
    public String[] mTitles;
    public CrucialEventLiveFragment mIndexNumberFragment;//关键事件
    public EventLiveFragment mEventLiveFragment;//文字直播
    public TechnicalStatisticsFragment mStatisticsFragment;//技术统计
    public ImageView ivHomeLogo,ivAwayLogo;
    public LineChart mTrendChart;
    public RelativeLayout rlHomeEventLayout,rlAwayEventLayout;
    public TextView tvHomeShotNum,tvAwayShotNum,tvHomeShotTargetNum,tvAwayShotTargetNum,tvHomeAttackNum,tvAwayAttackNum,tvHomeDangerNum,tvAwayDangerNum,tvHomeCornerNum,tvAwayCornerNum,tvHomeRedNum,tvAwayRedNum,tvHomeYellowNum,tvAwayYellowNum;
    public TextView tvHomeControlNum,tvAwayControlNum,tvWeatherInfo;
    public DTMain dtMain;
    public SeekBar attackSeekbar,dangerAttackSeekbar;
    public PieChart shotPieChart,shotTargetChart,controlChart;
    public PieChartManager mShotManager,mShotTargetManager,mControlManager;
    public View v,mNoDataLayout,noDataLayout;
    public LineChartManager mLineChartManager;
    /**
     * Each colour list has one entry per pie slice, in home-then-away order. homePieColors marks
     * only the home slice, awayPieColors only the away slice, and defaultPieColors makes both
     * slices neutral.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> homePieColors = new ArrayList<>();
    public ArrayList<Integer> awayPieColors = new ArrayList<>();
    /**
     * The two trend series always hold the same number of points at the same x values, and
     * mLineValues2 is the one below it.
     */
    public ArrayList<Entry> mLineValues1 = new ArrayList<>();
    public ArrayList<Entry> mLineValues2 = new ArrayList<>();
    public LinearLayout llWeatherInfo,llBallType;
    public String compId;
    public TextView noDataText;
    public Timer timer;
    public TimerTask mTask;
    /**
     * Flipped by ivGoalSate and only handed to mIndexNumberFragment, which does the filtering
     * itself.
     */
    public boolean isAllEvent = true;
    /**
     * Holds the incidents of the latest response in the reverse of the order they arrived.
     */
    public List<RadioDatailRes.IncidentBean> allEventList = new ArrayList<>();
    /**
     * The set of incident types in allEventList. It is rebuilt by setEventList, and whether it
     * contains 1 decides if the goal-filter button shows.
     */
    public Set<Integer> typeList = new HashSet<>();
    /**
     * Records the marker views added by setEventList, so the next redraw removes exactly those and
     * leaves the layouts' other children alone.
     */
    private final List<View> eventMarkers = new ArrayList<>();
    public ImageView ivGoalSate;

    /**
     * compId and dtMain are kept in the arguments, so a fragment the system recreates still has
     * its match.
     */
    public static LiveMainFragment getInstance(DTMain dtMain, String compId) {
        LiveMainFragment fragment = new LiveMainFragment();
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putParcelable("dtMain", dtMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, compId and dtMain stay null and initViewPager builds no pager.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            dtMain = args.getParcelable("dtMain");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so the root's layout params are not resolved
        // against the container. v is kept because every find in initView goes through it.
        v = inflater.inflate(R.layout.activity_imdl_index_number_main, null);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: the tab listener and initChartManager use the views it binds.
        initView();
        initViewPager();
        initChartManager();
    }

    private void initView() {
        tvWeatherInfo = v.findViewById(R.id.tv_weather_info);
        llWeatherInfo = v.findViewById(R.id.ll_weather_info);
        llBallType = v.findViewById(R.id.ll_ball_type);
        ivHomeLogo = v.findViewById(R.id.iv_home_logo);
        ivAwayLogo = v.findViewById(R.id.iv_away_logo);
        mTrendChart = v.findViewById(R.id.trend_line_chart);
        rlHomeEventLayout = v.findViewById(R.id.rl_home_event_layout);
        rlAwayEventLayout = v.findViewById(R.id.rl_away_event_layout);
        tvHomeShotNum = v.findViewById(R.id.tv_home_shot_num);
        shotPieChart = v.findViewById(R.id.shot_pieChart);
        tvAwayShotNum = v.findViewById(R.id.tv_away_shot_num);
        tvHomeShotTargetNum = v.findViewById(R.id.tv_home_shot_target_num);
        tvAwayShotTargetNum = v.findViewById(R.id.tv_away_shot_target_num);
        shotTargetChart = v.findViewById(R.id.shot_target_pieChart);
        tvHomeControlNum = v.findViewById(R.id.tv_home_control_num);
        tvAwayControlNum = v.findViewById(R.id.tv_away_control_num);
        controlChart = v.findViewById(R.id.control_pieChart);
        tvHomeAttackNum = v.findViewById(R.id.tv_home_attack_num); //进攻
        tvAwayAttackNum = v.findViewById(R.id.tv_away_attack_num);
        attackSeekbar = v.findViewById(R.id.attack_seekbar);
        tvHomeDangerNum = v.findViewById(R.id.tv_home_danger_attack_num); //危险进攻
        tvAwayDangerNum = v.findViewById(R.id.tv_away_danger_attack_num);
        dangerAttackSeekbar = v.findViewById(R.id.danger_attack_seekbar);
        tvHomeCornerNum = v.findViewById(R.id.tv_home_corner_num);//角球
        tvAwayCornerNum = v.findViewById(R.id.tv_away_corner_num);
        tvHomeRedNum = v.findViewById(R.id.tv_home_red_num);//红牌
        tvAwayRedNum = v.findViewById(R.id.tv_away_red_num);
        tvHomeYellowNum = v.findViewById(R.id.tv_home_yellow_num);//黄牌
        tvAwayYellowNum = v.findViewById(R.id.tv_away_yellow_num);
        mNoDataLayout = v.findViewById(R.id.live_no_date_layout);
        noDataLayout = v.findViewById(R.id.noData);
        noDataText = v.findViewById(R.id.text);
        noDataText.setText("没有相关数据哦");
        ivGoalSate = v.findViewById(R.id.iv_goal_state);
        // Toggling only redraws from the events already held, so the child page gets the new flag
        // without a new fetch.
        ivGoalSate.setOnClickListener(v -> {
            isAllEvent=!isAllEvent;
            if (isAllEvent){
                ivGoalSate.setImageResource(R.drawable.icon_live_all_event);
            }else {
                ivGoalSate.setImageResource(R.drawable.icon_live_goal_event);
            }
            setEventList();
        });
    }

    private void initChartManager() {
        mShotManager = new PieChartManager(shotPieChart,1);
        mShotTargetManager = new PieChartManager(shotTargetChart,1);
        mControlManager = new PieChartManager(controlChart,1);

        shotPieChart.setCenterText("射门");
        shotTargetChart.setCenterText("射正");
        controlChart.setCenterText("控球");

        // The lists are fields that outlive the view. Clearing them keeps each at exactly two
        // colours when the view is created again on the same fragment.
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

        shotTargetChart.setVisibility(View.VISIBLE);
        controlChart.setVisibility(View.VISIBLE);
        shotPieChart.setVisibility(View.VISIBLE);

        // A 1:1 split drawn in defaultPieColors gives each pie a neutral ring until real numbers
        // arrive. The same entries list goes to all three managers.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1f, ""));
        entries.add(new PieEntry(1f, ""));
        mControlManager.setData2(entries, defaultPieColors);
        mShotManager.setData2(entries, defaultPieColors);
        mShotTargetManager.setData2(entries, defaultPieColors);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // startTimer cancels any running timer first, so repeated visibility callbacks leave only
        // one poll loop.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels polling so that no further fetch is scheduled once the fragment is destroyed.
        stopTimer();
    }

    // 初始化ViewPager
    private void initViewPager() {
        // With no match data, mViewPager, mTabLayout_2 and the child fragments stay null, so later
        // code null-checks them.
        if (dtMain!=null && dtMain.getData()!=null){
            mViewPager = ViewFindUtils.find(v,R.id.vp_ball_type);
            mFragments.clear();
            mTitles = new String[]{"关键事件","文字直播","技术统计"};
            // The index passed to each child matches its position in mFragments and in mTitles.
            mIndexNumberFragment = CrucialEventLiveFragment.getInstance(dtMain,compId,mViewPager,0);
            mEventLiveFragment = EventLiveFragment.getInstance(dtMain,compId,mViewPager,1);
            mStatisticsFragment = TechnicalStatisticsFragment.getInstance(dtMain,compId,mViewPager,2);
            mFragments.add(mIndexNumberFragment);
            mFragments.add(mEventLiveFragment);
            mFragments.add(mStatisticsFragment);
            // Uses the child fragment manager so the pages belong to this fragment's lifecycle.
            mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
            // 实例化TabLayout
            mTabLayout_2 = ViewFindUtils.find(v,R.id.tl_ball_type);
            initTabLayout();
        }
    }

    // 初始化TabLayout
    private void initTabLayout() {
        mTabLayout_2.setTabData(mTitles);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // resetHeight is called with the target position before the page switch.
                mViewPager.resetHeight(getActivity(),position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout_2.setCurrentTab(i);
                // The goal filter is offered only on page 0 and only when a type-1 incident
                // exists. The same rule ends setEventList, so change both together.
                if (i==0&&typeList.contains(1)){
                    ivGoalSate.setVisibility(View.VISIBLE);
                }else {
                    ivGoalSate.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Sets the pager up for the first page, which is the one shown at start.
        mViewPager.resetHeight(getActivity(),0);
    }

    private void startTimer() {
        // Cancels any earlier timer, because a java.util.Timer cannot be scheduled again once it
        // has been cancelled.
        stopTimer();
        timer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // An exception that escaped a TimerTask would end the Timer's thread and stop
                    // all later polls, so it is caught here.
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Delay 0 and period 60 * 1000 ms: the first fetch runs at once, then one every minute,
        // each timed from when the previous run started.
        timer.schedule(mTask, 0, 60 * 1000 );

    }

    private void stopTimer() {
        try {
            // Both are cleared to null so a later startTimer builds a fresh pair.
            if(mTask!=null){
                mTask.cancel();
                mTask=null;
            }
            if(timer!=null){
                timer.cancel();
                timer=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // 获取接口数据
        Api.getTextLiveData(compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String s) {
                // Skips the result once the fragment is detached. Parsing runs on the callback's
                // thread, and only view changes are posted to the UI thread.
                if (getActivity()==null) return;
                RadioDatailRes res = JSON.parseObject(s, RadioDatailRes.class);
                getActivity().runOnUiThread(() -> {
                    try {
                        // The page counts as having data only when the text-live list is
                        // non-empty. Otherwise everything switches to the no-data state, even if
                        // statistics or incidents came back.
                        if (res!=null && res.getData() !=null && res.getData().getTextLive()!=null &&res.getData().getTextLive().size()>0){
                            setStatistic(res.getData().getStatistic());//设置技术统计和射门信息
                            if (res.getData().getEnvironment()!=null) setEnvironment(res.getData().getEnvironment()); //气温、湿度、风速
                            setTrendList(res.getData().getTrend());//设置球场趋势

                            allEventList.clear();
                            if (!Utils.isEmpty(res.getData().getIncidents())) allEventList.addAll(res.getData().getIncidents());
                            // A null or empty incident list leaves allEventList empty, and
                            // setEventList then removes all markers.
                            Collections.reverse(allEventList);
                            setEventList();//设置关键事件线
                            // The child pages get the same response lists that fed this page's
                            // counters.
                            if (mEventLiveFragment!=null) mEventLiveFragment.setTextLiveData(res.getData().getTextLive());//设置文字直播List

                            if (mStatisticsFragment!=null) mStatisticsFragment.setStatisticsList(res.getData().getStatistic());
                            // Visibility is switched after the views are filled, so they appear
                            // with the new values.
                            teamStartState(true);
                        }else {
                            teamStartState(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailed(int code, String string) {
                // Shows the server's message when it has one, otherwise a fixed text. This runs on
                // every failed poll.
                if(StringUtils.isNotNull(string)){
                    ToastUtils.showCenter(string);
                }else {
                    ToastUtils.showCenter("获取赛事详情失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取赛事详情失败");
            }
        });
    }

    //设置技术统计
    private void setStatistic(List<RadioDatailRes.DataBean.StatisticBean> statisticList) {
        // A null or empty list leaves the previous values on screen.
        if (statisticList!=null && statisticList.size()>0){
            if (dtMain!=null&&dtMain.getData()!=null){
                if (dtMain.getData().getHomeLogo()!=null) ImageUtils.load(dtMain.getData().getHomeLogo(),ivHomeLogo);
                if (dtMain.getData().getAwayLogo()!=null) ImageUtils.load(dtMain.getData().getAwayLogo(),ivAwayLogo);
            }
            for (int i = 0; i <statisticList.size() ; i++) {
                RadioDatailRes.DataBean.StatisticBean bean = statisticList.get(i);
                if (bean!=null){
                    int homeNum = bean.getHome();
                    int awayNum = bean.getAway();
                    int type = bean.getType();
                    // Only the types below are shown, and any other type is ignored.
                    switch (type){
                        case 2://角球
                            setTextData(bean,tvHomeCornerNum,tvAwayCornerNum);
                            break;
                        case 3://黄卡
                            setTextData(bean,tvHomeYellowNum,tvAwayYellowNum);
                            break;
                        case 4://红卡
                            setTextData(bean,tvHomeRedNum,tvAwayRedNum);
                            break;
                        case 70://射门
                            setTextData(bean,tvHomeShotNum,tvAwayShotNum);
                            // A 0–0 result keeps the previous pie. The highlight goes to away only
                            // when away is strictly higher; for example home 5 and away 8 use
                            // awayPieColors, while 6–6 uses homePieColors.
                            if (homeNum>0 || awayNum>0){
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                entries.add(new PieEntry(homeNum, ""));
                                entries.add(new PieEntry(awayNum, ""));
                                if (awayNum>homeNum){
                                    mShotManager.setData2(entries,awayPieColors);
                                }else {
                                    mShotManager.setData2(entries,homePieColors);
                                }
                            }
                            break;
                        case 21://射正
                            setTextData(bean,tvHomeShotTargetNum,tvAwayShotTargetNum);
                            // Same rule as the shot pie: no redraw at 0–0, and a tie highlights
                            // home.
                            if (homeNum>0 || awayNum>0){
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                entries.add(new PieEntry(homeNum, ""));
                                entries.add(new PieEntry(awayNum, ""));
                                if (awayNum>homeNum){
                                    mShotTargetManager.setData2(entries,awayPieColors);
                                }else {
                                    mShotTargetManager.setData2(entries,homePieColors);
                                }
                            }
                            break;
                        case 23://进攻
                            setTextData(bean,tvHomeAttackNum,tvAwayAttackNum);
                            // The bar's maximum is the sum of both sides. The leader fills either
                            // the primary or the secondary progress and the other is set to 0. For
                            // example, home 30 and away 45 give max 75, secondary progress 45 and
                            // progress 0.
                            int max = homeNum + awayNum;
                            attackSeekbar.setMax(max);
                            if (awayNum>homeNum){
                                attackSeekbar.setSecondaryProgress(awayNum);
                                attackSeekbar.setProgress(0);
                            }else {
                                attackSeekbar.setSecondaryProgress(0);
                                attackSeekbar.setProgress(homeNum);
                            }
                            break;
                        case 24://危险进攻
                            setTextData(bean,tvHomeDangerNum,tvAwayDangerNum);
                            // Same scheme as the attack bar. At 0–0 the max is 0 and both progress
                            // values are 0.
                            int max2 = homeNum + awayNum;
                            dangerAttackSeekbar.setMax(max2);
                            if (awayNum>homeNum){
                                dangerAttackSeekbar.setSecondaryProgress(awayNum);
                                dangerAttackSeekbar.setProgress(0);
                            }else {
                                dangerAttackSeekbar.setSecondaryProgress(0);
                                dangerAttackSeekbar.setProgress(homeNum);
                            }
                            break;
                        case 25://控球
                            setTextData(bean,tvHomeControlNum,tvAwayControlNum);
                            // Same rule as the shot pies: no redraw at 0–0, and a tie highlights
                            // home.
                            if (homeNum>0 || awayNum>0){
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                entries.add(new PieEntry(homeNum, ""));
                                entries.add(new PieEntry(awayNum, ""));
                                if (awayNum>homeNum){
                                    mControlManager.setData2(entries, awayPieColors);
                                }else {
                                    mControlManager.setData2(entries, homePieColors);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    //设置技术统计TextView
    private void setTextData(RadioDatailRes.DataBean.StatisticBean bean, TextView tvHomeCornerNum, TextView tvAwayCornerNum) {
        // Used for every statistic pair, not only corners. Appending "" turns the int into text,
        // because setText(int) would read it as a string resource id.
        tvHomeCornerNum.setText(bean.getHome()+"");
        tvAwayCornerNum.setText(bean.getAway()+"");
    }

    //设置趋势线图
    private void setTrendList(RadioDatailRes.DataBean.LiveTrendBean trendList){
        // Cleared first because each poll rebuilds both series from the full trend.
        mLineValues1.clear();
        mLineValues2.clear();
        List<Integer> lineList = new ArrayList<>();

        if (trendList!=null){
            // The first half comes first and the second half is appended, and the list index
            // becomes the x value. For example, 45 first-half values and 50 second-half values
            // give x from 0 to 94.
            if(!Utils.isEmpty(trendList.getFirst())) lineList.addAll(trendList.getFirst());
            if(!Utils.isEmpty(trendList.getSecond())) lineList.addAll(trendList.getSecond());
        }

        if (lineList.size()>0){
            try {
                for (int i = 0; i <lineList.size() ; i++) {
                    // A null value is skipped but still uses up its index, so the chart leaves a
                    // gap at that x.
                    if (lineList.get(i)!=null){
                        // Positive values go to series 1 and all others to series 2, with the
                        // other series at 0. For example, [3, -2, 0] gives series 1 (0,3), (1,0),
                        // (2,0) and series 2 (0,0), (1,-2), (2,0).
                        if (lineList.get(i)>0){
                            mLineValues1.add(new Entry(i, lineList.get(i)));
                            mLineValues2.add(new Entry(i, 0));
                        }else {
                            mLineValues1.add(new Entry(i, 0));
                            mLineValues2.add(new Entry(i, lineList.get(i)));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            mTrendChart.setVisibility(View.VISIBLE);
            // The x axis spans at least 90, and longer only when there are more non-null points.
            // For example, 95 points give a maximum of 95.
            mLineChartManager.setXAxisMax(Math.max(mLineValues1.size(),90));//x轴的最大值
            // The y range is fixed at -100 to 100 whatever values arrive.
            mLineChartManager.setLeftYAxisRange(100,-100);//y轴的最大最小值
            mLineChartManager.setData(false,mLineValues1,mLineValues2, Color.parseColor("#EFBF8C"),Color.parseColor("#DDDBE9"));
        }else {
            mTrendChart.setVisibility(View.GONE);
        }
    }

    //设置天气、温度、风速、气压、湿度
    private void setEnvironment(RadioDatailRes.DataBean.EnvironmentBean environment){
        if (environment!=null){
            try {
                // All the environment getters are concatenated into one line, and the try guards
                // that step alone.
                tvWeatherInfo.setText(environment.getWeather() + environment.getTemperature() + "，风速" + environment.getWind() + "，气压" + environment.getPressure() + "，湿度" + environment.getHumidity());
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * In the no-data state the tab layout is INVISIBLE and keeps its space, while the pager,
     * weather row and ball-type row are GONE.
     */
    private void teamStartState(boolean isHaveData){
        if(isHaveData){
            mNoDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            if (mTabLayout_2!=null) mTabLayout_2.setVisibility(View.VISIBLE);
            if (mViewPager!=null) mViewPager.setVisibility(View.VISIBLE);

            llWeatherInfo.setVisibility(View.VISIBLE);
            llBallType.setVisibility(View.VISIBLE);
        }else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (mTabLayout_2!=null) mTabLayout_2.setVisibility(View.INVISIBLE);
            if (mViewPager!=null) mViewPager.setVisibility(View.GONE);

            llWeatherInfo.setVisibility(View.GONE);
            llBallType.setVisibility(View.GONE);
        }
    }

    //设置关键事件线
    private void setEventList(){
        // Rebuilds the whole timeline on every call, whether from a poll or from the filter
        // toggle.
        typeList.clear();
        // The list does not record which side each marker went to, so each one is removed from
        // both layouts.
        for (View marker : eventMarkers) {
            rlHomeEventLayout.removeView(marker);
            rlAwayEventLayout.removeView(marker);
        }
        eventMarkers.clear();
        for (int i = 0; i < allEventList.size(); i++) {
            typeList.add(allEventList.get(i).getType());
            int time = allEventList.get(i).getTime();
            int type = allEventList.get(i).getType();
            int party = allEventList.get(i).getEventParty();
            // A result of 0 means no icon is drawn, but the type is still added to typeList above.
            // A non-zero result is used as the marker's drawable resource.
            int result = FbTextLiveEnum.valueOf(type);
            if (result!=0){
                // Each marker is a 12dp square.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 12), UIUtil.dip2px(MyApp.getContext(), 12));
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(result);
                // The usable track is the screen width minus 60dp.
                int screenWidth = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 60);
                // Minutes below 90 map linearly, with integer division after the multiply; for
                // example, a 1000 px track at minute 45 gives 500. From minute 90 on, the marker
                // sits at the track width minus 12 px. COMPLEX_UNIT_PX returns the value
                // unchanged.
                if (time<90){
                    layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth * time / 90,
                            getResources().getDisplayMetrics());
                }else {
                    layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth - 12,
                            getResources().getDisplayMetrics());
                }
                imageView.setLayoutParams(layoutParams);
                // Only party 1 and party 2 get a marker. Any other party is neither added to a
                // layout nor tracked.
                if (party==1){
                    rlHomeEventLayout.addView(imageView);
                    eventMarkers.add(imageView);
                }else if(party==2){
                    rlAwayEventLayout.addView(imageView);
                    eventMarkers.add(imageView);
                }
            }
        }
        // Requires the pager, so without match data the goal-filter button stays hidden.
        if (typeList.contains(1)&&mViewPager!=null&&mViewPager.getCurrentItem()==0){
            ivGoalSate.setVisibility(View.VISIBLE);
        }else {
            ivGoalSate.setVisibility(View.GONE);
        }
        // Passes the full list and the flag, and the child page applies the filter.
        if (mIndexNumberFragment!=null) mIndexNumberFragment.setEventDataList(allEventList,isAllEvent);
    }

    // 内部类：ViewPager适配器
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 返回mFragments的数量
        @Override
        public int getCount() {
            return mFragments.size();
        }

        // 根据位置返回TabLayout标题数组中的值
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles being the same length as mFragments, which initViewPager sets up
            // together.
            return mTitles[position];
        }

        // 返回选定的Fragment
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // 重写此方法，notifyDataSetChanged刷新数据
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as changed and rebind it
            // from getItem.
            return POSITION_NONE;
        }
    }

}
