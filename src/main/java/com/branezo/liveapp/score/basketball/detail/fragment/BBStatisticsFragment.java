/*
 * Shows the statistics tab of a basketball match: team totals as paired bars, a best-player list,
 * and a per-player table for one team at a time. Each time the tab becomes visible it registers
 * for socket pushes and refetches the statistics by compId. The response is cached in
 * bbLiveImdlRes and drives initTecStatistics, initBest and initPlayerList in that order. The home
 * and away buttons flip isHome and rebuild the player table from the cached response without a new
 * request. Socket pushes for the matching match edit player rows and the total row in place. Those
 * edits rely on the "header" string at index 0 and the total row at the end of mItems_player.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerNameViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsHeaderViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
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
 * 篮球比赛详情-统计
 */
public class BBStatisticsFragment extends BaseMainFragment implements BBSocketReceiver.Message {

    /**
     * Lists the best players, or a single no-data row when there are none.
     */
    @BindView(R.id.recycler_view_mvp)
    public RecyclerView recyclerViewMvp;

    /**
     * The left-hand value views are filled from awayTotal and the right-hand ones from homeTotal,
     * both in initTecStatistics.
     */
    @BindView(R.id.val_left_lanBan)
    public TextView valLeftLanBan;
    @BindView(R.id.val_right_lanBan)
    public TextView valRightLanBan;
    @BindView(R.id.val_left_zhuGong)
    public TextView valLeftZhuGong;
    @BindView(R.id.val_right_zhuGong)
    public TextView valRightZhuGong;
    @BindView(R.id.val_left_qiangDuan)
    public TextView valLeftQiangDuan;
    @BindView(R.id.val_right_qiangDuan)
    public TextView valRightQiangDuan;
    @BindView(R.id.val_left_gaiMao)
    public TextView valLeftGaiMao;
    @BindView(R.id.val_right_gaiMao)
    public TextView valRightGaiMao;
    @BindView(R.id.val_left_fanGui)
    public TextView valLeftFanGui;
    @BindView(R.id.val_right_fanGui)
    public TextView valRightFanGui;
    @BindView(R.id.val_left_totalLoss)
    public TextView valLeftTotalLoss;
    @BindView(R.id.val_right_totalLoss)
    public TextView valRightTotalLoss;
    /**
     * Each stat has a left bar and a right bar. Both bars get the same max, the sum of the two
     * teams' values, through setHorizontalProgressBar.
     */
    @BindView(R.id.horizontalProgressBar_left_lanBan)
    public ProgressBar horizontalProgressBarLeftLanBan;
    @BindView(R.id.horizontalProgressBar_right_lanBan)
    public ProgressBar horizontalProgressBarRightLanBan;
    @BindView(R.id.horizontalProgressBar_left_zhuGong)
    public ProgressBar horizontalProgressBarLeftZhuGong;
    @BindView(R.id.horizontalProgressBar_right_zhuGong)
    public ProgressBar horizontalProgressBarRightZhuGong;
    @BindView(R.id.horizontalProgressBar_left_qiangDuan)
    public ProgressBar horizontalProgressBarLeftQiangDuan;
    @BindView(R.id.horizontalProgressBar_right_qiangDuan)
    public ProgressBar horizontalProgressBarRightQiangDuan;
    @BindView(R.id.horizontalProgressBar_left_gaiMao)
    public ProgressBar horizontalProgressBarLeftGaiMao;
    @BindView(R.id.horizontalProgressBar_right_gaiMao)
    public ProgressBar horizontalProgressBarRightGaiMao;
    @BindView(R.id.horizontalProgressBar_left_fanGui)
    public ProgressBar horizontalProgressBarLeftFanGui;
    @BindView(R.id.horizontalProgressBar_right_fanGui)
    public ProgressBar horizontalProgressBarRightFanGui;
    @BindView(R.id.horizontalProgressBar_left_totalLoss)
    public ProgressBar horizontalProgressBarLeftTotalLoss;
    @BindView(R.id.horizontalProgressBar_right_totalLoss)
    public ProgressBar horizontalProgressBarRightTotalLoss;

