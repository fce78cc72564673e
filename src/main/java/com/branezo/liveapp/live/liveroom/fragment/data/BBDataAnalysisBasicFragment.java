/*
 * Shows a basketball match's data analysis: both teams' standings, the head-to-head record, each
 * team's recent results and each team's upcoming fixtures. initViews reads the team id and match
 * object from the arguments and binds views. onLazyLoad then starts one request per section; each
 * section can come back in any order. Each callback moves to the UI thread and either fills the
 * section's list and summary bar or shows its no-data placeholder. The filter and count tabs
 * change per-section fields and re-request only that section. The first recent-results response
 * fills both the home and the away blocks.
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
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.branezo.liveapp.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.branezo.liveapp.score.football.detail.imdl.adapter.HistoryAdapter;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBPointRankRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.view.ListviewUtil;
import com.branezo.liveapp.score.football.detail.imdl.view.ScrollViewListView;
import com.branezo.liveapp.score.football.detail.service.BBDataService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited mRootView, showLoading and dismissLoading, which every section below
 * uses to find views and to show request progress.
 */
public class BBDataAnalysisBasicFragment extends BaseFragment{
    /**
     * Match id read from the arguments in initViews and passed to every request made here; it
     * stays null if the fragment was built without arguments.
     */
    public String compId;
    /**
     * Match object deserialized from the arguments; it supplies team logos and fallback team
     * names, and is handed to each history request.
     */
    public BBDTMain dtMain;
    public int pointTabIsSelect = 0;

    /**
     * Container of the standings block; it is made visible only when a standings response with
     * data arrives, and hidden otherwise.
     */
    public LinearLayout mLlPointLayout = null;
    public TextView mHomeRankTv = null;
    public TextView mHomeNameTv = null;
    public TextView mHomeRecordTv = null;
    public TextView mHomeWonRateTv = null;
    public TextView mHomeScoreTv = null;
    public TextView mHomeLossPoint = null;
    public TextView mHomeRecentTv = null;
    public TextView mAwayRankTv = null;
    public TextView mAwayNameTv = null;
    public TextView mAwayRecordTv = null;
    public TextView mAwayWonRateTv = null;
    public TextView mAwayScoreTv = null;
    public TextView mAwayLossPoint = null;
    public TextView mAwayRecentTv = null;
    /**
     * Head-to-head tabs: Tab1 and Tab2 toggle the two request flags below, while Tab6 and Tab10
     * choose how many matches to request.
     */
    public ShapeTextView mTvHistoryTab1;
    public ShapeTextView mTvHistoryTab2;
    public ShapeTextView mTvHistoryTab6;
    public ShapeTextView mTvHistoryTab10;

    /**
     * Passed as the home and comp flags of the head-to-head request; both start false and only
     * change through their tabs.
     */
    public boolean isComp_history, isHome_history;
    /**
     * Number of head-to-head matches requested, switched between 6 and 10 by the count tabs; it
     * starts at 6 to match the first request.
     */
    public int count_history = 6;

    public ScrollViewListView mHistoryListView;
    public HistoryAdapter mHistoryAdapter;
    /**
     * Backing list owned by this fragment and given to mHistoryAdapter; it is cleared and refilled
     * in place, so the adapter must keep this same instance.
     */
    public List<HistoryEntity> mHistoryList = new ArrayList<>();

    public ImageView ivHistoryAvatar;
    public TextView tvHistoryWonTab, tvHistoryDrawTab, tvHistoryLossTab, tvHistoryjinshi, tvHistoryVictory, tvHistoryWonRate, tvHistoryBigRate;
    public ImageView ivHistoryLeft, ivHistoryRight;//为了显示背景图片

    public ShapeTextView mTvRecentHomeTab1;
    public ShapeTextView mTvRecentHomeTab2;
    public ShapeTextView mTvRecentHomeTab6;
    public ShapeTextView mTvRecentHomeTab10;
    /**
     * Flags and count for the home team's recent results, used the same way as the head-to-head
     * fields.
     */
    public boolean isComp_recent_home, isHome_recent_home;
    public int count_recent_home = 6;


    public ScrollViewListView mRecentHomeListView;
    public HistoryAdapter mRecentHomeAdapter;
    /**
     * Backing list of mRecentHomeAdapter, refilled in place like mHistoryList.
     */
    public List<HistoryEntity> mRecentHomeList = new ArrayList<>();

