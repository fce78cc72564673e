/*
 * Browses football leagues: one request returns groups, and each group becomes a tab whose child
 * fragment receives that group's country list. Tabs and fragments are created in parseData rather
 * than by setTabs or setFragments, which return null, and the base view setup runs once they
 * exist. Selecting a title moves the pager directly, and returning to the page does not refetch.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.main.DataSelectChildFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DatabaseFootballTabFragment extends BaseTabsFragment {


    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }  //选择

    @Override
    public void onLazyLoad() {
        getFootballLeague();
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tabs_with_shadow;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public boolean setAdjustMode() {
        // Adjust mode is requested for any number of tabs.
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void customNavigator(CommonNavigator commonNavigator) {
        super.customNavigator(commonNavigator);
        // Lets the tab strip show the overscroll effect at its edges.
        mIndicator.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    private void getFootballLeague() {
        Api.requestDataSelectList(new RequestCallback<DataSelectRes>() {
            @Override
            public void onSucceed(DataSelectRes response) {
                // Content is shown before parsing, so a response whose list is null shows content
                // with no tabs built.
                if (response != null && response.getData() != null) {
                    mStateLayout.showContent();
                    parseData(response);
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Both failure paths show the plain error view without a retry handler.
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                mStateLayout.showError();
            }
        });
    }

    private void parseData(DataSelectRes response) {
        if (response != null) {
            if (response.getData() != null) {
                if (response.getData().getList() != null) {
                    // Titles and fragments stay index-aligned, with group i giving mTabs[i] and
                    // the i-th fragment; an empty list yields zero tabs.
                    mTabs = new String[response.getData().getList().size()];
                    mFragments = new ArrayList<>();
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        mTabs[i] = response.getData().getList().get(i).getName();
                        DataSelectChildFragment fragment = DataSelectChildFragment.getInstance();
                        mFragments.add(fragment);
                        fragment.setCountryList(response.getData().getList().get(i));
                    }
                    // Calls the base setup directly, skipping this class's initViews override,
                    // once mTabs and mFragments hold the fetched groups.
                    super.initViews();
                }
            }
        }
    }


    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public String[] setTabs() {
        return null;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_tab_database_foot_fragment));
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#67728F"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(0, 0, 0, ResourceUtils.dp2px(3));
        titleView.setOnClickListener(v -> onTabSelect(index));
        // The 6dp right gap is set only when the view already has layout params; a newly created
        // view may have none, and then no margin is applied.
        if (titleView.getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).setMargins(0, 0, ResourceUtils.dp2px(6), 0);
        }
        return titleView;
    }
}
