/*
 * Binds ComplainActivity's six view fields from the layout and routes debounced clicks on the
 * tv_right view to onCommit; unbind clears those fields, removes that one listener and may be
 * called only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ComplainActivity_ViewBinding implements Unbinder {
    public ComplainActivity target;
    /**
     * The only view given a listener, kept here so unbind can detach it after the activity's
     * fields are nulled.
     */
    public View tvRightView;

    @UiThread
    public ComplainActivity_ViewBinding(ComplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the required lookups throw with the
        // field name, rather than leaving nulls in the activity.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onCommit'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommit();
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'etText'", EditText.class);
        target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPreview'", RecyclerView.class);
        target.tvTitleReason = Utils.findRequiredViewAsType(source, R.id.tv_title_reason, "field 'tvTitleReason'", TextView.class);
        target.tvTileDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTileDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.tvReason = null;
        target.etText = null;
        target.rvPreview = null;
        target.tvTitleReason = null;
        target.tvTileDetail = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
