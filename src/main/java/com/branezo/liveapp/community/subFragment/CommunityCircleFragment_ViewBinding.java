/*
 * Binds the category RecyclerView for CommunityCircleFragment on top of the base fragment's
 * bindings. unbind clears the target and that field before the base unbind runs, and a second
 * unbind throws.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

/**
 * 我的圈子
 */
public class CommunityCircleFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public CommunityCircleFragment target;

    @UiThread
    public CommunityCircleFragment_ViewBinding(CommunityCircleFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks this id or the view is not a
        // RecyclerView.
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'rvCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityCircleFragment target = this.target;
        // Nulling target afterwards makes any repeated unbind reach this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;

        super.unbind();
    }
}
