/*
 * Shows one tab of the hot match list as date groups of matches, and keeps those matches current
 * from a socket feed and a local clock. getData requests the list for the chosen round and fills
 * both the displayed list and a backup copy, and initData then scrolls and shows the content.
 * onReceive parses each pushed event, and socketRefresh patches the matching entries on the main
 * thread. A repeating timer recomputes the running minute for in-play matches. The socket receiver
 * and the timer are started by initSetting and stopped in onPause, and the round popup reloads
 * data for the round the user picks.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSearchRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.HopSelectPopup;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.group.adapter.GroupedListAdapter;
import com.branezo.liveapp.group.adapter.GroupedRecyclerViewAdapter2;
import com.branezo.liveapp.group.adapter.NoFooterAdapter;
import com.branezo.liveapp.group.service.HotService;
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
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each group holds one date, its week label, a selection flag and its list of Imdl matches, and
 * the adapter draws each group as a header followed by its children.
 */
public class HotChildBasketBallFragment extends BaseSearchRecyclerViewFragment<HotCompRes.DataBean.ScheduleBeanX>  implements SocketReceiver.Message {
    /**
     * The list shown on screen, handed to the adapter in initViews, so search, reload, socket and
     * timer updates all change what is displayed.
     */
    public List<HotCompRes.DataBean.ScheduleBeanX> matchs = new ArrayList<>();
    /**
     * Holds the last full server result, so resetOriginalData can rebuild matchs after a search
     * has narrowed it.
     */
    public List<HotCompRes.DataBean.ScheduleBeanX> tempMatches = new ArrayList<>();

    public NoFooterAdapter adapter;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Reused by getLocationOnScreen in showItemMenu; index 1 is the screen y of the round label,
     * which is passed to the popup.
     */
    public int[] location = new int[2];
    public Animation operatingAnim;
    /**
     * Read from the arguments in onCreate; it is sent to the request, chooses the scroll rule in
     * initData and gates the AI entry icon.
     */
    public boolean isTotal;
    public HopSelectPopup popup;
    @BindView(R.id.bg_dialog)
    public View bg_dialog;
    @BindView(R.id.curRound)
    public TextView curRound;
    @BindView(R.id.iv_ai_entry)
    public ImageView ivAiEntry;

    @BindView(R.id.layout_round)
    public LinearLayout layout_round;
    /**
     * Round entries for the popup, built only for leagues whose mode is 1; when it is empty the
     * round bar stays hidden.
     */
    public List<HotRound> roundList = new ArrayList<>();

    /**
     * 0 until the user picks a round, so the first request and initRoundList use the server's
     * current round; after a pick, the picked number is used.
     */
    public int mRound;
    public HotTitleRes.DataBean dataBean;

    /**
     * The bean goes into the arguments as a JSON string and the flag as a boolean, and onCreate
     * reads both back under the same keys.
     */
    public static Fragment getInstance(boolean isTotal, HotTitleRes.DataBean dataBean) {
        Fragment pagerFrag = new HotChildBasketBallFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_BEAN", JSON.toJSONString(dataBean));
        args.putBoolean("EXTRA_TYPE", isTotal);
        pagerFrag.setArguments(args);
        return pagerFrag;
    }

    /**
     * Without arguments, dataBean stays null and isTotal stays false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataBean = JSON.parseObject(getArguments().getString("EXTRA_BEAN"), HotTitleRes.DataBean.class);
            isTotal = getArguments().getBoolean("EXTRA_TYPE");
        }
    }

    /**
     * Load more is turned off in initViews, so this only closes any load-more state that was
     * started.
     */
    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * The request is asynchronous, so the header is closed at once here, and initData closes it
     * again when the data arrives.
     */
    @Override
    public void refresh() {
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_hot_child;
    }

