/*
 * Shows a paged list of fans from Api.getMyFansList, eight per page. onLazyLoad, onSecondResume,
 * refresh, loadMore and the error view's retry all call getDataList. getDataList shows a loading
 * indicator and, on success, replaces the list when mPageNum is 1 and appends otherwise.
 * setListData then hides the indicator, chooses the content or empty view and finishes any refresh
 * or load-more gesture. A failed request steps the page counter back. Tapping a fan opens the own
 * home page when the fan's id equals the logged-in user's id, and the expert page otherwise.
 */
package com.branezo.liveapp.mine.fragment;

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
import com.branezo.liveapp.live.entity.MyFansListBean;
import com.branezo.liveapp.live.entity.MyFansListResponse;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.adapter.MyFansViewBinder;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 我的粉丝fragment
 */
public class MyFansFragment extends BaseRecyclerViewFragment {

    /**
     * 1-based page sent to the server; onFailed and onError step it back after a failed load-more,
     * so the next attempt asks for the same page.
     */
    public int mPageNum = 1;
    public int mPageSize = 8;
    /**
     * Server's "next" value; it is 0 until a successful response arrives, and loadMore treats 0 as
     * the end of the list.
     */
    public int mNextPage;
    public CustomDialog customDialog;

    public static MyFansFragment getInstance() {
        return new MyFansFragment();
    }

    @Override
    public void initViews() {
        super.initViews();

        MyFansViewBinder viewBinder = new MyFansViewBinder();
        viewBinder.setOnItemClickListener((position, bean) -> {
            try {
                // getUserId is a string parsed as a number; a non-numeric id throws
                // NumberFormatException, and the catch only logs it, so the tap does nothing.
                if (LoginService.getLogin() != null && LoginService.getLogin().getUserId().equals(Integer.parseInt(bean.getUserId()))){
                    MineHomePageActivity.enterActivity(getActivity(), LoginService.getUser().getData());
                }else {
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(bean.getUserId()), 1);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        });
        mAdapter.register(MyFansListBean.class, viewBinder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans_layout;
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        getDataList();
    }

    @Override
    public void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            // Returning to the tab reloads from page 1, replacing the list; when offline, the
            // error view is shown instead.
            mPageNum = 1;
            getDataList();
        } else {
            showError();
        }
    }

    @Override
    public void loadMore() {
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            // Incremented before the request so the callback appends; the failure paths undo this.
            mPageNum++;
            showLoading(getContext());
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
        Api.getMyFansList(mPageNum, mPageSize, new RequestCallback<MyFansListResponse>() {
            @Override
            public void onSucceed(MyFansListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                // The list is cleared even when the response is null, which leads to the empty
                // view.
                if (mPageNum == 1){
                    mItems.clear();
                }
                if (response != null){
                    mNextPage = response.getNext();
                    if (response.getList() != null){
                            mItems.addAll(response.getList());
                    }
                }
                if(mPageNum == 1){
                    mAdapter.notifyDataSetChanged();
                }else if (response != null && response.getList() != null) {
                    // Example: 8 existing items plus 8 new ones inserts a range starting at 8 with
                    // count 8.
                    mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                }else {
                    // Reached only on a later page with no list in the response, so a full redraw
                    // is done.
                    mAdapter.notifyDataSetChanged();
                    }
                setListData();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Page 1 is never stepped back, so a failed refresh stays on the first page.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                // When offline, the error view replaces whatever state setListData just chose.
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
                // Unlike onFailed, this shows a fixed message and never switches to the error
                // view.
                ToastUtils.showCenter("获取粉丝列表失败");
            }
        });
    }

    private void setListData() {
        dismissLoading();
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }

        // The gesture is finished without a success flag, and no no-more-data flag is set;
        // loadMore's toast marks the end instead.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateLayout.showLoading();
                // Retry reloads from page 1 when the network is back; otherwise it shows the
                // loading view briefly and then the error view again.
                if (NetworkUtils.isNetAvailable()) {
                    mPageNum = 1;
                    getDataList();
                } else {
                    // Posted on a view, so it runs on the UI thread after 500 ms; by then the view
                    // may be gone, hence the guard.
                    mRefreshLayout.postDelayed(() -> {
                        if (isViewDestroyed) {
                            return;
                        }

                        showError();
                    }, 500);
                }


            }
        });
    }

}
