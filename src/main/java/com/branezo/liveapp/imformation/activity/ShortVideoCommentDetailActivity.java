/*
 * Shows one short-video comment as a fixed header row followed by a paged list of its replies, and
 * lets the user like the comment or any reply and post new replies. initData reads the comment
 * from the launching Intent and puts it at index 0 of mItems, then requestData fetches reply pages
 * into the same list. refresh resets page to 1, while loadMore requests the current page, which is
 * advanced only after a non-empty page. The string "empty" serves as a placeholder row whenever
 * the list holds only the header. Likes and sent replies change items in place and notify the
 * adapter, and every network callback returns early once isDestroyed is set.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.community.viewbinder.ShortCommentEmptyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.ShortVideoHeaderCommentViewBinder;
import com.branezo.liveapp.imformation.adapter.ShortVideoReplayDetailItemViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.imformation.entity.ShortVideoReplyListResponse;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

public class ShortVideoCommentDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Key under which enter() stores the comment and initData reads it back as a Parcelable.
     */
    public static final String EXTRA_ID = "extra_id";
    public ShortVideoComment comment;
    /**
     * Next reply page to request, counted from 1; requestData increments it only after a non-empty
     * page and refresh resets it to 1.
     */
    public int page = 1;
    public final int pageSize = 15;

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case.
     */
    public static void enter(Context context, ShortVideoComment comment) {
        Intent intent = new Intent(context, ShortVideoCommentDetailActivity.class);
        intent.putExtra(EXTRA_ID, comment);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail_short_video;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.parseColor("#1E2223");
    }

    @Override
    public void initView() {
        super.initView();
        ivBack.setImageResource(R.mipmap.bar_icon_back_white);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.setText("评论详情");
        // Header row: replying to the top comment passes its id as both the reply id and the
        // comment id.
        mAdapter.register(ShortVideoComment.class, new ShortVideoHeaderCommentViewBinder(new ShortVideoHeaderCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoComment item) {
                showInput(item.getId(), item.getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, ShortVideoComment item) {
                // Liking needs a logged-in user; otherwise a toast is shown, the login screen
                // opens and no request is sent.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                    return;
                }
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse data) {
                        if (isDestroyed) return;
                        item.setHasLike(data.getHasStars());
                        item.setLikeNum(data.getCount());
                        // Redraws only the clicked row, using the position captured at click time
                        // and a payload the binder can use for a partial update.
                        mAdapter.notifyItemChanged(position, "refresh_like");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) return;
                        if (!TextUtils.isEmpty(message))
                            ToastUtils.showCenter(message);
                        else
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }
        }));
        // Reply rows: the reply's own id is sent as the reply id, but the header comment's id is
        // sent as the comment id, so the new reply stays in this thread.
        mAdapter.register(ShortVideoReply.class, new ShortVideoReplayDetailItemViewBinder(new ShortVideoReplayDetailItemViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoReply item) {
                showInput(item.getId(), comment.getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, ShortVideoReply item) {
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                    return;
                }
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse data) {
                        if (isDestroyed) return;
                        item.setHasLike(data.getHasStars());
                        item.setLikeNum(data.getCount());
                        mAdapter.notifyItemChanged(position, "refresh_like");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) return;
                        if (!TextUtils.isEmpty(message))
                            ToastUtils.showCenter(message);
                        else
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }
        }));
        // String items, which in this code means only the "empty" placeholder added by
        // refreshState, get the empty-state row.
        mAdapter.register(String.class, new ShortCommentEmptyViewBinder());
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // The comment must be present in the Intent, because requestData dereferences it at once.
        comment = getIntent().getParcelableExtra(EXTRA_ID);
        // The header is shown before the first reply page arrives.
        mItems.add(comment);
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        requestData();
    }

    private void requestData() {
        Api.requestShortVideoCommentDetail(comment.getId(), page, pageSize,
                new RequestCallback<ShortVideoReplyListResponse>() {
                    @Override
                    public void onSucceed(ShortVideoReplyListResponse data) {
                        if (isDestroyed) return;
                        boolean hasMore = false;
                        // Page 1 rebuilds the list with only the header first, which also drops
                        // any earlier "empty" placeholder.
                        if (page == 1) {
                            mItems.clear();
                            mItems.add(comment);
                        }
                        if (!Utils.isEmpty(data.getComments())) {
                            mItems.addAll(data.getComments());
                            // Later pages notify only the appended range; for example, 10 replies
                            // added to a list of 16 (header plus 15) give size 26 and a start
                            // index of 26 - 10 = 16.
                            if (page == 1)
                                mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(mItems.size() - data.getComments().size(), data.getComments().size());
                            // Any non-empty page counts as possibly having more, so the end is
                            // detected only when a later page comes back empty.
                            hasMore = true;
                            page++;
                        } else {
                            if (page == 1)
                                mAdapter.notifyDataSetChanged();
                        }
                        refreshState(hasMore);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) return;
                        // The loading state is read before refreshState ends the load-more; after
                        // a failed load-more the no-more flag is cleared so the user can retry.
                        boolean loading = mRefreshLayout.getState() == RefreshState.Loading;
                        refreshState(false);
                        if (loading) mRefreshLayout.setNoMoreData(false);
                        if (TextUtils.isEmpty(message))
                            ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                        else
                            ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        boolean loading = mRefreshLayout.getState() == RefreshState.Loading;
                        refreshState(false);
                        if (loading) mRefreshLayout.setNoMoreData(false);
                        ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                    }
                });
    }

    /**
     * hasRefresh is true only when the last page returned replies; it becomes the success flag for
     * finishRefresh or finishLoadMore and decides whether load-more stays enabled.
     */
    private void refreshState(boolean hasRefresh) {
        // Only the header comment is listed: append the empty placeholder
        if (mItems.size() == 1) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
            // With no replies, load-more is disabled so the placeholder is not followed by further
            // requests.
            mRefreshLayout.setNoMoreData(true);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasRefresh);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasRefresh);
            // An empty page turns load-more off and a non-empty one turns it back on.
            mRefreshLayout.setNoMoreData(!hasRefresh);
        }
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes the next success clear the list back to the header.
        page = 1;
        requestData();
        // Runs right after the request starts, so a callback can still set no-more-data again
        // afterwards.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Bound to input_layout by the generated ViewBinding; the bottom input bar always replies to
     * the header comment.
     */
    @OnClick(R.id.input_layout)
    public void showInput(View view) {
        showInput(comment.getId(), comment.getId(), comment.getUserName());
    }

    /**
     * replyId is the item being answered, and commentId is the top-level thread it belongs to.
     * Unlike the like path, a logged-out user is sent to login without a toast.
     */
    private void showInput(int replyId, int commentId, String user) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        final CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, user, 5);
        dialog.setInputListener(input -> {
            sendReply(replyId, commentId, input);
        });
        dialog.show();
    }

    private void sendReply(int replyId, int commentId, String input) {
        // Does nothing when no logged-in user data is available.
        if (LoginService.getUser() == null || LoginService.getUser().getData() == null)
            return;
        // The user is captured before the request so the locally built reply shows the poster's
        // name and portrait.
        final UserRes.DataBean user = LoginService.getUser().getData();
        // The reply is posted under the header comment's post id.
        Api.sendShortVideoComment(comment.getPostId(), replyId, commentId, input, new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt data) {
                if (isDestroyed) return;
                ShortVideoReply reply = new ShortVideoReply();
                // The server's response supplies the new reply's id, so later likes and replies on
                // it use the real id.
                reply.setId(data.getData());
                reply.setUserId(user.getId());
                reply.setContent(input);
                reply.setUserName(user.getNickName());
                reply.setPushTimeStr("刚刚");
                reply.setUserImg(user.getPortrait());
                // remove(Object) matches by equals, so the placeholder is dropped if present and
                // nothing happens otherwise.
                mItems.remove("empty");
                // The new reply is inserted directly under the header instead of reloading the
                // page, and page is left unchanged.
                mItems.add(1, reply);
                mAdapter.notifyDataSetChanged();
                // Scrolls to the top so the header and the just-inserted reply are visible.
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                if (TextUtils.isEmpty(message))
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                else
                    ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter("评论失败，请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the "KEY_INPUT_TEMP" preference entry when the screen is destroyed.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
