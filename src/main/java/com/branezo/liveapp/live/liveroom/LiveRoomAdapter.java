/*
 * Pager adapter for the live room's fragments that hands the fragment list and optional behavior
 * flag to AmountsPagerAdapter and reports no saved state.
 */
package com.branezo.liveapp.live.liveroom;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.branezo.liveapp.base.AmountsPagerAdapter;

import java.util.List;

public class LiveRoomAdapter extends AmountsPagerAdapter {

    public LiveRoomAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior, fragments);
    }

    public LiveRoomAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    /**
     * Returning null gives the pager no adapter state to save, so nothing from this adapter is
     * restored when the pager is recreated.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
