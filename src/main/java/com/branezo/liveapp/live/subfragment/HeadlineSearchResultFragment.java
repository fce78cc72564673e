/*
 * Shows news headline search results for the current word, 20 per page. Unlike the anchor page,
 * paging depends on a next value from the server: loadMore() raises page before the request, and a
 * failure lowers it again. refreshState() updates the state layout and sets the no-more-data flag
 * from that next value after every response.
 */
package com.branezo.liveapp.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class HeadlineSearchResultFragment extends SearchResultChildFragment {

    /**
     * page is the page last requested. mNextPage is the server's last next value, and loadMore
     * treats any value above 0 as "more pages".
     */
    public int page = 1;
    public int mNextPage = 0;

    @Override
    public void initViews() {
        super.initViews();
        SmallImageInformationItemViewBinder smallImageInformationItemViewBinder = new SmallImageInformationItemViewBinder((position, bean) -> {
            //跳转到新闻详情
            InformationDetailActivity.enter(getActivity(), bean.getId(), false);
        });
        // Tapping a headline opens its detail screen by id.
        mAdapter.register(ImfoRes.DataBean.ListBean.class, smallImageInformationItemViewBinder);
    }

    @Override
    public void setRecyclerMargins() {
        SmartRefreshLayout.LayoutParams recyclerParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Adds 10dp of space above and below the list; colour 0 is fully transparent in ARGB.
        recyclerParams.setMargins(0, ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10));
        mRecyclerView.setBackgroundColor(0);
    }


    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        // Unlike onLazyLoad, the loading state is shown only when there is a word to search.
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void loadMore() {
        // page is raised before the request, and onFailed and onError lower it again.
        if (mNextPage > 0) {
            page++;
            search(mWord);
        } else {
            // With no next page, no request is made and load-more is marked as finished.
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void search(String word) {
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
        }
        mWord = word;
        // The word, page and a page size of 20 are passed; the first two arguments are fixed at
        // null and 0.
        Api.requestInfoList(null, 0, word, page, 20, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes imfoRes) {
                if (isViewDestroyed) {
                    return;
                }
                // A page-1 response replaces the list.
                if (page == 1) {
                    mItems.clear();
                }
                if (imfoRes != null && imfoRes.getData() != null) {
                    // mNextPage changes only when the response has data, and otherwise keeps its
                    // old value.
                    mNextPage = imfoRes.getData().getNext();
                    if (!Utils.isEmpty(imfoRes.getData().getList())) {
                        mItems.addAll(imfoRes.getData().getList());
                    }
                }
                // Only a non-empty later page is announced as an append; everything else rebinds
                // the whole list.
                if (page > 1 && imfoRes != null && imfoRes != null && imfoRes.getData() != null && !Utils.isEmpty(imfoRes.getData().getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - imfoRes.getData().getList().size(), imfoRes.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // success reflects whether the whole list has items, not whether this page added
                // any.
                refreshState(mItems.size() > 0 ? true : false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls back the raise from loadMore; for example, a failed load of page 3 returns
                // page to 2, so the next loadMore asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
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

    /**
     * 控制页面状态
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
        // This runs after failures too, when mNextPage still holds the value from the last
        // successful response.
        mRefreshLayout.setNoMoreData(mNextPage == 0 ? true : false);
    }

    @Override
    public String noSearchResult() {
        return "暂无相关头条";
    }
}
