/*
 * Builds the live screen as a row of tabs over a view pager. On first load it asks the server for
 * live channels when the network is up, and otherwise shows a single recommend tab. Each page is
 * fixed on a recommend tab, then one tab per returned channel, with a fragment chosen for each.
 * Only after mTabs and mFragments are filled does initViews build the tab row, and createTitleView
 * styles each title. onSecondResume reloads or falls back when no tabs exist yet, and the toolbar
 * icons open the rank, task, login, search and anchor screens.
 */
package com.branezo.liveapp.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.LiveChannel;
import com.branezo.liveapp.live.entity.LiveChannelResponse;
import com.branezo.liveapp.live.subactivity.AnchorRankActivity;
import com.branezo.liveapp.live.subactivity.ApplyAnchorActivity;
import com.branezo.liveapp.live.subfragment.LiveChildFragment;
import com.branezo.liveapp.live.subfragment.ReplayFragment;
import com.branezo.liveapp.mine.activity.ActiveTaskActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.RecommendMainActivity;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.MyAttentionsLayout;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 直播
 */

public class LiveFragment extends BaseTabsFragment {

    /**
     * toolbar
     */
    @BindView(R.id.iv_recommend_cup)
    public ImageView recommendCup;
    @BindView(R.id.iv_recommend_red_pack)
    public ImageView recommendRedPack;
    @BindView(R.id.iv_scan_code)
    public ImageView ivScanCode;
    @BindView(R.id.iv_subscribe)
    public ImageView ivSubscribe;
    @BindView(R.id.rl_search_layout)
    public RelativeLayout rlSearchLayout;
    @BindView(R.id.iv_recommend_main)
    public ImageView ivRecommend;

    /**
     * Detached from its parent in both onDestroyView and onDestroy.
     */
    public MyAttentionsLayout myAttentionsLayout;

    /**
     * Set only by calculateMargin, and stays at its previous value (0 at first) when there are
     * three tabs or fewer or when the titles fit the width.
     */
    public int tabMargin = 0;

    public static LiveFragment getInstance() {
        return new LiveFragment();
    }

    /**
     * Tabs are not known up front, so this returns nothing; mTabs is filled later by
     * requestLiveChannel or showOnlyRecommend.
     */
    @Override
    public String[] setTabs() {
        return null;
    }

    /**
     * Pages are filled into mFragments by the same two methods, in the same order as mTabs.
     */
    @Override
    public List<Fragment> setFragments() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    /**
     * Reached from a tab title click; the page index matches the tab index because both lists are
     * built in one loop.
     */
    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void customNavigator(CommonNavigator commonNavigator) {
        super.customNavigator(commonNavigator);
        // Adds 40dp of right padding after the base navigator setup.
        commonNavigator.setRightPadding(ResourceUtils.dp2px(40));
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView diffSizeTextPagerTitleView = new DiffSizeTextPagerTitleView(context);
        diffSizeTextPagerTitleView.setText(mTabs[index]);
        diffSizeTextPagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        diffSizeTextPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        diffSizeTextPagerTitleView.setNormalFace(Typeface.DEFAULT);
        diffSizeTextPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        diffSizeTextPagerTitleView.setNormalSize(16);
        diffSizeTextPagerTitleView.setSelectedSize(18);
        // Captures index so that each title switches the pager to its own page.
        diffSizeTextPagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return diffSizeTextPagerTitleView;
    }

    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public void onLazyLoad() {
        // Offline, no request is made and the recommend tab alone is shown at once.
        if (NetworkUtils.isNetAvailable()) {
            requestLiveChannel();
            showLoading();
        } else {
            showOnlyRecommend();
        }
        // Set on every lazy load; the guard skips the launch when the fragment is no longer
        // attached to an activity.
        ivRecommend.setOnClickListener(v -> {
            if (getActivity() != null) {
                RecommendMainActivity.enterActivity(getActivity());
            }
        });
    }

    /**
     * 获取直播频道
     */
    private void requestLiveChannel() {
        Api.requestLiveChannel(new RequestCallback<LiveChannelResponse>() {
            @Override
            public void onSucceed(LiveChannelResponse data) {
                // The synthetic recommend channel with id -1 is always the first tab, so a null or
                // empty response still yields one page.
                LiveChannel liveChannel = new LiveChannel();
                liveChannel.setId(-1);
                liveChannel.setNavName(ResourceUtils.getString(R.string.channel_recommend));
                List<LiveChannel> channelList = new ArrayList<>();
                channelList.add(liveChannel);
                // Server channels follow the recommend tab in the order returned.
                if (data != null && !Utils.isEmpty(data.getList())) {
                    channelList.addAll(data.getList());
                }
                mTabs = new String[channelList.size()];
                mFragments = new ArrayList<>();
                for (int i = 0; i < channelList.size(); i++) {
                    LiveChannel channel = channelList.get(i);
                    mTabs[i] = channel.getNavName();
                    // Channel id 12 gets a ReplayFragment; every other channel, including the
                    // recommend one, gets a LiveChildFragment built from the channel.
                    if (channel.getId() == 12) {
                        mFragments.add(new ReplayFragment());
                    } else {
                        mFragments.add(LiveChildFragment.getInstance(channel));
                    }
                }
                // The tab data is kept even if the view is gone; only the view work is skipped,
                // since it would touch destroyed views.
                if (isViewDestroyed) return;
                // Runs on the final mTabs, before initViews builds the tab row.
                calculateMargin();
                mStateLayout.showContent();
                initViews();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Both failure paths fall back to the single recommend tab while the view is
                // alive.
                if (isViewDestroyed) return;
                showOnlyRecommend();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                showOnlyRecommend();
            }
        });
    }

