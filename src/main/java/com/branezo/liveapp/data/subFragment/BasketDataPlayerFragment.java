/*
 * Basketball player leaderboard page on top of DataPlayerFragment: requestDetail asks for player
 * statistics by league, seasonId and stateType and refills the shared mItems list behind mAdapter.
 * A season change pushed from the parent triggers a new request, and category picks change
 * nothing. Every callback first returns if the view is gone, then closes any refresh in progress,
 * then shows content, the empty state or an error state whose retry repeats the request.
 */
package com.branezo.liveapp.data.subFragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BasketPlayerRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;

public class BasketDataPlayerFragment extends DataPlayerFragment {

    @Override
    public void initViews() {
        super.initViews();
        // Replaces the title the base initViews sets, so it has to run after super.initViews.
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
    }

    @Override
    public int getCateArray() {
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
        // seasonId starts at the tab bean's current season and is changed through setSeasonId.
        Api.requestBasketPlayer(data.getLeagueId(), seasonId, stateType,
                new RequestCallback<BasketPlayerRes>() {
                    @Override
                    public void onSucceed(BasketPlayerRes res) {
                        // Callbacks can arrive after the view is torn down, and the view fields
                        // must not be touched then.
                        if (isViewDestroyed) {
                            return;
                        }
                        // Any non-idle refresh state is closed here, passing true so the header
                        // reports success.
                        if (mRefreshLayout.getState() != RefreshState.None) {
                            mRefreshLayout.finishRefresh(true);
                        }

                        // A null response and an empty list both lead to the empty state, and in
                        // that case mItems is left as it was.
                        if (res != null && !Utils.isEmpty(res.getData())) {
                            mItems.clear();
                            mItems.addAll(res.getData());
                            mAdapter.notifyDataSetChanged();
                            mStateLayout.showContent();
                        } else {
                            mStateLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mRefreshLayout.getState() != RefreshState.None) {
                            mRefreshLayout.finishRefresh(false);
                        }
                        // Retry switches to the loading state first, then sends the same request
                        // again.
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
                        if (mRefreshLayout.getState() != RefreshState.None) {
                            mRefreshLayout.finishRefresh(false);
                        }
                        mStateLayout.showError(0, null, null, view -> {
                            mStateLayout.showLoading();
                            requestDetail();
                        });
                    }
                });

    }
}
