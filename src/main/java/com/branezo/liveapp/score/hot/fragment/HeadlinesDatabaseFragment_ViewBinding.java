/*
 * Binds the three @BindView fields of HeadlinesDatabaseFragment after the base binding has run.
 * findRequiredViewAsType fails with the quoted field name if a view is missing or has another
 * type. unbind nulls those fields before calling the base unbind. It throws on a second call,
 * because the first call already cleared target.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class HeadlinesDatabaseFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    public HeadlinesDatabaseFragment target;

    @UiThread
    public HeadlinesDatabaseFragment_ViewBinding(HeadlinesDatabaseFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tvEditHot = Utils.findRequiredViewAsType(source, R.id.tv_edit_hot, "field 'tvEditHot'", TextView.class);
        target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source,R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        HeadlinesDatabaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvEditHot = null;
        target.recyclerViewHot = null;
        target.appBarLayout = null;
        super.unbind();
    }
}
