/*
 * Shows one user's short videos in a two-column grid, loaded page by page from the server. refresh
 * resets the page counter and requestData fetches the current page. On success, page 1 replaces
 * mItems and later pages are appended; the counter moves on only when records arrive. refreshState
 * then picks the content or empty view and ends whichever refresh or load-more gesture is running.
 * Tapping a like goes through doLike, which needs a login and patches the item in place. Tapping
 * an item opens a pager over every loaded video.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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

/**
 * 用户短视频
 */
public class AuthorShortVideoFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * The 1-based page that the next request will ask for. It goes up after each non-empty
     * response and is set back to 1 by refresh and by the error retry; after two full pages it is
     * 3.
     */
    public int page = 1;

    public int userId;

    public static AuthorShortVideoFragment newInstance(int userId) {
        AuthorShortVideoFragment fragment = new AuthorShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    public void loadMore() {
        // Load-more sends page unchanged, because the last success already moved it past the
        // loaded page.
        requestData();
    }

    @Override
    public void refresh() {
        // Resetting to 1 before the request makes onSucceed clear the old items, and clearing the
        // no-more-data mark lets load-more work again on a list that had ended.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Two columns that scroll vertically, with each column stacking items by its own height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        super.initViews();
        ShortVideoItemViewBinder shortVideoItemViewBinder = new ShortVideoItemViewBinder(1000);
        shortVideoItemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo shortVideo) {
                doLike(position, shortVideo);
            }

            @Override
            public void onItemClick(int position, ShortVideo shortVideo) {
                // Copies every ShortVideo in mItems in order, so the opened pager can swipe
                // through all loaded videos, starting at the tapped position.
                ArrayList<ShortVideo> videoList = new ArrayList<>();
                for (Object item : mItems) {
                    if (item instanceof ShortVideo) {
                        videoList.add((ShortVideo) item);
                    }
                }
                ShortVideoPagerActivity.enter(getActivity(), position, videoList);
            }
        });
        mAdapter.register(ShortVideo.class, shortVideoItemViewBinder);
        // The cast requires the refresh layout's parent to be a LinearLayout; with any other
        // parent it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        params.topMargin = ResourceUtils.dp2px(8);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void doLike(int position, ShortVideo shortVideo){
        // A guest gets no request; instead a prompt appears and the login screen opens.
        if (LoginService.isAutoLogin()) {
            Api.likeVideo(shortVideo.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                @Override
                public void onSucceed(ShortVideoLikeResponse shortVideoLikeResponse) {
                    // The reply can arrive after the view is gone, so every callback returns early
                    // rather than touching views or the list.
                    if (isViewDestroyed) {
                        return;
                    }
                    // The list may have been refreshed while the like request was in flight, so an
                    // index outside the current list is ignored.
                    if (position >= 0 && position < mItems.size()) {
                        ((ShortVideo) mItems.get(position)).setHasStars(shortVideoLikeResponse.getHasStars());
                        ((ShortVideo) mItems.get(position)).setStarsNum(shortVideoLikeResponse.getCount());
                        // The payload lets the binder rebind only the like state, so the whole
                        // cell is not redrawn.
                        mAdapter.notifyItemChanged(position, "REFRESH_LIKE");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // An empty server message falls back to the generic network error text.
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter(R.string.net_request_error);
                    } else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter(R.string.net_request_error);
                }
            });
        } else {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
        }
    }

    @Override
    public void onLazyLoad() {
        /**加载数据**/
        mStateLayout.showLoading();
        // The loading view shown just before stays up until refreshState swaps it for content or
        // empty.
        requestData();
    }

    private void requestData() {
        Api.requestAuthorShortVideoList(page, userId, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse shortVideoListResponse) {
                if (isViewDestroyed) {
                    return;
                }
                boolean has = false;
                // Clearing only on page 1 means a refresh replaces the list while later pages
                // extend it.
                if (page == 1) {
                    mItems.clear();
                }
                if (shortVideoListResponse != null && !Utils.isEmpty(shortVideoListResponse.getRecords())) {
                    mItems.addAll(shortVideoListResponse.getRecords());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert range starts at the old size: with 20 items and 20 new
                        // records the size becomes 40, so 20 rows are inserted from index 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - shortVideoListResponse.getRecords().size(), shortVideoListResponse.getRecords().size());
                    }
                    page++;
                    has = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(has);
                if (shortVideoListResponse != null) {
                    // A reported total below 20 ends paging at once; with a total of 15, load-more
                    // turns off after the first page.
                    if (shortVideoListResponse.getTotal() < 20) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(msg);
                }
                // page is left unchanged on failure, so the next load-more asks for the same page
                // again.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Set as the retry action of the error view. Online, it reloads from page 1; offline, it waits
     * 500 ms and shows the error again, so the loading view appears briefly first.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    /**
     * 二次resume,进行视图刷新操作
     */
    @Override
    public void onSecondResume() {
        // Loaded items are kept as they are. An empty list is refetched through autoRefresh, which
        // starts a refresh gesture that refreshState later ends.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    private void refreshState(boolean hasData) {
        // With items the content view is shown, and with none the empty view; each switch is
        // skipped when getCurrentState already returns the code checked on that branch.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无相关短视频哦~");
        }
        // Only the active gesture is finished; after a load-more, no data also marks the list as
        // ended. After a failed one the caller clears the mark again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }
}
