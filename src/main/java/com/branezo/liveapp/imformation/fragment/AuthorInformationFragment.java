/*
 * Shows one user's articles as a paged vertical list, ten per page, from
 * Api.requestInfoListByUserId for the user id given to newInstance. All loads go through
 * requestData and the shared page counter: page 1 replaces mItems, later pages append, and page
 * advances only after a non-empty result, after which refreshState picks content or empty and ends
 * the active pull gesture. Each row is drawn by one of three binders chosen from its cover type,
 * and a tap opens the detail screen for that item's id.
 */
package com.branezo.liveapp.imformation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.BigImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.NoImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.Utils;

public class AuthorInformationFragment extends BaseRecyclerViewFragment {

    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Next page to request, from 1; only a non-empty result increments it, so a failed or empty
     * load-more retries the same page.
     */
    public int page = 1;
    public final int pageSize = 10;
    public int userId;

    public static AuthorInformationFragment newInstance(int userId) {
        AuthorInformationFragment fragment = new AuthorInformationFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            // With no arguments userId stays 0 and the empty view is shown.
            mStateLayout.showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_author;
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        // Clearing the no-more flag lets load-more work again after a list that had ended.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Opens the detail screen with the tapped item's id and false as the last argument.
        InformationItemClickListener itemListener = (position, item) -> InformationDetailActivity.enter(getContext(), item.getId(), false);
        // One item class maps to three binders; the linker picks per item: DISPLAY_VERTICAL gives
        // the big-image binder, DISPLAY_HORIZONTAL the small-image one, and any other value,
        // including null since the constant is the receiver of equals, the no-image one.
        mAdapter
                .register(ImfoRes.DataBean.ListBean.class)
                .to(
                        new NoImageInformationItemViewBinder(itemListener),
                        new SmallImageInformationItemViewBinder(itemListener),
                        new BigImageInformationItemViewBinder(itemListener)
                )
                .withJavaClassLinker((position, item) -> {
                    if (Const.DISPLAY_VERTICAL.equals(item.getCoverType())) {//竖形大图模式
                        return BigImageInformationItemViewBinder.class;
                    } else if (Const.DISPLAY_HORIZONTAL.equals(item.getCoverType())) {//图左文右模式
                        return SmallImageInformationItemViewBinder.class;
                    } else {
                        return NoImageInformationItemViewBinder.class;
                    }
                });
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // First visible load shows the loading view, then requests the current page.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestInfoListByUserId(userId, page, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                // Callbacks return early once the view is destroyed, so a late response updates
                // nothing.
                if (isViewDestroyed) {
                    return;
                }

                boolean hasData = false;
                if (page == 1) {
                    mItems.clear();
                }
                // Needs the response, its data and a non-empty list; otherwise the request counts
                // as empty and page stays put.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    mItems.addAll(res.getData().getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With 20 rows and 10 new ones the size becomes 30, so insertion is
                        // announced at index 20 for 10 rows.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getList().size(), res.getData().getList().size());
                    }

                    page++;
                    hasData = true;
                } else {
                    if (page == 1) {
                        // An empty first page still notifies so rows cleared above are removed
                        // from screen.
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }

                // refreshState(false) marks the list ended during load-more; the next line clears
                // that so the failed page can be retried.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }


    private void refreshState(boolean isSucceed) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, null);
        }

        // Only an active refresh or load-more gesture is finished. An empty load-more also marks
        // the list as ended; after a failed one the caller clears the mark again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSucceed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSucceed);
            mRefreshLayout.setNoMoreData(!isSucceed);
        }
    }

    /**
     * With items already loaded it shows content; with none it starts a refresh gesture if the
     * network is up, else shows the retry error view.
     */
    @Override
    public void onSecondResume() {
        //如果已加载过数据，但显示的是错误布局，显示内容视图
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            boolean isNetAvailable = NetworkUtils.isNetAvailable();
            if (isNetAvailable) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Shows loading, then restarts from page 1 when online; offline it shows the error view again
     * after 500 ms unless the view is gone.
     */
    public View.OnClickListener onErrorClickListener = (view -> {
        mStateLayout.showLoading();

        boolean isNetAvailable = NetworkUtils.isNetAvailable();
        if (isNetAvailable) {
            page = 1;
            requestData();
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
