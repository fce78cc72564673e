package com.branezo.liveapp.score.basketball.detail.fragment;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.score.football.detail.data.fragment.BBLiveDetailFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveDetailMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Odds history of one company for a basketball match. Same extras as the football screen;
 * position 0 opens the spread, 1 the total points.
 */
public class BBLiveDetailMainActivity extends LiveDetailMainActivity {

    @Override
    public String[] getTitles() {
        return new String[]{"让分", "总分", "胜负"};
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BBLiveDetailFragment.getInstance(compId, companyId, 1));
        fragments.add(BBLiveDetailFragment.getInstance(compId, companyId, 3));
        fragments.add(BBLiveDetailFragment.getInstance(compId, companyId, 2));
        return fragments;
    }
}
