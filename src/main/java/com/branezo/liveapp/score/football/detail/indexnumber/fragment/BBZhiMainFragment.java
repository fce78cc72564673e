/*
 * Hosts three index-number pages in a pager linked to a segmented tab bar, and builds them lazily
 * the first time the fragment becomes visible after each view is created. onCreateView inflates
 * the layout and clears hasLoaded. onSupportVisible then calls init once, which creates the page
 * fragments, attaches the adapter on the child fragment manager and wires tabs and pager together
 * in tl_2.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.NoAnimationViewPager;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class BBZhiMainFragment extends BaseMainFragment {

    public View v;
    public String compId;


    public static String EXTRA_ID = "EXTRA_ID";
    public static BBZhiMainFragment getInstance(String compId) {
        BBZhiMainFragment view = new BBZhiMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        view.setArguments(bundle);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            compId = getArguments().getString(EXTRA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_index_number_main_bb, null);
        // Reset with each new view, so the next visibility builds pages for this view instead of
        // keeping references into the old one.
        hasLoaded = false;

        return v;
    }

    public boolean hasLoaded;
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Later visibility changes return here, so pages and listeners are set up once per view.
        if(hasLoaded){
            return;
        }
        hasLoaded = true;
        init();
    }

    /**
     * 步骤：
     * 初始化顶部
     * 初始化ViewPage
     */

    public NoAnimationViewPager mViewPager;
    public SegmentTabLayout mTabLayout_2;
    public String[] mTitles = {"让分", "胜负", "总分"};
    public ArrayList<Fragment> mFragments;

    private void init(){
        mFragments = new ArrayList<>();
        // The first and third pages share a fragment class and differ only by the number 1 or 3;
        // the order must match mTitles.
        mFragments.add(BBZhiTab01Fragment.getInstance(1,compId));
        mFragments.add(BBZhiTab02Fragment.getInstance(compId));
        mFragments.add(BBZhiTab01Fragment.getInstance(3,compId));

        mViewPager = (NoAnimationViewPager) ViewFindUtils.find(v, R.id.vp_ball_type);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        mTabLayout_2 = (SegmentTabLayout) ViewFindUtils.find(v, R.id.tl_ball_type);

        tl_2();
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        // Tab selection moves the pager and page swipes move the tab, so either control keeps the
        // other in step.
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
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(0);
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles with the pager position, so mTitles needs at least as many entries
            // as mFragments.
            return mTitles[position];
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the prebuilt instances rather than creating new ones, so each page keeps the
            // arguments set in init.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and re-add every page on each
            // notifyDataSetChanged instead of keeping the current ones.
            return POSITION_NONE;

        }
    }
}
