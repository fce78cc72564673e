/*
 * Shows one day's list of match prediction rows, fetched for a chosen date, under a header with a
 * chase count and a hit percentage. Each fetch keeps the full result in mDatas and copies a
 * leading slice into the adapter's mItems; loadMore then appends further slices of the same list.
 * Socket broadcasts reach onReceive and patch the matching row in mDatas in place. A 5-second
 * timer recomputes the displayed minute for rows in status 2 or 4. Each fetch cancels the timer
 * and a successful one restarts it; the date can be replaced through the "AI_POISSON" bus tag,
 * which triggers a new fetch.
 */
package com.branezo.liveapp.competition.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.entity.AiListModel;
import com.branezo.liveapp.competition.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AiPoissonFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    @BindView(R.id.tv_date_time)
    public TextView tvDateTime;
    @BindView(R.id.tv_chase_rate)
    public TextView tvChaseRate;
    @BindView(R.id.tv_chase_percent)
    public TextView tvChasePercent;
    @BindView(R.id.ll_hit_match)
    public LinearLayout llHitMatch;
    @BindView(R.id.ll_chase)
    public LinearLayout llChase;

    @BindView(R.id.tv_introduce)
    public TextView tvIntroduce;

    /**
     * Holds every row from the last successful fetch. mItems is only ever filled from the front of
     * this list, so an index into mDatas also serves as the adapter position in updateItem.
     */
    public List<Imdl> mDatas = new ArrayList<>();
    /**
     * Holds the selected date in the format DateUtils.getDate returns; getAiPoissonData reformats
     * it to yyyyMMdd for the request.
     */
    public String mDateValues;
    /**
     * Sets the page size for loadMore only; refreshMatchData fills the first page with a fixed 10
     * rows.
     */
    public int pageSize = 10;//1页的条数

    /**
     * Set to true by initSetting; while it is true, socketRefresh shows a toast for each event
     * that matches a row.
     */
    public boolean isSupportInvisible = false;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Holds the row count of the last fetch and drops by one for each row removed by a socket
     * event; refreshState turns off load-more once the shown count reaches it.
     */
    public int totalNum;

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    /**
     * Registers the fragment on the bus so that updateValue receives date changes. The binder is
     * registered before any data arrives, and the hit and chase headers start hidden until a fetch
     * returns usable counts.
     */
    @Override
    public void initViews() {
        super.initViews();
        BusUtils.register(this);
        tvIntroduce.setText("采用泊松分布模型，结合双方的进攻、防守、近期状态等数据推算本场进球数和比分概率");
        // Keeps load-more available even when the first page does not fill the screen, so the
        // remaining rows can still be pulled in.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        ImdlViewBinder host = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, host);
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {
        refresh();
    }

    /**
     * Appends the next page of mDatas after the rows already shown. With 23 rows and 10 shown,
     * start is 10 and end is 20; the next call adds rows 20 to 22, and refreshState(23) then sets
     * no-more-data. It returns early while nothing is shown, so paging only starts after a fetch
     * has filled the first page.
     */
    @Override
    public void loadMore() {
        if (mItems.isEmpty()) {
            return;
        }
        int start = mItems.size();
        int end = Math.min(start + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(start, end));
        mAdapter.notifyItemRangeInserted(start, end - start);
        refreshState(mItems.size());
    }

    @Override
    public void refresh() {
        // A successful fetch rebuilds mItems from the first 10 rows.
        if (LoginService.isAutoLogin()) {
            getAiPoissonData();
        }
    }

    @Override
    public void onRefreshAttention() {
    }

    /**
     * Cancels the timer first so no tick walks mDatas while it is cleared and refilled. On success
     * both lists are rebuilt, and a null or empty list shows the empty state. The headers stay
     * hidden when either count is missing or the end count is zero, which keeps a zero divisor
     * away from calculatePercentage. For example, an end count of 8 and a shot count of 5 display
     * as "追8中5" with their percentage.
     */
    private void getAiPoissonData() {
        cancelTimer();
        Api.requestFBPoissonList(DateUtils.formatDate(mDateValues, "yyyyMMdd"), new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel dataList) {
                dismissLoading();
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                if (dataList == null || dataList.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    if (dataList.getShotNum() == null || dataList.getEndNum() == null || dataList.getEndNum() == 0) {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    } else {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + dataList.getEndNum() + "中" + dataList.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(dataList.getShotNum(), dataList.getEndNum()));
                    }
                    totalNum = dataList.getList().size();
                    mDatas.addAll(dataList.getList());
                    // Appends the row count to the date label, for example "(23)" for 23 fetched
                    // rows.
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + dataList.getList().size() + ")");
                    refreshMatchData();
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                ToastUtils.showCenter(errMsg);
                refreshState(0);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(0);
            }
        });
    }

    /**
     * cur is the number of rows now shown. The method switches the state layout between content
     * and empty based on mItems, ends whichever pull is running (marked successful only when cur >
     * 0), and sets no-more-data once cur reaches totalNum. For example, cur 10 with totalNum 23
     * leaves load-more enabled.
     */
    public void refreshState(int cur) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(cur > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(cur > 0);
        }
        mRefreshLayout.setNoMoreData(cur >= totalNum);
    }

    /**
     * Shows at most the first 10 rows and redraws everything, since both lists were just rebuilt.
     * It then restarts the timer that getAiPoissonData cancelled.
     */
    private void refreshMatchData() {
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        startTimer();
    }

    /**
     * Opens match detail for the row's id; the extra "模型" argument is passed only when
     * MenuUtil.displayAiInside returns true.
     */
    @Override
    public void onItemClick(Imdl imdl) {
        if (MenuUtil.displayAiInside()) {
            MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1, "模型");
        } else {
            MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
        }
    }

    /**
     * Parses every other message twice: first as a SocketMsg, then its data string as a MsgBean.
     * Any parse failure or null is caught and logged, so a bad message is dropped without stopping
     * later ones.
     */
    @Override
    public void onReceive(String str) {
        try {
            // heartbeat and reconnect messages carry no match data
            if ("1".equals(str) || "0".equals(str) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(str) || "连接断开,开启重连".equals(str)) {
            } else {
                SocketMsg socketMsg = JSON.parseObject(str, SocketMsg.class);
                MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
                socketRefresh(msgBean);
            }
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Searches mDatas for the first row whose id matches the event; events for ids not in the list
     * are ignored. It copies the row's team names into the bean for the toast, overwrites the
     * row's remark only when the bean's remark is non-empty, and records event team 1 when
     * getEvent returns 0 and 2 otherwise.
     */
    private void socketRefresh(MsgBean bean) {
        if (mDatas.isEmpty()) {
            return;
        }
        int eventType = bean.getType();
        long minutes;
        for (int i = 0; i < mDatas.size(); i++) {
            int id = mDatas.get(i).getId();
            if (bean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                bean.setHomeName(mDatas.get(i).getH());
                bean.setAwayName(mDatas.get(i).getA());
                int hdata = bean.getHome();
                int adata = bean.getAway();
                String remarkText = bean.getRemark();
                if (StringUtils.isNotNull(remarkText)) {
                    mDatas.get(i).setR(remarkText);
                }
                if (bean.getEvent() == 0) {
                    mDatas.get(i).setEventTeam(1);
                } else {
                    mDatas.get(i).setEventTeam(2);
                }
                mDatas.get(i).setEventType(eventType);
                switch (eventType) {
                    // Needs the row's ot value as an epoch-seconds base. Status 1 becomes 2, and a
                    // base 600 s old gives 600/60+1 = 11. Beyond 45 the row shows "45" with the
                    // plus flag set. Without ot, continue skips the redraw and the toast and keeps
                    // searching later rows.
                    case 10:
                        if (StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            if (mDatas.get(i).getS() == 1) {
                                mDatas.get(i).setS(2);
                            }
                            long kickTime = System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt());
                            minutes = kickTime / 60 + 1;
                            String minuteStr;
                            if (minutes > 45) {
                                mDatas.get(i).setPlus(1);
                                minuteStr = "45";
                            } else {
                                minuteStr = String.valueOf(minutes);
                                mDatas.get(i).setPlus(0);
                            }
                            mDatas.get(i).setMinutes(minuteStr);
                        } else {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                            continue;
                        }
                        break;
                    case 11:
                        // Copies the just-set scores into the hhs/ahs fields as well as setting
                        // status 3.
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(hdata);
                        mDatas.get(i).setAs(adata);
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 60:
                        // Removes the row from mDatas and, if it is shown, from mItems too, which
                        // keeps mItems a prefix of mDatas. The return skips updateItem because
                        // index i no longer points at this row.
                        Imdl removed = mDatas.remove(i);
                        totalNum--;
                        int shown = mItems.indexOf(removed);
                        if (shown >= 0) {
                            mItems.remove(shown);
                            mAdapter.notifyItemRemoved(shown);
                        }
                        return;
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                    case 1:
                        mDatas.get(i).setHs(hdata);
                        mDatas.get(i).setAs(adata);
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    case 2:
                        mDatas.get(i).setHc(hdata);
                        mDatas.get(i).setAc(adata);
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    case 3:
                        mDatas.get(i).setHy(hdata);
                        mDatas.get(i).setAy(adata);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case 4:
                        mDatas.get(i).setHr(hdata);
                        mDatas.get(i).setAr(adata);
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    case 28:
                        // Counts from the bean's open time with a 45-minute offset: 300 s gives
                        // 300/60+45+1 = 51, and anything above 90 shows "90" with the plus flag.
                        // The open time is stored as ot so timer ticks for status 4 use the same
                        // base.
                        long halfTime = System.currentTimeMillis() / 1000 - bean.getOpenTime();
                        minutes = halfTime / 60 + 45 + 1;
                        String minuteStr;
                        if (minutes > 90) {
                            mDatas.get(i).setPlus(1);
                            minuteStr = "90";
                        } else {
                            minuteStr = String.valueOf(minutes);
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        mDatas.get(i).setS(4);//下半场
                        mDatas.get(i).setMinutes(minuteStr);
                        break;
                    case 50:
                        mDatas.get(i).setHs(hdata);
                        mDatas.get(i).setAs(adata);
                        break;
                    case 51:
                        mDatas.get(i).setHy(hdata);
                        mDatas.get(i).setAy(adata);
                        break;
                    case 52:
                        mDatas.get(i).setHr(hdata);
                        mDatas.get(i).setAr(adata);
                        break;
                    case 53:
                        mDatas.get(i).setHc(hdata);
                        mDatas.get(i).setAc(adata);
                        break;
                    case 55:
                        mDatas.get(i).setS(1);
                        break;
                    case 54:
                        // Stores the new base time and restarts the timer so its next tick uses
                        // it.
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        startTimer();
                        break;
                }
                // Passes the mDatas index as the adapter position, which relies on mItems being a
                // prefix of mDatas.
                updateItem(i);
                if (isSupportInvisible) {
                    SocketUtil.toast(bean, getActivity());
                }
                break;
            }
        }
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    private void updateItem(int position) {
        if (getActivity() == null) {
            return;
        }
        // The adapter is only touched through runOnUiThread; the timer posts its walk to the UI
        // thread.
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(position));
    }

    /**
     * Receives a new date from the "AI_POISSON" bus tag and refetches with a loading indicator;
     * the date label changes only after a successful fetch.
     */
    @BusUtils.Bus(tag = "AI_POISSON")
    public void updateValue(String date) {
        mDateValues = date;
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiPoissonData();
        }
    }

    /**
     * Logged in, each resume refetches the list and registers a receiver through initSetting.
     * Otherwise it shows an error state whose button opens login.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiPoissonData();
            initSetting();
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", view -> {
                LoginActivity.enterLogin(getActivity());
            });
        }
    }

    public SocketReceiver broadcastReceiver;

    /**
     * Clears the shared SelectConst.REQ_DATE and enables event toasts before registering for
     * socket broadcasts.
     */
    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * Listens for the "android.receiver.action.SOCKET_MSG" action and routes received text to
     * onReceive through setMessage; any failure is printed and leaves the receiver unset or
     * unregistered.
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches the IllegalArgumentException that unregisterReceiver throws for a receiver that is
     * not registered.
     */
    @Override
    public void deleteBroadcast() {
        try {
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any running timer first, so at most one timer ticks at a time.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };
        // The first tick runs at once, then every 5000 ms; each tick is posted to the UI thread.
        timer.schedule(timerTask, 0, 5000);
    }

    /**
     * Nulls both fields so repeated calls do nothing more.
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
     * Updates only rows in status 2 or 4. Status 2 counts from ot with no offset and is capped at
     * "45"; status 4 adds 45 and is capped at "90". For example, status 2 with ot 2700 s old gives
     * 46, which shows "45" with the plus flag.
     */
    private void normalStartTask(List<Imdl> imdls) {
        long kickTime;
        long minutes;
        String minuteStr;
        for (int i = 0; i < imdls.size(); i++) {
            if (imdls.get(i) != null && imdls.get(i).getS() == 2) {
                if (StringUtils.isNotNull(imdls.get(i).getOt())) {
                    kickTime = System.currentTimeMillis() / 1000 - Long.parseLong(imdls.get(i).getOt());
                    minutes = kickTime / 60 + 1;
                    if (minutes > 45) {
                        imdls.get(i).setPlus(1);
                        minuteStr = "45";
                    } else {
                        minuteStr = String.valueOf(minutes);
                        imdls.get(i).setPlus(0);
                    }
                    imdls.get(i).setMinutes(minuteStr);
                    updateItem(i);
                } else {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + imdls.get(i).getId());
                }
            } else if (imdls.get(i).getS() == 4) {
                if (StringUtils.isNotNull(imdls.get(i).getOt())) {
                    kickTime = System.currentTimeMillis() / 1000 - Long.parseLong(imdls.get(i).getOt());
                    minutes = kickTime / 60 + 45 + 1;
                    if (minutes > 90) {
                        imdls.get(i).setPlus(1);
                        minuteStr = "90";
                    } else {
                        minuteStr = String.valueOf(minutes);
                        imdls.get(i).setPlus(0);
                    }
                    imdls.get(i).setMinutes(minuteStr);
                    updateItem(i);
                } else {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + imdls.get(i).getId());
                }
            }
        }
    }

    /**
     * Stops the timer and leaves the bus; neither runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        BusUtils.unregister(this);
    }
}
