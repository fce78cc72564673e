/*
 * Shows a basketball match's team technical statistics as home/away numbers, each stat with a pair
 * of SeekBars. getInstance packs the match, an id and a pager position into the arguments, and
 * onCreate reads them back. onCreateView inflates the layout and, if no pager was given, adopts
 * the container when it is one. onViewCreated then runs initView, which registers the view with
 * the pager, binds every widget, fills team names and logos, and draws the stats once through
 * setStatisticsData. setStatisticsData is public so the rows can be refreshed later, but it needs
 * initView to have bound the widgets first.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * Keeps its widgets in public fields, so setStatisticsData reads the ones bound by initView.
 */
public class BBTechnicalStatisticsFragment extends BaseMainFragment{
    /**
     * Root of the inflated layout. initView searches it for every widget and registers it with the
     * pager.
     */
    public View v;
    /**
     * Filled from the EXTRA_ID argument in onCreate.
     */
    public String compId;
    /**
     * Parsed in onCreate from the EXTRA_DTMain argument. It stays null when no arguments were set,
     * and initView's try block then catches the failure.
     */
    public BBDTMain dtMain;
    public ImageView ivHomeLogo, ivAwayLogo;
    public TextView tvHomeName, tvAwayName;
    public TextView tv_home_shoot_value, tv_away_shoot_value;
    public TextView tv_home_goal_value, tv_away_goal_value;
    public TextView tv_home_three_value, tv_away_three_value;
    public TextView tv_home_three_goal, tv_away_three_goal;
    public TextView tv_home_free_value, tv_away_free_value;
    public TextView tv_home_free_goal, tv_away_free_goal;
    public TextView tv_home_back_board, tv_away_back_board;
    public TextView tv_home_offensive_board, tv_away_offensive_board;
    public TextView tv_home_defense_board, tv_away_defense_board;
    public TextView tv_home_assist, tv_away_assist;
    public TextView tv_home_steals, tv_away_steals;
    public TextView tv_home_block, tv_away_block;
    public TextView tv_home_fault, tv_away_fault;
    public TextView tv_home_control_time, tv_away_control_time;
    public SeekBar home_shoot_value_seekbar, away_shoot_value_seekbar;
    public SeekBar home_goal_value_seekbar, away_goal_value_seekbar;
    public SeekBar home_three_value_seekbar, away_three_value_seekbar;
    public SeekBar home_three_goal_seekbar, away_three_goal_seekbar;
    public SeekBar home_free_value_seekbar, away_free_value_seekbar;
    public SeekBar home_free_goal_seekbar, away_free_goal_seekbar;
    public SeekBar home_back_board_seekbar, away_back_board_seekbar;
    public SeekBar home_offensive_seekbar, away_offensive_seekbar;
    public SeekBar home_defense_board_seekbar, away_defense_board_seekbar;
    public SeekBar home_assist_seekbar, away_assist_seekbar;
    public SeekBar home_steals_seekbar, away_steals_seekbar;
    public SeekBar home_block_seekbar, away_block_seekbar;
    public SeekBar home_fault_seekbar, away_fault_seekbar;
    public SeekBar home_control_time_seekbar, away_control_time_seekbar;
    /**
     * Comes from the two-arg constructor or, after recreation, from onCreateView when the
     * container is a ViewPagerForScrollView. It stays null otherwise.
     */
    public com.branezo.liveapp.layout.ViewPagerForScrollView mViewPager;
    /**
     * Position passed to the pager's setObjectForPosition. It stays 0 when the no-arg constructor
     * is used without arguments.
     */
    public int fragmentID = 0;

