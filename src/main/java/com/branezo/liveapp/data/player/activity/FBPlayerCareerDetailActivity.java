/*
 * Shows a paged table of football career stats for one player. The column headers come from the
 * "headData" intent extra, and rows are loaded from Api.requestFBPlayerCareerStats. page starts at
 * 1: pull-to-refresh resets it to 1, load-more increments it, and a failed load-more steps it back
 * so the same page is asked for again. Every row holds its own horizontal scroll view, and these
 * are kept at the same x offset as the header scroll view. getPlayerCareerInfo relies on initView
 * having already set playerId, teamId and contentAdapter.
 */
package com.branezo.liveapp.data.player.activity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.FBCareerStatsModel;
import com.branezo.liveapp.data.entity.FBPlayerCareerStatsResponse;
import com.branezo.liveapp.data.player.adapter.PlayerCareerContentAdapter;
import com.branezo.liveapp.data.player.adapter.PlayerCareerHeaderAdapter;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnContentScrollListener so that a row scrolled sideways moves the header with it.
 */
public class FBPlayerCareerDetailActivity extends BaseActivity implements PlayerCareerContentAdapter.OnContentScrollListener {

    @BindView(R.id.rv_header_data)
    public RecyclerView rvHeaderData;
    @BindView(R.id.state_layout_base_recycler_view_activity)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_Career_data)
    public RecyclerView rvCareerData;
    @BindView(R.id.hor_tab_scrollview)
    public CustomHorizontalScrollView horTabScrollView;

    public PlayerCareerHeaderAdapter careerHeaderAdapter;
    public PlayerCareerContentAdapter contentAdapter;
    /**
     * Accumulated rows across pages; the same list object is handed to contentAdapter and notified
     * after each change.
     */
    public List<FBCareerStatsModel> mCareerItems = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    public int page = 1;
    /**
     * Used only to judge whether a returned page was the last one.
     */
    public int pageSize = 10;
    public int playerId, teamId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_player_career_detail;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {
        getPlayerCareerInfo();
    }

    private void getPlayerCareerInfo() {
        // Success replaces the rows on page 1 and appends them on later pages, then closes
        // whichever refresh or load-more is running.
        Api.requestFBPlayerCareerStats(playerId, teamId, "", page, new RequestCallback<FBPlayerCareerStatsResponse>() {
            @Override
            public void onSucceed(FBPlayerCareerStatsResponse data) {
                int rowCount = 0;
                // An empty response leaves existing rows untouched.
                if (data != null && !data.getList().isEmpty()) {
                    rowCount = data.getList().size();
                    if (page == 1) {
                        if (!mCareerItems.isEmpty()){
                            mCareerItems.clear();
                        }
                        mCareerItems.addAll(data.getList());
                    }else{
                        mCareerItems.addAll(data.getList());
                    }
                    if (mCareerItems.isEmpty()){
                        mStateLayout.showEmpty();
                    }else{
                        mStateLayout.showContent();
                    }
                } else if (page == 1 || mCareerItems.isEmpty()) {
                    mStateLayout.showEmpty();
                }
                contentAdapter.notifyDataSetChanged();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    // Completion is reported as successful only when rows came back.
                    mRefreshLayout.finishRefresh(rowCount > 0);
                } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(rowCount > 0);
                }
                // A page shorter than pageSize is treated as the last one, e.g. 7 rows ends
                // paging, while 10 rows allows another load-more.
                mRefreshLayout.setNoMoreData(rowCount >= pageSize ? false : true);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
                finishLoadFailed();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
                finishLoadFailed();
            }
        });
    }

    /**
     * Closes the running refresh or load-more as failed.
     */
    private void finishLoadFailed() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            // Undo the increment made in onLoadMore so a retry requests the same page.
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }
    @Override
    public void initView() {
        playerId = getIntent().getIntExtra("playerId", 0);
        teamId = getIntent().getIntExtra("teamId", 0);
        ArrayList<String> datas = getIntent().getStringArrayListExtra("headData");
        // Load-more stays off until the list fills the screen, and the footer does not follow the
        // list once there is no more data.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        tvTitle.setText("职业生涯");
        rvHeaderData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getApplicationContext());
        careerHeaderAdapter.setDatas(datas);
        rvHeaderData.setAdapter(careerHeaderAdapter);

        rvCareerData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        contentAdapter = new PlayerCareerContentAdapter(getApplicationContext());
        contentAdapter.setDatas(mCareerItems);
        rvCareerData.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        // Rows bound during vertical scrolling can lag behind the shared offset, so on each scroll
        // every cached row holder is moved to the adapter's current x.
        rvCareerData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<PlayerCareerContentAdapter.ItemViewHolder> cacheList = contentAdapter.getViewHolderCacheList();
                if (cacheList != null) {
                    int size = cacheList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder holder = cacheList.get(i);
                        holder.horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });
        // Dragging the header moves every cached row to the header's x, so all columns stay
        // aligned.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                List<PlayerCareerContentAdapter.ItemViewHolder> cacheList = contentAdapter.getViewHolderCacheList();
                if (cacheList != null) {
                    int size = cacheList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder holder = cacheList.get(i);
                        holder.horScrollview.scrollTo(x, 0);
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getPlayerCareerInfo();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and clears the no-more flag, so load-more works
                // again after the last page was reached.
                page = 1;
                getPlayerCareerInfo();
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    public void onScroll(int offsetX) {
        if (horTabScrollView != null){
            horTabScrollView.scrollTo(offsetX, 0);
        }
    }
}
