/*
 * Shows one tab of the football match list in a RecyclerView and keeps it live between full
 * reloads. requestData fetches the list, parses it in normal or index shape, either flat or
 * grouped by league, filters it by tab and flags, and fills one of four mirror lists. It then
 * copies that mirror list into mItemList, which is the list the adapter shows. initData rebinds
 * the rows and starts a 5-second Timer that recomputes match minutes and polls live odds. Socket
 * pushes delivered through SocketReceiver patch the matching mirror row in place, and the notify
 * helpers copy each change into mItemList and the adapter.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.competition.viewbinder.ImdlIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FBLiveOddsRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import com.branezo.liveapp.score.football.entity.FbMatchViewRes;
import com.branezo.liveapp.score.football.entity.FbScoreMatchRes;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球列表 子Fragment（时间）
 */

public class FootBallChildTimeFragment extends BaseRecyclerViewFragment implements
        SocketReceiver.Message,
        ImdlViewBinder.OnImdlInterface,
        View.OnClickListener, ImdlIndexViewBinder.OnImdlInterface {


    @BindView(R.id.refresh_layout_recyclerview)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Besides choosing the filter branch in requestData and setIndexScoreData, onResume publishes
     * mType - 1 as the shared child position. When no TYPE argument is present, mType stays 0 and
     * the fragment takes the in-play branch, the one used for any value other than 1 or 2.
     */
    public int mType;//类型（1全部，2热门，其他滚球）

    public ImdlViewBinder mViewBinder;//普通一级（时间）列表
    public ImdlIndexViewBinder mIndexViewBinder;//普通二级（分钟积分或角球数）列表

    public ImdlLeagueViewBinder mLeagueViewBinder;//联赛一级（时间）列表
    public ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;//联赛二级（分钟，积分，角球列表）

    public LinearLayout fb_tab_layout;
    public TextView fb_tv_all, fb_tv_hot, fb_tv_jc;
    public ImageView img_suspend_btn, img_ai_btn;

    /**
     * Indexed by typeNum, so only indices 1 to 3 are read. Index 0 is an unused placeholder, which
     * lets typeNum 1 map to 全部, 2 to 热门 and 3 to 竞彩.
     */
    public final String[] mTitles = new String[]{"", "全部", "热门", "竞彩"};

    /**
     * The list the adapter renders, handed over once in initViews through setItems. Every reload
     * and push mutates it in place rather than replacing it, which is why it is final.
     */
    public final List<Object> mItemList = new ArrayList<>();
    /**
     * Four mirror lists, of which only one is filled at a time. mScoreModel picks normal or index
     * rows and isLeagueMatch picks flat or league groups. The notify helpers assume that position
     * i in the active mirror is position i in mItemList.
     */
    public final List<Imdl> mDatas = new ArrayList<>();
    public final List<ImdlScoreCorner> mScoreCornerList = new ArrayList<>();
    public final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    public final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();

    /**
     * Set only by pull-to-refresh. Each request callback checks it so that finishRefresh is called
     * exactly once per pull and then clears it.
     */
    public boolean mIsRefresh = false;
    public boolean isJingCai = false;//是否是竞彩
    /**
     * Copied from SelectService on every request. Equal to SelectConst.INDEX_SCORE or INDEX_CORNER
     * for index mode; any other value means normal mode.
     */
    public String mScoreModel = "";
    public boolean isHotSelect = false;//是否是热门
    /**
     * 0 until a tab is chosen. The values 1, 2 and 3 stand for all, hot and jingcai, matching the
     * SelectService filter types -1, 1 and 2 written in onClick and read back by setFilterType.
     */
    public int typeNum;//类型（全部,热门，竞彩）

    /**
     * Stores the tab type under the "TYPE" key. initViews reads it back, so create the fragment
     * through this factory for the tab to be anything but in-play.
     */
    public static FootBallChildTimeFragment newInstance(int type) {
        FootBallChildTimeFragment fragment = new FootBallChildTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_child_time;
    }

    @Override
    public void initViews() {
        super.initViews();
        // If no arguments were set, mType keeps its default of 0 and the fragment acts as the
        // in-play tab.
        if (getArguments() != null) {
            mType = getArguments().getInt("TYPE");
        }
        // Paging is not used: the whole list comes back in one response, so loadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        img_ai_btn = mRootView.findViewById(R.id.img_ai_btn);
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        fb_tv_jc = mRootView.findViewById(R.id.fb_tv_jc);

        img_suspend_btn.setOnClickListener(this);
        img_ai_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);
        fb_tv_jc.setOnClickListener(this);
        img_suspend_btn.setVisibility(View.VISIBLE);

        // The AI entry is shown only when MenuUtil allows it. countTimer's onFinish repeats the
        // same check when the filter panel closes.
        if (MenuUtil.displayAiMatch()) {
            img_ai_btn.setVisibility(View.VISIBLE);
        } else {
            img_ai_btn.setVisibility(View.GONE);
        }

        //普通一级列表绑定
        mViewBinder = new ImdlViewBinder(0, false, this);
        // The adapter chooses a binder by the class of each element in mItemList. Flat normal rows
        // are Imdl, flat index rows ImdlScoreCorner, and league groups LeagueMatchBean or
        // LeagueMatchScoreBean; a class without a binder here cannot be put into mItemList.
        mAdapter.register(Imdl.class, mViewBinder);

        //普通二级列表绑定
        mIndexViewBinder = new ImdlIndexViewBinder(0, false, this);
        mAdapter.register(ImdlScoreCorner.class, mIndexViewBinder);

        //联赛一级列表绑定
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(Imdl imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention() {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);


        //指数模式联赛二级（分钟，积分，角球数）绑定
        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner imdlscorecorner) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdlscorecorner.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int position) {
                refreshAttentionNumbers();
            }

        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);


        // The adapter keeps this same list instance. Clearing and refilling mItemList, followed by
        // a notify call, is how every later update becomes visible.
        mAdapter.setItems(mItemList);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void refresh() {
        // Marks the load as a pull so that whichever request callback comes back ends the refresh
        // animation.
        mIsRefresh = true;
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * League grouping and score model are read from SelectService on each call, so a change made
     * elsewhere takes effect on the next reload. Every result path ends in initData or an error
     * state.
     */
    private void requestData() {
        // Stops the ticking task before reloading, so it does not walk the mirror lists while they
        // are cleared and refilled. initData starts it again after a successful load, if resumed.
        cancelTimer();
        //是否是联赛
        isLeagueMatch = SelectService.getCurrentLeagueMatch();
        //赛事模式（默认普通模式）
        mScoreModel = SelectService.getCurrentScoreModel();
        //网络请求
        ApiRepo.INSTANCE.requestFBTimeList(isLeagueMatch, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // A response arriving after the view is gone is dropped before any list is
                // touched.
                if (isViewDestroyed) return;
                // All five lists are cleared before branching, so a response with no usable
                // matches leaves an empty list and initData then shows the empty state.
                mNormalLeagueList.clear();
                mScoreCornerList.clear();
                mScoreLeagueList.clear();
                mDatas.clear();
                mItemList.clear();
                // In index mode the response is parsed as FbScoreMatchRes by setIndexScoreData;
                // its second argument selects score odds when true and corner odds when false.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE)) {//足球指数(积分)
                    setIndexScoreData(result, true);
                } else if (mScoreModel.equals(SelectConst.INDEX_CORNER)) {//足球指数(角球)
                    setIndexScoreData(result, false);
                } else {//普通模式
                    // Normal-mode parse. filter, countMinutes and addNativeAttemtion all mutate
                    // res before it is split into rows, so the row objects carry their minutes and
                    // follow state from the start.
                    FbMatchViewRes res = JSON.parseObject(result, FbMatchViewRes.class);
                    SelectService.filter(res, isLeagueMatch);
                    //计算时间，角球
                    SelectService.countMinutes(res, isLeagueMatch);
                    //设置收藏状态
                    AttentionService.addNativeAttemtion(res, isLeagueMatch);
                    if (isLeagueMatch) {//联赛
                        List<LeagueMatchBean> normalLeagueMatch = res.getLeagueMatch();
                        if (normalLeagueMatch != null) {
                            //设置赔率数据
                            for (LeagueMatchBean leagueMatchBean : normalLeagueMatch) {
                                SelectService.setOddsNormalData_Time(leagueMatchBean.getMatchs(), res.getOdds());
                            }
                            // The branch below applies only when at least one league came back; an
                            // empty list skips it and falls through to initData with nothing
                            // shown.
                            if (res.getLeagueMatch().size() > 0) {
                                // With mType 1 the floating-panel flags decide the filter, jingcai
                                // being checked before hot. mType 2 is always hot and any other
                                // value is in-play, whatever the flags say.
                                if (mType == 1) {//全部
                                    if (isJingCai) {//只要竞彩

                                        List<LeagueMatchBean> newList = new ArrayList<>();
                                        // Each kept league has its match list replaced by the
                                        // jingcai subset, and a league left with no matches is
                                        // dropped.
                                        for (LeagueMatchBean leagueMatchBean : res.getLeagueMatch()) {
                                            List<Imdl> jclist = SelectService.filterJingCai(leagueMatchBean.getMatchs());
                                            if (jclist.size() > 0) {
                                                leagueMatchBean.setMatchs(jclist);
                                                newList.add(leagueMatchBean);
                                            }
                                        }

                                        mItemList.clear();
                                        mNormalLeagueList.addAll(newList);
                                        mItemList.addAll(mNormalLeagueList);

                                    } else if (isHotSelect) { // 只要热门
                                        hotDataLeague(res.getLeagueMatch());

                                    } else {//全部
                                        mItemList.clear();
                                        mNormalLeagueList.addAll(normalLeagueMatch);
                                        mItemList.addAll(mNormalLeagueList);
                                    }

                                } else if (mType == 2) {//热门
                                    hotDataLeague(res.getLeagueMatch());

                                } else {//滚球
                                    underWayLeagueData(res.getLeagueMatch());
                                }
                            }
                        }
                    } else {//普通

                        //设置赔率数据
                        SelectService.setOddsNormalData_Time(res.getMatchs(), res.getOdds());
                        // Odds are attached to the parsed matches before filtering, so whichever
                        // subset is kept already carries them.
                        if (res.getMatchs().size() > 0) {

                            if (mType == 1) {//全部
                                if (isJingCai) {//只要竞彩
                                    mDatas.addAll(SelectService.filterJingCai(res.getMatchs()));
                                    mItemList.clear();
                                    mItemList.addAll(mDatas);
                                } else if (isHotSelect) { // 只要热门
                                    hotData(res.getMatchs());
                                } else {//全部
                                    mDatas.addAll(res.getMatchs());
                                    mItemList.clear();
                                    mItemList.addAll(mDatas);
                                }
                            } else if (mType == 2) {//热门
                                // 1、先去筛选热门赛事
                                hotData(res.getMatchs());
                            } else {//滚球
                                underWayData(res.getMatchs());
                            }
                        }
                    }
                }

                // Runs on every successful path, including an empty result, and it is what turns
                // the loading state into content or empty.
                initData();
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);//传入false表示刷新失败
                }
            }

            @Override
            public void onError() {
                // A network error still ends a pull with success=true so that the header animation
                // stops. The state layout then shows a retry view that runs requestData again.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);//传入false表示刷新失败
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> mStateLayout.showError(view -> requestData()));
                }
            }

            @Override
            public void onFailed(int code, final String msg) {
                // A server-side failure is shown twice: first as a toast, then as the error
                // state's message with a retry.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);//传入false表示刷新失败
                }
                toast(msg);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> mStateLayout.showError(0, msg, null, view -> requestData()));
                }

            }
        });

    }

    /**
     * This is the index-mode twin of the normal branch in requestData, and it feeds
     * mScoreCornerList or mScoreLeagueList instead. setLeagueIndexData writes score odds when
     * isIndexScore is true and corner odds otherwise. The filtering rules are the same: mType 1
     * uses the jingcai and hot flags, 2 means hot, and anything else means in-play.
     */
    private void setIndexScoreData(String result, boolean isIndexScore) {
        FbScoreMatchRes res = JSON.parseObject(result, FbScoreMatchRes.class);
        SelectService.filter_index(res, isLeagueMatch);
        //计算时间，角球
        SelectService.countMinutes_index(res, isLeagueMatch);
        //设置收藏状态
        AttentionService.addNativeAttemtion_index(res, isLeagueMatch);

        //设置赔率数据
        Map<Integer, Map<Integer, IndexDataBean>> indexDataMap = res.getOdds();

        if (isLeagueMatch) {//联赛
            // A null league list leaves every list empty, so the caller's initData shows the empty
            // state.
            if (res.getLeagueMatch() != null) {
                for (LeagueMatchScoreBean leagueMatchScoreBean : res.getLeagueMatch()) {
                    SelectService.setLeagueIndexData(isIndexScore, leagueMatchScoreBean.getMatchs(), indexDataMap);
                }

                if (res.getLeagueMatch().size() > 0) {
                    if (mType == 1) {//全部
                        if (isJingCai) {//只要竞彩
                            List<LeagueMatchScoreBean> newList = new ArrayList<>();
                            for (LeagueMatchScoreBean leagueMatchScoreBean : res.getLeagueMatch()) {
                                List<ImdlScoreCorner> jcList = SelectService.filterJingCai_Index(leagueMatchScoreBean.getMatchs());
                                if (jcList.size() > 0) {
                                    leagueMatchScoreBean.setMatchs(jcList);
                                    newList.add(leagueMatchScoreBean);
                                }
                            }
                            mItemList.clear();
                            mScoreLeagueList.addAll(newList);
                            mItemList.addAll(mScoreLeagueList);
                        } else if (isHotSelect) { // 只要热门
                            hotData_LeagueIndex(res.getLeagueMatch());
                        } else {//全部
                            mItemList.clear();
                            mScoreLeagueList.addAll(res.getLeagueMatch());
                            mItemList.addAll(mScoreLeagueList);
                        }

                    } else if (mType == 2) {//热门
                        hotData_LeagueIndex(res.getLeagueMatch());
                    } else {//滚球
                        underWayLeagueIndexData(res.getLeagueMatch());
                    }
                }
            }
        } else {//普通
            // Flat index mode attaches odds to the match list straight from the response;
            // setLeagueIndexData is used here even though no leagues are involved.
            SelectService.setLeagueIndexData(isIndexScore, res.getMatchs(), indexDataMap);
            if (res.getMatchs().size() > 0) {
                if (mType == 1) {//全部
                    if (isJingCai) {//只要竞彩
                        mScoreCornerList.addAll(SelectService.filterJingCai_Index(res.getMatchs()));
                        mItemList.clear();
                        mItemList.addAll(mScoreCornerList);
                    } else if (isHotSelect) { // 只要热门
                        hotData_index(res.getMatchs());
                    } else {//全部
                        mScoreCornerList.addAll(res.getMatchs());
                        mItemList.clear();
                        mItemList.addAll(mScoreCornerList);
                    }

                } else if (mType == 2) {//热门
                    hotData_index(res.getMatchs());
                } else {//滚球
                    underWayData_index(res.getMatchs());
                }
            }
        }

    }

    /**
     * 筛选热门
     * 指数模式
     */
    private void hotData_index(List<ImdlScoreCorner> matches) {
        // Keeps only rows whose getLeagueHot() is 1. For example, three matches with flags 1, 0
        // and 1 leave two rows. The mirror list is replaced and then copied into mItemList.
        List<ImdlScoreCorner> hotList = new ArrayList<>();
        if (matches.size() > 0) {
            for (int x = 0; x < matches.size(); x++) {//筛选点击热门
                if (matches.get(x).getLeagueHot() == 1) {
                    hotList.add(matches.get(x));
                }
            }
        }

        mItemList.clear();
        mScoreCornerList.clear();
        mScoreCornerList.addAll(hotList);
        mItemList.addAll(mScoreCornerList);
        // Showing content here can be overridden: initData runs afterwards and switches to the
        // empty state if no rows survived.
        mStateLayout.showContent();
    }

    /**
     * 筛选热门
     * 联赛
     */
    private void hotData_LeagueIndex(List<LeagueMatchScoreBean> items) {
        // Each league's match list is replaced in place with its hot subset, and leagues with no
        // hot match are left out entirely.
        List<LeagueMatchScoreBean> hotList = new ArrayList<>();
        if (items.size() > 0) {
            for (LeagueMatchScoreBean leagueMatchScore : items) {
                if (leagueMatchScore.getMatchs() != null) {
                    List<ImdlScoreCorner> league = new ArrayList<>();
                    for (int x = 0; x < leagueMatchScore.getMatchs().size(); x++) {//筛选点击热门
                        if (leagueMatchScore.getMatchs().get(x).getLeagueHot() == 1) {
                            league.add(leagueMatchScore.getMatchs().get(x));
                        }
                    }
                    if (league.size() > 0) {
                        leagueMatchScore.setMatchs(league);
                        hotList.add(leagueMatchScore);
                    }
                }
            }
        }
        mItemList.clear();
        mScoreLeagueList.clear();
        mScoreLeagueList.addAll(hotList);
        mItemList.addAll(mScoreLeagueList);
        mStateLayout.showContent();
    }

    /**
     * 筛选热门
     * 普通模式
     */
    private void hotData(List<Imdl> matches) {
        // Normal-mode counterpart of hotData_index, which fills mDatas instead of
        // mScoreCornerList.
        List<Imdl> hotList = new ArrayList<>();
        if (matches.size() > 0) {
            for (int x = 0; x < matches.size(); x++) {//筛选点击热门
                if (matches.get(x).getLeagueHot() == 1) {
                    hotList.add(matches.get(x));
                }
            }
        }
        mDatas.clear();
        mDatas.addAll(hotList);
        mItemList.clear();
        mItemList.addAll(mDatas);
        mStateLayout.showContent();
    }

    /**
     * 筛选热门
     * 联赛
     */
    private void hotDataLeague(List<LeagueMatchBean> items) {
        // Hot selection here is delegated to SelectService.hotData_time, unlike the index
        // variants, which test getLeagueHot() directly.
        List<LeagueMatchBean> hotList = new ArrayList<>();
        if (items.size() > 0) {
            for (LeagueMatchBean leagueItem : items) {
                List<Imdl> hotLeague = SelectService.hotData_time(leagueItem.getMatchs());
                if (hotLeague.size() > 0) {
                    leagueItem.setMatchs(hotLeague);
                    hotList.add(leagueItem);
                }
            }
        }
        mNormalLeagueList.clear();
        mNormalLeagueList.addAll(hotList);
        mItemList.clear();
        mItemList.addAll(mNormalLeagueList);
        mStateLayout.showContent();
    }

    /**
     * 联赛赛事
     * 滚球
     */
    private void underWayLeagueData(List<LeagueMatchBean> list) {
        // A match is kept when its getS value is 2, 3, 4, 5 or 7. For example, values 1, 2, 8 and
        // 4 keep the second and fourth matches. Leagues left without a match are dropped, and
        // leagues whose match list is null are skipped.
        List<LeagueMatchBean> items = new ArrayList<>();
        if (list.size() > 0) {
            for (LeagueMatchBean leagueItem : list) {
                if (leagueItem.getMatchs() != null) {
                    List<Imdl> onList = new ArrayList<>();
                    for (int x = 0; x < leagueItem.getMatchs().size(); x++) {
                        int status = leagueItem.getMatchs().get(x).getS();
                        if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {//筛选正在进行中的赛事（上半场，下半场，半场等）
                            onList.add(leagueItem.getMatchs().get(x));
                        }
                    }
                    if (onList.size() > 0) {
                        leagueItem.setMatchs(onList);
                        items.add(leagueItem);
                    }
                }
            }
        }

        mNormalLeagueList.clear();
        mNormalLeagueList.addAll(items);
        mItemList.clear();
        mItemList.addAll(mNormalLeagueList);
        mStateLayout.showContent();
    }

    /**
     * 联赛赛事
     * 滚球
     */
    private void underWayLeagueIndexData(List<LeagueMatchScoreBean> list) {
        // Same in-play rule as underWayLeagueData, applied to index-mode leagues.
        List<LeagueMatchScoreBean> items = new ArrayList<>();
        if (list.size() > 0) {
            for (LeagueMatchScoreBean leagueItem : list) {
                if (leagueItem.getMatchs() != null) {
                    List<ImdlScoreCorner> onList = new ArrayList<>();
                    for (int x = 0; x < leagueItem.getMatchs().size(); x++) {
                        int status = leagueItem.getMatchs().get(x).getS();
                        if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {//筛选正在进行中的赛事（上半场，下半场，半场等）
                            onList.add(leagueItem.getMatchs().get(x));
                        }
                    }
                    if (onList.size() > 0) {
                        leagueItem.setMatchs(onList);
                        items.add(leagueItem);
                    }
                }
            }
        }

        mScoreLeagueList.clear();
        mScoreLeagueList.addAll(items);
        mItemList.clear();
        mItemList.addAll(mScoreLeagueList);
        mStateLayout.showContent();
    }

    /**
     * 滚球
     */
    private void underWayData(List<Imdl> matches) {
        // Flat normal list filtered by the same five getS values. An empty result still replaces
        // mDatas, so earlier rows never linger.
        List<Imdl> items = new ArrayList<>();
        if (matches.size() > 0) {
            for (int x = 0; x < matches.size(); x++) {//筛选正在进行中的赛事
                int status = matches.get(x).getS();
                if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                    items.add(matches.get(x));
                }
            }
        }
        mDatas.clear();
        mDatas.addAll(items);
        mItemList.clear();
        mItemList.addAll(mDatas);
        mStateLayout.showContent();
    }

    /**
     * 滚球
     */
    private void underWayData_index(List<ImdlScoreCorner> matchs) {
        // Flat index-mode version of underWayData, which fills mScoreCornerList.
        List<ImdlScoreCorner> items = new ArrayList<>();
        if (matchs.size() > 0) {
            for (int x = 0; x < matchs.size(); x++) {//筛选正在进行中的赛事
                int status = matchs.get(x).getS();
                if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                    items.add(matchs.get(x));
                }
            }
        }
        mItemList.clear();
        mScoreCornerList.clear();
        mScoreCornerList.addAll(items);
        mItemList.addAll(mScoreCornerList);
        mStateLayout.showContent();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Publishes which child tab is visible, 0-based; for example, the hot tab with mType 2
        // publishes 1. The next check compares the stored filter position against this value.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = mType - 1;
        // 获取 FootballFragment 里面选中的 筛选条件
        int filterType = SelectService.getCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE);
        ViseLog.e("filterType====" + filterType);
        // -1 means no panel filter is stored. Otherwise the filter is restored only on the child
        // whose position it was saved for, so other tabs keep their own flags.
        if (filterType != -1) {
            int singleFilterPosition = SelectService.getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION);
            // 获取 选中的这个 RecyclerViewFragment 是 全部、热门、竞彩、滚球中的哪一个
            if (singleFilterPosition == SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) {
                setFilterType(filterType);
            }
        }
        // Every resume reloads the whole list. This also restarts the ticking timer that onPause
        // stopped, because initData starts it once the response arrives.
        mStateLayout.showLoading();
        requestData();
        //注册推送广播
        initSetting();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_suspend_btn:
                // Opening the panel for the first time selects "all" so that the closed-panel icon
                // chosen in countTimer has a valid typeNum.
                if (typeNum == 0) typeNum = 1;
                fb_tab_layout.setVisibility(View.VISIBLE);

                // The panel fades in over 1.5 s while the button fades out over 1 s. Each
                // animation is started on its own view; the AnimationSet only collects them.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1500);
                animationSet.addAnimation(alphaAnimation);
                fb_tab_layout.startAnimation(alphaAnimation);

                AlphaAnimation mHideAction = new AlphaAnimation(1.0f, 0.0f);
                mHideAction.setDuration(1000);
                animationSet.addAnimation(mHideAction);
                img_suspend_btn.startAnimation(mHideAction);

                img_suspend_btn.setVisibility(View.GONE);

                // Each open builds a fresh 5-second countdown and stores it in countDownTimer; the
                // tab handlers below restart that same countdown.
                countTimer();
                break;
            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;
            case R.id.fb_tv_all:
                // The flags are set before requestData, because its callback reads isJingCai and
                // isHotSelect to pick the filter branch.
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                // The stored filter type (-1, 1 or 2) and option (0, 1 or 2) are what onResume
                // reads through setFilterType. For example, hot saves 1 here, and that restores
                // typeNum 2 later.
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                requestData();

                //悬浮框设置
                suspend(typeNum);

                //重新计时
                if (countDownTimer != null) {
                    // Cancel followed by start runs the full 5 seconds again from now, so each tab
                    // tap keeps the panel open a little longer.
                    countDownTimer.cancel();
                    countDownTimer.start();
                }

                toastFilterType();
                break;
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 1);
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                requestData();

                //悬浮框设置
                suspend(typeNum);

                //重新计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }

                toastFilterType();
                break;
            case R.id.fb_tv_jc:
                // Jingcai selection. Later reloads keep only jingcai matches while mType is 1 and
                // this flag stays set.
                isJingCai = true;
                isHotSelect = false;//是否是热门
                typeNum = 3;
                mStateLayout.showLoading();
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 2);
                SelectService.updateCurrentOptions(2);
                SelectService.setHasSelecteData(false);
                requestData();

                //悬浮框设置
                suspend(typeNum);

                //重新计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }

                toastFilterType();
                break;
        }
    }

    private void toastFilterType() {
        // typeNum is always 1 to 3 at this point, since every caller sets it just before; for
        // example, 2 builds the message with 热门.
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum] + " 赛事");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void suspend(int type) {
        // Exactly one tab gets the selected background and its label; the other two show only
        // their icon with empty text. Any type outside 1 to 3 changes nothing.
        switch (type) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb), null, null, null);
                fb_tv_all.setText("全部");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot), null, null, null);
                fb_tv_hot.setText("");
                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_jc), null, null, null);
                fb_tv_jc.setText("");
                break;

            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb_pass), null, null, null);
                fb_tv_all.setText("");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot_nor), null, null, null);
                fb_tv_hot.setText("热门");
                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_jc), null, null, null);
                fb_tv_jc.setText("");
                break;

            case 3:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb_pass), null, null, null);
                fb_tv_all.setText("");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot), null, null, null);
                fb_tv_hot.setText("");

                fb_tv_jc.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_jc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_jc_nor), null, null, null);
                fb_tv_jc.setText("竞彩");
                break;
        }
    }

    /**
     * Replaced every time the panel opens. onDestroy cancels whichever countdown is current.
     */
    public CountDownTimer countDownTimer;// 悬浮消失Timer

    private void countTimer() {
        // The 1-second interval is unused because onTick is empty; only onFinish, 5 s after start,
        // does any work.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Closes the panel. The tab layout fades out and is hidden, and the floating
                // button fades back in over 1.5 s.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation mHideAction = new AlphaAnimation(1.0f, 0.0f);
                mHideAction.setDuration(1000);
                animationSet.addAnimation(mHideAction);
                fb_tab_layout.startAnimation(mHideAction);

                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);

                if (MenuUtil.displayAiMatch()) {
                    img_ai_btn.setVisibility(View.VISIBLE);
                } else {
                    img_ai_btn.setVisibility(View.GONE);
                }

                AlphaAnimation mHideAction1 = new AlphaAnimation(0.0f, 1.0f);
                mHideAction1.setDuration(1500);
                animationSet.addAnimation(mHideAction1);
                img_suspend_btn.startAnimation(mHideAction1);

                // The button's icon reflects the active filter. With typeNum 0, reachable only if
                // the panel never opened, the current background stays.
                switch (typeNum) {
                    case 3:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                        break;
                    case 2:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                        break;
                    case 1:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_all);
                        break;
                }
            }

        }.start();
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushes are no longer toasted, and both the receiver and the ticking timer stop while
        // paused; onResume re-creates them.
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    /**
     * 开启推送提示并注册广播
     */
    private void initSetting() {
        // Enables push toasts and clears SelectConst.REQ_DATE before listening to socket
        // broadcasts again.
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        try {
            // A new SocketReceiver is created on each resume and overwrites the field, so
            // deleteBroadcast only ever unregisters the latest one. The callback is attached right
            // after registration.
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, iFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭广播
     */
    @Override
    public void deleteBroadcast() {
        try {
            // Unregistering is skipped when the fragment is detached or no receiver was created;
            // any exception from the call is printed and swallowed.
            if (getActivity() != null) {
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SocketReceiver broadcastReceiver;
    public boolean isLeagueMatch;//是否是联赛（联赛，普通）
    /**
     * True between onResume and onPause; while true, each applied push also raises a SocketUtil
     * toast.
     */
    public boolean isSupportInvisible = false;//是否弹出推送提示

    /**
     * socket刷新
     *
     * @param msgBean 推送消息
     */
    private void socketRefresh(MsgBean msgBean) {
        // Applied on the UI thread, one at a time in arrival order, where the reload and the timer
        // tick also read and write these same lists.
        if (getActivity() == null) return;
        // The active mirror is chosen the same way requestData filled it. League mode walks every
        // league with its index, and flat mode passes -1 as the index so the helpers use only the
        // row position.
        getActivity().runOnUiThread(() -> {
            if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//积分或角球模式
                if (isLeagueMatch) {//联赛
                    for (int x = 0; x < mScoreLeagueList.size(); x++) {
                        socketRefreshScore(x, mScoreLeagueList.get(x).getMatchs(), msgBean);
                    }
                } else {//普通
                    socketRefreshScore(-1, mScoreCornerList, msgBean);
                }
            } else {//普通模式
                if (isLeagueMatch) {//联赛
                    for (int x = 0; x < mNormalLeagueList.size(); x++) {
                        socketRefreshInfo(x, mNormalLeagueList.get(x).getMatchs(), msgBean);
                    }
                } else {//普通
                    socketRefreshInfo(-1, mDatas, msgBean);
                }
            }
        });

    }

    /**
     * 普通推送事件
     *
     * @param index 联赛下标（普通列表为-1）
     * @param mDatas 赛事列表
     * @param msgBean 推送消息
     */
    private void socketRefreshInfo(int index, List<Imdl> mDatas, MsgBean msgBean) {
        // Finds the first row whose id equals the push id, patches it, notifies and stops. A push
        // for a match not in the list changes nothing and raises no toast.
        int eventType = msgBean.getType();//事件类型
        ViseLog.d("推送事件id = " + msgBean.getId()); //事件id
        for (int y = 0; y < mDatas.size(); y++) {
            int matchId = mDatas.get(y).getId();//赛事id
            if (msgBean.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(y).getH());
                msgBean.setHomeName(mDatas.get(y).getH());
                msgBean.setAwayName(mDatas.get(y).getA());
                // Home and away values from the push are applied to whichever counter the event
                // type selects: score, corners or cards.
                int hscore = msgBean.getHome();
                int ascore = msgBean.getAway();
                if (StringUtils.isNotNull(msgBean.getRemark())) {
                    mDatas.get(y).setR(msgBean.getRemark());
                }

                // An event value of 0 marks team 1; any other value marks team 2.
                if (msgBean.getEvent() == 0) {
                    mDatas.get(y).setEventTeam(1);
                } else {
                    mDatas.get(y).setEventTeam(2);
                }

                mDatas.get(y).setEventType(eventType);
                long showTime, minutes;
                String minStr;
                switch (eventType) {
                    case 1://进球
                        mDatas.get(y).setHs(hscore);
                        mDatas.get(y).setAs(ascore);
                        ViseLog.d("switch分发 进球" + mDatas.get(y).getH());
                        break;
                    case 2://角球
                        mDatas.get(y).setHc(hscore);
                        mDatas.get(y).setAc(ascore);
                        ViseLog.d("switch分发 角球" + mDatas.get(y).getH());
                        break;
                    case 3://黄牌
                        mDatas.get(y).setHy(hscore);
                        mDatas.get(y).setAy(ascore);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(y).getH());
                        break;
                    case 4://红牌
                        mDatas.get(y).setHr(hscore);
                        mDatas.get(y).setAr(ascore);
                        ViseLog.d("switch分发 红牌" + mDatas.get(y).getH());
                        break;

                    case 11://半场
                        mDatas.get(y).setS(3);//半场
                        mDatas.get(y).setHs(hscore);
                        mDatas.get(y).setAs(ascore);
                        mDatas.get(y).setHhs(mDatas.get(y).getHs());
                        mDatas.get(y).setAhs(mDatas.get(y).getAs());
                        break;

                    // Sets state 8 and moves the match to the end. It is removed at y and
                    // re-appended, and then both steps are mirrored into mItemList by the two
                    // notify helpers, which run at once on the UI thread; a league therefore
                    // never looks emptied by the move. In flat mode the row ends up last in the
                    // list; in league mode only the league row at index is refreshed.
                    case 12://状态置为8并移到列表末尾
                        Imdl temp1 = mDatas.get(y);
                        temp1.setS(8);
                        mDatas.remove(y);
                        mDatas.add(temp1);
                        notifyItemRangeRemoved(index, y);
                        notifyItemInserted(index);
                        break;


                    case 10://比赛开始
                        // Without a stored start time nothing is computed. continue skips this
                        // row's notify and toast and carries on scanning.
                        if (!StringUtils.isNotNull(mDatas.get(y).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                            continue;
                        }
                        if (mDatas.get(y).getS() == 1) {//未开始比赛
                            mDatas.get(y).setS(2);//上半场
                        }
                        // Minute of the first half. For example, 1230 s after the stored start
                        // gives 1230/60 = 20, plus 1, so 21. At 2880 s the result is 49, which is
                        // capped at 45 with the plus flag set to 1.
                        showTime = System.currentTimeMillis() / 1000;
                        minutes = (showTime - Long.parseLong(mDatas.get(y).getOt())) / 60 + 1;
                        if (minutes > 45) {//上半场
                            minutes = 45;
                            minStr = "" + minutes;
                            mDatas.get(y).setPlus(1);//正加时
                        } else {
                            minStr = "" + minutes;
                            mDatas.get(y).setPlus(0);//非正加时
                        }
                        mDatas.get(y).setMinutes(minStr);
                        break;
                    case 28://下半场开始
                        // Second-half minute counted from the push's open time. For example, 600 s
                        // later gives 10 + 45 + 1 = 56, and 2700 s gives 91, which is capped at 90
                        // with plus set to 1. The open time is also stored as the row's start
                        // time, so later timer ticks use it.
                        showTime = System.currentTimeMillis() / 1000;
                        minutes = (showTime - msgBean.getOpenTime()) / 60 + 45 + 1;
                        if (minutes > 90) {//下半场
                            minutes = 90;
                            minStr = "" + minutes;
                            mDatas.get(y).setPlus(1);//正加时
                        } else {
                            minStr = "" + minutes;
                            mDatas.get(y).setPlus(0);//非正加时
                        }
                        mDatas.get(y).setOt(msgBean.getOpenTime() + "");//开始时间
                        mDatas.get(y).setS(4);//下半场
                        mDatas.get(y).setMinutes(minStr);
                        break;


                    case 60://移除该比赛
                        // Removes the row from the mirror. notifyItemRangeRemoved refreshes or
                        // drops the league row, or drops flat row y, and restarts the timer.
                        mDatas.remove(y);
                        notifyItemRangeRemoved(index, y);
                        break;

                    case 50://进球
                        mDatas.get(y).setHs(hscore);
                        mDatas.get(y).setAs(ascore);
                        break;
                    case 51://黄牌
                        mDatas.get(y).setHy(hscore);
                        mDatas.get(y).setAy(ascore);
                        break;
                    case 52://红牌
                        mDatas.get(y).setHr(hscore);
                        mDatas.get(y).setAr(ascore);
                        break;
                    case 53://角球
                        mDatas.get(y).setHc(hscore);
                        mDatas.get(y).setAc(ascore);
                        break;
                    // The status is set on the row just before it is removed from the list;
                    // removal then follows the same path as event 60.
                    case 55://状态置为1并移除该比赛
                        mDatas.get(y).setS(1);
                        mDatas.remove(y);
                        notifyItemRangeRemoved(index, y);
                        break;
                    case 54:
                        // Resets the start time from the push and restarts the timer at once, so
                        // the minute is redrawn on the immediate first tick.
                        mDatas.get(y).setOt(msgBean.getOpenTime() + "");//开始时间
                        startTimer();
                        break;
                }
                // Runs after every handled event, removals included. After a removal it refreshes
                // whatever row now sits at position y, if one exists.
                notifyItemChanged(index, y);

                // The toast gets the team names that were copied into msgBean when the match was
                // found.
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                break;
            }
        }
    }

    /**
     * 积分、角球Socket
     *
     * @param index 联赛下标（普通列表为-1）
     * @param matchs 二级列表
     * @param msgBean 推送消息
     */
    private void socketRefreshScore(int index, List<ImdlScoreCorner> matchs, MsgBean msgBean) {
        // Index-mode twin of socketRefreshInfo, with the same event codes and minute formulas
        // applied to ImdlScoreCorner rows. Changes to one method are expected in the other.
        int eventType = msgBean.getType();//事件类型
        ViseLog.d("推送事件id = " + msgBean.getId()); //事件id
        for (int y = 0; y < matchs.size(); y++) {
            int matchId = matchs.get(y).getId();//赛事id
            if (msgBean.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(y).getH());
                msgBean.setHomeName(matchs.get(y).getH());
                msgBean.setAwayName(matchs.get(y).getA());
                int hscore = msgBean.getHome();
                int ascore = msgBean.getAway();
                if (StringUtils.isNotNull(msgBean.getRemark())) {
                    matchs.get(y).setR(msgBean.getRemark());
                }
                if (msgBean.getEvent() == 0) {
                    matchs.get(y).setEventTeam(1);
                } else {
                    matchs.get(y).setEventTeam(2);
                }
                matchs.get(y).setEventType(eventType);
                long showTime, minutes;
                String minStr;
                switch (eventType) {
                    case 1://进球
                        matchs.get(y).setHs(hscore);
                        matchs.get(y).setAs(ascore);
                        ViseLog.d("switch分发 进球" + matchs.get(y).getH());
                        break;
                    case 2://角球
                        matchs.get(y).setHc(hscore);
                        matchs.get(y).setAc(ascore);
                        ViseLog.d("switch分发 角球" + matchs.get(y).getH());
                        break;
                    case 3://黄牌
                        matchs.get(y).setHy(hscore);
                        matchs.get(y).setAy(ascore);
                        ViseLog.d("switch分发 黄牌" + matchs.get(y).getH());
                        break;
                    case 4://红牌
                        matchs.get(y).setHr(hscore);
                        matchs.get(y).setAr(ascore);
                        ViseLog.d("switch分发 红牌" + matchs.get(y).getH());
                        break;

                    case 11://半场
                        matchs.get(y).setS(3);//半场
                        matchs.get(y).setHs(hscore);
                        matchs.get(y).setAs(ascore);
                        matchs.get(y).setHhs(matchs.get(y).getHs());
                        matchs.get(y).setAhs(matchs.get(y).getAs());
                        break;

                    case 12://状态置为8并移到列表末尾
                        // The move-to-end here follows the same sequence as case 12 in
                        // socketRefreshInfo.
                        ImdlScoreCorner temp2 = matchs.get(y);
                        temp2.setS(8);
                        matchs.remove(y);
                        matchs.add(temp2);
                        notifyItemRangeRemoved(index, y);
                        notifyItemInserted(index);
                        break;

                    case 10://比赛开始
                        if (!StringUtils.isNotNull(matchs.get(y).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                            continue;
                        }
                        if (matchs.get(y).getS() == 1) {//未开始比赛
                            matchs.get(y).setS(2);//上半场
                        }
                        showTime = System.currentTimeMillis() / 1000;
                        minutes = (showTime - Long.parseLong(matchs.get(y).getOt())) / 60 + 1;
                        if (minutes > 45) {//上半场
                            minutes = 45;
                            minStr = "" + minutes;
                            matchs.get(y).setPlus(1);//正加时
                        } else {
                            minStr = "" + minutes;
                            matchs.get(y).setPlus(0);//非正加时
                        }
                        matchs.get(y).setMinutes(minStr);
                        break;
                    case 28://下半场开始
                        showTime = System.currentTimeMillis() / 1000;
                        minutes = (showTime - msgBean.getOpenTime()) / 60 + 45 + 1;
                        if (minutes > 90) {//下半场
                            minutes = 90;
                            minStr = "" + minutes;
                            matchs.get(y).setPlus(1);//正加时
                        } else {
                            minStr = "" + minutes;
                            matchs.get(y).setPlus(0);//非正加时
                        }
                        matchs.get(y).setOt(msgBean.getOpenTime() + "");//开始时间
                        matchs.get(y).setS(4);//下半场
                        matchs.get(y).setMinutes(minStr);
                        break;
                    case 60://移除该比赛
                        matchs.remove(y);
                        notifyItemRangeRemoved(index, y);
                        break;

                    case 50://进球
                        matchs.get(y).setHs(hscore);
                        matchs.get(y).setAs(ascore);
                        break;
                    case 51://黄牌
                        matchs.get(y).setHy(hscore);
                        matchs.get(y).setAy(ascore);
                        break;
                    case 52://红牌
                        matchs.get(y).setHr(hscore);
                        matchs.get(y).setAr(ascore);
                        break;
                    case 53://角球
                        matchs.get(y).setHc(hscore);
                        matchs.get(y).setAc(ascore);
                        break;
                    case 55://状态置为1并移除该比赛
                        matchs.get(y).setS(1);
                        matchs.remove(y);
                        notifyItemRangeRemoved(index, y);
                        break;
                    case 54:
                        matchs.get(y).setOt(msgBean.getOpenTime() + "");//开始时间
                        startTimer();
                        break;
                }
                notifyItemChanged(index, y);

                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                break;
            }
        }
    }

    /**
     * Does nothing once detached or before the adapter exists. It rebinds every row, shows the
     * empty or content state, and restarts the ticking timer while resumed (a list answered after
     * onPause starts none; the next onResume reloads). All of this runs on the UI thread.
     */
    public void initData() {
        if (getActivity() == null || mAdapter == null) return;

        getActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
                setListviewVisibility();
                if (isResumed()) startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setListviewVisibility() {
        // Decides between content and the empty message from mItemList alone, so it must run after
        // the mirror has been copied into it.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (mItemList.size() > 0) {
                mStateLayout.showContent();
            } else {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
            }
        });

    }

    /**
     * 普通一级列表回调
     *
     * @param item
     */
    @Override
    public void onItemClick(Imdl item) {
        // Opens the match detail page for the tapped row's id; the call is skipped when detached.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    /**
     * 普通一级列表回调(刷新关注)
     */
    @Override
    public void onRefreshAttention() {
        refreshAttentionNumbers();
    }

    /**
     * 普通二级（角球或指数）列表回调
     *
     * @param item
     */
    @Override
    public void onItemClick(ImdlScoreCorner item) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    /**
     * 普通二级列表回调(刷新关注)
     */
    @Override
    public void onRefreshFollow(int position) {
        refreshAttentionNumbers();
    }

    //刷新关注
    private void refreshAttentionNumbers() {
        // A follow change triggers a full reload of this list and asks the parent to update its
        // follow count. The parent must be a FootballFragment for that cast to succeed.
        requestData();
        if (getParentFragment() != null) {
            ((FootballFragment) getParentFragment()).refreshAttentionCount();
        }
    }

    @Override
    public void onReceive(String msg) {
        try {
            // Four plain-text socket messages are ignored; anything else is treated as JSON.
            if ("1".equals(msg)) return;
            if ("0".equals(msg)) return;
            if ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(msg)) return;
            if ("连接断开,开启重连".equals(msg)) return;

            // The payload is parsed twice: the SocketMsg envelope first, then its data string as a
            // MsgBean. A parse failure is logged and the message dropped.
            SocketMsg socketMsg = JSON.parseObject(msg, SocketMsg.class);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketRefresh(msgBean);
            // Logging runs after the push has already been handed off, so a failure here does not
            // undo the update.
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    public Timer timer;
    public TimerTask timerTask;

    /**
     * A cancelled java.util.Timer cannot be reused, so both references are nulled for startTimer
     * to build fresh ones.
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
        // Cancels first so that only one Timer runs. The first tick runs at once (delay 0), then
        // every 5 s, its work posted from the Timer's own thread to the UI thread. Each tick fetches
        // live odds and recomputes match minutes. A java.util.Timer cannot be rescheduled after
        // cancel, which is why cancelTimer nulls it and a new one is created here.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The tick's work runs on the UI thread, where pushes and reloads change the lists.
                final android.app.Activity activity = getActivity();
                // A detached fragment skips the tick, but the Timer keeps running until
                // cancelTimer is called.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                // An exception escaping the tick would reach the UI thread, so each tick catches
                // everything.
                try {
                    //请求实时赔率
                    getLiveOddsData();

                    // Chooses the same active mirror as the push path and walks it to recompute
                    // minutes.
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                        if (isLeagueMatch) {//联赛
                            for (int x = 0; x < mScoreLeagueList.size(); x++) {
                                scoreStartTask(x, mScoreLeagueList.get(x).getMatchs());
                            }
                        } else {//普通
                            scoreStartTask(-1, mScoreCornerList);
                        }
                    } else {//没有设置”积分“、”角球“模式
                        if (isLeagueMatch) {//联赛
                            for (int x = 0; x < mNormalLeagueList.size(); x++) {
                                normalStartTask(x, mNormalLeagueList.get(x).getMatchs());
                            }
                        } else {//普通
                            normalStartTask(-1, mDatas);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        };
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    /**
     * 普通模式定时器
     */
    private void normalStartTask(int index, List<Imdl> list) {
        // Only rows with a getS value of 2 or 4 are recomputed, using the first-half and
        // second-half formulas from the push handler. Rows without a start time are logged and
        // left as they are.
        for (int y = 0; y < list.size(); y++) {
            long showTime, minutes;
            String minStr = "";
            if (list.get(y) != null && list.get(y).getS() == 2) {
                if (!StringUtils.isNotNull(list.get(y).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(y).getId());
                } else {
                    showTime = System.currentTimeMillis() / 1000;
                    // For example, 300 s after the start gives 300/60 + 1 = 6 with plus 0.
                    minutes = (showTime - Long.parseLong(list.get(y).getOt())) / 60 + 1;
                    if (minutes > 45) {//上半场
                        minutes = 45;
                        minStr = "" + minutes;
                        list.get(y).setPlus(1);//正加时
                    } else {
                        minStr = "" + minutes;
                        list.get(y).setPlus(0);//非正加时
                    }
                    list.get(y).setMinutes(minStr);
                    notifyItemChanged_time(index, y);
                }
            } else if (list.get(y).getS() == 4) {
                if (!StringUtils.isNotNull(list.get(y).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(y).getId());
                } else {
                    showTime = System.currentTimeMillis() / 1000;
                    // The second half adds 45. For example, 2700 s elapsed gives 45 + 45 + 1 = 91,
                    // which is capped at 90 with plus set to 1.
                    minutes = (showTime - Long.parseLong(list.get(y).getOt())) / 60 + 45 + 1;
                    if (minutes > 90) {//下半场
                        minutes = 90;
                        minStr = "" + minutes;
                        list.get(y).setPlus(1);//正加时
                    } else {
                        minStr = "" + minutes;
                        list.get(y).setPlus(0);//非正加时
                    }
                    list.get(y).setMinutes(minStr);
                    notifyItemChanged_time(index, y);
                }
            }
        }
    }

    /**
     * 积分/角球模式 定时器
     */
    private void scoreStartTask(int index, List<ImdlScoreCorner> list) {
        // Same tick logic as normalStartTask for index-mode rows; the two must change together.
        for (int y = 0; y < list.size(); y++) {
            long showTime, minutes;
            String minStr = "";
            if (list.get(y) != null && list.get(y).getS() == 2) {
                if (!StringUtils.isNotNull(list.get(y).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(y).getId());
                } else {
                    showTime = System.currentTimeMillis() / 1000;
                    minutes = (showTime - Long.parseLong(list.get(y).getOt())) / 60 + 1;
                    if (minutes > 45) {//上半场
                        minutes = 45;
                        minStr = "" + minutes;
                        list.get(y).setPlus(1);//正加时
                    } else {
                        minStr = "" + minutes;
                        list.get(y).setPlus(0);//非正加时
                    }
                    list.get(y).setMinutes(minStr);
                    notifyItemChanged_time(index, y);
                }
            } else if (list.get(y).getS() == 4) {
                if (!StringUtils.isNotNull(list.get(y).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(y).getId());
                } else {
                    showTime = System.currentTimeMillis() / 1000;
                    minutes = (showTime - Long.parseLong(list.get(y).getOt())) / 60 + 45 + 1;
                    if (minutes > 90) {//下半场
                        minutes = 90;
                        minStr = "" + minutes;
                        list.get(y).setPlus(1);//正加时
                    } else {
                        minStr = "" + minutes;
                        list.get(y).setPlus(0);//非正加时
                    }
                    list.get(y).setMinutes(minStr);
                    notifyItemChanged_time(index, y);
                }
            }
        }
    }


    /**
     * 定时器更新列表 时间
     */
    private void notifyItemChanged_time(final int index, final int y) {
        // Sends the REFRESH_TIME payload so the binder can redraw just the time. League mode
        // refreshes the league row at index, flat mode refreshes row y. Nothing happens when that
        // row is not below the row count.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (mAdapter == null) return;
            if (mItemList.size() > (isLeagueMatch ? index : y)) {
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                    if (isLeagueMatch) {//联赛
                        // Puts the mirror row back into mItemList at the same position before
                        // notifying, so the adapter binds the current object.
                        mItemList.set(index, mScoreLeagueList.get(index));
                    } else {//普通
                        mItemList.set(y, mScoreCornerList.get(y));
                    }
                } else {//普通模式
                    if (isLeagueMatch) {//联赛
                        mItemList.set(index, mNormalLeagueList.get(index));
                    } else {//普通
                        mItemList.set(y, mDatas.get(y));
                    }
                }
                if (isLeagueMatch) {
                    mAdapter.notifyItemChanged(index, ImdlViewBinder.REFRESH_TIME);
                } else {
                    mAdapter.notifyItemChanged(y, ImdlViewBinder.REFRESH_TIME);
                }
            }
        });
    }

    /**
     * Full rebind after a push. Unlike the time-only helper, each mirror size is checked before
     * copying, because a push may just have removed a row.
     */
    private void notifyItemChanged(final int index, final int y) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (mAdapter == null) return;
            if (mItemList.size() > (isLeagueMatch ? index : y)) {
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                    if (isLeagueMatch) {//联赛
                        if (mScoreLeagueList.size() > index)
                            mItemList.set(index, mScoreLeagueList.get(index));
                    } else {//普通
                        if (mScoreCornerList.size() > y)
                            mItemList.set(y, mScoreCornerList.get(y));
                    }
                } else {//普通模式
                    if (isLeagueMatch) {//联赛
                        if (mNormalLeagueList.size() > index)
                            mItemList.set(index, mNormalLeagueList.get(index));
                    } else {//普通
                        if (mDatas.size() > y)
                            mItemList.set(y, mDatas.get(y));
                    }
                }
                if (isLeagueMatch) {
                    mAdapter.notifyItemChanged(index);
                } else {
                    mAdapter.notifyItemChanged(y);
                }
            }
        });
    }

    /**
     * Called after a row has left a mirror list. In league mode the league row is refreshed if
     * matches remain, or else removed from both the mirror and mItemList. In flat mode mItemList
     * drops position y.
     */
    private void notifyItemRangeRemoved(final int index, final int y) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (mAdapter == null) return;
            if (mItemList.size() > (isLeagueMatch ? index : y)) {
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                    if (isLeagueMatch) {//联赛
                        // In league mode the league at index has already lost the row, so an empty
                        // league means its last match has just gone.
                        List<ImdlScoreCorner> leagueMatch = mScoreLeagueList.get(index).getMatchs();
                        if (leagueMatch.size() > 0) {
                            mItemList.set(index, mScoreLeagueList.get(index));
                            mAdapter.notifyItemChanged(index);
                        } else {
                            mScoreLeagueList.remove(index);
                            mItemList.remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                    } else {//普通
                        mItemList.remove(y);
                    }
                } else {//普通模式
                    if (isLeagueMatch) {//联赛
                        List<Imdl> leagueMatch = mNormalLeagueList.get(index).getMatchs();
                        if (leagueMatch.size() > 0) {
                            mItemList.set(index, mNormalLeagueList.get(index));
                            mAdapter.notifyItemChanged(index);
                        } else {
                            mNormalLeagueList.remove(index);
                            mItemList.remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                    } else {//普通
                        mItemList.remove(y);
                    }
                }
                if (!isLeagueMatch) {
                    mAdapter.notifyItemRemoved(y);
                }
            }
        });

        // This call is outside the posted block and runs on the caller's thread right away,
        // restarting the timer with an immediate tick.
        startTimer();
    }

    /**
     * League mode refreshes the group whose match moved to its end. Flat mode appends the mirror's
     * last element to mItemList and announces an insert at the new last position.
     */
    private void notifyItemInserted(final int index) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (mAdapter == null) return;
            if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                if (isLeagueMatch) {//联赛
                    mItemList.set(index, mScoreLeagueList.get(index));
                } else {//普通
                    mItemList.add(mScoreCornerList.get(mScoreCornerList.size() - 1));
                }
            } else {//普通模式
                if (isLeagueMatch) {//联赛
                    mItemList.set(index, mNormalLeagueList.get(index));
                } else {//普通
                    mItemList.add(mDatas.get(mDatas.size() - 1));
                }
            }
            if (isLeagueMatch) {
                mAdapter.notifyItemChanged(index);
            } else {
                mAdapter.notifyItemInserted(mItemList.size() - 1);
            }
        });
        startTimer();
    }


    /**
     * Polled on every timer tick. When the server answers with code 200, each match is compared
     * against the new odds, and only rows reported as changed are rebound. In league mode a league
     * row is rebound once if any of its matches changed.
     */
    private void getLiveOddsData() {
        ApiRepo.INSTANCE.getFBLiveOddsList(new RequestCallback<FBLiveOddsRes>() {
            @Override
            public void onSucceed(FBLiveOddsRes response) {
                final Activity activity = getActivity();
                if (activity == null) return;
                if (response != null && response.getCode() == 200) {
                    //设置赔率数据
                    Map<Integer, Map<Integer, IndexDataBean>> indexDataMap = response.getData();
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {//如果设置了”积分“、”角球“模式
                        // Score odds are used for INDEX_SCORE and corner odds for INDEX_CORNER,
                        // matching what setIndexScoreData chose when the list was loaded.
                        boolean isIndexScore = mScoreModel.equals(SelectConst.INDEX_SCORE) ? true : false;
                        if (isLeagueMatch) {//联赛
                            for (int x = 0; x < mScoreLeagueList.size(); x++) {
                                List<ImdlScoreCorner> matchs = mScoreLeagueList.get(x).getMatchs();
                                boolean isChange = false;
                                for (int y = 0; y < matchs.size(); y++) {
                                    ImdlScoreCorner matche = matchs.get(y);
                                    boolean checkOddsChange = SelectService.checkOddsChange_Score(isIndexScore, matche, indexDataMap);
                                    if (checkOddsChange)
                                        isChange = true;
                                }
                                if (isChange) {
                                    final int index = x;
                                    activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                }
                            }
                        } else {//普通
                            for (int x = 0; x < mScoreCornerList.size(); x++) {
                                boolean checkOddsChange = SelectService.checkOddsChange_Score(isIndexScore, mScoreCornerList.get(x), indexDataMap);
                                if (checkOddsChange) {
                                    final int index = x;
                                    activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                }
                            }
                        }
                    } else {//普通模式
                        if (isLeagueMatch) {//联赛
                            for (int x = 0; x < mNormalLeagueList.size(); x++) {
                                List<Imdl> matchs = mNormalLeagueList.get(x).getMatchs();
                                boolean isChange = false;
                                for (int y = 0; y < matchs.size(); y++) {
                                    Imdl matche = matchs.get(y);
                                    boolean checkOddsChange = SelectService.checkOddsChange_Normal(matche, indexDataMap);
                                    if (checkOddsChange)
                                        isChange = true;
                                }
                                if (isChange) {
                                    final int index = x;
                                    activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                }
                            }
                        } else {//普通
                            // In flat mode the mirror position x is also the adapter position,
                            // because mItemList holds the same rows in the same order.
                            for (int x = 0; x < mDatas.size(); x++) {
                                boolean checkOddsChange = SelectService.checkOddsChange_Normal(mDatas.get(x), indexDataMap);
                                if (checkOddsChange) {
                                    final int index = x;
                                    activity.runOnUiThread(() -> mAdapter.notifyItemChanged(index));
                                }
                            }
                        }
                    }
                }
            }

            // A failed or erroring odds poll is ignored; the next tick, 5 s later, tries again.
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Reverses the mapping stored in onClick: 1 restores hot (typeNum 2), 2 restores jingcai
     * (typeNum 3), and any other value restores all. It also updates the closed-panel icon and tab
     * styles.
     */
    private void setFilterType(int filterType) {
        switch (filterType) {
            case 1:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                typeNum = 2;
                isHotSelect = true;
                isJingCai = false;
                break;
            case 2:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                typeNum = 3;
                isHotSelect = false;
                isJingCai = true;
                break;
            default:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_all);
                typeNum = 1;
                isHotSelect = false;
                isJingCai = false;
                break;
        }
        suspend(typeNum);
    }

    @Override
    public void onDestroy() {
        // Releases both normal binders and stops the countdown and the Timer, so no tick or panel
        // animation runs after the fragment is destroyed.
        super.onDestroy();
        //解耦
        if (mViewBinder != null)
            mViewBinder.onDestroyView();
        if (mIndexViewBinder != null)
            mIndexViewBinder.onDestroyView();

        if (countDownTimer != null)
            countDownTimer.cancel();
        cancelTimer();
    }
}
