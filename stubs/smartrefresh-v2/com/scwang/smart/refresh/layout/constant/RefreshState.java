// Stand-in for SmartRefreshLayout 2.x (the served kernel jar needs the old support library): only the members this app calls.
package com.scwang.smart.refresh.layout.constant;

/** The states a refresh layout moves through; the same names as the 1.x stand-in's states. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
