/*
 * Shows a paged list of a room's live playbacks in an anchor profile. getInstance stores the room
 * id in the arguments, onLazyLoad reads it and fetches page 1, and loadMore fetches later pages
 * while the server's next marker is non-zero. Every request goes through getDataList. Its
 * callbacks update the inherited mItems and mAdapter, then call setListData to settle the no-data
 * view and the refresh layout. Pull-to-refresh is disabled, so refresh runs only from
 * onSecondResume, which shows a retry error view instead when offline.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AnchorPlaybackRes;
import com.branezo.liveapp.live.entity.PlaybackDateListRes;
import com.branezo.liveapp.live.viewbinder.AnchorPlaybackViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLayout;

/**
 * 主播资料-直播回放
 */
public class AnchorPlaybackFragment extends BaseRecyclerViewFragment {

    public static final String ROOM_ID = "ROOM_ID";

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public StateLayout mStateLayout;

    public LinearLayout mNoDataLayout;
    public TextView mNoDataTitle;

    /**
     * Page to request next, starting at 1. loadMore raises it before fetching, and a failed fetch
     * lowers it again.
     */
    public int mPageNum = 1;
    public int mPageSize = 10;
    /**
     * Next-page marker from the last successful response, where 0 means no more pages. It stays 0
     * until the first success, so setListData marks the list as having no more data until then.
     */
    public int mNextPage;
    public long mRoomId;

    public static AnchorPlaybackFragment getInstance(long roomId) {
        AnchorPlaybackFragment datePlanFragment = new AnchorPlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ROOM_ID, roomId);
        datePlanFragment.setArguments(bundle);
        return datePlanFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    public void initViews() {
        super.initViews();

        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);
        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);

        //空态样式
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        //禁用刷新功能
        mRefreshLayout.setEnableRefresh(false);

        AnchorPlaybackViewBinder anchorPlaybackViewBinder = new AnchorPlaybackViewBinder();
        anchorPlaybackViewBinder.setOnPlaybackListener((position, bean) -> getActivity());
        mAdapter.register(PlaybackDateListRes.class,anchorPlaybackViewBinder);

    }

    @Override
    public void onLazyLoad() {
        //房间id
        if (getArguments() != null) {
            mRoomId = getArguments().getLong(ROOM_ID);
        }
        getDataList();
    }

    @Override
    public void onSecondResume() {
        //重新检测网络
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        // Load-more is ignored while the list is empty, so page 2 is never asked for after an
        // empty or failed first page.
        if (mItems.size() > 0) {
            // Example: if page 1 returned a non-zero next, this asks for page 2. Once a response
            // returns next=0, it only toasts and stops the load-more spinner.
            if (mNextPage != 0) {
                mPageNum++;
                getDataList();
            } else {
                toast("已经全部加载完毕");
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void refresh() {
        // Going back to page 1 makes the success callback clear mItems, so the list is replaced
        // instead of appended to.
        mPageNum = 1;
        getDataList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 主播回放列表
     */
    private void getDataList() {
        showLoading(getContext());
        Api.getAnchorPlaybackList(mRoomId, mPageNum, mPageSize, new RequestCallback<AnchorPlaybackRes>() {
            @Override
            public void onSucceed(AnchorPlaybackRes anchorPlaybackRes) {
                // The response can arrive after the view is gone, and this check keeps the
                // callback from touching destroyed views.
                if (!isViewDestroyed && getContext() != null) {
                    if (anchorPlaybackRes != null) {
                        mNextPage = anchorPlaybackRes.getNext();
                        // Only page 1 replaces the list. An empty page 1 clears the old items.
                        if (mPageNum == 1) {
                            mItems.clear();
                        }
                        if (!Utils.isEmpty(anchorPlaybackRes.getList())) {
                            mItems.addAll(anchorPlaybackRes.getList());
                        }
                        if (mPageNum > 1 && !Utils.isEmpty(anchorPlaybackRes.getList())) {
                            // Announces only the new rows. Example: with 10 items shown and 4
                            // returned, mItems grows to 14 and rows 10 to 13 are inserted.
                            mAdapter.notifyItemRangeInserted(mItems.size() - anchorPlaybackRes.getList().size(), anchorPlaybackRes.getList().size());
                        } else {
                            // Page 1 and an empty later page land here. Page 1 needs a full rebind
                            // because the old items were cleared.
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    setListData();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取回放列表失败");
                }
                // Undoes the increment from loadMore so the next load-more asks for the same page
                // again. Example: a failed page 3 leaves mPageNum at 2.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取回放列表失败");
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
            }
        });
    }

    /**
     * 设置空态/加载更多/刷新
     */
    private void setListData() {
        // Runs after every response, success or failure. It hides the loading dialog, picks the
        // list or the no-data view from the current item count, and stops whichever refresh-layout
        // animation is running.
        dismissLoading();
        mStateLayout.showContent();
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("主播暂无直播回放");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            //刷新
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            //加载更多
            mRefreshLayout.finishLoadMore();
        }
        // Uses the marker from the last successful response, so a failed load-more keeps the
        // previous page's no-more-data state.
        mRefreshLayout.setNoMoreData(mNextPage == 0);
    }

    private void showError() {
        // Retry click: when online it restarts from page 1. When offline it shows the error view
        // again after 500 ms, unless the view has been destroyed by then.
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500L);
            }
        });
    }

}
