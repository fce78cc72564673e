/*
 * Hosts two tabs titled with the home and away team names, each page holding a detail fragment for
 * the same match: side 0 first, then side 1. matchType 1 builds the FB detail pages and 2 builds
 * the BB ones. initViews copies the arguments into fields before calling super.initViews, so
 * homeName, awayName, compId and matchType are set before the base class's view setup runs. Tab
 * titles come from mTabs, and tapping a title moves the ViewPager to that page.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 直播间 -- 数据 -- 情报
 */

public class LiveDataIntelligenceFragment extends BaseTabsFragment {
    public static final String MATCH_HOME_NAME = "MATCH_HOME_NAME"; //主队Name
    public static final String MATCH_AWAY_NAME = "MATCH_AWAY_NAME"; //客队Name
    public static final String MATCH_ID = "MATCH_ID";
    /**
     * Within this class, 1 selects the FB detail fragments and 2 selects the BB ones.
     */
    public static final String MATCH_TYPE = "MATCH_TYPE"; // 赛事类型 ：1足球 2 篮球

    public String compId;
    public int matchType;
    public String homeName;
    public String awayName;

    /**
     * Stores the team names, match id and sport type as fragment arguments so initViews can read
     * them back after recreation.
     */
    public static LiveDataIntelligenceFragment getInstance(String homeName, String awayName, String compId, int matchType) {
        LiveDataIntelligenceFragment dataStatisticsFragment = new LiveDataIntelligenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_HOME_NAME, homeName);
        bundle.putString(MATCH_AWAY_NAME, awayName);
        bundle.putString(MATCH_ID, compId);
        bundle.putInt(MATCH_TYPE, matchType);
        dataStatisticsFragment.setArguments(bundle);
        return dataStatisticsFragment;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            homeName = getArguments().getString(MATCH_HOME_NAME);
            awayName = getArguments().getString(MATCH_AWAY_NAME);
            compId = getArguments().getString(MATCH_ID);
            matchType = getArguments().getInt(MATCH_TYPE);
        }
        // Must run after the fields are assigned, or the tabs and pages would be built from null
        // names and a zero matchType.
        super.initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_intelligence_info_layout;
    }

    @Override
    public String[] setTabs() {
        // Tab order is home then away, which matches the page order of side 0 then side 1; a
        // missing name gives a null title.
        mTabs = new String[]{homeName, awayName};
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Any matchType other than 1 or 2 returns an empty page list while two tab titles still
        // exist.
        if (matchType == 1) {
            fragments.add(FBIntelligenceDetailFragment.getInstance(compId, 0));
            fragments.add(FBIntelligenceDetailFragment.getInstance(compId, 1));
        } else if (matchType == 2) {
            fragments.add(BBIntelligenceDetailFragment.getInstance(compId, 0));
            fragments.add(BBIntelligenceDetailFragment.getInstance(compId, 1));
        }
        return fragments;
    }

    /**
     * Empty because data loading is done by the child detail fragments, not by this container.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // A rounded indicator 28dp tall with a 5dp corner radius, drawn in white on a transparent
        // background.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(Color.TRANSPARENT);
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        // index refers to the mTabs array built in setTabs, so titles follow the home-then-away
        // order.
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setWidth(UIUtil.dip2px(context, 100));
        pagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.c_9CA2AD));
        pagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 12, so a selected title differs only in color and
        // bold weight.
        pagerTitleView.setNormalSize(12);
        pagerTitleView.setSelectedSize(12);
        // A title tap goes through onTabSelect, which moves the ViewPager to the page at the same
        // index.
        pagerTitleView.setOnClickListener(v -> {
            onTabSelect(index);
        });
        return pagerTitleView;
    }
}
