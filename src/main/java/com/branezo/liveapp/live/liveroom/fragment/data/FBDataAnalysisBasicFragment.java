/*
 * Builds a football match's basic data-analysis page with four sections: a points table,
 * head-to-head history, each team's recent record, and two per-team match lists from getCompList.
 * getInstance packs the competition id and a JSON copy of DTMain into the arguments. initViews
 * parses them back, binds views and attaches listeners, and onLazyLoad then starts one request per
 * section through DataService. Each callback checks that the fragment still has an activity, moves
 * to the UI thread, and parses the JSON with fastjson. It then refills a list behind an existing
 * adapter or sets a new adapter, and switches the section between its list and its empty-state
 * view. Filter tabs change per-section fields and re-request only their own section.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.score.football.detail.data.adapter.Points01Adapter;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.branezo.liveapp.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.branezo.liveapp.score.football.detail.imdl.adapter.HistoryAdapter;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.view.ListviewUtil;
import com.branezo.liveapp.score.football.detail.imdl.view.ScrollViewListView;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are grouped per section, and each section keeps its own filter state (toggle flags and a
 * match count of 6 or 10), so a tap in one section never changes the request another section
 * sends.
 */
public class FBDataAnalysisBasicFragment extends BaseFragment {
    /**
     * Competition id read from the arguments; it is sent to getPoints and getCompList, while the
     * history requests take dtMain instead.
     */
    public String compId;
    /**
     * Match data parsed from the arguments in initViews; it must be non-null before onLazyLoad
     * runs, since the points, history and recent-record loads read it directly.
     */
    public DTMain dtMain;

    /**积分*/
    public ScrollViewListView mPointListView;
    /**
     * Single toggle tab for the points table; its on/off state lives in pointTabIsSelect.
     */
    public ShapeTextView mTvPointsTab;
    public View mPointNoData;
    public LinearLayout mLlPointLayout;
    /**
     * Only ever 0 or 1; it is flipped by the points tab and passed as the first argument of
     * getPoints, so the same table is re-requested with the other value.
     */
    public int pointTabIsSelect = 0;

    /**近期交锋*/
    public ShapeTextView mTvHistoryTab1,mTvHistoryTab2,mTvHistoryTab6,mTvHistoryTab10;
    public ScrollViewListView mHistoryListView;
    public ImageView ivHistoryAvatar;
    /**
     * Toggle filters for the head-to-head request, both false at start; each tap flips one and
     * re-requests, so two taps on the same tab restore the original query.
     */
    public boolean isComp_history, isHome_history;
    public HistoryAdapter mHistoryAdapter;
    public TextView tvHistoryWonTab, tvHistoryDrawTab, tvHistoryLossTab;
    public TextView tvHistoryjinshi;
    public TextView tvHistoryVictory, tvHistoryWonRate, tvHistoryBigRate;
    /**
     * Number of matches asked for in head-to-head, set only to 6 or 10 by the count tabs; starts
     * at 6.
     */
    public int count_history = 6;
    /**
     * Backing list owned by mHistoryAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    public List<HistoryEntity> mHistoryList = new ArrayList<>();

    /**近期战绩*/
    public ShapeTextView mTvRecentHomeTab1,mTvRecentHomeTab2,mTvRecentHomeTab6,mTvRecentHomeTab10;
    public ScrollViewListView mRecentHomeListView;
    public ImageView ivHomeAvatar;
    /**
     * Same toggle pair as the head-to-head flags, but used only by the home team's recent-record
     * request.
     */
    public boolean isComp_recent_home, isHome_recent_home;
    public HistoryAdapter mRecentHomeAdapter;
    public TextView tvHomeWonTab, tvHomeDrawTab, tvHomeLossTab;
    public TextView tvHomejinshi;
    public TextView tvHomeVictory, tvHomeWonRate, tvHomeBigRate;
    /**
     * Home recent-record match count, 6 or 10, changed only by its own count tabs.
     */
    public int count_recent_home = 6;
    public List<HistoryEntity> mRecentHomeList = new ArrayList<>();

