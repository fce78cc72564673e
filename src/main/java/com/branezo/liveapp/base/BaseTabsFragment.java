/*
 * Fragment version of BaseTabActivity's tab screen with the same guard, adapter choice, indicator
 * and title factories. Pages are hosted by the child fragment manager. needStatusBar selects one
 * of two layouts, and customNavigator lets a subclass adjust the CommonNavigator before its
 * adapter is attached. getCurrentItem reports -1 while no pager is bound.
 */
package com.branezo.liveapp.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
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

    @BindView(R.id.state_layout_tabs_fragment)
    public StateLayout mStateLayout;

    @BindView(R.id.indicators)
    public MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public CommonNavigator commonNavigator;

    /*** Fragments*/
    public List<Fragment> mFragments;

    /*** titles*/
    public String[] mTabs;

    public String[] getTabs() {
        return mTabs;
    }

    @Override
    public int getLayoutId() {

        // needStatusBar returns true by default, which picks fragment_base_tabs; a subclass
        // returning false gets fragment_base_tabs_no_status_bar instead. Both layouts must contain
        // every id bound in this class.
        return  needStatusBar()?R.layout.fragment_base_tabs:R.layout.fragment_base_tabs_no_status_bar;
    }

    @Override
    public void initViews() {

        // Fields preset by a subclass before initViews keep their values; the hooks run only for
        // fields still null.
        if (mFragments == null) {
            mFragments = setFragments();
        }

        if (mTabs == null) {
            mTabs = setTabs();
        }

        // A count mismatch or an empty list returns before any adapter or navigator is created,
        // leaving the pager empty.
        if (Utils.isEmpty(mFragments) || Utils.isEmpty(mTabs) || mFragments.size() != mTabs.length) {
            return;
        }

        //ViewPager Adapter
        FragmentStatePagerAdapter adapter;
        if (mFragments.size() >= 5) {
            // The child fragment manager makes the pages nested fragments of this one, tied to its
            // lifecycle. Five or more pages use AmountsPagerAdapter.
            adapter = new AmountsPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        } else {
            adapter = new FewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        }
        mViewPager.setAdapter(adapter);
        //ViewPager
        mViewPager.setOffscreenPageLimit(mFragments.size());

        //CommonNavigator
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(setAdjustMode());

        // Called after adjust mode is set and before setAdapter, so overrides can change other
        // navigator settings. Any adapter set inside the override is replaced by the one set
        // below.
        customNavigator(commonNavigator);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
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

        //PagerHelper
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * 继续定制
     *
     * @param commonNavigator commonNavigator
     */
    public void customNavigator(CommonNavigator commonNavigator) {

    }

    public abstract boolean setAdjustMode();

    public abstract List<Fragment> setFragments();

    public abstract String[] setTabs();

    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Same fixed 13dp by 3dp white line as in BaseTabActivity.
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Reads mTabs by index, which relies on the equal-length guard in initViews.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(20);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index);
                // Only a click calls onTabSelect; a swipe updates the indicator through
                // ViewPagerHelper without calling it.
                onTabSelect(index);
            }
        });
        return titleView;
    }

    public abstract void onTabSelect(int index);

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Override and return false to use the layout without the status-bar space.
     */
    public boolean needStatusBar() {
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public int getCurrentItem() {
        // Returns -1 before views are bound or after mViewPager is cleared, so callers can tell
        // that case apart from page 0.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return -1;
    }
}
