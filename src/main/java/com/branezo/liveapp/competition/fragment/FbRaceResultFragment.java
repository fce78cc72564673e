/*
 * Shows the finished football matches for one chosen day in a RecyclerView, with a scrollable row
 * of date tabs and a floating button that opens a three-way filter row. getData reads the league
 * and score models from SelectService and requests the schedule for mDateValues. It parses the
 * reply as either plain or index (score/corner) results and passes it to init or initIndexData.
 * Those apply the hot or jingcai filter, attach odds, refill mItemList and rebuild the date tabs
 * through setDateTab and initIndicator. Calendar picks, tab taps, pull-to-refresh, second resume
 * and filter taps all end in getData. The filter state is isHotSelect, isJingCai and typeNum,
 * which must agree: typeNum 1, 2 and 3 mean all, hot and jingcai.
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
import com.branezo.liveapp.competition.viewbinder.ResultViewBinder;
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

public class FbRaceResultFragment extends BaseRecyclerViewFragment implements ResultViewBinder.OnViewBinderInterface, ProcessIndexViewBinder.OnViewBinderInterface, View.OnClickListener {

    /**
     * Built anew on each tap of the calendar icon, starting from the current mDateValues.
     */
    public CalendarDialog dialog;
    public MagicIndicator mIndicator;
    public ImageView mImgCalender;
    public ImageView img_suspend_btn;
    public ImageView img_ai_btn;

    /**
     * Index 0 is empty so typeNum values 1 to 3 pick the matching label directly in
     * toastFilterType.
     */
    public final String[] mTitles = {
            "", "全部", "热门", "竞彩"
    };
    public TextView fb_tv_all, fb_tv_hot, fb_tv_jc;
    /**
     * Assigned only in countTimer, so it stays null until the suspend button is first tapped; the
     * filter tabs skip their timer restart while it is null.
     */
    public CountDownTimer countDownTimer;
    public LinearLayout fb_tab_layout;
    /**
     * 1 is all, 2 hot, 3 jingcai; suspend, toastFilterType and the icon restored in countTimer's
     * onFinish all read it.
     */
    public int typeNum;
    public boolean isHotSelect = false;
    public boolean isJingCai = false;
    /**
     * Set by refresh so the next callback ends the pull-to-refresh animation; each callback clears
     * it once it has done so.
     */
    public boolean mIsRefresh = false;

    public CommonNavigator commonNavigator;
    public ResultViewBinder mResultViewBinder;
    public ImdlLeagueViewBinder mLeagueViewBinder;
    public ProcessIndexViewBinder mIndexViewBinder;
    public ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;
    public ArrayList<ResultBean> mResultList = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it. Each date or filter change clears it,
     * and when it is non-empty getData copies it into SelectService.selectList before filtering.
     */
    public static List<CompSelect> filterResultList = new ArrayList<>();

    /**
     * mDateList holds the raw date keys and mTabs the label for each one at the same index, so a
     * tab index from onTabSelect resolves straight to a date.
     */
    public ArrayList<String> mDateList = new ArrayList<>();
    public ArrayList<String> mTabs = new ArrayList<>();

    /**
     * The date sent with each request; setDateTab calls substring(5) on it, so it must be longer
     * than five characters.
     */
    public String mDateValues;
    /**
     * Reread from SelectService at the start of every getData; picks between league-grouped lists
     * and flat lists.
     */
    public boolean isLeagueModel = false;
    /**
     * Compared with SelectConst.INDEX_SCORE and INDEX_CORNER to choose the index response type and
     * the odds flavour.
     */
    public String mScoreModel = "";

    /**
     * The adapter's backing list, handed over once in initViews. It is cleared and refilled in
     * place rather than replaced, so the adapter keeps pointing at the same object.
     */
    public final List<Object> mItemList = new ArrayList<>();
    /**
     * After each load, exactly one of these three lists or mResultList feeds mItemList, chosen by
     * isLeagueModel and mScoreModel.
     */
    public ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();
    public final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    public final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();

    public static FbRaceResultFragment getInstance() {
        return new FbRaceResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_football_amidthion;
    }

    @Override
    public void onLazyLoad() {
        // The first visible load always starts on the date DateUtils.getDate returns.
        mDateValues = DateUtils.getDate();
        getData();
    }

    @Override
    public void initViews() {
        super.initViews();
        mImgCalender = mRootView.findViewById(R.id.img_calender_result);
        mIndicator = mRootView.findViewById(R.id.indicators_fb_result);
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
        // Results arrive as one page, so load-more is switched off and loadMore is empty.
        mRefreshLayout.setEnableLoadMore(false);
        initListener();
        // One binder is registered per row model. After each load, mItemList holds items of only
        // one of these four types.
        mResultViewBinder = new ResultViewBinder(this);
        mAdapter.register(ResultBean.class, mResultViewBinder);
        mIndexViewBinder = new ProcessIndexViewBinder(1, this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);
        // League rows open match detail with the same arguments as flat rows in onItemClick. The
        // attention callbacks are left empty.
        mLeagueViewBinder = new ImdlLeagueViewBinder(1, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onRefreshAttention() {

            }

            @Override
            public void onItemClick(Imdl imdl) {

                // The activity check stops a tap that arrives after detach from starting an
                // activity.
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }

            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);

        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(1, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }

            }

            @Override
            public void onRefreshAttention(int leaguePos) {

            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);
        mAdapter.setItems(mItemList);

        // The AI assistant button shows only when MenuUtil allows it.
        if (MenuUtil.displayAiMatch()) {
            img_ai_btn.setVisibility(View.VISIBLE);
        } else {
            img_ai_btn.setVisibility(View.GONE);
        }


    }

    private void initListener() {

        mImgCalender.setOnClickListener(view -> {
            dialog = new CalendarDialog(getContext(), mDateValues, -1);
            dialog.setOnSelectListener(mDateValue -> {
                // A null pick, or the same date again, does nothing. A new date clears the shared
                // filter list and shows loading before the reload.
                if (mDateValue != null) {

                    if (!mDateValues.equals(mDateValue)) {
                        mDateValues = mDateValue;
                        mStateLayout.showLoading();
                        filterResultList.clear();
                        getData();
                    }

                }
            });
            dialog.show();
        });
    }

    private void getData() {

        // Both modes are read on every call, so a change made through SelectService takes effect
        // on the next load.
        isLeagueModel = SelectService.getCurrentLeagueMatch();
        mScoreModel = SelectService.getCurrentScoreModel();

        // init and initIndexData post their view work through runOnUiThread, so they work on
        // whichever thread delivers this callback.
        ApiRepo.INSTANCE.requestScheduleTimeList(isLeagueModel, mDateValues, -1, new RequestCallback<String>() {
            @Override
            public void onSucceed(String content) {
                // Drops a reply that arrives after the view has been destroyed.
                if (isViewDestroyed)
                    return;

                // Ends the refresh animation before parsing, so a parse path that returns early
                // still leaves the spinner closed.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }

                // All four lists are cleared, not just the one for the current mode, so items from
                // an earlier mode never mix in.
                mResultList.clear();
                mIndexResultList.clear();
                mNormalLeagueList.clear();
                mScoreLeagueList.clear();

                // Only a non-empty saved filter overwrites SelectService.selectList; an empty one
                // leaves the current selection alone.
                if (Utils.isNotEmpty(filterResultList)) {
                    if (SelectService.selectList != null) {
                        SelectService.selectList.clear();
                        SelectService.selectList.addAll(filterResultList);
                    }
                }

                // Score and corner index modes parse into ResultsIndexRes; every other score model
                // uses ResultsRes. In both branches, code 200 with null data shows the empty
                // state, code 200 with data is filtered and shown, and any other code goes to
                // onFailed.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    ResultsIndexRes data = JSON.parseObject(content, ResultsIndexRes.class);
                    if (data.getCode() == 200 && data.getData() == null) {
                        initIndexData(null);
                    } else if (data.getCode() == 200) {
                        // SelectService.filter runs before the minute calculation, so minutes are
                        // worked out only on the matches that survive the selection.
                        SelectService.filter(data, isLeagueModel);
                        if (isLeagueModel) {
                            List<LeagueMatchScoreBean> leagueMatchBeans = data.getData().getLeagueMatch();
                            if (leagueMatchBeans != null) {
                                for (LeagueMatchScoreBean lrb : leagueMatchBeans) {
                                    SelectService.setMinutes_Index(lrb.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes_Index(data.getData().getResult());
                        }
                        initIndexData(data.getData());

                    } else {
                        // Calls this callback's own onFailed. mIsRefresh was already cleared
                        // above, so in practice this only toasts the message.
                        onFailed(data.getCode(), data.getMessage());
                    }
                } else {
                    ResultsRes data = JSON.parseObject(content, ResultsRes.class);
                    if (data.getCode() == 200 && data.getData() == null) {
                        init(null);
                    } else if (data.getCode() == 200) {

                        SelectService.filter(data, isLeagueModel);
                        if (isLeagueModel) {
                            List<LeagueMatchBean> leagueMatchBeans = data.getData().getLeagueMatch();
                            if (leagueMatchBeans != null) {
                                for (LeagueMatchBean lrb : leagueMatchBeans) {
                                    SelectService.setMinutesList(lrb.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes(data.getData().getResult());
                        }

                        init(data.getData());
                    } else {
                        onFailed(data.getCode(), data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String info) {
                // Failure also closes the refresh animation, so the spinner does not stay open
                // after a rejected request.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                toast(info);
            }

            @Override
            public void onError() {
                // No toast here; only the refresh animation is closed.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
            }
        });
    }

    private void initIndexData(ResultsIndexRes.DataBean data) {

        // Skips the update when the fragment is no longer attached, since runOnUiThread needs the
        // activity.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {

            // The shared request date is updated even when the day turns out to be empty.
            SelectConst.REQ_DATE = mDateValues;
            // Returns before setDateTab, so an empty day keeps the previous date tabs.
            if (data == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
                return;
            }

            mStateLayout.showContent();
            setDateTab(data.getDates());

            if (isLeagueModel) {
                List<LeagueMatchScoreBean> leagueMatchBeans = data.getLeagueMatch();
                if (leagueMatchBeans != null && leagueMatchBeans.size() > 0) {
                    List<LeagueMatchScoreBean> dd = new ArrayList<>();
                    // Jingcai is checked before hot, though setFilterType and onClick never set
                    // both. Each kept league has its match list replaced through setMatchs, and
                    // leagues left with no matches are dropped. Example: league A has 3 matches
                    // with 1 passing and league B has 2 with none passing, so dd ends up holding
                    // only A, with 1 match.
                    if (isJingCai) {
                        for (LeagueMatchScoreBean lrb : leagueMatchBeans) {
                            List<ImdlScoreCorner> valueMatch = SelectService.filterJingCai_Index(lrb.getMatchs());
                            if (valueMatch.size() > 0) {

                                lrb.setMatchs(valueMatch);
                                dd.add(lrb);
                            }
                        }

                    } else if (isHotSelect) {
                        for (LeagueMatchScoreBean lrb : leagueMatchBeans) {
                            List<ImdlScoreCorner> valueMatch = SelectService.hotData_time_index(lrb.getMatchs());
                            if (valueMatch.size() > 0) {
                                lrb.setMatchs(valueMatch);
                                dd.add(lrb);
                            }
                        }
                    } else {
                        dd.addAll(leagueMatchBeans);
                    }

                    // Odds are attached only to leagues that survived the filter. The first
                    // argument is true in score mode and false in corner mode.
                    for (LeagueMatchScoreBean lrb : dd) {
                        SelectService.setLeagueIndexData(mScoreModel.equals(SelectConst.INDEX_SCORE), lrb.getMatchs(), data.getOdds());

                    }
                    mScoreLeagueList.addAll(dd);
                }
                // mItemList is cleared even when no leagues came back, so refreshItem falls
                // through to the empty state.
                mItemList.clear();
                mItemList.addAll(mScoreLeagueList);
            } else {

                if (data.getResult() != null && data.getResult().size() > 0) {
                    if (isJingCai) {
                        mIndexResultList.addAll(SelectService.filterJingCai_race_index(data.getResult()));
                    } else if (isHotSelect) {
                        mIndexResultList.addAll(SelectService.filterHot_race_index(data.getResult()));
                    } else {
                        mIndexResultList.addAll(data.getResult());
                    }
                }

                // Called even when the list is empty. The first argument is true for score mode
                // and false for corner mode, as in the league branch.
                SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE), mIndexResultList, data.getOdds());
                mItemList.clear();
                mItemList.addAll(mIndexResultList);
            }
            refreshItem();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void init(ResultsRes.DataBean data) {

        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            SelectConst.REQ_DATE = mDateValues;
            if (data == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
                return;
            }

            mStateLayout.showContent();
            setDateTab(data.getDates());

            if (isLeagueModel) {

                List<LeagueMatchBean> leagueMatchBeans = data.getLeagueMatch();
                // dd is created before the size check, but it only reaches mNormalLeagueList when
                // leagues came back.
                List<LeagueMatchBean> dd = new ArrayList<>();
                if (leagueMatchBeans != null && leagueMatchBeans.size() > 0) {

                    if (isJingCai) {
                        for (LeagueMatchBean lrb : leagueMatchBeans) {
                            List<Imdl> valueMatch = SelectService.filterJingCai(lrb.getMatchs());
                            if (valueMatch.size() > 0) {

                                // Overwrites the parsed league's matches with the jingcai subset,
                                // so only matching rows reach the binder.
                                lrb.setMatchs(valueMatch);
                                dd.add(lrb);
                            }
                        }

                    } else if (isHotSelect) {
                        for (LeagueMatchBean lrb : leagueMatchBeans) {
                            List<Imdl> valueMatch = SelectService.hotData_time(lrb.getMatchs());
                            if (valueMatch.size() > 0) {
                                lrb.setMatchs(valueMatch);
                                dd.add(lrb);
                            }
                        }
                    } else {
                        dd.addAll(leagueMatchBeans);
                    }


                    for (LeagueMatchBean lrb : dd) {
                        // Odds are set on each kept league's matches, using the odds table from
                        // the same reply.
                        SelectService.setOddsNormalData_Time(lrb.getMatchs(), data.getOdds());
                    }
                    mNormalLeagueList.addAll(dd);
                }
                mItemList.clear();
                mItemList.addAll(mNormalLeagueList);
            } else {


                // Hot and jingcai use different SelectService filters here than in the league
                // branch, since these lists hold ResultBean rows.
                if (isJingCai) {
                    mResultList.addAll(SelectService.filter_jingcai(data.getResult()));
                } else if (isHotSelect) {
                    mResultList.addAll(SelectService.filterHot_race_time(data.getResult()));
                } else {
                    mResultList.addAll(data.getResult());
                }

                // Attaches odds only after filtering, so dropped rows never get odds work.
                SelectService.setOddsNormalData_race(true, mResultList, data.getOdds());
                mItemList.clear();
                mItemList.addAll(mResultList);
            }
            refreshItem();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshItem() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (mItemList.size() > 0) {
            mRecyclerView.scrollToPosition(0);
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(0, "没有相关比赛哦~");
        }
    }

    /**
     * Rebuilds mDateList and mTabs together in the map's key order. Each label is the key minus
     * its first five characters, a newline, then the map value; for a key shaped YYYY-MM-DD, that
     * strips the year and its dash.
     */
    private void setDateTab(LinkedHashMap<String, String> week) {
        List<String> list = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        for (String key : week.keySet()) {
            mDateList.add(key);
            list.add(key.substring(5) + "\n" + Objects.requireNonNull(week.get(key)));
        }

        // The key equal to today's date is labelled with the today text instead of a date.
        for (int i = 0; i < list.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(list.get(i));
            }
        }

        // When the requested date is not among the returned keys, it is added so the indicator can
        // still mark it. Today goes at the end. Any other date goes at index 0 with its weekday
        // from DateUtils. Example: with three keys returned and a missing non-today date, that
        // date becomes index 0 and the others shift to 1 to 3, in both lists.
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }

        // runOnUiThread runs the block at once when already on the UI thread, as it is when init
        // calls this.
        getActivity().runOnUiThread(() -> {
            initIndicator();
        });
    }

    private void initIndicator() {
        // The navigator is built once and reused, but a new adapter is set on every call so the
        // titles follow the new mTabs.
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

        mIndicator.setNavigator(commonNavigator);
        // The indicator has no ViewPager here, so selection is pushed by hand. onPageSelected,
        // followed by onPageScrolled with a zero offset, moves the highlight to the tab whose date
        // equals mDateValues.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void refresh() {
        // The flag tells the next callback to finish the refresh. The list scrolls to the top
        // before the reload.
        mIsRefresh = true;
        mStateLayout.showLoading();
        mRecyclerView.scrollToPosition(0);
        getData();
    }

    @Override
    public void loadMore() {


    }

    /**
     * Read only once, when the navigator is first built; false lets tabs keep their own widths in
     * a scrollable row.
     */
    public boolean setAdjustMode() {
        return false;
    }

    public void onTabSelect(int index) {
        // Reloads even when the tapped tab is already selected, clearing the shared filter list as
        // a calendar pick does.
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        filterResultList.clear();
        getData();
    }

    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator roundCornerIndicator = new RoundCornerIndicator(context);
        // The rounded block is 36dp tall and sits behind the title as the selection highlight.
        roundCornerIndicator.setLineHeight(ResourceUtils.dp2px(36));
        roundCornerIndicator.setRoundRadius(ResourceUtils.dp2px(4));
        roundCornerIndicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        roundCornerIndicator.setBgColor(ResourceUtils.getColorById(R.color.white));


        return roundCornerIndicator;
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        // Multi-line is needed because every label except the today text has a newline between
        // date and weekday. Size and face are the same in both states, so only the colour marks
        // the selected tab.
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(v -> {
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    public void onSecondResume() {
        // Reloads whenever the fragment becomes visible again, unless its view is already gone.
        if (isViewDestroyed)
            return;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the saved filter for this screen. setFilterType only updates the flags and
        // views; it does not call getData.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 4;
        int filterType = SelectService.getCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE);
        if (filterType != -1) {
            setFilterType(filterType);
        }
    }

    @Override
    public void onItemClick(ResultBean data) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
        }
    }

    @Override
    public void onIndexItemClick(IndexResultBean data) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
        }
    }

    /**
     * Maps the saved code to the filter state: 1 becomes hot with typeNum 2, 2 becomes jingcai
     * with typeNum 3, and anything else becomes all with typeNum 1. These are the same codes the
     * filter tabs save in onClick, where all saves -1.
     */
    private void setFilterType(int type) {
        switch (type) {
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

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_suspend_btn:
                // Recomputes typeNum from the flags before showing the row. The row fades in over
                // 1.5s while the button fades out over 1s and is hidden. The timer then hides the
                // row again after 5s.
                typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation tab_show = new AlphaAnimation(0, 1);
                tab_show.setDuration(1500);
                animationSet.addAnimation(tab_show);
                fb_tab_layout.startAnimation(tab_show);
                //隐藏
                AlphaAnimation isv = new AlphaAnimation(1, 0);
                isv.setDuration(1000);
                animationSet.addAnimation(isv);
                img_suspend_btn.startAnimation(isv);
                img_suspend_btn.setVisibility(View.GONE);
                countTimer();
                break;

            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;


            // Each filter tab sets its flags before getData, because init reads them when the
            // reply arrives. It saves the choice for onResume, resets the selection state in
            // SelectService and restyles the row. It restarts the timer so the row stays another
            // 5s.
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterResultList.clear();
                getData();

                suspend(typeNum);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;

            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 1);
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterResultList.clear();
                getData();
                suspend(typeNum);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;

            case R.id.fb_tv_jc:
                isJingCai = true;
                isHotSelect = false;
                typeNum = 3;
                mStateLayout.showLoading();
                // The same steps as the other tabs, but showLoading runs before the SelectService
                // updates; the order of these calls does not affect each other.
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 2);
                SelectService.updateCurrentOptions(2);
                SelectService.setHasSelecteData(false);
                filterResultList.clear();
                getData();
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
        // typeNum picks the label, so typeNum 2 shows mTitles[2].
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum] + " 赛事");
    }

    @Override
    public void onRefreshAttentionCount(int total) {

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void suspend(int type) {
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

    /****
     * 计时
     ****/
    private void countTimer() {
        // Runs 5s in total; ticks are ignored. onFinish fades the filter row out over 1s and
        // brings the button back with a 1.5s fade-in, using the icon that matches typeNum at that
        // moment.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                AnimationSet hideanim = new AnimationSet(true);
                AlphaAnimation tab_hide = new AlphaAnimation(1, 0);
                tab_hide.setDuration(1000);
                hideanim.addAnimation(tab_hide);
                fb_tab_layout.startAnimation(tab_hide);
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation isv = new AlphaAnimation(0, 1);
                isv.setDuration(1500);
                hideanim.addAnimation(isv);
                img_suspend_btn.startAnimation(isv);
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
        // Cancelling stops a pending onFinish from touching views after the fragment is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
