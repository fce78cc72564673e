/*
 * Football match filter screen: it shows four filter pages in a ViewPager tied to a
 * SlidingTabLayout and routes the shared bottom bar (select all, reverse, confirm) to whichever
 * page is current. Pages report their counts back through setSelectStyle, which updates the
 * counter text and enables or disables the bar buttons. onBack stores the current filter position
 * through SelectService before closing, but only when the child position is below 3.
 */
package com.branezo.liveapp.competition.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.competition.fragment.FbBigSmallFragment;
import com.branezo.liveapp.competition.fragment.FbFilterCountryFragment;
import com.branezo.liveapp.competition.fragment.FbFilterRaceTabFragment;
import com.branezo.liveapp.competition.fragment.FbLetBallFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FbFilterRaceActivity extends BaseActivity{

    public ViewPager mViewPager;
    public SlidingTabLayout mTabLayout;
    public LinearLayout mLlAllSelect;
    public TextView mTvAllSelect;
    public LinearLayout mLlAllUnSelect;
    public TextView mTvAllUnSelect;
    public TextView mTvSelectCount;
    public TextView mTvItemCount;
    public Button btnConfirm;

    /**
     * Titles pair with mFragmentList by index, so their order must match the order of the adds in
     * initViewPager.
     */
    public String[] mTitles = {"赛事", "让球", "大小", "国家/地区"};

    public List<Fragment> mFragmentList = new ArrayList<>();
    public PagerAdapter mPagerAdapter;

    /**
     * Typed references let the bar handlers call page-specific methods without casting entries
     * from mFragmentList.
     */
    public FbFilterRaceTabFragment mFirstFragment;
    public FbLetBallFragment mSecondFragment;
    public FbBigSmallFragment mThirdFragment;
    public FbFilterCountryFragment mFourthFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_race_layout;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public void initView() {
        mTabLayout = findViewById(R.id.tab_filter_layout);
        mViewPager = findViewById(R.id.vp_filter_race);
        mLlAllSelect = findViewById(R.id.layout_all_select);
        mTvAllSelect = findViewById(R.id.tv_all_select);
        mLlAllUnSelect = findViewById(R.id.layout_reverse);
        mTvAllUnSelect = findViewById(R.id.tv_layout_reverse);
        mTvSelectCount = findViewById(R.id.tv_select_count);
        mTvItemCount = findViewById(R.id.tv_item_count);
        btnConfirm = findViewById(R.id.btn_confirm);

        initViewPager();
        initListener();
    }

    private void initViewPager(){
        // Clearing first keeps a repeated call from appending a second set of pages.
        mFragmentList.clear();
        mFirstFragment = FbFilterRaceTabFragment.getInstance();
        mSecondFragment = FbLetBallFragment.getInstance();
        mThirdFragment = FbBigSmallFragment.getInstance();
        mFourthFragment = FbFilterCountryFragment.getInstance();
        mFragmentList.add(mFirstFragment);
        mFragmentList.add(mSecondFragment);
        mFragmentList.add(mThirdFragment);
        mFragmentList.add(mFourthFragment);
        // With this behaviour only the visible page is moved to the resumed state; the other pages
        // stay attached at a lower state.
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentList);
        mViewPager.setAdapter((FewPagerAdapter) mPagerAdapter);
        // A limit equal to the page count (4) keeps every page alive across tab switches, so the
        // typed fragment references stay attached when the bar buttons call into them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
        // Binds the tabs after the adapter is set so the tab titles line up with the pager's
        // pages.
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    private void initListener(){
        findViewById(R.id.iv_filter_back).setOnClickListener(view -> {
            finish();
        });
        btnConfirm.setOnClickListener(view -> {
            // Index 0, or any index not listed, falls to the default case and goes to the first
            // page.
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mSecondFragment.onConfirmBtn();
                    break;
                case 2:
                    mThirdFragment.onConfirmBtn();
                    break;
                case 3:
                    mFourthFragment.onConfirmBtn();
                    break;
                default:
                    mFirstFragment.onConfirmBtn();
                    break;
            }
        });
        mLlAllSelect.setOnClickListener(view -> {
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mSecondFragment.setAllSelectState();
                    break;
                case 2:
                    mThirdFragment.setAllSelectState();
                    break;
                case 3:
                    mFourthFragment.setAllSelectState();
                    break;
                default:
                    // The first page takes setSelectState(true) rather than the setAllSelectState
                    // method the other three pages use.
                    mFirstFragment.setSelectState(true);
                    break;
            }
        });
        mLlAllUnSelect.setOnClickListener(view -> {
            switch (mViewPager.getCurrentItem()){
                case 1:
                    mSecondFragment.setAllReverseState();
                    break;
                case 2:
                    mThirdFragment.setAllReverseState();
                    break;
                case 3:
                    mFourthFragment.setAllReverseState();
                    break;
                default:
                    // The first page's reverse button passes false to setSelectState instead of
                    // calling a reverse method.
                    mFirstFragment.setSelectState(false);
                    break;
            }
        });
    }

    /**
     * Nothing to load here; each page gets its own data.
     */
    @Override
    public void initData() {

    }

    public void onBack(){
        // The filter position is saved only when FB_CURRENT_CHILD_FRAGMENT_POSITION is 0, 1 or 2;
        // the screen closes in every case.
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION<3)
            SelectService.updateImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION,SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION);
        finish();
    }

    /**
     * Called by pages with their total and selected counts. With 0 selected, only select-all is
     * enabled and highlighted; with everything selected (for example 10 of 10), only reverse is.
     * Any count in between enables both. When both counts are 0, the first branch wins.
     */
    public void setSelectStyle(int itemCount,int currentCount){
        mTvSelectCount.setText(""+currentCount);
        mTvItemCount.setText("/"+itemCount+"场");
        if(currentCount==0){
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(false);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
        }else if(itemCount==currentCount){
            mLlAllSelect.setEnabled(false);
            mLlAllUnSelect.setEnabled(true);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        }else{
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(true);
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        }
        // Confirm needs at least one selected item, whatever branch ran above.
        btnConfirm.setEnabled(currentCount>0);
    }


}
