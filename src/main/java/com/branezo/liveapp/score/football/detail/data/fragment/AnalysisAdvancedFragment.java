/*
 * Shows four analysis panels for the match whose id is passed in: goal timing, total goals, plate
 * results, and a statistics block with common scores. The first time the fragment becomes visible,
 * it binds each panel's views and sends one request per panel through the shared API repository.
 * Each callback either fills its panel on the UI thread or shows that panel's no-data layout
 * through one shared visibility helper. Three panels have a toggle tab and a 10/20 tab pair. Their
 * click handlers change per-panel request fields and re-request only that panel. Views are bound
 * before any request and before listeners are attached, so the order of steps in the visibility
 * hook matters.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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

/**
 * Views are bound lazily, so every view field below stays null until the first onSupportVisible
 * call. onSupportVisible and toast come from the base fragment.
 */
public class AnalysisAdvancedFragment extends BaseMainFragment
{

    /**
     * Root inflated in onCreateView. Every findViewById in the init methods searches it, so those
     * methods only work after inflation.
     */
    public View v;
    /**
     * Read from arguments and passed as the first parameter of all four panel requests.
     */
    public String compId;
    /**
     * Rebuilt in onCreate from the JSON string that getInstance stored under its own key.
     */
    public DTMain dtMain;


    //----------------------------------------------------------------------------------
    public ShapeTextView goalTimeTab1, goalTimeTab10, goalTimeTab20;
    public ImageView ivHomeAvatar;
    /**
     * Home goal-timing row: team name, the scored and conceded totals, and six cells for each
     * list. The six cells are filled in order from the first six values of the response lists.
     */
    public TextView mJinHomeName, mTvJinTotal, jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, jinTime6;
    public TextView mTvShiTotal, shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, shiTime6;
    public ImageView ivAwayAvatar;
    /**
     * Away mirror of the home goal-timing row, filled by the same helper with away data.
     */
    public TextView mJinAwayName, mTvAwayJinTotal, awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, awayJinTime6;
    public TextView mTvAwayShiTotal, awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, awayShiTime6;
    /**
     * Content and no-data layouts of the goal-timing panel. After a response, exactly one of them
     * is visible, as set by setGoalTimeSate.
     */
    public LinearLayout mLlGoalTimeContent, mGoalTimeNoData;

    //----------------------------------------------------------------------------------
    public TextView mGoalTotalHomeName, mGoalTotalAwayName, mTvSumJinTotal, mTvSumShiTotal;
    public TextView mTvAwaySumJinTotal, mTvAwaySumShiTotal;
    /**
     * Set to scored plus conceded, so 18 scored and 12 conceded show 30.
     */
    public TextView mHomeTotalPie, mAwayTotalPie;//圆内的进球数
    /**
     * Each pie gets two entries, scored then conceded, drawn through its PieChartManager.
     */
    public PieChart mHomePieChart, mAwayPieChart;
    public ShapeTextView mGoalTotalTab1, mGoalTotalTab10, mGoalTotalTab20;

    /**
     * Content and no-data pair for the total-goals panel, switched by the shared visibility
     * helper.
     */
    public LinearLayout mLlGoalTotalContent, mGoalTotalNoData;

    /**
     * Rate labels grouped by threshold row 05, 15, 25, 35. The lists below hold them in that index
     * order, and clearSeekListData and setGoalTotalList address them by index.
     */
    public TextView mHomeCountRate05, mAwayCountRate05;
    public TextView mHomeCountRate15, mAwayCountRate15;
    public TextView mHomeCountRate25, mAwayCountRate25;
    public TextView mHomeCountRate35, mAwayCountRate35;//总进球数据列表
    /**
     * Disabled in initGoalTotalView so they only display. Secondary progress holds each side's
     * rate, and primary progress is added only on the larger side.
     */
    public SeekBar mHomeCountSeekBar05, mAwayCountSeekBar05;
    public SeekBar mHomeCountSeekBar15, mAwayCountSeekBar15;
    public SeekBar mHomeCountSeekBar25, mAwayCountSeekBar25;
    public SeekBar mHomeCountSeekBar35, mAwayCountSeekBar35;

    /**
     * Created in initPieChart with a second argument of 2, matching the two entries each pie
     * receives.
     */
    public PieChartManager mHomePieManager, mAwayPieManager;
    /**
     * Scored slice color first, conceded second, matching entry order in setGoalTotalData. Filled
     * by initPieChart, which runs once per fragment because of the hasLoaded guard.
     */
    public ArrayList<Integer> pieColors = new ArrayList<>();
    /**
     * Two identical neutral colors for the even 1:1 placeholder pie shown before data arrives.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    /**
     * Index-aligned lists: position i in each text and bar list refers to the same threshold row
     * on both sides.
     */
    public List<TextView> mHomeCountTextList = new ArrayList<>();
    public List<TextView> mAwayCountTextList = new ArrayList<>();
    public List<SeekBar> mHomeCountSeekBarList = new ArrayList<>();
    public List<SeekBar> mAwayCountSeekBarList = new ArrayList<>();

    //----------------------------------------------------------------------------------
    public PieChart mHomePlatePieChart, mAwayPlatePieChart, mHomeBigPieChart, mAwayBigPieChart;
    /**
     * Centre labels showing the percentage at index 3 of the matching list.
     */
    public TextView mTvHomePlateTotal, mTvAwayPlateTotal, mTvHomeBigTotal, mTvAwayBigTotal;
    /**
     * Labels for the first three values of the home concede list, each followed by its suffix.
     */
    public TextView mHomePlateLetWon, mHomePlateLetGo, mHomePlateLetLose;
    public TextView mAwayPlateLetWon, mAwayPlateLetGo, mAwayPlateLetLose;
    /**
     * Labels for the first three values of the home bs list.
     */
    public TextView mHomePlateBigWon, mHomePlateBigGo, mHomePlateBigLose;
    public TextView mAwayPlateBigWon, mAwayPlateBigGo, mAwayPlateBigLose;
    /**
     * One manager per plate pie, all built in initPlateChart with the same second argument.
     */
    public PieChartManager mHomePlateManager, mAwayPlateManager, mHomeBigManger, mAwayBigManger;
    public ShapeTextView plateTab1, plateTab10, plateTab20;
    /**
     * Content and no-data pair for the plate panel.
     */
    public LinearLayout mLlPlateContent, mPlateNoData;

    //----------------------------------------------------------------------------------
    public ShapeTextView hotScoreTab1, hotScoreTab10, hotScoreTab20;
    /**
     * Content and no-data pair for the statistics panel.
     */
    public LinearLayout mLlHotScoreContent, mHotScoreNoData;
    public TextView mHotHomeName, mHotAwayName;
    /**
     * Horizontal bar pairs for the five statistic rows. The hot lists hold them in the order
     * control, shot, on-target, corner, card.
     */
    public SeekBar mHomeControlSeekBar, mAwayControlSeekBar;
    public SeekBar mHomeShotSeekBar, mAwayShotSeekBar;
    public SeekBar mHomeTargetSeekBar, mAwayTargetSeekBar;
    public SeekBar mHomeCornerSeekBar, mAwayCornerSeekBar;
    public SeekBar mHomeCardSeekBar, mAwayCardSeekBar;

