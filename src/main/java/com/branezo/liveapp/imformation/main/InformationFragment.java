/*
 * Shows the news tab as a pager of channels loaded from the server. onLazyLoad calls initTabs, and
 * so does onSecondResume while nothing is loaded. initTabs requests the subscribed channels,
 * builds one InformationChildFragment per channel through showTabs, and caches the response with
 * ChannelDao. The channel button opens ChannelActivity under request code 1, and when it returns,
 * refresh rebuilds the tabs from the first cached response. mTabs and mFragments are shared state
 * read by setTabs, setFragments, createTitleView and setAdjustMode, so both must hold the same
 * channels in the same order.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.activity.ChannelActivity;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.fragment.InformationChildFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 资讯 tab
 */
public class InformationFragment extends BaseTabsFragment {

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        // Draws a 28dp by 6dp line under the selected title. The 100dp round radius is far more
        // than half the height, so both ends are fully rounded, and the negative Y offset lifts
        // the line by 3dp.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        // index must be a valid position in mTabs. The normal and selected sizes are both 13, so
        // only colour and weight mark the selection. A click moves the pager and then calls
        // onTabSelect, which does nothing in this class.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    public void setViewPagerMarginTop(boolean isShow) {
        // The cast requires the pager's layout params to be RelativeLayout.LayoutParams. The top
        // margin is 10dp when isShow is true and 0 otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (isShow) {
            params.topMargin = ResourceUtils.dp2px(10);
        } else {
            params.topMargin = ResourceUtils.dp2px(0);
        }
        mViewPager.setLayoutParams(params);
    }

    private void initTabs() {
        // Each callback first returns if the view is already destroyed, so the state layout is
        // never touched after teardown. A null response, null data, an empty list, a failure code
        // or an error each show the error state, and its retry click calls initTabs again.
        mStateLayout.showLoading();
        Api.requestSubscribeInfo(new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes res) {
                if (isViewDestroyed) return;
                if (res == null || res.getData() == null) {
                    mStateLayout.showError(0, null, null, v ->
                            initTabs());
                    return;
                }
                if (!Utils.isEmpty(res.getData())) {
                    // The tabs are shown before the response is written, so only non-empty channel
                    // lists reach the cache.
                    showTabs(res.getData());
                    // 缓存频道数据
                    ChannelDao.insertOrReplace(res);
                } else {
                    mStateLayout.showError(0, null, null, v ->
                            initTabs());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v ->
                        initTabs());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v ->
                        initTabs());
            }
        });

    }

    private void showTabs(List<ChannelRes.DataBean> list) {
        // Fills both fields index by index. For example, three channels give titles 0 to 2 and
        // children created with positions 0 to 2, each carrying its own channel's data. Both
        // fields are set before initViews runs, and showContent comes last.
        mTabs = new String[list.size()];
        mFragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mTabs[i] = list.get(i).getColumnName();
            mFragments.add(InformationChildFragment.getInstance(list.get(i).getLeagueId(), list.get(i).getColumnNo(),
                    list.get(i).getSportType(), i,
                    list.get(i).getCurSeasonId(),
                    list.get(i).getColumnName(),
                    list.get(i).getLeagueId(),
                    list.get(i).getLeagueType()));
        }
        initViews();
        mStateLayout.showContent();
    }

    @OnClick(R.id.channel)
    public void onViewClicked() {
        // Request code 1 is the value onActivityResult matches to trigger refresh.
        startActivityForResult(new Intent(getActivity(), ChannelActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, so leaving ChannelActivity without a result also refreshes.
        if (1 == requestCode) {
            refresh();
        }
    }

    private void refresh() {
        // Reads the first cached ChannelRes and stops on an empty cache, a null entry or an empty
        // channel list. New titles and fragments are built in locals first; then mTabs is replaced
        // while the existing mFragments list object is cleared and refilled before initViews.
        List<ChannelRes> list = ChannelDao.findAll();
        if (Utils.isEmpty(list)) return;
        ChannelRes res = list.get(0);
        if (res == null) return;
        if (!Utils.isEmpty(res.getData())) {
            List<ChannelRes.DataBean> temp = res.getData();
            String[] tabs = new String[temp.size()];
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < temp.size(); i++) {
                tabs[i] = temp.get(i).getColumnName();
                fragments.add(InformationChildFragment.getInstance(
                        temp.get(i).getLeagueId(),
                        temp.get(i).getColumnNo(),
                        temp.get(i).getSportType(),
                        i,
                        temp.get(i).getCurSeasonId(),
                        temp.get(i).getColumnName(),
                        temp.get(i).getLeagueId(),
                        temp.get(i).getLeagueType()));
            }
            mTabs = tabs;
            mFragments.clear();
            mFragments.addAll(fragments);
            initViews();
        }
    }

    @Override
    public String[] setTabs() {
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        return mFragments;
    }

    @Override
    public void onTabSelect(int index) {

    }

    @Override
    public boolean setAdjustMode() {
        // True only for 1 to 5 tabs. For example, five channels give true, six give false, and a
        // null or empty mTabs gives false.
        return !Utils.isEmpty(mTabs) && mTabs.length <= 5;
    }

    @Override
    public void onLazyLoad() {
        initTabs();
    }

    @Override
    public void onSecondResume() {
        // Reloads only if the earlier load left no tabs or no fragments, for example after a
        // failed request, so channels that are already shown are not fetched again.
        if (Utils.isEmpty(mTabs) || Utils.isEmpty(mFragments)) {
            initTabs();
        }
    }

    @Override
    public boolean needStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

}
