/*
 * Shows four blocks of basketball statistics for one competition id: per-period scores, a
 * home/away technical comparison drawn as paired seek bars, six rows of win/loss margins, and
 * plate pie charts. Each block has a toggle tab and a 10/20 count switch. On first visibility the
 * fragment binds every view, wires the tabs and fires two requests. The diff-statistic request
 * with type 0 fills the period, margin and plate blocks from one response, and the tech-statistic
 * request fills the comparison bars. Every result path ends in setGoalTimeSate, which swaps a
 * block between its content and no-data views and dismisses the loading dialog on the UI thread.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.adapter.BBDiffScoreViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBDiffStatisticBean;
import com.branezo.liveapp.score.basketball.detail.entity.BBDiffStatisticRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTechStatisticRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 篮球赛事详情-赛事分析-篮球数据统计
 */
public class BBAnalysisAdvancedFragment extends BaseMainFragment {

    /**
     * Root view inflated in onCreateView; every init method looks its children up from it, so
     * those methods can only run after inflation.
     */
    public View v;
    /**
     * Competition id read from the arguments in onCreate and passed to both requests; it stays
     * null if the fragment was created without arguments.
     */
    public String compId;

    /** 单节得分 */
    public ShapeTextView goalTimeTab1, goalTimeTab10, goalTimeTab20;
    /**
     * Home-only filter for the per-period block, flipped by goalTimeTab1; it starts false,
     * matching the false sent by the first type-0 request.
     */
    public boolean isSingle_score_home;// 是否主队
    /**
     * Match count for the per-period block, 10 or 20; the 10 default matches the total of the
     * initial request, so a click on the 10 tab right after loading sends nothing.
     */
    public int single_score_count = 10;//单节得分

    /**
     * Per-period cells: each row has a total view plus five cells that setGoalTimeList fills from
     * list indices 0 to 4.
     */
    public TextView mJinHomeName, mTvJinTotal, jinTime1, jinTime2, jinTime3, jinTime4, jinTime5,
            mJinAwayName, mTvAwayJinTotal, awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5,
            mTvShiTotal, shiTime1, shiTime2, shiTime3, shiTime4, shiTime5,
            mTvAwayShiTotal, awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5;
    public LinearLayout mLlGoalTimeContent, mGoalTimeNoData;
    public ImageView ivHomeAvatar, ivAwayAvatar;

    /** 进失球数据对比 */
    public ShapeTextView mGoalTotalTab1, mGoalTotalTab10, mGoalTotalTab20;
    public LinearLayout mLlGoalTotalContent, mGoalTotalNoData;
    public TextView mGoalTotalHomeName, mGoalTotalAwayName, mTvHomeScore, mTvAwayScore, mTvHomeBoard, mTvAwayBoard, mTvHomeAssist, mTvAwayAssist, mTvHomeBlock, mTvAwayBlock;
    public TextView mTvHomeStl, mTvAwayStl, mTVHomeFault, mTvAwayFault, mTvHomeShootRate, mTvAwayShootRate, mTvHomeThreeRate, mTvAwayThreeRate, mTvHomeFreeRate, mTvAwayFreeRate;
    public SeekBar mHomeScoreSeekBar, mHomeBoardSeekBar, mHomeAssistSeekBar, mHomeBlockSeekBar, mHomeStlSeekBar, mHomeFaultSeekBar, mHomeShootRateBar, mHomeThreeRateBar, mHomeFreeRateBar;
    public SeekBar mAwayScoreSeekBar, mAwayBoardSeekBar, mAwayAssistSeekBar, mAwayBlockSeekBar, mAwayStlSeekBar, mAwayFaultSeekBar, mAwayShootRateBar, mAwayThreeRateBar, mAwayFreeRateBar;
    /**
     * Parallel lists built in initTechStatisticView; only clearSeekListData reads them by index,
     * so the order in which views are added decides which rows it resets.
     */
    public List<TextView> mHomeCountTextList = new ArrayList<>();
    public List<TextView> mAwayCountTextList = new ArrayList<>();
    public List<SeekBar> mHomeCountSeekBarList = new ArrayList<>();
    public List<SeekBar> mAwayCountSeekBarList = new ArrayList<>();

    /** 盘路统计 */
    public ShapeTextView plateTab1, plateTab10, plateTab20;
    public LinearLayout mLlPlateContent, mPlateNoData;
    public PieChart mHomePlatePieChart, mAwayPlatePieChart, mHomeBigPieChart, mAwayBigPieChart;
    public TextView mTvHomePlateTotal, mTvAwayPlateTotal, mTvHomeBigTotal, mTvAwayBigTotal;
    public TextView mHomePlateLetWon, mHomePlateLetGo, mHomePlateLetLose, mAwayPlateLetWon, mAwayPlateLetGo, mAwayPlateLetLose;
    public TextView mHomePlateBigWon, mHomePlateBigGo, mHomePlateBigLose, mAwayPlateBigWon, mAwayPlateBigGo, mAwayPlateBigLose;
    public PieChartManager mHomePlateManager, mAwayPlateManager, mHomeBigManger, mAwayBigManger;
    /**
     * Match header restored from the JSON argument in onCreate.
     */
    public BBDTMain dtMain;
    /**
     * Home-only toggle for the comparison block; getGoalTotalData reads it directly instead of
     * taking it as a parameter.
     */
    public boolean isGoal_total_home;
    /**
     * Counts for the comparison and plate blocks, each 10 or 20, with the same 10 default as the
     * other blocks.
     */
    public int count_goal_total = 10, plate_big_total = 10;
    public boolean isPlate_big_small_home;
    /**
     * Two slice colours added by initPlateChart: index 0 colours the remainder slice and index 1
     * the rate slice, matching the entry order built in setPlateBigData.
     */
    public ArrayList<Integer> platePieColors = new ArrayList<>();

    /** 胜负差 */
    public boolean isHot_score_home;
    public LinearLayout mLlDiffScoreContent, mDiffScoreNoData;
    public ShapeTextView diffScoreTab1, diffScoreTab10, diffScoreTab20;
    public RecyclerView diffScoreRecycler;
    public MultiTypeAdapter mDiffAdapter;
    /**
     * Rows for the margin list, given to the adapter once while empty and then cleared and
     * refilled in place by setDiffScoreData.
     */
    public List<BBDiffStatisticBean> diffList = new ArrayList<>();
    /**
     * Match count for the margin block, 10 or 20.
     */
    public int hot_score_total = 10;

