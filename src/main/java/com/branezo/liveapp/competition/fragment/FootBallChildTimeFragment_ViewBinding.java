/*
 * Fills FootBallChildTimeFragment's refresh layout and recycler view from its view by resource id
 * after the base binding runs, and clears those fields on unbind. unbind works only once; a second
 * call finds target null and throws IllegalStateException.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class FootBallChildTimeFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public FootBallChildTimeFragment target;

    @UiThread
    public FootBallChildTimeFragment_ViewBinding(FootBallChildTimeFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws if no view with this id exists or if it has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FootBallChildTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails the check above.
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        super.unbind();
    }
}
