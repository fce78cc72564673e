/*
 * Shows an info comment with its paged replies and supports pull-to-refresh, load-more, replying
 * and liking, using the info variants of the comment APIs. The comment comes in as an intent extra
 * and does not appear until the first page loads. onStart and refresh reset to page 1, and each
 * page-1 success rebuilds mItems as comment, count header and replies, while later pages append.
 * After a reply is sent, the list simply reloads from page 1 and nothing is returned to the
 * caller. Request callbacks return early once isDestroyed is set.
 */
package com.branezo.liveapp.community.subFragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.viewbinder.PostCommentEmptyViewBinder;
import com.branezo.liveapp.community.viewbinder.ReplyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.live.viewbinder.InfoCategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

public class InfoReplyDetailActivity extends BaseRecyclerViewActivity {
    /**
     * Intent extra key shared by enter and initData for the comment being viewed.
     */
    public static String BUNDLE_ID = "BUNDLE_ID";

    public final String TAG = InfoReplyDetailActivity.class.getSimpleName();
    /**
     * Comment whose replies are listed; its id drives every page request, and it becomes the first
     * row once page 1 loads.
     */
    public CommunityReplyRes.DataBean.CommentsBean mBean;

    /**
     * Next page to fetch. It moves forward only when a response includes a comment list, and goes
     * back to 1 on start, on refresh and after a reply.
     */
    public int page = 1;
    /**
     * A page shorter than this ends paging through setNoMoreData.
     */
    public int pageSize = 10;

    public LinearLayoutManager linearLayoutManager;

    public static void enter(Context context, CommunityReplyRes.DataBean.CommentsBean comment) {
        Intent intent = new Intent(context, InfoReplyDetailActivity.class);
        intent.putExtra(BUNDLE_ID, comment);
        // Started with startActivity, so unlike CommunityReplyActivity no result comes back to the
        // caller.
        context.startActivity(intent);
    }

    /**
     * Pull-to-refresh reloads from page 1, and the list is replaced only when that response
     * arrives.
     */
    @Override
    public void refresh() {
        page = 1;
        requestCommunityCommentDetailList();
    }

    @Override
    public void loadMore() {
        requestCommunityCommentDetailList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        return linearLayoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail_reply;
    }

    @Override
    public void initView() {
        super.initView();
        // reply comment
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new ReplyViewBinder(new ReplyViewBinder.OnViewBinderListener() {
            // Replies go to the tapped reply's id but always under the viewed comment's post id,
            // and the tapped user's name goes to the dialog.
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                // bean 是 目标comment
                showInput(bean.getId(), mBean.getPostId(), bean.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean item) {
                // A user who is not logged in is sent to login, and the like request is skipped.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InfoReplyDetailActivity.this);
                    return;
                }
                likeComment(position, item);
            }

            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

            }

            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean) {

            }
        }));
        // empty layout
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
        // reply num
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
    }

    @Override
    public void initData() {
        // Unlike CommunityReplyActivity, the comment is not added to the list here; it first
        // appears when page 1 loads.
        super.initData();
        // get first item
        mBean = (CommunityReplyRes.DataBean.CommentsBean)getIntent().getSerializableExtra(BUNDLE_ID);
    }

    private void requestCommunityCommentDetailList() {
        Api.requestInfoCommentDetailList(mBean.getId(), page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                // Callbacks stop here once isDestroyed is set, because the screen can close while
                // the request is still running.
                if (isDestroyed) {
                    return;
                }
                // size stays 0 unless a comment list arrives, and 0 later means no more data.
                int size = 0;
                // first req
                if (page == 1) {
                    // init the first two items
                    mItems.clear();
                    // count
                    InfoCategory infoCategory = new InfoCategory();
                    if (res.getData() != null) {
                        infoCategory.setCount(res.getData().getTotalNum());
                    }
                    infoCategory.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                    mItems.add(mBean);
                    mItems.add(infoCategory);
                }

                // With no data or comment list, page does not advance, so the next loadMore
                // repeats the same page.
                if (res.getData() == null || res.getData().getComments() == null) {
                    // no more data
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    size = res.getData().getComments().size();
                    mItems.addAll(res.getData().getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the appended range is announced: with 12 rows and a page of 10,
                        // mItems reaches 22 and rows 12 through 21 are inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                    }
                    page++;
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // A failed request still ends the refresh or load animation and turns further
                // loading off.
                refreshState(0);
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(0);
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    /**
     * When only the comment and header rows, or fewer, are present, appends the "empty" marker and
     * redraws. It then finishes the active refresh or load, reporting success only if replies
     * arrived; 4 replies against pageSize 10 sets no more data.
     */
    private void refreshState(int size) {
        if (mItems.size() <= 2) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }

        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    @Override
    public void onStart() {
        // Runs on every start, such as a return from login, and reloads from page 1.
        super.onStart();
        page = 1;
        requestCommunityCommentDetailList();
    }

    private void likeComment(final int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    // Only code 200 updates the row locally: the liked flag is set and the count
                    // goes up by one, e.g. 3 to 4, then the row is rebound with a change payload.
                    if (rt.getCode() == 200) {
                        // 点赞成功
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, 4657);
                    } else {
                        // Other codes show the server's message.
                        ToastUtils.showCenter(rt.getMessage());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @OnClick(R.id.edit_chat_community_info)
    public void onViewClicked(View view) {
        // The bottom input replies to the viewed comment itself.
        showInput(mBean.getId(), mBean.getPostId(), mBean.getUserName());
    }

    private void doShare() {
        ToastUtils.showCenter("分享");
    }

    private void doLike() {
        likeComment(0, mBean);
    }

    /**
     * Login is required; the dialog's listener passes the entered text to sendReply with the
     * captured ids.
     */
    private void showInput(final int id, final int postId, final String userName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        CommunityInfoInputDialog inputDialog = new CommunityInfoInputDialog(this, userName, 4);
        inputDialog.setInputListener(content -> sendReply(id, postId, content));
        inputDialog.show();
    }

    private void sendReply(int id, int postId, String content) {
        Api.requestInfoReply(id, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                // Reloads from page 1 so the new reply shows; the viewed comment's reply count is
                // not changed locally and no result is set.
                page = 1;
                requestCommunityCommentDetailList();
            }
            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the KEY_INPUT_TEMP entry is removed from shared
        // preferences.
        super.onDestroy();
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
