/*
 * Shows a day's football fixtures and results in a RecyclerView, with a scrollable date tab strip,
 * a calendar picker and a floating all/hot/jingcai filter. Every date or filter change ends in
 * getData, which reads the score model and league mode from SelectService, requests that date's
 * schedule and parses it as an indexed or plain response. SelectService filters it and sets match
 * minutes, then initIndexData or init, on the UI thread, rebuilds the date tabs, applies the hot
 * or jingcai filter, attaches odds and refills mItemList for the adapter. The fragment shares
 * state through SelectService, SelectConst statics and the static filterScheduleList, and a
 * five-second CountDownTimer controls how long the expanded filter tabs stay visible.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlLeagueViewBinder;
import com.branezo.liveapp.competition.viewbinder.ProcessIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ProcessViewBinder;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.entity.IndexResultBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsIndexRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 足球赛程页面
 */
public class FbRaceScheduleFragment extends BaseRecyclerViewFragment implements ProcessViewBinder.OnViewBinderInterface, ProcessIndexViewBinder.OnViewBinderInterface, View.OnClickListener {

    /**
     * Date being shown, in the same string form as DateUtils.getDate() and the server's date keys.
     * Lazy load, the calendar and the tabs each write it before calling getData, and setDateTab
     * takes substring(5) of it, so it must be at least five characters long.
     */
    public String mDateValues;
    /**
     * Static, so it is shared by every instance and outlives this fragment. It is cleared on every
     * date or filter change and copied into SelectService.selectList at the start of each
     * successful response.
     */
    public static List<CompSelect> filterScheduleList = new ArrayList<>(); //筛选赛程赛果 选中的数据对象列表
    /**
     * Indexed by typeNum in toastFilterType; the values 1, 2 and 3 pick the all, hot and jingcai
     * labels.
     */
    public final String[] mTitles = new String[]{"", "全部", "热门","竞彩"};
    public ImageView mImgCalender;
    public ImageView img_suspend_btn;
    public ImageView img_ai_btn;//AI猜球助手
    public LinearLayout fb_tab_layout;
    public TextView fb_tv_all;
    public TextView fb_tv_hot;
    public TextView fb_tv_jc;
    /**
     * 1 = all, 2 = hot, 3 = jingcai. It drives suspend() styling, the toast label and the floating
     * button icon chosen when the timer finishes, and every assignment here keeps it in step with
     * isHotSelect and isJingCai.
     */
    public int typeNum; //返回的过滤类型 值

    public MagicIndicator mIndicator;
    public CommonNavigator commonNavigator;
    public ProcessViewBinder mProcessViewBinder;
    public ProcessIndexViewBinder mIndexViewBinder;
    public ImdlLeagueViewBinder mLeagueViewBinder;
    public ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;

    //是否刷新
    public boolean mIsRefresh = false;

    /**
     * The one list handed to the adapter in initViews. init and initIndexData clear and refill
     * this same instance and then call notifyDataSetChanged, so it must not be replaced.
     */
    public final List<Object> mItemList = new ArrayList<>();
    /**
     * Flat working lists for the plain and indexed modes. They are cleared at the start of each
     * successful response because the init methods only append to them.
     */
    public ArrayList<ResultBean> mResultList = new ArrayList<>();//赛果集合
    public ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();//赛果带指数集合
    public CalendarDialog dialog;
    //时间Tab集合
    public ArrayList<String> mDateList = new ArrayList<>();
    /**
     * Parallel to mDateList: the same index gives a tab's label and its date, and onTabSelect
     * depends on that alignment.
     */
    public ArrayList<String> mTabs = new ArrayList<>();

    /**
     * Re-read from SelectService on every getData. It chooses between grouped league items and a
     * flat match list.
     */
    public boolean isLeagueModel = false;  //判断是否为联赛模式
    public String mScoreModel = "";        //赛程赛果模式
    /**
     * isJingCai is tested before isHotSelect everywhere, so jingcai would win if both were true.
     * Every assignment in this fragment sets at most one of them.
     */
    public boolean isHotSelect = false; //是否为热门
    public boolean isJingCai = false; //是否为竞彩

    //联赛类别的赛程和赛果数据
    public final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    //联赛类别的赛程和赛果带指数 数据
    public final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();
    /**
     * Null until the floating button is first tapped. The filter taps restart it only when it
     * exists.
     */
    public CountDownTimer countDownTimer;

    public static FbRaceScheduleFragment getInstance() {
        return new FbRaceScheduleFragment();
    }

