/*
 * Season-level tab page for one league. getInstance picks the football or basketball subclass by
 * the tab bean's type and packs the bean and the isComp flag into the arguments. onLazyLoad
 * fetches the league's seasons, takes the one flagged current as curYear and shows it on the date
 * selector. Tapping the selector opens a wheel of all seasons, and confirming a different one
 * updates the label and sends its id to every DataDetailFragment child. Subclasses supply the tab
 * labels and pages, while this class styles the indicator and the tab titles.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.branezo.liveapp.widget.bottompopumenu.SingleWheelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 赛季Tab
 */

public class DataChildFragment<T extends DataTab> extends BaseTabsFragment {
    /**
     * Same key string that DataDetailFragment uses for its own bean argument.
     */
    public static final String EXTRA_BEAN = "extra_bean";
    /**
     * BasketBallDataChildFragment declares the same key with the same value and reads the flag in
     * its onCreate.
     */
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    @BindView(R.id.dateSelector)
    public TextView dateSelector;
    public SingleWheelPopupWindow singleWheelPopupWindow;
    /**
     * Season shown on the date selector; it stays null until a loaded list has a season flagged
     * current or the user picks one.
     */
    public YearsRes.DataBean curYear;
    /**
     * Season list from the last successful request; while it is null, selector taps do nothing.
     */
    public YearsRes mYearsRes;
    public T data;

    /**
     * Any bean that is not a FootBallDataTab gets the basketball page.
     */
    public static <T extends DataTab> Fragment getInstance(T data, boolean isComp) {
        Fragment fragment = data instanceof FootBallDataTab ? new FootBallDataChildFragment() : new BasketBallDataChildFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BEAN, data);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_data_child;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    /**
     * Empty defaults; each subclass returns its own labels and pages in matching count and order.
     */
    @Override
    public String[] setTabs() {
        return new String[0];
    }

    @Override
    public void onLazyLoad() {
        // The boolean argument selects football rather than basketball seasons.
        Api.requestYears(data instanceof FootBallDataTab, data.getLeagueId(), new RequestCallback<YearsRes>() {
            @Override
            public void onSucceed(YearsRes res) {

                if (isViewDestroyed) {
                    return;
                }
                // A null response or an empty season list shows the empty state and leaves
                // mYearsRes unset.
                if (res != null && !Utils.isEmpty(res.getData())) {
                    mStateLayout.showContent();
                    mYearsRes = res;
                    parseYearData();
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry repeats the whole season request.
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    private void parseYearData() {
        // The first season whose isCurrent is 1 is taken; if none is, curYear keeps its previous
        // value and the label is not updated.
        for (int i = 0; i < mYearsRes.getData().size(); i++) {
            if (mYearsRes.getData().get(i).getIsCurrent() == 1) {
                curYear = mYearsRes.getData().get(i);
                break;
            }
        }
        if (curYear != null) {
            setYear();
        }
    }

    @Override
    public void onSecondResume() {
        // On later resumes, the label is set again from curYear once a season is known.
        if (curYear != null) {
            setYear();
        }
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // A 26dp-high bar with a 13dp radius, half its height, gives fully rounded ends; it is
        // 60dp wide with a 5dp x offset.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(26f));
        indicator.setRoundRadius(ResourceUtils.dp2px(13f));
        indicator.setXOffset(ResourceUtils.dp2px(5f));
        indicator.setLineWidth(ResourceUtils.dp2px(60f));
        indicator.setColors(ResourceUtils.getColorById(R.color.item_ml));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(final Context context, final int position) {
        // Selected and normal titles differ only in colour; both use size 13 and the default
        // typeface.
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[position]);
        view.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT);
        view.setNormalSize(13);
        view.setSelectedSize(13);
        // A click moves the pager and then calls onTabSelect, which is empty in this class.
        view.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        view.setWidth(ResourceUtils.dp2px(65f));
        return view;
    }

    @Override
    public void onTabSelect(final int position) {

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @OnClick(R.id.dateSelector)
    public void onViewClicked() {
        if (mYearsRes == null) {
            return;
        }
        // This local list shadows the data field and holds the labels in the same order as
        // mYearsRes.getData(), so a wheel position indexes that list directly.
        List<String> data = new ArrayList<>();
        for (YearsRes.DataBean yearBean : mYearsRes.getData()) {
            data.add(yearBean.getYear());
        }
        // The popup is built on the first tap with the labels available then, and it is reused on
        // later taps.
        if (singleWheelPopupWindow == null) {
            singleWheelPopupWindow = new SingleWheelPopupWindow(getContext(), data);
            singleWheelPopupWindow.setOnConfirmListener(position -> {
                // A pick is applied only when no season is set yet or its seasonId differs, so
                // confirming the same season again changes nothing.
                if (curYear == null || curYear.getSeasonId() != mYearsRes.getData().get(position).getSeasonId()) {
                    //年份切换
                    curYear = mYearsRes.getData().get(position);
                    setYear();

                    // Only fragments held by this child fragment manager receive the new id, and
                    // setSeasonId in each one ignores an id it already has.
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof DataDetailFragment) {
                            ((DataDetailFragment) fragment).setSeasonId(curYear.getSeasonId());
                        }
                    }
                }
            });
        }
        singleWheelPopupWindow.show();

    }

    private void setYear() {
        // A label with no hyphen is shown whole; for example "2019-2020" becomes substring(2,5)
        // "19-" plus substring(7) "20", which gives "19-20".
        if (curYear.getYear().indexOf("-") == -1) {
            dateSelector.setText(curYear.getYear());
        } else {
            dateSelector.setText(curYear.getYear().substring(2, 5) + curYear.getYear().substring(7));
        }
    }

    /**
     * Prefers the picked season, then the tab bean's current season, and returns -1 when neither
     * is available.
     */
    public int getCurSeasonId() {
        if (curYear != null) {
            return curYear.getSeasonId();
        }
        if (data != null) {
            return data.getCurSeasonId();
        }
        return -1;
    }
}
