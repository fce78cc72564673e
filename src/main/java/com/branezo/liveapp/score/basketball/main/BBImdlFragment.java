/*
 * Shows one tab of live basketball matches and keeps it current from two sources: a full fetch
 * through BasketballService and pushed socket messages. A fetch lands in init, which refills
 * matchs_selected and then filters it into matchs, the list the adapter shows. The filter depends
 * on the tab type (mType) and, on the first tab, on the isJingCai/isHotSelect flags set from the
 * floating tab bar. Socket text arrives in onReceive, is parsed twice, and goes through a
 * single-thread executor to the UI thread, where socketRefresh patches the matching row and
 * notifies only that item. onResume passes the fragment to initBroadcast_BB and reloads, onPause
 * calls deleteBroadcast_BB, and onDestroy stops the timer and the executor.
 */
package com.branezo.liveapp.score.basketball.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlRangFen;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.BasketballMainFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.BBSocketUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 即时Fragment
 */
public class BBImdlFragment extends BaseRecyclerViewFragment implements View.OnClickListener, BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {
    /**
     * Bundle key under which getInstance stores the tab type and initViews reads it back into
     * mType.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Tab type: 1 shows all matches plus the floating filter button, 2 shows hot-league matches,
     * and any other value shows matches whose state lies between 2 and 9. It stays 0 until
     * initViews reads the arguments.
     */
    public int mType;

