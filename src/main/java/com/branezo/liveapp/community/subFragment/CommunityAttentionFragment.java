/*
 * Shows a paged list of posts from content the user follows. Pages are loaded through
 * Api.requestMyCommunityList, and each post is drawn with CommunityInfoViewBinder. The page,
 * pageSize and mNextPage fields are shared state: refresh and a successful post reset page to 1,
 * loadMore increments it, and the request callback reads page to decide whether to replace or
 * append items. Item clicks lead to shielding, reporting, liking, sharing and navigation, and
 * EventBus messages replace an edited post in place. Each network callback first checks
 * isViewDestroyed, so results that arrive after the view is gone change no UI.
 */
package com.branezo.liveapp.community.subFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.CommunityActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */

public class CommunityAttentionFragment extends BaseRecyclerViewFragment {
    /**
     * Request code for the posting screen; onActivityResult matches it to reload the first page
     * after a successful post.
     */
    public static final int RQ_POSITING = 1234;

    /**
     * page is 1-based and is sent with pageSize 20. mNextPage holds the next value from the last
     * successful response and decides whether loadMore may request another page.
     */
    public int page = 1, pageSize = 20, mNextPage;

    @Override
    public void loadMore() {
        // A positive next value means another page exists. For example, after page 1 returns next
        // 2, page becomes 2 and initData appends. With 0 or less, the load-more spinner is closed
        // as successful and a no-more-data toast is shown.
        if (mNextPage > 0) {
            page++;
            initData();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    public void refresh() {
        // Refresh always restarts at the first page and goes through the login check rather than
        // straight to initData.
        page = 1;
        initAttentionData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // The first load shows the loading state before the request, while onSecondResume keeps
        // content visible and asks the refresh layout to start a refresh.
        mStateLayout.showLoading();
        initAttentionData();
    }

    @Override
    public void onSecondResume() {
        mStateLayout.showContent();
        mRefreshLayout.autoRefresh();
    }

    private void initAttentionData() {
        // When there is no login, the list is emptied and replaced by an error state with a login
        // button, so no earlier posts stay visible. The request is only sent for a logged-in user.
        if (!LoginService.isAutoLogin()) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(false);
            mStateLayout.showError(R.mipmap.empty_state_nodata, "登录后才可以查看您关注的内容哦", "立即登录", v -> {
                LoginActivity.enterLogin(getContext());
            });
        } else {
            initData();
        }
    }

    private void toPage() {
        if (getActivity() != null && getActivity() instanceof CommunityActivity) {
            ((CommunityActivity) getActivity()).toPosition(3);
        }
    }

    private void finishLoading() {
        // Closes whichever gesture started the request: page 1 means a refresh and any later page
        // a load-more. The false argument marks it as failed.
        if (page == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    private void initData() {
        Api.requestMyCommunityList(page, pageSize, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes result) {
                if (isViewDestroyed) {
                    return;
                }
                // temp collects this page's posts. It stays empty when the response, its data or
                // its post list is null, and a null data object also leaves mNextPage at its
                // previous value.
                List<Object> temp = new ArrayList<>();
                if (result != null && result.getData() != null) {
                    mNextPage = result.getData().getNext();
                    if (result.getData().getPostList() != null && result.getData().getPostList().size() > 0) {
                        temp.addAll(result.getData().getPostList());
                    }
                }
                // The first page replaces the whole list and later pages append. For example, with
                // 20 items shown and 20 new ones, the inserted range starts at 40 - 20 = 20 with a
                // count of 20.
                if (page == 1) {
                    mItems.clear();
                    mItems.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                    //第一次加载数据或者刷新要刷新视图状态
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mItems.addAll(temp);
                    mAdapter.notifyItemRangeInserted(mItems.size() - temp.size(), temp.size());
                    mRefreshLayout.finishLoadMore(true);
                }

                // The empty state is chosen from the whole list, so an empty later page keeps the
                // existing content on screen.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                finishLoading();
                // Failure code 20004 gets a login button that opens the login screen on the app's
                // current activity. Any other failure gets a retry that goes back through the
                // login check.
                if (code == 20004) {
                    mStateLayout.showError(0, msg, "立即登录", (v) -> {
                        LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
                    });
                } else {
                    mStateLayout.showError(0, msg, null, (v) -> {
                        initAttentionData();
                    });
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                finishLoading();
                mStateLayout.showError();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The guard avoids a second registration if initViews runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Insets the list by 9dp on the left, top and right with no bottom margin, changing the
        // existing layout params object in place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        int dp9 = ResourceUtils.dp2px(9f);
        params.setMargins(dp9, dp9, dp9, 0);

        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean model) {
                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // Places the popup to the left of the anchor: the x offset is minus the anchor
                // width minus 200dp, and the y offset lifts it by 30dp.
                popup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(200), -ResourceUtils.dp2px(30));
                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (getContext() != null) {
                            // Shielding needs a confirmation dialog. On confirm it calls report
                            // with type 0 and status 1, and a successful shield reloads the list
                            // from page 1.
                            CustomDialog dialog = new CustomDialog(getContext());
                            dialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                            dialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                            dialog.setConfirm(ResourceUtils.getString(R.string.confirm), v1 -> {
                                dialog.dismiss();
                                report(0, 1, model.getId());
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        // The chosen report reason is passed as the type, together with status 2.
                        ReportUtil.showReportDialog(view, reportInfo -> {
                            report(reportInfo, 2, model.getId());
                        });
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean model) {
                // Only an unliked post (hasLike 0) sends a like request; otherwise a toast says it
                // is already liked.
                if (model.getHasLike() == 0) {//if not has like
                    like(position, model);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean model) {
                doShare(model.getId(), model.getTitle(), model.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean model) {
                CommentDetailActivity.enter(getContext(), model);
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean model) {
                CircleMainActivity.startActivity(getActivity(), model.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean model) {
                ExpertPageActivity.enter(getContext(), model.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> urlList, int tag, String url) {
                if (urlList != null) {
                    // The list is cast to ArrayList<String> and tag is passed on unchanged to the
                    // viewer; a null list opens nothing.
                    ImageViewerActivity.enter(getContext(), (ArrayList<String>) urlList, tag);
                }
            }
        });
        // Binds every PostListBean item in the adapter to this binder, so the click callbacks
        // above apply to all posts.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
    }

    //status：1 是屏蔽 2 是举报
    private void report(int type, int status, int id) {
        // Status 1 shows a shield message and calls refresh so the list is reloaded, while status
        // 2 only confirms the report. A response code other than 200 shows the server message, and
        // a null result shows a generic error.
        Api.requestCommunityReport(type, status, id, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == 200) {
                        if (status == 1) {
                            toast("屏蔽成功");
                            refresh();
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                toast(msg);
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

    private void like(int position, PostListRes.DataBean.PostListBean model) {
        // On a 200 response the like is applied locally without reloading, for example likeNum 5
        // becomes 6 and hasLike becomes 1. The row is then notified with a payload, so
        // RecyclerView can do a partial update.
        Api.requestCommunityLikePost(model.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == 200) {
                        model.setHasLike(1);
                        model.setLikeNum(model.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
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

    @OnClick({R.id.floating_button_posting})
    public void onViewClicked() {
        // Posting needs a login; without one, the login screen opens and the posting screen is not
        // started.
        if (LoginService.isAutoLogin()) {
            startActivityForResult(new Intent(getContext(), PostingActivity.class), RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful post triggers a reload. The reload shows the loading state and skips
        // the login check, since opening the posting screen already required a login.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mStateLayout.showLoading();
            page = 1;
            initData();
        }
    }

    private void doShare(int postId, String title, List<String> imgNameList) {
        // With no host activity it returns without sharing. Otherwise the shared text is the title
        // followed by ShareUtil.getUrl(4) and the post id.
        if (getActivity() == null) {
            return;
        }
        //标题 + 原文链接
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + postId, title);
    }

    /**
     * Runs on the main thread. The first item with the same id is replaced by the received object
     * and redrawn, and an id not in the list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean message) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean model = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (message.getId() == model.getId()) {//find this item
                    mItems.set(i, message);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the bus stops delivering post updates to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_information;
    }

}
