/*
 * Builds a two-tab pager screen on BaseTabsFragment, with a football tab and a basketball tab.
 * getInstance stores the league id, sport type and comp flag in the arguments, and onCreate
 * restores them. setFragments creates one DataFragment per tab, with sport codes 1 and 2, both
 * sharing the same league and flag. The title and indicator factories style the tab strip, and
 * onLazyLoad switches to the second tab when the requested sport type is 2.
 */
package com.branezo.liveapp.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.subFragment.DataFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 数据中心
 */
public class DataRootFragment extends BaseTabsFragment {
    public int sportType;
    public static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    public static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    public int leagueId;
    public boolean isComp;

    public static DataRootFragment getInstance(int SportType, boolean isComp, int leagueId) {
        DataRootFragment fragment = new DataRootFragment();
        Bundle b = new Bundle();
        b.putInt(EXTRA_LEAGUE_ID, leagueId);
        b.putInt(EXTRA_SPORT_TYPE, SportType);
        b.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive fragment recreation, so these values come back after a restore.
        // Without arguments the fields stay 0 and false.
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    public String[] setTabs() {
        // Titles are matched to setFragments by index, so tab 0 must stay sport code 1 and tab 1
        // must stay sport code 2.
        return new String[]{"足球", "篮球"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(DataFragment.newInstance(1, isComp, leagueId));
        list.add(DataFragment.newInstance(2, isComp, leagueId));
        return list;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int i) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[i]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setNormalSize(14);
        // Both states use 14, so only the colour and the bold face mark the selected tab.
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        // A click moves the pager to tab i and then calls onTabSelect directly, which does nothing
        // here.
        simplePagerTitleView.setOnClickListener(
                v -> {
                    mViewPager.setCurrentItem(i);
                    onTabSelect(i);
                });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator linePagerIndicator = new RoundCornerIndicator(context);
        // With 32dp and 0.5dp the line is 32 - 2 × 0.5 = 31dp tall. The 16dp radius is half of 32,
        // so the ends of the highlight are fully rounded.
        float height = ResourceUtils.dp2px(32), yOffset = ResourceUtils.dp2px(0.5f);
        linePagerIndicator.setLineHeight(height - 2 * yOffset);
        linePagerIndicator.setRoundRadius(ResourceUtils.dp2px(16));
        linePagerIndicator.setYOffset(yOffset);
        linePagerIndicator.setBgColor(Color.TRANSPARENT);
        linePagerIndicator.setColors(Color.parseColor("#E5FBEB"));
        return linePagerIndicator;
    }

    @Override
    public void onLazyLoad() {
        // Sport code 2 maps to pager index 1. Any other value, including the default 0, leaves the
        // football tab selected.
        if (sportType == 2) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_data_root;
    }

    @Override
    public boolean setAdjustMode() {
        // Returning true turns on the navigator's adjust mode, which spreads the two titles across
        // the full width.
        return true;
    }

    @Override
    public void onSecondResume() {

    }
}
