package com.branezo.liveapp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The chat module's pager adapter for many pages ({@link com.dralario.chat.base.AmountsPagerAdapter}),
 * plus the constructor without a behavior (all pages get user-visible hints, as the old default).
 */
public class AmountsPagerAdapter extends com.dralario.chat.base.AmountsPagerAdapter {

    public AmountsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior, fragments);
    }

    public AmountsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }
}
