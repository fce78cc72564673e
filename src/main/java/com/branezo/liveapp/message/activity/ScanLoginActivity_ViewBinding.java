/*
 * Binds ScanLoginActivity's cancel and login views to its single onClick method. The tapped view
 * is passed along so onClick can switch on its id. Each listener debounces clicks. unbind removes
 * both listeners and clears the target, and it throws if called a second time.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
    public ScanLoginActivity target;

    public View tvLoginCancelView;
    public View tvLoginView;

    @UiThread
    public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
        // Searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanLoginActivity_ViewBinding(ScanLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_login_cancel, "method 'onClick'");
        tvLoginCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so onClick can tell cancel from login by its id.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both listeners are removed so the views stop referencing the activity after unbinding.
        tvLoginCancelView.setOnClickListener(null);
        tvLoginCancelView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
