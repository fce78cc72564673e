/*
 * Builds a two-page analysis pager for one match, either football or basketball. getInstance
 * stores the match id, the match type and the match detail serialized to JSON in the fragment
 * arguments, and initViews reads them back before initViewPager runs. Type 1 parses the JSON as
 * DTMain and type 2 as BBDTMain, and each type adds a basic and an advanced child fragment built
 * from the parsed model and the id. Two listeners keep the pager page and the basic radio button
 * in step. A click on the image opens league details using ids from the model that matches the
 * type.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.AmountsPagerAdapter;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.layout.NoAnimationViewPager;
import com.branezo.liveapp.score.MatchDetailBean;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 战绩分析页面
 */
public class AnalysisDataMainFragment extends BaseFragment {

    public RadioButton mBasicButton;
    public RadioButton mAdvanceButton;

    public DTMain mainData;   //足球比赛数据
    public NoAnimationViewPager mViewPager;

    public String[] mTitleContent = new String []{"基本面", "技术面"};
    public List<Fragment> mFragments = new ArrayList<>();

    /**
     * Match id from EXTRA_ID, handed to both child fragments as their second argument.
     */
    public String compId;
    /**
     * 1 takes the football path and 2 the basketball path; read from EXTRA_TYPE.
     */
    public int matchType;
    /**
     * JSON text of the MatchDetailBean, parsed again into DTMain or BBDTMain by matchType, so the
     * bean's JSON must fit whichever model that type selects.
     */
    public String dtMain;

    public ImageView ivAnalysisData;
    public BBDTMain mainBBData;    //篮球比赛数据

    public static AnalysisDataMainFragment getInstance(int matchType, MatchDetailBean detailBean, String matchId) {
        AnalysisDataMainFragment fragment = new AnalysisDataMainFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", matchId);
        args.putInt("EXTRA_TYPE", matchType);
        // Kept as a JSON string so that initViewPager can later parse it into the model for the
        // sport.
        args.putString("EXTRA_DTMain", JSON.toJSONString(detailBean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_analysis_main_layout;
    }

    @Override
    public void initViews() {
        // With no arguments, the fields keep their defaults (matchType 0 and null strings), so
        // neither branch below adds pages and the pager gets an empty list.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            matchType = getArguments().getInt("EXTRA_TYPE");
            dtMain = getArguments().getString("EXTRA_DTMain");
        }
        initViewPager();

    }

    private void initViewPager() {
        mBasicButton = mRootView.findViewById(R.id.rb_basic_tv);
        mAdvanceButton = mRootView.findViewById(R.id.rb_advance_tv);
        mViewPager = mRootView.findViewById(R.id.vp_analysis_type);
        ivAnalysisData = mRootView.findViewById(R.id.iv_analysis_data);
        // Cleared first so that a repeated initViews call does not append a second pair of pages
        // after the first.
        mFragments.clear();

        //足球
        if (matchType == 1) {
            this.mainData = JSON.parseObject(dtMain, DTMain.class);
            mFragments.add(FBDataAnalysisBasicFragment.getInstance(mainData, compId));
            mFragments.add(FBDataAdvancedFragment.getInstance(mainData, compId));
        } else if (matchType == 2) {
            //篮球
            this.mainBBData = JSON.parseObject(dtMain, BBDTMain.class);
            mFragments.add(BBDataAnalysisBasicFragment.getInstance(mainBBData, compId));
            mFragments.add(BBDataAdvancedFragment.getInstance(mainBBData, compId));
        }

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        mViewPager.setAdapter(new AmountsPagerAdapter(getChildFragmentManager(), mFragments));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 checks the basic button, and any other page checks the advanced button,
                // so the tabs follow swipes.
                if (position == 0){
                    mBasicButton.setChecked(true);
                }else {
                    mAdvanceButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setCurrentItem(0);
        // A check shows page 0, and any uncheck, for example when the advanced button takes the
        // check, moves to page 1; a check made by onPageSelected selects the page that is already
        // showing.
        mBasicButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mViewPager.setCurrentItem(0);
            }else {
                mViewPager.setCurrentItem(1);
            }
        });

        //跳转联赛详情
        ivAnalysisData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Football takes league and season ids from DTMain's data, and every other type
                // reads the event id and season id from BBDTMain.
                if (matchType == 1) {
                    LeagueDetailsActivity.startActivity(getContext(), mainData.getData().getLeagueId(), matchType, mainData.getData().getSeasonId());
                } else {
                    LeagueDetailsActivity.startActivity(getContext(), mainBBData.getData().getEvent().getEventId(), matchType, mainBBData.getData().getEvent().getSeasonId());
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }


}
