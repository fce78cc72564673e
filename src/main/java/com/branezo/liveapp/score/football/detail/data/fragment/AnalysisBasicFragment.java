/*
 * Builds the basic analysis tab of a football match detail screen: a points table, head-to-head
 * history, each side's recent form and both teams' competition match lists. The match object and
 * competition id arrive as fragment arguments and are restored in onCreate, and views are bound in
 * onViewCreated. The four data loads start only the first time onSupportVisible runs. Each load
 * calls DataService with a callback, moves to the UI thread, parses the JSON reply with fastjson,
 * fills an adapter-backed list and switches between the list and a no-data placeholder. Filter and
 * count tabs store their choice in fields and re-request only their own section.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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
 * Every bound view is kept in a field because load callbacks and click listeners reach them long
 * after initView has run. The view fields stay null until onViewCreated.
 */
public class AnalysisBasicFragment extends BaseMainFragment {
    public LinearLayout mLlPointLayout;
    public ShapeTextView mTvPointsTab;
    public View mPointNoData;
    public ScrollViewListView mPointListView;
    public ShapeTextView mTvHistoryTab1;
    public ShapeTextView mTvHistoryTab2;
    public ShapeTextView mTvHistoryTab6;
    public ShapeTextView mTvHistoryTab10;
    public ScrollViewListView mHistoryListView;
    public ImageView ivHistoryAvatar;
    public TextView tvHistoryWonTab;
    public TextView tvHistoryDrawTab;
    public TextView tvHistoryLossTab;
    public TextView tvHistoryjinshi;
    public TextView tvHistoryVictory;
    public TextView tvHistoryWonRate;
    public TextView tvHistoryBigRate;
    public ShapeTextView mTvRecentHomeTab1;
    public ShapeTextView mTvRecentHomeTab2;
    public ShapeTextView mTvRecentHomeTab6;
    public ShapeTextView mTvRecentHomeTab10;
    public ScrollViewListView mRecentHomeListView;
    public ImageView ivHomeAvatar;
    public TextView tvHomeWonTab;
    public TextView tvHomeDrawTab;
    public TextView tvHomeLossTab;
    public TextView tvHomejinshi;
    public TextView tvHomeVictory;
    public TextView tvHomeWonRate;
    public TextView tvHomeBigRate;
    public ShapeTextView mTvRecentAwayTab1;
    public ShapeTextView mTvRecentAwayTab2;
    public ShapeTextView mTvRecentAwayTab6;
    public ShapeTextView mTvRecentAwayTab10;
    public ScrollViewListView mRecentAwayListView;
    public ImageView ivAwayAvatar;
    public TextView tvAwayWonTab;
    public TextView tvAwayDrawTab;
    public TextView tvAwayLossTab;
    public TextView tvAwayjinshi;
    public TextView tvAwayVictory;
    public TextView tvAwayWonRate;
    public TextView tvAwayBigRate;
    /**
     * Match header data restored from the JSON argument. Its getData() supplies the round and the
     * team logos, and the whole object is passed to every history request, so it must be set
     * before onSupportVisible starts loading.
     */
    public DTMain dtMain;
    /**
     * Root view inflated in onCreateView. initView and every no-data toggle look up their views
     * through it.
     */
    public View v;
    /**
     * Competition id read from the EXTRA_ID argument and sent with the points and competition list
     * requests.
     */
    public String compId;
    /**
     * Set on first visibility so later onSupportVisible calls skip the initial loads. Nothing in
     * this class resets it to false.
     */
    public boolean hasLoaded;

    /**
     * Points tab toggle state, either 0 or 1. Each tap flips it, and the value is passed as the
     * first argument to getPoints.
     */
    public int pointTabIsSelect = 0;

    //球探杯历史交锋
    public boolean isComp_history;
    //主场历史交锋
    public boolean isHome_history;
    /**
     * Number of head-to-head matches to request. The count tabs set it only to 6 or 10, and it
     * starts at 6.
     */
    public int count_history = 6;

