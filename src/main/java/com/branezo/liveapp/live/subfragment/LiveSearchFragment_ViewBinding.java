/*
 * Connects LiveSearchFragment's view fields to the views with matching ids in the inflated layout,
 * on top of the base class's bindings, and routes clicks on the clear-history text to
 * onViewClicked. The constructor needs the inflated source view. unbind nulls every bound field
 * and the click listener, and a second unbind throws IllegalStateException.
 */
package com.branezo.liveapp.live.subfragment;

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

public class LiveSearchFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public LiveSearchFragment target;

    /**
     * Kept so that unbind can detach the click listener from the clear-history view.
     */
    public View view7f090bfd;

    @UiThread
    public LiveSearchFragment_ViewBinding(final LiveSearchFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvClearSearchHistory = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory' and method 'onViewClicked'"), R.id.tv_clear_search_history, "field 'tvClearSearchHistory'", TextView.class);
        view7f090bfd = view;
        // DebouncingOnClickListener ignores a tap that closely follows one it has just handled, so
        // one quick double tap opens a single confirmation dialog.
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
        LiveSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of
        // touching views again.
        this.target = null;

        target.tvClearSearchHistory = null;
        target.flowLayout = null;
        target.recyclerViewHotSearch = null;
        target.tvTitleHotSearch = null;
        target.tvHistoryTitle = null;
        target.layoutSearch = null;

        view7f090bfd.setOnClickListener(null);
        view7f090bfd = null;

        super.unbind();
    }
}
