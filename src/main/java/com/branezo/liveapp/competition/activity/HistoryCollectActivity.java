/*
 * Shows the match list for one chosen date, with a scrolling strip of date tabs, a calendar picker
 * and pull-to-refresh, and keeps the rows live from socket broadcasts. Each load goes through
 * getData, which calls requestScheduleTimeList for mDateValues, applies SelectService and hands
 * the parsed data to initDataBean; that rebuilds mDateList, mTabs and mResultList, and
 * initIndicator turns them into tabs. Tab clicks and calendar picks change mDateValues and reload.
 * While resumed, onReceive passes socket pushes to socketRefresh, which edits the matching
 * ResultBean in place, and startTimer refreshes live match minutes every three seconds.
 * mResultList is the adapter's own backing list, so every change to it is followed by an adapter
 * notify call.
 */
package com.branezo.liveapp.competition.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.competition.viewbinder.AttentionViewBinder;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @description 赛事收藏记录
 */
public class HistoryCollectActivity extends BaseActivity implements AttentionViewBinder.OnAttentionInterface, SocketReceiver.Message {
    public ImageView mIvBack;
    public ImageView mImgCalender;  // 日历对话框按钮
    public MagicIndicator mIndicator;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public RelativeLayout mNoDataLayout;

    /**
     * Set true only by the pull-to-refresh listener; each request callback checks it to stop the
     * refresh animation and resets it, so loads started by a tab, the calendar or onResume never
     * call finishRefresh.
     */
    public boolean mIsRefresh = false;

    public MultiTypeAdapter mAdapter;
    /**
     * Receives this activity as its callback, so row taps reach onItemClick and row deletions
     * reach deletePosition.
     */
    public AttentionViewBinder mAttentionViewBinder;

    public CalendarDialog dialog;
    /**
     * Data from the last response with code 200; initDataBean reads both its dates map and its
     * match list.
     */
    public ResultsRes.DataBean resultsData;

    /**
     * Date sent with each request and matched against mDateList to pick the highlighted tab;
     * initDataBean calls substring(5) on it, so it must be at least five characters long.
     */
    public String mDateValues; // 选择的日期
    /**
     * The same instance is handed to the adapter in initRecycler, so it is cleared and refilled,
     * never replaced.
     */
    public ArrayList<ResultBean> mResultList = new ArrayList<>();
    /**
     * mDateList and mTabs are kept parallel: the tab at index i shows a label for the date at
     * mDateList.get(i), which onTabSelect and initIndicator rely on.
     */
    public ArrayList<String> mDateList = new ArrayList<>();
    public ArrayList<String> mTabs = new ArrayList<>();

    public CommonNavigator commonNavigator;

    public SocketReceiver broadcastReceiver;
    /**
     * True only between onResume and onPause; socketRefresh shows a push toast only while it is
     * set.
     */
    public boolean isSupportInvisible = false;