    /**
     * The match object goes into the arguments as a JSON string so that the framework can restore
     * it with the fragment. fragmentID is stored there too. The pager is held only in a field; after
     * the system recreates the fragment through the no-arg constructor, it is taken from the container.
     */
    public static BBTechnicalStatisticsFragment getInstance(BBDTMain dtMain, String id, ViewPagerForScrollView mViewPager, int fragmentID) {
        // The two-arg constructor holds the pager and position only in fields, so the arguments
        // below are what carry the data through recreation.
        BBTechnicalStatisticsFragment fragment = new BBTechnicalStatisticsFragment(mViewPager, fragmentID);
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        // fastjson turns the match into a string, and onCreate builds a new BBDTMain from it with
        // parseObject.
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        args.putInt("EXTRA_FRAGMENT_ID", fragmentID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework uses this constructor when it rebuilds the fragment. mViewPager is then null
     * and fragmentID is 0 until onCreate reads the arguments.
     */
    public BBTechnicalStatisticsFragment() {
        super();
    }

    public BBTechnicalStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        super();
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
            // Falls back to the constructor's value when the arguments hold no EXTRA_FRAGMENT_ID.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A pager passed in is never replaced. A null container fails the instanceof test, so
        // mViewPager stays null.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        // With a null root, the inflater does not apply the layout_* attributes of the XML root
        // against the container.
        v = inflater.inflate(R.layout.fragment_bb_technical_statistic_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, so v is already set when initView reads it.
        initView();
    }

    @Override
    public void onSupportVisible() {
        // Only delegates; no refresh happens when the fragment becomes visible.
        super.onSupportVisible();
    }

    /**
     * 初始化查看控件
     */
    private void initView() {

        // The pager is absent when none was passed and the container is not one, so the
        // registration is skipped in that case.
        if (null != mViewPager) {
            // Hands the inflated view to the pager under this fragment's position.
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        ivHomeLogo = v.findViewById(R.id.iv_home_logo);
        tvHomeName = v.findViewById(R.id.tv_home_name);
        ivAwayLogo = v.findViewById(R.id.iv_away_logo);
        tvAwayName = v.findViewById(R.id.tv_away_name);

        tv_home_shoot_value = v.findViewById(R.id.tv_home_shoot_value);
        tv_away_shoot_value = v.findViewById(R.id.tv_away_shoot_value);
        home_shoot_value_seekbar = v.findViewById(R.id.home_shoot_value_seekbar);
        away_shoot_value_seekbar = v.findViewById(R.id.away_shoot_value_seekbar);

        tv_home_goal_value = v.findViewById(R.id.tv_home_goal_value);
        tv_away_goal_value = v.findViewById(R.id.tv_away_goal_value);
        home_goal_value_seekbar = v.findViewById(R.id.home_goal_value_seekbar);
        away_goal_value_seekbar = v.findViewById(R.id.away_goal_value_seekbar);

        tv_home_three_value = v.findViewById(R.id.tv_home_three_value);
        tv_away_three_value = v.findViewById(R.id.tv_away_three_value);
        home_three_value_seekbar = v.findViewById(R.id.home_three_value_seekbar);
        away_three_value_seekbar = v.findViewById(R.id.away_three_value_seekbar);

        tv_home_three_goal = v.findViewById(R.id.tv_home_three_goal);
        tv_away_three_goal = v.findViewById(R.id.tv_away_three_goal);
        home_three_goal_seekbar = v.findViewById(R.id.home_three_goal_seekbar);
        away_three_goal_seekbar = v.findViewById(R.id.away_three_goal_seekbar);

        tv_home_free_value = v.findViewById(R.id.tv_home_free_value);
        tv_away_free_value = v.findViewById(R.id.tv_away_free_value);
        home_free_value_seekbar = v.findViewById(R.id.home_free_value_seekbar);
        away_free_value_seekbar = v.findViewById(R.id.away_free_value_seekbar);

        tv_home_free_goal = v.findViewById(R.id.tv_home_free_goal);
        tv_away_free_goal = v.findViewById(R.id.tv_away_free_goal);
        home_free_goal_seekbar = v.findViewById(R.id.home_free_goal_seekbar);
        away_free_goal_seekbar = v.findViewById(R.id.away_free_goal_seekbar);

        tv_home_back_board = v.findViewById(R.id.tv_home_back_board);
        tv_away_back_board = v.findViewById(R.id.tv_away_back_board);
        home_back_board_seekbar = v.findViewById(R.id.home_back_board_seekbar);
        away_back_board_seekbar = v.findViewById(R.id.away_back_board_seekbar);

        tv_home_offensive_board = v.findViewById(R.id.tv_home_offensive_board);
        tv_away_offensive_board = v.findViewById(R.id.tv_away_offensive_board);
        // The field names drop "_board", while the layout ids keep it.
        home_offensive_seekbar = v.findViewById(R.id.home_offensive_board_seekbar);
        away_offensive_seekbar = v.findViewById(R.id.away_offensive_board_seekbar);

        tv_home_defense_board = v.findViewById(R.id.tv_home_defense_board);
        tv_away_defense_board = v.findViewById(R.id.tv_away_defense_board);
        home_defense_board_seekbar = v.findViewById(R.id.home_defense_board_seekbar);
        away_defense_board_seekbar = v.findViewById(R.id.away_defense_board_seekbar);

        tv_home_assist = v.findViewById(R.id.tv_home_assist);
        tv_away_assist = v.findViewById(R.id.tv_away_assist);
        home_assist_seekbar = v.findViewById(R.id.home_assist_seekbar);
        away_assist_seekbar = v.findViewById(R.id.away_assist_seekbar);

        tv_home_steals = v.findViewById(R.id.tv_home_steals);
        tv_away_steals = v.findViewById(R.id.tv_away_steals);
        home_steals_seekbar = v.findViewById(R.id.home_steals_seekbar);
        away_steals_seekbar = v.findViewById(R.id.away_steals_seekbar);

        tv_home_block = v.findViewById(R.id.tv_home_block);
        tv_away_block = v.findViewById(R.id.tv_away_block);
        home_block_seekbar = v.findViewById(R.id.home_block_seekbar);
        away_block_seekbar = v.findViewById(R.id.away_block_seekbar);

        tv_home_fault = v.findViewById(R.id.tv_home_fault);
        tv_away_fault = v.findViewById(R.id.tv_away_fault);
        home_fault_seekbar = v.findViewById(R.id.home_fault_seekbar);
        away_fault_seekbar = v.findViewById(R.id.away_fault_seekbar);

        tv_home_control_time = v.findViewById(R.id.tv_home_control_time);
        tv_away_control_time = v.findViewById(R.id.tv_away_control_time);
        home_control_time_seekbar = v.findViewById(R.id.home_control_time_seekbar);
        away_control_time_seekbar = v.findViewById(R.id.away_control_time_seekbar);

        // A single try covers names, logos and the first stats pass. If dtMain or its nested data
        // is null, the exception is printed and setStatisticsData is skipped too, so the bars are
        // left as the layout defines them.
        try {
            tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
            tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());

            ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayLogo);

            // Draws every row from two newly built TotalBean objects, so each bar gets a max, its
            // progress and its disabled state before any caller supplies real numbers.
            setStatisticsData(new BBLiveImdlRes.DataBean.TotalBean(), new BBLiveImdlRes.DataBean.TotalBean());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each row sets the home and away text, then sizes both bars from the same pair of values. The
     * rows run in a fixed order inside one try, so an exception in one row is printed and every
     * row after it keeps its old values. Calling this before initView hits unbound widgets and
     * ends in that catch.
     */
    public void setStatisticsData(BBLiveImdlRes.DataBean.TotalBean homeData, BBLiveImdlRes.DataBean.TotalBean awayData) {
        try {
            // Concatenating with "" makes a String, so TextView.setText(CharSequence) is chosen.
            // Passing a bare int would select setText(int) and be read as a string resource id.
            tv_home_shoot_value.setText("" + homeData.getFieldGoalsTotal());
            tv_away_shoot_value.setText("" + awayData.getFieldGoalsTotal());
            setProgressBarValue(home_shoot_value_seekbar, away_shoot_value_seekbar, homeData.getFieldGoalsTotal(), awayData.getFieldGoalsTotal());

            tv_home_goal_value.setText("" + homeData.getFieldGoalsScored());
            tv_away_goal_value.setText("" + awayData.getFieldGoalsScored());
            setProgressBarValue(home_goal_value_seekbar, away_goal_value_seekbar, homeData.getFieldGoalsScored(), awayData.getFieldGoalsScored());

            tv_home_three_value.setText("" + homeData.getThreePointsTotal());
            tv_away_three_value.setText("" + awayData.getThreePointsTotal());
            setProgressBarValue(home_three_value_seekbar, away_three_value_seekbar, homeData.getThreePointsTotal(), awayData.getThreePointsTotal());

            tv_home_three_goal.setText("" + homeData.getThreePointsScored());
            tv_away_three_goal.setText("" + awayData.getThreePointsScored());
            setProgressBarValue(home_three_goal_seekbar, away_three_goal_seekbar, homeData.getThreePointsScored(), awayData.getThreePointsScored());

            tv_home_free_value.setText("" + homeData.getFreeThrowsTotal());
            tv_away_free_value.setText("" + awayData.getFreeThrowsTotal());
            setProgressBarValue(home_free_value_seekbar, away_free_value_seekbar, homeData.getFreeThrowsTotal(), awayData.getFreeThrowsTotal());

            tv_home_free_goal.setText("" + homeData.getFreeThrowsScored());
            tv_away_free_goal.setText("" + awayData.getFreeThrowsScored());
            setProgressBarValue(home_free_goal_seekbar, away_free_goal_seekbar, homeData.getFreeThrowsScored(), awayData.getFreeThrowsScored());

            // Total rebounds go into the views named back_board.
            tv_home_back_board.setText("" + homeData.getRebounds());
            tv_away_back_board.setText("" + awayData.getRebounds());
            setProgressBarValue(home_back_board_seekbar, away_back_board_seekbar, homeData.getRebounds(), awayData.getRebounds());

            tv_home_offensive_board.setText("" + homeData.getOffensiveRebounds());
            tv_away_offensive_board.setText("" + awayData.getOffensiveRebounds());
            setProgressBarValue(home_offensive_seekbar, away_offensive_seekbar, homeData.getOffensiveRebounds(), awayData.getOffensiveRebounds());

            tv_home_defense_board.setText("" + homeData.getDefensiveRebounds());
            tv_away_defense_board.setText("" + awayData.getDefensiveRebounds());
            setProgressBarValue(home_defense_board_seekbar, away_defense_board_seekbar, homeData.getDefensiveRebounds(), awayData.getDefensiveRebounds());

            tv_home_assist.setText("" + homeData.getAssists());
            tv_away_assist.setText("" + awayData.getAssists());
            setProgressBarValue(home_assist_seekbar, away_assist_seekbar, homeData.getAssists(), awayData.getAssists());

            tv_home_steals.setText("" + homeData.getSteals());
            tv_away_steals.setText("" + awayData.getSteals());
            setProgressBarValue(home_steals_seekbar, away_steals_seekbar, homeData.getSteals(), awayData.getSteals());

            tv_home_block.setText("" + homeData.getBlocks());
            tv_away_block.setText("" + awayData.getBlocks());
            setProgressBarValue(home_block_seekbar, away_block_seekbar, homeData.getBlocks(), awayData.getBlocks());

            // Turnovers are shown in the views named fault.
            tv_home_fault.setText("" + homeData.getTurnovers());
            tv_away_fault.setText("" + awayData.getTurnovers());
            setProgressBarValue(home_fault_seekbar, away_fault_seekbar, homeData.getTurnovers(), awayData.getTurnovers());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Both bars share one max, so each side's secondary progress is its share of the combined
     * total, and only the leading side also gets primary progress. For example, home 30 and away
     * 20 give max 50, secondary 30 and 20, home progress 30 and away progress 0.
     */
    private void setProgressBarValue(SeekBar homeSeekBar, SeekBar awaySeekBar, int homeValue, int awayValue) {
        // With both values zero the sum would be 0. A max of 10 is used instead, and both
        // secondary values are then 0, so both bars show empty.
        if (homeValue == 0 && awayValue == 0) {
            homeSeekBar.setMax(10);
            awaySeekBar.setMax(10);
        } else {
            // The sum is the common scale. For 7 and 3, max is 10, so the bars show 70% and 30%.
            homeSeekBar.setMax(homeValue + awayValue);
            awaySeekBar.setMax(homeValue + awayValue);
        }
        homeSeekBar.setSecondaryProgress(homeValue);
        awaySeekBar.setSecondaryProgress(awayValue);
        // Only the strictly larger side gets primary progress, which marks the leader on top of
        // the secondary share.
        if (awayValue > homeValue) {
            homeSeekBar.setProgress(0);
            awaySeekBar.setProgress(awayValue);
        } else if (awayValue < homeValue) {
            homeSeekBar.setProgress(homeValue);
            awaySeekBar.setProgress(0);
        } else {
            // On a tie, such as 12 and 12 (max 24, secondary 12 each), neither side gets primary
            // progress.
            homeSeekBar.setProgress(0);
            awaySeekBar.setProgress(0);
        }
        // The bars are turned off so touches cannot drag them; they only display values.
        homeSeekBar.setEnabled(false);
        awaySeekBar.setEnabled(false);
    }
}
