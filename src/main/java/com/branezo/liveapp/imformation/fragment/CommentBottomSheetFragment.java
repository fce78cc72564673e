/*
 * Shows one short video's comments in a bottom-sheet dialog, loaded in pages, and lets the user
 * like comments, post new comments or replies, and open a comment's detail screen. getInstance
 * stores the video id and video as arguments, which onCreate reads. onCreateDialog inflates and
 * binds the layout, sizes the sheet and wires the adapter and the refresh listeners. onStart then
 * loads page 1 through requestComment. The network callbacks all edit the shared mItems list, the
 * page counter and the comment count, then notify the adapter. Each callback returns early once
 * onDestroyView has set isViewDestroyed.
 */
package com.branezo.liveapp.imformation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.viewbinder.ShortCommentEmptyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoCommentDetailActivity;
import com.branezo.liveapp.imformation.adapter.ShortVideoCommentViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoCommentListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;
import com.veldetor.statelayout.StateConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CommentBottomSheetFragment extends BottomSheetDialogFragment {
    @BindView(R.id.tv_comment_count)
    public TextView tvTitle;
    @BindView(R.id.state_layout_comment)
    public StateConstraintLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_comment)
    public RecyclerView recyclerView;
    /**
     * Argument keys shared by getInstance and onCreate.
     */
    public static final String VIDEO_ID = "video_id";
    public static final String SHORT_VIDEO = "SHORT_VIDEO";
    public final String TAG = CommentBottomSheetFragment.class.getSimpleName();

    /**
     * Set in onDestroyView and cleared in onCreateDialog. Every request callback checks it before
     * touching views or mItems.
     */
    public boolean isViewDestroyed = false;
    public int mVideoId;
    /**
     * True when mItems holds only the "empty" placeholder string. A newly posted comment then
     * replaces the placeholder instead of being placed above it.
     */
    public boolean isEmptyData = false;
    /**
     * Number shown in the title. It starts from the video's comment count and goes up by one for
     * each top-level comment posted here.
     */
    public int mCommentCount;
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Raw list that holds ShortVideoComment items or the single String "empty" placeholder. The
     * adapter picks a binder by the item's class.
     */
    public List mItems = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 for a fresh load and goes up only after a page that
     * returned comments.
     */
    public int page = 1;
    public final int pageSize = 15;
    public ShortVideo mShortVideo;

    public CommentBottomSheetFragment() {
    }

    /**
     * Packs the id and the video into the arguments bundle, so onCreate can read them back when
     * the fragment is created again.
     */
    public static CommentBottomSheetFragment getInstance(int videoId, ShortVideo video) {
        CommentBottomSheetFragment fragment = new CommentBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_ID, videoId);
        bundle.putParcelable(SHORT_VIDEO, video);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the dialog theme here because the style must be in place before onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);

        if (getArguments() != null) {
            // Falls back to -1 when the key is missing. With no arguments at all, mVideoId stays 0
            // and mShortVideo stays null.
            mVideoId = getArguments().getInt(VIDEO_ID, -1);
            mShortVideo = getArguments().getParcelable(SHORT_VIDEO);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reset because the dialog can be built again after an earlier view was destroyed. Without
        // this, every callback would keep returning early.
        isViewDestroyed = false;
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        //初始化视图
        View view = View
                .inflate(getContext(), R.layout.bottom_fragment_comment_short_video, null);
        dialog.setContentView(view);
        // Binding must happen before tvTitle, recyclerView and mRefreshLayout are used below,
        // since they stay null until then.
        ButterKnife.bind(this, view);
        View parentView = (View) view.getParent();
        // The sheet container is made transparent so that only the inflated layout's own
        // background shows.
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        //初始化BottomSheetBehavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        //布局设置
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        // Peek height is 60% of the screen height. For example, a 2000 px screen gives 1200 px.
        behavior.setPeekHeight((int) (ResourceUtils.getScreenHeight() * 0.6f));
        // Material's bottom-sheet container gets the same fixed 60% height and is forced expanded,
        // so the sheet opens at that height rather than at full content height.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = (int) (ResourceUtils.getScreenHeight() * 0.6f);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // With no video passed in, the count keeps its current value, which is 0 on a fresh
        // fragment.
        if (mShortVideo != null) {
            mCommentCount = mShortVideo.getCommentNum();
        }
        setCommentCount();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setItems(mItems);
        ShortVideoCommentViewBinder binder = new ShortVideoCommentViewBinder(getContext());
        binder.setOnClickListener(new ShortVideoCommentViewBinder.OnClickListener() {
            @Override
            public void onItemClick(int position, ShortVideoComment shortVideoComment) {
                // The detail screen takes over, so the sheet closes itself.
                ShortVideoCommentDetailActivity.enter(getActivity(), shortVideoComment);
                CommentBottomSheetFragment.this.dismiss();
            }

            @Override
            public void onLikeClick(int position, ShortVideoComment item) {
                // Liking requires login. Otherwise the user is shown a toast and sent to the login
                // screen.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                    return;
                }
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse response) {
                        if (isViewDestroyed) {
                            return;
                        }
                        item.setHasLike(response.getHasStars());
                        item.setLikeNum(response.getCount());
                        // Takes the liked state and the count from the server reply, then rebinds
                        // only that row with the "refresh_like" payload.
                        mAdapter.notifyItemChanged(position, "refresh_like");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }

            @Override
            public void onReplyChildClick(int position, ShortVideoReply item) {
                showInput(item.getId(), position, item.getUserId(), item.getUserName());
            }

            @Override
            public void onMoreCommentClick(ShortVideoComment item) {
                ShortVideoCommentDetailActivity.enter(getActivity(), item);
                CommentBottomSheetFragment.this.dismiss();
            }

            @Override
            public void onReplyComment(int position, ShortVideoComment item) {
                // Passes the comment's own id as both the reply target and the top comment id. A
                // non-zero top id sends sendReply down the reply branch, which then finds this
                // comment in mItems by that id.
                showInput(item.getId(), item.getId(), item.getUserId(), item.getUserName());
            }
        });
        // Renders the "empty" placeholder string that refreshState inserts.
        mAdapter.register(String.class, new ShortCommentEmptyViewBinder());
        mAdapter.register(ShortVideoComment.class, binder);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page, which requestComment has already moved past
                // the last page loaded.
                requestComment();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so requestComment clears the list before it
                // adds the results.
                page = 1;
                requestComment();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    @OnClick({R.id.iv_close, R.id.input_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.input_layout:
                // All-zero ids make sendReply post a new top-level comment, and the empty name
                // means no reply target.
                showInput(0, 0, 0, "");
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    private void setCommentCount() {
        if (mCommentCount > 0) {
            // A positive count gets the formatted prefix string. Zero or less shows the no-comment
            // text instead.
            tvTitle.setText(ResourceUtils.getString(R.string.prefix_comment_count, mCommentCount));
        } else {
            tvTitle.setText(R.string.no_comment);
        }
    }

    /**
     * Opens the text input and hands the typed message to sendReply. Unlogged users go to the
     * login screen, and nothing happens if the fragment has no context.
     */
    private void showInput(final int replyId, final int topCommentId, int userId, String userName) {
        //如果未登录，跳转至登录页
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this.getContext());
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }
        CommunityInfoInputDialog infoInputDialog = new CommunityInfoInputDialog(context, userName, 5);

        //回复评论
        infoInputDialog.setInputListener(msg -> sendReply(replyId, topCommentId, userId, userName, msg));
        infoInputDialog.show();
    }

    /**
     * A topCommentId of 0 posts a top-level comment; any other value posts a reply under the
     * comment with that id. It returns silently when there is no logged-in user data, and the new
     * item is built from that user's profile.
     */
    private void sendReply(final int replyId, final int topCommentId, final int userId, final String userName, final String msg) {

        if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
            return;
        }
        final UserRes.DataBean userData = LoginService.getUser().getData();

        if (topCommentId == 0) { //发表评论
            Api.sendShortVideoComment(mVideoId, msg, new RequestCallback<ResInt>() {

                @Override
                public void onSucceed(ResInt result) {
                    if (isViewDestroyed) {
                        return;
                    }
                    //成功
                    ShortVideoComment shortVideoItem = new ShortVideoComment();
                    // The server's returned id becomes the id of the locally built comment, so
                    // later likes and replies on it use the real id.
                    shortVideoItem.setId(result.getData());
                    shortVideoItem.setUserId(userData.getId());
                    shortVideoItem.setContent(msg);
                    shortVideoItem.setUserName(userData.getNickName());
                    shortVideoItem.setPushTimeStr("刚刚");
                    shortVideoItem.setUserImg(userData.getPortrait());
                    // When only the placeholder is shown, it is removed first. The flag is cleared
                    // so the next comment is put at the top normally.
                    if (isEmptyData) {
                        mItems.clear();
                        mItems.add(shortVideoItem);
                        isEmptyData = false;
                    } else {
                        mItems.add(0, shortVideoItem);
                    }

                    // One more comment than before. The updated video and the count as a String are
                    // then posted on EventBus.
                    mCommentCount++;
                    mShortVideo.setCommentNum(mCommentCount);
                    EventBus.getDefault().post(mShortVideo);
                    EventBus.getDefault().post(String.valueOf(mCommentCount));
                    // The title is updated and the list scrolled to the top so the new comment, at
                    // index 0, is visible.
                    setCommentCount();
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter("评论失败，请稍后重试！");
                    } else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        } else {
            Api.sendShortVideoComment(mVideoId, replyId, topCommentId, msg, new RequestCallback<ResInt>() {

                @Override
                public void onSucceed(ResInt result) {
                    if (isViewDestroyed) {
                        return;
                    }
                    //成功
                    for (int i = 0; i < mItems.size(); i++) {
                        if (mItems.get(i) instanceof ShortVideoComment) {
                            ShortVideoComment shortVideoComment = (ShortVideoComment) mItems.get(i);
                            if (shortVideoComment.getId() == topCommentId) {
                                // The child list is created on first use, so a comment with no
                                // replies yet can take one.
                                if (shortVideoComment.getChildren() == null) {
                                    shortVideoComment.setChildren(new ArrayList<ShortVideoReply>());
                                }

                                ShortVideoReply shortVideoReply = new ShortVideoReply();
                                shortVideoReply.setId(result.getData());
                                shortVideoReply.setUserId(userData.getId());
                                shortVideoReply.setUserName(userData.getNickName());
                                shortVideoReply.setToUserId(userId);
                                shortVideoReply.setContent(msg);
                                shortVideoReply.setToUserName(userName);
                                shortVideoReply.setPushTimeStr("刚刚");
                                shortVideoReply.setUserImg(userData.getPortrait());
                                // The newest reply is inserted first and the reply count goes up
                                // by one. Only that row is rebound, with the "refresh_reply"
                                // payload.
                                shortVideoComment.getChildren().add(0, shortVideoReply);
                                shortVideoComment.setReplyNum(shortVideoComment.getReplyNum() + 1);
                                mAdapter.notifyItemChanged(i, "refresh_reply");

                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter("评论失败，请稍后重试！");
                    } else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads from page 1, so reopening the sheet replaces any earlier list.
        page = 1;
        requestComment();
    }

    private void requestComment() {
        Api.requestShortVideoCommentList(mVideoId, page, pageSize, new RequestCallback<ShortVideoCommentListResponse>() {
            @Override
            public void onSucceed(ShortVideoCommentListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                boolean result = false;

                // Page 1 replaces the list, while later pages append to it.
                if (page == 1) {
                    mItems.clear();
                }

                if (response != null && !Utils.isEmpty(response.getComments())) {
                    mItems.addAll(response.getComments());

                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Inserts only the new range. For example, 15 items plus 15 more gives
                        // size 30, so 15 items are inserted from index 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getComments().size(), response.getComments().size());
                    }
                    page++;

                    result = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                // After a failure, load-more stays off only when the list shows the placeholder.
                // This overrides the no-more-data state that refreshState sets after a failed
                // load-more.
                mRefreshLayout.setNoMoreData(isEmptyData);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(isEmptyData);
            }
        });
    }

    /**
     * Keeps the placeholder invariant: an empty list gets exactly one "empty" item and load-more
     * is turned off. Otherwise the flag is recomputed from whether the first item is that
     * placeholder.
     */
    private void refreshState(boolean result) {

        if (mItems.size() == 0) {
            isEmptyData = true;
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setNoMoreData(true);
        } else {
            isEmptyData = "empty".equals(mItems.get(0));
        }

        // Ends whichever gesture is running. The load from onStart is neither a refresh nor a
        // load-more, so only the placeholder step applies to it. After an empty load-more, no
        // further loading is offered; after a failed one the caller offers it again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(result);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(result);
            mRefreshLayout.setNoMoreData(!result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the value stored under "KEY_INPUT_TEMP" in shared preferences when the fragment
        // is destroyed.
        SharedPreferencesUtil.getInstance(getContext()).removeSP("KEY_INPUT_TEMP");
    }
}