    /**
     * Puts the type in the arguments Bundle rather than a field, so getArguments still returns it
     * if the system recreates the fragment.
     */
    public static BBImdlFragment getInstance(int type) {
        BBImdlFragment fragment = new BBImdlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public BBImdlViewBinder mViewBinder;
    /**
     * Created on the first socket message that is not a heartbeat. It is declared as Executor, so
     * onDestroy checks for ExecutorService before shutting it down.
     */
    public Executor mSingleThreadPool;

    public ImageView img_suspend_btn;
    public LinearLayout fb_tab_layout;
    public TextView fb_tv_all;
    public TextView fb_tv_hot;
    public TextView fb_tv_jc;
    /**
     * Toast labels indexed by typeNum, which the tab clicks set to 1, 2 or 3.
     */
    public String[] mTitles = new String[]{"", "全部", "热门", "竞彩"};
    /**
     * Set by pull-to-refresh so init knows to end the refresh animation; init clears it again.
     */
    public boolean mIsRefresh = false;
    /**
     * Filter flags for the first tab, set by the tab bar clicks; allData checks isJingCai before
     * isHotSelect.
     */
    public boolean isHotSelect = false;
    public boolean isJingCai = false;
    /**
     * True between onResume and onPause; socketRefresh shows state-change toasts only while it is
     * set.
     */
    public boolean isSupportInvisible = false;
    /**
     * Created by countTimer when the floating button opens the tab bar; tab clicks restart it so
     * the bar stays open another five seconds.
     */
    public CountDownTimer countDownTimer;
    /**
     * Current tab bar choice (1, 2 or 3). It picks the toast label and the icon the floating
     * button gets when the bar closes.
     */
    public int typeNum;
    /**
     * Bound to the adapter in initViews. Every update clears and refills or edits this same
     * object, and socketRefresh uses its indexes as adapter positions.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Unfiltered result of the latest fetch; the filter methods read from it and copy rows into
     * matchs.
     */
    public List<BBImdlEntity> matchs_selected = new ArrayList<>();

    /**
     * Pull-to-refresh path: marks the refresh so init can finish the refresh header, shows the
     * loading state and fetches again.
     */
    @Override
    public void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    /**
     * Left empty; initViews turns load-more off on the refresh layout.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Runs each time the tab becomes visible. It records the tab's position, resets the league
     * filter, hooks up the socket callback and reloads, so the list does not rest on pushes missed
     * while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Tab types start at 1 and the stored position starts at 0, so mType 2 gives position 1.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = mType - 1;
        BBSelectConst.CURRENT_COMP_BB = 0;//设置联赛筛选 默认所有联赛
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    /**
     * Clears isSupportInvisible so a hidden tab shows no toasts, then calls deleteBroadcast_BB,
     * the counterpart of the initBroadcast_BB call made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast_BB();
    }

    /**
     * Clears BBSelectConst.REQ_DATE and passes this fragment, as its BBSocketReceiver.Message
     * callback, to initBroadcast_BB.
     */
    private void initSetting() {
        isSupportInvisible = true;
        BBSelectConst.REQ_DATE = null;
        initBroadcast_BB(this);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onDeletePosition(int position) {

    }

    /**
     * Reads mType before anything depends on it, wires the clicks for the tab bar and floating
     * button, and binds matchs to the adapter through a BBImdlViewBinder that calls back into this
     * fragment.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }
        mRefreshLayout.setEnableLoadMore(false);
        // 初始化组件
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        fb_tv_jc = mRootView.findViewById(R.id.fb_tv_jc);
        img_suspend_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);
        fb_tv_jc.setOnClickListener(this);
        // 初始化Adapter 数据
        mViewBinder = new BBImdlViewBinder(0, this);
        // The binder and the matchs list must be registered before init first fills the list,
        // because init only notifies and never sets items again.
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
        // Only the first tab gets the floating filter button. The hot and jingcai filters take
        // effect only in allData, which only mType 1 reaches.
        if (mType == 1) {
            img_suspend_btn.setVisibility(View.VISIBLE);
        } else {
            img_suspend_btn.setVisibility(View.GONE);
        }
    }

    // 处理Socket事件
    private void socketRefresh(BBEventBean bean) {
        // Message type 1 carries scores and state, 2 carries odds, and 3 carries a state change.
        // The row is found by id, and after the type branch notifyItemChange refreshes just that
        // position.
        int type = bean.getType();
        Integer state = bean.getState();
        Integer event = bean.getEvent();
        ViseLog.d("推送事件id = " + bean.getId());
        ViseLog.d("推送事件msgBean = " + JSON.toJSONString(bean));

        // Runs on the UI thread, posted from the single-thread executor. Events are matched by id,
        // and only the first row with that id is updated.
        for (int i = 0; i < matchs.size(); i++) {
            int matchId = matchs.get(i).getId();
            if (bean.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());
                // In the type 1 branch setState runs first. When the state starts a new period it
                // puts 0 into that period's null score slots, so the equals comparisons below have
                // a value to call on.
                if (type == 1) {
                    //赛事事件 event 非空表示进球
                    setState(i, state);
                    // Each field is copied only when present in the push, so a partial message
                    // leaves the row's other fields as they were.
                    if (bean.getTime() != null)
                        matchs.get(i).setProgressTime(bean.getTime());
                    if (bean.getTotalScore() != null)
                        matchs.get(i).setAllScore(bean.getTotalScore());
                    if (bean.getDiffScore() != null)
                        matchs.get(i).setDiffScore(bean.getDiffScore());
                    if (bean.getState() != null)
                        matchs.get(i).setState(bean.getState());
                    // 已结束的比赛移到列表末尾
                    if (state != null && state == 10) {
                        // Example: with 5 rows and the match at index 1, it is removed and
                        // appended, the adapter is told 1 moved to 4, and i becomes 4. The score
                        // code below and notifyItemChange then address the row at its new place.
                        BBImdlEntity entity = matchs.get(i);
                        entity.setState(10);
                        matchs.remove(i);
                        matchs.add(entity);
                        mAdapter.notifyItemMoved(i, matchs.size() - 1);
                        i = matchs.size() - 1;
                    }
                    //有进球事件
                    if (event != null) {
                        // event 0 means the pushed scores are the home side's; any other value
                        // means the away side's. Each period score that differs from the row's
                        // sets that period's flag to 1 before the new value is stored.
                        matchs.get(i).setEvent(event);
                        if (event == 0) {
                            if (bean.getOneScore() != null) {
                                if (!matchs.get(i).getHomeOneScore().equals(bean.getOneScore())) {
                                    matchs.get(i).setEvent_home_1(1);
                                }
                                matchs.get(i).setHomeOneScore(bean.getOneScore());
                            }
                            if (bean.getTwoScore() != null) {
                                if (!matchs.get(i).getHomeTwoScore().equals(bean.getTwoScore())) {
                                    matchs.get(i).setEvent_home_2(1);
                                }
                                matchs.get(i).setHomeTwoScore(bean.getTwoScore());
                            }
                            if (bean.getThreeScore() != null) {
                                if (!matchs.get(i).getHomeThreeScore().equals(bean.getThreeScore())) {
                                    matchs.get(i).setEvent_home_3(1);
                                }
                                matchs.get(i).setHomeThreeScore(bean.getThreeScore());
                            }
                            if (bean.getFourScore() != null) {
                                if (!matchs.get(i).getHomeFourScore().equals(bean.getFourScore())) {
                                    matchs.get(i).setEvent_home_4(1);
                                }
                                matchs.get(i).setHomeFourScore(bean.getFourScore());
                            }
                            if (bean.getOtScore() != null) {
                                // Here equals is called on the pushed value, so a row whose
                                // overtime score is still null counts as changed and gets its
                                // flag.
                                if (!bean.getOtScore().equals(matchs.get(i).getHomeAddScore())) {
                                    matchs.get(i).setEvent_home_5(1);
                                }
                                matchs.get(i).setHomeAddScore(bean.getOtScore());
                            }
                            if (bean.getScore() != null) {
                                // A changed total sets this side's total flag and clears the other
                                // side's, so after the change only the side that just scored
                                // carries it.
                                if (!matchs.get(i).getHomeScore().equals(bean.getScore())) {
                                    matchs.get(i).setEvent_home_6(1);
                                    matchs.get(i).setEvent_away_6(0);
                                }
                                matchs.get(i).setHomeScore(bean.getScore());
                            }
                        } else {
                            if (bean.getOneScore() != null) {
                                if (!matchs.get(i).getAwayOneScore().equals(bean.getOneScore())) {
                                    matchs.get(i).setEvent_away_1(1);
                                }
                                matchs.get(i).setAwayOneScore(bean.getOneScore());
                            }
                            if (bean.getTwoScore() != null) {
                                if (!matchs.get(i).getAwayTwoScore().equals(bean.getTwoScore())) {
                                    matchs.get(i).setEvent_away_2(1);
                                }
                                matchs.get(i).setAwayTwoScore(bean.getTwoScore());
                            }
                            if (bean.getThreeScore() != null) {
                                if (!matchs.get(i).getAwayThreeScore().equals(bean.getThreeScore())) {
                                    matchs.get(i).setEvent_away_3(1);
                                }
                                matchs.get(i).setAwayThreeScore(bean.getThreeScore());
                            }
                            if (bean.getFourScore() != null) {
                                if (!matchs.get(i).getAwayFourScore().equals(bean.getFourScore())) {
                                    matchs.get(i).setEvent_away_4(1);
                                }
                                matchs.get(i).setAwayFourScore(bean.getFourScore());
                            }
                            if (bean.getOtScore() != null) {
                                if (!bean.getOtScore().equals(matchs.get(i).getAwayAddScore())) {
                                    matchs.get(i).setEvent_away_5(1);
                                }
                                matchs.get(i).setAwayAddScore(bean.getOtScore());
                            }
                            if (bean.getScore() != null) {
                                // Mirror of the home total: the away flag is set and the home flag
                                // cleared.
                                if (!matchs.get(i).getAwayScore().equals(bean.getScore())) {
                                    matchs.get(i).setEvent_away_6(1);
                                    matchs.get(i).setEvent_home_6(0);
                                }
                                matchs.get(i).setAwayScore(bean.getScore());
                            }
                        }
                    }
                } else if (type == 2) {
                    // Odds pushes touch only rows that hold the matching odds object. oddsType 2
                    // writes into the row's getRangFen() object and 3 into getZongFen(); other
                    // types are ignored.
                    BBOddsBean.OddsBean odds = bean.getOdds();
                    if (odds != null) {
                        int oddsType = odds.getOddsType();
                        // 2 让分
                        if (oddsType == 2) {
                            setBBRangFenData(odds, matchs.get(i).getRangFen(), odds.getDataType());
                        }
                        // 3 总分
                        else if (oddsType == 3) {
                            setBBRangFenData(odds, matchs.get(i).getZongFen(), odds.getDataType());
                        }
                    }

                } else if (type == 3) {
                    // Type 3 repeats the period-score fill and the time update. Then, only while
                    // the tab is visible, it shows a toast through BBSocketUtil.socketToast for
                    // states 3, 5, 7 and 10.
                    setState(i, state);
                    if (bean.getTime() != null)
                        matchs.get(i).setProgressTime(bean.getTime());
                    //状态显示
                    if (state != null) {
                        if ((state == 3 || state == 5 || state == 7 || state == 10)) {
                            if (isSupportInvisible) {
                                BBSocketUtil.socketToast(matchs.get(i), bean, MyApp.getContext().getCurrentActivity());
                            }
                        }
                    }
                }
                // Reached for every message type once the row is found, with i pointing at the
                // row's current position, including after a move to the end.
                notifyItemChange(type, i);
                break;
            }
        }
    }

    /**
     * Writes the three pushed values into one of three groups on the odds object: data type 1 sets
     * left/middle/right, 2 the End values and 3 the Run values. Any other type or a null argument
     * changes nothing.
     */
    private void setBBRangFenData(BBOddsBean.OddsBean odds, BBImdlRangFen rangFen, int BBDataType) {
        if (odds != null && rangFen != null) {
            if (BBDataType == 1) {
                rangFen.setLeft(odds.getLeft());
                rangFen.setMiddle(odds.getMiddle());
                rangFen.setRight(odds.getRight());
            } else if (BBDataType == 2) {
                rangFen.setEndLeft(odds.getLeft());
                rangFen.setEndMiddle(odds.getMiddle());
                rangFen.setEndRight(odds.getRight());
            } else if (BBDataType == 3) {
                rangFen.setRunLeft(odds.getLeft());
                rangFen.setRunMiddle(odds.getMiddle());
                rangFen.setRunRight(odds.getRight());
            }
        }
    }

    // 刷新列表项
    private void notifyItemChange(int type, int position) {
        // Type 1 sends the REFRESH_SCORE payload so the binder gets a partial rebind; any other
        // type rebinds the whole row. runOnUiThread runs the block at once when already on the UI
        // thread, as it is when called from socketRefresh.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (type == 1) {
                mAdapter.notifyItemChanged(position, BBImdlViewBinder.REFRESH_SCORE);
            } else {
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    // 设置状态
    private void setState(int i, Integer state) {
        // Maps a state to the period whose scores start at zero: 2 to the first, 4 to the second,
        // 6 to the third and 8 to the fourth. Only null slots are filled. Example: state 4 with
        // homeTwoScore null and awayTwoScore 12 leaves 0 and 12.
        if (state != null) {
            if (state == 2) {
                if (matchs.get(i).getHomeOneScore() == null) {
                    matchs.get(i).setHomeOneScore(0);
                }
                if (matchs.get(i).getAwayOneScore() == null) {
                    matchs.get(i).setAwayOneScore(0);
                }
            }
            if (state == 4) {
                if (matchs.get(i).getHomeTwoScore() == null) {
                    matchs.get(i).setHomeTwoScore(0);
                }
                if (matchs.get(i).getAwayTwoScore() == null) {
                    matchs.get(i).setAwayTwoScore(0);
                }
            }
            if (state == 6) {
                if (matchs.get(i).getHomeThreeScore() == null) {
                    matchs.get(i).setHomeThreeScore(0);
                }
                if (matchs.get(i).getAwayThreeScore() == null) {
                    matchs.get(i).setAwayThreeScore(0);
                }
            }
            if (state == 8) {
                if (matchs.get(i).getHomeFourScore() == null) {
                    matchs.get(i).setHomeFourScore(0);
                }
                if (matchs.get(i).getAwayFourScore() == null) {
                    matchs.get(i).setAwayFourScore(0);
                }
            }
        }
    }

    private void getData() {
        // Every reload path (onResume, refresh and the tab clicks) comes through here, and the
        // service delivers its response to init.
        BasketballService service = new BasketballService();
        service.getImmediately(this::init);
    }

    public void init(BBImdlRes res) {
        // Drops the response when the fragment is detached or its view is gone, because the views
        // it touches would not exist.
        if (getActivity() == null || isViewDestroyed) {
            return;
        }
        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshLayout.finishRefresh(true);
        }
        try {
            // matchs_selected is always emptied. A null or incomplete response therefore leaves
            // matchs as it was, and the next good response starts from an empty list.
            if (matchs_selected.size() != 0) {
                matchs_selected.clear();
            }

            if (res != null && res.getData() != null && res.getData().getResult() != null) {
                matchs_selected.addAll(res.getData().getResult());
                // The filter chosen by mType rebuilds matchs from matchs_selected.
                if (mType == 1) {
                    allData();
                } else if (mType == 2) {
                    hotData();
                } else {
                    underWayData();
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setListviewVisibility();
    }

    /**
     * Shows the empty message when matchs has no rows and the list otherwise. This is what ends
     * the loading state started by onResume, refresh and the tab clicks.
     */
    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (matchs == null || matchs.size() == 0) {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                } else {
                    mStateLayout.showContent();
                }
            });
        }
    }

    @Override
    public void onReceive(String info) {
        // Heartbeat texts are dropped before parsing. Other text is read as a BBSocketEvent whose
        // data field is itself a JSON string, parsed a second time into BBEventBean; on a parse
        // failure the message is printed and lost.
        try {
            if ("1".equals(info) || "0".equals(info) || "BB WebSocket 收到心跳包响应：1".equals(info)
                    || "WebSocket 向后端发送心跳包 0".equals(info)) {
                return;
            }
            BBSocketEvent socketEvent = JSON.parseObject(info, BBSocketEvent.class);
            String data = socketEvent.getData();
            BBEventBean eventBean = JSON.parseObject(data, BBEventBean.class);
            // 单线程池
            if (mSingleThreadPool == null) {
                // Created lazily on the first real event. One thread hands events to the UI thread
                // in arrival order.
                mSingleThreadPool = Executors.newSingleThreadExecutor();
            }
            // The pool thread only hands the event on; socketRefresh itself runs on the UI thread.
            // If getActivity is null when the task runs, the event is dropped.
            mSingleThreadPool.execute(() -> {
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> socketRefresh(eventBean));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the parent, when there is one, to be a BasketballMainFragment; the cast throws
     * ClassCastException for any other parent type.
     */
    private void refreshAttentionNumbers() {
        if (getParentFragment() != null) {
            BasketballMainFragment fragment = (BasketballMainFragment) getParentFragment();
            fragment.refreshAttentionCount();
        }
    }

    /**
     * Callback from BBImdlViewBinder; asks the parent fragment to refresh its attention count.
     */
    @Override
    public void onRefreshAttentionCount() {
        refreshAttentionNumbers();
    }

    /**
     * Opens the match detail screen for the tapped row's id.
     */
    @Override
    public void onItemClick(BBImdlEntity data) {
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 2);
    }

    // 全部赛事
    private void allData() {
        // isJingCai wins over isHotSelect, and with neither set the list is left unfiltered. The
        // click handlers set at most one of the two flags.
        if (isJingCai) {  //竞彩
            matchs.clear();
            matchs.addAll(BBSelectService.filterJingCai(matchs_selected));
        } else if (isHotSelect) {  //热门
            hotData();
        } else {   //全部
            matchs.clear();
            matchs.addAll(matchs_selected);
        }
    }

    // 热门赛事
    private void hotData() {
        // Keeps matches whose getLeagueHot() is 1, in fetch order. Tab type 2 uses it directly,
        // and tab 1 uses it when the hot choice is active.
        List<BBImdlEntity> temp = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                if (matchs_selected.get(i).getLeagueHot() == 1) {  //1为热门
                    temp.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(temp);
    }

    // 进行中
    private void underWayData() {
        // Keeps states 2 through 9, leaving out state 1 and state 10 (the state socketRefresh
        // moves to the end). Example: states [1, 3, 10, 8] keep the 3 and the 8.
        List<BBImdlEntity> temp = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                int state = matchs_selected.get(i).getState();
                if (state > 1 && state < 10) {  //1为未开始
                    temp.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(temp);
    }

    @Override
    public void onClick(View v) {
        // The three tab clicks share one sequence: set the filter flags, reset the BBSelectService
        // options, fetch again, restyle the tabs, record typeNum and show a toast. typeNum must be
        // set before toastFilterType, which reads it.
        switch (v.getId()) {
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                BBSelectService.updateCurrentOptions(0); //重置选项
                BBSelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                getData();
                suspend(1);
                typeNum = 1;
                // Restarting an existing timer gives the open tab bar another five seconds before
                // it closes.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                BBSelectService.updateCurrentOptions(0); //重置选项
                BBSelectService.setHasSelecteData(false);
                typeNum = 2;
                mStateLayout.showLoading();
                getData();
                suspend(2);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.fb_tv_jc:
                isJingCai = true;
                isHotSelect = false;
                // The jingcai tab passes 2 to updateCurrentOptions where the other two tabs pass
                // 0.
                BBSelectService.updateCurrentOptions(2);
                BBSelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                getData();
                suspend(3);
                typeNum = 3;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.img_suspend_btn:
                // Recomputes typeNum from the flags, so the icon the button gets on close matches
                // the current filter even before any tab is clicked.
                typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet set = new AnimationSet(true);
                // The fade-in on the tab bar (1.5 s) and the fade-out on the button (1 s) are
                // started on the views directly. The button is hidden at once, and countTimer
                // closes the bar after five seconds.
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1500);
                set.addAnimation(animation);
                fb_tab_layout.startAnimation(animation);
                AlphaAnimation animation1 = new AlphaAnimation(1, 0);
                animation1.setDuration(1000);
                set.addAnimation(animation1);
                img_suspend_btn.startAnimation(animation1);
                img_suspend_btn.setVisibility(View.GONE);
                countTimer();
                break;
        }
    }

    private void toastFilterType() {
        // Reads mTitles[typeNum]; callers set typeNum to 1, 2 or 3 first.
        String value = "根据设置，已为您显示 篮球-" + mTitles[typeNum] + " 赛事";
        ToastUtils.show(value);
    }

    private void countTimer() {
        // A five-second timer whose ticks do nothing. onFinish fades the tab bar out, brings the
        // floating button back and sets its icon from typeNum, leaving the icon unchanged for any
        // other value.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AnimationSet set = new AnimationSet(true);
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(1000);
                set.addAnimation(animation);
                fb_tab_layout.startAnimation(animation);
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation animation1 = new AlphaAnimation(0, 1);
                animation1.setDuration(1500);
                set.addAnimation(animation1);
                img_suspend_btn.startAnimation(animation1);
                switch (typeNum) {
                    case 1:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_all);
                        break;
                    case 2:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                        break;
                    case 3:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                        break;
                }
            }
        }.start();
    }

    private void suspend(int type) {
        // Gives the chosen tab (1, 2 or 3) the selected background and its label. The other two
        // tabs show only icons on the unselected background with empty text, and any other value
        // changes nothing.
        switch (type) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                Drawable drawable_all = getResources().getDrawable(R.drawable.icon_all_fb);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(drawable_all, null, null, null);
                fb_tv_all.setText("全部");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_hot = getResources().getDrawable(R.drawable.icon_suspend_hot);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(drawable_hot, null, null, null);
                fb_tv_hot.setText("");
                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_jc = getResources().getDrawable(R.drawable.icon_suspend_jc);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(drawable_jc, null, null, null);
                fb_tv_jc.setText("");
                break;
            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_all_h = getResources().getDrawable(R.drawable.icon_all_fb_pass);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(drawable_all_h, null, null, null);
                fb_tv_all.setText("");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                Drawable drawable_hot_h = getResources().getDrawable(R.drawable.icon_suspend_hot_nor);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(drawable_hot_h, null, null, null);
                fb_tv_hot.setText("热门");
                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_jc_h = getResources().getDrawable(R.drawable.icon_suspend_jc);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(drawable_jc_h, null, null, null);
                fb_tv_jc.setText("");
                break;
            case 3:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_all_j = getResources().getDrawable(R.drawable.icon_all_fb_pass);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(drawable_all_j, null, null, null);
                fb_tv_all.setText("");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable drawable_hot_j = getResources().getDrawable(R.drawable.icon_suspend_hot);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(drawable_hot_j, null, null, null);
                fb_tv_hot.setText("");
                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                Drawable drawable_jc_j = getResources().getDrawable(R.drawable.icon_suspend_jc_nor);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(drawable_jc_j, null, null, null);
                fb_tv_jc.setText("竞彩");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that initViews looks up.
        return R.layout.fragment_fb_child_time;
    }

    @Override
    public void onDestroy() {
        // Cancels the tab bar timer so its onFinish cannot touch the views afterwards, shuts down
        // the socket executor, and calls onDestroyView on the binder.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mSingleThreadPool instanceof ExecutorService) {
            ((ExecutorService) mSingleThreadPool).shutdown();
        }
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }
}
