/*
 * Wires the fragment's views and clicks for ButterKnife: the constructor finds each required view
 * in the inflated layout, assigns it to the fragment's fields and routes clicks on five views to
 * the fragment's onClick. It keeps each clickable view so that unbind can detach its listener.
 * unbind nulls the fragment fields and listeners and may run only once, after which the fragment's
 * view fields are null.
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

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class LoginByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as cleared.
     */
    public LoginByPhoneFragment target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    public View clearPhoneClickView;
    public View sendSmsClickView;
    public View clearCodeClickView;
    public View loginClickView;
    public View registerClickView;

    @UiThread
    public LoginByPhoneFragment_ViewBinding(LoginByPhoneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or of another type, and the
        // description string names the field in that error.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);

        View view1 = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
        target.ivClearPhone = Utils.castView(view1, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        clearPhoneClickView = view1;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editCode'", EditText.class);

        View view3 = Utils.findRequiredView(source, R.id.tv_request_sms_code, "field 'sendSmsCode' and method 'onClick'");
        target.sendSmsCode = Utils.castView(view3, R.id.tv_request_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
        sendSmsClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
        target.ivClearCode = Utils.castView(view4, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
        clearCodeClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view5, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_register has no field in the fragment, only the click route.
        View view6 = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        registerClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws, because target was cleared by the first.
        LoginByPhoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editPhone = null;
        target.ivClearPhone = null;
        target.editCode = null;
        target.sendSmsCode = null;
        target.ivClearCode = null;
        target.tvLogin = null;

        // Each listener is removed before its view reference is dropped.
        clearPhoneClickView.setOnClickListener(null);
        clearPhoneClickView = null;
        sendSmsClickView.setOnClickListener(null);
        sendSmsClickView = null;
        clearCodeClickView.setOnClickListener(null);
        clearCodeClickView = null;
        loginClickView.setOnClickListener(null);
        loginClickView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
    }
}
