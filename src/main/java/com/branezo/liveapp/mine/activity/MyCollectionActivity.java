/*
 * Shows the user's saved items as three swipeable tabs (news, posts and micro videos) inside the
 * shared tab screen. setTabs and setFragments return parallel lists whose positions must line up,
 * so tab i shows fragment i. A title view and an underline indicator are built for the indicator
 * library, and tapping a title or calling onTabSelect moves the ViewPager to that index. initView
 * keeps every page alive off-screen, and initData loads nothing, so each fragment fetches its own
 * list.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.CollectionMicroVideoFragment;
import com.branezo.liveapp.mine.fragment.CollectionNewsFragment;
import com.branezo.liveapp.mine.fragment.CollectionPosterFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的收藏界面
 */
public class MyCollectionActivity extends BaseTabActivity {
    /**
     * Tab labels in page order; setFragments must add the fragments in this same order.
     */
    public String[] mTitles = {"头条","帖子","微视频"};
    public List<Fragment> mFragmentList = new ArrayList<>();

    public CollectionNewsFragment mCollectionNewsFragment;

    public CollectionPosterFragment mCollectionPosterFragment;

    public CollectionMicroVideoFragment mCollectionMicroVideoFragment;

    /**
     * Opens this screen from any context; a non-Activity context such as the application context
     * needs FLAG_ACTIVITY_NEW_TASK, because Android only starts an activity from outside an
     * activity with that flag.
     */
    public static void enter(Context context) {
        Intent starter = new Intent(context, MyCollectionActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        // A limit equal to the tab count (3) covers every page next to any selected one, so no
        // page is destroyed and rebuilt when the user swipes away and back.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        // Clearing first keeps the list at exactly three entries if this runs more than once,
        // instead of growing to six.
        mFragmentList.clear();
        mCollectionNewsFragment = CollectionNewsFragment.getInstance();
        mCollectionPosterFragment = CollectionPosterFragment.getInstance();
        mCollectionMicroVideoFragment = CollectionMicroVideoFragment.getInstance();
        mFragmentList.add(mCollectionNewsFragment);
        mFragmentList.add(mCollectionPosterFragment);
        mFragmentList.add(mCollectionMicroVideoFragment);
        return mFragmentList;
    }

    @Override
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the underline at the fixed 28dp width set below rather than
        // stretching it to the width of the title text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_4486fe));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setYOffset(UIUtil.dip2px(context, 1));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        // The label is read from the inherited mTabs array, not from mTitles directly, so index
        // must be a valid tab position.
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_666666));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected sizes and faces are equal, so selecting a tab changes only the text
        // colour.
        simplePagerTitleView.setNormalSize(13);
        simplePagerTitleView.setSelectedSize(13);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        simplePagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
