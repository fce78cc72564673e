/*
 * Football team ranking tab: it registers a row binder for team beans, requests team stats for the
 * current league, season and category, and shows them or an empty or error state. A season change
 * requests again directly, and category selection does nothing. Each callback returns early once
 * the view is destroyed.
 */
package com.branezo.liveapp.data.subFragment;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.FootballTeamBean;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

public class FootballDataTeamFragment extends DataTeamFragment {

    @Override
    public void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
        mAdapter.register(FootballTeamBean.class, new DataTeamDetailViewBinder());
    }

    //请求网络
    @Override
    public void requestDetail() {
        Api.requestTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<FootballTeamRes>() {
            @Override
            public void onSucceed(FootballTeamRes data) {
                if (isViewDestroyed) return;
                // 结束刷新
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
                // A null body or data list falls to the else branch, which offers a retry that
                // shows loading and calls requestDetail again.
                if (data!=null && data.getData() != null) {
                    mItems.clear();
                    if (data.getData().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        // Only the first row is tagged with the current category; the remaining
                        // rows keep whatever type they arrived with.
                        data.getData().get(0).setType(stateType);
                        mItems.addAll(data.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 请求失败
                    mStateLayout.showError(0, null, null, view -> {
                        mStateLayout.showLoading();
                        requestDetail();
                    });
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // As on success, only a refresh in the Refreshing state is finished, and no result
                // flag is passed.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
                // 请求失败
                mStateLayout.showError(0, null, null, view -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                // Unlike the other paths, the network-error retry calls onLazyLoad instead of
                // requestDetail and shows no loading state first.
                if (isViewDestroyed) return;
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
                // 网络异常
                mStateLayout.showError(0,null,null,view -> onLazyLoad());
            }
        });
    }

    @Override
    public void onSeasonIdChanged() {
        requestDetail();
    }

    @Override
    public int getCateArray() {
        return R.array.cate_data_football_team;
    }

    @Override
    public void onCateSelected(int position) {

    }

}
