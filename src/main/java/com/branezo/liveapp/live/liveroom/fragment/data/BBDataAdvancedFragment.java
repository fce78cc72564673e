/*
 * Shows a basketball match's advanced statistics as four blocks: a per-team scored and conceded
 * list over five slots, averaged technical stats drawn as paired seek bars, handicap and
 * over/under pie charts, and a six-row point-margin table. The fragment reads a competition id
 * from its arguments and binds every view in onLazyLoad. It then sends two requests:
 * getBBDiffStatisticRequest, whose single response feeds the scoring, margin and pie blocks, and
 * getBBAppStatisticRequest for the technical block. Each block has a tab that flips a boolean home
 * flag and two tabs that pick a 10- or 20-game count, and these re-request only that block. Every
 * block swaps between a content layout and a no-data layout through setGoalTimeSate, which also
 * dismisses the shared loading dialog.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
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
 * @Decription 篮球-详情-数据-统计
 */
public class BBDataAdvancedFragment extends BaseFragment {

    /************************************************* 单支得分统计 *********************************************/
    /*********** 切换按钮 ***********/
    // 是否是主队切换,默认客队
    public boolean isSingle_score_home;
    // 显示比赛场次单支得分统计
    public int single_score_count = 10;
    /**
     * The first tab flips isSingle_score_home, and the other two set single_score_count to 10 or
     * 20; the same three-tab pattern repeats for each block below, each with its own flag and
     * count fields.
     */
    public ShapeTextView goalTimeTab1, goalTimeTab10, goalTimeTab20;
    /*********** 主队样式数据 ***********/
    public ImageView ivHomeAvatar;
    public TextView mJinHomeName;
    public TextView mTvJinTotal;
    /**
     * Five home scoring slots, filled by setGoalTimeList from the first five entries of the home
     * section's score list, with the largest entry highlighted.
     */
    public TextView jinTime1, jinTime2, jinTime3, jinTime4, jinTime5;
    public TextView mTvShiTotal;
    /**
     * Five home conceding slots, filled the same way from the home section's lose list, with a
     * different colour pair.
     */
    public TextView shiTime1, shiTime2, shiTime3, shiTime4, shiTime5;
    /*********** 客队样式数据 ***********/
    public ImageView ivAwayAvatar;
    public TextView mJinAwayName;
    public TextView mTvAwayJinTotal;
    /**
     * Away counterparts of the home slots above, written only when the response carries an away
     * section.
     */
    public TextView awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5;
    public TextView mTvAwayShiTotal;
    public TextView awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5;
    // 内容布局，无数据布局
    public LinearLayout mLlGoalTimeContent, mGoalTimeNoData;

    /************************************************* 篮球技术统计 *********************************************/
    /********* 切换按钮 ********/
    // 是否是主队切换,默认客队
    public boolean isGoal_total_home;
    // 10、20场
    public int count_goal_total = 10;
    /**
     * Tabs for the technical block; their handlers call getGoalTotalData with no arguments, which
     * reads count_goal_total and isGoal_total_home straight from the fields.
     */
    public ShapeTextView mGoalTotalTab1, mGoalTotalTab10, mGoalTotalTab20;
    /********** 默认进球技术统计 ***********/
    // 主客队名称
    public TextView mGoalTotalHomeName, mGoalTotalAwayName;
    // 主客队数值，主客队需要的样式
    public TextView mTvHomeScore, mTvAwayScore;
    /**
     * Each stat has a text view and a seek bar per side; the bars are disabled in
     * initTechStatisticView, so they act only as gauges set by setTotalSeekBarData.
     */
    public SeekBar mHomeScoreSeekBar, mAwayScoreSeekBar;
    public TextView mTvHomeBoard, mTvAwayBoard;
    public SeekBar mHomeBoardSeekBar, mAwayBoardSeekBar;
    public TextView mTvHomeAssist, mTvAwayAssist;
    public SeekBar mHomeAssistSeekBar, mAwayAssistSeekBar;
    public TextView mTvHomeBlock, mTvAwayBlock;
    public SeekBar mHomeBlockSeekBar, mAwayBlockSeekBar;
    public TextView mTvHomeStl, mTvAwayStl;
    public SeekBar mHomeStlSeekBar, mAwayStlSeekBar;
    public TextView mTVHomeFault, mTvAwayFault;
    public SeekBar mHomeFaultSeekBar, mAwayFaultSeekBar;
    public TextView mTvHomeShootRate, mTvAwayShootRate;
    public SeekBar mHomeShootRateBar, mAwayShootRateBar;
    public TextView mTvHomeThreeRate, mTvAwayThreeRate;
    public SeekBar mHomeThreeRateBar, mAwayThreeRateBar;
    public TextView mTvHomeFreeRate, mTvAwayFreeRate;
    public SeekBar mHomeFreeRateBar, mAwayFreeRateBar;
    // 内容布局，无数据布局
    public LinearLayout mLlGoalTotalContent, mGoalTotalNoData;

