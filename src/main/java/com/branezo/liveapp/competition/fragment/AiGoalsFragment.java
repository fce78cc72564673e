/*
 * Shows a logged-in user's match list for a chosen date, fetched through Api.requestFBAiList with
 * type 2. The full result is kept in mDatas and shown in the adapter's mItems ten rows at a time.
 * While the fragment is resumed, socket broadcasts reach onReceive, which updates the matching
 * Imdl by id and notifies its row. A 5-second Timer recomputes the running minute for matches
 * whose S is 2 or 4. onResume fetches and registers the receiver, onPause unregisters it and stops
 * the timer, and a bus event tagged AI_GOALS swaps the date and fetches again.
 */
package com.branezo.liveapp.competition.fragment;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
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
 * AI哥-进球提醒
 */
public class AiGoalsFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message,
        ImdlViewBinder.OnImdlInterface {

    /**
     * These view fields are filled by AiGoalsFragment_ViewBinding from the layout and set back to
     * null on unbind, so they can be used only between those two points.
     */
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
     * Holds the whole fetched list, while mItems holds a prefix of it in the same order. So index
     * i in mDatas is the same adapter row whenever i < mItems.size(), which updateItem(i) relies
     * on.
     */
    public List<Imdl> mDatas = new ArrayList<>();
    /**
     * Sets the page size for loadMore; refreshMatchData uses a literal 10 for the first page, so
     * the two must agree to keep pages aligned.
     */
    public int pageSize = 10;
    /**
     * Holds the date string shown in the header; getAiGoalsData converts it to yyyyMMdd for the
     * request.
     */
    public String mDateValues;
    /**
     * Set to the size of each fetched list and decremented on a removal event; refreshState
     * compares the shown count against it to decide whether more data remains.
     */
    public int totalNum;
    /**
     * A new receiver is created and registered on each onResume through initSetting, and
     * unregistered in onPause.
     */
    public SocketReceiver broadcastReceiver;
    /**
     * Is true from initSetting in onResume until onPause, and gates the toast that socketRefresh
     * shows for each handled event.
     */
    public boolean isSupportInvisible = false;

    @Override
    public void onRefreshAttention() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    public void onSecondResume() {
        // Reloads through refresh, which does nothing when the user is not auto-logged-in.
        refresh();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void loadMore() {
        // With nothing shown there is no page to extend, so this returns without adding rows or
        // finishing the load.
        if (mItems.isEmpty()) {
            return;
        }
        int startPosition = mItems.size();
        // For example, with 23 fetched and 10 shown, rows 10 to 20 are added; on the next call
        // only rows 20 to 23 are added, an insert of 3.
        int endPosition = Math.min((startPosition + pageSize), mDatas.size());
        mItems.addAll(mDatas.subList(startPosition, endPosition));
        mAdapter.notifyItemRangeInserted(startPosition, endPosition - startPosition);
        // Once 23 of 23 are shown, refreshState marks no more data.
        refreshState(mItems.size());
    }

    @Override
    public void refresh() {
        // The fetch rebuilds mItems from the first page; loadMore appends from the shown count.
        if (LoginService.isAutoLogin()) {
            getAiGoalsData();
        }
    }

    /**
     * Runs on every logged-in onResume, so it clears the shared date selection and registers a
     * fresh receiver each time.
     */
    private void initSetting() {
        isSupportInvisible = true;
        // 日期选择全局变量
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * 注册广播
     */
    private void initBroadcast() {
        try {
            // Each SOCKET_MSG broadcast reaches the receiver, and setMessage routes it to
            // onReceive.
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
     * 取消广播
     */
    @Override
    public void deleteBroadcast() {
        // Requires an attached activity and a receiver; exceptions, such as unregistering a
        // receiver that is not registered, are caught and printed.
        try {
            if (getActivity() != null) {
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        // Stops toasts, socket updates and the clock while paused. onResume registers the receiver
        // again and the reload restarts the clock.
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Lets updateValue receive AI_GOALS events; onDestroy unregisters.
        BusUtils.register(this);

        // 介绍
        tvIntroduce.setText("根据本场比赛前两个进球时间来判断出本场比赛后续会有进球");
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Passing this as the callback routes row clicks to onItemClick.
        ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, imdlViewBinder);
        // 获取当前系统日期
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        // The hit-rate rows stay hidden until a response carries usable counts.
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    // 点击跳转至比赛详情页
    @Override
    public void onItemClick(Imdl imdl) {
        MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
    }

    @Override
    public void onReceive(String msg) {
        try {
            if ("1".equals(msg) || "0".equals(msg) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(msg)
                    || "连接断开,开启重连".equals(msg)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(msg, SocketMsg.class);
            ViseLog.d("the socket data is " + socketMsg);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketRefresh(msgBean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Scans mDatas for the first Imdl whose id equals the bean's id, applies the event type to it,
     * notifies its row, toasts if resumed and returns. When no id matches, nothing changes.
     */
    private void socketRefresh(MsgBean msgBean) {
        if (mDatas.isEmpty()) {
            return;
        }
        int type = msgBean.getType();
        int home;
        int away;
        for (int i = 0; i < mDatas.size(); i++) {
            int id = mDatas.get(i).getId();
            // Returning at the end of this branch means only the first entry with this id is
            // touched.
            if (msgBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                // Copies H and A into the bean's home and away names, used by the toast.
                msgBean.setHomeName(mDatas.get(i).getH());
                msgBean.setAwayName(mDatas.get(i).getA());
                home = msgBean.getHome();
                away = msgBean.getAway();
                String remark = msgBean.getRemark();
                // A remark only overwrites R when it is non-empty.
                if (StringUtils.isNotNull(remark)) {
                    mDatas.get(i).setR(remark);
                }
                // Event 0 sets eventTeam 1, and any other event value sets 2.
                if (0 == msgBean.getEvent()) {
                    mDatas.get(i).setEventTeam(1);
                } else {
                    mDatas.get(i).setEventTeam(2);
                }
                mDatas.get(i).setEventType(type);
                switch (type) {
                    // 比赛开始
                    case 10:
                        // Without an ot value the minute cannot be computed, so continue skips the
                        // notify and toast and keeps scanning.
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                            continue;
                        }
                        // Moving S from 1 to 2 makes normalStartTask count this match on its next
                        // tick.
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        // ot is read as epoch seconds; a non-numeric value throws
                        // NumberFormatException, which onReceive catches.
                        long startSecond = Long.parseLong(mDatas.get(i).getOt());
                        long currentSecond = System.currentTimeMillis() / 1000;
                        // For example, 600 seconds after kick-off gives 600/60+1 = 11; at 50
                        // minutes the result 51 exceeds 45, so 45 is shown with plus set to 1.
                        long minute = (currentSecond - startSecond) / 60 + 1;
                        String minuteStr;
                        if (minute > 45) {
                            mDatas.get(i).setPlus(1);
                            minuteStr = String.valueOf(45);
                        } else {
                            minuteStr = String.valueOf(minute);
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setMinutes(minuteStr);
                        break;
                    case 55:
                        mDatas.get(i).setS(1);
                        break;
                    // 下半
                    case 28:
                        // The second-half start comes from the bean and is stored into ot with S
                        // set to 4, so the timer keeps counting from it.
                        startSecond = msgBean.getOpenTime();
                        currentSecond = System.currentTimeMillis() / 1000;
                        // For example, 1200 seconds after the restart gives 1200/60+46 = 66;
                        // anything past 90 shows 90 with plus set to 1.
                        minute = (currentSecond - startSecond) / 60 + 45 + 1;
                        String minute2;
                        if (minute > 90) {
                            mDatas.get(i).setPlus(1);
                            minute2 = String.valueOf(90);
                        } else {
                            minute2 = String.valueOf(minute);
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        mDatas.get(i).setS(4);
                        mDatas.get(i).setMinutes(minute2);
                        break;
                    case 50:
                        // Writes the same Hs/As fields as case 1, without the log line.
                        mDatas.get(i).setHs(home);
                        mDatas.get(i).setAs(away);
                        break;
                    case 53:
                        mDatas.get(i).setHc(home);
                        mDatas.get(i).setAc(away);
                        break;
                    // 进球
                    case 1:
                        mDatas.get(i).setHs(home);
                        mDatas.get(i).setAs(away);
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    // 角球
                    case 2:
                        mDatas.get(i).setHc(home);
                        mDatas.get(i).setAc(away);
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    // 黄牌
                    case 3:
                        mDatas.get(i).setHy(home);
                        mDatas.get(i).setAy(away);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case 51:
                        mDatas.get(i).setHy(home);
                        mDatas.get(i).setAy(away);
                        break;
                    // 红牌
                    case 4:
                        mDatas.get(i).setHr(home);
                        mDatas.get(i).setAr(away);
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    case 52:
                        mDatas.get(i).setHr(home);
                        mDatas.get(i).setAr(away);
                        break;
                    case 54:
                        // Replaces ot and restarts the timer, which cancels the old one first.
                        mDatas.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        startTimer();
                        break;
                    case 11:
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(home);
                        mDatas.get(i).setAs(away);
                        // Copies the just-set Hs/As into Hhs/Ahs.
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                    // 从列表移除该赛程
                    case 60:
                        // Removes the match from mDatas and, if it is shown, from mItems with a
                        // removal notify. Index i then no longer points at this match, so
                        // updateItem is skipped below.
                        Imdl removed = mDatas.remove(i);
                        int position = mItems.indexOf(removed);
                        if (position >= 0) {
                            mItems.remove(position);
                            mAdapter.notifyItemRemoved(position);
                        }
                        totalNum--;
                        break;
                    default:
                        break;
                }
                if (type != 60) {
                    updateItem(i);
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                return;
            }
        }
    }

    /**
     * 刷新比赛数据
     */
    private void refreshMatchData() {
        // Expects mItems to be empty, as getAiGoalsData clears it first, so that the first page is
        // the first ten entries of mDatas.
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        // Restarts the minute timer for the new list.
        startTimer();
    }

    /**
     * 刷新数据加载状态
     */
    public void refreshState(int dataSize) {
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else if (mItems.size() == 0) {
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty();
            }
        }
        // Finishes whichever pull-to-refresh or load-more is running, reporting success when
        // dataSize is above zero.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataSize > 0);
        }
        // For example, 10 shown of 23 leaves loading enabled, and 23 of 23 disables it; after a
        // failed fetch totalNum keeps its old value.
        mRefreshLayout.setNoMoreData(dataSize >= totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads and re-registers. This timer start works on the previous list; a
        // successful fetch restarts the timer through refreshMatchData.
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiGoalsData();
            initSetting();
            if (!mDatas.isEmpty()) {
                startTimer();
            }
        } else {
            //没有登录
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", view ->
                    LoginActivity.enterLogin(getActivity()));
        }
    }

    /**
     * startTimer recreates both fields, and cancelTimer stops both and sets them to null.
     */
    public TimerTask timerTask;
    public Timer timer;

    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts to the main looper, so mDatas is read and changed on
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> normalStartTask(mDatas));
            }
        };
        // Runs at once and then every 5 s. Each tick posts the walk over mDatas to the UI thread.
        timer.schedule(timerTask, 0, 5000);
    }

    /**
     * Works when nothing is running, and leaves both fields null so that startTimer can create
     * fresh ones.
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

    //开启普通计时器
    private void normalStartTask(List<Imdl> modelList) {
        // Only entries with S equal to 2 or 4 are updated. Both branches use the same formula as
        // socketRefresh, for example 3000 seconds into the first half giving 51, which is capped
        // to 45 with plus set to 1.
        long currentSecond;
        for (int i = 0; i < modelList.size(); i++) {
            if (null != modelList.get(i) && (modelList.get(i).getS() == 2)) {
                if (!StringUtils.isNotNull(modelList.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + modelList.get(i).getId());
                    continue;
                }
                currentSecond = System.currentTimeMillis() / 1000;
                long startSecond = Long.parseLong(modelList.get(i).getOt());
                long minute = (currentSecond - startSecond) / 60 + 1;
                String minuteStr = "";
                if (minute > 45) {
                    modelList.get(i).setPlus(1);
                    minuteStr = String.valueOf(45);
                } else {
                    minuteStr = String.valueOf(minute);
                    modelList.get(i).setPlus(0);
                }
                modelList.get(i).setMinutes(minuteStr);
                updateItem(i);
            } else if (modelList.get(i).getS() == 4) {
                if (!StringUtils.isNotNull(modelList.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + modelList.get(i).getId());
                    continue;
                }
                currentSecond = System.currentTimeMillis() / 1000;
                long startSecond = Long.parseLong(modelList.get(i).getOt());
                long minute = (currentSecond - startSecond) / 60 + 45 + 1;
                String minuteStr = "";
                if (minute > 90) {
                    modelList.get(i).setPlus(1);
                    minuteStr = String.valueOf(90);
                } else {
                    minuteStr = String.valueOf(minute);
                    modelList.get(i).setPlus(0);
                }
                modelList.get(i).setMinutes(minuteStr);
                updateItem(i);
            }
        }
    }

    private void updateItem(int index) {
        // Does nothing once the fragment is detached; otherwise the row notify is posted to the UI
        // thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(index));
    }

    /**
     * Receives a new date string on the AI_GOALS tag. It goes to DateUtils.formatDate and
     * getChineseDayOfWeek, so it must be in the form those accept, as DateUtils.getDate's output
     * is.
     */
    @BusUtils.Bus(tag = "AI_GOALS")
    public void updateValue(String timeStr) {
        mDateValues = timeStr;
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiGoalsData();
        }
    }

    /**
     * 获取AI哥-进球提醒数据
     */
    private void getAiGoalsData() {
        // Converts the date to yyyyMMdd for the request; the second argument, 2, selects the list
        // this screen shows.
        String newDate = DateUtils.formatDate(mDateValues, "yyyyMMdd");
        Api.requestFBAiList(newDate, 2, new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel baseModel) {
                dismissLoading();
                // Both lists are cleared before refilling, so rows from an earlier date never mix
                // with the new ones.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                // A null model or an empty list shows the empty state and an emptied adapter.
                if (null == baseModel || baseModel.getList().isEmpty()) {
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                } else {
                    // The hit-rate rows appear only when both counts exist and EndNum is non-zero.
                    // For example, EndNum 8 and ShotNum 5 show "追8中5" and the percentage
                    // CommonUtils computes from 5 and 8.
                    if (null == baseModel.getShotNum() || null == baseModel.getEndNum() || baseModel.getEndNum() == 0) {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    } else {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + baseModel.getEndNum() + "中" + baseModel.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(baseModel.getShotNum(), baseModel.getEndNum()));
                    }
                    // The header adds the number of fetched matches after the date and weekday.
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + baseModel.getList().size() + ")");
                    totalNum = baseModel.getList().size();
                    mDatas.addAll(baseModel.getList());
                    refreshMatchData();
                }
                // Runs after both branches, so the refresh and load-more state always ends.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps the current lists, ends the pull state and shows the server
                // message.
                dismissLoading();
                refreshState(mItems.size());
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                refreshState(mItems.size());
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The broadcast receiver is not touched here because onPause already unregisters it.
        BusUtils.unregister(this);
        cancelTimer();
    }
}
