/*
 * Builds the headline tab bar from a fixed hot tab, an optional short-video tab and one tab per
 * column returned by the server, each backed by its own page fragment. Lazy load and later resumes
 * call requestHeadlineColumnType, and its callbacks all end in setTabInfo with either the response
 * or null, so a failed request still yields the local tabs. setTabInfo fills mTabs and mFragments
 * in matching order and then reruns initViews. createTitleView reads mTabs by index, and a tab
 * click moves mViewPager to the same index.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeBean;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeResponse;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @describe:热点-资讯
 **/

public class HeadlinesHomeFragment extends BaseTabsFragment {

    public static HeadlinesHomeFragment getInstance() {
        return new HeadlinesHomeFragment();
    }

    /**
     * Returns null; the fragment list is assigned directly to mFragments in setTabInfo once the
     * column types are known.
     */
    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public String[] setTabs() {
        return null;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onLazyLoad() {
        requestHeadlineColumnType();
    }

    /**
     * There are three cases: with no tabs yet and a network, the columns are requested again; if
     * tabs are already built, the content is just shown; with no tabs and no network,
     * setTabInfo(null) builds only the local tabs.
     */
    @Override
    public void onSecondResume() {
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            requestHeadlineColumnType();
        } else if (!Utils.isEmpty(mTabs)) {
            mStateLayout.showContent();
        } else {
            setTabInfo(null);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mIndicator.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10), 0);
    }

    @Override
    public void customNavigator(CommonNavigator navigator) {
        super.customNavigator(navigator);
        navigator.setRightPadding(ResourceUtils.dp2px(30));
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Loading is shown before the call, and the success and failure callbacks return early once
     * the view is destroyed, so no tabs are built on a dead view.
     */
    private void requestHeadlineColumnType() {
        showLoading(getContext());
        Api.getHeadlineColumnType(2, new RequestCallback<HeadlineTypeResponse>() {
            @Override
            public void onSucceed(HeadlineTypeResponse response) {
                if (isViewDestroyed) return;
                setTabInfo(response);
            }

            @Override
            public void onFailed(int errId, String msg) {
                if (isViewDestroyed) return;
                setTabInfo(null);
            }

            @Override
            public void onError() {
                setTabInfo(null);
            }
        });
    }

    private void setTabInfo(HeadlineTypeResponse response) {
        dismissLoading();
        List<HeadlineTypeBean> items = new ArrayList<>();
        HeadlineTypeBean hot = new HeadlineTypeBean();
        // -100 and -200 are local ids that the switch below matches to pick the hot and
        // short-video fragments; any other id gets a column fragment built from its column number.
        hot.setId(-100);
        hot.setColumnName("热门");
        items.add(hot);
        if (MenuUtil.displayShortVideo()) {
            HeadlineTypeBean video = new HeadlineTypeBean();
            video.setId(-200);
            video.setColumnName("微视频");
            items.add(video);
        }
        // Server columns come after the local tabs, so with the short-video tab shown and three
        // columns returned, indexes 0 and 1 are local and 2 to 4 are columns, five tabs in all.
        if (response != null && !Utils.isEmpty(response.getData())) {
            items.addAll(response.getData());
        }
        // Both lists are rebuilt as new objects with one entry per item at the same index, which
        // createTitleView and onTabSelect rely on.
        this.mTabs = new String[items.size()];
        this.mFragments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            mTabs[i] = items.get(i).getColumnName();
            switch (items.get(i).getId()) {
                case -100:
                    mFragments.add(HeadlineHotFragment.getInstance());
                    break;
                case -200:
                    mFragments.add(MicroVideoFragment.getInstance());
                    break;
                default:
                    mFragments.add(HeadlinesChildFragment.getInstance(items.get(i).getColumnNo(), 0));
                    break;
            }
        }
        // Runs only after both lists are filled, so anything initViews reads from them is already
        // complete.
        initViews();
        mStateLayout.showContent();
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected size and typeface are equal, so selecting a tab changes only the
        // text color.
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        simplePagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

}
