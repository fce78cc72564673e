/*
 * ButterKnife binding for AutoDismissDialog: it finds the R.id.loading ImageView under a root view
 * and stores it in ivLoadingIcon, and unbind clears that field again. unbind may be called once
 * per binding.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class AutoDismissDialog_ViewBinding implements Unbinder {
    public AutoDismissDialog target;

    @UiThread
    public AutoDismissDialog_ViewBinding(AutoDismissDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already
        // exist.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AutoDismissDialog_ViewBinding(AutoDismissDialog target, View source) {
        this.target = target;

        // ButterKnife throws if the view is missing or is not an ImageView; the quoted text names
        // the field in that message.
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.loading, "field 'ivLoadingIcon'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        AutoDismissDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoadingIcon = null;

    }
}
