/*
 * Basketball team leaderboard page on DataTeamFragment: initViews maps BasketballTeamBean rows to
 * DataTeamDetailViewBinder, and requestDetail asks for team statistics by league, seasonId and
 * stateType. A season change from the parent sends the request again, and category picks are
 * ignored. Unlike the player page, a refresh is closed only while it is in the Refreshing state.
 * The list is also cleared before the code chooses between the empty state and content.
 */
package com.branezo.liveapp.data.subFragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.BasketballTeamBean;
import com.branezo.liveapp.data.entity.BasketballTeamRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

public class BasketDataTeamFragment extends DataTeamFragment {

    @Override
    public int getCateArray() {
        // The team page uses the same category array resource as the basketball player page.
        return R.array.cate_data_basketball_player;
    }

    @Override
    public void onCateSelected(int position) {

    }

    @Override
    public void onSeasonIdChanged() {
        requestDetail();
    }

    @Override
    public void requestDetail() {
        Api.requestBasketTeam(data.getLeagueId(), seasonId, stateType,
                new RequestCallback<BasketballTeamRes>() {
                    @Override
                    public void onSucceed(BasketballTeamRes res) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Only the Refreshing state is finished; other non-idle states are left as
                        // they are.
                        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                        // A response with a null data list counts as an error, while an empty list
                        // is a valid empty result.
                        if (res != null && res.getData() != null) {
                            // Clearing before the size check means an empty season leaves no rows
                            // from the previous one, and notifyDataSetChanged below covers both
                            // branches.
                            mItems.clear();
                            if (res.getData().size() == 0) {
                                mStateLayout.showEmpty();
                            } else {
                                mItems.addAll(res.getData());
                                mStateLayout.showContent();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // This retry calls onLazyLoad rather than requestDetail, and it does
                            // not show the loading state first.
                            mStateLayout.showError(0, null, null, view -> onLazyLoad());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Failures close the refresh header as well. Retry shows loading, then
                        // repeats the request.
                        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                        mStateLayout.showError(0, null, null, view -> {
                            mStateLayout.showLoading();
                            requestDetail();
                        });
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                        mStateLayout.showError(0, null, null, view -> {
                            mStateLayout.showLoading();
                            requestDetail();
                        });
                    }
                });
    }

    @Override
    public void initViews() {
        super.initViews();

        // Overrides the column title set by the base initViews.
        mDiffTitle.setText(R.string.title_data_football_Total);
        // Rows added in onSucceed are BasketballTeamBean objects, and this registration is what
        // maps them to a row binder in mAdapter.
        mAdapter.register(BasketballTeamBean.class, new DataTeamDetailViewBinder());
    }
}
