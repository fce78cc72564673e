/*
 * Shows a screen titled for posting updates. It sets up a vertical list but loads no items, and
 * 500 ms after initData it replaces the content with an empty-state view saying the feature is not
 * yet developed.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.utils.NetworkUtils;

public class PushTrendsActivity extends BaseRecyclerViewActivity {


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("发布动态");
    }

    @Override
    public void loadMore() {


    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        super.initData();

        // Posting on mRefreshLayout runs the empty state on the UI thread, 500 ms after the base
        // class has done its setup.
        mRefreshLayout.postDelayed(() -> {
            showError();
        },500);

    }

    public void showError() {
        mStateLayout.showEmpty(
                R.drawable.bg_no_data_style_2,
                "暂未开发",
                R.id.toolbar
        );
    }

    /**
     * Shows the loading view, then falls back to the empty state after 500 ms when no network is
     * available.
     */
    public View.OnClickListener onErrorClickListener = v -> {
        // 显示加载布局
        mStateLayout.showLoading();
        if (!NetworkUtils.isNetAvailable()) {
            mRefreshLayout.postDelayed(() -> {
                showError();
            }, 500);
            return;
        }
    };


}