    /**
     * Value labels for the same five rows. clearHotListData picks their unit suffix by position.
     */
    public TextView mTvHomeControl, mTvAwayControl;
    public TextView mTvHomeShot, mTvAwayShot, mTvHomeTarget, mTvAwayTarget;
    public TextView mTvHomeCorner, mTvAwayCorner;
    public TextView mTvHomeCard, mTvAwayCard;

    /**
     * Three vertical bars per side showing the counts of the first three hot scores. They are
     * disabled for input and ranged by setVerticalSeekRange.
     */
    public VerticalRangeSeekBar mHomeVerticalBar1, mHomeVerticalBar2, mHomeVerticalBar3, mAwayVerticalBar1, mAwayVerticalBar2, mAwayVerticalBar3;
    /**
     * Score text above each vertical bar, colored by the entry's result code.
     */
    public TextView mTvHomeHotScore1, mTvHomeHotScore2, mTvHomeHotScore3, mTvAwayHotScore1, mTvAwayHotScore2, mTvAwayHotScore3;

    //----------------------------------------------------------------------------------

    public static AnalysisAdvancedFragment getInstance(DTMain dtMain, String id)
    {
        // DTMain is serialized to a JSON string so it fits in the Bundle. onCreate reads it back
        // under the same key, so both key strings must stay identical in the two methods.
        AnalysisAdvancedFragment instance = new AnalysisAdvancedFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, compId and dtMain stay null, and compId is still passed to every
        // request.
        if (getArguments() != null)
        {
            compId = getArguments().getString("EXTRA_ID");
            // Parses back the string written by getInstance into a new DTMain.
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only inflated here. View lookup and data loading wait for first visibility, so hidden
        // fragments in a pager do not fire requests.
        v = inflater.inflate(R.layout.fragment_data_analysis_advance_layout, null);
        return v;
    }

    /**
     * Guards the one-time lazy load. It is set and never cleared in this class, so later
     * visibility changes do not re-request data.
     */
    public boolean hasLoaded;

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Returning early keeps the tabs' request fields and the filled views intact across
        // visibility changes.
        if (hasLoaded)
            return;
        hasLoaded = true;
        // Each init binds its panel's views and then starts that panel's request. initListener
        // must come last because it dereferences tab views bound by initGoalTotalView,
        // initPlateView and initHotScoreView.
        initGoalTimeView();
        initGoalTotalView();
        initPlateView();
        initHotScoreView();
        initListener();

    }

    //---------------------------------------------------------------------------------------------- 进球时间
    private void initGoalTimeView()
    {
        // Binds every goal-timing view and then requests data. The lookups must finish before the
        // request, because the callback writes straight into these fields.
        goalTimeTab1 = v.findViewById(R.id.stv_goal_time_tab1);
        goalTimeTab10 = v.findViewById(R.id.tv_goal_time_count_10);
        goalTimeTab20 = v.findViewById(R.id.tv_goal_time_count_20);

        ivHomeAvatar = v.findViewById(R.id.iv_home_avatar);
        mJinHomeName = v.findViewById(R.id.tv_home_name);
        mTvJinTotal = v.findViewById(R.id.tv_jin_total);
        jinTime1 = v.findViewById(R.id.tv_jin_time_1);
        jinTime2 = v.findViewById(R.id.tv_jin_time_2);
        jinTime3 = v.findViewById(R.id.tv_jin_time_3);
        jinTime4 = v.findViewById(R.id.tv_jin_time_4);
        jinTime5 = v.findViewById(R.id.tv_jin_time_5);
        jinTime6 = v.findViewById(R.id.tv_jin_time_6);
        mTvShiTotal = v.findViewById(R.id.tv_shi_time_total);
        shiTime1 = v.findViewById(R.id.tv_shi_time_1);
        shiTime2 = v.findViewById(R.id.tv_shi_time_2);
        shiTime3 = v.findViewById(R.id.tv_shi_time_3);
        shiTime4 = v.findViewById(R.id.tv_shi_time_4);
        shiTime5 = v.findViewById(R.id.tv_shi_time_5);
        shiTime6 = v.findViewById(R.id.tv_shi_time_6);


        ivAwayAvatar = v.findViewById(R.id.iv_away_avatar);
        mJinAwayName = v.findViewById(R.id.tv_away_name);
        mTvAwayJinTotal = v.findViewById(R.id.tv_away_jin_total);
        awayJinTime1 = v.findViewById(R.id.tv_away_jin_time_1);
        awayJinTime2 = v.findViewById(R.id.tv_away_jin_time_2);
        awayJinTime3 = v.findViewById(R.id.tv_away_jin_time_3);
        awayJinTime4 = v.findViewById(R.id.tv_away_jin_time_4);
        awayJinTime5 = v.findViewById(R.id.tv_away_jin_time_5);
        awayJinTime6 = v.findViewById(R.id.tv_away_jin_time_6);
        mTvAwayShiTotal = v.findViewById(R.id.tv_away_shi_time_total);
        awayShiTime1 = v.findViewById(R.id.tv_away_shi_time_1);
        awayShiTime2 = v.findViewById(R.id.tv_away_shi_time_2);
        awayShiTime3 = v.findViewById(R.id.tv_away_shi_time_3);
        awayShiTime4 = v.findViewById(R.id.tv_away_shi_time_4);
        awayShiTime5 = v.findViewById(R.id.tv_away_shi_time_5);
        awayShiTime6 = v.findViewById(R.id.tv_away_shi_time_6);

        // Both layouts must be bound before getGoalTimeData, since every outcome of the request
        // toggles them.
        mLlGoalTimeContent = v.findViewById(R.id.ll_goal_time_content_layout);
        mGoalTimeNoData = v.findViewById(R.id.noData_goal_time_layout);

        // Unlike the other panels, this request takes only compId; it has no count or toggle
        // parameters.
        getGoalTimeData();
    }

    private void getGoalTimeData()
    {
        // Success with missing data, a failure, and an error all end in the no-data layout. Only a
        // failure also toasts, and only when the message is non-empty.
        ApiRepo.INSTANCE.getGoalTimeRequest(compId, new RequestCallback<GoalTimeRes>()
        {
            @Override
            public void onSucceed(GoalTimeRes response)
            {
                if (response != null && response.getData() != null)
                {
                    // Panel visibility is not set here. setGoalTimeList sets it once the lists
                    // have been checked.
                    setGoalTimeData(response.getData());
                } else
                {
                    setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                }
            }

            @Override
            public void onFailed(int code, String msg)
            {
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
                // Empty or null messages are skipped so no blank toast appears.
                if (StringUtils.isNotNull(msg))
                {
                    toast(msg);
                }
            }

            @Override
            public void onError()
            {
                // Network-level errors carry no message, so only the no-data layout is shown.
                setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
            }
        });


    }

