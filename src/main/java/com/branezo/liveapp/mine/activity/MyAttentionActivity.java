/*
 * A follow and fans screen. Two text headers sit above a two-page view pager. mSelectType is the
 * single selected index, set from the launch extra, by header taps or by page swipes. Each change
 * goes through setTitleStyle, which restyles both headers and moves the pager to that index. The
 * pager must have its adapter before the first setTitleStyle call, which is why initView builds
 * the pager first.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.mine.fragment.MyFansFragment;
import com.branezo.liveapp.mine.fragment.MyFollowTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注和粉丝界面
 */
public class MyAttentionActivity extends BaseActivity {

    public TextView mMineFollow;//我关注的
    public TextView mMineFans;//我的粉丝
    public ViewPager mViewPager;
    /**
     * The same value is used as the pager page index. Page 0 holds the follow fragment and page 1
     * the fans fragment.
     */
    public int mSelectType = 0;//0我关注的 1我的粉丝

    public PagerAdapter mPagerAdapter;
    public List<Fragment> mFragmentList = new ArrayList<>();

    public MyFollowTabFragment mFollowTabFragment;
    public MyFansFragment mFansFragment;

    /**
     * The type travels as "MINE_ATTENTION_TYPE". A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK so the start call has a task to launch into.
     */
    public static void enter(Context context, int mineAttentionType) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("MINE_ATTENTION_TYPE", mineAttentionType);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow_fans_layout;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, which opens on the follow page.
        mSelectType = getIntent().getIntExtra("MINE_ATTENTION_TYPE", 0);
        mMineFollow = findViewById(R.id.tv_mine_follow);
        mMineFans = findViewById(R.id.tv_mine_fans);
        mViewPager = findViewById(R.id.my_viewPager);
        initViewPager();
        initListener();
        setTitleStyle();
    }

    @Override
    public void initData() {

    }

    private void setTitleStyle() {
        // The selected header gets the selected state and 20 dip text, and the other gets 17 dip.
        // Any value other than 0 is styled as the fans header.
        if (mSelectType == 0) {
            mMineFollow.setSelected(true);
            mMineFans.setSelected(false);
            mMineFans.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            mMineFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else {
            mMineFollow.setSelected(false);
            mMineFans.setSelected(true);
            mMineFans.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mMineFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        // ViewPager clamps the item to its page range, so an extra of 5 opens page 1. When this
        // move changes the page, onPageSelected calls setTitleStyle again with the same index.
        // That second call finds the pager already on that item, so it only restyles again.
        mViewPager.setCurrentItem(mSelectType);
    }

    private void initListener() {
        mMineFollow.setOnClickListener(v -> {
            mSelectType = 0;
            setTitleStyle();
        });
        mMineFans.setOnClickListener(v -> {
            mSelectType = 1;
            setTitleStyle();
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates mSelectType before restyling, so the headers follow the page
                // shown.
                mSelectType = i;
                setTitleStyle();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initViewPager() {
        // Clearing first keeps the list at exactly two fragments if this method runs again.
        mFragmentList.clear();
        mFollowTabFragment = MyFollowTabFragment.getInstance();
        mFansFragment = MyFansFragment.getInstance();
        mFragmentList.add(mFollowTabFragment);
        mFragmentList.add(mFansFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and the
        // other stays at most started.
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentList);
        mViewPager.setAdapter((FewPagerAdapter) mPagerAdapter);
        // The limit equals the page count of 2, so both fragments stay attached while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }
}
