/*
 * Shows a paged list of like notices, fetched with notice type 1, and sends a tap on a notice to
 * the screen for the liked post or for the user. Loading starts from onLazyLoad or refresh, which
 * fetch page mPageNum through getDataList and also mark type-1 notices read. loadMore moves to the
 * next page only while the last response's next value is non-zero. The getDataList callbacks share
 * mItems, mPageNum and mNextPage with those triggers: page 1 replaces the list, later pages
 * append, and a failed later page rolls mPageNum back. setListData then picks the content or empty
 * view and ends the running gesture.
 */
package com.branezo.liveapp.mine.fragment;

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
import com.branezo.liveapp.mine.adapter.LikeMessageViewBinder;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class LikeMessageFragment extends BaseRecyclerViewFragment {
    /**
     * Copied from the last successful response. 0, which is also its value before any success,
     * makes loadMore stop; any other value lets it request the next page.
     */
    public int mNextPage;
    /**
     * 1-based page sent to the server. While it is 1, the next success replaces mItems instead of
     * appending to them.
     */
    public int mPageNum = 1;


    public static LikeMessageFragment getInstance() {
        LikeMessageFragment fragment = new LikeMessageFragment();
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Rows are NoticesListBean items; the avatar opens the sender's user page and the row body
        // opens the liked content.
        LikeMessageViewBinder viewBinder = new LikeMessageViewBinder();
        viewBinder.setItemClickListener(new LikeMessageViewBinder.MessageItemClickListener() {
            @Override
            public void onUserInfoListener(NoticesListBean messageItem) {
                ExpertPageActivity.enter(getActivity(), messageItem.getUserId(), 1);
            }

            @Override
            public void onItemClickListener(int pos, NoticesListBean messageItem) {
                // Post type picks the target: 3 opens a one-item short video pager at index 0, 2
                // opens comment detail, 1 opens information detail, and 0 opens the sender's page.
                // Any other type, or a notice without extra data, does nothing.
                if (messageItem != null && messageItem.getExtra() != null) {
                    NoticesListBean.ExtraBean itemBean = messageItem.getExtra();
                    switch (itemBean.getPostType()) {
                        case 3:
                            // Only the id and title are known from the notice, so the pager gets a
                            // single stub video built from them.
                            ArrayList<ShortVideo> shortVideos = new ArrayList<>();
                            ShortVideo shortVideo = new ShortVideo();
                            shortVideo.setId(itemBean.getPostId());
                            shortVideo.setTitle(itemBean.getPostTitle());
                            shortVideos.add(shortVideo);
                            ShortVideoPagerActivity.enter(getActivity(), 0, shortVideos);
                            break;
                        case 2:
                            CommentDetailActivity.enter(getActivity(), itemBean.getPostId());
                            break;
                        case 1:
                            InformationDetailActivity.enter(getActivity(), itemBean.getPostId(), false);
                            break;
                        case 0:
                            ExpertPageActivity.enter(getActivity(), messageItem.getUserId(), 1);
                            break;
                    }
                }
            }
        });

        mAdapter.register(NoticesListBean.class, viewBinder);
    }


    @Override
    public void onLazyLoad() {
        // First visible load shows the spinner, fetches the current page and marks like notices
        // read; the two requests run independently.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    public void onSecondResume() {
        // On a return visit the list reloads from page 1 when a network is available. Otherwise
        // the error view with its retry handler is shown.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    /**
     * Marks type-1 notices as read on the server. Every callback is empty, so a failure here never
     * affects the list.
     */
    private void refreshReadMark() {
        Api.requestNoticeMarkRead(1, new RequestCallback<ResString>() {

            @Override
            public void onSucceed(ResString response) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }


    @Override
    public void loadMore() {
        // mNextPage is 0 both before any success and after the last page, so in either case this
        // only shows the end toast and turns off further load-more.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            // The page is advanced before the request; onFailed and onError step it back so the
            // next attempt asks for the same page.
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes the next success clear mItems, and setNoMoreData(false)
        // re-enables load-more that an earlier end of list had turned off.
        mPageNum = 1;
        showLoading(getContext());
        mRefreshLayout.setNoMoreData(false);
        getDataList();
        refreshReadMark();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void getDataList() {
        Api.getUserNoticeList(1, mPageNum, new RequestCallback<UserNoticeResp>() {

            @Override
            public void onSucceed(UserNoticeResp response) {
                // A reply can arrive after the view is destroyed; mItems, the adapter and the
                // layouts are then left untouched.
                if (isViewDestroyed) {
                    return;
                }
                if (mPageNum == 1) {
                    mItems.clear();
                }

                if (response != null) {
                    // When hosted by MyMessageActivity, the response's counts for the other notice
                    // kinds update that screen's read marks, with 0 passed for this tab.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark
                                (0, response.getCommentMark(), response.getSysMark(), response.getFeedbackMark());
                    }
                    mNextPage = response.getNext();
                    if (!Utils.isEmpty(response.getNotices())) {
                        mItems.addAll(response.getNotices());
                    }
                }

                // Page 1 or a later page with no rows redraws everything. Otherwise the new rows
                // are at the end: with 10 items after appending 4, the inserted range starts at 6
                // with count 4.
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (response == null || Utils.isEmpty(response.getNotices())) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - response.getNotices().size(), response.getNotices().size());
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Undoes the increment from loadMore so mPageNum names the last loaded page again;
                // page 1 stays 1.
                if (mPageNum > 1) mPageNum--;
                setListData();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取点赞列表失败");
                }

                // Without a network the error view replaces the content or empty view that
                // setListData just chose.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (mPageNum > 1) mPageNum--;
                setListData();
                ToastUtils.showCenter("获取点赞列表失败");
            }
        });
    }

    /**
     * Runs after every reply. It hides the spinner and shows content when mItems has rows, or the
     * empty image otherwise. It then finishes whichever refresh or load-more animation is in
     * progress.
     */
    private void setListData() {
        dismissLoading();
        // state 1 is content, state 2 is empty
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else {
            if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
            }
        }
        // Only the running gesture is finished. After onLazyLoad neither state is usually active,
        // so nothing is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else {
            if (mRefreshLayout.getState() == RefreshState.Loading) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * The retry tap shows loading and refetches page 1 when the network is back. Otherwise it
     * waits 500 ms and shows the error view again, which brings the retry button back.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, (v) -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    // The delayed task can run after the view is destroyed, and it stops in that
                    // case.
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }


}
