/*
 * Changes the password in two server steps. onConfirm checks the three fields locally, then asks
 * UserViewModel for a dynamic key. The key observer calls changePassword with the old and new text
 * plus the returned key and iv. The second observer shows the outcome and closes the screen on
 * success. bindEye links each field to its eye icon: the icon appears only while the field has
 * text, switches the field between masked and plain input, and updates the confirm button's alpha
 * through enableConfirm. The alpha is only a visual hint, because onConfirm runs on every click.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.Editable;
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
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.edit_old_password)
    public EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    public EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    public EditText editConfirmPassword;
    @BindView(R.id.iv_eye_old_password)
    public ImageView ivEyeOldPassword;
    @BindView(R.id.iv_eye_new_password)
    public ImageView ivEyeNewPassword;
    @BindView(R.id.iv_eye_confirm_password)
    public ImageView ivEyeConfirmPassword;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public UserViewModel userViewModel;

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, response -> {
            // A null response, or a failed one with no message, shows the generic failure toast.
            if(response == null || (!response.isOk() && TextUtils.isEmpty(response.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
                return;
            }
            // An ok response with no key data also stops here and shows whatever message it
            // carries.
            if(!response.isOk() || response.getData() == null) {
                ChatToastUtils.showCenter(response.getMsg());
                return;
            }
            // The field text is read again here, not saved at click time, so any edit made while
            // the key request is pending is what gets sent.
            userViewModel.changePassword(editOldPassword.getText().toString(), editNewPassword.getText().toString(),
                    response.getData().getKey(), response.getData().getIv());
        });

        userViewModel.changePasswordResult().observe(this, response -> {
            if(response == null || (!response.isOk() && TextUtils.isEmpty(response.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_reset_password_fail);
                return;
            }
            // Success needs both isOk and non-null data.
            if(!response.isOk() || response.getData() == null) {
                ChatToastUtils.showCenter(response.getMsg());
                return;
            }
            ChatToastUtils.showCenter(R.string.toast_reset_password_success);
            // The screen closes only on success; after a failure it stays open with the fields
            // unchanged.
            finish();
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_change_password);
        bindEye(editOldPassword, ivEyeOldPassword);
        bindEye(editNewPassword, ivEyeNewPassword);
        bindEye(editConfirmPassword, ivEyeConfirmPassword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    /**
     * Updates the confirm alpha the same way as bindEye, without any eye-icon handling.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {

                    if (enableConfirm()) {
                        tvConfirm.setAlpha(1.0f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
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
                // When a field has text its eye icon is shown. When the field is empty the icon is
                // hidden and confirm is dimmed, since enableConfirm would be false anyway.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    if (ivEyePassword.getVisibility() == View.GONE) {
                        ivEyePassword.setVisibility(View.VISIBLE);
                    }

                    if (enableConfirm()) {
                        tvConfirm.setAlpha(1.0f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                } else {
                    ivEyePassword.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });

        ivEyePassword.setOnClickListener((v) -> {
            // A selected icon means the password is shown as plain text; tapping it again masks
            // the field.
            if (ivEyePassword.isSelected()) {
                ivEyePassword.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEyePassword.setSelected(true);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Changing the input type can reset the cursor, so it is moved back to the end of the
            // text.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    /**
     * Needs all three fields filled, each at least 6 characters, and the new and confirm fields
     * equal. For example, old "abc123", new "pass12" and confirm "pass12" gives true; confirm
     * "pass1" gives false because it is too short.
     */
    private boolean enableConfirm() {
        return !Utils.isEditTextEmpty(editOldPassword) && !Utils.isEditTextEmpty(editNewPassword) && !Utils.isEditTextEmpty(editConfirmPassword)
                && editOldPassword.getText().toString().length() >= 6
                && editNewPassword.getText().toString().length() >= 6
                && editConfirmPassword.getText().toString().length() >= 6
                && editNewPassword.getText().toString().equals(editConfirmPassword.getText().toString());
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // The keyboard is hidden before any check, so it closes whether or not validation passes.
        KeyboardUtil.hide(this, editConfirmPassword);

        if(Utils.isEditTextEmpty(editOldPassword)) {
            // The empty-field toast is formatted with a label naming the field.
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "当前密码"));
            return;
        }

        // No toast is shown from this method when checkPassword rejects the old password.
        if(!Utils.checkPassword(editOldPassword.getText().toString())) {
            return;
        }

        if(Utils.isEditTextEmpty(editNewPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "新密码"));
            return;
        }

        if(!Utils.checkPassword(editNewPassword.getText().toString())) {
            return;
        }

        if(Utils.isEditTextEmpty(editConfirmPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }

        // The confirm field gets no checkPassword call; it only has to equal the new password,
        // which has already passed that check.
        if(!editConfirmPassword.getText().toString().equals(editNewPassword.getText().toString())) {
            ChatToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }

        // This only requests the key; changePassword is sent later, from the key observer in
        // initData.
        userViewModel.requestDynamicKey();
    }
}
