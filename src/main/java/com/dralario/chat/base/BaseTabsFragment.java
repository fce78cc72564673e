/*
 * Base fragment that builds a tab screen: a ViewPager of child fragments with a MagicIndicator
 * strip of titles. initViews takes pages and titles from the subclass, and when both are non-empty
 * and equal in count it picks a pager adapter, attaches a CommonNavigator that draws titles
 * through createTitleView and an underline through createIndicator, and binds the strip to the
 * pager. Tapping a title switches the page and calls onTabSelect; the layout can be chosen with or
 * without a status bar area.
 */
package com.dralario.chat.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.DiffSizeTextPagerTitleView;
import com.veldetor.statelayout.StateLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class BaseTabsFragment extends BaseFragment {
    @BindView(R2.id.indicators)
    public MagicIndicator mIndicator;
    @BindView(R2.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R2.id.state_layout_tabs_fragment)
    public StateLayout mStateLayout;

    public CommonNavigator commonNavigator;
    /**
     * Set lazily in initViews; assigning them beforehand skips setTabs and setFragments.
     */
    public String[] mTabs;
    public List<Fragment> mFragments;

    public abstract boolean setAdjustMode();

    public abstract List<Fragment> setFragments();

    public abstract String[] setTabs();

    public String[] getTabs() {
        return mTabs;
    }

    /**
     * Read by getLayoutId, so the answer must be fixed before the view is inflated; subclasses
     * return false for the layout without a status bar.
     */
    public boolean needStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return needStatusBar() ? R.layout.fragment_base_tabs : R.layout.fragment_base_tabs_no_status_bar;
    }

    @Override
    public void initViews() {
        // A repeated initViews, such as after a view rebuild, reuses the lists already held
        // instead of creating new page fragments.
        if (mFragments == null) {
            mFragments = setFragments();
        }
        if (mTabs == null) {
            mTabs = setTabs();
        }
        // Empty lists or unequal counts skip all setup; for example 2 fragments and 3 titles leave
        // the pager without an adapter.
        if (!Utils.isEmpty(mFragments) && !Utils.isEmpty(mTabs) && mFragments.size() == mTabs.length) {
            PagerAdapter adapter;
            // Pages go through the child fragment manager, so they belong to this fragment rather
            // than to the activity; five or more pages use AmountsPagerAdapter, fewer use
            // FewPagerAdapter.
            if (mFragments.size() >= 5) {
                adapter = new AmountsPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
            } else {
                adapter = new FewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
            }
            mViewPager.setAdapter(adapter);
            // With the limit equal to the page count, every page stays within range and none is
            // destroyed while swiping.
            mViewPager.setOffscreenPageLimit(mFragments.size());

            // Built from the fragment's context, which is available because initViews runs while
            // the view is being set up.
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(setAdjustMode());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mFragments.size();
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
            ViewPagerHelper.bind(mIndicator, mViewPager);
        }
    }

    /**
     * White underline fixed at 13dp by 3dp, rounded by 1.5dp and raised 3dp; its two ends follow
     * accelerating and decelerating curves while a swipe is in progress.
     */
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    /**
     * Colors match in both states, so only weight and size, 16 to 20, mark the selected title; the
     * tap handler switches the page before calling onTabSelect.
     */
    public IPagerTitleView createTitleView(Context context, final int index) {
        final DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setNormalColor(getResources().getColor(R.color.white));
        pagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        pagerTitleView.setNormalSize(16);
        pagerTitleView.setSelectedSize(20);
        pagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return pagerTitleView;
    }

    public abstract void onTabSelect(int index);

    /**
     * Moves the pager without calling onTabSelect.
     */
    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns -1 when the view is not bound, for example before the view is created or after
     * unbind.
     */
    public int getCurrentItem() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return -1;
    }
}