    /************************************************* 大/小分统计 *********************************************/
    /********** 切换按钮 **********/
    // 是否是主队切换,默认客队
    public boolean isPlate_big_small_home;
    // 显示比赛场次让分赢盘统计
    public int plate_big_total = 10;
    public ShapeTextView plateTab1, plateTab10, plateTab20;
    /******** 盘路统计 ********/
    // 内容布局，无数据布局
    public LinearLayout mLlPlateContent, mPlateNoData;
    // 让分赢 占比
    public PieChart mHomePlatePieChart, mAwayPlatePieChart;
    /**
     * Wrap the two handicap pies and, below, the two over/under pies; they are built in
     * initPlateChart and fed two-entry data by setPlateBigData.
     */
    public PieChartManager mHomePlateManager, mAwayPlateManager;
    public TextView mTvHomePlateTotal, mTvAwayPlateTotal;
    /**
     * The won and lose labels receive a count plus a suffix; the Go labels are hidden in
     * initPlateView and are not written anywhere in this class.
     */
    public TextView mHomePlateLetWon, mHomePlateLetGo, mHomePlateLetLose;
    public TextView mAwayPlateLetWon, mAwayPlateLetGo, mAwayPlateLetLose;
    // 大小分 占比
    public PieChart mHomeBigPieChart, mAwayBigPieChart;
    public PieChartManager mHomeBigManger, mAwayBigManger;
    public TextView mTvHomeBigTotal, mTvAwayBigTotal;
    /**
     * Over and under count labels; as with the handicap row, the Go labels are hidden and only the
     * won and lose labels get text.
     */
    public TextView mHomePlateBigWon, mHomePlateBigGo, mHomePlateBigLose;
    public TextView mAwayPlateBigWon, mAwayPlateBigGo, mAwayPlateBigLose;
    //数据集合
    public List<TextView> mHomeCountTextList = new ArrayList<>(), mAwayCountTextList = new ArrayList<>();
    /**
     * Each list gets nine entries in initTechStatisticView. The text lists and the bar lists
     * differ from index 3 on: the text lists put free-throw rate fourth, the bar lists put blocks
     * fourth. So an index does not name the same stat in both, and clearSeekListData walks only
     * indices 0 to 3 of all four lists.
     */
    public List<SeekBar> mHomeCountSeekBarList = new ArrayList<>(), mAwayCountSeekBarList = new ArrayList<>();
    //绘制饼图颜色
    public ArrayList<Integer> platePieColors = new ArrayList<>();

    /************************************************* 分差统计 *********************************************/
    /********** 切换按钮 **********/
    // 是否是主队切换,默认客队
    public boolean isHot_score_home;
    // 显示比赛场次分差统计
    public int hot_score_total = 10;
    // 10/20 按钮集合
    public ShapeTextView diffScoreTab1, diffScoreTab10, diffScoreTab20;
    /**
     * Margin block containers, switched by whether setDiffScoreData built any rows.
     */
    public LinearLayout mLlDiffScoreContent, mDiffScoreNoData;
    public RecyclerView diffScoreRecycler;
    /**
     * Registered only for BBDiffStatisticBean with BBDiffScoreViewBinder, so every item placed in
     * diffList must be that type.
     */
    public MultiTypeAdapter mDiffAdapter;
    /**
     * Handed to the adapter by reference in initDiffStatisticView and never replaced.
     * setDiffScoreData clears and refills this same instance before notifying, so assigning a new
     * list to the field would leave the adapter reading the old one.
     */
    public List<BBDiffStatisticBean> diffList = new ArrayList<>();

    /*********** 数据 ***********/
    public String compId;
    /**
     * Parsed back from the JSON string in the arguments by initViews; stays null when there are no
     * arguments.
     */
    public BBDTMain dtMain;


    /**
     * Stores the competition id as a plain string and the BBDTMain as a fastjson string under two
     * keys, which initViews reads back. A null compId is stored as null and reaches both API calls
     * unchanged.
     */
    public static BBDataAdvancedFragment getInstance(BBDTMain data, String compId) {
        BBDataAdvancedFragment systemModelFragment = new BBDataAdvancedFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("EXTRA_ID", compId);
        mBundle.putString("EXTRA_DTMain", JSON.toJSONString(data));
        systemModelFragment.setArguments(mBundle);
        return systemModelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_analysis_advance_layout;
    }

    @Override
    public void initViews() {
        // With no arguments, compId and dtMain both stay null, and the requests in onLazyLoad go
        // out with a null id.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public void onLazyLoad() {
        // Views are bound before listeners and before any request, because click handlers and
        // response callbacks both write to these fields. initPlateView also creates the pie
        // managers and colours that setPlateBigData needs.
        initSingleScoreView();
        initTechStatisticView();
        initDiffStatisticView();
        initPlateView();
        // Listeners are attached before the first loads. The first diff load passes type 0, which
        // the callback treats as "all": one away-side (home false), ten-game response fills the
        // scoring, margin and pie blocks. The technical load uses the field defaults, also false
        // and 10.
        initListener();
        // 默认单支得分、分差、盘路统计数据
        getDiffStatisticData(0, 10, false);
        // 默认篮球技术统计数据
        getGoalTotalData();
    }

    @Override
    public void onSecondResume() {

    }

    // 初始化单支得分统计界面
    private void initSingleScoreView() {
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
        mTvShiTotal = mRootView.findViewById(R.id.tv_shi_time_total);
        shiTime1 = mRootView.findViewById(R.id.tv_shi_time_1);
        shiTime2 = mRootView.findViewById(R.id.tv_shi_time_2);
        shiTime3 = mRootView.findViewById(R.id.tv_shi_time_3);
        shiTime4 = mRootView.findViewById(R.id.tv_shi_time_4);
        shiTime5 = mRootView.findViewById(R.id.tv_shi_time_5);

        ivAwayAvatar = mRootView.findViewById(R.id.iv_away_avatar);
        mJinAwayName = mRootView.findViewById(R.id.tv_away_name);
        mTvAwayJinTotal = mRootView.findViewById(R.id.tv_away_jin_total);
        awayJinTime1 = mRootView.findViewById(R.id.tv_away_jin_time_1);
        awayJinTime2 = mRootView.findViewById(R.id.tv_away_jin_time_2);
        awayJinTime3 = mRootView.findViewById(R.id.tv_away_jin_time_3);
        awayJinTime4 = mRootView.findViewById(R.id.tv_away_jin_time_4);
        awayJinTime5 = mRootView.findViewById(R.id.tv_away_jin_time_5);
        mTvAwayShiTotal = mRootView.findViewById(R.id.tv_away_shi_time_total);
        awayShiTime1 = mRootView.findViewById(R.id.tv_away_shi_time_1);
        awayShiTime2 = mRootView.findViewById(R.id.tv_away_shi_time_2);
        awayShiTime3 = mRootView.findViewById(R.id.tv_away_shi_time_3);
        awayShiTime4 = mRootView.findViewById(R.id.tv_away_shi_time_4);
        awayShiTime5 = mRootView.findViewById(R.id.tv_away_shi_time_5);

        // Content and no-data containers for the scoring block; setGoalTimeList,
        // setSingleScoreData and the request callbacks all toggle this pair.
        mLlGoalTimeContent = mRootView.findViewById(R.id.ll_goal_time_content_layout);
        mGoalTimeNoData = mRootView.findViewById(R.id.noData_goal_time_layout);
    }

