/*
 * Shows team results for the current search word, 20 per request through Api.postSearchTeamList.
 * Lazy load, second resume, refresh and load more all end in search, which sends the page held in
 * page. A success replaces or extends mItems, and a failure steps page back. refreshState then
 * picks the content or empty view from mItems and closes whichever refresh or load-more action is
 * running. mNextPage, taken from the response's next value, decides whether more pages remain.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.TeamListBean;
import com.branezo.liveapp.live.entity.TeamSearchResponse;
import com.branezo.liveapp.live.viewbinder.SearchTeamViewBinder;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

/**
 * @desc 搜索结果 球队
 */

public class TeamSearchResultFragment extends SearchResultChildFragment {

    public int page   = 1;
    /**
     * Next-page value from the last successful response, where 0 means no more pages. It starts at
     * 0, so a loadMore before any success only shows the no-more toast.
     */
    public int mNextPage = 0;

    @Override
    public void initViews() {
        super.initViews();
        SearchTeamViewBinder bigLiveViewBinder = new SearchTeamViewBinder();
        bigLiveViewBinder.setOnItemClickListener(teamListBean -> {
        });
        mAdapter.register(TeamListBean.class, bigLiveViewBinder);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            // No word means no request; the search empty view is shown directly.
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            // Each return to this page with a word reloads from page 1.
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }


    @Override
    public void loadMore() {
        if (mNextPage > 0) {
            page++;
            search(mWord);
        } else {
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Clears the no-more flag left by an earlier end of list, so load more can trigger again.
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void search(String word) {
        // A different word restarts at page 1; the same word keeps the current page, which is how
        // loadMore and refresh steer the request.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
        }
        mWord = word;
        ViseLog.e("search search(mWord) Team===" + mWord);
        Api.postSearchTeamList(page, 20, mWord, new RequestCallback<TeamSearchResponse>() {
            @Override
            public void onSucceed(TeamSearchResponse data) {
                if (isViewDestroyed) return;
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    mNextPage = data.getNext();
                    if (!Utils.isEmpty(data.getList())) {
                        mItems.addAll(data.getList());
                    }
                }
                // Appended pages notify only the new range: with 20 items and 20 more arriving,
                // mItems reaches 40 and the range starts at 20 with a count of 20. Page 1 and
                // empty results redraw the whole list.
                if (page > 1 && data != null && !Utils.isEmpty(data.getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(mItems.size() > 0);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                // Stepping back leaves page on the last page that loaded, so the next loadMore
                // retries the one that failed.
                if (page > 1) {
                    page--;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isHaveData) {
        // Shows content or the empty view to match mItems, skipping each when getCurrentState
        // already returns the code checked, 1 or 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        // Finishes whichever action is running; any other state leaves the refresh layout as it
        // is.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isHaveData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isHaveData);
        }
        // Runs after both success and failure; a failure keeps the mNextPage from the last
        // success.
        mRefreshLayout.setNoMoreData(mNextPage == 0);
    }

    @Override
    public String noSearchResult() {
        return "暂无相关球队";
    }
}
