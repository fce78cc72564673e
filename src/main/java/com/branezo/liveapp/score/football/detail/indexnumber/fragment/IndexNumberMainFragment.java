/*
 * Hosts four child fragments for the compId argument in a ViewPager, with a SegmentTabLayout kept
 * in step with it. onSupportVisible builds the pages and adapter only the first time each new view
 * becomes visible, guarded by hasLoaded, which onCreateView resets. Tab taps move the pager, and
 * page changes move the selected tab.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
public class IndexNumberMainFragment extends BaseMainFragment {

    /**
     * Bundle key also used by FbZhiTab02Fragment.getInstance and its onCreate to pass compId.
     */
    public static String EXTRA_ID = "EXTRA_ID";
    public String compId;
    public View v;
    public NoAnimationViewPager mViewPager;
    /**
     * Index i gives both the tab label and the page title for mFragments.get(i), so the order here
     * must match the order in init.
     */
    public String[] mTitles = {"让球", "胜平负", "大小", "角球"};
    public SegmentTabLayout mTabLayout_2;
    public ArrayList<Fragment> mFragments;
    public boolean hasLoaded;

    public static IndexNumberMainFragment getInstance(String compId) {
        IndexNumberMainFragment f = new IndexNumberMainFragment();
        Bundle bd = new Bundle();
        bd.putString(EXTRA_ID, compId);
        f.setArguments(bd);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_index_number_main, null);
        // Reset with every new view so that a recreated view builds a new pager on its next
        // visibility.
        hasLoaded = false;
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;
        init();
    }

    private void init() {
        mFragments = new ArrayList<>();
        // Tabs 0, 2 and 3 reuse IndexNumberTab01Fragment with types 2, 3 and 4. Tab 1 uses
        // FbZhiTab02Fragment.
        mFragments.add(IndexNumberTab01Fragment.getInstance(2, compId));
        mFragments.add(FbZhiTab02Fragment.getInstance(compId));
        mFragments.add(IndexNumberTab01Fragment.getInstance(3, compId));
        mFragments.add(IndexNumberTab01Fragment.getInstance(4, compId));
        mViewPager = (NoAnimationViewPager) ViewFindUtils.find(v, R.id.vp_ball_type);
        // The child fragment manager makes the pages belong to this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout_2 = (SegmentTabLayout) ViewFindUtils.find(v, R.id.tl_ball_type);
        tl_2();
    }

    /**
     * Returns the instances prebuilt in mFragments instead of creating pages on demand.
     */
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
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        //切换监听
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Together with onPageSelected below, this keeps the selected tab and the current
                // page on the same index whichever side changes first.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //ViewPager监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout_2.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the first tab, the "让球" page.
        mViewPager.setCurrentItem(0);
    }

}