    /**
     * A fixed name column and a stats column. They are fed from two lists that hold the same
     * PlayerStatistics objects in the same order, with the stats list carrying an extra leading
     * header row.
     */
    @BindView(R.id.recycler_view_player_name)
    public RecyclerView recyclerViewPlayerName;
    @BindView(R.id.recycler_view_player)
    public RecyclerView recyclerViewPlayer;
    /**
     * The checked state of these two buttons mirrors isHome; setHomeBtn keeps them in step.
     */
    @BindView(R.id.home_btn)
    public RadioButton homeBtn;
    @BindView(R.id.away_btn)
    public RadioButton awayBtn;

    /**
     * setProgressVisibility toggles these six rows together, always opposite to noDataProgress.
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
     * Labels above the bars; initTecStatistics fills each with a team short name and a logo
     * drawable.
     */
    @BindView(R.id.name_home_tec)
    public TextView nameHomeTec;
    @BindView(R.id.name_away_tec)
    public TextView nameAwayTec;
    /**
     * noDataProgress stands in for the bar rows, and noDataPlayer for the player table, when there
     * is nothing to show.
     */
    @BindView(R.id.noData_progress)
    public TextView noDataProgress;
    @BindView(R.id.noData_player)
    public TextView noDataPlayer;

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
     * Match id from the arguments. It is sent with the request and parsed as an int to filter
     * socket pushes, so it must hold a number.
     */
    public String compId;
    /**
     * Items for the best-player list: either BestPlayersBean objects or the single string
     * "noData", which the String binder renders.
     */
    public MultiTypeAdapter adapter_mvp = new MultiTypeAdapter();
    public List<Object> mItems_mvp = new ArrayList<>();
    public MultiTypeAdapter adapter_player_name = new MultiTypeAdapter();
    public MultiTypeAdapter adapter_player = new MultiTypeAdapter();
    /**
     * mItems_player_name holds the player rows plus the total row. mItems_player holds the string
     * "header" first, then the same objects, so row k of the name list is row k+1 of the stats
     * list.
     */
    public List<Object> mItems_player_name = new ArrayList<>();
    public List<Object> mItems_player = new ArrayList<>();

    /**
     * The last fetched response. Each successful request replaces it, and socket pushes edit its
     * team totals in place.
     */
    public BBLiveImdlRes bbLiveImdlRes; //赛况
    /**
     * Parsed from the arguments in onCreate; its event status configures the name column's binder.
     */
    public BBDTMain dtMain;

    /**
     * Selects the team shown in the player table and the team whose total a push updates. It
     * starts true to match the home button checked in initView.
     */
    public boolean isHome=true; //主客队

    /**
     * Column maxima among the selected team's players, recomputed on each initPlayerList call.
     * Rows whose value equals a maximum get the matching flag set to 1.
     */
    public int max_score; //上场最高得分
    public int max_qianLanBan; //上场最高前场篮板
    public int max_houLanBan; //上场最高后场篮板
    public int max_zongLanBan; //上场最高总篮板
    public int max_zhuGong; //上场最高助攻
    public int max_qiangDuan; //上场最高抢断
    public int max_gaiMao; //上场最高盖帽
    public int max_shiWu; //上场最高失误
    public int max_fanGui; //上场最高犯规

