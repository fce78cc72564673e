/*
 * Shows the football matches the user follows and keeps their scores and running minutes current.
 * getData joins the followed match ids from AttentionService and asks FootballService for their
 * results. The reply refills matchs and goes through initResult, setResData and init, which
 * refresh the adapter, set the empty or content state and start the minute timer. While the
 * fragment is resumed, a SocketReceiver registered on the activity passes pushed messages through
 * onReceive to socketRefresh, which edits the matching entry in place. matchs is shared by the
 * adapter, the push handler, the Timer and deletePosition; onResume sets this up and onPause tears
 * it down.
 */
package com.branezo.liveapp.score.football.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.AttentionViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Attention;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.main.FootballMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class FBAttentionFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, AttentionViewBinder.OnAttentionInterface {

    @BindView(R.id.btn_gif_refresh)
    public GifImageView btnGifRefresh;
    public SocketReceiver broadcastReceiver;
    /**
     * True only between initSetting and onPause; socketRefresh shows a toast for a push only while
     * it is true.
     */
    public boolean isSupportInvisible = false;//判断是否加入广播

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Given to the adapter in initViews; getData clears and refills this same list rather than
     * replacing it.
     */
    public List<ResultBean> matchs = new ArrayList<>();

    public static Fragment getInstance() {
        return new FBAttentionFragment();
    }


    @Override
    public void loadMore() {
        // Load-more is disabled in initViews, so this only ends the load-more state.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        // getData returns before the request completes, so the refresh indicator is closed before
        // the new data arrives.
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_fb_imdl;
    }

    @Override
    public void onLazyLoad() {
        // Only shows the loading state; data is requested from onResume.
        mStateLayout.showLoading();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initSetting();
        // initSetting registers the push receiver before the list is requested, so each resume
        // pairs with the unregister in onPause.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSelectBtnVisibility(View.VISIBLE);
        isSupportInvisible = false;//socket未加入
        deleteBroadcast();
        // Stops toasts, unregisters the receiver and stops the timer so nothing edits the list
        // while the fragment is paused.
        cancelTimer();
    }

    /**
     * 初始化请求数据源
     */
    private void initSetting() {
        isSupportInvisible = true;//加入socket广播监听
        // Sets the shared request date to today's date each time the page is resumed.
        SelectConst.REQ_DATE = DateUtils.getDate();
        //加入socket广播
        initBroadcast();
        setSelectBtnVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        super.initViews();
        //禁止上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, the frequent notifyItemChanged calls from the timer and pushes
        // redraw rows without change animations.
        mRecyclerView.setItemAnimator(null);
        // Passing this as the callback routes row clicks to onItemClick and removals to
        // deletePosition.
        mAdapter.register(ResultBean.class, new AttentionViewBinder(2, this));
        mAdapter.setItems(matchs);
    }

    /**
     * 设置日期选择按钮的可见性
     */
    private void setSelectBtnVisibility(int visibility) {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.selectBtn).setVisibility(visibility);
        }
    }

    /**
     * 显示刷新标识
     */
    private void showGifRefresh() {
        if (getActivity() == null) return;
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        // Swaps in the refresh image and reloads the followed list.
        getData();
    }

    /**
     * 点击刷新
     */
    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        try {
            IntentFilter mCapFilter = new IntentFilter();
            mCapFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // requireNonNull throws when the fragment is detached; the catch below swallows it,
            // leaving broadcastReceiver assigned but not registered.
            Objects.requireNonNull(getActivity()).registerReceiver(broadcastReceiver, mCapFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广播
     */
    @Override
    public void deleteBroadcast() {
        try {
            // The reference is kept after unregistering, so a repeated call throws from
            // unregisterReceiver and is caught below.
            if (getActivity() != null)
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * socket 刷新页面
     *
     * @param msg 推送的赛事事件
     */
    @SuppressLint("SetTextI18n")
    private void socketRefresh(MsgBean msg) {
        int eventType = msg.getType();//赛事事件类型
        ViseLog.d("推送事件id = " + msg.getId());

        // Linear search by match id; the break at the end stops after the first hit, so one
        // message updates at most one entry.
        for (int i = 0; i < matchs.size(); i++) {
            int matchId = matchs.get(i).getId();//当前页面的比赛id
            if (msg.getId() != matchId) continue;
            ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getH());

            //设置接收收数据
            int eventHome = msg.getHome();//赛事事件改变后主队数据
            int eventAway = msg.getAway();//赛事事件改变后客队数据
            String eventRemark = msg.getRemark();
            if (StringUtils.isNotNull(eventRemark))
                matchs.get(i).setR(eventRemark);

            //球队信息
            if (msg.getEvent() == 0)
                matchs.get(i).setEventTeam(1);
            else
                matchs.get(i).setEventTeam(2);

            //改变赛事状态
            matchs.get(i).setEventType(eventType);

            switch (eventType) {
                case 1://进球
                    matchs.get(i).setHs(eventHome);
                    matchs.get(i).setAs(eventAway);
                    ViseLog.d("switch分发 进球" + matchs.get(i).getH());
                    break;
                case 2://角球
                    matchs.get(i).setHc(eventHome);
                    matchs.get(i).setAc(eventAway);
                    ViseLog.d("switch分发 角球" + matchs.get(i).getH());
                    break;
                case 3://黄牌
                    matchs.get(i).setHy(eventHome);
                    matchs.get(i).setAy(eventAway);
                    ViseLog.d("switch分发 黄牌" + matchs.get(i).getH());
                    break;
                case 4://红牌
                    matchs.get(i).setHr(eventHome);
                    matchs.get(i).setAr(eventAway);
                    ViseLog.d("switch分发 红牌" + matchs.get(i).getH());
                    break;
                // Status 1 moves to 2, and the minute is counted from ot in seconds. Example: now
                // minus ot = 1250 s gives 20, so "21" and plus 0; 2800 s gives 46, so 47 > 45
                // gives "45" and plus 1.
                case 10:
                    if (matchs.get(i).getS() == 1)
                        matchs.get(i).setS(2);
                    long startMin = ((System.currentTimeMillis() / 1000) - matchs.get(i).getOt()) / 60;
                    //进行的分钟数
                    String minutes = "" + (startMin + 1);
                    if (startMin + 1 > 45) {
                        minutes = "45";
                        matchs.get(i).setPlus(1);
                    } else
                        matchs.get(i).setPlus(0);
                    matchs.get(i).setMinutes(minutes);
                    break;
                case 50:
                    matchs.get(i).setHs(eventHome);
                    matchs.get(i).setAs(eventAway);
                    break;
                case 11:
                    matchs.get(i).setS(3);
                    matchs.get(i).setHs(eventHome);
                    matchs.get(i).setAs(eventAway);
                    // Copies the scores just set into hhs/ahs.
                    matchs.get(i).setHhs(matchs.get(i).getHs());
                    matchs.get(i).setAhs(matchs.get(i).getAs());
                    break;
                case 12://移到列表末尾
                    // Sets status 8 on the entry, removes it at i and appends it, then notifies a
                    // removal at i and an insertion at the last index.
                    ResultBean bean = matchs.get(i);
                    bean.setS(8);
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    matchs.add(bean);
                    notifyItemInserted();
                    break;
                // After a removal here, index i refers to the next entry or is past the end;
                // notifyItemChanged below skips an index past the end.
                case 60://从列表中删除
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    break;
                case 55:
                    matchs.get(i).setS(1);
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    break;
                case 54:
                    // Stores the new open time and restarts the timer so the next tick uses it.
                    matchs.get(i).setOt(msg.getOpenTime());
                    startTimer();
                    break;
                case 28:
                    // Counts from openTime starting at 46. Example: 600 s gives 10 + 45 + 1 = 56;
                    // 3000 s gives 50 + 46 = 96 > 90, so "90" and plus 1. Status 4 makes the timer
                    // keep counting this way.
                    long startMin2 = (System.currentTimeMillis() / 1000) - msg.getOpenTime();
                    startMin2 = (startMin2 / 60) + 45 + 1;//进行的分钟数
                    String minutes2 = "" + startMin2;
                    if (startMin2 > 90) {
                        minutes2 = "90";
                        matchs.get(i).setPlus(1);
                    } else
                        matchs.get(i).setPlus(0);
                    matchs.get(i).setOt(msg.getOpenTime());
                    matchs.get(i).setS(4);
                    matchs.get(i).setMinutes(minutes2);
                    break;
            }
            if (isSupportInvisible) {
                SocketUtil.toast(msg, getActivity());
            }
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * 检索出关注的数据
     */
    private void getData() {
        // No ticks run while the list is being replaced; init starts the timer again only if the
        // list is not empty.
        cancelTimer();
        List<Attention> dbList = AttentionService.findAll();
        StringBuilder builder = new StringBuilder();
        String attentionId = null;
        // Example: ids 12 and 34 build "12,34,", and the substring drops the trailing comma to
        // give "12,34". An empty or null table sends a null id.
        if (dbList == null || dbList.size() == 0) {
            attentionId = null;
        } else {
            for (Attention item : dbList) {
                builder.append(item.getMatchId())
                        .append(",");
            }
            if (!builder.toString().equals("")) {
                attentionId = builder.substring(0, builder.length() - 1);
            }
        }

        new FootballService().getResults(attentionId, 2, new FootballService.ResultsCallback() {
            @Override
            public void result(ResultsRes res) {
                // Ignores replies that arrive after the view is destroyed.
                if (isViewDestroyed) return;
                //成功接收赛事列表
                try {
                    // If the reply has no data, the exception is caught after the clear, so the
                    // list stays empty and initResult shows the empty state.
                    if (matchs.size() != 0)
                        matchs.clear();
                    matchs.addAll(res.getData().getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initResult();
            }
        });
    }

    /**
     * 初始化接口数据-无论成功/失败都会调用
     */
    private void initResult() {
        try {
            // Any exception in marking, counting or notifying switches the page to the error
            // state.
            FootballService.setHasAttention(matchs);
            setResData();
        } catch (Exception e) {
            e.printStackTrace();
            mStateLayout.showError();
        }
    }

    private void setResData() {
        // Runs in order: mark followed matches, compute display minutes, then notify the adapter.
        AttentionService.addNativeAttemtion(matchs);
        SelectService.countMinutes(matchs);
        init();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void init() {
        if (getActivity() == null) return;
        // On the main thread it refreshes every row first, then chooses the empty or content
        // state; the timer only runs when there are matches.
        getActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (matchs == null || matchs.size() == 0) {
                setNoData(true);
            } else {
                startTimer();
                setNoData(false);
            }
        });
    }

    /**
     * 设置当不到数据时显示的文字
     *
     * @param flag true 表示没有数据
     */
    private void setNoData(boolean flag) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                if (flag) {
                    // The followed count shown by the parent FootballMainFragment is kept equal to
                    // the list size, with 0 when the list is empty.
                    mStateLayout.showEmpty(0, "您还没有关注相关比赛哦~");
                    if (getParentFragment() != null)
                        ((FootballMainFragment) getParentFragment()).setAttentionCount(0);
                } else {
                    mStateLayout.showContent();
                    if (getParentFragment() != null)
                        ((FootballMainFragment) getParentFragment()).setAttentionCount(matchs.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fields are nulled so that startTimer always begins from a fresh Timer.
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
     * Ticks on the Timer thread and does its work on the main thread, where pushes change the
     * list. Status 2 counts first-half minutes capped at 45, and status 4 counts from 46 capped at 90.
     */
    private void startTimer() {
        // Cancelling first keeps at most one Timer ticking.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; once the fragment is detached the tick does nothing.
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                for (int i = 0; i < matchs.size(); i++) {
                    if (matchs.get(i).getS() == 2) {
                        long startMin;
                        startMin = ((System.currentTimeMillis() / 1000) - matchs.get(i).getOt()) / 60;
                        String minutes = "" + (startMin + 1);
                        if (startMin + 1 > 45) {
                            minutes = "45";
                            matchs.get(i).setPlus(1);
                        } else
                            matchs.get(i).setPlus(0);
                        matchs.get(i).setMinutes(minutes);
                        notifyItemChanged(i);
                    } else if (matchs.get(i).getS() == 4) {
                        long startMin;
                        // Second-half count: 600 s since ot gives 10 + 45 = 55, shown as "56";
                        // anything past 90 shows "90" with plus 1.
                        startMin = ((System.currentTimeMillis() / 1000) - matchs.get(i).getOt()) / 60 + 45;
                        String minutes = "" + (startMin + 1);
                        if (startMin + 1 > 90) {
                            minutes = "90";
                            matchs.get(i).setPlus(1);
                        } else
                            matchs.get(i).setPlus(0);
                        matchs.get(i).setMinutes(minutes);
                        notifyItemChanged(i);
                    }
                }
                });
            }
        };
        // First tick runs at once, then every 3000 ms.
        timer.schedule(timerTask, 0, 3000);
    }

    private void notifyItemChanged(final int i) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // Skips indexes that are no longer in the list by the time the posted task runs.
            if (mAdapter != null && matchs.size() > i)
                mAdapter.notifyItemChanged(i);
        });
    }

    private void notifyItemRangeRemoved(final int i) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null && matchs.size() >= i)
                    mAdapter.notifyItemRemoved(i);
            });
        }
        // Restarts the timer after every removal, even when the fragment is detached.
        startTimer();
    }

    private void notifyItemInserted() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null)
                    mAdapter.notifyItemInserted(matchs.size() - 1);
            });
        }
        startTimer();
    }

    //socket广播回调监听
    @Override
    public void onReceive(String message) {
        try {
            // These four exact strings are heartbeat or connection messages and are skipped. Any
            // other text is parsed as a SocketMsg, and its data string is parsed again into a
            // MsgBean. Parse errors are logged.
            if (("1".equals(message)) || ("0".equals(message)) || ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(message))
                    || ("连接断开,开启重连".equals(message))) {
                //心跳或连接状态消息，不处理
            } else {
                SocketMsg socketMsg = JSON.parseObject(message, SocketMsg.class);
                MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
                socketMsg.setBeanData(msgBean);
                socketRefresh(msgBean);
            }
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(ResultBean item) {
        if (getActivity() != null) {
            // Opens the detail screen for the match id, passing 1.
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    @Override
    public void deletePosition(int position) {
        // Rebinds the rows after position so their stored positions stay current, then updates the
        // empty or content state and the parent's count.
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, matchs.size() - position);
        if (matchs.size() == 0)
            setNoData(true);
        else
            setNoData(false);
    }
}
