/*
 * Shows a two-tab pager for one match, one tab per team, built from match data passed in as JSON.
 * getInstance stores the id and the serialized BBDTMain in the arguments, and onCreate parses them
 * back. onCreateView inflates the layout and clears hasLoaded, and onSupportVisible then runs init
 * once per inflated view. init picks the tab titles, creates a BBScoreInfoDetailFragment for index
 * 0 and for index 1 with the same id, and attaches them to the pager. tl_2 then links the tabs and
 * the pager so each follows the other.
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
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.data.fragment.BBScoreInfoDetailFragment;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class BBScoreInfoMainFragment extends BaseMainFragment {
    public View v;
    public SegmentTabLayout mTabLayout_2;
    public String compId;
    public String[] mTitles;
    public ArrayList<Fragment> mFragments;
    public boolean hasLoaded;
    public NoAnimationViewPager mViewPager;
    public BBDTMain dtMain;

    /**
     * dtMain is turned into a JSON string so it fits in the argument Bundle; the fragment later
     * rebuilds its own copy rather than keeping the instance passed here.
     */
    public static BBScoreInfoMainFragment getInstance(BBDTMain dtMain, String id) {
        BBScoreInfoMainFragment fragment = new BBScoreInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            // If there are no arguments, compId and dtMain stay null, and init later fails inside
            // its try block.
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_score_info_layout, null);
        hasLoaded = false;
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // hasLoaded makes init run only on the first time each inflated view becomes visible, not
        // on later returns.
        if (hasLoaded) {
            return;
        }

        hasLoaded = true;
        init();
    }

    private void init() {
        // Any exception, such as a null dtMain or a missing team, is only printed; since hasLoaded
        // is already true, the pager stays empty until the view is inflated again.
        try {
            // Short names are used only when both teams have one; otherwise both titles fall back
            // to full names, so the pair never mixes forms. Example: a home short name present and
            // an away one missing gives both nameZh values.
            if (StringUtils.isNotNull(dtMain.getData().getHome().getShortNameZh()) && StringUtils.isNotNull(dtMain.getData().getAway().getShortNameZh())) {
                mTitles = new String[]{dtMain.getData().getHome().getShortNameZh(), dtMain.getData().getAway().getShortNameZh()};
            } else {
                mTitles = new String[]{dtMain.getData().getHome().getNameZh(), dtMain.getData().getAway().getNameZh()};
            }
            // The fragment order must match mTitles: index 0 pairs with the home title and index 1
            // with the away title.
            mFragments = new ArrayList<>();
            mFragments.add(BBScoreInfoDetailFragment.getInstance(compId, 0)); //主队
            mFragments.add(BBScoreInfoDetailFragment.getInstance(compId, 1)); //客队
            mViewPager = ViewFindUtils.find(v, R.id.vp_ball_type);
            // The child fragment manager is used because the pages live inside this fragment.
            mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
            mTabLayout_2 = ViewFindUtils.find(v, R.id.tl_ball_type);
            tl_2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        // The two listeners mirror each other: tapping a tab moves the pager, and swiping the
        // pager moves the tab.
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

    /**
     * 内部适配器
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {

            // With the two fragments added in init, the count is 2.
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

        /**
         * 刷新viewpager的秘密，返回成POSITION_NONE的话就不缓存了，又可以重新走destroy，
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
