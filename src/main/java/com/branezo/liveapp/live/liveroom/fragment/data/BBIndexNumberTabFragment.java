/*
 * Hosts three index sub-pages for one match behind a segmented tab strip, passing compId from the
 * arguments to each page. The first and third pages are the same fragment type, told apart by the
 * numbers 1 and 3; the second is a different type. Listeners on both sides keep the tab strip and
 * the pager in step.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.layout.NoAnimationViewPager;

import java.util.ArrayList;

public class BBIndexNumberTabFragment extends  BaseFragment {
    public ArrayList<Fragment> mFragments;
    public NoAnimationViewPager mViewPager;
    public SegmentTabLayout mTabLayout_2;
    /**
     * The order must match mFragments: one title per page, looked up by position in getPageTitle
     * and the tab strip.
     */
    public String mTitles[] = {"让分", "胜负","总分"};
    public String compId;


    public static BBIndexNumberTabFragment getInstance(String compId) {
        BBIndexNumberTabFragment tabFragment = new BBIndexNumberTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    public void onLazyLoad() {
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }
        initViewPager();
    }




    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Pages are built once here and held in mFragments, and the adapter hands out these same
        // instances.
        mFragments.add(BBZhiNumberTab01Fragment.getInstance(1,compId));
        mFragments.add(BBZhiNumberTab02Fragment.getInstance(compId));
        mFragments.add(BBZhiNumberTab01Fragment.getInstance(3,compId));

        mViewPager = mRootView.findViewById(R.id.vp_ball_type);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        mTabLayout_2 = mRootView.findViewById(R.id.tl_ball_type);
        mTabLayout_2.setTabData(mTitles);
        // A tab tap moves the pager, and the page listener below moves the tab, so swipes and taps
        // stay in agreement.
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the title count keeps all three pages alive instead of destroying pages
        // that go off screen.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        //默认第一项
        mViewPager.setCurrentItem(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_index_number_main_bb;
    }

    //title 构造的适配器
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments while the titles come from mTitles, so the two must
            // stay the same length.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initViewPager rather than creating new ones.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild it.
            return POSITION_NONE;
        }
    }

    @Override
    public void onSecondResume() {

    }
}
