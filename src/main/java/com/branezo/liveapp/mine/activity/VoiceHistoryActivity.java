/*
 * Shows the user's voice history as a paged vertical list. initData shows a loading state and
 * fetches page 1, refresh resets to page 1, and loadMore moves forward only while the last
 * response reported a positive next value. Every response goes through requestData's callback,
 * which replaces or extends the shared mItems list. refreshState then picks the content or empty
 * view, ends the refresh or load-more animation, and turns load-more on or off.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.VoiceHistoryViewBinder;
import com.branezo.liveapp.mine.entity.VoiceHistoryBean;
import com.branezo.liveapp.mine.entity.VoiceHistoryResponse;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class VoiceHistoryActivity extends BaseRecyclerViewActivity {

    /**
     * One-based page number sent with every request; a failed later page rolls it back so a retry
     * asks for the same page again.
     */
    public int page = 1;

    public int pageSize = 16;

    /**
     * Latest next value from the server; zero or less disables load-more and makes loadMore show a
     * toast instead of requesting.
     */
    public int nextPage = 0;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, VoiceHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_history_layout;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_voice_history);
        VoiceHistoryViewBinder viewBinder = new VoiceHistoryViewBinder();
        // Each VoiceHistoryBean added to mItems is drawn by this binder.
        mAdapter.register(VoiceHistoryBean.class, viewBinder);
    }

    @Override
    public void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar);
        requestData();
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request and undone in the failure callbacks: if page
        // 2 fails, page drops back to 1 and the next load-more asks for 2 again.
        if (nextPage > 0) {
            page++;
            requestData();
        } else {
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        page = 1;
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void requestData() {
        Api.getVoiceHistoryList(page, pageSize, new RequestCallback<VoiceHistoryResponse>() {
            @Override
            public void onSucceed(VoiceHistoryResponse data) {
                // A first-page result replaces the list, so a refresh drops the old rows.
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    nextPage = data.getNext();
                    if (!Utils.isEmpty(data.getList())) {
                        mItems.addAll(data.getList());
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Only the new tail is announced: with 32 rows before and 16 returned,
                            // mItems holds 48 and the inserted range starts at 32 with a count of
                            // 16.
                            mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                        }
                    }else{
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Page 1 is never decremented, so a failed refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取喇叭历史列表失败");
                }
                refreshState();
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                ToastUtils.showCenter("获取喇叭历史列表失败");
                refreshState();
            }
        });
    }

    public void refreshState() {
        // The layout's current state code is checked against 1 and 2, so showContent or showEmpty
        // runs only when the layout is not already in that state.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无数据", R.id.toolbar);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(true);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(true);
        }

        // Runs after every response path, so load-more follows the latest nextPage.
        mRefreshLayout.setEnableLoadMore(nextPage > 0);
    }

}
