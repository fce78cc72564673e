/*
 * Shows a list of in-play football matches and keeps it live. getData fetches the list through
 * FootballService into matchs, and initData redraws it and starts a 3-second timer that recomputes
 * the running minute of each match. While the fragment is resumed, a SocketReceiver registered in
 * initBroadcast passes pushed messages to onReceive. onReceive parses each message into a MsgBean,
 * and socketRefresh applies it to the Imdl with the same id. onResume registers the receiver and
 * reloads; onPause unregisters it and cancels the timer, so pushes and ticks only touch the list
 * while the fragment is in the foreground.
 */
package com.branezo.liveapp.score.football.fragment;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.main.FootballMainFragment;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * 滚球赛事
 */
public class FBImdlFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {
    /**
     * Bound by FBImdlFragment_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.btn_gif_refresh)
    public GifImageView btnGifRefresh;

    /**
     * True from initSetting (called in onResume) until onPause; socketRefresh shows a toast for a
     * push only while this is true.
     */
    public boolean isSupportInvisible = false;
    /**
     * Handed to mAdapter in initViews; every update mutates this list in place (clear, addAll,
     * remove, add) and then notifies the adapter, rather than assigning a new list.
     */
    public List<Imdl> matchs = new ArrayList<>();
    /**
     * Created in initViews with this fragment as its listener, so item clicks reach onItemClick
     * and attention changes reach onRefreshAttention; released in onDestroy.
     */
    public ImdlViewBinder mViewBinder;


    public static Fragment getInstance() {
        return new FBImdlFragment();
    }




    /**
     * Load-more is switched off in initViews, so any request is ended at once as successful.
     */
    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * finishRefresh is called right after the request is issued, not from its result callback.
     */
    @Override
    public void refresh() {
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    /**
     * The loading state stays until setListviewVisibility switches to content or empty after data
     * arrives.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
    }

    /**
     * 初始化
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registration and reload happen on every resume because onPause undoes both.
        initSetting();
        getData();
    }

    /**
     * 停止socket监听及计时
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }


    @Override
    public void onSecondResume() {

    }

    /**
     * Marks the fragment as visible for toasts, clears the static SelectConst.REQ_DATE, and
     * registers a new socket receiver.
     */
    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();

    }

