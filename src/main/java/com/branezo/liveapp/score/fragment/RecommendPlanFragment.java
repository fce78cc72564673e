/*
 * Shows a paged list of recommended plans for one match and reloads it from the server each time
 * the fragment becomes visible. newInstance packs the match type, match id and query type into the
 * arguments, and onCreate reads them back. onViewCreated binds the views and registers one item
 * binder for RecListBean rows; tapping a row opens plan details, and tapping an expert opens the
 * expert page. onSupportVisible resets page to 1 and calls requestData, whose callback clears or
 * extends mItems, advances page and passes the outcome to refreshState. refreshState switches the
 * state layout between content and empty, and finishes any pending pull-to-refresh or load-more on
 * the refresh layout.
 */
package com.branezo.liveapp.score.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.BaseSupportFragment;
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
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendPlanFragment extends BaseSupportFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refresh_layout_recyclerview)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.state_layout_recycler_view)
    public StateLinearLayout mStateLayout;

    public Unbinder mBinder;
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Holds the list the adapter reads, since it is handed over with setItems. Any in-place change
     * must therefore be followed by a notify call on mAdapter.
     */
    public List mItems = new ArrayList();

    public String matchId;
    /**
     * The next page to request. Value 1 means the next successful reply replaces the list instead
     * of extending it.
     */
    public int page = 1;
    /**
     * Sent with every request, and also passed to ExpertPageActivity when an expert is tapped.
     */
    public int matchType;
    /**
     * Sent with every request, and also passed to the item binder through setFilterType.
     */
    public int queryType;
    public static final String EXTRA_QUERY_TYPE = "extra_query_type";

    public static RecommendPlanFragment newInstance(int matchType, String matchId,int queryType) {
        RecommendPlanFragment fragment = new RecommendPlanFragment();
        Bundle bundle = new Bundle();
        // The literal keys written here must match the ones onCreate reads, or the fields silently
        // keep their defaults.
        bundle.putInt("EXTRA_TYPE", matchType);
        bundle.putString("EXTRA_ID", matchId);
        bundle.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchType and queryType stay 0 and matchId stays null.
        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            matchId = getArguments().getString("EXTRA_ID");
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_recommend_plan, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        // Gives the state layout room for its loading and empty views, for example 960 px on a
        // 1920 px tall screen.
        mStateLayout.setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The variable is typed as RecommendPlanSingleViewBinder but holds a
        // RecommendMatchPlanViewBinder, which the assignment requires to be a subtype.
        RecommendPlanSingleViewBinder planSingleViewBinder = new RecommendMatchPlanViewBinder();
        planSingleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {

            @Override
            public void onItemClickListener(int position, RecListBean planItem) {
                PlanDetailActivity.enter(getActivity(), planItem.getCode());
            }

            @Override
            public void onExpertClickListener(int position, int expertId,int planType) {
                // Passes the fragment's own matchType rather than the planType supplied by the
                // binder.
                ExpertPageActivity.enter(getActivity(), expertId, matchType);
            }

            @Override
            public void onMatchClick(int position,int matchType,int matchId) {

            }
        });

        planSingleViewBinder.setFilterType(queryType);
        mAdapter.register(RecListBean.class, planSingleViewBinder);
        // The adapter keeps a reference to mItems itself, so requestData only edits this list and
        // then notifies.
        mAdapter.setItems(mItems);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so previously loaded pages are dropped and page 1 is
        // fetched again.
        mStateLayout.showLoading();
        page = 1;
        requestData();
    }

    private void requestData() {
        // Captures the page number at call time so the reply can be compared with the current
        // page.
        final int requestPage = page;
        Api.requestMatchRecommendPlan(matchType, matchId,queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes result) {
                // Replies that arrive after onDestroyView are ignored, because the views were
                // unbound there.
                if (isViewDestroyed) {
                    return;
                }
                // A reply for a page that is no longer the next one is stale and is dropped.
                if (requestPage != page) {
                    return;
                }
                boolean isSuccess = false;
                // Clears even when the reply turns out empty, so a reload with no results ends in
                // the empty state.
                if (page == 1) {
                    mItems.clear();
                }
                if (result != null && result.getData() != null && !Utils.isEmpty(result.getData().getRecList())) {
                    mItems.addAll(result.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Announces only the appended tail. For example, with 20 rows already
                        // shown and 10 received, mItems holds 30 and the inserted range starts at
                        // 20 with count 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getRecList().size(), result.getData().getRecList().size());
                    }
                    // Advances only when rows arrived; an empty or missing list leaves page
                    // unchanged.
                    page++;
                    isSuccess = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                // An empty reply counts as failure too, which makes refreshState mark load-more as
                // having no more data.
                refreshState(isSuccess);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    /**
     * Chooses content or empty from the size of mItems alone, not from success. A failed load-more
     * with rows already shown keeps the content, while an empty list shows the no-data view.
     */
    private void refreshState(boolean success) {

        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            mStateLayout.setGravity(Gravity.START | Gravity.LEFT);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.ic_no_data), ResourceUtils.getString(R.string.no_data));
            mStateLayout.setGravity(Gravity.CENTER);
        }

        // Only the animation that is currently running is finished. After a load-more,
        // setNoMoreData(!success) blocks further loading once a page fails or comes back empty.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
