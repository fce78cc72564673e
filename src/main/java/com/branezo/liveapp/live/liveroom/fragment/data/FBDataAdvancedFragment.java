/*
 * Shows four pre-match statistics panels for one football match: goal times, recent goal counts,
 * handicap and over/under results, and hot-score metrics. getInstance packs the match id and a
 * DTMain into the arguments, and initViews reads them back. onLazyLoad binds each panel's views,
 * and each binder then sends that panel's ApiRepo request. Listeners are attached last. Each
 * request callback either passes its data to a set*Data method, which posts view updates to the UI
 * thread, or swaps the panel's content layout for its no-data layout through setGoalTimeSate. The
 * 10/20 count fields and the three boolean tab flags are shared state that is sent with each later
 * request of its panel.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.hjq.shape.view.ShapeTextView;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.entity.FbHotScoreRes;
import com.branezo.liveapp.score.football.entity.GoalTimeRes;
import com.branezo.liveapp.score.football.entity.GoalTotalRes;
import com.branezo.liveapp.score.football.entity.PlateBigRes;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FBDataAdvancedFragment extends BaseFragment {

    /**
     * Filled from the "EXTRA_ID" argument in initViews and passed as the first argument of every
     * ApiRepo request in this class; it stays null if the fragment has no arguments.
     */
    public String compId;
    /**
     * Rebuilt by fastjson from the "EXTRA_DTMain" JSON string that getInstance stored in the
     * arguments.
     */
    public DTMain dtMain;
    /**
     * The six cells of each of these four rows take the first six values of a goal-time list, in
     * order, through setGoalTimeList.
     */
    public TextView awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, awayJinTime6;
    public TextView jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, jinTime6;
    public TextView shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, shiTime6;
    public TextView awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, awayShiTime6;
    public TextView mJinHomeName, mJinAwayName, mTvJinTotal, mTvAwayJinTotal, mTvShiTotal, mTvAwayShiTotal;
    /**
     * Each panel has a content layout and a no-data layout; setGoalTimeSate keeps exactly one of
     * the pair visible.
     */
    public LinearLayout mLlGoalTimeContent, mGoalTimeNoData;
    public ImageView ivHomeAvatar, ivAwayAvatar;

    /**
     * These goal-time tabs are looked up in initGoalTimeView, but initListener attaches no
     * listener to them.
     */
    public ShapeTextView goalTimeTab1, goalTimeTab10, goalTimeTab20;
    public TextView mGoalTotalHomeName, mTvSumJinTotal, mTvSumShiTotal;
    public TextView mGoalTotalAwayName, mTvAwaySumJinTotal, mTvAwaySumShiTotal;
    public PieChart mHomePieChart, mAwayPieChart;
    public SeekBar mHomeCountSeekBar05, mAwayCountSeekBar05, mHomeCountSeekBar15, mAwayCountSeekBar15;
    public SeekBar mHomeCountSeekBar25, mAwayCountSeekBar25, mHomeCountSeekBar35, mAwayCountSeekBar35;
    public TextView mHomeCountRate05, mHomeCountRate15, mHomeCountRate25, mHomeCountRate35;
    public TextView mHomeTotalPie, mAwayTotalPie;
    public TextView mAwayCountRate05, mAwayCountRate15, mAwayCountRate25, mAwayCountRate35;
    /**
     * Each manager wraps one PieChart and is built with the constant 2 in initPieChart or
     * initPlateChart; the set*Data methods use them to replace chart contents.
     */
    public PieChartManager mHomePieManager, mAwayPieManager, mHomePlateManager, mAwayPlateManager,
            mHomeBigManger, mAwayBigManger;
    /**
     * Two colors added in initPieChart, used in the order of the scored entry and then the lost
     * entry in setGoalTotalData.
     */
    public ArrayList<Integer> pieColors = new ArrayList<>();
    /**
     * Two identical grey colors for the placeholder rings drawn before any goal-count data
     * arrives.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ShapeTextView mGoalTotalTab1, mGoalTotalTab10, mGoalTotalTab20;
    public LinearLayout mLlGoalTotalContent, mGoalTotalNoData;
    /**
     * Index i of these four lists is one threshold row (05, 15, 25, 35 in that order), so text i
     * and seek bar i must describe the same row; clearSeekListData and setGoalTotalList both rely
     * on this pairing.
     */
    public List<TextView> mHomeCountTextList = new ArrayList<>();
    public List<TextView> mAwayCountTextList = new ArrayList<>();
    public List<SeekBar> mHomeCountSeekBarList = new ArrayList<>();
    public List<SeekBar> mAwayCountSeekBarList = new ArrayList<>();
    /**
     * Holds 10 or 20; changed only by the goal-total 10/20 tabs and sent as the count argument of
     * getGoalCountRequest.
     */
    public int count_goal_total = 10;

    public PieChart mAwayPlatePieChart, mHomePlatePieChart, mHomeBigPieChart, mAwayBigPieChart;
    public TextView mHomePlateLetWon, mHomePlateLetGo, mHomePlateLetLose, mHomePlateBigWon, mHomePlateBigGo, mHomePlateBigLose;
    public TextView mAwayPlateLetWon, mAwayPlateLetGo, mAwayPlateLetLose, mAwayPlateBigWon, mAwayPlateBigGo, mAwayPlateBigLose;
    public TextView mTvHomePlateTotal, mTvHomeBigTotal, mTvAwayPlateTotal, mTvAwayBigTotal;
    public ShapeTextView plateTab1, plateTab10, plateTab20;
    public LinearLayout mPlateNoData, mLlPlateContent;
    /**
     * Holds 10 or 20; changed only by the plate 10/20 tabs and sent with getPlateRequest.
     */
    public int plate_big_total = 10;
    /**
     * Order matters: the first color paints the remainder slice (100 minus the percentage) and the
     * second paints the percentage slice, matching the entry order built in setPlateBigData.
     */
    public ArrayList<Integer> platePieColors = new ArrayList<>();

    /**
     * Five entries each, in the order control, shot, target, corner, card; clearHotListData picks
     * the unit text by index, so this order must match the one set in initHotScoreView.
     */
    public List<SeekBar> mHomeHotSeekBarList = new ArrayList<>();
    public List<SeekBar> mAwayHotSeekBarList = new ArrayList<>();
    public List<TextView> mHomeHotTextList = new ArrayList<>();
    public List<TextView> mAwayHotTextList = new ArrayList<>();
    public TextView mHotHomeName, mHotAwayName;
    public SeekBar mHomeControlSeekBar, mAwayControlSeekBar, mHomeShotSeekBar, mAwayShotSeekBar;
    public SeekBar mHomeTargetSeekBar, mAwayTargetSeekBar, mHomeCornerSeekBar, mAwayCornerSeekBar;
    public SeekBar mHomeCardSeekBar, mAwayCardSeekBar;
    public TextView mTvHomeControl, mTvAwayControl, mTvHomeShot, mTvAwayShot, mTvHomeTarget, mTvAwayTarget;
    public TextView mTvHomeCorner, mTvAwayCorner, mTvHomeCard, mTvAwayCard;
    public ShapeTextView hotScoreTab1, hotScoreTab10, hotScoreTab20;
    /**
     * Holds 10 or 20; changed only by the hot-score 10/20 tabs and sent with getHotScoreRequest.
     */
    public int hot_score_total = 10;
    /**
     * The three bars per side show the counts of the first three hot-score entries; their shared
     * upper bound is chosen in setHotVerticalScore.
     */
    public VerticalRangeSeekBar mHomeVerticalBar1, mHomeVerticalBar2, mHomeVerticalBar3;
    public VerticalRangeSeekBar mAwayVerticalBar1, mAwayVerticalBar2, mAwayVerticalBar3;
    public TextView mTvHomeHotScore1, mTvHomeHotScore2, mTvHomeHotScore3;
    public TextView mTvAwayHotScore1, mTvAwayHotScore2, mTvAwayHotScore3;
    public LinearLayout mLlHotScoreContent, mHotScoreNoData;
    /**
     * All three start false. Each is flipped by the first tab of its panel and sent as the boolean
     * argument of that panel's request.
     */
    public boolean isGoal_total_home, isPlate_big_small_home, isHot_score_home;

    /**
     * The DTMain is serialized to a JSON string because the Bundle stores it as a String; the keys
     * "EXTRA_ID" and "EXTRA_DTMain" must match those read in initViews.
     */
    public static FBDataAdvancedFragment getInstance(DTMain dtMain, String comp_id) {
        FBDataAdvancedFragment fragment = new FBDataAdvancedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", comp_id);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_analysis_advance_layout;
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * Each init method binds its views and then starts its own request, so a response never
     * reaches unbound views. initListener runs last because its lambdas are attached to tab views
     * that the init methods look up. compId must already be set by initViews, or the requests go
     * out with a null id.
     */
    @Override
    public void onLazyLoad() {
        initGoalTimeView();
        initGoalTotalView();
        initPlateView();
        initHotScoreView();
        initListener();
    }

    @Override
    public void initViews() {
        // Without arguments both fields stay null; nothing else here re-reads the arguments.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    /**
     * Binds the home and away scored/lost rows and their totals, then requests the goal-time data.
     * The request goes last so that the callback finds every cell bound.
     */
    private void initGoalTimeView() {
        goalTimeTab1 = mRootView.findViewById(R.id.stv_goal_time_tab1);
        goalTimeTab10 = mRootView.findViewById(R.id.tv_goal_time_count_10);
        goalTimeTab20 = mRootView.findViewById(R.id.tv_goal_time_count_20);
        ivHomeAvatar = mRootView.findViewById(R.id.iv_home_avatar);
        mJinHomeName = mRootView.findViewById(R.id.tv_home_name);
        mTvJinTotal = mRootView.findViewById(R.id.tv_jin_total);
        jinTime1 = mRootView.findViewById(R.id.tv_jin_time_1);
        jinTime2 = mRootView.findViewById(R.id.tv_jin_time_2);
        jinTime3 = mRootView.findViewById(R.id.tv_jin_time_3);
        jinTime4 = mRootView.findViewById(R.id.tv_jin_time_4);
        jinTime5 = mRootView.findViewById(R.id.tv_jin_time_5);
        jinTime6 = mRootView.findViewById(R.id.tv_jin_time_6);

        mTvShiTotal = mRootView.findViewById(R.id.tv_shi_time_total);
        shiTime1 = mRootView.findViewById(R.id.tv_shi_time_1);
        shiTime2 = mRootView.findViewById(R.id.tv_shi_time_2);
        shiTime3 = mRootView.findViewById(R.id.tv_shi_time_3);
        shiTime4 = mRootView.findViewById(R.id.tv_shi_time_4);
        shiTime5 = mRootView.findViewById(R.id.tv_shi_time_5);
        shiTime6 = mRootView.findViewById(R.id.tv_shi_time_6);

        ivAwayAvatar = mRootView.findViewById(R.id.iv_away_avatar);
        mJinAwayName = mRootView.findViewById(R.id.tv_away_name);
        mTvAwayJinTotal = mRootView.findViewById(R.id.tv_away_jin_total);
        awayJinTime1 = mRootView.findViewById(R.id.tv_away_jin_time_1);
        awayJinTime2 = mRootView.findViewById(R.id.tv_away_jin_time_2);
        awayJinTime3 = mRootView.findViewById(R.id.tv_away_jin_time_3);
        awayJinTime4 = mRootView.findViewById(R.id.tv_away_jin_time_4);
        awayJinTime5 = mRootView.findViewById(R.id.tv_away_jin_time_5);
        awayJinTime6 = mRootView.findViewById(R.id.tv_away_jin_time_6);

        mTvAwayShiTotal = mRootView.findViewById(R.id.tv_away_shi_time_total);
        awayShiTime1 = mRootView.findViewById(R.id.tv_away_shi_time_1);
        awayShiTime2 = mRootView.findViewById(R.id.tv_away_shi_time_2);
        awayShiTime3 = mRootView.findViewById(R.id.tv_away_shi_time_3);
        awayShiTime4 = mRootView.findViewById(R.id.tv_away_shi_time_4);
        awayShiTime5 = mRootView.findViewById(R.id.tv_away_shi_time_5);
        awayShiTime6 = mRootView.findViewById(R.id.tv_away_shi_time_6);

        mLlGoalTimeContent = mRootView.findViewById(R.id.ll_goal_time_content_layout);
        mGoalTimeNoData = mRootView.findViewById(R.id.noData_goal_time_layout);
        // Goal-time data is fetched once here. No tab in this class refetches it.
        getGoalTimeData();
    }

    /**
     * Binds the goal-total panel, builds the index-aligned row lists and the placeholder pie
     * charts, then requests the first page with count 10 and the flag false.
     */
    private void initGoalTotalView() {
        mGoalTotalTab1 = mRootView.findViewById(R.id.stv_goal_total_tab1);
        mGoalTotalTab10 = mRootView.findViewById(R.id.tv_goal_total_count_10);
        mGoalTotalTab20 = mRootView.findViewById(R.id.tv_goal_total_count_20);
        mHomePieChart = mRootView.findViewById(R.id.chart_home_goal_total);
        mTvSumJinTotal = mRootView.findViewById(R.id.tv_home_jin_total);
        mTvSumShiTotal = mRootView.findViewById(R.id.tv_home_shi_total);
        mAwayPieChart = mRootView.findViewById(R.id.chart_away_goal_total);
        mTvAwaySumJinTotal = mRootView.findViewById(R.id.tv_away_goal_total);
        mTvAwaySumShiTotal = mRootView.findViewById(R.id.tv_away_shi_total);
        mGoalTotalHomeName = mRootView.findViewById(R.id.tv_goal_sum_home_name);
        mGoalTotalAwayName = mRootView.findViewById(R.id.tv_goal_sum_away_name);
        mHomeCountSeekBar05 = mRootView.findViewById(R.id.home_goal_count_05_seekbar);
        mHomeCountRate05 = mRootView.findViewById(R.id.tv_home_goal_count_05_rate);
        mAwayCountRate05 = mRootView.findViewById(R.id.tv_away_goal_count_05_rate);
        mAwayCountSeekBar05 = mRootView.findViewById(R.id.away_goal_count_05_seekbar);
        mHomeCountSeekBar15 = mRootView.findViewById(R.id.home_goal_count_15_seekbar);
        mHomeCountRate15 = mRootView.findViewById(R.id.tv_home_goal_count_15_rate);
        mAwayCountRate15 = mRootView.findViewById(R.id.tv_away_goal_count_15_rate);
        mAwayCountSeekBar15 = mRootView.findViewById(R.id.away_goal_count_15_seekbar);
        mHomeCountSeekBar25 = mRootView.findViewById(R.id.home_goal_count_25_seekbar);
        mHomeCountRate25 = mRootView.findViewById(R.id.tv_home_goal_count_25_rate);
        mAwayCountRate25 = mRootView.findViewById(R.id.tv_away_goal_count_25_rate);
        mAwayCountSeekBar25 = mRootView.findViewById(R.id.away_goal_count_25_seekbar);
        mHomeCountSeekBar35 = mRootView.findViewById(R.id.home_goal_count_35_seekbar);
        mHomeCountRate35 = mRootView.findViewById(R.id.tv_home_goal_count_35_rate);
        mAwayCountRate35 = mRootView.findViewById(R.id.tv_away_goal_count_35_rate);
        mAwayCountSeekBar35 = mRootView.findViewById(R.id.away_goal_count_35_seekbar);
        mLlGoalTotalContent = mRootView.findViewById(R.id.ll_goal_total_content_layout);
        mGoalTotalNoData = mRootView.findViewById(R.id.noData_goal_total_layout);
        mHomeTotalPie = mRootView.findViewById(R.id.tv_home_goal_total_pie);
        mAwayTotalPie = mRootView.findViewById(R.id.tv_away_goal_total_pie);
        // The bars only display values; disabling them stops the user from dragging the progress
        // that setGoalTotalData writes.
        mHomeCountSeekBar05.setEnabled(false);
        mHomeCountSeekBar15.setEnabled(false);
        mHomeCountSeekBar25.setEnabled(false);
        mHomeCountSeekBar35.setEnabled(false);
        mAwayCountSeekBar05.setEnabled(false);
        mAwayCountSeekBar15.setEnabled(false);
        mAwayCountSeekBar25.setEnabled(false);
        mAwayCountSeekBar35.setEnabled(false);
        // The lists are cleared before adding, so a second call still leaves exactly four entries
        // each and clearSeekListData's fixed loop of four stays in bounds.
        mHomeCountTextList.clear();
        mAwayCountTextList.clear();
        mHomeCountSeekBarList.clear();
        mAwayCountSeekBarList.clear();
        mHomeCountTextList.add(mHomeCountRate05);
        mHomeCountTextList.add(mHomeCountRate15);
        mHomeCountTextList.add(mHomeCountRate25);
        mHomeCountTextList.add(mHomeCountRate35);

        mAwayCountTextList.add(mAwayCountRate05);
        mAwayCountTextList.add(mAwayCountRate15);
        mAwayCountTextList.add(mAwayCountRate25);
        mAwayCountTextList.add(mAwayCountRate35);

        mHomeCountSeekBarList.add(mHomeCountSeekBar05);
        mHomeCountSeekBarList.add(mHomeCountSeekBar15);
        mHomeCountSeekBarList.add(mHomeCountSeekBar25);
        mHomeCountSeekBarList.add(mHomeCountSeekBar35);

        mAwayCountSeekBarList.add(mAwayCountSeekBar05);
        mAwayCountSeekBarList.add(mAwayCountSeekBar15);
        mAwayCountSeekBarList.add(mAwayCountSeekBar25);
        mAwayCountSeekBarList.add(mAwayCountSeekBar35);
        // initPieChart must run before the request because setGoalTotalData calls mHomePieManager
        // and mAwayPieManager. A null manager would throw inside its try block, and that block
        // only prints the exception.
        initPieChart();
        getGoalTotalData();
    }

    /**
     * Binds the handicap and over/under panel: four ring charts, their centre texts and the three
     * count texts per ring.
     */
    private void initPlateView() {
        plateTab1 = mRootView.findViewById(R.id.stv_plate_tab1);
        plateTab10 = mRootView.findViewById(R.id.tv_plate_count_10);
        plateTab20 = mRootView.findViewById(R.id.tv_plate_count_20);
        mLlPlateContent = mRootView.findViewById(R.id.ll_plate_content_layout);
        mPlateNoData = mRootView.findViewById(R.id.noData_plate_layout);
        mHomePlatePieChart = mRootView.findViewById(R.id.chart_home_plate_let);
        mAwayPlatePieChart = mRootView.findViewById(R.id.chart_away_plate_let);
        mHomeBigPieChart = mRootView.findViewById(R.id.chart_home_plate_big);
        mAwayBigPieChart = mRootView.findViewById(R.id.chart_away_plate_big);
        mTvHomePlateTotal = mRootView.findViewById(R.id.tv_home_plate_total_pie);
        mTvAwayPlateTotal = mRootView.findViewById(R.id.tv_away_plate_total_pie);
        mHomePlateLetWon = mRootView.findViewById(R.id.tv_home_plate_let_won);
        mHomePlateLetGo = mRootView.findViewById(R.id.tv_home_plate_let_go);
        mHomePlateLetLose = mRootView.findViewById(R.id.tv_home_plate_let_lose);
        mAwayPlateLetWon = mRootView.findViewById(R.id.tv_away_plate_let_won);
        mAwayPlateLetGo = mRootView.findViewById(R.id.tv_away_plate_let_go);
        mAwayPlateLetLose = mRootView.findViewById(R.id.tv_away_plate_let_lose);
        mTvHomeBigTotal = mRootView.findViewById(R.id.tv_home_big_total_pie);
        mTvAwayBigTotal = mRootView.findViewById(R.id.tv_away_big_total_pie);
        mHomePlateBigWon = mRootView.findViewById(R.id.tv_home_plate_big_won);
        mHomePlateBigGo = mRootView.findViewById(R.id.tv_home_plate_big_go);
        mHomePlateBigLose = mRootView.findViewById(R.id.tv_home_plate_big_lose);
        mAwayPlateBigWon = mRootView.findViewById(R.id.tv_away_plate_big_won);
        mAwayPlateBigGo = mRootView.findViewById(R.id.tv_away_plate_big_go);
        mAwayPlateBigLose = mRootView.findViewById(R.id.tv_away_plate_big_lose);
        // The plate managers are created before the request so that setPlateBigData has charts to
        // fill.
        initPlateChart();
        getPlateBigData();
    }

    /**
     * Binds the hot-score panel: five paired horizontal bars with texts per side, plus three
     * vertical bars and score texts per side.
     */
    private void initHotScoreView() {
        hotScoreTab1 = mRootView.findViewById(R.id.stv_hot_score_tab1);
        hotScoreTab10 = mRootView.findViewById(R.id.tv_hot_score_count_10);
        hotScoreTab20 = mRootView.findViewById(R.id.tv_hot_score_count_20);
        mLlHotScoreContent = mRootView.findViewById(R.id.ll_hot_score_content);
        mHotScoreNoData = mRootView.findViewById(R.id.noData_score_layout);
        mHotHomeName = mRootView.findViewById(R.id.tv_hot_score_home_name);
        mHotAwayName = mRootView.findViewById(R.id.tv_hot_score_away_name);
        mHomeControlSeekBar = mRootView.findViewById(R.id.home_hot_control_seekbar);
        mTvHomeControl = mRootView.findViewById(R.id.tv_home_hot_control_rate);
        mTvAwayControl = mRootView.findViewById(R.id.tv_away_hot_control_rate);
        mAwayControlSeekBar = mRootView.findViewById(R.id.away_hot_control_seekbar);
        mHomeShotSeekBar = mRootView.findViewById(R.id.home_hot_shot_seekbar);
        mTvHomeShot = mRootView.findViewById(R.id.tv_home_hot_shot_rate);
        mTvAwayShot = mRootView.findViewById(R.id.tv_away_hot_shot_rate);
        mAwayShotSeekBar = mRootView.findViewById(R.id.away_hot_shot_seekbar);
        mHomeTargetSeekBar = mRootView.findViewById(R.id.home_hot_target_seekbar);
        mTvHomeTarget = mRootView.findViewById(R.id.tv_home_hot_target_rate);
        mTvAwayTarget = mRootView.findViewById(R.id.tv_away_hot_target_rate);
        mAwayTargetSeekBar = mRootView.findViewById(R.id.away_hot_target_seekbar);
        mHomeCornerSeekBar = mRootView.findViewById(R.id.home_hot_score_corner_seekbar);
        mTvHomeCorner = mRootView.findViewById(R.id.tv_home_hot_score_corner);
        mTvAwayCorner = mRootView.findViewById(R.id.tv_away_hot_score_corner);
        mAwayCornerSeekBar = mRootView.findViewById(R.id.away_hot_score_corner_seekbar);
        mHomeCardSeekBar = mRootView.findViewById(R.id.home_hot_score_card_seekbar);
        mTvHomeCard = mRootView.findViewById(R.id.tv_home_hot_score_card_rate);
        mTvAwayCard = mRootView.findViewById(R.id.tv_away_hot_score_card_rate);
        mAwayCardSeekBar = mRootView.findViewById(R.id.away_hot_score_card_seekbar);

        mHomeVerticalBar1 = mRootView.findViewById(R.id.home_score_vertical_seekbar_1);
        mHomeVerticalBar2 = mRootView.findViewById(R.id.home_score_vertical_seekbar_2);
        mHomeVerticalBar3 = mRootView.findViewById(R.id.home_score_vertical_seekbar_3);
        mAwayVerticalBar1 = mRootView.findViewById(R.id.away_score_vertical_seekbar_1);
        mAwayVerticalBar2 = mRootView.findViewById(R.id.away_score_vertical_seekbar_2);
        mAwayVerticalBar3 = mRootView.findViewById(R.id.away_score_vertical_seekbar_3);
        mTvHomeHotScore1 = mRootView.findViewById(R.id.tv_home_hot_score_1);
        mTvHomeHotScore2 = mRootView.findViewById(R.id.tv_home_hot_score_2);
        mTvHomeHotScore3 = mRootView.findViewById(R.id.tv_home_hot_score_3);
        mTvAwayHotScore1 = mRootView.findViewById(R.id.tv_away_hot_score_1);
        mTvAwayHotScore2 = mRootView.findViewById(R.id.tv_away_hot_score_2);
        mTvAwayHotScore3 = mRootView.findViewById(R.id.tv_away_hot_score_3);
        // The vertical bars are disabled so they only show counts and cannot be dragged.
        mHomeVerticalBar1.setEnabled(false);
        mHomeVerticalBar2.setEnabled(false);
        mHomeVerticalBar3.setEnabled(false);
        mAwayVerticalBar1.setEnabled(false);
        mAwayVerticalBar2.setEnabled(false);
        mAwayVerticalBar3.setEnabled(false);
        // Each list is cleared before it is filled so that it holds exactly the five entries that
        // clearHotListData loops over.
        mHomeHotSeekBarList.clear();
        mHomeHotSeekBarList.add(mHomeControlSeekBar);
        mHomeHotSeekBarList.add(mHomeShotSeekBar);
        mHomeHotSeekBarList.add(mHomeTargetSeekBar);
        mHomeHotSeekBarList.add(mHomeCornerSeekBar);
        mHomeHotSeekBarList.add(mHomeCardSeekBar);
        mAwayHotSeekBarList.clear();
        mAwayHotSeekBarList.add(mAwayControlSeekBar);
        mAwayHotSeekBarList.add(mAwayShotSeekBar);
        mAwayHotSeekBarList.add(mAwayTargetSeekBar);
        mAwayHotSeekBarList.add(mAwayCornerSeekBar);
        mAwayHotSeekBarList.add(mAwayCardSeekBar);
        mHomeHotTextList.clear();
        mHomeHotTextList.add(mTvHomeControl);
        mHomeHotTextList.add(mTvHomeShot);
        mHomeHotTextList.add(mTvHomeTarget);
        mHomeHotTextList.add(mTvHomeCorner);
        mHomeHotTextList.add(mTvHomeCard);
        mAwayHotTextList.clear();
        mAwayHotTextList.add(mTvAwayControl);
        mAwayHotTextList.add(mTvAwayShot);
        mAwayHotTextList.add(mTvAwayTarget);
        mAwayHotTextList.add(mTvAwayCorner);
        mAwayHotTextList.add(mTvAwayCard);
        initBarChart();
        getHotScoreData();
    }

    private void initBarChart() {
    }


    /**
     * Each panel has three tabs. Tab 1 flips its boolean, recolors itself and refetches. The 10
     * and 20 tabs set the count, swap the selected style and refetch, but only when the count
     * actually changes.
     */
    private void initListener() {
        mGoalTotalTab1.setOnClickListener(view -> {
            // Example: starting from false, the first tap sets true, applies the highlight text
            // color and sends true with the next request; a second tap restores both.
            isGoal_total_home = !isGoal_total_home;
            if (isGoal_total_home) {
                mGoalTotalTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mGoalTotalTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getGoalTotalData();
        });

        mGoalTotalTab10.setOnClickListener(view -> {
            // Tapping the tab that is already active does nothing, which avoids a duplicate
            // request.
            if (count_goal_total != 10) {
                count_goal_total = 10;
                setShapeTabStyle(mGoalTotalTab10, mGoalTotalTab20);
                getGoalTotalData();
            }
        });

        mGoalTotalTab20.setOnClickListener(view -> {
            if (count_goal_total != 20) {
                count_goal_total = 20;
                setShapeTabStyle(mGoalTotalTab20, mGoalTotalTab10);
                getGoalTotalData();
            }
        });

        plateTab1.setOnClickListener(view -> {
            isPlate_big_small_home = !isPlate_big_small_home;
            if (isPlate_big_small_home) {
                plateTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                plateTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getPlateBigData();
        });

        plateTab10.setOnClickListener(view -> {
            if (plate_big_total != 10) {
                plate_big_total = 10;
                setShapeTabStyle(plateTab10, plateTab20);
                getPlateBigData();
            }
        });

        plateTab20.setOnClickListener(view -> {
            if (plate_big_total != 20) {
                plate_big_total = 20;
                setShapeTabStyle(plateTab20, plateTab10);
                getPlateBigData();
            }
        });

        hotScoreTab1.setOnClickListener(view -> {
            isHot_score_home = !isHot_score_home;
            if (isHot_score_home) {
                hotScoreTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                hotScoreTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getHotScoreData();
        });
        hotScoreTab10.setOnClickListener(view -> {
            if (hot_score_total != 10) {
                hot_score_total = 10;
                setShapeTabStyle(hotScoreTab10, hotScoreTab20);
                getHotScoreData();
            }
        });
        hotScoreTab20.setOnClickListener(view -> {
            if (hot_score_total != 20) {
                hot_score_total = 20;
                setShapeTabStyle(hotScoreTab20, hotScoreTab10);
                getHotScoreData();
            }
        });
    }

    //进球时间分析
    private void getGoalTimeData() {
        // This request sends only compId, with no count or flag. On success, setGoalTimeData
        // decides visibility itself through setGoalTimeList rather than here. A null body, a
        // failure or an error shows the no-data layout, and a failure also toasts its message when
        // that message is not empty.
        ApiRepo.INSTANCE.getGoalTimeRequest(compId, new RequestCallback<GoalTimeRes>() {
            @Override
            public void onSucceed(GoalTimeRes goalTimeRes) {
                if (goalTimeRes != null && goalTimeRes.getData() != null) {
                    setGoalTimeData(goalTimeRes.getData());
                } else {
                    setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
            }
        });
    }

    /**
     * Returns when the fragment has no activity, because the update needs runOnUiThread. The home
     * side and then the away side each set visibility through setGoalTimeList, so the last side
     * processed decides the panel state. Example: home has six buckets and away has five, and the
     * panel ends on no-data. An exception, such as a null scored list, is printed and leaves the
     * current visibility unchanged.
     */
    private void setGoalTimeData(GoalTimeRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                if (data.getHome() != null) {
                    GoalTimeRes.DataBean.GoalTimeBean home = data.getHome();
                    if (StringUtils.isNotNull(home.getTeamLogo())) {
                        ImageUtils.load(home.getTeamLogo(), ivHomeAvatar);
                    }
                    mJinHomeName.setText(home.getTeamName());
                    // Each total is shown as a fixed one-character prefix followed by the count.
                    mTvJinTotal.setText("进" + home.getScoredNum());
                    mTvShiTotal.setText("失" + home.getLossNum());
                    // The last argument picks the highlight color: true for the scored row and
                    // false for the lost row.
                    setGoalTimeList(jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, jinTime6, home.getScored(), true);
                    setGoalTimeList(shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, shiTime6, home.getLoss(), false);
                }
                if (data.getAway() != null) {
                    GoalTimeRes.DataBean.GoalTimeBean away = data.getAway();
                    if (StringUtils.isNotNull(away.getTeamLogo())) {
                        ImageUtils.load(away.getTeamLogo(), ivAwayAvatar);
                    }
                    mJinAwayName.setText(away.getTeamName());
                    mTvAwayJinTotal.setText("进" + away.getScoredNum());
                    mTvAwayShiTotal.setText("失" + away.getLossNum());
                    setGoalTimeList(awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, awayJinTime6, away.getScored(), true);
                    setGoalTimeList(awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, awayShiTime6, away.getLoss(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * All four panels use this method. When isHomed is true, showView is shown and hideView is set
     * to GONE; when it is false the two are swapped. The change is posted to the UI thread and
     * skipped when the fragment is detached.
     */
    private void setGoalTimeSate(View showView, View hideView, boolean isHomed) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            hideView.setVisibility(isHomed ? View.GONE : View.VISIBLE);
            showView.setVisibility(isHomed ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Needs more than five values. Only the first six are shown, one per cell, and shorter lists
     * switch the panel to no-data.
     */
    private void setGoalTimeList(TextView time1, TextView time2, TextView time3, TextView time4, TextView time5,
                                 TextView time6, List<Integer> data, boolean isHome) {
        if (data.size() > 5) {
            time1.setText("" + data.get(0));
            time2.setText("" + data.get(1));
            time3.setText("" + data.get(2));
            time4.setText("" + data.get(3));
            time5.setText("" + data.get(4));
            time6.setText("" + data.get(5));
            List<TextView> textViewList = new ArrayList<>();
            textViewList.add(time1);
            textViewList.add(time2);
            textViewList.add(time3);
            textViewList.add(time4);
            textViewList.add(time5);
            textViewList.add(time6);
            // indexOf returns the first position of the largest value. Example: [2,5,1,5,0,3] has
            // maximum 5 first at index 1, so only the second cell is colored.
            int max = data.indexOf(Collections.max(data));
            // With more than six values the maximum can sit beyond the six cells. Example: a
            // seventh value that is the largest gives index 6, and no cell is colored.
            if (max < 6) {
                textViewList.get(max).setBackgroundColor(Color.parseColor(isHome ? "#FC464A" : "#67C169"));
            }
            // Posted after the text updates above. Because setGoalTimeData already runs on the UI
            // thread, runOnUiThread runs this immediately.
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, true);
        } else {
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
        }
    }

    /**
     * Builds the two goal-total managers and the two color lists, then draws both rings with two
     * equal entries of 1 in grey. The result is an even placeholder ring until setGoalTotalData
     * replaces it.
     */
    private void initPieChart() {
        // Passed unchanged to both managers; its effect lives in PieChartManager.
        int centerEnd = 2;
        mHomePieManager = new PieChartManager(mHomePieChart, centerEnd);
        mAwayPieManager = new PieChartManager(mAwayPieChart, centerEnd);

        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#67C169"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        ArrayList<PieEntry> list = new ArrayList<>();
        // Equal values give two halves; the empty labels keep slice text blank.
        list.add(new PieEntry((float) 1, ""));
        list.add(new PieEntry((float) 1, ""));
        mHomePieChart.setVisibility(View.VISIBLE);
        mAwayPieChart.setVisibility(View.VISIBLE);
        mHomePieManager.setData2(list, defaultPieColors);
        mAwayPieManager.setData2(list, defaultPieColors);
    }

    /**
     * Creates the four handicap and over/under managers. The charts stay empty until
     * setPlateBigData supplies data.
     */
    private void initPlateChart() {
        mHomePlateManager = new PieChartManager(mHomePlatePieChart, 2);
        mAwayPlateManager = new PieChartManager(mAwayPlatePieChart, 2);

        mHomeBigManger = new PieChartManager(mHomeBigPieChart, 2);
        mAwayBigManger = new PieChartManager(mAwayBigPieChart, 2);
        // Because colors are appended, each call to this method adds two more entries; it is
        // called once, from initPlateView.
        platePieColors.add(Color.parseColor("#F6F4F7"));
        platePieColors.add(Color.parseColor("#FC464A"));
    }

    //近期进球数统计
    private void getGoalTotalData() {
        // Sends the current count (10 or 20) and the tab-1 flag. On success, setGoalTotalData
        // queues the data update before this callback queues the visibility switch to content. A
        // null body, a failure or an error shows the no-data layout.
        ApiRepo.INSTANCE.getGoalCountRequest(compId, count_goal_total, isGoal_total_home, new RequestCallback<GoalTotalRes>() {
            @Override
            public void onSucceed(GoalTotalRes goalTotalRes) {
                if (goalTotalRes != null && goalTotalRes.getData() != null) {
                    setGoalTotalData(goalTotalRes.getData());
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, true);
                } else {
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
            }
        });
    }

    /**
     * The parameter names do not fix the roles. The first argument always becomes the selected tab
     * (highlight text, white fill) and the second becomes unselected (grey text, light fill);
     * callers pass the newly chosen tab first.
     */
    private void setShapeTabStyle(ShapeTextView tab10, ShapeTextView tab20) {
        tab10.setTextColor(Color.parseColor("#E1AE78"));
        tab20.setTextColor(Color.parseColor("#A0A7B6"));
        tab10.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        tab20.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /**
     * Fills both sides of the goal-total panel on the UI thread. A missing side keeps the values
     * written by clearSeekListData. Exceptions are printed and stop the remaining updates.
     */
    private void setGoalTotalData(GoalTotalRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                List<Integer> homeSeekList = null, awaySeekList = null;
                // Every rate text and both progress layers are reset first, so values from the
                // previous 10/20 or flag selection do not remain on rows that the new response
                // leaves out.
                clearSeekListData();
                if (data.getHome() != null) {
                    GoalTotalRes.DataBean.GoalTotalBean home = data.getHome();
                    // Example: 12 scored and 8 lost gives a centre text of 20 and a ring split 12
                    // to 8, which is 60% and 40%.
                    int totalHome = home.getScoredNum() + home.getLossNum();
                    mHomeTotalPie.setText("" + totalHome);
                    mGoalTotalHomeName.setText(home.getTeamName());
                    mTvSumJinTotal.setText("进" + home.getScoredNum());
                    mTvSumShiTotal.setText("失" + home.getLossNum());
                    // The entry order (scored, then lost) pairs with pieColors, so scored gets the
                    // first color.
                    ArrayList<PieEntry> pieData = new ArrayList<>();
                    pieData.add(new PieEntry((float) home.getScoredNum(), ""));
                    pieData.add(new PieEntry((float) home.getLossNum(), ""));
                    mHomePieManager.setData2(pieData, pieColors);
                    mHomePieChart.setVisibility(View.VISIBLE);
                    // Only a non-empty list is recorded for the later comparison. A null or empty
                    // list keeps homeSeekList null, and setTotalSeekBarData then treats home as
                    // absent.
                    if (home.getScored() != null && home.getScored().size() > 0) {
                        homeSeekList = home.getScored();
                        setGoalTotalList(mHomeCountTextList, mHomeCountSeekBarList, home.getScored());
                    }
                }
                if (data.getAway() != null) {
                    GoalTotalRes.DataBean.GoalTotalBean away = data.getAway();
                    int totalAway = away.getScoredNum() + away.getLossNum();
                    mAwayTotalPie.setText("" + totalAway);
                    mGoalTotalAwayName.setText(away.getTeamName());
                    mTvAwaySumJinTotal.setText("进" + away.getScoredNum());
                    mTvAwaySumShiTotal.setText("失" + away.getLossNum());
                    ArrayList<PieEntry> pieData = new ArrayList<>();
                    pieData.add(new PieEntry((float) away.getScoredNum(), ""));
                    pieData.add(new PieEntry((float) away.getLossNum(), ""));
                    mAwayPieManager.setData2(pieData, pieColors);
                    mAwayPieChart.setVisibility(View.VISIBLE);
                    if (away.getScored() != null && away.getScored().size() > 0) {
                        awaySeekList = away.getScored();
                        setGoalTotalList(mAwayCountTextList, mAwayCountSeekBarList, away.getScored());
                    }
                }
                // The away list size, which is 4, bounds the comparison loop because both bar
                // lists have that size.
                setTotalSeekBarData(homeSeekList, awaySeekList, mHomeCountSeekBarList, mAwayCountSeekBarList, mAwayCountSeekBarList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The loop count of 4 matches the four rows that initGoalTotalView places in each list; it
     * writes "0%" and zero for both progress layers on both sides.
     */
    private void clearSeekListData() {
        for (int i = 0; i < 4; i++) {
            mHomeCountTextList.get(i).setText("0%");
            mAwayCountTextList.get(i).setText("0%");
            mHomeCountSeekBarList.get(i).setSecondaryProgress(0);
            mHomeCountSeekBarList.get(i).setProgress(0);
            mAwayCountSeekBarList.get(i).setSecondaryProgress(0);
            mAwayCountSeekBarList.get(i).setProgress(0);
        }
    }

    /**
     * Writes each value as a percentage text and as secondary progress, matching by index. A list
     * longer than four is skipped entirely, so the texts stay at "0%". Primary progress is left to
     * setTotalSeekBarData.
     */
    private void setGoalTotalList(List<TextView> textList, List<SeekBar> seekBarList, List<Integer> seekBarListData) {
        if (seekBarListData.size() <= 4) {
            for (int i = 0; i < seekBarListData.size(); i++) {
                textList.get(i).setText(String.valueOf(seekBarListData.get(i)) + "%");
                seekBarList.get(i).setSecondaryProgress(seekBarListData.get(i));
            }
        }
    }

    /**
     * Sets primary progress so that it marks the leading side. Example: with home 60 and away 45
     * at index 0, only the home bar gets primary 60, while away keeps secondary 45. With equal
     * values, neither bar gets primary progress.
     */
    private void setTotalSeekBarData(List<Integer> homeData, List<Integer> awayData, List<SeekBar> homeSeekBarList,
                                     List<SeekBar> awaySeekBarList, int totalSize) {
        if (homeData != null && awayData != null) {
            for (int i = 0; i < totalSize; i++) {
                // Indexes that only one side supplies are skipped when both lists exist.
                if (homeData.size() > i && awayData.size() > i) {
                    if (homeData.get(i) > awayData.get(i)) {
                        homeSeekBarList.get(i).setProgress(homeData.get(i));
                    } else if (homeData.get(i) < awayData.get(i)) {
                        awaySeekBarList.get(i).setProgress(awayData.get(i));
                    }
                }
            }
        } else if (homeData == null && awayData != null) {
            // With only away data, every away value becomes primary progress. This works on the
            // member lists and expects no more than four values.
            for (int i = 0; i < awayData.size(); i++) {
                mAwayCountSeekBarList.get(i).setProgress(awayData.get(i));
            }
        } else if (homeData != null && awayData == null) {
            // The same rule applies when only home data exists.
            for (int i = 0; i < homeData.size(); i++) {
                mHomeCountSeekBarList.get(i).setProgress(homeData.get(i));
            }
        }
    }

    //大小球，让球赢输平统计
    private void getPlateBigData() {
        // Sends the current count and the tab-1 flag. On success, setPlateBigData runs and then
        // the content layout is shown. A null body, a failure or an error shows the no-data
        // layout, and a failure also toasts its message when that message is not empty.
        ApiRepo.INSTANCE.getPlateRequest(compId, plate_big_total, isPlate_big_small_home, new RequestCallback<PlateBigRes>() {
            @Override
            public void onSucceed(PlateBigRes plateBigRes) {
                // Success with a null data object is handled the same way as a failure, without a
                // toast.
                if (plateBigRes != null && plateBigRes.getData() != null) {
                    setPlateBigData(plateBigRes.getData());
                    setGoalTimeSate(mLlPlateContent, mPlateNoData, true);
                } else {
                    setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                if (StringUtils.isNotNull(message)){
                    toast(message);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
            }
        });
    }

    /**
     * Each side carries two lists, concede and bs, each needing at least four values. The first
     * three become count texts with fixed suffixes, and the fourth is a percentage. That
     * percentage becomes the centre text and the second ring slice. A missing side or a short list
     * hides the matching charts but leaves their texts unchanged.
     */
    private void setPlateBigData(PlateBigRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Both variables are reused for the away side after the home side is done.
                List<Integer> plateList, bigList;
                if (data.getHome() != null) {
                    plateList = data.getHome().getConcede();
                    bigList = data.getHome().getBs();
                    if (plateList != null && plateList.size() >= 4) {
                        mHomePlateLetWon.setText(plateList.get(0) + "赢");
                        mHomePlateLetGo.setText(plateList.get(1) + "走");
                        mHomePlateLetLose.setText(plateList.get(2) + "输");
                        mTvHomePlateTotal.setText(plateList.get(3) + "%");
                        ArrayList<PieEntry> plateData = new ArrayList<>();
                        // Example: a fourth value of 70 gives entries 30 and 70; with
                        // platePieColors, 30 takes the first color and 70 takes the second.
                        plateData.add(new PieEntry(100 - (plateList.get(3)), ""));
                        plateData.add(new PieEntry((float) (plateList.get(3)), ""));
                        mHomePlateManager.setData2(plateData, platePieColors);
                        mHomePlatePieChart.setVisibility(View.VISIBLE);
                    } else {
                        mHomePlatePieChart.setVisibility(View.GONE);
                    }
                    if (bigList != null && bigList.size() >= 4) {
                        mHomePlateBigWon.setText(bigList.get(0) + "大");
                        mHomePlateBigGo.setText(bigList.get(1) + "走");
                        mHomePlateBigLose.setText(bigList.get(2) + "小");
                        mTvHomeBigTotal.setText(bigList.get(3) + "%");
                        ArrayList<PieEntry> bigData = new ArrayList<>();
                        bigData.add(new PieEntry(100 - (bigList.get(3)), ""));
                        bigData.add(new PieEntry((float) (bigList.get(3)), ""));
                        mHomeBigManger.setData2(bigData, platePieColors);
                        mHomeBigPieChart.setVisibility(View.VISIBLE);
                    } else {
                        mHomeBigPieChart.setVisibility(View.GONE);
                    }
                } else {
                    // With no home data, both home rings are hidden.
                    mHomePlatePieChart.setVisibility(View.GONE);
                    mHomeBigPieChart.setVisibility(View.GONE);
                }

                // The away branch mirrors the home branch with the away views and managers.
                if (data.getAway() != null) {
                    plateList = data.getAway().getConcede();
                    bigList = data.getAway().getBs();
                    if (plateList != null && plateList.size() >= 4) {
                        mAwayPlateLetWon.setText(plateList.get(0) + "赢");
                        mAwayPlateLetGo.setText(plateList.get(1) + "走");
                        mAwayPlateLetLose.setText(plateList.get(2) + "输");
                        mTvAwayPlateTotal.setText(plateList.get(3) + "%");
                        ArrayList<PieEntry> plateData = new ArrayList<>();
                        plateData.add(new PieEntry(100 - (plateList.get(3)), ""));
                        plateData.add(new PieEntry((float) (plateList.get(3)), ""));
                        mAwayPlateManager.setData2(plateData, platePieColors);
                        mAwayPlatePieChart.setVisibility(View.VISIBLE);
                    } else {
                        mAwayPlatePieChart.setVisibility(View.GONE);
                    }
                    if (bigList != null && bigList.size() >= 4) {
                        mAwayPlateBigWon.setText(bigList.get(0) + "大");
                        mAwayPlateBigGo.setText(bigList.get(1) + "走");
                        mAwayPlateBigLose.setText(bigList.get(2) + "小");
                        mTvAwayBigTotal.setText(bigList.get(3) + "%");
                        ArrayList<PieEntry> bigData = new ArrayList<>();
                        bigData.add(new PieEntry(100 - (bigList.get(3)), ""));
                        bigData.add(new PieEntry((float) (bigList.get(3)), ""));
                        mAwayBigManger.setData2(bigData, platePieColors);
                        mAwayBigPieChart.setVisibility(View.VISIBLE);
                    } else {
                        mAwayBigPieChart.setVisibility(View.GONE);
                    }
                } else {
                    mAwayPlatePieChart.setVisibility(View.GONE);
                    mAwayBigPieChart.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Requests hot-score metrics for the current count and tab-1 flag. The callbacks follow the
     * same content/no-data pattern as the other panels.
     */
    private void getHotScoreData() {
        ApiRepo.INSTANCE.getHotScoreRequest(compId, hot_score_total, isHot_score_home, new RequestCallback<FbHotScoreRes>() {
            @Override
            public void onSucceed(FbHotScoreRes fbHotScoreRes) {
                // setHotScoreData queues its updates before this callback queues the switch to the
                // content layout.
                if (fbHotScoreRes != null && fbHotScoreRes.getData() != null) {
                    setHotScoreData(fbHotScoreRes.getData());
                    setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, true);
                } else {
                    setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);
                if (StringUtils.isNotNull(message)){
                    toast(message);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);
            }
        });
    }

    /**
     * Fills the hot-score panel on the UI thread. Texts and the control bars are set for each side
     * present. Vertical scores are set for whichever side has at least three entries. Comparative
     * progress for the five paired bars is set only when both sides exist. Exceptions, such as a
     * null numeric field being unboxed, are printed and stop the rest.
     */
    private void setHotScoreData(FbHotScoreRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                FbHotScoreRes.DataBean.HotScoreBean homeBean = null, awayBean = null;
                // The reset runs first so that a side missing from the new response shows zeros,
                // not values from the last selection.
                clearHotListData();
                if (data.getHome() != null) {
                    homeBean = data.getHome();
                    mHotHomeName.setText(homeBean.getTeamName());
                    mTvHomeControl.setText(homeBean.getControl() + "%");
                    mTvHomeShot.setText(homeBean.getShot() + "次");
                    mTvHomeTarget.setText(homeBean.getOnGoal() + "次");
                    mTvHomeCorner.setText(homeBean.getCorner() + "次");
                    mTvHomeCard.setText(homeBean.getCard() + "张");
                    // The control value is used directly as a percentage, and intValue drops the
                    // fraction. Example: 57.8 gives secondary progress 57.
                    mHomeControlSeekBar.setSecondaryProgress(homeBean.getControl().intValue());
                }
                if (data.getAway() != null) {
                    awayBean = data.getAway();
                    mHotAwayName.setText(awayBean.getTeamName());
                    mTvAwayControl.setText(awayBean.getControl() + "%");
                    mTvAwayShot.setText(awayBean.getShot() + "次");
                    mTvAwayTarget.setText(awayBean.getOnGoal() + "次");
                    mTvAwayCorner.setText(awayBean.getCorner() + "次");
                    mTvAwayCard.setText(awayBean.getCard() + "张");
                    mAwayControlSeekBar.setSecondaryProgress(awayBean.getControl().intValue());
                }
                // Runs for one side, both sides or neither, because it checks each bean itself.
                setHotVerticalScore(homeBean, awayBean);
                // The comparison below needs both sides, so with one side only its texts and
                // control secondary progress are shown.
                if (awayBean != null && homeBean != null) {
                    // Only the higher control value gets primary progress, and a tie leaves both
                    // primaries at zero.
                    if (homeBean.getControl() > awayBean.getControl()) {
                        mHomeControlSeekBar.setProgress(homeBean.getControl().intValue());
                    } else if (homeBean.getControl() < awayBean.getControl()) {
                        mAwayControlSeekBar.setProgress(awayBean.getControl().intValue());
                    }
                    // Unlike control, these four metrics are raw counts, so setHotScoreList turns
                    // each pair into shares of their sum.
                    setHotScoreList(homeBean.getShot(), awayBean.getShot(), mHomeShotSeekBar, mAwayShotSeekBar);
                    setHotScoreList(homeBean.getOnGoal(), awayBean.getOnGoal(), mHomeTargetSeekBar, mAwayTargetSeekBar);
                    setHotScoreList(homeBean.getCorner(), awayBean.getCorner(), mHomeCornerSeekBar, mAwayCornerSeekBar);
                    setHotScoreList(homeBean.getCard(), awayBean.getCard(), mHomeCardSeekBar, mAwayCardSeekBar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Index 0 (control) resets to a percent text, index 4 (card) uses the card unit, and indexes 1
     * to 3 use the count unit. These match the suffixes in setHotScoreData only because of the
     * list order built in initHotScoreView.
     */
    private void clearHotListData() {
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                mHomeHotTextList.get(i).setText("0%");
                mAwayHotTextList.get(i).setText("0%");
            } else if (i == 4) {
                mHomeHotTextList.get(i).setText("0张");
                mAwayHotTextList.get(i).setText("0张");
            } else {
                mHomeHotTextList.get(i).setText("0次");
                mAwayHotTextList.get(i).setText("0次");
            }
            mHomeHotSeekBarList.get(i).setSecondaryProgress(0);
            mHomeHotSeekBarList.get(i).setProgress(0);
            mAwayHotSeekBarList.get(i).setSecondaryProgress(0);
            mAwayHotSeekBarList.get(i).setProgress(0);
        }
    }

    /**
     * Converts a pair of counts into percentage shares for the two bars. Example: 12 and 8 give a
     * total of 20, so the bars get 60 and 40, and home, being larger, also gets primary progress
     * 60. Casting truncates, so 1 and 2 give 33 and 66.
     */
    private void setHotScoreList(Double home, Double away, SeekBar homeBar, SeekBar awayBar) {
        // A null value, or both values zero, leaves the bars as clearHotListData set them. This
        // also avoids dividing by a zero total.
        if (home != null && away != null && (home != 0 || away != 0)) {
            // A negative value could cancel the other side in this sum; the check above only
            // excludes both being zero.
            double total = home + away;
            double homePercent = home * 100 / total;
            double awayPercent = away * 100 / total;
            homeBar.setSecondaryProgress((int) homePercent);
            awayBar.setSecondaryProgress((int) awayPercent);
            // With equal counts, neither bar receives primary progress.
            if (home > away) {
                homeBar.setProgress((int) (home * 100 / total));
            } else if (home < away) {
                awayBar.setProgress((int) (away * 100 / total));
            }
        }
    }

    /**
     * Chooses one shared upper bound for all six vertical bars from the largest count on either
     * side, then fills the first three bars and score texts of each side that has at least three
     * entries.
     */
    private void setHotVerticalScore(FbHotScoreRes.DataBean.HotScoreBean homeBean, FbHotScoreRes.DataBean.HotScoreBean awayBean) {
        // Gathers every count from both sides, not only the first three, so an entry that is never
        // drawn can still raise the range.
        List<Integer> numList = new ArrayList<>();
        List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> homeDataList = homeBean != null ? homeBean.getHotScores() : null;
        List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> awayDataList = awayBean != null ? awayBean.getHotScores() : null;
        if (homeDataList != null && homeDataList.size() > 0) {
            for (int i = 0; i < homeDataList.size(); i++) {
                numList.add(homeDataList.get(i).getCount());
            }
        }
        if (awayDataList != null && awayDataList.size() > 0) {
            for (int i = 0; i < awayDataList.size(); i++) {
                numList.add(awayDataList.get(i).getCount());
            }
        }
        // Without any entries, the maximum is 0 and the range becomes 5.
        int maxNum = numList.isEmpty() ? 0 : Collections.max(numList);
        int rangeMax;
        // Example: a maximum of 3 gives 5, a maximum of 7 gives 10, and a maximum of 10 or more
        // gives 20, so any count above 20 exceeds the bar range.
        if (maxNum <= 5) {
            rangeMax = 5;
        } else if (maxNum > 5 && maxNum < 10) {
            rangeMax = 10;
        } else {
            rangeMax = 20;
        }
        // The range is applied before any progress is set, so progress is placed against the new
        // bound.
        setVerticalSeekRange(rangeMax);
        // A side with fewer than three entries keeps whatever its bars and texts showed before,
        // because clearHotListData does not touch the vertical views.
        if (homeDataList != null && homeDataList.size() >= 3) {
            setVerticalBarData(homeDataList, mHomeVerticalBar1, mHomeVerticalBar2, mHomeVerticalBar3);
            setVerticalScore(homeDataList, mTvHomeHotScore1, mTvHomeHotScore2, mTvHomeHotScore3);
        }
        if (awayDataList != null && awayDataList.size() >= 3) {
            setVerticalBarData(awayDataList, mAwayVerticalBar1, mAwayVerticalBar2, mAwayVerticalBar3);
            setVerticalScore(awayDataList, mTvAwayHotScore1, mTvAwayHotScore2, mTvAwayHotScore3);
        }
    }

    /**
     * Applies the same 0 to rangeMax bound to the three home and three away bars so that their
     * heights are comparable.
     */
    private void setVerticalSeekRange(int rangeMax) {
        mHomeVerticalBar1.setRange(0, rangeMax);
        mHomeVerticalBar2.setRange(0, rangeMax);
        mHomeVerticalBar3.setRange(0, rangeMax);
        mAwayVerticalBar1.setRange(0, rangeMax);
        mAwayVerticalBar2.setRange(0, rangeMax);
        mAwayVerticalBar3.setRange(0, rangeMax);
    }

    /**
     * Uses only the first three entries. It sets each bar's progress to the count and writes the
     * same count with a fixed suffix as the left thumb's indicator text.
     */
    private void setVerticalBarData(List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> data,
                                    VerticalRangeSeekBar seekBar1,
                                    VerticalRangeSeekBar seekBar2,
                                    VerticalRangeSeekBar seekBar3) {
        // Callers check for at least three entries, because indexes 0 to 2 are read here without a
        // size check.
        seekBar1.setProgress(data.get(0).getCount());
        seekBar2.setProgress(data.get(1).getCount());
        seekBar3.setProgress(data.get(2).getCount());
        seekBar1.getLeftSeekBar().setIndicatorText("" + data.get(0).getCount() + "场");
        seekBar2.getLeftSeekBar().setIndicatorText("" + data.get(1).getCount() + "场");
        seekBar3.getLeftSeekBar().setIndicatorText("" + data.get(2).getCount() + "场");
    }

    /**
     * Writes the first three score strings and colors each by its result code. Code 0 and code 1
     * each have their own color. Code 3 and any other code share one color.
     */
    private void setVerticalScore(List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> data,
                                  TextView score1, TextView score2, TextView score3) {
        // getScore is passed to setText as-is. A null score shows as empty text.
        score1.setText(data.get(0).getScore());
        score2.setText(data.get(1).getScore());
        score3.setText(data.get(2).getScore());
        // The loop covers every entry, but only indexes 0 to 2 reach a text view, so later entries
        // only run the switch.
        for (int i = 0; i < data.size(); i++) {
            int result = data.get(i).getResult();
            String redColor;
            // The default branch gives codes other than 0, 1 and 3 the same color as code 3.
            switch (result) {
                case 0:
                    redColor = "#67C169";
                    break;
                case 3:
                    redColor = "#FC464A";
                    break;
                case 1:
                    redColor = "#4185FF";
                    break;
                default:
                    redColor = "#FC464A";
            }
            // The index picks the text view; this matches the order in which the score strings
            // were written above.
            if (i == 0) {
                score1.setTextColor(Color.parseColor(redColor));
            } else if (i == 1) {
                score2.setTextColor(Color.parseColor(redColor));
            } else if (i == 2) {
                score3.setTextColor(Color.parseColor(redColor));
            }
        }
    }
}
