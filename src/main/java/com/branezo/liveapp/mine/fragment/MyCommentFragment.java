/*
 * Shows a paged, vertical list of comments fetched with Api.requestMyComment, and lets each one be
 * opened, followed to its circle or deleted. refresh and loadMore only adjust the page counter and
 * then call requestComment. On success, requestComment replaces the list when page is 1 and
 * appends to it otherwise. refreshState then picks the content or empty view and ends any
 * pull-to-refresh or load-more gesture. Deleting first asks for confirmation, then calls
 * Api.deleteComment and removes the item locally only after the server reports success.
 */
package com.branezo.liveapp.mine.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.viewbinder.MyCommentItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class MyCommentFragment extends BaseRecyclerViewFragment {

    /**
     * 1-based page being requested; while it is 1 the success callback rebuilds the list instead
     * of appending to it.
     */
    public int page = 1;
    /**
     * Server's "next" value from the last successful response; it stays 0 until one arrives, so
     * loadMore ends with no more data before any page has loaded.
     */
    public int mNextPage = 0;
    /**
     * Also the threshold in refreshState: a response with fewer items than this marks the list as
     * having no more data.
     */
    public int pageSize = 10;

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void loadMore() {
        if (mNextPage > 0) {
            // The page is advanced before the request, so the callback sees page > 1 and appends
            // rather than clears.
            page++;
            requestComment();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void refresh() {
        // Going back to page 1 makes the callback clear mItems and redraw everything; no-more-data
        // is cleared so the footer can load again.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestComment();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void requestComment() {
        Api.requestMyComment(page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                // The response can arrive after the view is destroyed, and touching the adapter or
                // state views then would act on dead views.
                if (isViewDestroyed) {
                    return;
                }
                // The clear happens even when res is null, so a page-1 response without data
                // leaves an empty list and the empty view.
                if (page == 1) {
                    mItems.clear();
                }
                int addItemSize = 0;
                if (res != null && res.getData() != null) {
                    mNextPage = res.getData().getNext();
                    // The tab label is set only from the first page, e.g. a total of 23 becomes
                    // "评论(23)" on tab 1, and only when the host is MineHomePageActivity.
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(1, "评论(" + res.getData().getTotalNum() + ")");
                    }
                    if (!Utils.isEmpty(res.getData().getComments())) {
                        addItemSize = res.getData().getComments().size();
                        mItems.addAll(res.getData().getComments());
                    }
                }
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (addItemSize > 0) {
                    // Example: 10 items existed and 10 arrived, so mItems.size() is 20 and the
                    // inserted range starts at 10 with count 10.
                    mAdapter.notifyItemRangeInserted(mItems.size() - addItemSize, addItemSize);
                }
                // The number of new items decides both whether the gesture finishes as successful
                // and whether no-more-data is set.
                refreshState(addItemSize);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Passing 0 finishes the gesture as failed and sets no-more-data, since 0 is below
                // pageSize.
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

    @Override
    public void onSecondResume() {
        // An empty list triggers a fresh request with the loading view, using the current page
        // value; otherwise the loaded items are only redrawn.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestComment();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The first request is sent here, because onLazyLoad is empty.
        requestComment();
        MyCommentItemViewBinder itemViewBinder = new MyCommentItemViewBinder();
        itemViewBinder.setOnClickListener(new MyCommentItemViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean bean) {
                // Opens the detail page by the comment's post id, not by the comment id.
                CommentDetailActivity.enter(getContext(), bean.getPostId());
            }

            @Override
            public void onClickCircle(int typeId) {
                CircleMainActivity.startActivity(getContext(), typeId);
            }

            @Override
            public void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean bean) {
                CustomDialog customDialog = new CustomDialog(getContext());
                customDialog.setTitle("");
                customDialog.setMessage("确认删除这条评论内容吗？");
                customDialog.setBtn_color_confirm(R.color.white);
                customDialog.setCancel("取消", (dialog) -> dialog.dismiss());
                customDialog.setConfirm("确定", (dialog) -> {
                    dialog.dismiss();
                    // The server call happens only after confirm; cancel just closes the dialog.
                    Api.deleteComment(bean.getId(), new RequestCallback<Boolean>() {
                        @Override
                        public void onSucceed(Boolean b) {
                            if (isViewDestroyed) {
                                return;
                            }
                            // The item is looked up again, since the list may have changed after
                            // the delete was tapped.
                            int index = mItems.indexOf(bean);
                            // indexOf returns -1 when the item is no longer in the list, e.g.
                            // after a page-1 refresh dropped it; the success toast is still shown.
                            if (index >= 0) {
                                mItems.remove(index);
                                mAdapter.notifyItemRemoved(index);
                            }
                            toast("删除成功");

                            // refreshState is not called on delete, so the empty view is switched
                            // to here when the last item goes.
                            if (mItems.size() == 0){
                                mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            if (isViewDestroyed) {
                                return;
                            }
                            // The server's message is preferred, and the string resource is used
                            // when the message is empty or null.
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showCenter(R.string.delete_comment_fail);
                            } else {
                                ToastUtils.showCenter(message);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isViewDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter(R.string.delete_comment_fail);
                        }
                    });
                });
                customDialog.show();
            }
        });
        // Response items are CommentsBean objects, so this binder draws every row.
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, itemViewBinder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
        }

        // Only the gesture currently running is finished, with success meaning at least one item
        // arrived.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // Example: 7 items with pageSize 10 sets no more data; a full page of 10 leaves loading
        // open, and loadMore then relies on mNextPage.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

}