    // 初始化篮球技术统计界面
    private void initTechStatisticView() {
        mGoalTotalTab1 = mRootView.findViewById(R.id.stv_goal_total_tab1);
        mGoalTotalTab10 = mRootView.findViewById(R.id.tv_goal_total_count_10);
        mGoalTotalTab20 = mRootView.findViewById(R.id.tv_goal_total_count_20);

        mGoalTotalHomeName = mRootView.findViewById(R.id.tv_goal_sum_home_name);
        mGoalTotalAwayName = mRootView.findViewById(R.id.tv_goal_sum_away_name);

        mHomeScoreSeekBar = mRootView.findViewById(R.id.home_score_seekbar);
        mTvHomeScore = mRootView.findViewById(R.id.tv_home_score);
        mTvAwayScore = mRootView.findViewById(R.id.tv_away_score);
        mAwayScoreSeekBar = mRootView.findViewById(R.id.away_score_seekbar);

        mHomeBoardSeekBar = mRootView.findViewById(R.id.home_backboard_seekbar);
        mTvHomeBoard = mRootView.findViewById(R.id.tv_home_backboard);
        mTvAwayBoard = mRootView.findViewById(R.id.tv_away_backboard);
        mAwayBoardSeekBar = mRootView.findViewById(R.id.away_backboard_seekbar);

        mHomeAssistSeekBar = mRootView.findViewById(R.id.home_assist_seekbar);
        mTvHomeAssist = mRootView.findViewById(R.id.tv_home_assist);
        mTvAwayAssist = mRootView.findViewById(R.id.tv_away_assist);
        mAwayAssistSeekBar = mRootView.findViewById(R.id.away_assist_seekbar);

        mHomeBlockSeekBar = mRootView.findViewById(R.id.home_block_seekbar);
        mTvHomeBlock = mRootView.findViewById(R.id.tv_home_block);
        mTvAwayBlock = mRootView.findViewById(R.id.tv_away_block);
        mAwayBlockSeekBar = mRootView.findViewById(R.id.away_block_seekbar);

        mHomeStlSeekBar = mRootView.findViewById(R.id.home_stl_seekbar);
        mTvHomeStl = mRootView.findViewById(R.id.tv_home_stl);
        mTvAwayStl = mRootView.findViewById(R.id.tv_away_stl);
        mAwayStlSeekBar = mRootView.findViewById(R.id.away_stl_seekbar);

        mHomeFaultSeekBar = mRootView.findViewById(R.id.home_fault_seekbar);
        mTVHomeFault = mRootView.findViewById(R.id.tv_home_fault);
        mTvAwayFault = mRootView.findViewById(R.id.tv_away_fault);
        mAwayFaultSeekBar = mRootView.findViewById(R.id.away_fault_seekbar);

        mHomeShootRateBar = mRootView.findViewById(R.id.home_shoot_rate_seekbar);
        mTvHomeShootRate = mRootView.findViewById(R.id.tv_home_shoot_rate);
        mTvAwayShootRate = mRootView.findViewById(R.id.tv_away_shoot_rate);
        mAwayShootRateBar = mRootView.findViewById(R.id.away_shoot_rate_seekbar);

        mHomeThreeRateBar = mRootView.findViewById(R.id.home_three_rate_seekbar);
        mTvHomeThreeRate = mRootView.findViewById(R.id.tv_home_three_rate);
        mTvAwayThreeRate = mRootView.findViewById(R.id.tv_away_three_rate);
        mAwayThreeRateBar = mRootView.findViewById(R.id.away_three_rate_seekbar);

        mHomeFreeRateBar = mRootView.findViewById(R.id.home_free_rate_seekbar);
        mTvHomeFreeRate = mRootView.findViewById(R.id.tv_home_free_rate);
        mTvAwayFreeRate = mRootView.findViewById(R.id.tv_away_free_rate);
        mAwayFreeRateBar = mRootView.findViewById(R.id.away_free_rate_seekbar);

        mLlGoalTotalContent = mRootView.findViewById(R.id.ll_data_statistic);
        mGoalTotalNoData = mRootView.findViewById(R.id.noData_data_statistic_layout);

        // Disabling blocks touch dragging, so progress changes only through setTotalSeekBarData
        // and clearSeekListData.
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

        // Text order is score, rebounds, assists, free-throw rate, blocks, steals, turnovers,
        // shooting rate, three-point rate. Each call appends nine more entries and the lists are
        // never cleared, so indices 0 to 8 stay tied to the first binding.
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

        // Bar order is score, rebounds, assists, blocks, steals, turnovers, shooting rate,
        // three-point rate, free-throw rate, so free-throw rate is last here but fourth in the
        // text lists.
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

    //初始化盘路统计对象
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

        // The plate block's title is set in code, and the four Go labels are hidden;
        // setPlateBigData writes only the won and lose labels beside each pie.
        TextView platTitle = mRootView.findViewById(R.id.tv_plate_title);
        platTitle.setText("盘路统计");
        mHomePlateLetGo.setVisibility(View.GONE);
        mAwayPlateLetGo.setVisibility(View.GONE);
        mHomePlateBigGo.setVisibility(View.GONE);
        mAwayPlateBigGo.setVisibility(View.GONE);
        // Managers and colours must exist before the first response reaches setPlateBigData, which
        // calls setData2 on all four managers.
        initPlateChart();
    }

