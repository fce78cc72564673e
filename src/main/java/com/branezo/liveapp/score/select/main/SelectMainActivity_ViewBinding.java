/*
 * Binds the img_back view found in source to SelectMainActivity.onViewClicked through a debouncing
 * click listener, on top of the base tab bindings. The one-argument constructor uses the
 * activity's window decor view as source.
 */
package com.branezo.liveapp.score.select.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class SelectMainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public SelectMainActivity target;

    public View view7f0903d0;

    @UiThread
    public SelectMainActivity_ViewBinding(SelectMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMainActivity_ViewBinding(final SelectMainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no img_back view.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0903d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The listener is detached before
        // the base bindings are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0903d0.setOnClickListener(null);
        view7f0903d0 = null;

        super.unbind();
    }
}
