/*
 * Shows a paged list of reply notices in a RecyclerView and opens the matching screen when one is
 * tapped. initViews registers a binder whose callbacks route taps either through setReplyDetails
 * or straight to a user page. Loading goes through getDataList, which fetches page mPageNum,
 * replaces the items on page 1 or appends them on later pages, and then calls setListData to
 * settle the loading dialog, the empty or content view and the pull-refresh state. refresh and
 * onLazyLoad also send refreshReadMark. On failure the page counter is rolled back, and with no
 * network showError offers a retry that checks connectivity again.
 */
package com.branezo.liveapp.mine.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.mine.activity.MyMessageActivity;
import com.branezo.liveapp.mine.adapter.ReplyMessageViewBinder;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

/**
 * 评论/回复Fragment
 */
public class ReplyMessageFragment extends BaseRecyclerViewFragment {

    /**
     * Page to request next: reset to 1 by refresh and by a retry, raised by loadMore, and lowered
     * again when that page fails.
     */
    public int mPageNum = 1;
    /**
     * Copied from the response's next value, and 0 makes loadMore stop paging; until a response
     * arrives it stays 0.
     */
    public int mNextPage;

    public static ReplyMessageFragment getInstance() {
        return new ReplyMessageFragment();
    }

    @Override
    public void initViews() {
        super.initViews();

        ReplyMessageViewBinder replyMessageViewBinder = new ReplyMessageViewBinder();
        replyMessageViewBinder.setItemClickListener(new ReplyMessageViewBinder.MessageItemClickListener() {
            @Override
            public void onItemClickListener(int position, NoticesListBean item) {
                setReplyDetails(item);
            }

            @Override
            public void onUserInfoListener(NoticesListBean item) {     //进入用户信息页面
                ExpertPageActivity.enter(getActivity(), item.getUserId(), 1);
            }

            @Override
            public void onPostDetailListener(NoticesListBean item) {        //进入帖子详情页面
                setReplyDetails(item);
            }
        });
        // Binds NoticesListBean items in mItems to this binder, so the list shows whatever
        // getDataList adds.
        mAdapter.register(NoticesListBean.class, replyMessageViewBinder);
    }

    /**
     * 根据帖子类型进入对应的详情界面
     * @param item
     */
    private void setReplyDetails(NoticesListBean item) {
        // A null item, or one with no extra, is ignored; a post type outside 0 to 3 matches no
        // case, so the tap does nothing.
        if (item != null && item.getExtra() != null) {
            NoticesListBean.ExtraBean extraBean = item.getExtra();
            int type = extraBean.getPostType();
            switch (type) {
                case 0:
                    //跳转到用户个人主页
                    ExpertPageActivity.enter(getActivity(), item.getUserId(), 1);
                    break;
                case 1:
                    //跳转到资讯详情页面
                    InformationDetailActivity.enter(getActivity(), extraBean.getPostId(), false);
                    break;
                case 2:
                    //直接跳转到社群帖子评论页面
                    CommentDetailActivity.enter(getActivity(), extraBean.getPostId());
                    break;
                case 3:
                    //短视频
                    ArrayList<ShortVideo> shortVideoList = new ArrayList<>();
                    ShortVideo video = new ShortVideo();
                    video.setId(extraBean.getPostId());
                    video.setTitle(extraBean.getPostTitle());
                    shortVideoList.add(video);
                    ShortVideoPagerActivity.enter(getActivity(), 0, shortVideoList);
                    break;
            }
        }
    }

    @Override
    public void onLazyLoad() {
        // Runs on first display: shows the loading dialog, fetches mPageNum (still 1) and sends
        // the mark-read request, which does not wait for the list.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    public void onSecondResume() {
        // 如果有网络则刷新
        if (NetworkUtils.isNetAvailable()) {
            // Later resumes reload from page 1 rather than keep the old list.
            refresh();
        } else {    // 错误显示
            showError();
        }
    }

    @Override
    public void loadMore() {
        // When the last response had next 0, no request is sent and the refresh layout is told
        // there is no more data; otherwise the following page is requested, e.g. 1 becomes 2.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        showLoading(getContext());
        // Clears the no-more-data flag that loadMore may have set, so paging works again after a
        // refresh.
        mRefreshLayout.setNoMoreData(false);
        getDataList();
        // 标记为已读
        refreshReadMark();
    }

    /**
     * 将回复消息标记为已读
     */
    private void refreshReadMark() {
        // All three callbacks are empty, so a failed mark-read leaves the screen unchanged.
        Api.requestNoticeMarkRead(2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 获取回复消息列表
     */
    private void getDataList() {
        Api.getUserNoticeList(2, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp resp) {
                // The response may arrive after the view is destroyed; returning early keeps the
                // callback from touching released views.
                if (isViewDestroyed) {
                    return;
                }
                // The old items are cleared only once page 1 has arrived, so the list stays
                // visible while the request runs.
                if (mPageNum == 1) {
                    // 刷新数据时清数据源
                    mItems.clear();
                }
                if (resp != null) {
                    // Only when hosted by MyMessageActivity: passes on the like, system and
                    // feedback marks from the response, with 0 as the second argument.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(resp.getLikeMark() ,0,
                                resp.getSysMark(), resp.getFeedbackMark());
                    }
                    mNextPage = resp.getNext();
                    if (!Utils.isEmpty(resp.getNotices())){
                        mItems.addAll(resp.getNotices());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {    // 加载更多数据需注意此处有可能数据为空
                    if (resp != null && !Utils.isEmpty(resp.getNotices())) {
                        // Example: with 20 items held and 10 new ones arriving, mItems holds 30,
                        // so the inserted range starts at 30 - 10 = 20 with a count of 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - resp.getNotices().size(), resp.getNotices().size());
                    } else {
                        // An empty later page adds nothing, so a full notify is used instead of a
                        // zero-length range.
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();      // 设置页面状态
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                // Undoes the increment from loadMore: a failed page 3 drops back to 2, so the next
                // loadMore asks for 3 again, while page 1 is never lowered.
                if (mPageNum > 1) mPageNum--;
                setListData();      // 设置页面状态
                ToastUtils.showCenter("获取评论/回复列表失败");
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (mPageNum > 1) mPageNum--;
                setListData();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取评论/回复列表失败");
                }
                // 网络请求失败，重新判断网络是否可用再显示正确布局
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }
        });
    }

    // 设置页面状态
    private void setListData() {
        dismissLoading();
        // Picks content or the empty view by whether any item is held, and skips the switch when
        // the state layout already reports the matching state code.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2,"暂无数据");
        }
        // Ends whichever pull gesture is in progress, refresh or load-more, so its spinner stops;
        // when neither is running nothing changes.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void showError() {
        // 无网络错误显示  重试点击时如果网络还是断开则延时再次显示，否则查询服务器数据
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    // 页面已销毁则不再显示
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500L);
            }
        });
    }

}
