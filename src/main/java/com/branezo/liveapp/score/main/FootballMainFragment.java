/*
 * Builds the football score screen as a pager with four fixed tabs, 即时, 赛果, 赛程 and 关注, each paired
 * by index with a fragment from setFragments. Titles sit over a short rounded line indicator, and
 * the last title carries a badge TextView for the followed-match count. On every resume it shows
 * the host activity's settings button and points its select button at SelectMainActivity. The
 * count comes from AttentionService through refreshAttentionCount, which hands it to
 * setAttentionCount on the UI thread.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.competition.fragment.FbRaceResultFragment;
import com.branezo.liveapp.competition.fragment.FbRaceScheduleFragment;
import com.branezo.liveapp.score.football.fragment.FBAttentionFragment;
import com.branezo.liveapp.score.football.fragment.FBImdlFragment;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.select.main.SelectMainActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 足球主页面
 */
public class FootballMainFragment extends BaseTabsFragment {

    /**
     * Badge on the last title. It is built once by initAttentionCountView and reused whenever
     * titles are rebuilt, and setAttentionCount ignores counts while it is still null.
     */
    public TextView tvAttentionCount;

    public static FootballMainFragment getInstance() {
        return new FootballMainFragment();
    }

    @Override
    public void initViews() {
        super.initViews();

    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        // MODE_EXACTLY holds the line at a fixed 20dp width, 3dp high with 1.5dp rounded ends and
        // a 3dp y-offset. It accelerates out of the old tab and decelerates into the new one.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
        linePagerIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryTextDark));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(15);
        simplePagerTitleView.setSelectedSize(15);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        simplePagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        // The badge is tied to the last index, which is 关注 only because getTabByMenu and
        // setFragments both end with the follow entries. Reordering either list moves the badge
        // with it.
        if (index == mTabs.length - 1) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            // Only one badge view exists. It is removed from any previous wrapper before reuse,
            // since a view cannot have two parents.
            initAttentionCountView();
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            badgePagerTitleView.setAutoCancelBadge(false);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            // Anchored to the right edge of the title text and lifted 6dp above its top.
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(6)));
            return badgePagerTitleView;
        } else {
            return simplePagerTitleView;
        }
    }

    @Override
    public String[] setTabs() {
        return getTabByMenu();
    }

    /**
     * Always the same four titles, in the same order as the fragments in setFragments, because the
     * pager matches them by index.
     */
    private String[] getTabByMenu() {
        List<String> list = new ArrayList<>();
        list.add("即时");
        list.add("赛果");
        list.add("赛程");
        list.add("关注");
        return list.toArray(new String[]{});
    }

    @Override
    public List<Fragment> setFragments() {
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FBImdlFragment.getInstance());
        fragmentList.add(FbRaceResultFragment.getInstance());
        fragmentList.add(FbRaceScheduleFragment.getInstance());
        fragmentList.add(FBAttentionFragment.getInstance());
        return fragmentList;
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 初始化关注的view
     */
    private void initAttentionCountView() {
        if (tvAttentionCount != null) {
            return;
        }
        // No initial text is set, so the badge shows empty until setAttentionCount writes a
        // number.
        tvAttentionCount = new TextView(getContext());
        tvAttentionCount.setTextColor(Color.WHITE);
        tvAttentionCount.setGravity(Gravity.CENTER);
        tvAttentionCount.setIncludeFontPadding(false);
        tvAttentionCount.setLayoutParams(new FrameLayout.LayoutParams(
                ResourceUtils.dp2px(13),
                ResourceUtils.dp2px(13)));
        // 10sp text inside a 13dp circle. setAttentionCount replaces these layout params whenever
        // it writes a count.
        tvAttentionCount.setTextSize(10);
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both reach into the host activity's views, and each returns early while the fragment has
        // no activity.
        setSettingsBtnVisibility();
        setSelectBtnOnClickListener();
    }


    private void setSettingsBtnVisibility() {
        if (getActivity() == null) {
            return;
        }
        // The activity's layout must contain views with the ids settings and selectBtn, because
        // each found view is used without a null check.
        getActivity().findViewById(R.id.settings).setVisibility(View.VISIBLE);
    }

    private void setSelectBtnOnClickListener() {
        if (getActivity() == null) {
            return;
        }
        getActivity().findViewById(R.id.selectBtn)
                .setOnClickListener(view -> startActivity(new Intent(getActivity(), SelectMainActivity.class)));
    }

    /**
     * 更新关注的状态
     */
    public void refreshAttentionCount() {
        // The result is posted to the UI thread and dropped if the fragment has been detached from
        // its activity by then.
        new AttentionService().getAttemtionCount(count -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(count));
            }
        });
    }

    /**
     * Zero hides the badge, leaving its text and size as they were. Above 99 shows "99+".
     * One character uses a 13dp circle. Longer text sets the width to the measured text width plus
     * 10dp on a rounded background, 13dp high.
     */
    public void setAttentionCount(int count) {
        if (tvAttentionCount == null) {
            return;
        }
        if (count == 0) {
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        // Any non-zero count makes the badge visible, whichever page is currently selected.
        tvAttentionCount.setVisibility(View.VISIBLE);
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
        // Params are replaced on every call. A count falling from 42 to 7 therefore shrinks the
        // pill back to the 13dp circle.
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(sCount);
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public void onSecondResume() {

    }

}