    public HistoryAdapter mHistoryAdapter;
    /**
     * Backing list owned by mHistoryAdapter. Replies clear and refill this same instance, and
     * notifyDataSetChanged then shows the change, so the field must not be reassigned to a new
     * list.
     */
    public List<HistoryEntity> mHistoryList = new ArrayList<>();
    /**
     * The recent-form lists follow the same rule: each is shared with its adapter and refilled in
     * place.
     */
    public List<HistoryEntity> mRecentHomeList = new ArrayList<>();
    public List<HistoryEntity> mRecentAwayList = new ArrayList<>();


    //主队近期战绩
    public boolean isHome_recent_home;
    //主队近期战绩
    public boolean isComp_recent_home;
    public HistoryAdapter mRecentHomeAdapter;

    //客队近期战绩
    public boolean isHome_recent_away;
    //客队近期战绩
    public boolean isComp_recent_away;
    public HistoryAdapter mRecentAwayAdapter;


    /**
     * True until the first recent-home reply arrives. That first reply is then also handed to the
     * away section, so both sections fill from one request.
     */
    public boolean mIsFirstRecent = true;
    /**
     * Match counts for the recent-form requests, kept separately for home and away and switched
     * between 6 and 10 by their own tab pairs.
     */
    public int count_recent_home = 6;
    public int count_recent_away = 6;