    private void setGoalTimeData(GoalTimeRes.DataBean data)
    {
        // The callback may arrive after the fragment has detached. With no activity, the response
        // is dropped.
        if (getActivity() == null)
            return;
        // Views are changed only inside runOnUiThread. It runs the block at once on the main
        // thread and posts it from any other thread.
        getActivity().runOnUiThread(() ->
        {
            // An exception from a malformed bean ends the update and is printed. Rows filled
            // before it keep their new values.
            try
            {
                // Home and away are handled independently. A missing side leaves its views as they
                // were.
                if (data.getHome() != null)
                {
                    GoalTimeRes.DataBean.GoalTimeBean homeBean = data.getHome();
                    // The logo loads only for a non-empty URL, so the avatar keeps its layout
                    // image otherwise.
                    if (StringUtils.isNotNull(homeBean.getTeamLogo()))
                    {
                        ImageUtils.load(homeBean.getTeamLogo(), ivHomeAvatar);
                    }
                    mJinHomeName.setText(homeBean.getTeamName());
                    // String concatenation puts the label before the count. For example, 7 scored
                    // shows the label followed by 7.
                    mTvJinTotal.setText("进" + homeBean.getScoredNum());
                    mTvShiTotal.setText("失" + homeBean.getLossNum());
                    // The isJin flag picks the highlight color: true for the scored list, false
                    // for the conceded list.
                    setGoalTimeList(jinTime1, jinTime2, jinTime3, jinTime4, jinTime5, jinTime6, homeBean.getScored(), true);
                    setGoalTimeList(shiTime1, shiTime2, shiTime3, shiTime4, shiTime5, shiTime6, homeBean.getLoss(), false);
                }
                if (data.getAway() != null)
                {
                    GoalTimeRes.DataBean.GoalTimeBean awayBean = data.getAway();
                    if (StringUtils.isNotNull(awayBean.getTeamLogo()))
                    {
                        ImageUtils.load(awayBean.getTeamLogo(), ivAwayAvatar);
                    }
                    mJinAwayName.setText(awayBean.getTeamName());
                    mTvAwayJinTotal.setText("进" + awayBean.getScoredNum());
                    mTvAwayShiTotal.setText("失" + awayBean.getLossNum());
                    setGoalTimeList(awayJinTime1, awayJinTime2, awayJinTime3, awayJinTime4, awayJinTime5, awayJinTime6, awayBean.getScored(), true);
                    setGoalTimeList(awayShiTime1, awayShiTime2, awayShiTime3, awayShiTime4, awayShiTime5, awayShiTime6, awayBean.getLoss(), false);

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        });

    }

    /**
     * Shared by all four panels despite its name. Callers pass their own content and no-data
     * layouts. The switch is posted to the UI thread and skipped when the fragment has no
     * activity.
     */
    private void setGoalTimeSate(View content, View noData, boolean isShowContent)
    {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() ->
        {
            // The two views always get opposite visibility, so one state flag drives both.
            noData.setVisibility(isShowContent ? View.GONE : View.VISIBLE);
            content.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        });

    }

    /**
     * Needs at least six values. With fewer, the whole goal-timing panel switches to no data.
     * Because each of the four calls sets visibility, the last call wins: a short away conceded
     * list hides the panel after the home lists showed it.
     */
    private void setGoalTimeList(TextView jin1, TextView jin2, TextView jin3, TextView jin4, TextView jin5, TextView jin6, List<Integer> jinData, boolean isJin)
    {
        if (jinData.size() > 5)
        {
            // Cells map to list positions 0 to 5. Values beyond the sixth are not shown.
            jin1.setText("" + String.valueOf(jinData.get(0)));
            jin2.setText("" + String.valueOf(jinData.get(1)));
            jin3.setText("" + String.valueOf(jinData.get(2)));
            jin4.setText("" + String.valueOf(jinData.get(3)));
            jin5.setText("" + String.valueOf(jinData.get(4)));
            jin6.setText("" + String.valueOf(jinData.get(5)));

            // Collected into a list so the highlighted cell can be picked by index.
            List<TextView> jinTimeList = new ArrayList<>();
            jinTimeList.add(jin1);
            jinTimeList.add(jin2);
            jinTimeList.add(jin3);
            jinTimeList.add(jin4);
            jinTimeList.add(jin5);
            jinTimeList.add(jin6);
            // Highlights the largest value. indexOf returns the first match, so on ties only the
            // earliest cell is marked. For example, [2,5,1,5,0,3] gives max 5 and index 1, the
            // second cell.
            int number = Collections.max(jinData);
            int index = jinData.indexOf(number);
            // The index is below 6 only when the first occurrence of the maximum lies within the
            // six shown values. A maximum found only beyond them highlights nothing.
            if (index < 6)
            {
                jinTimeList.get(index).setBackgroundColor(Color.parseColor(isJin ? "#FC464A" : "#67C169"));
            }
            // Reaching here means this list was long enough, so the content layout is shown.
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, true);
        } else
        {
            setGoalTimeSate(mLlGoalTimeContent, mGoalTimeNoData, false);
        }
    }

    //---------------------------------------------------------------------------------------------- 总进球
    private void initGoalTotalView()
    {
        // Binds the total-goals views. Tabs, pies, labels and bars must all exist before
        // initPieChart and the request.
        mGoalTotalTab1 = v.findViewById(R.id.stv_goal_total_tab1);
        mGoalTotalTab10 = v.findViewById(R.id.tv_goal_total_count_10);
        mGoalTotalTab20 = v.findViewById(R.id.tv_goal_total_count_20);


        mHomePieChart = v.findViewById(R.id.chart_home_goal_total);
        mTvSumJinTotal = v.findViewById(R.id.tv_home_jin_total);
        mTvSumShiTotal = v.findViewById(R.id.tv_home_shi_total);

        mAwayPieChart = v.findViewById(R.id.chart_away_goal_total);
        mTvAwaySumJinTotal = v.findViewById(R.id.tv_away_goal_total);
        mTvAwaySumShiTotal = v.findViewById(R.id.tv_away_shi_total);

        mGoalTotalHomeName = v.findViewById(R.id.tv_goal_sum_home_name);
        mGoalTotalAwayName = v.findViewById(R.id.tv_goal_sum_away_name);

        // Each threshold row has a home bar, home label, away label and away bar, bound together.
        mHomeCountSeekBar05 = v.findViewById(R.id.home_goal_count_05_seekbar);
        mHomeCountRate05 = v.findViewById(R.id.tv_home_goal_count_05_rate);
        mAwayCountRate05 = v.findViewById(R.id.tv_away_goal_count_05_rate);
        mAwayCountSeekBar05 = v.findViewById(R.id.away_goal_count_05_seekbar);

        mHomeCountSeekBar15 = v.findViewById(R.id.home_goal_count_15_seekbar);
        mHomeCountRate15 = v.findViewById(R.id.tv_home_goal_count_15_rate);
        mAwayCountRate15 = v.findViewById(R.id.tv_away_goal_count_15_rate);
        mAwayCountSeekBar15 = v.findViewById(R.id.away_goal_count_15_seekbar);

        mHomeCountSeekBar25 = v.findViewById(R.id.home_goal_count_25_seekbar);
        mHomeCountRate25 = v.findViewById(R.id.tv_home_goal_count_25_rate);
        mAwayCountRate25 = v.findViewById(R.id.tv_away_goal_count_25_rate);
        mAwayCountSeekBar25 = v.findViewById(R.id.away_goal_count_25_seekbar);

        mHomeCountSeekBar35 = v.findViewById(R.id.home_goal_count_35_seekbar);
        mHomeCountRate35 = v.findViewById(R.id.tv_home_goal_count_35_rate);
        mAwayCountRate35 = v.findViewById(R.id.tv_away_goal_count_35_rate);
        mAwayCountSeekBar35 = v.findViewById(R.id.away_goal_count_35_seekbar);

        mLlGoalTotalContent = v.findViewById(R.id.ll_goal_total_content_layout);
        mGoalTotalNoData = v.findViewById(R.id.noData_goal_total_layout);

        mHomeTotalPie = v.findViewById(R.id.tv_home_goal_total_pie);
        mAwayTotalPie = v.findViewById(R.id.tv_away_goal_total_pie);

        // Disabled so the user cannot drag them; they only display values.
        mHomeCountSeekBar05.setEnabled(false);
        mHomeCountSeekBar15.setEnabled(false);
        mHomeCountSeekBar25.setEnabled(false);
        mHomeCountSeekBar35.setEnabled(false);
        mAwayCountSeekBar05.setEnabled(false);
        mAwayCountSeekBar15.setEnabled(false);
        mAwayCountSeekBar25.setEnabled(false);
        mAwayCountSeekBar35.setEnabled(false);
        // Lists are cleared before refilling so each holds exactly four entries in threshold
        // order. clearSeekListData's fixed loop of four depends on that.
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
        // The managers must exist before getGoalTotalData's callback calls setData2 on them.
        initPieChart();

        getGoalTotalData();

    }

