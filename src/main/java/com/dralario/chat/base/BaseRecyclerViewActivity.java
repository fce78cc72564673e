/*
 * Builds a list screen on the BaseActivity lifecycle. ButterKnife binds the refresh, state and
 * recycler views before initView runs. initView installs the subclass's layout manager, a
 * MultiTypeAdapter over mItems, and a refresh/load-more listener that forwards to refresh() and
 * loadMore(). The show methods switch the state layout and pass ignoreIds so those views stay
 * visible.
 */
package com.dralario.chat.base;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chat list screens: a refresh layout around a RecyclerView inside a state layout.
 * Subclasses give the layout manager and the refresh and load-more actions; they change mItems
 * and notify mAdapter (the adapter holds the same list).
 */
public abstract class BaseRecyclerViewActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout_base_recycler_view_activity)
    public StateLayout mStateLayout;
    @BindView(R.id.recyclerView_base)
    public RecyclerView mRecyclerView;

    public MultiTypeAdapter mAdapter;
    /**
     * Reassigning mItems after initView leaves the adapter showing the old list, so edit this list
     * in place and then notify mAdapter.
     */
    public List<Object> mItems = new ArrayList<>();

    /**
     * Views the state layout leaves visible while it shows loading, empty or error.
     */
    public List<Integer> ignoreIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view_chat;
    }

    @Override
    public void initView() {
        // BaseActivity.onCreate runs ButterKnife.bind before initView, so the @BindView fields are
        // already set here.
        mRecyclerView.setLayoutManager(initLayoutManager());
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void initData() {
    }

    public abstract RecyclerView.LayoutManager initLayoutManager();

    public abstract void refresh();

    public abstract void loadMore();

    public void showLoading() {
        mStateLayout.showLoading(ignoreIds);
    }

    public void showEmpty() {
        mStateLayout.showEmpty(ignoreIds);
    }

    public void showContent() {
        mStateLayout.showContent();
    }

    /**
     * Unlike the other show methods, this one passes only the given ids and not ignoreIds.
     */
    public void showContent(Integer... ignoreIds) {
        mStateLayout.showContent(ignoreIds);
    }

    public void showError(View.OnClickListener listener) {
        mStateLayout.showError(null, null, null, listener, ignoreIds);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