    // 初始化分差统计界面
    private void initDiffStatisticView() {
        diffScoreTab1 = mRootView.findViewById(R.id.stv_diff_score_tab1);
        diffScoreTab10 = mRootView.findViewById(R.id.tv_diff_score_count_10);
        diffScoreTab20 = mRootView.findViewById(R.id.tv_diff_score_count_20);
        mLlDiffScoreContent = mRootView.findViewById(R.id.ll_diff_layout);
        mDiffScoreNoData = mRootView.findViewById(R.id.noData_score_layout);
        diffScoreRecycler = mRootView.findViewById(R.id.diff_score_recycler);
        LayoutUtil.setLinearLayoutVertical(diffScoreRecycler);
        mDiffAdapter = new MultiTypeAdapter();
        // Binds BBDiffStatisticBean rows to BBDiffScoreViewBinder; rows of any other type would
        // have no binder.
        mDiffAdapter.register(BBDiffStatisticBean.class, new BBDiffScoreViewBinder());
        //绑定适配器
        diffScoreRecycler.setAdapter(mDiffAdapter);
        // setDiffScoreData later mutates this same list and calls notifyDataSetChanged, relying on
        // the adapter reading this instance.
        mDiffAdapter.setItems(diffList);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // 单支得分统计，主客队切换按钮
        goalTimeTab1.setOnClickListener(v -> {
            // Each press flips the flag, and the tab's text colour shows the current state. The
            // reload passes type 1, so only the scoring block is updated from the response, using
            // the current game count.
            isSingle_score_home = !isSingle_score_home;
            if (isSingle_score_home) {
                goalTimeTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                goalTimeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getDiffStatisticData(1, single_score_count, isSingle_score_home);
        });
        goalTimeTab10.setOnClickListener(v -> {
            // The guard skips a reload when the pressed count is already selected;
            // setShapeTabStyle then restyles the pair before the request goes out.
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

        //篮球技术统计
        mGoalTotalTab1.setOnClickListener(v -> {
            // The flag is flipped before getGoalTotalData runs because that method reads the
            // field, not a parameter.
            isGoal_total_home = !isGoal_total_home;
            if (isGoal_total_home) {
                mGoalTotalTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mGoalTotalTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getGoalTotalData();
        });
        mGoalTotalTab10.setOnClickListener(v -> {
            // Same guard as the scoring tabs; count_goal_total must be set before the call, since
            // getGoalTotalData reads it.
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

        //盘路统计
        plateTab1.setOnClickListener(v -> {
            // Plate reloads pass type 3, so only the pie block is updated from the shared
            // response.
            isPlate_big_small_home = !isPlate_big_small_home;
            if (isPlate_big_small_home) {
                plateTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                plateTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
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

        // 分差统计
        diffScoreTab1.setOnClickListener(v -> {
            // Margin reloads pass type 2, so only the margin table is rebuilt.
            isHot_score_home = !isHot_score_home;
            if (isHot_score_home) {
                diffScoreTab1.setTextColor(Color.parseColor("#E1AE78"));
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

    // type：1 单支得分，2 分差，3 盘路，其他为全部
    private void getDiffStatisticData(int type, int totalCount, boolean home) {
        // The loading dialog opens once per request. Each outcome branch below calls
        // setGoalTimeSate, directly or through a set...Data method, and that call dismisses it
        // unless the fragment has no activity.
        showLoading(getActivity());
        // Only compId, game count and home flag go to the server; type only decides which blocks
        // the response updates on arrival.
        ApiRepo.INSTANCE.getBBDiffStatisticRequest(compId, totalCount, home, new RequestCallback<BBDiffStatisticRes>() {
            @Override
            public void onSucceed(BBDiffStatisticRes bean) {
                // Types 1, 2 and 3 update one block each. Any other value, such as 0 from
                // onLazyLoad, updates all three from one data object.
                if (type == 1) {
                    //单支得分统计回调
                    if (bean != null && bean.getData() != null) {
                        setSingleScoreData(bean.getData());
                    } else {
                        setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                    }
                } else if (type == 2) {
                    //分差统计信息
                    if (bean != null && bean.getData() != null) {
                        setDiffScoreData(bean.getData());
                    } else {
                        setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                    }
                } else if (type == 3) {
                    //盘路大小分统计
                    if (bean != null && bean.getData() != null) {
                        setPlateBigData(bean.getData());
                    } else {
                        setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                    }
                } else {
                    // Each setter posts its own UI work and sets its block's state on its own, so
                    // one block can end with content while another shows no-data.
                    if (bean != null && bean.getData() != null) {
                        setSingleScoreData(bean.getData());
                        setDiffScoreData(bean.getData());
                        setPlateBigData(bean.getData());
                    } else {
                        setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                        setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                        setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure and error switch all three blocks to no-data whatever type was
                // requested, so a failed reload of one block also hides the other two.
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                // A toast appears only when StringUtils.isNotNull accepts the server message.
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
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

    // UI绑定数据--单支统计信息
    private void setSingleScoreData(BBDiffStatisticRes.DataBean data) {
        // With no activity, nothing is written, and the loading dialog is left as it is.
        if (getActivity() == null) {
            return;
        }
        // All view writes are posted through runOnUiThread. Any exception inside, such as a null
        // score or lose list reaching size(), is caught and shows the scoring block's no-data
        // layout.
        getActivity().runOnUiThread(() -> {
            try {
                // Content needs the home section; a missing away section leaves the away views
                // with whatever they showed before.
                if (data != null && data.getHomeSection() != null) {
                    // A logo loads only when its URL passes StringUtils.isNotNull; otherwise the
                    // previous image stays.
                    if (StringUtils.isNotNull(data.getHomeTeamLogo())) {
                        ImageUtils.load(data.getHomeTeamLogo(), ivHomeAvatar);
                    }
                    if (StringUtils.isNotNull(data.getAwayTeamLogo())) {
                        ImageUtils.load(data.getAwayTeamLogo(), ivAwayAvatar);
                    }
                    mJinHomeName.setText(data.getHomeTeamName());
                    mJinAwayName.setText(data.getAwayTeamName());
                    boolean listsComplete = true;
                    //主队
                    if (data.getHomeSection() != null) {
                        BBDiffStatisticRes.TeamSectionBean sectionBean = data.getHomeSection();
                        // Averages are shown as the server sends them, after the average-scored
                        // and average-conceded labels.
                        mTvJinTotal.setText("均得" + sectionBean.getAvgScore());
                        mTvShiTotal.setText("均失" + sectionBean.getAvgLose());
                        //得分列表
                        setGoalTimeList(jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, sectionBean.getScore(), true);
                        //失分列表
                        setGoalTimeList(shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, sectionBean.getLose(), false);
                        // Becomes false when either list has under five entries. For example, a
                        // score list of 5 and a lose list of 4 give 5 > 4 true and 4 > 4 false, so
                        // the block ends on no-data.
                        listsComplete = sectionBean.getScore().size() > 4 && sectionBean.getLose().size() > 4;
                    }
                    //客队
                    if (data.getAwaySection() != null) {
                        BBDiffStatisticRes.TeamSectionBean sectionBean = data.getAwaySection();
                        mTvAwayJinTotal.setText("均得" + sectionBean.getAvgScore());
                        mTvAwayShiTotal.setText("均失" + sectionBean.getAvgLose());
                        //得分列表
                        setGoalTimeList(awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, sectionBean.getScore(), true);
                        //失分列表
                        setGoalTimeList(awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, sectionBean.getLose(), false);
                        // The away lists must also reach five entries; a missing away section
                        // leaves the home result unchanged.
                        listsComplete = listsComplete && sectionBean.getScore().size() > 4 && sectionBean.getLose().size() > 4;
                    }
                    // runOnUiThread runs at once on the main thread, so the setGoalTimeList calls
                    // above have already toggled this block. This call sets its final state: the
                    // no-data view when a section list has fewer than five entries.
                    setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, listsComplete);
                } else {
                    setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                }
            } catch (Exception e) {
                // Any failure hides the block rather than leaving it partly filled.
                e.printStackTrace();
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
            }
        });
    }

    //切换内容布局与无数据布局
    private void setGoalTimeSate(View content, View noData, boolean isHasData) {
        // Without an activity, neither visibility nor the loading dialog changes. Every other call
        // runs dismissLoading, whether or not another request is still pending.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            noData.setVisibility(isHasData ? View.GONE : View.VISIBLE);
            content.setVisibility(isHasData ? View.VISIBLE : View.GONE);
        });
    }

    //设置主客队最大值特殊背景
    private void setGoalTimeList(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, List<Double> dataList, boolean home) {
        // Fills five slots from the first five entries and marks the largest; with fewer than five
        // entries the scoring block shows no-data. A null entry shows "-" and is replaced by 0.0
        // in the caller's list, because Collections.max would throw comparing a null Double.
        // Values print through string concatenation, so 12.0 shows as "12.0".
        if (dataList.size() > 4) {
            if (dataList.get(0) != null) {
                tv1.setText("" + dataList.get(0));
            } else {
                dataList.set(0, 0.0);
                tv1.setText("-");
            }
            if (dataList.get(1) != null) {
                tv2.setText("" + dataList.get(1));
            } else {
                dataList.set(1, 0.0);
                tv2.setText("-");
            }
            if (dataList.get(2) != null) {
                tv3.setText("" + dataList.get(2));
            } else {
                dataList.set(2, 0.0);
                tv3.setText("-");
            }
            if (dataList.get(3) != null) {
                tv4.setText("" + dataList.get(3));
            } else {
                dataList.set(3, 0.0);
                tv4.setText("-");
            }
            if (dataList.get(4) != null) {
                tv5.setText("" + dataList.get(4));
            } else {
                dataList.set(4, 0.0);
                tv5.setText("-");
            }
            List<TextView> tvList = new ArrayList<>();
            tvList.add(tv1);
            tvList.add(tv2);
            tvList.add(tv3);
            tvList.add(tv4);
            tvList.add(tv5);
            // Every slot first gets the side's base colour, which clears an earlier highlight;
            // then the largest value's slot gets the side's highlight colour.
            for (TextView textView : tvList) {
                textView.setBackgroundColor(Color.parseColor(home ? "#FEC7CA" : "#CCE4CD"));
            }
            //设置最大值
            int position = dataList.indexOf(Collections.max(dataList));
            if (position < 5) {
                TextView textView = tvList.get(position);
                textView.setBackgroundColor(Color.parseColor(home ? "#FC464A" : "#67C169"));
            }
            // Shows the scoring block for each complete list; the last call in setSingleScoreData
            // can still switch it back to no-data.
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, true);
        } else {
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
        }
    }

    /**
     * Creates one manager per chart with the argument 2. platePieColors gets its two colours in
     * the same order that setPlateBigData adds its entries, remainder first and rate second; their
     * pairing is left to PieChartManager.setData2.
     */
    private void initPlateChart() {
        mHomePlateManager = new PieChartManager(mHomePlatePieChart, 2);
        mAwayPlateManager = new PieChartManager(mAwayPlatePieChart, 2);
        mHomeBigManger = new PieChartManager(mHomeBigPieChart, 2);
        mAwayBigManger = new PieChartManager(mAwayBigPieChart, 2);
        platePieColors.add(Color.parseColor("#F6F4F7"));
        platePieColors.add(Color.parseColor("#FC464A"));
    }

    /**
     * 获取篮球技术统计数据
     */
    private void getGoalTotalData() {
        // Reads count_goal_total and isGoal_total_home at call time, so tab handlers must update
        // those fields first.
        showLoading(getContext());
        ApiRepo.INSTANCE.getBBAppStatisticRequest(compId, count_goal_total, isGoal_total_home, new RequestCallback<BBTechStatisticRes>() {
            @Override
            public void onSucceed(BBTechStatisticRes bean) {
                // Content is shown once data exists, even if setGoalTotalData then throws, because
                // its catch leaves visibility unchanged.
                if (bean != null && bean.getData() != null) {
                    setGoalTotalData(bean.getData());
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, true);
                } else {
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                }
            }

            @Override
            public void onError() {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
            }
        });
    }

    // 设置Tab样式
    private void setShapeTabStyle(ShapeTextView tabSelect, ShapeTextView tabUnSelect) {
        // Only the two count tabs are restyled: the chosen one gets the selected text colour and a
        // white fill, the other the unselected text and fill. The home toggle tab keeps its own
        // text colour.
        tabSelect.setTextColor(Color.parseColor("#E1AE78"));
        tabUnSelect.setTextColor(Color.parseColor("#A0A7B6"));

        tabSelect.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        tabUnSelect.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    // UI绑定数据--篮球技术统计
    private void setGoalTotalData(BBTechStatisticRes.DataBean bean) {
        // With no activity the technical views keep their earlier values.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // The bars are overwritten by setTotalSeekBarData in every case, so this reset
                // lasts only for text. When a side is null, its score, rebounds, assists and
                // free-throw text keep the "0%" written here, and its other five texts keep their
                // earlier values.
                clearSeekListData();
                BBTechStatisticRes.TechStatisticBean homeStatistic = bean.getHome();
                BBTechStatisticRes.TechStatisticBean awayStatistic = bean.getAway();

                // Every value starts at 0.0, so a null field or a missing side still yields a
                // number for the text and for Math.max in setTotalSeekBarData. Local names differ
                // from what they hold, so follow each getter: homeAssists holds rebounds,
                // homeBackBoard assists, homeFreeBall the throw rate, homeBlock turnovers,
                // homeSteal blocks and homeBall steals.
                Double homeScore = 0.0, homeAssists = 0.0, homeBackBoard = 0.0, homeFreeBall = 0.0, homeBlock = 0.0;
                Double homeSteal = 0.0, homeBall = 0.0, homeShootingPer = 0.0, homeThreePointPer = 0.0;
                if (homeStatistic != null) {
                    //得分、篮板
                    if (homeStatistic.getPoints() != null) {
                        homeScore = homeStatistic.getPoints();
                    }
                    if (homeStatistic.getRebounds() != null) {
                        homeAssists = homeStatistic.getRebounds();
                    }
                    // String.valueOf on a Double always prints a decimal part, so 105 shows as
                    // "105.0".
                    mTvHomeScore.setText(String.valueOf(homeScore));
                    mTvHomeBoard.setText(String.valueOf(homeAssists));
                    //助攻
                    if (homeStatistic.getAssists() != null) {
                        homeBackBoard = homeStatistic.getAssists();
                    }
                    mTvHomeAssist.setText(String.valueOf(homeBackBoard));
                    //罚球命中率
                    if (homeStatistic.getThrowRate() != null) {
                        homeFreeBall = homeStatistic.getThrowRate();
                    }
                    mTvHomeFreeRate.setText(homeFreeBall.toString());
                    //失误
                    if (homeStatistic.getTurnovers() != null) {
                        homeBlock = homeStatistic.getTurnovers();
                    }
                    mTVHomeFault.setText(String.valueOf(homeBlock));
                    //盖帽
                    if (homeStatistic.getBlocks() != null) {
                        homeSteal = homeStatistic.getBlocks();
                    }
                    mTvHomeBlock.setText(String.valueOf(homeSteal));
                    //抢断
                    if (homeStatistic.getSteals() != null) {
                        homeBall = homeStatistic.getSteals();
                    }
                    mTvHomeStl.setText(String.valueOf(homeBall));
                    //投篮命中率
                    if (homeStatistic.getTotalRate() != null) {
                        homeShootingPer = homeStatistic.getTotalRate();
                    }
                    mTvHomeShootRate.setText(String.valueOf(homeShootingPer));
                    //三分命中率
                    if (homeStatistic.getThreeRate() != null) {
                        homeThreePointPer = homeStatistic.getThreeRate();
                    }
                    mTvHomeThreeRate.setText(String.valueOf(homeThreePointPer));
                    mGoalTotalHomeName.setText(homeStatistic.getTeamName());
                }
                //客队数据
                Double awayScore = 0.0, awayAssists = 0.0, awayBackBoard = 0.0, awayFreeBall = 0.0, awayBlock = 0.0;
                Double awaySteal = 0.0, awayBall = 0.0, awayShootingPer = 0.0, awayThreePointPer = 0.0;
                if (awayStatistic != null) {
                    //得分、篮板
                    if (awayStatistic.getPoints() != null) {
                        awayScore = awayStatistic.getPoints();
                    }
                    if (awayStatistic.getRebounds() != null) {
                        awayAssists = awayStatistic.getRebounds();
                    }
                    mTvAwayScore.setText(String.valueOf(awayScore));
                    mTvAwayBoard.setText(String.valueOf(awayAssists));

                    //助攻
                    if (awayStatistic.getAssists() != null) {
                        awayBackBoard = awayStatistic.getAssists();
                    }
                    mTvAwayAssist.setText(String.valueOf(awayBackBoard));
                    //罚球命中率
                    if (awayStatistic.getThrowRate() != null) {
                        awayFreeBall = awayStatistic.getThrowRate();
                    }
                    mTvAwayFreeRate.setText(String.valueOf(awayFreeBall));
                    //失误
                    if (awayStatistic.getTurnovers() != null) {
                        awayBlock = awayStatistic.getTurnovers();
                    }
                    mTvAwayFault.setText(String.valueOf(awayBlock));
                    //盖帽
                    if (awayStatistic.getBlocks() != null) {
                        awaySteal = awayStatistic.getBlocks();
                    }
                    mTvAwayBlock.setText(String.valueOf(awaySteal));
                    //抢断
                    if (awayStatistic.getSteals() != null) {
                        awayBall = awayStatistic.getSteals();
                    }
                    mTvAwayStl.setText(String.valueOf(awayBall));
                    //投篮命中率
                    if (awayStatistic.getTotalRate() != null) {
                        awayShootingPer = awayStatistic.getTotalRate();
                    }
                    mTvAwayShootRate.setText(String.valueOf(awayShootingPer));
                    //三分命中率
                    if (awayStatistic.getThreeRate() != null) {
                        awayThreePointPer = awayStatistic.getThreeRate();
                    }
                    mTvAwayThreeRate.setText(String.valueOf(awayThreePointPer));
                    mGoalTotalAwayName.setText(awayStatistic.getTeamName());
                }
                //设置SeekBar数据
                setTotalSeekBarData(homeScore, awayScore, mHomeScoreSeekBar, mAwayScoreSeekBar);
                setTotalSeekBarData(homeAssists, awayAssists, mHomeBoardSeekBar, mAwayBoardSeekBar);
                setTotalSeekBarData(homeBackBoard, awayBackBoard, mHomeAssistSeekBar, mAwayAssistSeekBar);
                setTotalSeekBarData(homeBall, awayBall, mHomeStlSeekBar, mAwayStlSeekBar);
                setTotalSeekBarData(homeSteal, awaySteal, mHomeBlockSeekBar, mAwayBlockSeekBar);
                setTotalSeekBarData(homeBlock, awayBlock, mHomeFaultSeekBar, mAwayFaultSeekBar);
                setTotalSeekBarData(homeShootingPer, awayShootingPer, mHomeShootRateBar, mAwayShootRateBar);
                setTotalSeekBarData(homeThreePointPer, awayThreePointPer, mHomeThreeRateBar, mAwayThreeRateBar);
                setTotalSeekBarData(homeFreeBall, awayFreeBall, mHomeFreeRateBar, mAwayFreeRateBar);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //清空SeekBar上次的数据
    private void clearSeekListData() {
        // Resets indices 0 to 3 of the four lists. Because the text and bar orders differ, index 3
        // resets the free-throw text but the block bars. Needs at least four entries per list from
        // initTechStatisticView, or get throws.
        for (int i = 0; i < 4; i++) {
            mHomeCountTextList.get(i).setText("0%");
            mAwayCountTextList.get(i).setText("0%");
            mHomeCountSeekBarList.get(i).setSecondaryProgress(0);
            mHomeCountSeekBarList.get(i).setProgress(0);
            mAwayCountSeekBarList.get(i).setSecondaryProgress(0);
            mAwayCountSeekBarList.get(i).setProgress(0);
        }
    }

    //设置主客队SeekBar数据，较大一方显示主进度
    private void setTotalSeekBarData(Double homeScore, Double awayScore, SeekBar homeSeek, SeekBar awaySeek) {
        int maxValue;
        // Both bars share one max: the larger value truncated to int, plus headroom. For example,
        // home 105.3 and away 98.7 give 105 + 20 = 125, and rates of 45.6 and 38.2 give 45 + 10 =
        // 55.
        double scoreMax = Math.max(homeScore, awayScore);

        maxValue = (int) scoreMax;
        // The steps use strict comparisons: exactly 60 takes the +10 step (70), exactly 30 takes
        // +5 (35), and exactly 10 takes +2 (12).
        if (scoreMax > 60) {
            maxValue += 20;
        } else if (scoreMax > 30) {
            maxValue += 10;
        } else if (scoreMax > 10) {
            maxValue += 5;
        } else {
            maxValue += 2;
        }
        homeSeek.setMax(maxValue);
        awaySeek.setMax(maxValue);
        // Secondary progress draws both values; intValue truncates, so 98.7 is drawn as 98.
        homeSeek.setSecondaryProgress(homeScore.intValue());
        awaySeek.setSecondaryProgress(awayScore.intValue());
        // Only the strictly larger side gets primary progress, and the other is zeroed; on a tie
        // home gets it and away gets 0.
        if (homeScore < awayScore) {
            homeSeek.setProgress(0);
            awaySeek.setProgress(awayScore.intValue());
        } else {
            awaySeek.setProgress(0);
            homeSeek.setProgress(homeScore.intValue());
        }

    }

    // UI绑定数据--盘路统计--大小分
    private void setPlateBigData(BBDiffStatisticRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Each side is drawn only when its plate object exists, and a missing side keeps
                // its earlier labels and charts. A null data object throws inside this try and
                // ends on no-data.
                if (data.getHomePlate() != null) {
                    BBDiffStatisticRes.TeamPlateBean plateBean = data.getHomePlate();
                    //盘路赢
                    if (plateBean.getCsWin() != null) {
                        // A count is joined with its suffix; a null count shows as 0 with the same
                        // suffix.
                        mHomePlateLetWon.setText(plateBean.getCsWin() + "赢");
                    } else {
                        mHomePlateLetWon.setText("0赢");
                    }
                    //盘路负
                    if (plateBean.getCsLose() != null) {
                        mHomePlateLetLose.setText(plateBean.getCsLose() + "输");
                    } else {
                        mHomePlateLetLose.setText("0输");
                    }
                    // A null rate counts as 0. The pie gets two entries that sum to 100, remainder
                    // first: csRate 65 gives 35 and 65 and the label "65%". A rate above 100 would
                    // make the first entry negative.
                    int csRate = plateBean.getCsRate() != null ? plateBean.getCsRate() : 0;
                    mTvHomePlateTotal.setText(csRate + "%");
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    entries.add(new PieEntry(100 - csRate, ""));
                    entries.add(new PieEntry(csRate, ""));
                    mHomePlateManager.setData2(entries, platePieColors);
                    //大分
                    if (plateBean.getBig() != null) {
                        mHomePlateBigWon.setText(plateBean.getBig() + "大");
                    } else {
                        mHomePlateBigWon.setText("0大");
                    }
                    //小分
                    if (plateBean.getSmall() != null) {
                        mHomePlateBigLose.setText(plateBean.getSmall() + "小");
                    } else {
                        mHomePlateBigLose.setText("0小");
                    }
                    // The over/under pie uses the same two-entry split; for example, bsRate 40
                    // gives entries 60 and 40 and the label "40%".
                    int bsRate = plateBean.getBsRate() != null ? plateBean.getBsRate() : 0;
                    mTvHomeBigTotal.setText(bsRate + "%");
                    ArrayList<PieEntry> entries2 = new ArrayList<>();
                    entries2.add(new PieEntry(100 - bsRate, ""));
                    entries2.add(new PieEntry(bsRate, ""));
                    mHomeBigManger.setData2(entries2, platePieColors);
                    // Charts are set visible only after their data has been passed to the
                    // managers.
                    mHomeBigPieChart.setVisibility(View.VISIBLE);
                    mHomePlatePieChart.setVisibility(View.VISIBLE);
                }
                if (data.getAwayPlate() != null) {
                    BBDiffStatisticRes.TeamPlateBean plateBean = data.getAwayPlate();
                    //盘路赢
                    int csWin = plateBean.getCsWin() != null ? plateBean.getCsWin() : 0;
                    mAwayPlateLetWon.setText(csWin + "赢");
                    //盘路负
                    int csLose = plateBean.getCsLose() != null ? plateBean.getCsLose() : 0;
                    mAwayPlateLetLose.setText(csLose + "输");
                    //赢占比
                    int csPer = plateBean.getCsRate() != null ? plateBean.getCsRate() : 0;
                    mTvAwayPlateTotal.setText(csPer + "%");
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    entries.add(new PieEntry(100 - csPer, ""));
                    entries.add(new PieEntry(csPer, ""));
                    mAwayPlateManager.setData2(entries, platePieColors);
                    //大分
                    int big = plateBean.getBig() != null ? plateBean.getBig() : 0;
                    mAwayPlateBigWon.setText(big + "大");
                    //小分
                    int small = plateBean.getSmall() != null ? plateBean.getSmall() : 0;
                    mAwayPlateBigLose.setText(small + "小");
                    //大小分占比
                    int bsRate = plateBean.getBsRate() != null ? plateBean.getBsRate() : 0;
                    mTvAwayBigTotal.setText(bsRate + "%");
                    ArrayList<PieEntry> entries1 = new ArrayList<>();
                    entries1.add(new PieEntry(100 - bsRate, ""));
                    entries1.add(new PieEntry(bsRate, ""));
                    mAwayBigManger.setData2(entries1, platePieColors);
                    mAwayPlatePieChart.setVisibility(View.VISIBLE);
                    mAwayBigPieChart.setVisibility(View.VISIBLE);
                }
                // The block is shown even when neither side had plate data, since both branches
                // are optional.
                setGoalTimeSate(mLlPlateContent, mPlateNoData, true);
            } catch (Exception e) {
                e.printStackTrace();
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
            }
        });
    }

    /**
     * UI绑定数据--分差统计
     */
    private void setDiffScoreData(BBDiffStatisticRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Clears the list that the adapter shares first, so a response without homeDiff
                // ends with zero rows and the no-data layout.
                diffList.clear();
                //数据赋值
                if (data != null && data.getHomeDiff() != null) {
                    // Builds exactly six rows when homeDiff exists, padding missing positions with
                    // "0" strings; entries past the sixth are not shown. awayDiff is not
                    // null-checked, so a null away list throws and the catch shows no-data. For
                    // example, 4 home and 7 away entries give six rows whose home columns are "0"
                    // in rows 5 and 6.
                    for (int i = 0; i < 6; i++) {
                        BBDiffStatisticBean diffBean = new BBDiffStatisticBean();
                        //主队
                        if (data.getHomeDiff().size() > i) {
                            diffBean.setHomeSum(data.getHomeDiff().get(i).getSum());
                            diffBean.setHomeWin(data.getHomeDiff().get(i).getWin());
                            diffBean.setHomeLoss(data.getHomeDiff().get(i).getLose());
                        } else {
                            diffBean.setHomeSum("0");
                            diffBean.setHomeWin("0");
                            diffBean.setHomeLoss("0");
                        }
                        //客队
                        if (data.getAwayDiff().size() > i) {
                            diffBean.setAwaySum(data.getAwayDiff().get(i).getSum());
                            diffBean.setAwayWin(data.getAwayDiff().get(i).getWin());
                            diffBean.setAwayLoss(data.getAwayDiff().get(i).getLose());
                        } else {
                            diffBean.setAwaySum("0");
                            diffBean.setAwayWin("0");
                            diffBean.setAwayLoss("0");
                        }
                        diffList.add(diffBean);
                    }
                }
                // setGoalTimeSate's own runOnUiThread runs at once here because this runnable is
                // already on the UI thread, so visibility is set before the adapter is notified.
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, diffList.size() > 0);
                mDiffAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure part way through may leave diffList partly filled, but the table is
                // hidden behind no-data and the adapter is not notified.
                setGoalTimeSate(mLlDiffScoreContent, mDiffScoreNoData, false);
            }
        });
    }

}