    private void calculateMargin() {
        // Returns early with no tabs or with three or fewer tabs.
        if (mTabs == null || mTabs.length <= 3) return;
        // The width left for tabs is the screen width minus 111dp.
        int screenWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(111);
        int tabsWidth = 0;
        for (int i = 0; i < mTabs.length; i++) {
            String tabName = mTabs[i];
            // Each tab counts its text width plus 20dp. The first tab is measured at 18 and the
            // rest at 16, which matches the selected and normal title sizes.
            tabsWidth += Utils.calculateTextWidth(tabName, i == 0 ? 18 : 16) + ResourceUtils.dp2px(20);
            if (tabsWidth >= screenWidth) {
                float itemWidth = Utils.calculateTextWidth(mTabs[i], i == 0 ? 18 : 16) + ResourceUtils.dp2px(20);
                // Uses the first tab that brings the running total to the available width. For
                // example, with 950px available and each tab 200px wide, tab i=4 brings the total
                // to 1000px, so (950 - 1000 + 100) / 8 = 6.25, and tabMargin becomes 6.
                float leftMarginf = ((screenWidth - tabsWidth + itemWidth / 2f) / (2f * i));
                tabMargin = (int) leftMarginf;
                break;
            }
        }
    }

    /**
     * The offline fallback: the recommend tab alone, always as a LiveChildFragment. It replaces
     * any earlier tabs and skips calculateMargin, because one tab is under the three-tab limit.
     */
    private void showOnlyRecommend() {
        LiveChannel liveChannel = new LiveChannel();
        liveChannel.setId(-1);
        liveChannel.setNavName(ResourceUtils.getString(R.string.channel_recommend));
        mTabs = new String[1];
        mTabs[0] = liveChannel.getNavName();
        mFragments = new ArrayList<>();
        mFragments.add(LiveChildFragment.getInstance(liveChannel));
        mStateLayout.showContent();
        initViews();
    }

    @Override
    public void onSecondResume() {
        // With no tabs and a network, reload. With tabs already built, only show content. With no
        // tabs and no network, fall back to the recommend tab.
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            showLoading();
            requestLiveChannel();
        } else if (!Utils.isEmpty(mTabs)) {
            mStateLayout.showContent();
        } else {
            showOnlyRecommend();
        }
        // Rechecked on every later resume, so the recommend icon follows the current menu setting.
        if (MenuUtil.displayHeadline()) {
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each time the tabs are rebuilt, so the status bar view, the background, the GIF and the
     * listeners are all set again.
     */
    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.setStatusBarView(this, statusBarView);
        ((StateRelativeLayout) mStateLayout).setBackgroundColor(Color.WHITE);
        // 领取红包图标
        Glide.with(MyApp.getContext()).asGif().load(R.drawable.icon_recommend_redpack).into(recommendRedPack);
        initListener();
        if (MenuUtil.displayHeadline()) {
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Both toolbar icons open their screens with the host activity.
     */
    private void initListener() {
        // 前三名榜单图标
        recommendCup.setOnClickListener(v -> AnchorRankActivity.enterActivity(getActivity()));
        // 领取红包图标
        recommendRedPack.setOnClickListener(v -> {
            // The red pack icon needs a logged-in user; otherwise it sends the user to login.
            if (LoginService.isAutoLogin()) {
                ActiveTaskActivity.getInstance(getActivity());
            } else {
                LoginActivity.enterLogin(getActivity());
            }
        });
    }

    @OnClick(R.id.rl_search_layout)
    public void onViewClicked() {
        SearchActivity.startActivity(getActivity(), 4);
    }

    @OnClick(R.id.iv_live_auth_info)
    public void onMyAttentionsClicked() {
        // Applying as an anchor also needs a logged-in user; otherwise it opens login.
        if (LoginService.isAutoLogin()) {
            ApplyAnchorActivity.enterActivity(getActivity());
        } else {
            LoginActivity.enterLogin(getActivity());
        }
    }


    /**
     * No indicator is supplied; selection is shown only through the title color, size and weight.
     */
    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    private void showLoading() {
        mStateLayout.showLoading(R.id.rl_filter_recent_situation);
    }

    @Override
    public void onDestroyView() {
        // Detaches myAttentionsLayout after the base teardown; onDestroy repeats this.
        super.onDestroyView();
        Utils.removeViewFormParent(myAttentionsLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.removeViewFormParent(myAttentionsLayout);
    }
}
