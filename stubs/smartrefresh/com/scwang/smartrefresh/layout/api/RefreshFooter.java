// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A view shown below the content while it is pulled up or loading more. */
public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows the outcome; returns how long (ms) to keep it before the footer closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows or clears the "no more data" state. */
    boolean setNoMoreData(boolean noMoreData);
}
