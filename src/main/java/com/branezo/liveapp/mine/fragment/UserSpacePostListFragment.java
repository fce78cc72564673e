/*
 * Shows one user's posts as a paged vertical list on top of a base recycler fragment. Each page is
 * fetched from the API into the shared mItems list and mAdapter. The user id is passed in through
 * newInstance and read back in initViews, which also registers the row binder and its click
 * handlers. onLazyLoad and onSecondResume start the first load, refresh goes back to page 1, and
 * loadMore moves forward only while the server reports a positive next value. Every response path
 * ends in refreshState, which chooses between the content and empty screens and closes whichever
 * pull gesture is running.
 */
package com.branezo.liveapp.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.adapter.UserSpacePostListViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

public class UserSpacePostListFragment extends BaseRecyclerViewFragment {
    /**
     * Page sent with the next request. A value of 1 makes the success handler rebuild the list
     * from scratch, and any higher value appends to it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Next-page marker copied from the last successful response that had data. loadMore only
     * requests another page while it is above zero, so a fragment that has only just started,
     * still at 0, never pages past the first page.
     */
    public int mNextPage = 0;
    /**
     * Read from the arguments in initViews, and -1 when the key is missing. It is compared with
     * the logged-in id to decide whether rows show the checked display.
     */
    public int userId;

    /**
     * Stores the user id in the arguments bundle so it survives fragment re-creation. initViews
     * reads it back under the same "userId" key.
     */
    public static Fragment newInstance(int userId) {
        Fragment fragment = new UserSpacePostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        requestUserSpacePostList();
    }

    /**
     * Requests page number page for userId. Failure and error leave mItems untouched and report
     * zero new items, which ends the gesture as unsuccessful and marks no more data.
     */
    private void requestUserSpacePostList() {
        Api.requestUserSpacePostList(userId, page, pageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                // The reply arrives asynchronously, so all list and layout work is skipped once
                // the view has been destroyed.
                if (isViewDestroyed) {
                    return;
                }
                int size = 0;
                // Clearing happens before the null check. A page-1 reply with null data therefore
                // leaves mItems empty, and refreshState shows the empty screen.
                if (page == 1) {
                    mItems.clear();
                }

                if (data != null) {
                    mNextPage = data.getNext();
                    // The total post count is written into the host's first tab only on page 1,
                    // and only when the host is MineHomePageActivity.
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(0, "帖子(" + data.getTotal() + ")");
                    }

                    if (!Utils.isEmpty(data.getPostList())) {
                        size = data.getPostList().size();
                        mItems.addAll(data.getPostList());
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The start index is the old size. For example, with 10 rows already
                            // shown and a 10-post page appended, mItems holds 20 and positions 10
                            // to 19 are inserted.
                            mAdapter.notifyItemRangeInserted(mItems.size() - data.getPostList().size(), data.getPostList().size());
                        }
                    } else {
                        // 空数据，刷新
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // size stays 0 when data is null or carries no posts, and refreshState then treats
                // the load as empty.
                refreshState(size);
            }

            @Override
            public void onFailed(int httpCode, String message) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    /**
     * Switches the state layout only when it is not already in the target state: it skips
     * showContent when the current state is 1 and showEmpty when it is 2. A size of 0 finishes a
     * running refresh or load-more as unsuccessful. noMoreData is set whenever fewer than pageSize
     * posts arrived: 7 of 10 turns load-more off, while a full 10 keeps it on.
     */
    public void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }

        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    @Override
    public void onSecondResume() {
        // When the fragment comes back into view, a request is made only if nothing is loaded.
        // Otherwise the existing rows are redrawn without any network call.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestUserSpacePostList();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    public void loadMore() {
        if (mNextPage > 0) {
            page++;
            requestUserSpacePostList();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void refresh() {
        // page must be reset before the request, because onSucceed uses page == 1 to clear the
        // list. noMoreData is cleared so that load-more works again after an earlier end of the
        // list.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestUserSpacePostList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // 实例与View
        userId = getArguments().getInt("userId", -1);
        UserSpacePostListViewBinder binder = new UserSpacePostListViewBinder(getContext());
        binder.setOnClickListener(new UserSpacePostListViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
            }

            @Override
            public void onClickImage(View view, List<?> imgList, int position, String url) {
                // The image list is cast to a raw ArrayList for the viewer, which opens at the
                // tapped position.
                ImageViewerActivity.enter(getContext(), (ArrayList) imgList, position);
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // Liking needs a logged-in user, and a logged-out user is sent to login instead. A
                // post whose hasLike is not 0 is not sent again.
                if (LoginService.isAutoLogin()) {
                    if (item.getHasLike() == 0) {
                        like(position, item);
                    } else {
                        toast("您已点赞!");
                    }
                } else {
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(UserSpacePostListFragment.this.getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean dataBean) {

            }

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                // 屏蔽和举报
                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // Places the popup to the left of the anchor, shifted left by the anchor's width
                // plus 185dp and up by 30dp.
                popup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(185), -ResourceUtils.dp2px(30));

                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {

                    }

                    @Override
                    public void onClickReport(View view) {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(getContext());
                            return;
                        }
                    }
                });
            }
        });
        binder.setShowMore(false);
        binder.setShowShareBtn(true);
        // The checked display is turned on only when the space being viewed is the logged-in
        // user's own.
        if (userId == MyApp.getContext().getMyId()) {
            binder.setShowChecked(true);
        } else {
            binder.setShowChecked(false);
        }
        // mItems holds PostListBean objects directly, and this binder draws every row of that
        // type.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * @desc 点赞
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        // Code 200 updates the bean in place by setting the liked flag and adding 1 to the count.
        // It then notifies only that row, with the "refresh_like_state" payload for a partial
        // rebind. Any other code shows the server's message, and a null body shows a generic
        // error.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == 200) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int httpCode, String message) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * @desc 分享
     */
    private void doShare(int postId, String title, List<String> images) {
        // The share sheet needs an activity, so nothing happens while the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        // The shared text is the title followed directly by the share URL and then the post id,
        // with no separators between them.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + postId, title);
    }
}
