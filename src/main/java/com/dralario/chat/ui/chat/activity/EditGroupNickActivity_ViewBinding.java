/*
 * Connects EditGroupNickActivity's view fields and click handlers to the views in its layout
 * through ButterKnife's Unbinder contract. The constructor looks up the nickname EditText, the
 * clear-input ImageView and the tv_right TextView. It keeps the two clickable views in its own
 * fields and sends their clicks to clearInput and confirm. unbind undoes all of this once: it
 * nulls the activity's fields, detaches both listeners and drops the target.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class EditGroupNickActivity_ViewBinding implements Unbinder {
    public EditGroupNickActivity target;

    public View clearInputView;
    public View confirmView;

    @UiThread
    public EditGroupNickActivity_ViewBinding(EditGroupNickActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGroupNickActivity_ViewBinding(final EditGroupNickActivity target, View source) {
        this.target = target;

        target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
        View view;
        // findRequiredView throws, quoting the description string, if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
        target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
        clearInputView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearInput();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
        confirmView = view;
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
        EditGroupNickActivity target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editNick = null;
        target.ivClear = null;
        target.tvConfirm = null;

        clearInputView.setOnClickListener(null);
        clearInputView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