    /**
     * Packs compId, and dtMain serialised as JSON, into the arguments so both survive fragment
     * recreation. onCreate reads them back under the same two keys.
     */
    public static BBStatisticsFragment getInstance(BBDTMain dtMain,String compId) {
        BBStatisticsFragment fragment = new BBStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads dtMain, so the fragment has to be created through getInstance for these
        // fields to be set.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_score_statistics_bb, null);
        // Binding must come before initView, which uses the bound views and adapters.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        // Runs on every show: it re-registers this fragment as the socket message receiver and
        // refetches, so returning to the tab reloads fresh data.
        super.onSupportVisible();
        initBroadcast_BB(this);
        initBtn();
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Unregisters so pushes stop arriving while the tab is hidden; this pairs with the
        // registration in onSupportVisible.
        deleteBroadcast_BB();
    }

    private void initData() {
        getPlayerList();
    }

    /**
     * Wires the three lists once. Each adapter keeps its item list, so later code mutates those
     * same lists and calls notify instead of setting new items.
     */
    private void initView() {
        homeBtn.setChecked(true);
        awayBtn.setChecked(false);

        RecycleViewUtil.setLinearLayoutVertical(recyclerViewMvp);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayer);

        recyclerViewMvp.setAdapter(adapter_mvp);
        adapter_mvp.setItems(mItems_mvp);
        // This String binder renders the "noData" placeholder that initBest and setAllNoData add.
        adapter_mvp.register(String.class, new CompetitionNoDataViewBinder());
        adapter_mvp.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());

        // The event status is read once, when the binder is created; this binder does not see
        // later status changes.
        adapter_player_name.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerNameViewBinder(dtMain.getData().getEvent().getStatus()));
        recyclerViewPlayerName.setAdapter(adapter_player_name);
        adapter_player_name.setItems(mItems_player_name);
        adapter_player_name.notifyDataSetChanged();

        adapter_player.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerStatisticsViewBinder());
        // This String binder draws the "header" row that initPlayerList places at index 0 of
        // mItems_player.
        adapter_player.register(String.class, new PlayerStatisticsHeaderViewBinder());
        recyclerViewPlayer.setAdapter(adapter_player);
        adapter_player.setItems(mItems_player);
        adapter_player.notifyDataSetChanged();
    }

    /**
     * 获取赛况数据
     */
    private void getPlayerList(){
        // On success the response is cached first, because all three builders read bbLiveImdlRes.
        // initPlayerList also reads isHome to pick the team.
        Api.requestBBStatisticsPlayer(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes entity) {
                bbLiveImdlRes=entity;
                initTecStatistics();
                initBest();
                initPlayerList();
            }
            @Override
            public void onFailed(int code, String msg) {
                // Failure and error both fall back to the same no-data state.
                setAllNoData();
            }
            @Override
            public void onError() {
                setAllNoData();
            }
        });
    }

    /**
     * 设置所有为暂无数据
     */
    private void setAllNoData(){
        // Shows noDataProgress and hides every bar row.
        setProgressVisibility(View.VISIBLE,View.GONE);
        mItems_mvp.clear();
        mItems_mvp.add("noData");
        adapter_mvp.notifyDataSetChanged();
        // Only the no-data text is shown here; the player lists keep whatever rows they already
        // had.
        noDataPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化技术统计
     */
    @SuppressLint("SetTextI18n")
    private void initTecStatistics(){
        BBLiveImdlRes.DataBean.AwayBean away=bbLiveImdlRes.getData().getAway();
        BBLiveImdlRes.DataBean.HomeBean home=bbLiveImdlRes.getData().getHome();
        nameAwayTec.setText(home.getShortNameZh());
        nameHomeTec.setText(away.getShortNameZh());
        ImageUtils.loadDrawableForTextView(home.getLogo(), nameAwayTec, R.drawable.icon_team_default, ResourceUtils.dp2px(28), 2);
        ImageUtils.loadDrawableForTextView(away.getLogo(), nameHomeTec, R.drawable.icon_team_default, ResourceUtils.dp2px(28), 0);

        BBLiveImdlRes.DataBean.TotalBean awayTotal=bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal=bbLiveImdlRes.getData().getHomeTotal();
        if(awayTotal==null){ //如果客队数据为null，则说明也都没有数据，所以左右则不用显示任何数据
            setProgressVisibility(View.VISIBLE,View.GONE);
        }else {
            // Hides the no-data text and shows all six bar rows before they are filled.
            setProgressVisibility(View.GONE,View.VISIBLE);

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

            // Each stat drives two bars with the same max. Example: rebounds away 30 and home 45
            // give both bars max 75. The left bar shows 30 in gray, and the right bar shows 45 in
            // red.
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

    /**
     * 设置：技术统计的各个视图是否显示
     */
    private void setProgressVisibility(int visibility1,int visibility2){
        // The first argument goes to the no-data text and the second to all six bar rows; callers
        // always pass one VISIBLE and one GONE.
        noDataProgress.setVisibility(visibility1);
        layoutParentLanBan.setVisibility(visibility2);
        layoutParentZhuGong.setVisibility(visibility2);
        layoutParentQiangDuan.setVisibility(visibility2);
        layoutParentGaiMao.setVisibility(visibility2);
        layoutParentFanGui.setVisibility(visibility2);
        layoutParentZongShiWu.setVisibility(visibility2);
    }

    /**
     * 设置进度条的最大值和进度
     */
    private void setHorizontalProgressBar(ProgressBar progressBar, int left, int right){
        // The third argument becomes the max and the second the progress, so the bar fills
        // second/third of its length. When both teams have 0, max and progress are both 0.
        progressBar.setMax(right);
        progressBar.setProgress(left);
    }

    /**
     * 设置进度条（两边根据数值都有颜色）
     * left：progressbar左边的值；right:progressbar右边的值
     * bool：若true，就是右边的值progressbar；若false，就是左边的值progressbar
     */
    private void setHorizontalProgressBar(ProgressBar progressBar, int left, int right,boolean bool){
        // bool picks which value fills the bar, and the colour rule differs by side. The right bar
        // is red only when home is strictly greater, and the left bar is yellow when away is
        // greater or equal. So on a tie only the left bar is coloured. Example: 40 and 40 gives
        // both bars max 80 and progress 40, with the left yellow and the right gray.
        if(bool) {
            if (right > left) {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_red_left)); //progressBar右边的有颜色
            }else {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left)); //progressBar右边的无颜色
            }
            // The right bar's progress is the right value measured against the sum of both values.
            setHorizontalProgressBar(progressBar, right, left+right);
        }else{
            if (left >= right) {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow_right));
            }else {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));
            }
            // The left bar's progress is the left value measured against that same sum.
            setHorizontalProgressBar(progressBar, left, left+right);
        }
    }

    /**
     * 初始化最佳球员
     */
    private void initBest(){
        // Clears first so a refetch replaces the list instead of appending to it. A best-player
        // list that Utils.isEmpty reports empty becomes a single "noData" row.
        mItems_mvp.clear();
        if(Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())){
            mItems_mvp.add("noData");
        }else{
            mItems_mvp.addAll(bbLiveImdlRes.getData().getBestPlayers());
        }
        adapter_mvp.notifyDataSetChanged();
    }

    /**
     * 初始化全场球员
     */
    private void initPlayerList(){
        // players collects the rows in display order: the first listed player, then the rest in
        // list order, then a built total row.
        List<Object> players=new ArrayList<>();
        BBLiveImdlRes.DataBean.PlayerStatistics player;
        BBLiveImdlRes.DataBean.TotalBean total;
        // These clears run on every call, including team switches, so rows of the previous team
        // never mix with the new one.
        playerStatisticsList.clear();
        mItems_player_name.clear();
        mItems_player.clear();
        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();

        // The team comes from isHome. An empty list shows the no-data text over the cleared lists
        // and returns.
        if(isHome){
            // The null check covers a team switch made before the first response has arrived.
            if(bbLiveImdlRes==null||Utils.isEmpty(bbLiveImdlRes.getData().getHomeList())){
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            player=bbLiveImdlRes.getData().getHomeList().get(0);
            total=bbLiveImdlRes.getData().getHomeTotal();
            // addAll copies references, so the flags set below are written onto the cached
            // response's own player objects.
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getHomeList());
        }else {
            if(bbLiveImdlRes==null||Utils.isEmpty(bbLiveImdlRes.getData().getAwayList())){
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            player= bbLiveImdlRes.getData().getAwayList().get(0);
            total=bbLiveImdlRes.getData().getAwayTotal();
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getAwayList());
        }
        noDataPlayer.setVisibility(View.GONE);
        players.add(player);
        // The maxima start from the first player, so the loop needs no sentinel value; an empty
        // list never reaches this point.
        max_score=player.getPoints();
        max_qianLanBan=player.getOffensiveRebounds();
        max_houLanBan=player.getDefensiveRebounds();
        max_zongLanBan=player.getRebounds();
        max_zhuGong=player.getAssists();
        max_qiangDuan=player.getSteals();
        max_gaiMao=player.getBlocks();
        max_shiWu=player.getTurnovers();
        max_fanGui=player.getPersonFoul();

        for (int num=1;num<playerStatisticsList.size();num++){ //注意是从1开始，因为0的位置已经给了第一位上场的球员player
            player=playerStatisticsList.get(num);
            // Rows after the first are marked as player rows; the first keeps the isTotal value it
            // came with.
            player.setIsTotal(0);
            // Strict comparison keeps the first maximum seen. Only the value matters here, because
            // the equality pass below handles ties.
            if(player.getPoints()>max_score){
                max_score=player.getPoints();
            }
            if(player.getOffensiveRebounds()>max_qianLanBan){
                max_qianLanBan=player.getOffensiveRebounds();
            }
            if(player.getDefensiveRebounds()>max_houLanBan){
                max_houLanBan=player.getDefensiveRebounds();
            }
            if(player.getRebounds()>max_zongLanBan){
                max_zongLanBan=player.getRebounds();
            }
            if(player.getAssists()>max_zhuGong){
                max_zhuGong=player.getAssists();
            }
            if(player.getSteals()>max_qiangDuan){
                max_qiangDuan=player.getSteals();
            }
            if(player.getBlocks()>max_gaiMao){
                max_gaiMao=player.getBlocks();
            }
            if(player.getTurnovers()>max_shiWu){
                max_shiWu=player.getTurnovers();
            }
            if(player.getPersonFoul()>max_fanGui){
                max_fanGui=player.getPersonFoul();
            }
            players.add(player);
        }
        //设置单项最高（依照上面计算出来的max值）
        for(int num=0;num<players.size();num++){
            // Flags every row equal to a maximum, so tied players all get 1. Example: points 12,
            // 20, 20 give max_score 20 and flags 0, 1, 1. The total row is not in players yet, so
            // this pass never touches it.
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getPoints()==max_score){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_score(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_score(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getOffensiveRebounds()==max_qianLanBan){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_qianLanBan(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_qianLanBan(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getDefensiveRebounds()==max_houLanBan){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_houLanBan(1);
            }else{
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_houLanBan(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getRebounds()==max_zongLanBan){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_zongLanBan(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_zongLanBan(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getAssists()==max_zhuGong){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_zhuGong(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_zhuGong(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getSteals()==max_qiangDuan){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_qiangDuan(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_qiangDuan(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getBlocks()==max_gaiMao){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_gaiMao(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_gaiMao(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getTurnovers()==max_shiWu){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_shiWu(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_shiWu(0);
            }
            if(((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).getPersonFoul()==max_fanGui){
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_fanGui(1);
            }else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics)players.get(num)).setIsMax_fanGui(0);
            }
        }
        //设置最后一行（总数据合计）
        int fieldGoalsScored=total.getFieldGoalsScored();
        // The total row copies the selected team's total from the response, field by field.
        int fieldGoalsTotal=total.getFieldGoalsTotal();
        int threePointsScored=total.getThreePointsScored();
        int threePointsTotal=total.getThreePointsTotal();
        int freeThrowsScored=total.getFreeThrowsScored();
        int freeThrowsTotal=total.getFreeThrowsTotal();
        int score=total.getPoints();
        int qianLanBan=total.getOffensiveRebounds();
        int houLanBan=total.getDefensiveRebounds();
        int zongLanBan=total.getRebounds();
        int zhuGong=total.getAssists();
        int qiangDuan=total.getSteals();
        int gaiMao=total.getBlocks();
        int shiWu=total.getTurnovers();
        int fanGui=total.getPersonFoul();

        player=new BBLiveImdlRes.DataBean.PlayerStatistics();
        // isTotal 1 marks the summary row, apart from the player rows set to 0 above.
        player.setIsTotal(1);
        player.setFieldGoalsScored(fieldGoalsScored);
        player.setFieldGoalsTotal(fieldGoalsTotal);
        player.setThreePointsScored(threePointsScored);
        player.setThreePointsTotal(threePointsTotal);
        player.setFreeThrowsScored(freeThrowsScored);
        player.setFreeThrowsTotal(freeThrowsTotal);
        player.setPoints(score);
        player.setOffensiveRebounds(qianLanBan);
        player.setDefensiveRebounds(houLanBan);
        player.setRebounds(zongLanBan);
        player.setAssists(zhuGong);
        player.setSteals(qiangDuan);
        player.setBlocks(gaiMao);
        player.setTurnovers(shiWu);
        player.setPersonFoul(fanGui);
        players.add(player);

        // The name list gets the rows alone. The stats list gets "header" first, so the total row
        // ends both lists, and setPlayer finds it at the last index.
        mItems_player_name.clear();
        mItems_player.clear();
        mItems_player_name.addAll(players);
        mItems_player.add("header");
        mItems_player.addAll(players);
        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();
    }

    /**
     * 设置主、客队按钮按钮
     * bool: true-主队；false-客队
     */
    private void setHomeBtn(boolean bool){
        // Rebuilds the table from the cached response; no request is made.
        isHome=bool;
        homeBtn.setChecked(isHome);
        awayBtn.setChecked(!isHome);
        initPlayerList();
    }

    @OnClick({R.id.home_btn, R.id.away_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_btn: //主队
                setHomeBtn(true);
                break;
            case R.id.away_btn: //客队
                setHomeBtn(false);
                break;
        }
    }

    @Override
    public void onReceive(String message) {
        // Any exception from parsing or from the refresh below is caught here. The bad push is
        // logged and dropped, but row updates applied before the failure stay on screen.
        try {
            //心跳包
            if ("1".equals(message) || "0".equals(message)
                    || "BB WebSocket 收到心跳包响应：1".equals(message)
                    || "WebSocket 向后端发送心跳包 0".equals(message)) {
                return;
            }
            // Anything that is not a heartbeat string is parsed as a BBSocketEvent.
            BBSocketEvent event = JSON.parseObject(message, BBSocketEvent.class);
            socketRefresh(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void socketRefresh(BBSocketEvent event) {
        // event.getData() is parsed twice: here as BBEvent for routing, and again in setPlayer as
        // BBPlayerBean for the stats.
        BBEvent obj = JSON.parseObject(event.getData(), BBEvent.class);
        // compId must be numeric; otherwise parseInt throws and onReceive drops the push.
        int compId = Integer.parseInt(this.compId);
        // Only pushes for this match that have type 7 reach setPlayer.
        if (obj.getId() == compId && obj.getType() == 7) {
            setPlayer(event);
        }
    }

    /**
     * References to the selected team's players from the last initPlayerList, in response order.
     */
    public List<BBLiveImdlRes.DataBean.PlayerStatistics> playerStatisticsList=new ArrayList<>(); //当前所选球队的球员数据
    /**
     * 根据推送刷新球员统计和合计统计
     */
    private void setPlayer(BBSocketEvent event) {
        // Each row of player holds a player id at index 0 and one caret-joined string of stats at
        // index 1.
        BBPlayerBean data = JSON.parseObject(event.getData(), BBPlayerBean.class);
        String[][] player = data.getPlayer();
        String detail;
        // Only the selected team's summary is read, so it matches the rows on screen.
        if(isHome){
            detail=data.getTeamStat().getHomeStats();
        }else {
            detail=data.getTeamStat().getAwayStats();
        }
        for (int i=0;i<player.length;i++){
            String id=player[i][0];
            // Field layout: 0 is duration, 1 to 3 are made-attempted pairs for field goals, threes
            // and free throws, 4 to 11 are counts, and 13 is points. Index 12 is not read, and 14
            // and 16 are optional.
            String[] p=player[i][1].split("\\^");
            // Starts at 1 to skip the "header" string. The loop stops at the first row whose
            // player id matches, and ids with no row on screen are ignored.
            for (int j=1;j<mItems_player.size();j++){
                if(((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).getPlayerId()== Integer.parseInt(id)){
                    String duration=p[0]; //时间
                    // Pairs such as "5-12" are split on '-' further down, giving made 5 and
                    // attempted 12.
                    String fieldGoals=p[1]; //投篮
                    String threePoints=p[2]; //三分
                    String freeThrows=p[3]; //罚球
                    String offensiveRebounds=p[4]; //进攻篮板
                    String defensiveRebounds=p[5]; //防守篮板
                    String rebounds=p[6]; //总篮板
                    String assists=p[7]; //助攻
                    String steals=p[8]; //抢断
                    String blocks=p[9]; //盖帽
                    String turnovers=p[10]; //失误
                    String personFoul=p[11]; //犯规
                    String points=p[13]; //得分
                    // The length checks guard only the optional fields. A string with fewer than
                    // 14 fields throws on index 13, and onReceive catches that.
                    if(p.length>=15){
                        String isPlay=p[14]; //是否参与比赛上场
                        ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setIsPlay(Integer.parseInt(isPlay));
                    }
                    if(p.length>=17){
                        String isSubstitute=p[16]; //是否首发
                        ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setIsSubstitute(Integer.parseInt(isSubstitute));
                    }
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setDuration(Integer.parseInt(duration));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setPoints(Integer.parseInt(points));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setFieldGoalsScored(Integer.parseInt(fieldGoals.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setFieldGoalsTotal(Integer.parseInt(fieldGoals.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setThreePointsScored(Integer.parseInt(threePoints.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setThreePointsTotal(Integer.parseInt(threePoints.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setFreeThrowsScored(Integer.parseInt(freeThrows.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setFreeThrowsTotal(Integer.parseInt(freeThrows.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setRebounds(Integer.parseInt(rebounds));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setAssists(Integer.parseInt(assists));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setSteals(Integer.parseInt(steals));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setBlocks(Integer.parseInt(blocks));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setTurnovers(Integer.parseInt(turnovers));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(j)).setPersonFoul(Integer.parseInt(personFoul));
                    // Only this stats row is redrawn; the max flags are not recomputed.
                    adapter_player.notifyItemChanged(j);
                    break;
                }
            }
        }

        //刷新合计统计（在refreshTecStatistics()里还要刷新homeTotal或awayTotal）
        if(StringUtils.isNotNull(detail)){
            // The team summary uses the same caret layout as a player row.
            String[] total = detail.split("\\^");

            String duration=total[0]; //时间
            String fieldGoals=total[1]; //投篮
            String threePoints=total[2]; //三分
            String freeThrows=total[3]; //罚球
            String offensiveRebounds=total[4]; //进攻篮板
            String defensiveRebounds=total[5]; //防守篮板
            String rebounds=total[6]; //总篮板
            String assists=total[7]; //助攻
            String steals=total[8]; //抢断
            String blocks=total[9]; //盖帽
            String turnovers=total[10]; //失误
            String personFoul=total[11]; //犯规
            String points=total[13]; //得分
            // The total row is the last item because initPlayerList appends it last.
            int num=mItems_player.size()-1;
            if(total.length>=15){
                String isPlay=total[14]; //是否参与比赛上场
                ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setIsPlay(Integer.parseInt(isPlay));
            }
            if(total.length>=17){
                String isSubstitute=total[16]; //是否首发
                ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setIsSubstitute(Integer.parseInt(isSubstitute));
            }
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setDuration(Integer.parseInt(duration));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setPoints(Integer.parseInt(points));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setFieldGoalsScored(Integer.parseInt(fieldGoals.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setFieldGoalsTotal(Integer.parseInt(fieldGoals.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setThreePointsScored(Integer.parseInt(threePoints.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setThreePointsTotal(Integer.parseInt(threePoints.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setFreeThrowsScored(Integer.parseInt(freeThrows.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setFreeThrowsTotal(Integer.parseInt(freeThrows.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setOffensiveRebounds(Integer.parseInt(offensiveRebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setDefensiveRebounds(Integer.parseInt(defensiveRebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setRebounds(Integer.parseInt(rebounds));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setAssists(Integer.parseInt(assists));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setSteals(Integer.parseInt(steals));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setBlocks(Integer.parseInt(blocks));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setTurnovers(Integer.parseInt(turnovers));
            ((BBLiveImdlRes.DataBean.PlayerStatistics)mItems_player.get(num)).setPersonFoul(Integer.parseInt(personFoul));
            // Redraws the total row in the stats column only.
            adapter_player.notifyItemChanged(num);
            // The same strings are also written into the cached response total for the selected
            // team.
            refreshTecStatistics(fieldGoals,threePoints,rebounds,assists,steals,blocks,personFoul,turnovers);
        }
    }

    /**
     * 刷新技术统计
     */
    private void refreshTecStatistics(String fieldGoals,String threePoints,String rebounds, String assists,
                                      String steals,String blocks,String personFoul,String turnovers){
        // Writes into the cached homeTotal or awayTotal, whichever isHome selects. Free throws and
        // points are not passed in, so those keep their old values, and no view is updated here.
        if(isHome){ //主队数据
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsScored(Integer.parseInt(fieldGoals.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoals.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsScored(Integer.parseInt(threePoints.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsTotal(Integer.parseInt(threePoints.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setRebounds(Integer.parseInt(rebounds));
            bbLiveImdlRes.getData().getHomeTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getHomeTotal().setSteals(Integer.parseInt(steals));
            bbLiveImdlRes.getData().getHomeTotal().setBlocks(Integer.parseInt(blocks));
            bbLiveImdlRes.getData().getHomeTotal().setPersonFoul(Integer.parseInt(personFoul));
            bbLiveImdlRes.getData().getHomeTotal().setTurnovers(Integer.parseInt(turnovers));
        }else {
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsScored(Integer.parseInt(fieldGoals.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoals.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsScored(Integer.parseInt(threePoints.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsTotal(Integer.parseInt(threePoints.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setRebounds(Integer.parseInt(rebounds));
            bbLiveImdlRes.getData().getAwayTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getAwayTotal().setSteals(Integer.parseInt(steals));
            bbLiveImdlRes.getData().getAwayTotal().setBlocks(Integer.parseInt(blocks));
            bbLiveImdlRes.getData().getAwayTotal().setPersonFoul(Integer.parseInt(personFoul));
            bbLiveImdlRes.getData().getAwayTotal().setTurnovers(Integer.parseInt(turnovers));
        }
    }

    /**
     * Called on every show from onSupportVisible; it has an empty body.
     */
    private void initBtn(){

    }
}
