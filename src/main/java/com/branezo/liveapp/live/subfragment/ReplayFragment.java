/*
 * Builds a replay screen whose five channel tabs are created in requestChannel rather than through
 * setTabs and setFragments, which both return null here. requestChannel fills mTabs and mFragments
 * with one ReplayChildFragment per tab, using the tab index as its type, then reruns initViews and
 * shows the content. onLazyLoad always calls requestChannel. onSecondResume rebuilds only when no
 * tabs exist and the network is available; otherwise it shows the content, or an error with a
 * retry.
 */
package com.branezo.liveapp.live.subfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @desc 回看
 */

public class ReplayFragment extends BaseTabsFragment {

    @Override
    public String[] setTabs() {
        return null;
    }

    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#101217"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(17);
        titleView.setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16),0);
        // Moves the ViewPager directly before calling onTabSelect, which does nothing in this
        // class.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onLazyLoad() {
        requestChannel();
    }

    @Override
    public void onSecondResume() {
        // With no tabs and no network, the error view offers a retry that goes through onLazyLoad.
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            requestChannel();
        } else {
            if(!Utils.isEmpty(mTabs)) {
                mStateLayout.showContent();
            }else {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLazyLoad();
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_replay;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    /**
     * 获取频道数据
     */
    private void requestChannel() {
        mStateLayout.showLoading();
        mTabs = new String[]{"全部", "足球", "NBA", "CBA", "电竞"};
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTabs.length; i++) {
            // The index becomes the type each child sends with its replay list request, so
            // reordering mTabs changes which list each tab shows.
            mFragments.add(ReplayChildFragment.newInstance(i));//分别创建不同的子频道
        }
        // initViews is called only after mTabs and mFragments are assigned, so the view setup
        // works from the freshly built tabs and pages.
        initViews();
        mStateLayout.showContent();
    }
}
