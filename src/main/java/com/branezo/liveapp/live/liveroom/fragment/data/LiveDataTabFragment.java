/*
 * Builds the match-data tab pager for a live room from a match JSON string and a match type passed
 * in the arguments. initViews reads the arguments and parses the JSON as a football or basketball
 * entity. It then fills mFragments and mTabs in the same order, gating each tab on MenuUtil flags
 * and, for some tabs, on flags in the match data. Next it attaches a pager adapter, and a
 * CommonNavigator whose titles and indicator come from createTitleView and createIndicator, and
 * binds the navigator to the pager. setFBLineupFloat later uses the pager's current index into
 * both lists to resume or pause the visible page.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 赛事数据
 */
public class LiveDataTabFragment extends BaseTabsFragment {

    /**
     * Argument keys written by getInstance and read back by initViews, so both sides must use the
     * same constant.
     */
    public static final String EX_MATCH_INFO = "ex_match_info";
    public static final String EX_MATCH_TYPE = "ex_match_type";
    public static final String EX_ROOM_ID = "ex_room_id";

    /**
     * Kept so setFBLineupFloat can drive the football lineup page directly; it stays null for
     * basketball or when the lineup tab is not added.
     */
    public FBDataLineupFragment mFBDataLineupFragment;
    /**
     * Set by whichever builder adds the live tab; it stays null when MenuUtil hides that tab.
     */
    public LiveDataMatchAnchorFragment mLiveMatchAnchorFragment;


    /**
     * Read in initViews before the tab builders run, because the live-tab page is created with it.
     */
    public long roomId;

    /**
     * Per the comment in initViews, 1 is football and 2 is basketball; with any other value
     * neither builder runs.
     */
    public int mMatchType;

