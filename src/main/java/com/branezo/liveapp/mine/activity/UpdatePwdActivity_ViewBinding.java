/*
 * Binds UpdatePwdActivity's seven view fields to its layout. Clicks on the three show/hide icons
 * and on the confirm button all go to the activity's single onClick, which tells them apart by
 * view id. The constructor finds every view by id and fails at once if a view is missing or has
 * the wrong type. The three edit fields get no listener here, because the activity adds their text
 * watchers in initView. unbind first clears the activity's fields and then removes the four click
 * listeners through the views kept in this class.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value here marks the bindings as already cleared.
     */
    public UpdatePwdActivity target;

    /**
     * Each of these four fields keeps one clickable view so unbind can remove its listener after
     * the activity's own fields are null.
     */
    public View view7f090545;
    public View view7f090bdd;
    public View view7f090544;
    public View view7f090543;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // This form searches the window's whole decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
        // The view is fetched once without a type and then cast. The same object gets the click
        // listener and fills the typed field, and the description string names both the field and
        // the method in any error.
        view = Utils.findRequiredView(source, R.id.iv_show_old_pwd, "field 'ivShowOldPwd' and method 'onClick'");
        target.ivShowOldPwd = Utils.castView(view, R.id.iv_show_old_pwd, "field 'ivShowOldPwd'", ImageView.class);
        view7f090545 = view;
        // The debouncing listener drops quick repeat taps, so one tap toggles the icon once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_new_pwd, "field 'ivShowNewPwd' and method 'onClick'");
        target.ivShowNewPwd = Utils.castView(view, R.id.iv_show_new_pwd, "field 'ivShowNewPwd'", ImageView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_pwd, "field 'editConfirmNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd' and method 'onClick'");
        target.ivShowConfirmNewPwd = Utils.castView(view, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd'", ImageView.class);
        view7f090543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button also goes through onClick, which calls changePwd for this id.
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn'", TextView.class);
        view7f090bdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editOldPwd = null;
        target.ivShowOldPwd = null;
        target.editNewPwd = null;
        target.ivShowNewPwd = null;
        target.editConfirmNewPwd = null;
        target.ivShowConfirmNewPwd = null;
        target.tvBtn = null;

        // The listeners are removed through the views kept here, because the activity fields were
        // just set to null above.
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f090543.setOnClickListener(null);
        view7f090543 = null;
        view7f090bdd.setOnClickListener(null);
        view7f090bdd = null;
    }
}
