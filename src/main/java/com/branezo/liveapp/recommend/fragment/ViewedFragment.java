/*
 * Vertical list page that adds the same filter header layout above its content, while every
 * loading hook is empty, so nothing in this class loads or refreshes items.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.veldetor.statelayout.StateLinearLayout;

public class ViewedFragment extends BaseRecyclerViewFragment {
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        View view = View.inflate(getContext(), R.layout.layout_filter_my_somethings, null);
        ((StateLinearLayout) mStateLayout).addView(view, 0);
    }

    /**
     * Lazy load, resume, refresh and load-more do nothing here, so pulling the list starts no
     * request.
     */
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
}
