/*
 * Base fragment that shows a list in a RecyclerView inside a pull-to-refresh layout, with a
 * StateLayout bound alongside it. initViews asks the subclass for a layout manager, wraps the
 * shared mItems list in a MultiTypeAdapter, and sends the refresh layout's pull-down and pull-up
 * gestures to the subclass's refresh and loadMore. The adapter is dropped when the view is
 * destroyed, but the items are cleared only when the fragment itself is destroyed.
 */
package com.dralario.chat.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment extends BaseFragment {
    @BindView(R2.id.refresh_layout_recyclerview_fragment)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.state_layout_recyclerview_fragment)
    public StateLayout mStateLayout;

    /**
     * The adapter receives this same list object, so subclasses add or remove items here and then
     * notify mAdapter.
     */
    public List<Object> mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(
                initLayoutManager());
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

    public abstract RecyclerView.LayoutManager initLayoutManager();

    public abstract void loadMore();

    public abstract void refresh();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initViews ran, and nulling the field lets
        // a rebuilt view create a fresh adapter.
        if (mAdapter != null) {
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here rather than in onDestroyView keeps loaded items across a view rebuild
        // while the fragment instance lives on.
        mItems.clear();
    }

}
