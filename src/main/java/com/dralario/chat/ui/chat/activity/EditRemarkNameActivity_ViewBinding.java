/*
 * Binds EditRemarkNameActivity's name EditText, clear-input ImageView and tv_right TextView from
 * its layout. The constructor keeps the two clickable views in its own fields and routes their
 * clicks to clearInput and confirm. unbind nulls the activity's fields, removes both listeners and
 * releases the target. A second call to unbind throws.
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

public class EditRemarkNameActivity_ViewBinding implements Unbinder {
    public EditRemarkNameActivity target;

    public View clearInputView;
    public View confirmView;

    @UiThread
    public EditRemarkNameActivity_ViewBinding(EditRemarkNameActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditRemarkNameActivity_ViewBinding(final EditRemarkNameActivity target, View source) {
        this.target = target;

        target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
        View view;
        // If the id is absent, findRequiredView throws an exception that names the field and
        // method in this description.
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
        target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
        clearInputView = view;
        // Debouncing drops a second tap that comes before the first click has been dispatched.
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
        EditRemarkNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editNick = null;
        target.ivClear = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        clearInputView.setOnClickListener(null);
        clearInputView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
