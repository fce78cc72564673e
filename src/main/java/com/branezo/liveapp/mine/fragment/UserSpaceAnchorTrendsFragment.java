/*
 * Lists one anchor's posts, identified by the userId argument, in pages of mPageSize fetched
 * through Api.postAnchorTrendsList. Refresh resets mPageNum to 1, and loadMore advances it while
 * the response's next value is non-zero. Every success replaces or extends mItems and ends in
 * setListData, which switches between content and an empty view and closes the running gesture. A
 * row tap opens the post in CommentDetailActivity. Share builds a text from the title, a share URL
 * and the post id. Like calls the community like API and updates the row in place. On failure the
 * page is stepped back, and offline an error view with retry is shown.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * @Des 用户个人中心主播动态fragment
 */
public class UserSpaceAnchorTrendsFragment extends BaseRecyclerViewFragment {
    public int userId;
    /**
     * mPageNum is 1-based; mNextPage mirrors the response's next field, with 0 meaning no further
     * page; mPageSize is sent as the page size with every request.
     */
    public int mPageNum = 1, mNextPage, mPageSize = 10;

    public UserSpaceAnchorTrendsFragment() {

    }

    /**
     * The user id travels in the arguments under "userId" and is read in onLazyLoad.
     */
    public static Fragment newInstance(int userId) {
        UserSpaceAnchorTrendsFragment fragment = new UserSpaceAnchorTrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        AnchorTrendsViewBinder viewBinder = new AnchorTrendsViewBinder();
        viewBinder.setOnEventListener(new AnchorTrendsViewBinder.OnEventListener() {
            @Override
            public void onItemClick(int position, PostListRes.DataBean.PostListBean item) {
                // Hands the whole post object to the detail screen along with the "ANCHOR_POST"
                // tag.
                CommentDetailActivity.enter(getContext(), item, "ANCHOR_POST");
            }

            @Override
            public void onShareClick(PostListRes.DataBean.PostListBean item) {
                // Posts with a null title are not shared; otherwise the text is the title, then
                // the URL ShareUtil gives for 4, then the post id.
                if (item != null && item.getTitle() != null)
                    ShareUtil.shareText(getContext(), item.getTitle() + ShareUtil.getUrl(4) + item.getId(), item.getTitle());
            }

            @Override
            public void onLikeClick(int position, PostListRes.DataBean.PostListBean item) {
                requestLikePost(position, item);
            }
        });
        mAdapter.register(PostListRes.DataBean.PostListBean.class, viewBinder);
    }

    /**
     * On success the item is marked liked and its count raised locally, and only row pos is
     * rebound; a post at 5 likes shows 6 without a refetch. Failures change nothing on the item
     * and only show a toast.
     */
    private void requestLikePost(int pos, PostListRes.DataBean.PostListBean item) {
        showLoading(getContext());
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                dismissLoading();
                item.setHasLike(1);
                item.setLikeNum(item.getLikeNum() +1);
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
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

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            // A missing argument leaves userId at 0, which is still sent to the server.
            userId = getArguments().getInt("userId", 0);
        }
        requestAnchorTrendsData();
    }

    private void requestAnchorTrendsData() {
        // The loading dialog shows for every page; every callback path below ends in setListData
        // or dismissLoading, which removes it.
        showLoading(getContext());
        Api.postAnchorTrendsList(userId, mPageNum, mPageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean result) {
                // Skips all list and layout work when the response arrives after the view was
                // destroyed.
                if (isViewDestroyed)
                    return;
                // Page one replaces the list; later pages append to it.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (result != null) {
                    // A null result leaves mNextPage at its previous value.
                    mNextPage = result.getNext();
                    if (result.getPostList() != null && result.getPostList().size() > 0) {
                        mItems.addAll(result.getPostList());
                    }
                }

                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With 10 posts shown and 10 more received, mItems.size() is 20, so 10 items
                    // are announced from position 10; an empty page announces a range of 0.
                    if (result != null && result.getPostList() != null) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getPostList().size(), result.getPostList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }
                setListData();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed)
                    return;
                // Undoes loadMore's increment so the same page is requested next time; page one
                // stays at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("获取主播动态失败");
                }

                // The list state is updated on both paths; offline, the error view with retry is
                // then shown on top.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    setListData();
                    showError();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取主播动态失败");
            }
        });
    }

    private void setListData() {
        dismissLoading();
        // Content needs at least one item and a current state other than 1; the empty view needs
        // zero items and a state other than 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "主播暂未发过动态～");
        }
        // Ends whichever gesture started this load; loads from lazy load or retry match neither
        // branch.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSecondResume() {
        // A filled list is kept on resume; only an empty one is reloaded, and offline the error
        // view is shown.
        if (NetworkUtils.isNetAvailable()) {
            if (mItems.size() < 1) {
                refresh();
            }
        } else {
            showError();
        }
    }

    private void showError() {
        // Retry reloads page one when online; offline it shows the loading view, then re-shows the
        // error view after 500 ms unless the view is gone.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                requestAnchorTrendsData();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed)
                        return;
                    showError();
                }, 500);
            }
        });
    }

    @Override
    public void loadMore() {
        // No request is made on the last page; the footer is simply closed after the toast.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            mPageNum++;
            requestAnchorTrendsData();
        }
    }

    @Override
    public void refresh() {
        // mItems is cleared only when page one arrives, so existing posts stay visible while the
        // refresh runs.
        mPageNum = 1;
        requestAnchorTrendsData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }
}
