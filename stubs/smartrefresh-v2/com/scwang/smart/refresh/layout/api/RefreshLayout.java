// Stand-in for SmartRefreshLayout 2.x (the served kernel jar needs the old support library): only the members this app calls.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    RefreshState getState();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
