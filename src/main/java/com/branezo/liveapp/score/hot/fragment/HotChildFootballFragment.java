/*
 * Shows one hot football competition's matches for a chosen round and keeps them live. getData
 * fetches the round into matchs and keeps a second copy in tempMatches so a search can be undone.
 * initRoundList builds the round picker from the league part of the same response. While the
 * fragment is resumed, socket messages reach onReceive and are applied to matching children by
 * socketRefresh. A Timer also runs MinuteTimerTask every three seconds to advance the clock of
 * matches in play. onPause unregisters the receiver and stops the timer, and onLazyLoad and
 * onSecondResume start both again through initSetting.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSearchRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.commom.dialog.HopSelectPopup;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.group.adapter.GroupedListAdapter;
import com.branezo.liveapp.group.adapter.NoFooterAdapter;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.hot.entity.HotRound;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The search overrides at the bottom work on ScheduleBeanX groups, each holding a schedule list of
 * Imdl matches that the adapter shows as children.
 */
public class HotChildFootballFragment extends BaseSearchRecyclerViewFragment<HotCompRes.DataBean.ScheduleBeanX> implements SocketReceiver.Message {

    @BindView(R.id.layout_round)
    public LinearLayout layout_round;
    @BindView(R.id.img_refresh)
    public ImageView imgRefresh;
    @BindView(R.id.curRound)
    public TextView curRound;
    @BindView(R.id.bg_dialog)
    public View bg_dialog;

    /**
     * Backing list handed to the adapter in initViews. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same list. The socket handler and the timer
     * task index into it by group and child position.
     */
    public List<HotCompRes.DataBean.ScheduleBeanX> matchs = new ArrayList<>();
    /**
     * Filled from the same dataList as matchs, so both lists start out holding the same group
     * objects.
     */
    public List<HotCompRes.DataBean.ScheduleBeanX> tempMatches = new ArrayList<>();//缓存接口返回的完整数据，用于搜索还原
    /**
     * Created in startTimer and dropped in cancelTimer. Only one is kept here, because startTimer
     * cancels any earlier one first.
     */
    public Timer timer;
    public TimerTask timerTask;
    public int[] location = new int[2];
    public HopSelectPopup popup;
    public NoFooterAdapter adapter;
    public Animation operatingAnim;//刷新动画

    public HotTitleRes.DataBean dataBean;
    /**
     * 0 means no round has been picked, and then the league's own current round is used.
     * showItemMenu sets it to the picked index plus one, and every request sends it.
     */
    public int mRound; //当前轮次
    /**
     * Round labels for the picker, where index k labels round k+1. It is kept parallel to
     * roundList.
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    public List<HotRound> roundList = new ArrayList<>();	//轮次列表
	
    /**
     * The bean travels as JSON text in the arguments under EXTRA_BEAN and is parsed back in
     * onCreate, so it survives fragment re-creation.
     */
    public static Fragment getInstance(HotTitleRes.DataBean bean) {
        Fragment fragment = new HotChildFootballFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_BEAN", JSON.toJSONString(bean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataBean stays null and is passed as null to the request.
        if (getArguments() != null) {
            dataBean = JSON.parseObject(getArguments().getString("EXTRA_BEAN"), HotTitleRes.DataBean.class);
        }
    }

