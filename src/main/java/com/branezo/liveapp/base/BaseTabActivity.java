/*
 * Base activity for a tabbed screen. initView asks the subclass for its fragments and titles once,
 * then builds the screen only when both are non-empty and equal in count. It installs a pager
 * adapter chosen by the page count and a MagicIndicator CommonNavigator, whose title views and
 * line indicator come from overridable factory methods. It keeps every page alive off screen and
 * binds the indicator to the pager. Its loading-dialog helpers behave like those in
 * BaseSupportActivity. The layout is fragment_base_tabs, whose views BaseTabActivity_ViewBinding
 * binds.
 */
package com.branezo.liveapp.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.veldetor.statelayout.StateLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class BaseTabActivity extends BaseActivity {

    @BindView(R.id.state_layout_tabs_fragment)
    public StateLayout mStateLayout;

    @BindView(R.id.indicators)
    public MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public CommonNavigator commonNavigator;
    public GlobalLoadingDialog globalLoadingDialog;

    /*** Fragments*/
    public List<Fragment> mFragments;

    /*** titles*/
    public String[] mTabs;

    public String[] getTabs() {
        return mTabs;
    }

    @Override
    public void initView() {

        // A subclass may assign mFragments or mTabs before initView runs; in that case the
        // matching hook is not called.
        if (mFragments == null) {
            mFragments = setFragments();
        }

        if (mTabs == null) {
            mTabs = setTabs();
        }

        // Guards both the pager and createTitleView, which reads mTabs by fragment index. Example:
        // 3 fragments and 2 titles returns here, leaving the pager with no adapter and the
        // indicator with no navigator.
        if (Utils.isEmpty(mFragments) || Utils.isEmpty(mTabs) || mFragments.size() != mTabs.length) {
            return;
        }

        // The pager gets its adapter before the navigator is built and bound to it.
        initViewPagerAdapter();

        //CommonNavigator
        commonNavigator = new CommonNavigator(this);
        // When true, CommonNavigator divides the width among the titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(setAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The page count comes from mFragments, which the guard above has made equal to
                // mTabs.length.
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);

        //ViewPager
        mViewPager.setOffscreenPageLimit(mFragments.size());

        //PagerHelper
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    public abstract boolean setAdjustMode();

    public abstract List<Fragment> setFragments();

    public abstract String[] setTabs();

    public void initViewPagerAdapter() {
        FragmentStatePagerAdapter adapter;
        // 5 or more pages use AmountsPagerAdapter and fewer use FewPagerAdapter (4 pages gives
        // Few, 5 gives Amounts). Both use BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches RESUMED.
        if (mFragments.size() >= 5) {
            adapter = new AmountsPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        } else {
            adapter = new FewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        }
        mViewPager.setAdapter(adapter);

    }

    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the line is exactly 13dp wide rather than matching the title width. It
        // is 3dp tall, has a 1.5dp corner radius and sits 3dp above the bottom. The accelerate
        // start and decelerate end make the line stretch and then settle as it moves.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Reads mTabs by pager index. The selected title differs only by bold face and size 20
        // against 16, since both colours are white.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(20);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click moves the pager and then notifies onTabSelect. A swipe moves the
                // indicator through ViewPagerHelper but does not call onTabSelect.
                mViewPager.setCurrentItem(index);
                onTabSelect(index);
            }
        });
        return titleView;
    }

    public abstract void onTabSelect(int index);

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void showLoading(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Hides a showing dialog first, so a repeated call reshows the same dialog
                    // instead of opening a second one.
                    dismissLoading();
                    if (globalLoadingDialog == null) {
                        globalLoadingDialog = new GlobalLoadingDialog(context);
                    }
                    globalLoadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only dismisses a dialog that is showing; failures are printed, not rethrown.
                    if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                        globalLoadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tabs;
    }
}