    /**
     * Set on the first visible call so view binding, listener wiring and the initial requests
     * happen once per fragment instance, not on every return to the page.
     */
    public boolean hasLoaded;//是否加载过数据

    public BBAnalysisAdvancedFragment() {
    }

    /**
     * Packs the id and the header object, serialized to JSON with fastjson, into the argument
     * bundle so both can be read back in onCreate, including after the fragment is recreated.
     */
    public static BBAnalysisAdvancedFragment getInstance(BBDTMain dtMain, String compId) {
        BBAnalysisAdvancedFragment fragment = new BBAnalysisAdvancedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments compId and dtMain both stay null, and the requests then pass a null id
        // to ApiRepo.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root element are not resolved
        // against the container; the result is kept in v for the init methods.
        v = inflater.inflate(R.layout.fragment_bb_analysis_advance_layout, null);
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visible call continues; later visits keep the views and data that are
        // already loaded.
        if (hasLoaded) return;
        hasLoaded = true;
        // Views are bound before initListener attaches click handlers and before any callback
        // writes into them, so the init calls must stay ahead of the listener and the requests.
        initSingleScoreView();
        initTechStatisticView();
        initDiffStatisticView();
        initPlateView();
        initListener();
        // Type 0 with count 10 and home flag false: one response fills the period, margin and
        // plate blocks together.
        getDiffStatisticData(0, 10, false);
        getGoalTotalData();
    }

    /**
     * 初始化单节得分
     */
    private void initSingleScoreView() {
        goalTimeTab1 = (ShapeTextView) v.findViewById(R.id.stv_goal_time_tab1);
        goalTimeTab10 = (ShapeTextView) v.findViewById(R.id.tv_goal_time_count_10);
        goalTimeTab20 = (ShapeTextView) v.findViewById(R.id.tv_goal_time_count_20);
        ivHomeAvatar = v.findViewById(R.id.iv_home_avatar);
        mJinHomeName = v.findViewById(R.id.tv_home_name);
        mTvJinTotal = v.findViewById(R.id.tv_jin_total);
        jinTime1 = v.findViewById(R.id.tv_jin_time_1);
        jinTime2 = v.findViewById(R.id.tv_jin_time_2);
        jinTime3 = v.findViewById(R.id.tv_jin_time_3);
        jinTime4 = v.findViewById(R.id.tv_jin_time_4);
        jinTime5 = v.findViewById(R.id.tv_jin_time_5);
        mTvShiTotal = v.findViewById(R.id.tv_shi_time_total);
        shiTime1 = v.findViewById(R.id.tv_shi_time_1);
        shiTime2 = v.findViewById(R.id.tv_shi_time_2);
        shiTime3 = v.findViewById(R.id.tv_shi_time_3);
        shiTime4 = v.findViewById(R.id.tv_shi_time_4);
        shiTime5 = v.findViewById(R.id.tv_shi_time_5);
        ivAwayAvatar = v.findViewById(R.id.iv_away_avatar);
        mJinAwayName = v.findViewById(R.id.tv_away_name);
        mTvAwayJinTotal = v.findViewById(R.id.tv_away_jin_total);
        awayJinTime1 = v.findViewById(R.id.tv_away_jin_time_1);
        awayJinTime2 = v.findViewById(R.id.tv_away_jin_time_2);
        awayJinTime3 = v.findViewById(R.id.tv_away_jin_time_3);
        awayJinTime4 = v.findViewById(R.id.tv_away_jin_time_4);
        awayJinTime5 = v.findViewById(R.id.tv_away_jin_time_5);
        mTvAwayShiTotal = v.findViewById(R.id.tv_away_shi_time_total);
        awayShiTime1 = v.findViewById(R.id.tv_away_shi_time_1);
        awayShiTime2 = v.findViewById(R.id.tv_away_shi_time_2);
        awayShiTime3 = v.findViewById(R.id.tv_away_shi_time_3);
        awayShiTime4 = v.findViewById(R.id.tv_away_shi_time_4);
        awayShiTime5 = v.findViewById(R.id.tv_away_shi_time_5);
        // Content and no-data containers for the period block, toggled as a pair by
        // setGoalTimeSate.
        mLlGoalTimeContent = v.findViewById(R.id.ll_goal_time_content_layout);
        mGoalTimeNoData = v.findViewById(R.id.noData_goal_time_layout);
    }

