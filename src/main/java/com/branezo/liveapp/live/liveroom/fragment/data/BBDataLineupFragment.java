/*
 * Shows a basketball match's data tab: a side-by-side comparison of team totals, a best-player
 * list and a box score for one chosen team. All three are filled from one HTTP response and then
 * kept current by socket broadcasts. getPlayerList stores the response in bbLiveImdlRes, then
 * initTecStatistics fills the comparison bars, initBest fills mItems_mvp and initPlayerList
 * rebuilds the player lists for the team selected by isHome. While a receiver is registered,
 * onReceive drops heartbeats and passes events for this match to setPlayer, which patches rows of
 * mItems_player in place. The home and away buttons flip isHome and rebuild the table from the
 * stored response.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerNameViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsHeaderViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBPlayerBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BBSocketReceiver.Message so that the receiver created in initBroadcast_BB can hand
 * each broadcast string to onReceive.
 */
public class BBDataLineupFragment extends BaseFragment implements BBSocketReceiver.Message {

    /**
     * ButterKnife fills these fields from R.layout.fr_score_statistics_bb; the methods below use
     * them without null checks, so they must run only after the views are bound.
     */
    @BindView(R.id.name_away_tec)
    public TextView nameAwayTec;
    @BindView(R.id.name_home_tec)
    public TextView nameHomeTec;
    /**
     * Each compared stat has a left bar and value and a right bar and value; initTecStatistics
     * feeds the left pair from the away total and the right pair from the home total.
     */
    @BindView(R.id.horizontalProgressBar_left_lanBan)
    public ProgressBar horizontalProgressBarLeftLanBan;
    @BindView(R.id.val_left_lanBan)
    public TextView valLeftLanBan;
    @BindView(R.id.val_right_lanBan)
    public TextView valRightLanBan;
    @BindView(R.id.horizontalProgressBar_right_lanBan)
    public ProgressBar horizontalProgressBarRightLanBan;
    @BindView(R.id.horizontalProgressBar_left_zhuGong)
    public ProgressBar horizontalProgressBarLeftZhuGong;
    @BindView(R.id.val_left_zhuGong)
    public TextView valLeftZhuGong;
    @BindView(R.id.val_right_zhuGong)
    public TextView valRightZhuGong;
    @BindView(R.id.horizontalProgressBar_right_zhuGong)
    public ProgressBar horizontalProgressBarRightZhuGong;
    @BindView(R.id.horizontalProgressBar_left_qiangDuan)
    public ProgressBar horizontalProgressBarLeftQiangDuan;
    @BindView(R.id.val_left_qiangDuan)
    public TextView valLeftQiangDuan;
    @BindView(R.id.val_right_qiangDuan)
    public TextView valRightQiangDuan;
    @BindView(R.id.horizontalProgressBar_right_qiangDuan)
    public ProgressBar horizontalProgressBarRightQiangDuan;
    @BindView(R.id.horizontalProgressBar_left_gaiMao)
    public ProgressBar horizontalProgressBarLeftGaiMao;
    @BindView(R.id.val_left_gaiMao)
    public TextView valLeftGaiMao;
    @BindView(R.id.val_right_gaiMao)
    public TextView valRightGaiMao;
    @BindView(R.id.horizontalProgressBar_right_gaiMao)
    public ProgressBar horizontalProgressBarRightGaiMao;
    @BindView(R.id.horizontalProgressBar_left_fanGui)
    public ProgressBar horizontalProgressBarLeftFanGui;
    @BindView(R.id.val_left_fanGui)
    public TextView valLeftFanGui;
    @BindView(R.id.val_right_fanGui)
    public TextView valRightFanGui;
    @BindView(R.id.horizontalProgressBar_right_fanGui)
    public ProgressBar horizontalProgressBarRightFanGui;
    @BindView(R.id.horizontalProgressBar_left_totalLoss)
    public ProgressBar horizontalProgressBarLeftTotalLoss;
    @BindView(R.id.val_left_totalLoss)
    public TextView valLeftTotalLoss;
    @BindView(R.id.val_right_totalLoss)
    public TextView valRightTotalLoss;
    @BindView(R.id.horizontalProgressBar_right_totalLoss)
    public ProgressBar horizontalProgressBarRightTotalLoss;
    @BindView(R.id.recycler_view_mvp)
    public RecyclerView recyclerViewMvp;
    @BindView(R.id.home_btn)
    public RadioButton homeBtn;
    @BindView(R.id.away_btn)
    public RadioButton awayBtn;
    @BindView(R.id.recycler_view_player)
    public RecyclerView recyclerViewPlayer;
    /**
     * The six row containers are shown and hidden together by setProgressVisibility, always
     * opposite to noDataProgress.
     */
    @BindView(R.id.layout_parent_lanBan)
    public RelativeLayout layoutParentLanBan;
    @BindView(R.id.layout_parent_zhuGong)
    public RelativeLayout layoutParentZhuGong;
    @BindView(R.id.layout_parent_qiangDuan)
    public RelativeLayout layoutParentQiangDuan;
    @BindView(R.id.layout_parent_gaiMao)
    public RelativeLayout layoutParentGaiMao;
    @BindView(R.id.layout_parent_fanGui)
    public RelativeLayout layoutParentFanGui;
    @BindView(R.id.layout_parent_zongShiWu)
    public RelativeLayout layoutParentZongShiWu;


