/*
 * Base for the second-level pages of a league season tab (standings, players, teams and schedule).
 * getInstance maps a type constant and the bean's sport to a concrete page and passes the bean in
 * the arguments. Each page starts at the bean's current season and listens for season broadcasts
 * while it exists. It moves to a new season through setSeasonId, which calls the subclass's
 * onSeasonIdChanged only when the id really changes. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.main.BBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.main.FBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.main.TabDataChildBasketBallFragment;
import com.branezo.liveapp.data.main.TabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.main.TabDataChildFragment;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.YearReceiver;

/**
 * 积分榜信息(第二层)
 */
public abstract class DataDetailFragment<T extends DataTab> extends BaseRecyclerViewFragment {
    public T data;
    /**
     * Season this page shows; it changes after creation only through setSeasonId.
     */
    public int seasonId;
    /**
     * 积分榜
     */
    public static final int TYPE_LEADER_BOARD = 0;
    /**
     * 球员榜
     */
    public static final int TYPE_PLAYER = 1;
    /**
     * 球队榜
     */
    public static final int TYPE_TEAM = 2;
    /**
     * 赛程
     */
    public static final int TYPE_SCHEDULE = TYPE_TEAM + 1;
    public static final String EXTRA_BEAN = "extra_bean";


    public static <T extends DataTab> Fragment getInstance(T data, int type) {
        Fragment fragment;
        boolean isFootBall = data instanceof FootBallDataTab;
        // Player and team pages come from their own factories, while standings and schedule pages
        // are picked by sport here; any unknown type falls back to the schedule page.
        switch (type) {
            case TYPE_LEADER_BOARD:
                fragment = isFootBall ? new TabDataChildDetailIntegralFragment() : new BBTabDataChildDetailIntegralFragment();
                break;
            case TYPE_PLAYER:
                fragment = DataPlayerFragment.getInstance(data);
                break;
            case TYPE_TEAM:
                fragment = DataTeamFragment.getInstance(data);
                break;
            case TYPE_SCHEDULE:
                fragment = isFootBall ? new FBTabDataChildDetailProcessFragment() : new BBTabDataChildDetailProcessFragment();
                break;
            default:
                fragment = isFootBall ? new FBTabDataChildDetailProcessFragment() : new BBTabDataChildDetailProcessFragment();

                break;
        }
        // The bean is stored under EXTRA_BEAN, the key that onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BEAN, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
            // Starting from the bean's current season lets the first request go out without
            // waiting for a broadcast.
            seasonId = data.getCurSeasonId();
        }
        // The season tabs (TabDataChildFragment, TabDataChildBasketBallFragment) announce a picked
        // season by broadcast; a page takes it when it is its own parent's season.
        yearReceiver = new YearReceiver();
        yearReceiver.setOnYearSelectedListener(id -> {
            Fragment parent = getParentFragment();
            // The broadcast id must match the parent's current season; a page under any other
            // parent type ignores every broadcast.
            if ((parent instanceof TabDataChildFragment && ((TabDataChildFragment) parent).getCurSeasonId() == id)
                    || (parent instanceof TabDataChildBasketBallFragment && ((TabDataChildBasketBallFragment) parent).getCurSeasonId() == id)) {
                setSeasonId(id);
            }
        });
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        requireActivity().registerReceiver(yearReceiver, new IntentFilter(SocketConst.RECEIVER_ACTION_SEASON_ID), Context.RECEIVER_NOT_EXPORTED);
    }

    public YearReceiver yearReceiver;

    @Override
    public void onDestroy() {
        // Nulling the field after unregistering prevents a second unregister; the step is skipped
        // when the fragment has no activity.
        if (yearReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(yearReceiver);
            yearReceiver = null;
        }
        super.onDestroy();
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 更新赛季参数
     *
     * @param seasonId 赛季id
     */
    public void setSeasonId(int seasonId) {
        // Equal ids are ignored, so the same season arriving from both the selector loop and the
        // broadcast reloads only once.
        if (this.seasonId != seasonId) {
            this.seasonId = seasonId;
            onSeasonIdChanged();
        }
    }

    /**
     * Subclasses reload their data here; it is called only after the seasonId field has been
     * updated.
     */
    public abstract void onSeasonIdChanged();
}
