/*
 * Wires SearchActivity's injected views. Each required view is looked up in the source view, cast
 * and stored on the activity, and the cancel and clear views get click listeners that forward to
 * cancelSearch and clearSearchInput. unbind reverses all of this and may run only once per
 * binding.
 */
package com.branezo.liveapp.competition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    /**
     * Kept only so unbind can detach the cancel listener; the next field does the same for the
     * clear icon.
     */
    public View view7f090bea;

    public View view7f09047b;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no view given, lookups run against the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'cancelSearch'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        view7f090bea = view;
        // ButterKnife's debounced listener calls doClick rather than onClick, dropping a repeat
        // click that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelSearch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view7f09047b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearchInput(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.stateLayoutContent = Utils.findRequiredViewAsType(source, R.id.state_layout_content, "field 'stateLayoutContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // target is nulled just below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancelSearch = null;
        target.ivClear = null;
        target.editSearch = null;
        target.stateLayoutContent = null;

        view7f090bea.setOnClickListener(null);
        view7f090bea = null;
        view7f09047b.setOnClickListener(null);
        view7f09047b = null;
    }
}
