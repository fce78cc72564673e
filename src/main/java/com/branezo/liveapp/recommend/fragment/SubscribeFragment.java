/*
 * Subscribed-plan list page that pages through plan entries for one tab and one match type, chosen
 * by a radio filter placed above the list. newInstance stores the tab in the arguments, onCreate
 * reads it back, and initViews registers item binders that differ by tab. refresh resets page to 1
 * and loadMore reuses the advanced page; both go through requestData, whose callbacks drop stale
 * replies by sequence number, merge results into mItems and hand off to refreshState to switch
 * between content and empty view and close the running animation. For tab 1, expandable entries
 * fetch extra plans through requestMorePlan and patch the matching row in place.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.recommend.RecommendMainActivity;
import com.branezo.liveapp.recommend.adapter.PlanItemClickListener;
import com.branezo.liveapp.recommend.adapter.RecommendPlanMultiViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanSingleViewBinder;
import com.branezo.liveapp.recommend.adapter.SimplePlanViewBinder;
import com.branezo.liveapp.recommend.adapter.SimpleResultPlanViewBinder;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

/**
 * 已订阅
 */
public class SubscribeFragment extends BaseRecyclerViewFragment {
    public static final String EXTRA_TAB = "extra_tab";

    /**
     * Set by the radio filter: 1 when the football button is checked, 2 for any other button; sent
     * with every list request.
     */
    public int matchType = 1;
    /**
     * Incremented on each list request so callbacks can tell whether they belong to the latest
     * one.
     */
    private int requestSeq = 0;
    /**
     * 1 selects the single/multi binder layout in initViews; any other value uses the simple
     * result binder.
     */
    public int tab = 1;
    /**
     * Next page to request; starts at 1, is reset by refresh and is advanced only after a
     * non-empty page arrives.
     */
    public int page = 1;
    public int pageSize = 12;

    public RadioGroup rgMatchType;

