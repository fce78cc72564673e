package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;

import com.branezo.liveapp.live.liveroom.fragment.data.LiveDataMainFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;

/**
 * A football match's situation page (key events, text live, statistics) as a room tab; the room
 * asks it which sub-tab is selected to show or hide its description tip.
 */
public class FootBallSituationFragment extends LiveDataMainFragment {

    public static FootBallSituationFragment newInstance(DTMain dtMain, String compId) {
        FootBallSituationFragment fragment = new FootBallSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EX_MATCH_INFO, dtMain);
        bundle.putString(EX_MATCH_ID, compId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Index of the selected sub-tab, -1 before the tabs exist.
     */
    public int getCurSelection() {
        return getCurrentItem();
    }
}
