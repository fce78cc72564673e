/*
 * Shows one day's basketball results in a list and lets the user switch days through a date tab
 * strip or a calendar dialog, while live socket pushes patch scores in place. Each load goes
 * through getData, which replaces the shared matchs list, rebuilds the index-aligned mDateList and
 * mTabs from the response's date map, and then refreshes the adapter and empty state on the UI
 * thread. onResume reloads and registers a new socket broadcast receiver and onPause unregisters
 * it, so pushes are handled only between resume and pause. Each pushed message is parsed into an
 * event, matched to a list entry by id, and applied to that entry's state, time and per-quarter
 * scores before the list is redrawn.
 */
package com.branezo.liveapp.competition.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.adapter.BBAttentionViewBinder;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.vise.log.ViseLog;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 历史赛事 历史赛果
 */
public class BBHistoryCollectActivity extends BaseActivity implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {
    public CalendarDialog dialog;
    public ImageView mImgCalender, mIvBack;
    public MagicIndicator mIndicator;
    public StateLayout mStateLayout;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    /**
     * Set only by the pull-to-refresh listener so that the next response knows to stop the refresh
     * animation; calendar and tab loads leave it false.
     */
    public boolean mIsRefresh = false;
    public MultiTypeAdapter mAdapter;
    /**
     * Handed to the adapter by reference in initRecycler, so every change to this list must be
     * followed by a notify call on mAdapter before it shows on screen.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();
    public BBImdlViewBinder mViewBinder;
    public CommonNavigator commonNavigator;
    /**
     * Raw date keys kept index-aligned with mTabs: tab i shows the label for the date at position
     * i here, which onTabSelect and initIndicator rely on.
     */
    public ArrayList<String> mDateList = new ArrayList<>();
    public ArrayList<String> mTabs = new ArrayList<>();
    /**
     * The date currently shown; it must be non-null before the calendar listener compares against
     * it and before any load is sent.
     */
    public String mDateValues;
    /**
     * A new instance is created on each resume and the field is nulled on pause.
     */
    public BBSocketReceiver BBbroadcastReceiver;

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bb_history_collect_layout;
    }

    @Override
    public void initView() {
        mImgCalender = findViewById(R.id.img_calender_history);
        mIvBack = findViewById(R.id.iv_back);
        mIndicator = findViewById(R.id.indicators_bb_history);
        mStateLayout = findViewById(R.id.state_layout_recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Listeners and the adapter are set up only after every view above has been looked up,
        // since both dereference those fields.
        this.initListener();
        this.initRecycler();
    }

    @Override
    public void initData() {
        // Defaults the shown day to the value of DateUtils.getDate, the same value setDateTab
        // treats as today.
        mDateValues = DateUtils.getDate();
    }

    private void initListener() {
        // Load-more is off because each response replaces the whole day's list rather than
        // appending to it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mIsRefresh = true;
            this.getData();
        });
        mImgCalender.setOnClickListener(view -> {
            // A new dialog is built on each click, opened on the date currently shown.
            dialog = new CalendarDialog(this, mDateValues, -1);
            dialog.setOnSelectListener(date -> {
                // Picking the date already shown, or closing with no date, sends no request and
                // leaves the list as it is.
                if (date != null && !mDateValues.equals(date)) {
                    mDateValues = date;
                    mStateLayout.showLoading();
                    this.getData();
                }
            });
            dialog.show();
        });
        mIvBack.setOnClickListener(view -> finish());
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        //注册
        BBAttentionViewBinder binder = new BBAttentionViewBinder(this);
        mViewBinder = binder;
        mAdapter.register(BBImdlEntity.class, binder);
        mAdapter.setItems(matchs);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen shows the loader and reloads the current date, so results that
        // changed while away are fetched again.
        mStateLayout.showLoading();
        this.getData();
        // Registered here and removed in onPause, so a receiver is registered only between resume
        // and pause.
        this.initBroadcast_BB(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        deleteBroadcast_BB();
    }

    /**
     * 注册广播
     */
    private void initBroadcast_BB(BBSocketReceiver.Message listener) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
            BBbroadcastReceiver = new BBSocketReceiver();
            registerReceiver(BBbroadcastReceiver, intentFilter);
            BBbroadcastReceiver.setMessage(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteBroadcast_BB() {
        try {
            // Failures are printed and swallowed so that pausing always completes.
            unregisterReceiver(BBbroadcastReceiver);
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(String msg) {
        try {
            //心跳包直接过滤掉
            if ("1".equals(msg) || "0".equals(msg) || "BB WebSocket 收到心跳包响应：1".equals(msg) || "WebSocket 向后端发送心跳包 0".equals(msg)) {
                return;
            }
            //数据按照指定格式解析
            BBSocketEvent event = JSON.parseObject(msg, BBSocketEvent.class);
            BBEventBean o = JSON.parseObject(event.getData(), BBEventBean.class);
            socketRefresh(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据不同的事件内容，更新不同的内容
     *
     * @param elements 接受到的数据
     */
    private void socketRefresh(BBEventBean elements) {
        // Read once here and reused after the entry may have been moved to the end of the list.
        Integer state = elements.getState();
        Integer event = elements.getEvent();
        ViseLog.d("推送事件id = " + elements.getId());
        // Linear scan by id; only the first entry with a matching id is updated, because of the
        // break at the end.
        for (int i = 0; i < matchs.size(); i++) {
            int mainId = matchs.get(i).getId();
            if (elements.getId() == mainId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());
                // Seeds missing quarter scores with 0 before this push's own scores are applied,
                // so a score carried in the same push overwrites the seed.
                setState(i, state);
                // A time of 0 is treated like an absent time and keeps the previous progress time.
                if (elements.getTime() != null && elements.getTime() != 0) {
                    matchs.get(i).setProgressTime(elements.getTime());
                }

                if (elements.getTotalScore() != null) {
                    matchs.get(i).setAllScore(elements.getTotalScore());
                }

                if (elements.getDiffScore() != null) {
                    matchs.get(i).setDiffScore(elements.getDiffScore());
                }
                //状态
                if (elements.getState() != null) {
                    matchs.get(i).setState(elements.getState());
                }
                // i is moved to the new last index so the event and score updates below still hit
                // the moved entry, and the break afterwards keeps the loop from visiting it again.
                // Example: with 5 matches and a hit at index 1, the entry goes to index 4 and i
                // becomes 4.
                if (state != null && state == 10) {
                    //完场之后的比赛，需要置底
                    BBImdlEntity match = matchs.get(i);
                    match.setState(10);
                    matchs.remove(i);
                    matchs.add(match);
                    i = matchs.size() - 1;
                }
                // Event 0 selects the home columns; any other non-null value selects the away
                // columns.
                if (event != null) {
                    matchs.get(i).setEvent(event);

                    //主队
                    if (event == 0) {
                        if (elements.getOneScore() != null) {
                            // A changed value, including one replacing a null, raises the column's
                            // flag to 1; nothing in this class resets it. Example: stored
                            // first-quarter score 12 and pushed 14 sets the flag and stores 14; a
                            // second push of 14 leaves the flag as it was.
                            if (!elements.getOneScore().equals(matchs.get(i).getHomeOneScore())) {
                                matchs.get(i).setEvent_home_1(1);
                            }
                            matchs.get(i).setHomeOneScore(elements.getOneScore());
                        }
                        if (elements.getTwoScore() != null) {
                            if (!elements.getTwoScore().equals(matchs.get(i).getHomeTwoScore())) {
                                matchs.get(i).setEvent_home_2(1);
                            }
                            matchs.get(i).setHomeTwoScore(elements.getTwoScore());
                        }
                        if (elements.getThreeScore() != null) {
                            if (!elements.getThreeScore().equals(matchs.get(i).getHomeThreeScore())) {
                                matchs.get(i).setEvent_home_3(1);
                            }
                            matchs.get(i).setHomeThreeScore(elements.getThreeScore());
                        }
                        if (elements.getFourScore() != null) {
                            if (!elements.getFourScore().equals(matchs.get(i).getHomeFourScore())) {
                                matchs.get(i).setEvent_home_4(1);
                            }
                            matchs.get(i).setHomeFourScore(elements.getFourScore());
                        }
                        // The overtime score is stored in the add-score field with flag 5.
                        if (elements.getOtScore() != null) {
                            if (!elements.getOtScore().equals(matchs.get(i).getHomeAddScore())) {
                                matchs.get(i).setEvent_home_5(1);
                            }
                            matchs.get(i).setHomeAddScore(elements.getOtScore());
                        }
                        // The full-game score uses flag 6.
                        if (elements.getScore() != null) {
                            if (!elements.getScore().equals(matchs.get(i).getHomeScore())) {
                                matchs.get(i).setEvent_home_6(1);
                            }
                            matchs.get(i).setHomeScore(elements.getScore());
                        }
                    } else {
                        //客队
                        if (elements.getOneScore() != null) {
                            // Mirrors the home branch, checked against the away fields and the
                            // event_away flags.
                            if (!elements.getOneScore().equals(matchs.get(i).getAwayOneScore())) {
                                matchs.get(i).setEvent_away_1(1);
                            }
                            matchs.get(i).setAwayOneScore(elements.getOneScore());
                        }
                        if (elements.getTwoScore() != null) {
                            if (!elements.getTwoScore().equals(matchs.get(i).getAwayTwoScore())) {
                                matchs.get(i).setEvent_away_2(1);
                            }
                            matchs.get(i).setAwayTwoScore(elements.getTwoScore());
                        }
                        if (elements.getThreeScore() != null) {
                            if (!elements.getThreeScore().equals(matchs.get(i).getAwayThreeScore())) {
                                matchs.get(i).setEvent_away_3(1);
                            }
                            matchs.get(i).setAwayThreeScore(elements.getThreeScore());
                        }
                        if (elements.getFourScore() != null) {
                            if (!elements.getFourScore().equals(matchs.get(i).getAwayFourScore())) {
                                matchs.get(i).setEvent_away_4(1);
                            }
                            matchs.get(i).setAwayFourScore(elements.getFourScore());
                        }
                        if (elements.getOtScore() != null) {
                            if (!elements.getOtScore().equals(matchs.get(i).getAwayAddScore())) {
                                matchs.get(i).setEvent_away_5(1);
                            }
                            matchs.get(i).setAwayAddScore(elements.getOtScore());
                        }
                        if (elements.getScore() != null) {
                            if (!elements.getScore().equals(matchs.get(i).getAwayScore())) {
                                matchs.get(i).setEvent_away_6(1);
                            }
                            matchs.get(i).setAwayScore(elements.getScore());
                        }
                    }
                }
                ViseLog.d("switch分发完成 刷新界面");
                // The whole list is redrawn because the entry may have moved to the end.
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * States 2, 4, 6 and 8 each seed one quarter's home and away scores with 0 while they are
     * still null; the checks are independent and any other state changes nothing. Example: state 4
     * with away second-quarter null and home second-quarter 3 sets the away score to 0 and keeps
     * 3.
     */
    private void setState(int i, Integer state) {
        if (state == null) {
            return;
        }

        if (state == 2) {
            //第一节开始
            if (matchs.get(i).getHomeOneScore() == null) {
                matchs.get(i).setHomeOneScore(0);
            }
            if (matchs.get(i).getAwayOneScore() == null) {
                matchs.get(i).setAwayOneScore(0);
            }

        }
        if (state == 4) {
            //第二节开始
            if (matchs.get(i).getHomeTwoScore() == null) {
                matchs.get(i).setHomeTwoScore(0);
            }
            if (matchs.get(i).getAwayTwoScore() == null) {
                matchs.get(i).setAwayTwoScore(0);
            }
        }

        if (state == 6) {
            //第三节开始
            if (matchs.get(i).getHomeThreeScore() == null) {
                matchs.get(i).setHomeThreeScore(0);
            }
            if (matchs.get(i).getAwayThreeScore() == null) {
                matchs.get(i).setAwayThreeScore(0);
            }
        }
        if (state == 8) {
            //第四节开始
            if (matchs.get(i).getHomeFourScore() == null) {
                matchs.get(i).setHomeFourScore(0);
            }
            if (matchs.get(i).getAwayFourScore() == null) {
                matchs.get(i).setAwayFourScore(0);
            }
        }
    }

    /**
     * 从服务器获取比赛数据
     */
    private void getData() {
        // A new service is created per request; the result arrives through the callback, and UI
        // changes made from it go through runOnUiThread.
        BasketballService basketballService = new BasketballService();
        basketballService.getResults("", 2, mDateValues, basketballResultRes -> {
            try {
                // Stops the pull-to-refresh spinner only when this load came from a pull.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                // A null response keeps the old list; a non-null one clears it first, so a
                // response without results shows the empty state.
                if (basketballResultRes != null) {
                    matchs.clear();
                    if (basketballResultRes.getData() != null) {
                        if (basketballResultRes.getData().getDates() != null) {
                            setDateTab(basketballResultRes.getData().getDates());
                        }
                        if (basketballResultRes.getData().getResult() != null) {
                            matchs.addAll(basketballResultRes.getData().getResult());
                        }
                    }
                }
                // Runs even after a null response, so the loader is always replaced by either
                // content or the empty view.
                this.setResData();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while applying the response falls back to the empty-or-content
                // check on whatever matchs now holds.
                this.setNoData();
            }
        });
    }

    /**
     * Rebuilds mDateList and mTabs from the response's ordered map of date key to label, leaving
     * out the map's first entry in both so they stay index-aligned. Each tab label is the key
     * without its first five characters, a newline, and the map value; a key equal to
     * DateUtils.getDate shows "今日" instead. Example: keys A, B, C give dates B, C and tabs for B
     * and C.
     */
    private void setDateTab(LinkedHashMap<String, String> map) {
        ArrayList<String> tabs = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        for (String key : map.keySet()) {
            mDateList.add(key);
            tabs.add(key.substring(5) + "\n" + Objects.requireNonNull(map.get(key)));
        }
        //处理tab
        for (int i = 1; i < tabs.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(tabs.get(i));
            }
        }
        //去掉第一个日期
        mDateList.remove(0);
        //处理日历下标
        if (!mDateList.contains(mDateValues)) {

            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        // Building the indicator touches views, so it is posted to the UI thread.
        runOnUiThread(this::initIndicator);
    }

    private void initIndicator() {
        // The navigator is created once, while the adapter is replaced on each call so the count
        // and labels follow the new mTabs.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // No pager drives this indicator, so the tab for the shown date is highlighted by hand
        // with a selection and a zero-offset scroll; dates in mDateList are unique, so at most one
        // tab matches.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    private void onTabSelect(int index) {
        // The index comes from the tab view and is valid for mDateList because both lists are
        // index-aligned.
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        this.getData();
    }

    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    private IPagerTitleView createTitleView(Context context, final int i) {
        DiffSizeTextPagerTitleView tab = new DiffSizeTextPagerTitleView(context);
        // Multi-line so the newline in each label puts the date and the second part on two rows;
        // size and face are the same selected or not, so only the colour marks the selected tab.
        tab.setText(mTabs.get(i));
        tab.setSingleLine(false);
        tab.setNormalColor(Color.parseColor("#A0A7B6"));
        tab.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        tab.setNormalFace(Typeface.DEFAULT);
        tab.setSelectedFace(Typeface.DEFAULT);
        tab.setNormalSize(10);
        tab.setSelectedSize(10);
        tab.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        tab.setOnClickListener(view -> onTabSelect(i));
        return tab;
    }

    public void setResData() {
        runOnUiThread(() -> {
            // Redraws every row, then swaps the loader for content or the empty view depending on
            // matchs.
            mAdapter.notifyDataSetChanged();
            setNoData();
        });
    }

    /**
     * 暂无数据的处理事件
     */
    private void setNoData() {
        if (matchs == null || matchs.size() <= 0) {
            mStateLayout.showEmpty(0, "暂无数据");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    public void onItemClick(BBImdlEntity bean) {
        MatchDetailActivity.enterMatchDetailActivity(this, bean.getId(), 2);
    }

    @Override
    public void onRefreshAttentionCount() {

    }

    @Override
    public void onDeletePosition(int deletePosition) {
        // Removes the row and rebinds the rows after it so their positions stay correct; deleting
        // position 1 of 5 leaves 4 rows, so positions 1 to 3 are rebound.
        matchs.remove(deletePosition);
        mAdapter.notifyItemRemoved(deletePosition);
        mAdapter.notifyItemRangeChanged(deletePosition, matchs.size() - deletePosition);
        //刷新空数据状态
        this.setNoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because initRecycler may not have run before the screen is destroyed.
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }
}
