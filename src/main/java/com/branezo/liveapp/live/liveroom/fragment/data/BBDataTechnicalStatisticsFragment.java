/*
 * Shows one basketball match's technical statistics as a single page of a ViewPagerForScrollView.
 * It has a header with each team's short name and logo, then rows that pair a home count and an
 * away count with two SeekBars. getInstance stores the id, the match object as JSON and the page
 * position in the arguments, and initViews reads them back before initView binds every view and
 * fills the header. The page starts from blank totals, and callers push live numbers through
 * setStatisticsData, which writes each count as text and hands each pair to setProgressBarValue to
 * scale the bars. initViews must have bound the views before setStatisticsData runs; otherwise the
 * fields are still null and the update fails inside its catch.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ImageUtils;

/*
 * 篮球直播间-统计-技术统计
 */
public class BBDataTechnicalStatisticsFragment extends BaseFragment {
    /**
     * Set from the EXTRA_ID argument in initViews when arguments are present.
     */
    public String compId;
    /**
     * Rebuilt from the EXTRA_DTMain JSON in initViews; the home and away entries of its data
     * supply the header names and logos.
     */
    public BBDTMain dtMain;//对阵
    public TextView tvHomeName;
    public TextView tvAwayName;
    public ImageView ivHomeLogo;
    public ImageView ivAwayLogo;


    //投篮
    public TextView tv_home_shoot_value;
    public TextView tv_away_shoot_value;
    //投篮进球
    public TextView tv_home_goal_value;
    public TextView tv_away_goal_value;
    //三分球
    public TextView tv_home_three_value;
    public TextView tv_away_three_value;
    //三分进球
    public TextView tv_home_three_goal;
    public TextView tv_away_three_goal;
    //罚球
    public TextView tv_home_free_value;
    public TextView tv_away_free_value;
    //罚球进球
    public TextView tv_home_free_goal;
    public TextView tv_away_free_goal;
    //篮板
    public TextView tv_home_back_board;
    public TextView tv_away_back_board;
    //进攻篮板
    public TextView tv_home_offensive_board;
    public TextView tv_away_offensive_board;
    //防守篮板
    public TextView tv_home_defense_board;
    public TextView tv_away_defense_board;
    //助攻
    public TextView tv_home_assist;
    public TextView tv_away_assist;
    //抢断
    public TextView tv_home_steals;
    public TextView tv_away_steals;
    //盖帽
    public TextView tv_home_block;
    public TextView tv_away_block;
    //犯规
    public TextView tv_home_fault;
    public TextView tv_away_fault;
    //控球时间
    public TextView tv_home_control_time;
    public TextView tv_away_control_time;

    //投篮进度条
    public SeekBar home_shoot_value_seekbar;
    public SeekBar away_shoot_value_seekbar;

    //投篮进球进度条
    public SeekBar home_goal_value_seekbar;
    public SeekBar away_goal_value_seekbar;

    //三分球进度条
    public SeekBar home_three_value_seekbar;
    public SeekBar away_three_value_seekbar;

    //三分进球进度条
    public SeekBar home_three_goal_seekbar;
    public SeekBar away_three_goal_seekbar;

    //罚球进度条
    public SeekBar home_free_value_seekbar;
    public SeekBar away_free_value_seekbar;

    //罚球进球进度条
    public SeekBar home_free_goal_seekbar;
    public SeekBar away_free_goal_seekbar;

    //篮板进度条
    public SeekBar home_back_board_seekbar;
    public SeekBar away_back_board_seekbar;

    //进攻篮板进度条
    public SeekBar home_offensive_seekbar;
    public SeekBar away_offensive_seekbar;

    //防守篮板进度条
    public SeekBar home_defense_board_seekbar;
    public SeekBar away_defense_board_seekbar;

    //助攻进度条
    public SeekBar home_assist_seekbar;
    public SeekBar away_assist_seekbar;

    //抢断进度条
    public SeekBar home_steals_seekbar;
    public SeekBar away_steals_seekbar;

