/*
 * Hosts the search results for one keyword as six tabs, each a SearchResultChildFragment made by
 * its factory with types 0 to 5 and the current word. The word comes from the arguments set by
 * newInstance and is read in onCreate. A new query goes through search, which stores it and hands
 * it to every child page. Children can switch the visible tab through setCurrentIndex, and tapping
 * a title moves the ViewPager through onTabSelect.
 */
package com.branezo.liveapp.live.subfragment;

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
 * @desc 直播搜索结果 子tab
 */

public class SearchLiveResultFragment extends BaseTabsFragment {

    public static final String EXTRA_WORD = "extra_word";
    /**
     * Current keyword: set from arguments in onCreate, replaced by search, and given to each child
     * when the pages are built.
     */
    public String word;


    public static SearchLiveResultFragment newInstance(String word) {
        SearchLiveResultFragment searchResultFragment = new SearchLiveResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_WORD, word);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(EXTRA_WORD);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public String[] setTabs() {
        // Title order matches the types 0 to 5 passed to the child factory in setFragments.
        return new String[]{"综合", "主播", "直播", "赛程", "球队", "头条"};
    }

    @Override
    public List<Fragment> setFragments() {
        // Assigning mFragments here, as well as returning it, lets search and setCurrentIndex
        // reach the same child instances.
        mFragments = new ArrayList<>();
        mFragments.add(SearchResultChildFragment.newInstance(0, word));
        mFragments.add(SearchResultChildFragment.newInstance(1, word));
        mFragments.add(SearchResultChildFragment.newInstance(2, word));
        mFragments.add(SearchResultChildFragment.newInstance(3, word));
        mFragments.add(SearchResultChildFragment.newInstance(4, word));
        mFragments.add(SearchResultChildFragment.newInstance(5, word));
        return mFragments;
    }


    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);

    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        indicator.setStartInterpolator(new AccelerateInterpolator());//起始属性动画
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));//结束属性动画
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }


    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_9A9A9A));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(16);
        titleView.setOnClickListener(v -> {
            onTabSelect(index);
        });
        return titleView;
    }

    public void search(String word) {
        this.word = word;
        // Requires mFragments to have been built by setFragments first; each child takes the word
        // through its own search override.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof SearchResultChildFragment) {
                ((SearchResultChildFragment) fragment).search(word);
            }
        }

    }

    public void setCurrentIndex(int index) {
        // Calls made before the ViewPager exists, or with an index not below the page count, are
        // ignored; with six pages, only 0 to 5 move it.
        if (null != mViewPager) {
            if (mFragments.size() > index) {
                mViewPager.setCurrentItem(index);
            }
        }
    }
}