    /**
     * The tab travels in the arguments bundle so onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static SubscribeFragment newInstance(int type) {
        SubscribeFragment fragment = new SubscribeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TAB, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument falls back to tab 1.
            tab = getArguments().getInt(EXTRA_TAB, 1);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void loadMore() {
        // page already points at the next page after a successful load
        requestData();
    }

    @Override
    public void refresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLazyLoad() {
        // Starts the refresh layout's refresh animation and leaves the request to its refresh
        // listener instead of calling requestData directly.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onSecondResume() {
        // Reloads only when the list is still empty, so coming back to the page keeps items that
        // are already loaded.
        if (Utils.isEmpty(mItems)) {
            refresh();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The filter header is inserted at index 0 of the state layout so it sits above the list
        // content.
        View view = View.inflate(getContext(), R.layout.layout_filter_my_somethings, null);
        ((StateLinearLayout) mStateLayout).addView(view, 0);
        rgMatchType = view.findViewById(R.id.radio_group_type);
        //设置默认选中足球
        rgMatchType.check(R.id.rb_football);
        //赛事类型改变
        rgMatchType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_football) {
                matchType = 1;
            } else {
                matchType = 2;
            }
            // A match-type change restarts through the refresh animation; replies still in flight
            // for the old type are then dropped by the requestSeq check.
            mRefreshLayout.autoRefresh();
        });

        if (tab == 1) {
            RecommendPlanSingleViewBinder singleViewBinder = new RecommendPlanSingleViewBinder();
            singleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
                @Override
                public void onExpertClickListener(int position, int userId, int matchType) {
                    // Opens the expert page with the fragment's selected matchType, not the
                    // callback's matchType argument.
                    ExpertPageActivity.enter(getActivity(), userId, SubscribeFragment.this.matchType);
                }

                @Override
                public void onItemClickListener(int position, RecListBean bean) {
                    PlanDetailActivity.enter(getActivity(), bean.getCode());
                }

                @Override
                public void onMatchClick(int position, int matchType, int matchId) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
                }
            });
            RecommendPlanMultiViewBinder multiViewBinder = new RecommendPlanMultiViewBinder(getActivity());
            multiViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
                @Override
                public void onExpertClickListener(int position, int userId, int matchType) {
                    ExpertPageActivity.enter(getActivity(), userId, SubscribeFragment.this.matchType);
                }

                @Override
                public void onItemClickListener(int position, RecListBean bean) {
                    PlanDetailActivity.enter(getActivity(), bean.getCode());
                }

                @Override
                public void onMatchClick(int position, int matchType, int matchId) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
                }
            });
            // The lambda parameters are position, type and id, so matchType here is the fragment
            // field; it becomes the filter's tab before more plans are requested for that row.
            multiViewBinder.setOnExpandListener((position, type, id) -> {
                FilterEntity entity = new FilterEntity();
                entity.setTab(matchType);
                requestMorePlan(position, type, id, matchType, entity);
            });

            mAdapter.register(RecListBean.class)
                    .to(singleViewBinder, multiViewBinder)
                    .withJavaClassLinker((position, bean) -> {
                        // Entries with hasMore 0 use the single binder; any other value, such as
                        // 1, uses the expandable multi binder.
                        if (bean.getHasMore() == 0)
                            return RecommendPlanSingleViewBinder.class;
                        else
                            return RecommendPlanMultiViewBinder.class;
                    });
        } else {
            // Other tabs show every entry with one simple result binder, and the state layout gets
            // a minimum height of half the screen height.
            SimplePlanViewBinder.OnItemClickListener itemClickListener = new SimplePlanViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(int position, RecListBean bean) {
                    PlanDetailActivity.enter(getActivity(), bean.getCode());
                }

                @Override
                public void onMatchClick(int position, RecListBean bean) {
                    // Only the first event of the entry opens match detail; an entry without
                    // events ignores the click.
                    if (!Utils.isEmpty(bean.getEvents())) {
                        RecListBean.EventsBean eventsBean = bean.getEvents().get(0);
                        MatchDetailActivity.enterMatchDetailActivity(getActivity(), eventsBean.getMatchId(), eventsBean.getMatchType(), "有料");
                    }
                }
            };
            ((StateLinearLayout) mStateLayout).setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
            mAdapter.register(RecListBean.class, new SimpleResultPlanViewBinder(itemClickListener));
        }
    }

    private void requestData() {
        // Each call takes a new sequence number; if a refresh sends request 3 and a type switch
        // sends 4 before 3 answers, the reply to 3 fails the check in its callbacks and is
        // ignored.
        final int seq = ++requestSeq;
        Api.requestMySubscribe(tab, matchType, page, pageSize, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes res) {
                // Replies are also ignored once the view is destroyed, since the callbacks touch
                // mItems, the adapter and the layouts.
                if (isViewDestroyed || seq != requestSeq) return;
                boolean hasData = false;
                // The clear happens when the first page's reply arrives, not when the request is
                // sent, so the old list stays visible while loading.
                if (page == 1) {
                    mItems.clear();
                }
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRecList())) {
                    mItems.addAll(res.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert starts at the old size: with 12 items and 12 new ones the
                        // list reaches 24, giving start 24 - 12 = 12 and count 12.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getRecList().size(), res.getData().getRecList().size());
                    }
                    // The page moves forward only on a non-empty result, so an empty or failed
                    // load-more asks for the same page next time.
                    page++;
                    hasData = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed || seq != requestSeq) return;
                refreshState(false);
                // refreshState marks no-more-data after a failed load-more; clearing it here lets
                // the user pull up again to retry the same page.
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed || seq != requestSeq) return;
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * 请求更多有料
     *
     * @param entity 筛选条件
     */
    private void requestMorePlan(int position, int type, int id, int matchType, FilterEntity entity) {
        // Of the filter, only its playMethod is sent; the tab set on it is not passed to the
        // request.
        Api.requestMorePlan(type, matchType, id, entity.getPlayMethod(), new RequestCallback<RecommendMoreRes>() {
            @Override
            public void onSucceed(RecommendMoreRes res) {
                if (isViewDestroyed) return;
                if (res == null) return;
                // The list may have been refreshed or shrunk while this request ran, so the reply
                // is applied only if the position still holds a RecListBean with the same id;
                // otherwise it is dropped.
                if (position >= 0 && position < mItems.size() && mItems.get(position) instanceof RecListBean) {
                    if (((RecListBean) mItems.get(position)).getId() == id) {
                        ((RecListBean) mItems.get(position)).setMoreRes(res);
                        ((RecListBean) mItems.get(position)).setShowMore(true);
                        // The payload lets the binder rebind just the expand state instead of the
                        // whole row.
                        mAdapter.notifyItemChanged(position, "refresh_expand_state");
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed) return;
                // Shows the server message when there is one, otherwise a fixed failure text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
            }
        });
    }

    private void refreshState(boolean success) {
        // Items present switch to content with top-start gravity, an empty list to the no-data
        // view with a button; each branch is skipped when getCurrentState() already returns the
        // number it checks.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.START | Gravity.TOP);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 3) {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.ic_no_data),
                    ResourceUtils.getString(R.string.no_data),
                    "返回有料大厅",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment may be detached when the button is pressed, so it
                            // navigates only with an attached activity, opening the recommend main
                            // page and then finishing the current activity.
                            if (getActivity() != null) {
                                RecommendMainActivity.enterActivity(getActivity());
                                getActivity().finish();
                            }
                        }
                    });
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.CENTER_VERTICAL);
        }

        // Closes whichever animation is running, passing success so a failed refresh or load-more
        // is shown as failed.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // An empty load-more marks the end of data; after a failed one the caller clears the
            // mark again.
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
