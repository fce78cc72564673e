/*
 * Lists basketball leagues from a single request, with no paging. A successful fetch replaces the
 * whole list, and every outcome then goes through setItemState, which chooses the content or empty
 * view and closes any running refresh. Tapping a league with a non-zero id opens its details over
 * the current activity.
 */
package com.branezo.liveapp.data.subFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.BasketBallDataTabsResponse;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.hot.viewbinder.DataBasketLeagueViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

public class DatabaseBasketballTabFragment extends BaseRecyclerViewFragment {


    @Override
    public void initViews() {
        super.initViews();
        // Colour 0 is fully transparent, so whatever lies behind the list shows through.
        mRecyclerView.setBackgroundColor(0);
        mRefreshLayout.setEnableLoadMore(false);
        DataBasketLeagueViewBinder dataBasketLeagueViewBinder = new DataBasketLeagueViewBinder();

        dataBasketLeagueViewBinder.setOnItemClickListener((item) -> {
            // A null item or league id 0 cannot open details, so a toast is shown instead.
            if (item != null && item.getLeagueId() != 0)
                LeagueDetailsActivity.startActivity(MyApp.getContext().getCurrentActivity(), item.getLeagueId(), 2, item.getCurSeasonId());
            else ToastUtils.showCenter("联赛缺少部分数据");
        });
        mAdapter.register(BasketBallDataTab.class, dataBasketLeagueViewBinder);
    }

    @Override
    public void onLazyLoad() {
        getBBLeagueList();
    }
    @Override
    public void onSecondResume() {
        // Refetches on every return while the network is up; when offline, the list keeps what it
        // had.
        if (NetworkUtils.isNetAvailable())
            getBBLeagueList();
    }


    @Override
    public void refresh() {
        mStateLayout.showLoading();
        getBBLeagueList();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void getBBLeagueList() {
        Api.getBasketLeagueList(new RequestCallback<BasketBallDataTabsResponse>() {
            @Override
            public void onSucceed(BasketBallDataTabsResponse response) {
                // Clears before adding, so a null response or null data leaves an empty list and
                // the empty view.
                mItems.clear();
                if (response != null && response.getData() != null) {
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
                setItemState(true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Prefers the server message and otherwise shows a fixed failure text. A failure
                // does not clear mItems, so leagues loaded earlier stay on screen.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取篮球联赛列表失败");
                }
                setItemState(false);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取篮球联赛列表失败");
                setItemState(false);
            }
        });
    }

    /**
     * The success flag only tells the refresh layout how to finish, while the view depends on item
     * count: a failed reload with 12 leagues still shows content.
     */
    private void setItemState(boolean success) {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2),"暂无数据");
        }
        RefreshState state = mRefreshLayout.getState();
        // Only an active refresh or load-more is finished; after a lazy load neither is running,
        // so nothing is closed.
        if (state == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (state == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

}
