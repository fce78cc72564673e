/*
 * ButterKnife binding for BaseDialog. The constructor finds the four views in the source view,
 * assigns them to the dialog's fields, and wires the two buttons to onCancel and onConfirm through
 * debouncing click listeners. It keeps the target and both clickable views so that unbind can
 * clear the fields and remove the listeners. Each binding can be unbound once; a second call
 * throws.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    public View view7f090be9;
    public View view7f090c18;

    @UiThread
    public BaseDialog_ViewBinding(BaseDialog target) {
        // The one-argument form searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDialog_ViewBinding(final BaseDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is absent, and this message names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090be9 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f090c18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirm();
            }
        });
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDialog target = this.target;
        // A null target marks a binding that was already cleared; it is set to null just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.flContent = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        view7f090be9.setOnClickListener(null);
        view7f090be9 = null;
        view7f090c18.setOnClickListener(null);
        view7f090c18 = null;
    }
}
