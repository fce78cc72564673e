/*
 * Builds the football section as a tab pager whose pages are chosen by MenuUtil flags, with a
 * favourites page always last. setTabs and setFragments apply the same flags in the same order, so
 * title i and page i belong together. createTitleView and the page listener rely on that pairing
 * when they test mFragments for the favourites page. The favourites title carries a count badge,
 * tvAttentionCount, which refreshAttentionCount fills on each resume and setTvAttentionVisible
 * shows only while another page is selected and the count is non-zero. A banner above the pager is
 * fetched on lazy load and opens AI analysis when tapped.
 */
package com.branezo.liveapp.competition.fragment;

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

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.competition.activity.FbSetingActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class FootballFragment extends BaseTabsFragment {

    /**
     * Tab titles from the last setTabs call, in the same order as the list setFragments returns.
     */
    public String[] mTitles;
    /**
     * Badge view for the favourites tab; it stays null until createTitleView builds that tab, so
     * setAttentionCount and setTvAttentionVisible do nothing before then.
     */
    public TextView tvAttentionCount;

    @BindView(R.id.iv_ai_banner)
    public ImageView ivAiBanner;


    //子fragment
    public FootBallChildTimeFragment mFootBallAllFragment;//完整
    /**
     * Each child page is created on every setFragments call whether or not its tab is shown, so
     * refreshData can call any of them without checking the menu flags.
     */
    public FootBallChildTimeFragment mFootBallHotFragment;//热门
    public FootBallChildTimeFragment mFootBallGoingFragment;//进行中
    public FbRaceScheduleFragment mFbScheduleFragment;//赛程
    public FbRaceResultFragment mFbResultFragment;//赛果
    public FootballCollectFragment mCollectFragment;//收藏

    public static FootballFragment getInstance() {
        FootballFragment fragment = new FootballFragment();
        return fragment;
    }

    @Override
    public String[] setTabs() {
        // The order and conditions here must match setFragments, or titles and pages go out of
        // step; for example, with only the hot and end flags on, the titles are 热门, 赛果, 收藏.
        List<String> options = new ArrayList<>();
        if (MenuUtil.displayLiveMatch()) {
            options.add("完整");
        }
        //热门
        if (MenuUtil.displayHotMatch()) {
            options.add("热门");
        }
        //进行中
        if (MenuUtil.displayOngoingMatch()) {
            options.add("进行中");
        }
        //赛程
        if (MenuUtil.displayFutureMatch()) {
            options.add("赛程");
        }
        //赛果
        if (MenuUtil.displayEndMatch()) {
            options.add("赛果");
        }
        //收藏
        options.add("收藏");
        mTitles = options.toArray(new String[0]);
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {

        List<Fragment> fragments = new ArrayList<>();
        // Arguments 1, 2 and 3 go with the full, hot and ongoing tabs below; all six pages are
        // built before any flag is checked.
        mFootBallAllFragment = FootBallChildTimeFragment.newInstance(1);
        mFootBallHotFragment = FootBallChildTimeFragment.newInstance(2);
        mFootBallGoingFragment = FootBallChildTimeFragment.newInstance(3);
        mFbScheduleFragment = FbRaceScheduleFragment.getInstance();
        mFbResultFragment = FbRaceResultFragment.getInstance();
        mCollectFragment = FootballCollectFragment.getInstance();
        //完整
        if (MenuUtil.displayLiveMatch()) {
            fragments.add(mFootBallAllFragment);
        }
        //热门
        if (MenuUtil.displayHotMatch()) {
            fragments.add(mFootBallHotFragment);
        }
        //进行中
        if (MenuUtil.displayOngoingMatch()) {
            fragments.add(mFootBallGoingFragment);
        }
        //赛程
        if (MenuUtil.displayFutureMatch()) {
            fragments.add(mFbScheduleFragment);
        }
        //赛果
        if (MenuUtil.displayEndMatch()) {
            fragments.add(mFbResultFragment);
        }
        //收藏
        fragments.add(mCollectFragment);
        return fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_football_layout;
    }

    @Override
    public void initViews() {
        super.initViews();

        ImageView btnSet = mRootView.findViewById(R.id.fb_set_btn);
        // The settings button opens FbSetingActivity.
        btnSet.setOnClickListener(view -> startActivity(new Intent(getActivity(), FbSetingActivity.class)));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The badge is re-evaluated so it hides on the favourites page, then the parent is
                // told whether favourites is showing; the cast requires the parent to be a
                // CompetitionFragment.
                setTvAttentionVisible();
                ((CompetitionFragment) getParentFragment()).setBackCheckState(mFragments.get(position) instanceof FootballCollectFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Allowing as many offscreen pages as there are pages keeps every child alive once
        // created, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Opens on the hot tab when it is shown: with full and hot both shown, hot is index 1;
        // with full hidden, it is index 0. If hot is hidden, the first tab is used.
        int defaultPosition = 0;
        if (MenuUtil.displayHotMatch()) {
            defaultPosition = MenuUtil.displayLiveMatch() ? 1 : 0;
        }
        // Guards against selecting a page when there are no tabs.
        if (getTabs().length > 0) {
            setCurrentItem(defaultPosition);
        }

        ivAiBanner.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AIAnalysisDetailActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onTabSelect(int i) {
        mViewPager.setCurrentItem(i);
    }


    @Override
    public void onLazyLoad() {
        // The banner is requested on lazy load, not on every resume.
        getAiAd();
    }

    private void getAiAd() {
        Api.requestAiAnalysisAd(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes result) {
                // A null result or an empty list hides the banner; otherwise the first entry's
                // image is loaded, with the AI placeholder shown until it arrives.
                if (result == null || result.getData().isEmpty()) {
                    ivAiBanner.setVisibility(View.GONE);
                } else {
                    ivAiBanner.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(ivAiBanner, result.getData().get(0).getBannerImg(), R.mipmap.place_holder_ai);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure shows the server's message; an error shows a generic network string.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is refreshed on every resume, so changes made on other screens show on return.
        refreshAttentionCount();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        // Normal and selected titles share face and size 14, so selection changes only the colour.
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        simplePagerTitleView.setOnClickListener(view -> onTabSelect(index));
        // Only the favourites title is wrapped in a badge title view, which holds the plain title
        // inside.
        if (mFragments.get(index) instanceof FootballCollectFragment) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            initAttentionCountView();
            // A View can have only one parent, so the single shared badge view is detached from
            // any earlier badge title before being attached to this new one, for example when
            // titles are rebuilt.
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // Auto-cancel is off, so showing and hiding the badge is left to
            // setTvAttentionVisible.
            badgePagerTitleView.setAutoCancelBadge(false);
            // The badge sits at the right edge of the title content and 2dp above its top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(2)));
            return badgePagerTitleView;
        }
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Null means no indicator is drawn under the selected title.
        return null;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    /**
     * 初始化关注数量view
     */
    private void initAttentionCountView() {
        // Created once and reused every time the title views are rebuilt.
        if (tvAttentionCount != null) return;
        tvAttentionCount = new TextView(getContext());
        tvAttentionCount.setTextColor(Color.WHITE);
        tvAttentionCount.setGravity(Gravity.CENTER);
        tvAttentionCount.setIncludeFontPadding(false);

        // A 13dp circle, the same size setAttentionCount uses for a single digit.
        tvAttentionCount.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13)));
        tvAttentionCount.setTextSize(8);
        tvAttentionCount.setText("0");
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    public void refreshAttentionCount() {
        AttentionService service = new AttentionService();
        // The update touches views, so it is posted to the UI thread; it is skipped when
        // getActivity() is null, because the fragment is then detached.
        service.getAttemtionCount(count -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(count));
            }
        });
    }

    public void setAttentionCount(int count) {
        if (tvAttentionCount == null) return;
        // Zero resets the text to "0", which setTvAttentionVisible reads as hidden, and returns
        // before the size logic.
        if (count == 0) {
            tvAttentionCount.setText("0");
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        String countStr;
        // Counts above 99 are capped in the label as "99+".
        if (count > 99) {
            countStr = "99+";
        } else {
            countStr = String.valueOf(count);
        }
        float textWidth = tvAttentionCount.getPaint().measureText(countStr);
        FrameLayout.LayoutParams params;
        // One character keeps the 13dp circle; longer text gets its measured width plus 10dp and a
        // rounded background. For example, 7 gives a 13dp circle, while 42 or 150 (shown as "99+")
        // give a text-wide pill 13dp tall.
        if (countStr.length() == 1) {
            params = new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            params = new FrameLayout.LayoutParams((int) (textWidth + ResourceUtils.dp2px(10)), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }
        tvAttentionCount.setLayoutParams(params);
        tvAttentionCount.setText(countStr);
        // Still hidden if the favourites page is the current one.
        setTvAttentionVisible();
    }

    public void refreshData() {
        // Picks the child by a shared static position, not the pager's index, and each case
        // refreshes one fixed child; the null checks cover calls made before setFragments.
        switch (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) {
            case 0:
                if (mFootBallAllFragment != null)
                    mFootBallAllFragment.refresh();
                break;
            case 1:
                if (mFootBallHotFragment != null)
                    mFootBallHotFragment.refresh();
                break;
            case 2:
                if (mFootBallGoingFragment != null)
                    mFootBallGoingFragment.refresh();
                break;
            case 3:
                if (mFbScheduleFragment != null)
                    mFbScheduleFragment.refresh();
                break;
            case 4:
                if (mFbResultFragment != null)
                    mFbResultFragment.refresh();
                break;
            case 5:
                if (mCollectFragment != null)
                    mCollectFragment.refresh();
                break;
        }
    }

    private void setTvAttentionVisible() {
        if (tvAttentionCount == null) return;
        // Visible only when the current page is not favourites and the label is not "0".
        if (!(mFragments.get(getViewPagerPosition()) instanceof FootballCollectFragment) && !tvAttentionCount.getText().toString().equals("0")) {
            tvAttentionCount.setVisibility(View.VISIBLE);
        } else {
            tvAttentionCount.setVisibility(View.GONE);
        }
    }

    public int getViewPagerPosition() {
        // Returns 0 before the pager exists.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    public void enterFBAllFragment() {
        // Page 0 is whichever tab comes first under the current menu flags.
        mViewPager.setCurrentItem(0);
    }
}