    /**
     * The first time the tab becomes visible, it shows the loading state, registers the receiver,
     * starts the timer and sends the first request.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    /**
     * When the tab comes back, it registers the receiver and restarts the timer again, because
     * onPause removed both. An empty list gets a full reload with a loading state; otherwise the
     * header runs an automatic refresh.
     */
    @Override
    public void onSecondResume() {
        initSetting();
        if (matchs.size() == 0) {
            mStateLayout.showLoading();
            getData();
        } else {
            if (mRefreshLayout != null)
                mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Stops socket and timer updates while the tab is hidden; onSecondResume or onLazyLoad starts
     * them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        deleteBroadcast();
        cancelTimer();
    }

    /**
     * Clears the shared request date before loading, and registers this fragment to receive socket
     * text through onReceive.
     */
    private void initSetting() {
        SelectConst.REQ_DATE = null;
        initBroadcast(this);
        startTimer();
    }

    @Override
    public void initViews() {
        super.initViews();
        // This tab has no paging, so only pull-to-refresh stays active.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(initLayoutManager());
        // The adapter keeps a reference to matchs itself, so later changes to matchs only need
        // adapter notifications.
        adapter  = new NoFooterAdapter(getActivity(),matchs,2,isTotal);
        // A header click opens the detail for the first match of that group; a group with an empty
        // schedule would make get(0) throw IndexOutOfBoundsException.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter2.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition) {
                toDetail(matchs.get(groupPosition).getSchedule().get(0).getId(),matchs.get(groupPosition).getSchedule().get(0).getSportId());
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter2.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                toDetail(matchs.get(groupPosition).getSchedule().get(childPosition).getId(),matchs.get(groupPosition).getSchedule().get(childPosition).getSportId());
            }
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
        setCurRound();
        initListener();
        initGifRefresh();
        setListviewVisibility();
        // The AI entry appears only on the total tab, and only when MenuUtil.displayAiMatch()
        // allows it.
        if (isTotal){
            if (MenuUtil.displayAiMatch()){
                ivAiEntry.setVisibility(View.VISIBLE);
            }else {
                ivAiEntry.setVisibility(View.GONE);
            }
        }else {
            ivAiEntry.setVisibility(View.GONE);
        }

    }

    private void initListener() {
    }

    /**
     * Builds a new group holding only the matches whose home, away or league text contains the
     * pattern, copying date, week and selection flag. It returns null when the group has no
     * matches or none match. For example, a group of three matches where only one has a home name
     * containing the pattern returns a group with that one match.
     */
    @Override
    public HotCompRes.DataBean.ScheduleBeanX addInSearch(HotCompRes.DataBean.ScheduleBeanX item, CharSequence filterPattern) {
        if (Utils.isEmpty(item.getSchedule())) return null;
        List<Imdl> temp = new ArrayList<>();
        for (Imdl schedule : item.getSchedule()) {
            // String.contains is case-sensitive, so the pattern must match the stored text
            // exactly.
            if (schedule.getH().contains(filterPattern)
                    || schedule.getA().contains(filterPattern)
                    || schedule.getL().contains(filterPattern)
            ) {
                temp.add(schedule);
            }
        }
        if (temp.size() > 0) {
            HotCompRes.DataBean.ScheduleBeanX schedules = new HotCompRes.DataBean.ScheduleBeanX();
            schedules.setDate(item.getDate());
            schedules.setWeek(item.getWeek());
            schedules.setHasSelect(item.getHasSelect());
            schedules.setSchedule(temp);
            return schedules;
        }
        return null;
    }

    @Override
    public List<HotCompRes.DataBean.ScheduleBeanX> getOriginalData() {
        return matchs;
    }

    /**
     * Replaces the shown groups with the search result in tempList; tempMatches is left unchanged,
     * so a later reset can restore the full list.
     */
    @Override
    public void setSearchResult() {
        if (!matchs.isEmpty()) {
            matchs.clear();
        }
        matchs.addAll(tempList);
        adapter.setGroups(matchs);
    }

    /**
     * Restores the full server list saved by getData after a search is cleared.
     */
    @Override
    public void resetOriginalData() {
        if (!matchs.isEmpty()) {
            matchs.clear();
        }
        matchs.addAll(tempMatches);
        adapter.setGroups(matchs);
    }

