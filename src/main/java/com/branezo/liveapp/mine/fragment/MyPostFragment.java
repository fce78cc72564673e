/*
 * Shows a paged list of posts from Api.requestMyPostList in a pull-to-refresh list. Lazy load,
 * second resume, refresh and load-more all go through requestMyPost, which fetches the current
 * page. On success it clears the list for page 1 or appends for later pages, records the server's
 * next-page indicator and, on page 1, writes the total into the host's tab label. refreshState
 * then switches the state layout and closes whichever refresh or load-more gesture is running. The
 * shared state is page, mNextPage and the base class's mItems. Clicks from CommunityInfoViewBinder
 * open detail, circle, profile or image screens, share a link, or send a like.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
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

public class MyPostFragment extends BaseRecyclerViewFragment {

    /**
     * 当前页码
     */
    public int page = 1;
    /**
     * 每页数量
     */
    public int pageSize = 10;

    /**
     * Set from data.getNext() on each successful response that has data; loadMore asks for another
     * page only while it is positive. Starting at 0 means a load-more before any success shows the
     * no-more toast.
     */
    public int mNextPage = 0;

    /**
     * A result delivered with this request code and RESULT_OK triggers an automatic refresh in
     * onActivityResult.
     */
    public static final int RQ_POSITING = 1234;

    @Override
    public void loadMore() {
        // The page is advanced before the request, so the success handler sees page > 1 and
        // appends. For example, a first response with next = 1 moves page to 2.
        if (mNextPage > 0) {
            page++;
            requestMyPost();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            // Stops the footer from offering load-more until refresh() clears the flag again.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the success handler clear mItems and notify a full data change
        // instead of inserting a range.
        page = 1;
        // Undoes a no-more flag left by an earlier loadMore or refreshState, so paging works again
        // after a pull-to-refresh.
        mRefreshLayout.setNoMoreData(false);
        requestMyPost();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onSecondResume() {
        // An empty list on return is reloaded behind the loading view. Otherwise the existing rows
        // are only rebound, which picks up local changes such as like counts.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestMyPost();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        requestMyPost();
    }

    private void requestMyPost() {
        Api.requestMyPostList(page, pageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                // Responses can arrive after the view is gone, and touching mItems' adapter,
                // mStateLayout or mRefreshLayout then would act on destroyed views.
                if (isViewDestroyed)
                    return;
                if (page == 1) {
                    mItems.clear();
                }
                int size = 0;
                if (data != null) {
                    mNextPage = data.getNext();
                    // The tab label is only written on the first page, and only when the host is
                    // MineHomePageActivity, so appending pages does not rewrite it.
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(0, "帖子(" + data.getTotal() + ")");
                    }
                    if (!Utils.isEmpty(data.getPostList())) {
                        size = data.getPostList().size();
                        mItems.addAll(data.getPostList());
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The inserted range starts at the old list end. For example, 10
                            // existing rows plus 10 received gives mItems 20 and
                            // notifyItemRangeInserted(10, 10).
                            mAdapter.notifyItemRangeInserted(mItems.size() - data.getPostList().size(), data.getPostList().size());
                        }
                    } else if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // size is the count received by this call. It stays 0 when data is null or the
                // post list is empty, which refreshState treats like a failed load.
                refreshState(size);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed)
                    return;

                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;

                refreshState(0);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        CommunityInfoViewBinder communityInfoViewBinder = new CommunityInfoViewBinder(getContext());
        communityInfoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // Places the popup to the left of the anchor by the anchor's width plus 185dp, and
                // 30dp upward.
                popup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(185), -ResourceUtils.dp2px(30));
                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                    }

                    @Override
                    public void onClickReport(View view) {
                        // Reporting only routes a signed-out user to login; a signed-in user gets
                        // no further action here.
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(getContext());
                        }
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                if (LoginService.isAutoLogin()) {
                    // A like is sent only when hasLike is 0; an already-liked post just shows a
                    // toast, so the count cannot be raised twice from this screen.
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
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                // 跳转详情
                CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                ExpertPageActivity.enter(getContext(), item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> mList, int index, String url) {
                // The raw cast requires the binder to pass an ArrayList at runtime; any other List
                // would throw ClassCastException.
                ImageViewerActivity.enter(getContext(), (ArrayList) mList, index);
            }
        });
        communityInfoViewBinder.setShowMore(false);
        communityInfoViewBinder.setShowShareBtn(true);
        // Every PostListBean placed in mItems is rendered by this binder, so the list must hold
        // only that class.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, communityInfoViewBinder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Called after every response with the number of posts received (0 on failure). The
     * state-layout checks avoid re-showing a state that is already current.
     */
    public void refreshState(int amount) {
        // state 1: content shown, state 2: empty view shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }

        // Only the gesture actually running is finished, and it reports success only when at least
        // one post arrived.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(amount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(amount > 0);
        }
        // Fewer rows than a full page marks the end. For example, 7 of 10 sets no-more, while
        // exactly 10 leaves load-more on and defers the decision to mNextPage. A failure passes 0
        // and so also sets no-more.
        mRefreshLayout.setNoMoreData(amount < pageSize);
    }

    private void doShare(int topicId, String desc, List<String> imgUrls) {
        if (getActivity() == null)
            return;
        // The shared text is the description followed directly by the link prefix from
        // ShareUtil.getUrl(4) and the post id, with the description also passed as the title.
        String url = desc + ShareUtil.getUrl(4) + topicId;
        ShareUtil.shareText(getActivity(), url, desc);
    }

    private void like(int position, PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isViewDestroyed)
                    return;

                if (data != null) {
                    // The HTTP call can succeed while the body reports a non-200 code; then the
                    // server's message is shown and the item is left unchanged.
                    if (data.getCode() == 200) {
                        // Updates the bound item in place so the row reflects the like without a
                        // reload. The payload lets the adapter do a partial rebind of that row.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(data.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed)
                    return;

                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;

                toastError();
            }
        });
    }
}
