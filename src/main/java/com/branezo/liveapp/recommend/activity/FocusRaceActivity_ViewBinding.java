/*
 * Connects FocusRaceActivity's filter icon to its clickFilter method after the base class binds
 * the shared tab views, and undoes that connection on unbind.
 */
package com.branezo.liveapp.recommend.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class FocusRaceActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public FocusRaceActivity target;

    public View ivFilter;

    @UiThread
    public FocusRaceActivity_ViewBinding(FocusRaceActivity target) {
        // With no source view given, the bound views are searched for in the activity's window
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocusRaceActivity_ViewBinding(final FocusRaceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no iv_filter view, so the activity layout must
        // contain it.
        view = Utils.findRequiredView(source, R.id.iv_filter, "method 'clickFilter'");
        ivFilter = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so rapid taps
        // do not run clickFilter back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The icon's listener and reference are cleared before the base class unbinds its own
        // views.
        ivFilter.setOnClickListener(null);
        ivFilter = null;

        super.unbind();
    }
}