    public ShapeTextView mTvRecentAwayTab1,mTvRecentAwayTab2,mTvRecentAwayTab6,mTvRecentAwayTab10;
    public ScrollViewListView mRecentAwayListView;
    public ImageView ivAwayAvatar;
    /**
     * Toggle pair used only by the away team's recent-record request.
     */
    public boolean isComp_recent_away, isHome_recent_away;
    public HistoryAdapter mRecentAwayAdapter;
    public TextView tvAwayWonTab, tvAwayDrawTab, tvAwayLossTab;
    public TextView tvAwayjinshi;
    public TextView tvAwayVictory, tvAwayWonRate, tvAwayBigRate;
    /**
     * Away recent-record match count, 6 or 10, independent of the home count.
     */
    public int count_recent_away = 6;
    /**
     * Backing list for mRecentAwayAdapter, refilled in place like the other lists.
     */
    public List<HistoryEntity> mRecentAwayList = new ArrayList<>();
    /**
     * True until the first recent-home response arrives; that response is also fed to the away
     * section, because initRecent sends only the home request. Later home responses leave the away
     * section alone.
     */
    public boolean mIsFirstRecent = true;

    /**
     * Stores the id under "EXTRA_ID" and DTMain serialized to JSON under "EXTRA_DTMain"; initViews
     * reads the same two keys, so renaming one side breaks the round-trip.
     */
    public static FBDataAnalysisBasicFragment getInstance(DTMain tsData, String compId){
        FBDataAnalysisBasicFragment fragment = new FBDataAnalysisBasicFragment();
        Bundle arg = new Bundle();
        arg.putString("EXTRA_ID",compId);
        arg.putString("EXTRA_DTMain", JSON.toJSONString(tsData));
        fragment.setArguments(arg);
        return fragment;
    }


    /**
     * Starts all four section loads; each section updates only its own views, so none of them
     * depends on another finishing first.
     */
    @Override
    public void onLazyLoad() {
        // 积分
        initPoints();
        // 近期交锋
        initHistory();
        // 近期战绩
        initRecent();
        // 近期比赛
        initDetailComp();
    }

