/*
 * Shows a vertical community feed built from up to three kinds of rows: an optional hot-circle
 * header, an optional row of featured-post summaries, and the post items themselves. A first-page
 * load chains two requests: getHotCircleList refills temp with the header, then initData fetches
 * posts, builds the featured row from chosen posts and swaps temp plus the posts into mItems.
 * Later pages are appended to both temp and mItems, and page is rolled back when a later page
 * fails. Row clicks open detail, circle, profile and image screens, or share, like, shield and
 * report, the last three behind a login check. EventBus deliveries of an updated post replace the
 * row with the same id.
 */
package com.branezo.liveapp.community.subFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.FinePostBean;
import com.branezo.liveapp.community.entity.HotCircleRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.community.viewbinder.FinePostListViewBinder;
import com.branezo.liveapp.community.viewbinder.HotCircleViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ShieldAndReportPopup;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityInformationFragment extends BaseRecyclerViewFragment {

    /**
     * Key for the boolean that getInstance stores in the arguments and onCreate reads back.
     */
    public static String BUNDLE_CHOSEN = "BUNDLE_CHOSEN";
    /**
     * Request code passed to PostingActivity.enterForResult and matched again in onActivityResult.
     */
    public static final int RQ_POSITING = 1234;

    /**
     * 1-based page number: set to 1 on refresh, raised before a load-more request, and lowered
     * again in onPostListFailed when a later page fails.
     */
    public int page = 1;
    public int pageSize = 20;
    public boolean isChosen;

    /**
     * The flag goes into the arguments Bundle rather than a constructor, so the fragment framework
     * can restore it when it recreates the fragment.
     */
    public static CommunityInformationFragment getInstance(boolean isChosen) {
        CommunityInformationFragment fragment = new CommunityInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_CHOSEN, isChosen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isChosen = getArguments().getBoolean(BUNDLE_CHOSEN);
        }
    }

    @Override
    public void loadMore() {
        initMoreData();
    }

    @Override
    public void refresh() {
        initRefreshData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }


    /**
     * The first lazy load shows the loading state, then starts the hot circle to post list chain
     * that fills page 1.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getHotCircleList();
    }

    /**
     * Each later resume reloads from page 1, headers included, behind the loading state.
     */
    @Override
    public void onSecondResume() {
        mStateLayout.showLoading();
        initRefreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_information;
    }


    @Override
    public void initViews() {
        super.initViews();
        // The cast assumes the RecyclerView's parent gives it margin layout params; the list gets
        // 9dp on the left, top and right and none at the bottom.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        int margin9dp = ResourceUtils.dp2px(9);
        layoutParams.setMargins(margin9dp, margin9dp, margin9dp, 0);
        // initViews can run again when the view is recreated, but unregister happens only in
        // onDestroy, and EventBus throws if the same subscriber registers twice, so the call is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //帖子列表ItemView
        CommunityInfoViewBinder infoViewBinder = new CommunityInfoViewBinder(getContext());
        infoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {

            @Override
            public void onClickMore(View v, int position, PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup shieldAndReportPopup = new ShieldAndReportPopup(getContext());
                // The x offset is minus (button width + 185dp), so the popup opens to the left of
                // the more button, and it is raised by 30dp.
                shieldAndReportPopup.showAsDropDown(v, -v.getWidth() - ResourceUtils.dp2px(185), -ResourceUtils.dp2px(30));
                shieldAndReportPopup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (LoginService.isAutoLogin()) {
                            if (getContext() != null) {
                                CustomDialog customDialog = new CustomDialog(getContext());
                                customDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                                customDialog.setBtn_color_cancel(R.color.colorPrimary);
                                customDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), dialog -> dialog.dismiss());
                                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                                    dialog.dismiss();
                                    // Shielding goes through report with reason 0 and action type
                                    // 1; on success report reloads the feed from page 1.
                                    report(0, 1, item.getId());
                                });
                                customDialog.show();
                            }
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        if (LoginService.isAutoLogin()) {
                            // A report sends the reason picked in the dialog with action type 2,
                            // which only shows a confirmation toast on success.
                            ReportUtil.showReportDialog(view, selectedReason -> {
                                report(selectedReason, 2, item.getId());
                            });
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                if (LoginService.isAutoLogin()) {
                    // A like request is sent only when hasLike is 0; a post already liked just
                    // shows a toast, and there is no path to undo a like here.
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
            public void onClickImage(View view, List<?> imageList, int imagePosition, String imageUrl) {
                ImageViewerActivity.enter(getContext(), (ArrayList<String>) imageList, imagePosition);
            }
        });
        infoViewBinder.setShowShareBtn(true);
        // The adapter chooses a binder by the item's class, so each class registered here maps to
        // one row type in mItems.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, infoViewBinder);
        //精华帖列表ItemView
        FinePostListViewBinder fineViewBinder = new FinePostListViewBinder();
        // A featured row click gives only a post id, so mItems is searched for the full post with
        // that id, and its detail opens; if no post matches, nothing happens.
        fineViewBinder.setOnItemClickListener((data, postId) -> {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                    PostListRes.DataBean.PostListBean item = (PostListRes.DataBean.PostListBean) mItems.get(i);
                    if (item.getId() == postId) {
                        CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
                        break;
                    }
                }
            }
        });
        // Registered for the array class, so all the featured summaries of a page share a single
        // row.
        mAdapter.register(FinePostBean[].class, fineViewBinder);
        //热门圈子列表ItemView
        HotCircleViewBinder hotCircleViewBinder = new HotCircleViewBinder();
        // A hot circle click opens that circle's page by its id.
        hotCircleViewBinder.setOnClickListener((data, bean) -> CircleMainActivity.startActivity(getActivity(), bean.getId()));
        mAdapter.register(HotCircleRes.class, hotCircleViewBinder);
    }

    /**
     * 分享
     *
     * @param projectId 帖子ID
     * @param content   帖子标题
     */
    private void doShare(int projectId, String content, List<String> list) {
        // getActivity is null once the fragment is detached, so sharing is skipped then.
        if (getActivity() == null) return;
        // The shared text is the title followed by the type-4 share URL and then the post id, so
        // for title "A" and id 57 it is "A", then the URL, then "57".
        ShareUtil.shareText(getActivity(), content + ShareUtil.getUrl(4) + projectId, content);
    }


    /**
     * 贴子举报
     */
    private void report(int reasonId, int actionType, int postId) {
        // The loading indicator shown here is dismissed by each callback below, unless the view is
        // already gone.
        showLoading(getContext());
        Api.requestCommunityReport(reasonId, actionType, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                // Callbacks can arrive after the view is destroyed, so they return before touching
                // any views.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                if (result != null) {
                    if (result.getCode() == 200) {
                        // Action type 1 (shield) reloads the feed from page 1 so the list shows
                        // what the server returns after the change; action type 2 only confirms
                        // the report.
                        if (actionType == 1) {
                            toast("屏蔽成功");
                            page = 1;
                            getHotCircleList();
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }

                    } else {
                        // Any code other than 200 shows the server's own message.
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                toast(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * ✅帖子点赞
     *
     * @param position = 帖子位置
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        // Unlike report, no loading indicator is shown for a like.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == 200) {
                        // On success the item is changed in place, for example likeNum 4 becomes 5
                        // and hasLike 0 becomes 1, and the row is rebound with a payload so its
                        // binder gets the "refresh_like_state" marker.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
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

    /**
     * Rows that make up the feed: the header rows of the current page-1 load followed by every
     * post loaded since then; setItems copies it into mItems.
     */
    public List<Object> temp = new ArrayList<>();

    private void getHotCircleList() {
        // Cleared before each hot circle request, so headers from an earlier load are not
        // repeated.
        temp.clear();
        Api.requestHotCircleList(new RequestCallback<HotCircleRes>() {
            @Override
            public void onSucceed(HotCircleRes result) {
                // Only a response with non-empty data becomes a header row.
                if (result != null && !Utils.isEmpty(result.getData())) {
                    temp.add(result);
                }
                // Success, failure and error all continue to the post list, so the feed still
                // loads when the hot circles cannot be fetched.
                initData(false);
            }

            @Override
            public void onFailed(int code, String message) {
                initData(false);
            }

            @Override
            public void onError() {
                initData(false);
            }
        });
    }

    /**
     * 网络请求：帖子列表
     */
    private void initData(boolean isLoadMore) {
        Api.requestPostList(page, pageSize, false, false, 0, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes result) {
                if (isViewDestroyed) {
                    return;
                }
                // A null response, missing data or an empty list all end up as an empty postList,
                // so the steps below need no null checks.
                List<PostListRes.DataBean.PostListBean> postList = new ArrayList<>();
                if (result != null && result.getData() != null
                        && result.getData().getPostList() != null
                        && result.getData().getPostList().size() != 0) {
                    postList.addAll(result.getData().getPostList());
                }
                // On page 1, posts with isChosen == 1 are copied as id and title into FinePostBean
                // objects; for example 20 posts with 3 chosen give one row holding an array of 3,
                // placed after the hot circle row and before the posts.
                if (page == 1) {
                    List<FinePostBean> list = new ArrayList<>();
                    for (int i = 0; i < postList.size(); i++) {
                        if (postList.get(i).getIsChosen() == 1) {
                            FinePostBean bean = new FinePostBean();
                            bean.setPostId(postList.get(i).getId());
                            bean.setTitle(postList.get(i).getTitle());
                            list.add(bean);
                        }
                    }
                    // With no chosen posts, no featured row is added.
                    if (!Utils.isEmpty(list)) {
                        FinePostBean[] finePostBeans = new FinePostBean[list.size()];
                        int l = 0;
                        for (FinePostBean bean : list) {
                            finePostBeans[l] = bean;
                            l++;
                        }
                        temp.add(finePostBeans);
                    }
                    setItems(postList);
                } else {
                    // Later pages go into temp too, so the next setItems keeps them.
                    temp.addAll(postList);
                    mItems.addAll(postList);
                    // The inserted range starts at the new size minus the added count: 40 rows
                    // plus 20 new gives a start of 40 and a count of 20.
                    mAdapter.notifyItemRangeInserted(mItems.size() - postList.size(), postList.size());
                    mRefreshLayout.finishLoadMore(true);
                }

                // On page 1, header rows alone keep mItems non-empty, so the content view shows
                // even when no posts came back.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                onPostListFailed();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                onPostListFailed();
            }
        });
    }

    /**
     * A failed later page lowers page so the next load-more asks for the same page again, for
     * example page 3 fails and becomes 2, and the next loadMore raises it back to 3.
     */
    private void onPostListFailed() {
        if (page > 1) {
            page -= 1;
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
        // The error view replaces the list only when nothing is loaded; rows already shown stay
        // visible.
        if (mItems.isEmpty()) {
            mStateLayout.showError();
        } else {
            mStateLayout.showContent();
        }
    }

    /**
     * temp already holds this load's header rows because getHotCircleList cleared and refilled it,
     * so mItems becomes headers followed by posts and is fully redrawn.
     */
    private void setItems(List<PostListRes.DataBean.PostListBean> postList) {
        temp.addAll(postList);
        mItems.clear();
        mItems.addAll(temp);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * 加载更多
     */
    private void initMoreData() {
        // page is raised before the request, and onPostListFailed lowers it again if the request
        // fails.
        page += 1;
        initData(false);
    }

    /**
     * 下拉刷新
     */
    private void initRefreshData() {
        // A refresh restarts the whole chain, so the hot circle and featured rows are rebuilt as
        // well.
        page = 1;
        getHotCircleList();
    }

    /**
     * Bound to the posting button through the view binding; a user who is not logged in goes to
     * the login screen instead of the posting screen.
     */
    @OnClick({R.id.floating_button_posting})
    public void onViewClicked() {
        if (LoginService.isAutoLogin()) {
            PostingActivity.enterForResult(getActivity(), 0, null, RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful post, the list is reloaded from page 1, header rows included.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            //发表帖子成功
            mStateLayout.showLoading();
            page = 1;
            getHotCircleList();
        }
    }


    public TextView tvRefreshCountTips;

    private void showTopTips(int updateNum) {
        if (isViewDestroyed) {
            return;
        }
        if (updateNum == 0) {
            return;
        }
        if (tvRefreshCountTips == null) {
            tvRefreshCountTips = new TextView(getContext());
            tvRefreshCountTips.setId(View.generateViewId());
            tvRefreshCountTips.setTextSize(14f);
            tvRefreshCountTips.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            tvRefreshCountTips.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_18dp_yellow_white));
            tvRefreshCountTips.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(36));
            layoutParams.topMargin = ResourceUtils.dp2px(20);
            tvRefreshCountTips.setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16), 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvRefreshCountTips.setLayoutParams(layoutParams);
            ((StateRelativeLayout) mStateLayout).addView(tvRefreshCountTips);
        }
        tvRefreshCountTips.setText(ResourceUtils.getString(R.string.args_refresh_featured_post_count, updateNum));

        animatorTip = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0f, 0f);
        animator1.setDuration(300);
        animator1.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", -ResourceUtils.dp2px(56), 0f);
        animator2.setDuration(300);
        animator2.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0f, 0f);
        animator4.setDuration(300);
        animator4.setStartDelay(500);
        animator4.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", 0f, -ResourceUtils.dp2px(56));
        animator5.setDuration(300);
        animator5.setStartDelay(500);
        animator5.setInterpolator(new DecelerateInterpolator());
        animatorTip.play(animator5).with(animator4).after(animator2).after(animator1);
        animatorTip.start();
    }


    public AnimatorSet animatorTip;

    /**
     * The tip view belonged to the destroyed view hierarchy, so its reference is dropped and a new
     * view builds a fresh one; a running tip animation is cancelled because it targets those
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvRefreshCountTips = null;
        if (animatorTip != null && animatorTip.isRunning()) {
            animatorTip.cancel();
        }
    }

    /**
     * Unregistering here pairs with the guarded register in initViews, so the subscription lasts
     * across view recreation until the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so mItems and the adapter are only changed there;
     * the first post with the event's id is replaced by the event object and rebound, and if no id
     * matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean messageEvent) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean bean = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (messageEvent.getId() == bean.getId()) {
                    mItems.set(i, messageEvent);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


}
