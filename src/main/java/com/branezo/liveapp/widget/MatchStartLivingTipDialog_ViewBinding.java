/*
 * Wires MatchStartLivingTipDialog to its layout: it looks up each bound view under the given root,
 * stores it in the dialog's fields and routes clicks on the close and go-see views to
 * onViewClicked. unbind reverses this once, clearing the dialog's fields and removing both click
 * listeners.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MatchStartLivingTipDialog_ViewBinding implements Unbinder {
    public MatchStartLivingTipDialog target;

    public View tvGoSeeView;
    public View ivCloseView;

    @UiThread
    public MatchStartLivingTipDialog_ViewBinding(MatchStartLivingTipDialog target) {
        // Uses the dialog window's decor view as the root, so the window and its content view must
        // already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchStartLivingTipDialog_ViewBinding(final MatchStartLivingTipDialog target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming the field when the id is not in the layout.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.ivReminder = Utils.findRequiredViewAsType(source, R.id.iv_reminder, "field 'ivReminder'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_match_info, "field 'tvMatchInfo'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_go_see, "field 'tvGoSee' and method 'onViewClicked'");
        target.tvGoSee = Utils.castView(view, R.id.tv_go_see, "field 'tvGoSee'", TextView.class);
        tvGoSeeView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The close view has no field in the dialog; it is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchStartLivingTipDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.ivReminder = null;
        target.tvTitle = null;
        target.tvMatchInfo = null;
        target.tvGoSee = null;

        tvGoSeeView.setOnClickListener(null);
        tvGoSeeView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
