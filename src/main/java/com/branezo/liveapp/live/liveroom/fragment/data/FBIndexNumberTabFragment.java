/*
 * Hosts four odds tabs for one competition id in a view pager, and passes the same compId from the
 * "EXTRA_ID" argument to every page. The second page is a FBIndexNumberTab02Fragment. The other
 * three are FBIndexNumberTab01Fragment instances created with 2, 3 and 4 as first argument. Tab
 * titles get a rounded indicator, and a click on one calls onTabSelect to move the pager.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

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

/**
 * **************************************************
 * 功能描述: 指数tab
 * ***************************************************
 */
public class FBIndexNumberTabFragment extends BaseTabsFragment {

    /**
     * Tab labels, in the same order as the pages built in setFragments.
     */
    public String[] mTitles = {"让球", "胜平负", "大小", "角球"};

    /**
     * Stores compId under "EXTRA_ID", which initViews reads back.
     */
    public static FBIndexNumberTabFragment getInstance(String compId){
        FBIndexNumberTabFragment instance = new FBIndexNumberTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        instance.setArguments(bundle);
        return  instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_index_num_tab_layout;
    }

    public String compId;
    @Override
    public void initViews() {
        // compId is read before super.initViews() runs, because setFragments passes it to every
        // page.
        if(getArguments() != null){
            compId = getArguments().getString("EXTRA_ID");
        }
        super.initViews();
        // An offscreen limit equal to the tab count keeps all four pages alive, so swiping to
        // another tab does not destroy a page.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        mFragments = new ArrayList<>();
        // Index 0 gets argument 2, index 2 gets 3 and index 3 gets 4; index 1 is the Tab02 page.
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(2,compId));
        mFragments.add(FBIndexNumberTab02Fragment.getInstance(compId));
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(3,compId));
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(4,compId));
        return mFragments;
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
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator=new RoundCornerIndicator(context);
        // A 28 dp tall white indicator with 5 dp rounded corners on a transparent background.
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(getResources().getColor(R.color.transparent));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView tv=new DiffSizeTextPagerTitleView(context);
        tv.setText(mTabs[index]);
        tv.setNormalColor(ResourceUtils.getColorById(R.color.c_9CA2AD));
        tv.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        tv.setNormalFace(Typeface.DEFAULT);
        tv.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are equal, so only colour and bold weight mark the selected
        // tab.
        tv.setNormalSize(12);
        tv.setSelectedSize(12);
        tv.setOnClickListener(v-> onTabSelect(index));
        return tv;
    }


}
