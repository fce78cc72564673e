/*
 * Shows the basic analysis tab for one basketball match: league standings for both teams,
 * head-to-head results, each team's recent results and each team's upcoming matches. getInstance
 * packs the competition id and the match detail (as fastjson text) into the arguments, onCreate
 * parses them back, and onViewCreated binds views and click listeners. The first onSupportVisible
 * call then starts one standings request and three requestBBDataHistory calls with types 1, 2 and
 * 3. Parsed responses are rendered through getActivity().runOnUiThread, and each list section
 * keeps its own filter flags, match count and row list, so a filter tab re-requests only its own
 * section.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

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

public class BBAnalysisBasicFragment extends BaseMainFragment {
    /**
     * The match detail travels as fastjson text because a Bundle stores the string, not this bean,
     * and compId goes under EXTRA_ID. onCreate reads both keys back, and initHistory, initRecent
     * and the name fallbacks in initPoints dereference dtMain, so the fragment has to be created
     * here.
     */
    public static BBAnalysisBasicFragment getInstance(BBDTMain dtMain, String compId) {
        BBAnalysisBasicFragment liveFragment = new BBAnalysisBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    /**
     * Root view from onCreateView. initView and all the empty-state helpers look views up through
     * it, so it must be set before any of them run.
     */
    public View v;
    /**
     * Set on the first onSupportVisible so the four loads run once per fragment instance; later
     * visibility changes do not refresh the data.
     */
    public boolean hasLoaded;
    /**
     * Competition id from EXTRA_ID, sent unchanged with every request.
     */
    public String compId;
    /**
     * Parsed match detail. It supplies team logos and fallback short names and is passed whole to
     * every requestBBDataHistory call.
     */
    public BBDTMain dtMain;
    //积分
    public LinearLayout mLlPointLayout;
    public TextView mHomeRankTv, mHomeNameTv, mHomeRecordTv, mHomeWonRateTv, mHomeScoreTv, mHomeLossPoint, mHomeRecentTv;
    public TextView mAwayRankTv, mAwayNameTv, mAwayRecordTv, mAwayWonRateTv, mAwayScoreTv, mAwayLossPoint, mAwayRecentTv;

    //交锋
    public int pointTabIsSelect = 0;
    public ShapeTextView mTvHistoryTab1, mTvHistoryTab2, mTvHistoryTab6, mTvHistoryTab10;
    /**
     * Filter flags for the head-to-head request, both false at start. Tab2 flips isHome_history.
     * Tab1 flips isComp_history but is hidden in initListener, so from the UI only isHome_history
     * changes.
     */
    public boolean isHome_history, isComp_history;
    /**
     * Number of head-to-head matches to request. Only the two count tabs change it, to 6 or 10,
     * and the first request from initHistory uses the starting 6.
     */
    public int count_history = 6;
    public HistoryAdapter mHistoryAdapter;
    public ScrollViewListView mHistoryListView;
    /**
     * Passed to HistoryAdapter when the adapter is built and afterwards only cleared and refilled
     * in place before notifyDataSetChanged; the field is never reassigned.
     */
    public List<HistoryEntity> mHistoryList = new ArrayList<>();
    public ImageView ivHistoryAvatar, ivHistoryLeft, ivHistoryRight;
    public TextView tvHistoryWonTab, tvHistoryDrawTab, tvHistoryLossTab, tvHistoryjinshi;
    public TextView tvHistoryVictory, tvHistoryWonRate, tvHistoryBigRate;

    //主近况
    public ShapeTextView mTvRecentHomeTab1, mTvRecentHomeTab2, mTvRecentHomeTab6, mTvRecentHomeTab10;
    public ScrollViewListView mRecentHomeListView;
    public HistoryAdapter mRecentHomeAdapter;
    /**
     * Recent-home rows, handled like mHistoryList: passed to the adapter once, then only cleared
     * and refilled in place.
     */
    public List<HistoryEntity> mRecentHomeList = new ArrayList<>();
    /**
     * True until the first recent-home request ends in any way. That response also fills or
     * empties the away section, and the flag stops later home filter changes from touching the
     * away rows.
     */
    public boolean mIsFirstRecent = true;
    public boolean isHome_recent_home, isComp_recent_home;
    /**
     * Recent-home request size, 6 or 10. count_recent_away below works the same way for the away
     * section and starts independently at 6.
     */
    public int count_recent_home = 6;
    public ImageView ivHomeAvatar, ivHomeWonDrawLine, ivHomeDrawLossLine;
    public TextView tvHomeWonTab, tvHomeDrawTab, tvHomeLossTab, tvHomejinshi;
    public TextView tvHomeVictory, tvHomeWonRate, tvHomeBigRate;
    //客近况
    public ShapeTextView mTvRecentAwayTab1, mTvRecentAwayTab2, mTvRecentAwayTab6, mTvRecentAwayTab10;
    public ScrollViewListView mRecentAwayListView;
    public HistoryAdapter mRecentAwayAdapter;
    public List<HistoryEntity> mRecentAwayList = new ArrayList<>();
    /**
     * The away filters are separate from the home ones, so changing one section's tabs never
     * resends the other section's request.
     */
    public boolean isHome_recent_away, isComp_recent_away;
    public int count_recent_away = 6;
    public ImageView ivAwayAvatar, ivAwayWonDrawLine, ivAwayDrawLossLine;
    public TextView tvAwayWonTab, tvAwayDrawTab, tvAwayLossTab, tvAwayjinshi;
    public TextView tvAwayVictory, tvAwayWonRate, tvAwayBigRate;

    /**
     * Restores compId and dtMain from the factory's arguments; with no arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams here. The result is kept in v for every later lookup.
        v = inflater.inflate(R.layout.fragment_bb_data_analysis_basic_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initListener sets listeners and visibility on the
        // fields it fills.
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visible call starts requests. initRecent sends only the home request,
        // whose first response also feeds the away section. Each of the four loads shows its own
        // empty state on failure, independently of the others.
        if (hasLoaded) return;
        hasLoaded = true;
        initPoints();
        initHistory();
        initRecent();
        initDetailComp();
    }

    /**
     * Caches every view that later code touches. The three list sections have parallel sets:
     * filter tabs 1 and 2, count tabs 6 and 10, a list view, an avatar, won, draw and loss bars
     * with separator images, and summary texts.
     */
    private void initView() {
        mLlPointLayout = v.findViewById(R.id.ll_point_layout);
        mHomeRankTv = v.findViewById(R.id.home_rank_tv);
        mHomeNameTv = v.findViewById(R.id.home_name_tv);
        mHomeRecordTv = v.findViewById(R.id.home_record_tv);
        mHomeWonRateTv = v.findViewById(R.id.home_won_rate_tv);
        mHomeScoreTv = v.findViewById(R.id.home_score_tv);
        mHomeLossPoint = v.findViewById(R.id.home_loss_point);
        mHomeRecentTv = v.findViewById(R.id.home_recent_tv);
        mAwayRankTv = v.findViewById(R.id.away_rank_tv);
        mAwayNameTv = v.findViewById(R.id.away_name_tv);
        mAwayRecordTv = v.findViewById(R.id.away_record_tv);
        mAwayWonRateTv = v.findViewById(R.id.away_won_rate);
        mAwayScoreTv = v.findViewById(R.id.away_score_tv);
        mAwayLossPoint = v.findViewById(R.id.away_loss_point);
        mAwayRecentTv = v.findViewById(R.id.away_recent_tv);
        //交锋
        mTvHistoryTab1 = v.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = v.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = v.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10 = v.findViewById(R.id.tv_history_count_10);
        mHistoryListView = v.findViewById(R.id.listview_history);
        ivHistoryAvatar = v.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = v.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = v.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = v.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = v.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = v.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = v.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = v.findViewById(R.id.tv_history_big_rate);
        ivHistoryLeft = v.findViewById(R.id.iv_history_won_draw_line);
        ivHistoryRight = v.findViewById(R.id.iv_history_draw_loss_line);

        //主近况
        mTvRecentHomeTab1 = v.findViewById(R.id.stv_recent_home_tab1);
        mTvRecentHomeTab2 = v.findViewById(R.id.stv_recent_home_tab2);
        mTvRecentHomeTab6 = v.findViewById(R.id.tv_recent_home_count_6);
        mTvRecentHomeTab10 = v.findViewById(R.id.tv_recent_home_count_10);
        mRecentHomeListView = v.findViewById(R.id.listview_recent_home);
        ivHomeAvatar = v.findViewById(R.id.iv_recent_home_avatar);
        tvHomeWonTab = v.findViewById(R.id.tv_home_won_tab);
        tvHomeDrawTab = v.findViewById(R.id.tv_home_draw_tab);
        tvHomeLossTab = v.findViewById(R.id.tv_home_loss_tab);
        tvHomejinshi = v.findViewById(R.id.tv_home_jin_shi);
        tvHomeVictory = v.findViewById(R.id.tv_home_victory_rate);
        tvHomeWonRate = v.findViewById(R.id.tv_home_won_rate);
        tvHomeBigRate = v.findViewById(R.id.tv_home_big_rate);
        //客近况
        mTvRecentAwayTab1 = v.findViewById(R.id.stv_recent_away_tab1);
        mTvRecentAwayTab2 = v.findViewById(R.id.stv_recent_away_tab2);
        mTvRecentAwayTab6 = v.findViewById(R.id.tv_recent_away_count_6);
        mTvRecentAwayTab10 = v.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = v.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = v.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = v.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = v.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = v.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = v.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = v.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = v.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = v.findViewById(R.id.tv_away_big_rate);
        ivHomeWonDrawLine = v.findViewById(R.id.iv_home_won_draw_line);
        ivHomeDrawLossLine = v.findViewById(R.id.iv_home_draw_loss_line);
        ivAwayWonDrawLine = v.findViewById(R.id.iv_away_won_draw_line);
        ivAwayDrawLossLine = v.findViewById(R.id.iv_away_draw_loss_line);
    }

    /**
     * Wires the filter tabs of all three sections with one pattern. Tab1 is hidden but still has a
     * listener, tab2 toggles a flag and its text colour before re-requesting, and the 6 and 10
     * tabs switch the count. Only the tapped section is reloaded.
     */
    private void initListener() {
        //交锋
        mTvHistoryTab1.setVisibility(View.GONE);
        // Blue text marks the filter as on and grey marks it as off. The colour is chosen from the
        // flag after flipping, so text and flag stay in step.
        mTvHistoryTab1.setOnClickListener(v -> {
            isComp_history = !isComp_history;
            if (isComp_history) {
                mTvHistoryTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab2.setOnClickListener(v -> {
            isHome_history = !isHome_history;
            if (isHome_history) {
                mTvHistoryTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab6.setOnClickListener(v -> {
            // Tapping the count that is already selected does nothing, so no duplicate request or
            // loading indicator is started.
            if (count_history == 6) return;
            count_history = 6;
            setHistoryTabStyle(mTvHistoryTab6, mTvHistoryTab10);
            getData_history();
        });
        mTvHistoryTab10.setOnClickListener(v -> {
            if (count_history == 10) return;
            count_history = 10;
            setHistoryTabStyle(mTvHistoryTab10, mTvHistoryTab6);
            getData_history();
        });
        //主
        mTvRecentHomeTab2.setOnClickListener(v -> {
            isHome_recent_home = !isHome_recent_home;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab1.setVisibility(View.GONE);
        mTvRecentHomeTab1.setOnClickListener(v -> {
            isComp_recent_home = !isComp_recent_home;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab6.setOnClickListener(v -> {
            if (count_recent_home == 6) return;
            count_recent_home = 6;
            setHistoryTabStyle(mTvRecentHomeTab6, mTvRecentHomeTab10);
            getData_recent_home();
        });
        mTvRecentHomeTab10.setOnClickListener(v -> {
            if (count_recent_home == 10) return;
            count_recent_home = 10;
            setHistoryTabStyle(mTvRecentHomeTab10, mTvRecentHomeTab6);
            getData_recent_home();
        });
        //客
        mTvRecentAwayTab2.setOnClickListener(v -> {
            isHome_recent_away = !isHome_recent_away;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab1.setVisibility(View.GONE);
        mTvRecentAwayTab1.setOnClickListener(v -> {
            isComp_recent_away = !isComp_recent_away;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#4486fe"));
            } else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab6.setOnClickListener(v -> {
            if (count_recent_away == 6) return;
            count_recent_away = 6;
            setHistoryTabStyle(mTvRecentAwayTab6, mTvRecentAwayTab10);
            getData_recent_away();
        });
        mTvRecentAwayTab10.setOnClickListener(v -> {
            if (count_recent_away == 10) return;
            count_recent_away = 10;
            setHistoryTabStyle(mTvRecentAwayTab10, mTvRecentAwayTab6);
            getData_recent_away();
        });
    }


    /**
     * Used by all three sections to mark the active count tab: the selected tab gets blue text on
     * white, the other gets grey text on a light grey fill. intoBackground applies the builder's
     * updated solid colour to the view background.
     */
    private void setHistoryTabStyle(ShapeTextView selectTv, ShapeTextView cancelTv) {
        selectTv.setTextColor(Color.parseColor("#4486fe"));
        cancelTv.setTextColor(Color.parseColor("#A0A7B6"));

        selectTv.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        cancelTv.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /**
     * Fills the standings block for both teams. Null data, a failed call or an error hides the
     * block. On success the block is shown after filling. Each team side is filled only when its
     * rank object is present; otherwise that side keeps its previous text.
     */
    private void initPoints() {
        if (getActivity() == null) return;
        // compId alone selects the standings; dtMain is used only for the team-name fallback.
        Api.requestBBPointRank(compId, new RequestCallback<BBPointRankRes>() {
            @Override
            public void onSucceed(BBPointRankRes res) {
                // The callback can arrive after the fragment is detached, and getActivity() below
                // would then be null.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (res == null || res.getData() == null) {
                        mLlPointLayout.setVisibility(View.GONE);
                        return;
                    }
                    // The away side comes first and the home block below repeats the same rules.
                    // An empty team name falls back to the short name from the match detail. An
                    // empty rank, win rate or average shows a dash, and the win rate gets a
                    // percent sign.
                    if (res.getData().getAwayRank() != null) {
                        BBPointRankRes.PointRankBean awayRank = res.getData().getAwayRank();
                        if (StringUtils.isNotNull(awayRank.getTeamName())) {
                            mAwayNameTv.setText(awayRank.getTeamName());
                        } else {
                            mAwayNameTv.setText(dtMain.getData().getAway().getShortNameZh());
                        }
                        if (StringUtils.isNotNull(awayRank.getSeasonRank())) {
                            mAwayRankTv.setText("排名" + awayRank.getSeasonRank());
                        } else {
                            mAwayRankTv.setText(("-"));
                        }
                        mAwayRecordTv.setText(awayRank.getWon() + "-" + awayRank.getLost());
                        if (StringUtils.isNotNull(awayRank.getWonRate())) {
                            mAwayWonRateTv.setText(awayRank.getWonRate() + "%");
                        } else {
                            mAwayWonRateTv.setText("-%");
                        }
                        if (StringUtils.isNotNull(awayRank.getPointsAvg())) {
                            mAwayScoreTv.setText(awayRank.getPointsAvg());
                        } else {
                            mAwayScoreTv.setText(("-"));
                        }
                        if (StringUtils.isNotNull(awayRank.getAgainstAvg())) {
                            mAwayLossPoint.setText(awayRank.getAgainstAvg());
                        } else {
                            mAwayLossPoint.setText(("-"));
                        }
                        // Streaks is signed. Positive values get the win-streak label, and
                        // anything else is shown by absolute value with the loss-streak label. For
                        // example, 4 gives 4连胜, -3 gives 3连败 and 0 gives 0连败.
                        if (awayRank.getStreaks() > 0) {
                            mAwayRecentTv.setText(awayRank.getStreaks() + "连胜");
                        } else {
                            mAwayRecentTv.setText(Math.abs(awayRank.getStreaks()) + "连败");
                        }
                    }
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
                            mHomeRankTv.setText(("-"));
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
                            mHomeScoreTv.setText(("-"));
                        }
                        if (StringUtils.isNotNull(homeRank.getAgainstAvg())) {
                            mHomeLossPoint.setText(homeRank.getAgainstAvg());
                        } else {
                            mHomeLossPoint.setText(("-"));
                        }
                        if (homeRank.getStreaks() > 0) {
                            mHomeRecentTv.setText(homeRank.getStreaks() + "连胜");
                        } else {
                            mHomeRecentTv.setText(Math.abs(homeRank.getStreaks()) + "连败");
                        }
                    }
                    // Made visible here even when one or both rank objects were null; only null
                    // data hides the block.
                    mLlPointLayout.setVisibility(View.VISIBLE);
                });
            }

            // Failure and error both hide the whole standings block, and nothing retries the
            // request.
            @Override
            public void onFailed(int code, String msg) {
                mLlPointLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                mLlPointLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Prepares the head-to-head section and sends its first request. The draw bar and the
     * separator between won and draw are hidden, which leaves a two-part won/loss bar whose single
     * separator gets the won-loss image. The avatar is the home team's logo, matching the
     * homeTotal figures that setHistoryDate shows.
     */
    private void initHistory() {
        ivHistoryLeft.setVisibility(View.GONE);
        tvHistoryDrawTab.setVisibility(View.GONE);
        ivHistoryRight.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHistoryAvatar);
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList, 2);
        mHistoryListView.setAdapter(mHistoryAdapter);
        // Height is computed here while the list is still empty; later refills only notify the
        // adapter.
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);
        getData_history();
    }

    /**
     * Reloads head-to-head with the current flags and count; request type 1 selects this section.
     * The loading state started here is dismissed by initDataHistory or setNoData_history.
     */
    private void getData_history() {
        showLoading(getContext());
        Api.requestBBDataHistory(1, compId, isHome_history, isComp_history, count_history, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                // Missing data shows the empty view without clearing the old rows. mHistoryList
                // keeps its previous contents, but the list is hidden.
                if (res == null || res.getData() == null) {
                    setNoData_history(null);
                } else {
                    initDataHistory(res);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                setNoData_history(null);
            }

            @Override
            public void onError() {
                setNoData_history(null);
            }
        });
    }

    /**
     * Posts the render to the UI thread. Any exception thrown while converting or rendering is
     * printed and turns the section into its empty state.
     */
    private void initDataHistory(BBHistoryRes res) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                BBHistoryRes.DataBean.HomeTotalBean homeTotal = res.getData().getHomeTotal();
                // The summary is filled before the rows. If the conversion then fails, the new
                // summary stays next to the empty-state view.
                setHistoryDate(homeTotal);
                List<HistoryEntity> list = BBDataService.jsonToHistory(res);
                mHistoryList.clear();
                mHistoryList.addAll(list);
                mHistoryAdapter.notifyDataSetChanged();
                setNoData_history(list);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });
    }

    /**
     * Switches between the empty view and the header plus list; null and an empty list both count
     * as no data. It also dismisses the loading indicator, so every head-to-head outcome that
     * reaches it ends the loading state.
     */
    private void setNoData_history(List<HistoryEntity> list) {
        dismissLoading();
        if (list == null || list.size() == 0) {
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
     * Sizes the two-part win/loss bar by layout weight and fills the summary texts. With no zeros
     * the raw counts are the weights, so 7 wins and 3 losses split the bar 7:3. With both zero
     * each side gets weight 1, an even split. With exactly one zero the width is 100 - 10 = 90 and
     * setRatio keeps the zero side at 10. For example, 0 wins and 5 losses give 10:90, and 4 wins,
     * 0 losses and count 4 give 4 * 90 / 4 = 90 against 10.
     */
    private void setHistoryDate(BBHistoryRes.DataBean.HomeTotalBean homeTotal) {
        // A null summary leaves the bar and texts as they were.
        if (homeTotal == null) return;
        List<Integer> intList = new ArrayList<>();
        intList.add(homeTotal.getWin());
        intList.add(homeTotal.getLose());
        // number of zero values among win and lose
        int isZero = 0;
        for (int i = 0; i < intList.size(); i++) {
            if (intList.get(i) == 0) {
                isZero = isZero + 1;
            }
        }
        int winRate = 1;
        int loseRate = 1;
        if (isZero == 0) {
            winRate = homeTotal.getWin();
            loseRate = homeTotal.getLose();
        } else if (isZero == 2) {
            winRate = 1;
            loseRate = 1;
        } else if (isZero == 1) {
            winRate = setRatio(homeTotal.getWin(), homeTotal.getCount(), 100 - 10 * isZero);
            loseRate = 100 - winRate;
        }
        // A width of 0 with a weight lets the parent LinearLayout divide its width between the two
        // bars in proportion to winRate and loseRate.
        tvHistoryWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRate));
        tvHistoryLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loseRate));

        tvHistoryWonTab.setText(homeTotal.getWin() + "胜");
        tvHistoryLossTab.setText(homeTotal.getLose() + "负");
        tvHistoryjinshi.setText("场均得" + homeTotal.getAvgScore() + "分   失" + homeTotal.getAvgLoss() + "分");
        tvHistoryVictory.setText(homeTotal.getWinRate() + "%");
        tvHistoryWonRate.setText(homeTotal.getAsiaWinRate() + "%");
        // Only the big rate is checked with StringUtils.isNotNull; when the check fails it shows
        // 0%. The other rates are appended to a percent sign as returned.
        if (StringUtils.isNotNull(homeTotal.getBigRate())) {
            tvHistoryBigRate.setText(homeTotal.getBigRate() + "%");
        } else {
            tvHistoryBigRate.setText("0%");
        }
    }

    /**
     * Gives the win-bar weight when exactly one of win and lose is zero, and the caller sets the
     * loss weight to 100 minus it. A win of 0 gives the fixed 10. Otherwise win is scaled to width
     * by count with integer division, so win 3, count 4 and width 90 give 270 / 4 = 67. A count of
     * 0 or less returns win unscaled.
     */
    private int setRatio(int win, int count, int width) {
        if (win == 0) return 10;
        if (count > 0) {
            return win * width / count;
        }
        return win;
    }

    /**
     * Prepares both recent sections the way initHistory prepares its section, each with its own
     * team's logo and adapter. It then requests only the home side, and the away section is filled
     * from that same response while mIsFirstRecent is true.
     */
    private void initRecent() {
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

        ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayAvatar);
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList, 2);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);
        getData_recent_home();
    }

    /**
     * Loads upcoming matches for both teams with request type 3 and fixed arguments: no filters
     * and a count of 10. These lists have no tabs and load only once. The future lists and the
     * team ids and names are copied into a DataCompRes.DataBean, because CompHomeAdapter and
     * CompAwayAdapter are built from that bean.
     */
    private void initDetailComp() {
        Api.requestBBDataHistory(3, compId, false, false, 10, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    try {
                        if (res != null && res.getData() != null) {
                            List<TeamMatchBean> awayFuture = res.getData().getAwayFuture();
                            List<TeamMatchBean> homeFuture = res.getData().getHomeFuture();
                            DataCompRes.DataBean dataBean = new DataCompRes.DataBean();
                            dataBean.setHomeTeamMatch(homeFuture);
                            dataBean.setAwayTeamMatch(awayFuture);
                            dataBean.setHomeTeamId(res.getData().getHomeTeamId());
                            dataBean.setAwayTeamId(res.getData().getAwayTeamId());
                            dataBean.setHomeTeamName(res.getData().getHomeTeamName());
                            dataBean.setAwayTeamName(res.getData().getAwayTeamName());
                            // An adapter is attached only when its list has entries. Visibility is
                            // decided separately by the two setNoData helpers, which read the raw
                            // response.
                            if (!Utils.isEmpty(dataBean.getHomeTeamMatch())) {
                                ScrollViewListView mListView = v.findViewById(R.id.listview_comp_home);
                                CompHomeAdapter mCompHomeAdapter = new CompHomeAdapter(getActivity(), dataBean, 2);
                                mListView.setAdapter(mCompHomeAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(mListView);
                            }
                            if (!Utils.isEmpty(dataBean.getAwayTeamMatch())) {
                                ScrollViewListView mListView = v.findViewById(R.id.listview_comp_away);
                                CompAwayAdapter mCompAwayAdapter = new CompAwayAdapter(getActivity(), dataBean, 2);
                                mListView.setAdapter(mCompAwayAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(mListView);
                            }
                        }
                        // These run for a null response too, and both sections then show their
                        // empty views.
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
            public void onFailed(int code, String msg) {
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

    //主近况
    private void getData_recent_home() {
        // Reloads recent home results with the home section's filters. Request type 2 is shared
        // with the away section, which reads the away part of the same kind of response.
        showLoading(getContext());
        Api.requestBBDataHistory(2, compId, isHome_recent_home, isComp_recent_home, count_recent_home, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (res != null && res.getData() != null) {
                    initData_recent_home(res);
                } else {
                    setNoData_recent_home(null);
                }
                // The first recent response also fills the away section from the same result.
                // Later away filter changes request it separately through getData_recent_away. A
                // first request that fails shows the away empty state instead.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    initData_recent_away(res);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                setNoData_recent_home(null);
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

    /**
     * Away-only reload after an away filter or count change. The request has the same type as the
     * home one but sends the away flags and count, and null responses are handled inside
     * initData_recent_away.
     */
    private void getData_recent_away() {
        showLoading(getContext());
        Api.requestBBDataHistory(2, compId,
                isHome_recent_away, isComp_recent_away,
                count_recent_away, dtMain, new RequestCallback<BBHistoryRes>() {
                    @Override
                    public void onSucceed(BBHistoryRes res) {
                        initData_recent_away(res);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        setNoData_recent_away(null);
                    }

                    @Override
                    public void onError() {
                        setNoData_recent_away(null);
                    }
                });
    }

    /**
     * Renders the recent home rows and the bar summary on the UI thread. Only a code of 200
     * updates anything; otherwise the previous rows and summary stay, and the empty state then
     * follows whatever mRecentHomeList still holds. The bar weights follow the rules of
     * setHistoryDate, so 0 wins and 6 losses give 10:90.
     */
    private void initData_recent_home(BBHistoryRes res) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                if (res != null && res.getCode() == 200) {
                    List<HistoryEntity> list = BBDataService.jsonToRecentHome(res);
                    mRecentHomeList.clear();
                    mRecentHomeList.addAll(list);
                    mRecentHomeAdapter.notifyDataSetChanged();

                    BBHistoryRes.DataBean.HomeTotalBean homeTotal = res.getData().getHomeTotal();
                    List<Integer> intList = new ArrayList<>();
                    intList.add(homeTotal.getWin());
                    intList.add(homeTotal.getLose());
                    int isZero = 0;
                    for (int i = 0; i < intList.size(); i++) {
                        if (intList.get(i) == 0) {
                            isZero = isZero + 1;
                        }
                    }
                    int winRate = 1;
                    int loseRate = 1;
                    if (isZero == 0) {
                        winRate = homeTotal.getWin();
                        loseRate = homeTotal.getLose();
                    } else if (isZero == 2) {
                        winRate = 1;
                        loseRate = 1;
                    } else if (isZero == 1) {
                        winRate = setRatio(homeTotal.getWin(), homeTotal.getCount(), 100 - 10 * isZero);
                        loseRate = 100 - winRate;
                    }
                    tvHomeWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRate));
                    tvHomeLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loseRate));

                    tvHomeWonTab.setText(homeTotal.getWin() + "胜");
                    tvHomeLossTab.setText(homeTotal.getLose() + "负");
                    tvHomejinshi.setText("场均得" + homeTotal.getAvgScore() + "分   失" + homeTotal.getAvgLoss() + "分");
                    tvHomeVictory.setText(homeTotal.getWinRate() + "%");
                    tvHomeWonRate.setText(homeTotal.getAsiaWinRate() + "%");
                    if (StringUtils.isNotNull(homeTotal.getBigRate())) {
                        tvHomeBigRate.setText(homeTotal.getBigRate() + "%");
                    } else {
                        tvHomeBigRate.setText("0%");
                    }
                }
                // This is decided from the field, not from a fresh list, so a non-200 response
                // still shows the rows kept from the last success.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_home(null);
            }
        });
    }

    /**
     * Away counterpart of initData_recent_home, used both for the first shared response and for
     * away-only reloads. Null data becomes the empty state before anything is posted. Any non-null
     * data is rendered without checking the response code, with bar weights from awayTotal.
     */
    private void initData_recent_away(BBHistoryRes res) {
        if (getActivity() == null) return;
        if (res == null || res.getData() == null) {
            setNoData_recent_away(null);
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Any exception is printed and shows the away empty state, even when the rows were
            // already refilled.
            try {
                dismissLoading();
                List<HistoryEntity> list = BBDataService.jsonToRecentAway(res);
                mRecentAwayList.clear();
                mRecentAwayList.addAll(list);
                mRecentAwayAdapter.notifyDataSetChanged();
                BBHistoryRes.DataBean.AwayTotalBean awayTotal = res.getData().getAwayTotal();
                List<Integer> intList = new ArrayList<>();
                intList.add(awayTotal.getWin());
                intList.add(awayTotal.getLose());
                int isZero = 0;
                for (int i = 0; i < intList.size(); i++) {
                    if (intList.get(i) == 0) {
                        isZero = isZero + 1;
                    }
                }
                int winRate = 1;
                int loseRate = 1;
                if (isZero == 0) {
                    winRate = awayTotal.getWin();
                    loseRate = awayTotal.getLose();
                } else if (isZero == 2) {
                    winRate = 1;
                    loseRate = 1;
                } else if (isZero == 1) {
                    winRate = setRatio(awayTotal.getWin(), awayTotal.getCount(), 100 - 10 * isZero);
                    loseRate = 100 - winRate;
                }
                tvAwayWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winRate));
                tvAwayLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loseRate));

                tvAwayWonTab.setText(awayTotal.getWin() + "胜");
                tvAwayLossTab.setText(awayTotal.getLose() + "负");
                tvAwayjinshi.setText("场均得" + awayTotal.getAvgScore() + "分   失" + awayTotal.getAvgLoss() + "分");
                tvAwayVictory.setText(awayTotal.getWinRate() + "%");
                tvAwayWonRate.setText(awayTotal.getAsiaWinRate() + "%");
                if (StringUtils.isNotNull(awayTotal.getBigRate())) {
                    tvAwayBigRate.setText(awayTotal.getBigRate() + "%");
                } else {
                    tvAwayBigRate.setText("0%");
                }
                // Visibility follows the refilled list, so an empty conversion result shows the
                // empty view.
                setNoData_recent_away(mRecentAwayList);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_away(null);
            }
        });
    }

    /**
     * Posts to the UI thread itself, so request callbacks and UI-thread code can both call it. It
     * also dismisses the loading state, and does nothing once the fragment is detached.
     */
    private void setNoData_recent_home(List<HistoryEntity> list) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            if (list == null || list.size() == 0) {
                v.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
                v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
                v.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
                v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
                v.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts to the UI thread itself, so request callbacks and UI-thread code can both call it. It
     * also dismisses the loading state, and does nothing once the fragment is detached.
     */
    private void setNoData_recent_away(List<HistoryEntity> list) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            dismissLoading();
            if (list == null || list.size() == 0) {
                v.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
                v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
                v.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
                v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
                v.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Decides the upcoming-home view from the raw response, not from the adapter. A null response,
     * null data, or a null or empty home future list shows the empty view and hides the header and
     * the list.
     */
    private void setNoData_data_detailComp_home(BBHistoryRes res) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (res == null || res.getData() == null ||
                    res.getData().getHomeFuture() == null || res.getData().getHomeFuture().size() == 0) {
                v.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
                v.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
                v.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
                v.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Applies the same rule to the away future list. The two sections are judged independently, so
     * one can be empty while the other shows rows.
     */
    private void setNoData_data_detailComp_away(BBHistoryRes res) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (res == null || res.getData() == null ||
                    res.getData().getAwayFuture() == null || res.getData().getAwayFuture().size() == 0) {
                v.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
                v.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
                v.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
                v.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
            }
        });
    }


}
