/*
 * Shows basketball results for one chosen date, with a strip of date tabs and a floating filter
 * for all, hot or jingcai matches. onLazyLoad sets the date to today and calls getData. getData
 * copies the static filterResultList into BBSelectService.selectList when it is non-empty, then
 * requests results from BasketballService. The request's callback, initData, refills
 * matchs_selected, filters it into matchs (the list shown by the adapter), rebuilds the date tabs,
 * and switches the state layout to content or empty. The floating button opens the filter row for
 * five seconds through countTimer; filter clicks reload the data and restart that timer.
 */
package com.branezo.liveapp.score.basketball.main;

import android.content.Context;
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
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.vise.log.ViseLog;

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
 * @Description: 篮球赛果
 */
public class BBResultFragment extends BaseRecyclerViewFragment implements BBImdlViewBinder.OnViewBinderInterface{
    //筛选类型标题，按 typeNum 取值
    public String[] mTitles = {"","全部", "热门", "竞彩"};

    /**
     * Only exists after the floating button has been pressed once, so the filter clicks restart it
     * only when it is non-null; onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    //记录筛选的赛事
    public static List<BBCompSelect> filterResultList = new ArrayList<>();
    /**
     * Binds each BBImdlEntity row and reports clicks back through onItemClick; onDestroy releases
     * it.
     */
    public BBImdlViewBinder mViewBinder;
    /**
     * Created once, on the first initIndicator call, and reused afterwards; only its adapter is
     * replaced when the tabs are rebuilt.
     */
    public CommonNavigator commonNavigator;

    public ImageView imgCalender;
    public ImageView img_suspend_btn;
    //热门选中
    public boolean isHotSelect = false;
    //记录上一次点击的筛选类型
    public int typeNum;

    /**
     * The date being shown. It is compared with equals against the keys of the dates map, and
     * substring(5) is taken from it for labels. It must be non-null before the calendar is used;
     * onLazyLoad sets it to today.
     */
    public String mDateValues;
    public CalendarDialog dialog;

    public MagicIndicator mIndicator;

    /**
     * When both flags are true, this one wins, both in initData and when the floating button
     * derives typeNum.
     */
    public boolean isJingCai = false;

    /**
     * Set by refresh so that the next initData call ends the pull-to-refresh animation exactly
     * once.
     */
    public boolean mIsRefresh = false;

    /**
     * The unfiltered results for the current date; hotData filters from it.
     */
    public List<BBImdlEntity> matchs_selected = new ArrayList<>();
    /**
     * The list handed to the adapter in initViews; it is refilled in place with clear/addAll, and
     * each refill is followed by notifyDataSetChanged.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Date keys kept index-aligned with mTabs, so tab index i maps back to mDateList.get(i) in
     * onTabSelect.
     */
    public ArrayList<String> mDateList = new ArrayList<>();
    public ArrayList<String> mTabs = new ArrayList<>();

    public LinearLayout fb_tab_layout;
    public TextView fb_tv_all;
    public TextView fb_tv_hot;
    public TextView fb_tv_jc;

    public BBResultFragment() {
    }

    public static BBResultFragment getInstance() {
        return new BBResultFragment();
    }