    /**
     * 初始化进失球数据对比
     */
    private void initTechStatisticView() {
        mGoalTotalTab1 = (ShapeTextView) v.findViewById(R.id.stv_goal_total_tab1);
        mGoalTotalTab10 = (ShapeTextView) v.findViewById(R.id.tv_goal_total_count_10);
        mGoalTotalTab20 = (ShapeTextView) v.findViewById(R.id.tv_goal_total_count_20);
        mGoalTotalHomeName = (TextView) v.findViewById(R.id.tv_goal_sum_home_name);
        mGoalTotalAwayName = (TextView) v.findViewById(R.id.tv_goal_sum_away_name);
        mHomeScoreSeekBar = v.findViewById(R.id.home_score_seekbar);
        mTvHomeScore = v.findViewById(R.id.tv_home_score);
        mTvAwayScore = v.findViewById(R.id.tv_away_score);
        mAwayScoreSeekBar = v.findViewById(R.id.away_score_seekbar);

        mHomeBoardSeekBar = v.findViewById(R.id.home_backboard_seekbar);
        mTvHomeBoard = v.findViewById(R.id.tv_home_backboard);
        mTvAwayBoard = v.findViewById(R.id.tv_away_backboard);
        mAwayBoardSeekBar = v.findViewById(R.id.away_backboard_seekbar);

        mHomeAssistSeekBar = v.findViewById(R.id.home_assist_seekbar);
        mTvHomeAssist = v.findViewById(R.id.tv_home_assist);
        mTvAwayAssist = v.findViewById(R.id.tv_away_assist);
        mAwayAssistSeekBar = v.findViewById(R.id.away_assist_seekbar);

        mHomeBlockSeekBar = v.findViewById(R.id.home_block_seekbar);
        mTvHomeBlock = v.findViewById(R.id.tv_home_block);
        mTvAwayBlock = v.findViewById(R.id.tv_away_block);
        mAwayBlockSeekBar = v.findViewById(R.id.away_block_seekbar);

        mHomeStlSeekBar = v.findViewById(R.id.home_stl_seekbar);
        mTvHomeStl = v.findViewById(R.id.tv_home_stl);
        mTvAwayStl = v.findViewById(R.id.tv_away_stl);
        mAwayStlSeekBar = v.findViewById(R.id.away_stl_seekbar);

        mHomeFaultSeekBar = v.findViewById(R.id.home_fault_seekbar);
        mTVHomeFault = v.findViewById(R.id.tv_home_fault);
        mTvAwayFault = v.findViewById(R.id.tv_away_fault);
        mAwayFaultSeekBar = v.findViewById(R.id.away_fault_seekbar);

        mHomeShootRateBar = v.findViewById(R.id.home_shoot_rate_seekbar);
        mTvHomeShootRate = v.findViewById(R.id.tv_home_shoot_rate);
        mTvAwayShootRate = v.findViewById(R.id.tv_away_shoot_rate);
        mAwayShootRateBar = v.findViewById(R.id.away_shoot_rate_seekbar);

        mHomeThreeRateBar = v.findViewById(R.id.home_three_rate_seekbar);
        mTvHomeThreeRate = v.findViewById(R.id.tv_home_three_rate);
        mTvAwayThreeRate = v.findViewById(R.id.tv_away_three_rate);
        mAwayThreeRateBar = v.findViewById(R.id.away_three_rate_seekbar);

        mHomeFreeRateBar = v.findViewById(R.id.home_free_rate_seekbar);
        mTvHomeFreeRate = v.findViewById(R.id.tv_home_free_rate);
        mTvAwayFreeRate = v.findViewById(R.id.tv_away_free_rate);
        mAwayFreeRateBar = v.findViewById(R.id.away_free_rate_seekbar);

        mLlGoalTotalContent = v.findViewById(R.id.ll_data_statistic);
        mGoalTotalNoData = v.findViewById(R.id.noData_data_statistic_layout);

        // The bars are display-only; disabling them stops touches from dragging a thumb away from
        // the value set in setTotalSeekBarData.
        mHomeScoreSeekBar.setEnabled(false);
        mAwayScoreSeekBar.setEnabled(false);
        mHomeBoardSeekBar.setEnabled(false);
        mAwayBoardSeekBar.setEnabled(false);
        mHomeAssistSeekBar.setEnabled(false);
        mAwayAssistSeekBar.setEnabled(false);
        mHomeBlockSeekBar.setEnabled(false);
        mAwayBlockSeekBar.setEnabled(false);
        mHomeStlSeekBar.setEnabled(false);
        mAwayStlSeekBar.setEnabled(false);
        mHomeFaultSeekBar.setEnabled(false);
        mAwayFaultSeekBar.setEnabled(false);
        mHomeShootRateBar.setEnabled(false);
        mAwayShootRateBar.setEnabled(false);
        mHomeThreeRateBar.setEnabled(false);
        mAwayThreeRateBar.setEnabled(false);
        mHomeFreeRateBar.setEnabled(false);
        mAwayFreeRateBar.setEnabled(false);

        // The text lists put the free-rate view fourth, while the seek-bar lists below put the
        // free-rate bar last, so from index 3 onward the same index can name different statistics
        // in the text and bar lists.
        mHomeCountTextList.add(mTvHomeScore);
        mHomeCountTextList.add(mTvHomeBoard);
        mHomeCountTextList.add(mTvHomeAssist);
        mHomeCountTextList.add(mTvHomeFreeRate);
        mHomeCountTextList.add(mTvHomeBlock);
        mHomeCountTextList.add(mTvHomeStl);
        mHomeCountTextList.add(mTVHomeFault);
        mHomeCountTextList.add(mTvHomeShootRate);
        mHomeCountTextList.add(mTvHomeThreeRate);

        mAwayCountTextList.add(mTvAwayScore);
        mAwayCountTextList.add(mTvAwayBoard);
        mAwayCountTextList.add(mTvAwayAssist);
        mAwayCountTextList.add(mTvAwayFreeRate);
        mAwayCountTextList.add(mTvAwayBlock);
        mAwayCountTextList.add(mTvAwayStl);
        mAwayCountTextList.add(mTvAwayFault);
        mAwayCountTextList.add(mTvAwayShootRate);
        mAwayCountTextList.add(mTvAwayThreeRate);

        mHomeCountSeekBarList.add(mHomeScoreSeekBar);
        mHomeCountSeekBarList.add(mHomeBoardSeekBar);
        mHomeCountSeekBarList.add(mHomeAssistSeekBar);
        mHomeCountSeekBarList.add(mHomeBlockSeekBar);
        mHomeCountSeekBarList.add(mHomeStlSeekBar);
        mHomeCountSeekBarList.add(mHomeFaultSeekBar);
        mHomeCountSeekBarList.add(mHomeShootRateBar);
        mHomeCountSeekBarList.add(mHomeThreeRateBar);
        mHomeCountSeekBarList.add(mHomeFreeRateBar);

        mAwayCountSeekBarList.add(mAwayScoreSeekBar);
        mAwayCountSeekBarList.add(mAwayBoardSeekBar);
        mAwayCountSeekBarList.add(mAwayAssistSeekBar);
        mAwayCountSeekBarList.add(mAwayBlockSeekBar);
        mAwayCountSeekBarList.add(mAwayStlSeekBar);
        mAwayCountSeekBarList.add(mAwayFaultSeekBar);
        mAwayCountSeekBarList.add(mAwayShootRateBar);
        mAwayCountSeekBarList.add(mAwayThreeRateBar);
        mAwayCountSeekBarList.add(mAwayFreeRateBar);
    }

