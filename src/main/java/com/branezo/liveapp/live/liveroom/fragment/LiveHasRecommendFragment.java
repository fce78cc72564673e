/*
 * Shows a paged list of recommendation plans for one match, using the match type, match id and
 * query type passed in the arguments. Rows open plan detail, and the expert area opens the expert
 * page. refresh resets page to 1 and replaces the list. loadMore moves to the next page only when
 * the last response reported one, and a failed page is rolled back. Every response ends in
 * refreshState, which settles the state layout and the refresh or load-more indicator.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.recommend.adapter.PlanItemClickListener;
import com.branezo.liveapp.recommend.adapter.RecommendMatchPlanViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanSingleViewBinder;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

public class LiveHasRecommendFragment extends BaseRecyclerViewFragment {

    public static final String EXTRA_QUERY_TYPE = "extra_query_type";

    /**
     * This field has the same name as the base class's, so code in this class reaches this
     * StateLinearLayout while base-class code keeps its own field.
     */
    @BindView(R.id.state_layout_recycler_view)
    public StateLinearLayout mStateLayout;

    public int matchType;

    public String matchId;
    public int queryType;
    public int page = 1;
    //下一页
    public int nextPage = 0;

    public static LiveHasRecommendFragment getInstance(int matchType, String matchId, int queryType) {
        LiveHasRecommendFragment fragment = new LiveHasRecommendFragment();
        Bundle args = new Bundle();
        // These literal keys must match the ones read in onLazyLoad.
        args.putInt("EXTRA_TYPE", matchType);
        args.putString("EXTRA_ID", matchId);
        args.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {
        super.initViews();
        RecommendPlanSingleViewBinder recommendPlanSingleViewBinder = new RecommendMatchPlanViewBinder();
        recommendPlanSingleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, RecListBean bean) {
                PlanDetailActivity.enter(getActivity(), bean.getCode());
            }

            @Override
            public void onExpertClickListener(int position, int expertId, int matchType) {
                // Uses the fragment's matchType; the listener's parameter of the same name hides
                // the field, hence the qualified access.
                ExpertPageActivity.enter(getActivity(), expertId, LiveHasRecommendFragment.this.matchType);
            }

            @Override
            public void onMatchClick(int code, int type, int matchType) {

            }

        });
        // queryType is read here already because the binder's filter is set before onLazyLoad
        // runs.
        if (getArguments() != null) {
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
        }
        recommendPlanSingleViewBinder.setFilterType(queryType);
        mAdapter.register(RecListBean.class, recommendPlanSingleViewBinder);
    }

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            matchId = getArguments().getString("EXTRA_ID");
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
        }
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void loadMore() {
        // Example: page 1 returns next 1, so page becomes 2 and is requested; a later next of 0
        // shows the toast and marks no more data.
        if (nextPage > 0) {
            page++;
            requestData();
        } else {
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.setNoMoreData(true);
        }

    }

    @Override
    public void refresh() {
        mStateLayout.showLoading();
        page = 1;
        requestData();
    }

    private void requestData() {
        Api.requestMatchRecommendPlan(matchType, matchId, queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                // Responses can arrive after the view is gone, and each callback returns early
                // then.
                if (isViewDestroyed) return;
                boolean hasData = false;
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null && data.getData() != null) {
                    // nextPage is only updated when the response has a body, so a null body keeps
                    // the previous value.
                    nextPage = data.getData().getNext();
                    if (!Utils.isEmpty(data.getData().getRecList())) {
                        hasData = true;
                        mItems.addAll(data.getData().getRecList());
                    }
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else if (data.getData().getRecList() != null) {
                        // Example: with 20 rows and a page of 10, the size becomes 30 and rows 20
                        // to 29 are reported as inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                } else {
                    // 刷新列表以显示无数据布局
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(hasData);
            }

            @Override
            public void onFailed(int errorCode, String failReason) {
                if (isViewDestroyed) return;
                refreshState(false);
                // The failed page is asked for again by the next load-more.
                if (page > 1) page--;
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
                if (page > 1) page--;
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * hasData is passed to the finish calls as their success flag.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            mStateLayout.setGravity(Gravity.START);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.ic_no_data), ResourceUtils.getString(R.string.no_data));
            mStateLayout.setGravity(Gravity.CENTER);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            // An empty page marks the end of the list, which stops further pull-up loads; after a
            // failed one the caller clears the mark again.
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_recommend_plan;
    }


}
