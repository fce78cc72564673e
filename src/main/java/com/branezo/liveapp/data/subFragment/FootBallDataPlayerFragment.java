/*
 * Player ranking tab for football: it requests player stats for the current league, season and
 * category, fills the shared item list and switches the state layout between content, empty and
 * error. Picking a category only changes the column title, while a season change reloads through
 * refresh. Every callback first returns if the view is already destroyed, so a late response never
 * touches released views.
 */
package com.branezo.liveapp.data.subFragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

public class FootBallDataPlayerFragment extends DataPlayerFragment {

    @Override
    public void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_football_goal);
    }

    //请求网络
    @Override
    public void requestDetail() {
        Api.requestPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<PLayerRes>() {
            @Override
            public void onSucceed(PLayerRes data) {
                if (isViewDestroyed) return;
                // Only closes the pull-to-refresh when one is active; success passes true and both
                // failure callbacks pass false.
                if (mRefreshLayout.getState() != RefreshState.None) mRefreshLayout.finishRefresh(true);
                // A response missing its body, data or stats list shows the plain error view with
                // no retry action, unlike the failure callbacks below.
                if (data != null && data.getData() != null && data.getData().getStats() != null) {
                    // The list is cleared before the empty check so stale rows never remain behind
                    // the empty view.
                    mItems.clear();
                    if (data.getData().getStats().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(data.getData().getStats());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mStateLayout.showError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                if (mRefreshLayout.getState() != RefreshState.None) mRefreshLayout.finishRefresh(false);
                // 请求失败
                mStateLayout.showError(0, null, null, view -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (mRefreshLayout.getState() != RefreshState.None) mRefreshLayout.finishRefresh(false);
                // 网络异常
                mStateLayout.showError(0, null, null, view -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }
        });
    }

    @Override
    public void onCateSelected(int position) {
        // Category 0 gets the goal title; any other category gets the total title.
        if (position == 0) {
            mDiffTitle.setText(R.string.title_data_football_goal);
        } else {
            mDiffTitle.setText(R.string.title_data_football_Total);
        }
    }


    @Override
    public void onSeasonIdChanged() {
        refresh();
    }


    @Override
    public int getCateArray() {
        return R.array.cate_data_football_player;
    }
}
