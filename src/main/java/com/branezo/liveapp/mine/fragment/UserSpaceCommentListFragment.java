/*
 * Shows one user's comments as a paged list that is loaded lazily, refreshed by pulling down and
 * extended by loading more, and lets the user delete a comment after confirming. The page counter
 * and the server's "next" value are shared by refresh, loadMore and requestComment: refresh resets
 * the page to 1, and loadMore advances it only while the last "next" was positive. requestComment
 * clears the list on page 1 and appends on later pages, and each of its outcomes ends in
 * refreshState. Every network callback returns early once the view is destroyed.
 */
package com.branezo.liveapp.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.viewbinder.MyCommentItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class UserSpaceCommentListFragment extends BaseRecyclerViewFragment {
    /**
     * Page number sent with each request. A value of 1 causes requestComment to clear mItems and
     * to update the comment-count tab label.
     */
    public int page = 1;
    public int userId;
    /**
     * Holds the "next" value from the last successful response and starts at 0. loadMore only
     * requests another page while it is positive.
     */
    public int mNextPage = 0;
    /**
     * Also used as the end-of-list threshold. A response with fewer items than this (for example 7
     * of 10) turns off further loading.
     */
    public int pageSize = 10; //每页获取评论数量

    @Override
    public void initViews() {
            super.initViews();
        // The binder draws each comment. Tapping a circle opens that circle's screen, tapping the
        // item does nothing, and delete asks for confirmation first.
        MyCommentItemViewBinder binder = new MyCommentItemViewBinder();
        binder.setOnClickListener(new MyCommentItemViewBinder.OnClickListener() {
                    @Override
                    public void onClickCircle(int circleId) {
                        CircleMainActivity.startActivity(getContext(), circleId);
                    }


                    @Override
                    public void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean itemData) {

                    }


                    @Override
                    public void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean itemData) {
                            CustomDialog dialog = new CustomDialog(getContext());
                            dialog.setTitle("");
                            dialog.setMessage("确认删除这条评论内容吗？");
                            dialog.setBtn_color_confirm(R.color.white);
                            dialog.setCancel("取消", dialog1 -> dialog1.dismiss()
                            );
                            dialog.setConfirm("确定", dialog1 -> {
                                dialog1.dismiss();
                                // The dialog is dismissed before the delete request starts, so the
                                // result arrives later with no dialog on screen.
                                Api.deleteComment(itemData.getId(), new RequestCallback<Boolean>() {
                                    @Override
                                    public void onSucceed(Boolean data) {
                                        if(isViewDestroyed)return;
                                        // Removes the item at the position the binder reported at
                                        // click time. Calling notifyItemRemoved animates just that
                                        // row instead of rebinding the whole list.
                                        mItems.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        toast("删除成功");
                                        // Deleting the last remaining comment switches the screen
                                        // to the empty state without reloading.
                                        if(mItems.size()==0){
                                            mStateLayout.showEmpty(null,"您还没有评论任何帖子哦~");
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code, String info) {
                                        if(isViewDestroyed)return;
                                        // Shows the server's message when there is one, otherwise
                                        // a generic delete-failed string.
                                        if(TextUtils.isEmpty(info)){
                                            ToastUtils.showCenter(R.string.delete_comment_fail);
                                        }else {
                                            ToastUtils.showCenter(info);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        if(isViewDestroyed)return;
                                        ToastUtils.showCenter(R.string.delete_comment_fail);
                                    }
                                });
                            });
                            dialog.show();
                        }
                });
        // Registers the binder for the comment type that requestComment adds to mItems, so those
        // items are drawn with it.
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Puts userId in the arguments so that onLazyLoad can read it back, including after the
     * fragment is recreated.
     */
    public static Fragment newInstance(int userId){
        UserSpaceCommentListFragment fragment = new UserSpaceCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        Bundle args = getArguments();
        if(args != null){
            // If the key is missing, userId falls back to 0.
            userId = args.getInt("userId",0);
        }
        requestComment();
    }

    @Override
    public void onSecondResume() {
        // If nothing has loaded yet, shows the loading state and requests the current page again.
        // Otherwise it rebinds the items already held.
        if (mItems.size()==0){
            mStateLayout.showLoading();
            requestComment();
        }else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    /**
     * 改变加载状态
     * @param dataSize
     */
    public void refreshState(int dataSize){
        // 除了显示、隐藏错误页面和空页面之外，其他时候应该显示内容页面
        if(mItems.size()>0 && mStateLayout.getCurrentState()!=1) {
            mStateLayout.showContent();
        }else if (mItems.size()==0&&mStateLayout.getCurrentState()!=2){
            mStateLayout.showEmpty(null,"您还没有评论任何帖子哦~");

        }
        // Only the gesture that is in progress is finished. It counts as successful when at least
        // one item came back.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataSize > 0);
        }
        // For example, 10 items with pageSize 10 keeps load-more enabled, while 3 items, or 0
        // after a failure, disables it.
        mRefreshLayout.setNoMoreData(dataSize < pageSize);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // A positive "next" advances the page before requesting it. Otherwise load-more is
        // switched off without a request.
        if (mNextPage > 0) {
            ++page;
            requestComment();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 请求列表数据
     */
    private void requestComment(){
        // The result depends on the current page: page 1 replaces the list, and any later page
        // appends to it.
        Api.requestUserSpaceCommentList(userId, page,pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes data) {
                if(isViewDestroyed)return;
                int dataNumber = 0;
                // Clearing before adding means a refresh replaces the old items instead of
                // duplicating them.
                if (page==1)mItems.clear();
                if (data!=null && data.getData()!=null){
                    // Updated only when the response carries data, so a response without data
                    // leaves the previous value in place.
                    mNextPage = data.getData().getNext();
                    // The tab label with the total count is set only on page 1, and only when the
                    // host activity is MineHomePageActivity.
                    if (page==1 && getActivity() instanceof MineHomePageActivity){
                        ((MineHomePageActivity) getActivity()).setTabValue(1,"评论("+data.getData().getTotalNum()+")");
                    }
                    if (!Utils.isEmpty(data.getData().getComments())){
                        dataNumber = data.getData().getComments().size();
                        mItems.addAll(data.getData().getComments());
                    }
                }
                // Page 1 rebinds everything. A later page notifies only the appended range, so
                // with 10 old and 5 new items the insert starts at 10 with count 5.
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else{
                    if (dataNumber>0)mAdapter.notifyItemRangeInserted(mItems.size() - dataNumber, dataNumber);
                }
                refreshState(dataNumber);
            }

            @Override
            public void onFailed(int code, String info) {
                if(isViewDestroyed)return;
                // A failure is handled as an empty page, which finishes any running gesture as
                // failed and turns off further loading.
                refreshState(0);
            }

            @Override
            public void onError() {
                if(isViewDestroyed)return;
                refreshState(0);
            }
        });
    }

    @Override
    public void refresh() {
        // Resets the page and clears the no-more-data flag before requesting, so load-more works
        // again after the list ended.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestComment();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
}
