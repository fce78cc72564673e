/*
 * Shows one community post with its circle and a paged comment list, and handles liking,
 * following, collecting, sharing, reporting and replying. Startup runs as a chain: the post detail
 * request fills row 0, then the circle request adds the circle row, then the comment title is
 * added and the comment pages are requested. Comments are kept in commentsList and copied as one
 * block at the end of mItems, with a placeholder string row when there are none. Replies, likes
 * and counts update the shared mPostDetailRes and mItemBean. If anything changed, the list bean is
 * posted on EventBus when the screen is destroyed.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.ReportCommunityInfoDialog;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subFragment.CommunityReplyActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommentContentViewBinder;
import com.branezo.liveapp.community.viewbinder.CommentViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoDetailCircleViewBinder;
import com.branezo.liveapp.community.viewbinder.PostCommentEmptyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子详情
 */
public class CommentDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Intent key for a plain post id; the other entry path passes the whole list bean as JSON
     * under EXTRA_BEAN instead.
     */
    public static final String EXTRA_POST_ID = "extra_post_id";
    //点击进入评论详情的item
    public static final String EXTRA_BEAN = "PostListBean";
    //进入来源
    public static final String ENTER_FROM = "ENTER_FROM";

    /**
     * Bottom-bar comment button; its text shows the post's comment count and tapping it scrolls
     * the list toward the comments.
     */
    @BindView(R.id.btn_comment)
    public TextView btnComment;
    @BindView(R.id.btn_like)
    public TextView btnLike;
    @BindView(R.id.btn_share)
    public ImageView btnShare;
    @BindView(R.id.iv_collect_info)
    public ImageView ivCollectInfo;
    // 圈子名 logo
    @BindView(R.id.img_title)
    public ImageView imgTitle;
    @BindView(R.id.iv_title_share)
    public ImageView ivTitleShare;

    //帖子id
    public int postId = -1;
    /**
     * List item the screen was opened from, or null when only an id was passed; like and comment
     * counts are copied into it so it can be posted back on destroy.
     */
    public PostListRes.DataBean.PostListBean mItemBean;
    /**
     * 1-based comment page; reset to 1 on every reload and after a reply, raised by loadMore and
     * lowered again when that load fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Value of the server's "next" field from the last comment page; anything above 0 allows
     * another load-more.
     */
    public int nextPage;

    /**
     * Last post detail response; the follow, like, collect and share handlers read and change its
     * data in place.
     */
    public PostDetailRes mPostDetailRes;
    /**
     * Comment whose reply page was opened last, kept so onActivityResult can compare the returned
     * reply count with it.
     */
    public CommunityReplyRes.DataBean.CommentsBean commentsBean;

    /**
     * Set once a like or a comment-count change has happened here; onDestroy posts mItemBean only
     * when this is true.
     */
    public boolean isChange = false;
    /**
     * Index in mItems of the comment title row, or 0 while no title has been added, since row 0
     * always holds the post itself.
     */
    public int position_category;

    /**
     * Entry source passed by the three-argument enter; "ANCHOR_POST" hides the collect and comment
     * buttons.
     */
    public String fromType;

    /**
     * Serializes the list bean to JSON so the activity can rebuild it in onCreate and take its id
     * from it.
     */
    public static void enter(Context context, PostListRes.DataBean.PostListBean mItemBean,String fromType) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, JSON.toJSONString(mItemBean));
        intent.putExtra(ENTER_FROM, fromType);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same as the overload above, without an entry source, so fromType stays null and both bottom
     * buttons stay visible.
     */
    public static void enter(Context context, PostListRes.DataBean.PostListBean mItemBean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, JSON.toJSONString(mItemBean));
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Passes only the id; mItemBean then stays null, so the counts changed on this screen are not
     * posted back on destroy.
     */
    public static void enter(Context context, int postId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * All comments loaded so far across pages; parseCommentList removes this block from mItems,
     * extends it and puts it back at the end.
     */
    public List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bean extra is checked first, so when both extras are present the bean's id wins over
        // EXTRA_POST_ID.
        String extra = getIntent().getStringExtra(EXTRA_BEAN);
        if (!TextUtils.isEmpty(extra)) {
            mItemBean = JSON.parseObject(extra, PostListRes.DataBean.PostListBean.class);
            fromType = getIntent().getStringExtra(ENTER_FROM);
            postId = mItemBean.getId();
        } else {
            postId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        }
        // -1 is the default of both paths, meaning no usable id arrived; the screen shows a toast
        // and finishes.
        if (postId == -1) {
            ToastUtils.showCenter(R.string.post_params_error);
            finish();
        }
        // postId, mItemBean and fromType are set before super.onCreate, so anything the base
        // creation runs already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays up until the first comment page is parsed, since only
        // parseCommentList calls showContent.
        mStateLayout.showLoading();
        getUserDetail();
    }

    @Override
    public void loadMore() {
        // Example: after page 1 returns next = 2, nextPage is 2, so page becomes 2 and that page
        // is requested; with next = 0 the footer switches to "no more data" instead.
        if (nextPage > 0) {
            page++;
            getCommentList();
        } else {
            // Covers the case where a load-more is triggered although the last response said there
            // is no further page.
            mRefreshLayout.setNoMoreData(true);
        }
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void refresh() {
        //no refresh
    }

    @Override
    public void initView() {
        super.initView();
        // With no item animator, the notifyItemChanged calls below redraw rows without the default
        // change animation.
        mRecyclerView.setItemAnimator(null);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
        // Pull-to-refresh is turned off and refresh() is empty; the list is rebuilt only through
        // initData, and comments grow only through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // 资讯帖
        CommentContentViewBinder contentViewBinder =
                new CommentContentViewBinder(new CommentContentViewBinder.OnClickListener() {
                    @Override
                    public void onClickAttention() {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                            return;
                        }
                        // The follow target is the post author, read from the detail data that the
                        // content row was bound from.
                        int userId = mPostDetailRes.getData().getUserId();
                        // The action value depends on the current state: 2 when already following
                        // (follow == 1), otherwise 1.
                        Api.getCancelFollow(null, userId + "", 0, mPostDetailRes.getData().getFollow() == 1 ? 2 : 1, 1,
                                new RequestCallback<ResString>() {
                                    @Override
                                    public void onSucceed(ResString response) {
                                        // The local state is flipped only after success, e.g. 1
                                        // becomes 0 after an unfollow, and then row 0, the post
                                        // row, is redrawn.
                                        mPostDetailRes.getData().setFollow(mPostDetailRes.getData().getFollow() == 1 ? 0 : 1);
                                        mAdapter.notifyItemChanged(0, 4743);
                                    }

                                    @Override
                                    public void onFailed(int state, String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            ToastUtils.showCenter(s);
                                        } else {
                                            // The follow state has not changed yet at this point,
                                            // so follow == 1 still means an unfollow was attempted
                                            // and the matching message is shown.
                                            ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                                    }
                                });
                    }

                    @Override
                    public void onClickReport(View view) {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                            return;
                        }
                        // Reports against the post id with target type 2; comment reports below
                        // use the comment id with type 1.
                        showVideoDialog(view, postId, 2);
                    }

                    @Override
                    public void onClickWeChat() {
                        doShare();
                    }

                    @Override
                    public void onClickFriendCircle() {
                        doShare();
                    }

                    @Override
                    public void onClickLike() {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                            return;
                        }
                        checkLike();
                    }

                    @Override
                    public void onClickCircle() {
                        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
                            startActivity2CircleDetail(mPostDetailRes.getData().getCircleId());
                        }
                    }

                    @Override
                    public void onClickHeaderImg(PostDetailRes.DataBean mDataBean) {
                        ExpertPageActivity.enter(CommentDetailActivity.this, mDataBean.getUserId(), 1);
                    }
                });
        contentViewBinder.setFromType(fromType);
        // Share controls on the content row are hidden only when the screen came from a list bean
        // whose circle id is 0.
        boolean hideShare = mItemBean != null && mItemBean.getCircleId() == 0;
        contentViewBinder.setHideShare(hideShare);
        //从主播页进入时隐藏收藏和评论按钮
        if(fromType != null && fromType.equals("ANCHOR_POST")){
            //隐藏
            ivCollectInfo.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
       }else {
            //显示
            ivCollectInfo.setVisibility(View.VISIBLE);
            btnComment.setVisibility(View.VISIBLE);
        }
        // The adapter picks the binder by the class of each mItems entry, so the list order
        // decides the layout: post, circle, title, comments or placeholder.
        mAdapter.register(PostDetailRes.DataBean.class, contentViewBinder);//帖子详情内容
        // Tapping the circle row opens that circle's page with the Circle object itself.
        mAdapter.register(Circle.class, new InfoDetailCircleViewBinder(circle -> CircleMainActivity.startActivity(this, circle)));
        // Category rows are used here only for the comment title added by addCommentTitle.
        mAdapter.register(Category.class, new CategoryViewBinder());
        //评论
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new CommentViewBinder(this, new CommentViewBinder.OnViewBinderListener() {
            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean itemBean) {
                // Remembered so onActivityResult can match the result of the reply page to this
                // comment.
                commentsBean = itemBean;
                CommunityReplyActivity.enter(CommentDetailActivity.this, itemBean);
            }

            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean itemBean) {
                // Replies to a comment and to a child reply both send the tapped item's id as
                // reply id and the post id as target; the dialog names the user being answered.
                showInput(itemBean.getId(), mPostDetailRes.getData().getId(), itemBean.getUserName());
            }

            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean itemBean) {
                showInput(itemBean.getId(), mPostDetailRes.getData().getId(), itemBean.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean itemBean) {
                // Comment likes need a signed-in user, as the post actions do; without one the
                // login screen opens with REQUEST_CODE_LOGIN and the like is dropped.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                //点赞
                likeComment(position, itemBean);
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean itemBean) {
                commentsBean = itemBean;
                CommunityReplyActivity.enter(CommentDetailActivity.this, itemBean);
            }

            @Override
            public void onClickReport(View view, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                // Comment reports use target type 1 with the comment's id.
                showVideoDialog(view, commentsBean.getId(), 1);
            }
        }));
        //空评论
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
    }

    /**
     * 点赞评论
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean itemBean) {
        // Only a response code of 200 counts as success; other codes show the server message, and
        // a null response shows the generic error.
        Api.requestCommunityLikeComment(itemBean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if(isDestroyed){
                    return;
                }
                if (response != null) {
                    if (response.getCode() == 200) {
                        // The like is applied locally, e.g. 5 likes become 6 with hasLike set to
                        // 1, and only that row is redrawn instead of reloading the page.
                        itemBean.setHasLike(1);
                        itemBean.setLikeNum(itemBean.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, 4657);
                    } else {
                        toast(response.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                toast(s);
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                toastError();
            }
        });
    }


    /**
     * 举报弹窗
     */
    private void showReportDialog() {
        // Report picker for the post itself; on confirm it closes and sends the chosen reason with
        // target type 2.
        ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int id) {
                dialog.dismiss();
                report(id, postId, 2);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 举报
     */
    private void report(int reason, int targetId, int targetType) {
        // The reason id comes from the picker; targetType separates post reports (2) from comment
        // reports (1).
        Api.requestCommunityReport(reason, targetType, targetId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if(isDestroyed){
                    return;
                }
                if (response != null) {
                    if (response.getCode() == 200) {
                        toast("举报成功");
                    } else {
                        toast(response.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                toast(s);
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 点赞设置
     */
    private void setBtnLike(int hasLike) {
        // Any non-zero hasLike shows the button as selected; the count is read from the detail
        // data, so callers update likeNum first.
        if (hasLike == 0) {
            btnLike.setSelected(false);
        } else {
            btnLike.setSelected(true);
        }
        btnLike.setText(String.valueOf(mPostDetailRes.getData().getLikeNum()));
    }

    /**
     * 点赞帖子
     */
    private void likePost() {
        // Every callback checks isDestroyed first so a reply that arrives after the screen closed
        // does not touch views.
        Api.requestCommunityLikePost(postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if(isDestroyed){
                    return;
                }
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Marks the change so onDestroy posts the updated list bean.
                        isChange = true;
                        mPostDetailRes.getData().setHasLike(1);
                        mPostDetailRes.getData().setLikeNum(mPostDetailRes.getData().getLikeNum() + 1);
                        // Copies the new count into the list bean, e.g. 9 becomes 10, so the list
                        // screen can show it after the bean is posted.
                        if (mItemBean != null) {
                            mItemBean.setLikeNum(mPostDetailRes.getData().getLikeNum());
                        }
                        setBtnLike(1);
                        // Row 0 is always the post detail row, so only that row is redrawn with
                        // the new like state.
                        mAdapter.notifyItemChanged(0, 4656);
                    } else {
                        toast(response.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 获取帖子详情
     */
    private void getUserDetail() {
        // Retry from the error view rebuilds the list from scratch. Without clearing, the detail
        // row would appear twice. The title's index goes with it until addCommentTitle sets it
        // again, and the comments start over from page 1.
        mItems.clear();
        position_category = 0;
        page = 1;
        // The post detail is the first link of the startup chain; only its success continues to
        // the circle and the comments.
        Api.requestCommunityPostDetail(postId, new RequestCallback<PostDetailRes>() {
            @Override
            public void onSucceed(PostDetailRes response) {
                if(isDestroyed){
                    return;
                }
                parseDetail(response);
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                // The retry button calls initData, which runs getUserDetail again, and
                // getUserDetail clears mItems before refilling it.
                mStateLayout.showError(0, s, null, view -> initData(), ignoreIds);
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                mStateLayout.showError(0, null, null, view -> initData(), ignoreIds);
            }
        });
    }

    /**
     * 获取圈子详情
     */
    private void getCircleDetail() {
        // Requires mPostDetailRes to be set, which holds because it is called only from
        // parseDetail after the field is assigned.
        Api.requestCommunityCircleDetail(mPostDetailRes.getData().getCircleId(), new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes response) {
                if(isDestroyed){
                    return;
                }
                parseCircleDetail(response);
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                // A failed circle request still passes null on, so the title and comments load
                // without the circle row.
                parseCircleDetail(null);
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                parseCircleDetail(null);
            }
        });
    }

    /**
     * 评论列表
     */
    private void getCommentList() {
        // Requests the page held in page with pageSize 10; parseCommentList merges the result into
        // mItems.
        Api.requestCommunityCommentList(postId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes response) {
                if(isDestroyed){
                    return;
                }
                parseCommentList(response);
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                commentListFailed();
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                commentListFailed();
            }
        });
    }

    /**
     * A failed load-more keeps the shown comments and its page is asked for again by the next one;
     * otherwise the placeholder row is shown. Either way the refresh layout stops spinning.
     */
    private void commentListFailed() {
        // Loading means a load-more failed: page is stepped back, e.g. from 3 to 2, so the next
        // load-more asks for page 3 again, and the shown comments stay as they are.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            page--;
            mRefreshLayout.finishLoadMore(false);
            return;
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        }
        // Outside a load-more, a failure shows the placeholder row; its String type maps to
        // PostCommentEmptyViewBinder.
        mItems.add("empty");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the comment block at the end of mItems, keeps the placeholder row in step with it,
     * then settles the refresh footer and shows the content view.
     */
    private void parseCommentList(CommunityReplyRes response) {
        boolean canAdd = false;
        // The previous block is taken out first so comments already shown are not added twice when
        // it is put back.
        if (commentsList.size() != 0) {
            mItems.removeAll(commentsList);
        }
        // Page 1 starts the block over, which is how a reply or a reload replaces the old comments
        // instead of adding to them.
        if (page == 1 && commentsList.size() != 0) {
            commentsList.clear();
        }

        if (response != null && response.getData() != null) {
            // A later page with an empty list still updates nextPage, so the footer can switch to
            // "no more data".
            nextPage = response.getData().getNext();
            if (!Utils.isEmpty(response.getData().getComments())) {
                commentsList.addAll(response.getData().getComments());
                canAdd = true;
            }
        }
        // The whole block goes back after the title row, e.g. 10 old plus 10 new comments as 20
        // rows.
        if (commentsList.size() != 0) {
            mItems.addAll(commentsList);
        }
        // The index size - count - 1 is the row just before the comment block. Example with no
        // comments and rows [post, circle, title]: index 2 is the title, not a String, so the
        // "empty" row is added.
        if (commentsList.size() == 0 && !(mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            mItems.add("empty");
            mAdapter.notifyItemInserted(mItems.size() - 1);
        } else if (commentsList.size() != 0 && mItems.get(mItems.size() - commentsList.size() - 1) instanceof String) {
            mItems.remove(mItems.size() - commentsList.size() - 1);
        }
        // A full redraw happens only when this response brought comments; a response with none
        // leaves the shown rows as they are.
        if (commentsList.size() != 0 && canAdd) {
            mAdapter.notifyDataSetChanged();
        }
        // Only the footer that is actually spinning is stopped, as a success this time.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        boolean enableLoadMore = true;
        // Example: next = 0 or below disables load-more and shows the "no more data" footer; next
        // = 3 keeps it enabled.
        if (nextPage <= 0) {
            enableLoadMore = false;
        }
        mRefreshLayout.setNoMoreData(!enableLoadMore);
        mStateLayout.showContent();
    }

    /**
     * 评论标题
     */
    private void addCommentTitle() {
        // Builds the comment title row, whose text is the title string followed by two spaces and
        // the comment count.
        Category category = new Category();
        category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + mPostDetailRes.getData().getCommentNum());
        category.setShowSeeMore(false);
        category.setTitleStartPadding(ResourceUtils.dp2px(14));
        category.setTitleSize(15);
        category.setShowUnderLine(true);
        category.setParentLayoutHeight(44);
        category.setDrawableStart(R.drawable.icon_comment_info_community);
        mItems.add(category);
        mAdapter.notifyDataSetChanged();
        // The stored index lets setCommentTitle update the count in place later without searching
        // mItems.
        position_category = mItems.size() - 1;
    }

    private void setCommentTitle(int commentNum) {
        // Skipped while no title row exists; parseDetail calls setCommentCount before
        // addCommentTitle, and the title then takes its count from the detail data directly.
        if (position_category != 0) {
            Category category = (Category) mItems.get(position_category);
            category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + commentNum);
            mAdapter.notifyItemChanged(position_category);
        }
    }

    /**
     * 解析圈子数据
     */
    private void parseCircleDetail(CircleRes response) {
        // The circle row is added only when data came back; it then sits right after the post row,
        // at index 1.
        if (response != null && response.getData() != null) {
            mItems.add(response.getData());
            mAdapter.notifyDataSetChanged();
            // Uses the circle logo, loaded at 30dp, as the title's compound drawable next to the
            // circle name set in parseDetail.
            ImageUtils.loadDrawableForTextView(response.getData().getLogo(), tvTitle, R.drawable.picture_icon_placeholder, ResourceUtils.dp2px(30), 0);
            // 点击圈子名、圈子图标可进入圈子详情
            tvTitle.setOnClickListener(v -> startActivity2CircleDetail(response.getData().getId()));
            imgTitle.setOnClickListener(v -> startActivity2CircleDetail(response.getData().getId()));
            tvTitle.setVisibility(View.VISIBLE);
            imgTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            imgTitle.setVisibility(View.GONE);
        }

        // The comment request is sent before the title is added. parseCommentList finds the title
        // just before the comment block through its index check.
        getCommentList();
        // The title's index becomes 2 with a circle row and 1 without one, which decides where the
        // comment button scrolls.
        addCommentTitle();
    }

    /**
     * 进入圈子详情
     */
    private void startActivity2CircleDetail(int circleId) {
        CircleMainActivity.startActivity(this, circleId);
    }

    /**
     * 解析帖子详情
     */
    private void parseDetail(PostDetailRes response) {
        // The response is stored before any check, so the action handlers have data once the
        // detail has been parsed.
        mPostDetailRes = response;
        // With no data nothing is added and the circle and comment requests are not sent.
        if (mPostDetailRes.getData() != null) {
            tvTitle.setText(mPostDetailRes.getData().getCircleName());
            setBtnLike(mPostDetailRes.getData().getHasLike());
            mItems.add(mPostDetailRes.getData());
            mAdapter.notifyDataSetChanged();
            setCommentCount(mPostDetailRes.getData().getCommentNum());
            setCollectState(mPostDetailRes.getData().getCollect());
            // Continues the chain; getCircleDetail reads the circle id from the data just stored.
            getCircleDetail();
        }
    }

    /**
     * 收藏状态
     */
    private void setCollectState(int collect) {
        ivCollectInfo.setSelected(collect == 1);
    }

    /**
     * 评论数
     */
    private void setCommentCount(int commentNum) {
        // Updates the bottom button and, once it exists, the title row, so both show the same
        // count.
        btnComment.setText(String.valueOf(commentNum));
        setCommentTitle(commentNum);
    }

    @OnClick({R.id.btn_comment, R.id.btn_like, R.id.btn_share, R.id.iv_collect_info,R.id.iv_title_share,R.id.edit_chat_community_info})
    public void onViewClicked(View view) {
        // Every button here, share included, first needs a signed-in user; after a successful
        // login onActivityResult reloads the screen.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLoginResult(this, LoginConst.REQUEST_CODE_LOGIN);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_comment:
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Index 2 is the comment title when a circle row exists; without one it is the
                    // first comment or the placeholder.
                    layoutManager.scrollToPositionWithOffset(2, 0);
                }
                break;
            case R.id.btn_like:
                checkLike();
                break;
            case R.id.iv_title_share:
            case R.id.btn_share:
                doShare();
                break;
            case R.id.edit_chat_community_info://输入弹层
                // Replying to the post itself passes 0 as reply id and the post id as target.
                showInput(0, postId, "楼主");
                break;
            case R.id.iv_collect_info://收藏
                postCommentCollect();
                break;
        }
    }

    /**
     * 收藏/取消收藏
     */
    private void postCommentCollect() {
        // Does nothing until the post detail is loaded, since the current collect state decides
        // the request.
        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
            showGlobalLoading();
            // Sends the current collect value with the post id and type 4; the server gets the
            // state before the toggle.
            Api.postInformationCollect(postId, mPostDetailRes.getData().getCollect(), 4, new RequestCallback<ResString>() {
                @Override
                public void onSucceed(ResString response) {
                    dismissGlobalLoading();
                    // The state is read before it is flipped, so 1 shows the cancel message and
                    // becomes 0, and 0 shows the success message and becomes 1.
                    int status = mPostDetailRes.getData().getCollect();
                    ToastUtils.showCenter(status == 1 ? "取消收藏" : "收藏成功");
                    mPostDetailRes.getData().setCollect(status == 1 ? 0 : 1);
                    setCollectState(mPostDetailRes.getData().getCollect());
                }

                @Override
                public void onFailed(int state, String s) {
                    dismissGlobalLoading();
                    if (StringUtils.isNotNull(s)) {
                        ToastUtils.showCenter(s);
                    } else {
                        ToastUtils.showCenter("操作失败，请稍后再试");
                    }
                }

                @Override
                public void onError() {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("操作失败，请稍后再试");
                }
            });
        }

    }

    /**
     * 发送回复
     */
    private void sendReply(int replyId, int targetId, String messageInput) {
        // Only success reloads the comments; failures show the server text or the generic error.
        Api.requestCommunityReply(replyId, targetId, messageInput, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if(isDestroyed){
                    return;
                }
                // A new reply adds exactly one to the comment count.
                refreshCommentList(1);
            }

            @Override
            public void onFailed(int state, String s) {
                if(isDestroyed){
                    return;
                }
                toast(s);
            }

            @Override
            public void onError() {
                if(isDestroyed){
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 刷新评论
     */
    private void refreshCommentList(int count) {
        // Resets to page 1 so parseCommentList replaces the old block with the newest first page.
        page = 1;
        getCommentList();
        // The count is changed locally by count instead of being reloaded, e.g. 12 plus 1 gives
        // 13, and it is copied into the title, the button and the list bean.
        mPostDetailRes.getData().setCommentNum(mPostDetailRes.getData().getCommentNum() + count);
        setCommentCount(mPostDetailRes.getData().getCommentNum());
        if (mItemBean != null) {
            mItemBean.setCommentNum(mPostDetailRes.getData().getCommentNum());
        }
        isChange = true;
    }


    /**
     * 展示输入弹窗
     */
    private void showInput(int id, int targetId, String targetName) {
        // Checked here as well because the comment reply callbacks reach this method without their
        // own login check.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLoginResult(this, LoginConst.REQUEST_CODE_LOGIN);
            return;
        }
        // The dialog shows targetName as the one being answered; the entered text goes to
        // sendReply with the ids captured here.
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, targetName, 4);
        dialog.setInputListener(messageInput -> sendReply(id, targetId, messageInput));
        dialog.show();
    }

    /**
     * 判断用户可否点赞
     */
    private void checkLike() {
        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
            // A like is sent only when hasLike is 0; a post that is already liked just shows a
            // toast, so a like cannot be taken back here.
            if (mPostDetailRes.getData().getHasLike() == 0) {
                likePost();
            } else {
                mPostDetailRes.getData().setHasLike(1);
                toast("您已点赞!");
            }
        }
    }

    /**
     * 分享
     */
    private void doShare() {
        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
            // The shared text is the title followed by the post link, built from
            // ShareUtil.getUrl(4) and the post id.
            ShareUtil.shareText(this, mPostDetailRes.getData().getTitle() + ShareUtil.getUrl(4) + postId, mPostDetailRes.getData().getTitle());
        }
    }

    /**
     * 举报
     */
    private void showVideoDialog(View view, int targetId, int type) {
        // The reason picked in the dialog is sent with the target id and type captured here.
        ReportUtil.showReportDialog(view, id -> report(id, targetId, type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result value 1002 carries the updated comment under "COMMENT_REPLY_LIKE_NUM".
        if (resultCode == 1002) {
            if (data == null) {
                return;
            }
            CommunityReplyRes.DataBean.CommentsBean replyBean = (CommunityReplyRes.DataBean.CommentsBean) data.getSerializableExtra("COMMENT_REPLY_LIKE_NUM");
            // Applied only when the returned comment is the one whose reply page was opened here,
            // matched by id.
            if (commentsBean != null && replyBean != null && commentsBean.getId() == replyBean.getId()) {
                // The count changes by the difference in replies, e.g. 3 before and 5 after adds 2
                // to the post's comment count and reloads page 1.
                refreshCommentList(replyBean.getReplyNum() - commentsBean.getReplyNum());
            }
        } else {
            if (requestCode == LoginConst.REQUEST_CODE_LOGIN) {
                // A reload happens only when resultCode is RESULT_OK and the returned
                // loginStatus equals CODE_SUCCESS, as LoginActivity returns after a sign-in.
                if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("loginStatus", 0) == LoginConst.CODE_SUCCESS) {
                    initData();
                }

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored input text kept under "KEY_INPUT_TEMP" when the screen closes.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
        // Posts the bean only when the screen was opened with one and a like or a comment count
        // changed here.
        if (mItemBean != null && isChange) {
            EventBus.getDefault().post(mItemBean);
        }
    }


}
