/*
 * Builds the news home screen as a pager of two or three tabs: 头条 and 社区 always, and 资料库 only when
 * MenuUtil.displayData() is true. setFragments checks the same flag, so titles and pages line up
 * by index. A top collect button opens the user's collections after a login check, and onTabSelect
 * shows that button only on the first two tabs.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.mine.activity.MyCollectionActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.hot.fragment.HeadlinesCommunityFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesHomeFragment;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 新闻首页
 */
public class HeadlinesMainFragment extends BaseTabsFragment {
    /**
     * Filled by HeadlinesMainFragment_ViewBinding, which fails at bind time if either id is
     * missing from the layout.
     */
    @BindView(R.id.iv_top_collect)
    public ImageView ivTopCollect;
    @BindView(R.id.iv_database_search)
    public ImageView ivDatabaseSearch;

    public static HeadlinesMainFragment getInstance() {
        return new HeadlinesMainFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // With fewer than four tabs, the indicator gets 30dp padding on the left and 20dp on the
        // right; otherwise its padding is cleared.
        if (mTabs != null && mTabs.length < 4) {
            mIndicator.setPadding(ResourceUtils.dp2px(30), 0, ResourceUtils.dp2px(20), 0);
        } else {
            mIndicator.setPadding(0, 0, 0, 0);
        }
        ivTopCollect.setOnClickListener(view -> {
            // Logged-in users go straight to their collections. Others are sent to the login
            // screen with a prompt, and the collection screen is not opened.
            if (LoginService.isAutoLogin()) {
                MyCollectionActivity.enter(getActivity());
            } else {
                LoginActivity.enterLogin(getActivity());
                toast("请先登录");
            }
        });
    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        // On selection, titles grow from 16sp to 18sp and turn bold, as well as changing colour.
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(18);
        simplePagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    public String[] setTabs() {
        List<String> stringList = new ArrayList<>();
        stringList.add("头条");
        stringList.add("社区");
        if (MenuUtil.displayData()) {
            stringList.add("资料库");
        }
        // Also stores the titles in mTabs, which createTitleView and onTabSelect index into.
        return mTabs = stringList.toArray(new String[]{});
    }

    @Override
    public List<Fragment> setFragments() {
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HeadlinesHomeFragment.getInstance());
        fragmentList.add(HeadlinesCommunityFragment.getInstance());
        if (MenuUtil.displayData()) {
            fragmentList.add(HeadlinesDatabaseFragment.getInstance(false));
        }
        return fragmentList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_score_main;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }


    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
        // The check compares title text, so renaming 头条 or 社区 in setTabs must be matched here. On
        // 资料库 the collect button is hidden.
        if (mTabs[position].equals("头条") || mTabs[position].equals("社区")) {
            ivTopCollect.setVisibility(View.VISIBLE);
        } else {
            ivTopCollect.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean needStatusBar() {
        return false;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }
}
