/*
 * Loads a list of leagues to choose from and lays it out as a five-column grid of hot leagues
 * above one tab page per group. The tab titles and pages are empty when the screen first sets up.
 * parseData fills them from the response and then calls the base initView again with the filled
 * arrays. Tapping a hot league opens TabDataMainActivity. Each response callback returns early
 * once isDestroyed is set.
 */
package com.branezo.liveapp.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.adapter.DataSelectHotViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DataSelectActivity extends BaseTabActivity {

    /**
     * There are seven slots to start with, grown in parseData when the list is longer. parseData writes each list entry's name at the same index as
     * its fragment, and slots past the end of the list stay null.
     */
    public String[] tabs = new String[7];
    /**
     * parseData appends one DataSelectChildFragment per group. Nothing else adds to or removes
     * from this list.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.recycler_view_hot)
    public RecyclerView recyclerViewHot;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.title_hot)
    public TextView titleHot;
    @BindView(R.id.title_all)
    public TextView titleAll;

    public MultiTypeAdapter adapter_hot = new MultiTypeAdapter();


    /**
     * The same list object is given to adapter_hot in initView. parseData clears and refills it in
     * place and then notifies the adapter.
     */
    public List<DataSelectRes.DataBean.HotsBean> hotBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_select_tab;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

	@Override
	public String[] setTabs() {
		// Returns the field array itself, so any slots past the number of groups are null.
		return tabs;
	}

	@Override
	public List<Fragment> setFragments() {
		return fragments;
	}

	@Override
	public void onTabSelect(int position) {
	}

	@Override
	public IPagerIndicator createIndicator(Context context) {
		// Narrow 13dp line in the primary colour, moved 3dp down.
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
		indicator.setLineHeight(UIUtil.dip2px(context, 3.0f));
		indicator.setLineWidth(UIUtil.dip2px(context, 13f));
		indicator.setStartInterpolator(new AccelerateInterpolator());
		indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
		indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
		indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
		indicator.setYOffset(UIUtil.dip2px(context, 3));
		return indicator;
	}

	@Override
	public IPagerTitleView createTitleView(final Context context, final int index) {
		DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
		titleView.setText(mTabs[index]);
		titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
		titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
		titleView.setNormalFace(Typeface.DEFAULT);
		// The selected title is bold and both states stay at size 15.
		titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
		titleView.setNormalSize(15);
		titleView.setSelectedSize(15);
		titleView.setPadding(0, 0, 0, 0);
		titleView.setOnClickListener(v -> {
			mViewPager.setCurrentItem(index);
			onTabSelect(index);
		});
		return titleView;
	}

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText("点击进入赛事");
        // Hot leagues are shown five per row.
        RecycleViewUtil.setGridLayoutVertical(recyclerViewHot, 5);

        // A tapped hot league opens TabDataMainActivity with its name, league id, current season
        // id and type, plus the fixed arguments false and 1.
        adapter_hot.register(DataSelectRes.DataBean.HotsBean.class, new DataSelectHotViewBinder(item -> {
            TabDataMainActivity.startActivity(DataSelectActivity.this,
                    item.getName(),
                    item.getLeagueId(),
                    item.getCurSeasonId(),
                    false,1,item.getType());
        }));

        recyclerViewHot.setAdapter(adapter_hot);
        adapter_hot.setItems(hotBeanList);
    }


    public void displayHeader() {
        appBarLayout.setExpanded(false);
    }


    @Override
    public void initData() {

        Api.requestDataSelectList(new RequestCallback<DataSelectRes>() {

            @Override
            public void onSucceed(DataSelectRes model) {
                // Once the screen is destroyed, a late response is ignored.
                if (isDestroyed) return;

                // Null model or null data shows the empty state. Non-null data shows the content
                // state even when its lists are empty.
                if (model == null || model.getData() == null) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                    parseData(model);
                }


            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mStateLayout.showError();
            }

        });
    }

    private void parseData(DataSelectRes response) {

        hotBeanList.clear();
        // A null or empty hots list leaves the grid empty after the clear.
        if (response.getData().getHots() != null && response.getData().getHots().size() != 0) {
            hotBeanList.addAll(response.getData().getHots());
        }
        adapter_hot.notifyDataSetChanged();

        // copyOf makes a new array, so mTabs must be pointed at it as well. Nine groups grow the
        // array from 7 to 9. Four groups leave it at 7 with slots 4 to 6 null.
        if (response.getData().getList().size() > tabs.length) {
            tabs = Arrays.copyOf(tabs, response.getData().getList().size());
            mTabs = tabs;
        }

        for (int i = 0; i < response.getData().getList().size(); i++) {

            // Each title is written at the same index as its page, so tab i shows group i.
            tabs[i] = response.getData().getList().get(i).getName();

            DataSelectChildFragment fragment = DataSelectChildFragment.getInstance();
            fragments.add(fragment);

            fragment.setCountryList(response.getData().getList().get(i));
        }

        // Calls the base initView a second time, now with filled titles and pages, and skips this
        // class's own initView.
        super.initView();
    }


    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, DataSelectActivity.class);

        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same launch rules as the overload above, without the int argument.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DataSelectActivity.class);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