    @Override
    public void initViews() {
        super.initViews();

        imgCalender = (ImageView) mRootView.findViewById(R.id.img_calender_bb);
        mIndicator = (MagicIndicator) mRootView.findViewById(R.id.indicators_schedule_bb);
        img_suspend_btn = (ImageView) mRootView.findViewById(R.id.img_suspend_btn);
        fb_tab_layout = (LinearLayout) mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = (TextView) mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = (TextView) mRootView.findViewById(R.id.fb_tv_hot);
        fb_tv_jc = (TextView) mRootView.findViewById(R.id.fb_tv_jc);
        initListener();
        //禁用加载更多功能
        mRefreshLayout.setEnableLoadMore(false);
        // Registration must happen before setItems so that every BBImdlEntity in matchs has a
        // binder.
        mViewBinder = new BBImdlViewBinder(-1,this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    private void initListener() {
        // The calendar reloads only when it returns a non-null date that differs from the current
        // one. It also clears filterResultList so that getData does not copy the old competition
        // filter into selectList.
        imgCalender.setOnClickListener(v -> {
            dialog = new CalendarDialog(getContext(), mDateValues,-1);
            dialog.setOnSelectListener(value -> {
                if (value != null) {
                    if (!mDateValues.equals(value)) {
                        mDateValues = value;
                        mStateLayout.showLoading();
                        filterResultList.clear();
                        getData();
                    }
                }
            });
            dialog.show();
        });
        img_suspend_btn.setOnClickListener(v -> {
            // The icon chosen when the timer ends follows typeNum. This sets typeNum from the
            // filter currently shown.
            typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
            // Fades in the filter row over 1.5 s and fades out the button over 1 s. The 5 s timer
            // then reverses this in onFinish.
            fb_tab_layout.setVisibility(View.VISIBLE);
            AnimationSet animationSet=new AnimationSet(true);
            AlphaAnimation animation=new AlphaAnimation(0f,1f);
            animation.setDuration(1500);
            animationSet.addAnimation(animation);
            fb_tab_layout.startAnimation(animation);
            AlphaAnimation fadeOut=new AlphaAnimation(1f,0f);
            fadeOut.setDuration(1000);
            animationSet.addAnimation(fadeOut);
            img_suspend_btn.startAnimation(fadeOut);
            img_suspend_btn.setVisibility(View.GONE);
            // Each press creates and starts a new timer, which replaces the reference held in
            // countDownTimer.
            countTimer();
        });

        fb_tv_all.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = false;
            //赛事筛选重置
            BBSelectService.updateCurrentOptions(0);
            filterResultList.clear();
            mStateLayout.showLoading();
            // typeNum indexes mTitles (1 all, 2 hot, 3 jingcai) and also picks the icon in
            // countTimer.onFinish.
            typeNum = 1;
            getData();
            suspend(1);
            // Cancel plus start restarts the full 5 s, so the row stays open for five seconds
            // after the last click.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });

        // Same flow as the all filter, but with isHotSelect set, so initData routes the results
        // through hotData.
        fb_tv_hot.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = true;
            BBSelectService.updateCurrentOptions(0);
            filterResultList.clear();
            typeNum = 2;
            mStateLayout.showLoading();
            getData();
            suspend(2);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });

        // Jingcai filter: uses option 2 and routes the results through
        // BBSelectService.filterJingCai in initData.
        fb_tv_jc.setOnClickListener(v -> {
            isJingCai = true;
            isHotSelect = false;
            BBSelectService.updateCurrentOptions(2);
            filterResultList.clear();
            mStateLayout.showLoading();
            typeNum = 3;
            getData();
            suspend(3);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });
    }

    /**
     * Reads mTitles[typeNum]. Each caller sets typeNum to 1–3 first; index 0 holds an empty title.
     */
    private void toastFilterType() {
        ToastUtils.show("根据设置，已为您显示 篮球-" + mTitles[typeNum] + " 赛事");
    }
    @Override
    public int getLayoutId() {
        return R.layout.fr_basketball_result_child;
    }

    @Override
    public void loadMore() {
    }