    private void initPieChart()
    {
        // Both pies are wrapped in a PieChartManager with the same second argument, 2.
        mHomePieManager = new PieChartManager(mHomePieChart,2);
        mAwayPieManager = new PieChartManager(mAwayPieChart,2);
        // Scored color first and conceded color second, because setGoalTotalData adds entries in
        // that order.
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#67C169"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        // Two equal entries draw an even placeholder pie in the neutral colors until real data
        // replaces it.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1, ""));
        entries.add(new PieEntry(1, ""));
        mHomePieChart.setVisibility(View.VISIBLE);
        mAwayPieChart.setVisibility(View.VISIBLE);
        mHomePieManager.setData2(entries, defaultPieColors);
        mAwayPieManager.setData2(entries, defaultPieColors);

    }

    /**
     * Match count sent with the total-goals request. The tabs set only 10 or 20.
     */
    public int count_goal_total = 10;
    /**
     * Flipped by the first total-goals tab and sent as the request flag. It starts false.
     */
    public boolean isGoal_total_home;

    private void getGoalTotalData()
    {
        // Reads the current count and flag at call time, so tab handlers update those fields
        // before calling this.
        ApiRepo.INSTANCE.getGoalCountRequest(compId, count_goal_total, isGoal_total_home, new RequestCallback<GoalTotalRes>()
        {
            @Override
            public void onSucceed(GoalTotalRes response)
            {
                if (response != null && response.getData() != null)
                {
                    // Fills the views first and then shows the content. Posted blocks run in
                    // posting order, so data is in place before the panel appears.
                    setGoalTotalData(response.getData());
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, true);
                } else
                {
                    setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);

                }
            }

            @Override
            public void onFailed(int code, String msg)
            {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
                if (StringUtils.isNotNull(msg))
                {
                    toast(msg);
                }
            }

            @Override
            public void onError()
            {
                setGoalTimeSate(mLlGoalTotalContent, mGoalTotalNoData, false);
            }
        });

    }

    /**
     * The first view gets the selected style (accent text, white fill) and the second the
     * unselected style. Callers pass the clicked tab first.
     */
    private void setShapeTabStyle(ShapeTextView shapeTextView1, ShapeTextView shapeTextView2)
    {
        shapeTextView1.setTextColor(Color.parseColor("#4486fe"));
        shapeTextView2.setTextColor(Color.parseColor("#A0A7B6"));
        shapeTextView1.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        shapeTextView2.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();

    }

    /**
     * Fills the total-goals panel: pie, totals and names per side, then rate rows, then the winner
     * bars across both sides.
     */
    private void setGoalTotalData(GoalTotalRes.DataBean data)
    {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() ->
        {
            try
            {
                // Reset first, so rows the new response omits show 0% and empty bars instead of
                // values from the previous request.
                clearSeekListData();
                // These stay null unless a side has a non-empty scored list. setTotalSeekBarData
                // chooses its branch by which ones are null.
                List<Integer> homeDataList = null;
                List<Integer> awayDataList = null;

                if (data.getHome() != null)
                {
                    GoalTotalRes.DataBean.GoalTotalBean homeBean = data.getHome();
                    // Centre total of the pie, for example 18 scored and 12 conceded show 30.
                    mHomeTotalPie.setText("" + (homeBean.getScoredNum() + homeBean.getLossNum()));
                    mGoalTotalHomeName.setText(homeBean.getTeamName());
                    mTvSumJinTotal.setText("进" + homeBean.getScoredNum());
                    mTvSumShiTotal.setText("失" + homeBean.getLossNum());
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    // Slices are raw counts, which the chart draws in proportion. For example, 18
                    // and 12 draw sixty and forty percent.
                    entries.add(new PieEntry(homeBean.getScoredNum(), ""));
                    entries.add(new PieEntry(homeBean.getLossNum(), ""));
                    mHomePieManager.setData2(entries, pieColors);
                    mHomePieChart.setVisibility(View.VISIBLE);

                    if (homeBean.getScored() != null && homeBean.getScored().size() > 0)
                    {
                        homeDataList = homeBean.getScored();
                        // Rates go to labels and secondary progress only. Primary progress is set
                        // afterwards for the larger side of each row.
                        setGoalTotalList(mHomeCountTextList, mHomeCountSeekBarList, homeBean.getScored());
                    }
                }
                if (data.getAway() != null)
                {
                    GoalTotalRes.DataBean.GoalTotalBean awayBean = data.getAway();
                    mAwayTotalPie.setText("" + (awayBean.getScoredNum() + awayBean.getLossNum()));
                    mGoalTotalAwayName.setText(awayBean.getTeamName());
                    mTvAwaySumJinTotal.setText("进" + awayBean.getScoredNum());
                    mTvAwaySumShiTotal.setText("失" + awayBean.getLossNum());
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    entries.add(new PieEntry(awayBean.getScoredNum(), ""));
                    entries.add(new PieEntry(awayBean.getLossNum(), ""));
                    mAwayPieManager.setData2(entries, pieColors);
                    mAwayPieChart.setVisibility(View.VISIBLE);
                    if (awayBean.getScored() != null && awayBean.getScored().size() > 0)
                    {
                        // The away rates fill the away rows the same way. Their list is kept for
                        // the comparison step.
                        setGoalTotalList(mAwayCountTextList, mAwayCountSeekBarList, awayBean.getScored());
                        awayDataList = awayBean.getScored();
                    }
                }
                // The last argument is the away bar count, four, so at most the first four rows
                // are compared.
                setTotalSeekBarData(homeDataList, awayDataList, mHomeCountSeekBarList, mAwayCountSeekBarList, mAwayCountSeekBarList.size());
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        });

    }

    /**
     * The fixed count of four matches the four threshold rows registered in initGoalTotalView.
     */
    private void clearSeekListData()
    {
        for (int i = 0; i < 4; i++)
        {
            mHomeCountTextList.get(i).setText("0%");
            mAwayCountTextList.get(i).setText("0%");
            mHomeCountSeekBarList.get(i).setSecondaryProgress(0);
            mHomeCountSeekBarList.get(i).setProgress(0);
            mAwayCountSeekBarList.get(i).setSecondaryProgress(0);
            mAwayCountSeekBarList.get(i).setProgress(0);
        }
    }

    /**
     * A list longer than four is skipped entirely, leaving labels at 0% from the clear. A shorter
     * list fills only its leading rows. For example, rate 45 gives the label 45% and secondary
     * progress 45.
     */
    private void setGoalTotalList(List<TextView> txtList, List<SeekBar> seekBarList, List<Integer> rateList)
    {
        if (rateList.size() <= 4)
        {
            for (int i = 0; i < rateList.size(); i++)
            {
                txtList.get(i).setText(String.valueOf(rateList.get(i)) + "%");
                seekBarList.get(i).setSecondaryProgress(rateList.get(i));
            }
        }
    }


    /**
     * Primary progress marks the larger side per row. Home 60 against away 50 gives the home bar
     * progress 60; home 40 against away 50 gives the away bar progress 50. Equal values leave both
     * primary bars at the zero set earlier.
     */
    private void setTotalSeekBarData(List<Integer> homeList, List<Integer> awayList, List<SeekBar> homeSeekList, List<SeekBar> awaySeekList, int total)
    {
        if (homeList != null && awayList != null)
        {
            for (int i = 0; i < total; i++)
            {
                // Rows missing from either list are skipped rather than compared against nothing.
                if (homeList.size() > i && awayList.size() > i)
                {
                    if (homeList.get(i) > awayList.get(i))
                    {
                        homeSeekList.get(i).setProgress(homeList.get(i));
                    } else if (homeList.get(i) < awayList.get(i))
                    {
                        awaySeekList.get(i).setProgress(awayList.get(i));
                    }
                }

            }
        } else if (homeList == null && awayList != null)
        {
            // Uses the field lists, which hold the same bars the caller passed in.
            for (int i = 0; i < awayList.size(); i++)
            {
                mAwayCountSeekBarList.get(i).setProgress(awayList.get(i));
            }
        } else if (homeList != null && awayList == null)
        {
            for (int i = 0; i < homeList.size(); i++)
            {
                mHomeCountSeekBarList.get(i).setProgress(homeList.get(i));
            }
        }
    }


    //---------------------------------------------------------------------------------------------- 大小盘

    public int plate_big_total = 10;
    /**
     * Flipped by the first plate tab and sent as the plate request flag. It starts false.
     */
    public boolean isPlate_big_small_home;
    /**
     * Remainder color first and rate color second, matching the entry order in setPlateBigData.
     * Filled once by initPlateChart.
     */
    public ArrayList<Integer> platePieColors = new ArrayList<>();

    /**
     * Binds the plate panel, creates its four pie managers, and then requests data.
     */
    private void initPlateView()
    {
        plateTab1 = v.findViewById(R.id.stv_plate_tab1);
        plateTab10 = v.findViewById(R.id.tv_plate_count_10);
        plateTab20 = v.findViewById(R.id.tv_plate_count_20);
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

        // The managers must exist before getPlateBigData's callback uses them.
        initPlateChart();

        getPlateBigData();

    }

    private void initPlateChart()
    {
        mHomePlateManager = new PieChartManager(mHomePlatePieChart,2);
        mAwayPlateManager = new PieChartManager(mAwayPlatePieChart,2);
        mHomeBigManger = new PieChartManager(mHomeBigPieChart,2);
        mAwayBigManger = new PieChartManager(mAwayBigPieChart,2);
        // Two colors shared by all four plate pies.
        platePieColors.add(Color.parseColor("#F6F4F7"));
        platePieColors.add(Color.parseColor("#FC464A"));

    }

    private void getPlateBigData()
    {
        // Reads the current count and flag, so tab handlers set them before calling this.
        ApiRepo.INSTANCE.getPlateRequest(compId, plate_big_total, isPlate_big_small_home, new RequestCallback<PlateBigRes>()
        {
            @Override
            public void onSucceed(PlateBigRes response)
            {
                if (response != null && response.getData() != null)
                {
                    setPlateBigData(response.getData());
                    // Content is shown after the data block is posted, in the same order as the
                    // total-goals panel.
                    setGoalTimeSate(mLlPlateContent, mPlateNoData, true);
                } else
                {
                    setGoalTimeSate(mLlPlateContent, mPlateNoData, false);

                }
            }

            @Override
            public void onFailed(int code, String msg)
            {
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
                if (StringUtils.isNotNull(msg))
                {
                    toast(msg);
                }
            }

            @Override
            public void onError()
            {
                setGoalTimeSate(mLlPlateContent, mPlateNoData, false);
            }
        });

    }

    /**
     * Fills the four plate pies and their labels. Each side has a concede list and a bs list,
     * handled the same way.
     */
    private void setPlateBigData(PlateBigRes.DataBean data)
    {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() ->
        {
            try
            {
                if (data.getHome() != null)
                {
                    // Each list needs four values: three counts for the labels and a percentage at
                    // index 3 that drives the centre label and pie.
                    List<Integer> plateList = data.getHome().getConcede();
                    List<Integer> bigList = data.getHome().getBs();
                    if (plateList != null && plateList.size() >= 4)
                    {
                        // Each count gets its suffix label. For example, [6,1,3,60] shows 6, 1 and
                        // 3 with their suffixes, and 60% in the centre.
                        mHomePlateLetWon.setText(plateList.get(0) + "赢");
                        mHomePlateLetGo.setText(plateList.get(1) + "走");
                        mHomePlateLetLose.setText(plateList.get(2) + "输");
                        mTvHomePlateTotal.setText(plateList.get(3) + "%");
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        // The pie shows the percentage against its remainder: 60 draws slices of
                        // 40 and 60, the second in the rate color.
                        entries.add(new PieEntry((100 - plateList.get(3)), ""));
                        entries.add(new PieEntry(plateList.get(3), ""));
                        mHomePlateManager.setData2(entries, platePieColors);
                        mHomePlatePieChart.setVisibility(View.VISIBLE);
                    }else{
                        mHomePlatePieChart.setVisibility(View.GONE);
                    }

                    if (bigList != null && bigList.size() >= 4)
                    {
                        mHomePlateBigWon.setText(bigList.get(0) + "大");
                        mHomePlateBigGo.setText(bigList.get(1) + "走");
                        mHomePlateBigLose.setText(bigList.get(2) + "小");
                        mTvHomeBigTotal.setText(bigList.get(3) + "%");
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(100 - bigList.get(3), ""));
                        entries.add(new PieEntry(bigList.get(3), ""));
                        mHomeBigManger.setData2(entries, platePieColors);
                        mHomeBigPieChart.setVisibility(View.VISIBLE);
                    }else{
                        mHomeBigPieChart.setVisibility(View.GONE);
                    }
                } else  {
                    mHomePlatePieChart.setVisibility(View.GONE);
                    mHomeBigPieChart.setVisibility(View.GONE);
                }
                if (data.getAway() != null)
                {

                    List<Integer> plateList = data.getAway().getConcede();
                    List<Integer> bigList = data.getAway().getBs();
                    // The away concede list follows the same four-value rule as the home one.
                    if (plateList != null && plateList.size() >= 4)
                    {
                        mAwayPlateLetWon.setText(plateList.get(0) + "赢");
                        mAwayPlateLetGo.setText(plateList.get(1) + "走");
                        mAwayPlateLetLose.setText(plateList.get(2) + "输");
                        mTvAwayPlateTotal.setText(plateList.get(3) + "%");
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(100 - plateList.get(3), ""));
                        entries.add(new PieEntry(plateList.get(3), ""));
                        mAwayPlateManager.setData2(entries, platePieColors);
                        mAwayPlatePieChart.setVisibility(View.VISIBLE);

                    }else{
                        mAwayPlatePieChart.setVisibility(View.GONE);
                    }
                    // Same four-value rule for the away bs list.
                    if (bigList != null && bigList.size() >= 4)
                    {

                        mAwayPlateBigWon.setText(bigList.get(0) + "大");
                        mAwayPlateBigGo.setText(bigList.get(1) + "走");
                        mAwayPlateBigLose.setText(bigList.get(2) + "小");
                        mTvAwayBigTotal.setText(bigList.get(3) + "%");
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(100 - bigList.get(3), ""));
                        entries.add(new PieEntry(bigList.get(3), ""));
                        mAwayBigManger.setData2(entries, platePieColors);
                        mAwayBigPieChart.setVisibility(View.VISIBLE);

                    }else{
                        mAwayBigPieChart.setVisibility(View.GONE);
                    }
                } else{
                    mAwayPlatePieChart.setVisibility(View.GONE);
                    mAwayBigPieChart.setVisibility(View.GONE);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        });

    }

    //---------------------------------------------------------------------------------------------- 即时统计
    public int hot_score_total = 10;
    /**
     * Flipped by the first statistics tab and sent as the request flag.
     */
    public boolean isHot_score_home;
    /**
     * Five bars per side in row order control, shot, on-target, corner, card. clearHotListData's
     * unit suffixes depend on that order.
     */
    public List<SeekBar> mHomeHotSeekBarList = new ArrayList<>();
    public List<SeekBar> mAwayHotSeekBarList = new ArrayList<>();
    public List<TextView> mHomeHotTextList = new ArrayList<>();
    public List<TextView> mAwayHotTextList = new ArrayList<>();

    /**
     * Binds the statistics panel, disables the vertical bars, builds the row lists, and then
     * requests data.
     */
    private void initHotScoreView()
    {
        hotScoreTab1 = v.findViewById(R.id.stv_hot_score_tab1);
        hotScoreTab10 = v.findViewById(R.id.tv_hot_score_count_10);
        hotScoreTab20 = v.findViewById(R.id.tv_hot_score_count_20);
        mLlHotScoreContent = v.findViewById(R.id.ll_hot_score_content);
        mHotScoreNoData = v.findViewById(R.id.noData_score_layout);
        mHotHomeName = v.findViewById(R.id.tv_hot_score_home_name);
        mHotAwayName = v.findViewById(R.id.tv_hot_score_away_name);

        mHomeControlSeekBar = v.findViewById(R.id.home_hot_control_seekbar);
        mTvHomeControl = v.findViewById(R.id.tv_home_hot_control_rate);
        mTvAwayControl = v.findViewById(R.id.tv_away_hot_control_rate);
        mAwayControlSeekBar = v.findViewById(R.id.away_hot_control_seekbar);

        mHomeShotSeekBar = v.findViewById(R.id.home_hot_shot_seekbar);
        mTvHomeShot = v.findViewById(R.id.tv_home_hot_shot_rate);
        mTvAwayShot = v.findViewById(R.id.tv_away_hot_shot_rate);
        mAwayShotSeekBar = v.findViewById(R.id.away_hot_shot_seekbar);

        mHomeTargetSeekBar = v.findViewById(R.id.home_hot_target_seekbar);
        mTvHomeTarget = v.findViewById(R.id.tv_home_hot_target_rate);
        mTvAwayTarget = v.findViewById(R.id.tv_away_hot_target_rate);
        mAwayTargetSeekBar = v.findViewById(R.id.away_hot_target_seekbar);

        mHomeCornerSeekBar = v.findViewById(R.id.home_hot_score_corner_seekbar);
        mTvHomeCorner = v.findViewById(R.id.tv_home_hot_score_corner);
        mTvAwayCorner = v.findViewById(R.id.tv_away_hot_score_corner);
        mAwayCornerSeekBar = v.findViewById(R.id.away_hot_score_corner_seekbar);

        mHomeCardSeekBar = v.findViewById(R.id.home_hot_score_card_seekbar);
        mTvHomeCard = v.findViewById(R.id.tv_home_hot_score_card_rate);
        mTvAwayCard = v.findViewById(R.id.tv_away_hot_score_card_rate);
        mAwayCardSeekBar = v.findViewById(R.id.away_hot_score_card_seekbar);

        mHomeVerticalBar1 = v.findViewById(R.id.home_score_vertical_seekbar_1);
        mHomeVerticalBar2 = v.findViewById(R.id.home_score_vertical_seekbar_2);
        mHomeVerticalBar3 = v.findViewById(R.id.home_score_vertical_seekbar_3);

        mAwayVerticalBar1 = v.findViewById(R.id.away_score_vertical_seekbar_1);
        mAwayVerticalBar2 = v.findViewById(R.id.away_score_vertical_seekbar_2);
        mAwayVerticalBar3 = v.findViewById(R.id.away_score_vertical_seekbar_3);

        mTvHomeHotScore1 = v.findViewById(R.id.tv_home_hot_score_1);
        mTvHomeHotScore2 = v.findViewById(R.id.tv_home_hot_score_2);
        mTvHomeHotScore3 = v.findViewById(R.id.tv_home_hot_score_3);

        mTvAwayHotScore1 = v.findViewById(R.id.tv_away_hot_score_1);
        mTvAwayHotScore2 = v.findViewById(R.id.tv_away_hot_score_2);
        mTvAwayHotScore3 = v.findViewById(R.id.tv_away_hot_score_3);

        // The vertical bars only display counts, so user input is disabled.
        mHomeVerticalBar1.setEnabled(false);
        mHomeVerticalBar2.setEnabled(false);
        mHomeVerticalBar3.setEnabled(false);
        mAwayVerticalBar1.setEnabled(false);
        mAwayVerticalBar2.setEnabled(false);
        mAwayVerticalBar3.setEnabled(false);

        // Each list is cleared before refilling, so it holds exactly five entries for the fixed
        // loop in clearHotListData.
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

    private void initBarChart()
    {

    }

    private void getHotScoreData()
    {
        // Uses the current count and flag, which the statistics tabs set before calling this.
        ApiRepo.INSTANCE.getHotScoreRequest(compId, hot_score_total, isHot_score_home, new RequestCallback<FbHotScoreRes>()
        {
            @Override
            public void onSucceed(FbHotScoreRes response)
            {
                if (response != null && response.getData() != null)
                {
                    setHotScoreData(response.getData());
                    // Content is shown after the data block is posted.
                    setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, true);
                } else
                {
                    setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);

                }
            }

            @Override
            public void onFailed(int code, String msg)
            {
                setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);
                if (StringUtils.isNotNull(msg))
                {
                    toast(msg);
                }
            }

            @Override
            public void onError()
            {
                setGoalTimeSate(mLlHotScoreContent, mHotScoreNoData, false);
            }
        });


    }

    /**
     * Fills the statistics rows and the hot-score bars. Row comparisons happen only when both
     * sides are present.
     */
    private void setHotScoreData(FbHotScoreRes.DataBean data)
    {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() ->
        {
            try
            {
                // Reset first, so a side missing from this response shows zeros instead of old
                // values.
                clearHotListData();
                // These stay null for a missing side. The both-sides check below reads them.
                FbHotScoreRes.DataBean.HotScoreBean homeBean = null;
                FbHotScoreRes.DataBean.HotScoreBean awayBean = null;
                if (data.getHome() != null)
                {
                    homeBean = data.getHome();
                    mHotHomeName.setText(homeBean.getTeamName());
                    // Each statistic gets its own unit suffix: percent for control, count for
                    // shots, on-target and corners, and card count for cards.
                    mTvHomeControl.setText(homeBean.getControl() + "%");
                    mTvHomeShot.setText(homeBean.getShot() + "次");
                    mTvHomeTarget.setText(homeBean.getOnGoal() + "次");
                    mTvHomeCorner.setText(homeBean.getCorner() + "次");
                    mTvHomeCard.setText(homeBean.getCard() + "张");
                    // Possession goes straight to secondary progress as an int, truncating, so
                    // 56.7 becomes 56. The other rows are scaled by setHotScoreList.
                    mHomeControlSeekBar.setSecondaryProgress(homeBean.getControl().intValue());

                }
                if (data.getAway() != null)
                {
                    awayBean = data.getAway();
                    mHotAwayName.setText(awayBean.getTeamName());
                    mTvAwayControl.setText(awayBean.getControl() + "%");
                    mTvAwayShot.setText(awayBean.getShot() + "次");
                    mTvAwayTarget.setText(awayBean.getOnGoal() + "次");
                    mTvAwayCorner.setText(awayBean.getCorner() + "次");
                    mTvAwayCard.setText(awayBean.getCard() + "张");

                    mAwayControlSeekBar.setSecondaryProgress(awayBean.getControl().intValue());
                }
                // Called before the both-sides check, so vertical bars still fill when one side is
                // missing.
                setHotVerticalScore(homeBean, awayBean);
                // Returning exits only the posted block and leaves primary progress at zero on
                // every row.
                if (awayBean == null || homeBean == null)
                    return;
                // Only the larger possession gets primary progress. Equal values leave both bars
                // at zero.
                if (homeBean.getControl() > awayBean.getControl())
                {
                    mHomeControlSeekBar.setProgress(homeBean.getControl().intValue());
                } else if (homeBean.getControl() < awayBean.getControl())
                {
                    mAwayControlSeekBar.setProgress(awayBean.getControl().intValue());
                }
                // Shots, on-target, corners and cards are each scaled to shares of the pair's sum.
                setHotScoreList(homeBean.getShot(), awayBean.getShot(), mHomeShotSeekBar, mAwayShotSeekBar);


                setHotScoreList(homeBean.getOnGoal(), awayBean.getOnGoal(), mHomeTargetSeekBar, mAwayTargetSeekBar);
                setHotScoreList(homeBean.getCorner(), awayBean.getCorner(), mHomeCornerSeekBar, mAwayCornerSeekBar);
                setHotScoreList(homeBean.getCard(), awayBean.getCard(), mHomeCardSeekBar, mAwayCardSeekBar);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        });

    }

    /**
     * Label units follow row position: index 0 percent, index 4 cards, the rest counts. Reordering
     * the lists in initHotScoreView requires changing these indexes.
     */
    private void clearHotListData()
    {
        for (int i = 0; i < 5; i++)
        {
            if (i == 0)
            {
                mHomeHotTextList.get(i).setText("0%");
                mAwayHotTextList.get(i).setText("0%");
            } else if (i == 4)
            {
                mHomeHotTextList.get(i).setText("0张");
                mAwayHotTextList.get(i).setText("0张");
            } else
            {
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
     * Turns two raw counts into shares of their sum. Home 12 and away 8 give secondary progress 60
     * and 40, and home also gets primary progress 60. A null value or both zero skips the row,
     * which avoids dividing by zero. Equal values set no primary progress.
     */
    private void setHotScoreList(Double homeRate, Double awayRate, SeekBar mHomeSeekBar, SeekBar mAwaySeekBar)
    {
        if (homeRate != null && awayRate != null && (homeRate != 0 || awayRate != 0))
        {
            double seekMax = homeRate + awayRate;
            // Integer casts truncate, so the two shares can sum below 100. For example, 1 and 2
            // give 33 and 66.
            mHomeSeekBar.setSecondaryProgress((int) (homeRate * 100 / seekMax));
            mAwaySeekBar.setSecondaryProgress((int) (awayRate * 100 / seekMax));
            if (homeRate > awayRate)
            {
                mHomeSeekBar.setProgress((int) (homeRate * 100 / seekMax));
            } else if (homeRate < awayRate)
            {
                mAwaySeekBar.setProgress((int) (awayRate * 100 / seekMax));
            }
        }
    }

    /**
     * Gathers counts from both sides so all six vertical bars share one scale and bar heights stay
     * comparable across teams.
     */
    private void setHotVerticalScore(FbHotScoreRes.DataBean.HotScoreBean homeBean, FbHotScoreRes.DataBean.HotScoreBean awayBean)
    {
        List<Integer> maxCountList = new ArrayList<>();
        List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> homeList = homeBean != null ? homeBean.getHotScores() : null;
        List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> awayList = awayBean != null ? awayBean.getHotScores() : null;
        if (homeList != null && homeList.size() > 0)
        {
            for (int i = 0; i < homeList.size(); i++)
            {
                maxCountList.add(homeList.get(i).getCount());
            }
        }
        if (awayList != null && awayList.size() > 0)
        {
            for (int i = 0; i < awayList.size(); i++)
            {
                maxCountList.add(awayList.get(i).getCount());
            }
        }
        // Empty lists give 0, which falls into the smallest range.
        int maxNUm = maxCountList.isEmpty() ? 0 : Collections.max(maxCountList);
        // Range steps: a maximum of 4 gives 5, 7 gives 10, and 10 or more gives 20.
        if (maxNUm <= 5)
        {
            setVerticalSeekRange(5);

        } else if (maxNUm < 10)
        {
            setVerticalSeekRange(10);

        } else
        {
            setVerticalSeekRange(20);

        }

        // Only the first three entries are drawn. With fewer than three, that side's bars and
        // labels keep their earlier state.
        if (homeList != null && homeList.size() >= 3)
        {
            setVerticalBarData(homeList, mHomeVerticalBar1, mHomeVerticalBar2, mHomeVerticalBar3);
            setVerticalScore(homeList, mTvHomeHotScore1, mTvHomeHotScore2, mTvHomeHotScore3);

        }
        if (awayList != null && awayList.size() >= 3)
        {
            setVerticalBarData(awayList, mAwayVerticalBar1, mAwayVerticalBar2, mAwayVerticalBar3);
            setVerticalScore(awayList, mTvAwayHotScore1, mTvAwayHotScore2, mTvAwayHotScore3);
        }
    }

    /**
     * All six bars share the same range so the two sides compare directly.
     */
    private void setVerticalSeekRange(int range)
    {
        mHomeVerticalBar1.setRange(0, range);
        mHomeVerticalBar2.setRange(0, range);
        mHomeVerticalBar3.setRange(0, range);
        mAwayVerticalBar1.setRange(0, range);
        mAwayVerticalBar2.setRange(0, range);
        mAwayVerticalBar3.setRange(0, range);
    }

    /**
     * Sets each bar to its count and labels its indicator with the count plus the match suffix.
     * For example, count 3 shows 3 with that suffix.
     */
    private void setVerticalBarData(List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> listBeans
            , VerticalRangeSeekBar bar1, VerticalRangeSeekBar bar2, VerticalRangeSeekBar bar3)
    {
        bar1.setProgress(listBeans.get(0).getCount());
        bar2.setProgress(listBeans.get(1).getCount());
        bar3.setProgress(listBeans.get(2).getCount());
        bar1.getLeftSeekBar().setIndicatorText(listBeans.get(0).getCount() + "场");
        bar2.getLeftSeekBar().setIndicatorText(listBeans.get(1).getCount() + "场");
        bar3.getLeftSeekBar().setIndicatorText(listBeans.get(2).getCount() + "场");
    }

    /**
     * Writes the three score texts, then colors each by its result code. Codes 0 and 1 get their
     * own colors, while 3 and any other code keep the default. The loop covers the whole list, but
     * only indexes 0 to 2 have a label.
     */
    private void setVerticalScore(List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> listBeans
            , TextView txt1, TextView txt2, TextView txt3)
    {
        txt1.setText(listBeans.get(0).getScore());
        txt2.setText(listBeans.get(1).getScore());
        txt3.setText(listBeans.get(2).getScore());
        for (int i = 0; i < listBeans.size(); i++)
        {
            String colorStr = "#FC464A";
            switch (listBeans.get(i).getResult())
            {
                case 0:
                    colorStr = "#67C169";
                    break;
                case 1:
                    colorStr = "#4185FF";
                    break;
                case 3:
                default:
                    break;
            }
            if (i == 0)
            {
                txt1.setTextColor(Color.parseColor(colorStr));
            } else if (i == 1)
            {
                txt2.setTextColor(Color.parseColor(colorStr));
            } else if (i == 2)
            {
                txt3.setTextColor(Color.parseColor(colorStr));
            }
        }
    }


    //---------------------------------------------------------------------------------------------

    private void initListener()
    {
        // Toggle tab: flips the flag, recolors its text to show the state, and re-requests on
        // every tap.
        mGoalTotalTab1.setOnClickListener(v1 ->
        {
            isGoal_total_home = !isGoal_total_home;
            if (isGoal_total_home)
            {
                mGoalTotalTab1.setTextColor(Color.parseColor("#4486fe"));
            } else
            {
                mGoalTotalTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getGoalTotalData();
        });
        // Count tabs re-request only when the value changes, so tapping the active tab does
        // nothing.
        mGoalTotalTab10.setOnClickListener(v1 ->
        {
            if (count_goal_total != 10)
            {
                count_goal_total = 10;
                // The clicked tab goes first, so it gets the selected style and its partner the
                // unselected one.
                setShapeTabStyle(mGoalTotalTab10, mGoalTotalTab20);
                getGoalTotalData();
            }
        });
        mGoalTotalTab20.setOnClickListener(v1 ->
        {
            if (count_goal_total != 20)
            {
                count_goal_total = 20;
                setShapeTabStyle(mGoalTotalTab20, mGoalTotalTab10);
                getGoalTotalData();
            }
        });
        // Same toggle pattern for the plate panel, driving isPlate_big_small_home.
        plateTab1.setOnClickListener(v1 ->
        {
            isPlate_big_small_home = !isPlate_big_small_home;
            if (isPlate_big_small_home)
            {
                plateTab1.setTextColor(Color.parseColor("#4486fe"));
            } else
            {
                plateTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getPlateBigData();
        });
        // The plate count tabs follow the same change-only rule as the total-goals ones.
        plateTab10.setOnClickListener(v1 ->
        {
            if (plate_big_total != 10)
            {
                plate_big_total = 10;
                setShapeTabStyle(plateTab10, plateTab20);
                getPlateBigData();
            }
        });
        plateTab20.setOnClickListener(v1 ->
        {
            if (plate_big_total != 20)
            {
                plate_big_total = 20;
                setShapeTabStyle(plateTab20, plateTab10);
                getPlateBigData();
            }
        });
        // Same toggle pattern for the statistics panel, driving isHot_score_home.
        hotScoreTab1.setOnClickListener(v1 ->
        {
            isHot_score_home = !isHot_score_home;
            if (isHot_score_home)
            {
                hotScoreTab1.setTextColor(Color.parseColor("#4486fe"));
            } else
            {
                hotScoreTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getHotScoreData();
        });
        // Statistics count tabs re-request only when hot_score_total actually changes.
        hotScoreTab10.setOnClickListener(v1 ->
        {
            if (hot_score_total != 10)
            {
                hot_score_total = 10;
                setShapeTabStyle(hotScoreTab10, hotScoreTab20);
                getHotScoreData();
            }
        });
        hotScoreTab20.setOnClickListener(v1 ->
        {
            if (hot_score_total != 20)
            {
                hot_score_total = 20;
                setShapeTabStyle(hotScoreTab20, hotScoreTab10);
                getHotScoreData();
            }
        });
    }
}
