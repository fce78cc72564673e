/*
 * Shows the user's messages as four tabs (likes, comments/replies, system and feedback replies),
 * each backed by its own fragment and each with a small badge view for unread items. setReadMark
 * shows or hides every badge from four counts, and selecting the reply or system page hides that
 * page's badge right away. Tab labels and fragments are parallel lists, so the fixed page indexes
 * in the page listener depend on their order. Title views and the underline indicator are built
 * for the indicator library, and tapping a title moves the ViewPager through onTabSelect.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.FeedBackReplyMessageFragment;
import com.branezo.liveapp.mine.fragment.LikeMessageFragment;
import com.branezo.liveapp.mine.fragment.ReplyMessageFragment;
import com.branezo.liveapp.mine.fragment.SystemMessageFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的消息界面
 */

public class MyMessageActivity extends BaseTabActivity {
    /**
     * This order fixes the page indexes: 0 likes, 1 replies, 2 system, 3 feedback; setFragments
     * must add the fragments in the same order.
     */
    public String[] mTitles = {"赞我的","评论/回复","系统", "意见反馈"};
    public List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Unread badges, looked up in initView; they stay null until initView has run.
     */
    public ShapeTextView tvReplyCount;
    public ShapeTextView tvLikeCount;
    public ShapeTextView tvFeedBackCount;
    public ShapeTextView tvSystemCount;
    //赞我的
    public LikeMessageFragment mLikeMessageFragment;
    //评论/回复
    public ReplyMessageFragment mReplyMessageFragment;
    //系统消息
    public SystemMessageFragment mSystemMessageFragment;
    //意见反馈回复
    public FeedBackReplyMessageFragment mFeedBackMessageFragment;

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is
     * added only in that case.
     */
    public static void startActivity(Context context) {
        Intent starter = new Intent(context, MyMessageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvReplyCount = findViewById(R.id.tv_reply_count);
        tvLikeCount = findViewById(R.id.tv_like_count);
        tvFeedBackCount = findViewById(R.id.tv_feedback_count);
        tvSystemCount = findViewById(R.id.tv_system_count);
        tvTitle.setText("消息");
        // With four pages and a limit of four, every page stays created once built, so no fragment
        // is rebuilt when the user swipes back to it.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only pages 1 and 2 clear their badge when selected; the like and feedback badges
                // change only through setReadMark.
                if(i == 1) {
                    tvReplyCount.setVisibility(View.GONE);
                } else if(i ==2) {
                    tvSystemCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    @Override
    public List<Fragment> setFragments() {
        // Clearing first keeps the list at exactly four entries if this runs again.
        mFragmentList.clear();
        mLikeMessageFragment = LikeMessageFragment.getInstance();
        mReplyMessageFragment = ReplyMessageFragment.getInstance();
        mSystemMessageFragment = SystemMessageFragment.getInstance();
        mFeedBackMessageFragment = FeedBackReplyMessageFragment.getInstance();
        mFragmentList.add(mLikeMessageFragment);
        mFragmentList.add(mReplyMessageFragment);
        mFragmentList.add(mSystemMessageFragment);
        mFragmentList.add(mFeedBackMessageFragment);
        return mFragmentList;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The underline keeps a fixed 28dp width whatever the title width.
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
        // The label comes from the inherited mTabs array, so index must be a valid tab position.
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_666666));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Size and face are the same in both states, so selecting a tab only recolours its text.
        simplePagerTitleView.setNormalSize(13);
        simplePagerTitleView.setSelectedSize(13);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        simplePagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Each badge is visible only for a count above zero; zero or a negative count hides it. The
     * counts set visibility only and no number is written into the badges. This must run after
     * initView, because the badge fields are assigned there.
     */
    public void setReadMark(int likeCount,int replyCount,int systemCount,int feedBackCount) {
        if(replyCount > 0) {
            tvReplyCount.setVisibility(View.VISIBLE);
        } else {
            tvReplyCount.setVisibility(View.GONE);
        }
        if(systemCount > 0) {
            tvSystemCount.setVisibility(View.VISIBLE);
        } else {
            tvSystemCount.setVisibility(View.GONE);
        }
        if(feedBackCount > 0) {
            tvFeedBackCount.setVisibility(View.VISIBLE);
        } else {
            tvFeedBackCount.setVisibility(View.GONE);
        }
        if(likeCount > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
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
    public int getLayoutId() {
        return R.layout.activity_my_message_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
