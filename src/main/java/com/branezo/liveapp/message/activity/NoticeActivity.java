/*
 * Shows a four-tab notification screen: all messages, system, exchange and feedback. Each tab is a
 * fragment in the ViewPager supplied by BaseTabActivity. setTabs and setFragments must return
 * their entries in the same order, because clicking title index i moves the pager to page i.
 * Titles are drawn at a fixed size 13 and change only their color when selected, above a fixed
 * 28dp line indicator. All four pages are kept alive through the offscreen page limit.
 */
package com.branezo.liveapp.message.activity;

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
import com.branezo.liveapp.message.fragment.AllMessageFragment;
import com.branezo.liveapp.message.fragment.ChangeMessageFragment;
import com.branezo.liveapp.message.fragment.FeedBackMessageFragment;
import com.branezo.liveapp.message.fragment.SystemsMessageFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * des:消息通知
 */
public class NoticeActivity extends BaseTabActivity {
    /**
     * Order must match the fragments added in setFragments. The array's length also sets the
     * offscreen page limit.
     */
    public String[] mTitles = {"全部消息", "系统", "兑换", "反馈"};
    public List<Fragment> mFragmentList = new ArrayList<>();
    public AllMessageFragment mAllMessageFragment;
    public SystemsMessageFragment mSystemsMessageFragment;
    public ChangeMessageFragment mChangeMessageFragment;
    public FeedBackMessageFragment mFeedBackMessageFragment;

    public static void enter(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        //如果跳转的是非activity  加 FLAG_ACTIVITY_NEW_TASK  ,否则会报错
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("消息通知");
        // The limit equals the tab count, 4, so with four pages every fragment stays attached and
        // keeps its state when switching tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        // Clearing first means a repeated call returns exactly four fragments instead of eight.
        // Each call also replaces the four fragment fields with whatever getInstance returns.
        mFragmentList.clear();
        mAllMessageFragment = AllMessageFragment.getInstance();
        mSystemsMessageFragment = SystemsMessageFragment.getInstance();
        mChangeMessageFragment = ChangeMessageFragment.getInstance();
        mFeedBackMessageFragment = FeedBackMessageFragment.getInstance();
        mFragmentList.add(mAllMessageFragment);
        mFragmentList.add(mSystemsMessageFragment);
        mFragmentList.add(mChangeMessageFragment);
        mFragmentList.add(mFeedBackMessageFragment);
        return mFragmentList;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below, whatever the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        // The start edge accelerates and the end edge decelerates, so while pages scroll the line
        // stretches and then catches up.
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
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Normal and selected sizes and faces are identical, so selecting a tab changes only the
        // color, from c_666666 to c_4486fe.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.c_666666));
        titleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        // The click only moves the pager to the page with the same index as the title.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @Override
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void initData() {

    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

}
