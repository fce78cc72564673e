/*
 * Builds list screens on BaseActivity. The fixed layout activity_recycler_view provides a refresh
 * layout, a state layout and a RecyclerView bound by ButterKnife. initView, which runs after
 * binding, installs a MultiTypeAdapter over mItems and routes pull-to-refresh and load-more to the
 * abstract refresh and loadMore. The show helpers switch the StateLayout between loading, empty,
 * content and error, passing ignoreIds.
 */
package com.branezo.liveapp.base;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装带 RecyclerView 的 Activity 基类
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
     * Raw list handed to the adapter in initView. Subclasses fill it with items of any registered
     * type.
     */
    public List mItems = new ArrayList();

    /**
     * Passed to the StateLayout calls. The toolbar id is added in initView, so that id is present
     * for every helper after setup.
     */
    public List<Integer> ignoreIds = new ArrayList<>();

    /**
     * Left empty so subclasses need not override it; loading is started from their own hooks.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout manager is set before the adapter, and it comes from the subclass.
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
        ignoreIds.add(R.id.toolbar);
    }

    /**
     * 初始化布局管理器
     */
    public abstract RecyclerView.LayoutManager initLayoutManager();

    /**
     * 加载更多
     */
    public abstract void loadMore();

    /**
     * 刷新
     */
    public abstract void refresh();

    public void showLoading(){
        // These helpers rely on the views bound in onCreate, so they must not be called before
        // BaseActivity.onCreate has run.
        mStateLayout.showLoading(ignoreIds);
    }

    public void showEmpty(){
        mStateLayout.showEmpty(ignoreIds);
    }

    public void showContent(){
        mStateLayout.showContent();
    }

    /**
     * The parameter shadows the ignoreIds field, so only the ids passed here are given to
     * showContent.
     */
    public void showContent(Integer... ignoreIds){
        mStateLayout.showContent(ignoreIds);
    }

    public void showError(View.OnClickListener listener){
        // The error view gets null for the first three arguments and only the retry listener and
        // the ignore list.
        mStateLayout.showError(null,null,null,listener,ignoreIds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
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