    /**
     * Ignored once the fragment has no activity, for example after it is detached.
     */
    private void toDetail(int matchId, int sportId) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, sportId);
        }
    }

    /**
     * The linear interpolator keeps the loaded animation running at a steady rate.
     */
    private void initGifRefresh() {
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_refresh);
        LinearInterpolator interpolator = new LinearInterpolator();
        operatingAnim.setInterpolator(interpolator);
    }

    @OnClick({R.id.refresh})
    public void onViewClicked() {
        getData();
    }

    @OnClick(R.id.iv_ai_entry)
    public void onEntryAi(){
        startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
    }


    /**
     * Opens the round picker just under the round label, offset 13 dp. Picking a round hides the
     * dim layer, stores the round, marks it on every entry and reloads the list for it.
     */
    private void showItemMenu(View v) {
        if (getActivity() == null) return;
        v.getLocationOnScreen(location);
        popup = new HopSelectPopup(getActivity(), roundList,
                location[1], new HopSelectPopup.OnItemClickListener() {
            @Override
            public void onItem(int val) {
                backgroundAlpha(false);
                popup.dismiss();
                mRound = val;
                // Every entry carries the same current round, so setCurRound can read it from
                // entry 0.
                for (int i = 0; i < roundList.size(); i++) {
                    roundList.get(i).setCurRound(val);
                }
                getData();
            }

            @Override
            public void onShowSuccess() {
                backgroundAlpha(true);
            }

            @Override
            public void onCancel() {
                backgroundAlpha(false);
            }
        });
        popup.showAsDropDown(v, 0, AppUtil.dp2px(getActivity(), 13));
    }

    /**
     * The dim layer is shown 80 ms after the popup reports it is visible and is hidden at once.
     * The Handler is bound to the calling thread's looper.
     */
    public void backgroundAlpha(boolean isShow) {
        if (isShow) {
            new Handler().postDelayed(() -> bg_dialog.setVisibility(View.VISIBLE), 80);
        } else {
            bg_dialog.setVisibility(View.GONE);
        }
    }

    /**
     * Three exact values are dropped without parsing. Any other text is parsed as a SocketMsg, and
     * its data field is parsed again as a MsgBean, attached and dispatched. Parse errors are
     * logged and the message is dropped.
     */
    @Override
    public void onReceive(String s) {
        SocketMsg msg;
        try {
            if ("1".equals(s) || "0".equals(s) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(s)) {
                return;
            } else {
                msg = JSON.parseObject(s, SocketMsg.class);
                MsgBean bean = JSON.parseObject(msg.getData(), MsgBean.class);
                msg.setBeanData(bean);
                socketRefresh(bean);
            }
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
            return;
        }
    }

    /**
     * Finds every displayed match whose id equals the event id and updates its fields by event
     * type. After a match is handled, the inner loop ends and the scan moves on to the next group,
     * so a match listed in several groups is updated in each.
     */
    private void socketRefresh(final MsgBean bean) {
        // The update is posted to the UI thread, so the list is changed only there.
        new Handler(Looper.getMainLooper()).post(() -> {
            int type = bean.getType();

            ViseLog.d("推送事件id = " + bean.getId());

            int mi, ei;
            for (mi = 0; mi < matchs.size(); mi++) {
                // The label sits on the inner loop, so continue out2 moves to the next match and
                // break out2 leaves only the current group.
                out2:
                for (ei = 0; ei < matchs.get(mi).getSchedule().size(); ei++) {
                    if (ei < matchs.get(mi).getSchedule().size()) {
                        int matchId = matchs.get(mi).getSchedule().get(ei).getId();
                        if (bean.getId() != matchId) {
                            continue out2;
                        }
                        ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(mi).getSchedule().get(ei).getH());
                        int homeScore = bean.getHome();
                        int awayScore = bean.getAway();
                        String remark = bean.getRemark();
                        if (StringUtils.isNotNull(remark)) {
                            matchs.get(mi).getSchedule().get(ei).setR(remark);
                        }
                        // Event 0 marks the home side as the event team (1), and any other value
                        // marks the away side (2).
                        if (bean.getEvent() == 0) {
                            matchs.get(mi).getSchedule().get(ei).setEventTeam(1);
                        } else {
                            matchs.get(mi).getSchedule().get(ei).setEventTeam(2);
                        }
                        // Types 1 to 4 and 50 to 53 copy the home and away counts into score,
                        // corner, yellow or red fields; for these the bean's home and away values
                        // carry that count, not only goals.
                        matchs.get(mi).getSchedule().get(ei).setEventType(type);
                        switch (type) {
                            case 1://进球事件
                                matchs.get(mi).getSchedule().get(ei).setHs(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAs(awayScore);
                                ViseLog.d("switch分发 进球" + matchs.get(mi).getSchedule().get(ei).getH());
                                break;
                            case 2://角球 事件
                                matchs.get(mi).getSchedule().get(ei).setHc(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAc(awayScore);
                                ViseLog.d("switch分发 角球" + matchs.get(mi).getSchedule().get(ei).getH());
                                break;
                            case 3://黄牌事件
                                matchs.get(mi).getSchedule().get(ei).setHy(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAy(awayScore);
                                ViseLog.d("switch分发 黄牌" + matchs.get(mi).getSchedule().get(ei).getH());
                                break;
                            case 4://红牌事件
                                matchs.get(mi).getSchedule().get(ei).setHr(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAr(awayScore);
                                ViseLog.d("switch分发 红牌" + matchs.get(mi).getSchedule().get(ei).getH());
                                break;
                            // Moves status 1 to 2, then computes the minute from the stored open
                            // time in seconds. For example, 600 seconds elapsed gives 600 / 60 + 1
                            // = 11; anything past 45 shows "45" with the plus flag set.
                            case 10:
                                //更新状态，补发开场时间
                                if (matchs.get(mi).getSchedule().get(ei).getS() == 1){
                                    matchs.get(mi).getSchedule().get(ei).setS(2);
                                }
                                long currentTime = System.currentTimeMillis() / 1000;
                                long previousTime = getOpenTime(matchs.get(mi).getSchedule().get(ei).getOt());
                                long result = (currentTime - previousTime) / 60 + 1;
                                String min ;
                                if (result > 45){//超过 45 分钟
                                    min = "45";
                                    matchs.get(mi).getSchedule().get(ei).setPlus(1);
                                }else {
                                    matchs.get(mi).getSchedule().get(ei).setPlus(0);
                                    min = ""+result ;
                                }
                                matchs.get(mi).getSchedule().get(ei).setMinutes(min);
                                break;
                            // Sets status 3, stores the score, then copies it into the half-time
                            // fields, so the half-time score equals the score pushed with this
                            // event.
                            case 11:
                                matchs.get(mi).getSchedule().get(ei).setS(3);
                                matchs.get(mi).getSchedule().get(ei).setHs(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAs(awayScore);
                                matchs.get(mi).getSchedule().get(ei).setHhs(matchs.get(mi).getSchedule().get(ei).getHs());
                                matchs.get(mi).getSchedule().get(ei).setAhs(matchs.get(mi).getSchedule().get(ei).getAs());
                                break;
                            case 12:
                                matchs.get(mi).getSchedule().get(ei).setS(8);
                                break;
                            // Second-half clock: the minute starts at 46. For example, 1200
                            // seconds since the pushed open time gives 1200 / 60 + 45 + 1 = 66,
                            // and above 90 it shows "90" with plus set. The pushed open time is
                            // also stored so the timer continues from it.
                            case 28:
                                //更新状态，从 45 分钟起计时
                                long currentTime28 = System.currentTimeMillis() / 1000;
                                long previousTime28 = bean.getOpenTime();
                                long result28 = (currentTime28 - previousTime28) / 60 + 45 + 1;
                                String min28 ;
                                if (result28 > 90){//超过 90 分钟
                                    min28 = "90";
                                    matchs.get(mi).getSchedule().get(ei).setPlus(1);
                                }else {
                                    min28 = ""+result28 ;
                                    matchs.get(mi).getSchedule().get(ei).setPlus(0);
                                }
                                matchs.get(mi).getSchedule().get(ei).setOt(bean.getOpenTime()+"");
                                matchs.get(mi).getSchedule().get(ei).setS(4);
                                matchs.get(mi).getSchedule().get(ei).setMinutes(min28);
                                break;
                            // Removes the match and redraws the whole list instead of one item,
                            // since every later child position in the group shifts.
                            case 60:
                                matchs.get(mi).getSchedule().remove(ei);
                                adapter.notifyDataSetChanged();
                                break out2;
                            case 50://更新比分的推送事件
                                matchs.get(mi).getSchedule().get(ei).setHs(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAs(awayScore);
                                break;
                            case 51://更新黄牌的推送事件
                                matchs.get(mi).getSchedule().get(ei).setHy(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAy(awayScore);
                                break;
                            case 52://更新红牌的推送事件
                                matchs.get(mi).getSchedule().get(ei).setHr(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAr(awayScore);
                                break;
                            case 53://更新角球的推送事件
                                matchs.get(mi).getSchedule().get(ei).setHc(homeScore);
                                matchs.get(mi).getSchedule().get(ei).setAc(awayScore);
                                break;
                            // Stores the new open time and restarts the timer, so the minute is
                            // recomputed at once from the new value.
                            case 54://更新时间的推送
                                matchs.get(mi).getSchedule().get(ei).setOt(bean.getOpenTime()+"");
                                startTimer();
                                break;
                            // Sets status 1 on the entry and then removes it from the group,
                            // followed by a full redraw.
                            case 55:
                                matchs.get(mi).getSchedule().get(ei).setS(1);
                                matchs.get(mi).getSchedule().remove(ei);
                                adapter.notifyDataSetChanged();
                                break out2;

                            default:
                                break;
                        }
                        ViseLog.d("switch分发完成 刷新界面");
                        // Redraws only the changed child; the removal cases leave the loop before
                        // reaching this line.
                        notifyItemChanged(mi, ei);
                        break out2;
                    }
                }
            }

        });
    }

    /**
     * Requests the list for the current tab, round and bean, and shows a loading dialog until a
     * callback arrives.
     */
    private void getData() {
        showLoading(getContext());
        Api.requestHotChildList(isTotal,mRound,dataBean, new RequestCallback<HotCompRes>() {
            @Override
            public void onSucceed(HotCompRes hotCompRes) {
                // Callbacks can arrive after the view is gone, so all three return before touching
                // any view.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                // A response without data leaves the previous lists and only updates the empty or
                // content state.
                if (hotCompRes.getData() != null) {
                    HotCompRes.DataBean.LeagueBean leagueBean = hotCompRes.getData().getLeague();
                    List<HotCompRes.DataBean.ScheduleBeanX> scheduleList = hotCompRes.getData().getSchedule();
                    // Rebuilds the rounds before the lists are filled, so the round bar's
                    // visibility is set from the new round list.
                    initRoundList(leagueBean);
                    if (matchs.size() != 0) {
                        matchs.clear();
                    }
                    // Both lists are cleared and refilled from the same response, so tempMatches
                    // is again the full copy after each load, and an empty schedule leaves both
                    // empty.
                    tempMatches.clear();
                    if (!Utils.isEmpty(scheduleList)) {
                        tempMatches.addAll(scheduleList);
                         matchs.addAll(scheduleList);
                    }

                    initData();
                } else {
                    setListviewVisibility();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                toast(msg);
                // Shows the error state with a retry action that calls getData again; onError does
                // the same without a toast.
                mStateLayout.showError(0,"暂无数据","重新加载",v->getData());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                mStateLayout.showError(0,"暂无数据","重新加载",v->getData());
            }
        });
    }

    /**
     * Only leagues with mode 1 get rounds. For mode 1 with a round count of 3, the entries are
     * rounds 1 to 3, each marked with mRound, or with the league's current round while mRound is
     * 0. In other modes the list is left empty after the clear.
     */
    @SuppressLint("SetTextI18n")
    private void initRoundList(HotCompRes.DataBean.LeagueBean leagueBean) {
        if (leagueBean == null) return;
        roundList.clear();
        if (leagueBean.getMode() == 1) {
            for (int i = 0; i < leagueBean.getRoundCount(); i++) {
                HotRound round = new HotRound();
                round.setRound(i + 1);
                round.setRoundStr(FormatUtils.getRound(i + 1));
                if (mRound == 0) {
                    round.setCurRound(leagueBean.getCurRound());
                } else {
                    round.setCurRound(mRound);
                }
                roundList.add(round);
            }
            setCurRound();
        }
    }

    /**
     * Shows the current round shared by all entries; it does nothing before any rounds exist or
     * once the fragment is detached.
     */
    @SuppressLint("SetTextI18n")
    private void setCurRound() {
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

    /**
     * A non-empty list shows the content, and shows the round bar only when rounds exist; an empty
     * list shows the empty state and hides the bar.
     */
    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (matchs.size() != 0) {
                    mStateLayout.showContent();
                    if (roundList.size() == 0) {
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
    }

    /**
     * Redraws everything after a load, picks a scroll position, updates the state views, restarts
     * the clock and closes the refresh header.
     */
    public void initData() {
        adapter.notifyDataSetChanged();
        if (matchs.size() != 0) {
            // On the total tab it skips past unselected groups up to the first selected one. Each
            // unselected group adds its children plus one header row. Inside the first selected
            // group with more than two matches and more than two finished, it adds the finished
            // count minus one. For example, an unselected group of 3, then a selected group of 5
            // with 3 finished, gives 4 + 2 = 6.
            if (isTotal) {
                int scrollCount = 0;
                for (HotCompRes.DataBean.ScheduleBeanX item : matchs) {
                    if (item.getHasSelect() != 1) {
                        //未选
                        scrollCount += item.getSchedule().size() + 1;
                    } else {
                        //已选
                        if (!Utils.isEmpty(item.getSchedule()) && item.getSchedule().size() > 2) {
                            int endCount = 0;
                            for (Imdl score : item.getSchedule()) {
                                //已完赛
                                if ("完".equalsIgnoreCase(HotService.getStatus(score))) {
                                    endCount++;
                                }
                            }
                            if (endCount > 2) {
                                scrollCount = scrollCount + endCount - 1;
                            }
                        }
                        // Counting stops at the first selected group, so groups after it never
                        // affect the position.
                        break;
                    }
                }
                mRecyclerView.scrollToPosition(scrollCount);
            } else {
                // Other tabs always start at the top.
                mRecyclerView.scrollToPosition(0);
            }
        }
        setListviewVisibility();
        startTimer();
        mRefreshLayout.finishRefresh(true);
    }


    /**
     * Cancels both the Timer and its task and clears them, so startTimer can be called again
     * without leaving a second timer running.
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
     * Returns the open time in seconds, or 0 when the text is null or empty. Text that is not a
     * number makes Long.parseLong throw NumberFormatException.
     */
    final long getOpenTime(String ot) {
        if (StringUtils.isNotNull(ot)) {
            return Long.parseLong(ot);
        } else {
            ViseLog.e("开球时间为空 ot = " + ot);
        }
        return 0;
    }

    /**
     * Replaces any running timer with one that fires at once and then every 3000 ms. The task runs
     * on the Timer thread but moves the list work to the UI thread, and skips the run when the
     * fragment has no activity.
     */
    private void startTimer() {
            cancelTimer();
            timer = new Timer();
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    final android.app.Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                    for (int m = 0; m < matchs.size(); m++) {
                        for (int n = 0; n < matchs.get(m).getSchedule().size(); n++) {
                            // Entries with sport id 2 are skipped; for the rest, status 2 uses the
                            // first-half formula and status 4 uses the second-half formula, both
                            // from the stored open time.
                            if (matchs.get(m).getSchedule().get(n).getSportId() != 2) {
                                if (matchs.get(m).getSchedule().get(n).getS() == 2){
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    long previousTime = getOpenTime(matchs.get(m).getSchedule().get(n).getOt());
                                    // With a missing open time, getOpenTime returns 0, so the
                                    // elapsed time is measured from the epoch and the minute is
                                    // capped at 45.
                                    long result = (currentTime - previousTime) / 60 + 1;
                                    String min ;
                                    if (result > 45){//超过 45 分钟
                                        min = "45";
                                        matchs.get(m).getSchedule().get(n).setPlus(1);
                                    }else {
                                        min = ""+result ;
                                        matchs.get(m).getSchedule().get(n).setPlus(0);
                                    }
                                    matchs.get(m).getSchedule().get(n).setMinutes(min);
                                    notifyItemChanged_time(m, n);

                                }else if (matchs.get(m).getSchedule().get(n).getS() == 4){
                                    long currentTime = System.currentTimeMillis() / 1000;
                                    long previousTime = getOpenTime(matchs.get(m).getSchedule().get(n).getOt());
                                    // Same as the status 28 event: 45 is added, so 10 minutes into
                                    // the second half shows 56, and above 90 it shows "90" with
                                    // plus set.
                                    long result = (currentTime - previousTime) / 60 + 45  + 1;
                                    String min ;
                                    if (result > 90){//超过 90 分钟
                                        min = "90";
                                        matchs.get(m).getSchedule().get(n).setPlus(1);
                                    }else {
                                        min = ""+result ;
                                        matchs.get(m).getSchedule().get(n).setPlus(0);
                                    }
                                    matchs.get(m).getSchedule().get(n).setMinutes(min);
                                    notifyItemChanged_time(m, n);
                                }
                            }
                        }
                    }
                    });
                }
            };
            timer.schedule(timerTask, 0, 3000);
    }

    /**
     * Passes the REFRESH_TIME payload so the adapter can update only the time part of the child
     * row instead of rebinding it fully.
     */
    final void notifyItemChanged_time(final int mi, final int ei) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> adapter.notifyChildChanged(mi, ei, GroupedListAdapter.REFRESH_TIME));
        }
    }

    /**
     * Full rebind of one child after a socket event; nothing happens if the fragment is detached.
     */
    private void notifyItemChanged(final int mi, final int ei) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> adapter.notifyChildChanged(mi, ei));
        }
    }

    /**
     * The timer's task holds this fragment, so it is stopped with the view even if onPause did not
     * already stop it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
    }

    /**
     * Only the round label is bound here, so the switch always leads to the round popup.
     */
    @OnClick({R.id.curRound})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.curRound:
                showItemMenu(v);
                break;
            default:
                break;
        }

    }
}