    @Override
    public void initViews() {
        super.initViews();
        // With no item animator, the frequent per-item notifications (a timer tick every 3 s)
        // redraw rows without change animations.
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(false);
        mViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, mViewBinder);
        mAdapter.setItems(matchs);
    }



    @Override
    public int getLayoutId() {
        return R.layout.fr_fb_imdl;
    }


    /**
     * 刷新显示
     */
    private void showGifRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Sets the button's gif image and reloads the whole list.
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        getData();
    }

    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        // Raises the button above sibling views before it refreshes.
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }

    /*****************************        socket监听及刷新          *****************************************************/
    public SocketReceiver broadcastReceiver;

    /**
     * A new receiver is created on each resume; deleteBroadcast in onPause unregisters it.
     * requireNonNull throws when detached, and the catch only logs that.
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // setMessage(this) is what routes received strings into onReceive.
            Objects.requireNonNull(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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
     * socket刷新数据
     *
     * @param msgBean 推送事件
     */
    private void socketRefresh(final MsgBean msgBean) {
        //eventTeam 事件主队 1 ,客队 2
        if (getActivity() == null) {
            return;
        }
        // Scans for the first match whose id equals the push id, applies the event, notifies and
        // returns; a push with no matching id changes nothing.
        requireActivity().runOnUiThread(() -> {
            // Each push is handled on the UI thread; adapter updates go through the
            // notify helpers, which post to the UI thread.
            int type = msgBean.getType();
            ViseLog.d("推送事件id = " + msgBean.getId());
            for (int i = 0; i < matchs.size(); i++) {
                int id = matchs.get(i).getId();
                if (msgBean.getId() == id) {
                    ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getH());
                    int hs = msgBean.getHome();
                    int as = msgBean.getAway();

                    // The stored remark is overwritten only by a non-empty remark.
                    String r = msgBean.getRemark();
                    if (StringUtils.isNotNull(r)) {
                        matchs.get(i).setR(r);
                    }
                    // Event 0 maps to eventTeam 1 and every other value maps to 2.
                    if (msgBean.getEvent() == 0) {
                        matchs.get(i).setEventTeam(1);
                    } else {
                        matchs.get(i).setEventTeam(2);
                    }
                    // Recorded for every type, including types the switch does not handle.
                    matchs.get(i).setEventType(type);
                    switch (type) {
                        // For types 1–4 and 50–53, the pushed home and away values replace the
                        // stored pair rather than adding to it.
                        case 1:
                            matchs.get(i).setHs(hs);
                            matchs.get(i).setAs(as);
                            ViseLog.d("switch分发 进球" + matchs.get(i).getH());
                            break;
                        case 2:
                            matchs.get(i).setHc(hs);
                            matchs.get(i).setAc(as);
                            ViseLog.d("switch分发 角球" + matchs.get(i).getH());
                            break;
                        case 3:
                            matchs.get(i).setHy(hs);
                            matchs.get(i).setAy(as);
                            ViseLog.d("switch分发 黄牌" + matchs.get(i).getH());
                            break;
                        case 4:
                            matchs.get(i).setHr(hs);
                            matchs.get(i).setAr(as);
                            ViseLog.d("switch分发 红牌" + matchs.get(i).getH());
                            break;
                        // Example: a push opened 1200 s ago gives 1200/60 + 45 + 1 = 66; after 45
                        // or more minutes, l exceeds 90, so the result is "90" with plus 1.
                        // Setting s to 4 lets the timer keep advancing it.
                        case 28: {//下半场：按推送的开球时间计算分钟数
                            long now = System.currentTimeMillis() / 1000;
                            long ot = msgBean.getOpenTime();
                            long l = (now - ot) / 60 + 45 + 1;
                            String minutes;
                            if (l > 90) {
                                minutes = "90";
                                matchs.get(i).setPlus(1);
                            } else {
                                minutes = l + "";
                                matchs.get(i).setPlus(0);
                            }
                            matchs.get(i).setOt(msgBean.getOpenTime() + "");
                            matchs.get(i).setS(4);
                            matchs.get(i).setMinutes(minutes);
                            break;
                        }
                        case 60://移出列表
                            // The row is dropped; the notifyItemChanged(i) below is skipped by its
                            // size check if i is now past the end.
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            break;
                        case 10: {//比赛开始：按已存的开球时间计算分钟数
                            // If no kickoff time is stored, continue skips this match with no
                            // notify or toast, and the scan goes on through the rest of the list.
                            if (!StringUtils.isNotNull(matchs.get(i).getOt())) {
                                ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                                continue;
                            }
                            // Only state 1 moves to 2; other states keep their value, but the
                            // minute is still recomputed. Example: ot 600 s ago gives 600/60 + 1 =
                            // 11.
                            if (matchs.get(i).getS() == 1) {
                                matchs.get(i).setS(2);
                            }
                            long now = System.currentTimeMillis() / 1000;
                            long openTime = Long.parseLong(matchs.get(i).getOt());
                            long l = (now - openTime) / 60 + 1;
                            String minutes;
                            if (l > 45) {
                                matchs.get(i).setPlus(1);
                                minutes = "45";
                            } else {
                                minutes = l + "";
                                matchs.get(i).setPlus(0);
                            }
                            matchs.get(i).setMinutes(minutes);
                            break;
                        }
                        case 11://记录半场比分
                            matchs.get(i).setS(3);
                            matchs.get(i).setHs(hs);
                            matchs.get(i).setAs(as);
                            // The half-time pair is copied from the score just set, so it equals
                            // the pushed home and away values.
                            matchs.get(i).setHhs(matchs.get(i).getHs());
                            matchs.get(i).setAhs(matchs.get(i).getAs());
                            break;
                        case 12: {//状态置为8，并把该item移到列表末尾
                            // The same object is removed and appended, so it reappears as the last
                            // row; the removal helper and the insert helper each restart the
                            // timer.
                            Imdl imdl = matchs.get(i);
                            imdl.setS(8);
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            matchs.add(imdl);
                            notifyItemInserted();
                            break;
                        }
                        case 50:
                            matchs.get(i).setHs(hs);
                            matchs.get(i).setAs(as);
                            break;
                        case 51:
                            matchs.get(i).setHy(hs);
                            matchs.get(i).setAy(as);
                            break;
                        case 52:
                            matchs.get(i).setHr(hs);
                            matchs.get(i).setAr(as);
                            break;
                        case 53:
                            matchs.get(i).setHc(hs);
                            matchs.get(i).setAc(as);
                            break;
                        case 54://存开球时间
                            // Restarting the timer makes the new kickoff time count at once,
                            // because the first tick has no delay.
                            matchs.get(i).setOt(msgBean.getOpenTime() + "");
                            startTimer();
                            break;
                        case 55://状态置为1并移出列表
                            matchs.get(i).setS(1);
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            break;
                    }

                    // Runs for every matched type; the helper's size check skips the call when i
                    // no longer indexes the list.
                    notifyItemChanged(i);
                    if (this.isSupportInvisible) {
                        SocketUtil.toast(msgBean, getActivity());
                    }
                    return;
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void getData() {
        // The timer stays stopped until the reload finishes; initData starts it again.
        cancelTimer();
        FootballService service = new FootballService();
        service.getImmediately(res -> {
            // isViewDestroyed comes from the base class; a response that arrives after the view is
            // gone is dropped.
            if (isViewDestroyed) return;
            if (matchs.size() != 0) {
                matchs.clear();
            }
            // If any level of the response is null, the list stays empty and the empty state is
            // shown.
            if (res != null && res.getData() != null && res.getData().getMatchs() != null)
                matchs.addAll(res.getData().getMatchs());
            initData();
        });
    }

    private void setListviewVisibility() {
        if (getActivity() != null)
            requireActivity().runOnUiThread(() -> {
                // The empty message is shown when there are no matches; otherwise the list content
                // is shown.
                if (matchs == null || matchs.size() == 0) {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                } else {
                    mStateLayout.showContent();
                }
            });
        // Runs on the calling thread, not inside the posted block above.
        refreshAttentionNumbers();
    }

    /**
     * Does a full rebind, scrolls to the top, updates the empty or content state and restarts the
     * timer; it returns without doing anything before the adapter exists or when detached.
     */
    public void initData() {
        if (getActivity() == null || mAdapter == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                setListviewVisibility();
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 计时
     */
    public TimerTask timerTask = null;
    public Timer timer = null;

    /**
     * Safe to call repeatedly; both fields are nulled, so a later startTimer begins from nothing.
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

    private void startTimer() {
        // Because the previous timer is cancelled first, only the most recently started Timer
        // keeps firing.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final android.app.Activity activity = getActivity();
                // Ticks that fire while detached do nothing, because onPause may not have
                // cancelled them yet.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                try {
                    for (int i = 0; i < matchs.size(); i++) {
                        // State 2 is the first half, per the log below: minute = elapsed/60 + 1,
                        // capped at "45" with plus 1. Example: ot 3000 s ago gives 51, so the row
                        // shows 45 with plus 1.
                        if (matchs.get(i).getS() == 2) {
                            if (StringUtils.isNotNull(matchs.get(i).getOt())) {
                                long now = System.currentTimeMillis() / 1000;
                                long openTime = Long.parseLong(matchs.get(i).getOt());
                                long l = (now - openTime) / 60 + 1;
                                String minutes;
                                if (l > 45) {
                                    minutes = "45";
                                    matchs.get(i).setPlus(1);
                                } else {
                                    minutes = l + "";
                                    matchs.get(i).setPlus(0);
                                }
                                matchs.get(i).setMinutes(minutes);
                                notifyItemChanged_time(i);
                            } else {
                                ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + matchs.get(i).getId());
                            }
                        } else if (matchs.get(i).getS() == 4) {
                            if (StringUtils.isNotNull(matchs.get(i).getOt())) {
                                long now = System.currentTimeMillis() / 1000;
                                long openTime = Long.parseLong(matchs.get(i).getOt());
                                long l = (now - openTime) / 60 + 45 + 1;
                                String minutes;
                                if (l > 90) {
                                    minutes = "90";
                                    matchs.get(i).setPlus(1);
                                } else {
                                    minutes = l + "";
                                    matchs.get(i).setPlus(0);
                                }
                                matchs.get(i).setMinutes(minutes);
                                notifyItemChanged_time(i);
                            } else {
                                ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + matchs.get(i).getId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        };

        // First tick runs immediately, then every 3000 ms; each tick does its work on the UI thread.
        timer.schedule(timerTask, 0, 3000);
    }

    /**
     * Sends the REFRESH_TIME payload so the adapter rebinds the row with that payload instead of
     * doing a plain full change.
     */
    private void notifyItemChanged_time(int i) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (mAdapter != null && matchs.size() > i)
                mAdapter.notifyItemChanged(i, ImdlViewBinder.REFRESH_TIME);
        });
    }

    private void notifyItemChanged(int i) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (mAdapter != null && matchs.size() > i)
                mAdapter.notifyItemChanged(i);
        });
    }

    /**
     * Besides notifying the adapter, it restarts the timer.
     */
    private void notifyItemRangeRemoved(int i) {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (mAdapter != null && matchs.size() >= i)
                mAdapter.notifyItemRemoved(i);
        });
        startTimer();
    }

    /**
     * Notifies the last position, matching the append done in case 12; it also restarts the timer.
     */
    private void notifyItemInserted() {
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (mAdapter != null) mAdapter.notifyItemInserted(matchs.size() - 1);
        });
        startTimer();
    }

    @Override
    public void onItemClick(Imdl match) {
        // Opens the detail screen with the match id and the fixed value 1.
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), match.getId(), 1);
    }

    @Override
    public void onRefreshAttention() {
        refreshAttentionNumbers();
    }

    /**
     * The parent fragment is cast to FootballMainFragment, so any other parent type would throw
     * ClassCastException.
     */
    private void refreshAttentionNumbers() {
        if (getParentFragment() != null) {
            ((FootballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }
    @Override
    public void onReceive(String message) {
        // Heartbeat and reconnect strings are ignored. Other messages are parsed as a SocketMsg
        // whose data field is itself JSON for a MsgBean; parse errors are only logged.
        try {
            if ("1".equals(message) || "0".equals(message) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(message) || "连接断开,开启重连".equals(message)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(message, SocketMsg.class);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketMsg.setBeanData(msgBean);
            socketRefresh(msgBean);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Stops ticks and releases the view binder before the base class tears down.
        cancelTimer();
        if(mViewBinder != null){
            mViewBinder.onDestroyView();
        }
        super.onDestroy();
    }
}
