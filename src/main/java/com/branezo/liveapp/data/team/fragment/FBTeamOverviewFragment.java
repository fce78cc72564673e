/*
 * Shows a football team's overview: the team id and season year come from the fragment arguments,
 * and the first lazy load starts two independent requests, one for overview statistics and one for
 * transfer records. The overview response fills the recent-match and honour lists, three two-slice
 * pie charts, the paired home and away bars and the profile rows. The transfer response fills a
 * short list. initViews creates the chart managers and binds each adapter to the item list that
 * the callbacks later fill in place. Bus events replace the year, which reloads only the overview,
 * and set the logo passed on by the click handlers.
 */
package com.branezo.liveapp.data.team.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.chart_manager.PieChartManager;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.data.entity.FBTeamTransferModel;
import com.branezo.liveapp.data.entity.FBTeamTransferResponse;
import com.branezo.liveapp.data.team.activity.FootBallTeamDetailActivity;
import com.branezo.liveapp.data.team.activity.TeamTransferActivity;
import com.branezo.liveapp.data.team.adapter.FBTeamHonorViewBinder;
import com.branezo.liveapp.data.team.adapter.FBTeamMatchViewBinder;
import com.branezo.liveapp.data.team.adapter.FBTeamTransferViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.XPopupUtils;
import com.branezo.liveapp.widget.CustomItemView;
import com.branezo.liveapp.widget.CustomXRecyclerView;
import com.vise.log.ViseLog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 球队概览
 */
