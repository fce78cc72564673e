/*
 * Football data screen whose only own behavior is opening the data selection activity when the
 * channel view is tapped.
 */
package com.branezo.liveapp.data.subFragment;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.select.main.DataSelectActivity;

/**
 * 足球资料
 */

public class FootballDataFragment extends DataFragment<FootBallDataTab> {

    @OnClick(R.id.channel)
    public void onViewClicked() {
        DataSelectActivity.startActivity(getActivity());
    }
}