    /**
     * Packs the match into the arguments bundle as a fastjson string, together with the
     * competition id, so both survive fragment recreation. onCreate reads them back under the same
     * two keys.
     */
    public static AnalysisBasicFragment getInstance(DTMain dtMain, String compId) {
        AnalysisBasicFragment fragment = new AnalysisBasicFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, compId and dtMain stay null, yet the later loads read
        // dtMain.getData().
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root. The
        // result is kept in v for every later lookup.
        v = inflater.inflate(R.layout.fragment_data_analysis_basic_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, because the listeners are attached to the fields
        // that initView fills.
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Data is fetched only the first time the fragment becomes visible, not on every return to
        // it.
        if (hasLoaded)
            return;
        hasLoaded = true;

        initPoints();
        initHistory();
        // Recent form requests only the home side here. The away side is filled from the first
        // home reply through mIsFirstRecent.
        initRecent();
        initDetailComp();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Each cast assumes the widget type used in the layout; if the layout uses a different
        // view type, a ClassCastException is thrown here.
        mLlPointLayout = (LinearLayout) v.findViewById(R.id.ll_point_layout);
        mTvPointsTab = (ShapeTextView) v.findViewById(R.id.stv_points_tab);
        mPointNoData = v.findViewById(R.id.noData_data_points);
        mPointListView = (ScrollViewListView) v.findViewById(R.id.listview_points);

        mTvHistoryTab1 = (ShapeTextView) v.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = (ShapeTextView) v.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = (ShapeTextView) v.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10 = (ShapeTextView) v.findViewById(R.id.tv_history_count_10);
        mHistoryListView = (ScrollViewListView) v.findViewById(R.id.listview_history);
        ivHistoryAvatar = (ImageView) v.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = (TextView) v.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = (TextView) v.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = (TextView) v.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = (TextView) v.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = (TextView) v.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = (TextView) v.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = (TextView) v.findViewById(R.id.tv_history_big_rate);

        mTvRecentHomeTab1 = (ShapeTextView) v.findViewById(R.id.stv_recent_home_tab1);
        mTvRecentHomeTab2 = (ShapeTextView) v.findViewById(R.id.stv_recent_home_tab2);
        mTvRecentHomeTab6 = (ShapeTextView) v.findViewById(R.id.tv_recent_home_count_6);
        mTvRecentHomeTab10 = (ShapeTextView) v.findViewById(R.id.tv_recent_home_count_10);
        mRecentHomeListView = (ScrollViewListView) v.findViewById(R.id.listview_recent_home);
        ivHomeAvatar = (ImageView) v.findViewById(R.id.iv_recent_home_avatar);
        tvHomeWonTab = (TextView) v.findViewById(R.id.tv_home_won_tab);
        tvHomeDrawTab = (TextView) v.findViewById(R.id.tv_home_draw_tab);
        tvHomeLossTab = (TextView) v.findViewById(R.id.tv_home_loss_tab);
        tvHomejinshi = (TextView) v.findViewById(R.id.tv_home_jin_shi);
        tvHomeVictory = (TextView) v.findViewById(R.id.tv_home_victory_rate);
        tvHomeWonRate = (TextView) v.findViewById(R.id.tv_home_won_rate);
        tvHomeBigRate = (TextView) v.findViewById(R.id.tv_home_big_rate);

        mTvRecentAwayTab1 = (ShapeTextView) v.findViewById(R.id.stv_recent_away_tab1);
        mTvRecentAwayTab2 = (ShapeTextView) v.findViewById(R.id.stv_recent_away_tab2);
        mTvRecentAwayTab6 = (ShapeTextView) v.findViewById(R.id.tv_recent_away_count_6);
        mTvRecentAwayTab10 = (ShapeTextView) v.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = (ScrollViewListView) v.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = (ImageView) v.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = (TextView) v.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = (TextView) v.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = (TextView) v.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = (TextView) v.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = (TextView) v.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = (TextView) v.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = (TextView) v.findViewById(R.id.tv_away_big_rate);
    }

    private void initListener() {
        //分站榜
        mTvPointsTab.setOnClickListener(view -> {
            // Flips between 0 and 1, recolors the tab as selected or unselected, then reloads the
            // whole points section with the new value.
            if (pointTabIsSelect == 0) {
                pointTabIsSelect = 1;
                mTvPointsTab.setTextColor(Color.parseColor("#4486fe"));
            } else {
                pointTabIsSelect = 0;
                mTvPointsTab.setTextColor(Color.parseColor("#A0A7B6"));
            }
            initPoints();
        });

        //历史交锋
        mTvHistoryTab1.setOnClickListener(view -> {
            // Toggles the competition filter for head-to-head, recolors the tab, then refetches
            // using both filter flags and the current count.
            boolean bool = !isComp_history;
            isComp_history = bool;
            if (bool) {
                mTvHistoryTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab2.setOnClickListener(view -> {
            // Same toggle for the home filter. The two flags are independent, so any of the four
            // combinations can be requested.
            boolean bool = !isHome_history;
            isHome_history = bool;
            if (isHome_history) {
                mTvHistoryTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });

        mTvHistoryTab6.setOnClickListener(view -> {
            // Tapping the count that is already selected does nothing, so no repeat request is
            // sent. Otherwise the count changes, the pair is restyled and history reloads.
            if (count_history != 6) {
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6, mTvHistoryTab10);
                getData_history();
            }
        });
        mTvHistoryTab10.setOnClickListener(view -> {
            if (count_history != 10) {
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10, mTvHistoryTab6);
                getData_history();
            }
        });

        //近期战绩
        //主队
        mTvRecentHomeTab2.setOnClickListener(view -> {
            // Home filter for the home side's recent form. Only getData_recent_home refetches, so
            // the away section keeps its current rows.
            boolean bool = !isHome_recent_home;
            isHome_recent_home = bool;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab1.setOnClickListener(view -> {
            // Competition filter for the home side's recent form. It is sent alongside the home
            // flag.
            boolean bool = !isComp_recent_home;
            isComp_recent_home = bool;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        // The home recent-form count tabs reuse setHistoryTabStyle and send a request only when
        // the count actually changes.
        mTvRecentHomeTab6.setOnClickListener(view -> {
            if (count_recent_home != 6) {
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6, mTvRecentHomeTab10);
                getData_recent_home();
            }
        });
        mTvRecentHomeTab10.setOnClickListener(view -> {
            if (count_recent_home != 10) {
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10, mTvRecentHomeTab6);
                getData_recent_home();
            }
        });
        //客队
        mTvRecentAwayTab2.setOnClickListener(view -> {
            // The away-side filters mirror the home ones but call getData_recent_away, which sends
            // its own request instead of reusing a home reply.
            boolean bool = !isHome_recent_away;
            isHome_recent_away = bool;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab1.setOnClickListener(view -> {
            boolean bool = !isComp_recent_away;
            isComp_recent_away = bool;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        // The away count tabs update only count_recent_away and reload only the away section.
        mTvRecentAwayTab6.setOnClickListener(view -> {
            if (count_recent_away != 6) {
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6, mTvRecentAwayTab10);
                getData_recent_away();
            }
        });
        mTvRecentAwayTab10.setOnClickListener(view -> {
            if (count_recent_away != 10) {
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10, mTvRecentAwayTab6);
                getData_recent_away();
            }
        });

    }

    /**
     * Marks one tab of a 6/10 pair as selected: the selected tab gets the selected text color on a
     * white fill, and the other gets the unselected color on a #F5F7F8 fill. intoBackground
     * applies the rebuilt shape drawable to each view.
     */
    private void setHistoryTabStyle(ShapeTextView selectTab, ShapeTextView unSelectTab) {
        selectTab.setTextColor(Color.parseColor("#4486fe"));
        unSelectTab.setTextColor(Color.parseColor("#A0A7B6"));
        selectTab.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        unSelectTab.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /***************************分子榜***************************/
    private void initPoints() {
        // Returns before sending a request if the fragment is detached, because the reply handling
        // needs the activity.
        if (getActivity() == null)
            return;

        DataService dataService = new DataService();
        // Reads dtMain.getData().getRound(), so dtMain must already be restored.
        dataService.getPoints(pointTabIsSelect, compId, dtMain.getData().getRound(), data -> {
            // Checked again because the reply can arrive after the fragment has been detached.
            if (getActivity() == null)
                return;
            // Views are touched only inside runOnUiThread; which thread runs the callback is up to
            // DataService.
            getActivity().runOnUiThread(() -> {
                try {
                    PointsRes pointsRes = JSON.parseObject(data, PointsRes.class);
                    // An empty statistic list hides the whole points block and returns before
                    // setNoData_data_comp_home runs, so the placeholder keeps its previous state.
                    if (pointsRes.getData().getStatistic().size() == 0) {
                        mLlPointLayout.setVisibility(View.GONE);
                        return;
                    }
                    int isCup = pointsRes.getData().getIsCup();
                    // Non-cup competitions whose league type is 0 or 3 hide the block; every other
                    // case shows it with a new Points01Adapter. For example, isCup 0 with
                    // leagueType 3 hides it, while isCup 1 shows it whatever the type.
                    if (isCup == 0 && (pointsRes.getData().getLeagueType() == 0 || pointsRes.getData().getLeagueType() == 3)) {
                        mLlPointLayout.setVisibility(View.GONE);
                    } else {
                        mLlPointLayout.setVisibility(View.VISIBLE);
                        Points01Adapter pointsAdapter01 = new Points01Adapter(getActivity(), pointsRes.getData().getStatistic());
                        mPointListView.setAdapter(pointsAdapter01);
                        // Called after setAdapter, so it works on the adapter that was just
                        // attached.
                        ListviewUtil.setListViewHeightBasedOnChildren(mPointListView);
                    }
                    setNoData_data_comp_home(pointsRes);
                } catch (Exception e) {
                    // Any parse or binding error, such as a missing data block, ends up here and
                    // shows the points placeholder.
                    e.printStackTrace();
                    setNoData_data_comp_home(null);
                }
            });
        });

    }

    /**
     * Switches the points placeholder against mPointListView. A null reply or an empty statistic
     * list shows the placeholder and hides the list; otherwise the reverse happens.
     */
    private void setNoData_data_comp_home(PointsRes data) {
        if (data == null || data.getData().getStatistic().size() == 0) {
            mPointNoData.setVisibility(View.VISIBLE);
            mPointListView.setVisibility(View.GONE);
            return;
        }
        mPointNoData.setVisibility(View.GONE);
        mPointListView.setVisibility(View.VISIBLE);
    }

    /***************************历史交锋***************************/
    private void initHistory() {
        //初始化TITLE
        ImageUtils.load(dtMain.getData().getHomeLogo(), ivHistoryAvatar);
        // The adapter wraps mHistoryList, which starts empty; the request below fills it in place.
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList, 1);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);
        getData_history();
    }

    private void getData_history() {
        // A loading indicator is shown for each request. initDataHistory dismisses it first, even
        // when the reply is not code 200.
        showLoading(getContext());
        DataService dataService = new DataService();
        // Passes 1 where the recent-form calls pass 2, followed by the home flag, the competition
        // flag, the count and the match. The reply goes to initDataHistory.
        dataService.getHistory(1, isHome_history, isComp_history, count_history, dtMain, data -> initDataHistory(data));
    }

    private void initDataHistory(String data) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes historyRes = JSON.parseObject(data, HistoryRes.class);
                // A null reply or any code other than 200 skips every update, leaving the previous
                // rows, stats and placeholder state in place.
                if (historyRes != null && historyRes.getCode() == 200) {
                    // The stats bar is drawn from the home summary before the rows are converted.
                    setHistoryDate(historyRes.getData().getStatHomeInfo());
                    List<HistoryEntity> historyEntityList = DataService.jsonToHistory(historyRes);

                    // Cleared and refilled in place, because the adapter holds this exact list.
                    mHistoryList.clear();
                    mHistoryList.addAll(historyEntityList);
                    mHistoryAdapter.notifyDataSetChanged();

                    setNoData_history(historyEntityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });
    }

    private void setNoData_history(List<HistoryEntity> historyEntities) {
        // Null or empty input shows the placeholder and hides the header row and the list;
        // otherwise the reverse happens. The views are looked up on each call rather than read
        // from the bound fields.
        if (historyEntities == null || historyEntities.size() == 0) {
            v.findViewById(R.id.noData_history).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_history).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData_history).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_history).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the win, draw and loss segments by layout weight and fills the summary texts. A null
     * summary returns early and leaves the bar and texts as they were.
     */
    private void setHistoryDate(HistoryRes.DataBean.StatHomeInfoBean homeInfo) {
        if (homeInfo == null)
            return;
        List<Integer> mCountList = new ArrayList<>();
        mCountList.add(homeInfo.getWin());
        mCountList.add(homeInfo.getFlat());
        mCountList.add(homeInfo.getLose());
        // Counts how many of the three results are zero; that count picks one of three weighting
        // rules.
        int itemIsZero = 0;
        for (int i = 0; i < mCountList.size(); i++) {
            if (mCountList.get(i) == 0) {
                itemIsZero++;
            }
        }
        int winRatio;
        int flatRatio;
        int LoseRatio;

        // With no zero results, the raw counts are the weights, so 4, 2 and 1 give widths of 4/7,
        // 2/7 and 1/7.
        if (itemIsZero == 0) {
            winRatio = homeInfo.getWin();
            flatRatio = homeInfo.getFlat();
            LoseRatio = homeInfo.getLose();
        } else if (itemIsZero == 3) {
            winRatio = 1;
            flatRatio = 1;
            LoseRatio = 1;
        } else {
            //work out 10% when count is 0
            int addRatio = itemIsZero * 10;
            // Each zero result gets a fixed 10, and the non-zero results share what remains. For
            // example, win 3, draw 0, loss 2 and count 5 give itemIsZero 1 and ratio_all 90. Win
            // is then 3*90/5 = 54, draw is 10, and loss is 100-54-10 = 36.
            int ratio_all = 100 - addRatio;
            winRatio = setRatio(homeInfo.getWin(), homeInfo.getCount(), ratio_all);
            flatRatio = setRatio(homeInfo.getFlat(), homeInfo.getCount(), ratio_all);
            // Loss takes the remainder, so the three weights add up to 100. When loss is the zero
            // result, it gets this remainder instead of going through setRatio; for example, win
            // 3, draw 2, loss 0 give 54, 36 and 10.
            LoseRatio = 100 - winRatio - flatRatio;
        }
        // A zero width plus a weight makes the LinearLayout split the row by weight alone.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRatio);
        tvHistoryWonTab.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, flatRatio);
        tvHistoryDrawTab.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LoseRatio);
        tvHistoryLossTab.setLayoutParams(params3);

        // Each segment shows its raw count followed by a result character, while its width comes
        // from the weights above.
        tvHistoryWonTab.setText(homeInfo.getWin() + "胜");
        tvHistoryDrawTab.setText(homeInfo.getFlat() + "平");
        tvHistoryLossTab.setText(homeInfo.getLose() + "负");
        // Goals scored and goals allowed are joined into one line with spaces between the two
        // parts.
        tvHistoryjinshi.setText("进" + homeInfo.getGoalsScored() + "球" + "   失" + homeInfo.getGoalsAllowed() + "球");

        tvHistoryVictory.setText(homeInfo.getWinPlate() + "%");
        tvHistoryWonRate.setText(homeInfo.getCsRate() + "%");
        // A null big-ball value shows 0% instead of the concatenated text null.
        if (homeInfo.getBigBall() != null) {
            tvHistoryBigRate.setText(homeInfo.getBigBall() + "%");
        } else {
            tvHistoryBigRate.setText("0%");
        }
    }

    /**
     * Scales one result count to its share of ratio_all; a zero count is set to 10 instead.
     * Integer division truncates, so 2 * 80 / 3 = 53. When count is zero or negative, the raw
     * count is returned unscaled.
     */
    private int setRatio(int myRatio, int count, int ratio_all) {
        int flatRatio;
        if (myRatio == 0) {
            //The if flat is 0  ,let it to 10%
            flatRatio = 10;
        } else {
            if (count > 0) {
                flatRatio = myRatio * ratio_all / count;
            } else {
                flatRatio = myRatio;
            }
        }
        return flatRatio;
    }


    /***************************近期战绩***************************/
    private void initRecent() {
        //主队
        ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeAvatar);
        // Both recent-form adapters are created over their empty field lists, and the reply
        // handlers fill those lists in place.
        mRecentHomeAdapter = new HistoryAdapter(getActivity(), mRecentHomeList, 1);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        //客队
        ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayAvatar);
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList, 1);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);

        // Only the home request is sent here; its first reply also fills the away list.
        getData_recent_home();
    }


    /***************************获取整个杯赛排名***************************/
    private void initDetailComp() {
        DataService dataService = new DataService();
        // Competition match lists for both teams. The reply gets the same detach check and
        // UI-thread handoff as the points load.
        dataService.getCompList(compId, data -> {
            if (getActivity() == null)
                return;
            getActivity().runOnUiThread(() -> {
                try {
                    DataCompRes dataCompRes = JSON.parseObject(data, DataCompRes.class);
                    if (dataCompRes != null && dataCompRes.getData() != null) {
                        //主队
                        if (!Utils.isEmpty(dataCompRes.getData().getHomeTeamMatch())) {
                            ScrollViewListView comp_home_listView = (ScrollViewListView) v.findViewById(R.id.listview_comp_home);
                            // CompHomeAdapter receives the whole data object, not just the home
                            // list; CompAwayAdapter below does the same.
                            comp_home_listView.setAdapter(new CompHomeAdapter(getActivity(), dataCompRes.getData(), 1));
                            ListviewUtil.setListViewHeightBasedOnChildren(comp_home_listView);
                        }
                        //客队
                        if (!Utils.isEmpty(dataCompRes.getData().getAwayTeamMatch())) {
                            ScrollViewListView comp_away_listView = (ScrollViewListView) v.findViewById(R.id.listview_comp_away);
                            comp_away_listView.setAdapter(new CompAwayAdapter(getActivity(), dataCompRes.getData(), 1));
                            ListviewUtil.setListViewHeightBasedOnChildren(comp_away_listView);
                        }
                    }
                    // Also runs when the reply parses to null, which shows both placeholders.
                    setNoData_data_detailComp_home(dataCompRes);
                    setNoData_data_detailComp_away(dataCompRes);
                } catch (Exception e) {
                    e.printStackTrace();
                    setNoData_data_detailComp_home(null);
                    setNoData_data_detailComp_away(null);
                }

            });
        });
    }

    /**
     * 获取近期战绩 主队数据
     */
    private void getData_recent_home() {
        showLoading(getContext());
        DataService dataService = new DataService();
        // Passes 2 with the home side's own flags and count. Every home reply refreshes the home
        // section.
        dataService.getHistory(2, isHome_recent_home, isComp_recent_home, count_recent_home, dtMain, new DataService.Callback() {
            @Override
            public void result(String data) {
                AnalysisBasicFragment.this.initData_recent_home(data);
                // Only on the first reply, the same payload also fills the away section, so no
                // second request is needed at startup. Later home refetches leave the away section
                // unchanged.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    AnalysisBasicFragment.this.initData_recent_away(data);
                }
            }
        });
    }

    /**
     * 获取近期战绩 客队数据
     */
    private void getData_recent_away() {
        showLoading(getContext());
        DataService dataService = new DataService();
        // Uses the away flags and count, and the reply updates only the away section.
        dataService.getHistory(2, isHome_recent_away, isComp_recent_away, count_recent_away, dtMain, new DataService.Callback() {
            @Override
            public void result(String data) {
                AnalysisBasicFragment.this.initData_recent_away(data);
            }
        });
    }

    //近期战绩-主队
    private void initData_recent_home(String data) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() -> {
            try {
                // The loading indicator is dismissed before parsing, so it is cleared on every
                // reply, including ones that fail.
                dismissLoading();
                HistoryRes historyRes = JSON.parseObject(data, HistoryRes.class);
                // A non-200 reply skips the update but still reaches setNoData_recent_home, which
                // then reflects the list's previous contents.
                if (historyRes != null && historyRes.getCode() == 200) {
                    List<HistoryEntity> recentHomeList = DataService.jsonToRecentHome(historyRes);
                    mRecentHomeList.clear();
                    mRecentHomeList.addAll(recentHomeList);
                    mRecentHomeAdapter.notifyDataSetChanged();

                    //数据统计模块
                    HistoryRes.DataBean.StatHomeInfoBean homeInfo = historyRes.getData().getStatHomeInfo();
                    // Uses the same weighting rules as setHistoryDate: a zero result gets 10, loss
                    // takes the remainder, and all-zero gives equal thirds. Here they are applied
                    // to the home recent-form bar.
                    List<Integer> mCountList = new ArrayList<>();
                    mCountList.add(homeInfo.getWin());
                    mCountList.add(homeInfo.getFlat());
                    mCountList.add(homeInfo.getLose());
                    int itemIsZero = 0;
                    for (int i = 0; i < mCountList.size(); i++) {
                        if (mCountList.get(i) == 0) {
                            itemIsZero++;
                        }
                    }
                    int winRatio;
                    int flatRatio;
                    int LoseRatio;

                    if (itemIsZero == 0) {
                        winRatio = homeInfo.getWin();
                        flatRatio = homeInfo.getFlat();
                        LoseRatio = homeInfo.getLose();
                    } else if (itemIsZero == 3) {
                        winRatio = 1;
                        flatRatio = 1;
                        LoseRatio = 1;
                    } else {
                        //work out 10% when count is 0
                        int addRatio = itemIsZero * 10;
                        int ratio_all = 100 - addRatio;
                        winRatio = setRatio(homeInfo.getWin(), homeInfo.getCount(), ratio_all);
                        flatRatio = setRatio(homeInfo.getFlat(), homeInfo.getCount(), ratio_all);
                        LoseRatio = 100 - winRatio - flatRatio;
                    }
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRatio);
                    tvHomeWonTab.setLayoutParams(params1);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, flatRatio);
                    tvHomeDrawTab.setLayoutParams(params2);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LoseRatio);
                    tvHomeLossTab.setLayoutParams(params3);

                    tvHomeWonTab.setText(homeInfo.getWin() + "胜");
                    tvHomeDrawTab.setText(homeInfo.getFlat() + "平");
                    tvHomeLossTab.setText(homeInfo.getLose() + "负");
                    tvHomejinshi.setText("进" + homeInfo.getGoalsScored() + "球" + "   失" + homeInfo.getGoalsAllowed() + "球");

                    tvHomeVictory.setText(homeInfo.getWinPlate() + "%");
                    tvHomeWonRate.setText(homeInfo.getCsRate() + "%");
                    if (homeInfo.getBigBall() != null) {
                        tvHomeBigRate.setText(homeInfo.getBigBall() + "%");
                    } else {
                        tvHomeBigRate.setText("0%");
                    }
                }
                // Visibility follows the field list rather than the reply, so it matches what the
                // adapter is showing.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                // The raw reply is logged, and then the home section switches to its placeholder.
                ViseLog.e("recent_home====" + data);
                e.printStackTrace();
                setNoData_recent_home(null);
            }
        });
    }

    //近期战绩-客队
    private void initData_recent_away(String data) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes historyRes = JSON.parseObject(data, HistoryRes.class);
                if (historyRes != null && historyRes.getCode() == 200) {

                    // Rows come from jsonToRecentAway and the bar from getStatAwayInfo, whichever
                    // request produced the reply.
                    List<HistoryEntity> recentAwayList = DataService.jsonToRecentAway(historyRes);
                    mRecentAwayList.clear();
                    mRecentAwayList.addAll(recentAwayList);
                    mRecentAwayAdapter.notifyDataSetChanged();

                    //数据统计模块
                    HistoryRes.DataBean.StatAwayInfoBean awayInfo = historyRes.getData().getStatAwayInfo();
                    // Same three-way weighting as the home section, computed from the away
                    // summary.
                    List<Integer> mCountList = new ArrayList<>();
                    mCountList.add(awayInfo.getWin());
                    mCountList.add(awayInfo.getFlat());
                    mCountList.add(awayInfo.getLose());
                    int itemIsZero = 0;
                    for (int i = 0; i < mCountList.size(); i++) {
                        if (mCountList.get(i) == 0) {
                            itemIsZero++;
                        }
                    }
                    int winRatio;
                    int flatRatio;
                    int LoseRatio;

                    if (itemIsZero == 0) {
                        winRatio = awayInfo.getWin();
                        flatRatio = awayInfo.getFlat();
                        LoseRatio = awayInfo.getLose();
                    } else if (itemIsZero == 3) {
                        winRatio = 1;
                        flatRatio = 1;
                        LoseRatio = 1;
                    } else {
                        //work out 10% when count is 0
                        int addRatio = itemIsZero * 10;
                        int ratio_all = 100 - addRatio;
                        winRatio = setRatio(awayInfo.getWin(), awayInfo.getCount(), ratio_all);
                        flatRatio = setRatio(awayInfo.getFlat(), awayInfo.getCount(), ratio_all);
                        LoseRatio = 100 - winRatio - flatRatio;
                    }
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRatio);
                    tvAwayWonTab.setLayoutParams(params1);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, flatRatio);
                    tvAwayDrawTab.setLayoutParams(params2);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, LoseRatio);
                    tvAwayLossTab.setLayoutParams(params3);

                    tvAwayWonTab.setText(awayInfo.getWin() + "胜");
                    tvAwayDrawTab.setText(awayInfo.getFlat() + "平");
                    tvAwayLossTab.setText(awayInfo.getLose() + "负");
                    tvAwayjinshi.setText("进" + awayInfo.getGoalsScored() + "球" + "   失" + awayInfo.getGoalsAllowed() + "球");

                    tvAwayVictory.setText(awayInfo.getWinPlate() + "%");
                    tvAwayWonRate.setText(awayInfo.getCsRate() + "%");
                    if (awayInfo.getBigBall() != null) {
                        tvAwayBigRate.setText(awayInfo.getBigBall() + "%");
                    } else {
                        tvAwayBigRate.setText("0%");
                    }
                }
                // As in the home section, visibility follows mRecentAwayList rather than whether
                // this reply was accepted.
                setNoData_recent_away(mRecentAwayList);
            } catch (Exception e) {
                e.printStackTrace();
                ViseLog.e("recent_away====" + data);
                setNoData_recent_away(null);
            }
        });

    }


    /**
     * When Utils.isEmpty reports the list empty, the placeholder is shown and the header and list
     * are hidden. The catch path passes null here.
     */
    private void setNoData_recent_home(List<HistoryEntity> data) {
        if (Utils.isEmpty(data)) {
            v.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Away counterpart of setNoData_recent_home, working on the away placeholder, header and list.
     */
    private void setNoData_recent_away(List<HistoryEntity> data) {
        if (Utils.isEmpty(data)) {
            v.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the non-empty check that guards the home adapter in initDetailComp. A null reply or
     * null data also shows the placeholder.
     */
    private void setNoData_data_detailComp_home(DataCompRes data) {
        if (data == null
                || data.getData() == null
                || Utils.isEmpty(data.getData().getHomeTeamMatch())) {
            v.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
            v.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
            v.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Away counterpart, keyed on getAwayTeamMatch and the away placeholder, header and list.
     */
    private void setNoData_data_detailComp_away(DataCompRes data) {
        if (data == null
                || data.getData() == null
                || Utils.isEmpty(data.getData().getAwayTeamMatch())) {
            v.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
            v.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
            v.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
        }
    }


}
