/*
 * Serves pages from a list the caller owns and may edit or replace. getItemPosition returns
 * POSITION_NONE for any fragment no longer in the list, so notifyDataSetChanged drops its page;
 * every other fragment gets the default answer.
 */
package com.dralario.chat.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * State pager adapter for many pages: pages that leave the window keep only their saved state.
 */
public class AmountsPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public AmountsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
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
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment && fragments.indexOf(object) == -1) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
