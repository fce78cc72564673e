/*
 * Shows one comment with a paged list of its replies, and lets the user reply to the comment or to
 * any reply and like replies. The parent comment arrives as a serializable intent extra. onStart
 * resets to page 1 and loads, and loadMore fetches the next page. Each success rebuilds or extends
 * the shared mItems list, which the adapter draws with three registered binders. A successful
 * reply raises the parent's reply count, hands the updated comment back as the activity result and
 * reloads from page 1. Every network callback first checks isViewDestroyed, so nothing touches the
 * views after onDestroy.
 */
package com.branezo.liveapp.community.subFragment;

import android.app.Activity;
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

public class CommunityReplyActivity extends BaseRecyclerViewActivity {
    /**
     * Intent extra key under which enter stores the parent comment and initData reads it back.
     */
    public static String BUNDLE_ID = "BUNDLE_ID";

    public final String TAG = CommunityReplyActivity.class.getSimpleName();
    /**
     * Parent comment being viewed; it is always the first list item, and its id selects which
     * replies are fetched.
     */
    public CommunityReplyRes.DataBean.CommentsBean mBean;

    /**
     * Set only in onDestroy, before the superclass call, and checked first by every request
     * callback.
     */
    public boolean isViewDestroyed = false;

    /**
     * Next page to request, starting at 1. It moves forward only after a response that carries a
     * comment list, and goes back to 1 in onStart and after a successful reply.
     */
    public int page = 1;
    /**
     * Page size sent to the server; a page that returns fewer items than this marks the list as
     * having no more data.
     */
    public int pageSize = 10;

    public static void enter(Activity activity, CommunityReplyRes.DataBean.CommentsBean bean) {
        Intent intent = new Intent(activity, CommunityReplyActivity.class);
        intent.putExtra(BUNDLE_ID, bean);
        // Request code 1001 pairs with the 1002 result set by setBeanData, so the caller can read
        // the parent comment's updated reply count.
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Left empty because initData switches pull-to-refresh off; reloads come from onStart and
     * sendReply instead.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        requestCommunityCommentDetailList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail_reply;
    }
    @Override
    public void initData() {
        super.initData();
        // With pull-to-refresh disabled, only loadMore, onStart and a sent reply trigger loads.
        mRefreshLayout.setEnableRefresh(false);

        mBean = (CommunityReplyRes.DataBean.CommentsBean) getIntent().getSerializableExtra(BUNDLE_ID);

        // Shows the parent comment at once, before the first page arrives; the page-1 response
        // clears it and adds it again.
        mItems.add(mBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();

        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
        // A reply tapped in the list is answered under its own id but under the parent's post id,
        // and the tapped item's user name goes to the input dialog.
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new ReplyViewBinder(new ReplyViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                showInput(bean.getId(), mBean.getPostId(), bean.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean bean) {
                // Liking needs a logged-in user; otherwise the login screen opens and no request
                // is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(CommunityReplyActivity.this);
                    return;
                }
                likeComment(position, bean);
            }

            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

            }

            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean) {

            }
        }));
        // String items, meaning the "empty" marker added by refreshState, are drawn as the
        // empty-state row.
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
    }

    private void requestCommunityCommentDetailList() {
        // On page 1 the list is rebuilt as parent comment, then a header holding the total count
        // and title, then the replies; later pages append after the existing rows.
        Api.requestCommunityCommentDetailList(mBean.getId(), page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isViewDestroyed) {
                    return;
                }
                // size counts the replies received and stays 0 when the response has no comment
                // list, which refreshState then reads as no more data.
                int size = 0;
                if (page == 1) {
                    mItems.clear();
                    InfoCategory infoCategory = new InfoCategory();
                    if (res.getData() != null) {
                        infoCategory.setCount(res.getData().getTotalNum());
                    }
                    infoCategory.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                    mItems.add(mBean);
                    mItems.add(infoCategory);
                }
                // A missing data or comment list leaves page unchanged, so the next loadMore asks
                // for the same page again.
                if (res.getData() == null || res.getData().getComments() == null) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    size = res.getData().getComments().size();
                    mItems.addAll(res.getData().getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the new tail is announced. For example, with 12 rows (parent,
                        // header, 10 replies) and 10 more arriving, mItems grows to 22 and rows 12
                        // to 21 are inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                    }
                    page++;
                }

                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Failures still go through refreshState with 0, so the loading indicator stops
                // and paging is marked finished.
                refreshState(0);
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    /**
     * Adds the empty marker when the list holds no more than the parent and header. It then ends
     * whichever refresh or load-more is running, reporting success only if replies arrived, and
     * sets the no-more-data flag; 7 replies against pageSize 10 stops further loading.
     */
    private void refreshState(int size) {
        if (mItems.size() <= 2) {
            mItems.add("empty");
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
        // Runs on every start, including a return from the login screen, so the list reloads from
        // page 1 each time the activity becomes visible.
        super.onStart();
        page = 1;
        requestCommunityCommentDetailList();
    }

    private void likeComment(final int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestCommunityLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    // The like is applied locally only when the server returns code 200. The item
                    // is marked liked and its count goes up by one, e.g. 5 becomes 6, and the row
                    // is rebound with a change payload.
                    if (rt.getCode() == 200) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, 4657);
                    } else {
                        // Any other code shows the server's own message.
                        ToastUtils.showCenter(rt.getMessage());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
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
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @OnClick(R.id.edit_chat_community_info)
    public void onViewClicked(View view) {
        // The bottom input box replies to the parent comment itself.
        showInput(mBean.getId(), mBean.getPostId(), mBean.getUserName());
    }

    /**
     * Requires a logged-in user; the dialog's input listener sends the typed text as a reply to
     * the given comment id under the given post id.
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
        Api.requestCommunityReply(id, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) {
                    return;
                }
                // After a reply succeeds, the list restarts from page 1 so the new reply appears.
                // Before the reload, the parent's reply count is raised by one locally and
                // published as the result.
                page = 1;
                mBean.setReplyNum(mBean.getReplyNum() + 1);
                setBeanData();
                requestCommunityCommentDetailList();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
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
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    /**
     * Stores the updated parent comment under COMMENT_REPLY_LIKE_NUM with result code 1002; each
     * later reply replaces the earlier result with the newer count.
     */
    private void setBeanData() {
        Intent intent = new Intent();
        intent.putExtra("COMMENT_REPLY_LIKE_NUM", mBean);
        setResult(1002, intent);
    }

    @Override
    public void onDestroy() {
        // The flag is set before the superclass teardown, so callbacks that arrive later return
        // early.
        isViewDestroyed = true;
        // Removes the KEY_INPUT_TEMP entry from shared preferences when the screen closes.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
        super.onDestroy();
    }
}