    @Override
    public void initViews() {
        // Without arguments compId and dtMain stay null; views and listeners are still bound.
        if(getArguments() != null){
            compId = getArguments().getString("EXTRA_ID");
            // Reverses the JSON.toJSONString done in getInstance to rebuild the DTMain object.
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"),DTMain.class);
        }
        // Views must be found before initListener attaches click handlers to them.
        initView();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_analysis_basic_layout;
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * Caches the views the sections update from mRootView; the empty-state views and the per-team
     * match-list views are instead looked up by id each time they are used.
     */
    private void initView() {
        mLlPointLayout = mRootView.findViewById(R.id.ll_point_layout);
        mTvPointsTab = mRootView.findViewById(R.id.stv_points_tab);
        mPointNoData = mRootView.findViewById(R.id.noData_data_points);
        mPointListView = mRootView.findViewById(R.id.listview_points);

        mTvHistoryTab1 = mRootView.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = mRootView.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = mRootView.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10= mRootView.findViewById(R.id.tv_history_count_10);
        mHistoryListView = mRootView.findViewById(R.id.listview_history);
        ivHistoryAvatar = mRootView.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = mRootView.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = mRootView.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = mRootView.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = mRootView.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = mRootView.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = mRootView.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = mRootView.findViewById(R.id.tv_history_big_rate);

        mTvRecentHomeTab1 = mRootView.findViewById(R.id.stv_recent_home_tab1);
        mTvRecentHomeTab2 = mRootView.findViewById(R.id.stv_recent_home_tab2);
        mTvRecentHomeTab6 = mRootView.findViewById(R.id.tv_recent_home_count_6);
        mTvRecentHomeTab10 = mRootView.findViewById(R.id.tv_recent_home_count_10);
        mRecentHomeListView = mRootView.findViewById(R.id.listview_recent_home);
        ivHomeAvatar = mRootView.findViewById(R.id.iv_recent_home_avatar);
        tvHomeWonTab = mRootView.findViewById(R.id.tv_home_won_tab);
        tvHomeDrawTab = mRootView.findViewById(R.id.tv_home_draw_tab);
        tvHomeLossTab = mRootView.findViewById(R.id.tv_home_loss_tab);
        tvHomejinshi = mRootView.findViewById(R.id.tv_home_jin_shi);
        tvHomeVictory = mRootView.findViewById(R.id.tv_home_victory_rate);
        tvHomeWonRate = mRootView.findViewById(R.id.tv_home_won_rate);
        tvHomeBigRate = mRootView.findViewById(R.id.tv_home_big_rate);

        mTvRecentAwayTab1 = mRootView.findViewById(R.id.stv_recent_away_tab1);
        mTvRecentAwayTab2 = mRootView.findViewById(R.id.stv_recent_away_tab2);
        mTvRecentAwayTab6 = mRootView.findViewById(R.id.tv_recent_away_count_6);
        mTvRecentAwayTab10= mRootView.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = mRootView.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = mRootView.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = mRootView.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = mRootView.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = mRootView.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = mRootView.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = mRootView.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = mRootView.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = mRootView.findViewById(R.id.tv_away_big_rate);
    }

    /**
     * Wires every filter tab. Toggle tabs flip a flag, recolour themselves (highlight colour when
     * on, muted colour when off) and reload. Count tabs reload only when the count actually
     * changes, so tapping the already selected count sends no request.
     */
    private void initListener() {

        // 积分
        mTvPointsTab.setOnClickListener(v -> {
            // Flips between 0 and 1, recolours the tab to match, and reloads the whole points
            // section with the new value.
            if(0==pointTabIsSelect){
                pointTabIsSelect=1;
                mTvPointsTab.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                pointTabIsSelect=0;
                mTvPointsTab.setTextColor(Color.parseColor("#A0A7B6"));
            }
            initPoints();
        });

        // 近期交锋
        mTvHistoryTab1.setOnClickListener(v -> {
            // XOR with true inverts the flag; the colour then follows the new value before the
            // reload.
            isComp_history ^= true;
            if(isComp_history){
                mTvHistoryTab1.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab2.setOnClickListener(v -> {
            isHome_history  ^= true;
            if(isHome_history){
                mTvHistoryTab2.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab6.setOnClickListener(v -> {
            // Skips the request when 6 is already chosen; otherwise setHistoryTabStyle swaps the
            // look of the two count tabs and the section reloads.
            if(count_history != 6){
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6,mTvHistoryTab10);
                getData_history();
            }

        });
        mTvHistoryTab10.setOnClickListener(v -> {
            if(count_history != 10){
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10,mTvHistoryTab6);
                getData_history();
            }
        });

        // 近期战绩_主
        mTvRecentHomeTab2.setOnClickListener(v -> {
            // Home recent-record filters reload through getData_recent_home using only the home
            // flags and count.
            isHome_recent_home  ^= true;
            if(isHome_recent_home){
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab1.setOnClickListener(v -> {
            isComp_recent_home  ^= true;
            if(isComp_recent_home){
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab6.setOnClickListener(v -> {
            if(count_recent_home != 6){
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6,mTvRecentHomeTab10);
                getData_recent_home();
            }

        });
        mTvRecentHomeTab10.setOnClickListener(v -> {
            if(count_recent_home != 10){
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10,mTvRecentHomeTab6);
                getData_recent_home();
            }
        });

        // 近期战绩_客
        mTvRecentAwayTab2.setOnClickListener(v -> {
            // Away filters go through getData_recent_away, which fills only the away section.
            isHome_recent_away  ^= true;
            if(isHome_recent_away){
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab1.setOnClickListener(v -> {
            isComp_recent_away  ^= true;
            if(isComp_recent_away){
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#E1AE78"));
            }else{
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab6.setOnClickListener(v -> {
            if(count_recent_away != 6){
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6,mTvRecentAwayTab10);
                getData_recent_away();
            }
        });
        mTvRecentAwayTab10.setOnClickListener(v -> {
            if(count_recent_away != 10){
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10,mTvRecentAwayTab6);
                getData_recent_away();
            }
        });

    }

    /**
     * 场数标签切换选中状态样式
     */
    private void setHistoryTabStyle(ShapeTextView selectTv,ShapeTextView unSelectTv){
        // The selected tab gets the highlight text colour and a white background, the other the
        // muted text colour and a light background, so exactly one tab of the pair looks selected.
        selectTv.setTextColor(Color.parseColor("#E1AE78"));
        unSelectTv.setTextColor(Color.parseColor("#A0A7B6"));
        selectTv.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        unSelectTv.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /*************************************************积分**********************************************/

    private void initPoints() {
        // Stops when the fragment has no activity, since the callback needs the activity to reach
        // the UI thread.
        if (getActivity() == null) {
            return;
        }
        DataService dataService = new DataService();
        // The request depends on the tab value, the competition id and the round taken from
        // dtMain.
        dataService.getPoints(pointTabIsSelect,compId, dtMain.getData().getRound(), new DataService.Callback() {
            @Override
            public void result(String json) {
                // The fragment may have lost its activity while the request was pending; the
                // update is skipped then.
                if (getActivity() == null) {
                    return;
                }
                // View changes are posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    try {
                        PointsRes pointsRes = JSON.parseObject(json, PointsRes.class);
                        // An empty table hides the whole points block and returns before
                        // setNoData_data_comp_home, so the empty-state view keeps its previous
                        // visibility.
                        if (pointsRes.getData().getStatistic().size()==0){
                            mLlPointLayout.setVisibility(View.GONE);
                            return;
                        }
                        int isCup = pointsRes.getData().getIsCup();
                        int leagueType = pointsRes.getData().getLeagueType();
                        // With isCup 0 and leagueType 0 or 3 the block is hidden even though rows
                        // exist; any other combination shows the table. Example: isCup 0 with
                        // leagueType 1 shows it, and isCup 1 shows it for every leagueType.
                        if(isCup==0 && (leagueType==0|| leagueType==3)){
                            mLlPointLayout.setVisibility(View.GONE);
                        }else{
                            mLlPointLayout.setVisibility(View.VISIBLE);
                            Points01Adapter adapter = new Points01Adapter(getActivity(), pointsRes.getData().getStatistic());
                            mPointListView.setAdapter(adapter);
                            ListviewUtil.setListViewHeightBasedOnChildren(mPointListView);
                        }
                        // Reached only with a non-empty table, so this always shows the list and
                        // hides the empty-state view.
                        setNoData_data_comp_home(pointsRes);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure or null along the chain falls back to the empty state.
                        setNoData_data_comp_home(null);
                    }

                });
            }
        });
    }

    private void setNoData_data_comp_home(PointsRes pointsRes) {
        // Null stands for a failed load; an empty statistic list is treated the same way.
        if (pointsRes == null || pointsRes.getData().getStatistic().size() == 0) {
            mPointNoData.setVisibility(View.VISIBLE);
            mPointListView.setVisibility(View.GONE);
        } else {
            mPointNoData.setVisibility(View.GONE);
            mPointListView.setVisibility(View.VISIBLE);
        }
    }

    /*************************************************近期交锋**********************************************/

    private void initHistory() {
        // The home logo serves as the head-to-head avatar.
        ImageUtils.load(dtMain.getData().getHomeLogo(),ivHistoryAvatar);
        // The adapter is bound to mHistoryList once here; later loads only refill that list and
        // notify.
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList, 1);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);
        getData_history();
    }

    /**
     * Shows a loading indicator that initDataHistory dismisses once the response is handled.
     */
    private void getData_history() {
        showLoading(getContext());
        DataService dataService = new DataService();
        // Sends the current head-to-head filters; the first argument is 1 here and 2 for both
        // recent-record requests.
        dataService.getHistory(1,isHome_history, isComp_history,count_history, dtMain, new DataService.Callback() {
            @Override
            public void result(String json) {
                initDataHistory(json);
            }
        });
    }

    /**
     * Handles a head-to-head response: the summary bar is drawn first, then the rows are refilled
     * and the empty state is chosen.
     */
    private void initDataHistory(String json) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Dismissed before parsing, so the indicator goes away even when the response is
                // rejected or fails to parse.
                dismissLoading();
                HistoryRes historyRes = JSON.parseObject(json, HistoryRes.class);
                // A response without code 200 changes nothing else: the old rows, summary and
                // empty state stay on screen.
                if (historyRes != null && historyRes.getCode() == 200) {
                    setHistoryDate(historyRes.getData().getStatHomeInfo());
                    // DataService turns the response into rows, which replace the contents of the
                    // shared list so mHistoryAdapter sees them after the notify.
                    List<HistoryEntity> list = DataService.jsonToHistory(historyRes);
                    mHistoryList.clear();
                    mHistoryList.addAll(list);
                    mHistoryAdapter.notifyDataSetChanged();
                    // The list-or-empty choice uses the freshly parsed rows.
                    setNoData_history(list);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On an exception the empty state is shown, but mHistoryList is not cleared here.
                setNoData_history(null);
            }

        });
    }

    /**
     * Null and empty both show the empty view and hide the column header and the list; otherwise
     * the reverse. The views are looked up by id on every call.
     */
    private void setNoData_history(List<HistoryEntity> list) {
        if (list == null || list.size() == 0) {
            mRootView.findViewById(R.id.noData_history).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_history).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_history).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_history).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Draws the head-to-head summary: three tabs sized by layout weight into a win/draw/loss bar,
     * their counts, goals scored and allowed, and three percentage texts. A null summary leaves
     * all of these unchanged.
     */
    private void setHistoryDate(HistoryRes.DataBean.StatHomeInfoBean statHomeInfoBean) {
        if(statHomeInfoBean == null) {
            return;
        }
        //有数值为0时，为0的项固定占10，其余项按比例分配剩余宽度
        List<Integer> list = new ArrayList<>();
        list.add(statHomeInfoBean.getWin());
        list.add(statHomeInfoBean.getFlat());
        list.add(statHomeInfoBean.getLose());
        // Counts how many of win, draw and loss are zero; that count picks the weighting rule
        // below.
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) == 0){
                n += 1;
            }
        }
        int vicetory;
        int draw;
        int defeat;
        // No zeros: the raw counts are the weights, so 3 wins, 2 draws and 1 loss give widths in
        // the ratio 3:2:1.
        if(n==0){
            vicetory = statHomeInfoBean.getWin();
            draw = statHomeInfoBean.getFlat();
            defeat = statHomeInfoBean.getLose();
        }else if(n==3){
            vicetory = 1;
            draw = 1;
            defeat = 1;
        }else {
            // One or two zeros: each zero entry gets a fixed weight of 10 and the others share X =
            // 100 - 10n by their share of the count. Example: win 3, draw 0, loss 2, count 5 gives
            // X = 90, win 90*3/5 = 54, draw 10, loss 100-54-10 = 36.
            int X = 100 - n * 10;
            vicetory = setRatio(statHomeInfoBean.getWin(),statHomeInfoBean.getCount(),X);
            draw = setRatio(statHomeInfoBean.getFlat(),statHomeInfoBean.getCount(),X);
            // Loss takes whatever remains so the three weights add to 100, which also absorbs
            // truncation from setRatio. Example with two zeros: win 4, draw 0, loss 0, count 4
            // gives X = 80, win 80, draw 10, loss 10.
            defeat = 100 - vicetory - draw;
        }
        //胜
        tvHistoryWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, vicetory));
        //平
        tvHistoryDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, draw));
        //负
        tvHistoryLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, defeat));

        // The texts show the real counts even when the widths use adjusted weights.
        tvHistoryWonTab.setText(statHomeInfoBean.getWin() + "胜");
        tvHistoryDrawTab.setText(statHomeInfoBean.getFlat() + "平");
        tvHistoryLossTab.setText(statHomeInfoBean.getLose() + "负");

        // Goals scored and goals allowed share one line.
        tvHistoryjinshi.setText("进" + statHomeInfoBean.getGoalsScored() + "球   " + "失" + statHomeInfoBean.getGoalsAllowed() + "球");

        tvHistoryVictory.setText(statHomeInfoBean.getWinPlate() + "%");
        tvHistoryWonRate.setText(statHomeInfoBean.getCsRate() + "%");
        // A null big-ball value is shown as 0%; the other two rates are printed as received.
        if (statHomeInfoBean.getBigBall() != null) {
            tvHistoryBigRate.setText(statHomeInfoBean.getBigBall() + "%");
        } else {
            tvHistoryBigRate.setText("0%");
        }
    }

    /**
     * Returns the fixed weight 10 for a zero entry; otherwise scales data into x by data/count
     * with integer division. Example: x 90, data 2, count 5 gives 180/5 = 36. With count 0 or
     * below the raw value is returned unscaled.
     */
    private int setRatio(int data,int count, int x) {
        if(data == 0){
            return 10;
        }
         // x*data is computed before the division, so truncation happens only once.
         return count > 0 ? x * data/count: data;
    }


