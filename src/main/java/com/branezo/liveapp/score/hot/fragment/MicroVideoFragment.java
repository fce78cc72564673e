/*
 * Shows a paged two-column staggered grid of short videos, with liking, opening a swipeable pager
 * and live updates from other screens. requestData fetches page pageNum and, through refreshState
 * and failed, settles the state layout and the refresh or load-more gesture; loadMore and refresh
 * only move pageNum before calling it. EventBus registration in initViews and removal in onDestroy
 * bracket onShortEvent, which copies counts from a posted ShortVideo onto the matching item. Likes
 * need a logged-in user and update the item in place.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.adapter.ShortVideoItemViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe:热点-微视频
 **/

public class MicroVideoFragment extends BaseRecyclerViewFragment {

    /**
     * Current page, starting at 1; totalPages is taken from each successful response and compared
     * against pageNum in loadMore.
     */
    public int pageNum = 1;
    public int totalPages = 0;

    /**
     * Retry handler for the error view; with no network it waits 500 ms and shows the error again,
     * checking isViewDestroyed because the view may be gone by then.
     */
    public View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            pageNum = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    public static MicroVideoFragment getInstance() {
        return new MicroVideoFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        ShortVideoItemViewBinder itemViewBinder = new ShortVideoItemViewBinder(-1);
        itemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo model) {
                doLike(position, model);
            }

            @Override
            public void onItemClick(int position, ShortVideo model) {
                // Only ShortVideo entries are passed to the pager, in list order, together with
                // the clicked position.
                ArrayList<ShortVideo> items = new ArrayList<>();
                for (Object item : mItems) {
                    if (item instanceof ShortVideo) {
                        items.add(((ShortVideo) item));
                    }
                }
                ShortVideoPagerActivity.enter(getActivity(), position, items);
            }
        });
        mAdapter.register(ShortVideo.class, itemViewBinder);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        params.topMargin = ResourceUtils.dp2px(8);
    }

    @Override
    public void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            requestData();
        } else {
            showError();
        }
    }

    @Override
    public void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        // There are more pages only while totalPages exceeds pageNum; with 3 pages and pageNum 3,
        // the gesture is ended and a toast is shown instead.
        if (totalPages > pageNum) {
            pageNum = pageNum + 1;
            requestData();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // Clears the no-more flag that an earlier short response or a failed load may have set,
        // then starts again from page 1.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    private void doLike(int position, ShortVideo item) {
        // Without a login the user is sent to the login screen and no request is made.
        if (LoginService.isAutoLogin()) {
            Api.likeVideo(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                @Override
                public void onSucceed(ShortVideoLikeResponse response) {
                    if (isViewDestroyed) return;
                    // The position is checked again because the list may have been refreshed while
                    // the request was in flight; the payload lets the adapter apply a partial
                    // update instead of a full rebind.
                    if (position >= 0 && position < mItems.size()) {
                        item.setHasStars(response.getHasStars());
                        item.setStarsNum(response.getCount());
                        mAdapter.notifyItemChanged(position, "REFRESH_LIKE");
                    }
                }

                @Override
                public void onFailed(int errId, String msg) {
                    if (isViewDestroyed) return;
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter(R.string.net_request_error);
                    } else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) return;
                    ToastUtils.showCenter(R.string.net_request_error);
                }
            });
        } else {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }

    private void requestData() {
        Api.requestShortVideoList(pageNum, -1, -1, -1, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse response) {
                if (isViewDestroyed) return;
                boolean noData = true;
                // Page 1 replaces the list: it is cleared before new records are added, even when
                // the response is null or empty.
                if (pageNum == 1) mItems.clear();
                if (response != null) {
                    totalPages = response.getPages();
                    if (!Utils.isEmpty(response.getRecords())) {
                        noData = false;
                        mItems.addAll(response.getRecords());
                        if (pageNum == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The inserted range starts after the old items: with 20 items and 10
                            // new records, the size becomes 30 and the insert starts at position
                            // 20 with a count of 10.
                            mAdapter.notifyItemRangeInserted(mItems.size() - response.getRecords().size(), response.getRecords().size());
                        }
                    }
                } else {
                    if (pageNum == 1) mAdapter.notifyDataSetChanged();
                }
                // An empty page counts as unsuccessful, which ends the gesture as failed and,
                // during load-more, marks no more data.
                refreshState(!noData);
                // A total under 20 marks no more data whatever the page count.
                if (response != null && response.getTotal() < 20) mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onFailed(int errId, String msg) {
                if (isViewDestroyed) return;
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(msg);
                }
                failed();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                failed();
            }
        });
    }

    /**
     * Ends the refresh or load-more gesture of a failed request; the failed page is asked for again
     * by the next load-more.
     */
    private void failed() {
        // Example: a failure while loading page 3 leaves pageNum at 2, so the next loadMore
        // computes 3 again.
        if (pageNum > 1) pageNum--;
        refreshState(false);
        // Runs after refreshState, which sets no-more during a failed load-more, so that the
        // footer can still trigger another attempt.
        mRefreshLayout.setNoMoreData(false);
    }

    private void refreshState(boolean success) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无相关短视频哦~");
        }
        // Only the gesture actually in progress is finished; when neither refreshing nor loading,
        // this part does nothing.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Delivered on the main thread; it matches by both id and userId, copies the follow, like,
     * comment and collect values, and stops at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortEvent(ShortVideo event) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ShortVideo) {
                ShortVideo item = (ShortVideo) mItems.get(i);
                if (item.getId() == event.getId() && item.getUserId() == event.getUserId()) {
                    item.setHasFollow(event.getHasFollow());
                    item.setHasStars(event.getHasStars());
                    item.setStarsNum(event.getStarsNum());
                    item.setCommentNum(event.getCommentNum());
                    item.setCollect(event.getCollect());
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initViews so the fragment receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
