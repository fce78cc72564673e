/*
 * Loads the hot-competition list once the fragment is lazily loaded and turns it into a row of
 * tabs with one child fragment per entry. onLazyLoad shows the loading state and calls
 * Api.requestHotList. A non-empty result goes to showTabs, which fills mTabs and mFragments and
 * then calls initViews; an empty list shows the error state. setTabs and setFragments only return
 * what showTabs stored, so they give null until a successful response has arrived. Every callback
 * first checks isViewDestroyed, because the response can arrive after the view is gone.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.hot.fragment.HotChildBasketBallFragment;
import com.branezo.liveapp.score.hot.fragment.HotChildFootballFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HotMainFragment extends BaseTabsFragment {

    public List<HotTitleRes.DataBean> hotList;

    /**
     * Takes no arguments and sets no bundle; all data comes later from the network request.
     */
    public static HotMainFragment getInstance() {
        HotMainFragment hotFragment = new HotMainFragment();
        return hotFragment;
    }

    /**
     * Tab i+1 and fragment i+1 come from list entry i, behind one fixed first tab. For example, a
     * two-entry list gives three tabs and three fragments, and the two arrays stay the same
     * length.
     */
    private void showTabs(List<HotTitleRes.DataBean> resultList) {
        hotList = resultList;
        mFragments = new ArrayList<>();
        // The extra slot holds the fixed first tab at index 0.
        mTabs = new String[resultList.size() + 1];
        mTabs[0] = "全部";
        // The first tab reuses the basketball child with true and no entry, which lines it up with
        // mTabs[0].
        mFragments.add(HotChildBasketBallFragment.getInstance(true, null));
        for (int i = 0; i < resultList.size(); i++) {
            mTabs[i + 1] = resultList.get(i).getName();
            // sport id 1 is football, everything else uses the basketball list
            if (resultList.get(i).getSportId() == 1) {
                mFragments.add(HotChildFootballFragment.getInstance(resultList.get(i)));
            } else {
                mFragments.add(HotChildBasketBallFragment.getInstance(false, resultList.get(i)));
            }
        }
        // This must run after both collections are filled, since setTabs and setFragments hand
        // them back.
        initViews();
        mStateLayout.showContent();
        mIndicator.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    public String[] setTabs() {
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        return mFragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_match_tab_layout;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public IPagerTitleView createTitleView(final Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        simplePagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Returning null supplies no indicator drawable under the titles.
        return null;
    }

    @Override
    public void customNavigator(CommonNavigator commonNavigator) {
        super.customNavigator(commonNavigator);
        // The base setup runs first, then a 30dp right padding is added at the end of the tab
        // strip.
        commonNavigator.setRightPadding(ResourceUtils.dp2px(30));
    }


    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onLazyLoad() {
        initSetting();
        mStateLayout.showLoading();
        Api.requestHotList(new RequestCallback<HotTitleRes>() {
            @Override
            public void onSucceed(HotTitleRes res) {
                // Leave without touching mStateLayout if the view was destroyed while the request
                // was in flight.
                if (isViewDestroyed) {
                    return;
                }
                if (res != null && res.getData() != null) {
                    // A non-null but empty list counts as an error, so the tab row is never built
                    // with only the fixed first tab.
                    if (!Utils.isEmpty(res.getData())) {
                        showTabs(res.getData());
                    } else {
                        mStateLayout.showError();
                    }
                }
            }

            @Override
            public void onFailed(int tag, String info) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }

    @Override
    public void onSecondResume() {
        initSetting();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSelectBtnVisibility(View.VISIBLE);
    }

    private void initSetting() {
        setSettingsBtnVisibility(View.VISIBLE);
        setSelectBtnVisibility(View.GONE);
        setSelectBtnOnClickListener();
    }

    private void setSelectBtnOnClickListener() {
    }

    private void setSelectBtnVisibility(int visibility) {
    }

    private void setSettingsBtnVisibility(int visibility) {
    }

}
