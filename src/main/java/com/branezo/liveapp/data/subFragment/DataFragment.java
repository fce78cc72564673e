/*
 * Shows a pager of data tabs for one sport, where the tab list comes from the server rather than
 * fixed arrays. newInstance picks the football subclass for type 1 and the basketball subclass
 * otherwise, and stores type, league id and the comp flag as arguments that onCreate reads back.
 * The first lazy load calls requestTabs, as does a later resume that still has no tabs. On
 * success, showTab fills mTabs and mFragments, runs initViews and selects the tab whose league
 * matches leagueId.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.DataTabsResponse;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class DataFragment<T extends DataTab> extends BaseTabsFragment {

    public static final String EXTRA_TYPE = "extra_type";
    public static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    public int type = 1;
    public int leagueId;
    public int curPosition;
    public boolean isComp;
    public T data;

    /**
     * Any type other than 1, such as 0 or 2, yields the basketball fragment, while the stored
     * argument keeps the value that was passed in.
     */
    public static DataFragment newInstance(int type, boolean isComp, int leagueId) {
        DataFragment dataFragment;
        if (type == 1) {
            dataFragment = new FootballDataFragment();
        } else {
            dataFragment = new BasketballDataFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        dataFragment.setArguments(bundle);
        return dataFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            type = getArguments().getInt(EXTRA_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }


    @Override
    public boolean setAdjustMode() {
        // Adjust mode is used only for one to five tabs: four tabs give true, while seven tabs or
        // no loaded tabs give false.
        return !Utils.isEmpty(mTabs) && mTabs.length <= 5;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 2 gets a white tab strip and a hidden channel view; other types keep the layout as
        // inflated.
        if (type == 2) {
            mIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view.findViewById(R.id.channel).setVisibility(View.GONE);
        }

        // The 35dp strip height is set after the base setup and the type check, so it applies to
        // every type.
        mIndicator.getLayoutParams().height = ResourceUtils.dp2px(35);
    }

    @Override
    public void onLazyLoad() {
        requestTabs();
    }

    @Override
    public void onSecondResume() {
        // Retries only when no tabs were ever built, so a page that already shows tabs is not
        // reloaded on return.
        if (Utils.isEmpty(mTabs)) {
            onLazyLoad();
        }
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // The line is a fixed 20dp by 3dp in the primary colour with 1.5dp rounded ends, and its
        // two ends move with different easing.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        linePagerIndicator.setYOffset(0);
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // A click moves the pager first and then calls onTabSelect, which is empty in this class.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        // Each title is slightly wider than a fifth of the screen: on a 1080 px screen, 1080 / 5.1
        // = 211.7, which is truncated to 211 px.
        titleView.setWidth((int) (ResourceUtils.getScreenWidth() / 5.1f));
        return titleView;
    }


    public void requestTabs() {
        // The loading view appears before every request, including retries started from the error
        // view.
        mStateLayout.showLoading();
        Api.requestDataTabs(type, new RequestCallback<DataTabsResponse>() {
            @Override
            public void onSucceed(DataTabsResponse response) {
                // Callbacks can arrive after the view is gone, so each one returns before it
                // touches the state layout.
                if (isViewDestroyed) {
                    return;
                }

                // A null response, null data or an empty list all end in the error view, whose
                // click handler starts requestTabs again.
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData())) {
                    showTab(response);
                    mStateLayout.showContent();

                } else {
                    mStateLayout.showError(0, null, null, v -> requestTabs());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> requestTabs());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> requestTabs());
            }
        });
    }

    /**
     * Builds one title and one DataChildFragment per kept entry in response order, replacing the
     * previous fragment list.
     */
    private void showTab(DataTabsResponse<T> tabsResponse) {
        List<String> tabList = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < tabsResponse.getData().size(); i++) {
            DataTab dataTab = tabsResponse.getData().get(i);
            // For type 1, a football entry whose sport id is not 1 is dropped before it gets a
            // title or a fragment.
            if (type == 1) {
                if (dataTab instanceof FootBallDataTab) {
                    FootBallDataTab footBallDataTab = (FootBallDataTab) dataTab;
                    if (footBallDataTab.getSportId() != 1) {
                        continue;
                    }
                }
            }

            // For example, entries [X with sport id 2, Y with sport id 1 and a matching league]
            // give curPosition 0. When no entry matches, curPosition keeps its previous value,
            // which is 0 on the first load.
            if ((dataTab instanceof FootBallDataTab) && ((FootBallDataTab) dataTab).getLeagueId() == leagueId
                    || (dataTab instanceof BasketBallDataTab) && ((BasketBallDataTab) dataTab).getLeagueId() == leagueId) {
                // position among the tabs actually shown, skipped entries excluded
                curPosition = tabList.size();
            }

            tabList.add(dataTab.getTab());
            mFragments.add(DataChildFragment.getInstance(dataTab, isComp));
        }

        // mTabs is assigned before the view check, so once a response arrives, onSecondResume no
        // longer retries, even if the view was gone.
        mTabs = tabList.toArray(new String[0]);

        if (isViewDestroyed) {
            return;
        }

        // These calls touch views, so they run only while the view exists, and the tab selection
        // follows initViews, which uses the new tabs and fragments.
        initViews();
        setCurrentItem(curPosition);
    }

    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public String[] setTabs() {
        return new String[0];
    }
}
