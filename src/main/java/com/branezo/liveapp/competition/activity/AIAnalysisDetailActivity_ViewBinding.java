/*
 * Butter Knife binding for AIAnalysisDetailActivity. On top of the base tab bindings, it finds
 * iv_right and routes its debounced clicks to onCalendar; unbind removes that listener before
 * releasing the base bindings.
 */
package com.branezo.liveapp.competition.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class AIAnalysisDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public AIAnalysisDetailActivity target;

    /**
     * Keeps the iv_right view so unbind can detach its listener.
     */
    public View view7f090534;

    @UiThread
    public AIAnalysisDetailActivity_ViewBinding(AIAnalysisDetailActivity target) {
        // With no view given, the binding searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIAnalysisDetailActivity_ViewBinding(final AIAnalysisDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no iv_right; the string names the method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onCalendar'");
        view7f090534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCalendar();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090534.setOnClickListener(null);
        view7f090534 = null;

        // This class's listener is cleared first, and then the base releases its own bindings.
        super.unbind();
    }
}
