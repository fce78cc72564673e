/*
 * Lists followed users in pages of mPageSize, reusing the author item binder, with unfollow behind
 * a confirmation dialog and a tap opening ExpertPageActivity. Paging follows the server's next
 * value in mNextPage: loadMore stops at 0, otherwise it advances mPageNum and fetches. getDataList
 * is the single loader for lazy load, refresh, resume, load-more and retry. It clears mItems on
 * page 1, appends later pages and undoes the page increment on failure. setListData ends the
 * loading dialog and any active gesture and chooses content or the empty view from the list size.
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
import com.branezo.liveapp.mine.adapter.AttentionAuthorViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

public class AttentionUserFragment extends BaseRecyclerViewFragment {

    /**
     * Page being requested. Refresh, resume and retry reset it to 1; load-more raises it before
     * the request, and a failed load lowers it again.
     */
    public int mPageNum = 1;
    /**
     * Sent as the page size with every request.
     */
    public int mPageSize = 8;
    /**
     * Holds getNext from the latest non-null response, and 0 stops loadMore. It is 0 before the
     * first response.
     */
    public int mNextPage;

    /**
     * Created on the first remove click and reused; its title and buttons are set again each time.
     */
    public CustomDialog customDialog;

    /**
     * 获取实例
     */
    public static AttentionUserFragment getInstance() {
        return new AttentionUserFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Same binder class as the author list, built with 1 instead of 4.
        AttentionAuthorViewBinder binder = new AttentionAuthorViewBinder(1);
        binder.setOnRemoveClickListener(new AttentionAuthorViewBinder.OnRemoveClickListener() {
            @Override
            public void onClickRemove(final int position, final AttentionListBean bean) {
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> cancelFollow(position, bean));
                customDialog.show();
            }

            @Override
            public void onClickItem(final AttentionListBean bean) {
                try {
                    // A non-numeric or null id makes parseInt throw; the catch only prints the
                    // trace and nothing opens.
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(bean.getUserId()), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.register(AttentionListBean.class, binder);
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        // getDataList calls showLoading again, so lazy load, refresh and load-more each call it
        // twice before the request.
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
        // A next value of 0 from the last response ends paging: the gesture is finished and no
        // request is sent.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            // Example: after page 2 this requests page 3; onFailed or onError then brings mPageNum
            // back to 2.
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        showLoading(getContext());
        getDataList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void getDataList() {
        showLoading(getContext());
        // The first argument 1 matches the value given to this fragment's binder.
        Api.requestMyAttentionRoomListByPage(1, mPageNum, mPageSize,
                new RequestCallback<AttentionListResponse>() {
                    @Override
                    public void onSucceed(AttentionListResponse bean) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (mPageNum == 1) {
                            mItems.clear();
                        }
                        // A null response leaves mNextPage as it was, and the notify calls and
                        // setListData still run.
                        if (bean != null) {
                            mNextPage = bean.getNext();
                            if (bean.getList() != null) {
                                mItems.addAll(bean.getList());
                            }
                        }
                        // With 8 rows shown and 8 new on page 2, the insert starts at 16 - 8 = 8
                        // with count 8. A later page without a list redraws everything.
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
                        // Page 1 is never lowered; any later page steps back so the next load-more
                        // retries it.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        setListData();
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showCenter(errMsg);
                        }
                        // setListData has already closed the gestures. Offline, the retry error
                        // view replaces the list.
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
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        setListData();
                        ToastUtils.showCenter("获取用户列表失败");
                    }
                });
    }

    /**
     * 设置列表数据
     */
    private void setListData() {
        // Codes 1 and 2 from getCurrentState keep the layout from switching again to the view it
        // reports. Unlike the author list, no no-more-data flag is set.
        dismissLoading();
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的用户哦~", "去关注", view -> getActivity().finish());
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
                // Uses the position captured when the dialog opened. When the last row is removed,
                // the same empty view as setListData appears.
                mItems.remove(position);
                mAdapter.notifyItemRemoved(position);
                ToastUtils.showCenter(R.string.author_remove_success);
                if (mItems.size() == 0) {
                    mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的用户哦~", "去关注", view -> getActivity().finish());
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
     * Passes null image and texts, and a retry listener that shows the layout's loading state.
     * Online, it reloads page 1; offline, it re-shows this view after 500 ms unless the view is
     * destroyed.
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
