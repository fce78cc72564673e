/*
 * Shows a paged list of one circle's posts and handles the actions on each post card. requestData
 * sends page, pageSize, circleId, mType and orderType. Page 1 replaces the list and later pages
 * append, while the response's next value decides whether loadMore may fetch again. refreshState
 * picks the content or empty view, ends the refresh or load animation and sets the no-more-data
 * flag. Card callbacks open the post, circle, author and image screens, and send like, shield and
 * report requests. Like and the more menu require login. Each network callback returns early once
 * isViewDestroyed is set.
 */
package com.branezo.liveapp.community.subFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.entity.PostListRes.DataBean.PostListBean;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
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
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

public class CirclePostFragment extends BaseRecyclerViewFragment {
    public static final int    TYPE_POST_ALL  = 0;
    public static final int    TYPE_POST_FINE = 1;
    public static final String EXTRA_TYPE     = "extra_type";

    /**
     * -1 means no circle yet. onLazyLoad then skips the request, and setCircleId later supplies
     * the id and loads.
     */
    public int circleId = -1;
    /**
     * Page numbers start at 1. refresh and orderOnClick reset the page to 1, and loadMore
     * increments it.
     */
    public int page = 1;
    /**
     * Holds data.getNext() from the last non-null response. Any value above 0 lets loadMore fetch
     * the following page. It stays 0 until a response arrives.
     */
    public int mNextPage   = 0;
    /**
     * Also the threshold for the end of the list: a response with fewer than 10 posts sets
     * no-more-data.
     */
    public int pageSize = 10;
    /**
     * Comes from the fragment arguments and is sent unchanged with each list request.
     */
    public int mType;
    /**
     * Starts at TYPE_POST_ALL (0), and orderOnClick switches it between the two type constants.
     */
    public int orderType;


    /**
     * The type goes into the arguments Bundle, so it survives fragment recreation, and onCreate
     * reads it back.
     */
    public static CirclePostFragment newInstance(int type) {
        CirclePostFragment detailInformationFragment = new CirclePostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        detailInformationFragment.setArguments(bundle);
        return detailInformationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType keeps its default of 0.
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_circle_information;
    }

    @Override
    public void loadMore() {
        // If the last response gave no next page, no request is sent. A toast appears and the
        // footer closes as successful.
        if (mNextPage > 0) {
            page++;
            requestData();
        } else {
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Clears a no-more-data flag left by an earlier short page, so load-more works again after
        // the refresh.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Load-more is not triggered while the list is shorter than the screen. Once no data
        // remains, the footer follows the end of the content.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        CommunityInfoViewBinder infoViewBinder = new CommunityInfoViewBinder(getContext());
        infoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }

                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // showAsDropDown places the popup's top-left at the anchor's bottom-left plus
                // these offsets. At density 3, an anchor 60 px wide gives x = -(60 + 600) = -660
                // px, putting the popup to the anchor's left. The y offset of -90 px lifts it
                // above the anchor's bottom.
                popup.showAsDropDown(view,-(view.getWidth()+ResourceUtils.dp2px(200.0F)),-ResourceUtils.dp2px(30.0F));
                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (getContext() != null) {
                            CustomDialog dialog = new CustomDialog(getContext());
                            dialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                            dialog.setBtn_color_cancel(R.color.colorPrimary);
                            // Cancel only closes the dialog, and no request is sent.
                            dialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                            dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                                dialog1.dismiss();
                                // Shielding sends type 0 with action 1. A report sends the chosen
                                // type with action 2.
                                report(0,1,bean.getId());
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        if (getContext() == null) return;

                        // Login is checked again here because the popup can outlive a logout.
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(getContext());
                            return;
                        }

                        // ReportUtil returns the report type the user picked, and that type is
                        // sent with the post id.
                        ReportUtil.showReportDialog(view, type -> report(type,2,bean.getId()));
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }

