/*
 * Collects the old password, a new password and its confirmation, checks them locally, then makes
 * two chained requests. The first asks the server for a dynamic key and iv. Only if that succeeds
 * are the three passwords sent, together with the key and iv, to reset the password. The values
 * that passed the checks are stored in three fields between the two requests. Each field has an
 * icon that shows or hides its text, and a shared watcher marks the confirm button selected only
 * when all three fields hold text.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class UpdatePwdActivity extends BaseActivity {
    @BindView(R.id.edit_old_pwd)
    public EditText editOldPwd;

    @BindView(R.id.iv_show_old_pwd)
    public ImageView ivShowOldPwd;

    @BindView(R.id.edit_new_pwd)
    public EditText editNewPwd;

    @BindView(R.id.iv_show_new_pwd)
    public ImageView ivShowNewPwd;

    @BindView(R.id.edit_confirm_new_pwd)
    public EditText editConfirmNewPwd;

    @BindView(R.id.iv_show_confirm_pwd)
    public ImageView ivShowConfirmNewPwd;

    @BindView(R.id.tv_btn_confirm_change_pwd)
    public TextView tvBtn;

    /**
     * Snapshot written by changePwd just before requestDynamicKey and read by resetPwd; it stays
     * null until the checks first pass.
     */
    private String checkedOldPwd;
    private String checkedNewPwd;
    private String checkedConfirmPwd;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_change_password);

        // The same watcher setup is used for each field and its icon. Inside the watcher the icon
        // parameter is named ivClear.
        addTextWatcher(editOldPwd, ivShowOldPwd);
        addTextWatcher(editNewPwd, ivShowNewPwd);
        addTextWatcher(editConfirmNewPwd, ivShowConfirmNewPwd);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all four clickable views and tells them apart by view id.
     */
    @OnClick({R.id.iv_show_old_pwd, R.id.iv_show_new_pwd,
            R.id.iv_show_confirm_pwd, R.id.tv_btn_confirm_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show_old_pwd:
                showOrHidePwd(editOldPwd, ivShowOldPwd);
                break;
            case R.id.iv_show_new_pwd:
                showOrHidePwd(editNewPwd, ivShowNewPwd);
                break;
            case R.id.iv_show_confirm_pwd:
                showOrHidePwd(editConfirmNewPwd, ivShowConfirmNewPwd);
                break;
            case R.id.tv_btn_confirm_change_pwd:
                changePwd();
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        // The keyboard is hidden before any check, so it closes even when a check fails.
        KeyBoardUtils.hideKeyBoard(this, editConfirmNewPwd);
        if (Utils.isEditTextEmpty(editOldPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "原密码"));
            return;
        }

        // When checkPassword returns false, this method returns without a toast, so any message
        // must come from checkPassword itself.
        if (!PasswordUtils.checkPassword(editOldPwd.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(editNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "当前密码"));
            return;
        }

        if (!PasswordUtils.checkPassword(editNewPwd.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(editConfirmNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "确认密码"));
            return;
        }

        if (!PasswordUtils.checkPassword(editConfirmNewPwd.getText().toString())) {
            return;
        }

        // Plain string equality, so case and spaces count: "abc123" and "abc123 " do not match and
        // stop the change here.
        if (!editConfirmNewPwd.getText().toString().equals(editNewPwd.getText().toString())) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_password_is_different));
            return;
        }

        // Taken only after every check has passed, so a request can never carry values that were
        // not checked.
        checkedOldPwd = editOldPwd.getText().toString();
        checkedNewPwd = editNewPwd.getText().toString();
        checkedConfirmPwd = editConfirmNewPwd.getText().toString();
        requestDynamicKey();
    }

    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes keyRes) {
                if (isDestroyed) {
                    return;
                }

                // When data is present it is used even if a message is also set; the message is
                // shown only when data is null. A null response falls back to the generic failure
                // string.
                if (keyRes != null && keyRes.getData() != null) {
                    resetPwd(keyRes.getData().getIv(), keyRes.getData().getKey());
                } else if (keyRes != null && !TextUtils.isEmpty(keyRes.getMessage())) {
                    ToastUtils.showCenter(keyRes.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }

                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    private void resetPwd(String iv, String key) {
        // The values checked in changePwd are sent. Edits made while the key request was in
        // flight are not sent.
        String oldPwd = checkedOldPwd;
        String newPwd = checkedNewPwd;
        String confirmPwd = checkedConfirmPwd;
        Api.resetPwd(oldPwd, newPwd, confirmPwd, iv, key, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                if (isDestroyed) {
                    return;
                }
                // Success depends only on a code of 200 in the body. Any other code shows the
                // failure toast and keeps the screen open.
                if (resString.getCode() == 200) {
                    ToastUtils.showCenter(R.string.change_success);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_fail);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.change_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.change_fail);
            }
        });
    }

    private void showOrHidePwd(EditText editPwd, ImageView ivShowPwd) {
        // The icon's state is flipped first and then read: selected means the text is visible.
        // Example: the text is hidden and the icon is unselected; a click selects the icon and
        // switches the field to the visible-password type.
        ivShowPwd.setSelected(!ivShowPwd.isSelected());
        if (ivShowPwd.isSelected()) {
            // An input type needs its class, TYPE_CLASS_TEXT, alongside the variation; a variation
            // on its own has no class.
            editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // After the type change, the cursor goes back to the end of the text so typing continues
        // to append.
        editPwd.setSelection(editPwd.getText().toString().length());
    }

    private void addTextWatcher(EditText editText, ImageView ivClear) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its own icon and deselects the button, whatever the other
                // two fields hold.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvBtn.setSelected(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // A field that is not empty selects the button only if all three are filled.
                    // Example: old and new filled, confirm empty, gives false.
                    tvBtn.setSelected(checkEnable());
                }
            }
        });
    }

    /**
     * Used only for the button's look; changePwd does its own empty checks, because the button can
     * be clicked either way.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(editOldPwd)
                && !Utils.isEditTextEmpty(editNewPwd)
                && !Utils.isEditTextEmpty(editConfirmNewPwd);
    }
}