    /**
     * matchInfo is the raw JSON that initViews later parses as DTMain or BBDTMain, depending on
     * matchType.
     */
    public static LiveDataTabFragment getInstance(String matchInfo, int matchType, long room_id) {

        LiveDataTabFragment fragment = new LiveDataTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EX_MATCH_INFO, matchInfo);
        bundle.putInt(EX_MATCH_TYPE, matchType);
        bundle.putLong(EX_ROOM_ID, room_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public String[] setTabs() {
        // Titles are not supplied here; initViews fills mTabs itself from the parsed match.
        return null;
    }

    @Override
    public List<Fragment> setFragments() {
        // Pages are likewise built into mFragments by the tab builders, not returned here.
        return null;
    }


    @Override
    public void initViews() {

        // With no arguments, initViews returns before the adapter and navigator are attached.
        if (getArguments() == null)
            return;

        String mMatchInfo = getArguments().getString(EX_MATCH_INFO);   //赛事信息
        roomId = getArguments().getLong(EX_ROOM_ID);                 //房间ID
        mMatchType = getArguments().getInt(EX_MATCH_TYPE, 0);          //赛事类型（足球：1、篮球：2）

        if (mMatchInfo != null) {
            if (mMatchType == 1) {
                //足球tab
                setFootBallTab(mMatchInfo);
            } else if (mMatchType == 2) {
                //篮球tab
                setBasketBallTab(mMatchInfo);
            }
        }

        // behavior 1: only the current fragment is resumed
        FewPagerAdapter mFewPagerAdapter = new FewPagerAdapter(getChildFragmentManager(), 1, mFragments);
        mViewPager.setAdapter(mFewPagerAdapter);
        // The limit equals the tab count, so all pages stay attached once created. For example,
        // with six tabs, six pages on each side covers every page.
        mViewPager.setOffscreenPageLimit(mTabs.length);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(setAdjustMode());
        // The count comes from mFragments while titles read mTabs by the same index; the builders
        // add to both in lockstep so index i names page i.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return LiveDataTabFragment.this.createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return LiveDataTabFragment.this.createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the state just written, including child fragment state, so
        // nothing saved here is restored when the fragment is recreated.
        outState.clear();
    }

    private void setFootBallTab(String mMatchInfo){
        List<String> title = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragments.clear();
        // A missing entity or missing data skips every tab, which leaves mTabs and mFragments
        // empty.
        DTMain dtMainEntity = JSON.parseObject(mMatchInfo, DTMain.class);
        if (dtMainEntity != null && dtMainEntity.getData() != null) {
            // The match type is stamped as "1" on the shared data object before it is handed to
            // the child pages.
            dtMainEntity.getData().setMatchType("1");
            // The numeric id is passed to the children as text; for example, id 123 becomes "123".
            String matchId = String.valueOf(dtMainEntity.getData().getId());

            //赛况
            if (MenuUtil.displaySituationMatch()){
                mFragments.add(LiveDataMainFragment.getInstance(dtMainEntity,matchId));
                title.add("赛况");
            }
            // 直播
            if (MenuUtil.displayCamgirlLive()) {
                mLiveMatchAnchorFragment = LiveDataMatchAnchorFragment.getInstance(dtMainEntity.getData().getId(), 1,
                        dtMainEntity.getData().getState(), roomId);
                mFragments.add(mLiveMatchAnchorFragment);
                title.add("直播");
            }
            //情报
            if (dtMainEntity.getData().getHasInfo() == 1 && MenuUtil.displayInformation()) {
                mFragments.add(LiveDataIntelligenceFragment.getInstance(dtMainEntity.getData().getHomeName(), dtMainEntity.getData().getAwayName(), matchId, 1));
                title.add("情报");
            }
            // 阵容
            if (dtMainEntity.getData().getHasLineup() == 1 && MenuUtil.displayLineup()) {
                mFBDataLineupFragment = FBDataLineupFragment.getInstance(matchId, dtMainEntity);
                mFragments.add(mFBDataLineupFragment);
                title.add("阵容");
            }
            // 指数
            if (MenuUtil.displayZhishu()) {
                mFragments.add(FBIndexNumberTabFragment.getInstance(matchId));
                title.add("指数");
            }
            //分析
            if (MenuUtil.displayAnalysis()) {
                mFragments.add(AnalysisDataMainFragment.getInstance(1, dtMainEntity, matchId));
                title.add("分析");
            }
        }

        // Copies titles in insertion order. For example, if only 赛况 and 指数 are enabled, mTabs is
        // {"赛况","指数"}, matching the two pages in mFragments.
        mTabs = new String[title.size()];
        for (int i=0;i<title.size();i++){
            mTabs[i] = title.get(i);
        }

    }

    private void setBasketBallTab(String mMatchInfo){
        List<String> title = new ArrayList<>();
        mFragments = new ArrayList<>();
        BBDTMain dtMainEntity = JSON.parseObject(mMatchInfo, BBDTMain.class);
        // Event must be present as well, because the match id and status are read from it.
        if (dtMainEntity!=null&&dtMainEntity.getData()!=null && dtMainEntity.getData().getEvent()!=null) {
            String matchId = String.valueOf(dtMainEntity.getData().getEvent().getId());

            //篮球赛况
            if (MenuUtil.displaySituationMatch()){
                mFragments.add(BBDataSituationFragment.getInstance(dtMainEntity, matchId));
                title.add("赛况");
            }
            // 直播
            if (MenuUtil.displayCamgirlLive()) {
                mLiveMatchAnchorFragment = LiveDataMatchAnchorFragment.getInstance(dtMainEntity.getData().getEvent().getId(), 2,
                        dtMainEntity.getData().getEvent().getStatus(), roomId);
                mFragments.add(mLiveMatchAnchorFragment);
                title.add("直播");
            }
            // 情报
            if (dtMainEntity.getData().getEvent().getHasInfo() == 1 && MenuUtil.displayInformation()) {
                // Short Chinese names are used only when both teams have one; otherwise both full
                // names are used, so the two sides are never mixed.
                if (StringUtils.isNotNull(dtMainEntity.getData().getHome().getShortNameZh()) && StringUtils.isNotNull(dtMainEntity.getData().getAway().getShortNameZh())) {
                    mFragments.add(LiveDataIntelligenceFragment.getInstance(dtMainEntity.getData().getHome().getShortNameZh(), dtMainEntity.getData().getAway().getShortNameZh(), matchId, 2));
                } else {
                    mFragments.add(LiveDataIntelligenceFragment.getInstance(dtMainEntity.getData().getHome().getNameZh(), dtMainEntity.getData().getAway().getNameZh(), matchId, 2));

                }
                title.add("情报");
            }
            //阵容
            if (MenuUtil.displayLineup()) {
                mFragments.add(BBDataLineupFragment.getInstance(dtMainEntity.getData().getEvent().getStatus(), matchId));
                title.add("阵容");
            }
            // 篮球指数
            if (MenuUtil.displayZhishu()) {
                mFragments.add(BBIndexNumberTabFragment.getInstance(matchId));
                title.add("指数");
            }
            //篮球分析
            if (MenuUtil.displayAnalysis()) {
                mFragments.add(AnalysisDataMainFragment.getInstance(2, dtMainEntity, matchId));
                title.add("分析");
            }
        }
        // Same title-to-array copy as the football builder, keeping titles aligned with
        // mFragments.
        mTabs = new String[title.size()];
        for (int i=0;i<title.size();i++){
            mTabs[i] = title.get(i);
        }
    }

    @Override
    public void onTabSelect(int position) {
        // A title click moves the pager, and the ViewPagerHelper binding then moves the indicator
        // to match.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY uses the fixed 30dp line width rather than the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        linePagerIndicator.setColors(getResources().getColor(R.color.c_4591fb));
        linePagerIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The negative offset shifts the line by one dip relative to the navigator's bottom.
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, -1));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        // index comes from the navigator adapter, whose count is mFragments.size(), so it is valid
        // for mTabs only while both lists have the same length.
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setWidth(UIUtil.dip2px(context, 50));

        pagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.c_666666));
        pagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));

        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);

        // Normal and selected sizes are equal, so selection changes only the colour and the bold
        // face.
        pagerTitleView.setNormalSize(13);
        pagerTitleView.setSelectedSize(13);

        // index is captured per title view, so each click selects its own page.
        pagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return pagerTitleView;
    }

    /**
     * 控制足球阵容的浮标框
     */
    public void setFBLineupFloat(boolean show) {
        // The football lineup page is handled only when it is the current tab, found by comparing
        // the title text; the string must match the one used in setFootBallTab.
        if (mMatchType == 1 && mFBDataLineupFragment!=null &&
                mTabs[mViewPager.getCurrentItem()].equals("阵容")) {
            if (show){
                mFBDataLineupFragment.onResume();
            }else {
                mFBDataLineupFragment.onPause();
            }
        }else {
            // Any other current page gets onResume when shown and onStop, not onPause, when
            // hidden.
            if (!Utils.isEmpty(mFragments) && mViewPager!=null && mFragments.get(mViewPager.getCurrentItem())!=null) {
                if (show){
                    mFragments.get(mViewPager.getCurrentItem()).onResume();
                }else {
                    mFragments.get(mViewPager.getCurrentItem()).onStop();
                }
            }
        }

    }
}