    @Override
    public void loadMore() {
        // Load more is switched off in initViews, so this only closes the footer state if it is
        // ever triggered.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        // The refresh indicator closes right away, before the request returns. initData closes it
        // again on success.
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // First display: registers the socket receiver and the timer, then loads behind the
        // full-page loading state.
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    @Override
    public void onSecondResume() {
        initSetting();
        if (matchs.size() == 0) {
            mStateLayout.showLoading();
            getData();
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        deleteBroadcast();
        cancelTimer();
    }

    private void initSetting() {
        // Clears the shared request date on each start. startTimer does nothing while matchs is
        // empty, so on the first load the clock starts from initData instead.
        SelectConst.REQ_DATE = null;
        initBroadcast(this);
        startTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_hot_child;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Only pull-to-refresh is used, because a round is fetched whole with no paging.
        mRefreshLayout.setEnableLoadMore(false);

        //显示列表
        mRecyclerView.setLayoutManager(initLayoutManager());
        // The adapter gets the matchs list itself, so later edits to matchs show once a notify
        // call follows.
        adapter = new NoFooterAdapter(getActivity(), matchs, 1, false);

        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            // A group header opens the detail of the group's first match.
            Imdl match = matchs.get(groupPosition).getSchedule().get(0);
            toDetail(match.getId());
        });

        adapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            Imdl match = matchs.get(groupPosition).getSchedule().get(childPosition);
            toDetail(match.getId());
        });
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // These run with whatever roundList and matchs hold at this point. Before the first load
        // that means the empty state with the round bar hidden.
        setCurRound();
        initListener();
        initGifRefresh();
        setListviewVisibility();
    }
	
    private void initListener() {

    }

    private void toDetail(int matchId) {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, 1);
        }
    }

    private void initGifRefresh() {
        //刷新动画
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }

    /**
     * The picker's initial selection is a zero-based index, hence curRound minus one. Entry 0 is
     * used because every roundList entry carries the same curRound. Picking the third label gives
     * options1 = 2, so mRound becomes 3 and that round is fetched.
     */
    private void showItemMenu(View v) {
        //条件选择器 轮次
        BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, null,
                roundList.get(0).getCurRound() - 1, 0, (options1, option2, options3, v1) -> {
                    mRound = options1 + 1;
                    getData();
                });
    }

    public void backgroundAlpha(boolean isShow) {
        if (isShow) {
            // Showing the dim view waits 80 ms on the calling thread's looper, while hiding it is
            // immediate.
            new Handler().postDelayed(() -> bg_dialog.setVisibility(View.VISIBLE), 80);
        } else {
            bg_dialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceive(String str) {
        try {
            // Heartbeat replies ("1", "0" and the heartbeat text) are dropped. Anything else must
            // be a SocketMsg whose data field holds a MsgBean in JSON.
            if (!"1".equals(str) && !"0".equals(str) && !"OkHttpClient WebSocket 向后端发送心跳包 0".equals(str)) {
                SocketMsg socketMsg = JSON.parseObject(str, SocketMsg.class);
                MsgBean bean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
                socketMsg.setBeanData(bean);
                //判断这个赛程是否已经在列表中了
                socketRefresh(bean);
            }
        } catch (Exception e) {
            // Parse errors are logged and the message is ignored.
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Finds every child whose id equals the message id and applies the event to it. The break
     * after the switch ends only the inner loop, so later groups are still scanned. The task runs
     * after onReceive has returned, so an exception thrown here is outside onReceive's try block.
     */
    private void socketRefresh(final MsgBean msgData) {
        // Each message is searched on the UI thread, the same thread that refills and searches the
        // list, and the changed child is redrawn through notifyItemChanged.
        Runnable task = () -> {
            int type = msgData.getType();
            ViseLog.d("推送事件id = " + msgData.getId());
            for (int i = 0; i < matchs.size(); i++) {
                for (int j = 0; j < matchs.get(i).getSchedule().size(); j++) {
                    int id = matchs.get(i).getSchedule().get(j).getId();
                    if (msgData.getId() == id) {
                        ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getSchedule().get(j).getH());
                        int home = msgData.getHome();//主队比分、黄牌、红牌、角球
                        int away = msgData.getAway();//客队比分、黄牌、红牌、角球
                        String remark = msgData.getRemark();
                        // Only a remark that passes isNotNull replaces the stored one.
                        if (StringUtils.isNotNull(remark)) {
                            matchs.get(i).getSchedule().get(j).setR(remark);
                        }
                        if (msgData.getEvent() == 0) {
                            //主队事件
                            matchs.get(i).getSchedule().get(j).setEventTeam(1);
                        } else {
                            //客队事件
                            matchs.get(i).getSchedule().get(j).setEventTeam(2);
                        }
                        // The event type is stored even for types the switch does not handle;
                        // those only redraw the child.
                        matchs.get(i).getSchedule().get(j).setEventType(type);
                        switch (type) {
                            case 1://进球
                                matchs.get(i).getSchedule().get(j).setHs(home);
                                matchs.get(i).getSchedule().get(j).setAs(away);
                                ViseLog.d("switch分发 进球" + matchs.get(i).getSchedule().get(j).getH());
                                break;
                            case 2://角球
                                matchs.get(i).getSchedule().get(j).setHc(home);
                                matchs.get(i).getSchedule().get(j).setAc(away);
                                ViseLog.d("switch分发 角球" + matchs.get(i).getSchedule().get(j).getH());
                                break;
                            case 3://黄牌
                                matchs.get(i).getSchedule().get(j).setHy(home);
                                matchs.get(i).getSchedule().get(j).setAy(away);
                                ViseLog.d("switch分发 黄牌" + matchs.get(i).getSchedule().get(j).getH());
                                break;
                            case 4://红牌
                                matchs.get(i).getSchedule().get(j).setHr(home);
                                matchs.get(i).getSchedule().get(j).setAr(away);
                                ViseLog.d("switch分发 红牌" + matchs.get(i).getSchedule().get(j).getH());
                                break;
                            case 60:
                                // Removing shifts later children left. The method therefore
                                // returns instead of looping on with stale indices, and a full
                                // notifyDataSetChanged is used because positions changed.
                                matchs.get(i).getSchedule().remove(j);
                                adapter.notifyDataSetChanged();
                                return;
                            case 12:
                                // The timer counts only status 2 and 4, so with status 8 this
                                // child's clock stops advancing.
                                matchs.get(i).getSchedule().get(j).setS(8);
                                break;
                            case 10:
                                // Status 1 becomes 2, which MinuteTimerTask counts against a
                                // 45-minute cap.
                                if (matchs.get(i).getSchedule().get(j).getS() == 1) {
                                    matchs.get(i).getSchedule().get(j).setS(2);
                                }
                                // ot must hold epoch seconds as decimal text, or parseLong throws.
                                // Minute = elapsed / 60 + 1: with ot 600 s ago it is 11, and with
                                // ot 2,760 s ago it is 47, shown as 45 with plus set to 1.
                                long timeSecond = System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getSchedule().get(j).getOt());
                                String format;
                                long minute = (timeSecond / 60) + 1;
                                if (minute > 45) {
                                    matchs.get(i).getSchedule().get(j).setPlus(1);
                                    format = "45";
                                } else {
                                    matchs.get(i).getSchedule().get(j).setPlus(0);
                                    format = minute + "";
                                }
                                matchs.get(i).getSchedule().get(j).setMinutes(format);
                                break;
                            case 11:
                                matchs.get(i).getSchedule().get(j).setS(3);
                                // Sets status 3 and the score, then copies that same score into
                                // hhs and ahs.
                                matchs.get(i).getSchedule().get(j).setHs(home);
                                matchs.get(i).getSchedule().get(j).setAs(away);
                                matchs.get(i).getSchedule().get(j).setHhs(matchs.get(i).getSchedule().get(j).getHs());
                                matchs.get(i).getSchedule().get(j).setAhs(matchs.get(i).getSchedule().get(j).getAs());
                                break;
                            case 28:
                                //下半场初始
                                long timeSecond1 = System.currentTimeMillis() / 1000 - msgData.getOpenTime();
                                String format1;
                                long minute1 = (timeSecond1 / 60) + 45 + 1;
                                if (minute1 > 90) {
                                    matchs.get(i).getSchedule().get(j).setPlus(1);
                                    format1 = "90";
                                } else {
                                    matchs.get(i).getSchedule().get(j).setPlus(0);
                                    format1 = minute1 + "";
                                }
                                // openTime is stored in ot so the timer keeps counting from the
                                // same start under status 4.
                                matchs.get(i).getSchedule().get(j).setOt("" + msgData.getOpenTime());
                                matchs.get(i).getSchedule().get(j).setS(4);
                                matchs.get(i).getSchedule().get(j).setMinutes(format1);
                                break;
                            case 54:
                                // Only the start time changes here. startTimer restarts the clock,
                                // and its first tick has no delay, so the new ot is used at once.
                                matchs.get(i).getSchedule().get(j).setOt("" + msgData.getOpenTime());
                                startTimer();
                                break;
                            case 50://比分
                                matchs.get(i).getSchedule().get(j).setHs(home);
                                matchs.get(i).getSchedule().get(j).setAs(away);
                                break;
                            case 55:
                                // The status is set just before the child is removed; as in case
                                // 60, the method returns early.
                                matchs.get(i).getSchedule().get(j).setS(1);
                                matchs.get(i).getSchedule().remove(j);
                                adapter.notifyDataSetChanged();
                                return;
                            case 53:
                                //角球
                                matchs.get(i).getSchedule().get(j).setHc(home);
                                matchs.get(i).getSchedule().get(j).setAc(away);
                                break;
                            case 51:
                                //黄牌
                                matchs.get(i).getSchedule().get(j).setHy(home);
                                matchs.get(i).getSchedule().get(j).setAy(away);
                                break;
                            case 52:
                                //红牌
                                matchs.get(i).getSchedule().get(j).setHr(home);
                                matchs.get(i).getSchedule().get(j).setAr(away);
                                break;

                        }
                        ViseLog.d("switch分发完成 刷新界面");
                        // Redraws only the changed child. notifyItemChanged posts to the UI
                        // thread, which this task already runs on.
                        notifyItemChanged(i, j);
                        break;
                    }
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void getData() {
        // Each call asks for round mRound of the competition in dataBean. Results arriving after
        // the view is destroyed are dropped.
        showLoading(getContext());
        Api.requestHotChildList(false, mRound,
                dataBean,
                new RequestCallback<HotCompRes>() {
                    @Override
                    public void onSucceed(HotCompRes data) {
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        if (data.getData() != null){
                            HotCompRes.DataBean.LeagueBean league = data.getData().getLeague();
                            List<HotCompRes.DataBean.ScheduleBeanX> dataList = data.getData().getSchedule();
                            // Rounds are rebuilt before the list, so setListviewVisibility inside
                            // initData sees the new roundList.
                            initRoundList(league);
                            if (matchs.size() != 0) {
                                matchs.clear();
                            }
                            // Both lists are emptied even when the new schedule is empty, so a
                            // round without matches ends in the empty state.
                            tempMatches.clear();
                            if (!Utils.isEmpty(dataList)) {
                                //用一份数据缓存接口返回的完整比赛数据，用于搜索还原;
                                tempMatches.addAll(dataList);
                                // Both lists receive the same group objects from dataList.
                                matchs.addAll(dataList);
                            }
                            initData();
                        }else {
                            // A response without data leaves the previous list in place and only
                            // re-evaluates content versus empty.
                            setListviewVisibility();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        // Failure and error show the same error page, whose button retries
                        // getData.
                        mStateLayout.showError(0, "暂无数据", "重新加载", view -> getData());
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        dismissLoading();
                        mStateLayout.showError(0, "暂无数据", "重新加载", view -> getData());
                    }
                });
    }

    /**
     * 构建轮次列表
     */
    @SuppressLint("SetTextI18n")
    private void initRoundList(HotCompRes.DataBean.LeagueBean league) {
        // A null league keeps the previous rounds and label.
        if (league == null) {
            return;
        }
        roundList.clear();
        options1Items.clear();

        int curRound; //当前轮次
        // Only mode 1 builds rounds. Any other mode leaves both lists empty, which hides the round
        // bar. For example, roundCount 38, mRound 0 and a league current round of 12 give 38
        // entries labelled rounds 1 to 38, each with curRound 12.
        if (league.getMode() == 1) {
            for (int i = 0; i < league.getRoundCount(); i++) {
                HotRound hotRound = new HotRound();
                hotRound.setRound(i + 1);
                hotRound.setRoundStr(FormatUtils.getRound(i + 1));
                // Every entry gets the same curRound: the picked round when mRound is set,
                // otherwise the league's.
                if (mRound == 0) {
                    curRound = league.getCurRound();
                } else {
                    curRound = mRound;
                }
                hotRound.setCurRound(curRound);
                roundList.add(hotRound);
                options1Items.add(FormatUtils.getRound(i + 1));
            }
            setCurRound();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCurRound() {
        // Shows the label for the current round taken from entry 0. Nothing happens before rounds
        // exist or while the fragment is detached.
        if (roundList.size() == 0) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            curRound.setText(FormatUtils.getRound(roundList.get(0).getCurRound()));
        });
    }

    private void setListviewVisibility() {
        if (getActivity() == null) {
            return;
        }
        // Matches plus rounds show the round bar, and matches without rounds hide it. No matches
        // shows the empty page and hides the bar.
        getActivity().runOnUiThread(() -> {
            if (matchs.size() != 0) {
                mStateLayout.showContent();
                if (roundList.size() == 0) {
                    //没有轮次时不显示
                    layout_round.setVisibility(View.GONE);
                } else {
                    layout_round.setVisibility(View.VISIBLE);
                }
            } else {
                mStateLayout.showEmpty();
                layout_round.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.curRound})
    public void onViewClicked(View view) {
        // Only the round label is bound to this handler; it opens the round picker.
        switch (view.getId()) {
            case R.id.curRound:
                showItemMenu(view);
                break;
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // The refresh button reloads the round currently in mRound.
        getData();
    }

    public void initData() {
        // Full redraw because the groups were replaced, then a jump back to the top.
        adapter.notifyDataSetChanged();
        if (matchs.size() != 0) {
            mRecyclerView.scrollToPosition(0);
        }
        setListviewVisibility();
        // Restarts the clock now that matchs may have entries, since startTimer does nothing while
        // it is empty.
        startTimer();
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * 当前计时器正在运行, 就取消并停止它
     */
    private void cancelTimer() {
        // Does nothing when no timer is running. Both fields are nulled so startTimer builds fresh
        // ones, because a cancelled java.util.Timer cannot schedule again.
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
     * 开始更新正在进行中比赛的时间
     */
    private void startTimer() {
        // Any running timer is cancelled first so only one task ticks. Ticks start immediately and
        // repeat every 3000 ms on the Timer's own thread, and MinuteTimerTask moves the list work
        // to the UI thread.
        if (matchs.size() == 0) {
            return;
        }
        cancelTimer();
        timer = new Timer();
        timerTask = new MinuteTimerTask(HotChildFootballFragment.this);
        timer.schedule(timerTask, 0, 3000);
    }


    /**
     * Package-level so MinuteTimerTask can call it. It passes the REFRESH_TIME payload instead of
     * asking for a full child redraw.
     */
    final void notifyItemChanged_time(int groupPosition, int childPosition) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> adapter.notifyChildChanged(groupPosition, childPosition,
                GroupedListAdapter.REFRESH_TIME));
    }

    /**
     * Redraws the whole child, without a payload.
     */
    private void notifyItemChanged(int groupPosition, int childPosition) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> adapter.notifyChildChanged(groupPosition, childPosition));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's task holds this fragment, so the timer is stopped together with the view.
        cancelTimer();
    }

    @Override
    public HotCompRes.DataBean.ScheduleBeanX addInSearch(HotCompRes.DataBean.ScheduleBeanX bean, CharSequence s) {
        // Returns a filtered copy of one group, or null when the group has no children or none
        // match. A child matches when s occurs in getH, getA or getL, case-sensitively as
        // String.contains works. The copy keeps date, week and hasSelect but gets a new child
        // list, so the original group is left as it was.
        if (Utils.isEmpty(bean.getSchedule())){
            return null;
        }
        List<Imdl> liveMatchList = new ArrayList<>();
        for (Imdl imdl: bean.getSchedule()) {
            if (imdl.getH().contains(s) ||
                    imdl.getA().contains(s) ||
                    imdl.getL().contains(s)) {
                liveMatchList.add(imdl);
            }
        }
        if (liveMatchList.size() > 0){
            HotCompRes.DataBean.ScheduleBeanX dataBean = new HotCompRes.DataBean.ScheduleBeanX();
            dataBean.setDate(bean.getDate());
            dataBean.setWeek(bean.getWeek());
            dataBean.setHasSelect(bean.getHasSelect());
            dataBean.setSchedule(liveMatchList);
            return dataBean;
        }
        return null;
    }

    @Override
    public List<HotCompRes.DataBean.ScheduleBeanX> getOriginalData() {
        // Returns the live list, which holds search results while a search is applied.
        return matchs;
    }

    @Override
    public void setSearchResult() {
        // tempList belongs to the base class. matchs is refilled in place and handed back to the
        // adapter.
        if (!matchs.isEmpty()) {
            matchs.clear();
        }
        matchs.addAll(tempList);
        adapter.setGroups(matchs);
    }

    @Override
    public void resetOriginalData() {
        // Restores the full response saved in tempMatches.
        if (!matchs.isEmpty()){
            matchs.clear();
        }
        matchs.addAll(tempMatches);
        adapter.setGroups(matchs);
    }
}
