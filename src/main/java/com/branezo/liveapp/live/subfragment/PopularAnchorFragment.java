/*
 * Shows one anchor ranking category as three tabbed pages, each an AnchorRankListFragment built
 * for the same category and a page argument of 1, 2 or 3. The category arrives through the
 * arguments Bundle written by getInstance. initViews copies it into a field before the base tab
 * setup runs, because setFragments reads that field. Tab titles come from mTitles, and a tap on a
 * title goes through onTabSelect to move the ViewPager.
 */
package com.branezo.liveapp.live.subfragment;

import android.content.Context;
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

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PopularAnchorFragment extends BaseTabsFragment {
    public  static final String RANK_CATEGORY = "RANK_CATEGORY";
    public int category;
    public String[] mTitles = {"周榜","月榜","总榜"};

    /**
     * Stores the category in the arguments under RANK_CATEGORY so it travels with the fragment;
     * initViews reads it back.
     */
    public static PopularAnchorFragment getInstance(int category) {
        PopularAnchorFragment fragment = new PopularAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RANK_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Without arguments, category keeps its default of 0.
        if (getArguments() != null) {
            category = getArguments().getInt(RANK_CATEGORY);
        }
        super.initViews();
        // A limit equal to the title count (3) keeps every rank page alive once built, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        // The order must match mTitles: position 0 takes argument 1, position 1 takes 2 and
        // position 2 takes 3.
        list.add(AnchorRankListFragment.getInstance(category, 1));
        list.add(AnchorRankListFragment.getInstance(category, 2));
        list.add(AnchorRankListFragment.getInstance(category, 3));

        return list;
    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        // Sizes are converted from dp, giving a rounded 86 by 24 dp block with 4 dp corners in
        // c_dce7fa on a transparent background.
        indicator.setLineHeight(ResourceUtils.dp2px(24));
        indicator.setLineWidth(ResourceUtils.dp2px(86));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // Tapping a title routes through onTabSelect, which only moves the ViewPager to that
        // index.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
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
    public int getLayoutId() {
        return R.layout.fragment_popular_anchor_tab_layout;
    }
}
