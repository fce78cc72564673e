/*
 * Shows four followed-account lists (anchors, experts, authors, users) as tabs over a view pager.
 * setTabs supplies the titles and setFragments the pages. createTitleView builds one title per
 * index and createIndicator the shared highlight. Clicking a title goes through onTabSelect, which
 * moves the pager. initViews keeps all four pages alive while off-screen.
 */
package com.branezo.liveapp.mine.fragment;

import android.content.Context;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的关注tab页
 */
public class MyFollowTabFragment extends BaseTabsFragment {

    /**
     * Order must match setFragments: title i labels fragment i, so reordering one list without the
     * other mislabels pages. The length also sets the offscreen limit.
     */
    public String[] mTitles = new String[]{"主播", "专家", "作者", "用户"};
    /**
     * Set each time setFragments runs, so these hold the most recently created page instances.
     */
    public AttentionAnchorFragment mAnchorFragment;
    public AttentionExpertFragment mExpertFragment;
    public AttentionAuthorFragment mAuthorFragment;
    public AttentionUserFragment mUserFragment;

    public static MyFollowTabFragment getInstance() {
        return new MyFollowTabFragment();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follow_tab_layout;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        super.initViews();
        // A limit equal to the tab count (4) keeps every page's fragment alive while swiping, so a
        // list is not rebuilt on return.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The assignment inside add both stores the reference and appends the page in the same
        // order as mTitles.
        fragments.add(mAnchorFragment = AttentionAnchorFragment.getInstance());
        fragments.add(mExpertFragment = AttentionExpertFragment.getInstance());
        fragments.add(mAuthorFragment = AttentionAuthorFragment.getInstance());
        fragments.add(mUserFragment = AttentionUserFragment.getInstance());
        return fragments;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        // The highlight is a 54 by 22 dp block with 12 dp corners on a transparent background,
        // shifted 8 dp vertically.
        indicator.setLineHeight(ResourceUtils.dp2px(22));
        indicator.setLineWidth(ResourceUtils.dp2px(54));
        indicator.setRoundRadius(ResourceUtils.dp2px(12));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        indicator.setYOffset(ResourceUtils.dp2px(8));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.c_A0A7B6));
        titleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        // Normal and selected face and size are identical, so only the colour marks the selected
        // tab.
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        // The click goes through onTabSelect, so clicks and programmatic selection change the page
        // the same way.
        titleView.setOnClickListener(view -> onTabSelect(index));
        return titleView;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onTabSelect(int i) {
        mViewPager.setCurrentItem(i);
    }
}
