/*
 * Binds AnchorSearchActivity's three view fields and sends taps on the cancel text and the clear
 * icon to cancelSearch and clearSearchInput. Both listeners are DebouncingOnClickListener
 * instances. They ignore further taps until a reset posted to the main thread has run, so a rapid
 * double tap calls the handler once. The tapped views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AnchorSearchActivity_ViewBinding implements Unbinder {
    public AnchorSearchActivity target;

    public View cancelSearchView;
    public View clearSearchView;

    @UiThread
    public AnchorSearchActivity_ViewBinding(AnchorSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorSearchActivity_ViewBinding(AnchorSearchActivity target, View source) {
        this.target = target;

        View view;

        // Throws if the id is absent; the message names both the field and the method that depend
        // on this view.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' " +
            "and method 'cancelSearch'");
        // castView throws if the view found is not a TextView.
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        cancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelSearch(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearSearchInput(clickedView);
            }
        });

        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorSearchActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancelSearch = null;
        target.ivClear = null;
        target.editSearch = null;

        // Detaching the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;

        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
    }
}
