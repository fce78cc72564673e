/*
 * Shows a match's detail as two tab pages, one per team, switched by a segment tab bar that is
 * kept in step with a view pager. getInstance stores the match id and the DTMain, serialized to
 * JSON, in the arguments, and onCreate parses them back into compId and dtMain. onCreateView
 * inflates the layout and clears hasLoaded. onSupportVisible then runs init once per inflated
 * view: it builds the titles, the two child pages and the adapter, and initTabs wires the
 * listeners.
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

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.NoAnimationViewPager;
import com.branezo.liveapp.score.football.detail.data.fragment.ScoreInfoDetailFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ScoreInfoMainFragment extends BaseMainFragment {
    //当前fragment的布局
    public View v;
    //比赛id
    public String compId;
    //比赛主数据
    public DTMain dtMain;

    //TabLayout的UI,viewpager的UI
    public SegmentTabLayout mTabLayout_2;
    public NoAnimationViewPager mViewPager;
    //fragment
    public ArrayList<Fragment> mFragments;

    /**
     * Tab labels. Index 0 holds the home team name and index 1 the away team name, in the same
     * order as mFragments, and the adapter's getPageTitle reads from this array.
     */
    public String[] mTitles;

    /**
     * onCreateView resets this flag, so a freshly inflated view gets its tabs and pages built
     * again.
     */
    public boolean hasLoaded = false;

    public ScoreInfoMainFragment() {
    }

    public static ScoreInfoMainFragment getInstance(DTMain dtMain, String id) {
        ScoreInfoMainFragment fragment = new ScoreInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // The entity travels as a JSON string, so onCreate gets a new object parsed from it rather
        // than the caller's instance.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, compId and dtMain stay null, and init then fails inside its try
        // block.
        if(getArguments()!=null) {
            compId=getArguments().getString("EXTRA_ID");
            dtMain=JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, hence the InflateParams suppression. It must
        // contain vp_ball_type and tl_ball_type for init to find.
        v = inflater.inflate(R.layout.fragment_score_info_layout, null);
        hasLoaded = false;
        return v;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Builds tabs and pages only on the first visibility of each inflated view; later visits
        // reuse them.
        if (hasLoaded) return;
        hasLoaded = true;
        init();
    }


    private void init() {
        // Any exception here, such as one from a null dtMain or a null dtMain.getData(), is only
        // printed and leaves the pager or tabs unset.
        try {
            //标题
            mTitles = new String[]{dtMain.getData().getHomeName(), dtMain.getData().getAwayName()};


            mFragments = new ArrayList<>();
            mFragments.add(ScoreInfoDetailFragment.getInstance(dtMain,compId,0));
            mFragments.add(ScoreInfoDetailFragment.getInstance(dtMain,compId,1));


            mViewPager = (NoAnimationViewPager) ViewFindUtils.find(v, R.id.vp_ball_type);
            // The adapter reads mTitles and mFragments from this fragment, so both must be filled
            // before it is attached. The child fragment manager ties the pages to this fragment.
            mViewPager.setAdapter(new MyPagerAdapter(this.getChildFragmentManager()));


            mTabLayout_2 = (SegmentTabLayout) ViewFindUtils.find(v, R.id.tl_ball_type);

            initTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initTabs() {
        // The tabs and pager are linked both ways: picking a tab moves the pager, and a page
        // change selects the matching tab.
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
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
         * so each page is dropped and requested again from getItem.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }


    }

}