    /**
     * 初始化盘路统计
     */
    private void initPlateView() {
        plateTab1 = (ShapeTextView) v.findViewById(R.id.stv_plate_tab1);
        plateTab10 = (ShapeTextView) v.findViewById(R.id.tv_plate_count_10);
        plateTab20 = (ShapeTextView) v.findViewById(R.id.tv_plate_count_20);
        mLlPlateContent = v.findViewById(R.id.ll_plate_content_layout);
        mPlateNoData = v.findViewById(R.id.noData_plate_layout);

        mHomePlatePieChart = v.findViewById(R.id.chart_home_plate_let);
        mAwayPlatePieChart = v.findViewById(R.id.chart_away_plate_let);
        mHomeBigPieChart = v.findViewById(R.id.chart_home_plate_big);
        mAwayBigPieChart = v.findViewById(R.id.chart_away_plate_big);
        mTvHomePlateTotal = v.findViewById(R.id.tv_home_plate_total_pie);
        mTvAwayPlateTotal = v.findViewById(R.id.tv_away_plate_total_pie);
        mHomePlateLetWon = v.findViewById(R.id.tv_home_plate_let_won);
        mHomePlateLetGo = v.findViewById(R.id.tv_home_plate_let_go);
        mHomePlateLetLose = v.findViewById(R.id.tv_home_plate_let_lose);

        mAwayPlateLetWon = v.findViewById(R.id.tv_away_plate_let_won);
        mAwayPlateLetGo = v.findViewById(R.id.tv_away_plate_let_go);
        mAwayPlateLetLose = v.findViewById(R.id.tv_away_plate_let_lose);

        mTvHomeBigTotal = v.findViewById(R.id.tv_home_big_total_pie);
        mTvAwayBigTotal = v.findViewById(R.id.tv_away_big_total_pie);
        mHomePlateBigWon = v.findViewById(R.id.tv_home_plate_big_won);
        mHomePlateBigGo = v.findViewById(R.id.tv_home_plate_big_go);
        mHomePlateBigLose = v.findViewById(R.id.tv_home_plate_big_lose);

        mAwayPlateBigWon = v.findViewById(R.id.tv_away_plate_big_won);
        mAwayPlateBigGo = v.findViewById(R.id.tv_away_plate_big_go);
        mAwayPlateBigLose = v.findViewById(R.id.tv_away_plate_big_lose);

        TextView tvPlateTitle = v.findViewById(R.id.tv_plate_title);
        tvPlateTitle.setText("盘路统计");
        // The middle outcome views are hidden for both sides, so each chart only shows its
        // win/lose or big/small counts.
        mHomePlateLetGo.setVisibility(View.GONE);
        mAwayPlateLetGo.setVisibility(View.GONE);
        mHomePlateBigGo.setVisibility(View.GONE);
        mAwayPlateBigGo.setVisibility(View.GONE);

        // Must follow the chart lookups above because the managers are built around those chart
        // views.
        initPlateChart();
    }

    /**
     * 初始化胜负差
     */
    private void initDiffStatisticView() {
        diffScoreTab1 = (ShapeTextView) v.findViewById(R.id.stv_diff_score_tab1);
        diffScoreTab10 = (ShapeTextView) v.findViewById(R.id.tv_diff_score_count_10);
        diffScoreTab20 = (ShapeTextView) v.findViewById(R.id.tv_diff_score_count_20);
        mLlDiffScoreContent = v.findViewById(R.id.ll_diff_layout);
        mDiffScoreNoData = v.findViewById(R.id.noData_score_layout);

        diffScoreRecycler = v.findViewById(R.id.diff_score_recycler);
        // Vertical linear layout through LayoutUtil, then one binder registered for
        // BBDiffStatisticBean rows.
        LayoutUtil.setLinearLayoutVertical(diffScoreRecycler);
        mDiffAdapter = new MultiTypeAdapter();
        mDiffAdapter.register(BBDiffStatisticBean.class, new BBDiffScoreViewBinder());
        diffScoreRecycler.setAdapter(mDiffAdapter);
        // diffList is still empty here; setDiffScoreData later clears and refills it and then
        // calls notifyDataSetChanged.
        mDiffAdapter.setItems(diffList);
    }

