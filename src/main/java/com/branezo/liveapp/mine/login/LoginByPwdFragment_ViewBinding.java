/*
 * Connects LoginByPwdFragment to its inflated layout. The constructor fills the fragment's five
 * view fields and sends clicks on five views to the fragment's single onClick, which picks the
 * action by view id. The view7f… fields keep each clicked view so unbind can detach its listener.
 * unbind must be called at most once per binding.
 */
package com.branezo.liveapp.mine.login;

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

public class LoginByPwdFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set back to null in unbind, and that null is what marks the
     * binding as cleared.
     */
    public LoginByPwdFragment target;

    public View view7f090482;
    public View view7f090546;
    public View view7f090d91;
    public View view7f090c88;
    public View view7f090e8b;

    @UiThread
    public LoginByPwdFragment_ViewBinding(LoginByPwdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing from the
        // layout or the view has the wrong type.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPassword'", EditText.class);

        View ivClearPhone = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
        target.ivClearPhone = Utils.castView(ivClearPhone, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        view7f090482 = ivClearPhone;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap reaches onClick once, e.g. a double tap on login sends one request.
        ivClearPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View ivShowPassword = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onClick'");
        target.ivShowPassword = Utils.castView(ivShowPassword, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view7f090546 = ivShowPassword;
        ivShowPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(tvLogin, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090d91 = tvLogin;
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The forget-password and register views are looked up only for their click listener. The
        // fragment has no field for them, so only this binding holds them.
        View tvForgetPassword = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view7f090c88 = tvForgetPassword;
        tvForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvRegister = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view7f090e8b = tvRegister;
        tvRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPwdFragment target = this.target;
        // A second unbind throws instead of clearing twice. target is nulled before the fields so
        // the check holds from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.editPassword = null;
        target.ivClearPhone = null;
        target.ivShowPassword = null;
        target.tvLogin = null;

        // Each stored view loses its listener so later clicks cannot reach the detached fragment.
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f090d91.setOnClickListener(null);
        view7f090d91 = null;
        view7f090c88.setOnClickListener(null);
        view7f090c88 = null;
        view7f090e8b.setOnClickListener(null);
        view7f090e8b = null;
    }
}
