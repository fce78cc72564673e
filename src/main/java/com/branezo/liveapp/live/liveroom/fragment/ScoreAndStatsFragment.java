/*
 * Builds a two-tab pager of match scores and statistics, choosing the tab set by match type once a
 * match-detail request finishes. Type 1 parses the reply as DTMain and shows "即时指数" and "事件直播".
 * Any other type parses BBDTMain and shows "即时统计" and "文字直播". Each outcome, whether success,
 * failure or error, assigns mTabs and mFragments and then calls initViews, so the tabs appear even
 * when the request fails. Only a successful non-type-1 reply passes its data on, to
 * ImmediatelyStatisticsFragment; the other paths give child fragments just the match id.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ScoreAndStatsFragment extends BaseTabsFragment {

    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_MATCH_ID = "extra_match_id";

    /**
     * Read from EXTRA_MATCH_TYPE in onCreate. 1 selects the DTMain branch of onLazyLoad, and every
     * other value, including the default 0, selects the BBDTMain branch.
     */
    public int matchType;
    public long matchId;

    public static Fragment newInstance(int type, long matchId) {
        Fragment fragment = new ScoreAndStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, type);
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    public void onLazyLoad() {
        // The loading view stays until a callback below switches to content.
        mStateLayout.showLoading();

        if (matchType == 1) {
            // 请求赛事详情
            Api.requestMatchDetail(matchType, matchId, new FastJsonResultParse(DTMain.class), new RequestCallback<DTMain>() {
                @Override
                public void onSucceed(DTMain data) {

                    // The football detail is requested, but data is not used here, so the tabs and
                    // child fragments match those built on failure.
                    mTabs = new String[] { "即时指数", "事件直播" };

                    // mTabs and mFragments are assigned before the isViewDestroyed check, and
                    // before initViews runs, which depends on them. createTitleView indexes mTabs
                    // by position.
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));

                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }

                @Override
                public void onFailed(int errCode, @Nullable String errorMsg) {
                    mTabs = new String[] { "即时指数", "事件直播" };
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));

                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }

                @Override
                public void onError() {
                    mTabs = new String[] { "即时指数", "事件直播" };
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }
            });

        } else {
            // 请求赛事详情
            Api.requestMatchDetail(matchType, matchId, new FastJsonResultParse(BBDTMain.class), new RequestCallback<BBDTMain>() {
                @Override
                public void onSucceed(BBDTMain data) {

                    mTabs = new String[] { "即时统计", "文字直播" };

                        mFragments = new ArrayList<>();
                        // Only this path hands the parsed BBDTMain to the statistics fragment. The
                        // failure paths use the id-only factory.
                        mFragments.add(ImmediatelyStatisticsFragment.newInstance(data, matchId));
                        mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }

                @Override
                public void onFailed(int errCode, @Nullable String errorMsg) {
                    mTabs = new String[] { "即时统计", "文字直播" };

                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyStatisticsFragment.newInstance(matchId));
                    mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }

                @Override
                public void onError() {
                    mTabs = new String[] { "即时统计", "文字直播" };

                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyStatisticsFragment.newInstance(matchId));
                    mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) return;

                    mStateLayout.showContent();

                    initViews();
                }
            });
        }
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public List<Fragment> setFragments() {
        // Returns null because onLazyLoad fills mFragments directly once the request completes.
        return null;
    }

    @Override
    public String[] setTabs() {
        // Returns null for the same reason: mTabs is assigned in the request callbacks.
        return null;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // The indicator is fitted inside the title stroke. With a 90 px height and a 2 px stroke,
        // the line is 86 px tall and offset 2 px, leaving the stroke visible above and below.
        float height = ResourceUtils.dp2px(30);

        int strokeWidth = ResourceUtils.dp2px(0.5f);
        indicator.setLineHeight(height - strokeWidth * 2);
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setYOffset(strokeWidth);
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        // Only the colorPrimary line is drawn, with no background fill behind the tabs.
        indicator.setDrawBg(false);
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int position) {
        // The text is colorPrimary, and the part covered by the indicator is clipped to white, so
        // the selected title reads white on the primary-colored indicator.
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setClipColor(Color.WHITE);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a title pages the ViewPager to it and then calls onTabSelect, which
                // does nothing in this class.
                mViewPager.setCurrentItem(position);
                onTabSelect(position);
            }
        });
        return titleView;
    }

    public void showLoading() {

        // Subtracts the status bar, a 375:211 area spanning the screen width and a 35dp strip from
        // the screen height. For example, a 375 px wide screen loses 211 px to that area.
        int surHeight = (int) (ResourceUtils.getScreenHeight()
                - ImmersionBar.getStatusBarHeight(this)
                - ResourceUtils.getScreenWidth() * 211f / 375f
                - ResourceUtils.dp2px(35));

        // The height is the computed remainder.
        mStateLayout.showLoading(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, surHeight));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_and_stats;
    }
}
