/*
 * Shows one anchor's posts as a paged list that is fetched from the server and rendered through
 * AnchorTrendsViewBinder. getInstance stores the user id in the arguments, and onLazyLoad reads it
 * before the first request. refresh resets mPageNum to 1, and loadMore advances it while the
 * server reports a next page. getDataList is the single request path: its callbacks replace or
 * extend mItems, notify the adapter, and end in setListData, which chooses between the list and
 * the empty view and closes the refresh gestures. Per-item like and share clicks are handled here,
 * and post updates posted on EventBus replace matching items.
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
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.viewbinder.AnchorTrendsViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.veldetor.statelayout.StateLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorTrendsFragment extends BaseRecyclerViewFragment {

    public static final String USER_ID = "USER_ID";

    public int mPageNum = 1;
    public int mPageSize = 10;
    /**
     * Copied from the last response's next field; zero means there are no more pages, and both
     * loadMore and setListData test for it.
     */
    public int mNextPage;
    /**
     * Stays zero until onLazyLoad reads the arguments, and getLong falls back to 0 when the key is
     * absent.
     */
    public long mUserId;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public StateLayout mStateLayout;
    public LinearLayout mNoDataLayout;
    public TextView mNoDataTitle;

    /**
     * Passes the id through the arguments Bundle under USER_ID rather than a field, so the value
     * is read back in onLazyLoad.
     */
    public static AnchorTrendsFragment getInstance(long userId) {
        AnchorTrendsFragment anchorTrendsFragment = new AnchorTrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, userId);
        anchorTrendsFragment.setArguments(bundle);
        return anchorTrendsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration pairs with the unregister in onDestroy and lets onMessageEvent receive post
        // updates.
        EventBus.getDefault().register(this);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);
        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Pull-to-refresh is turned off, so only the load-more gesture and onSecondResume trigger
        // requests.
        mRefreshLayout.setEnableRefresh(false);
        AnchorTrendsViewBinder binder = new AnchorTrendsViewBinder();
        binder.setOnEventListener(new AnchorTrendsViewBinder.OnEventListener() {
            @Override
            public void onItemClick(int position, PostListRes.DataBean.PostListBean postListBean) {
                CommentDetailActivity.enter(getContext(), postListBean, "ANCHOR_POST");
            }

            @Override
            public void onShareClick(PostListRes.DataBean.PostListBean postListBean) {
                if (postListBean != null && postListBean.getTitle() != null) {
                    // Share text joins the title, the URL from ShareUtil.getUrl(4) and the post
                    // id; nothing is shared when the bean or its title is null.
                    ShareUtil.shareText(getContext(), postListBean.getTitle() + ShareUtil.getUrl(4) + postListBean.getId(), postListBean.getTitle());
                }
            }

            @Override
            public void onLikeClick(int position, PostListRes.DataBean.PostListBean postListBean) {
                requestLikePost(position, postListBean);
            }
        });
        // Without this registration the adapter would have no binder for PostListBean items in
        // mItems.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
    }

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            mUserId = getArguments().getLong(USER_ID, 0);
        }
        getDataList();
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
        // An empty list ignores load-more; a zero mNextPage stops the footer with a toast,
        // otherwise the next page is requested.
        if (mItems.size() > 0) {
            if (mNextPage == 0) {
                toast("已经全部加载完毕");
                mRefreshLayout.finishLoadMore();
            } else {
                mPageNum++;
                getDataList();
            }
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        getDataList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 获取主播动态的列表
     */
    private void getDataList() {
        showLoading(getContext());
        Api.postAnchorTrendsList(mUserId, mPageNum, mPageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                // A response arriving after the view is gone is dropped so no detached views are
                // touched.
                if (isViewDestroyed || getContext() == null) return;
                // Page one replaces the list, which is how refresh and the error retry discard old
                // items.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    mNextPage = data.getNext();
                    if (data.getPostList() != null && data.getPostList().size() > 0) {
                        mItems.addAll(data.getPostList());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (data != null && data.getPostList() != null) {
                    // Only the appended range is announced; with 10 items and a second page of 10,
                    // mItems grows to 20 and the insert starts at 10 with count 10.
                    mAdapter.notifyItemRangeInserted(mItems.size() - data.getPostList().size(), data.getPostList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String message) {
                // Undoes the increment loadMore made so the same page is retried; a failed page 3
                // sets mPageNum back to 2, and the next loadMore asks for 3 again.
                if (mPageNum > 1) mPageNum--;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取主播动态失败");
                }
                // With a network the current items stay on screen; without one the error state
                // with its retry handler is shown.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                // Same page rollback as onFailed, but the list is always kept rather than
                // switching to the error state.
                if (mPageNum > 1) mPageNum--;
                setListData();
                ToastUtils.showCenter("获取主播动态失败");
            }
        });
    }

    /**
     * 给帖子点赞
     */
    private void requestLikePost(int pos, PostListRes.DataBean.PostListBean bean) {
        showLoading(getContext());
        Api.requestCommunityLikePost(bean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                dismissLoading();
                // The bean is updated in place, so re-binding the item at pos shows it liked with
                // one more like.
                bean.setHasLike(1);
                bean.setLikeNum(bean.getLikeNum() + 1);
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("点赞失败,请稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("点赞失败,请稍后再试");
            }
        });
    }


    /**
     * 展示数据
     */
    private void setListData() {
        dismissLoading();
        mStateLayout.showContent();
        // Items present shows the list; an empty mItems hides it and shows the no-data text.
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("主播暂未发过动态，看看其他“热门”吧～");
        }
        // Only the gesture currently in progress is finished, so an idle layout is left alone.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // Keeps the footer's no-more-data flag in step with mNextPage after every load.
        mRefreshLayout.setNoMoreData(mNextPage == 0);
    }

    private void showError() {
        // The retry reloads from page one when the network is back; otherwise it re-shows the
        // error after 500 ms unless the view was destroyed in the meantime.
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) return;
                    showError();
                }, 500);
            }
        });
    }

    /**
     * Runs on the main thread; the first item with a matching id is replaced and re-bound, and an
     * unknown id leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean bean) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean postListBean = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (bean.getId() == postListBean.getId()) {
                    mItems.set(i, bean);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
