/*
 * Shows the user's match reservations as date groups (ReserveDateMatchBean) in a list without
 * paging. Every resume, and every pull-to-refresh, reloads the whole list through requestData,
 * which replaces mItems. refreshState then dismisses the loading dialog, picks content or empty
 * view and closes the refresh gesture. A row's reserve button asks for confirmation, calls
 * Api.getCancelFollow and reloads on success. When the network is unavailable an error view with a
 * retry listener is shown instead.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 *
 * 我的预约
 *
 */

public class MySubscribeFragment extends BaseRecyclerViewFragment {

    /**
     * Takes no arguments; the fragment needs no bundle.
     */
    public static MySubscribeFragment getInstance() {
        MySubscribeFragment fragment = new MySubscribeFragment();
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Load-more is disabled because requestData always returns the full list, so loadMore
        // stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        MatchDateAnchorViewBinder anchorMatchViewBinder = new MatchDateAnchorViewBinder();
        anchorMatchViewBinder.setItemClickListener(new MatchDateAnchorViewBinder.onItemClickListener() {
            @Override
            public void onItemClick(AnchorReserveMatch anchorReserveMatch) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(), anchorReserveMatch.getId(), anchorReserveMatch.getMatchType(), "直播");
            }

            @Override
            public void onEmptyListener(String emptyDate) {
                // Removes only the first group whose date matches and then stops. Every entry is
                // cast to ReserveDateMatchBean and getDate() must be non-null for equals to be
                // called.
                for (int i = 0; i < mItems.size(); i++) {
                    if (((ReserveDateMatchBean) mItems.get(i)).getDate().equals(emptyDate)) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                // Removing the last group switches straight to the empty view without a request.
                if (mItems.size() == 0) {
                    mStateLayout.showEmpty(null, "您还没有预约赛事哦！");
                }
            }

            @Override
            public void onReserveClick(int position, AnchorReserveMatch anchorReserveMatch) {
                CustomDialog mCustomDialog = new CustomDialog(getContext());
                mCustomDialog.setMessage("确定取消预约本场比赛?");
                mCustomDialog.setCancel(ResourceUtils.getString(R.string.cancel), new CustomDialog.OnCancelClickListener() {
                    @Override
                    public void click(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                mCustomDialog.setConfirm(ResourceUtils.getString(R.string.confirm), new CustomDialog.OnConfirmClickListener() {
                    @Override
                    public void click(Dialog dialog) {
                        dialog.dismiss();
                        showLoading(getContext());
                        Api.getCancelFollow(null, anchorReserveMatch.getId() + "",anchorReserveMatch.getMatchType(),2, 2, new RequestCallback<ResString>() {
                            @Override
                            public void onSucceed(ResString data) {
                                dismissLoading();
                                // The message is chosen from getIsReserve at the time of the
                                // click: 1 gives "已取消预约", anything else "已预约". The list is then
                                // reloaded to show the server's state.
                                ToastUtils.showCenter(anchorReserveMatch.getIsReserve() == 1 ? "已取消预约" : "已预约");
                                requestData();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                dismissLoading();
                                if (StringUtils.isNotNull(errorMsg)) {
                                    ToastUtils.showCenter(errorMsg);
                                } else {
                                    ToastUtils.showCenter(anchorReserveMatch.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                                }
                            }

                            @Override
                            public void onError() {
                                dismissLoading();
                                ToastUtils.showCenter(anchorReserveMatch.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                            }
                        });

                    }
                });
                mCustomDialog.show();
            }
        });
        mAdapter.register(ReserveDateMatchBean.class, anchorMatchViewBinder);
    }

    @Override
    public void refresh() {
        // The loading dialog opened here is closed by refreshState on every outcome of
        // requestData.
        showLoading(getContext());
        requestData();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the full list, which is why onLazyLoad and onSecondResume do
        // nothing.
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            requestData();
        } else {
            showError();
        }
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    final void requestData() {
        Api.requestAttentionMatch(new RequestCallback<AnchorReserveMatchResponse>() {
            @Override
            public void onSucceed(AnchorReserveMatchResponse data) {
                if (isViewDestroyed) {
                    return;
                }
                // The list is replaced rather than appended, because each response holds every
                // reservation.
                mItems.clear();
                if (data != null && !Utils.isEmpty(data.getList())) {
                    mItems.addAll(data.getList());
                }
                // An empty successful response is reported to the refresh gesture as unsuccessful,
                // the same as a failure.
                refreshState(mItems.size() > 0);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("获取预约列表失败");
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * 底部加载状态处理
     */
    private void refreshState(boolean isLoadSuccess) {
        // Dismissed first so the dialog from refresh, onResume or the reserve flow does not stay
        // open after success, failure or error.
        dismissLoading();
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "您还没有预约赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isLoadSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isLoadSuccess);
            mRefreshLayout.setNoMoreData(!isLoadSuccess);
        }
    }

    private void showError(){
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }
    /**
     * Retry shows the loading view and requests again if the network is back. Otherwise it returns
     * to the error view after 500 ms, so the user sees a brief loading state and can tap again.
     */
    public View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> showError(), 500);
        }
    };
}
