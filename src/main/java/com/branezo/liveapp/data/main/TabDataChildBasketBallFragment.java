/*
 * Hosts a basketball league's data tabs and its season picker. onCreate parses the league bean
 * passed as JSON in the arguments. initData then fetches the league's years, and parseData fills
 * the year list and marks the current year in dateSelector. Tapping dateSelector opens a
 * one-column BottomDialog. The chosen position sets curSeasonId, which is written back into
 * hotBean and broadcast through ReceiverUtil.
 */
package com.branezo.liveapp.data.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 功能：篮球tabs
 */
public class TabDataChildBasketBallFragment extends BaseTabsFragment {

    @BindView(R.id.dateSelector)
    public TextView dateSelector;
    /**
     * Year labels in response order, so an index here is also an index into mYearsRes.getData().
     */
    public List<String> options1Items = new ArrayList<>();

    public HotTitleRes.DataBean hotBean;
    /**
     * curYearPosition preselects the dialog and picks the season id in yearSelected.
     */
    public int curSeasonId, curYearPosition;
    public String curYear;
    public YearsRes mYearsRes;

    /**
     * 创建fragment并且传递对象
     */
    public static Fragment getInstance(HotTitleRes.DataBean bean) {
        Fragment fragment = new TabDataChildBasketBallFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a JSON string under "EXTRA_BEAN" and is parsed back in onCreate.
        bundle.putString("EXTRA_BEAN", JSON.toJSONString(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hotBean = JSON.parseObject(getArguments().getString("EXTRA_BEAN"), HotTitleRes.DataBean.class);
            if (hotBean != null) {
                // Initial season id from the bean, used until the years response marks a current
                // one.
                curSeasonId = hotBean.getCurSeasonId();
            }
        }
    }

    @Override
    public String[] setTabs() {
        return new String[]{"积分榜", "赛程"};
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(26));
        indicator.setRoundRadius(ResourceUtils.dp2px(13));
        indicator.setXOffset(ResourceUtils.dp2px(5));
        indicator.setColors(ResourceUtils.getColorById(R.color.item_ml));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        // Tapping a title both switches the page and calls onTabSelect directly.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public List<Fragment> setFragments() {
        return new ArrayList<>();
    }

    @Override
    public void onTabSelect(int index) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_data_child;
    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    @Override
    public void onSecondResume() {
        // If years never loaded (for example after a failure), retry; otherwise only redraw the
        // label.
        if (options1Items.size() == 0) {
            initData();
        } else {
            showCurYear();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    private void initData() {
        // Dereferences hotBean, so this relies on the arguments having carried a parsable bean.
        Api.requestYears(false, hotBean.getLeagueId(), new RequestCallback<YearsRes>() {
            @Override
            public void onSucceed(YearsRes response) {
                if (isViewDestroyed) return;
                mYearsRes = response;

                // mYearsRes is stored even when empty, and an empty result shows the empty state
                // instead of content.
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                    parseData(response);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isViewDestroyed) return;
                // Retry goes through onLazyLoad, which calls initData again.
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    private void parseData(YearsRes response) {
        // Items are appended without clearing, and any year flagged current sets position, id and
        // label; with several flags the last one wins.
        for (int i = 0; i < response.getData().size(); i++) {
            options1Items.add(response.getData().get(i).getYear());
            if (response.getData().get(i).getIsCurrent() == 1) {
                curYearPosition = i;
                curSeasonId = response.getData().get(i).getSeasonId();
                curYear = response.getData().get(i).getYear();
                showCurYear();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCurYear() {
        // shorten a long season label, e.g. "2020-2021" -> "20-21"
        if (curYear != null && curYear.length() > 7) {
            // Labels of seven or fewer characters, such as "2021", are shown unchanged, and a null
            // year shows as empty text.
            dateSelector.setText(curYear.substring(2, 5) + curYear.substring(7));
        } else {
            dateSelector.setText(curYear == null ? "" : curYear);
        }

    }

    @OnClick(R.id.dateSelector)
    public void onViewClicked() {
        BottomDialog.show(MyApp.getContext().getCurrentActivity(),
                options1Items,
                null,
                curYearPosition, 0,
                (option1, option2, item1, item2) -> {
                    curYear = item1;
                    showCurYear();
                    // Must be set before yearSelected, which reads it to look up the season.
                    curYearPosition = option1;
                    yearSelected();
                }
        );
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    private void yearSelected() {
        // The season id comes from the stored response at the chosen position, then hotBean is
        // updated so later readers of the bean see the new season.
        curSeasonId = mYearsRes.getData().get(curYearPosition).getSeasonId();
        hotBean.setCurSeasonId(curSeasonId);

        ViseLog.i("赛季ID TabDataChildFragment " + curSeasonId);

        ReceiverUtil.sendBroadcast_seasonId(curSeasonId);
    }
}