    /**
     * noDataProgress stands in for the comparison rows, and noDataPlayer is shown when the chosen
     * team has no player list or the request fails.
     */
    @BindView(R.id.noData_progress)
    public TextView noDataProgress;
    @BindView(R.id.noData_player)
    public TextView noDataPlayer;
    @BindView(R.id.recycler_view_player_name)
    public RecyclerView recyclerViewPlayerName;

    /**
     * Holds either the single string "noData" or the best-player beans; the String binder
     * registered in initViews draws the no-data row.
     */
    public MultiTypeAdapter adapter_mvp = new MultiTypeAdapter();
    public List<Object> mItems_mvp = new ArrayList<>();

    /**
     * The box score is split into a name column and a stats column. Both lists receive the same
     * PlayerStatistics objects in initPlayerList, so a field set through one is seen through the
     * other; only mItems_player starts with the "header" string.
     */
    public MultiTypeAdapter adapter_player_name = new MultiTypeAdapter();
    public MultiTypeAdapter adapter_player = new MultiTypeAdapter();
    public List<Object> mItems_player_name = new ArrayList<>();
    public List<Object> mItems_player = new ArrayList<>();

    /**
     * Match id from the arguments; it is passed as a string to the API and parsed with
     * Integer.parseInt when socket events are matched against it.
     */
    public String compId;
    /**
     * Read from the arguments and handed to PlayerNameViewBinder when it is registered.
     */
    public int status;

    /**
     * Selects the team shown in the player table and also the team whose totals setPlayer and
     * refreshTecStatistics update.
     */
    public boolean isHome = true;

    /**
     * Per-stat maxima over the current team's players, recomputed on each initPlayerList call and
     * used only to set the isMax flags.
     */
    public int max_score;
    public int max_qianLanBan;
    public int max_houLanBan;
    public int max_zongLanBan;
    public int max_zhuGong;
    public int max_qiangDuan;
    public int max_gaiMao;
    public int max_shiWu;
    public int max_fanGui;
    /**
     * Last successful response; it stays null until the first onSucceed, and refreshTecStatistics
     * writes live totals back into it.
     */
    public BBLiveImdlRes bbLiveImdlRes;
    /**
     * Copy of the chosen team's player list, cleared and refilled by each initPlayerList call.
     */
    public List<BBLiveImdlRes.DataBean.PlayerStatistics> playerStatisticsList = new ArrayList<>();

    @BindView(R.id.layout_tec_detail)
    public LinearLayout layoutTecDetail;
    @BindView(R.id.layout_lanBan)
    public LinearLayout layoutLanBan;
    @BindView(R.id.layout_zhuGong)
    public LinearLayout layoutZhuGong;
    @BindView(R.id.layout_qiangDuan)
    public LinearLayout layoutQiangDuan;
    @BindView(R.id.layout_gaiMao)
    public LinearLayout layoutGaiMao;
    @BindView(R.id.layout_fanGui)
    public LinearLayout layoutFanGui;
    @BindView(R.id.layout_totalLoss)
    public LinearLayout layoutTotalLoss;

