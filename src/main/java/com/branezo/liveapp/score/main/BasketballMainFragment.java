/*
 * Builds the basketball score screen as a tab pager whose pages depend on MenuUtil flags. setTabs
 * and setFragments test the same flags in the same order, so title i belongs to fragment i, and
 * the favourites tab 收藏 is always appended last. initViews wires the settings button, keeps every
 * page in memory, tells the parent whether the favourites page is selected, and opens on the hot
 * tab when it is shown. One badge TextView on the favourites title shows the saved-match count.
 * That count is fetched from BBAttentionService on each resume and applied on the UI thread.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.competition.activity.BBSetingActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.basketball.main.BBAttentionFragment;
import com.branezo.liveapp.score.basketball.main.BBImdlFragment;
import com.branezo.liveapp.score.basketball.main.BBProcessFragment;
import com.branezo.liveapp.score.basketball.main.BBResultFragment;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 篮球主页面
 */
public class BasketballMainFragment extends BaseTabsFragment {

    public String[] mTitles;
    /**
     * Badge on the favourites title. It is created once by initAttentionCountView and reused
     * whenever titles are rebuilt, so it stays null until the first favourites title view is made.
     */
    public TextView tvAttentionCount;

    public static BasketballMainFragment getInstance() {
        return new BasketballMainFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // 设置
        ImageView ivSetting = mRootView.findViewById(R.id.fb_set_btn);
        // ivSetting is used without a null check, so the layout from getLayoutId must contain a
        // view with id fb_set_btn.
        ivSetting.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BBSetingActivity.class));
        });
        // mTitles is assigned only in setTabs, so that must have run before this line. A limit
        // equal to the tab count keeps every created page alive instead of rebuilding it on tab
        // switches.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTvAttentionVisible();
                // The parent is cast to CompetitionFragment unchecked, so any other parent throws
                // ClassCastException on the first page change. The flag passed tells it whether
                // the newly selected page is the favourites page.
                if (getParentFragment() != null) {
                    ((CompetitionFragment) getParentFragment()).setBackCheckState(mFragments.get(position) instanceof BBAttentionFragment);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With hot matches shown, the hot tab is at index 1 if the complete tab precedes it and at
        // 0 otherwise. For example, live and hot both on gives 1. Without hot matches the pager
        // opens on index 0.
        int position = 0;
        if (MenuUtil.displayHotMatch()) {
            position = MenuUtil.displayLiveMatch() ? 1 : 0;
        }
        if (getTabs().length > 0) {
            setCurrentItem(position);
        }
    }

    @Override
    public String[] setTabs() {
        // Must stay in step with setFragments flag by flag, because titles and pages are paired by
        // index. For example, with only the ongoing and end flags on, the tabs are 进行中, 赛果, 收藏.
        List<String> stringList = new ArrayList<>();
        if (MenuUtil.displayLiveMatch()) {
            stringList.add("完整");
        }
        if (MenuUtil.displayHotMatch()) {
            stringList.add("热门");
        }
        if (MenuUtil.displayOngoingMatch()) {
            stringList.add("进行中");
        }
        if (MenuUtil.displayFutureMatch()) {
            stringList.add("赛程");
        }
        if (MenuUtil.displayEndMatch()){
            stringList.add("赛果");
        }
        stringList.add("收藏");
        return mTitles = stringList.toArray(new String[]{});
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        simplePagerTitleView.setOnClickListener(view -> onTabSelect(index));
        // The badge wrapper is chosen by fragment type rather than index, so it lands on 收藏
        // whichever earlier tabs are switched off.
        if (mFragments.get(index) instanceof BBAttentionFragment) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            // Only one badge view exists, and an Android view can have only one parent. It is
            // therefore taken out of any earlier wrapper before being attached to this one.
            initAttentionCountView();
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            badgePagerTitleView.setAutoCancelBadge(false);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(2)));
            return badgePagerTitleView;
        } else {
            return simplePagerTitleView;
        }
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public List<Fragment> setFragments() {
        final List<Fragment> fragmentList = new ArrayList<>();
        if (MenuUtil.displayLiveMatch()) {
            // The arguments 1, 2 and 3 give three instances of the same fragment class, paired by
            // position with the titles 完整, 热门 and 进行中.
            fragmentList.add(BBImdlFragment.getInstance(1));
        }
        if (MenuUtil.displayHotMatch()) {
            fragmentList.add(BBImdlFragment.getInstance(2));
        }
        if (MenuUtil.displayOngoingMatch()) {
            fragmentList.add(BBImdlFragment.getInstance(3));
        }
        if (MenuUtil.displayFutureMatch()) {
            fragmentList.add(BBProcessFragment.getInstance());
        }
        if (MenuUtil.displayEndMatch()){
            fragmentList.add(BBResultFragment.getInstance());
        }
        fragmentList.add(BBAttentionFragment.getInstance());
        return fragmentList;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_football_main_tabs;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the count on every resume, so favourites changed on other screens show when
        // the user returns.
        refreshAttentionCount();
    }

    /**
     * 初始化关注的view
     */
    private void initAttentionCountView() {
        if (tvAttentionCount != null) {
            return;
        }
        tvAttentionCount = new TextView(getContext());
        tvAttentionCount.setTextColor(Color.WHITE);
        tvAttentionCount.setGravity(Gravity.CENTER);
        tvAttentionCount.setIncludeFontPadding(false);
        tvAttentionCount.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13)));
        tvAttentionCount.setTextSize(8);
        tvAttentionCount.setText("0");
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    /**
     * 更新关注的状态
     */
    public void refreshAttentionCount() {
        // A new service is made for each call. Its result is posted to the UI thread and dropped
        // if the fragment is no longer attached to an activity.
        BBAttentionService attentionService = new BBAttentionService();
        attentionService.getAttemtionCount(count -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(count));
            }
        });

    }

    public void setAttentionCount(int count) {
        // Before the favourites title has been built, any count is discarded until the next
        // refresh.
        if (tvAttentionCount == null) {
            return;
        }
        // Zero stores "0" as well as hiding the badge, so later page changes through
        // setTvAttentionVisible keep it hidden.
        if (count == 0) {
            tvAttentionCount.setText("0");
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        // For example, 7 shows "7" in a 13dp circle. 42 shows "42" and 150 shows "99+", each on a
        // rounded background as wide as the measured text plus 10dp.
        String sCount = count > 99 ? "99+" : "" + count;
        float strLen = tvAttentionCount.getPaint().measureText(sCount);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ResourceUtils.dp2px(13),
                ResourceUtils.dp2px(13));
        if (sCount.length() == 1) {
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    (int) (strLen + ResourceUtils.dp2px(10)),
                    ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(sCount);
        setTvAttentionVisible();
    }

    private void setTvAttentionVisible() {
        if (tvAttentionCount != null) {
            // Hidden while the favourites page is selected or while the stored text is "0"; shown
            // otherwise. This is why zero counts are kept as the text "0".
            if (mFragments.get(getViewPagerPosition()) instanceof BBAttentionFragment || tvAttentionCount.getText().toString().equals("0")) {
                tvAttentionCount.setVisibility(View.GONE);
            } else {
                tvAttentionCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getViewPagerPosition() {
        if (mViewPager == null) {
            return 0;
        }
        return mViewPager.getCurrentItem();
    }

    @Override
    public String[] getTabs() {
        return mTitles;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onSecondResume() {

    }
}
