/*
 * Shows a basketball match's lineup page: team names and logos, side-by-side team totals, a
 * best-player list and per-player tables for one team at a time. Loading is a chain:
 * requestMatchDetail fills the team headers and, on success, calls requestPlayerList, whose result
 * drives setTechStats, setMvp and the tab-driven setPlayerStatistics. The three item lists are
 * handed to their adapters in initViews and are then only cleared and refilled in place before
 * each notifyDataSetChanged. The away team is always drawn on the left and the home team on the
 * right, and showHomeTeam decides which team fills the player tables.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.branezo.liveapp.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.BasketballTechStatsItem;

import java.util.ArrayList;
import java.util.List;

public class BasketBallLineUpFragment extends BaseFragment {

    @BindView(R.id.recycler_view_mvp)
    public RecyclerView recyclerViewMvp;
    @BindView(R.id.no_data_mvp)
    public TextView tvMvpNoData;
    @BindView(R.id.layout_player_stats)
    public LinearLayout layoutPlayerStats;
    @BindView(R.id.team_tab)
    public RadioGroup teamTab;
    @BindView(R.id.rb_name_home_team)
    public RadioButton rbNameHomeTeam;
    @BindView(R.id.rb_name_away_team)
    public RadioButton rbNameAwayTeam;
    @BindView(R.id.recycler_view_player_name)
    public RecyclerView recyclerViewPlayerName;
    @BindView(R.id.recycler_view_player_stats)
    public RecyclerView recyclerViewPlayerStats;
    @BindView(R.id.no_data_player_stats)
    public TextView tvStatsNoData;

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
    @BindView(R.id.no_data_tech)
    public TextView tvTechNoData;

    /**
     * Last match detail response, stored even when the views are gone, so onSecondResume can tell
     * whether the first request ever returned.
     */
    public BBDTMain matchInfo;
    /**
     * Read from the "EXTRA_ID" argument in onCreate; stays 0 when the fragment was created without
     * arguments.
     */
    public long matchId;
    /**
     * Each list is passed to its adapter once in initViews, so the methods below must refill it in
     * place rather than assign a new list.
     */
    public List mvpItems = new ArrayList();
    public MultiTypeAdapter mvpAdapter = new MultiTypeAdapter();
    public List playerNameItems = new ArrayList();
    public MultiTypeAdapter playerNameAdapter = new MultiTypeAdapter();
    public List playerStatsItems = new ArrayList();
    public MultiTypeAdapter playerStatsAdapter = new MultiTypeAdapter();
    public PlayerNameViewBinder playerNameViewBinder;   //球员名字
    public PlayerStatisticsViewBinder playerViewBinder; //球员数据

    /**
     * Starts false, so the first loaded data selects the away tab; the tab listener keeps it in
     * step with the checked button.
     */
    public boolean showHomeTeam = false;
    /**
     * Latest player list response; setPlayerStatistics does nothing while this or its data is
     * null.
     */
    public BBLiveImdlRes bbLiveImdlRes;

    /**
     * Use this factory so the match id reaches onCreate through the arguments bundle.
     */
    public static BasketBallLineUpFragment newInstance(long matchId) {
        BasketBallLineUpFragment fragment = new BasketBallLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_ID", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lien_up_basketball;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            matchId = getArguments().getLong("EXTRA_ID");
        }
    }

    @Override
    public void onLazyLoad() {
        // Starts the load chain; the player list is only requested after the match detail
        // succeeds.
        requestMatchDetail();
    }

    private void requestMatchDetail() {
        // The leading 2 is passed through to Api unchanged, and the JSON body is parsed into
        // BBDTMain.
        Api.requestMatchDetail(2, matchId, new FastJsonResultParse(BBDTMain.class), new RequestCallback<BBDTMain>() {

            @Override
            public void onSucceed(BBDTMain res) {
                // Stored before the isViewDestroyed check, so a late reply still marks the detail
                // as loaded.
                matchInfo = res;
                if (isViewDestroyed) return;
                if (res != null && res.getData() != null){
                    rbNameAwayTeam.setText(res.getData().getAway().getShortNameZh());
                    rbNameHomeTeam.setText(res.getData().getHome().getShortNameZh());
                    nameHomeTech.setText(res.getData().getHome().getShortNameZh());
                    nameAwayTech.setText(res.getData().getAway().getShortNameZh());
                    ImageUtils.loadDrawableForTextViewWithCorner(res.getData().getHome().getLogo(), nameHomeTech,
                            R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 2, ResourceUtils.dp2px(100.0F));
                    ImageUtils.loadDrawableForTextViewWithCorner(res.getData().getAway().getLogo(), nameAwayTech,
                            R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 0, ResourceUtils.dp2px(100.0F));
                    // Relies on playerNameViewBinder created in initViews; the name rows are
                    // re-bound so they use the new event status.
                    playerNameViewBinder.setStatus(res.getData().getEvent().getStatus());
                    playerNameAdapter.notifyDataSetChanged();
                    showContent();

                    // Only reached with valid detail, so tech stats and player tables never load
                    // without team names.
                    requestPlayerList();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // Any failure of the detail request hides the best-player list, player tables and
                // tabs and shows both no-data texts.
                showEmpty();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                showEmpty();
            }
        });
    }

    private void requestPlayerList() {
        Api.requestPlayerList(matchId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes res) {
                if (isViewDestroyed) return;
                bbLiveImdlRes = res;
                // Fills the team totals first, then the best players, then the player tables, all
                // from the same response.
                setTechStats();
                setMvp();
                // The tab listener fills the player tables, so this restores the current tab
                // selection after new data. check() fires no listener for the tab already
                // checked, so then the tables are rebuilt here.
                int tabId = showHomeTeam ? R.id.rb_name_home_team : R.id.rb_name_away_team;
                // When no button is checked the id is -1, so on first load check() runs and the
                // listener fills the tables.
                if (teamTab.getCheckedRadioButtonId() == tabId) {
                    setPlayerStatistics();
                } else {
                    teamTab.check(tabId);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // Only the best-player area falls back to its no-data text; the tech stats and
                // player tables keep what they last showed.
                Utils.showView(tvMvpNoData);
                Utils.hideView(recyclerViewMvp);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                Utils.showView(tvMvpNoData);
                Utils.hideView(recyclerViewMvp);
            }
        });
    }

    /**
     * Each stat bar gets the away value on the left and the home value on the right, both as a
     * share of their sum; e.g. 30 away and 20 home rebounds give 30 of 50 on the left and 20 of 50
     * on the right.
     */
    private void setTechStats() {
        if (bbLiveImdlRes.getData() == null){
            Utils.hideView(backboard, assist, steal, blockShot, foul, totalFault);
            Utils.showView(tvTechNoData);
            return;
        }
        BBLiveImdlRes.DataBean.TotalBean awayTotal = bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal = bbLiveImdlRes.getData().getHomeTotal();
        bbLiveImdlRes.getData().getHome();
        bbLiveImdlRes.getData().getAway();
        // Both totals are needed because every bar divides by their sum; if either is missing the
        // whole block is swapped for the no-data text.
        if (awayTotal == null || homeTotal == null){
            Utils.hideView(backboard, assist, steal, blockShot, foul, totalFault);
            Utils.showView(tvTechNoData);
            return;
        }
        Utils.showView(backboard, assist, steal, blockShot, foul, totalFault);
        Utils.hideView(tvTechNoData);

        //统计：篮板、助攻、抢断、盖帽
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

        //犯规
        foul.setLeftProgress(awayTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
        foul.setRightProgress(homeTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
        foul.setLeftMain(String.valueOf(awayTotal.getPersonFoul()));
        foul.setRightMain(String.valueOf(homeTotal.getPersonFoul()));


        //失误
        totalFault.setLeftProgress(awayTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
        totalFault.setRightProgress(homeTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
        totalFault.setLeftMain(String.valueOf(awayTotal.getTurnovers()));
        totalFault.setRightMain(String.valueOf(homeTotal.getTurnovers()));
    }

    private void setMvp() {
        // Cleared up front so old best players vanish even when the new response has none; the
        // notify at the end runs in both branches.
        mvpItems.clear();
        if (bbLiveImdlRes.getData() == null || Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())){
            Utils.showView(tvMvpNoData);
            Utils.hideView(recyclerViewMvp);
        } else {
            mvpItems.addAll(bbLiveImdlRes.getData().getBestPlayers());
            Utils.showView(recyclerViewMvp);
            Utils.hideView(tvMvpNoData);
        }
        mvpAdapter.notifyDataSetChanged();
    }

    /**
     * showContent and showEmpty toggle the same views in opposite ways; player stats and tech
     * stats can still override these later.
     */
    private void showContent(){
        Utils.hideView(tvMvpNoData, tvStatsNoData);
        Utils.showView(recyclerViewMvp, layoutPlayerStats, teamTab);
    }

    private void showEmpty(){
        Utils.hideView(recyclerViewMvp, layoutPlayerStats, teamTab);
        Utils.showView(tvMvpNoData, tvStatsNoData);
    }

    @Override
    public void initViews() {
        //mvp
        LayoutUtil.setLinearLayoutVertical(recyclerViewMvp);
        mvpAdapter.setItems(mvpItems);
        mvpAdapter.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());
        recyclerViewMvp.setAdapter(mvpAdapter);

        //球员名字
        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        playerNameAdapter.setItems(playerNameItems);
        playerNameAdapter.register(String.class, new PlayerNameTitleViewBinder());
        playerNameViewBinder = new PlayerNameViewBinder();
        playerNameAdapter.register(PlayerName.class, playerNameViewBinder);
        recyclerViewPlayerName.setAdapter(playerNameAdapter);

        //球员数据
        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerStats);
        playerStatsAdapter.setItems(playerStatsItems);
        playerStatsAdapter.register(String.class, new PlayerStatisticsTitleViewBinder());
        playerViewBinder = new PlayerStatisticsViewBinder();
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
        // The team total row uses its own binder, so the totals bean added last in
        // setPlayerStatistics shows as a summary row.
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.TotalBean.class, new PlayerTotalStatisticsViewBinder());
        recyclerViewPlayerStats.setAdapter(playerStatsAdapter);
        // Every tab change rebuilds both player tables for the chosen team from the cached
        // response, with no new request.
        teamTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_name_home_team){
                showHomeTeam = true;
            } else {
                showHomeTeam = false;
            }
            setPlayerStatistics();
        });
    }

    /**
     * Builds two lists that scroll side by side: names get a header string, one PlayerName per
     * player and a trailing total label, and stats get a title string, the same players in the
     * same order and the team total when it is present.
     */
    private void setPlayerStatistics() {
        if (bbLiveImdlRes == null || bbLiveImdlRes.getData() == null) return;
        playerNameItems.clear();
        playerNameItems.add("球员");

        List<BBLiveImdlRes.DataBean.PlayerStatistics> list;
        BBLiveImdlRes.DataBean.TotalBean totalBean;
        if (showHomeTeam){
            list = bbLiveImdlRes.getData().getHomeList();
            totalBean = bbLiveImdlRes.getData().getHomeTotal();
        } else {
            list = bbLiveImdlRes.getData().getAwayList();
            totalBean = bbLiveImdlRes.getData().getAwayTotal();
        }

        //记录最大值
        int maxPoints = 0;
        int maxOffensiveRebounds = 0;
        int maxDefensiveRebounds = 0;
        int maxRebounds = 0;
        int maxAssists = 0;
        int maxSteals= 0;
        int maxBlocks = 0;
        int maxTurnovers= 0;
        int maxPersonFoul= 0;

        // An empty or null list hides the stats layout, yet the header, total label and total row
        // are still added below.
        if (Utils.isEmpty(list)){
            Utils.hideView(layoutPlayerStats);
            Utils.showView(tvStatsNoData);
        } else {
            for (int i = 0; i < list.size(); i++) {
                BBLiveImdlRes.DataBean.PlayerStatistics stats = list.get(i);
                PlayerName playerName =  new PlayerName(stats.getPlayerNumber(), stats.getPlayerName(), stats.getIsField());
                playerNameItems.add(playerName);
                maxPoints = Math.max(maxPoints, stats.getPoints());
                maxOffensiveRebounds = Math.max(maxOffensiveRebounds, stats.getOffensiveRebounds());
                maxDefensiveRebounds = Math.max(maxDefensiveRebounds, stats.getDefensiveRebounds());
                maxRebounds = Math.max(maxRebounds, stats.getRebounds());
                maxAssists = Math.max(maxAssists, stats.getAssists());
                maxSteals = Math.max(maxSteals, stats.getSteals());
                maxBlocks = Math.max(maxBlocks, stats.getBlocks());
                maxTurnovers = Math.max(maxTurnovers, stats.getTurnovers());
                maxPersonFoul = Math.max(maxPersonFoul, stats.getPersonFoul());
            }
            Utils.hideView(tvStatsNoData);
            Utils.showView(layoutPlayerStats);
        }

        playerNameItems.add("总计");
        playerNameAdapter.notifyDataSetChanged();

        playerStatsItems.clear();
        playerStatsItems.add("标题");
        if (!Utils.isEmpty(list)){
            playerStatsItems.addAll(list);
        }

        if (totalBean != null) {
            playerStatsItems.add(totalBean);
        }
        // The maxima are handed to the player row binder before the notify, so every re-bound row
        // sees the same team-wide maxima.
        playerViewBinder.setMax(maxPoints, maxOffensiveRebounds, maxDefensiveRebounds, maxRebounds, maxAssists, maxSteals,
                maxBlocks, maxTurnovers, maxPersonFoul);

        playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
        playerStatsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondResume() {
        if (matchInfo == null){
            requestMatchDetail();
        } else {
            requestPlayerList();
        }
    }
}
