/*
 * ButterKnife binding for BaseDialog: it finds five views under a root view, assigns them to the
 * dialog's fields, and wires the cancel and confirm views to onCancel and onConfirm through
 * debounced click listeners. It keeps those two views so unbind can remove their listeners; unbind
 * also clears every bound field and may run once.
 */
package com.dralario.chat.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    public View viewCancel;
    public View viewConfirm;

    @UiThread
    public BaseDialog_ViewBinding(BaseDialog target) {
        // Searches from the dialog window's decor view.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);

        // The quoted text names both the field and the method for ButterKnife's error message if
        // the view is missing.
        View viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
        target.tvCancel = Utils.castView(viewCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewCancel = viewCancel;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling doClick.
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the overridable method, so a subclass override such as
                // BurnAfterReadingDialog.onConfirm receives the click.
                target.onCancel();
            }
        });

        View viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = Utils.castView(viewConfirm, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.viewConfirm = viewConfirm;
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDialog target= this.target;
        // A second unbind finds target already null and throws.
        if(null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.flContent = null;
        target.llRoot = null;

        // Removing the listeners stops the views from referencing the dialog through them.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

    }
}
