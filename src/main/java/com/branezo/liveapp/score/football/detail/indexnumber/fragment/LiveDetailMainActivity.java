/*
 * Builds a three-page tabbed screen. initView reads the match and company ids from the Intent,
 * sets the title to the two team names, creates the pages and hands them to a pager whose tab
 * titles come from getTitles by position. compId and companyId must be read before createFragments
 * runs, because every page is built with them. The first two pages come from one fragment class
 * with different type constants, and the third from another class.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.score.football.detail.data.fragment.LiveDetailFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.LiveDetailOuPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Odds history of one company for a football match: a tab a market. Extras: compId (match id as
 * text), companyId, homeName, awayName, position (the tab to open: 0 handicap, 1 over/under) and
 * ballType.
 */
public class LiveDetailMainActivity extends BaseActivity {

    public String compId;
    /**
     * Set to 0 when the Intent lacks the extra.
     */
    public int companyId;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail_main;
    }

    @Override
    public void initView() {
        compId = getIntent().getStringExtra("compId");
        companyId = getIntent().getIntExtra("companyId", 0);
        tvTitle = findViewById(R.id.tv_title);
        // A missing team name shows as the word "null", because string concatenation turns null
        // into that text.
        tvTitle.setText(getIntent().getStringExtra("homeName") + " VS " + getIntent().getStringExtra("awayName"));

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = createFragments();
        // getTitles is indexed by pager position, so it must hold at least as many titles as
        // createFragments returns pages; here both have three.
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), 1, fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return getTitles()[position];
            }
        });
        // Keeps every page alive (a limit of 3 here), so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setAdapter, since the pager needs pages to select. ViewPager clamps an
        // out-of-range position, so position 5 opens the last page, index 2.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /** Tab titles, in the order of createFragments. */
    public String[] getTitles() {
        return new String[]{"让球", "大小", "欧赔"};
    }

    public List<Fragment> createFragments() {
        // Defaults to 1 when absent; only the first two pages receive it.
        int ballType = getIntent().getIntExtra("ballType", 1);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LiveDetailFragment.getInstance(compId, companyId, LiveDetailFragment.YAPAN, ballType));
        fragments.add(LiveDetailFragment.getInstance(compId, companyId, LiveDetailFragment.TOTAL, ballType));
        fragments.add(LiveDetailOuPFragment.getInstance(compId, companyId, LiveDetailOuPFragment.OUPEI));
        return fragments;
    }

    @Override
    public void initData() {
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
