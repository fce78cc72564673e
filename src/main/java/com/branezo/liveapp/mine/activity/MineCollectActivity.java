/*
 * A "my favorites" list screen that loads no data. refresh and loadMore do nothing. Half a second
 * after setup, the state layout shows an empty placeholder reading "暂未开发", and tapping the error
 * listener repeats that loading-then-placeholder cycle.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseRecyclerViewActivity{

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
    }

    @Override
    public void initData() {
        super.initData();
        // This runs after the base setup, then waits 500 ms before swapping in the placeholder. It
        // is posted on mRefreshLayout, so it runs on the UI thread.
        mRefreshLayout.postDelayed(() -> showError(), 500);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Pull-to-refresh and load-more trigger no request, so the list stays empty.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * Shows loading first. The placeholder returns after 500 ms, with or without a network
     * connection.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        mRefreshLayout.postDelayed(() -> showError(), 500);
    };

    public void showError() {
        // The placeholder drawable, the text and the toolbar id are passed to the state layout
        // together. Every path on this screen ends here.
        mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂未开发", new Integer[]{R.id.toolbar});
    }


}
