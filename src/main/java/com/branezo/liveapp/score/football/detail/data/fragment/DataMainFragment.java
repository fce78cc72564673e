/*
 * Hosts two analysis pages, basic and technical, for a match in a ViewPager, choosing football or
 * basketball page fragments by matchType. getInstance serialises the match detail to JSON,
 * onCreate keeps that string, and it is parsed into DTMain or BBDTMain only when the pager is
 * first built on becoming visible. hasLoaded is reset with each new view, so that build happens
 * once per view. The page and the radio buttons follow each other, and the image opens league
 * details using ids from the parsed data.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.AmountsPagerAdapter;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.NoAnimationViewPager;
import com.branezo.liveapp.score.MatchDetailBean;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.fragment.BBAnalysisAdvancedFragment;
import com.branezo.liveapp.score.basketball.detail.fragment.BBAnalysisBasicFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class DataMainFragment extends BaseMainFragment {

    public String compId;//比赛id
    // 1: football, 2: basketball
    public int matchType;
    public View v;
    public RadioButton mBasicButton, mAdvanceButton;
    public NoAnimationViewPager mViewPager;
    public ImageView ivAnalysisData;

    public String[] mTitleContent = new String[]{"基本面", "技术面"};
    /**
     * Holds exactly two pages for matchType 1 or 2, and none for any other value.
     */
    public List<Fragment> mFragments = new ArrayList<>();
    public DTMain fbMainData;
    public BBDTMain bbMainData;
    /**
     * Raw JSON of the MatchDetailBean given to getInstance; it must parse into DTMain for football
     * and into BBDTMain for basketball.
     */
    public String dtMain;

    public static DataMainFragment getInstance(int matchType, MatchDetailBean matchBean, String matchId) {
        DataMainFragment fragment = new DataMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", matchId);
        bundle.putInt("EXTRA_TYPE", matchType);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(matchBean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            matchType = getArguments().getInt("EXTRA_TYPE");
            dtMain = getArguments().getString("EXTRA_DTMain");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_data_analysis_main_layout, null);
        // A new view has no pager set up yet, so the flag is reset to let the next
        // onSupportVisible build it.
        hasLoaded = false;
        return v;
    }

    public boolean hasLoaded;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Visibility can fire many times; later calls return early so the pager and listeners are
        // not set up twice on one view.
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;
        initViewPager();
    }

    private void initViewPager() {
        mBasicButton = v.findViewById(R.id.rb_basic_tv);
        mAdvanceButton = v.findViewById(R.id.rb_advance_tv);
        mViewPager = v.findViewById(R.id.vp_analysis_type);
        ivAnalysisData = v.findViewById(R.id.iv_analysis_data);

        // Cleared so a rebuild for a new view starts from an empty page list instead of appending
        // to the old pages.
        mFragments.clear();
        if (matchType == 1) {
            fbMainData = JSON.parseObject(dtMain, DTMain.class);
            mFragments.add(AnalysisBasicFragment.getInstance(fbMainData, compId));
            mFragments.add(AnalysisAdvancedFragment.getInstance(fbMainData, compId));
        } else if (matchType == 2) {
            bbMainData = JSON.parseObject(dtMain, BBDTMain.class);
            mFragments.add(BBAnalysisBasicFragment.getInstance(bbMainData, compId));
            mFragments.add(BBAnalysisAdvancedFragment.getInstance(bbMainData, compId));
        }

        // The child fragment manager keeps the page fragments nested under this fragment.
        mViewPager.setAdapter(new AmountsPagerAdapter(getChildFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the basic button, and any other position checks the advance
                // button.
                if (position == 0) {
                    mBasicButton.setChecked(true);
                } else {
                    mAdvanceButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(0);

        // Only the basic button has a listener: checked goes to page 0 and unchecked goes to page
        // 1, so the advance button moves the pager only through the basic button losing its check.
        mBasicButton.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        });


        ivAnalysisData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Football uses the league and season ids from DTMain; any other type reads the
                // event id and season id from BBDTMain.
                if (matchType == 1) {
                    LeagueDetailsActivity.
                            startActivity(getContext(), fbMainData.getData().getLeagueId(), matchType, fbMainData.getData().getSeasonId());
                } else {
                    LeagueDetailsActivity.
                            startActivity(getContext(), bbMainData.getData().getEvent().getEventId(), matchType, bbMainData.getData().getEvent().getSeasonId());

                }


            }
        });

    }

}
