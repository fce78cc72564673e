/*
 * Basketball schedule list page whose lifecycle, refresh and load-more hooks are empty, and whose
 * initLayoutManager returns null instead of a layout manager.
 */
package com.branezo.liveapp.data.subFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;

public class BasketDataScheduleFragment extends BaseRecyclerViewFragment {

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return null;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
