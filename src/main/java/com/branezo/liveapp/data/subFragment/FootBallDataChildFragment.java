/*
 * Football data page that shows one league's standings, player, team and schedule tabs, each a
 * DataDetailFragment built from the inherited data with a tab index; an argument flag can open it
 * on the schedule tab.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.data.entity.FootBallDataTab;

import java.util.ArrayList;
import java.util.List;

public class FootBallDataChildFragment extends DataChildFragment<FootBallDataTab> {

    /**
     * Argument key read in onCreate; when the arguments or the key are absent the flag stays
     * false.
     */
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    public boolean isComp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) isComp = getArguments().getBoolean(EXTRA_IS_COMP);
    }

    @Override
    public String[] setTabs() {
        return new String[] {"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        // The index passed to each detail page matches that page's position in setTabs, so tab
        // titles and pages line up.
        list.add(DataDetailFragment.getInstance(data,0)); // 积分榜
        list.add(DataDetailFragment.getInstance(data,1)); // 球员榜
        list.add(DataDetailFragment.getInstance(data,2)); // 球队榜
        list.add(DataDetailFragment.getInstance(data,3)); // 赛程
        return list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // isComp 时默认定位到最后一个分类（赛程）
        if (isComp) setCurrentItem(3);
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }
}