    /**
     * Each block has three tabs: the first flips a home-only flag and recolours itself, and the
     * other two pick 10 or 20 matches and restyle the pair; every change re-requests only that
     * block. Inside these lambdas the parameter v shadows the root-view field.
     */
    private void initListener() {
        //单节得分： 1，10，20
        goalTimeTab1.setOnClickListener(v -> {
            // The new flag is sent with the current count; for example, with count 20 and the flag
            // now true, the request is type 1 with total 20 and home true, and the tab turns blue.
            isSingle_score_home = !isSingle_score_home;
            if (isSingle_score_home) {
                goalTimeTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                goalTimeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getDiffStatisticData(1, single_score_count, isSingle_score_home);
        });
        goalTimeTab10.setOnClickListener(v -> {
            // A click on the count that is already selected does nothing, so no repeat request is
            // made.
            if (single_score_count != 10) {
                single_score_count = 10;
                setShapeTabStyle(goalTimeTab10, goalTimeTab20);
                getDiffStatisticData(1, single_score_count, isSingle_score_home);
            }
        });
        goalTimeTab20.setOnClickListener(v -> {
            if (single_score_count != 20) {
                single_score_count = 20;
                setShapeTabStyle(goalTimeTab20, goalTimeTab10);
                getDiffStatisticData(1, single_score_count, isSingle_score_home);
            }
        });
        //进失球数据对比： 1，10，20
        mGoalTotalTab1.setOnClickListener(v -> {
            isGoal_total_home = !isGoal_total_home;
            if (isGoal_total_home) {
                mGoalTotalTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mGoalTotalTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            // The comparison block has its own request, which takes the current count and flag
            // from the fields.
            getGoalTotalData();
        });
        mGoalTotalTab10.setOnClickListener(v -> {
            if (count_goal_total != 10) {
                count_goal_total = 10;
                setShapeTabStyle(mGoalTotalTab10, mGoalTotalTab20);
                getGoalTotalData();
            }
        });
        mGoalTotalTab20.setOnClickListener(v -> {
            if (count_goal_total != 20) {
                count_goal_total = 20;
                setShapeTabStyle(mGoalTotalTab20, mGoalTotalTab10);
                getGoalTotalData();
            }
        });
        //盘路： 1，10，20
        plateTab1.setOnClickListener(v -> {
            isPlate_big_small_home = !isPlate_big_small_home;
            if (isPlate_big_small_home) {
                plateTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                plateTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            // The plate and period blocks call the same diff-statistic endpoint; the type argument
            // only decides which part of the response is drawn.
            getDiffStatisticData(3, plate_big_total, isPlate_big_small_home);
        });
        plateTab10.setOnClickListener(v -> {
            if (plate_big_total != 10) {
                plate_big_total = 10;
                setShapeTabStyle(plateTab10, plateTab20);
                getDiffStatisticData(3, plate_big_total, isPlate_big_small_home);
            }
        });
        plateTab20.setOnClickListener(v -> {
            if (plate_big_total != 20) {
                plate_big_total = 20;
                setShapeTabStyle(plateTab20, plateTab10);
                getDiffStatisticData(3, plate_big_total, isPlate_big_small_home);
            }
        });

        //胜负差： 1，10，20
        diffScoreTab1.setOnClickListener(v -> {
            isHot_score_home = !isHot_score_home;
            if (isHot_score_home) {
                diffScoreTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                diffScoreTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getDiffStatisticData(2, hot_score_total, isHot_score_home);
        });
        diffScoreTab10.setOnClickListener(v -> {
            if (hot_score_total != 10) {
                hot_score_total = 10;
                setShapeTabStyle(diffScoreTab10, diffScoreTab20);
                getDiffStatisticData(2, hot_score_total, isHot_score_home);
            }
        });
        diffScoreTab20.setOnClickListener(v -> {
            if (hot_score_total != 20) {
                hot_score_total = 20;
                setShapeTabStyle(diffScoreTab20, diffScoreTab10);
                getDiffStatisticData(2, hot_score_total, isHot_score_home);
            }
        });
    }

    /**
     * 0 全部(单节得分，盘路，胜负差)，1 单节得分，2 胜负差，3 盘路
     */
    private void getDiffStatisticData(int type, int total, boolean isHomeTeam) {
        // Each request shows the loading dialog; each setGoalTimeSate call dismisses it, so any
        // result path that reaches one hides the dialog.
        showLoading(getActivity());
        // total and isHomeTeam go to the server; type is captured by the callback and only chooses
        // which setters run on success.
        ApiRepo.INSTANCE.getBBDiffStatisticRequest(compId, total, isHomeTeam, new RequestCallback<BBDiffStatisticRes>() {
            @Override
            public void onSucceed(BBDiffStatisticRes data) {
                // Each single-block branch checks the response and its payload itself and marks
                // only its own block empty, leaving the other blocks as they were.
                if (type == 1) {
                    if (data == null || data.getData() == null) {
                        setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                        return;
                    }
                    //单节得分
                    setSingleScoreData(data.getData());
                } else if (type == 2) {
                    if (data == null || data.getData() == null) {
                        setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                        return;
                    }
                    //胜负差
                    setDiffScoreData(data.getData());
                } else if (type == 3) {
                    if (data == null || data.getData() == null) {
                        setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                        return;
                    }
                    //盘路
                    setPlateBigData(data.getData());
                } else {
                    // Type 0, the first load, marks all three blocks empty when no payload comes
                    // back. Otherwise the same DataBean goes to all three setters, and each one
                    // posts its own UI work inside its own try, so an exception in one does not
                    // stop the others.
                    if (data == null || data.getData() == null) {
                        setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                        setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                        setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                        return;
                    }
                    //全部类型
                    //单节得分
                    setSingleScoreData(data.getData());
                    //胜负差
                    setDiffScoreData(data.getData());
                    //盘路大小球
                    setPlateBigData(data.getData());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure or error, every diff-backed block goes to its no-data view, whatever
                // type was requested.
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                // The server message is toasted only when StringUtils.isNotNull accepts it.
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
            }
        });
    }

    /**
     * 填充单节得分数据
     */
    private void setSingleScoreData(BBDiffStatisticRes.DataBean data) {
        // Results can arrive after the fragment has left its activity; with no activity nothing is
        // drawn.
        if (getActivity() == null) return;
        // The work is posted to the UI thread, so the thread the callback runs on does not matter;
        // when already on the UI thread, runOnUiThread runs it at once.
        getActivity().runOnUiThread(() -> {
            try {
                // Without a home section the whole block counts as empty, even when an away
                // section is present.
                if (data == null || data.getHomeSection() == null) {
                    setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                    return;
                }
                if (StringUtils.isNotNull(data.getHomeTeamLogo())) {
                    ImageUtils.load(data.getHomeTeamLogo(), ivHomeAvatar);
                }
                if (StringUtils.isNotNull(data.getAwayTeamLogo())) {
                    ImageUtils.load(data.getAwayTeamLogo(), ivAwayAvatar);
                }
                mJinHomeName.setText(data.getHomeTeamName());
                mJinAwayName.setText(data.getAwayTeamName());

                // Starts true and is narrowed by each section that is present: every score and
                // loss list must have at least five entries. Example: home lists of sizes 5 and 5
                // with away lists of sizes 4 and 5 give false.
                boolean listsComplete = true;
                if (data.getHomeSection() != null) {
                    BBDiffStatisticRes.TeamSectionBean bean = data.getHomeSection();
                    mTvJinTotal.setText("均得" + bean.getAvgScore());
                    mTvShiTotal.setText("均失" + bean.getAvgLose());
                    // setGoalTimeList calls size() on these lists, so a null list throws there,
                    // and the catch below shows the no-data view.
                    setGoalTimeList(jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, bean.getScore(), true);
                    setGoalTimeList(shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, bean.getLose(), false);
                    listsComplete = bean.getScore().size() > 4 && bean.getLose().size() > 4;
                }
                if (data.getAwaySection() != null) {
                    BBDiffStatisticRes.TeamSectionBean bean = data.getAwaySection();
                    mTvAwayJinTotal.setText("均得" + bean.getAvgScore());
                    mTvAwayShiTotal.setText("均失" + bean.getAvgLose());
                    setGoalTimeList(awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, bean.getScore(), true);
                    setGoalTimeList(awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, bean.getLose(), false);
                    listsComplete = listsComplete && bean.getScore().size() > 4 && bean.getLose().size() > 4;
                }
                // Final decision for the block: setGoalTimeList already toggled it once per list,
                // and because those calls ran immediately on the UI thread, this later call with
                // the combined result wins.
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, listsComplete);
            } catch (Exception e) {
                e.printStackTrace();
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
            }
        });
    }

    /**
     * Shared by all four blocks: it hides the loading dialog and shows exactly one of the content
     * and no-data views, and it does nothing when the fragment has no activity.
     */
    private void setGoalTimeSate(View mContentView, View mNoDataView, boolean hasData) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            mNoDataView.setVisibility(hasData ? View.GONE : View.VISIBLE);
            mContentView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Writes the first five values into the five cells, gives all five the light shade and the
     * largest value the dark shade; with fewer than five values the period block goes to no-data.
     * highLight picks red shades for score rows and green shades for loss rows.
     */
    private void setGoalTimeList(TextView textView1, TextView textView2, TextView textView3, TextView textView4,
                                 TextView textView5, List<Double> list, boolean highLight) {
        if (list.size() > 4) {
            // A null entry shows as a dash and is replaced by 0.0 in the caller's list itself, so
            // Collections.max below never meets a null among the first five entries.
            if (list.get(0) != null) {
                // The cell shows the Double as Java prints it, for example 25.0 for 25.
                textView1.setText("" + list.get(0));
            } else {
                list.set(0, 0.0);
                textView1.setText("-");
            }
            if (list.get(1) != null) {
                textView2.setText("" + String.valueOf(list.get(1)));
            } else {
                list.set(1, 0.0);
                textView2.setText("-");
            }
            if (list.get(2) != null) {
                textView3.setText("" + String.valueOf(list.get(2)));
            } else {
                list.set(2, 0.0);
                textView3.setText("-");
            }
            if (list.get(3) != null) {
                textView4.setText("" + String.valueOf(list.get(3)));
            } else {
                list.set(3, 0.0);
                textView4.setText("-");
            }
            if (list.get(4) != null) {
                textView5.setText("" + String.valueOf(list.get(4)));
            } else {
                list.set(4, 0.0);
                textView5.setText("-");
            }
            List<TextView> textViewList = new ArrayList<>();
            textViewList.add(textView1);
            textViewList.add(textView2);
            textViewList.add(textView3);
            textViewList.add(textView4);
            textViewList.add(textView5);

            for (TextView tv : textViewList) {
                tv.setBackgroundColor(Color.parseColor(
                        highLight ? "#FEC7CA" : "#CCE4CD"));
            }

            // 最高的一节用深色标出
            int index = list.indexOf(Collections.max(list));
            // indexOf returns the first position of the maximum, so on a tie the earliest period
            // wins; for example, [20.0, 28.5, 28.5, 19.0, 0.0] gives index 1. The maximum is taken
            // over the whole list, so if it lies beyond index 4, no cell gets the dark shade.
            if (index < 5) {
                textViewList.get(index).setBackgroundColor(Color.parseColor(
                        highLight ? "#FC464A" : "#67C169"));
            }
            // Marks the period block as content for this list; setSingleScoreData makes the final
            // call afterwards.
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, true);
        } else {
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
        }
    }

    /**
     * 初始化盘路饼图
     */
    private void initPlateChart() {
        // One manager per chart, created once here and reused by setPlateBigData on every refresh.
        mHomePlateManager = new PieChartManager(mHomePlatePieChart, 2);
        mAwayPlateManager = new PieChartManager(mAwayPlatePieChart, 2);
        mHomeBigManger = new PieChartManager(mHomeBigPieChart, 2);
        mAwayBigManger = new PieChartManager(mAwayBigPieChart, 2);
        // The hasLoaded guard runs this once, so the list holds exactly these two colours in this
        // order.
        platePieColors.add(Color.parseColor("#F6F4F7"));
        platePieColors.add(Color.parseColor("#FC464A"));
    }

    /**
     * 进失球数据对比
     */
    private void getGoalTotalData() {
        // Shows the loading dialog; any setGoalTimeSate call on the result paths below dismisses
        // it.
        showLoading(getContext());
        ApiRepo.INSTANCE.getBBAppStatisticRequest(compId, count_goal_total, isGoal_total_home,
                new RequestCallback<BBTechStatisticRes>() {
                    @Override
                    public void onSucceed(BBTechStatisticRes data) {
                        // A missing payload marks only the comparison block empty.
                        if (data == null || data.getData() == null) {
                            setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                            return;
                        }
                        // setGoalTotalData only posts its work, and the next line shows the
                        // content view without waiting for it; an exception inside
                        // setGoalTotalData is only printed.
                        setGoalTotalData(data.getData());
                        setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure the comparison block shows no-data, and a non-empty message
                        // is toasted; onError does the same without the toast.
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
     * 切换按钮样式
     */
    private void setShapeTabStyle(ShapeTextView selectTab, ShapeTextView unSelectTab) {
        // Selected tab: blue text on a white fill; the other tab: grey text on a light grey fill.
        // The first tab of each block never comes through here; only its own handler recolours its
        // text.
        selectTab.setTextColor(Color.parseColor("#4486fe"));
        unSelectTab.setTextColor(Color.parseColor("#A0A7B6"));

        selectTab.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        unSelectTab.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /**
     * 填充进失球数据对比
     */
    private void setGoalTotalData(BBTechStatisticRes.DataBean dataBean) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // Resets the first four entries of each list before new values are written;
                // setTotalSeekBarData later sets every bar again.
                clearSeekListData();
                BBTechStatisticRes.TechStatisticBean homeBean = dataBean.getHome();
                BBTechStatisticRes.TechStatisticBean awayBean = dataBean.getAway();

                // Each value starts at 0.0 and keeps it when its side or field is null, so the
                // seek-bar calls below always get a number.
                Double homeScore = 0.0;// 得分
                Double homeAssist = 0.0;//助攻
                Double homeBoard = 0.0;//篮板
                Double homeReboundTurnoversRation = 0.0;//罚球命中率
                Double homeFault = 0.0;//失误
                Double homeShootRateForThree = 0.0;//三分命中率
                Double homeBacklock = 0.0;//盖帽
                Double homeAssistTurnoversRation = 0.0;//抢断
                Double homeShootRate = 0.0;//投篮命中率
                // When a side is missing, its texts and team name keep what they showed before,
                // apart from the entries clearSeekListData reset to 0%.
                if (homeBean != null) {
                    if (homeBean.getPoints() != null) {
                        homeScore = homeBean.getPoints();
                    }
                    if (homeBean.getRebounds() != null) {
                        homeBoard = homeBean.getRebounds();
                    }
                    // String.valueOf on a Double prints, for example, 12.0 for 12.
                    mTvHomeScore.setText(String.valueOf(homeScore));
                    mTvHomeBoard.setText(String.valueOf(homeBoard));

                    if (homeBean.getAssists() != null) {
                        homeAssist = homeBean.getAssists();
                    }
                    mTvHomeAssist.setText(String.valueOf(homeAssist));
                    if (homeBean.getThrowRate() != null) {
                        homeReboundTurnoversRation = homeBean.getThrowRate();
                    }
                    mTvHomeFreeRate.setText(homeReboundTurnoversRation.toString());
                    if (homeBean.getTurnovers() != null) {
                        homeFault = homeBean.getTurnovers();
                    }
                    mTVHomeFault.setText(String.valueOf(homeFault));
                    if (homeBean.getBlocks() != null) {
                        homeBacklock = homeBean.getBlocks();
                    }
                    mTvHomeBlock.setText(String.valueOf(homeBacklock));
                    if (homeBean.getSteals() != null) {
                        homeAssistTurnoversRation = homeBean.getSteals();
                    }
                    mTvHomeStl.setText(String.valueOf(homeAssistTurnoversRation));

                    if (homeBean.getTotalRate() != null) {
                        homeShootRate = homeBean.getTotalRate();
                    }
                    mTvHomeShootRate.setText(String.valueOf(homeShootRate));
                    if (homeBean.getThreeRate() != null) {
                        homeShootRateForThree = homeBean.getThreeRate();
                    }
                    mTvHomeThreeRate.setText(String.valueOf(homeShootRateForThree));

                    mGoalTotalHomeName.setText(homeBean.getTeamName());
                }

                Double awayScore = 0.0;//得分
                Double awayAssist = 0.0;//助攻
                Double awayBoard = 0.0;//篮板
                Double awayReboundTurnoversRation = 0.0;//罚球命中率
                Double awayFault = 0.0;//失误
                Double awayShootRateForThree = 0.0;//三分命中率
                Double awayBacklock = 0.0;//盖帽
                Double awayAssistTurnoversRation = 0.0;//抢断
                Double awayShootRate = 0.0;//投篮命中率
                if (awayBean != null) {
                    if (awayBean.getPoints() != null) {
                        awayScore = awayBean.getPoints();
                    }
                    if (awayBean.getRebounds() != null) {
                        awayBoard = awayBean.getRebounds();
                    }
                    mTvAwayScore.setText(String.valueOf(awayScore));
                    mTvAwayBoard.setText(String.valueOf(awayBoard));

                    if (awayBean.getAssists() != null) {
                        awayAssist = awayBean.getAssists();
                    }
                    mTvAwayAssist.setText(String.valueOf(awayAssist));
                    if (awayBean.getThrowRate() != null) {
                        awayReboundTurnoversRation = awayBean.getThrowRate();
                    }
                    mTvAwayFreeRate.setText(String.valueOf(awayReboundTurnoversRation));
                    if (awayBean.getTurnovers() != null) {
                        awayFault = awayBean.getTurnovers();
                    }
                    mTvAwayFault.setText(String.valueOf(awayFault));
                    if (awayBean.getBlocks() != null) {
                        awayBacklock = awayBean.getBlocks();
                    }
                    mTvAwayBlock.setText(String.valueOf(awayBacklock));
                    if (awayBean.getSteals() != null) {
                        awayAssistTurnoversRation = awayBean.getSteals();
                    }
                    mTvAwayStl.setText(String.valueOf(awayAssistTurnoversRation));

                    if (awayBean.getTotalRate() != null) {
                        awayShootRate = awayBean.getTotalRate();
                    }
                    mTvAwayShootRate.setText(String.valueOf(awayShootRate));
                    if (awayBean.getThreeRate() != null) {
                        awayShootRateForThree = awayBean.getThreeRate();
                    }
                    mTvAwayThreeRate.setText(String.valueOf(awayShootRateForThree));
                    mGoalTotalAwayName.setText(awayBean.getTeamName());
                }

                // Each call draws one statistic on a matching home and away bar pair, and both
                // bars in the pair share one maximum, so the arguments must stay paired by
                // statistic.
                setTotalSeekBarData(homeScore, awayScore, mHomeScoreSeekBar, mAwayScoreSeekBar);
                setTotalSeekBarData(homeBoard, awayBoard, mHomeBoardSeekBar, mAwayBoardSeekBar);
                setTotalSeekBarData(homeAssist, awayAssist, mHomeAssistSeekBar, mAwayAssistSeekBar);
                setTotalSeekBarData(homeAssistTurnoversRation, awayAssistTurnoversRation, mHomeStlSeekBar, mAwayStlSeekBar);
                setTotalSeekBarData(homeBacklock, awayBacklock, mHomeBlockSeekBar, mAwayBlockSeekBar);
                setTotalSeekBarData(homeFault, awayFault, mHomeFaultSeekBar, mAwayFaultSeekBar);
                setTotalSeekBarData(homeShootRate, awayShootRate, mHomeShootRateBar, mAwayShootRateBar);
                setTotalSeekBarData(homeShootRateForThree, awayShootRateForThree, mHomeThreeRateBar, mAwayThreeRateBar);
                setTotalSeekBarData(homeReboundTurnoversRation, awayReboundTurnoversRation, mHomeFreeRateBar, mAwayFreeRateBar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only indices 0 to 3 are reset; with the list orders from initTechStatisticView these are the
     * score, board, assist and free-rate texts and the score, board, assist and block bars.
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
     * Puts both bars on one scale: the larger value plus headroom. Secondary progress holds each
     * side's own value, while primary progress is set only on the leading side.
     */
    private void setTotalSeekBarData(Double home, Double away, SeekBar homeSeekBar, SeekBar awaySeekBar) {
        // Unboxes both values; the only caller passes Doubles that default to 0.0, never null.
        double value = Math.max(home, away);

        // 在较大值之上留出余量作为进度条最大值
        int maxValue = (int) value;
        // Headroom grows with the value. Example: home 45.5 and away 38.0 give value 45.5 and
        // maxValue 45 + 10 = 55; home gets secondary and primary progress 45, and away gets
        // secondary 38 and primary 0. With both at 0.0 the maximum is 2 and neither bar moves.
        if (value > 60) {
            maxValue = maxValue + 20;
        } else if (value > 30) {
            maxValue = maxValue + 10;
        } else if (value > 10) {
            maxValue = maxValue + 5;
        } else {
            maxValue = maxValue + 2;
        }

        homeSeekBar.setMax(maxValue);
        awaySeekBar.setMax(maxValue);

        // intValue drops the fraction, so 45.9 becomes 45 on the bar.
        homeSeekBar.setSecondaryProgress(home.intValue());
        awaySeekBar.setSecondaryProgress(away.intValue());
        // A tie goes to the else branch, so home gets the primary progress.
        if (home < away) {
            homeSeekBar.setProgress(0);
            awaySeekBar.setProgress(away.intValue());
        } else {
            awaySeekBar.setProgress(0);
            homeSeekBar.setProgress(home.intValue());
        }
    }

    /**
     * 盘路大小球
     */
    private void setPlateBigData(BBDiffStatisticRes.DataBean dataBean) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // Each side is drawn only when its bean is present; a missing side keeps its
                // earlier texts and charts.
                if (dataBean.getHomePlate() != null) {
                    BBDiffStatisticRes.TeamPlateBean bean = dataBean.getHomePlate();

                    // Home counts are appended straight from the getters, while the away branch
                    // unboxes them into ints first; on both sides a null count shows as 0.
                    if (bean.getCsWin() != null) {
                        mHomePlateLetWon.setText(bean.getCsWin() + "赢");
                    } else {
                        mHomePlateLetWon.setText("0赢");
                    }
                    if (bean.getCsLose() != null) {
                        mHomePlateLetLose.setText(bean.getCsLose() + "输");
                    } else {
                        mHomePlateLetLose.setText("0输");
                    }
                    // The rate is read as a percentage out of 100, and the pie gets 100 - rate and
                    // then rate. Example: rate 62 gives slices 38 and 62, coloured by
                    // platePieColors index 0 and 1, with the label 62%.
                    int rateCS;
                    if (bean.getCsRate() != null) {
                        rateCS = bean.getCsRate();
                    } else {
                        rateCS = 0;
                    }
                    mTvHomePlateTotal.setText(rateCS + "%");
                    ArrayList<PieEntry> mList = new ArrayList<>();
                    mList.add(new PieEntry(100 - rateCS, ""));
                    mList.add(new PieEntry(rateCS, ""));
                    mHomePlateManager.setData2(mList, platePieColors);

                    if (bean.getBig() != null) {
                        mHomePlateBigWon.setText(bean.getBig() + "大");
                    } else {
                        mHomePlateBigWon.setText("0大");
                    }
                    if (bean.getSmall() != null) {
                        mHomePlateBigLose.setText(bean.getSmall() + "小");
                    } else {
                        mHomePlateBigLose.setText("0小");
                    }
                    int rateSB;
                    if (bean.getBsRate() != null) {
                        rateSB = bean.getBsRate();
                    } else {
                        rateSB = 0;
                    }
                    mTvHomeBigTotal.setText(rateSB + "%");
                    ArrayList<PieEntry> mListSB = new ArrayList<>();
                    mListSB.add(new PieEntry(100 - rateSB, ""));
                    mListSB.add(new PieEntry(rateSB, ""));
                    mHomeBigManger.setData2(mListSB, platePieColors);

                    // The charts become visible only after their data has been set.
                    mHomeBigPieChart.setVisibility(View.VISIBLE);
                    mHomePlatePieChart.setVisibility(View.VISIBLE);
                }
                if (dataBean.getAwayPlate() != null) {
                    BBDiffStatisticRes.TeamPlateBean bean = dataBean.getAwayPlate();

                    int rateCSW;
                    if (bean.getCsWin() != null) {
                        rateCSW = bean.getCsWin();
                    } else {
                        rateCSW = 0;
                    }
                    mAwayPlateLetWon.setText(rateCSW + "赢");

                    int rateCSL;
                    if (bean.getCsLose() != null) {
                        rateCSL = bean.getCsLose();
                    } else {
                        rateCSL = 0;
                    }
                    mAwayPlateLetLose.setText(rateCSL + "输");

                    int rateCS;
                    if (bean.getCsRate() != null) {
                        rateCS = bean.getCsRate();
                    } else {
                        rateCS = 0;
                    }
                    mTvAwayPlateTotal.setText(rateCS + "%");
                    ArrayList<PieEntry> mList = new ArrayList<>();
                    mList.add(new PieEntry(100 - rateCS, ""));
                    mList.add(new PieEntry(rateCS, ""));
                    mAwayPlateManager.setData2(mList, platePieColors);

                    int rateSBW;
                    if (bean.getBig() != null) {
                        rateSBW = bean.getBig();
                    } else {
                        rateSBW = 0;
                    }
                    mAwayPlateBigWon.setText(rateSBW + "大");
                    int rateSBL;
                    if (bean.getSmall() != null) {
                        rateSBL = bean.getSmall();
                    } else {
                        rateSBL = 0;
                    }
                    mAwayPlateBigLose.setText(rateSBL + "小");
                    int rateSB;
                    if (bean.getBsRate() != null) {
                        rateSB = bean.getBsRate();
                    } else {
                        rateSB = 0;
                    }
                    mTvAwayBigTotal.setText(rateSB + "%");
                    ArrayList<PieEntry> mListSB = new ArrayList<>();
                    mListSB.add(new PieEntry(100 - rateSB, ""));
                    mListSB.add(new PieEntry(rateSB, ""));
                    mAwayBigManger.setData2(mListSB, platePieColors);
                    mAwayPlatePieChart.setVisibility(View.VISIBLE);
                    mAwayBigPieChart.setVisibility(View.VISIBLE);
                }
                // Reached whenever no exception is thrown, including when both plate beans are
                // null.
                setGoalTimeSate(mLlPlateContent, mPlateNoData, true);
            } catch (Exception e) {
                // A null dataBean or an exception in a chart manager lands here and shows the
                // no-data view.
                e.printStackTrace();
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
            }
        });
    }

    /**
     * 胜负差
     */
    private void setDiffScoreData(BBDiffStatisticRes.DataBean data) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // Cleared first so each response replaces the rows instead of adding to them; when
                // the home list is null the list stays empty and the block shows no-data.
                diffList.clear();
                if (data != null && data.getHomeDiff() != null) {
                    // Always six rows, and missing entries on either side are padded with "0".
                    // Example: three home entries and five away entries give home values in rows 0
                    // to 2, home zeros in rows 3 to 5, away values in rows 0 to 4 and away zeros
                    // in row 5.
                    for (int i = 0; i < 6; i++) {
                        BBDiffStatisticBean bean = new BBDiffStatisticBean();
                        if (data.getHomeDiff().size() > i) {
                            bean.setHomeSum(data.getHomeDiff().get(i).getSum());
                            bean.setHomeWin(data.getHomeDiff().get(i).getWin());
                            bean.setHomeLoss(data.getHomeDiff().get(i).getLose());
                        } else {
                            bean.setHomeSum("0");
                            bean.setHomeWin("0");
                            bean.setHomeLoss("0");
                        }
                        // Only the home list is null-checked; a null away list throws here, and
                        // the catch shows no-data.
                        if (data.getAwayDiff().size() > i) {
                            bean.setAwaySum(data.getAwayDiff().get(i).getSum());
                            bean.setAwayWin(data.getAwayDiff().get(i).getWin());
                            bean.setAwayLoss(data.getAwayDiff().get(i).getLose());
                        } else {
                            bean.setAwaySum("0");
                            bean.setAwayWin("0");
                            bean.setAwayLoss("0");
                        }
                        diffList.add(bean);
                    }
                }
                // The list is non-empty exactly when the home list was present, because the loop
                // always adds six rows.
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, diffList.size() > 0);
                // Called after the list is refilled so the recycler redraws every row.
                mDiffAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
            }
        });
    }
}