public class FBTeamOverviewFragment extends BaseFragment {
    @BindView(R.id.big_pieChart)
    public PieChart bigPieChart;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.item_appearance)
    public CustomItemView itemAppearance;
    @BindView(R.id.item_assist)
    public CustomItemView itemAssist;
    @BindView(R.id.item_city)
    public CustomItemView itemCity;
    @BindView(R.id.item_coach)
    public CustomItemView itemCoach;
    @BindView(R.id.item_court)
    public CustomItemView itemCourt;
    @BindView(R.id.item_goal)
    public CustomItemView itemGoal;
    @BindView(R.id.item_players)
    public CustomItemView itemPlayers;
    @BindView(R.id.item_rank)
    public CustomItemView itemRank;
    @BindView(R.id.item_total_money)
    public CustomItemView itemTotalMoney;
    @BindView(R.id.item_transfer)
    public CustomItemView itemTransfer;
    @BindView(R.id.item_year)
    public CustomItemView itemYear;
    @BindView(R.id.pan_pieChart)
    public PieChart panPieChart;
    @BindView(R.id.rv_recent_match)
    public CustomXRecyclerView mRecyclerView;
    @BindView(R.id.rv_team_honor)
    public RecyclerView rvTeamHonor;
    @BindView(R.id.rv_transfer_record)
    public RecyclerView rvTransferRecord;
    @BindView(R.id.tv_big_count)
    public TextView tvBigCount;
    @BindView(R.id.tv_big_rate)
    public TextView tvBigRate;
    @BindView(R.id.tv_big_title)
    public TextView tvBigTitle;
    @BindView(R.id.tv_see_detail)
    public TextView tvSeeDetail;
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
    @BindView(R.id.tv_win_count)
    public TextView tvWinCount;
    @BindView(R.id.tv_win_pan_count)
    public TextView tvWinPanCount;
    @BindView(R.id.tv_win_pan_rate)
    public TextView tvWinPanRate;
    @BindView(R.id.tv_win_pan_title)
    public TextView tvWinPanTitle;
    @BindView(R.id.tv_win_rate)
    public TextView tvWinRate;
    @BindView(R.id.tv_win_title)
    public TextView tvWinTitle;
    @BindView(R.id.win_pieChart)
    public PieChart winPieChart;
    @BindView(R.id.tv_match_num)
    public TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    public TextView mTvMatchTotal;
    @BindView(R.id.honor_state_layout)
    public StateLinearLayout mHonorStateLayout;
    @BindView(R.id.transfer_state_layout)
    public StateLinearLayout mTransferStateLayout;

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

    /**
     * Season sent with the overview request; read from the arguments and replaced by the
     * UPDATE_YEAR_VALUE bus event.
     */
    public String year;
    public Integer teamId;
    /**
     * Set only by the TRANSFER_TEAM_LOGO bus event, so it stays null until that event arrives, and
     * is passed unchanged to the transfer screen and the honour popup.
     */
    public String teamLogo;
    /**
     * Both lists are filled in initChart: defaultPieColors holds two equal colours for the
     * placeholder ring, and pieColors gives the first colour to the counted slice and the second
     * to the remainder.
     */
    public ArrayList<Integer> defaultPieColors = new ArrayList<>();
    public ArrayList<Integer> pieColors = new ArrayList<>();
    /**
     * Created in initChart and null before it, so setPageInfo relies on initViews having run
     * first.
     */
    public PieChartManager mWinChartManager;
    public PieChartManager mPanChartManager;
    public PieChartManager mBigChartManager;
    /**
     * Each item list is handed to its adapter with setItems in initViews, so callbacks clear and
     * refill the same list object and then notify the adapter.
     */
    public List<Object> mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    public List<Object> mTransferItem = new ArrayList<>();
    public MultiTypeAdapter mTransferAdapter = new MultiTypeAdapter();
    public List<Object> mHonorItems = new ArrayList<>();
    public MultiTypeAdapter mHonorAdapter = new MultiTypeAdapter();
    /**
     * Keeps the full honour list for the popup, while mHonorItems holds at most six entries for
     * the inline row.
     */
    public List<FBTeamOverviewModel.HonorsDTO> honorList;

    /**
     * The bundle keys written here are the ones initViews reads back, so both places must change
     * together.
     */
    public static FBTeamOverviewFragment getInstance(int teamId, String year) {
        FBTeamOverviewFragment fragment = new FBTeamOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the overview callbacks call dismissLoading; the transfer request runs alongside and
     * never touches the loading indicator.
     */
    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        getTeamOverviewData();
        getTransferRecord();
    }

    /**
     * Clears the shown records on every success. A null or empty response hides the arrow that
     * opens the full transfer screen and shows the empty state; otherwise at most the first six
     * records are kept, e.g. 10 records become subList(0, 6), indexes 0 to 5.
     */
    private void getTransferRecord() {
        Api.requestFBTeamTransferInfo(teamId, 1, "", new RequestCallback<FBTeamTransferResponse>() {
            @Override
            public void onSucceed(FBTeamTransferResponse transferModel) {
                if (!mTransferItem.isEmpty())
                    mTransferItem.clear();
                // The null check on the response comes first because getData is called on it; the
                // list returned by getData is not checked for null.
                if (transferModel == null || transferModel.getData().isEmpty()) {
                    ivRight.setVisibility(View.GONE);
                    mTransferStateLayout.showEmpty();
                } else {
                    if (transferModel.getData().size() > 6)
                        mTransferItem.addAll(transferModel.getData().subList(0, 6));
                    else
                        mTransferItem.addAll(transferModel.getData());
                    ivRight.setVisibility(View.VISIBLE);
                    mTransferStateLayout.showContent();
                }
                // Runs in both branches, so a cleared list is also redrawn when the response is
                // empty.
                mTransferAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // On failure or error the previously shown records stay as they were.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Also called from updateYearValue. The match and honour lists are cleared only when a
     * non-null model arrives, so a failed reload or a null model leaves the previous content on
     * screen.
     */
    private void getTeamOverviewData() {
        Api.requestFBTeamOverviewInfo(teamId, year, new RequestCallback<FBTeamOverviewModel>() {
            @Override
            public void onSucceed(FBTeamOverviewModel model) {
                dismissLoading();
                if (model != null) {
                    if (!mItems.isEmpty())
                        mItems.clear();
                    if (!mHonorItems.isEmpty()) {
                        mHonorItems.clear();
                    }
                    setPageInfo(model);
                }

            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 填充页面数据
     *
     * @param model
     */
    private void setPageInfo(FBTeamOverviewModel model) {
        // Match results and honours are added without null checks, so the model is expected to
        // carry both lists, even if they are empty.
        mItems.addAll(model.getMatchRes());
        honorList = model.getHonors();
        // Caps the inline honours at six; e.g. 9 honours show 6 here, and the popup still gets all
        // 9 through honorList.
        if (honorList.size() > 6) {
            mHonorItems.addAll(honorList.subList(0, 6));
        } else {
            mHonorItems.addAll(honorList);
        }
        // The empty state is chosen from the full list, which has the same emptiness as the capped
        // one.
        if (honorList.isEmpty()) {
            mHonorStateLayout.showEmpty();
        } else {
            mHonorStateLayout.showContent();
        }
        mAdapter.notifyDataSetChanged();
        mHonorAdapter.notifyDataSetChanged();
        //胜负场
        mTvMatchNum.setText("已赛" + model.getMatchEndNum() + "/");
        // Together with the line above this shows ended and total matches, e.g. 12 ended of 38
        // appears as the two texts for 12 and 38.
        mTvMatchTotal.setText(model.getMatchNum() + "场 >");

        // Both counts must be above zero. This avoids dividing by zero ended matches and a pie
        // with an empty first slice. Example: 7 wins of 20 ended gives 7 * 100 / 20.0 = 35.0
        // before formatting, with slices 7 and 13. In the else branch the chart goes back to the
        // plain grey ring set in initChart.
        if (model.getMatchEndNum() > 0 && model.getWinNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);
            tvWinCount.setText(model.getWinNum() + "场");
            tvWinRate.setText(FormatUtils.formatOneDouble(model.getWinNum() * 100 / (double) model.getMatchEndNum()) + "%");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(model.getWinNum(), ""));
            entries.add(new PieEntry(model.getMatchEndNum() - model.getWinNum(), ""));
            mWinChartManager.setData2(entries, pieColors);
        } else {
            tvWinRate.setText("-%");
            tvWinTitle.setVisibility(View.GONE);
            tvWinCount.setText("暂无数据");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(1, ""));
            entries.add(new PieEntry(1, ""));
            mWinChartManager.setData2(entries, defaultPieColors);
        }
        //胜负盘
        if (model.getMatchEndNum() > 0 && model.getHomeNum() > 0) {
            // Same guard and formula as the chart above, with getHomeNum as the counted part; e.g.
            // 5 of 20 ended gives 5 * 100 / 20.0 = 25.0 before formatting.
            tvWinPanRate.setText(FormatUtils.formatOneDouble(model.getHomeNum() * 100 / (double) model.getMatchEndNum()) + "%");
            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(model.getHomeNum() + "场");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(model.getHomeNum(), ""));
            // The second slice is the remainder of the ended matches, so the two slices add up to
            // getMatchEndNum.
            entries.add(new PieEntry(model.getMatchEndNum() - model.getHomeNum(), ""));
            mPanChartManager.setData2(entries, pieColors);
        } else {
            tvWinPanRate.setText("-%");
            tvWinPanTitle.setVisibility(View.GONE);
            tvWinPanCount.setText("暂无数据");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(1, ""));
            entries.add(new PieEntry(1, ""));
            mPanChartManager.setData2(entries, defaultPieColors);
        }
        //大小球
        if (model.getMatchEndNum() > 0 && model.getBigNum() > 0) {
            // Third chart with getBigNum as the counted part; e.g. 9 of 12 ended gives 75.0 before
            // formatting and slices 9 and 3.
            tvBigRate.setText(FormatUtils.formatOneDouble(model.getBigNum() * 100 / (double) model.getMatchEndNum()) + "%");
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(model.getBigNum() + "场");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(model.getBigNum(), ""));
            entries.add(new PieEntry(model.getMatchEndNum() - model.getBigNum(), ""));
            mBigChartManager.setData2(entries, pieColors);
        } else {
            tvBigRate.setText("-%");
            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(1, ""));
            entries.add(new PieEntry(1, ""));
            mBigChartManager.setData2(entries, defaultPieColors);
        }
        // Resets every bar and rate text before the conditional fills below, so a statistic
        // missing on a reload shows zeros instead of the values from the previous season. Only
        // rows 1 to 4 are filled here; rows 5 and 6 keep these reset values.
        clearSeekListData();
        // A row is filled only when both the home and away averages are present; if either one is
        // missing, the whole row stays at its reset values.
        if (StringUtils.isNotNull(model.getHomeGoalAvg()) &&
                StringUtils.isNotNull(model.getAwayGoalAvg())) {
            homeRate01.setText(model.getHomeGoalAvg());
            awayRate01.setText(model.getAwayGoalAvg());
            // The average strings are shown as text unchanged and parsed again inside
            // setTotalSeekBarData to size the bars.
            setTotalSeekBarData(homeSeekbar01, awaySeekbar01, model.getHomeGoalAvg(), model.getAwayGoalAvg());
        }
        if (StringUtils.isNotNull(model.getHomeCornerAvg()) &&
                StringUtils.isNotNull(model.getAwayCornerAvg())) {
            homeRate02.setText(model.getHomeCornerAvg());
            awayRate02.setText(model.getAwayCornerAvg());
            setTotalSeekBarData(homeSeekbar02, awaySeekbar02, model.getHomeCornerAvg(), model.getAwayCornerAvg());
        }
        if (StringUtils.isNotNull(model.getHomeYellowAvg()) &&
                StringUtils.isNotNull(model.getAwayYellowAvg())) {
            homeRate03.setText(model.getHomeYellowAvg());
            awayRate03.setText(model.getAwayYellowAvg());
            setTotalSeekBarData(homeSeekbar03, awaySeekbar03, model.getHomeYellowAvg(), model.getAwayYellowAvg());
        }
        if (StringUtils.isNotNull(model.getHomeRedAvg()) &&
                StringUtils.isNotNull(model.getAwayRedAvg())) {
            homeRate04.setText(model.getHomeRedAvg());
            awayRate04.setText(model.getAwayRedAvg());
            setTotalSeekBarData(homeSeekbar04, awaySeekbar04, model.getHomeRedAvg(), model.getAwayRedAvg());
        }
        // Empty text fields fall back to "*". The rank, transfer and total-money rows below always
        // show "*", whatever the model holds.
        itemCoach.setDescription(TextUtils.isEmpty(model.getManagerNameZh()) ? "*" : model.getManagerNameZh());
        itemYear.setDescription(TextUtils.isEmpty(model.getFoundTime()) ? "*" : model.getFoundTime());
        itemCity.setDescription(TextUtils.isEmpty(model.getCity()) ? "*" : model.getCity());
        itemCourt.setDescription(TextUtils.isEmpty(model.getVenueNameZh()) ? "*" : model.getVenueNameZh());
        itemRank.setDescription("*");
        itemTransfer.setDescription("*");
        // The player count is shown as given, with no placeholder fallback.
        itemPlayers.setDescription(model.getTotalPlayers() + "人");
        itemTotalMoney.setDescription("*");
        // Each leader row shows "name/count" only when a name exists; otherwise it shows "*" and
        // the count is not shown.
        if (TextUtils.isEmpty(model.getMaxMatchPlayerName())) {
            itemAppearance.setDescription("*");
        } else {
            itemAppearance.setDescription(model.getMaxMatchPlayerName() + "/" + model.getMaxMatchNum() + "次");
        }
        if (TextUtils.isEmpty(model.getMaxGoalPlayerName())) {
            itemGoal.setDescription("*");
        } else {
            itemGoal.setDescription(model.getMaxGoalPlayerName() + "/" + model.getMaxGoalNum() + "次");
        }
        if (TextUtils.isEmpty(model.getMaxAssistsPlayerName())) {
            itemAssist.setDescription("*");
        } else {
            itemAssist.setDescription(model.getMaxAssistsPlayerName() + "/" + model.getMaxAssistsNum() + "次");
        }

    }

    /**
     * Scales both averages by 100 and truncates them to int, then sets both bars' maximum to the
     * larger value so the larger side fills its bar completely. The larger side is drawn as
     * primary progress and the smaller as secondary progress on the other bar. Example: home "1.5"
     * and away "2.25" give 150 and 225, max 225; the away bar is full and the home bar's secondary
     * progress is at 150/225, about 67%. A tie takes the home-primary branch. Text that cannot be
     * parsed throws, the exception is only printed, and the bars keep the values set by
     * clearSeekListData.
     */
    private void setTotalSeekBarData(SeekBar homeBar, SeekBar awayBar, String home, String away) {
        try {
            Double h = Double.parseDouble(home);
            Double a = Double.parseDouble(away);
            int tempH = (int) (h * 100);
            int tempA = (int) (a * 100);
            int total = Math.max(tempH, tempA);
            homeBar.setMax(total);
            awayBar.setMax(total);
            if (tempA > tempH) {
                awayBar.setProgress(tempA);
                homeBar.setSecondaryProgress(tempH);
            } else {
                homeBar.setProgress(tempH);
                awayBar.setSecondaryProgress(tempA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arrow opens the transfer screen with the team id and whatever logo the bus has delivered
     * so far; the detail link opens the honour popup.
     */
    @OnClick({R.id.tv_see_detail, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                Intent intent = new Intent(getContext(), TeamTransferActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("logo", teamLogo);
                startActivity(intent);
                break;
            case R.id.tv_see_detail:
                showHonorDialog();
                break;
        }
    }

    /**
     * honorList is null until the first overview response succeeds, so the guard covers both the
     * not-yet-loaded case and an empty list.
     */
    private void showHonorDialog() {
        if (honorList == null || honorList.isEmpty()) {
            ToastUtils.showCenter("暂无数据");
            return;
        }
        XPopupUtils.showHonorList(getContext(), teamLogo, honorList);
    }

    /**
     * Clears the colour lists before adding to them, so calling this again does not make them
     * grow. The single placeholder entries list is shared by all three managers and shows two
     * equal slices in the default colours until data arrives.
     */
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
        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1, ""));
        entries.add(new PieEntry(1, ""));
        mWinChartManager.setData2(entries, defaultPieColors);
        mPanChartManager.setData2(entries, defaultPieColors);
        mBigChartManager.setData2(entries, defaultPieColors);
    }

    /**
     * Disabled bars cannot be dragged by the user; they only display the comparison values set by
     * setTotalSeekBarData.
     */
    private void initSeekbar() {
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
        clearSeekListData();
    }

    /**
     * Both primary and secondary progress are reset because setTotalSeekBarData sets only one of
     * the two on each bar, depending on which side is larger. Without this, a value left from a
     * previous load could stay on the bar.
     */
    private void clearSeekListData() {
        //主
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

        //客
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

        //百分比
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
     * Registers for bus events here, matched by the unregister in onDestroy. getArguments is
     * assumed non-null, which holds when the fragment is built through getInstance.
     */
    @Override
    public void initViews() {
        BusUtils.register(this);
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");
        initChart();
        initSeekbar();
        // The match and honour lists scroll horizontally and the transfer list scrolls vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        FBTeamMatchViewBinder matchBinder = new FBTeamMatchViewBinder();
        // Each adapter has a binder for one item class only, which matches the type of the objects
        // the callbacks add to that adapter's list.
        mAdapter.register(FBTeamOverviewModel.MatchResDTO.class, matchBinder);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        rvTransferRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        FBTeamTransferViewBinder transferViewBinder = new FBTeamTransferViewBinder();
        mTransferAdapter.register(FBTeamTransferModel.class, transferViewBinder);
        mTransferAdapter.setItems(mTransferItem);
        rvTransferRecord.setAdapter(mTransferAdapter);
        rvTeamHonor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        FBTeamHonorViewBinder fbTeamHonorViewBinder = new FBTeamHonorViewBinder();
        mHonorAdapter.register(FBTeamOverviewModel.HonorsDTO.class, fbTeamHonorViewBinder);
        mHonorAdapter.setItems(mHonorItems);
        rvTeamHonor.setAdapter(mHonorAdapter);
        matchBinder.setOnClickListener(new FBTeamMatchViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FBTeamOverviewModel.MatchResDTO bean) {
                if (bean != null) {
                    // State 1 or 8 opens the match detail screen; states 2 to 7 switch the main
                    // screen to its "live" page and finish the host activity; any other state does
                    // nothing.
                    if (bean.getState() == 1 || bean.getState() == 8) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(),
                                bean.getId(), bean.getSportId());
                    } else if (bean.getState() > 1 && bean.getState() < 8) {
                        MainActivity.toPage(getActivity(), "live");
                        getActivity().finish();
                    }

                } else {
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, FBTeamOverviewModel.MatchResDTO bean) {
                // The login check runs only when auto-login is off and the host is
                // FootBallTeamDetailActivity; with any other host the booking request goes ahead
                // without a check.
                if (!LoginService.isAutoLogin()) {
                    if (getActivity() instanceof FootBallTeamDetailActivity) {
                        if (!((FootBallTeamDetailActivity) getActivity()).checkLoginState())
                            return;
                    }
                }
                updateReserveState(position, bean);
            }
        });
    }

    /**
     * The current hasBooking value picks the request: 1 sends REMOVEATTENTION, anything else sends
     * ADDATTENTION. dismissLoading runs before the isViewDestroyed check in every callback, so the
     * indicator is cleared even when the view is already gone.
     */
    private void updateReserveState(int position, FBTeamOverviewModel.MatchResDTO item) {
        showLoading(getContext());
        Api.getCancelFollow(null, item.getId() + "", item.getSportId(),
                item.getHasBooking() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, 2, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString str) {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        // The toast text is chosen before the flag is flipped on the next line, so
                        // it reflects the action that was just sent; swapping the two lines would
                        // show the opposite message.
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "已取消预约" : "已预约");
                        item.setHasBooking(item.getHasBooking() == 1 ? 0 : 1);
                        // Redraws only the changed row instead of the whole list.
                        mAdapter.notifyItemChanged(position, position);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        // On failure the booking flag stays unchanged, so the row keeps showing
                        // its previous state.
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }
                });
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering year and logo
        // events to this fragment.
        BusUtils.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_team_overview;
    }

    /**
     * Only the overview is reloaded for a new year; the transfer request does not take the year
     * and is not repeated.
     */
    @BusUtils.Bus(tag = "UPDATE_YEAR_VALUE")
    public void updateYearValue(String value) {
        year = value;
        getTeamOverviewData();
    }

    /**
     * The logo is only stored here for later clicks; no view in this fragment is updated with it.
     */
    @BusUtils.Bus(tag = "TRANSFER_TEAM_LOGO")
    public void updateLogo(String url) {
        ViseLog.d("the logo is " + url);
        teamLogo = url;
    }

}
