/*
 * Connects SearchFragment's annotated view fields to views in the given root view, and routes
 * clicks on the clear-history text to onViewClicked through a debouncing listener. The base class
 * binds its own fields first in the constructor. unbind nulls the same fields, removes the click
 * listener, and then lets the base class release its bindings.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    public SearchFragment target;

    /**
     * Keeps the clear-history view so unbind can remove its click listener.
     */
    public View view7f090bfd;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory' and method 'onViewClicked'");
        target.tvClearSearchHistory = Utils.castView(view, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'", TextView.class);
        view7f090bfd = view;
        // DebouncingOnClickListener ignores clicks that come in too quickly after one another, so
        // a double tap opens the clear dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
        target.tvTitleHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_search, "field 'tvTitleHotSearch'", TextView.class);
        target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'layoutSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // Refuses to unbind twice, since the fields of the target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClearSearchHistory = null;
        target.flowLayout = null;
        target.recyclerViewHotSearch = null;
        target.tvTitleHotSearch = null;
        target.tvHistoryTitle = null;
        target.layoutSearch = null;

        // Removes the listener so the view no longer holds the fragment through it.
        view7f090bfd.setOnClickListener(null);
        view7f090bfd = null;

        super.unbind();
    }
}
