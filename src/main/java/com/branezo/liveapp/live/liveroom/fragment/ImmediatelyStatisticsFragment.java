/*
 * Shows a basketball match's live statistics: the quarter scores, two rows of index values for one
 * chosen company, team comparison bars, best players and a per-player table for one team. The
 * match detail comes from the fragment arguments or from requestMatchDetail, and setData draws
 * names and scores from it. The event status then decides between asking once for the index and
 * the player list, or running a Timer that repeats both requests. Socket pushes reach onReceive
 * through BBSocketReceiver and are routed by event type to handlers that edit matchInfo and
 * bbLiveImdlRes in place and redraw only what changed. The receiver is registered in onResume and
 * unregistered in onPause, and the Timer is stopped in onPause and onDestroy.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.PlayerName;
import com.branezo.liveapp.live.viewbinder.PlayerNameTitleViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerNameViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerStatisticsTitleViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerStatisticsViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerTotalStatisticsViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBPlayerBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.BasketballTechStatsItem;
import com.branezo.liveapp.widget.MatchDataCategoryItem;
import com.branezo.liveapp.widget.bottompopumenu.BottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.StringViewBinder;
import com.vise.log.ViseLog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements BBSocketReceiver.Message so that the receiver made in registerBroadcast can hand each
 * pushed string to onReceive.
 */
public class ImmediatelyStatisticsFragment extends BaseFragment implements BBSocketReceiver.Message {

