/*
 * Lists one user's plans of one match type, either finished or ongoing according to queryType, in
 * a vertical list paged from the server. The refresh, load-more and page-counter flow works the
 * same as in the short-video list: page 1 replaces mItems, later pages are appended, and
 * refreshState settles the view and the gesture. Each RecListBean row is drawn by one of two
 * binders chosen by queryType, and both open the plan detail. When empty, the state layout is set
 * to half the screen height with left padding; with content it goes back to wrapping its content.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.AuthorHistoryPlanViewBinder;
import com.branezo.liveapp.imformation.adapter.AuthorUnderWayPlanViewBinder;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

/**
 * 任务类型的计划（进行中，已结束）
 */
public class AuthorTypePlanFragment extends BaseRecyclerViewFragment {

    /**
     * The next page to request. It goes up only after a non-empty response and is set back to 1 by
     * refresh and by the error retry.
     */
    public int page = 1;

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_QUERY_TYPE = "extra_query_type";

    /**
     * Read from the "EXTRA_TYPE" argument and passed unchanged as the first request argument.
     */
    public int matchType;

    public int userId; //达人id

    public int queryType; //1：已结束，其他：进行中


    public static AuthorTypePlanFragment newInstance(int type, int userId, int queryType) {
        AuthorTypePlanFragment fragment = new AuthorTypePlanFragment();
        Bundle args = new Bundle();
        // This key is a literal rather than a constant, so onCreate must read the exact same
        // string.
        args.putInt("EXTRA_TYPE", type);
        args.putInt(EXTRA_USER_ID, userId);
        args.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no fallback here: without arguments all three fields stay 0, and a queryType of
        // 0 loads the ongoing list.
        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
            userId = getArguments().getInt(EXTRA_USER_ID);
        }
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // One listener is shared by both binders and opens the detail screen with the tapped
        // item's code.
        AuthorUnderWayPlanViewBinder.OnClickListener listener = (position, item) -> PlanDetailActivity.enter(getActivity(), item.getCode());
        AuthorUnderWayPlanViewBinder underWayPlanViewBinder = new AuthorUnderWayPlanViewBinder(listener);

        AuthorHistoryPlanViewBinder authorHistoryPlanViewBinder = new AuthorHistoryPlanViewBinder(listener);
        mAdapter.register(RecListBean.class)
                .to(underWayPlanViewBinder, authorHistoryPlanViewBinder)
                .withJavaClassLinker((position, item) -> {
                    if (queryType == 1) {
                        return AuthorHistoryPlanViewBinder.class;
                    }else {
                        return AuthorUnderWayPlanViewBinder.class;
                    }
                });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        // The arguments are sent in this order: match type, user id, query type and page.
        Api.requestAuthorRecommendPlan(matchType, userId, queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes recommendMainRes) {
                if (isViewDestroyed) {
                    return;
                }
                boolean has = false;
                if (page == 1) {
                    // Only page 1 drops the old rows, so a refresh replaces the list.
                    mItems.clear();
                }
                if (recommendMainRes != null && recommendMainRes.getData() != null && !Utils.isEmpty(recommendMainRes.getData().getRecList())) {
                    mItems.addAll(recommendMainRes.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With 10 rows and 10 new ones, the size becomes 20 and 10 rows are
                        // inserted from index 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - recommendMainRes.getData().getRecList().size(), recommendMainRes.getData().getRecList().size());
                    }
                    page++;
                    has = true;
                } else if (page == 1) {
                    // An empty first page still notifies the adapter, so the cleared rows leave
                    // the screen.
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(has);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // No message is shown on failure; only the state view and the gesture are updated,
                // and page stays the same for a retry.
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

    /**
     * The retry action of the error view: online, it reloads from page 1; offline, it shows the
     * error again after 500 ms, guarded against a destroyed view.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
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
    };

    /**
     * 二次resume
     */
    @Override
    public void onSecondResume() {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
            // contentLayout is called along with showContent to undo the half-screen height that
            // an earlier empty state may have set.
            contentLayout();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                contentLayout();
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
     * The flag is false on failure or empty data, so a load-more then marks the list as having no
     * more data; the failure callbacks clear that mark again so the next swipe retries.
     */
    private void refreshState(boolean hasMoreData) {
        // Each state switch also applies that state's size and padding, so the empty message and
        // the list each get their own layout.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            contentLayout();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            emptyStateLayout();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMoreData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMoreData);
            mRefreshLayout.setNoMoreData(!hasMoreData);
        }
    }

    /**
     * Requires mStateLayout to be a StateLinearLayout. The empty state takes half the screen
     * height and 30dp of left padding.
     */
    private void emptyStateLayout() {
        ((StateLinearLayout) mStateLayout).getLayoutParams().height = ResourceUtils.getScreenHeight() / 2;
        ((StateLinearLayout) mStateLayout).setPadding(ResourceUtils.dp2px(30), 0, 0, 0);
    }

    /**
     * Reverses emptyStateLayout by restoring the wrap-content height and zero padding.
     */
    private void contentLayout() {
        ((StateLinearLayout) mStateLayout).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((StateLinearLayout) mStateLayout).setPadding(0, 0, 0, 0);
    }
}
