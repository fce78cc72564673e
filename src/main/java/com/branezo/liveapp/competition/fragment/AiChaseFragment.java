/*
 * Shows a list of matches for one date and keeps it live. A date drives a request whose result
 * fills mDatas, the full list for that day, while mItems, the adapter's list, holds only the pages
 * shown so far. The date is today at start, or comes from the "AI_CHASE" bus event. loadMore
 * copies the next slice of mDatas into mItems. Socket broadcasts are registered in onResume and
 * removed in onPause; each one patches the matching Imdl row, and a five-second timer recomputes
 * the match minute of running rows. Loading happens only while LoginService reports auto-login;
 * otherwise a login prompt replaces the list.
 */
package com.branezo.liveapp.competition.fragment;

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
 * Implements SocketReceiver.Message to receive socket text and ImdlViewBinder.OnImdlInterface to
 * receive row taps.
 */
public class AiChaseFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    /**
     * Every row of the loaded date; mItems holds a prefix of it, so index i means the same match
     * in both lists while i < mItems.size().
     */
    public List<Imdl> mDatas = new ArrayList<>();
    /**
     * pageSize rows are added per page; curPage counts the pages shown and is reset to 1 by
     * refresh.
     */
    public int pageSize = 10;
    public int curPage = 1;
    /**
     * Row count from the server, lowered when a socket event removes a row; refreshState turns
     * load-more off once the shown count reaches it.
     */
    public int totalNum;
    public SocketReceiver broadcastReceiver;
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
     * Set by initSetting in onResume and cleared in onPause; socket updates show a toast only
     * while it is true.
     */
    public boolean isSupportInvisible = false;
    /**
     * Date in the form DateUtils.getDate() returns; it is formatted to "yyyyMMdd" for the request
     * and shown with its weekday in tvDateTime.
     */
    public String mDateValues;
    /**
     * Replaced by startTimer and nulled by cancelTimer, so at most one tick schedule is kept.
     */
    public Timer timer;
    public TimerTask timerTask;

    /**
     * On success, the new rows replace the old ones rather than merging with them, so both lists
     * are cleared before anything is added.
     */
    private void getAiChaseData() {
        Api.requestFBAiList(DateUtils.formatDate(mDateValues, "yyyyMMdd"), 3, new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel data) {
                dismissLoading();
                // The adapter is cleared and notified first, so it never holds rows that have
                // already left mItems.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                if (data == null || data.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    // The hit-rate panels show only when both counts are present and the end count
                    // is not zero. Example: end 12 and shot 9 put 12 and 9 into the chase text,
                    // and the percentage comes from CommonUtils.
                    if (data.getShotNum() != null && data.getEndNum() != null && data.getEndNum() != 0) {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + data.getEndNum() + "中" + data.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(data.getShotNum(), data.getEndNum()));
                    } else {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    }
                    // The header adds the row count in brackets after the date and weekday, e.g.
                    // "(23)".
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + data.getList().size() + ")");
                    totalNum = data.getList().size();
                    mDatas.addAll(data.getList());
                    refreshMatchData();
                }

                // Runs on both branches, so a pending pull-to-refresh or load-more is always
                // finished.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                ToastUtils.showCenter(message);
                // Passing 0 finishes the pending refresh or load-more as failed; no-more-data is
                // set only if totalNum is 0.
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
     * Left empty; loading is started from onResume and refresh instead.
     */
    @Override
    public void onLazyLoad() {

    }


    @Override
    public void initViews() {
        super.initViews();
        // Registers for the "AI_CHASE" bus tag, which updateValue handles; onDestroy unregisters.
        BusUtils.register(this);
        tvIntroduce.setText("针对上半场比赛赛果来判断出下半场比赛会有进球");
        // Lets load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Passing this routes row taps to onItemClick.
        ImdlViewBinder viewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, viewBinder);
        // Starts on the date DateUtils.getDate() returns; the header shows no count until data
        // arrives.
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }


    @Override
    public void onSecondResume() {
        refresh();
    }

    /**
     * Shows the next page by copying the next slice of mDatas. Example with 23 rows: curPage 2
     * gives count 10 and childCount min(20, 23) = 20, adding rows 10 to 19; curPage 3 gives 20 and
     * 23, adding the last 3. Returns at once while nothing is shown.
     */
    @Override
    public void loadMore() {
        if (mItems.isEmpty()) {
            return;
        }
        curPage++;
        int count = (curPage - 1) * pageSize;
        int childCount = Math.min(count + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(count, childCount));
        // A range insert rather than a full reload, so rows already on screen are not rebound.
        mAdapter.notifyItemRangeInserted(count, childCount - count);
        refreshState(mItems.size());
    }

    /**
     * Resets paging and reloads, but only when logged in; otherwise nothing finishes a pending
     * pull-to-refresh here.
     */
    @Override
    public void refresh() {
        curPage = 1;
        if (LoginService.isAutoLogin()) {
            getAiChaseData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }


    /**
     * Run from onResume: enables socket toasts, clears the shared SelectConst.REQ_DATE and
     * registers the socket receiver.
     */
    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * Listens for the "android.receiver.action.SOCKET_MSG" broadcast; setMessage makes the
     * receiver forward its text to onReceive. Any failure is only printed.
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
     * Unregisters only while an activity is attached; an exception, such as unregistering a
     * receiver twice, is printed and ignored.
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
     * Undoes onResume: stops toasts, socket updates and minute ticks while the page is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    @Override

    public void onItemClick(Imdl imdl) {

        // Opens the match detail screen for the tapped row's id.
        MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);

    }

    /**
     * Drops four fixed keep-alive and status strings, then parses the text as a SocketMsg whose
     * data field is itself JSON for a MsgBean. Any parse or update error is logged and dropped, so
     * the list is left unchanged.
     */
    @Override
    public void onReceive(String data) {
        try {
            if ("1".equals(data) || "0".equals(data) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(data) || "连接断开,开启重连".equals(data)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(data, SocketMsg.class);
            ViseLog.d("the socket data is " + socketMsg);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);

            socketRefresh(msgBean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Finds the row whose id equals the message id, copies that row's team names onto the message
     * for the toast, applies the change chosen by the message type, then redraws that row.
     * Messages whose id is not in the list are ignored.
     */
    private void socketRefresh(MsgBean msgBean) {
        if (!mDatas.isEmpty()) {
            int type = msgBean.getType();
            for (int i = 0; i < mDatas.size(); i++) {
                int id = mDatas.get(i).getId();
                if (msgBean.getId() == id) {
                    ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                    msgBean.setHomeName(mDatas.get(i).getH());
                    msgBean.setAwayName(mDatas.get(i).getA());
                    int home = msgBean.getHome();
                    int away = msgBean.getAway();
                    String remark = msgBean.getRemark();
                    // A remark replaces the row's r only when one is present.
                    if (StringUtils.isNotNull(remark)) {
                        mDatas.get(i).setR(remark);
                    }

                    // Event 0 maps to event team 1, and any other value to 2.
                    if (msgBean.getEvent() == 0) {
                        mDatas.get(i).setEventTeam(1);
                    } else {
                        mDatas.get(i).setEventTeam(2);
                    }

                    mDatas.get(i).setEventType(type);
                    switch (type) {
                        case 10:/*比赛开始*/
                            // With no kickoff time the row is left as it is and the loop moves to
                            // the next row, so this message causes no redraw or toast.
                            if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                                ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                                continue;
                            }
                            // Status 1 becomes 2, which the timer counts as the first half; other
                            // statuses are kept.
                            if (mDatas.get(i).getS() == 1) {/*确保只改变一次*/
                                mDatas.get(i).setS(2);
                            }
                            // ot holds kickoff in epoch seconds. Example: 1530 s after kickoff
                            // gives m = 25 and minute "26"; 2800 s gives m = 46, so 47 > 45 caps
                            // the minute at "45" and sets plus to 1.
                            long second = System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt());//总计秒

                            long m = second / 60;//总计分钟
                            String minutes = m + 1 + "";

                            if (m + 1 > 45) {
                                mDatas.get(i).setPlus(1);
                                minutes = 45 + "";
                            } else {
                                mDatas.get(i).setPlus(0);
                            }
                            mDatas.get(i).setMinutes(minutes);
                            break;

                        case 11:/*半场*/
                            // The message's score becomes both the current score and the half-time
                            // score.
                            mDatas.get(i).setS(3);
                            mDatas.get(i).setHs(home);
                            mDatas.get(i).setAs(away);
                            mDatas.get(i).setHhs(mDatas.get(i).getHs());
                            mDatas.get(i).setAhs(mDatas.get(i).getAs());
                            break;

                        case 12:
                            mDatas.get(i).setS(8);
                            break;

                        case 60:
                            // Removes the row from both lists at the same index, keeping mItems a
                            // prefix of mDatas, then pulls in the next hidden row so the page
                            // stays full. Example: with 10 of 23 shown, removing index 3 leaves 9
                            // of 22, and mDatas.get(9) is appended to make 10 again.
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

                        case 28:/*下半场开始*/
                            // openTime is the second-half start in epoch seconds, and minutes
                            // count from 46. Example: 600 s ago gives 10 + 46 = 56; past 90 the
                            // minute holds at "90" with plus set.
                            long m2 = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60 + 45 + 1;
                            String minutes2 = m2 + "";
                            if (m2 > 90) {
                                mDatas.get(i).setPlus(1);
                                minutes2 = 90 + "";
                            } else {
                                mDatas.get(i).setPlus(0);
                            }
                            // Storing the second-half start in ot lets the timer's second-half
                            // branch count from it.
                            mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                            mDatas.get(i).setS(4);
                            mDatas.get(i).setMinutes(minutes2);

                            break;
                        case 2:/*角球*/
                            mDatas.get(i).setHc(home);
                            mDatas.get(i).setAc(away);
                            ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                            break;

                        case 3:/*黄牌*/
                            mDatas.get(i).setHy(home);
                            mDatas.get(i).setAy(away);
                            ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                            break;

                        case 4:/*红牌*/
                            mDatas.get(i).setHr(home);
                            mDatas.get(i).setAr(away);
                            ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                            break;

                        case 1:/*进球*/
                            mDatas.get(i).setHs(home);
                            mDatas.get(i).setAs(away);
                            ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                            break;

                        case 50:
                            mDatas.get(i).setHs(home);
                            mDatas.get(i).setAs(away);
                            break;

                        case 51:
                            mDatas.get(i).setHy(home);
                            mDatas.get(i).setAy(away);
                            break;

                        case 52:
                            mDatas.get(i).setHr(home);
                            mDatas.get(i).setAr(away);
                            break;

                        case 53:
                            mDatas.get(i).setHc(home);
                            mDatas.get(i).setAc(away);
                            break;

                        case 54:/*修改比赛开始时间*/
                            mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                            // Restarting the timer makes its first tick, which fires at once, use
                            // the new kickoff time.
                            startTimer();
                            break;

                        case 55:
                            mDatas.get(i).setS(1);
                            break;
                    }
                    // Redraws only this row; the toast appears only while isSupportInvisible is
                    // set.
                    updateItem(i);
                    if (isSupportInvisible) {
                        SocketUtil.toast(msgBean, getActivity());
                    }
                    // Stops at the first matching id, so any later row with the same id is not
                    // updated.
                    break;
                }
            }
        }
    }


    /**
     * Shows the first page, which is the first pageSize rows when there are more than 10 and all
     * rows otherwise, then starts the minute timer.
     */
    private void refreshMatchData() {
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, pageSize));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        startTimer();
    }

    /**
     * Puts the state layout in line with mItems. Finishes whichever refresh or load-more is
     * running, as a success when size is above 0, and sets no-more-data once size reaches
     * totalNum. Example: 10 shown of 23 keeps load-more on, and 23 of 23 turns it off.
     */
    public void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        mRefreshLayout.setNoMoreData(size >= totalNum);
    }

    /**
     * Each resume reloads the list and re-registers the receiver that onPause removed. The timer
     * restarts here only when rows remain from before, and a successful load starts it again.
     * Without login, a prompt replaces the list and its button opens login.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiChaseData();
            initSetting();
            if (!mDatas.isEmpty()) {
                startTimer();
            }
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", v -> LoginActivity.enterLogin(getActivity()));
        }
    }

    /**
     * Cancels any running schedule, then ticks at once and every 5000 ms after.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timer.schedule(timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; the tick is posted to the UI thread, where mDatas is
                // changed, and updateItem posts the redraw.
                View view = getView();
                if (view != null) {
                    view.post(() -> normalStartTask(mDatas));
                }
            }
        }, 0, 5 * 1000);
    }

    /**
     * Both fields are nulled so startTimer always builds fresh objects, since a cancelled Timer
     * rejects new tasks with IllegalStateException.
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
     * Recomputes the shown minute for rows in status 2 (first half) and 4 (second half) from their
     * ot and redraws each; other rows are untouched. Example: 1530 s after ot gives 26 in the
     * first half and 25 + 46 = 71 in the second, with caps at 45 and 90 that set plus.
     */
    private void normalStartTask(List<Imdl> mDatas) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i) != null && mDatas.get(i).getS() == 2) {//上半场
                if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + mDatas.get(i).getId());
                    continue;
                }
                long second = System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt());
                long m = second / 60 + 1;
                String minutes = m + "";
                if (m > 45) {
                    mDatas.get(i).setPlus(1);
                    minutes = 45 + "";
                } else {
                    mDatas.get(i).setPlus(0);
                }
                mDatas.get(i).setMinutes(minutes);
                updateItem(i);
            } else if (mDatas.get(i).getS() == 4) {//下半场
                if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + mDatas.get(i).getId());
                    continue;
                }
                long second2 = System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt());
                long m2 = second2 / 60 + 45 + 1;
                String minutes2 = m2 + "";
                if (m2 > 90) {
                    mDatas.get(i).setPlus(1);
                    minutes2 = 90 + "";
                } else {
                    mDatas.get(i).setPlus(0);
                }
                mDatas.get(i).setMinutes(minutes2);
                updateItem(i);
            }
        }
    }

    /**
     * Does nothing once detached; otherwise it posts notifyItemChanged to the UI thread, so the
     * timer and socket paths can both call it.
     */
    private void updateItem(int i) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mAdapter.notifyItemChanged(i);
        });
    }

    /**
     * Bus handler for a newly picked date: keeps it for later refreshes and reloads at once when
     * logged in.
     */
    @BusUtils.Bus(tag = "AI_CHASE")
    public void updateValue(String dateValues) {
        mDateValues = dateValues;
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiChaseData();
        }
    }

    /**
     * Matches the bus registration in initViews and cancels the timer as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        cancelTimer();
    }


    @Override
    public void onRefreshAttention() {

    }

}
