/*
 * Builds the player-statistics page for one data tab. getInstance picks the football player
 * fragment for a FootBallDataTab and the basketball one for anything else, null included, and
 * stores the tab as a parcelable under "extra_bean". onCreate reads it back into data before any
 * view work.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataPlayerDetailViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;

public abstract class DataPlayerFragment extends DataPlayerTeamFragment {

    public static <T extends DataTab> Fragment getInstance(T bean) {
        Fragment fragment;
        if (bean instanceof FootBallDataTab) {
            fragment = new FootBallDataPlayerFragment();
        } else {
            fragment = new BasketDataPlayerFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable("extra_bean");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Adds the row type for DataPlayerDetail items to the list adapter after the base view
        // setup.
        mAdapter.register(DataPlayerDetail.class, new DataPlayerDetailViewBinder());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_player;
    }

}
