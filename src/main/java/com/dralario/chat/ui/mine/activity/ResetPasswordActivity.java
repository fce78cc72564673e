/*
 * Last step of a password reset: the phone number and verification code arrive as extras, and the
 * user types the new password twice. Text watchers show the eye toggles and dim the confirm button
 * until both fields match and have at least six characters. Confirm runs its own checks and then
 * requests a dynamic key. The key observer sends resetPassword with the typed password and that
 * key and iv, and the reset observer shows the outcome and closes the screen on success.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

public class ResetPasswordActivity extends BaseActivity {

    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_CODE = "extra_code";

    @BindView(R.id.edit_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.edit_password)
    public EditText etPassword;
    @BindView(R.id.iv_eye_password)
    public ImageView ivEye;
    @BindView(R.id.iv_eye_confirm_password)
    public ImageView ivEyeConfirm;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public String phone;
    public String code;
    public UserViewModel userViewModel;

    /**
     * Starter that puts the phone and code into the intent. From an Activity, CLEAR_TOP and
     * SINGLE_TOP reuse an instance already on top of the task. Any other context needs NEW_TASK,
     * because it has no task of its own to start into.
     */
    public static void enter(Context context, String phone, String code) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        code = getIntent().getStringExtra(EXTRA_CODE);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, result -> {
            // A null result, or a failure without a message, gets the generic failure toast. A
            // failure that carries a message shows that message instead.
            if (result == null || (!result.isOk() && TextUtils.isEmpty(result.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
            } else {
                if (result.isOk()&& result.getData() != null) {
                    // The password is read when the key arrives, not when confirm was tapped, so
                    // it sends whatever the field holds at that moment.
                    userViewModel.resetPassword(phone, code, etPassword.getText().toString(), result.getData().getKey(), result.getData().getIv());
                } else {
                    ChatToastUtils.showCenter(result.getMsg());
                }
            }
        });

        userViewModel.resetPasswordResult().observe(this, result -> {
            // Same result handling as the key step; only success closes the screen.
            if (result == null || (!result.isOk() && TextUtils.isEmpty(result.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
            } else {
                if (result.isOk()) {
                    ChatToastUtils.showCenter(R.string.toast_reset_password_success);
                    finish();
                } else {
                    ChatToastUtils.showCenter(result.getMsg());
                }
            }
        });
    }

    /**
     * source is the text being inserted. Only an insertion that is exactly one space is replaced
     * with nothing; returning null keeps the input as typed. So a pasted "a b" is not equal to " "
     * and passes through.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {

        if (" ".equals(source.toString())) {
            return "";//不接受空格输入
        } else {
            return null;
        }
    };

    @Override
    public void initView() {
        // Both fields are capped at 20 characters and drop single typed spaces.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),emptyFilter});
        etConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),emptyFilter});

        bindEye(etPassword, ivEye);
        bindEye(etConfirmPassword, ivEyeConfirm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    private void bindEye(EditText editText, ImageView ivEyePassword) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its eye toggle and dims confirm. The alpha is only visual,
                // because onConfirm still runs and does its own checks.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivEyePassword.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    if (ivEyePassword.getVisibility() == View.GONE) {
                        ivEyePassword.setVisibility(View.VISIBLE);
                    }
                    // Each watcher checks both fields, so typing in either one updates the button
                    // state.
                    if (enableCommit()) {
                        tvConfirm.setAlpha(1f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                }
            }
        });

        ivEyePassword.setOnClickListener(v -> {
            if (ivEyePassword.isSelected()) {
                ivEyePassword.setSelected(false);
                // Deselected means masked text; selected switches to the visible-password
                // variation.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEyePassword.setSelected(true);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Puts the cursor back at the end of the text after the input type change.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    /**
     * Example: "abc123" in both fields gives true, "abc12" fails the six-character minimum, and
     * "abc123" against "abc124" fails the equality test.
     */
    private boolean enableCommit() {
        return !Utils.isEditTextEmpty(etPassword)
                && !Utils.isEditTextEmpty(etConfirmPassword)
                && etPassword.getText().toString().length() >= 6
                && etConfirmPassword.getText().toString().length() >= 6
                && etPassword.getText().toString().equals(etConfirmPassword.getText().toString());
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {

        // The checks run in order: password empty, Utils.checkPassword, confirmation empty, then
        // mismatch. When checkPassword rejects the password, this method returns without a toast
        // of its own.
        if (Utils.isEditTextEmpty(etPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }

        if (!Utils.checkPassword(etPassword.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(etConfirmPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }

        if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
            ChatToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }

        // Starts the asynchronous chain; the actual reset happens in the dynamic-key observer.
        userViewModel.requestDynamicKey();
    }
}
