/*
 * Shows a two-tab ranking screen: a ViewPager holding two PopularAnchorFragment pages, with a
 * MagicIndicator tab strip above it. initView first fills mFragmentList and attaches the pager
 * adapter, then builds the CommonNavigator. The navigator's adapter takes its tab count from
 * mFragmentList and each tab's text from mTitles, so the two must stay the same length and in the
 * same order. ViewPagerHelper.bind keeps the strip in step with swipes, and tapping a tab moves
 * the pager directly. The back arrow finishes the activity.
 */
package com.branezo.liveapp.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.live.subfragment.PopularAnchorFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AnchorRankActivity extends BaseActivity {

    @BindView(R.id.rank_indicators)
    public MagicIndicator indicator;
    @BindView(R.id.rank_viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_back_rank)
    public ImageView ivBack;

    /**
     * The strip's navigator; set up in initIndicator and handed to the indicator view.
     */
    public CommonNavigator commonNavigator;

    /**
     * Tab captions indexed by page position. createTitleView reads mTitles[index] for every index
     * below mFragmentList.size(), so a page added without a caption throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] mTitles = {"人气主播榜", "壕气达人榜"};
    /**
     * Pages of the pager, refilled by initViewPager. The navigator adapter's getCount returns its
     * size.
     */
    public List<Fragment> mFragmentList = new ArrayList<>();

    public PagerAdapter mPagerAdapter;

    /**
     * Launches the screen with a plain explicit intent that carries no extras.
     */
    public static void enterActivity(Context context) {
        context.startActivity(new Intent(context, AnchorRankActivity.class));
    }

    @Override
    public void initView() {
        // initViewPager runs first so mFragmentList is already filled when the navigator adapter
        // reports its size.
        initViewPager();
        initIndicator();
        ivBack.setOnClickListener(view -> finish());
    }

    private void initViewPager() {
        // Clearing first keeps a repeat call from doubling the page list.
        mFragmentList.clear();
        mFragmentList.addAll(setFragments());
        // behavior 1: only the current fragment is resumed
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
        viewPager.setAdapter(mPagerAdapter);
        // The limit equals the number of titles (2), so the page that is off screen stays alive
        // instead of being destroyed and rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(mTitles.length);
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        // false keeps each tab at its own width and lets the strip scroll, instead of stretching
        // the tabs evenly across it.
        commonNavigator.setAdjustMode(setAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        indicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection callbacks into the indicator so the underline and
        // tab styles follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Both pages are the same fragment class and differ only by the integer passed to getInstance:
     * 1 for the first tab and 2 for the second, in the same order as mTitles.
     */
    private List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PopularAnchorFragment.getInstance(1));
        fragmentList.add(PopularAnchorFragment.getInstance(2));
        return fragmentList;
    }

    /**
     * MODE_EXACTLY fixes the underline at 60dp wide whatever the title width. It is 3dp tall with
     * 3dp rounded ends, white on a transparent background, and the -1dp Y offset moves it 1dp
     * lower. The accelerating start and decelerating end make the line's two edges move at
     * different rates during a swipe.
     */
    private IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setMinimumWidth(UIUtil.dip2px(context, 90));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 60));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0F));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    /**
     * Normal and selected colours are both white, so selection shows only as a bold face and a
     * size change from 14 to 18. index is captured for the click handler.
     */
    private IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView diffSizeTextPagerTitleView = new DiffSizeTextPagerTitleView(context);
        diffSizeTextPagerTitleView.setText(mTitles[index]);
        diffSizeTextPagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.white));
        diffSizeTextPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        diffSizeTextPagerTitleView.setNormalFace(Typeface.DEFAULT);
        diffSizeTextPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        diffSizeTextPagerTitleView.setNormalSize(14);
        diffSizeTextPagerTitleView.setSelectedSize(18);
        diffSizeTextPagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return diffSizeTextPagerTitleView;
    }

    private void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    private boolean setAdjustMode() {
        return false;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_rank_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
