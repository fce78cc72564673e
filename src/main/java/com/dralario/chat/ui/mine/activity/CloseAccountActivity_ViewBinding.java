/*
 * Routes clicks on the close-account button to CloseAccountActivity.onCloseAccount through a
 * debouncing listener. It binds no fields, so unbind only detaches that listener.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
    public CloseAccountActivity target;
    
    public View viewe16;

    @UiThread
    public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloseAccountActivity_ViewBinding(CloseAccountActivity target, View source) {
        this.target = target;

        // The view is looked up only to attach the click listener.
        viewe16 = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onCloseAccount'");
        this.viewe16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Removing the listener drops the reference the anonymous class holds to the activity.
        this.viewe16.setOnClickListener(null);
        this.viewe16 = null;

    }
}
