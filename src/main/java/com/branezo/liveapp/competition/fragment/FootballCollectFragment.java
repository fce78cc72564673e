/*
 * Shows the signed-in user's followed football matches and keeps them current. getData loads the
 * list, and init or initIndexData fill one of four backing lists on the UI thread, then copy it
 * into mItemList, the rows of mAdapter. Which list is used depends on two settings read from
 * SelectService at load time: whether the score model is an index model (INDEX_SCORE or
 * INDEX_CORNER), and whether matches are grouped by league. After each load a five-second timer
 * fetches live odds and recomputes match minutes, and socket pushes update counts, periods and
 * removals. onResume loads and registers the receiver; onPause unregisters it and stops the timer.
 */
package com.branezo.liveapp.competition.fragment;

import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.AttentionViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueViewBinder;
import com.branezo.liveapp.competition.viewbinder.ProcessIndexViewBinder;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FBLiveOddsRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.entity.IndexResultBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsIndexRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球收藏fragment
 *
 */
public class FootballCollectFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, AttentionViewBinder.OnAttentionInterface, ProcessIndexViewBinder.OnViewBinderInterface {

    /**
     * Set by refresh() so the next response, success or failure, ends the pull-to-refresh
     * animation. Each callback resets it, so a load started from onResume leaves the refresh
     * layout alone.
     */
    public boolean mIsRefresh = false;
    /**
     * Timer and task are replaced together by startTimer and cleared together by cancelTimer; both
     * null means no clock is running.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Kept so onDestroy can call onDestroyView on it; it draws the ResultBean rows of the normal
     * flat mode.
     */
    public AttentionViewBinder mAttentionViewBinder;
    /**
     * Draws the IndexResultBean rows of the index flat mode; its callbacks land in
     * onIndexItemClick and onRefreshAttentionCount below.
     */
    public ProcessIndexViewBinder mIndexViewBinder;
    /**
     * A new receiver is created on every signed-in onResume and unregistered in onPause through
     * deleteBroadcast, so each resumed period has its own registration.
     */
    public SocketReceiver broadcastReceiver;
    /**
     * True only between a signed-in onResume and the next onPause; the push handlers show a toast
     * for an event only while it is set.
     */
    public boolean isSupportInvisible = false;
    /**
     * Backing list of the normal flat mode. The clock and the pushes edit these ResultBean
     * objects, and notifyItemChanged copies entries from here into mItemList by position, so both
     * lists must keep the same order.
     */
    public ArrayList<ResultBean> matchs = new ArrayList<>();

    /**
     * 指数分数切换
     */
    public boolean isLeagueModel = false;   //当前为正常 非联赛模式
    /**
     * Snapshot of SelectService.getCurrentScoreModel, taken together with isLeagueModel in
     * getData. Every later branch (parsing, timer, odds, pushes) compares it with
     * SelectConst.INDEX_SCORE and INDEX_CORNER: either match selects the index lists, any other
     * value the normal lists.
     */
    public String mScoreModel = "";        //指数数据模型默认为"正常模式"

    /**
     * Rows handed to mAdapter in initViews. Holds league beans in league mode and single match
     * beans in flat mode, filled from one of the four backing lists below; the adapter picks a
     * binder by each element's class.
     */
    public final List<Object> mItemList = new ArrayList<>();
    public ImdlLeagueViewBinder mLeagueViewBinder;
    public ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;
    /**
     * Backing list of the index flat mode, filled in initIndexData and then edited by the odds
     * refresh, the clock and the pushes.
     */
    public ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();
    /**
     * Backing league lists of the normal and index league modes. Each league carries its own match
     * list that the clock and pushes edit; a league emptied by a push is removed here and from
     * mItemList at the same index.
     */
    public final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    public final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();


    /**
     * 实例化
     */
    public static FootballCollectFragment getInstance() {
        // Takes no arguments; views are set up in initViews and data is loaded on resume.
        return new FootballCollectFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_football_collect;
    }

