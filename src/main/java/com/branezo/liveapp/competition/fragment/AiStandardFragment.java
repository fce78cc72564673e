/*
 * Shows the matches for one date from an AI list request (sent with type 4), split into pages, and
 * keeps their minute, scores, cards and state current as socket pushes and a repeating timer
 * arrive. The whole response is kept in mDatas. mItems, which the adapter draws, holds only a
 * prefix of it that grows by pageSize on each loadMore. Because of this, an index into mDatas is
 * also a valid adapter position for every row already shown. onResume fetches data and registers
 * the socket receiver only for a logged-in user, and onPause unregisters it. A bus event tagged
 * AI_STANDARD switches the date and fetches again.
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
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives parsed socket text through SocketReceiver.Message and row taps through
 * ImdlViewBinder.OnImdlInterface.
 */
public class AiStandardFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {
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
     * Date shown in the header; it starts as DateUtils.getDate() and is reformatted to yyyyMMdd
     * for each request.
     */
    public String mDateValues;
    /**
     * Full list from the last successful response; socket updates and timer ticks change its
     * entries in place.
     */
    public List<Imdl> mDatas = new ArrayList<>();
    public int pageSize = 10;
    public int curPage = 1;
    /**
     * Size of the last response, lowered by one for each removal pushed by the socket;
     * refreshState compares the shown count against it.
     */
    public int totalNum;
    /**
     * Becomes true once onResume has fetched data for a logged-in user and false in onPause; only
     * while it is true do socket events show a toast.
     */
    public boolean isSupportInvisible = false;
    public SocketReceiver broadcastReceiver;

