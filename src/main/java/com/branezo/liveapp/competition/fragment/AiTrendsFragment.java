/*
 * Shows the list returned by Api.requestFBAiList for one date to a logged-in user, pages it
 * locally and keeps its rows live. getAiTrendsData loads the full list into mDatas.
 * refreshMatchData copies the first page into mItems, the adapter's list, and loadMore appends
 * further slices, so mItems is always a leading slice of mDatas and an index means the same row in
 * both. A five-second timer and socket broadcasts edit rows of mDatas in place and notify the
 * adapter at that shared index. The date changes through the AI_TRENDS bus event, and onDestroy
 * unregisters the bus and stops the timer.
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
 * 描述 ： 人工智能
 */
public class AiTrendsFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {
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

    /**
     * Set to true by initSetting and never reset in this class; socketRefresh shows its event
     * toast only while it is true.
     */
    public boolean isSupportInvisible = false;// 标记Fragment是否可见
    public String mDateValues;
    // 分页属性
    public int pageSize = 10;
    /**
     * Row count of the last loaded list. refreshState turns load-more off once the shown count
     * reaches it, and socket event 60 lowers it by one for each removed row.
     */
    public int totalNum;

    public SocketReceiver broadcastReceiver;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Full list from the last response, of which mItems holds only the leading pages. mItems holds
     * the same objects, so the timer and socket handlers edit a row here and then only need to
     * notify the adapter.
     */
    public List<Imdl> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    private void getAiTrendsData() {
        // mDateValues is set to today in initViews or replaced by updateValue, and is reformatted
        // with the yyyyMMdd pattern for the request; type 1 is sent as is.
        String date = DateUtils.formatDate(mDateValues, "yyyyMMdd");
        int type = 1;
        Api.requestFBAiList(date, type, new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel aiListModel) {
                // The response can arrive after the view is gone; returning early keeps the code
                // from touching unbound views.
                if (isViewDestroyed || isDetached()) {
                    return;
                }
                dismissLoading();
                // Both lists are cleared first, so a refresh or a new date replaces the rows
                // instead of appending to them.
                if (!mItems.isEmpty()) mItems.clear();
                if (!mDatas.isEmpty()) mDatas.clear();

                if (aiListModel == null || aiListModel.getList().isEmpty()) {
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                } else {
                    // The hit-rate rows stay hidden unless both counts are present and the end
                    // count is non-zero, so calculatePercentage never gets a zero end count from
                    // here.
                    if (aiListModel.getShotNum() == null || aiListModel.getEndNum() == null || aiListModel.getEndNum() == 0) {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    } else {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        // The end count and the shot count are placed around fixed characters,
                        // e.g. endNum 8 and shotNum 5; the percentage goes in the next view.
                        tvChaseRate.setText("追" + aiListModel.getEndNum() + "中" + aiListModel.getShotNum());
                        String percent = CommonUtils.calculatePercentage(aiListModel.getShotNum(), aiListModel.getEndNum());
                        tvChasePercent.setText(percent);
                    }
                    // The header shows the date, the weekday and the row count in brackets, e.g.
                    // "(23)" for 23 rows.
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + aiListModel.getList().size() + ")");
                    totalNum = aiListModel.getList().size();
                    mDatas.addAll(aiListModel.getList());
                    refreshMatchData();
                }
                // Passing the shown count rather than the total keeps load-more open: with 23 rows
                // and 10 shown, 10 < 23.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures close any running refresh or load-more as unsuccessful through
                // refreshState(0); the old rows stay, because the lists are not cleared on this
                // path.
                dismissLoading();
                ToastUtils.showCenter(msg);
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

    private void refreshMatchData() {
        // 第一页
        if (mDatas.size() > 10) {
            // This first page size must equal pageSize; loadMore then appends from the shown
            // count.
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        // The timer restarts after each load, so minute counters for the new rows are computed at
        // once.
        startTimer();
    }

    /**
     * Matches the state layout to mItems, closes whichever refresh-layout action is running, and
     * sets no-more-data by comparing size with totalNum; e.g. once loadMore shows 23 of 23 rows,
     * setNoMoreData(true) stops further pull-up.
     */
    public void refreshState(int size) {
        if (isViewDestroyed || isDetached()) return;
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        // A size above 0 marks the refresh or load as successful; the failure paths pass 0.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // 数据已全部加载时不再上拉加载
        mRefreshLayout.setNoMoreData(size >= totalNum);
    }

    @Override
    public void onRefreshAttention() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with a logged-in user shows the loading dialog, reloads the list and runs
        // initSetting again. Otherwise the state layout shows a login prompt whose button opens
        // LoginActivity.
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiTrendsData();
            initSetting();
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", v -> {
                LoginActivity.enterLogin(getActivity());
            });
        }
    }

    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * 描述：初始化广播
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            // The fragment becomes the receiver's Message listener after registration, so socket
            // broadcasts reach onReceive below as raw strings.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：释放广播
     */
    @Override
    public void deleteBroadcast() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from propagating.
        try {
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：开启定时器，立即执行，之后每5秒刷新一次比赛进行时间
     */
    private void startTimer() {
        // Cancelling first keeps only one timer running when startTimer is called again by a
        // reload or by socket event 54.
        cancelTimer();
        timer = new Timer();
        int delayTime = 0;
        int intervalTime = 5000;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so the walk over mDatas is posted to the main
                // thread, where mDatas is also changed.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };
        // A delay of 0 runs the first update right away, and it then repeats every 5000 ms until
        // cancelTimer.
        timer.schedule(timerTask, delayTime, intervalTime);
    }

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
     * 描述：实时计算时间
     *
     * @param leagueArray 赛事列表
     */
    private void normalStartTask(List<Imdl> leagueArray) {
        // Recomputes the shown minute for rows whose S is 2 or 4, using getOt read as epoch
        // seconds, and notifies each changed row; rows with an empty getOt are only logged.
        for (int i = 0; i < leagueArray.size(); i++) {
            if (leagueArray.get(i) != null && leagueArray.get(i).getS() == 2) {// 上半场
                if (!StringUtils.isNotNull(leagueArray.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + leagueArray.get(i).getId());
                } else {
                    long curTimeStamp = System.currentTimeMillis() / 1000;//当前时间戳
                    long otTimeStamp = Long.parseLong(leagueArray.get(i).getOt());//开球时间戳
                    // Takes the elapsed whole minutes plus one: 1250 s since ot gives 20 + 1 = 21.
                    // Above 45, e.g. 2700 s giving 46, the minute is pinned at 45 and plus is set
                    // to 1.
                    long diff = (curTimeStamp - otTimeStamp) / 60 + 1;
                    String halfOrFullMinute;
                    if (diff > 45) {
                        leagueArray.get(i).setPlus(1);
                        halfOrFullMinute = "45";
                    } else {
                        halfOrFullMinute = diff + "";
                        leagueArray.get(i).setPlus(0);
                    }
                    leagueArray.get(i).setMinutes(halfOrFullMinute);
                    updateItem(i);
                }
            } else if (leagueArray.get(i).getS() == 4) {
                if (!StringUtils.isNotNull(leagueArray.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + leagueArray.get(i).getId());
                } else {
                    // 下半场从45分钟起算
                    long curTimeStamp = System.currentTimeMillis() / 1000;//当前时间戳-秒
                    long otTimeStamp = Long.parseLong(leagueArray.get(i).getOt());//开球时间戳-秒
                    // Counting continues from 45: 600 s since ot gives 10 + 1 + 45 = 56. Above 90
                    // the minute is pinned at 90 with plus set to 1.
                    long diff = (curTimeStamp - otTimeStamp) / 60 + 1 + 45;
                    String halfOrFullMinute;
                    if (diff > 90) {
                        leagueArray.get(i).setPlus(1);
                        halfOrFullMinute = "90";
                    } else {
                        halfOrFullMinute = diff + "";
                        leagueArray.get(i).setPlus(0);
                    }
                    leagueArray.get(i).setMinutes(halfOrFullMinute);
                    updateItem(i);
                }
            }
        }
    }


    /**
     * 刷新指定子条目
     */
    private void updateItem(final int index) {
        // The index is a position in mDatas. It is also the adapter position, because mItems is a
        // leading slice of mDatas.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(index);
            }
        });
    }

    /**
     * 描述：切回数据重新刷出来
     */
    @Override
    public void onSecondResume() {
        // Reloads through refresh only when logged in, and without the loading dialog that
        // onResume shows.
        refresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        BusUtils.register(this);
        // Lets pull-up load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // 注册Adapter
        ImdlViewBinder viewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, viewBinder);
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        // The hit-rate rows start hidden until a response with a non-zero end count arrives.
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    /**
     * Appends the next pageSize slice of mDatas after the rows shown. For example, with 23 rows
     * and 10 shown, indices 10 to 20 are added; with 20 shown, indices 20 to 23.
     */
    @Override
    public void loadMore() {
        // There is nothing to extend before the first page has been shown.
        if (mItems.isEmpty()) return;
        int startIndex = mItems.size();
        int endIndex = Math.min(startIndex + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(startIndex, endIndex));

        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);
        }
        refreshState(mItems.size());
    }

    @Override
    public void refresh() {
        if (LoginService.isAutoLogin()) {
            getAiTrendsData();
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onItemClick(Imdl item) {
        MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), 1);
    }

    @Override
    public void onReceive(String msg) {
        try {
            // Plain status strings from the socket layer are dropped before JSON parsing. Anything
            // else is parsed as a SocketMsg whose data holds a MsgBean, and any parse or update
            // exception is only logged.
            if ("1".equals(msg)) return;
            if ("0".equals(msg)) return;
            if ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(msg)) return;
            if ("连接断开,开启重连".equals(msg)) return;
            SocketMsg info = JSON.parseObject(msg, SocketMsg.class);
            MsgBean bean = JSON.parseObject(info.getData(), MsgBean.class);
            socketRefresh(bean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * 描述：通过socket数据进行局部刷新
     */
    private void socketRefresh(MsgBean bean) {
        // Finds the first row in mDatas whose id matches the event and copies its team names into
        // the bean for the toast. It then applies the remark and the event fields and updates the
        // row by event type; ids not in the list are ignored.
        if (isViewDestroyed || isDetached() || mDatas.isEmpty()) return;
        int eventType = bean.getType();
        for (int i = 0; i < mDatas.size(); i++) {
            int id = mDatas.get(i).getId();
            if (bean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                bean.setHomeName(mDatas.get(i).getH());
                bean.setAwayName(mDatas.get(i).getA());
                int h = bean.getHome();
                int a = bean.getAway();
                String r = bean.getRemark();
                if (StringUtils.isNotNull(r)) mDatas.get(i).setR(r);

                // getEvent 0 maps to eventTeam 1; any other value maps to 2.
                if (bean.getEvent() == 0) {
                    mDatas.get(i).setEventTeam(1);
                } else {
                    mDatas.get(i).setEventTeam(2);
                }
                mDatas.get(i).setEventType(eventType);
                switch (eventType) {
                    case 60:
                        // Event 60 drops the row from both lists and lowers totalNum, keeping the
                        // no-more-data test in refreshState in step. It returns without a toast or
                        // a change notify.
                        Imdl removed = mDatas.remove(i);
                        totalNum--;
                        int shown = mItems.indexOf(removed);
                        if (shown >= 0) {
                            mItems.remove(shown);
                            if (mAdapter != null) {
                                mAdapter.notifyItemRemoved(shown);
                            }
                        }
                        return;
                    // Events 1 to 4 and 50 to 53 copy the pushed home and away counts into the
                    // matching pair of row fields.
                    case 1:// 进球
                        mDatas.get(i).setHs(h);
                        mDatas.get(i).setAs(a);
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    case 2:// 角球
                        mDatas.get(i).setHc(h);
                        mDatas.get(i).setAc(a);
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    case 3:// 黄牌
                        mDatas.get(i).setHy(h);
                        mDatas.get(i).setAy(a);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case 4:// 红牌
                        mDatas.get(i).setHr(h);
                        mDatas.get(i).setAr(a);
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    case 10://比赛开始
                        // Without a getOt value, continue moves on to the next row without
                        // notifying or toasting for this one.
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                            continue;
                        }
                        // Only a row with S 1 moves to 2, which brings it into the timer's
                        // recompute. Its minute uses the same rule as the first branch of
                        // normalStartTask.
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        long curTimeStamp = System.currentTimeMillis() / 1000;//当前时间戳-秒
                        long otTimeStamp = Long.parseLong(mDatas.get(i).getOt());//开球时间戳-秒
                        long diff = (curTimeStamp - otTimeStamp) / 60 + 1;
                        String halfOrFullMinute;
                        if (diff > 45) {
                            mDatas.get(i).setPlus(1);
                            halfOrFullMinute = "45";
                        } else {
                            halfOrFullMinute = diff + "";
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setMinutes(halfOrFullMinute);
                        break;
                    case 11:
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(h);
                        mDatas.get(i).setAs(a);
                        // Hhs and Ahs are copied from the values just set, so they end up equal to
                        // h and a.
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                    case 28:// 下半场开始
                        long curTimeStamp28 = System.currentTimeMillis() / 1000;//当前时间戳-秒
                        long otTimeStamp28 = bean.getOpenTime();//开球时间戳-秒
                        // Unlike case 10, the base is the pushed open time: 600 s ago gives 10 +
                        // 45 + 1 = 56. Storing it as ot and setting S to 4 lets the timer continue
                        // from the same base.
                        long diff28 = (curTimeStamp28 - otTimeStamp28) / 60;//45 下半场0分钟+1=1，1分钟+1=2   45+1     45+2
                        String halfOrFullMinute28;
                        if (diff28 + 45 + 1 > 90) {
                            halfOrFullMinute28 = "90";
                            mDatas.get(i).setPlus(1);
                        } else {
                            halfOrFullMinute28 = diff28 + 45 + 1 + "";
                            mDatas.get(i).setPlus(0);
                        }
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        mDatas.get(i).setS(4);
                        mDatas.get(i).setMinutes(halfOrFullMinute28);

                        break;
                    case 50:
                        mDatas.get(i).setHs(h);
                        mDatas.get(i).setAs(a);
                        break;
                    case 51:
                        mDatas.get(i).setHy(h);
                        mDatas.get(i).setAy(a);
                        break;
                    case 52:
                        mDatas.get(i).setHr(h);
                        mDatas.get(i).setAr(a);
                        break;
                    case 53:
                        mDatas.get(i).setHc(h);
                        mDatas.get(i).setAc(a);
                        break;
                    case 54:
                        mDatas.get(i).setOt(bean.getOpenTime() + "");
                        // Replacing ot and restarting the timer applies the new base immediately.
                        startTimer();
                        break;
                    case 55:
                        mDatas.get(i).setS(1);
                        break;
                    default:
                        break;
                }
                // i is also the adapter position, because mItems is a leading slice of mDatas.
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(i);
                }
                // The toast is shown only after initSetting has run.
                if (isSupportInvisible) {
                    SocketUtil.toast(bean, getActivity());
                }
                return;
            }
        }
    }

    /**
     * Bus handler for a new date string. It reloads at once when logged in, and getAiTrendsData
     * writes the new date into the header.
     */
    @BusUtils.Bus(tag = "AI_TRENDS")
    public void updateValue(String value) {
        mDateValues = value;
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiTrendsData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Stopping the timer here ends the five-second posts to the activity.
        cancelTimer();
    }
}