    /**
     * Stores the match id under "EXTRA_ID" and status under "EXTRA_TYPE"; initViews reads the same
     * keys back, so the two must stay in step.
     */
    public static BBDataLineupFragment getInstance(int status, String compId) {
        BBDataLineupFragment fragment = new BBDataLineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On lazy load, as on second resume, registers the socket receiver and fetches the data.
     */
    @Override
    public void onLazyLoad() {
        initBroadcast_BB(this);
        initData();
    }

    /**
     * Arguments are read before any binder is built, because PlayerNameViewBinder takes status at
     * construction.
     */
    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            status = getArguments().getInt("EXTRA_TYPE");
        }
        // The initial checked state matches isHome's default of true, so the first table shown is
        // the home team's.
        homeBtn.setChecked(true);
        awayBtn.setChecked(false);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewMvp);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayer);


        // setItems is given the field lists themselves, so later clear and addAll calls on them
        // only need a notify to reach the screen.
        recyclerViewMvp.setAdapter(adapter_mvp);
        adapter_mvp.setItems(mItems_mvp);
        // String items map to the no-data binder in this adapter, which is how the "noData"
        // placeholder is drawn.
        adapter_mvp.register(String.class, new CompetitionNoDataViewBinder());
        adapter_mvp.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());


        adapter_player_name.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerNameViewBinder(status));
        recyclerViewPlayerName.setAdapter(adapter_player_name);
        adapter_player_name.setItems(mItems_player_name);
        adapter_player_name.notifyDataSetChanged();

        // In this adapter a String maps to the header binder, so the "header" item added in
        // initPlayerList becomes the column header row.
        adapter_player.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerStatisticsViewBinder());
        adapter_player.register(String.class, new PlayerStatisticsHeaderViewBinder());
        recyclerViewPlayer.setAdapter(adapter_player);
        adapter_player.setItems(mItems_player);
        adapter_player.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_score_statistics_bb;
    }

    /**
     * Re-registers the receiver removed in onPause and fetches fresh data, so the view catches up
     * on what it missed while paused.
     */
    @Override
    public void onSecondResume() {
        initBroadcast_BB(this);
        initData();
    }

    /**
     * Unregisters the receiver so no socket messages reach this fragment while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        deleteBroadcast_BB();
    }

    /**
     * Receiver currently registered with the activity, or null after deleteBroadcast_BB.
     */
    public BBSocketReceiver BBbroadcastReceiver;

    /**
     * The catch also covers failures inside socketRefresh and setPlayer, such as a non-numeric
     * compId, a stat string with too few fields or a JSON error, so a bad message is logged and
     * dropped.
     */
    @Override
    public void onReceive(String msg) {
        try {
            // heartbeat messages carry no match data
            if (!"1".equals(msg) && !"0".equals(msg) && !"BB WebSocket 收到心跳包响应：1".equals(msg) && !"WebSocket 向后端发送心跳包 0".equals(msg)) {
                socketRefresh(JSON.parseObject(msg, BBSocketEvent.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new receiver on each call and registers it for the
     * "android.receiver.action.SOCKET_MSG_BB" action; nothing is registered when the fragment has
     * no activity.
     */
    private void initBroadcast_BB(BBSocketReceiver.Message Message) {
        try {
            if (getActivity() != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                // The callback is set after registration; the receiver is created and wired in
                // this same call.
                BBbroadcastReceiver.setMessage(Message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters only when both the activity and the receiver exist, but clears the field in
     * every case so the next initBroadcast_BB starts fresh.
     */
    private void deleteBroadcast_BB() {
        try {
            if (getActivity() != null) {
                if (BBbroadcastReceiver != null) {
                    getActivity().unregisterReceiver(BBbroadcastReceiver);
                }
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both entry points refresh data through this one method.
     */
    private void initData() {
        getPlayerList();
    }

    /**
     * On success it fills the technical statistics and the best-player list and rebuilds the
     * player table. Any failure falls back to the no-data state.
     */
    private void getPlayerList() {
        Api.requestBBStatisticsPlayer(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes bean) {
                // The response is stored first because all three init methods read bbLiveImdlRes
                // rather than taking the bean as an argument.
                bbLiveImdlRes = bean;
                initTecStatistics();
                initBest();
                initPlayerList();
            }

            @Override
            public void onFailed(int code, String msg) {
                setAllNoData();
            }

            @Override
            public void onError() {
                setAllNoData();
            }
        });
    }

    /**
     * Shows the no-data text instead of the comparison rows, replaces the best-player list with
     * the single "noData" item and shows noDataPlayer.
     */
    private void setAllNoData() {
        setProgressVisibility(View.VISIBLE, View.GONE);
        mItems_mvp.clear();
        mItems_mvp.add("noData");
        adapter_mvp.notifyDataSetChanged();
        noDataPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * The first argument sets noDataProgress and the second sets all six comparison rows, so
     * callers pass opposite values to show one or the other.
     */
    private void setProgressVisibility(int visibility1, int visibility2) {
        noDataProgress.setVisibility(visibility1);
        layoutParentLanBan.setVisibility(visibility2);
        layoutParentZhuGong.setVisibility(visibility2);
        layoutParentQiangDuan.setVisibility(visibility2);
        layoutParentGaiMao.setVisibility(visibility2);
        layoutParentFanGui.setVisibility(visibility2);
        layoutParentZongShiWu.setVisibility(visibility2);
    }

    /**
     * setMax runs before setProgress because ProgressBar clamps progress to its current max; with
     * the order reversed, a value above the old max would be cut down.
     */
    private void setHorizontalProgressBar(ProgressBar horizontalProgressBar, int value, int max) {
        horizontalProgressBar.setMax(max);
        horizontalProgressBar.setProgress(value);
    }

    /**
     * Both bars of a pair use the sum of the two values as max. For example, with away 30 and home
     * 40 rebounds, the left bar gets 30 of 70 in gray and the right bar gets 40 of 70 in red. On a
     * 35–35 tie the left bar turns yellow through >= and the right bar stays gray through the
     * strict >.
     */
    private void setHorizontalProgressBar(ProgressBar horizontalProgressBar, int value_left, int value_right, boolean isRight) {
        if (isRight) {
            if (value_right > value_left) {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_red_left));
            } else {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left));
            }
            setHorizontalProgressBar(horizontalProgressBar, value_right, value_left + value_right);
        } else {
            if (value_left >= value_right) {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow_right));
            } else {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));
            }
            setHorizontalProgressBar(horizontalProgressBar, value_left, value_right + value_left);
        }
    }

    /**
     * Rebuilds mItems_mvp from scratch, so a refetch replaces the previous list rather than
     * appending to it.
     */
    private void initBest() {
        mItems_mvp.clear();
        // An empty best-player list, as judged by Utils.isEmpty, becomes one "noData" row so the
        // list never renders blank.
        if (Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())) {
            mItems_mvp.add("noData");
        } else {
            mItems_mvp.addAll(bbLiveImdlRes.getData().getBestPlayers());
        }
        adapter_mvp.notifyDataSetChanged();
    }

    /**
     * Rebuilds the box score for the team selected by isHome: it collects that team's players,
     * computes each stat's maximum, flags every player who reaches it and appends a totals row. On
     * a missing response or an empty list it only shows noDataPlayer and returns, leaving the
     * previous rows in place.
     */
    private void initPlayerList() {
        List<BBLiveImdlRes.DataBean.PlayerStatistics> list = new ArrayList<>();
        playerStatisticsList.clear();
        BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics;
        BBLiveImdlRes.DataBean.TotalBean totalBean;
        // Both branches pick the first player as the seed for the maxima, the team's TotalBean for
        // the totals row and the full list for playerStatisticsList.
        if (isHome) {
            if (bbLiveImdlRes == null || Utils.isEmpty(bbLiveImdlRes.getData().getHomeList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            playerStatistics = bbLiveImdlRes.getData().getHomeList().get(0);
            totalBean = bbLiveImdlRes.getData().getHomeTotal();
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getHomeList());
        } else {
            if (bbLiveImdlRes == null || Utils.isEmpty(bbLiveImdlRes.getData().getAwayList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            playerStatistics = bbLiveImdlRes.getData().getAwayList().get(0);
            totalBean = bbLiveImdlRes.getData().getAwayTotal();
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getAwayList());
        }
        noDataPlayer.setVisibility(View.GONE);
        list.add(playerStatistics);

        // The maxima start from the first player rather than from zero, so a team whose players
        // all score 0 still has a maximum of 0 and every player is flagged for that stat.
        max_score = playerStatistics.getPoints();
        max_qianLanBan = playerStatistics.getOffensiveRebounds();
        max_houLanBan = playerStatistics.getDefensiveRebounds();
        max_zongLanBan = playerStatistics.getRebounds();
        max_zhuGong = playerStatistics.getAssists();
        max_qiangDuan = playerStatistics.getSteals();
        max_gaiMao = playerStatistics.getBlocks();
        max_shiWu = playerStatistics.getTurnovers();
        max_fanGui = playerStatistics.getPersonFoul();
        // Starts at 1 because index 0 already seeded the maxima and was added to list above; each
        // later player is marked as a regular row with isTotal 0.
        for (int i = 1; i < playerStatisticsList.size(); i++) {
            BBLiveImdlRes.DataBean.PlayerStatistics ps = playerStatisticsList.get(i);
            ps.setIsTotal(0);
            if (ps.getPoints() > max_score) {
                max_score = ps.getPoints();
            }
            if (ps.getOffensiveRebounds() > max_qianLanBan) {
                max_qianLanBan = ps.getOffensiveRebounds();
            }
            if (ps.getDefensiveRebounds() > max_houLanBan) {
                max_houLanBan = ps.getDefensiveRebounds();
            }
            if (ps.getRebounds() > max_zongLanBan) {
                max_zongLanBan = ps.getRebounds();
            }
            if (ps.getAssists() > max_zhuGong) {
                max_zhuGong = ps.getAssists();
            }
            if (ps.getSteals() > max_qiangDuan) {
                max_qiangDuan = ps.getSteals();
            }
            if (ps.getBlocks() > max_gaiMao) {
                max_gaiMao = ps.getBlocks();
            }
            if (ps.getTurnovers() > max_shiWu) {
                max_shiWu = ps.getTurnovers();
            }
            if (ps.getPersonFoul() > max_fanGui) {
                max_fanGui = ps.getPersonFoul();
            }
            list.add(ps);
        }

        // Flags use equality with the maximum, so ties are all marked. For example, with points
        // 20, 20 and 12, the first two get isMax_score 1 and the third gets 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPoints() == max_score) {
                list.get(i).setIsMax_score(1);
            } else {
                list.get(i).setIsMax_score(0);
            }
            if (list.get(i).getOffensiveRebounds() == max_qianLanBan) {
                list.get(i).setIsMax_qianLanBan(1);
            } else {
                list.get(i).setIsMax_qianLanBan(0);
            }
            if (list.get(i).getDefensiveRebounds() == max_houLanBan) {
                list.get(i).setIsMax_houLanBan(1);
            } else {
                list.get(i).setIsMax_houLanBan(0);
            }
            if (list.get(i).getRebounds() == max_zongLanBan) {
                list.get(i).setIsMax_zongLanBan(1);
            } else {
                list.get(i).setIsMax_zongLanBan(0);
            }
            if (list.get(i).getAssists() == max_zhuGong) {
                list.get(i).setIsMax_zhuGong(1);
            } else {
                list.get(i).setIsMax_zhuGong(0);
            }
            if (list.get(i).getSteals() == max_qiangDuan) {
                list.get(i).setIsMax_qiangDuan(1);
            } else {
                list.get(i).setIsMax_qiangDuan(0);
            }
            if (list.get(i).getBlocks() == max_gaiMao) {
                list.get(i).setIsMax_gaiMao(1);
            } else {
                list.get(i).setIsMax_gaiMao(0);
            }
            if (list.get(i).getTurnovers() == max_shiWu) {
                list.get(i).setIsMax_shiWu(1);
            } else {
                list.get(i).setIsMax_shiWu(0);
            }
            if (list.get(i).getPersonFoul() == max_fanGui) {
                list.get(i).setIsMax_fanGui(1);
            } else {
                list.get(i).setIsMax_fanGui(0);
            }
        }

        //total
        int fGS = totalBean.getFieldGoalsScored();
        int fGT = totalBean.getFieldGoalsTotal();
        int tPS = totalBean.getThreePointsScored();
        int tPT = totalBean.getThreePointsTotal();
        int fTS = totalBean.getFreeThrowsScored();
        int fTT = totalBean.getFreeThrowsTotal();
        int points_total = totalBean.getPoints();
        int oR_total = totalBean.getOffensiveRebounds();
        int dR_total = totalBean.getDefensiveRebounds();
        int reb_total = totalBean.getRebounds();
        int ass_total = totalBean.getAssists();
        int ste_total = totalBean.getSteals();
        int blo_total = totalBean.getBlocks();
        int tur_total = totalBean.getTurnovers();
        int pF_total = totalBean.getPersonFoul();

        // The totals row is a new PlayerStatistics copied field by field from the TotalBean with
        // isTotal set to 1. It is appended after the flag pass, so its summed values never become
        // a maximum and its isMax flags are never set here.
        BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics_total = new BBLiveImdlRes.DataBean.PlayerStatistics();
        playerStatistics_total.setIsTotal(1);
        playerStatistics_total.setFieldGoalsScored(fGS);
        playerStatistics_total.setFieldGoalsTotal(fGT);
        playerStatistics_total.setThreePointsScored(tPS);
        playerStatistics_total.setThreePointsTotal(tPT);
        playerStatistics_total.setFreeThrowsScored(fTS);
        playerStatistics_total.setFreeThrowsTotal(fTT);
        playerStatistics_total.setPoints(points_total);
        playerStatistics_total.setOffensiveRebounds(oR_total);
        playerStatistics_total.setDefensiveRebounds(dR_total);
        playerStatistics_total.setRebounds(reb_total);
        playerStatistics_total.setAssists(ass_total);
        playerStatistics_total.setSteals(ste_total);
        playerStatistics_total.setBlocks(blo_total);
        playerStatistics_total.setTurnovers(tur_total);
        playerStatistics_total.setPersonFoul(pF_total);
        list.add(playerStatistics_total);

        // Resulting layout of mItems_player: index 0 is "header", players follow and the totals
        // row is last. setPlayer depends on this, skipping index 0 and treating size() - 1 as the
        // team row.
        mItems_player_name.clear();
        mItems_player.clear();

        mItems_player_name.addAll(list);
        mItems_player.add("header");
        mItems_player.addAll(list);

        // A full notify is used because rows may have been added or removed when the team changes.
        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();
    }


    /**
     * Keeps the two radio buttons and isHome in agreement, then rebuilds the table from the stored
     * response without a new request.
     */
    private void setHomeBtn(boolean isHome) {
        this.isHome = isHome;
        homeBtn.setChecked(isHome);
        awayBtn.setChecked(!isHome);
        initPlayerList();
    }

    /**
     * Maps each radio button to a team; ids other than these two are ignored.
     */
    @OnClick({R.id.away_btn, R.id.home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_btn:
                setHomeBtn(true);
                break;
            case R.id.away_btn:
                setHomeBtn(false);
                break;
        }
    }

    /**
     * Parses the event payload once as BBEvent only to read its match id and type. Events for
     * other matches return early, and of the types seen here only 7 is acted on.
     */
    @SuppressLint("SetTextI18n")
    private void socketRefresh(BBSocketEvent event) {
        BBEvent bbEvent = JSON.parseObject(event.getData(), BBEvent.class);
        // Parsed on every message; a non-numeric compId throws here and is swallowed by
        // onReceive's catch.
        int matchId = Integer.parseInt(compId);
        if (bbEvent.getId() != matchId) {
            return;
        }
        switch (bbEvent.getType()) {
            case 7:
                setPlayer(event);
                break;
            default:
                break;
        }
    }

    /**
     * Reads event.getData() a second time, now as BBPlayerBean. Each player entry is an id plus
     * one caret-separated stat string, and matching rows in mItems_player are overwritten in
     * place. The team stat string for the selected team then overwrites the totals row and the
     * stored TotalBean.
     */
    private void setPlayer(BBSocketEvent event) {
        BBPlayerBean player = JSON.parseObject(event.getData(), BBPlayerBean.class);
        String[][] playerStr = player.getPlayer();
        // Only the selected team's totals are taken, so an update for the other team changes no
        // totals row.
        String teamStr = isHome ? player.getTeamStat().getHomeStats() : player.getTeamStat().getAwayStats();
        for (int j = 0; j < playerStr.length; j++) {
            String id = playerStr[j][0];
            String statistics = playerStr[j][1];
            // The caret is escaped because String.split takes a regex, in which an unescaped ^ is
            // an anchor.
            String[] s = statistics.split("\\^");
            // index 0 holds the header row
            for (int index = 1; index < mItems_player.size(); index++) {
                // Rows are matched by player id, so players of the team not shown find no row and
                // are skipped.
                if (((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).getPlayerId() == Integer.parseInt(id)) {
                    // The field layout is positional: 0 duration; 1 to 3 made-attempted pairs; 4
                    // to 11 single counts; 13 points. Index 12 is not read. A string with fewer
                    // than 14 fields throws at the first missing index.
                    String duration = s[0];
                    String fieldGoalsScored = s[1];
                    String threePointsScored = s[2];
                    String freeThrowsScored = s[3];
                    String offensiveRebounds = s[4];
                    String defensiveRebounds = s[5];
                    String rebounds = s[6];
                    String assists = s[7];
                    String steals = s[8];
                    String blocks = s[9];
                    String turnovers = s[10];
                    String personFoul = s[11];
                    String points = s[13];
                    // Indices 14 and 16 are optional trailing fields, read only when the string is
                    // long enough to contain them.
                    if (s.length >= 15) {
                        String isPlay = s[14];
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setIsPlay(Integer.parseInt(isPlay));
                    }
                    if (s.length >= 17) {
                        String isSubstitute = s[16];
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setIsSubstitute(Integer.parseInt(isSubstitute));
                    }
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setDuration(Integer.parseInt(duration));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setPoints(Integer.parseInt(points));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFreeThrowsScored(Integer.parseInt(freeThrowsScored.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFreeThrowsTotal(Integer.parseInt(freeThrowsScored.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setRebounds(Integer.parseInt(rebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setAssists(Integer.parseInt(assists));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setSteals(Integer.parseInt(steals));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setBlocks(Integer.parseInt(blocks));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setTurnovers(Integer.parseInt(turnovers));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setPersonFoul(Integer.parseInt(personFoul));
                    // Only the stats adapter is notified; the name column holds the same object,
                    // but its adapter gets no change notice here.
                    adapter_player.notifyItemChanged(index);
                    // Stops at the first row with this id, so a duplicate id in the table would
                    // leave later copies unchanged.
                    break;
                }
            }
        }

        // The team string is processed only when StringUtils.isNotNull accepts it; it uses the
        // same positional layout as a player string.
        if (StringUtils.isNotNull(teamStr)) {
            // The totals row is always last in mItems_player, as initPlayerList appends it after
            // every player.
            int index = mItems_player.size() - 1;
            String[] s = teamStr.split("\\^");
            String duration = s[0];
            String fieldGoalsScored = s[1];
            String threePointsScored = s[2];
            String freeThrowsScored = s[3];
            String offensiveRebounds = s[4];
            String defensiveRebounds = s[5];
            String rebounds = s[6];
            String assists = s[7];
            String steals = s[8];
            String blocks = s[9];
            String turnovers = s[10];
            String personFoul = s[11];
            String points = s[13];
            if (s.length >= 15) {
                String isPlay = s[14];
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setIsPlay(Integer.parseInt(isPlay));
            }
            if (s.length >= 17) {
                String isSubstitute = s[16];
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setIsSubstitute(Integer.parseInt(isSubstitute));
            }
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setDuration(Integer.parseInt(duration));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setPoints(Integer.parseInt(points));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFieldGoalsScored(Integer.parseInt(fieldGoalsScored.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFieldGoalsTotal(Integer.parseInt(fieldGoalsScored.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setThreePointsScored(Integer.parseInt(threePointsScored.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setThreePointsTotal(Integer.parseInt(threePointsScored.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFreeThrowsScored(Integer.parseInt(freeThrowsScored.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setFreeThrowsTotal(Integer.parseInt(freeThrowsScored.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setRebounds(Integer.parseInt(rebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setAssists(Integer.parseInt(assists));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setSteals(Integer.parseInt(steals));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setBlocks(Integer.parseInt(blocks));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setTurnovers(Integer.parseInt(turnovers));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(index)).setPersonFoul(Integer.parseInt(personFoul));
            adapter_player.notifyItemChanged(index);
            // Pair strings such as "5-12" are passed through unsplit; refreshTecStatistics splits
            // them itself into made 5 and attempted 12.
            refreshTecStatistics(fieldGoalsScored, threePointsScored, rebounds, assists, steals, blocks, personFoul, turnovers);
        }
    }

    /**
     * Writes live team totals into the TotalBean of bbLiveImdlRes chosen by isHome. It changes no
     * view; the new values show only when initTecStatistics or initPlayerList next read those
     * beans. Free throws and offensive and defensive rebounds are not written here.
     */
    private void refreshTecStatistics(String FieldGoalsScored, String ThreePointsScored, String Rebounds, String Assists, String Steals, String Blocks, String PersonFoul,
                                      String Turnovers) {
        if (isHome) {
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsScored(Integer.parseInt(FieldGoalsScored.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsTotal(Integer.parseInt(FieldGoalsScored.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsScored(Integer.parseInt(ThreePointsScored.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsTotal(Integer.parseInt(ThreePointsScored.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setRebounds(Integer.parseInt(Rebounds));
            bbLiveImdlRes.getData().getHomeTotal().setAssists(Integer.parseInt(Assists));
            bbLiveImdlRes.getData().getHomeTotal().setSteals(Integer.parseInt(Steals));
            bbLiveImdlRes.getData().getHomeTotal().setBlocks(Integer.parseInt(Blocks));
            bbLiveImdlRes.getData().getHomeTotal().setPersonFoul(Integer.parseInt(PersonFoul));
            bbLiveImdlRes.getData().getHomeTotal().setTurnovers(Integer.parseInt(Turnovers));
        } else {
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsScored(Integer.parseInt(FieldGoalsScored.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsTotal(Integer.parseInt(FieldGoalsScored.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsScored(Integer.parseInt(ThreePointsScored.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsTotal(Integer.parseInt(ThreePointsScored.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setRebounds(Integer.parseInt(Rebounds));
            bbLiveImdlRes.getData().getAwayTotal().setAssists(Integer.parseInt(Assists));
            bbLiveImdlRes.getData().getAwayTotal().setSteals(Integer.parseInt(Steals));
            bbLiveImdlRes.getData().getAwayTotal().setBlocks(Integer.parseInt(Blocks));
            bbLiveImdlRes.getData().getAwayTotal().setPersonFoul(Integer.parseInt(PersonFoul));
            bbLiveImdlRes.getData().getAwayTotal().setTurnovers(Integer.parseInt(Turnovers));
        }
    }

    /**
     * Fills the team headers and the six comparison rows from the response's team beans and
     * totals.
     */
    @SuppressLint("SetTextI18n")
    private void initTecStatistics() {
        BBLiveImdlRes.DataBean.AwayBean awayBean = bbLiveImdlRes.getData().getAway();
        BBLiveImdlRes.DataBean.HomeBean homeBean = bbLiveImdlRes.getData().getHome();


        nameAwayTec.setText(homeBean.getShortNameZh());
        nameHomeTec.setText(awayBean.getShortNameZh());
        // Each logo is loaded into its TextView at 28dp, with icon_team_default as the fallback
        // drawable.
        ImageUtils.loadDrawableForTextView(homeBean.getLogo(), nameAwayTec, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 2);
        ImageUtils.loadDrawableForTextView(awayBean.getLogo(), nameHomeTec, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 0);


        BBLiveImdlRes.DataBean.TotalBean awayTotal = bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal = bbLiveImdlRes.getData().getHomeTotal();

        // The branch tests awayTotal alone; when it is present the rows are shown and both totals
        // are read.
        if (awayTotal == null) {
            setProgressVisibility(View.VISIBLE, View.GONE);
        } else {
            setProgressVisibility(View.GONE, View.VISIBLE);

            // Values are turned into text by appending "", and each row's left text is the away
            // figure and its right text the home figure.
            valLeftLanBan.setText(awayTotal.getRebounds() + "");
            valLeftZhuGong.setText(awayTotal.getAssists() + "");
            valLeftQiangDuan.setText(awayTotal.getSteals() + "");
            valLeftGaiMao.setText(awayTotal.getBlocks() + "");
            valLeftFanGui.setText(awayTotal.getPersonFoul() + "");
            valLeftTotalLoss.setText(awayTotal.getTurnovers() + "");

            valRightLanBan.setText(homeTotal.getRebounds() + "");
            valRightZhuGong.setText(homeTotal.getAssists() + "");
            valRightQiangDuan.setText(homeTotal.getSteals() + "");
            valRightGaiMao.setText(homeTotal.getBlocks() + "");
            valRightFanGui.setText(homeTotal.getPersonFoul() + "");
            valRightTotalLoss.setText(homeTotal.getTurnovers() + "");

            // Each stat sets its left bar with isRight false and its right bar with isRight true
            // from the same two values, so both halves share one max and color by who leads.
            setHorizontalProgressBar(horizontalProgressBarLeftLanBan, awayTotal.getRebounds(), homeTotal.getRebounds(), false);
            setHorizontalProgressBar(horizontalProgressBarRightLanBan, awayTotal.getRebounds(), homeTotal.getRebounds(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftZhuGong, awayTotal.getAssists(), homeTotal.getAssists(), false);
            setHorizontalProgressBar(horizontalProgressBarRightZhuGong, awayTotal.getAssists(), homeTotal.getAssists(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftQiangDuan, awayTotal.getSteals(), homeTotal.getSteals(), false);
            setHorizontalProgressBar(horizontalProgressBarRightQiangDuan, awayTotal.getSteals(), homeTotal.getSteals(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftGaiMao, awayTotal.getBlocks(), homeTotal.getBlocks(), false);
            setHorizontalProgressBar(horizontalProgressBarRightGaiMao, awayTotal.getBlocks(), homeTotal.getBlocks(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftFanGui, awayTotal.getPersonFoul(), homeTotal.getPersonFoul(), false);
            setHorizontalProgressBar(horizontalProgressBarRightFanGui, awayTotal.getPersonFoul(), homeTotal.getPersonFoul(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftTotalLoss, awayTotal.getTurnovers(), homeTotal.getTurnovers(), false);
            setHorizontalProgressBar(horizontalProgressBarRightTotalLoss, awayTotal.getTurnovers(), homeTotal.getTurnovers(), true);
        }
    }
}
