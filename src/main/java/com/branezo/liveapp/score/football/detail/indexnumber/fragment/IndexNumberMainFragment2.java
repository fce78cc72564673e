/*
 * Shows three odds pages for one competition, switched by a segmented tab bar over a view pager.
 * The competition id goes into the arguments in getInstance and is read back in onCreate.
 * onCreateView inflates the layout and clears hasLoaded. The first onSupportVisible after that
 * runs init, which builds the three child fragments, gives them to a pager adapter and links the
 * tabs and pager in both directions. Tab titles and pages share index positions, so mTitles and
 * mFragments must stay in the same order and have the same length.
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
public class IndexNumberMainFragment2 extends BaseMainFragment {

    /**
     * Title i labels page i, and getPageTitle indexes this array with pager positions, so it needs
     * at least as many entries as mFragments.
     */
    public String[] mTitles = {"让分", "欧赔", "总分"};

    public SegmentTabLayout mTabLayout_2;

    public NoAnimationViewPager mViewPager;

    public ArrayList<Fragment> mFragments;

    /**
     * Argument key shared by getInstance, which writes the competition id, and onCreate, which
     * reads it.
     */
    public static String EXTRA_ID = "EXTRA_ID";

    public String compId;             //赛事ID

    public View v;
    /**
     * Cleared on every inflation so that each new view gets its own pager and tabs from init.
     */
    public boolean hasLoaded;


    /**
     * The id goes into the arguments instead of a field so it comes back with the fragment when it
     * is recreated.
     */
    public static IndexNumberMainFragment2 getInstance(String compId) {
        IndexNumberMainFragment2 fragment = new IndexNumberMainFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments compId stays null, and init passes that null on to every child page.
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not taken from container.
        v = inflater.inflate(R.layout.activity_index_number_main, null);
        hasLoaded = false;

        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // init() runs only once per inflated view, so later visibility changes keep the existing
        // pager and tabs.
        if (hasLoaded) return;
        hasLoaded = true;
        init();
    }


    //配置 ViewPager 内容和 mTabLayout_2
    private void init() {
        // Pages 0 and 2 use the same fragment class with type numbers 1 and 3, and page 1 uses a
        // different class; all three get compId.
        mFragments = new ArrayList<>();
        mFragments.add(FbZhiTab01Fragment.getInstance(1, compId));
        mFragments.add(FbZhiTab02Fragment.getInstance(compId));
        mFragments.add(FbZhiTab01Fragment.getInstance(3, compId));
        mViewPager = ViewFindUtils.find(v, R.id.vp_ball_type);
        // The child fragment manager keeps the pages owned by this fragment instead of its
        // activity.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout_2 = ViewFindUtils.find(v, R.id.tl_ball_type);

        tl_2();

    }

    //  标签与 ViewPager 互相联动
    @SuppressWarnings("Convert2Lambda")
    private void tl_2() {
        // Tab taps move the pager here, and page swipes move the tab in onPageSelected, so both
        // always show the same index.
        mTabLayout_2.setTabData(mTitles);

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

        // Opens on the first page after the listeners are attached.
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
            // POSITION_NONE marks every page as changed, so the pager asks getItem again after
            // notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

}
