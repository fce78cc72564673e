/*
 * Connects MessageScanActivity's views to its field and click methods. It looks up the no-result
 * hint and the album button under the given root and stores the hint in tvNoResult. Clicks on the
 * two views are routed to scanAgain and openPhoto through debouncing listeners. unbind reverses
 * all of this and may run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MessageScanActivity_ViewBinding implements Unbinder {
    public MessageScanActivity target;

    public View tvScanNoResultView;
    public View tvRightView;

    @UiThread
    public MessageScanActivity_ViewBinding(MessageScanActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageScanActivity_ViewBinding(MessageScanActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the error raised when this id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_scan_no_result, "field 'tvNoResult' and method 'scanAgain'");
        target.tvNoResult = Utils.castView(view, R.id.tv_scan_no_result, "field 'tvNoResult'", TextView.class);
        tvScanNoResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanAgain();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "method 'openPhoto'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPhoto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageScanActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoResult = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // point back at the activity.
        tvScanNoResultView.setOnClickListener(null);
        tvScanNoResultView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