    public ImageView ivHomeAvatar;
    public TextView tvHomeWonTab, tvHomeDrawTab, tvHomeLossTab, tvHomejinshi, tvHomeVictory, tvHomeWonRate, tvHomeBigRate;

    public ShapeTextView mTvRecentAwayTab1;
    public ShapeTextView mTvRecentAwayTab2;
    public ShapeTextView mTvRecentAwayTab6;
    public ShapeTextView mTvRecentAwayTab10;
    /**
     * Flags and count for the away team's recent results; they only affect requests made through
     * getData_recent_away.
     */
    public boolean isComp_recent_away, isHome_recent_away;
    public int count_recent_away = 6;

    public ScrollViewListView mRecentAwayListView;
    public HistoryAdapter mRecentAwayAdapter;
    /**
     * Backing list of mRecentAwayAdapter, refilled in place by initData_recent_away.
     */
    public List<HistoryEntity> mRecentAwayList = new ArrayList<>();

    public ImageView ivAwayAvatar;
    public TextView tvAwayWonTab, tvAwayDrawTab, tvAwayLossTab, tvAwayjinshi, tvAwayVictory, tvAwayWonRate, tvAwayBigRate;

    public ImageView ivHomeWonDrawLine, ivHomeDrawLossLine, ivAwayWonDrawLine, ivAwayDrawLossLine;//为了显示背景图片



    /**
     * The match object goes into the Bundle as a fastjson string, and initViews parses it back
     * with BBDTMain.class, so the fragment works on its own deserialized copy.
     */
    public static BBDataAnalysisBasicFragment getInstance(BBDTMain dtMain, String compId) {
        BBDataAnalysisBasicFragment frag = new BBDataAnalysisBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_data_analysis_basic_layout;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        // Without arguments, compId and dtMain keep their null defaults, and the later requests
        // and logo loads receive them that way.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
        // Views must be bound before initListener, because the listeners are attached to the
        // fields that initView fills.
        initView();
        initListener();
    }

    private void initView() {
        mLlPointLayout = mRootView.findViewById(R.id.ll_point_layout);
        mHomeRankTv = mRootView.findViewById(R.id.home_rank_tv);
        mHomeNameTv = mRootView.findViewById(R.id.home_name_tv);
        mHomeRecordTv = mRootView.findViewById(R.id.home_record_tv);
        mHomeWonRateTv = mRootView.findViewById(R.id.home_won_rate_tv);
        mHomeScoreTv = mRootView.findViewById(R.id.home_score_tv);
        mHomeLossPoint = mRootView.findViewById(R.id.home_loss_point);
        mHomeRecentTv = mRootView.findViewById(R.id.home_recent_tv);
        mAwayRankTv = mRootView.findViewById(R.id.away_rank_tv);
        mAwayNameTv = mRootView.findViewById(R.id.away_name_tv);
        mAwayRecordTv = mRootView.findViewById(R.id.away_record_tv);
        mAwayWonRateTv = mRootView.findViewById(R.id.away_won_rate);
        mAwayScoreTv = mRootView.findViewById(R.id.away_score_tv);
        mAwayLossPoint = mRootView.findViewById(R.id.away_loss_point);
        mAwayRecentTv = mRootView.findViewById(R.id.away_recent_tv);

        mTvHistoryTab1 = mRootView.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = mRootView.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = mRootView.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10 = mRootView.findViewById(R.id.tv_history_count_10);

        mHistoryListView = (ScrollViewListView) mRootView.findViewById(R.id.listview_history);
        ivHistoryAvatar = mRootView.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = mRootView.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = mRootView.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = mRootView.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = mRootView.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = mRootView.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = mRootView.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = mRootView.findViewById(R.id.tv_history_big_rate);
        // These two divider images sit between the won/draw and draw/loss segments; initHistory
        // hides the first and reuses the second as the won/loss divider.
        ivHistoryLeft = mRootView.findViewById(R.id.iv_history_won_draw_line);
        ivHistoryRight = mRootView.findViewById(R.id.iv_history_draw_loss_line);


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
        mTvRecentAwayTab10 = mRootView.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = mRootView.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = mRootView.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = mRootView.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = mRootView.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = mRootView.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = mRootView.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = mRootView.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = mRootView.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = mRootView.findViewById(R.id.tv_away_big_rate);

        ivHomeWonDrawLine = mRootView.findViewById(R.id.iv_home_won_draw_line);
        ivHomeDrawLossLine = mRootView.findViewById(R.id.iv_home_draw_loss_line);
        ivAwayWonDrawLine = mRootView.findViewById(R.id.iv_away_won_draw_line);
        ivAwayDrawLossLine = mRootView.findViewById(R.id.iv_away_draw_loss_line);
    }

