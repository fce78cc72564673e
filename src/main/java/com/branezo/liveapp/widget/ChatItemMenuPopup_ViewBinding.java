/*
 * Connects ChatItemMenuPopup's four label fields to views found in the source view and casts each
 * to TextView. It routes clicks on all four to the popup's onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses this once: it clears
 * the popup's fields and detaches each listener.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatItemMenuPopup_ViewBinding implements Unbinder {
    public ChatItemMenuPopup target;

    /**
     * Kept so unbind can detach each click listener.
     */
    public View view7f090de7;
    public View view7f090e77;
    public View view7f090f5a;
    public View view7f090c3d;

    @UiThread
    public ChatItemMenuPopup_ViewBinding(ChatItemMenuPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the message names the field and method
        // that need that view.
        view = Utils.findRequiredView(source, R.id.tv_no_disturb, "field 'tvDisturb' and method 'onClick'");
        target.tvDisturb = Utils.castView(view, R.id.tv_no_disturb, "field 'tvDisturb'", TextView.class);
        view7f090de7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_read_state, "field 'tvReadState' and method 'onClick'");
        target.tvReadState = Utils.castView(view, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
        view7f090e77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onClick'");
        target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
        view7f090f5a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f090c3d = view;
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
        ChatItemMenuPopup target = this.target;
        // target is nulled first, so a second unbind throws; ChatItemMenuPopup.dismiss guards
        // against that by dropping its Unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDisturb = null;
        target.tvReadState = null;
        target.tvToTop = null;
        target.tvDelete = null;

        // Removing the listeners drops their references to target, so the popup is not held by its
        // views.
        view7f090de7.setOnClickListener(null);
        view7f090de7 = null;
        view7f090e77.setOnClickListener(null);
        view7f090e77 = null;
        view7f090f5a.setOnClickListener(null);
        view7f090f5a = null;
        view7f090c3d.setOnClickListener(null);
        view7f090c3d = null;
    }
}
