/*
 * Binds NoteCategoryListPopupMenu to its layout. tv_collapse becomes the tvCollapse field and
 * routes clicks to OnClickCollapse, while refresh_layout and recycler_view are only looked up and
 * cast into mRefreshLayout and mRecyclerView. unbind() nulls those three fields and removes the
 * collapse listener; it throws if called twice.
 */
package com.dralario.chat.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoteCategoryListPopupMenu_ViewBinding implements Unbinder {
    public NoteCategoryListPopupMenu target;

    public View tvCollapseView;

    @UiThread
    public NoteCategoryListPopupMenu_ViewBinding(NoteCategoryListPopupMenu target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_collapse, "field 'tvCollapse' and method 'OnClickCollapse'");
        target.tvCollapse = Utils.castView(view, R.id.tv_collapse, "field 'tvCollapse'", TextView.class);
        tvCollapseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCollapse();
            }
        });
        // findRequiredViewAsType throws if the id is absent or the view is not a
        // SmartRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteCategoryListPopupMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The popup's null checks on mRefreshLayout in setRefreshLayoutListener and setNoMoreData
        // depend on these fields becoming null here.
        target.tvCollapse = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        tvCollapseView.setOnClickListener(null);
        tvCollapseView = null;
    }
}
