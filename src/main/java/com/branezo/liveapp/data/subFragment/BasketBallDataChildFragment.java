/*
 * Builds the season page for a basketball league: leagues with type 2 get two tabs (standings and
 * schedule), and other leagues get four (standings, players, teams and schedule). Each tab is
 * backed by a DataDetailFragment page whose type index matches the tab's role. The isComp flag,
 * read from the arguments in onCreate, makes initViews open on the schedule tab, which is the last
 * tab in either layout.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.data.entity.BasketBallDataTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛季Tab
 */

public class BasketBallDataChildFragment extends DataChildFragment<BasketBallDataTab> {
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    public boolean isComp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    public String[] setTabs() {
        // Labels must stay in the same order and count as setFragments: index 0 is standings and
        // the last index is schedule, while type 2 drops the two middle entries.
        return data.getType() == 2 ? new String[]{"积分榜", "赛程"} : new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DataDetailFragment.getInstance(data, 0));
        if (data.getType() != 2) {
            fragments.add(DataDetailFragment.getInstance(data, 1));
            fragments.add(DataDetailFragment.getInstance(data, 2));

        }
        fragments.add(DataDetailFragment.getInstance(data, 3));
        return fragments;
    }


    @Override
    public boolean setAdjustMode() {
        return getTabs().length == 4;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The schedule tab is index 1 with two tabs and index 3 with four, and the jump happens
        // only after super.initViews has built the pager.
        if (getTabs().length == 2) {
            if (isComp) {
                setCurrentItem(1);
            }
        } else {
            if (isComp) {
                setCurrentItem(3);
            }
        }
    }
}
