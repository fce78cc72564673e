/*
 * Wires the back button of CommunityActivity to its onViewClicked method, on top of the bindings
 * made by BaseTabActivity_ViewBinding. unbind removes that listener again.
 */
package com.branezo.liveapp.community;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class CommunityActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public CommunityActivity target;

    public View view7f0900ca;

    @UiThread
    public CommunityActivity_ViewBinding(CommunityActivity target) {
        // With no source view given, the window's decor view is used, so the back button is looked
        // up in the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no backBtn, so the activity layout must always
        // contain that view.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        view7f0900ca = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails fast. Clearing target first makes any later call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;

        super.unbind();
    }
}