    /**
     * Reloads the current date and filter; mIsRefresh lets initData stop the refresh indicator.
     */
    @Override
    public void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        mDateValues = DateUtils.getDate();
        getData();
    }

    /**
     * Reloads with the current date and filter whenever the fragment is resumed again, unless its
     * view is already gone.
     */
    @Override
    public void onSecondResume() {
        if (isViewDestroyed) return;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this page's position and resets the selected competition in shared static
        // state every time it becomes visible.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 4;
        BBSelectConst.CURRENT_COMP_BB = -1;
    }
    private void getData() {
        // When filterResultList is empty, selectList is left as it is, not cleared.
        if (Utils.isNotEmpty(filterResultList)) {
            //记录当前的选择的筛选赛事
            if (BBSelectService.selectList != null) {
                BBSelectService.selectList.clear();
                BBSelectService.selectList.addAll(filterResultList);
            }
        }

        BasketballService basketballService=new BasketballService();
        // The response arrives through initData; the first argument is passed unchanged as -1.
        basketballService.getResults(-1, mDateValues, this::initData);
    }
    //初始化数据
    public void initData(BBResultRes res) {
        // Drops responses that arrive after the fragment is detached or its view is destroyed.
        if (getActivity() == null) return;
        if (isViewDestroyed) return;
        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshLayout.finishRefresh();
        }
        try {
            // Cleared before the null checks, so a null response leaves matchs_selected empty,
            // while matchs keeps its previous items.
            matchs_selected.clear();
            // Only the page on screen owns the shared date: a page loading behind another leaves it.
            if (isResumed()) BBSelectConst.REQ_DATE = mDateValues;
            if (res != null && res.getData() != null) {
                // Tabs are rebuilt only when the response carries a dates map.
                if (res.getData().getDates() != null)
                    setDateTab(res.getData().getDates());
                if (res.getData().getResult() != null) {
                    matchs_selected.addAll(res.getData().getResult());
                    // Filter priority is jingcai, then hot, then all. For example, 10 results with
                    // 3 hot ones leave 3 items in matchs under the hot filter.
                    if (isJingCai) {//竞彩
                        matchs.clear();
                        matchs.addAll(BBSelectService.filterJingCai(res.getData().getResult()));
                    } else if (isHotSelect) {//热门
                        hotData();
                    } else {//全部
                        matchs.clear();
                        matchs.addAll(matchs_selected);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception or a null response, so the loading state is always replaced
        // by content or the empty message.
        setListviewVisibility();
    }

    private void setListviewVisibility() {
        // Posted to the UI thread because the state layout and the adapter are touched here.
        getActivity().runOnUiThread(() -> {
            if (matchs.size() > 0) {
                mStateLayout.showContent();
            } else {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    //热门
    private void hotData() {
        // Keeps only the entries whose getLeagueHot() is 1. For example, 5 results with leagueHot
        // values 1,0,1,0,0 leave 2 matches.
        List<BBImdlEntity> mHotMatches = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                //1:是热门赛事
                if (matchs_selected.get(i).getLeagueHot() == 1) {
                    mHotMatches.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(mHotMatches);
    }

    /**
     * Converts the ordered date map into parallel lists: the key goes to mDateList, and its label
     * goes to mTabs. A key equal to today's date is labelled "今日". Any other key is labelled with
     * key.substring(5), a newline, and the map value.
     */
    private void setDateTab(LinkedHashMap<String, String> list_date) {
        ArrayList<String> list_date_week = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        ViseLog.e("list_date_week====" + " key===" + JSON.toJSONString(list_date));
        for (String key : list_date.keySet()) {
            mDateList.add(key);
            // A null value for a key throws here; the exception is caught in initData, so the tabs
            // are not redrawn for that response.
            list_date_week.add(key.substring(5) + "\n" + Objects.requireNonNull(list_date.get(key)));
        }

        //将接口的日期返回数据处理
        for (int i = 0; i < list_date_week.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(list_date_week.get(i));
            }
        }

        //选择的当前日期不在默认list中时补上：今日放到末位，其他日期放到第一位
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }

        // Redrawing the indicator touches views, so it is posted to the UI thread.
        getActivity().runOnUiThread(this::initIndicator);
    }

    private void initIndicator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
            // setAdjustMode always returns false, so the tabs keep their natural width and the
            // strip can scroll.
            commonNavigator.setAdjustMode(setAdjustMode());
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Moves the highlight to the tab whose date equals mDateValues without calling
        // onTabSelect, so no reload is triggered. If no key matches, no tab is highlighted.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    @Override
    public void onItemClick(BBImdlEntity bbImdlEntity) {
        // getId() is unboxed with intValue(), so a null id throws here.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), bbImdlEntity.getId().intValue(), 2);
    }

    private boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onRefreshAttentionCount() {
    }

    @Override
    public void onDeletePosition(int position) {

    }

    /**
     * Unlike the calendar, this has no equality check, so tapping the current tab reloads it.
     */
    private void onTabSelect(int index) {
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        filterResultList.clear();
        getData();
    }

    private IPagerIndicator createIndicator(Context context) {
        // The indicator is drawn as a 36 dp rounded block behind the tab text.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    /**
     * The title text may span two lines (month-day and the map value), which is why setSingleLine
     * is false. The index is captured for the click handler.
     */
    private IPagerTitleView createTitleView(Context context, int index) {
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
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    private void countTimer() {
        // A 5 s countdown; onTick does nothing, so only onFinish matters.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                AnimationSet animationSet=new AnimationSet(true);
                AlphaAnimation fadeOut=new AlphaAnimation(1f,0f);
                fadeOut.setDuration(1000);
                animationSet.addAnimation(fadeOut);
                // Hides the filter row and brings back the floating button with a 1.5 s fade-in.
                fb_tab_layout.startAnimation(fadeOut);
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);

                AlphaAnimation myAnimationAlpha = new AlphaAnimation(0f, 1f);
                myAnimationAlpha.setDuration(1500);
                animationSet.addAnimation(myAnimationAlpha);
                img_suspend_btn.startAnimation(myAnimationAlpha);

                // The icon reflects the filter last chosen. Any typeNum outside 1–3 leaves the
                // button's background unchanged.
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

    /*
     * 类型切换的悬浮按钮设置
     * */
    private void suspend(int type) {
        // The chosen option gets the selected background, its active icon and its text label. The
        // other two get the unselected background, an icon and empty text, so only one label is
        // visible at a time.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from touching the views after the fragment is destroyed.
        if (null != countDownTimer) countDownTimer.cancel();
        if (mViewBinder!=null){
            mViewBinder.onDestroyView();
        }
    }

}
