/*
 * Hosts one league's data page: four tabs, each a DataDetailFragment built from the same
 * FootBallDataTab with index 0 to 3, below a season picker. The league arrives as JSON in the
 * arguments and onCreate parses it into hotBean, which setFragments and initData both read.
 * initData loads the league's seasons, and parseData lists their years and picks the one flagged
 * current. Choosing another year in the bottom dialog updates curSeasonId and hotBean and
 * broadcasts the new id through ReceiverUtil.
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
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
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

public class TabDataChildFragment extends BaseTabsFragment {

    /**
     * Year labels in the same order as the mYearsRes data, so an index from the dialog also
     * indexes the season list.
     */
    public List<String> options1Items = new ArrayList<>();
    public YearsRes mYearsRes;
    /**
     * Starts as hotBean's season id and is later replaced by the current or chosen season.
     */
    public int curSeasonId;
    public int curYearPosition;
    public String curYear;
    public HotTitleRes.DataBean hotBean;

    @BindView(R.id.dateSelector)
    public TextView dateSelector;


    /**
     * The bean travels as a JSON string under EXTRA_BEAN and is parsed back in onCreate.
     */
    public static Fragment getInstance(HotTitleRes.DataBean bean) {
        Fragment fragment = new TabDataChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_BEAN", JSON.toJSONString(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hotBean = JSON.parseObject(getArguments().getString("EXTRA_BEAN"), HotTitleRes.DataBean.class);
            // Without arguments or a parsable bean, hotBean stays null and curSeasonId stays 0.
            if (hotBean != null)
                curSeasonId = hotBean.getCurSeasonId();
        }
    }

    @Override
    public String[] setTabs() {
        return new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // A 26 dp height with a 13 dp radius, half the height, gives the indicator fully rounded
        // ends.
        indicator.setLineHeight(ResourceUtils.dp2px(26));
        indicator.setRoundRadius(ResourceUtils.dp2px(13));
        indicator.setXOffset(ResourceUtils.dp2px(5));
        indicator.setColors(ResourceUtils.getColorById(R.color.item_ml));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // The size is the same whether a tab is selected or not, so only colour and weight mark
        // the selected tab.
        simplePagerTitleView.setNormalSize(13);
        simplePagerTitleView.setSelectedSize(13);
        // A click moves the pager and calls onTabSelect, which does nothing here.
        simplePagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    public void onTabSelect(int index) {
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();

        // All four pages share one tab copied from hotBean's fields, so hotBean must already be
        // set by onCreate.
        FootBallDataTab tab = new FootBallDataTab();
        tab.setId(hotBean.getId());
        tab.setLeagueId(hotBean.getLeagueId());
        tab.setSportId(hotBean.getSportId());
        tab.setSortNum(hotBean.getSortNum());
        tab.setState(hotBean.getState());
        tab.setCurSeasonId(hotBean.getCurSeasonId());
        tab.setName(hotBean.getName());
        tab.setType(hotBean.getType());

        fragmentList.add(DataDetailFragment.getInstance(tab, 0));
        fragmentList.add(DataDetailFragment.getInstance(tab, 1));
        fragmentList.add(DataDetailFragment.getInstance(tab, 2));
        fragmentList.add(DataDetailFragment.getInstance(tab, 3));

        return fragmentList;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    @Override
    public void onSecondResume() {
        // An empty year list means the seasons never loaded, so they are requested again;
        // otherwise only the label is redrawn.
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
        Api.requestYears(true, hotBean.getLeagueId(), new RequestCallback<YearsRes>() {
            @Override
            public void onSucceed(YearsRes res) {
                if (isViewDestroyed) {
                    return;
                }
                // Stored even when null or empty; yearSelected later reads its data by
                // curYearPosition.
                mYearsRes = res;
                // With no seasons the empty state is shown and options1Items is left untouched.
                if (res == null || res.getData() == null || res.getData().size() == 0) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                    parseData(res);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> {
                    onLazyLoad();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> {
                    onLazyLoad();
                });
            }

        });
    }

    private void parseData(YearsRes res) {

        // Years are appended, not replaced. If several entries are flagged current, the last one
        // wins; if none is, curYearPosition and curYear keep their earlier values and the label is
        // not set here.
        for (int i = 0; i < res.getData().size(); i++) {
            options1Items.add(res.getData().get(i).getYear());
            if (res.getData().get(i).getIsCurrent() == 1) {
                curYearPosition = i;
                curSeasonId = res.getData().get(i).getSeasonId();
                curYear = res.getData().get(i).getYear();
                showCurYear();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCurYear() {
        // Labels longer than 7 characters keep characters 2 to 4 and everything from index 7 on,
        // so 'ABCD-EFGH' becomes 'CD-GH'. Shorter labels are shown as they are, and null shows
        // blank.
        if (curYear != null && curYear.length() > 7) {
            dateSelector.setText(curYear.substring(2, 5) + curYear.substring(7));
        } else {
            dateSelector.setText(curYear == null ? "" : curYear);
        }
    }

    @OnClick(R.id.dateSelector)
    public void onViewClicked() {
        // The dialog lists options1Items with curYearPosition preselected.
        BottomDialog.show(
                MyApp.getContext().getCurrentActivity(),
                options1Items,
                null,
                curYearPosition,
                0,
                (index, item, year, value) -> {
                    curYear = year;
                    showCurYear();
                    // This must be set before yearSelected, which looks up the season by this
                    // index.
                    curYearPosition = index;
                    yearSelected();
                });
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    private void yearSelected() {
        // Relies on options1Items and the mYearsRes data sharing one order, as parseData builds
        // them; dialog index 2 takes the season id of data entry 2.
        curSeasonId = mYearsRes.getData().get(curYearPosition).getSeasonId();
        // hotBean keeps the chosen season as well as this fragment.
        hotBean.setCurSeasonId(curSeasonId);
        ViseLog.i("赛季ID TabDataChildFragment " + curSeasonId);
        ReceiverUtil.sendBroadcast_seasonId(curSeasonId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_data_child;
    }

}
