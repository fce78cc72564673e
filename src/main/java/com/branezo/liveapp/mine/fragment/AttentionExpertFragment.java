/*
 * Lists followed experts in pages of mPageSize and lets the user unfollow one after confirming in
 * a dialog. Paging follows the server's next value kept in mNextPage: loadMore stops at 0,
 * otherwise it increments mPageNum and calls getDataList. getDataList shows the loading dialog
 * itself, replaces the list on page 1 and appends on later pages, and moves mPageNum back on
 * failure so the same page is requested again. setListData closes the loading dialog and any
 * active refresh or load-more gesture, and chooses between content and the empty view.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.live.entity.AttentionListResponse;
import com.branezo.liveapp.mine.adapter.AttentionExpertViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 关注专家
 */
public class AttentionExpertFragment extends BaseRecyclerViewFragment {

    /**
     * Page being requested. Refresh, resume and retry reset it to 1; load-more increments it
     * before the request, and a failed load decrements it again.
     */
    public int mPageNum = 1;
    /**
     * Sent as the page size on every request.
     */
    public int mPageSize = 8;
    /**
     * Copied from getNext on every successful non-null response, and 0 makes loadMore stop. It
     * starts at 0 until the first response arrives.
     */
    public int mNextPage;
    /**
     * Built on the first unfollow click and reused; its buttons are bound again on each click.
     */
    public CustomDialog customDialog;

    public static AttentionExpertFragment getInstance() {
        return new AttentionExpertFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        AttentionExpertViewBinder binder = new AttentionExpertViewBinder();
        binder.setVideoItemClickListener(new AttentionExpertViewBinder.VideoItemClickListener() {
            @Override
            public void onItemClickListener(final int position, final AttentionListBean data) {
                try {
                    // A non-numeric or null id makes parseInt throw; the catch only prints the
                    // trace.
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(data.getUserId()), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancelFollowListener(final int position, final AttentionListBean data) {
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                // Dismisses the dialog, then starts the unfollow request for the clicked row.
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    cancelFollow(position, data);
                });
                customDialog.show();
            }
        });
        mAdapter.register(AttentionListBean.class, binder);
    }

    @Override
    public void onLazyLoad() {
        // No separate showLoading is needed here, because getDataList shows the loading dialog
        // itself.
        getDataList();
    }

    @Override
    public void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            mPageNum = 1;
            getDataList();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        // When the last response gave a next value of 0, the load-more gesture is finished without
        // any request.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            // Incremented before the request, and the failure callbacks undo it. Example: after
            // page 2, load-more requests page 3; if that fails, mPageNum returns to 2.
            mPageNum++;
            getDataList();
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        getDataList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void getDataList() {
        showLoading(getContext());
        // The first argument here is 3, a different value from the one the author and user lists
        // pass.
        Api.requestMyAttentionRoomListByPage(3, mPageNum, mPageSize,
                new RequestCallback<AttentionListResponse>() {
                    @Override
                    public void onSucceed(AttentionListResponse bean) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mPageNum == 1) {
                            mItems.clear();
                        }
                        // A null response still reaches the notify calls and setListData, and
                        // leaves mNextPage unchanged.
                        if (bean != null) {
                            mNextPage = bean.getNext();
                            if (bean.getList() != null) {
                                mItems.addAll(bean.getList());
                            }
                        }
                        // Page 1 redraws everything. A later page inserts only the new range (with
                        // 8 rows shown and 8 added, start 8, count 8), and a later page with no
                        // list redraws everything.
                        if (mPageNum == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else if (bean != null && bean.getList() != null) {
                            mAdapter.notifyItemRangeInserted(mItems.size() - bean.getList().size(), bean.getList().size());
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        setListData();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Undoes loadMore's increment so the next load-more asks for the failed
                        // page again. Page 1 is never lowered.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showCenter(errMsg);
                        }
                        // Both branches close the gestures; offline, the retry error view also
                        // replaces the list.
                        if (NetworkUtils.isNetAvailable()) {
                            setListData();
                        } else {
                            setListData();
                            showError();
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        setListData();
                        ToastUtils.showCenter("获取专家列表失败");
                    }
                });
    }


    /**
     * 设置列表数据
     */
    private void setListData() {
        // The checks against codes 1 and 2 from getCurrentState skip a switch the layout already
        // reports. Gestures finish without a no-more-data flag, because loadMore ends paging
        // through mNextPage.
        dismissLoading();
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的专家哦~", "去关注", view -> getActivity().finish());
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void cancelFollow(final int position, final AttentionListBean item) {
        showLoading(getContext());
        Api.getCancelFollow(null, item.getUserId(), 0, 2, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                // Removes the row by the position captured when the dialog opened. An empty list
                // then shows the same empty view that setListData uses.
                mItems.remove(position);
                mAdapter.notifyItemRemoved(position);
                ToastUtils.showCenter(R.string.author_remove_success);
                if (mItems.size() == 0) {
                    mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的专家哦~", "去关注", view -> getActivity().finish());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                } else {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.author_remove_fail);
            }
        });
    }

    /**
     * Error view whose retry listener shows the layout's loading state and reloads page 1 when
     * online. Otherwise it shows this error view again after 500 ms, unless the view has been
     * destroyed by then.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }
}
