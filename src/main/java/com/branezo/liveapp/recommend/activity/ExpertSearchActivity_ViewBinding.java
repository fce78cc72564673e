/*
 * Connects ExpertSearchActivity's annotated fields to views in the given layout. It also routes
 * taps on the clear-input, clear-history and cancel views to the matching activity handlers. The
 * constructor fills the target's fields and keeps each clickable view, so that unbind can detach
 * its listener later. unbind then nulls every field it set and may run only once per binding.
 */
package com.branezo.liveapp.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExpertSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    public ExpertSearchActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    public View ivClearView;
    public View tvClearSearchHistoryView;
    public View tvCancelSearchView;

    @UiThread
    public ExpertSearchActivity_ViewBinding(ExpertSearchActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertSearchActivity_ViewBinding(final ExpertSearchActivity target, View view) {
        // The base class binds the shared list views before this class binds its own fields.
        super(target, view);
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(view, R.id.edit_search, "field 'etSearch'", EditText.class);
        // iv_clear is both a field and a click target, so it is looked up once and then cast for
        // the field.
        View clearView = Utils.findRequiredView(view, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
        target.ivClear = Utils.castView(clearView, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = clearView;
        // DebouncingOnClickListener ignores repeat taps that arrive in quick succession before
        // forwarding to the activity.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearchInput(v);
            }
        });
        target.layoutSearch = Utils.findRequiredViewAsType(view, R.id.rl_search_layout, "field 'layoutSearch'", RelativeLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(view, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.hotSearchTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_hot_search, "field 'hotSearchTitle'", TextView.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(view, R.id.recycler_view_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.searchResultTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_search_result, "field 'searchResultTitle'", TextView.class);
        View clearHistoryView = Utils.findRequiredView(view, R.id.tv_clear_search_history, "method 'onViewClicked'");
        tvClearSearchHistoryView = clearHistoryView;
        clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        View cancelSearchView = Utils.findRequiredView(view, R.id.tv_cancel_search, "method 'cancelSearch'");
        tvCancelSearchView = cancelSearchView;
        cancelSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelSearch(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertSearchActivity target = this.target;
        if (target == null) {
            // Guards against a second call after the fields have already been released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.layoutSearch = null;
        target.flowLayout = null;
        target.hotSearchTitle = null;
        target.rvHotSearch = null;
        target.searchResultTitle = null;

        // Detaching listeners drops their hold on the activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvClearSearchHistoryView.setOnClickListener(null);
        tvClearSearchHistoryView = null;
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