    /**
     * The first load always resets the date to today, whatever date was shown before.
     */
    @Override
    public void onLazyLoad() {
        mDateValues = DateUtils.getDate();
        getData();
    }

    @Override
    public void initViews() {
        // Registers one binder per item class so mItemList can hold any of the four bean types.
        // ResultBean and IndexResultBean are used for flat lists, LeagueMatchBean and
        // LeagueMatchScoreBean for league mode, and all are registered before setItems.
        super.initViews();
        mImgCalender = mRootView.findViewById(R.id.img_calender);
        mIndicator = mRootView.findViewById(R.id.indicators_schedule);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        img_ai_btn = mRootView.findViewById(R.id.img_ai_btn);
        fb_tab_layout = mRootView.findViewById(R.id.ll_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        fb_tv_jc = mRootView.findViewById(R.id.fb_tv_jc);

        img_suspend_btn.setOnClickListener(this);
        img_ai_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);
        fb_tv_jc.setOnClickListener(this);

        // The list has no paging, so loadMore is left empty.
        mRefreshLayout.setEnableLoadMore(false);
        // Must run after mImgCalender is found above, because it attaches the calendar click
        // handler.
        initListener();

        mProcessViewBinder = new ProcessViewBinder(this);
        mAdapter.register(ResultBean.class, mProcessViewBinder);

        mIndexViewBinder = new ProcessIndexViewBinder(0, this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);

        // League rows open match detail with the same third argument as flat rows. A change in
        // followed matches reloads the whole list through refreshAttentionNumbers.
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {

            @Override
            public void onItemClick(Imdl imdl) {
                // The callback can fire while the fragment is detached, so the activity is checked
                // before starting a screen.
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

        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int Position) {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);

        // The adapter keeps this reference; later refreshes only change the list's contents.
        mAdapter.setItems(mItemList);

        //ai猜球助手菜单是否开启
        if(MenuUtil.displayAiMatch()){
            img_ai_btn.setVisibility(View.VISIBLE);
        }else {
            img_ai_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Tells the callback to end the pull-to-refresh animation. The success, failure and error
        // paths all reset the flag.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 设置顶部标题
     */
    private void initIndicator() {
        // The navigator is built once and then reused, and adjust mode is only set at that point.
        // The adapter is replaced on every call so the tab count and labels follow the current
        // mTabs.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(setAdjustMode());
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        // The navigator must be attached before the selection below, because onPageSelected acts
        // on it.
        mIndicator.setNavigator(commonNavigator);
        //设置选中当前天
        for (int i = 0; i < mDateList.size(); i++) {
            // Marks the tab whose date equals mDateValues. onPageSelected plus onPageScrolled with
            // a zero offset moves the indicator without a ViewPager. setDateTab always puts
            // mDateValues into mDateList, so one tab matches.
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0f, 0);
            }
        }
    }

    /**
     * false keeps each title at its natural width and lets the strip scroll. A subclass can
     * override this to fit all tabs into the width.
     */
    public boolean setAdjustMode() {
        return false;
    }

    private void initListener() {
        // Each tap builds a new dialog seeded with the current date. A non-null pick that differs
        // from mDateValues clears the saved selection and reloads; picking the same date does
        // nothing.
        mImgCalender.setOnClickListener((v) -> {
            dialog = new CalendarDialog(getContext(), mDateValues, 1);
            dialog.setOnSelectListener((date) -> {
                if (date != null) {
                    if (!mDateValues.equals(date)) {
                        mDateValues = date;
                        mStateLayout.showLoading();
                        filterScheduleList.clear(); //清空赛程赛果-选中的数据对象列表
                        getData();
                    }
                }
            });
            dialog.show();
        });
    }

    /**
     * 请求网络
     */
    private void getData() {
        // Both modes are read on every request, so a change made elsewhere applies on the next
        // load without extra signalling.
        mScoreModel = SelectService.getCurrentScoreModel();
        isLeagueModel = SelectService.getCurrentLeagueMatch();

        ApiRepo.INSTANCE.requestScheduleTimeList(isLeagueModel, mDateValues, 1, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // The response can arrive after the view is gone. Returning here stops the view
                // calls below from touching destroyed layouts.
                if (isViewDestroyed) return;
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                // All four lists are emptied first, because the init methods only addAll and the
                // previous date's matches would otherwise pile up.
                mIndexResultList.clear();
                mResultList.clear();
                mNormalLeagueList.clear();
                mScoreLeagueList.clear();

                //恢复已选中的筛选数据
                if (Utils.isNotEmpty(filterScheduleList) && SelectService.selectList != null) {
                    SelectService.selectList.clear();
                    SelectService.selectList.addAll(filterScheduleList);
                }

                // INDEX_SCORE and INDEX_CORNER need the odds-bearing ResultsIndexRes shape; any
                // other model is parsed as the plain ResultsRes.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    //带指数的数据列表
                    ResultsIndexRes res = JSON.parseObject(data, ResultsIndexRes.class);
                    // Code 200 with no data shows the empty state, code 200 with data is filtered
                    // and shown, and any other code goes to this callback's own onFailed, which
                    // ends a refresh and toasts the message.
                    if (res.getCode() == 200 && res.getData() == null) {
                        initIndexData(null);
                    } else if (res.getCode() == 200) {
                        // Filtering runs before the minute calculation and before display. In
                        // league mode each league's match list is processed; in flat mode the
                        // single result list is.
                        SelectService.filter(res, isLeagueModel);//赛程赛果-带指数
                        if (isLeagueModel) {
                            List<LeagueMatchScoreBean> leagueMatch = res.getData().getLeagueMatch();
                            // A league-mode response can carry no league list; the loop is skipped
                            // and initIndexData handles the null again.
                            if (leagueMatch != null) {
                                for (LeagueMatchScoreBean leagueMatche : leagueMatch) {
                                    SelectService.setMinutes_Index(leagueMatche.getMatchs());
                                }
                            }
                        } else {
                            List<IndexResultBean> results = res.getData().getResult();
                            SelectService.countMinutes_Index(results);
                        }
                        initIndexData(res.getData());
                    } else {
                        onFailed(res.getCode(), res.getMessage());
                    }
                } else {
                    //只显示赛程赛果数据结果
                    ResultsRes res = JSON.parseObject(data, ResultsRes.class);
                    if (res.getCode() == 200 && res.getData() == null) {
                        init(null);
                    } else if (res.getCode() == 200) {
                        // Same order as the indexed branch: filter, set minutes per league or per
                        // flat list, then display.
                        SelectService.filter(res, isLeagueModel);//赛程赛果-不带指数
                        if (isLeagueModel) {
                            List<LeagueMatchBean> leagueMatch = res.getData().getLeagueMatch();
                            if (leagueMatch != null) {
                                for (LeagueMatchBean leagueMatchBean : leagueMatch) {
                                    SelectService.setMinutesList(leagueMatchBean.getMatchs());
                                }
                            }
                        } else {
                            List<ResultBean> results = res.getData().getResult();
                            SelectService.countMinutes(results);
                        }
                        init(res.getData());
                    } else {
                        onFailed(res.getCode(), res.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Only ends the refresh animation when a pull-to-refresh started this request. The
                // server's message is then toasted.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }

                toast(errorMsg);
            }

            @Override
            public void onError() {
                // A transport error ends any refresh but shows no message and leaves the state
                // layout as it was.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
            }
        });
    }

    /**
     * 赛程赛果页面
     * 带指数的数据刷新 *
     */
    private void initIndexData(ResultsIndexRes.DataBean bean) {
        // Returns at once when detached. Otherwise the work is moved onto the UI thread because it
        // touches views.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The requested date is published to SelectConst even when the response holds no data.
            SelectConst.REQ_DATE = mDateValues;
            if (bean == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
            } else {
                mStateLayout.showContent();
                //时间Tab
                setDateTab(bean.getDates());
                if (isLeagueModel) {//联赛模式
                    final List<LeagueMatchScoreBean> leagueMatch = bean.getLeagueMatch();
                    if (leagueMatch != null) {
                        // An empty league list leaves mScoreLeagueList empty, so refreshItem shows
                        // the empty message.
                        if (leagueMatch.size() > 0) {
                            List<LeagueMatchScoreBean> mCurrentList = new ArrayList<>();
                            // Both filters overwrite each league's match list in the response
                            // objects through setMatchs and drop leagues left with no matches. For
                            // example, leagues with 4, 0 and 2 jingcai matches leave two leagues,
                            // holding 4 and 2 matches.
                            if (isJingCai) {
                                //指数 筛选出竞彩赛程
                                for (LeagueMatchScoreBean matchs : leagueMatch) {
                                    final List<ImdlScoreCorner> jingCais = SelectService.filterJingCai_Index(matchs.getMatchs());
                                    if (jingCais.size() > 0) {
                                        matchs.setMatchs(jingCais);
                                        mCurrentList.add(matchs);
                                    }
                                }
                            } else {
                                if (isHotSelect) {//指数 筛选出热门赛程
                                    for (LeagueMatchScoreBean matchs : leagueMatch) {
                                        final List<ImdlScoreCorner> hotDatas = SelectService.hotData_time_index(matchs.getMatchs());
                                        if (hotDatas.size() > 0) {
                                            matchs.setMatchs(hotDatas);
                                            mCurrentList.add(matchs);
                                        }
                                    }
                                } else {
                                    mCurrentList.addAll(leagueMatch);
                                }
                            }

                            //刷新指数
                            for (LeagueMatchScoreBean leagueMatchBean : mCurrentList) {
                                // Odds are attached only to leagues that survived filtering. The
                                // flag is true for INDEX_SCORE and false for INDEX_CORNER.
                                SelectService.setLeagueIndexData(mScoreModel.equals(SelectConst.INDEX_SCORE), leagueMatchBean.getMatchs(), bean.getOdds());
                            }
                            mScoreLeagueList.addAll(mCurrentList);
                        }
                    }
                    // mItemList is replaced as a whole, so items from the other mode never stay
                    // behind.
                    mItemList.clear();
                    mItemList.addAll(mScoreLeagueList);
                } else {
                    // A null or empty result leaves mIndexResultList empty. setOddsData_Time below
                    // still runs, on that empty list.
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        if (isJingCai) {
                            //指数 筛选出竞彩赛程
                            mIndexResultList.addAll(SelectService.filterJingCai_race_index(bean.getResult()));
                        } else {
                            if (isHotSelect) {//指数 筛选出热门赛程
                                mIndexResultList.addAll(SelectService.filterHot_race_index(bean.getResult()));
                            } else {
                                mIndexResultList.addAll(bean.getResult());
                            }
                        }
                    }
                    //刷新指数
                    SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE), mIndexResultList, bean.getOdds());
                    mItemList.clear();
                    mItemList.addAll(mIndexResultList);
                }
                refreshItem();
            }
        });
    }

    /**
     * 赛程赛果页面  不带指数的数据刷新 *
     */
    private void init(final ResultsRes.DataBean bean) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // Mirrors initIndexData for plain beans: publish the date, show empty or content,
            // rebuild tabs, filter, attach odds, fill mItemList.
            SelectConst.REQ_DATE = mDateValues;
            if (bean == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
            } else {
                mStateLayout.showContent();
                //时间Tab
                setDateTab(bean.getDates());
                if (isLeagueModel) {//联赛模式
                    final List<LeagueMatchBean> leagueMatch = bean.getLeagueMatch();
                    List<LeagueMatchBean> matchList = new ArrayList<>();
                    if (leagueMatch != null) {
                        if (leagueMatch.size() > 0) {
                            if (isJingCai) {
                                //赛程 筛选出竞彩赛程
                                for (LeagueMatchBean l : leagueMatch) {
                                    // Leagues whose filtered match list is empty are dropped, and
                                    // kept leagues have their matches replaced in place.
                                    final List<Imdl> jingCais = SelectService.filterJingCai(l.getMatchs());
                                    if (jingCais.size() > 0) {
                                        l.setMatchs(jingCais);
                                        matchList.add(l);
                                    }
                                }
                            } else {
                                if (isHotSelect) {
                                    for (LeagueMatchBean matchs : leagueMatch) {
                                        //赛程 筛选出热门赛程
                                        final List<Imdl> hotDatas = SelectService.hotData_time(matchs.getMatchs());
                                        if (hotDatas.size() > 0) {
                                            //设置热门赛程
                                            matchs.setMatchs(hotDatas);
                                            matchList.add(matchs);
                                        }
                                    }
                                } else {
                                    matchList.addAll(leagueMatch);
                                }
                            }
                            //刷新指数
                            for (LeagueMatchBean leagueMatchBean : matchList) {
                                SelectService.setOddsNormalData_Time(leagueMatchBean.getMatchs(), bean.getOdds());
                            }
                            mNormalLeagueList.addAll(matchList);
                        }
                    }
                    mItemList.clear();
                    mItemList.addAll(mNormalLeagueList);
                } else {
                    // The flat plain branch picks one of three sources: the jingcai filter, the
                    // hot filter or the full result list.
                    if (isJingCai) {
                        //竞彩 筛选出竞彩赛程
                        mResultList.addAll(SelectService.filter_jingcai(bean.getResult()));
                    } else {
                        if (isHotSelect) {
                            //赛程
                            mResultList.addAll(SelectService.filterHot_race_time(bean.getResult()));
                        } else {
                            mResultList.addAll(bean.getResult());
                        }
                    }
                    //刷新指数
                    SelectService.setOddsNormalData_race(true, mResultList, bean.getOdds());
                    mItemList.clear();
                    mItemList.addAll(mResultList);
                }
                refreshItem();
            }
        });
    }

    /**
     * 设置顶部日期Tab
     */
    private void setDateTab(final LinkedHashMap<String, String> dates) {

        // Builds mDateList and mTabs in the insertion order of the server's LinkedHashMap. Each
        // label is the date key without its first five characters, a newline and the weekday text
        // mapped to that key.
        final List<String> weeks = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        for (String date : dates.keySet()) {
            mDateList.add(date);
            // A key mapped to null throws here instead of producing a label with the text null.
            final String weekDay = Objects.requireNonNull(dates.get(date));
            weeks.add(date.substring(5) + "\n" + weekDay);
        }

        //把今日替换
        for (int i = 0; i < weeks.size(); i++) {
            // Today's tab is labelled 今日 instead of date and weekday; DateUtils.getDate() is
            // compared against each date key.
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(weeks.get(i));
            }
        }

        //检测mDateList有没有包含 日历的日期
        if (!mDateList.contains(mDateValues)) {
            // A calendar pick outside the server's range is still added so a tab can be selected.
            // Today goes to the front as 今日; any other date is appended at the end with a weekday
            // from DateUtils, whether it is earlier or later than the listed dates.
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(0, mDateValues);
                mTabs.add(0, "今日");
            } else {
                mDateList.add(mDateValues);
                mTabs.add(mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        // The strip is rebuilt after every successful non-empty response, so tabs follow the
        // server's current range.
        initIndicator();
    }

    private void refreshItem() {
        // Content versus empty follows mItemList size, so a response whose filter removed every
        // match still shows the empty message.
        mAdapter.notifyDataSetChanged();
        if (mItemList.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(0, "没有相关比赛哦~");
        }
    }

    public void onTabSelect(int index) {
        // index comes from the title view and is valid for mDateList because mTabs and mDateList
        // are built in step. The saved selection is cleared before reloading.
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        filterScheduleList.clear(); //清空赛程赛果-选中的数据对象列表
        getData();
    }

    public IPagerIndicator createIndicator(Context context) {
        // A rounded 36dp block with a 4dp radius behind the selected title.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));

        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        // Multi-line is enabled so the date and weekday parts separated by the newline show as two
        // lines. Normal and selected use the same size and face, so only the colour changes.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        // The index is captured per title, so a tap reloads the matching date in mDateList.
        titleView.setOnClickListener((view) -> {
            onTabSelect(index);
        });
        return titleView;
    }

    /**
     * 再次显示时重新请求数据
     */
    @Override
    public void onSecondResume() {
        // Reloads with the current date and filter when the page is shown again. Unlike date or
        // filter changes, it keeps filterScheduleList, so the saved selection is restored on
        // success.
        if (isViewDestroyed) return;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this page's position among the football child pages to a shared static.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 3;
        // The stored value is 1 for hot, 2 for jingcai and -1 for all, as written by the filter
        // taps. -1 skips restoring and keeps the current flags.
        int filterType = SelectService.getCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE);
        if (filterType != -1) {
            //恢复已保存的筛选类型
            setFilterType(filterType);
        }
    }

    @Override
    public void onItemClick(ResultBean item) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
    }

    @Override
    public void onRefreshAttentionCount() {
        refreshAttentionNumbers();
    }

    @Override
    public void onIndexItemClick(IndexResultBean item) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
    }

    @Override
    public void onRefreshAttentionCount(int Position) {
        refreshAttentionNumbers();
    }

    /**
     * 关注数量刷新
     */
    private void refreshAttentionNumbers() {
        // Reloads the current date so follow state is redrawn, then asks the parent to update its
        // count. The parent must be a FootballFragment or the cast throws.
        getData();//数据重新请求

        if (getParentFragment() != null) {
            ((FootballFragment) getParentFragment()).refreshAttentionCount();
        }
    }


    /**
     * 设置筛选类型
     */
    private void setFilterType(int filterType) {
        // Maps the stored type to state: 1 gives hot with typeNum 2, 2 gives jingcai with typeNum
        // 3, and any other value gives all with typeNum 1. It sets the floating icon and restyles
        // the three expanded tabs.
        switch (filterType) {
            case 1:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                typeNum = 2;
                isHotSelect = true;
                isJingCai = false;
                break;
            case 2://竞彩
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                typeNum = 3;
                isHotSelect = false;
                isJingCai = true; //竞彩
                break;

            default:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_all);
                typeNum = 1;
                isHotSelect = false;
                isJingCai = false;
                break;
        }
        //更新悬浮 按钮
        suspend(typeNum);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The floating button expands the filter tabs and hides itself. Each filter tab persists
        // its choice, reloads the data and restarts the collapse countdown.
        switch (v.getId()) {
            case R.id.img_suspend_btn://点击 切换筛选按钮
                // Derived from the flags: jingcai gives 3, else hot gives 2, else 1, so the
                // timer's icon matches the active filter.
                typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
                // The tab row fades in over 1500 ms while the floating button fades out over 1000
                // ms and is hidden.
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);//透明度 从0~1
                animation.setDuration(1500);
                animationSet.addAnimation(animation);
                fb_tab_layout.startAnimation(animation);

                AlphaAnimation disapperAnimation = new AlphaAnimation(1.0f, 0.0f);//透明度 从1~0
                disapperAnimation.setDuration(1000);
                animationSet.addAnimation(disapperAnimation);
                img_suspend_btn.startAnimation(disapperAnimation);
                img_suspend_btn.setVisibility(View.GONE);

                // Each tap creates a new five-second timer and stores it in countDownTimer.
                countTimer();
                break;
            case R.id.img_ai_btn://进入ai 猜球助手
                final Intent intent = new Intent(getContext(), AiAnalysisAssistantActivity.class);
                startActivity(intent);
                break;
            case R.id.fb_tv_all://全部
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                // Each filter stores its type (-1, 1 or 2) and option (0, 1 or 2) in
                // SelectService, which onResume reads back later. It also clears the has-selected
                // flag and the saved selection before reloading.
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterScheduleList.clear(); //清空赛程赛果-选中的数据对象列表
                getData();
                //更新悬浮 按钮
                suspend(typeNum);
                // cancel then start restarts the countdown from five seconds, so the tab row stays
                // visible for a full five seconds after this tap.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                // Runs after typeNum is set above, so the toast names the filter just chosen.
                toastFilterType();
                break;
            case R.id.fb_tv_hot://热门
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 1);
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterScheduleList.clear(); //清空赛程赛果-选中的数据对象列表
                getData();
                //更新悬浮 按钮
                suspend(typeNum);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.fb_tv_jc://竞彩
                // Same sequence as the other two filters, with jingcai flags, type 2 and option 2.
                isJingCai = true;
                isHotSelect = false;
                typeNum = 3;
                mStateLayout.showLoading();
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 2);
                SelectService.updateCurrentOptions(2);
                SelectService.setHasSelecteData(false);
                filterScheduleList.clear(); //清空赛程赛果-选中的数据对象列表
                getData();
                //更新悬浮 按钮
                suspend(typeNum);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
        }
    }

    private void toastFilterType() {
        // typeNum is 1, 2 or 3 at every call here, so the label is 全部, 热门 or 竞彩.
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum] + " 赛事");
    }

    /**
     * The selected tab gets the selected background, its highlighted icon and its text; the other
     * two get the unselected background, their plain icon and empty text, so only the chosen tab
     * shows a label. A value outside 1 to 3 leaves all three views unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void suspend(int typeNum) {
        switch (typeNum) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);//选中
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

    private void countTimer() {
        // Runs for 5000 ms with 1000 ms ticks that do nothing; only onFinish acts.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);//透明度 从1~0
                animation2.setDuration(1000);
                animationSet.addAnimation(animation2);
                // The tab row fades out over 1000 ms and is hidden, and the floating button is
                // shown with a 1500 ms fade-in.
                fb_tab_layout.startAnimation(animation2);
                fb_tab_layout.setVisibility(View.GONE);

                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation animation3 = new AlphaAnimation(0.0f, 1.0f);//透明度 从0~1
                animation3.setDuration(1500);
                animationSet.addAnimation(animation3);
                img_suspend_btn.startAnimation(animation3);
                // The icon is chosen from typeNum when the timer ends, so a filter tapped during
                // the countdown is shown on the button.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown so onFinish does not run on views after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_race_schedule_layout;
    }

}
