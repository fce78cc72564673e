/*
 * Pages through user notices requested with type 3 and appends each page to mItems; tapping an
 * item opens a details screen and tapping an image opens the image viewer. mPageNum and mNextPage
 * drive paging: refresh resets to page 1, loadMore advances only while mNextPage is nonzero, and
 * failures step the page back. The first load and each refresh also send a mark-read request for
 * the same type, and each success passes the response's read marks to the host when it is a
 * MyMessageActivity. setListData closes the loading dialog, chooses the content or empty layout,
 * and ends any refresh or load-more animation.
 */
package com.branezo.liveapp.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.FeedbackMessageDetailsActivity;
import com.branezo.liveapp.mine.activity.MyMessageActivity;
import com.branezo.liveapp.mine.adapter.FeedBackMessageViewBinder;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈回复消息
 */
public class FeedBackReplyMessageFragment extends BaseRecyclerViewFragment {
    /**
     * Copied from the response's next field; 0 stops loadMore from requesting further pages.
     */
    public int mNextPage;
    public int mPageNum = 1;
    public static FeedBackReplyMessageFragment getInstance() {
        return new FeedBackReplyMessageFragment();
    }
    @Override
    public void initViews() {
        super.initViews();
        FeedBackMessageViewBinder viewBinder = new FeedBackMessageViewBinder();
        viewBinder.setItemClickListener(new FeedBackMessageViewBinder.FeedBackMessageClickListener() {

            @Override
            public void onItemClickListener(NoticesListBean noticesListBean) {
                FeedbackMessageDetailsActivity.enterActivity(getActivity(), noticesListBean);
            }

            @Override
            public void onImageViewerClick(int  position, List<String> imgObj ) {
                ArrayList<String> images = new ArrayList<>() ;
                // Copied into a new ArrayList, the list type that ImageViewerActivity.enter is
                // called with.
                images.addAll(imgObj) ;
                ImageViewerActivity.enter(getActivity(), images, position) ;
            }
        });
        mAdapter.register(NoticesListBean.class, viewBinder);
    }
    @Override
    public void onLazyLoad() {
        // Unlike onSecondResume, no network check is made here, so an offline first load goes
        // through the failure callbacks.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    public void onSecondResume() {
        // Every return to this page reloads from page 1 when online.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        // At 0 the load-more footer is set to no-more-data, and refresh clears that flag again.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            mPageNum = mPageNum + 1 ;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        // Re-enables load-more, which may have been disabled when the last page was reached.
        mRefreshLayout.setNoMoreData(false);
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }
    private void refreshReadMark() {
        // All three callbacks are empty, so the result of marking read has no effect on this list.
        Api.requestNoticeMarkRead(3, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString myIntegral) {}

            @Override
            public void onFailed(int code, String msg) {}

            @Override
            public void onError() {}
        });
    }
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
    private void getDataList() {
        Api.getUserNoticeList(3,mPageNum, new RequestCallback<UserNoticeResp>() {

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // Undoes loadMore's increment so that page is requested again next time.
                if (mPageNum > 1) mPageNum = mPageNum - 1 ;
                setListData();
                // The server's message is shown when present; otherwise a fixed fallback text is
                // used.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取意见反馈列表失败");
                }
                // Offline, the layout is replaced by the retry error page.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onSucceed(UserNoticeResp fansResponse) {
                if (isViewDestroyed) return;
                // Page 1 replaces the list; later pages append.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (fansResponse != null) {
                    // The fourth mark is passed as 0 beside the three marks from the response.
                    if(getActivity()  instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(fansResponse.getLikeMark(), fansResponse.getCommentMark(),fansResponse.getSysMark(), 0);
                    }
                    mNextPage = fansResponse.getNext();
                    if (!Utils.isEmpty(fansResponse.getNotices())) {
                        mItems.addAll(fansResponse.getNotices());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The insert range is counted back from the end; for example, with 10 items
                    // after adding 4, rows 6–9 are inserted. An empty page falls back to a full
                    // notify.
                    if (fansResponse != null && !Utils.isEmpty(fansResponse.getNotices()))
                        mAdapter.notifyItemRangeInserted(mItems.size() - fansResponse.getNotices().size(), fansResponse.getNotices().size());
                    else mAdapter.notifyDataSetChanged();
                }
                setListData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (mPageNum > 1) mPageNum = mPageNum - 1 ;
                setListData();
                ToastUtils.showCenter("获取意见反馈列表失败");
            }
        });
    }
    /**
     * Called after both success and failure, so the loading dialog always closes.
     */
    private void setListData() {
        dismissLoading();
        //更新空布局状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
    private void showError() {
        // The retry restarts from page 1 when online; offline it shows loading, then after 500 ms
        // shows this error again.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            //无网络，点击重试
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) return;
                    showError();
                }, 500);
            }
        });
    }
}
