/*
 * Shows a paged list of system notices fetched through Api.getUserNoticeList with a fixed first
 * argument of 0 and the page number in mPageNum. Lazy load and refresh both restart at page one
 * and also send Api.requestNoticeMarkRead for the same argument. loadMore requests the next page
 * only while the server's next value is non-zero. Every success either replaces or extends mItems
 * and passes the response's marks to MyMessageActivity when that activity is the host. Every
 * outcome ends in setListData, which updates the state layout and closes any running refresh or
 * load-more gesture.
 */
package com.branezo.liveapp.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MyMessageActivity;
import com.branezo.liveapp.mine.activity.SystemMessageDetailsActivity;
import com.branezo.liveapp.mine.adapter.SystemMessageViewBinder;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class SystemMessageFragment extends BaseRecyclerViewFragment {

    /**
     * 1-based page sent with each list request; loadMore increments it and the failure callbacks
     * step it back, so a failed page is asked for again next time.
     */
    public int mPageNum = 1;
    /**
     * Copied from the response's next field; 0 makes loadMore stop, any other value lets it
     * request mPageNum + 1.
     */
    public int mNextPage;

    public SystemMessageFragment() {
    }

    public static SystemMessageFragment getInstance() {
        return new SystemMessageFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        SystemMessageViewBinder viewBinder = new SystemMessageViewBinder();
        // Opens the detail screen with the tapped notice's title, push time and content, so the
        // detail screen needs no further request.
        viewBinder.setItemClickListener(item -> {
            SystemMessageDetailsActivity.enterActivity(getActivity(), item.getTitle(), item.getPushTimeStr(), item.getContent());
        });
        mAdapter.register(NoticesListBean.class, viewBinder);
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        getDataList();
        // The callbacks below ignore every outcome, so the list still loads and shows whether or
        // not this request succeeds.
        refreshReadMark();
    }

    @Override
    public void onSecondResume() {
        // On return to the screen, page one is reloaded when online; offline, the error view with
        // its retry action is shown instead.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        // With next == 0 the footer is put into the no-more-data state, and refresh clears it
        // again.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            // The page is raised before the request, so a failed request must undo it (see
            // onFailed and onError).
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }

    }

    @Override
    public void refresh() {
        mPageNum = 1;
        showLoading(getContext());
        // Clears any no-more-data flag set by loadMore, so after a refresh the footer can load
        // pages again.
        mRefreshLayout.setNoMoreData(false);
        getDataList();
        refreshReadMark();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void refreshReadMark() {
        Api.requestNoticeMarkRead(0, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void getDataList() {
        Api.getUserNoticeList(0, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp resp) {
                // The request can finish after the view is gone; returning here keeps the callback
                // from touching mItems, the adapter or the layouts.
                if (isViewDestroyed)
                    return;
                // Page one replaces the list; later pages keep the earlier items and append to
                // them.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (resp != null) {
                    // Passes the response's like, comment and feedback marks to the host, with 0
                    // in the third position.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(resp.getLikeMark(), resp.getCommentMark(), 0, resp.getFeedbackMark());
                    }
                    // A null response leaves mNextPage at its previous value.
                    mNextPage = resp.getNext();
                    if (!Utils.isEmpty(resp.getNotices())) {
                        mItems.addAll(resp.getNotices());
                    }
                }

                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (resp != null && !Utils.isEmpty(resp.getNotices())) {
                        // The inserted range starts at the old size; with 20 items shown and 10
                        // new notices, mItems.size() is 30, so positions 20 to 29 are announced.
                        mAdapter.notifyItemRangeInserted(mItems.size() - resp.getNotices().size(), resp.getNotices().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed)
                    return;
                // Undoes loadMore's increment; page one is never taken below 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("获取系统消息列表失败");
                }

                // Offline, the error view with retry replaces whatever setListData showed.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取系统消息列表失败");
            }
        });
    }


    private void setListData() {
        dismissLoading();
        // Content needs at least one item and a current state other than 1; the empty view needs
        // zero items and a state other than 2; otherwise the layout is left as it is.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        // Ends whichever gesture started this load; for a load started by lazy load or retry,
        // neither branch runs.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void showError() {
        // Retry reloads page one when online; offline it shows the loading view, then brings the
        // error view back after 500 ms, unless the view was destroyed meanwhile.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed)
                        return;
                    showError();
                }, 500);
            }
        });
    }
}