/*************************************************近期战绩**********************************************/

    private void initRecent() {
        //主队最近
        ImageUtils.load(dtMain.getData().getHomeLogo(),ivHomeAvatar);
        // Both recent-record sections get their own list and adapter before any data arrives.
        mRecentHomeAdapter = new HistoryAdapter(getActivity(), mRecentHomeList, 1);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        // 客队最近
        ImageUtils.load(dtMain.getData().getAwayLogo(),ivAwayAvatar);
        // The away section uses the away logo, its own list and its own adapter.
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList, 1);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);

        // Only the home request is sent; its first response also fills the away section through
        // mIsFirstRecent.
        getData_recent_home();
    }

    /**
     * Fills both per-team match lists from a single getCompList response for compId.
     */
    private void initDetailComp() {
        // 近期比赛_主队/客队
        DataService dataService = new DataService();
        dataService.getCompList(compId, json -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                try {
                    DataCompRes dataCompRes = JSON.parseObject(json, DataCompRes.class);
                    if (dataCompRes != null && dataCompRes.getData() != null) {
                        // A new adapter is set only when the team's match list is non-empty; an
                        // empty list keeps whatever adapter the view had, and the empty-state
                        // helper below hides it.
                        if (!Utils.isEmpty(dataCompRes.getData().getHomeTeamMatch())) {
                            ScrollViewListView compHomeListView = mRootView.findViewById(R.id.listview_comp_home);
                            CompHomeAdapter adapter = new CompHomeAdapter(getActivity(), dataCompRes.getData(), 1);
                            compHomeListView.setAdapter(adapter);
                            ListviewUtil.setListViewHeightBasedOnChildren(compHomeListView);
                        }
                        if (!Utils.isEmpty(dataCompRes.getData().getAwayTeamMatch())) {
                            ScrollViewListView compAwayListView = mRootView.findViewById(R.id.listview_comp_away);
                            CompAwayAdapter adapter = new CompAwayAdapter(getActivity(), dataCompRes.getData(), 1);
                            compAwayListView.setAdapter(adapter);
                            ListviewUtil.setListViewHeightBasedOnChildren(compAwayListView);
                        }
                    }
                    // Both empty-state helpers run after parsing, whether or not adapters were
                    // set, including when dataCompRes itself is null.
                    setNoData_data_detailComp_home(dataCompRes);
                    setNoData_data_detailComp_away(dataCompRes);

                }catch (Exception e){
                    e.printStackTrace();
                    setNoData_data_detailComp_home(null);
                    // A parse failure shows the empty state for both teams.
                    setNoData_data_detailComp_away(null);
                }
            });
        });
    }

    /**
     * The callback renders the home section first, then on the first call only hands the same JSON
     * to the away section.
     */
    private void getData_recent_home(){
        showLoading(getContext());
        DataService dataService = new DataService();
        dataService.getHistory(2,isHome_recent_home, isComp_recent_home,count_recent_home, dtMain, new DataService.Callback() {
            @Override
            public void result(String json) {
                initData_recent_home(json);
                if (!mIsFirstRecent) {
                    return;
                }
                // Cleared before the away render so later home reloads no longer overwrite the
                // away section.
                mIsFirstRecent = false;
                // 首次用同一结果填充客队
                initData_recent_away(json);
            }
        });
    }

    /**
     * Away-only reload using the away filters; it does not touch mIsFirstRecent.
     */
    private void getData_recent_away(){
        showLoading(getContext());
        DataService dataService = new DataService();
        dataService.getHistory(2,isHome_recent_away, isComp_recent_away,count_recent_away, dtMain, new DataService.Callback() {
            @Override
            public void result(String json) {
                initData_recent_away(json);
            }
        });
    }

    /**
     * Same flow as initDataHistory but for the home team's recent record, with the summary bar
     * drawn inline instead of through setHistoryDate.
     */
    private void initData_recent_home(String json) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
        try {
            dismissLoading();
            HistoryRes historyRes = JSON.parseObject(json, HistoryRes.class);
            // A non-200 response leaves the list and summary alone; the empty state below still
            // reflects whatever mRecentHomeList holds.
            if (historyRes != null && historyRes.getCode() == 200) {
                List<HistoryEntity> list = DataService.jsonToRecentHome(historyRes);
                mRecentHomeList.clear();
                mRecentHomeList.addAll(list);
                mRecentHomeAdapter.notifyDataSetChanged();

                // Home summary from getStatHomeInfo; there is no null check here, so a missing
                // summary throws and the catch shows the empty state.
                HistoryRes.DataBean.StatHomeInfoBean infoBeans = historyRes.getData().getStatHomeInfo();

                List<Integer> list_h = new ArrayList<>();
                list_h.add(infoBeans.getWin());
                list_h.add(infoBeans.getFlat());
                list_h.add(infoBeans.getLose());
                int n = 0;
                for (int i = 0; i < list_h.size(); i++) {
                    if(list_h.get(i) == 0){
                        n += 1;
                    }
                }
                int vicetory;
                int draw;
                int defeat;
                // Same weighting as setHistoryDate: raw counts with no zeros, equal parts with
                // three zeros, otherwise a fixed 10 per zero entry and the rest scaled into 100 -
                // 10n.
                if(n==0){
                    vicetory = infoBeans.getWin();
                    draw = infoBeans.getFlat();
                    defeat = infoBeans.getLose();
                }else if(n==3){
                    vicetory = 1;
                    draw = 1;
                    defeat = 1;
                }else {
                    // Example: win 0, draw 2, loss 4, count 6 gives n_length 80? no, n is 1, so
                    // n_length 90, win 10, draw 90*2/6 = 30, loss 60.
                    int n_length = 100 - n * 10;
                    vicetory = setRatio(infoBeans.getWin(),infoBeans.getCount(),n_length);
                    draw = setRatio(infoBeans.getFlat(),infoBeans.getCount(),n_length);
                    defeat = 100 - vicetory - draw;
                }

                tvHomeWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, vicetory));
                tvHomeDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, draw));
                tvHomeLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,defeat));

                tvHomeWonTab.setText(infoBeans.getWin() + "胜");
                tvHomeDrawTab.setText(infoBeans.getFlat() + "平");
                tvHomeLossTab.setText(infoBeans.getLose() + "负");

                tvHomejinshi.setText("进" + infoBeans.getGoalsScored() + "球   " + "失" + infoBeans.getGoalsAllowed() + "球");

                tvHomeVictory.setText(infoBeans.getWinPlate() + "%");
                tvHomeWonRate.setText(infoBeans.getCsRate() + "%");
                if (infoBeans.getBigBall() != null) {
                    tvHomeBigRate.setText(infoBeans.getBigBall() + "%");
                } else {
                    tvHomeBigRate.setText("0%");
                }

            }
            // Decided from the backing list rather than the response, so the visible state matches
            // what the adapter shows even after a rejected response.
            setNoData_recent_home(mRecentHomeList);

        } catch (Exception e) {
            e.printStackTrace();
            // Logs the raw JSON alongside the stack trace to help trace the failed parse.
            ViseLog.e("recent_home===="+json);
            setNoData_recent_home(null);
        }

    });
    }

    /**
     * Mirror of initData_recent_home for the away team, reading jsonToRecentAway and
     * getStatAwayInfo; it is fed either by the first home response or by getData_recent_away.
     */
    private void initData_recent_away(String json) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes historyRes = JSON.parseObject(json, HistoryRes.class);
                if (historyRes != null && historyRes.getCode() == 200) {
                    List<HistoryEntity> list = DataService.jsonToRecentAway(historyRes);
                    mRecentAwayList.clear();
                    mRecentAwayList.addAll(list);
                    mRecentAwayAdapter.notifyDataSetChanged();
                    // The away summary has its own type but offers the same getters as the home
                    // summary, and it is likewise not null-checked.
                    HistoryRes.DataBean.StatAwayInfoBean infoBeans = historyRes.getData().getStatAwayInfo();

                    List<Integer> list_a = new ArrayList<>();
                    list_a.add(infoBeans.getWin());
                    list_a.add(infoBeans.getFlat());
                    list_a.add(infoBeans.getLose());
                    int n = 0;
                    for (int i = 0; i < list_a.size(); i++) {
                        if(list_a.get(i) == 0){
                            n += 1;
                        }
                    }

                    int vicetory;
                    int draw;
                    int defeat;
                    // Same three weighting rules; e.g. win 2, draw 2, loss 0, count 4 gives
                    // n_length 90, win 45, draw 45, loss 10.
                    if(n==0){
                        vicetory = infoBeans.getWin();
                        draw = infoBeans.getFlat();
                        defeat = infoBeans.getLose();
                    }else if(n==3){
                        vicetory = 1;
                        draw = 1;
                        defeat = 1;
                    }else {
                        int n_length = 100 - n * 10;
                        vicetory = setRatio(infoBeans.getWin(),infoBeans.getCount(),n_length);
                        draw = setRatio(infoBeans.getFlat(),infoBeans.getCount(),n_length);
                        defeat = 100 - vicetory - draw;
                    }

                    tvAwayWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, vicetory));
                    tvAwayDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, draw));
                    tvAwayLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, defeat));

                    tvAwayWonTab.setText(infoBeans.getWin() + "胜");
                    tvAwayDrawTab.setText(infoBeans.getFlat() + "平");
                    tvAwayLossTab.setText(infoBeans.getLose() + "负");

                    tvAwayjinshi.setText("进" + infoBeans.getGoalsScored() + "球   " + "失" + infoBeans.getGoalsAllowed() + "球");

                    tvAwayVictory.setText(infoBeans.getWinPlate() + "%");
                    tvAwayWonRate.setText(infoBeans.getCsRate() + "%");
                    if (infoBeans.getBigBall() != null) {
                        tvAwayBigRate.setText(infoBeans.getBigBall() + "%");
                    } else {
                        tvAwayBigRate.setText("0%");
                    }

                }
                // The empty state follows mRecentAwayList, so a non-200 response keeps the
                // previous state.
                setNoData_recent_away(mRecentAwayList);

            } catch (Exception e) {
                e.printStackTrace();
                ViseLog.e("recent_away===="+json);
                setNoData_recent_away(null);
            }

        });
    }

    /**
     * Null or empty shows the empty view and hides the header and list; otherwise the reverse,
     * with views looked up by id each call.
     */
    private void setNoData_recent_home(List<HistoryEntity> list) {
        if (list == null || list.size() == 0) {
            mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same switching as the home version, using the away section's views.
     */
    private void setNoData_recent_away(List<HistoryEntity> list) {
        if (list == null || list.size() == 0) {
            mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
        }
    }



    /**
     * A null response, null data, null list or empty list all count as no data for the home team's
     * match list.
     */
    private void setNoData_data_detailComp_home(DataCompRes dataRepairRes) {
        if (dataRepairRes == null || dataRepairRes.getData() == null
                || dataRepairRes.getData().getHomeTeamMatch() == null
                || dataRepairRes.getData().getHomeTeamMatch().size() == 0) {
            mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the away team's match list, switching its own empty view, header and list.
     */
    private void setNoData_data_detailComp_away(DataCompRes dataRepairRes) {
        if (dataRepairRes == null || dataRepairRes.getData() == null
                || dataRepairRes.getData().getAwayTeamMatch() == null
                || dataRepairRes.getData().getAwayTeamMatch().size() == 0) {
            mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
        }
    }

}