    /**
     * Created only by startTimer and cleared by cancelTimer, so at most one tick task runs at a
     * time.
     */
    public Timer timer;
    public TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_collect_layout;
    }

    @Override
    public void initView() {
        // The views must be found before initListener and initRecycler run, because both use these
        // fields right away.
        mIvBack = findViewById(R.id.iv_back);
        mImgCalender = findViewById(R.id.img_calender_history);
        mIndicator = findViewById(R.id.indicators_fb_history);
        mRefreshLayout = findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = findViewById(R.id.recycler_view);
        mNoDataLayout = findViewById(R.id.rl_no_data_history);

        initListener();
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        // The argument 2 is passed through unchanged; this activity is the callback for clicks and
        // deletions.
        mAttentionViewBinder = new AttentionViewBinder(2, this);
        mAdapter.register(ResultBean.class, mAttentionViewBinder);
        mAdapter.setItems(mResultList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // Only pull-down refresh is active; it reloads the current date rather than fetching more
        // pages.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsRefresh = true;
            getData();
        });
        mImgCalender.setOnClickListener(view -> {
            // A new dialog is built on each click and seeded with the currently selected date.
            dialog = new CalendarDialog(this, mDateValues, 2);
            dialog.setOnSelectListener(mDateValues -> {
                // The lambda parameter shadows the field, hence this.mDateValues; a reload happens
                // only when a non-null date different from the current one is picked.
                if (mDateValues != null && !this.mDateValues.equals(mDateValues)) {
                    this.mDateValues = mDateValues;
                    showGlobalLoading();
                    getData();
                }
            });
            dialog.show();
        });
        mIvBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // The first request uses the date that DateUtils.getDate() returns, the same value
        // initDataBean compares against to label a tab "今日".
        mDateValues = DateUtils.getDate();
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        // The literal equals 0, an ARGB int whose alpha is zero.
        return 0X000000;
    }

    private void getData() { // 获取赛事列表
        // Every result path dismisses the global loading view, so callers can show it before
        // calling here.
        ApiRepo.INSTANCE.requestScheduleTimeList(false, mDateValues, 2, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                dismissGlobalLoading();
                if (mIsRefresh) {  // 下拉刷新
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                // A non-200 code is sent through onFailed, so server errors get the same toast and
                // cleanup as transport failures.
                ResultsRes results = JSON.parseObject(data, ResultsRes.class);
                if (results.getCode() == 200) {
                    // Runs on the whole response before its data is taken, so resultsData reflects
                    // the filter.
                    SelectService.filter(results, false);  // 获取筛选的赛事
                    resultsData = results.getData();
                    if (resultsData != null && resultsData.getResult() != null) {
                        // Called only when a match list is present.
                        SelectService.countMinutes(resultsData.getResult());  // 处理滚球的比赛的分钟数
                    }
                    initDataBean();
                } else {
                    onFailed(results.getCode(), results.getMessage());
                }
            }

            @Override
            public void onFailed(int responseCode, String message) {
                if (mIsRefresh) {  // 下拉刷新
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                // Falls back to a fixed message when the server sends none.
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                } else {
                    toast("获取赛事异常");
                }
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                if (mIsRefresh) {  // 下拉刷新
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                toast("获取赛事异常");
            }
        });
    }

    /**
     * Worked example: a dates map with keys K0, K1, K2 in insertion order gives stringList entries
     * key.substring(5) + "\n" + value. The loop starts at 1, so mTabs gets labels for K1 and K2
     * only, with "今日" for the entry equal to today; mDateList.remove(0) then drops K0, leaving
     * mDateList [K1, K2] aligned with mTabs. If the chosen date is not among them, it is put first
     * in both lists, its label built from substring(5) and DateUtils.getDateToWeek.
     */
    private void initDataBean() { // 获取数据源
        // Stored in a static field before the dates check, so other code reading
        // SelectConst.REQ_DATE sees the requested date even if the response has no dates.
        SelectConst.REQ_DATE = mDateValues;  // 赛事筛选获得查询日期
        // With no dates map, nothing is cleared and the screen keeps its previous list and tabs.
        if (resultsData != null && resultsData.getDates() != null) {
            LinkedHashMap<String, String> map = resultsData.getDates();
            ArrayList<String> stringList = new ArrayList<>();
            mDateList.clear();
            mTabs.clear();
            mResultList.clear();
            for (String key : map.keySet()) {
                mDateList.add(key);
                // requireNonNull throws if a date key maps to null.
                stringList.add(key.substring(5) + "\n" + Objects.requireNonNull(map.get(key)));
            }
            for (int i = 1; i < stringList.size(); i++) {  // 跳过第一个日期
                if (DateUtils.getDate().equals(mDateList.get(i))) {
                    mTabs.add("今日");
                } else {
                    mTabs.add(stringList.get(i));
                }
            }
            mDateList.remove(0);
            if (!mDateList.contains(mDateValues)) {  // 选择的日期不在列表中时补上该日期
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
            // A null or empty match list leaves mResultList empty, which shows the no-data layout
            // below.
            if (!Utils.isEmpty(resultsData.getResult())) {
                mResultList.addAll(resultsData.getResult());
            }
            // runOnUiThread runs the block at once on the main thread, otherwise posts it there;
            // view and adapter changes need that thread.
            runOnUiThread(() -> {
                initIndicator();
                mAdapter.notifyDataSetChanged();
                if (mResultList.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mNoDataLayout.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The navigator is built once and reused, but a fresh adapter is set on each call, and its
     * getCount reads mTabs each time it is asked. With no ViewPager to drive it, the tab matching
     * mDateValues is highlighted by calling onPageSelected and onPageScrolled with zero offset.
     */
    private void initIndicator() { // 初始化标题
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
            // With adjust mode off, tabs keep their own width and the strip scrolls instead of
            // squeezing them to fit.
            commonNavigator.setAdjustMode(false);
        }
        CommonNavigatorAdapter indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        };
        commonNavigator.setAdapter(indicatorAdapter);

        mIndicator.setNavigator(commonNavigator);
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    /**
     * The index comes from createTitleView and is valid for mDateList because the two lists are
     * parallel; the highlighted tab moves when initIndicator runs after the response.
     */
    public void onTabSelect(int index) {
        mDateValues = mDateList.get(index);
        showGlobalLoading();
        getData();
    }

    public IPagerIndicator createIndicator(Context context) {
        // Draws a rounded 36dp-high block behind the selected title rather than an underline.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs.get(index));
        // Labels contain a line break between date and second value, so multi-line text is needed.
        simplePagerTitleView.setSingleLine(false);
        simplePagerTitleView.setNormalColor(Color.parseColor("#A0A7B6"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#4486fe"));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected states use the same size and typeface, so only the text colour marks
        // the selected tab.
        simplePagerTitleView.setNormalSize(10);
        simplePagerTitleView.setSelectedSize(10);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        simplePagerTitleView.setOnClickListener(v -> {
            onTabSelect(index);
        });

        return simplePagerTitleView;
    }

    /**
     * Each resume reloads the current date and registers the socket receiver again; onPause undoes
     * the registration and stops the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGlobalLoading();
        getData();  // 初始化数据
        initSetting();
    }

    private void initSetting() {
        isSupportInvisible = true;
        initBroadcast(); // 广播监听
    }

    /**
     * The receiver listens for the "android.receiver.action.SOCKET_MSG" action and forwards
     * message strings to onReceive through setMessage(this); any exception is only printed.
     */
    private void initBroadcast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            registerReceiver(broadcastReceiver, filter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ResultBean bean) {
        // The match id and the value 1 are passed to the detail screen.
        MatchDetailActivity.enterMatchDetailActivity(this, bean.getId(), 1);
    }

    /**
     * Called from the view binder. The range notify rebinds the rows that shift up; for example,
     * with 5 items, deleting position 1 leaves 4 and rebinds positions 1 to 3. Only the no-data
     * layout is toggled here, not the RecyclerView's visibility.
     */
    @Override
    public void deletePosition(int position) {
        mResultList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mResultList.size() - position);
        if (mResultList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(String str) {
        try {
            if ("1".equals(str) || "0".equals(str) ||
                    "OkHttpClient WebSocket 向后端发送心跳包 0".equals(str) ||
                    "连接断开,开启重连".equals(str)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(str, SocketMsg.class);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketRefresh(msgBean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Stops push toasts, unregisters the receiver and stops the minute timer, so no background
     * ticks or pushes touch the list while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast(); // 删除广播
        cancelTimer();
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the catch absorbs that.
     */
    private void deleteBroadcast() {
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both references are nulled because a cancelled Timer cannot schedule again; startTimer
     * always builds new ones.
     */
    private void cancelTimer() {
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
     * A Timer runs tasks on its own background thread, so the tick body is posted to the main
     * thread, where the list and adapter may be changed safely.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                for (int i = 0; i < mResultList.size(); i++) {
                    // Status 2 counts from the stored open time, read as epoch seconds. Example:
                    // 1300 s elapsed gives 1300 / 60 = 21, plus 1 = 22, shown as "22"; 2700 s
                    // gives 46, which is over 45, so "45" is shown with plus set to 1.
                    if (mResultList.get(i).getS() == 2) {  // 上半场
                        long timer = System.currentTimeMillis() / 1000;
                        long time = timer - mResultList.get(i).getOt();
                        String minute;
                        long value = (time / 60) + 1;
                        if (value > 45) {  // 上半场时间大于45分钟标识为加时赛
                            minute = "45";
                            mResultList.get(i).setPlus(1);
                        } else {
                            minute = value + "";
                            mResultList.get(i).setPlus(0);
                        }
                        mResultList.get(i).setMinutes(minute);
                        notifyItemChanged(i);
                    } else if (mResultList.get(i).getS() == 4) {  // 下半场
                        long timer = System.currentTimeMillis() / 1000;
                        long time = (timer - mResultList.get(i).getOt());
                        long value = (time / 60) + 46;
                        String minute;
                        if (value > 90) {  // 下半场时间大于45分钟标识为加时赛
                            minute = "90";
                            mResultList.get(i).setPlus(1);
                        } else {
                            minute = value + "";
                            mResultList.get(i).setPlus(0);
                        }
                        mResultList.get(i).setMinutes(minute);
                        notifyItemChanged(i);
                    }
                }
                });
            }
        };
        // First run without delay, then every 3000 ms until cancelTimer.
        timer.schedule(timerTask, 0, 3000);  // 每三秒刷新一次时间
    }

    /**
     * Skips positions beyond the list, such as an index left stale by a removal.
     */
    private void notifyItemChanged(int position) {
        if (mAdapter != null && mResultList.size() > position) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Despite its name, this notifies a single removal. The >= check also accepts an index equal
     * to the new size, which is the case when the last row was just removed. The timer is
     * restarted afterwards.
     */
    private void notifyItemRangeRemoved(int position) {
        if (mAdapter != null && mResultList.size() >= position) {
            mAdapter.notifyItemRemoved(position);
        }
        startTimer();
    }

    /**
     * Notifies an insertion at the last index, so the item must already have been appended.
     */
    private void notifyItemInserted() {
        if (mAdapter != null) {
            mAdapter.notifyItemInserted(mResultList.size() - 1);
        }
        startTimer();
    }

    /**
     * Searches by match id; the break at the end means only the first matching row is updated for
     * each message. Team names are copied into msgBean for the toast. A non-empty remark replaces
     * r, and event 0 marks the home team (1), anything else the away team (2).
     */
    private void socketRefresh(MsgBean msgBean) {  // 推送刷新数据
        int eventId = msgBean.getType();
        ViseLog.d("推送事件id = " + msgBean.getId());
        for (int i = 0; i < mResultList.size(); i++) {  // 根据推送事件id，找到对应的赛事
            int currentId = mResultList.get(i).getId();
            if (msgBean.getId() == currentId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mResultList.get(i).getH());
                msgBean.setHomeName(mResultList.get(i).getH());
                msgBean.setAwayName(mResultList.get(i).getA());
                int homeScore = msgBean.getHome();
                int awayScore = msgBean.getAway();
                String r = msgBean.getRemark();
                if (StringUtils.isNotNull(r)) {
                    mResultList.get(i).setR(r);
                }
                if (msgBean.getEvent() == 0) {  // 推送事件是主队事件
                    mResultList.get(i).setEventTeam(1);
                } else {
                    mResultList.get(i).setEventTeam(2);
                }
                mResultList.get(i).setEventType(eventId);
                // The message's home and away numbers are reused for goals, corners, yellow cards
                // or red cards, depending on the event type.
                switch (eventId) {
                    case 1: // 进球
                        mResultList.get(i).setHs(homeScore);
                        mResultList.get(i).setAs(awayScore);
                        ViseLog.d("switch分发 进球" + mResultList.get(i).getH());
                        break;
                    case 2: // 角球
                        mResultList.get(i).setHc(homeScore);
                        mResultList.get(i).setAc(awayScore);
                        ViseLog.d("switch分发 角球" + mResultList.get(i).getH());
                        break;
                    case 3: // 黄牌
                        mResultList.get(i).setHy(homeScore);
                        mResultList.get(i).setAy(awayScore);
                        ViseLog.d("switch分发 黄牌" + mResultList.get(i).getH());
                        break;
                    case 4: // 红牌
                        mResultList.get(i).setHr(homeScore);
                        mResultList.get(i).setAr(awayScore);
                        ViseLog.d("switch分发 红牌" + mResultList.get(i).getH());
                        break;
                    // Uses the open time sent in the message, not the stored one. Example: 300 s
                    // gives 5 + 45 + 1 = 51. The new open time and status 4 are stored so later
                    // timer ticks continue the second-half count.
                    case 28: { // 下半场开场
                        long timer = System.currentTimeMillis() / 1000;
                        long time = (timer - msgBean.getOpenTime());
                        long value = (time / 60) + 45 + 1;
                        String minute1;
                        if (value > 90) {  // 下半场时间大于45分钟标识为加时赛
                            minute1 = "90";
                            mResultList.get(i).setPlus(1);
                        } else {
                            minute1 = value + "";
                            mResultList.get(i).setPlus(0);
                        }
                        mResultList.get(i).setOt(msgBean.getOpenTime());
                        mResultList.get(i).setS(4);
                        mResultList.get(i).setMinutes(minute1);
                        break;
                    }
                    // After the removal, the notifyItemChanged(i) below refreshes whichever row
                    // has shifted into position i, if any.
                    case 60: // 移除赛事
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        break;
                    // Status moves to 2 only from 1; the minute is counted from the open time
                    // already stored on the row.
                    case 10: { // 上半场开场
                        if (mResultList.get(i).getS() == 1) {
                            mResultList.get(i).setS(2);
                        }
                        long timer = System.currentTimeMillis() / 1000;
                        long time = timer - mResultList.get(i).getOt();
                        long value = (time / 60) + 1;
                        String minute;
                        if (value > 45) {  // 上半场时间大于45分钟标识为加时赛
                            mResultList.get(i).setPlus(1);
                            minute = "45";
                        } else {
                            minute = value + "";
                            mResultList.get(i).setPlus(0);
                        }
                        mResultList.get(i).setMinutes(minute);
                        break;
                    }
                    // The half-time fields copy the scores that were just set, so hhs and ahs hold
                    // the score at the break.
                    case 11: // 中场休息，记录半场比分
                        mResultList.get(i).setS(3);
                        mResultList.get(i).setHs(homeScore);
                        mResultList.get(i).setAs(awayScore);
                        mResultList.get(i).setHhs(mResultList.get(i).getHs());
                        mResultList.get(i).setAhs(mResultList.get(i).getAs());
                        break;
                    // The finished match is given status 8 and moved to the end, with a removal
                    // notify followed by an insertion notify at the last index; both calls restart
                    // the timer.
                    case 12: { // 完场，移到列表末尾
                        ResultBean minuteEntity2 = mResultList.get(i);
                        minuteEntity2.setS(8);
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        mResultList.add(minuteEntity2);
                        notifyItemInserted();
                        break;
                    }
                    case 50: // 比分
                        mResultList.get(i).setHs(homeScore);
                        mResultList.get(i).setAs(awayScore);
                        break;
                    case 51: // 黄牌数
                        mResultList.get(i).setHy(homeScore);
                        mResultList.get(i).setAy(awayScore);
                        break;
                    case 52: // 红牌数
                        mResultList.get(i).setHr(homeScore);
                        mResultList.get(i).setAr(awayScore);
                        break;
                    case 53: // 角球数
                        mResultList.get(i).setHc(homeScore);
                        mResultList.get(i).setAc(awayScore);
                        break;
                    // Restarting the timer makes the minute recount from the new open time at
                    // once.
                    case 54: // 更新开球时间
                        mResultList.get(i).setOt(msgBean.getOpenTime());
                        startTimer();
                        break;
                    // Status 1 is set on the row just before it leaves the list.
                    case 55: // 删除
                        mResultList.get(i).setS(1);
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        break;
                    default:
                        break;
                }
                // Runs for every matched message, including the removal cases, where it targets
                // the next row in the list.
                notifyItemChanged(i);
                if (isSupportInvisible) { // 收藏赛事提示
                    SocketUtil.toast(msgBean, this);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binder used by the list rows.
        mAttentionViewBinder.onDestroyView();
    }
}
