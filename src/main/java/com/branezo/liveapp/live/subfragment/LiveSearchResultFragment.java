/*
 * Shows paged room results for a search word in a two-column grid. search keeps the word and a
 * page counter. A new word restarts at page 1, a page-1 response replaces the list, and later
 * pages are appended; page advances only when a response brings rooms. refresh, loadMore, the
 * first lazy load and each later resume all go through search, after which refreshState picks the
 * content or empty view and closes whichever refresh or load-more gesture is running.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class LiveSearchResultFragment extends SearchResultChildFragment {

    /**
     * The next page to request; 1 means the next response replaces mItems.
     */
    public int page = 1;

    @Override
    public void loadMore() {
        search(mWord);
    }

    @Override
    public void refresh() {
        page = 1;
        // A refresh starts over, so the no-more-data mark left by an earlier empty load-more is
        // cleared.
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void initViews() {
        super.initViews();
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, data) -> LiveRoomActivity.startActivity(getActivity(), data));
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        // Without a word there is nothing to search, so the empty view shows at once.
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        // Each return to this fragment reruns the current word from page 1.
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            mRefreshLayout.setNoMoreData(false);
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void search(String word) {
        // Only a different word resets paging. Repeating the same word, as loadMore does,
        // continues from the current page.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
        }
        mWord = word;
        Api.requestRoomListByWord(word, page, 20, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse roomList) {
                if (isViewDestroyed) {
                    return;
                }

                boolean isSuccess = false;
                if (page == 1) {
                    mItems.clear();
                }
                if (roomList != null && !Utils.isEmpty(roomList.getList())) {
                    for (RoomBean bean : roomList.getList()) {
                        // Each room is tagged with the word that found it.
                        bean.setKeyWord(mWord);
                    }
                    mItems.addAll(roomList.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // For example, page 2 returns 20 rooms after 20 already shown: the size
                        // becomes 40, the insert starts at 20 and the count is 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - roomList.getList().size(), roomList.getList().size());
                    }
                    page += 1;
                    isSuccess = true;
                } else {
                    // An empty first page still needs a reset so that earlier results, already
                    // cleared from mItems, disappear from the screen.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(isSuccess);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
                // A failure is not an end of data, so any no-more-data mark set by refreshState is
                // cleared and load-more can be tried again.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    private void refreshState(boolean isSuccess) {
        // 1: content state, 2: empty state
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }

        // Ends whichever gesture is running. An empty load-more also marks that there is no more
        // data; after a failed one the caller clears the mark again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    @Override
    public String noSearchResult() {
        return "暂无相关直播";
    }
}
