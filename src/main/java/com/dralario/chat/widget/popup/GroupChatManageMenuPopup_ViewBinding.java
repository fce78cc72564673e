/*
 * Binds GroupChatManageMenuPopup to its inflated layout. tv_at and tv_shut_up become the popup's
 * tvAt and tvShutUp fields and also route clicks to onClickAt and onShutUp, while tv_kick_out only
 * routes clicks to onKickOut. unbind() undoes all of it once; the popup's dismiss() nulls its
 * binder after the first unbind, so a repeated dismiss never reaches the throw here.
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

public class GroupChatManageMenuPopup_ViewBinding implements Unbinder {
    public GroupChatManageMenuPopup target;

    public View tvAtView;
    public View tvShutUpView;
    public View tvKickOutView;

    @UiThread
    public GroupChatManageMenuPopup_ViewBinding(GroupChatManageMenuPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'onClickAt'");
        // castView fails with the given description if tv_at is not a TextView.
        target.tvAt = Utils.castView(view, R.id.tv_at, "field 'tvAt'", TextView.class);
        tvAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAt();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shut_up, "field 'tvShutUp' and method 'onShutUp'");
        target.tvShutUp = Utils.castView(view, R.id.tv_shut_up, "field 'tvShutUp'", TextView.class);
        tvShutUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShutUp();
            }
        });
        // No field is declared for tv_kick_out, so only its view is kept, for use in unbind().
        view = Utils.findRequiredView(source, R.id.tv_kick_out, "method 'onKickOut'");
        tvKickOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKickOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the target reachable for nulling its fields after this.target is
        // cleared.
        GroupChatManageMenuPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAt = null;
        target.tvShutUp = null;

        tvAtView.setOnClickListener(null);
        tvAtView = null;
        tvShutUpView.setOnClickListener(null);
        tvShutUpView = null;
        tvKickOutView.setOnClickListener(null);
        tvKickOutView = null;
    }
}
