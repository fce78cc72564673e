/*
 * Shows an expert's plans as a paged list, requested by expert id, match type and history flag.
 * page always holds the next page to request: refresh resets it to 1, and each non-empty response
 * appends its rows and increments it. Every callback is dropped when the view is gone or when the
 * match type changed after the request was sent. refreshState then switches the state layout
 * between content and empty and ends whichever refresh or load gesture is running. setMatchType
 * lets a parent switch the type and reload.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.recommend.adapter.SimplePlanViewBinder;
import com.branezo.liveapp.recommend.adapter.SimpleResultPlanViewBinder;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

/**
 * 方案列表fragment，按专家、matchType、是否历史分页请求
 */
public class PlanRecycleViewFragment extends BaseRecyclerViewFragment {
    /**
     * 接口指定的页码
     */
    public int page = 1;
    /**
     * expert id
     */
    public int expertId;
    /**
     * type:1.足球 2.篮球
     */
    public int matchType;
    /**
     * Sent to the API as is. A value of 1 also selects the result-style row binder.
     */
    public int isHistory;

    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_EXPERT_ID = "extra_expert_id";
    public static final String EXTRA_IS_HISTORY = "extra_is_history";

    public static PlanRecycleViewFragment newInstance(int expertId, int matchType, int isHistory) {
        PlanRecycleViewFragment fragment = new PlanRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_EXPERT_ID, expertId);
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putInt(EXTRA_IS_HISTORY, isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            expertId = getArguments().getInt(EXTRA_EXPERT_ID);
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            isHistory = getArguments().getInt(EXTRA_IS_HISTORY);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // The cast assumes the RecyclerView's parent is the SmartRefreshLayout. The list gets 8 dp
        // side margins and a 12 dp bottom margin.
        SmartRefreshLayout.LayoutParams lp =
                (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        lp.setMargins(ResourceUtils.dp2px(8), ResourceUtils.dp2px(0),
                ResourceUtils.dp2px(8), ResourceUtils.dp2px(12));
        // Both row binders share this listener.
        SimplePlanViewBinder.OnItemClickListener onItemClickListener = new SimplePlanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecListBean data) {
                PlanDetailActivity.enter(getActivity(), data.getCode());
            }

            @Override
            public void onMatchClick(int position, RecListBean data) {
                // Only the plan's first event is opened. A plan with no events ignores the tap.
                if (!Utils.isEmpty(data.getEvents())) {
                    RecListBean.EventsBean eventsBean = data.getEvents().get(0);
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), eventsBean.getMatchId(), eventsBean.getMatchType(), "有料");
                }
            }
        };

        ((StateLinearLayout) mStateLayout).setMinimumHeight(ResourceUtils.getScreenHeight()/2);
        // isHistory 1 selects SimpleResultPlanViewBinder, and any other value selects
        // SimplePlanViewBinder.
        mAdapter.register(RecListBean.class, isHistory == 1 ? new SimpleResultPlanViewBinder(onItemClickListener) : new SimplePlanViewBinder(onItemClickListener));

    }

    @Override
    public void loadMore() {
        // Requests the current page, which the last successful response has already advanced.
        requestData();
    }

    @Override
    public void refresh() {
        // Resets paging and the no-more-data flag so a refresh always starts again from page 1.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        // Captures the match type at send time so the callbacks can spot responses that belong to
        // an older type.
        final int requestMatchType = matchType;
        Api.requestExpertPlan(expertId, matchType, isHistory, page, new RequestCallback<ProjectIngRes>() {
            @Override
            public void onSucceed(ProjectIngRes data) {
                // For example, while a type 1 request is in flight, setMatchType(2) makes
                // requestMatchType 1 differ from matchType 2, so this late response is ignored.
                if (isViewDestroyed || requestMatchType != matchType) {
                    return;
                }
                boolean isSuccess = false;
                // Page 1 clears the old rows first, so a refresh replaces the list rather than
                // appending to it.
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    mItems.addAll(data.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Notifies only the new range. With 20 rows shown and 10 received, mItems
                        // grows to 30 and the insert covers positions 20 to 29.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                    // The page advances only on a non-empty response, so an empty or failed page
                    // is requested again with the same number.
                    page++;
                    isSuccess = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(isSuccess);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewDestroyed || requestMatchType != matchType) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed || requestMatchType != matchType) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Changes the state layout only when it differs from the target state. Content is aligned to
     * the top, and the empty message is centered vertically.
     */
    private void refreshState(boolean isSuccess) {
        // state 1: content, 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.START | Gravity.TOP);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.CENTER_VERTICAL);
        }

        // Ends only the gesture actually running. An empty load-more also marks no more data,
        // which refresh() clears again; after a failed one the caller clears it.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // The first load shows the loading state and requests page 1 directly, without the
        // pull-to-refresh gesture.
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    public void onSecondResume() {
        // On a return visit, existing rows are shown as they are. An empty list is refreshed when
        // the network is up, and the error view is shown when it is not.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }

    private void showError() {
        // Shows the error view with a retry listener attached.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * With the network up, retry resets to page 1 and requests again. Without it, the loading
     * state stays for 500 ms before the error view returns, unless the view has been destroyed
     * meanwhile.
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
     * Ignores an unchanged type. Once the views exist, a running gesture is finished and page 1 is
     * requested directly, while an idle list starts autoRefresh. Before the views exist, the new
     * type is only written into the arguments.
     */
    public void setMatchType(int matchType) {
        if (this.matchType == matchType) {
            return;
        }
        this.matchType = matchType;


        if (mRefreshLayout != null) {
            if (mRefreshLayout.getState() != RefreshState.None) {
                // Ends the running gesture. The old request's late response is then dropped by the
                // match-type check in requestData.
                mRefreshLayout.finishRefresh(true);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
            } else {
                mRefreshLayout.autoRefresh();
            }
        } else if (getArguments() != null) {
            getArguments().putInt(EXTRA_MATCH_TYPE, matchType);
        }
    }
}
