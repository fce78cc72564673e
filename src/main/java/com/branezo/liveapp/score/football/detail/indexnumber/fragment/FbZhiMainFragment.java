/*
 * Hosts three index-number pages in a ViewPager driven by a segment tab bar, and builds them only
 * when the fragment first becomes visible. init creates the pages in the same order as mTitles,
 * all for the same compId: an FbZhiTab01Fragment, then an FbZhiTab02Fragment, then another
 * FbZhiTab01Fragment with a different first argument. Tab taps move the pager and page swipes move
 * the tab, which keeps the two in step.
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

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.MySegmentTabLayout;
import com.branezo.liveapp.layout.NoAnimationViewPager;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FbZhiMainFragment extends BaseMainFragment {

    /**
     * Bundle key written by getInstance and read back in onCreate.
     */
    public static String EXTRA_ID = "EXTRA_ID";
    public String compId;
    public NoAnimationViewPager mViewPager;
    public String[] mTitles = {"让球", "欧赔", "总进球"};
    public ArrayList<Fragment> mFragments;
    public MySegmentTabLayout mTabLayout_2;
    /**
     * Reset in onCreateView and set on first visibility, so the pages are built once for each
     * created view rather than on every show.
     */
    public boolean hasLoaded;


    public View v;

    public static FbZhiMainFragment getInstance(String compId) {
        FbZhiMainFragment instance = new FbZhiMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        instance.setArguments(bundle);
        return instance;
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
        // Page order must match mTitles, because getPageTitle reads mTitles at the same position
        // as the page.
        mFragments.add(FbZhiTab01Fragment.getInstance(2, compId));
        mFragments.add(FbZhiTab02Fragment.getInstance(compId));
        mFragments.add(FbZhiTab01Fragment.getInstance(3, compId));
        mViewPager = (NoAnimationViewPager) ViewFindUtils.find(v, R.id.vp_ball_type);
        // The pages are added through the child fragment manager, so they belong to this fragment
        // rather than to its activity.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout_2 = (MySegmentTabLayout) ViewFindUtils.find(v, R.id.tl_ball_type);
        mTabLayout_2.setIndicatorColor(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight),
                ResourceUtils.getColorById(R.color.colorPrimary)});
        tl_2();
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        // Tab selection drives the pager; the page listener below does the reverse, so a swipe
        // also updates the highlighted tab.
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
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