                // A hasLike of 0 means the user has not liked the post. An already-liked post gets
                // a toast and no request, so there is no unlike.
                if (bean.getHasLike() == 0){
                    like(position,bean);
                }else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListBean bean) {
                doShare(bean.getId(),bean.getTitle(),bean.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListBean bean) {
                CommentDetailActivity.enter(getContext(),bean);
            }

            @Override
            public void onClickCircle(String name, int position, PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(),bean.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListBean bean) {
                ExpertPageActivity.enter(getContext(),bean.getUserId(),1);
            }

            @Override
            public void onClickImage(View clickedView, List<?> images,int position, String url) {
                // The cast needs the binder to pass an ArrayList of image URL strings. Any other
                // List type throws ClassCastException.
                ImageViewerActivity.enter(getContext(), (ArrayList<String>)images,position);
            }
        });

        mAdapter.register(PostListBean.class, infoViewBinder);

        // Transparent so the fragment's own background shows behind the rows.
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        // The loading view stays up when circleId is still -1, until setCircleId triggers a
        // request.
        if (circleId != -1) {
            requestData();
        }
    }

    /**
     * 排序筛选点击监听
     */
    public void orderOnClick() {
        // Any value other than TYPE_POST_ALL switches back to TYPE_POST_ALL. The new order starts
        // a fresh list from page 1 with the no-more flag cleared.
        if (orderType == TYPE_POST_ALL) {
            orderType = TYPE_POST_FINE;
        } else {
            orderType = TYPE_POST_ALL;
        }
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    /**
     * 获取排序类型
     */
    public int getOrderType(){
        return orderType;
    }

    private void requestData(){
        Api.requestCirclePostList(page, pageSize, circleId, mType, orderType, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                // The response can arrive after the view is gone, and touching mAdapter or
                // mStateLayout then would reach released views.
                if (isViewDestroyed) {
                    return;
                }

                int count = 0;
                if (page == 1) {
                    // Page 1 clears the list even when data is null. refreshState then shows the
                    // empty view.
                    mItems.clear();
                }
                if (data != null) {
                    // mNextPage changes only when the response body is non-null.
                    mNextPage = data.getNext();
                    if (!Utils.isEmpty(data.getPostList())) {
                        count = data.getPostList().size();
                        mItems.addAll(data.getPostList());
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Inserts only the new rows. With 10 rows already shown and 10 new
                            // ones, mItems.size() is 20, so the range starts at 10 with a count of
                            // 10.
                            mAdapter.notifyItemRangeInserted(mItems.size() - count, count);
                        }
                    } else {
                        if (page == 1) {
                            // An empty first page still needs a full notify, so the rows cleared
                            // above disappear from the screen.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                refreshState(count);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // A failure passes 0, so a running refresh or load ends as unsuccessful, and
                // setNoMoreData(true) is applied because 0 is below pageSize.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    @Override
    public void onSecondResume() {
        // Fetches again only when nothing is loaded. Otherwise the existing rows are shown.
        if(mItems.size() == 0) {
            requestData();
        }else {
            mStateLayout.showContent();
        }
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
        // Requests at once with the current page value, which is not reset here.
        requestData();
    }

    public void refreshState(int count) {
        if (mItems.size() > 0) {
            // 1: content state
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else if (mItems.size() == 0) {
            // 2: empty state
            if (mStateLayout.getCurrentState() != 2) {
                // The empty text follows the current order, so the two orders get different
                // messages.
                if (orderType == TYPE_POST_ALL) {
                    mStateLayout.showEmpty(R.drawable.bg_no_data_recycler,"当前没有帖子哦~");
                }else {
                    mStateLayout.showEmpty(R.drawable.bg_no_data_recycler,"当前没有最新回复哦~");
                }
            }
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(count > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(count > 0);
        }
        // A page of 7 posts with pageSize 10 marks the end. A full page of 10 does not, so the
        // next load-more relies on mNextPage.
        mRefreshLayout.setNoMoreData(count < pageSize);
    }

    /**
     * 举报屏蔽接口
     * @param type      举报类型
     * @param action    操作类型（1:屏蔽; 2:举报）
     * @param postId    文章id
     */
    private void report(int type, int action,int postId){
        Api.requestCommunityReport(type, action, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(@org.jetbrains.annotations.Nullable ResTrue data) {
                if (isViewDestroyed) {
                    return;
                }
                if (data != null) {
                    // Only code 200 counts as success. Any other code shows the server's message.
                    if (data.getCode() == 200){
                        if (action == 1){
                            toast("屏蔽成功");
                        }else {
                            toast("举报成功");
                        }
                    }else {
                        toast(data.getMessage());
                    }
                }else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // A failed report shows the server's message as given, even when it is null or
                // empty.
                toast(message);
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
     * 点赞
     */
    private void like(int position, PostListBean bean) {
        Api.requestCommunityLikePost(bean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(@org.jetbrains.annotations.Nullable ResTrue data) {
                if (isViewDestroyed) {
                    return;
                }
                if (data != null){
                    if (data.getCode() == 200){
                        // The card is updated locally after success. notifyItemChanged with the
                        // "refresh_like_state" payload hands that payload to the binder's bind
                        // call for this position.
                        bean.setHasLike(1);
                        bean.setLikeNum(bean.getLikeNum()+1);
                        mAdapter.notifyItemChanged(position,"refresh_like_state");
                    }else {
                        toast(data.getMessage());
                    }
                }else {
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
     * 自动刷新
     */
    public void autoRefresh(){
        // The local copy is checked because the method can be called from outside while the
        // refresh layout field is not set.
        SmartRefreshLayout mRefreshLayout = this.mRefreshLayout;
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 分享
     */
    private void doShare(int postId,String title,List<String> images) {
        if (getActivity() == null) return;

        // The link is ShareUtil.getUrl(4) followed directly by the post id. The shared text is the
        // title with the link appended and no separator.
        String url = ShareUtil.getUrl(4) + postId;
        ShareUtil.shareText(getActivity(), title + url,title);
    }
}
