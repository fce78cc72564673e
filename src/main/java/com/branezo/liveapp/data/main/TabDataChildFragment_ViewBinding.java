/*
 * ButterKnife binding for TabDataChildFragment. It finds the dateSelector view, assigns it as a
 * TextView and routes its clicks to onViewClicked. unbind reverses both steps before the base
 * class unbinds.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class TabDataChildFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    public TabDataChildFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    public View dateSelectorClickView;

    @UiThread
    public TabDataChildFragment_ViewBinding(TabDataChildFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the quoted text if the id is absent, and castView then fails
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.dateSelector, "field 'dateSelector' and method 'onViewClicked'");
        target.dateSelector = Utils.castView(view, R.id.dateSelector, "field 'dateSelector'", TextView.class);
        dateSelectorClickView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TabDataChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateSelector = null;

        // Clearing the listener stops the view from calling into the fragment after unbind.
        dateSelectorClickView.setOnClickListener(null);
        dateSelectorClickView = null;

        super.unbind();
    }
}
