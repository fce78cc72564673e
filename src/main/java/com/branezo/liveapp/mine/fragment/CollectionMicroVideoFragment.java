/*
 * Shows the user's collected short videos in a two-column grid, paging through
 * Api.getMyCollection. Each page is appended to mItems, which the adapter renders, and to
 * videoList, a parallel list of ShortVideo objects built from the same beans, so a tapped grid
 * position indexes the matching video when the pager activity opens. page and mNextPage are shared
 * by lazy load, refresh, load-more and the error retry, and a failed page rolls page back so the
 * next load-more asks for it again. refreshState turns each outcome into the state layout's view
 * and closes any running refresh or load-more.
 */
package com.branezo.liveapp.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.mine.adapter.MicroVideoViewBinder;
import com.branezo.liveapp.mine.entity.MineCollectListBean;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;

/**
 * 描述:我的收藏->微视频
 */
public class CollectionMicroVideoFragment extends BaseRecyclerViewFragment {

    /**
     * 1-based page sent with the next request; loadMore raises it and a failed request rolls it
     * back.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Copied from the response's next value; loadMore only requests another page when it is above
     * 0.
     */
    public int mNextPage;//是否还有下页
    /**
     * Kept in the same order as mItems: both are cleared on page 1 and grow by the same beans, so
     * an adapter position is also an index into this list.
     */
    public ArrayList<ShortVideo> videoList = new ArrayList<>();

    public static CollectionMicroVideoFragment getInstance() {
        return new CollectionMicroVideoFragment();
    }

    @Override
    public void onLazyLoad() {
        // The first load waits for the lazy-load callback; without a network the error view,
        // carrying the retry listener, is shown instead.
        if (NetworkUtils.isNetAvailable()) {
            requestMyCollectionByNews();
        } else {
            showError();
        }
    }


    /**
     * Retry from the error view shows loading, then restarts from page 1 with mNextPage cleared.
     * Offline, it waits 500 ms before showing the error again so the loading view is seen briefly,
     * and does nothing if the view was destroyed meanwhile.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };


    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    //请求我的收藏
    private void requestMyCollectionByNews() {
        Api.getMyCollection(page, pageSize, 5, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse mineCollectResponse) {
                // A response can arrive after the view is gone, and then the state layout and
                // adapter are left alone.
                if (isViewDestroyed) return;
                // Page 1 replaces everything, so both lists are emptied before the new beans are
                // added and stay aligned.
                if (page == 1) {
                    mItems.clear();
                    videoList.clear();
                }
                // Stays false for a null response or an empty page, and refreshState passes it on
                // to finishRefresh or finishLoadMore.
                boolean hasData = false;
                if (mineCollectResponse != null) {
                    mNextPage = mineCollectResponse.getNext();
                    if (!Utils.isEmpty(mineCollectResponse.getCollectList())) {
                        mItems.addAll(mineCollectResponse.getCollectList());
                        for (MineCollectListBean listBean : mineCollectResponse.getCollectList()) {
                            // Each bean becomes a ShortVideo for the pager, with the first entry
                            // of the bean's image list as the cover.
                            ShortVideo shortVideo = new ShortVideo();
                            shortVideo.setCollect(listBean.getCollect());
                            shortVideo.setCommentNum(listBean.getCommentNum());
                            shortVideo.setId(listBean.getId());
                            shortVideo.setMovieUrl(listBean.getMovieUrl());
                            shortVideo.setTitle(listBean.getTitle());
                            shortVideo.setTitlePage(listBean.getImageList().get(0));
                            shortVideo.setUserId(listBean.getUserId());
                            shortVideo.setHeadImage(listBean.getUserImg());
                            shortVideo.setNickName(listBean.getUserName());
                            videoList.add(shortVideo);
                        }
                        // Later pages only announce the appended tail: with 10 rows before and 10
                        // new, mItems holds 20 and the inserted range starts at 20 - 10 = 10 for
                        // 10 rows.
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(mItems.size() - mineCollectResponse.getCollectList().size(), mineCollectResponse.getCollectList().size());
                        }
                        hasData = true;
                    }
                } else {
                    // With no response the already cleared first page must still be redrawn.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasData);
                // The footer follows the next flag read above: no-more-data only when no next page.
                if (mineCollectResponse != null) {
                    mRefreshLayout.setNoMoreData(mNextPage <= 0);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onRequestFailed();
            }

            @Override
            public void onError() {
                onRequestFailed();
            }
        });
    }

    /**
     * Rolls page back so the next load-more asks for the same page again: a failed page 3 leaves
     * page at 2 and load-more sends 3 once more, while page 1 stays 1. The error view replaces the
     * list only when nothing is listed.
     */
    private void onRequestFailed() {
        if (isViewDestroyed) return;
        if (page > 1) {
            page--;
        }
        refreshState(false);
        if (mItems.size() == 0) {
            showError();
        }
    }

    /**
     * Switches the state layout only when the item count calls for a different state than the
     * current one, then ends whichever of refresh or load-more is running, with hasData as its
     * success flag.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The binder draws MineCollectListBean rows, and its click position is used directly as
        // the index into videoList.
        MicroVideoViewBinder viewBinder = new MicroVideoViewBinder();
        mAdapter.register(MineCollectListBean.class, viewBinder);

        viewBinder.setOnItemClickListener(new MicroVideoViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, MineCollectListBean mineCollectListBean) {
                ViseLog.d("the data is " + mineCollectListBean);
                ShortVideoPagerActivity.enter(getContext(), pos, videoList);
            }
        });

    }

    @Override
    public void loadMore() {
        // Without a next page, load-more is closed at once and a toast says there is no more data.
        if (mNextPage > 0) {
            page++;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    public void refresh() {
        // Restarts at page 1; mNextPage is overwritten when the response arrives.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Two columns: collection beans take one span each, and any other row type spans both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems)) {
                    return 0;
                }
                if (mItems.get(position) instanceof MineCollectListBean) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void onSecondResume() {
        // On returning, existing rows are kept; an empty list is refreshed when online, or the
        // error view is shown when offline.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }
}