    @Override
    public void initViews() {
        super.initViews();
        // Registration lets updateValue receive date changes; onDestroy unregisters it.
        BusUtils.register(this);
        tvIntroduce.setText("根据各大机构初指数值来判断出让指方获胜");
        // Lets load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, imdlViewBinder);

        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));

        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    @Override
    public void onSecondResume() {
        // Each later resume goes through the same login check as a pull-to-refresh.
        refresh();
    }

    @Override
    public void loadMore() {
        // With nothing shown there is no first page to continue from.
        if (mItems.isEmpty()) {
            return;
        }
        curPage++;
        // Example: with 25 matches, page 2 gives offset 10 and end min(20, 25) = 20, so rows 10 to
        // 19 are added; page 3 gives offset 20 and end 25, so five rows are added.
        int offset = (curPage - 1) * pageSize;
        int end = Math.min(pageSize + offset, mDatas.size());
        mItems.addAll(mDatas.subList(offset, end));
        // The inserted range starts at offset, where the earlier full pages end.
        mAdapter.notifyItemRangeInserted(offset, end - offset);
        refreshState(mItems.size());
    }

    @Override
    public void refresh() {
        // Paging restarts from the first page when new data arrives. Data is fetched only for a
        // logged-in user, so otherwise the current list stays.
        if (LoginService.isAutoLogin()) {
            getAiStandardData();
        } else {
            mRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onItemClick(Imdl imdl) {
        MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
    }

    private void initSetting() {
        // Enables socket toasts and resets the shared static SelectConst.REQ_DATE before
        // listening.
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts with this action reach the receiver; setMessage then routes each one
            // to onReceive.
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteBroadcast() {
        try {
            // The guards cover a fragment that is detached or never registered. Android throws
            // when asked to unregister a receiver it does not hold, and the catch absorbs that.
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        // Pairs with initSetting in onResume, so the receiver is registered only while the
        // fragment is resumed.
        deleteBroadcast();
    }

    @Override
    public void onReceive(String s) {
        try {
            // Heartbeat and reconnect status strings are dropped before any JSON parsing.
            if ("1".equals(s) || "0".equals(s) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(s) || "连接断开,开启重连".equals(s)) {
                return;
            }
            // The payload is read in two layers: the outer SocketMsg carries a data string that is
            // itself JSON for a MsgBean. Any parse error is logged and the message is dropped.
            SocketMsg msg = JSON.parseObject(s, SocketMsg.class);
            ViseLog.d("the socket data is " + msg);
            MsgBean bean = JSON.parseObject(msg.getData(), MsgBean.class);
            socketRefresh(bean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    private void socketRefresh(MsgBean bean) {
        // Pushes that arrive before any data has loaded have nothing to match against.
        if (mDatas.isEmpty()) {
            return;
        }
        int newType = bean.getType();
        // Scans linearly for the first match with the pushed id; the break at the end stops after
        // that match.
        for (int i = 0; i < mDatas.size(); i++) {
            int id = mDatas.get(i).getId();
            if (bean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                // The team names are copied onto the bean so the toast can show them.
                bean.setHomeName(mDatas.get(i).getH());
                bean.setAwayName(mDatas.get(i).getA());

                String result = bean.getRemark();
                // A remark replaces the stored result only when it is non-empty.
                if (StringUtils.isNotNull(result)) {
                    mDatas.get(i).setR(result);
                }
                // Event 0 marks team 1; every other value marks team 2.
                if (bean.getEvent() == 0) {
                    mDatas.get(i).setEventTeam(1);
                } else {
                    mDatas.get(i).setEventTeam(2);
                }
                mDatas.get(i).setEventType(newType);
                switch (newType) {
                    case 28:

                        // Second-half minute: for example, 600 seconds since openTime gives 10 +
                        // 45 + 1 = 56. Any value above 90 shows as "90" with the plus flag set.
                        long time1 = (System.currentTimeMillis() / 1000 - bean.getOpenTime()) / 60 + 45 + 1;
                        String minute1;
                        if (time1 > 90) {
                            minute1 = "90";
                            mDatas.get(i).setPlus(1);
                        } else {
                            minute1 = time1 + "";
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        // State 4 is the state the timer treats as the second half.
                        mDatas.get(i).setS(4);
                        mDatas.get(i).setMinutes(minute1);
                        break;
                    case 1:
                        mDatas.get(i).setHs(bean.getHome());
                        mDatas.get(i).setAs(bean.getAway());
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    case 2:
                        mDatas.get(i).setHc(bean.getHome());
                        mDatas.get(i).setAc(bean.getAway());
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    case 3:
                        mDatas.get(i).setHy(bean.getHome());
                        mDatas.get(i).setAy(bean.getAway());
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case 4:
                        mDatas.get(i).setHr(bean.getHome());
                        mDatas.get(i).setAr(bean.getAway());
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    case 60:
                        // The row is removed from both lists so that mItems stays a prefix of
                        // mDatas. The next unshown match is then pulled in, so the visible count
                        // does not shrink while more remain.
                        mDatas.remove(i);
                        totalNum--;
                        if (i < mItems.size()) {
                            mItems.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            if (mItems.size() < mDatas.size()) {
                                mItems.add(mDatas.get(mItems.size()));
                                mAdapter.notifyItemInserted(mItems.size() - 1);
                            }
                        }
                        break;
                    case 50:
                        mDatas.get(i).setHs(bean.getHome());
                        mDatas.get(i).setAs(bean.getAway());
                        break;
                    case 51:
                        mDatas.get(i).setHy(bean.getHome());
                        mDatas.get(i).setAy(bean.getAway());
                        break;
                    case 52:
                        mDatas.get(i).setHr(bean.getHome());
                        mDatas.get(i).setAr(bean.getAway());
                        break;
                    case 53:
                        mDatas.get(i).setHc(bean.getHome());
                        mDatas.get(i).setAc(bean.getAway());
                        break;
                    case 54:
                        // Stores the kickoff time and restarts the timer so it uses the new value.
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        startTimer();
                        break;
                    case 55:
                        mDatas.get(i).setS(1);
                        break;
                    case 10:
                        // Without a kickoff time no minute can be computed; continue skips this
                        // entry's update and goes on scanning.
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                            continue;
                        }
                        // Only state 1 moves to state 2; matches in any other state keep their
                        // state but still get a new minute.
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        // First-half minute: for example, 1200 seconds since kickoff gives 20 + 1
                        // = 21. Values above 45 show as "45" with the plus flag set.
                        long time = ((System.currentTimeMillis() / 1000) - Long.parseLong(mDatas.get(i).getOt())) / 60;
                        time += 1;
                        String minute;
                        if (time > 45) {
                            minute = "45";
                            mDatas.get(i).setPlus(1);
                        } else {
                            minute = time + "";
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setMinutes(minute);
                        break;
                    case 11:
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(bean.getHome());
                        mDatas.get(i).setAs(bean.getAway());
                        // Entering state 3 copies the current scores into the half-time score
                        // fields.
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                }
                // Index i in mDatas is used as the adapter position; this works because shown rows
                // are a prefix of mDatas.
                updateItem(i);
                if (isSupportInvisible) {
                    SocketUtil.toast(bean, getActivity());
                }
                break;
            }
        }
    }

    private void getAiStandardData() {
        // mDateValues is reformatted to yyyyMMdd for the request.
        String date = DateUtils.formatDate(mDateValues, "yyyyMMdd");
        Api.requestFBAiList(date, 4
                , new RequestCallback<AiListModel>() {

                    @Override
                    public void onSucceed(AiListModel data) {
                        dismissLoading();
                        // Both lists are cleared and paging restarts, so each response replaces
                        // the list instead of adding to it.
                        if (!mItems.isEmpty()) {
                            mItems.clear();
                        }
                        if (!mDatas.isEmpty()) {
                            mDatas.clear();
                        }
                        curPage = 1;
                        if (data != null && !data.getList().isEmpty()) {

                            // The hit-rate rows are shown only when both counts are present and
                            // the end count is non-zero.
                            if (data.getShotNum() == null || data.getEndNum() == null || data.getEndNum() == 0) {
                                llHitMatch.setVisibility(View.GONE);
                                llChase.setVisibility(View.GONE);
                            } else {
                                llHitMatch.setVisibility(View.VISIBLE);
                                llChase.setVisibility(View.VISIBLE);
                                // The text reads "追" followed by the end count, then "中" followed
                                // by the shot count.
                                tvChaseRate.setText("追" + data.getEndNum() + "中" + data.getShotNum());
                                tvChasePercent.setText(CommonUtils.calculatePercentage(data.getShotNum(), data.getEndNum()));
                            }

                            // The header date gets the number of matches in brackets.
                            tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + data.getList().size() + ")");
                            totalNum = data.getList().size();
                            mDatas.addAll(data.getList());
                            refreshMatchData();
                        } else {

                            // For an empty response the cleared list is redrawn and the empty view
                            // is shown.
                            mAdapter.notifyDataSetChanged();
                            mStateLayout.showEmpty();
                        }
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the lists stay as they were; only the spinner and the refresh
                        // state are updated.
                        dismissLoading();
                        ToastUtils.showCenter(msg);
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        ToastUtils.showCenter(R.string.net_request_error);
                        refreshState(mItems.size());
                    }
                });
    }

    private void refreshMatchData() {
        // The first page is a fixed ten rows, which matches pageSize as it is set.
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        // Each new list restarts the minute timer.
        startTimer();
    }

    public void refreshState(int itemCount) {
        // state 1 is the content state, 2 the empty state
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        // Whichever gesture is running, pull-to-refresh or load-more, is ended; it counts as a
        // success only if rows are shown.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(itemCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(itemCount > 0);
        }
        // Example: 10 shown of 25 keeps load-more enabled; 25 of 25 disables it.
        mRefreshLayout.setNoMoreData(itemCount >= totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches again and registers the receiver again; onPause undoes the
        // registration.
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiStandardData();
            initSetting();
        } else {
            // Logged-out users see an error view whose button opens the login screen.
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", view -> LoginActivity.enterLogin(getActivity()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onRefreshAttention() {

    }


    public Timer timer;
    public TimerTask timerTask;

    private void startTimer() {
        // Cancelling first ensures each call leaves only one timer running.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    // Timer threads must not touch the views, so each tick runs on the UI thread
                    // and is skipped once the fragment has no activity.
                    activity.runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };

        // The first run happens at once, then every 5 seconds. Each run is posted to the UI
        // thread, where the list is also reloaded.
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();     // 中断定时器
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();     //中断定时器的任务
            timerTask = null;
        }
    }

    private void normalStartTask(List<Imdl> aNewList) {
        for (int i = 0; i < aNewList.size(); i++) {
            // Only matches in state 2 (first half) and state 4 (second half) get their minute
            // recomputed; all other states are left alone.
            if (aNewList.get(i) != null && aNewList.get(i).getS() == 2) {
                //上半场
                if (!StringUtils.isNotNull(aNewList.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + aNewList.get(i).getId());
                } else {
                    // Same formula as the socket path: for example, 2400 seconds since kickoff
                    // gives 40 + 1 = 41.
                    long halfTime = ((System.currentTimeMillis() / 1000) - Long.parseLong(aNewList.get(i).getOt())) / 60;
                    halfTime += 1;
                    String minute;
                    if (halfTime > 45) {
                        minute = "45";
                        aNewList.get(i).setPlus(1);
                    } else {
                        minute = halfTime + "";
                        aNewList.get(i).setPlus(0);
                    }
                    aNewList.get(i).setMinutes(minute);
                    updateItem(i);
                }
            } else if (aNewList.get(i).getS() == 4) {
                //下半场
                if (!StringUtils.isNotNull(aNewList.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + aNewList.get(i).getId());
                } else {
                    long secondTime = ((System.currentTimeMillis() / 1000) - Long.parseLong(aNewList.get(i).getOt())) / 60;
                    secondTime += 1;
                    String minute;
                    // The second half adds 45: for example, 3000 seconds gives 50 + 1 + 45 = 96,
                    // which is above 90, so "90" is shown with the plus flag set.
                    secondTime += 45;
                    if (secondTime > 90) {
                        minute = "90";
                        aNewList.get(i).setPlus(1);
                    } else {
                        minute = secondTime + "";
                        aNewList.get(i).setPlus(0);
                    }
                    aNewList.get(i).setMinutes(minute);
                    updateItem(i);
                }
            }
        }
    }

    /**
     * Called from both the timer task and the socket path, so the adapter update is posted to
     * the UI thread. It is skipped once the fragment has no activity.
     */
    private void updateItem(final int i) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(i));
    }


    @BusUtils.Bus(tag = "AI_STANDARD")
    public void updateValue(String date) {
        // The new date is kept even when logged out, so the next resume fetches for it.
        mDateValues = date;
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiStandardData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Stopping the timer ends the ticks that would otherwise keep posting to the activity.
        cancelTimer();
    }
}
