/*
 * Hosts five selection tabs in a pager with a rounded highlight indicator, and forwards the host's
 * bulk-select and confirm actions to whichever tab is showing. initViews creates the tab fragments
 * before the base setup. setFragments collects them into fragments but returns an empty list, and
 * setTabs appends that list to mFragments alongside the titles. Because fragments follows the
 * title order, the pager's current index selects the matching tab in setSelectState and
 * onConfirmBtn.
 */
package com.branezo.liveapp.competition.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.branezo.liveapp.score.select.fragment.Tab01SelectA2ZFragment;
import com.branezo.liveapp.score.select.fragment.Tab02SelectFragment;
import com.branezo.liveapp.score.select.fragment.Tab03SelectFragment;
import com.branezo.liveapp.score.select.fragment.Tab04SelectFragment;
import com.branezo.liveapp.score.select.fragment.Tab05SelectFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FbFilterRaceTabFragment extends BaseTabsFragment {

    /**
     * Tab titles in pager order; their count also sets the off-screen page limit.
     */
    public String[] mTitles = {"全部", "热门", "竞彩", "北单", "五大联赛"};
    public Tab01SelectA2ZFragment mTab01Fragment;
    public Tab02SelectFragment mTab02Fragment;
    public Tab03SelectFragment mTab03Fragment;
    public Tab04SelectFragment mTab04Fragment;
    public Tab05SelectFragment mTab05Fragment;
    public List<BaseSelectMainFragment> fragments = new ArrayList<>();

    public static FbFilterRaceTabFragment getInstance() {
        FbFilterRaceTabFragment fireAccountFragment = new FbFilterRaceTabFragment();
        return fireAccountFragment;
    }

    @Override
    public void initViews() {

        // The tabs are created before super.initViews() so these fields are already set when the
        // base setup runs.
        mTab01Fragment = Tab01SelectA2ZFragment.getInstance();
        mTab02Fragment = Tab02SelectFragment.getInstance();
        mTab03Fragment = Tab03SelectFragment.getInstance();
        mTab04Fragment = Tab04SelectFragment.getInstance();
        mTab05Fragment = Tab05SelectFragment.getInstance();

        super.initViews();
        if (getTabs().length > 0) {
            setCurrentItem(0);
        }
        // With five pages, a limit of 5 keeps every tab alive, so each keeps its selection when
        // the user switches between them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_race_layout;
    }


    @Override
    public List<Fragment> setFragments() {
        // The order here must match mTitles, because the pager index is used to pick from this
        // list.
        fragments.add(mTab01Fragment);
        fragments.add(mTab02Fragment);
        fragments.add(mTab03Fragment);
        fragments.add(mTab04Fragment);
        fragments.add(mTab05Fragment);
        // The returned list is empty; the tabs reach the pager through setTabs, which copies
        // fragments into mFragments.
        return new ArrayList<>();
    }

    @Override
    public String[] setTabs() {
        mFragments.addAll(fragments);
        return mTitles;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Highlight block 64 by 30 dp, with 4 dp rounded corners, shifted 4 dp horizontally.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        float width = ResourceUtils.dp2px(64f);
        float height = ResourceUtils.dp2px(30f);
        indicator.setLineWidth(width);
        indicator.setLineHeight(height);
        indicator.setRoundRadius(ResourceUtils.dp2px(4f));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_dce7fa));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.c_F5F7F8));
        indicator.setXOffset(ResourceUtils.dp2px(4f));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        pagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Size and typeface are the same whether a tab is selected or not, so only the colour
        // marks the current tab.
        pagerTitleView.setNormalSize(12);
        pagerTitleView.setSelectedSize(12);
        pagerTitleView.setGravity(Gravity.CENTER);
        pagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return pagerTitleView;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * true toggles the current tab's select-all, false toggles its reverse selection.
     */
    public void setSelectState(boolean select) {
        if (select) {
            fragments.get(mViewPager.getCurrentItem()).setAllSelectState();
        } else {
            fragments.get(mViewPager.getCurrentItem()).setAllReverseState();
        }
    }

    public void onConfirmBtn() {
        fragments.get(mViewPager.getCurrentItem()).onConfirmBtn();
    }

}
