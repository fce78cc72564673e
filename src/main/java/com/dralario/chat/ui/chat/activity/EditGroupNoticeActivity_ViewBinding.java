/*
 * Binds EditGroupNoticeActivity's notice EditText, character counter and tv_right confirm view
 * from its layout. Clicks on the confirm view call the activity's confirm method. unbind nulls the
 * three fields, removes the click listener and clears the target. It can be called only once.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class EditGroupNoticeActivity_ViewBinding implements Unbinder {
    public EditGroupNoticeActivity target;

    public View confirmView;

    @UiThread
    public EditGroupNoticeActivity_ViewBinding(EditGroupNoticeActivity target) {
        // Resolves views from the decor view, so the layout must already be attached to the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGroupNoticeActivity_ViewBinding(final EditGroupNoticeActivity target, View source) {
        this.target = target;

        target.editNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'editNotice'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvCount'", TextView.class);
        View view;
        // Throws with this description if tv_right is missing, which stops binding before the
        // listener is set.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditGroupNoticeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editNotice = null;
        target.tvCount = null;
        target.tvConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
