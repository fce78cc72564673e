/*
 * Pager adapter that serves pages from a fragment list held by reference, so that list supplies
 * both each page and the page count.
 */
package com.dralario.chat.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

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

    /**
     * A fragment no longer in the list reports POSITION_NONE, so after notifyDataSetChanged the
     * pager drops its page; fragments still listed and other objects fall back to the default,
     * which keeps them in place.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            int tag = fragments.indexOf(object);
            if (tag == -1) {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(object);
    }
}
