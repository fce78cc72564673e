/*
 * Builds the team-statistics page for one data tab. getInstance picks the football team fragment
 * for a FootBallDataTab and the basketball one otherwise, null included, and passes the tab as a
 * parcelable under "extra_bean". onCreate reads it back into data before any view work, while the
 * category strip and detail list come from DataPlayerTeamFragment.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;

public abstract class DataTeamFragment extends DataPlayerTeamFragment {


    public static <T extends DataTab> Fragment getInstance(T bean) {

        Fragment fragment;
        if (bean instanceof FootBallDataTab) {
            fragment = new FootballDataTeamFragment();
        } else {
            fragment = new BasketDataTeamFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_team;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable("extra_bean");
        }
    }
}
