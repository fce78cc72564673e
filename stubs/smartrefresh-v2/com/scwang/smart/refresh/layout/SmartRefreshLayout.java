// Stand-in for SmartRefreshLayout 2.x (the served kernel jar needs the old support library): only the members this app calls.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The 2.x layout on top of the 1.x stand-in: it holds a 1.x layout as its only child, moves the
 * inflated content into it, and forwards calls and listener events with the 2.x types.
 * (It cannot extend the 1.x layout: getState() returns a different RefreshState there.)
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mKernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKernel = new com.scwang.smartrefresh.layout.SmartRefreshLayout(context);
        addView(mKernel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Moves the children inflated from XML into the 1.x layout. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mKernel) {
                removeViewAt(i);
                mKernel.addView(child, 0);
            }
        }
    }

    @Override
    public RefreshState getState() {
        return RefreshState.valueOf(mKernel.getState().name());
    }

    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return getState() == RefreshState.Loading;
    }

    public boolean autoRefresh() {
        return mKernel.autoRefresh();
    }

    public SmartRefreshLayout finishRefresh() {
        mKernel.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        mKernel.finishRefresh(success);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        mKernel.finishLoadMore();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        mKernel.finishLoadMore(success);
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mKernel.setNoMoreData(noMoreData);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mKernel.setEnableRefresh(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mKernel.setEnableLoadMore(enabled);
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mKernel.setEnablePureScrollMode(enabled);
        return this;
    }

    /** Hands the 1.x layout's events to the listener with this layout as the source. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        if (listener == null) {
            mKernel.setOnRefreshLoadMoreListener(null);
            return this;
        }
        mKernel.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }
}