    @Override
    public void initViews() {
        super.initViews();

        // getData fetches the whole followed list in one request and loadMore is empty, so
        // load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);

        // Each register call maps an item class to the binder that draws it, so the class of each
        // element put in mItemList picks its row layout: ResultBean and IndexResultBean for single
        // matches, LeagueMatchBean and LeagueMatchScoreBean for league groups.
        mAttentionViewBinder = new AttentionViewBinder(2, this);
        mAdapter.register(ResultBean.class, mAttentionViewBinder);

        mIndexViewBinder = new ProcessIndexViewBinder(0, this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);

        // League rows of the normal model: a tap opens the match detail for the tapped Imdl, and
        // an attention change reloads the list.
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(Imdl bean) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention() {
                // An attention change in a league row reloads everything, in the normal and the
                // index mode alike.
                getData();
            }
        });

        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);

        // The same wiring for league rows of the index model, whose matches are ImdlScoreCorner
        // beans.
        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int index) {
                // index is the match's place inside its league, not a row of this list.
                getData();
            }
        });

        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);

        // Set before any data exists; the code later changes the rows by editing mItemList and
        // calling the adapter's notify methods in refreshItem and the row helpers.
        mAdapter.setItems(mItemList);
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // Both settings are read once per load and kept in fields, so the timer, odds refresh and
        // pushes go on using the mode the current lists were built for, even if the selection
        // changes before the next load.
        mScoreModel = SelectService.getCurrentScoreModel();
        isLeagueModel = SelectService.getCurrentLeagueMatch();

        // The league flag selects the response shape; the other two arguments are fixed. init and
        // initIndexData post their list and row work to the UI thread, whatever thread this
        // callback runs on.
        ApiRepo.INSTANCE.requestScheduleTimeList(isLeagueModel, "", 2, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // A response that arrives after the view is gone is dropped before it touches the
                // refresh layout or the lists.
                if (isViewDestroyed) {
                    return;
                }

                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }

                //清空数据
                mIndexResultList.clear();
                // All four backing lists are emptied before parsing, so after a successful load
                // only the lists of the mode being loaded hold data.
                matchs.clear();
                mNormalLeagueList.clear();
                mScoreLeagueList.clear();

                // Example: a model equal to INDEX_CORNER takes this branch and parses
                // ResultsIndexRes; any other value parses ResultsRes below. Both branches need
                // code 200 and non-null data, otherwise the null argument shows the empty state.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    // 指数模型
                    ResultsIndexRes res = JSON.parseObject(result, ResultsIndexRes.class);
                    if (res.getCode() == 200 && res.getData() != null) {
                        // SelectService.filter receives the whole response and the league flag
                        // before minutes are set; league mode then sets minutes per league's match
                        // list, flat mode over the whole result list.
                        SelectService.filter(res, isLeagueModel);

                        if (isLeagueModel) {
                            List<LeagueMatchScoreBean> leagueBeans = res.getData().getLeagueMatch();
                            if (leagueBeans != null) {
                                for (LeagueMatchScoreBean leagueBean : leagueBeans) {
                                    SelectService.setMinutes_Index(leagueBean.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes_Index(res.getData().getResult());
                        }

                        // initIndexData does the list filling and the row work on the UI thread.
                        initIndexData(res.getData());
                    } else {
                        initIndexData(null);
                    }

                } else {
                    ResultsRes res = JSON.parseObject(result, ResultsRes.class);
                    if (res.getCode() == 200 && res.getData() != null) {
                        // Same order as the index branch: filter, then minutes per league or over
                        // the flat result list, then filling through init.
                        SelectService.filter(res, isLeagueModel);
                        if (isLeagueModel) {
                            List<LeagueMatchBean> leagueBeans = res.getData().getLeagueMatch();
                            if (leagueBeans != null) {
                                for (LeagueMatchBean leagueBean : leagueBeans) {
                                    SelectService.setMinutesList(leagueBean.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes(res.getData().getResult()); // 计算时间
                        }
                        init(res.getData());
                    } else {
                        init(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
                // Failure and error both end a pending pull-to-refresh as failed and show the
                // empty state through init(null); only failure also toasts the server's message.
                // The backing lists keep whatever they held before.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }

                init(null);
                toast(err);

            }

            @Override
            public void onError() {
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }

                init(null);
            }
        });
    }

    /**
     * Fills the index-model lists from a parsed response. A null bean shows the empty state, whose
     * button calls the parent's enterFBAllFragment when the parent is a FootballFragment. Without
     * an activity nothing happens, not even the empty state.
     */
    private void initIndexData(ResultsIndexRes.DataBean bean) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

            if (bean == null) {
                //没有数据
                mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏", v -> {
                    if (getParentFragment() instanceof FootballFragment) {
                        ((FootballFragment) getParentFragment()).enterFBAllFragment();
                    }
                });
                return;
            }

            mStateLayout.showContent();

            if (isLeagueModel) {
                List<LeagueMatchScoreBean> leagueBeans = bean.getLeagueMatch();
                if (leagueBeans != null) {
                    for (LeagueMatchScoreBean leagueBean : leagueBeans) {
                        // Odds are converted per league before the leagues are added; the first
                        // argument tells SelectService whether the model is INDEX_SCORE rather
                        // than INDEX_CORNER.
                        SelectService.setLeagueIndexData(mScoreModel.equals(SelectConst.INDEX_SCORE), leagueBean.getMatchs(), bean.getOdds()); // 赔率数值转化
                    }
                    // Only a non-null league list replaces the rows; mItemList then holds one
                    // element per league.
                    mScoreLeagueList.addAll(leagueBeans);
                    mItemList.clear();
                    mItemList.addAll(mScoreLeagueList);
                }
            } else {
                mIndexResultList.addAll(bean.getResult());
                // The conversion runs in place on the beans, and the rows then get the same object
                // references, so later edits to these beans show in the rows after a notify.
                SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE), mIndexResultList, bean.getOdds()); // 赔率数值转化
                mItemList.clear();
                mItemList.addAll(mIndexResultList);
            }

            // refreshItem redraws everything and switches to the empty state when no rows came
            // back, for example when a response holds an empty league list.
            refreshItem();

            //启动时间计时器 (a list answered after onPause starts none; the next onResume reloads)
            if (isResumed()) startTimer();
        });
    }

    /**
     * 数据初始化
     */
    private void init(ResultsRes.DataBean bean) {
        // Fills the normal-model lists; same flow as initIndexData, with LeagueMatchBean and
        // ResultBean rows and SelectService's normal-model odds conversion.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (bean == null) {
                //没有数据
                mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏", v -> {
                    if (getParentFragment() instanceof FootballFragment) {
                        ((FootballFragment) getParentFragment()).enterFBAllFragment();
                    }
                });
                return;
            }

            mStateLayout.showContent();

            if (isLeagueModel) {
                List<LeagueMatchBean> leagueBeans = bean.getLeagueMatch();
                if (leagueBeans != null) {
                    for (LeagueMatchBean leagueBean : leagueBeans) {
                        SelectService.setOddsNormalData_Time(leagueBean.getMatchs(), bean.getOdds()); //赔率数值转化
                    }
                    mNormalLeagueList.addAll(leagueBeans);
                }
                // mItemList is cleared even when the league list is null, so refreshItem below
                // then shows the empty state.
                mItemList.clear();
                mItemList.addAll(mNormalLeagueList);
            } else {
                // The odds conversion edits bean.getResult()'s objects in place; matchs and
                // mItemList then receive references to those same objects.
                SelectService.setOddsNormalData_race(true, bean.getResult(), bean.getOdds()); // 赔率数值转化
                matchs.addAll(bean.getResult());
                mItemList.clear();
                mItemList.addAll(matchs);
            }

            refreshItem();

            //启动时间计时器 (a list answered after onPause starts none; the next onResume reloads)
            if (isResumed()) startTimer();
        });
    }

    /**
     * Redraws every row, then chooses between content and the empty state by mItemList's size
     * alone. Runs after each full load and after each single removal, so removing the last
     * followed match shows the empty state.
     */
    private void refreshItem() {
        mAdapter.notifyDataSetChanged();

        if (mItemList.size() > 0) {
            mStateLayout.showContent();
        } else {
            //没有数据
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏", v -> {
                if (getParentFragment() instanceof FootballFragment) {
                    ((FootballFragment) getParentFragment()).enterFBAllFragment();
                }
            });
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh: the flag makes the response end the animation, and the loading state
        // stays until init or initIndexData shows content or the empty state.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    /**
     * Empty because load-more is disabled in initViews.
     */
    @Override
    public void loadMore() {
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        // Every resume reloads the list and registers a new receiver; the timer starts only when a
        // load finishes while the fragment is resumed. It also writes SelectConst's child page
        // position and request date fields.
        super.onResume();

        //设置当前页面即收藏页面标识
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 5;

        //检查登录状态
        if (!LoginService.isAutoLogin()) {
            //未登录
            mItems.clear();
            // Signed out: a login prompt with a button to LoginActivity. No request is made and no
            // receiver is registered, so isSupportInvisible stays false.
            mStateLayout.showError(0, "登录后才可以查看您关注的内容哦", "立即登录", v -> LoginActivity.enterLogin(getContext()));
        } else {
            //已登录
            mStateLayout.showLoading();
            // Signed in: the loading state shows until the response fills the list, and the
            // receiver is registered at once, before that response arrives.
            getData();
            initSetting();
        }

        //设置当前页面的日期
        SelectConst.REQ_DATE = DateUtils.getDate();
    }


    /**
     * Enables push toasts and registers the socket receiver; onPause reverses both.
     */
    private void initSetting() {
        isSupportInvisible = true;
        initBroadcast();
    }

    private void initBroadcast() {
        // Listens on the activity for the SOCKET_MSG action, so pushes reach this fragment only
        // between onResume and onPause. The listener is set after registration. Any exception, for
        // example from getActivity() returning null, is printed and the fragment runs without
        // pushes.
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


    @Override
    public void onItemClick(ResultBean item) {
        // Opens the match detail for a tapped normal flat row.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    @Override
    public void deletePosition(int index) {
        // An index at or beyond the row count does nothing, so a position from a list that has
        // since shrunk is ignored.
        if (index >= mItemList.size()) {
            return;
        }

        try {
            if (mItemList.get(index) != null) {
                // The match also leaves its backing list, which the clock copies back into the rows.
                matchs.remove(mItemList.remove(index));
            }

            // The removal is announced first, then the rows after it are rebound at their new
            // positions. Example: removing index 2 of 5 rows leaves 4 and rebinds 4 - 2 = 2 rows,
            // positions 2 and 3.
            mAdapter.notifyItemRemoved(index);
            mAdapter.notifyItemRangeChanged(index, mItemList.size() - index);

            // The parent's count is updated from the new row count before refreshItem decides on
            // the empty state.
            setAttentionCount();

            refreshItem();
        } catch (Exception e) {
            // Any exception from the removal or the notifications is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    /**
     * 自定义广播返回结果
     */
    @Override
    public void onReceive(String result) {
        // The fixed status strings checked first carry no match data and are dropped. Anything
        // else must be SocketMsg JSON whose data field is itself MsgBean JSON; a parse failure is
        // only logged.
        try {
            if ("1".equals(result)
                    || "0".equals(result)
                    || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(result)
                    || "连接断开,开启重连".equals(result)) {
                return;
            }

            //推送数据
            MsgBean mMsg = null;
            SocketMsg socketMsg = JSON.parseObject(result, SocketMsg.class);
            mMsg = JSON.parseObject(socketMsg.getData(), MsgBean.class);

            // Parsing happens on the receiving thread; socketRefresh posts the list changes to the
            // UI thread.
            socketRefresh(mMsg);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Stops toasts, pushes and the clock while the fragment is not resumed; the next onResume
        // brings them back through a fresh load.
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    public void deleteBroadcast() {
        try {
            // Unregisters only when both the activity and a receiver exist; an exception, such as
            // unregistering a receiver that is not registered, is printed and ignored.
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//============================================================= 计时器
    private void cancelTimer() {
        // Does nothing when neither object exists, so startTimer can call it first every time.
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
        // Any running clock is stopped first, so repeated calls after loads, pushes and removals
        // leave at most one timer.
        cancelTimer();


        // The task fires at once (delay 0) and then every 5000 ms on the Timer's own thread, and
        // does its work on the UI thread, where pushes and reloads change the lists.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The activity is read on the timer's thread and can be gone once the fragment
                // detaches; then this tick does nothing.
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {

                // Sends an odds request each tick; its response arrives later through the callback
                // in getLiveOddsData, while the minute update below runs now.
                getLiveOddsData(); //刷新不同的指数模型的赔率变化

                // Minutes are recomputed for the backing list of the current mode. League modes go
                // league by league and pass the league index so a changed match redraws its league
                // row; flat modes pass -1 and use the match index as the row.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        for (int i = 0; i < mScoreLeagueList.size(); i++) {
                            scoreLeagueStartTask(i, mScoreLeagueList.get(i).getMatchs());
                        }
                    } else {
                        scoreStartTask(-1, mIndexResultList);
                    }
                } else {
                    if (isLeagueModel) {
                        for (int i = 0; i < mNormalLeagueList.size(); i++) {
                            normalLeagueStartTask(i, mNormalLeagueList.get(i).getMatchs());
                        }
                    } else {
                        normalStartTask(-1, matchs);
                    }
                }
                });
            }
        };

        //每5秒执行一次
        timer.schedule(timerTask, 0L, 5000L);
    }

    /**
     * 不同指数模型的赔率变化
     */
    private void getLiveOddsData() {
        // Updates the odds of the loaded matches in place from one live-odds response, a map keyed
        // by two Integer levels, and redraws the affected rows. A null response or a code other
        // than 200 is ignored, and so are failures and errors.
        ApiRepo.INSTANCE.getFBLiveOddsList(new RequestCallback<FBLiveOddsRes>() {
            @Override
            public void onSucceed(FBLiveOddsRes res) {
                if (res == null || res.getCode() != 200) {
                    return;
                }

                Map<Integer, Map<Integer, IndexDataBean>> oddMap = res.getData();

                // isScoreModel tells SelectService whether the model is INDEX_SCORE rather than
                // INDEX_CORNER.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    boolean isScoreModel = mScoreModel.equals(SelectConst.INDEX_SCORE);
                    if (isLeagueModel) {
                        for (int i = 0; i < mScoreLeagueList.size(); i++) {
                            LeagueMatchScoreBean scoreBean = mScoreLeagueList.get(i);
                            // In the league branches this local matchs shadows the field: it is
                            // one league's match list. The normal flat branch further down uses
                            // the field.
                            List<ImdlScoreCorner> matchs = scoreBean.getMatchs();
                            boolean isChange = false;
                            // Every match in the league goes through checkOddsChange_Score with no
                            // early exit; any true marks the whole league row for one redraw.
                            for (int j = 0; j < matchs.size(); j++) {
                                //刷新赔率变化
                                ImdlScoreCorner bean = matchs.get(j);
                                boolean oddsChange = SelectService.checkOddsChange_Score(isScoreModel, bean, oddMap);
                                if (oddsChange) {
                                    isChange = true;
                                }
                            }

                            if (isChange) {
                                final int k = i;

                                // The redraw is posted to the UI thread and compares the row index
                                // with the current row count there, since the list may shrink
                                // before it runs.
                                ThreadUtils.runOnUiThread(() -> {
                                    if (k >= mAdapter.getItemCount()) // 防止闪退
                                        return;

                                    mAdapter.notifyItemChanged(k); // 局部刷新一条item
                                });
                            }
                        }
                    } else {
                        // Each pass hands the whole index list and the odds map to
                        // setOddsData_Time, with false as its first argument, and redraws row i
                        // when it reports a change; row i is the same position in mIndexResultList
                        // and mItemList.
                        for (int i = 0; i < mIndexResultList.size(); i++) {
                            boolean oddsChange = SelectService.setOddsData_Time(false, isScoreModel, mIndexResultList, oddMap);
                            if (oddsChange) {
                                final int k = i;

                                ThreadUtils.runOnUiThread(() -> {
                                    if (k >= mAdapter.getItemCount()) // 防止闪退
                                        return;

                                    mAdapter.notifyItemChanged(k); // 局部刷新一条item
                                });
                            }
                        }
                    }

                } else {
                    if (isLeagueModel) {
                        for (int i = 0; i < mNormalLeagueList.size(); i++) {
                            LeagueMatchBean bean = mNormalLeagueList.get(i);
                            List<Imdl> matchs = bean.getMatchs();
                            boolean isChange = false;
                            for (int j = 0; j < matchs.size(); j++) {
                                //刷新赔率变化
                                Imdl item = matchs.get(j);
                                boolean oddsChange = SelectService.checkOddsChange_Normal(item, oddMap);
                                if (oddsChange) {
                                    isChange = true;
                                }
                            }

                            // The normal league branch mirrors the index one, using
                            // checkOddsChange_Normal and one redraw per changed league.
                            if (isChange) {
                                final int k = i;

                                ThreadUtils.runOnUiThread(() -> {
                                    if (k >= mAdapter.getItemCount()) // 防止闪退
                                        return;

                                    mAdapter.notifyItemChanged(k); // 局部刷新一条item
                                });

                            }
                        }
                    } else {
                        // Here matchs is the field, the normal flat backing list. As above, each
                        // pass gives setOddsNormalData_race the whole list and redraws row i on a
                        // true result.
                        for (int i = 0; i < matchs.size(); i++) {
                            boolean oddsChange = SelectService.setOddsNormalData_race(false, matchs, oddMap);
                            if (oddsChange) {
                                final int k = i;

                                ThreadUtils.runOnUiThread(() -> {
                                    if (k >= mAdapter.getItemCount()) // 防止闪退
                                        return;

                                    mAdapter.notifyItemChanged(k); // 局部刷新一条item
                                });
                            }
                        }
                    }
                }
            }

            // Odds failures and errors are ignored; the next tick sends a new request.
            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 指数模型-联赛
     */
    private void scoreLeagueStartTask(int index, List<ImdlScoreCorner> matches) {
        // Recomputes the shown minute of each live match in one league: status 2 counts from ot,
        // status 4 counts on from 45, and any other status is left alone. Long.parseLong needs ot
        // to hold whole seconds as a decimal string, since it is compared with the current time in
        // seconds.
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getS() == 2) {     //上半场
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                // Integer division drops the seconds. Example: ot 600 or 659 seconds ago both give
                // 10, plus 1 makes minute 11; a raw difference of 45 minutes or more shows 45 with
                // plus set to 1.
                long diffTime = (currentTimeSeconds - Long.parseLong(matches.get(i).getOt())) / 60;
                String minutes;
                diffTime += 1;
                if (diffTime > 45) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(45);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                // Redraws the league row given by index once per live match; the match position i
                // is only used as the row in flat mode.
                notifyItemChanged(index, i);
            } else if (matches.get(i).getS() == 4) {    //下半场

                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - Long.parseLong(matches.get(i).getOt())) / 60;
                String minutes;
                // Example: 20 minutes after ot gives 20 + 45 + 1 = 66; anything above 90 is shown
                // as 90 with plus 1.
                diffTime += 45;
                diffTime += 1;
                if (diffTime > 90) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(90);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            }
        }
    }

    /**
     * 指数模型-普通
     */
    private void scoreStartTask(int index, List<IndexResultBean> matches) {
        // Flat index-model version of the same minute rule. ot is a number on IndexResultBean, so
        // there is no parsing, and the index -1 makes notifyItemChanged use i as the row.
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getS() == 2) {     //上半场
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - matches.get(i).getOt()) / 60;
                String minutes;
                diffTime += 1;
                if (diffTime > 45) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(45);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            } else if (matches.get(i).getS() == 4) {    //下半场

                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - matches.get(i).getOt()) / 60;
                String minutes;
                diffTime += 45;
                diffTime += 1;
                // Same second-half cap as in the league version: a computed 91 or more is shown as
                // 90 with plus 1.
                if (diffTime > 90) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(90);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            }
        }
    }

    /**
     * 正常模型-普通
     */
    private void normalStartTask(int index, List<ResultBean> matches) {
        // Normal flat version of the rule, run over matchs; each live match triggers its own row
        // redraw, while half-time or finished matches wait for a push to change their status.
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getS() == 2) {     //上半场
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - matches.get(i).getOt()) / 60;
                String minutes;
                diffTime += 1;
                if (diffTime > 45) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(45);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            } else if (matches.get(i).getS() == 4) {    //下半场
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - matches.get(i).getOt()) / 60;
                String minutes;
                diffTime += 45;
                diffTime += 1;
                if (diffTime > 90) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(90);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            }
        }
    }

    /**
     * 正常模型--联赛
     */
    private void normalLeagueStartTask(int index, List<Imdl> matches) {
        // Normal league version; Imdl keeps ot as a string, parsed each tick as in the index
        // league version.
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).getS() == 2) {     //上半场
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - Long.parseLong(matches.get(i).getOt())) / 60;
                String minutes;
                diffTime += 1;
                if (diffTime > 45) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(45);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            } else if (matches.get(i).getS() == 4) {    //下半场

                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                long diffTime = (currentTimeSeconds - Long.parseLong(matches.get(i).getOt())) / 60;
                String minutes;
                diffTime += 45;
                diffTime += 1;
                if (diffTime > 90) {
                    matches.get(i).setPlus(1);
                    minutes = String.valueOf(90);
                } else {
                    matches.get(i).setPlus(0);
                    minutes = diffTime + "";
                }
                matches.get(i).setMinutes(minutes);
                notifyItemChanged(index, i);
            }
        }
    }

    /**
     * 刷新
     *
     * @param team1 联赛
     * @param team2 比赛
     */
    private void notifyItemChanged(int team1, int team2) {
        // Puts the backing element at the row's position back into mItemList and redraws that row.
        // Example: in flat mode, team2 = 3 with 5 rows sets mItemList[3] to matchs[3] and notifies
        // position 3; in league mode team1 picks the league row and team2 is not used after the
        // guard.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The guard compares the row index with the row count: team2, the match index, in
                // flat mode, and team1, the league index, in league mode.
                if (mAdapter == null || mItemList.size() <= (isLeagueModel ? team1 : team2))
                    return;

                // The backing list is chosen by mScoreModel and isLeagueModel exactly as in the
                // loaders, which is why row and backing lists must share positions.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        mItemList.set(team1, mScoreLeagueList.get(team1));
                    } else {
                        mItemList.set(team2, mIndexResultList.get(team2));
                    }
                } else {
                    if (isLeagueModel) {
                        mItemList.set(team1, mNormalLeagueList.get(team1));
                    } else {
                        mItemList.set(team2, matchs.get(team2));
                    }
                }

                if (isLeagueModel) {
                    if (team1 < mAdapter.getItemCount()) {
                        mAdapter.notifyItemChanged(team1);
                    }
                } else {
                    if (team2 < mAdapter.getItemCount()) {
                        mAdapter.notifyItemChanged(team2);
                    }
                }
            });
        }
    }

    /**
     * 刷新
     *
     * @param team1 联赛
     * @param team2 比赛
     */
    private void notifyItemRangeRemoved(int team1, int team2) {
        // Applies to the rows a match removal the caller already made in a backing list. League
        // mode: a league that still has matches is redrawn, an empty one is removed from its
        // backing list and from the rows. Flat mode: the row at team2 is removed. The clock is
        // restarted afterwards.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter == null || mItemList.size() <= (isLeagueModel ? team1 : team2))
                    return;

                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        // Example: a league holding one match receives a type 60 push; its match
                        // list is now empty, so the league leaves mScoreLeagueList and mItemList
                        // at index team1 and the row is announced as removed.
                        if (mScoreLeagueList.get(team1).getMatchs().size() > 0) {
                            mItemList.set(team1, mScoreLeagueList.get(team1));
                            mAdapter.notifyItemChanged(team1);
                        } else {
                            mScoreLeagueList.remove(team1);
                            mItemList.remove(team1);
                            mAdapter.notifyItemRemoved(team1);
                        }
                    } else {
                        // Flat mode removes only the row; the push handler has already removed the
                        // match from mIndexResultList.
                        mItemList.remove(team2);
                    }
                } else {
                    if (isLeagueModel) {
                        if (mNormalLeagueList.get(team1).getMatchs().size() > 0) {
                            mItemList.set(team1, mNormalLeagueList.get(team1));
                            mAdapter.notifyItemChanged(team1);
                        } else {
                            mNormalLeagueList.remove(team1);
                            mItemList.remove(team1);
                            mAdapter.notifyItemRemoved(team1);
                        }
                    } else {
                        mItemList.remove(team2);
                    }
                }

                // The flat removal is announced after the row is gone; the check admits team2
                // equal to the new count, e.g. removing the last of 4 rows gives team2 3 and a
                // count of 3.
                if (!isLeagueModel && team2 <= mAdapter.getItemCount()) {
                    mAdapter.notifyItemRemoved(team2);
                }
            });
        }
        // This runs on the calling thread, after the row change, which runs at once there.
        startTimer();
    }

    /**
     * 刷新
     *
     * @param team1 联赛
     */
    private void notifyItemInserted(int team1) {
        // Applies to the rows a match moved to the end of its backing list. League mode re-puts
        // and redraws the league row; flat mode appends the backing list's last element to the
        // rows and announces it at the new last position. The caller must add the match last
        // before calling.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter == null)
                    return;

                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        mItemList.set(team1, mScoreLeagueList.get(team1));
                    } else {
                        // Example: a flat list of 5 gets a type 12 push for position 1; the
                        // backing list is still 5 with the match last, and the rows are 4 after
                        // notifyItemRangeRemoved, so appending gives 5 rows and an insert at
                        // position 4.
                        mItemList.add(mIndexResultList.get(mIndexResultList.size() - 1));
                    }
                } else {
                    if (isLeagueModel) {
                        mItemList.set(team1, mNormalLeagueList.get(team1));
                    } else {
                        mItemList.add(matchs.get(matchs.size() - 1));
                    }
                }

                if (isLeagueModel) {
                    if (team1 >= 0 && team1 < mAdapter.getItemCount()) {
                        mAdapter.notifyItemChanged(team1);
                    }
                } else {
                    if (mItemList.size() >= 1) {
                        mAdapter.notifyItemInserted(mItemList.size() - 1);
                    }
                }
            });
        }
        // Right after notifyItemRangeRemoved, as for type 12, this replaces the timer that call
        // just started.
        startTimer();
    }

    /**
     * 启动推送
     */
    private void socketRefresh(MsgBean msg) {
        // Pushes are handled one at a time, in arrival order, on the main thread, where the reload
        // and the clock also read and write these lists.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            boolean isScoreModel = mScoreModel.equals(SelectConst.INDEX_SCORE);

            if (isScoreModel || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                if (isLeagueModel) {
                    // League modes search every league for the pushed match id, passing the league
                    // index as team1 for row updates; each league handler stops at its first hit.
                    // Flat modes pass -1.
                    for (int i = 0; i < mScoreLeagueList.size(); i++) {
                        socketRefreshLeagueScore(i, mScoreLeagueList.get(i).getMatchs(), msg);
                    }
                } else {
                    socketRefreshScore(-1, mIndexResultList, msg);
                }
            } else {
                if (isLeagueModel) {
                    for (int i = 0; i < mNormalLeagueList.size(); i++) {
                        socketRefreshLeagueNormal(i, mNormalLeagueList.get(i).getMatchs(), msg);
                    }
                } else {
                    socketRefreshInfo(-1, matchs, msg);
                }
            }
        });
    }

    /**
     * 联赛正常
     */
    private void socketRefreshLeagueNormal(int team1, List<Imdl> matchs, MsgBean msg) {
        // Finds the pushed match by id in one league's list and applies the event by msg type: 1
        // to 4 and 50 to 53 set home and away counts, 54 resets ot, 10 and 28 start the halves, 11
        // marks half-time, 12 finishes, 60 and 55 remove. Any other type still updates remark,
        // event team and event type, and redraws.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int matchPosition = 0; matchPosition < matchs.size(); matchPosition++) {
            int matchid = matchs.get(matchPosition).getId();
            if (msg.getId() == matchid) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(matchPosition).getH());
                // The names found in the list are written into the push itself, which is the msg
                // SocketUtil.toast receives below.
                msg.setHomeName(matchs.get(matchPosition).getH());
                msg.setAwayName(matchs.get(matchPosition).getA());
                int hData = msg.getHome();
                int aData = msg.getAway();

                // A remark replaces r only when StringUtils.isNotNull accepts it; otherwise the
                // earlier remark stays.
                String rContent = msg.getRemark();
                if (StringUtils.isNotNull(rContent)) {
                    matchs.get(matchPosition).setR(rContent);
                }
                // Event 0 is stored as team 1 and any other value as team 2.
                if (msg.getEvent() == 0)
                    matchs.get(matchPosition).setEventTeam(1);
                else
                    matchs.get(matchPosition).setEventTeam(2);
                matchs.get(matchPosition).setEventType(type);
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        //赛况次数项
                        if (type == 1) {
                            matchs.get(matchPosition).setHs(hData);
                            matchs.get(matchPosition).setAs(aData);
                            ViseLog.d("switch分发 进球" + matchs.get(matchPosition).getH());
                        } else if (type == 2) {
                            matchs.get(matchPosition).setHc(hData);
                            matchs.get(matchPosition).setAc(aData);
                            ViseLog.d("switch分发 角球" + matchs.get(matchPosition).getH());
                        } else if (type == 3) {
                            matchs.get(matchPosition).setHy(hData);
                            matchs.get(matchPosition).setAy(aData);
                            ViseLog.d("switch分发 黄牌" + matchs.get(matchPosition).getH());
                        } else if (type == 4) {
                            matchs.get(matchPosition).setHr(hData);
                            matchs.get(matchPosition).setAr(aData);
                            ViseLog.d("switch分发 红牌" + matchs.get(matchPosition).getH());
                        }
                        break;
                    // Types 50 to 53 write the same counts in another order: 50 score, 51 yellow
                    // cards, 52 red cards, 53 corners.
                    case 50:
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        break;
                    case 51:
                        matchs.get(matchPosition).setHy(hData);
                        matchs.get(matchPosition).setAy(aData);
                        break;
                    case 52:
                        matchs.get(matchPosition).setHr(hData);
                        matchs.get(matchPosition).setAr(aData);
                        break;
                    case 53:
                        matchs.get(matchPosition).setHc(hData);
                        matchs.get(matchPosition).setAc(aData);
                        break;
                    case 54:
                        // Type 54 stores the push's open time as the new ot, as a string on Imdl,
                        // and restarts the clock so the next tick counts from it.
                        matchs.get(matchPosition).setOt(String.valueOf(msg.getOpenTime()));
                        startTimer();
                        break;
                    case 10:
                        //这里处理比赛状态为上半场
                        if (matchs.get(matchPosition).getS() == 1) {
                            matchs.get(matchPosition).setS(2);     //上半场
                        }
                        long currentTimeSeconds = System.currentTimeMillis() / 1000;
                        long diffTime = (currentTimeSeconds - Long.parseLong(matchs.get(matchPosition).getOt())) / 60;
                        String minutes;
                        diffTime += 1;
                        if (diffTime > 45) {
                            matchs.get(matchPosition).setPlus(1);
                            minutes = String.valueOf(45);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 28:
                        // Type 28 computes the minute from the push's open time, then stores that
                        // time as ot and sets status 4, so later ticks count the second half from
                        // it. Example: open time 5 minutes ago gives 5 + 45 + 1 = 51.
                        currentTimeSeconds = System.currentTimeMillis() / 1000;
                        diffTime = (currentTimeSeconds - msg.getOpenTime()) / 60;
                        diffTime += 45;
                        diffTime += 1;
                        if (diffTime > 90) {
                            minutes = String.valueOf(90);
                            matchs.get(matchPosition).setPlus(1);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        //这里处理比赛状态为下半场
                        matchs.get(matchPosition).setOt(String.valueOf(msg.getOpenTime()));
                        matchs.get(matchPosition).setS(4);      //下半场
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 11:
                        //这里处理比赛状态为半场，半场比分
                        matchs.get(matchPosition).setS(3);
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        matchs.get(matchPosition).setHhs(matchs.get(matchPosition).getHs());
                        matchs.get(matchPosition).setAhs(matchs.get(matchPosition).getAs());
                        break;
                    case 12:
                        //这里处理比赛状态为全场，比赛完成变为完场
                        Imdl item = matchs.get(matchPosition);
                        // Finished matches are moved to the end. The match is removed at its
                        // position and re-added last, then the removal and the insert are applied
                        // to the rows, in that order, so its league never looks emptied.
                        item.setS(8);
                        matchs.remove(matchPosition);
                        matchs.add(item);
                        notifyItemRangeRemoved(team1, matchPosition);
                        notifyItemInserted(team1);
                        break;
                    // Types 60 and 55 drop the match from the backing list right here, and the
                    // row change follows at once.
                    case 60:
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                    case 55:
                        //取消
                        matchs.get(matchPosition).setS(1);
                        //删除关注数据
                        matchs.remove(matchPosition);
                        // Type 55 first sets status 1 on the match and then removes it the same
                        // way as type 60.
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                }

                // The toast appears only while isSupportInvisible is set, which onPause clears.
                if (isSupportInvisible) {
                    SocketUtil.toast(msg, getActivity());
                }
                // This runs for every handled type, including the removals and moves above. After
                // a removal, matchPosition points at the next match or past the end, and either way
                // the row at team1 is redrawn, since notifyItemChanged checks only team1 here.
                notifyItemChanged(team1, matchPosition);

                // Only the first match with this id is handled; the loop ends here instead of
                // going on with matchPosition in a list that may have just changed.
                break;
            }
        }

    }

    /**
     * 正常
     */
    private void socketRefreshInfo(int team1, List<ResultBean> matchs, MsgBean msg) {
        // The same event handling for the normal flat list. ResultBean keeps ot as a number, so
        // types 54 and 28 store the open time directly and type 10 reads it without parsing.
        // socketRefresh passes -1 as team1, so row updates follow matchPosition.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int matchPosition = 0; matchPosition < matchs.size(); matchPosition++) {
            int matchid = matchs.get(matchPosition).getId();
            if (msg.getId() == matchid) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(matchPosition).getH());
                msg.setHomeName(matchs.get(matchPosition).getH());
                msg.setAwayName(matchs.get(matchPosition).getA());
                int hData = msg.getHome();
                int aData = msg.getAway();

                String rContent = msg.getRemark();
                if (StringUtils.isNotNull(rContent)) {
                    matchs.get(matchPosition).setR(rContent);
                }
                if (msg.getEvent() == 0)
                    matchs.get(matchPosition).setEventTeam(1);
                else
                    matchs.get(matchPosition).setEventTeam(2);
                matchs.get(matchPosition).setEventType(type);
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        //赛况次数项
                        if (type == 1) {
                            matchs.get(matchPosition).setHs(hData);
                            matchs.get(matchPosition).setAs(aData);
                            ViseLog.d("switch分发 进球" + matchs.get(matchPosition).getH());
                        } else if (type == 2) {
                            matchs.get(matchPosition).setHc(hData);
                            matchs.get(matchPosition).setAc(aData);
                            ViseLog.d("switch分发 角球" + matchs.get(matchPosition).getH());
                        } else if (type == 3) {
                            matchs.get(matchPosition).setHy(hData);
                            matchs.get(matchPosition).setAy(aData);
                            ViseLog.d("switch分发 黄牌" + matchs.get(matchPosition).getH());
                        } else if (type == 4) {
                            matchs.get(matchPosition).setHr(hData);
                            matchs.get(matchPosition).setAr(aData);
                            ViseLog.d("switch分发 红牌" + matchs.get(matchPosition).getH());
                        }
                        break;
                    case 50:
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        break;
                    case 51:
                        matchs.get(matchPosition).setHy(hData);
                        matchs.get(matchPosition).setAy(aData);
                        break;
                    case 52:
                        matchs.get(matchPosition).setHr(hData);
                        matchs.get(matchPosition).setAr(aData);
                        break;
                    case 53:
                        matchs.get(matchPosition).setHc(hData);
                        matchs.get(matchPosition).setAc(aData);
                        break;
                    case 54:
                        // Type 54 restarts the clock so the new ot is used from the next tick.
                        matchs.get(matchPosition).setOt(msg.getOpenTime());
                        startTimer();
                        break;
                    case 10:
                        //这里处理比赛状态为上半场
                        if (matchs.get(matchPosition).getS() == 1) {
                            matchs.get(matchPosition).setS(2);     //上半场
                        }
                        long currentTimeSeconds = System.currentTimeMillis() / 1000;
                        long diffTime = (currentTimeSeconds - matchs.get(matchPosition).getOt()) / 60;
                        String minutes;
                        diffTime += 1;
                        if (diffTime > 45) {
                            matchs.get(matchPosition).setPlus(1);
                            minutes = String.valueOf(45);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 28:
                        currentTimeSeconds = System.currentTimeMillis() / 1000;
                        diffTime = (currentTimeSeconds - msg.getOpenTime()) / 60;
                        diffTime += 45;
                        diffTime += 1;
                        if (diffTime > 90) {
                            minutes = String.valueOf(90);
                            matchs.get(matchPosition).setPlus(1);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        //这里处理比赛状态为下半场
                        matchs.get(matchPosition).setOt(msg.getOpenTime());
                        matchs.get(matchPosition).setS(4);      //下半场
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 11:
                        //这里处理比赛状态为半场，半场比分
                        matchs.get(matchPosition).setS(3);
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        matchs.get(matchPosition).setHhs(matchs.get(matchPosition).getHs());
                        matchs.get(matchPosition).setAhs(matchs.get(matchPosition).getAs());
                        break;
                    case 12:
                        //这里处理比赛状态为全场，比赛完成变为完场
                        ResultBean item = matchs.get(matchPosition);
                        // Type 12 in flat mode: the match gets status 8 and moves to the end of
                        // matchs; the two helpers then remove its row and append the last backing
                        // element, so the rows keep matchs's order.
                        item.setS(8);
                        matchs.remove(matchPosition);
                        matchs.add(item);
                        notifyItemRangeRemoved(team1, matchPosition);
                        notifyItemInserted(team1);
                        break;
                    case 60:
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                    case 55:
                        //取消
                        matchs.get(matchPosition).setS(1);
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msg, getActivity());
                }
                // After a removal or a move, matchPosition names the entry that now sits there;
                // notifyItemChanged puts that entry back, or does nothing when matchPosition has
                // reached the row count.
                notifyItemChanged(team1, matchPosition);

                break;
            }
        }
    }

    /**
     * 指数普通
     */
    private void socketRefreshScore(int team1, List<IndexResultBean> matchs, MsgBean msg) {
        // Index flat counterpart, editing the IndexResultBean entries of mIndexResultList; ot is
        // numeric, as in socketRefreshInfo.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int matchPosition = 0; matchPosition < matchs.size(); matchPosition++) {
            int matchid = matchs.get(matchPosition).getId();
            if (msg.getId() == matchid) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(matchPosition).getH());
                msg.setHomeName(matchs.get(matchPosition).getH());
                msg.setAwayName(matchs.get(matchPosition).getA());
                int hData = msg.getHome();
                int aData = msg.getAway();

                String rContent = msg.getRemark();
                if (StringUtils.isNotNull(rContent)) {
                    matchs.get(matchPosition).setR(rContent);
                }
                if (msg.getEvent() == 0)
                    matchs.get(matchPosition).setEventTeam(1);
                else
                    matchs.get(matchPosition).setEventTeam(2);
                matchs.get(matchPosition).setEventType(type);
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        //赛况次数项
                        if (type == 1) {
                            matchs.get(matchPosition).setHs(hData);
                            matchs.get(matchPosition).setAs(aData);
                            ViseLog.d("switch分发 进球" + matchs.get(matchPosition).getH());
                        } else if (type == 2) {
                            matchs.get(matchPosition).setHc(hData);
                            matchs.get(matchPosition).setAc(aData);
                            ViseLog.d("switch分发 角球" + matchs.get(matchPosition).getH());
                        } else if (type == 3) {
                            matchs.get(matchPosition).setHy(hData);
                            matchs.get(matchPosition).setAy(aData);
                            ViseLog.d("switch分发 黄牌" + matchs.get(matchPosition).getH());
                        } else if (type == 4) {
                            matchs.get(matchPosition).setHr(hData);
                            matchs.get(matchPosition).setAr(aData);
                            ViseLog.d("switch分发 红牌" + matchs.get(matchPosition).getH());
                        }
                        break;
                    case 50:
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        break;
                    case 51:
                        matchs.get(matchPosition).setHy(hData);
                        matchs.get(matchPosition).setAy(aData);
                        break;
                    case 52:
                        matchs.get(matchPosition).setHr(hData);
                        matchs.get(matchPosition).setAr(aData);
                        break;
                    case 53:
                        matchs.get(matchPosition).setHc(hData);
                        matchs.get(matchPosition).setAc(aData);
                        break;
                    case 54:
                        matchs.get(matchPosition).setOt(msg.getOpenTime());
                        startTimer();
                        break;
                    case 10:
                        //这里处理比赛状态为上半场
                        if (matchs.get(matchPosition).getS() == 1) {
                            matchs.get(matchPosition).setS(2);     //上半场
                        }
                        long currentTimeSeconds = System.currentTimeMillis() / 1000;
                        long diffTime = (currentTimeSeconds - matchs.get(matchPosition).getOt()) / 60;
                        String minutes;
                        diffTime += 1;
                        if (diffTime > 45) {
                            matchs.get(matchPosition).setPlus(1);
                            minutes = String.valueOf(45);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 28:
                        currentTimeSeconds = System.currentTimeMillis() / 1000;
                        diffTime = (currentTimeSeconds - msg.getOpenTime()) / 60;
                        diffTime += 45;
                        diffTime += 1;
                        if (diffTime > 90) {
                            minutes = String.valueOf(90);
                            matchs.get(matchPosition).setPlus(1);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        //这里处理比赛状态为下半场
                        matchs.get(matchPosition).setOt(msg.getOpenTime());
                        matchs.get(matchPosition).setS(4);      //下半场
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 11:
                        //这里处理比赛状态为半场，半场比分
                        matchs.get(matchPosition).setS(3);
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        matchs.get(matchPosition).setHhs(matchs.get(matchPosition).getHs());
                        matchs.get(matchPosition).setAhs(matchs.get(matchPosition).getAs());
                        break;
                    case 12:
                        //这里处理比赛状态为全场，比赛完成变为完场
                        IndexResultBean item = matchs.get(matchPosition);
                        item.setS(8);
                        matchs.remove(matchPosition);
                        matchs.add(item);
                        // The removal before the insertion keeps mItemList in mIndexResultList's
                        // order, since the backing list already holds the match last when these
                        // run.
                        notifyItemRangeRemoved(team1, matchPosition);
                        notifyItemInserted(team1);
                        break;
                    case 60:
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                    case 55:
                        //取消
                        matchs.get(matchPosition).setS(1);
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                }

                // As in the other handlers, the toast shows only while isSupportInvisible is set.
                if (isSupportInvisible) {
                    SocketUtil.toast(msg, getActivity());
                }
                notifyItemChanged(team1, matchPosition);

                break;
            }
        }
    }

    /**
     * 指数联赛
     */
    private void socketRefreshLeagueScore(int team1, List<ImdlScoreCorner> matchs, MsgBean msg) {
        // Index-model league counterpart of socketRefreshLeagueNormal. ImdlScoreCorner keeps ot as
        // a string, so writes go through String.valueOf and reads through Long.parseLong.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int matchPosition = 0; matchPosition < matchs.size(); matchPosition++) {
            int matchid = matchs.get(matchPosition).getId();
            if (msg.getId() == matchid) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(matchPosition).getH());
                msg.setHomeName(matchs.get(matchPosition).getH());
                msg.setAwayName(matchs.get(matchPosition).getA());
                int hData = msg.getHome();
                int aData = msg.getAway();

                String rContent = msg.getRemark();
                if (StringUtils.isNotNull(rContent)) {
                    matchs.get(matchPosition).setR(rContent);
                }
                if (msg.getEvent() == 0)
                    matchs.get(matchPosition).setEventTeam(1);
                else
                    matchs.get(matchPosition).setEventTeam(2);
                matchs.get(matchPosition).setEventType(type);
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        //赛况次数项
                        if (type == 1) {
                            matchs.get(matchPosition).setHs(hData);
                            matchs.get(matchPosition).setAs(aData);
                            ViseLog.d("switch分发 进球" + matchs.get(matchPosition).getH());
                        } else if (type == 2) {
                            matchs.get(matchPosition).setHc(hData);
                            matchs.get(matchPosition).setAc(aData);
                            ViseLog.d("switch分发 角球" + matchs.get(matchPosition).getH());
                        } else if (type == 3) {
                            matchs.get(matchPosition).setHy(hData);
                            matchs.get(matchPosition).setAy(aData);
                            ViseLog.d("switch分发 黄牌" + matchs.get(matchPosition).getH());
                        } else if (type == 4) {
                            matchs.get(matchPosition).setHr(hData);
                            matchs.get(matchPosition).setAr(aData);
                            ViseLog.d("switch分发 红牌" + matchs.get(matchPosition).getH());
                        }
                        break;
                    case 50:
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        break;
                    case 51:
                        matchs.get(matchPosition).setHy(hData);
                        matchs.get(matchPosition).setAy(aData);
                        break;
                    case 52:
                        matchs.get(matchPosition).setHr(hData);
                        matchs.get(matchPosition).setAr(aData);
                        break;
                    case 53:
                        matchs.get(matchPosition).setHc(hData);
                        matchs.get(matchPosition).setAc(aData);
                        break;
                    case 54:
                        matchs.get(matchPosition).setOt(String.valueOf(msg.getOpenTime()));
                        startTimer();
                        break;
                    case 10:
                        //这里处理比赛状态为上半场
                        if (matchs.get(matchPosition).getS() == 1) {
                            matchs.get(matchPosition).setS(2);     //上半场
                        }
                        long currentTimeSeconds = System.currentTimeMillis() / 1000;
                        long diffTime = (currentTimeSeconds - Long.parseLong(matchs.get(matchPosition).getOt())) / 60;
                        String minutes;
                        diffTime += 1;
                        if (diffTime > 45) {
                            matchs.get(matchPosition).setPlus(1);
                            minutes = String.valueOf(45);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 28:
                        currentTimeSeconds = System.currentTimeMillis() / 1000;
                        diffTime = (currentTimeSeconds - msg.getOpenTime()) / 60;
                        diffTime += 45;
                        diffTime += 1;
                        if (diffTime > 90) {
                            minutes = String.valueOf(90);
                            matchs.get(matchPosition).setPlus(1);
                        } else {
                            minutes = diffTime + "";
                            matchs.get(matchPosition).setPlus(0);
                        }
                        //这里处理比赛状态为下半场
                        matchs.get(matchPosition).setOt(String.valueOf(msg.getOpenTime()));
                        matchs.get(matchPosition).setS(4);      //下半场
                        matchs.get(matchPosition).setMinutes(minutes);
                        break;
                    case 11:
                        //这里处理比赛状态为半场，半场比分
                        matchs.get(matchPosition).setS(3);
                        matchs.get(matchPosition).setHs(hData);
                        matchs.get(matchPosition).setAs(aData);
                        matchs.get(matchPosition).setHhs(matchs.get(matchPosition).getHs());
                        matchs.get(matchPosition).setAhs(matchs.get(matchPosition).getAs());
                        break;
                    case 12:
                        //这里处理比赛状态为全场，比赛完成变为完场
                        ImdlScoreCorner item = matchs.get(matchPosition);
                        item.setS(8);
                        matchs.remove(matchPosition);
                        matchs.add(item);
                        // Example: league row 2 with matches A, B, C, where A finishes, becomes B,
                        // C, A; row 2 is redrawn by each helper in turn and the timer is restarted
                        // twice.
                        notifyItemRangeRemoved(team1, matchPosition);
                        notifyItemInserted(team1);
                        break;
                    case 60:
                        //删除关注数据
                        matchs.remove(matchPosition);
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                    case 55:
                        //取消
                        matchs.get(matchPosition).setS(1);
                        //删除关注数据
                        matchs.remove(matchPosition);
                        // When the removed match was the league's last one, the league row itself
                        // goes, and the leagues after it move down one index in both lists.
                        notifyItemRangeRemoved(team1, matchPosition);
                        break;
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msg, getActivity());
                }
                notifyItemChanged(team1, matchPosition);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Lets the attention binder run its onDestroyView; the timer and receiver are stopped
        // earlier, in onPause.
        mAttentionViewBinder.onDestroyView();
    }

    //============================================================= 赛况viewbinder回调
    @Override
    public void onIndexItemClick(IndexResultBean item) {
        // Opens the match detail for a tapped index flat row, as onItemClick does for normal rows.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    @Override
    public void onRefreshAttentionCount(int newAttentionCount) {
        // The binder's value is used as a row position, not as a count: it goes to cancelAttention
        // unchanged.
        cancelAttention(newAttentionCount);
    }

    private void cancelAttention(final int position) {
        // A position past the last row is ignored.
        if (position >= mItemList.size()) {
            return;
        }

        //模型更新: in flat mode the match also leaves its backing list, which the clock copies back into the rows
        mIndexResultList.remove(mItemList.remove(position));

        //列表更新
        mAdapter.notifyItemRemoved(position);
        // Example: removing position 0 of 3 rows leaves 2, and positions 0 and 1 are rebound at
        // their new places.
        mAdapter.notifyItemRangeChanged(position, mItemList.size() - position);

        //检查是否显示空布局
        refreshItem();

        //标题显示收藏数量
        setAttentionCount();
    }

    //============================================================= 其他
    private void setAttentionCount() {
        // Sends the current row count to the parent's title, only when a parent fragment exists;
        // in the flat modes that count is the number of followed matches shown.
        if (getParentFragment() != null) {
            ((FootballFragment) getParentFragment()).setAttentionCount(mItemList.size());
        }
    }

}
