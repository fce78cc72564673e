/*
 * Shows a pull-to-refresh, paged list of posts fetched with Api.requestPostList for the type and
 * match id stored in the fragment's arguments, and lets the user like, shield, report, share or
 * open a post. getInstance stores the arguments and onCreate reads them; onViewCreated binds the
 * views and builds the adapter and click listeners; onSupportVisible, refresh, loadMore, a shield
 * and a returned post all set page and call initData. initData's callbacks either replace or
 * append to mItems, and they share page, maxTs and lastVisitTime with the next request. Every
 * network callback checks isViewDestroyed first, so replies that arrive after onDestroyView are
 * dropped.
 */
package com.branezo.liveapp.score.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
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
import com.branezo.liveapp.widget.ShieldAndReportPopup;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class DynamicFragment extends SupportFragment {


    /**
     * Argument keys written by getInstance and read in onCreate; they differ from the
     * "matchType"/"matchId" extras sent to PostingActivity.
     */
    public static final String MATCH_TYPE = "extra_type";
    public static final String MATCH_ID = "extra_match_id";

    public static final String TAG = "DynamicFragment";

    @BindView(R.id.state_layout_recycler_view)
    public StateLayout mStateLayout;
    @BindView(R.id.refresh_layout_recyclerview)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * One-based page sent with every request; initMoreData raises it before loading, a failed
     * request lowers it again, and every full reload resets it to 1.
     */
    public int page = 1;
    /**
     * Starts at 0 and is overwritten from each successful response, then sent back with the next
     * request; lastVisitTime always receives the same value.
     */
    public long maxTs;
    /**
     * Sent unchanged with every request; nothing compares the returned count with it to detect the
     * last page.
     */
    public int pageSize = 10; // 列表的条数

    public long lastVisitTime;
    public Toolbar toolbar;
    public View statusBarView;
    public int type;
    public int matchId;

    /**
     * Request code for PostingActivity, matched in onActivityResult to reload the list after a
     * successful post.
     */
    public static final int RQ_POSITING = 1234;

    /**
     * Set false in onCreateView and true in onDestroyView, so a view re-created from the back
     * stack handles replies again.
     */
    public boolean isViewDestroyed = false; // 页面销毁后不再处理回调

    /**
     * Generate Fragment
     *
     * @return Fragment
     */
    public static DynamicFragment getInstance(int type, int matchId) {
        // Values go into the arguments Bundle rather than fields, so Android restores them when it
        // re-creates the fragment and onCreate can read them back.
        DynamicFragment recyclerViewFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MATCH_TYPE, type);
        bundle.putInt(MATCH_ID, matchId);
        recyclerViewFragment.setArguments(bundle);
        return recyclerViewFragment;
    }

    public Unbinder mBinder;
    public MultiTypeAdapter mAdapter;
    /**
     * Raw list of PostListBean items given to the adapter in initViews; it is changed in place and
     * each change is followed by a notify call on mAdapter.
     */
    public List mItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (created other than through getInstance) type and matchId stay 0 and
        // are sent as 0.
        if (getArguments() != null) {
            type = getArguments().getInt(MATCH_TYPE);
            matchId = getArguments().getInt(MATCH_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewDestroyed = false;
        View rootView = inflater.inflate(R.layout.fragment_community_information, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and the posting button's click handler; it must run before
        // initViews, which uses mRecyclerView and mRefreshLayout.
        mBinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        // Either view may be null if the layout lacks it; fitsLayoutOverlap uses the status bar
        // view when present and the toolbar otherwise.
        fitsLayoutOverlap();
        initViews();

        View llContainer = view.findViewById(R.id.floating_button_posting);
        // Raises the posting button 150dp above its parent's bottom edge; the cast throws
        // ClassCastException unless the button's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
        int margin1 = ResourceUtils.dp2px(150.0F);
        params.setMargins(0, 0, 0, margin1);
    }

    /**
     * 跳转社区发帖
     */
    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        // Not logged in sends the user to LoginActivity instead; the result of a started
        // PostingActivity returns through onActivityResult with RQ_POSITING.
        if (LoginService.isAutoLogin()) {
            Intent intent = new Intent(getContext(), PostingActivity.class);
            intent.putExtra("matchType", type);
            intent.putExtra("matchId", matchId);
            startActivityForResult(intent, RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }

    }


    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-down calls refresh (page reset to 1) and pull-up calls loadMore (page raised by
        // one); both end in initData(false).
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                DynamicFragment.this.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DynamicFragment.this.refresh();
            }
        });

        // Built with showMore and showShareBtn false, yet the listener below still handles both
        // onClickMore and onClickShare.
        CommunityInfoViewBinder recommendViewBinder = new CommunityInfoViewBinder(getContext());
        recommendViewBinder.setShowMore(false);
        recommendViewBinder.setShowShareBtn(false);
        recommendViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                   ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                   // The x offset moves the popup left of its anchor by the anchor's width plus
                   // 185dp and up by 30dp; for a 40px-wide anchor and dp2px(185f) returning 555, x
                   // is -595.
                   popup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(185.0F),
                            -ResourceUtils.dp2px(30.0F));
                   popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                        @Override
                        public void onClickShield() {
                            if (LoginService.isAutoLogin()) {
                                // getContext() is null once the fragment is detached, and
                                // CustomDialog cannot be built without it.
                                if (getContext() == null) {
                                    return;
                                }
                                CustomDialog customDialog = new CustomDialog(getContext());
                                customDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                                customDialog.setBtn_color_cancel(R.color.colorPrimary);
                                customDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                                    dialog.dismiss();
                                    // Shield uses reason 0 and reportType 1; on success report
                                    // reloads page 1 with isShield true, replacing the whole list.
                                    report(0, 1, item.getId());
                                });
                                customDialog.show();
                            } else {
                                LoginActivity.enterLogin(getContext());
                            }
                        }

                        @Override
                        public void onClickReport(View view) {
                            if (LoginService.isAutoLogin()) {
                                ReportUtil.showReportDialog(view, reason -> {
                                    // Report sends the reason chosen in the dialog with reportType
                                    // 2; success only shows a toast and leaves the list as is.
                                    report(reason, 2, item.getId());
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
                    // A post with hasLike 0 is sent to like; any other value only shows a toast,
                    // so no second like request is sent.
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
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickCircle(String circleName, int textSize, PostListRes.DataBean.PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(), bean.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                ExpertPageActivity.enter(getContext(), item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> imgList, int position, String imgUrlBig) {
                // The cast throws ClassCastException if the binder passes a List that is not an
                // ArrayList.
                ImageViewerActivity.enter(getContext(), (ArrayList) imgList, position);
            }
        });

        // Only PostListBean is registered, so mItems must contain nothing but PostListBean
        // objects.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, recommendViewBinder);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs on every visibility change and reloads the list from page 1.
        mStateLayout.showLoading();
        page = 1;
        initData(false);
    }

    /**
     * 分享
     */
    private void doShare(int id, String title, List<String> infoImages) {
        if (getActivity() == null) return;
        // The shared text is the title followed directly by ShareUtil.getUrl(4) and the post id
        // with no separator; title "Goal" and id 57 give "Goal" + getUrl(4) + "57".
        String url = ShareUtil.getUrl(4) + id;
        ShareUtil.shareText(getActivity(), title + url, title);
    }


    /**
     * 帖子举报操作
     *
     * @param reportType 1：举报屏蔽， 2：帖子举报
     * @param reportId   帖子id
     */
    private void report(int type, int reportType, int reportId) {
        // type is the report reason (0 for a shield), reportType picks shield (1) or report (2),
        // and reportId is the post id.
        Api.requestCommunityReport(type, reportType, reportId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) return;
                if (result != null) {
                    // Only code 200 counts as success; any other code shows the server message,
                    // and a null result shows the generic error toast.
                    if (result.getCode() == 200) {
                        if (reportType == 1) {
                            toast("屏蔽成功");
                            page = 1;
                            initData(true);
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
                        toast(result.getMessage());
                    }
                } else toastError();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }


    /**
     * 点赞接口数据请求
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) return;
                if (result != null) {
                    if (result.getCode() == 200) {
                        // The like is applied locally instead of reloading: hasLike becomes 1 and
                        // likeNum 4 becomes 5, then only that row is rebound with the
                        // "refresh_like_state" payload.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(result.getMessage());
                    }
                } else toastError();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });

    }

    /**
     * 获取社区帖子列表
     */
    private void initData(boolean isShield) {
        // The paging state (page, pageSize, lastVisitTime, maxTs) and the fragment's type and
        // matchId are sent with every request.
        Api.requestPostList(page, pageSize, lastVisitTime, maxTs, false, false, 0, type,matchId, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes result) {
                if (isViewDestroyed) return;
                List<PostListRes.DataBean.PostListBean> data = new ArrayList<>();
                if (result != null && result.getData() != null) {
                    // maxTs and lastVisitTime are updated whenever data is present, even if the
                    // post list is null or empty.
                    maxTs = result.getData().getMaxTs();
                    lastVisitTime = maxTs;
                    if (result.getData().getPostList() != null && result.getData().getPostList().size() != 0) {
                        data.addAll(result.getData().getPostList());
                    }
                }
                // A shield reload or page 1 replaces the list; any later page is appended and only
                // the load-more indicator is finished.
                if (isShield) {
                    setItems(data);
                } else if (page == 1) {
                    setItems(data);
                } else {
                    mItems.addAll(data);
                    // Computed after addAll, so the start is the old size: 10 items plus 10 new
                    // gives start 20 - 10 = 10 and count 10.
                    mAdapter.notifyItemRangeInserted(mItems.size() - data.size(), data.size());
                    mRefreshLayout.finishLoadMore(true);
                }
                // Checked on the whole list, so an empty later page still shows the existing
                // content.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty(R.id.floating_button_posting);
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // Undoes initMoreData's increment so the next load-more asks for the same page
                // again; with page 3 failing, page goes back to 2.
                if (page > 1) page--;
                // Both indicators are finished because the failed request may have come from
                // either a refresh or a load-more.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                mStateLayout.showError(null, null, null, null, R.id.floating_button_posting);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (page > 1) page--;
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                mStateLayout.showError(null, null, null, null, R.id.floating_button_posting);
            }
        });
    }

    /**
     * 替换列表数据并结束刷新
     *
     * @param data
     */
    private void setItems(List<PostListRes.DataBean.PostListBean> data) {
        // Replaces the contents of mItems rather than assigning a new list, and finishes the
        // refresh indicator even when no pull-to-refresh was running.
        mItems.clear();
        mItems.addAll(data);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }


    /**
     * 沉浸式状态栏
     */
    private void fitsLayoutOverlap() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    public void loadMore() {
        initMoreData();
    }

    public void refresh() {
        initRefreshData();
    }

    /**
     * 加载下一页
     */
    private void initMoreData() {
        // Raised before the request is sent; initData's failure callbacks lower it again.
        page++;
        // 加载更多数据的接口请求
        initData(false);
    }

    private void initRefreshData() {
        page = 1;
        initData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set after super so any reply still in flight is ignored; mAdapter is then detached and
        // nulled, so only guarded callbacks may touch it.
        isViewDestroyed = true;
        if (mAdapter != null) {
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared only when the fragment itself is destroyed, so it survives a view
        // being destroyed and re-created.
        mItems.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful post (RESULT_OK) reloads the list from page 1; a cancelled post leaves
        // it unchanged.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mStateLayout.showLoading();
            page = 1;
            initData(false);
        }

    }


    /**
     * Does nothing when detached; otherwise it posts to the UI thread and shows the toast on
     * MyApp's current activity, not on getActivity().
     */
    public void toast(String msg) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() ->
                new ToastUtil(MyApp.getContext().getCurrentActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Same guard and thread hop as toast, but always shows the fixed busy message on
     * getActivity().
     */
    public void toastError() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() ->
                new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }
}
