/*
 * Pages a list of fragments in a ViewPager, serving each page straight from the list by position.
 * The list is stored by reference, so a caller that edits it must then call notifyDataSetChanged.
 * getItemPosition then lets the pager drop pages whose fragment has left the list.
 */
package com.branezo.liveapp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public FewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * 支持懒加载，fragment可懒加载
     */
    public FewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            // indexOf compares with equals. A fragment no longer in the list is reported as
            // POSITION_NONE so its page is removed. A fragment still present falls through to
            // super, which keeps its page unchanged.
            if (fragments.indexOf(object) == -1) {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(object);
    }

}
