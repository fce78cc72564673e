/*
 * Embeds the same four community tabs as CommunityActivity inside a host screen, opening on the
 * featured tab. The host decides through newInstance whether a status bar spacer is shown. Tabs
 * are drawn as coloured text over a short rounded underline, and tapping a title moves the
 * ViewPager from BaseTabsFragment.
 */
package com.branezo.liveapp.community;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommunityFragment extends BaseTabsFragment {
    public static final String EXTRA_NEED_STATUS_BAR = "extra_need_status_bar";

    /**
     * The flag goes into the arguments Bundle, not a field, so the framework restores it when it
     * recreates the fragment.
     */
    public static CommunityFragment newInstance(boolean needStatusBar) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NEED_STATUS_BAR, needStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String[] setTabs() {
        return new String[]{"关注","所有","精选","圈子"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityInformationFragment.getInstance(true));
        // The order must match setTabs; initViews relies on index 2 being the featured list.
        fragments.add(CommunityCircleFragment.getInstance(0));
        return fragments;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 28dp width below instead of the title width. A
        // 100dp corner radius is far more than the 6dp height, so both ends come out fully
        // rounded.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6d));
        indicator.setLineWidth(UIUtil.dip2px(context, 28d));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        // The negative Y offset moves the line a few pixels away from its default position at the
        // bottom of the strip.
        indicator.setYOffset(UIUtil.dip2px(context, -3));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView mcView = new DiffSizeTextPagerTitleView(context);
        mcView.setText(mTabs[index]);
        mcView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        mcView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        mcView.setNormalFace(Typeface.DEFAULT);
        mcView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 13, so a selected tab stands out only by colour and
        // bold type, not by size.
        mcView.setNormalSize(13);
        mcView.setSelectedSize(13);
        // The click moves the pager first and then calls onTabSelect, which is empty here.
        mcView.setOnClickListener((view) -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return mcView;
    }

    @Override
    public boolean needStatusBar() {
        // Returns false when the fragment was created without arguments, so a bare constructor
        // gives no status bar spacer.
        return getArguments() != null && getArguments().getBoolean(EXTRA_NEED_STATUS_BAR);
    }

    @Override
    public void initViews() {
        // super.initViews must run first, because it sets up mViewPager and statusBarView, which
        // are used below.
        super.initViews();

        mViewPager.setCurrentItem(2);

        statusBarView.setVisibility(needStatusBar() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onLazyLoad() {

    }
}
