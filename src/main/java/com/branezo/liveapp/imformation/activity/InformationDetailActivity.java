/*
 * Shows one information article with its recommendations and a paged comment thread, all in the
 * single mItems list drawn by the multi-type adapter that initView sets up. Loading is a chain:
 * initData shows the loading state and calls getInfo, whose success adds the article item via
 * parseDetail and then calls getRecommendList. That step appends an optional recommendation block
 * and a comment header, stores the header's index in position_category, and calls getCommentList,
 * which feeds parseCommentList. Bottom-bar and adapter callbacks for like, collect, follow, share,
 * report and reply mostly require login first. A sent reply resets paging to page 1 and reloads
 * the comments.
 */
package com.branezo.liveapp.imformation.activity;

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

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.ReportCommunityInfoDialog;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subFragment.InfoReplyDetailActivity;
import com.branezo.liveapp.community.viewbinder.InfoCommentEmptyViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoCommentViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.DetailInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.live.viewbinder.InfoCategoryViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Intent key for the article id; enter writes it as an int and onCreate reads it with -1 as
     * the default.
     */
    public static final String EXTRA_POST_ID = "extra_post_id";
    @BindView(R.id.iv_title_share)
    public ImageView ivTitleShare;
    @BindView(R.id.tv_like_count)
    public TextView btnLike;
    @BindView(R.id.iv_collect_info)
    public ImageView ivCollectInfo;
    @BindView(R.id.tv_dot_comment_count)
    public TextView tvDotCommentCount;
    /**
     * One-based comment page. loadMore increments it and a successful sendReply resets it to 1.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * -1 means no id arrived in the Intent, which onCreate treats as a parameter error.
     */
    public int infoId = -1;
    /**
     * Set only when getInfo succeeds. checkLike, doShare and postCollect test it for null before
     * use.
     */
    public InfoDetailRes detailRes;
    /**
     * Every comment loaded so far across pages. parseCommentList removes these objects from mItems
     * and re-adds them, so the thread stays as one block at the tail of the list.
     */
    public List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();
    /**
     * Index in mItems of the comment header; it stays 0 until getRecommendList runs. Example:
     * article at 0, recommendation header at 1 and three recommendations at 2–4 put the comment
     * header at 5. With no recommendations it lands at 1.
     */
    public int position_category;

    /**
     * isStartActivity true adds FLAG_ACTIVITY_NEW_TASK, which the recommendation click in initView
     * uses to open another article. False adds FLAG_ACTIVITY_SINGLE_TOP.
     */
    public static void enter(Context context, int id, boolean isStartActivity) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(EXTRA_POST_ID, id);
        if (isStartActivity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before super.onCreate so a missing id can trigger finish early.
        // super.onCreate is still called afterwards because Android requires it even for a
        // finishing Activity.
        infoId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        if (infoId == -1) {
            ToastUtils.showCenter(R.string.info_params_error);
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state stays until parseCommentList or a comment-list failure calls
        // showContent. If getInfo fails it is replaced by an error view whose retry runs initData
        // again.
        mStateLayout.showLoading();
        getInfo();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        // The page is advanced before fetching, and parseCommentList appends the new page to the
        // comments already cached.
        page++;
        getCommentList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Only load-more is enabled, which matches the empty refresh body above.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // 注册适配器
        DetailInformationItemViewBinder mItemViewBinder = new DetailInformationItemViewBinder(new InformationItemClickListener() {
            @Override
            public void onItemClick(int position, ImfoRes.DataBean.ListBean data) {
                InformationDetailActivity.enter(InformationDetailActivity.this, data.getId(), true);
            }
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, mItemViewBinder);

        // Follow toggle on the article header. It sends 2 when the author is followed (follow ==
        // 1) and 1 otherwise. On success it flips the local flag between 1 and 0 and partially
        // rebinds item 0, where parseDetail placed the article.
        InfoViewBinder infoViewBinder = new InfoViewBinder(new InfoViewBinder.OnClickListener() {
            @Override
            public void onClickAttention() {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                showGlobalLoading();
                Api.getCancelFollow(null, detailRes.getData().getAuthorId() + "", 0,
                        detailRes.getData().getFollow() == 1 ? 2 : 1,
                        1, new RequestCallback<ResString>() {
                            @Override
                            public void onSucceed(ResString resString) {
                                dismissGlobalLoading();
                                detailRes.getData().setFollow(detailRes.getData().getFollow() == 1 ? 0 : 1);
                                mAdapter.notifyItemChanged(0, 4743);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                dismissGlobalLoading();
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showCenter(message);
                                } else {
                                    // The follow flag is unchanged on failure, so this message
                                    // reflects the action that was attempted.
                                    String tip = detailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！";
                                    ToastUtils.showCenter(tip);
                                }
                            }

                            @Override
                            public void onError() {
                                dismissGlobalLoading();
                                toastError();

                            }
                        });
            }

            @Override
            public void onClickReport() {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                // The report target is the article id with report type 2. Comment reports below
                // pass the comment id with type 1.
                showReportDialog(infoId, 2);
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
            public void onClickHeaderImg(InfoDetailRes.DataBean data) {
                ExpertPageActivity.enter(InformationDetailActivity.this, data.getAuthorId(), data.getType());
            }
        });
        mAdapter.register(InfoDetailRes.DataBean.class, infoViewBinder);
        // String items render the empty-comment placeholder that the comment code inserts as
        // "empty".
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
        InfoCommentViewBinder infoCommentViewBinder = new InfoCommentViewBinder(this, new InfoCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                InfoReplyDetailActivity.enter(InformationDetailActivity.this, bean);
            }

            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                // Reply to a comment: pid is the comment id and ppid is the article id, the same
                // order sendReply uses.
                showInput(bean.getId(), detailRes.getData().getId(), bean.getUserName());
            }

            @Override
            public void onClickReport(View v, CommunityReplyRes.DataBean.CommentsBean itemBean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                showReportDialog(itemBean.getId(), 1);
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean itemBean) {

                InfoReplyDetailActivity.enter(InformationDetailActivity.this, itemBean);
            }

            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean child) {

                // Replies to a child reply use the child's id as pid, with the article id as ppid
                // again.
                showInput(child.getId(), detailRes.getData().getId(), child.getUserName());
            }


            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                likeComment(position, bean);
            }
        });
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, infoCommentViewBinder);
        mAdapter.register(String.class, new InfoCommentEmptyViewBinder());
    }


    /**
     * The first link of the load chain. Success adds the article and goes on to recommendations.
     * Failure and error both show an error view whose retry restarts from initData.
     */
    private void getInfo() {
        Api.requestInfoDetail(infoId, new RequestCallback<InfoDetailRes>() {
            @Override
            public void onSucceed(InfoDetailRes res) {
                if (isDestroyed) return;
                detailRes = res;
                parseDetail();
                getRecommendList();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                mStateLayout.showError(0, null, null,
                        v -> initData(), ignoreIds);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mStateLayout.showError(0, null, null,
                        v -> initData(), ignoreIds);
            }
        });
    }

    private void getRecommendList() {
        // onFailed and onError both call onSucceed(null), so the comment header and comments still
        // load when recommendations fail. The null check skips the recommendation block.
        Api.requestInfoDetailRecommendList(detailRes, infoId, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (isDestroyed) return;
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    // The recommendation header hides its count and is added only when the list is
                    // non-empty.
                    InfoCategory category = new InfoCategory();
                    category.setNotShowCount(true);
                    category.setTitle(ResourceUtils.getString(R.string.reference_recommend));
                    mItems.add(category);
                    mItems.addAll(res.getData().getList());
                }
                // The comment header is added in every path. Its count comes from the article data
                // because setCommentTitle did nothing while position_category was still 0.
                InfoCategory category = new InfoCategory();
                category.setCount(detailRes.getData().getComments());
                category.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                mItems.add(category);
                mAdapter.notifyDataSetChanged();
                // The header is the last item at this point, so its index is size - 1. The comment
                // thread is then appended after it.
                position_category = mItems.size() - 1;
                getCommentList();
            }

            @Override
            public void onFailed(int code, String message) {
                onSucceed(null);
            }

            @Override
            public void onError() {
                onSucceed(null);
            }
        });
    }

    /**
     * On code 200 the comment is marked liked and its count is raised by one locally, then only
     * that row is rebound. No reload follows.
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) return;
                if (result != null) {
                    if (result.getCode() == 200) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, 4657);
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * The infoId parameter hides the field; it is whichever target id the caller passed, either
     * the article or a comment.
     */
    private void showReportDialog(int infoId, int reportType) {
        ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int type) {
                dialog.dismiss();
                // The dialog is dismissed first, then the chosen reason type is sent together with
                // the target id and report type.
                report(type, infoId, reportType);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Code 200 shows a success toast. Any other code shows the server message, and a null result
     * shows the generic error.
     */
    private void report(int type, int targetId, int reportType) {
        Api.requestCommunityReport(type, reportType, targetId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) return;
                if (result != null) {
                    if (result.getCode() == 200) {
                        toast("举报成功");
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });

    }

    /**
     * Selected state drives the liked look of the like button, and its text shows the count.
     */
    private void setBtnLike(boolean isChecked, int likeNum) {

        // 已点赞
        if (!isChecked) {
            btnLike.setSelected(false);
        } else {
            btnLike.setSelected(true);
        }
        btnLike.setText(String.valueOf(likeNum));
    }

    /**
     * On code 200 the article's like count and like state are updated locally and the bottom
     * button is refreshed from them. No re-fetch follows.
     */
    private void likePost() {
        Api.requestInfoLikePost(infoId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) return;
                if (result != null) {
                    if (result.getCode() == 200) {

                        detailRes.getData().setLikes(detailRes.getData().getLikes() + 1);
                        detailRes.getData().setLikeState(true);
                        setBtnLike(true, detailRes.getData().getLikes());
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    toastError();
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }


    /**
     * On failure or error an "empty" placeholder is appended so the section under the header is
     * not blank. Any pending load-more is finished and content is shown.
     */
    private void getCommentList() {
        Api.requestInfoCommentList(infoId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isDestroyed) return;
                parseCommentList(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                mItems.add("empty");
                mAdapter.notifyDataSetChanged();
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
                mStateLayout.showContent();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mItems.add("empty");
                mAdapter.notifyDataSetChanged();
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
                mStateLayout.showContent();
            }
        });
    }

    /**
     * Rebuilds the comment block. Old comments come out of mItems, the cache is cleared on page 1,
     * the new page is added to the cache, and the whole cache goes back at the end of mItems. For
     * example, page 2 with 10 cached and 5 new ends with 15 comments after the header.
     */
    private void parseCommentList(CommunityReplyRes res) {
        if (commentsList.size() != 0) {
            mItems.removeAll(commentsList);
        }
        if (page == 1 && commentsList.size() != 0) {
            commentsList.clear();
        }
        boolean isMore = false;
        // isMore is true only when this page returned at least one comment, and it decides whether
        // the page is cached and the adapter notified.
        if (res.getData() != null && !Utils.isEmpty(res.getData().getComments())) {
            isMore = true;
        }
        if (isMore) {
            commentsList.addAll(res.getData().getComments());
        }
        if (commentsList.size() != 0) {
            mItems.addAll(commentsList);
        }

        // size - commentsList.size() - 1 is the item just before the comment block. Example:
        // header at 1 and 3 comments give a size of 5 and index 1. With no comments this is the
        // last item, and an "empty" placeholder is added unless one is already there.
        if (commentsList.size() == 0 && !(mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            mItems.add("empty");
            mAdapter.notifyItemInserted(mItems.size() - 1);
        } else if (commentsList.size() != 0 && mItems.get(mItems.size() - commentsList.size() - 1) instanceof String) {
            // Once comments exist, an "empty" placeholder left in front of them from an earlier
            // empty or failed load is removed.
            mItems.remove(mItems.size() - commentsList.size() - 1);
        }

        if (commentsList.size() != 0 && isMore) {
            mAdapter.notifyDataSetChanged();
        }

        // Ends whichever loading indicator started this request so the footer does not keep
        // spinning.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        mStateLayout.showContent();
    }

    /**
     * The article becomes the first list item the load chain adds. It also sets the bottom bar's
     * like, comment-count and collect states from the same data.
     */
    private void parseDetail() {
        if (detailRes.getData() != null) {
            setBtnLike(detailRes.getData().isLikeState(), detailRes.getData().getLikes());
            mItems.add(detailRes.getData());
            mAdapter.notifyDataSetChanged();
            setCommentCount(detailRes.getData().getComments());
            setCollectState(detailRes.getData().getCollect());
        }
    }

    /**
     * Updates the bottom comment counter and the header count together so they stay in step.
     */
    private void setCommentCount(int comments) {
        tvDotCommentCount.setText(String.valueOf(comments));
        setCommentTitle(comments);
    }

    private void setCollectState(int state) {
        // 收藏状态
        ivCollectInfo.setSelected(state == 1);
    }

    private void setCommentTitle(int comments) {
        // Skipped while position_category is 0, that is before getRecommendList has added the
        // header. This avoids casting the article item at index 0 to InfoCategory.
        if (position_category != 0) {
            InfoCategory infoCategory = (InfoCategory) mItems.get(position_category);
            infoCategory.setCount(comments);
            mAdapter.notifyItemChanged(position_category);
        }
    }

    @OnClick({R.id.iv_title_share, R.id.iv_collect_info, R.id.tv_dot_comment_count,R.id.tv_like_count,
            R.id.btn_share, R.id.edit_chat_community_info, R.id.ic_float_tip})
    public void onViewClicked(View view) {
        // The float tip closes the screen without a login check. Every other id below requires
        // login first.
        if (view.getId() == R.id.ic_float_tip) {
            ToastUtils.showCenter("返回后显示页签");
            finish();
            return;
        }
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_like_count:
                checkLike();
                break;
            case R.id.iv_collect_info:
                postCollect();
                break;
            case R.id.btn_share:
            case R.id.iv_title_share:
                doShare();
                break;
            case R.id.edit_chat_community_info:
                // pid 0 with the article id as ppid posts a top-level comment rather than a reply
                // to a comment.
                showInput(0, infoId, "楼主");
                break;
            case R.id.tv_dot_comment_count:

                // Scrolls so the comment header sits at the top of the list, using the index
                // stored by getRecommendList.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position_category, 0);

                }
                break;

        }
    }


    private void sendReply(int pid, int ppid, String content) {
        Api.requestInfoReply(pid, ppid, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) return;
                // After a reply, paging restarts at 1. parseCommentList then clears the cache, and
                // the thread is replaced with the first page again.
                page = 1;
                getCommentList();
                // The local comment count is raised by one and pushed to both the bottom counter
                // and the header.
                detailRes.getData().setComments(detailRes.getData().getComments() + 1);
                setCommentCount(detailRes.getData().getComments());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * Requires login, then opens the input dialog labelled with the target's name. The entered
     * text is sent through sendReply with the given ids.
     */
    private void showInput(int pid, int ppid, String floorUserName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, floorUserName, 3);
        dialog.setInputListener(content -> {
            sendReply(pid, ppid, content);
        });
        dialog.show();
    }

    /**
     * Only liking is offered here. An already-liked article just shows a toast, and nothing
     * happens before the detail has loaded.
     */
    private void checkLike() {
        if (detailRes != null && detailRes.getData() != null) {
            if (detailRes.getData().isLikeState()) {
                toast("您已点赞!");
                return;
            }
            likePost();
        }
    }


    private void doShare() {
        if (detailRes != null && detailRes.getData() != null) {
            // The shared text is the title followed by a link built from ShareUtil.getUrl(5), the
            // column number, a slash and the article id. The title is also passed separately.
            ShareUtil.shareText(this, detailRes.getData().getTitle() + ShareUtil.getUrl(5) + detailRes.getData().getColumnNo() + "/" + infoId, detailRes.getData().getTitle());
        }
    }

    private void postCollect() {
        if (detailRes != null && detailRes.getData() != null) {
            showGlobalLoading();
            // The current collect flag is sent as-is. On success it is toggled locally between 1
            // and 0, and the toast is picked from the value before the toggle.
            Api.postInformationCollect(detailRes.getData().getId(), detailRes.getData().getCollect(), 3, new RequestCallback<ResString>() {
                @Override
                public void onSucceed(ResString resString) {
                    dismissGlobalLoading();
                    int collect = detailRes.getData().getCollect();
                    ToastUtils.showCenter(collect == 1 ? "取消收藏" : "收藏成功");
                    detailRes.getData().setCollect(collect == 1 ? 0 : 1);
                    setCollectState(detailRes.getData().getCollect());
                }

                @Override
                public void onFailed(int code, String message) {
                    dismissGlobalLoading();
                    if (StringUtils.isNotNull(message)) {
                        ToastUtils.showCenter(message);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the KEY_INPUT_TEMP preference entry when this screen is destroyed.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
