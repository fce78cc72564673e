/*
 * Shows an anchor's upcoming matches grouped by date and lets the user reserve a match or cancel a
 * reservation. The whole list comes from one request in requestData, which replaces mItems and
 * then calls refreshState to choose between the list and the no-data view. Pull-to-refresh and
 * load-more are both disabled. Reserve taps go through setReservedState, which asks for
 * confirmation first only when cancelling. The binder reports a date group left with no matches
 * through onEmptyListener, and that group is then dropped.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.entity.ReserveDateMatchBean;
import com.branezo.liveapp.live.viewbinder.MatchDateAnchorViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLayout;

/**
 * 主播资料-赛事信息
 */
public class AnchorReserveFragment extends BaseRecyclerViewFragment {

    public static final String USER_ID = "USER_ID";

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public StateLayout mStateLayout;

    public LinearLayout mNoDataLayout;
    public TextView mNoDataTitle;

    /**
     * Read from the arguments in onLazyLoad, so any request made before that sends 0.
     */
    public long mUserId;

    public static AnchorReserveFragment getInstance(long userId) {
        AnchorReserveFragment datePlanFragment = new AnchorReserveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, userId);
        datePlanFragment.setArguments(bundle);
        return datePlanFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    public void initViews() {
        super.initViews();

        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);

        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);

        //空态样式
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        //禁用刷新功能
        mRefreshLayout.setEnableRefresh(false);
        //禁用加载更多
        mRefreshLayout.setEnableLoadMore(false);

        MatchDateAnchorViewBinder mAnchorItemViewBinder = new MatchDateAnchorViewBinder();
        mAnchorItemViewBinder.setItemClickListener(new MatchDateAnchorViewBinder.onItemClickListener() {
            @Override
            public void onItemClick(AnchorReserveMatch item) {
            }

            @Override
            public void onReserveClick(int position, AnchorReserveMatch item) {
                // isReserve 1 means already reserved. Cancelling waits for the dialog's confirm
                // button, while reserving is sent straight away.
                if (item.getIsReserve() == 1) {
                    //取消预约
                    CustomDialog dialog = new CustomDialog(getContext());
                    dialog.setMessage("确定取消预约本场比赛?");
                    dialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog1 -> dialog1.dismiss());
                    dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                                dialog1.dismiss();
                                setReservedState(position, item);
                            }
                    );
                    dialog.show();
                } else {
                    setReservedState(position, item);
                }
            }

            @Override
            public void onEmptyListener(String dateStr) {
                // Removes only the first group whose date equals dateStr. Each entry is cast to
                // ReserveDateMatchBean, the only type registered with the adapter.
                for (int i = 0; i < mItems.size(); i++) {
                    if (((ReserveDateMatchBean) mItems.get(i)).getDate().equals(dateStr)) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }

                // Once the last group is removed, the state layout's own empty view is shown, not
                // the no-data layout that refreshState uses.
                if (mItems.size() == 0) {
                    mStateLayout.showEmpty(null, "暂无预告");
                }
            }
        });
        mAdapter.register(ReserveDateMatchBean.class, mAnchorItemViewBinder);

    }

    /**
     * Sends the opposite of the match's current state. isReserve is flipped only after the server
     * accepts, so the failure toasts still see the old state.
     */
    private void setReservedState(final int index, final AnchorReserveMatch item) {
        showLoading(getContext());
        // The action code is 2 when the match is currently reserved and 1 otherwise. The match id
        // is sent as a string.
        Api.getCancelFollow(null, item.getMatchId() + "", item.getMatchType(), item.getIsReserve() == 1 ? 2 : 1, 2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                // Turns 1 into 0 and any other value into 1. The whole adapter is rebound, even
                // though index is known.
                item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                ToastUtils.showCenter(item.getIsReserve() == 1 ? "预约成功" : "已取消预约");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    // isReserve has not changed here, so a value of 1 means the cancel attempt
                    // failed.
                    ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }
        });
    }


    @Override
    public void onLazyLoad() {
        //主播id
        if (getArguments() != null) {
            mUserId = getArguments().getLong(USER_ID);
        }
        // requestData does not show the loading dialog itself, so its callers do. The error-view
        // retry uses the state layout's loading view instead.
        showLoading(getContext());
        requestData();
    }

    @Override
    public void onSecondResume() {
        //重新检测网络
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            requestData();
        } else {
            showError();
        }
    }

    /**
     * Left empty because load-more is disabled in initViews.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        showLoading(getContext());
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 获取主播赛事预告列表
     */
    private void requestData() {
        Api.getAnchorMatchList(mUserId, new RequestCallback<AnchorReserveMatchResponse>() {
            @Override
            public void onSucceed(AnchorReserveMatchResponse result) {
                if (!isViewDestroyed && getContext() != null) {
                    // Clears before adding so each response replaces the list. A null or empty
                    // response leaves the list empty, and refreshState then shows the no-data
                    // text.
                    mItems.clear();
                    if (result != null && !Utils.isEmpty(result.getList())) {
                        mItems.addAll(result.getList());
                    }
                    // Passes true only when at least one item arrived. refreshState runs before
                    // the adapter is rebound.
                    refreshState(mItems.size() > 0);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取预告列表失败");
                }
                // A failure keeps whatever items were already shown, since mItems is not cleared
                // on this path.
                refreshState(false);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取预告列表失败");
                refreshState(false);
            }
        });
    }

    /**
     * 更新空态/加载更多/刷新
     */
    private void refreshState(boolean isSuccess) {
        dismissLoading();
        mStateLayout.showContent();
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("暂无预告，看看其他内容吧～");
        }

        // Ends whichever animation is running. isSuccess decides whether it ends as a success or a
        // failure.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            //刷新
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            //加载更多
            mRefreshLayout.finishLoadMore(isSuccess);
            // A failed or empty load-more marks the list as having no more data.
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry handler for the error view: it shows the loading view and requests again when online.
     * Otherwise it shows the error view again after 500 ms.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> showError(), 500L);
        }
    };

}
