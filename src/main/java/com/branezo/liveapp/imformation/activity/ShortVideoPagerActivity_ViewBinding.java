/*
 * Binds ShortVideoPagerActivity's view_pager into mViewPager and routes clicks on iv_back, iv_live
 * and input_layout to its onClick, using debounced listeners. The three bound views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ShortVideoPagerActivity_ViewBinding implements Unbinder {
    public ShortVideoPagerActivity target;

    public View view7f09045a, view7f0904ef, view7f090411;

    @UiThread
    public ShortVideoPagerActivity_ViewBinding(ShortVideoPagerActivity target) {
        // With no root view given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortVideoPagerActivity_ViewBinding(final ShortVideoPagerActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType fail when the id is absent rather than
        // returning null.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09045a = view;
        // DebouncingOnClickListener passes each accepted tap on to doClick, which calls the
        // activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
        view7f0904ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.input_layout, "method 'onClick'");
        view7f090411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoPagerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        // The listeners are removed so these views no longer hold the activity through the
        // anonymous classes.
        view7f09045a.setOnClickListener(null);
        this.view7f09045a = null;
        view7f0904ef.setOnClickListener(null);
        this.view7f0904ef = null;
        view7f090411.setOnClickListener(null);
        this.view7f090411 = null;
    }
}
