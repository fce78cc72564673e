/*
 * Binds ChangePasswordActivity's six input and icon views plus the confirm TextView. It also
 * routes clicks on that TextView to onConfirm through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind sets all seven fields to null and removes the click listener.
 */
package com.dralario.chat.ui.mine.activity;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity target;

    /**
     * Keeps the confirm view so unbind can remove its click listener after target is cleared.
     */
    public View viewe1a;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
        target.ivEyeOldPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_old_password, "field 'ivEyeOldPassword'", ImageView.class);
        target.ivEyeNewPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_new_password, "field 'ivEyeNewPassword'", ImageView.class);
        target.ivEyeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm_password, "field 'ivEyeConfirmPassword'", ImageView.class);
        // The view is first fetched as a plain View so the same object serves both the typed field
        // and the click listener. The quoted text names both uses for the missing-view error.
        View confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewe1a = confirmView;
        // Each click that gets through the debounce calls the activity's onConfirm.
        viewe1a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.editOldPassword = null;
        target.editNewPassword = null;
        target.editConfirmPassword = null;
        target.ivEyeOldPassword = null;
        target.ivEyeNewPassword = null;
        target.ivEyeConfirmPassword = null;
        target.tvConfirm = null;
        
        // Removing the listener stops the view from holding a reference to the target through the
        // anonymous class.
        viewe1a.setOnClickListener(null);
        viewe1a = null;
    }



}