    @BindView(R.id.tv_home_team_name)
    public TextView tvHomeTeamName;
    @BindView(R.id.tv_score_overtime_home_team)
    public TextView tvScoreOvertimeHomeTeam;
    @BindView(R.id.tv_score_total_home_team)
    public TextView tvScoreTotalHomeTeam;
    @BindView(R.id.tv_score_first_home_team)
    public TextView tvScoreFirstHomeTeam;
    @BindView(R.id.tv_score_second_home_team)
    public TextView tvScoreSecondHomeTeam;
    @BindView(R.id.tv_score_third_home_team)
    public TextView tvScoreThirdHomeTeam;
    @BindView(R.id.tv_score_forth_home_team)
    public TextView tvScoreForthHomeTeam;
    @BindView(R.id.tv_away_team_name)
    public TextView tvAwayTeamName;
    @BindView(R.id.tv_score_overtime_away_team)
    public TextView tvScoreOvertimeAwayTeam;
    @BindView(R.id.tv_score_total_away_team)
    public TextView tvScoreTotalAwayTeam;
    @BindView(R.id.tv_score_first_away_team)
    public TextView tvScoreFirstAwayTeam;
    @BindView(R.id.tv_score_second_away_team)
    public TextView tvScoreSecondAwayTeam;
    @BindView(R.id.tv_score_third_away_team)
    public TextView tvScoreThirdAwayTeam;
    @BindView(R.id.tv_score_forth_away_team)
    public TextView tvScoreForthAwayTeam;
    @BindView(R.id.tv_score_gap)
    public TextView tvScoreGap;
    @BindView(R.id.tv_score_total)
    public TextView tvScoreTotal;
    @BindView(R.id.name_home_tech)
    public TextView nameHomeTech;
    @BindView(R.id.name_away_tech)
    public TextView nameAwayTech;
    @BindView(R.id.backboard)
    public BasketballTechStatsItem backboard;
    @BindView(R.id.assist)
    public BasketballTechStatsItem assist;
    @BindView(R.id.steal)
    public BasketballTechStatsItem steal;
    @BindView(R.id.block_shot)
    public BasketballTechStatsItem blockShot;
    @BindView(R.id.foul)
    public BasketballTechStatsItem foul;
    @BindView(R.id.total_fault)
    public BasketballTechStatsItem totalFault;
    @BindView(R.id.technical)
    public MatchDataCategoryItem technical;
    @BindView(R.id.layout_tech)
    public LinearLayout technicalLayout;
    @BindView(R.id.mvp)
    public MatchDataCategoryItem mvp;
    @BindView(R.id.player_stats)
    public MatchDataCategoryItem playerStats;
    @BindView(R.id.rb_name_away_team)
    public RadioButton rbNameAwayTeam;
    @BindView(R.id.rb_name_home_team)
    public RadioButton rbNameHomeTeam;
    @BindView(R.id.team_tab)
    public RadioGroup teamTab;
    @BindView(R.id.layout_player_stats)
    public LinearLayout layoutPlayerStats;
    @BindView(R.id.state_layout_imm_stats)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.layout_title_hasData)
    public LinearLayout layoutTitleHasData;
    @BindView(R.id.value1_total_point)
    public TextView value1TotalPoint;
    @BindView(R.id.value2_total_point)
    public TextView value2TotalPoint;
    @BindView(R.id.value3_total_point)
    public TextView value3TotalPoint;
    @BindView(R.id.value4_total_point)
    public TextView value4TotalPoint;
    @BindView(R.id.value5_total_point)
    public TextView value5TotalPoint;
    @BindView(R.id.value6_total_point)
    public TextView value6TotalPoint;
    @BindView(R.id.value1_free_point)
    public TextView value1FreePoint;
    @BindView(R.id.value2_free_point)
    public TextView value2FreePoint;
    @BindView(R.id.value3_free_point)
    public TextView value3FreePoint;
    @BindView(R.id.value4_free_point)
    public TextView value4FreePoint;
    @BindView(R.id.value5_free_point)
    public TextView value5FreePoint;
    @BindView(R.id.value6_free_point)
    public TextView value6FreePoint;
    @BindView(R.id.layout_company_index)
    public TableLayout layoutCompanyIndex;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.recycler_view_mvp)
    public RecyclerView recyclerViewMvp;
    @BindView(R.id.recycler_view_player_name)
    public RecyclerView recyclerViewPlayerName;
    @BindView(R.id.recycler_view_player_stats)
    public RecyclerView recyclerViewPlayerStats;
    @BindView(R.id.rl_company)
    public RelativeLayout zhiShuLayout;

    /**
     * Argument key for the optional BBDTMain; when it is absent, onLazyLoad loads the detail over
     * the network.
     */
    public static final String EXTRA_MATCH_INFO = "extra_match_info";
    /**
     * Argument key for the match id, which every request and the socket filter in socketRefresh
     * use.
     */
    public static final String EXTRA_MATCH_ID = "extra_match_id";

    /**
     * Holds both teams' names, their quarter scores and the event's status and score totals. It is
     * null until it comes from the arguments or from requestMatchDetail, and refreshScore writes
     * pushed scores into it before redrawing.
     */
    public BBDTMain matchInfo;

    /**
     * Stays 0 when the fragment has no arguments; socketRefresh drops every push whose event id
     * differs from this value.
     */
    public long matchId;

    /**
     * Shared with mvpAdapter through setItems in initViews. setMvp clears and refills this same
     * list rather than replacing it, so the adapter keeps seeing the current rows.
     */
    public List mvpItems = new ArrayList();
    public MultiTypeAdapter mvpAdapter = new MultiTypeAdapter();
    /**
     * Left column of the player table: a leading String item, one PlayerName per player of the
     * shown team, then a trailing String item. setPlayerStatistics rebuilds it.
     */
    public List playerNameItems = new ArrayList();
    public MultiTypeAdapter playerNameAdapter = new MultiTypeAdapter();
    /**
     * Right table: a String item at index 0, then the shown team's PlayerStatistics in list order,
     * then that team's TotalBean last. refreshPlayer depends on these positions when it notifies
     * single rows.
     */
    public List playerStatsItems = new ArrayList();
    public MultiTypeAdapter playerStatsAdapter = new MultiTypeAdapter();
    /**
     * Created once in initViews and kept so that setPlayerStatistics can hand it the column maxima
     * before each redraw.
     */
    public PlayerStatisticsViewBinder playerViewBinder;

    /**
     * Non-null only while polling; startTimer treats it as the "already running" flag and
     * stopTimer sets it back to null.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Company that requestIndexInfo asks for and that setIndexData and refreshCompanyIndex filter
     * on. It starts at 3, and the company popup sets it to 2 or 3.
     */
    public int companyId = 3;
    /**
     * Last player list response. The stats list holds the same PlayerStatistics and TotalBean
     * objects, because addAll copies references, so the in-place edits in refreshPlayer and
     * refreshTecStatistics show up when a row is notified.
     */
    public BBLiveImdlRes bbLiveImdlRes;

    /**
     * Team shown in the player table; false means the away team, so the away tab is the default.
     * teamTab's change listener sets it.
     */
    public boolean showHomeTeam = false;

    /**
     * A new receiver is made on each onResume and unregistered in onPause.
     */
    public BBSocketReceiver broadcastReceiver;

    /**
     * With only the id, onLazyLoad finds matchInfo null and requests the detail before it draws
     * anything.
     */
    public static Fragment newInstance(long matchId) {
        ImmediatelyStatisticsFragment fragment = new ImmediatelyStatisticsFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing the detail lets onLazyLoad draw names and scores at once, with no detail request.
     */
    public static Fragment newInstance(BBDTMain matchInfo, long matchId) {
        ImmediatelyStatisticsFragment fragment = new ImmediatelyStatisticsFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MATCH_INFO, matchInfo);
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments back; when there are none, matchInfo stays null and matchId stays 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchInfo = getArguments().getParcelable(EXTRA_MATCH_INFO);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    /**
     * Chooses the data path. When there is no detail yet, requestMatchDetail loads it and then
     * carries on the same way. Otherwise names and scores are drawn, status 1 starts the polling
     * Timer, and any other status asks for the index and the player list once.
     */
    @Override
    public void onLazyLoad() {
        if (matchInfo == null || matchInfo.getData() == null) {
            requestMatchDetail();
        } else {
            setData();
            // Reads the status through getEvent() without a null check, so the detail must carry
            // an event object.
            if (matchInfo.getData().getEvent().getStatus() == 1) {
                startTimer();
            } else {
                requestIndexInfo();
                requestPlayerList();
            }
        }
    }

    /**
     * The request sends the event status, so it waits until matchInfo is loaded. The answer either
     * fills the two index rows through setIndexData or swaps them for the no-data text.
     */
    private void requestIndexInfo() {
        if (matchInfo == null || matchInfo.getData() == null) {
            return;
        }
        // Sends companyId, so a change made in the company popup takes effect on this call.
        Api.requestIndexInfo(companyId, matchId, matchInfo.getData().getEvent().getStatus(), new RequestCallback<BBImdlIndexNum>() {

            @Override
            public void onSucceed(BBImdlIndexNum indexNum) {
                // The answer can arrive after the view is gone, and the bound views must not be
                // touched then.
                if (isViewDestroyed) {
                    return;
                }
                // A missing data block or an empty Asia list means there is nothing to show for
                // any company.
                if (indexNum.getData() != null && indexNum.getData().getAsia().size() != 0) {
                    setIndexData(indexNum);
                } else {
                    Utils.showView(tvNoData);
                    Utils.hideView(layoutCompanyIndex);
                }
            }

            @Override
            public void onError() {
                // Errors and failures both put the no-data text in place of the index table.
                Utils.showView(tvNoData);
                Utils.hideView(layoutCompanyIndex);
            }

            @Override
            public void onFailed(int code, String message) {
                Utils.showView(tvNoData);
                Utils.hideView(layoutCompanyIndex);
            }
        });
    }

    /**
     * Walks the Asia list for the entry whose cid equals companyId, pairing it with the Bs entry
     * at the same index, so both lists must be in the same company order. The first match fills
     * both rows, recolours them and returns. Each entry for another company switches to the
     * no-data view, which stays if nothing matches. Example: with companyId 3 and Asia cids [2,
     * 3], index 0 shows no data, then index 1 fills the table and returns.
     */
    private void setIndexData(BBImdlIndexNum indexNum) {
        for (int i = 0; i < indexNum.getData().getAsia().size(); i++) {
            BBImdlIndexNum.DataBean.IndexNumberBean lnfo = indexNum.getData().getAsia().get(i);
            BBImdlIndexNum.DataBean.IndexNumberBean bsLnfo = indexNum.getData().getBs().get(i);
            if (companyId != lnfo.getCid()) {
                Utils.showView(tvNoData);
                Utils.hideView(layoutCompanyIndex);
                continue;
            }
            // Cells run right, middle, left: cell 1 gets the right value and cell 3 the left. The
            // plain values go to cells 1 to 3 and the End values to cells 4 to 6, and the middle
            // values pass through IndexNumService.getIntegerStr.
            value1FreePoint.setText(lnfo.getRight());
            value2FreePoint.setText(IndexNumService.getIntegerStr(lnfo.getMiddle()));
            value3FreePoint.setText(lnfo.getLeft());
            value4FreePoint.setText(lnfo.getEndRight());
            value5FreePoint.setText(IndexNumService.getIntegerStr(lnfo.getEndMiddle()));
            value6FreePoint.setText(lnfo.getEndLeft());

            // The total-point row takes the Bs entry at the same index, in the same cell order as
            // the free-point row.
            value1TotalPoint.setText(bsLnfo.getRight());
            value2TotalPoint.setText(IndexNumService.getIntegerStr(bsLnfo.getMiddle()));
            value3TotalPoint.setText(bsLnfo.getLeft());
            value4TotalPoint.setText(bsLnfo.getEndRight());
            value5TotalPoint.setText(IndexNumService.getIntegerStr(bsLnfo.getEndMiddle()));
            value6TotalPoint.setText(bsLnfo.getEndLeft());

            // Must come after all twelve cells are written, because the colours are worked out
            // from the texts now on screen.
            setIndexTextColor();

            // Hides the no-data text that an earlier non-matching entry, or an earlier answer, may
            // have shown.
            Utils.hideView(tvNoData);
            Utils.showView(layoutCompanyIndex);
            return;
        }

    }

    /**
     * Colours each End cell by comparing it with the cell three places before it in the same row:
     * 6 against 3, 5 against 2, 4 against 1. Greater gives red_mile, smaller gives green_ml, and
     * equal gives colorPrimaryTextDark. Example: cell 3 "0.85" and cell 6 "0.90" turn cell 6 red.
     * Values are parsed back from the TextViews with Utils.parseDouble, which lets
     * refreshCompanyIndex call it after writing only cells 4 to 6.
     */
    private void setIndexTextColor() {
        if (Utils.parseDouble(value6FreePoint.getText().toString()) > Utils.parseDouble(value3FreePoint.getText().toString())) {
            value6FreePoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value6FreePoint.getText().toString()) < Utils.parseDouble(value3FreePoint.getText().toString())) {
            value6FreePoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value6FreePoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        if (Utils.parseDouble(value5FreePoint.getText().toString()) > Utils.parseDouble(value2FreePoint.getText().toString())) {
            value5FreePoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value5FreePoint.getText().toString()) < Utils.parseDouble(value2FreePoint.getText().toString())) {
            value5FreePoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value5FreePoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        if (Utils.parseDouble(value4FreePoint.getText().toString()) > Utils.parseDouble(value1FreePoint.getText().toString())) {
            value4FreePoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value4FreePoint.getText().toString()) < Utils.parseDouble(value1FreePoint.getText().toString())) {
            value4FreePoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value4FreePoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }

        // The same three comparisons for the total-point row.
        if (Utils.parseDouble(value6TotalPoint.getText().toString()) > Utils.parseDouble(value3TotalPoint.getText().toString())) {
            value6TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value6TotalPoint.getText().toString()) < Utils.parseDouble(value3TotalPoint.getText().toString())) {
            value6TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value6TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        if (Utils.parseDouble(value5TotalPoint.getText().toString()) > Utils.parseDouble(value2TotalPoint.getText().toString())) {
            value5TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value5TotalPoint.getText().toString()) < Utils.parseDouble(value2TotalPoint.getText().toString())) {
            value5TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value5TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        if (Utils.parseDouble(value4TotalPoint.getText().toString()) > Utils.parseDouble(value1TotalPoint.getText().toString())) {
            value4TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (Utils.parseDouble(value4TotalPoint.getText().toString()) < Utils.parseDouble(value1TotalPoint.getText().toString())) {
            value4TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.green_ml));
        } else {
            value4TotalPoint.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
    }

    /**
     * On success, stores the response and redraws the comparison bars and the best players. The
     * player table is rebuilt by teamTab's change listener, or here when the team tab is already
     * checked. Errors and failures keep the previous data.
     */
    private void requestPlayerList() {
        // Needs only matchId, so unlike requestIndexInfo it does not depend on matchInfo.
        Api.requestPlayerList(matchId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes data) {
                if (isViewDestroyed) {
                    return;
                }
                // Stored before the redraws, because setTechStats, setMvp and setPlayerStatistics
                // read this field rather than the callback argument.
                bbLiveImdlRes = data;
                setTechStats();
                setMvp();
                // Re-applies the remembered team so the checked button matches showHomeTeam.
                // check() fires no listener for the button already checked, so then the table is
                // rebuilt here.
                int tabId = showHomeTeam ? R.id.rb_name_home_team : R.id.rb_name_away_team;
                if (teamTab.getCheckedRadioButtonId() == tabId) {
                    setPlayerStatistics();
                } else {
                    teamTab.check(tabId);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Rebuilds both columns for the team chosen by showHomeTeam, and does nothing until a player
     * list response exists. Both columns are filled in the same player order, so row k of the name
     * column lines up with row k of the table. It also finds each stat's largest value among the
     * team's players and gives these to playerViewBinder before the table redraws.
     */
    private void setPlayerStatistics() {
        if (bbLiveImdlRes != null && bbLiveImdlRes.getData() != null) {
            // Maxima start at 0, so a team with no players leaves all of them at 0. Example:
            // points of 12, 25 and 8 give maxPoints 25.
            int maxPoints = 0;
            int maxOffensiveRebounds = 0;
            int maxDefensiveRebounds = 0;
            int maxRebounds = 0;
            int maxAssists = 0;
            int maxSteals = 0;
            int maxBlocks = 0;
            int maxTurnovers = 0;
            int maxPersonFoul = 0;

            // Cleared and refilled in place, so the adapter bound in initViews keeps the same
            // list.
            playerNameItems.clear();
            // A String item, which PlayerNameTitleViewBinder draws as the header row of the name
            // column.
            playerNameItems.add("球员");
            List<BBLiveImdlRes.DataBean.PlayerStatistics> playerList;
            // The list and the total are both taken from the same side, so the rows and the total
            // row always belong to one team.
            if (showHomeTeam) {
                playerList = bbLiveImdlRes.getData().getHomeList();
            } else {
                playerList = bbLiveImdlRes.getData().getAwayList();
            }
            BBLiveImdlRes.DataBean.TotalBean total;
            if (showHomeTeam) {
                total = bbLiveImdlRes.getData().getHomeTotal();
            } else {
                total = bbLiveImdlRes.getData().getAwayTotal();
            }
            // When Utils.isEmpty reports no players, the section title, the team tabs and the
            // table are hidden together; otherwise all three are shown.
            if (!Utils.isEmpty(playerList)) {
                for (int i = 0; i < playerList.size(); i++) {
                    BBLiveImdlRes.DataBean.PlayerStatistics player = playerList.get(i);
                    // Each name row carries the player's number, name and isField value for
                    // PlayerNameViewBinder.
                    PlayerName playerName = new PlayerName(player.getPlayerNumber(), player.getPlayerName(), player.getIsField());
                    playerNameItems.add(playerName);
                    maxPoints = Math.max(maxPoints, player.getPoints());
                    maxOffensiveRebounds = Math.max(maxOffensiveRebounds, player.getOffensiveRebounds());
                    maxDefensiveRebounds = Math.max(maxDefensiveRebounds, player.getDefensiveRebounds());
                    maxRebounds = Math.max(maxRebounds, player.getRebounds());
                    maxAssists = Math.max(maxAssists, player.getAssists());
                    maxSteals = Math.max(maxSteals, player.getSteals());
                    maxBlocks = Math.max(maxBlocks, player.getBlocks());
                    maxTurnovers = Math.max(maxTurnovers, player.getTurnovers());
                    maxPersonFoul = Math.max(maxPersonFoul, player.getPersonFoul());
                }
                setPlayerStatisticsVisibility(View.VISIBLE);
            } else {
                setPlayerStatisticsVisibility(View.GONE);
            }
            // A closing String item in the name column, opposite the TotalBean row that the table
            // appends when the team has a total.
            playerNameItems.add("总计");
            playerNameAdapter.notifyDataSetChanged();
            
            playerStatsItems.clear();
            // The String item at index 0 becomes the table header; refreshPlayer's i + 1 row
            // offset counts on it.
            playerStatsItems.add("标题");
            if (!Utils.isEmpty(playerList)) {
                playerStatsItems.addAll(playerList);
            }
            // The total goes last, which the size() - 1 row update in refreshPlayer relies on.
            if (total != null) {
                playerStatsItems.add(total);
            }
            // The maxima are set before notifyDataSetChanged so that every rebound row is bound
            // against the new values.
            playerViewBinder.setMax(maxPoints, maxOffensiveRebounds, maxDefensiveRebounds, maxRebounds,
                    maxAssists, maxSteals, maxBlocks, maxTurnovers, maxPersonFoul);
            playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
            playerStatsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Treats the section title, the team tabs and the table as one unit for showing and hiding.
     */
    private void setPlayerStatisticsVisibility(int visibility) {
        playerStats.setVisibility(visibility);
        teamTab.setVisibility(visibility);
        layoutPlayerStats.setVisibility(visibility);
    }

    /**
     * Refills the best-player list in place. With no data or no best players the whole section is
     * hidden, and the adapter is still notified so that old rows go away. It reads bbLiveImdlRes
     * without a null check, so it runs only after a response is stored.
     */
    private void setMvp() {
        mvpItems.clear();
        if (bbLiveImdlRes.getData() == null || Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())) {
            mvp.setVisibility(View.GONE);
        } else {
            mvpItems.addAll(bbLiveImdlRes.getData().getBestPlayers());
            mvp.setVisibility(View.VISIBLE);
        }
        mvpAdapter.notifyDataSetChanged();
    }

    /**
     * Draws six comparison bars, away team on the left and home team on the right, each side's
     * progress being its value out of the two teams' sum. Example: away rebounds 30 and home
     * rebounds 20 give left 30 of 50 and right 20 of 50, labelled "30" and "20". The section is
     * hidden unless both totals exist. refreshTecStatistics calls this again after pushed team
     * values land in a total.
     */
    private void setTechStats() {
        BBLiveImdlRes.DataBean.TotalBean awayTotal = bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal = bbLiveImdlRes.getData().getHomeTotal();
        bbLiveImdlRes.getData().getHome();
        bbLiveImdlRes.getData().getAway();
        // Both totals are needed because every bar divides by their sum.
        if (awayTotal == null || homeTotal == null) {
            Utils.hideView(technical, technicalLayout);
        } else {
            Utils.showView(technical, technicalLayout);

            backboard.setLeftProgress(awayTotal.getRebounds(), awayTotal.getRebounds() + homeTotal.getRebounds());
            backboard.setRightProgress(homeTotal.getRebounds(), awayTotal.getRebounds() + homeTotal.getRebounds());
            backboard.setLeftMain(String.valueOf(awayTotal.getRebounds()));
            backboard.setRightMain(String.valueOf(homeTotal.getRebounds()));

            assist.setLeftProgress(awayTotal.getAssists(), awayTotal.getAssists() + homeTotal.getAssists());
            assist.setRightProgress(homeTotal.getAssists(), awayTotal.getAssists() + homeTotal.getAssists());
            assist.setLeftMain(String.valueOf(awayTotal.getAssists()));
            assist.setRightMain(String.valueOf(homeTotal.getAssists()));

            steal.setLeftProgress(awayTotal.getSteals(), awayTotal.getSteals() + homeTotal.getSteals());
            steal.setRightProgress(homeTotal.getSteals(), awayTotal.getSteals() + homeTotal.getSteals());
            steal.setLeftMain(String.valueOf(awayTotal.getSteals()));
            steal.setRightMain(String.valueOf(homeTotal.getSteals()));

            blockShot.setLeftProgress(awayTotal.getBlocks(), awayTotal.getBlocks() + homeTotal.getBlocks());
            blockShot.setRightProgress(homeTotal.getBlocks(), awayTotal.getBlocks() + homeTotal.getBlocks());
            blockShot.setLeftMain(String.valueOf(awayTotal.getBlocks()));
            blockShot.setRightMain(String.valueOf(homeTotal.getBlocks()));

            // Personal fouls feed the foul bar.
            foul.setLeftProgress(awayTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
            foul.setRightProgress(homeTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
            foul.setLeftMain(String.valueOf(awayTotal.getPersonFoul()));
            foul.setRightMain(String.valueOf(homeTotal.getPersonFoul()));

            // Turnovers feed the totalFault bar.
            totalFault.setLeftProgress(awayTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
            totalFault.setRightProgress(homeTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
            totalFault.setLeftMain(String.valueOf(awayTotal.getTurnovers()));
            totalFault.setRightMain(String.valueOf(homeTotal.getTurnovers()));
        }
    }

    /**
     * Ties each list to its adapter once, so later rebuilds only clear and refill the same lists.
     * Each adapter picks a binder by the item's class, which is how String items become header
     * rows. playerViewBinder is kept in a field because setPlayerStatistics updates its maxima
     * before each redraw. Also wires the three collapsible section headers and the team tabs.
     */
    @Override
    public void initViews() {
        LayoutUtil.setLinearLayoutVertical(recyclerViewMvp);
        mvpAdapter.setItems(mvpItems);
        // Only best-player items are drawn in this list.
        mvpAdapter.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());
        recyclerViewMvp.setAdapter(mvpAdapter);

        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        playerNameAdapter.setItems(playerNameItems);
        // String items are the header and the closing row of the name column.
        playerNameAdapter.register(String.class, new PlayerNameTitleViewBinder());
        playerNameAdapter.register(PlayerName.class, new PlayerNameViewBinder());
        recyclerViewPlayerName.setAdapter(playerNameAdapter);

        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerStats);
        playerStatsAdapter.setItems(playerStatsItems);
        // The String at index 0 of the table becomes its header through this binder.
        playerStatsAdapter.register(String.class, new PlayerStatisticsTitleViewBinder());
        playerViewBinder = new PlayerStatisticsViewBinder();
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
        // The team total row has its own binder, because it is a TotalBean and not a
        // PlayerStatistics.
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.TotalBean.class, new PlayerTotalStatisticsViewBinder());
        recyclerViewPlayerStats.setAdapter(playerStatsAdapter);

        // Expanding or closing the technical header shows or hides the bar layout beneath it.
        technical.setOnExpandListener(new MatchDataCategoryItem.OnExpandListener() {
            @Override
            public boolean onExpand() {
                Utils.showView(technicalLayout);
                return true;
            }

            @Override
            public boolean onClose() {
                Utils.hideView(technicalLayout);
                return true;
            }

            @Override
            public void onClick() {

            }
        });

        // The best-player header toggles only its RecyclerView.
        mvp.setOnExpandListener(new MatchDataCategoryItem.OnExpandListener() {
            @Override
            public boolean onExpand() {
                Utils.showView(recyclerViewMvp);
                return true;
            }

            @Override
            public boolean onClose() {
                Utils.hideView(recyclerViewMvp);
                return true;
            }

            @Override
            public void onClick() {

            }
        });

        // The player-stats header toggles the team tabs and the table but leaves its own title
        // shown.
        playerStats.setOnExpandListener(new MatchDataCategoryItem.OnExpandListener() {
            @Override
            public boolean onExpand() {
                Utils.showView(teamTab, layoutPlayerStats);
                return true;
            }

            @Override
            public boolean onClose() {
                Utils.hideView(teamTab, layoutPlayerStats);
                return true;
            }

            @Override
            public void onClick() {

            }
        });

        // Any checked id other than the home tab means the away team, and every change rebuilds
        // the table for the chosen team.
        teamTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_name_home_team) {
                showHomeTeam = true;
            } else {
                showHomeTeam = false;
            }
            setPlayerStatistics();
        });
    }

    /**
     * Starts polling on each later resume, whatever the event status; startTimer returns at once
     * if a Timer already exists.
     */
    @Override
    public void onSecondResume() {
        startTimer();
    }

    /**
     * Stops polling and detaches the socket receiver, so no requests or pushes reach this fragment
     * while it is paused; onResume registers a new receiver.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        if (broadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Cancels any Timer still held, so its thread does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * Opens a bottom list of the two index companies with the current one preselected. Picking an
     * item sets the label and companyId (position 0 gives 2, any other position gives 3), closes
     * the popup and reloads the index for that company.
     */
    @OnClick(R.id.layout_company_index)
    public void onViewClicked() {
        if (getContext() == null) {
            return;
        }
        final BottomListPopupWindow popUpMenu = new BottomListPopupWindow(getContext());
        popUpMenu.show();
        popUpMenu.showTitle(false);
        String[] items = {"2号数据(Bet365)", "默认数据(Crown)"};
        StringViewBinder binder = new StringViewBinder();
        // The label in tvCompany is the start of one item's text, so a prefix match finds that
        // item to preselect; it is -1 when none matches.
        binder.setSelectedItem(selectedCompanyIndex(items, tvCompany.getText().toString()));
        binder.setOnItemClickListener(position -> {
            // The label is the item text without its bracketed part, which keeps the prefix match
            // in selectedCompanyIndex working on the next opening.
            tvCompany.setText(position == 0 ? "2号数据" : "默认数据");
            companyId = position == 0 ? 2 : 3;
            popUpMenu.dismiss();
            requestIndexInfo();
        });
        // The binder and the items are added after show(), and notifyDataSetChanged then draws
        // them.
        popUpMenu.getAdapter().register(String.class, binder);
        popUpMenu.getItems().addAll(Arrays.asList(items));
        popUpMenu.getAdapter().notifyDataSetChanged();
    }


    /**
     * Loads the detail, passing the literal 2 first and a FastJsonResultParse for BBDTMain. The
     * answer is stored before any check, so a later onLazyLoad can use it even when the view is
     * already gone. Only a usable answer shows the content and then carries on the way onLazyLoad
     * does.
     */
    private void requestMatchDetail() {
        Api.requestMatchDetail(2, matchId, new FastJsonResultParse(BBDTMain.class), new RequestCallback<BBDTMain>() {

            @Override
            public void onSucceed(BBDTMain data) {
                matchInfo = data;
                if (isViewDestroyed || data == null || data.getData() == null) {
                    return;
                }
                // Switches the state layout to its content, passing the rl_company and
                // index_layout ids.
                mStateLayout.showContent(R.id.rl_company, R.id.index_layout);
                setData();
                // Status 1 polls and any other status asks once, the same choice onLazyLoad makes.
                if (matchInfo.getData().getEvent().getStatus() == 1) {
                    // A paused page starts no polling; onSecondResume starts it.
                    if (isResumed()) startTimer();
                } else {
                    requestIndexInfo();
                    requestPlayerList();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                // Both failure paths show the state layout's error view, whose retry calls
                // requestMatchDetail again.
                showError();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }
        });
    }

    private void showError() {
        // The click listener passed here repeats the detail request.
        mStateLayout.showError(null, null, null, v -> requestMatchDetail());
    }

    /**
     * Needs matchInfo.getData() to be non-null; both callers check this first.
     */
    private void setData() {
        setName();
        setScore();
    }

    /**
     * Gap and total are written only when non-zero, so a 0 leaves whatever text the layout or an
     * earlier call set. Quarter, overtime and total cells of each team go through
     * setScore(TextView, int), which shows a placeholder for 0.
     */
    private void setScore() {
        if (matchInfo.getData().getEvent().getDiffScore() != 0) {
            tvScoreGap.setText(String.valueOf(matchInfo.getData().getEvent().getDiffScore()));
        }
        if (matchInfo.getData().getEvent().getTotalScore() != 0) {
            tvScoreTotal.setText(String.valueOf(matchInfo.getData().getEvent().getTotalScore()));
        }

        BBDTMain.DataBean.AwayBean awayScoreInfo = matchInfo.getData().getAway();
        setScore(tvScoreFirstAwayTeam, awayScoreInfo.getFirst());
        setScore(tvScoreSecondAwayTeam, awayScoreInfo.getSecond());
        setScore(tvScoreThirdAwayTeam, awayScoreInfo.getThird());
        setScore(tvScoreForthAwayTeam, awayScoreInfo.getFourth());
        setScore(tvScoreOvertimeAwayTeam, awayScoreInfo.getOts());
        setScore(tvScoreTotalAwayTeam, awayScoreInfo.getScore());

        BBDTMain.DataBean.HomeBean homeScoreInfo = matchInfo.getData().getHome();
        setScore(tvScoreFirstHomeTeam, homeScoreInfo.getFirst());
        setScore(tvScoreSecondHomeTeam, homeScoreInfo.getSecond());
        setScore(tvScoreThirdHomeTeam, homeScoreInfo.getThird());
        setScore(tvScoreForthHomeTeam, homeScoreInfo.getFourth());
        setScore(tvScoreOvertimeHomeTeam, homeScoreInfo.getOts());
        setScore(tvScoreTotalHomeTeam, homeScoreInfo.getScore());
    }

    /**
     * The same short names label the score table, the tech bar headers and the team tabs.
     */
    private void setName() {
        tvAwayTeamName.setText(matchInfo.getData().getAway().getShortNameZh());
        tvHomeTeamName.setText(matchInfo.getData().getHome().getShortNameZh());

        nameHomeTech.setText(matchInfo.getData().getHome().getShortNameZh());
        nameAwayTech.setText(matchInfo.getData().getAway().getShortNameZh());

        rbNameHomeTeam.setText(matchInfo.getData().getHome().getShortNameZh());
        rbNameAwayTeam.setText(matchInfo.getData().getAway().getShortNameZh());
    }

    /**
     * A score of 0 is shown as R.string.place_holder_score; for some states refreshScore writes a
     * literal "0" over it afterwards.
     */
    private void setScore(TextView textView, int score) {
        if (score != 0) {
            textView.setText(String.valueOf(score));
        } else {
            textView.setText(R.string.place_holder_score);
        }
    }

    /**
     * Polls the index and the player list on the Timer's own thread. The first run is immediate
     * and later runs come every 10 * 1000 = 10 000 ms. Exceptions are caught inside run because an
     * uncaught exception ends the Timer thread, and that would stop every later run. A Timer
     * already running is kept, so a second start (a resume, then the match detail's answer) does
     * not leave one polling unstopped.
     */
    private void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer thread; each request's own callback handles the answer.
                    requestIndexInfo();
                    requestPlayerList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    /**
     * Cancelling the Timer ends its thread; both fields go back to null so that startTimer will
     * make a fresh one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Returns the index of the first item that starts with text, or -1.
     */
    private int selectedCompanyIndex(String[] items, String text) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both index rows open the detail screen: the free-point row passes position 0 and the
     * total-point row passes 1.
     */
    @OnClick({R.id.layout_free_point, R.id.layout_total_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_free_point:
                toDetail(0);
                break;
            case R.id.layout_total_point:
                toDetail(1);
                break;
        }
    }

    /**
     * Passes the position, matchId as a string, both teams' short names and the current companyId.
     * The names are read from bbLiveImdlRes, so the player list must have loaded before a row is
     * clicked.
     */
    private void toDetail(int position) {
        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("compId", String.valueOf(matchId));
        intent.putExtra("homeName", bbLiveImdlRes.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", bbLiveImdlRes.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_immediately_statistics;
    }

    /**
     * Registers a new receiver on every resume; onPause unregisters it.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerBroadcast();
    }

    /**
     * Listens only for the SOCKET_MSG_BB action, and sets this fragment as the message target
     * after registering.
     */
    private void registerBroadcast() {
        if (getActivity() == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
        broadcastReceiver = new BBSocketReceiver();
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiver.setMessage(this);
    }

    /**
     * Returns early on heartbeat traffic: the bare "1" and "0" and the two full heartbeat texts.
     * Every other message must be a BBSocketEvent JSON whose data field holds the event.
     */
    @Override
    public void onReceive(String message) {
        if ("1".equals(message) || "0".equals(message) ||
                "BB WebSocket 收到心跳包响应：1".equals(message) ||
                "WebSocket 向后端发送心跳包 0".equals(message)) {

            return;
        }

        BBSocketEvent socketEvent = JSON.parseObject(message, BBSocketEvent.class);
        socketRefresh(socketEvent);
    }

    /**
     * Parses the data once to read the event's match id and type, ignores events for other
     * matches, and routes by type: 1, 3, 4 and 5 go to refreshScore, 2 to refreshCompanyIndex, and
     * 7 to refreshPlayer; other types are ignored. Each handler parses the same data string again
     * into its own bean.
     */
    private void socketRefresh(BBSocketEvent socketEvent) {
        BBEvent event = JSON.parseObject(socketEvent.getData(), BBEvent.class);
        if (event.getId() == matchId) {
            ViseLog.d("篮球比分详情——直播: 推送事件 = " + socketEvent.getData());

            if (event.getType() == 1 || event.getType() == 3
                    || event.getType() == 4
                    || event.getType() == 5) {
                refreshScore(socketEvent);
            } else if (event.getType() == 2) {
                refreshCompanyIndex(socketEvent);
            } else if (event.getType() == 7) {
                refreshPlayer(socketEvent);
            }
        }
    }

    /**
     * Applies a push of player lines to the team checked in the tabs. Each line is [player id,
     * '^'-separated fields]: 0 duration; 1 to 3 "made-attempted" pairs for field goals, threes and
     * free throws; 4 offensive, 5 defensive and 6 total rebounds; 7 assists, 8 steals, 9 blocks,
     * 10 turnovers, 11 personal fouls, 13 points. Field 12 is not read. Nothing happens until a
     * player list response exists.
     */
    private void refreshPlayer(BBSocketEvent socketEvent) {
        if (bbLiveImdlRes == null || bbLiveImdlRes.getData() == null) {
            return;
        }
        BBPlayerBean playerBean = JSON.parseObject(socketEvent.getData(), BBPlayerBean.class);
        String[][] playerArr = playerBean.getPlayer();
        String teamStats;
        List<BBLiveImdlRes.DataBean.PlayerStatistics> playerList;
        BBLiveImdlRes.DataBean.TotalBean total;
        // Reads the tab's checked state rather than showHomeTeam; the tab listener keeps the two
        // in step.
        if (rbNameHomeTeam.isChecked()) {
            teamStats = playerBean.getTeamStat().getHomeStats();
            playerList = bbLiveImdlRes.getData().getHomeList();
            total = bbLiveImdlRes.getData().getHomeTotal();
        } else {
            teamStats = playerBean.getTeamStat().getAwayStats();
            playerList = bbLiveImdlRes.getData().getAwayList();
            total = bbLiveImdlRes.getData().getAwayTotal();
        }

        // Example: line ["123", "30^5-10^2-4^3-3^1^4^5^6^2^1^3^2^0^15"] finds player 123 and sets
        // duration 30, field goals 5 of 10, threes 2 of 4, free throws 3 of 3 and points 15. Ids
        // that match no player in the list are skipped.
        for (String[] player : playerArr) {
            String id = player[0];
            String[] data;
            data = player[1].split("\\^");
            for (int i = 0; i < playerList.size(); i++) {
                if (playerList.get(i).getPlayerId() != Integer.parseInt(id)) {
                    continue;
                }
                String duration = data[0];
                String fieldGoalsScored = data[1];
                String threePointsScored = data[2];
                String freeThrowsScored = data[3];
                String offensiveRebounds = data[4];
                String defensiveRebounds = data[5];
                String rebounds = data[6];
                String assists = data[7];
                String steals = data[8];
                String blocks = data[9];
                String turnovers = data[10];
                String personFoul = data[11];
                String points = data[13];
                // Lines with 15 or more fields carry field 14 and lines with 17 or more carry
                // field 16; shorter lines leave those values as they were.
                if (data.length >= 15) {
                    String isPlay = data[14];
                    playerList.get(i).setIsPlay(Integer.parseInt(isPlay));
                }
                if (data.length >= 17) {
                    String isSubstitute = data[16];
                    playerList.get(i).setIsSubstitute(Integer.parseInt(isSubstitute));
                }
                playerList.get(i).setDuration(Integer.parseInt(duration));
                playerList.get(i).setPoints(Integer.parseInt(points));
                // split("-") on "5-10" gives "5" made and "10" attempted.
                playerList.get(i).setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
                playerList.get(i).setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));
                playerList.get(i).setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
                playerList.get(i).setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));
                playerList.get(i).setFreeThrowsScored(Integer.parseInt(freeThrowsScored.split("-")[0]));
                playerList.get(i).setFreeThrowsTotal(Integer.parseInt(freeThrowsScored.split("-")[1]));
                playerList.get(i).setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
                playerList.get(i).setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
                playerList.get(i).setRebounds(Integer.parseInt(rebounds));
                playerList.get(i).setAssists(Integer.parseInt(assists));
                playerList.get(i).setSteals(Integer.parseInt(steals));
                playerList.get(i).setBlocks(Integer.parseInt(blocks));
                playerList.get(i).setTurnovers(Integer.parseInt(turnovers));
                playerList.get(i).setPersonFoul(Integer.parseInt(personFoul));

                // The stats table starts with its title item, so player i is row i + 1.
                playerStatsAdapter.notifyItemChanged(i + 1);
                // The search stops at the first player whose id matches.
                break;
            }
        }

        // The team line uses the same '^' layout and "made-attempted" pairs as a player line. It
        // goes to the team's total row, the last item of the stats table. A null team string
        // leaves the totals and the bars as they were.
        if (StringUtils.isNotNull(teamStats)) {
            String[] teamStatsData = teamStats.split("\\^");
            String fieldGoalsScored = teamStatsData[1];
            String threePointsScored = teamStatsData[2];
            String freeThrowsScored = teamStatsData[3];
            String offensiveRebounds = teamStatsData[4];
            String defensiveRebounds = teamStatsData[5];
            String rebounds = teamStatsData[6];
            String assists = teamStatsData[7];
            String steals = teamStatsData[8];
            String blocks = teamStatsData[9];
            String turnovers = teamStatsData[10];
            String personFoul = teamStatsData[11];
            String points = teamStatsData[13];
            // The team line's points come from field 13, as in a player line.
            total.setPoints(Integer.parseInt(points));
            total.setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
            total.setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));
            total.setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
            total.setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));
            total.setFreeThrowsScored(Integer.parseInt(freeThrowsScored.split("-")[0]));
            total.setFreeThrowsTotal(Integer.parseInt(freeThrowsScored.split("-")[1]));
            total.setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
            total.setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
            total.setRebounds(Integer.parseInt(rebounds));
            total.setAssists(Integer.parseInt(assists));
            total.setSteals(Integer.parseInt(steals));
            total.setBlocks(Integer.parseInt(blocks));
            total.setTurnovers(Integer.parseInt(turnovers));
            total.setPersonFoul(Integer.parseInt(personFoul));

            // The total row is the last item, since setPlayerStatistics appends it after the
            // players.
            playerStatsAdapter.notifyItemChanged(playerStatsItems.size() - 1);

            // Passes the team values on to the comparison bars.
            refreshTecStatistics(fieldGoalsScored, threePointsScored, rebounds, assists, steals, blocks, personFoul, turnovers);
        }
    }

    /**
     * Writes the team values into the checked team's total in bbLiveImdlRes and redraws the bars
     * through setTechStats. The other team's bar values stay as they were until a push arrives
     * while its tab is checked, or until the player list is requested again.
     */
    private void refreshTecStatistics(String fieldGoalsScored, String threePointsScored, String rebounds,
                                      String assists, String steals, String blocks, String personFoul, String turnovers) {
        if (rbNameHomeTeam.isChecked()) {
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));

            bbLiveImdlRes.getData().getHomeTotal().setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));

            bbLiveImdlRes.getData().getHomeTotal().setRebounds(Integer.parseInt(rebounds));
            bbLiveImdlRes.getData().getHomeTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getHomeTotal().setSteals(Integer.parseInt(steals));
            bbLiveImdlRes.getData().getHomeTotal().setBlocks(Integer.parseInt(blocks));
            bbLiveImdlRes.getData().getHomeTotal().setPersonFoul(Integer.parseInt(personFoul));
            bbLiveImdlRes.getData().getHomeTotal().setTurnovers(Integer.parseInt(turnovers));

        } else {
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));

            bbLiveImdlRes.getData().getAwayTotal().setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));

            bbLiveImdlRes.getData().getAwayTotal().setRebounds(Integer.parseInt(rebounds));
            bbLiveImdlRes.getData().getAwayTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getAwayTotal().setSteals(Integer.parseInt(steals));
            bbLiveImdlRes.getData().getAwayTotal().setBlocks(Integer.parseInt(blocks));
            bbLiveImdlRes.getData().getAwayTotal().setPersonFoul(Integer.parseInt(personFoul));
            bbLiveImdlRes.getData().getAwayTotal().setTurnovers(Integer.parseInt(turnovers));
        }

        setTechStats();
    }

    /**
     * 刷新指数
     */
    private void refreshCompanyIndex(BBSocketEvent socketEvent) {
        // Parsed from the same data string that socketRefresh read for the type.
        BBOddsBean indexBean = JSON.parseObject(socketEvent.getData(), BBOddsBean.class);
        BBOddsBean.OddsBean odds = indexBean.getOdds();
        // Odds for companies other than the selected one are ignored.
        if (odds.getCompanyId() != companyId) {
            return;
        }
        // Odds type 2 updates the free-point row and type 3 the total-point row. Only data types 2
        // and 3 write, and only cells 4 to 6, so cells 1 to 3 keep the values from setIndexData.
        if (odds.getOddsType() == 2) {
            if (odds.getDataType() == 2 || odds.getDataType() == 3) {
                value4FreePoint.setText(String.valueOf(odds.getRight()));
                // The middle value goes through IndexNumService.getIntegerStr, as in setIndexData.
                value5FreePoint.setText(IndexNumService.getIntegerStr(odds.getMiddle()));
                value6FreePoint.setText(String.valueOf(odds.getLeft()));
            }

        } else if (odds.getOddsType() == 3) {
            if (odds.getDataType() == 2 || odds.getDataType() == 3) {
                value4TotalPoint.setText(String.valueOf(odds.getRight()));
                value5TotalPoint.setText(IndexNumService.getIntegerStr(odds.getMiddle()));
                value6TotalPoint.setText(String.valueOf(odds.getLeft()));
            }
        }
        // Recolours against cells 1 to 3 even when nothing was written.
        setIndexTextColor();
    }

    /**
     * 刷新比分. A push that comes before the match detail has answered is dropped; that answer
     * carries the score.
     */
    private void refreshScore(BBSocketEvent socketEvent) {
        // Parsed from the same data string that socketRefresh read for the id and the type.
        BBEventBean eventBean = JSON.parseObject(socketEvent.getData(), BBEventBean.class);
        if (eventBean == null || matchInfo == null || matchInfo.getData() == null) {
            return;
        }
        Integer status = eventBean.getState();
        Integer event = eventBean.getEvent();

        // A null field in the push means unchanged, so only present values overwrite matchInfo.
        if (eventBean.getTotalScore() != null) {
            matchInfo.getData().getEvent().setTotalScore(eventBean.getTotalScore());
        }
        if (eventBean.getDiffScore() != null) {
            matchInfo.getData().getEvent().setDiffScore(eventBean.getDiffScore());
        }
        if (event != null) {
            // event 0 is the home team, anything else the away team
            if (event == 0) {
                if (eventBean.getOneScore() != null) {
                    matchInfo.getData().getHome().setFirst(eventBean.getOneScore());
                }
                if (eventBean.getTwoScore() != null) {
                    matchInfo.getData().getHome().setSecond(eventBean.getTwoScore());
                }
                if (eventBean.getThreeScore() != null) {
                    matchInfo.getData().getHome().setThird(eventBean.getThreeScore());
                }
                if (eventBean.getFourScore() != null) {
                    matchInfo.getData().getHome().setFourth(eventBean.getFourScore());
                }
                if (eventBean.getOtScore() != null) {
                    matchInfo.getData().getHome().setOts(eventBean.getOtScore());
                }
                if (eventBean.getScore() != null) {
                    matchInfo.getData().getHome().setScore(eventBean.getScore());
                }
            } else {
                if (eventBean.getOneScore() != null) {
                    matchInfo.getData().getAway().setFirst(eventBean.getOneScore());
                }
                if (eventBean.getTwoScore() != null) {
                    matchInfo.getData().getAway().setSecond(eventBean.getTwoScore());
                }
                if (eventBean.getThreeScore() != null) {
                    matchInfo.getData().getAway().setThird(eventBean.getThreeScore());
                }
                if (eventBean.getFourScore() != null) {
                    matchInfo.getData().getAway().setFourth(eventBean.getFourScore());
                }
                if (eventBean.getOtScore() != null) {
                    matchInfo.getData().getAway().setOts(eventBean.getOtScore());
                }
                if (eventBean.getScore() != null) {
                    matchInfo.getData().getAway().setScore(eventBean.getScore());
                }
            }
        }
        // Redraws every score cell from matchInfo, so any 0 becomes the placeholder.
        setScore();
        // For states 2, 4, 6 and 8, a zero in quarter one, two, three or four respectively is
        // shown as "0" instead of the placeholder that setScore just drew. Example: state 4 with a
        // home second quarter of 0 shows "0" in that cell.
        if (status != null) {
            if (status == 2) {
                if (matchInfo.getData().getHome().getFirst() == 0) {
                    tvScoreFirstHomeTeam.setText("0");
                }
                if (matchInfo.getData().getAway().getFirst() == 0) {
                    tvScoreFirstAwayTeam.setText("0");
                }
            }
            if (status == 4) {
                if (matchInfo.getData().getHome().getSecond() == 0) {
                    tvScoreSecondHomeTeam.setText("0");
                }
                if (matchInfo.getData().getAway().getSecond() == 0) {
                    tvScoreSecondAwayTeam.setText("0");
                }
            }
            if (status == 6) {
                if (matchInfo.getData().getHome().getThird() == 0) {
                    tvScoreThirdHomeTeam.setText("0");
                }
                if (matchInfo.getData().getAway().getThird() == 0) {
                    tvScoreThirdAwayTeam.setText("0");
                }
            }
            if (status == 8) {
                if (matchInfo.getData().getHome().getFourth() == 0) {
                    tvScoreForthHomeTeam.setText("0");
                }
                if (matchInfo.getData().getAway().getFourth() == 0) {
                    tvScoreForthAwayTeam.setText("0");
                }
            }
        }
    }
}
