/*
 * Shows a team's player line-up in a vertical list with empty and content states, and opens a
 * player detail screen when a player is tapped. initViews hands the shared mItems list to the
 * adapter and registers for bus events. The list is filled only when setTeamSeasonId is called or
 * an UPDATE_BB_LINE_UP_YEAR_VALUE event arrives. Each of these requests the line-up for a team and
 * season and, on success, replaces mItems. The lazy-load and second-resume hooks do nothing.
 */
package com.branezo.liveapp.data.team.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.BBTeamLineUpModel;
import com.branezo.liveapp.data.entity.BBTeamLineUpResponse;
import com.branezo.liveapp.data.entity.CustomParams;
import com.branezo.liveapp.data.player.activity.PlayerDetailActivity;
import com.branezo.liveapp.data.team.adapter.BBTeamPlayerLineUpViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBTeamLineUpFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout_recycler_view)
    public StateLinearLayout mStateLayout;

    /**
     * Set only by setTeamSeasonId and passed to the detail screen on a player tap. It stays null
     * until that call, and bus updates leave it unchanged.
     */
    public Integer leagueId;

    /**
     * The same list instance is given to the adapter in initViews, so changing it and then calling
     * notifyDataSetChanged is how the screen refreshes.
     */
    public List mItems = new ArrayList();
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();


    /**
     * Stores the team id and year in the arguments bundle; no code in this class reads them back.
     */
    public static BBTeamLineUpFragment getInstance(int teamId, String year) {
        BBTeamLineUpFragment fragment = new BBTeamLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setTeamSeasonId(Integer teamId, Integer seasonId, Integer leagueId) {
        this.leagueId = leagueId;
        getBBTeamLineUpInfo(teamId, seasonId);
    }

    private void getBBTeamLineUpInfo(Integer teamId, Integer seasonId) {
        Api.requestBBTeamPlayer(teamId, seasonId, new RequestCallback<BBTeamLineUpResponse>() {
            @Override
            public void onSucceed(BBTeamLineUpResponse bbTeamLineUpResponse) {
                // Old items are cleared first, so a new season's result replaces the list instead
                // of appending to it. A null response or empty data therefore leaves the list
                // empty and shows the empty state.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }

                if (bbTeamLineUpResponse != null && !bbTeamLineUpResponse.getData().isEmpty()) {
                    mItems.addAll(bbTeamLineUpResponse.getData());
                }

                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }

                mAdapter.notifyDataSetChanged();
            }

            // On failure or error only a toast appears; the previous items and state layout stay
            // as they were.
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    public void initViews() {
        // This registration is paired with the unregister in onDestroy, so bus updates reach the
        // fragment only while it exists.
        BusUtils.register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        BBTeamPlayerLineUpViewBinder bbTeamPlayerLineUpViewBinder = new BBTeamPlayerLineUpViewBinder();
        mAdapter.register(BBTeamLineUpModel.class, bbTeamPlayerLineUpViewBinder);
        bbTeamPlayerLineUpViewBinder.setOnItemClickListener(new BBTeamPlayerLineUpViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBTeamLineUpModel bbTeamLineUpModel) {
                // Passes the tapped row's player and team ids together with the leagueId last
                // stored by setTeamSeasonId.
                PlayerDetailActivity.startActivity(getContext(), bbTeamLineUpModel.getPlayerId(), 2, leagueId,
                        bbTeamLineUpModel.getTeamId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_team_line_up;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }


    @BusUtils.Bus(tag = "UPDATE_BB_LINE_UP_YEAR_VALUE")
    public void updateLineUp(CustomParams customParams) {
        // The season id arrives as a string and is parsed here, for example "12" becomes 12. A
        // non-numeric value makes parseInt throw NumberFormatException.
        getBBTeamLineUpInfo(customParams.getTeamId(), Integer.parseInt(customParams.getSeasonId()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
