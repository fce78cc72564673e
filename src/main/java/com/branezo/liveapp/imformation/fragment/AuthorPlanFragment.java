/*
 * Builds a two-tab page for one user, with one child list per tab. onCreate reads the user id from
 * the arguments, and setFragments needs that id, so it relies on onCreate having run first. The
 * base tab class takes the titles from setTabs and the pages from setFragments, and builds the
 * strip from createTitleView and createIndicator. Tapping a title moves the pager itself.
 */
package com.branezo.liveapp.imformation.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 达人计划
 */
public class AuthorPlanFragment extends BaseTabsFragment {

    /**
     * Key under which newInstance stores the user id in the arguments and onCreate reads it back.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    public int userId;

    /**
     * The id goes into the arguments bundle rather than a field, because Android restores a
     * fragment's arguments when it recreates the fragment.
     */
    public static AuthorPlanFragment newInstance(int userId) {
        AuthorPlanFragment fragment = new AuthorPlanFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, userId stays at its default of 0.
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    public String[] setTabs() {
        // The order here must match setFragments, because the title and the child page share a
        // pager position.
        return new String[]{"足球", "篮球"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Both children get the same user id, and the second argument tells them apart: 1 for the
        // first tab and 2 for the second.
        fragments.add(AuthorPlanChildFragment.newInstance(userId, 1));
        fragments.add(AuthorPlanChildFragment.newInstance(userId, 2));
        return fragments;
    }

    /**
     * This does nothing here, although each title click calls it after switching pages.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY); //固定宽度
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        // The start interpolator accelerates and the end one decelerates with factor 2, so the
        // line's two ends move at different rates while the page slides.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        // A 100dp radius is far above half the 6dp line height, so both ends of the line are fully
        // rounded.
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 13, so selecting a tab changes only its colour and
        // weight, not its size.
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(22), 0, ResourceUtils.dp2px(22), 0);
        // position is final and is captured, so each title always switches to its own page.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_plan;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    /**
     * Neither hook has work to do here, because this fragment loads no list data of its own.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }
}
