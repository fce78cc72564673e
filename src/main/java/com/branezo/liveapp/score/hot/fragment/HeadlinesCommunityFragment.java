/*
 * Shows two tabs, "热门" and "关注", on top of BaseTabsFragment. setTabs supplies the titles and
 * setFragments supplies the pages in the same order, so index i of each belongs together. Titles
 * use equal sizes and typefaces in both states, so only the color changes when a tab is selected.
 * Clicking a title moves the ViewPager to that tab. No indicator is drawn, and lazy load and
 * second resume do nothing here, leaving loading to the pages themselves.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/*
 *
 * 头条社区tab
 *
 * */
public class HeadlinesCommunityFragment extends BaseTabsFragment {

    public static HeadlinesCommunityFragment getInstance() {
        return new HeadlinesCommunityFragment();
    }

    /**
     * The order here must match the order of fragments returned by setFragments.
     */
    public String[] mTitles = {"热门", "关注"};

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CommunityInformationFragment.getInstance(true));
        fragmentList.add(new CommunityAttentionFragment());
        return fragmentList;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // The title text comes from mTabs by position.
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(Color.parseColor("#505B71"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        // Each title captures its own position, so a click selects exactly that page.
        titleView.setOnClickListener(view -> onTabSelect(position));
        return titleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_tab_layout;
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
        return false;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }
}
