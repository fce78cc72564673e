/*
 * Basketball standings list page that only supplies a vertical, non-reversed linear layout
 * manager; its lazy-load, resume, refresh and load-more hooks have empty bodies, so it requests no
 * data of its own.
 */
package com.branezo.liveapp.data.subFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;

public class BasketDataLeaderBoardFragment extends BaseRecyclerViewFragment {

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
}
