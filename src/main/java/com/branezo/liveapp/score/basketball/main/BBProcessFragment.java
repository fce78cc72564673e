/*
 * Shows one day's basketball results in a list, with a row of date tabs and a floating filter bar
 * that narrows the list to all, hot or the third category of matches. Each reload goes through
 * getData, which asks BasketballService for the selected date, rebuilds the date tabs from the
 * reply through setDateTab and initIndicator, filters the matches into the adapter's list and then
 * switches the state layout on the UI thread. Each trigger (lazy load, resume, pull-to-refresh,
 * calendar, tab or filter tap) changes the date in mDateValues or the filter flags before calling
 * getData. The round button shows the floating bar, and a five-second countdown hides it again.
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

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.BasketballMainFragment;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.DateUtils;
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
 * Receives item taps, attention-count refreshes and delete callbacks from the row binder
 * registered in initViews.
 */
public class BBProcessFragment extends BaseRecyclerViewFragment
        implements BBImdlViewBinder.OnViewBinderInterface {

    public MagicIndicator mIndicator;
    /**
     * Indexed by typeNum, whose filter values run 1 to 3; the empty entry at index 0 keeps those
     * values aligned with the titles used in the toast.
     */
    public String[] mTitles = new String[]{"","全部", "热门", "竞彩"};
    public CommonNavigator commonNavigator;

    public ImageView imgCalender, img_suspend_btn; //日期选择器
    /**
     * Stays null until the floating button is first tapped, so before then the filter taps skip
     * restarting it.
     */
    public CountDownTimer countDownTimer;
    /**
     * 1 for all, 2 for hot, 3 for the third filter; read by the toast, the bar styling and the
     * icon the button gets when the countdown ends.
     */
    public int typeNum;
    /**
     * Set only by refresh so that the next reply closes the pull-to-refresh spinner, and cleared
     * there.
     */
    public boolean mIsRefresh = false;
    public boolean isHotSelect = false;
    public boolean isJingCai = false;
    /**
     * This is the very list handed to the adapter in initViews, so it is only ever cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Unfiltered matches of the last reply, the source that hotData filters from.
     */
    public List<BBImdlEntity> matchs_selected = new ArrayList<>();  //全部数据
    public BBImdlViewBinder mViewBinder;
    /**
     * mDateList holds the raw date keys and mTabs the matching labels; setDateTab keeps them the
     * same length and index-aligned, so a tab position picks its date from mDateList.
     */
    public ArrayList<String> mDateList = new ArrayList<>();
    public ArrayList<String> mTabs = new ArrayList<>();    //日期数据
    public String mDateValues;         //日期选择器值
    public CalendarDialog dialog;
    public LinearLayout fb_tab_layout;
    public TextView fb_tv_all, fb_tv_hot, fb_tv_jc;

    /**
     * Static, so shared by every instance; each date or filter change clears it, and getData
     * copies it into BBSelectService.selectList only while it holds entries.
     */
    public static List<BBCompSelect> filterScheduleList =  new ArrayList<>();

    public static BBProcessFragment getInstance() {
        return new BBProcessFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        imgCalender = mRootView.findViewById(R.id.img_calender_bb);
        mIndicator = mRootView.findViewById(R.id.indicators_schedule_bb);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);//悬浮按钮
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);//悬浮筛选栏

        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        fb_tv_jc =mRootView.findViewById(R.id.fb_tv_jc);
        initListener();
        // Results come one date at a time, so paging is switched off and loadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        mViewBinder = new BBImdlViewBinder(1, this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);

    }

    private void initListener() {
        imgCalender.setOnClickListener(v -> {//筛选日程
            dialog = new CalendarDialog(getContext(), mDateValues, 1);
            // The lambda parameter shadows the field, so this.mDateValues is the date still shown;
            // a reload happens only when a different, non-null date is picked.
            dialog.setOnSelectListener(mDateValues -> {
                if (mDateValues != null) {
                    if (!this.mDateValues.equals(mDateValues)) {
                        this.mDateValues = mDateValues;
                        mStateLayout.showLoading();
                        filterScheduleList.clear();
                        getData();
                    }
                }
            });
            dialog.show();
        });

        img_suspend_btn.setOnClickListener(v -> {//悬浮按钮
            // The third filter wins over hot, and with neither flag set the value falls back to 1,
            // so the countdown later gives the button the icon of the filter in effect.
            typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);//默认
            // The bar fades in over 1.5 s while the button fades out over 1 s and leaves the
            // layout; countTimer then hides the bar again after 5 s.
            fb_tab_layout.setVisibility(View.VISIBLE);
            AnimationSet animationset = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1500);
            animationset.addAnimation(alphaAnimation);
            fb_tab_layout.startAnimation(alphaAnimation);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);//透明度控制动画效果 第一个参数fromalpha为起始透明度，第二个参数toalpha表示结束的透明度，取值均为0~1.
            alphaAnimation2.setDuration(1000);
            animationset.addAnimation(alphaAnimation2);
            img_suspend_btn.startAnimation(alphaAnimation2);
            img_suspend_btn.setVisibility(View.GONE);
            countTimer();
        });

        fb_tv_all.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = false;
            // Resets the service's current option, drops the shared schedule filter and reloads
            // with both flags off, so getData copies every match into the list.
            BBSelectService.updateCurrentOptions(0);
            filterScheduleList.clear();
            mStateLayout.showLoading();
            typeNum = 1;
            getData();
            suspend(typeNum);
            // Cancel then start makes the five seconds begin again from this tap, keeping the bar
            // open while the user is choosing.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });

        fb_tv_hot.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = true;
            // Same steps as the all filter, but with isHotSelect set, so the reply goes through
            // hotData.
            BBSelectService.updateCurrentOptions(0);
            filterScheduleList.clear();
            typeNum =2;
            mStateLayout.showLoading();
            getData();
            suspend(typeNum);
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });

        fb_tv_jc.setOnClickListener(v -> {
            isJingCai =true;
            isHotSelect=false;
            // Passes 2 to the service's current option instead of 0, and sets isJingCai so getData
            // fills the list through BBSelectService.filterJingCai.
            BBSelectService.updateCurrentOptions(2);
            filterScheduleList.clear();
            mStateLayout.showLoading();
            typeNum=3;
            getData();
            suspend(typeNum);
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });

    }

    private void toastFilterType() {
        // Relies on typeNum being 1 to 3 here; each caller sets it just before, so the empty title
        // at index 0 never shows.
        ToastUtils.show("根据设置，已为您显示"+" 篮球-"+ mTitles[typeNum] + " " + "赛事" );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_basketball_result_child;
    }

    @Override
    public void refresh() {
        // The flag tells the next reply to finish the pull-to-refresh with success.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onLazyLoad() {
        // The first visible load starts from DateUtils.getDate(); every later load keeps whatever
        // date the calendar or a tab chose.
        mDateValues = DateUtils.getDate();
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onSecondResume() {
        // The view may be gone when the page comes back, and getData would otherwise touch the
        // state layout.
        if (isViewDestroyed) {
            return;
        }
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These shared static values are overwritten on each resume, so they describe whichever
        // page resumed last.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 3;
        BBSelectConst.CURRENT_COMP_BB = 1;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    //初始化标题和日期指示器数据，和指示器监听事件
    private void initIndicator() {
        // The navigator is built once and reused; only its adapter is replaced, so each reply
        // rebuilds the titles from the fresh mTabs.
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
        // No ViewPager drives the indicator, so the selected date's tab is moved to by hand:
        // onPageSelected marks it and onPageScrolled with offset 0 places the indicator on it.
        // After setDateTab the date appears once in mDateList, so one tab matches.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    private void getData() {
        // Before each request, a non-empty shared filter replaces the contents of the service's
        // selectList; an empty one leaves selectList as it is.
        if (Utils.isNotEmpty(filterScheduleList)){
            if (BBSelectService.selectList != null){
                BBSelectService.selectList.clear();
                BBSelectService.selectList.addAll(filterScheduleList);
            }
        }

        BasketballService service = new BasketballService();
        // The callback may run after the view is destroyed, hence the check before any view work;
        // the whole body is wrapped so that a failure in parsing or filtering is printed rather
        // than thrown.
        service.getResults(1, mDateValues, res -> {
            try {
                // Only the page on screen owns the shared date: a page loading behind another leaves it.
                if (isResumed()) BBSelectConst.REQ_DATE = mDateValues;
                if (isViewDestroyed) {
                    return;
                }
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                // matchs_selected is refilled from each reply; if the reply or its result is null,
                // it stays empty and matchs keeps its previous contents, which
                // notifyDataSetChanged then shows.
                matchs_selected.clear();
                if (res != null && res.getData() != null) {
                    //  设置日期指示器数据和数据源
                    if (res.getData().getDates() != null) {
                        setDateTab(res.getData().getDates());
                    }
                    if (res.getData().getResult() != null) {
                        matchs_selected.addAll(res.getData().getResult());
                        // The third filter takes precedence over hot, in the same order as the
                        // floating button handler.
                        if (isJingCai){
                            matchs.clear();
                            matchs.addAll(BBSelectService.filterJingCai(res.getData().getResult()));
                        }else if (isHotSelect){
                            hotData();
                        }else{
                            matchs.clear();
                            matchs.addAll(matchs_selected);
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Keeps matches whose getLeagueHot() is exactly 1; for example, a reply of three matches
     * flagged 1, 0, 1 leaves two in the list, and an empty reply empties it.
     */
    private void hotData(){
        List<BBImdlEntity> hotList = new ArrayList<>();
        if (matchs_selected.size() > 0){
            for (int i = 0; i < matchs_selected.size(); i++){
                if (matchs_selected.get(i).getLeagueHot() == 1){
                    hotList.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(hotList);

    }
    //初始化标题和日期指示器数据
    private void setDateTab(LinkedHashMap<String, String> dates) {
        ArrayList<String> _dateTabs = new ArrayList<>();

        mDateList.clear();
        mTabs.clear();
        for (String key : dates.keySet()) {
            mDateList.add(key);
            // substring(5) drops the first five characters of the key; for a year-first key in the
            // yyyy-MM-dd pattern that leaves MM-dd, and the map's value goes on a second line
            // under it.
            _dateTabs.add(key.substring(5) + "\n" + Objects.requireNonNull(dates.get(key)));
        }
        for (int i = 0; i < _dateTabs.size(); i++) {
            // Today's date gets the fixed label instead of its date text; index i works in both
            // lists because _dateTabs and mDateList were filled in the same loop.
            if (DateUtils.getDate().equals(mDateList.get(i))){
                mTabs.add("今日");
            }else {
                mTabs.add(_dateTabs.get(i));
            }
        }
        // A chosen date that the server did not list still gets a tab, so the indicator can mark
        // it: today goes first, and any other date is appended at the end with a label built from
        // its weekday.
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)){
                mDateList.add(0,mDateValues);
                mTabs.add(0,"今日");
            }else{
                mDateList.add(mDateValues);
                mTabs.add(mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        // Ends by rebuilding the indicator on the UI thread, which also selects the tab for
        // mDateValues.
        getActivity().runOnUiThread(this::initIndicator);
    }

    public void notifyDataSetChanged() {
        // A reply can arrive after the fragment has left its activity; then nothing is updated.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
                // Empty or fully filtered-out results show the empty message instead of the list.
                if (matchs.size() > 0) {
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onItemClick(BBImdlEntity entity) {
        // Opens the detail screen with the match id narrowed to int.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), entity.getId().intValue(), 2);
    }

    @Override
    public void onRefreshAttentionCount() {
        // Assumes the parent is a BasketballMainFragment; any other parent type fails the cast.
        if (getParentFragment() != null) {
            ((BasketballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }

    @Override
    public void onDeletePosition(int position) {

    }

    // 选中tab
    private void onTabSelect(int position) {
        // The tab position indexes mDateList, which is aligned with mTabs; the tab highlight moves
        // only when the reply rebuilds the indicator.
        mDateValues = mDateList.get(position);
        mStateLayout.showLoading();
        filterScheduleList.clear();
        getData();
    }

    // 设置指示器
    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // The indicator is 36 dp tall with 4 dp corners and is drawn behind the two-line title.
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    //  设置样式
    private IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(position));
        // Titles hold a newline between the date and the weekday, so multi-line text is required.
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Same size and typeface in both states, so selection shows only through text colour and
        // the indicator.
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(view -> onTabSelect(position));
        return titleView;
    }
    //指示器的setAdjustMode方法，设置间隔适配模式，如果true会按title间隔，填充布局
    private boolean setAdjustMode() {
        // False keeps each title at its own width and lets the row scroll instead of stretching
        // the titles to fill it.
        return false;
    }

    private void countTimer() {
        // A five-second countdown whose ticks do nothing; only onFinish acts. A new timer is made
        // on every button tap.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AnimationSet animationset = new AnimationSet(true);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);//透明度控制动画效果 第一个参数fromalpha为起始透明度，第二个参数toalpha表示结束的透明度，取值均为0~1.
                alphaAnimation2.setDuration(1000);
                animationset.addAnimation(alphaAnimation2);
                fb_tab_layout.startAnimation(alphaAnimation2);
                // The bar leaves the layout as its 1 s fade-out starts, and the button returns
                // with a 1.5 s fade-in.
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);//透明度控制动画效果 第一个参数fromalpha为起始透明度，第二个参数toalpha表示结束的透明度，取值均为0~1.
                alphaAnimation.setDuration(1500);
                animationset.addAnimation(alphaAnimation);
                img_suspend_btn.startAnimation(alphaAnimation);
                // The button icon shows the filter chosen while the bar was open; a typeNum
                // outside 1 to 3 leaves the previous background.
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

    /**
     * Highlights the chosen button with the select background and its text, and shows the other
     * two as icon-only on the unselect background.
     */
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the bar and button after the fragment is
        // destroyed.
        if (null !=countDownTimer ){
            countDownTimer.cancel();
        }

        if (mViewBinder != null) {
            // Lets the row binder release its own resources together with the fragment.
            mViewBinder.onDestroyView();
        }
    }

}