    //盖帽进度条
    public SeekBar home_block_seekbar;
    public SeekBar away_block_seekbar;

    //犯规进度条
    public SeekBar home_fault_seekbar;
    public SeekBar away_fault_seekbar;

    //控球进度条
    public SeekBar home_control_time_seekbar;
    public SeekBar away_control_time_seekbar;
    /**
     * The pager this page registers its root view with; it is set by the two-argument constructor
     * or, after recreation, taken from the container in onCreateView.
     */
    public ViewPagerForScrollView mViewPager;
    /**
     * The key under which the root view is registered with the pager; the constructor value is
     * kept unless the arguments carry EXTRA_FRAGMENT_ID.
     */
    public int fragmentID;


    /**
     * When the framework recreates the fragment it uses this constructor. In that case
     * onCreateView takes the pager from its container and initViews reads fragmentID back.
     */
    public BBDataTechnicalStatisticsFragment() {
        // Required empty public constructor
    }

    /**
     * compId and dtMain go into the arguments Bundle, with dtMain serialized as a JSON string, so
     * they survive the fragment being recreated, and so does the position. The pager is kept only in
     * a field set by the constructor.
     */
    public static BBDataTechnicalStatisticsFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int position) {
        // The position goes both into the field here and into the Bundle below, and only the
        // Bundle copy outlives recreation.
        BBDataTechnicalStatisticsFragment mInstance = new BBDataTechnicalStatisticsFragment(mViewPager, position);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        // fastjson turns the match object into a string so it can travel in the Bundle without
        // being Parcelable; initViews parses it back into a new BBDTMain.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        bundle.putInt("EXTRA_FRAGMENT_ID", position);
        mInstance.setArguments(bundle);
        return mInstance;
    }

    /**
     * Called by getInstance; a recreated instance comes through the empty constructor instead, so
     * both fields set here also need another way back.
     */
    public BBDataTechnicalStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated instance has no pager, so the container is used when it is a
        // ViewPagerForScrollView; a pager that was already supplied is never replaced.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id that initView looks up, for the header, the text rows
        // and the SeekBar pairs.
        return R.layout.fragment_bb_technical_statistic_layout;
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initViews() {
        // Arguments are absent when the fragment was built with the two-argument constructor
        // directly; compId and dtMain then keep their current field values and fragmentID keeps
        // its constructor value.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
            // The default argument makes a missing key fall back to the current field, so position
            // 2 given to the constructor stays 2.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
        // initView runs after the arguments are read because it needs fragmentID for pager
        // registration and dtMain for the header.
        initView();
    }

    private void initView() {
        // Registers this page's root view with the pager under fragmentID. This is skipped when no
        // pager was supplied and the container is not one.
        if(mViewPager != null){
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }
        // Each lookup assumes the id exists in the layout; a missing id leaves that field null,
        // and the later setText on it throws inside a try.
        ivHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName = mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo = mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName = mRootView.findViewById(R.id.tv_away_name);
        //投篮球值
        tv_home_shoot_value = mRootView.findViewById(R.id.tv_home_shoot_value);
        tv_away_shoot_value = mRootView.findViewById(R.id.tv_away_shoot_value);
        //投篮进球值
        tv_home_goal_value = mRootView.findViewById(R.id.tv_home_goal_value);
        tv_away_goal_value = mRootView.findViewById(R.id.tv_away_goal_value);
        //三分球值
        tv_home_three_value = mRootView.findViewById(R.id.tv_home_three_value);
        tv_away_three_value = mRootView.findViewById(R.id.tv_away_three_value);
        //三分球进球
        tv_home_three_goal = mRootView.findViewById(R.id.tv_home_three_goal);
        tv_away_three_goal = mRootView.findViewById(R.id.tv_away_three_goal);
        //罚球次数
        tv_home_free_value = mRootView.findViewById(R.id.tv_home_free_value);
        tv_away_free_value = mRootView.findViewById(R.id.tv_away_free_value);
        //罚球进球次数
        tv_home_free_goal = mRootView.findViewById(R.id.tv_home_free_goal);
        tv_away_free_goal = mRootView.findViewById(R.id.tv_away_free_goal);
        //篮板
        tv_home_back_board = mRootView.findViewById(R.id.tv_home_back_board);
        tv_away_back_board = mRootView.findViewById(R.id.tv_away_back_board);
        //进攻篮板
        tv_home_offensive_board = mRootView.findViewById(R.id.tv_home_offensive_board);
        tv_away_offensive_board = mRootView.findViewById(R.id.tv_away_offensive_board);
        //防守篮板
        tv_home_defense_board = mRootView.findViewById(R.id.tv_home_defense_board);
        tv_away_defense_board = mRootView.findViewById(R.id.tv_away_defense_board);
        //助攻
        tv_home_assist = mRootView.findViewById(R.id.tv_home_assist);
        tv_away_assist = mRootView.findViewById(R.id.tv_away_assist);
        //抢断
        tv_home_steals = mRootView.findViewById(R.id.tv_home_steals);
        tv_away_steals = mRootView.findViewById(R.id.tv_away_steals);
        //盖帽
        tv_home_block = mRootView.findViewById(R.id.tv_home_block);
        tv_away_block = mRootView.findViewById(R.id.tv_away_block);
        //犯规
        tv_home_fault = mRootView.findViewById(R.id.tv_home_fault);
        tv_away_fault = mRootView.findViewById(R.id.tv_away_fault);
        //控球
        tv_home_control_time = mRootView.findViewById(R.id.tv_home_control_time);
        tv_away_control_time = mRootView.findViewById(R.id.tv_away_control_time);

        //投篮球值进度条
        home_shoot_value_seekbar = mRootView.findViewById(R.id.home_shoot_value_seekbar);
        away_shoot_value_seekbar = mRootView.findViewById(R.id.away_shoot_value_seekbar);
        //投篮球进球值进度条
        home_goal_value_seekbar = mRootView.findViewById(R.id.home_goal_value_seekbar);
        away_goal_value_seekbar = mRootView.findViewById(R.id.away_goal_value_seekbar);
        //三分球值进度条
        home_three_value_seekbar = mRootView.findViewById(R.id.home_three_value_seekbar);
        away_three_value_seekbar = mRootView.findViewById(R.id.away_three_value_seekbar);
        //三分进球进度条
        home_three_goal_seekbar = mRootView.findViewById(R.id.home_three_goal_seekbar);
        away_three_goal_seekbar = mRootView.findViewById(R.id.away_three_goal_seekbar);

        //罚球值进度条
        home_free_value_seekbar = mRootView.findViewById(R.id.home_free_value_seekbar);
        away_free_value_seekbar = mRootView.findViewById(R.id.away_free_value_seekbar);
        //罚球进球进度条
        home_free_goal_seekbar = mRootView.findViewById(R.id.home_free_goal_seekbar);
        away_free_goal_seekbar = mRootView.findViewById(R.id.away_free_goal_seekbar);

        //篮板进度条
        home_back_board_seekbar = mRootView.findViewById(R.id.home_back_board_seekbar);
        away_back_board_seekbar = mRootView.findViewById(R.id.away_back_board_seekbar);
        //进攻篮板进度条
        home_offensive_seekbar = mRootView.findViewById(R.id.home_offensive_board_seekbar);
        away_offensive_seekbar = mRootView.findViewById(R.id.away_offensive_board_seekbar);
        //防守篮板进度条
        home_defense_board_seekbar = mRootView.findViewById(R.id.home_defense_board_seekbar);
        away_defense_board_seekbar = mRootView.findViewById(R.id.away_defense_board_seekbar);
        //助攻进度条
        home_assist_seekbar = mRootView.findViewById(R.id.home_assist_seekbar);
        away_assist_seekbar = mRootView.findViewById(R.id.away_assist_seekbar);
        //抢断进度条
        home_steals_seekbar = mRootView.findViewById(R.id.home_steals_seekbar);
        away_steals_seekbar = mRootView.findViewById(R.id.away_steals_seekbar);
        //盖帽进度条
        home_block_seekbar = mRootView.findViewById(R.id.home_block_seekbar);
        away_block_seekbar = mRootView.findViewById(R.id.away_block_seekbar);
        //犯规进度条
        home_fault_seekbar = mRootView.findViewById(R.id.home_fault_seekbar);
        away_fault_seekbar = mRootView.findViewById(R.id.away_fault_seekbar);
        //控球时间进度条
        home_control_time_seekbar = mRootView.findViewById(R.id.home_control_time_seekbar);
        away_control_time_seekbar = mRootView.findViewById(R.id.away_control_time_seekbar);

        // The name and logo steps run in order, so a failure such as a null dtMain or a null
        // nested data object skips the rest, including the blank statistics.
        try {
            tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
            tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());
            ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayLogo);
            // Two freshly constructed TotalBean objects fill every row with whatever their getters
            // return by default, so labels and bar maxima are set before real totals arrive.
            setStatisticsData(new BBLiveImdlRes.DataBean.TotalBean(), new BBLiveImdlRes.DataBean.TotalBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置数据
     */
    public void setStatisticsData(BBLiveImdlRes.DataBean.TotalBean homeTotalBean, BBLiveImdlRes.DataBean.TotalBean awayTotalBean) {
        // The whole update shares one try. If a getter or view throws, the rows already written
        // keep their new values and the rows after it keep their previous ones.
        try {
            //投篮设置
            tv_home_shoot_value.setText("" + homeTotalBean.getFieldGoalsTotal());
            tv_away_shoot_value.setText("" + awayTotalBean.getFieldGoalsTotal());
            // Each row passes the same two values to its labels and its SeekBar pair, so the bar
            // and the text stay in step.
            setProgressBarValue(home_shoot_value_seekbar, away_shoot_value_seekbar, homeTotalBean.getFieldGoalsTotal(), awayTotalBean.getFieldGoalsTotal());

            //投篮进球
            tv_home_goal_value.setText("" + homeTotalBean.getFieldGoalsScored());
            tv_away_goal_value.setText("" + awayTotalBean.getFieldGoalsScored());
            setProgressBarValue(home_goal_value_seekbar, away_goal_value_seekbar, homeTotalBean.getFieldGoalsScored(), awayTotalBean.getFieldGoalsScored());

            //三分球数
            tv_home_three_value.setText("" + homeTotalBean.getThreePointsTotal());
            tv_away_three_value.setText("" + awayTotalBean.getThreePointsTotal());
            setProgressBarValue(home_three_value_seekbar, away_three_value_seekbar, homeTotalBean.getThreePointsTotal(), awayTotalBean.getThreePointsTotal());
            //三分球进球
            tv_home_three_goal.setText("" + homeTotalBean.getThreePointsScored());
            tv_away_three_goal.setText("" + awayTotalBean.getThreePointsScored());
            setProgressBarValue(home_three_goal_seekbar, away_three_goal_seekbar, homeTotalBean.getThreePointsScored(), awayTotalBean.getThreePointsScored());
            //罚球数
            tv_home_free_value.setText("" + homeTotalBean.getFreeThrowsTotal());
            tv_away_free_value.setText("" + awayTotalBean.getFreeThrowsTotal());
            setProgressBarValue(home_free_value_seekbar, away_free_value_seekbar, homeTotalBean.getFreeThrowsTotal(), awayTotalBean.getFreeThrowsTotal());
            //罚球进球
            tv_home_free_goal.setText("" + homeTotalBean.getFreeThrowsScored());
            tv_away_free_goal.setText("" + awayTotalBean.getFreeThrowsScored());
            setProgressBarValue(home_free_goal_seekbar, away_free_goal_seekbar, homeTotalBean.getFreeThrowsScored(), awayTotalBean.getFreeThrowsScored());
            //篮板
            tv_home_back_board.setText("" + homeTotalBean.getRebounds());
            tv_away_back_board.setText("" + awayTotalBean.getRebounds());
            setProgressBarValue(home_back_board_seekbar, away_back_board_seekbar, homeTotalBean.getRebounds(), awayTotalBean.getRebounds());

            //进攻篮板
            tv_home_offensive_board.setText("" + homeTotalBean.getOffensiveRebounds());
            tv_away_offensive_board.setText("" + awayTotalBean.getOffensiveRebounds());
            setProgressBarValue(home_offensive_seekbar, away_offensive_seekbar, homeTotalBean.getOffensiveRebounds(), awayTotalBean.getOffensiveRebounds());

            //防守篮板
            tv_home_defense_board.setText("" + homeTotalBean.getDefensiveRebounds());
            tv_away_defense_board.setText("" + awayTotalBean.getDefensiveRebounds());
            setProgressBarValue(home_defense_board_seekbar, away_defense_board_seekbar, homeTotalBean.getDefensiveRebounds(), awayTotalBean.getDefensiveRebounds());
            //助攻
            tv_home_assist.setText("" + homeTotalBean.getAssists());
            tv_away_assist.setText("" + awayTotalBean.getAssists());
            setProgressBarValue(home_assist_seekbar, away_assist_seekbar, homeTotalBean.getAssists(), awayTotalBean.getAssists());
            //抢断
            tv_home_steals.setText("" + homeTotalBean.getSteals());
            tv_away_steals.setText("" + awayTotalBean.getSteals());
            setProgressBarValue(home_steals_seekbar, away_steals_seekbar, homeTotalBean.getSteals(), awayTotalBean.getSteals());

            //盖帽
            tv_home_block.setText("" + homeTotalBean.getBlocks());
            tv_away_block.setText("" + awayTotalBean.getBlocks());
            setProgressBarValue(home_block_seekbar, away_block_seekbar, homeTotalBean.getBlocks(), awayTotalBean.getBlocks());
            //犯规
            tv_home_fault.setText("" + homeTotalBean.getTurnovers());
            tv_away_fault.setText("" + awayTotalBean.getTurnovers());
            setProgressBarValue(home_fault_seekbar, away_fault_seekbar, homeTotalBean.getTurnovers(), awayTotalBean.getTurnovers());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置进度条的值
     *
     * @param homeSeekBar
     * @param awaySeekBar
     * @param homeValue
     * @param awayValue
     */
    private void setProgressBarValue(SeekBar homeSeekBar, SeekBar awaySeekBar, int homeValue, int awayValue) {
        // Both bars share one maximum equal to the combined total, so each bar shows that team's
        // share: home 30 and away 20 give max 50, filling home to 60% and away to 40%.
        if (homeValue != 0 || awayValue != 0) {
            int sum = homeValue + awayValue;
            homeSeekBar.setMax(sum);
            awaySeekBar.setMax(sum);
        } else {
            // When both values are zero the sum would be 0, so a fixed maximum of 10 is used and
            // both bars stay empty.
            homeSeekBar.setMax(10);
            awaySeekBar.setMax(10);
        }
        // Secondary progress carries each team's own value on every call, while the primary
        // progress below marks only the leader.
        homeSeekBar.setSecondaryProgress(homeValue);
        awaySeekBar.setSecondaryProgress(awayValue);
        // Only the team with the larger value gets primary progress: 30 against 20 sets home
        // progress to 30 and away to 0, while a tie such as 5 against 5 leaves both primaries at 0
        // and both secondaries at 5.
        if (awayValue > homeValue) {
            homeSeekBar.setProgress(0);//进度为0
            awaySeekBar.setProgress(awayValue);
        } else if (awayValue < homeValue) {
            homeSeekBar.setProgress(homeValue);
            awaySeekBar.setProgress(0);
        } else {
            homeSeekBar.setProgress(0);//进度为0
            awaySeekBar.setProgress(0);
        }
        // Disabling stops the user from dragging the thumbs, so the bars work only as displays of
        // the values set above.
        homeSeekBar.setEnabled(false);
        awaySeekBar.setEnabled(false);
    }

    @Override
    public void onSecondResume() {

    }
}
