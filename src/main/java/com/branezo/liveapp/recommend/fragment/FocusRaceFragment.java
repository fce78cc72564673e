/*
 * Shows a pull-to-refresh list of focus matches for one match type, fetched in a single request
 * with no paging. The first lazy load starts the refresh gesture, whose callback runs refresh and
 * then requestData. Each response replaces fullMatch and updates the league filter data that
 * callers read through getLeagueFilter. setSelectedLeagueIds narrows the shown items to matches
 * whose league id is in the chosen set. Tapping a row opens that match's detail screen.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.recommend.adapter.FocusRaceViewBinder;
import com.branezo.liveapp.recommend.entity.FocusRace;
import com.branezo.liveapp.recommend.entity.FocusRaceFullResponse;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @Description: 焦点战
 */
public class FocusRaceFragment extends BaseRecyclerViewFragment {

    /**
     * 数据类型：足球１，篮球２
     */
    public int matchType = 1;

    /**
     * Bundle key that newInstance writes and onCreate reads, so the match type survives
     * re-creation of the fragment.
     */
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";

    /**
     * Last unfiltered match list from the server. It is null until the first successful response
     * arrives.
     */
    public List<FocusRace> fullMatch;
    /**
     * Raw set of selected league ids. filterMatch tests each match's getLeagueId() against it with
     * contains.
     */
    public Set selectedLeagueIds;
    /**
     * Refilled by each successful response, so holders of this object see the newest filter lists.
     */
    public LeagueFilter leagueFilter = new LeagueFilter();

    public static Fragment newInstance(int matchType) {
        Fragment fragment = new FocusRaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, matchType keeps its default of 1.
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        FocusRaceViewBinder binder = new FocusRaceViewBinder();
        // Opens the detail screen with the tapped match's own id and type, not with this
        // fragment's matchType.
        binder.setOnItemClickListener((position, data) -> MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getMatchId(), data.getMatchType()));
        mAdapter.register(FocusRace.class, binder);

        mRefreshLayout.setVisibility(View.VISIBLE);

        // One request returns the whole list, so load-more stays off and loadMore is empty.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        requestData();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // autoRefresh runs the refresh gesture, which calls refresh and so requestData.
        mRefreshLayout.autoRefresh();
    }

    private void requestData() {
        Api.requestFocusRaceByMatchType(matchType, new RequestCallback<FocusRaceFullResponse>() {
            @Override
            public void onSucceed(FocusRaceFullResponse data) {
                if (data != null) {
                    leagueFilter.setFives(data.getFives());
                    // Type 1 stores the response's filter list as the football list. Any other
                    // type stores it as the basketball list.
                    if (matchType == 1) {
                        leagueFilter.setFbList(data.getFilter());
                    } else {
                        leagueFilter.setBbList(data.getFilter());
                    }

                    // This shows the full list again, then reapplies any selected league filter.
                    fullMatch = data.getMatches();
                    // With no league selected, the full list is shown as is. Otherwise filterMatch
                    // rebuilds the items from the new fullMatch.
                    if (Utils.isEmpty(selectedLeagueIds)) {
                        mItems.clear();
                        mItems.addAll(fullMatch);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        filterMatch();
                    }
                }

                // The refresh counts as successful only when the list ends non-empty. A null
                // response leaves the previous items in place and is reported as a failed refresh.
                mRefreshLayout.finishRefresh(mItems.size() > 0);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Failures end the gesture and keep whatever items were already shown.
                mRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onError() {
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    public LeagueFilter getLeagueFilter() {
        return leagueFilter;
    }

    /**
     * Returns early when the selection is empty both before and after, or when old and new hold
     * the same ids, so no needless rebuild happens. For example, {3, 5} followed by {5, 3} returns
     * here.
     */
    public void setSelectedLeagueIds(Set selectedLeagueIds) {
        if ((Utils.isEmpty(this.selectedLeagueIds) && Utils.isEmpty(selectedLeagueIds))
                || (!Utils.isEmpty(this.selectedLeagueIds)
                && !Utils.isEmpty(selectedLeagueIds)
                && isSameSet(this.selectedLeagueIds, selectedLeagueIds))) {
            return;
        }

        this.selectedLeagueIds = selectedLeagueIds;
        filterMatch();
    }

    /**
     * The sizes are compared first, so a one-way containment check then proves equality. For
     * example, {1, 2} against {1, 2, 4} fails on size alone.
     */
    private boolean isSameSet(Set first, Set second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (Object id : first) {
            if (!second.contains(id)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Keeps only FocusRace entries of fullMatch whose league id is in the selection, then replaces
     * mItems and redraws the whole adapter.
     */
    private void filterMatch() {
        List newMatches = new ArrayList();

        for (Object obj : fullMatch) {
            if (obj instanceof FocusRace) {
                if (selectedLeagueIds.contains(((FocusRace) obj).getLeagueId())) {
                    newMatches.add(obj);
                }
            }
        }

        mItems.clear();
        mItems.addAll(newMatches);
        mAdapter.notifyDataSetChanged();
    }
}
