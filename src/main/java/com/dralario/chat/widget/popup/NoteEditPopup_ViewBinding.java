/*
 * Binds NoteEditPopup to its layout. tv_create_new, tv_order_by_update and tv_order_by_create
 * become the tvCreateNew, tvByUpdate and tvByCreate fields, and those three plus tv_edit all route
 * clicks to target.onClick(View). Passing the clicked view lets that single handler pick an action
 * by id. unbind() nulls the three fields and removes the four listeners. It may run only once; the
 * popup's dismiss() drops its binder after the first call, so a repeated dismiss does not reach
 * it.
 */
package com.dralario.chat.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class NoteEditPopup_ViewBinding implements Unbinder {
    public NoteEditPopup target;

    public View tvCreateNewView;
    public View tvByUpdateView;
    public View tvByCreateView;
    public View tvEditView;

    @UiThread
    public NoteEditPopup_ViewBinding(NoteEditPopup target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and is used only in the message
        // thrown when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.tv_create_new, "field 'tvCreateNew' and method 'onClick'");
        // castView throws with that description if the view is not a TextView.
        target.tvCreateNew = Utils.castView(view, R.id.tv_create_new, "field 'tvCreateNew'", TextView.class);
        tvCreateNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_by_update, "field 'tvByUpdate' and method 'onClick'");
        target.tvByUpdate = Utils.castView(view, R.id.tv_order_by_update, "field 'tvByUpdate'", TextView.class);
        tvByUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_by_create, "field 'tvByCreate' and method 'onClick'");
        target.tvByCreate = Utils.castView(view, R.id.tv_order_by_create, "field 'tvByCreate'", TextView.class);
        tvByCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_edit is bound for clicks only, so unbind() clears its listener but no field of
        // target.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view;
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
        // The local copy is needed to null the target's fields after this.target is cleared.
        NoteEditPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreateNew = null;
        target.tvByUpdate = null;
        target.tvByCreate = null;

        tvCreateNewView.setOnClickListener(null);
        tvCreateNewView = null;
        tvByUpdateView.setOnClickListener(null);
        tvByUpdateView = null;
        tvByCreateView.setOnClickListener(null);
        tvByCreateView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
