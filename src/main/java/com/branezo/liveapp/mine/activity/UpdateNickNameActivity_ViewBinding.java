/*
 * Connects UpdateNickNameActivity's three view fields to the views in its layout, and sends clicks
 * on the clear icon and the save button to clearNickName and saveNickName. The constructor finds
 * each view by id and fails at once if a view is missing or has the wrong type. unbind undoes all
 * of this. It keeps the two clicked views in its own fields so it can still remove their listeners
 * after the activity's fields have been set to null.
 */
package com.branezo.liveapp.mine.activity;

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

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
    public UpdateNickNameActivity target;

    public View view7f090481;
    public View view7f090be4;

    @UiThread
    public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
        // This form searches the window's whole decor view, so the activity's layout must already
        // be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClear' and method 'clearNickName'");
        target.ivClear = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClear'", ImageView.class);
        view7f090481 = view;
        // The debouncing listener drops quick repeat taps, so a double tap on save does not start
        // two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearNickName(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_save_nick_name, "field 'tvSave' and method 'saveNickName'");
        target.tvSave = Utils.castView(view, R.id.tv_btn_save_nick_name, "field 'tvSave'", TextView.class);
        view7f090be4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveNickName(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateNickNameActivity target = this.target;
        // Once the first unbind has nulled target, a second call throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editText = null;
        target.ivClear = null;
        target.tvSave = null;

        // The listeners are removed through the views kept here, because the activity's ivClear
        // and tvSave were just set to null.
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f090be4.setOnClickListener(null);
        view7f090be4 = null;
    }
}
