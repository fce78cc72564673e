/*
 * Butter Knife binding for AiAnalysisAssistantActivity. It finds six required image views and
 * attaches to each a debounced listener that passes the clicked view to the single onClick
 * handler, which then switches on its id. Each view is kept in a field so unbind can detach every
 * listener. It implements Unbinder directly and has no base binding to defer to.
 */
package com.branezo.liveapp.competition.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AiAnalysisAssistantActivity_ViewBinding implements Unbinder {
    public AiAnalysisAssistantActivity target;

    /**
     * One field per bound button. The constructor sets which id each field holds; for example,
     * view7f090564 is iv_trends.
     */
    public View view7f090564;
    public View view7f0904be;
    public View view7f090444;
    public View view7f090547;
    public View view7f09048e;
    public View view7f09051d;

    @UiThread
    public AiAnalysisAssistantActivity_ViewBinding(AiAnalysisAssistantActivity target) {
        // With no view given, the binding searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AiAnalysisAssistantActivity_ViewBinding(final AiAnalysisAssistantActivity target, View source) {
        // target is stored first; unbind later uses its null state to reject a second call.
        this.target = target;

        View view;
        // Each block follows the same three steps: find the required view (which throws if it is
        // absent), keep it, and attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_trends, "method 'onClick'");
        view7f090564 = view;
        // Passing the clicked view lets one handler serve all six buttons. Debouncing ignores a
        // quick repeat click, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goal_vision, "method 'onClick'");
        view7f0904be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_chase, "method 'onClick'");
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_standard, "method 'onClick'");
        view7f090547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_conclusion, "method 'onClick'");
        view7f09048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // iv_poission gets the same handler; onClick maps it to tab 4, as it does iv_conclusion.
        view = Utils.findRequiredView(source, R.id.iv_poission, "method 'onClick'");
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * CallSuper makes any subclass that overrides unbind call this version, so these listeners
     * still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the views makes any later unbind fail here instead of acting on
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is nulled, so the views no longer hold
        // references back to the activity.
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090547.setOnClickListener(null);
        view7f090547 = null;
        view7f09048e.setOnClickListener(null);
        view7f09048e = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
    }
}