    /**
     * Each of the three sections gets the same wiring: a hidden Tab1 flag, a Tab2 flag toggle and
     * a 6/10 count pair. Every state change is followed by a fresh request for that section only.
     */
    private void initListener() {
        // Tab1 is set GONE before its listener is attached, so in the shown code only Tab2 and the
        // count tabs change the head-to-head request.
        mTvHistoryTab1.setVisibility(View.GONE);
        mTvHistoryTab1.setOnClickListener(v -> {
            // The flag flips on each click and the text color shows its state; nothing
            // de-duplicates requests, so each click sends a new one.
            isComp_history = !isComp_history;
            if (isComp_history) {
                mTvHistoryTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });

        mTvHistoryTab2.setOnClickListener(v -> {
            isHome_history = !isHome_history;
            if (isHome_history) {
                mTvHistoryTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab6.setOnClickListener(v -> {
            // Clicking the count that is already selected does nothing, which avoids a repeat
            // request; the field is updated before getData_history reads it.
            if (count_history != 6) {
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6, mTvHistoryTab10);
                getData_history();
            }
        });

        mTvHistoryTab10.setOnClickListener(v -> {
            if (count_history != 10) {
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10, mTvHistoryTab6);
                getData_history();
            }
        });

        // Recent-home tabs call getData_recent_home, which also fills the away block if no home
        // request has completed yet.
        mTvRecentHomeTab2.setOnClickListener(v -> {
            isHome_recent_home = !isHome_recent_home;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        // Hidden like the head-to-head Tab1, so isComp_recent_home is only toggled by this
        // listener.
        mTvRecentHomeTab1.setVisibility(View.GONE);
        mTvRecentHomeTab1.setOnClickListener(v -> {
            isComp_recent_home = !isComp_recent_home;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        mTvRecentHomeTab6.setOnClickListener(v -> {
            if (count_recent_home != 6) {
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6, mTvRecentHomeTab10);
                getData_recent_home();
            }
        });

        mTvRecentHomeTab10.setOnClickListener(v -> {
            if (count_recent_home != 10) {
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10, mTvRecentHomeTab6);
                getData_recent_home();
            }
        });

        // The away tabs are the only path to getData_recent_away; after the first load, away
        // results change only through these clicks.
        mTvRecentAwayTab2.setOnClickListener(v -> {
            isHome_recent_away = !isHome_recent_away;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab1.setVisibility(View.GONE);
        mTvRecentAwayTab1.setOnClickListener(v -> {
            isComp_recent_away = !isComp_recent_away;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab6.setOnClickListener(v -> {
            if (count_recent_away != 6) {
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6, mTvRecentAwayTab10);
                getData_recent_away();
            }
        });
        mTvRecentAwayTab10.setOnClickListener(v -> {
            if (count_recent_away != 10) {
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10, mTvRecentAwayTab6);
                getData_recent_away();
            }
        });
    }


    /**
     * Only restyles the pair of tabs: text color plus a solid background applied through the shape
     * builder. Callers must update the count field themselves before calling it.
     */
    private void setHistoryTabStyle(ShapeTextView selectView, ShapeTextView unSelectView) {
        selectView.setTextColor(Color.parseColor("#E1AE78"));
        unSelectView.setTextColor(Color.parseColor("#A0A7B6"));
        selectView.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        unSelectView.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }


    /**
     * 两个球队的积分排名
     */
    private void initPoints() {
        // Skips the request entirely when the fragment has no activity, since the result could not
        // be posted to a UI thread.
        if (getActivity() == null) {
            return;
        }
        // Standings for both teams of the competition identified by compId; the section has no
        // tabs and is requested once per lazy load.
        Api.requestBBPointRank(compId, new RequestCallback<BBPointRankRes>() {
            @Override
            public void onSucceed(BBPointRankRes res) {
                // Checked again inside the callback, because the fragment may have lost its
                // activity while the request was in flight.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // A response without data hides the whole block; if only one team's rank is
                    // null, the block still shows with that side left as laid out.
                    if (res != null && res.getData() != null) {
                        if (res.getData().getAwayRank() != null) {
                            BBPointRankRes.PointRankBean awayRank = res.getData().getAwayRank();
                            // When the ranking has no team name, it falls back to the Chinese
                            // short name from dtMain, so dtMain must be set by this point.
                            if (StringUtils.isNotNull(awayRank.getTeamName())) {
                                mAwayNameTv.setText(awayRank.getTeamName());
                            } else {
                                mAwayNameTv.setText(dtMain.getData().getAway().getShortNameZh());
                            }

                            if (StringUtils.isNotNull(awayRank.getSeasonRank())) {
                                // The rank is prefixed with the word for rank, and a missing rank
                                // shows a bare dash.
                                mAwayRankTv.setText("排名" + awayRank.getSeasonRank());
                            } else {
                                mAwayRankTv.setText("-");
                            }
                            // Won and lost counts are joined directly, for example 30 and 12 give
                            // "30-12".
                            mAwayRecordTv.setText(awayRank.getWon() + "-" + awayRank.getLost());
                            if (StringUtils.isNotNull(awayRank.getWonRate())) {
                                // The win rate gets a percent sign, and a missing rate shows "-%"
                                // so the unit stays visible.
                                mAwayWonRateTv.setText(awayRank.getWonRate() + "%");
                            } else {
                                mAwayWonRateTv.setText("-%");
                            }
                            if (StringUtils.isNotNull(awayRank.getPointsAvg())) {
                                mAwayScoreTv.setText(awayRank.getPointsAvg());
                            } else {
                                mAwayScoreTv.setText("-");
                            }
                            if (StringUtils.isNotNull(awayRank.getAgainstAvg())) {
                                mAwayLossPoint.setText(awayRank.getAgainstAvg());
                            } else {
                                mAwayLossPoint.setText("-");
                            }
                            // A positive value is shown as a winning streak. Zero or a negative
                            // value is shown as its absolute value with the losing-streak suffix:
                            // -3 gives "3连败", and 0 gives "0连败".
                            if (awayRank.getStreaks() > 0) {
                                mAwayRecentTv.setText(awayRank.getStreaks() + "连胜");
                            } else {
                                mAwayRecentTv.setText(Math.abs(awayRank.getStreaks()) + "连败");
                            }
                        }

                        // The home side repeats the away rules field for field, with the fallback
                        // name taken from dtMain's home team.
                        if (res.getData().getHomeRank() != null) {
                            BBPointRankRes.PointRankBean homeRank = res.getData().getHomeRank();
                            if (StringUtils.isNotNull(homeRank.getTeamName())) {
                                mHomeNameTv.setText(homeRank.getTeamName());
                            } else {
                                mHomeNameTv.setText(dtMain.getData().getHome().getShortNameZh());
                            }
                            if (StringUtils.isNotNull(homeRank.getSeasonRank())) {
                                mHomeRankTv.setText("排名" + homeRank.getSeasonRank());
                            } else {
                                mHomeRankTv.setText("-");
                            }
                            mHomeRecordTv.setText(homeRank.getWon() + "-" + homeRank.getLost());
                            if (StringUtils.isNotNull(homeRank.getWonRate())) {
                                mHomeWonRateTv.setText(homeRank.getWonRate() + "%");
                            } else {
                                mHomeWonRateTv.setText("-%");
                            }
                            if (StringUtils.isNotNull(homeRank.getPointsAvg())) {
                                mHomeScoreTv.setText(homeRank.getPointsAvg());
                            } else {
                                mHomeScoreTv.setText("-");
                            }
                            if (StringUtils.isNotNull(homeRank.getAgainstAvg())) {
                                mHomeLossPoint.setText(homeRank.getAgainstAvg());
                            } else {
                                mHomeLossPoint.setText("-");
                            }
                            if (homeRank.getStreaks() > 0) {
                                mHomeRecentTv.setText(homeRank.getStreaks() + "连胜");
                            } else {
                                mHomeRecentTv.setText(Math.abs(homeRank.getStreaks()) + "连败");
                            }
                        }
                        mLlPointLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLlPointLayout.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onFailed(int code, String message) {
                // Failure and error both hide the standings block, the same as a response without
                // data.
                mLlPointLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                mLlPointLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 历史交锋
     */
    private void initHistory() {
        // The draw segment and its left divider are hidden, leaving only won and loss segments,
        // and the remaining divider gets the won/loss line image.
        ivHistoryLeft.setVisibility(View.GONE);
        tvHistoryDrawTab.setVisibility(View.GONE);
        ivHistoryRight.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        // The summary bar describes the home team's totals (setHistoryDate reads getHomeTotal), so
        // the home logo is shown beside it.
        ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHistoryAvatar);

        // The adapter must exist before getData_history runs, because initDataHistory notifies it
        // when data arrives.
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList, 2);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);

        // The first load uses the initial state: both flags false and 6 matches.
        getData_history();
    }

    private void getData_history() {
        // The loading indicator is dismissed by initDataHistory or by setNoData_history, depending
        // on which path the response takes.
        showLoading(getContext());
        // Request type 1 is the head-to-head data set; the current flags and count are read when
        // the request is built, so later tab changes need a new call.
        Api.requestBBDataHistory(1, compId, isHome_history, isComp_history, count_history, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                // A missing body goes straight to the placeholder; the list and summary keep
                // whatever they showed before.
                if (res != null && res.getData() != null) {
                    initDataHistory(res);
                } else {
                    setNoData_history(null);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setNoData_history(null);
            }

            @Override
            public void onError() {
                setNoData_history(null);
            }
        });
    }

    private void initDataHistory(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                // The summary is drawn before the list is converted; an exception in either step
                // is caught below and ends in the placeholder.
                setHistoryDate(res.getData().getHomeTotal());
                List<HistoryEntity> list = BBDataService.jsonToHistory(res);
                // The list is refilled in place rather than replaced, because the adapter holds
                // this exact list object.
                mHistoryList.clear();
                mHistoryList.addAll(list);
                mHistoryAdapter.notifyDataSetChanged();
                // An empty converted list shows the placeholder even though the summary bar was
                // just updated.
                setNoData_history(list);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });
    }

    /**
     * Dismisses loading, then shows either the placeholder or the header row and list. A null or
     * empty list selects the placeholder.
     */
    private void setNoData_history(List<HistoryEntity> list) {
        dismissLoading();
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
     * A null total leaves the bar and labels with their previous values.
     */
    private void setHistoryDate(final BBHistoryRes.DataBean.HomeTotalBean homeTotal) {
        if (homeTotal != null) {
            // Win and loss counts are collected only to count how many of them are zero, which
            // picks one of the three weighting cases below.
            List<Integer> objects = new ArrayList<>();
            objects.add(homeTotal.getWin());//胜
            objects.add(homeTotal.getLose());//负

            int w_d_1 = 0;//控制百分比
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == 0) {
                    w_d_1++;
                }
            }

            int zou_w = 1;
            int zou_f = 1;
            // With both counts non-zero, the raw counts become the layout weights; for example 7
            // wins and 3 losses split the bar 70% to 30%.
            if (w_d_1 == 0) {//两个都不为0的情况
                zou_w = homeTotal.getWin();
                zou_f = homeTotal.getLose();
            } else if (w_d_1 == 2) {//有两个为0的情况
                zou_w = 1;
                zou_f = 1;
            } else {//有一个为0的情况
                zou_w = setRatio(homeTotal.getWin(), homeTotal.getCount(), 100 - w_d_1 * 10);
                zou_f = 100 - zou_w;
            }

            //这里得了解的是，布局中 view高度设置成多少的话，在这里LinearLayout.LayoutParams中必须对应好
            tvHistoryWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_w));
            tvHistoryLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_f));

            // The labels append the win and loss suffixes to the raw counts, independent of the
            // weights computed above.
            tvHistoryWonTab.setText(homeTotal.getWin() + "胜");
            tvHistoryLossTab.setText(homeTotal.getLose() + "负");
            // Shows the average points scored and conceded per game, joined into one line.
            tvHistoryjinshi.setText("场均得" + homeTotal.getAvgScore() + "分" +
                    "   失" + homeTotal.getAvgLoss() + "分");
            tvHistoryVictory.setText(homeTotal.getWinRate() + "%");
            tvHistoryWonRate.setText(homeTotal.getAsiaWinRate() + "%");
            // Only the big rate is null-checked, and a missing value shows "0%" instead of a dash.
            if (StringUtils.isNotNull(homeTotal.getBigRate())) {
                tvHistoryBigRate.setText(homeTotal.getBigRate() + "%");
            } else {
                tvHistoryBigRate.setText("0%");
            }
        }
    }

    /**
     * Integer arithmetic, so the result truncates. A zero value returns a fixed 10 whatever the
     * scale. A non-positive count returns the value unscaled, for example 3 with count 0 gives 3,
     * and the loss side then gets 97.
     */
    private int setRatio(int total, int count, int totalWidth) {//total：需要计算的值  count：总的值  totalWidth:总得宽度
        if (total == 0) {//0的时候，固定10%宽度
            return 10;
        }
        if (count > 0) {
            // For example total 2, count 3 and totalWidth 90 give 180 / 3 = 60.
            return (total * totalWidth) / count;//需要计算的值，占多少比例
        }
        return total;
    }

    /**
     * 近期战绩
     */
    private void initRecent() {
        // Both recent blocks drop the draw segment and its left divider, and their remaining
        // dividers get the won/loss line, as in the head-to-head block.
        ivHomeWonDrawLine.setVisibility(View.GONE);
        ivAwayWonDrawLine.setVisibility(View.GONE);
        tvHomeDrawTab.setVisibility(View.GONE);
        tvAwayDrawTab.setVisibility(View.GONE);
        ivHomeDrawLossLine.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        ivAwayDrawLossLine.setImageResource(R.drawable.ic_tab_bb_won_loss_line);

        ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeAvatar);
        mRecentHomeAdapter = new HistoryAdapter(getActivity(), mRecentHomeList, 2);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        // The away adapter is created here even though no away request is made, because the first
        // home response is also used to fill the away list.
        ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayAvatar);
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList, 2);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);

        // Only the home request is sent; mIsFirstRecent routes its first completion into the away
        // block as well.
        getData_recent_home();
    }

    @Override
    public void onLazyLoad() {
        initPoints();
        initHistory();
        initRecent();
        initDetailComp();
    }

    /**
     * 未来赛事
     */
    private void initDetailComp() {
        // Request type 3 with fixed false flags and 10 matches; this section has no tabs, so it is
        // requested once per lazy load.
        Api.requestBBDataHistory(3, compId, false, false, 10, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    try {
                        // The history response is copied into a DataCompRes.DataBean, which is the
                        // type both fixture adapters take.
                        if (res != null && res.getData() != null) {
                            List<TeamMatchBean> away = res.getData().getAwayFuture();
                            List<TeamMatchBean> home = res.getData().getHomeFuture();
                            DataCompRes.DataBean dataBean = new DataCompRes.DataBean();
                            dataBean.setHomeTeamMatch(home);
                            dataBean.setAwayTeamMatch(away);
                            dataBean.setHomeTeamId(res.getData().getHomeTeamId());
                            dataBean.setAwayTeamId(res.getData().getAwayTeamId());
                            dataBean.setHomeTeamName(res.getData().getHomeTeamName());
                            dataBean.setAwayTeamName(res.getData().getAwayTeamName());
                            // An adapter is attached only for a non-empty list; the placeholder
                            // calls below decide what is visible in either case.
                            if (!Utils.isEmpty(dataBean.getHomeTeamMatch())) {
                                ScrollViewListView compHomeListView = mRootView.findViewById(R.id.listview_comp_home);
                                CompHomeAdapter compHomeAdapter = new CompHomeAdapter(getActivity(), dataBean, 2);
                                compHomeListView.setAdapter(compHomeAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(compHomeListView);
                            }

                            if (!Utils.isEmpty(dataBean.getAwayTeamMatch())) {
                                ScrollViewListView compAwayListView = mRootView.findViewById(R.id.listview_comp_away);
                                CompAwayAdapter compAwayAdapter = new CompAwayAdapter(getActivity(), dataBean, 2);
                                compAwayListView.setAdapter(compAwayAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(compAwayListView);
                            }
                        }
                        // The placeholders are evaluated on every success path, including a null
                        // response, and each re-checks the same response itself.
                        setNoData_data_detailComp_home(res);
                        setNoData_data_detailComp_away(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setNoData_data_detailComp_home(null);
                        setNoData_data_detailComp_away(null);
                    }

                });
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure and error show both fixture placeholders.
                setNoData_data_detailComp_home(null);
                setNoData_data_detailComp_away(null);
            }

            @Override
            public void onError() {
                setNoData_data_detailComp_home(null);
                setNoData_data_detailComp_away(null);
            }
        });
    }


    private void getData_recent_home() {
        showLoading(getContext());
        // Request type 2 is the recent-results data set, built from the home-section flags and
        // count.
        Api.requestBBDataHistory(2, compId, isHome_recent_home, isComp_recent_home, count_recent_home, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (res != null && res.getData() != null) {
                    initData_recent_home(res);
                } else {
                    setNoData_recent_home(null);
                }
                // The first completed home request, whatever tab triggered it, also fills the away
                // block from the same response; initData_recent_away handles a null response
                // itself.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    initData_recent_away(res);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setNoData_recent_home(null);
                // On a failed first load, the away placeholder is shown as well, so the away block
                // does not stay in its initial state.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    setNoData_recent_away(null);
                }
            }

            @Override
            public void onError() {
                setNoData_recent_home(null);
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    setNoData_recent_away(null);
                }
            }
        });
    }

    private void getData_recent_away() {
        showLoading(getContext());
        // Same request type as the home section but built from the away fields; the whole
        // response, even a null one, goes to initData_recent_away.
        Api.requestBBDataHistory(2, compId, isHome_recent_away, isComp_recent_away, count_recent_away, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                initData_recent_away(res);
            }

            @Override
            public void onFailed(int code, String message) {
                setNoData_recent_away(null);
            }

            @Override
            public void onError() {
                setNoData_recent_away(null);
            }
        });
    }

    /**
     * True until the first home recent-results request completes. It is cleared on that completion
     * whatever its outcome.
     */
    public boolean mIsFirstRecent = true;

    /**
     * Success is judged here by a response code of 200, not by the data check the other sections
     * use.
     */
    private void initData_recent_home(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                // When the code is not 200, nothing is replaced, and the placeholder below follows
                // whatever mRecentHomeList already holds.
                if (res != null && res.getCode() == 200) {
                    List<HistoryEntity> list = BBDataService.jsonToRecentHome(res);
                    mRecentHomeList.clear();
                    mRecentHomeList.addAll(list);
                    mRecentHomeAdapter.notifyDataSetChanged();

                    // A null home total throws inside the try and ends in the placeholder, even
                    // though the list was already refilled.
                    final BBHistoryRes.DataBean.HomeTotalBean homeTotal = res.getData().getHomeTotal();
                    List<Integer> objects = new ArrayList<>();
                    objects.add(homeTotal.getWin());
                    objects.add(homeTotal.getLose());

                    int w_d_1 = 0;//控制百分比
                    for (int i = 0; i < objects.size(); i++) {
                        if (objects.get(i) == 0) {
                            w_d_1++;
                        }
                    }

                    // Weights follow the same three cases as setHistoryDate, using the home team's
                    // totals from this response.
                    int zou_w = 1;
                    int zou_f = 1;
                    if (w_d_1 == 0) {//两个都不为0的情况
                        zou_w = homeTotal.getWin();
                        zou_f = homeTotal.getLose();
                    } else if (w_d_1 == 2) {//有两个为0的情况
                        zou_w = 1;
                        zou_f = 1;
                    } else {//有一个为0的情况
                        zou_w = setRatio(homeTotal.getWin(), homeTotal.getCount(), 100 - w_d_1 * 10);
                        zou_f = 100 - zou_w;
                    }
                    tvHomeWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_w));
                    tvHomeLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_f));


                    tvHomeWonTab.setText(homeTotal.getWin() + "胜");
                    tvHomeLossTab.setText(homeTotal.getLose() + "负");
                    tvHomejinshi.setText("场均得" + homeTotal.getAvgScore() + "分" +
                            "   失" + homeTotal.getAvgLoss() + "分");
                    tvHomeVictory.setText(homeTotal.getWinRate() + "%");
                    tvHomeWonRate.setText(homeTotal.getAsiaWinRate() + "%");
                    if (StringUtils.isNotNull(homeTotal.getBigRate())) {
                        tvHomeBigRate.setText(homeTotal.getBigRate() + "%");
                    } else {
                        tvHomeBigRate.setText("0%");
                    }
                }
                // Passing the shared list lets the placeholder follow the list's current content
                // rather than the raw response.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_home(null);
            }
        });
    }

    /**
     * Called both from the first home response and from away tab requests, so it must accept a
     * response built for either section.
     */
    private void initData_recent_away(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        // Checked before posting, so a missing body goes straight to the placeholder, which also
        // dismisses the loading state.
        if (res == null || res.getData() == null) {
            setNoData_recent_away(null);
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                // The away list is converted from the same response structure, using the
                // away-specific converter and the away totals below.
                List<HistoryEntity> list = BBDataService.jsonToRecentAway(res);
                mRecentAwayList.clear();
                mRecentAwayList.addAll(list);

                mRecentAwayAdapter.notifyDataSetChanged();

                final BBHistoryRes.DataBean.AwayTotalBean awayTotal = res.getData().getAwayTotal();
                List<Integer> objects = new ArrayList<>();
                objects.add(awayTotal.getWin());
                objects.add(awayTotal.getLose());

                int w_d_1 = 0;
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i) == 0) {
                        w_d_1++;
                    }
                }

                int zou_w = 1;
                int zou_f = 1;
                // Same three weighting cases as the home block, for example 0 wins and 4 losses
                // give weights 10 and 90.
                if (w_d_1 == 0) {
                    zou_w = awayTotal.getWin();
                    zou_f = awayTotal.getLose();
                } else if (w_d_1 == 2) {
                    zou_w = 1;
                    zou_f = 1;
                } else {
                    zou_w = setRatio(awayTotal.getWin(), awayTotal.getCount(), 100 - w_d_1 * 10);
                    zou_f = 100 - zou_w;
                }

                tvAwayWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_w));
                tvAwayLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, zou_f));

                tvAwayWonTab.setText(awayTotal.getWin() + "胜");
                tvAwayLossTab.setText(awayTotal.getLose() + "负");
                tvAwayjinshi.setText("场均得" + awayTotal.getAvgScore() + "分" +
                        "   失" + awayTotal.getAvgLoss() + "分");
                tvAwayVictory.setText(awayTotal.getWinRate() + "%");
                tvAwayWonRate.setText(awayTotal.getAsiaWinRate() + "%");
                if (StringUtils.isNotNull(awayTotal.getBigRate())) {
                    tvAwayBigRate.setText(awayTotal.getBigRate() + "%");
                } else {
                    tvAwayBigRate.setText("0%");
                }

                // The placeholder follows the refreshed shared list, so an empty away list hides
                // the header even when the totals were drawn.
                setNoData_recent_away(mRecentAwayList);

            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_away(null);
            }
        });

    }

    /**
     * Posts itself to the UI thread, so it can be called directly from network callbacks. It
     * does nothing without an attached activity, and it also dismisses the loading state.
     */
    private void setNoData_recent_home(List<HistoryEntity> list) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            // Null or empty selects the placeholder and hides the header row and list; otherwise
            // the reverse.
            if (list == null || list.size() == 0) {
                mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same behaviour as setNoData_recent_home, applied to the away block's placeholder, header and
     * list.
     */
    private void setNoData_recent_away(List<HistoryEntity> list) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            if (list == null || list.size() == 0) {
                mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The placeholder is shown when the response, its data or the home future list is null or
     * empty. It posts itself to the UI thread and does nothing without an attached activity.
     */
    private void setNoData_data_detailComp_home(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (res == null || res.getData() == null || res.getData().getHomeFuture() == null || res.getData().getHomeFuture().size() == 0) {
                mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same rule as the home version, checked against the away future list and applied to the away
     * fixture views.
     */
    private void setNoData_data_detailComp_away(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

            if (res == null || res.getData() == null || res.getData().getAwayFuture() == null || res.getData().getAwayFuture().size() == 0) {
                mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
            }
        });
    }


}
