/*
 * Short video screen with seven fixed tabs: a first page that needs login, then six
 * ShortVideoChildFragment pages, each given a VideoChannel holding an id and the same label as its
 * tab. The pager opens on index 1. onTabSelect and toHot both send the user back to index 1, which
 * onTabSelect does when the first page is opened while logged out. Indicator and title styling
 * match the news channel tab.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.imformation.fragment.ShortVideoAttentionFragment;
import com.branezo.liveapp.imformation.fragment.ShortVideoChildFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 短视频
 */
public class ShortVideoFragment extends BaseTabsFragment {

    public static ShortVideoFragment getInstance() {
        return new ShortVideoFragment();
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public String[] setTabs() {
        // The titles must stay in the same order as the pages in setFragments. The third label
        // appends the app name string, and its page's VideoChannel is built with the same text.
        return new String[]{"关注", "热门", ResourceUtils.getString(R.string.app_name) + "出品", "足球", "篮球", "电竞", "其他"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShortVideoAttentionFragment());
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(-1, "热门")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(100, ResourceUtils.getString(R.string.app_name) + "出品")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(1, "足球")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(2, "篮球")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(3, "电竞")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(99, "其他")));
        return fragments;
    }

    @Override
    public void onTabSelect(int index) {
        // Only index 0 is checked. Without auto-login, a task posted on the indicator runs after
        // 500ms: it opens the login screen, shows a centred toast and moves the pager back to
        // index 1. For example, tapping the first tab while logged out leaves the second tab
        // selected behind the login screen.
        if (index == 0) {
            // 关注页需要登录，未登录时跳转登录并切回热门
            if (!LoginService.isAutoLogin()) {
                mIndicator.postDelayed(() -> {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    mViewPager.setCurrentItem(1);
                }, 500);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Index 1 is selected after the base setup, so the screen opens on the second tab rather
        // than the first page.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // index must fall within the seven titles. Both sizes are 13, so only colour and weight
        // mark the selection. A click moves the pager and then runs onTabSelect, which is how a
        // title tap reaches the login check.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    public void toHot() {
        // Moves to index 1, the same page the login check falls back to.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }
}
