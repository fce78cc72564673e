/*
 * Shows match search results as one vertical list with no paging, where each search replaces the
 * list and a tap opens either the live room or the match detail page. The lifecycle hooks and
 * pull-to-refresh all call search, which stores the word in mWord so later refreshes and resumes
 * repeat it. Each callback ends in refreshState, which syncs the state layout and stops the
 * refresh spinner.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.MatchDateListBean;
import com.branezo.liveapp.live.entity.MatchSearchResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.SearchMatchDateViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class MatchSearchResultFragment extends SearchResultChildFragment {

    @Override
    public void initViews() {
        super.initViews();
        // Results arrive in one response, so paging is switched off and loadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        SearchMatchDateViewBinder viewBinder = new SearchMatchDateViewBinder(false);
        viewBinder.setItemClickListener(item -> {
            // A positive room id opens that live room; zero or a negative id opens the match
            // detail screen, keyed by match id and type.
            if (item.getRoomId() > 0) {
                LiveRoomActivity.startActivity(getActivity(), item.getRoomId());
            } else {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getMatchId(), item.getMatchType());
            }
        });
        mAdapter.register(MatchDateListBean.class, viewBinder);
    }

    @Override
    public void onLazyLoad() {
        // Loading shows before the word check, so an empty word briefly shows loading and then the
        // empty page.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        // Unlike the first load, the loading page appears only when a search will actually run.
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void refresh() {
        // Clears any no-more-data flag that an earlier failed load set, so the footer starts
        // fresh.
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public String noSearchResult() {
        return "暂无相关赛程";
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void search(String word) {
        this.mWord = word;
        Api.getMatchSearchList(word, new RequestCallback<MatchSearchResponse>() {
            @Override
            public void onSucceed(MatchSearchResponse data) {
                // The reply can arrive after the view is torn down, and touching the adapter or
                // layouts then would reach released views, so the result is dropped.
                if (isViewDestroyed)
                    return;
                // Clearing first makes each search replace rather than append; a null response or
                // an empty list leaves the list empty, so refreshState shows the empty page.
                mItems.clear();
                if (data != null && !Utils.isEmpty(data.getList())) {
                    mItems.addAll(data.getList());
                }
                mAdapter.notifyDataSetChanged();
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed)
                    return;
                refreshState(false);
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                refreshState(false);
            }
        });
    }

    // State codes of the state layout: 1 is content, 2 is empty
    private void refreshState(boolean success) {
        // The state checks avoid re-showing a page that is already up; for example, three results
        // with the empty page visible switch to content.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }

        // Only the gesture that is running is finished; a failed load-more also marks the list as
        // having no more data.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
