/*
 * Completes phone sign-up. The phone number and verification code come from the intent, and the
 * screen collects a password, its confirmation, a nickname and an invite code. Registration is a
 * chain of asynchronous steps: checkNickName, then requestDynamicKey when the nickname is
 * accepted, then register with the returned key and iv. On success the other activities are
 * finished and ChatMainActivity opens. The confirm button's alpha gives visual feedback on whether
 * the inputs pass enableCommit. isAddAccount decides whether the result is handed to the main
 * screen as an extra or stored as the app's current UserInfo.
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

import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

public class PhoneRegisterActivity extends BaseActivity {
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_CODE = "extra_code";
    /**
     * Read back in initData; a missing flag means a normal registration rather than adding an
     * account.
     */
    public static final String EXTRA_IS_ADD_ACCOUNT = "extra_isAddAccount";
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.et_in_vite_code)
    public EditText etInViteCode;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.iv_eye)
    public ImageView ivEye;
    @BindView(R.id.iv_eye_confirm)
    public ImageView ivEyeConfirm;
    /**
     * 屏蔽空格
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) return "";
        return null;
    };
    public String phone;
    public String code;
    public boolean isAddAccount;
    public UserViewModel userViewModel;

    /**
     * From an Activity, CLEAR_TOP with SINGLE_TOP reuses an existing instance and removes the
     * activities above it. Any other Context needs NEW_TASK to start an activity.
     */
    public static void enter(Context context, String phone, String code, boolean isAddAccount) {
        Intent intent = new Intent(context, PhoneRegisterActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_IS_ADD_ACCOUNT, isAddAccount);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_register;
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
    public void initData() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        code = getIntent().getStringExtra(EXTRA_CODE);
        isAddAccount = getIntent().getBooleanExtra(EXTRA_IS_ADD_ACCOUNT, false);
        // A missing phone or code shows a toast and finishes the screen.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ChatToastUtils.showCenter(R.string.phone_is_invilate);
            finish();
        }
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.checkNickNameResult().observe(this, bean -> {
            // A null response, or a failure with no message, shows the nickname-disabled toast. A
            // success moves on to requesting the dynamic key.
            if (bean == null || !(bean.isOk() || !TextUtils.isEmpty(bean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_nick_disabled);
                return;
            }
            if (bean.isOk()) userViewModel.requestDynamicKey();
            else ChatToastUtils.showCenter(bean.getMsg());
        });
        userViewModel.observeDynamicKeyResult().observe(this, bean -> {
            if (bean == null || !(bean.isOk() || !TextUtils.isEmpty(bean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_register_fail);
                return;
            }
            if (bean.isOk() && bean.getData() != null) {
                // The form fields are read when the key arrives, not when the confirm button was
                // tapped, so edits made in between are what get sent.
                userViewModel.register(phone, code, etPassword.getText().toString(),
                        etNick.getText().toString(), etInViteCode.getText().toString(),
                        bean.getData().getKey(), bean.getData().getIv());
            } else {
                ChatToastUtils.showCenter(bean.getMsg());
            }
        });
        userViewModel.observeRegisterResult().observe(this, bean -> {
            // Success requires both an ok status and non-null data; an ok response with null data
            // falls to the else branch and toasts its message.
            if (bean != null && (bean.isOk() || !TextUtils.isEmpty(bean.getMsg()))) {
                if (bean.isOk() && bean.getData() != null) {
                    ChatToastUtils.showCenter(R.string.toast_register_success);
                    // The other activities are finished, except the main one, before the main
                    // screen is started, so the user cannot go back into the sign-up flow.
                    MyApplication.getApplication().finishAllIgnoreMainActivity();
                    Intent intent = new Intent(this, ChatMainActivity.class);
                    // When adding an account, the whole result object goes to the main screen as
                    // an extra. Otherwise a UserInfo holding only the id and token becomes the
                    // app-wide user.
                    if (isAddAccount) {
                        intent.putExtra("extra_is_add_account", bean.getData());
                    } else {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setId(bean.getData().getUserId());
                        userInfo.setToken(bean.getData().getToken());
                        MyApplication.getApplication().setUserInfo(userInfo);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    ChatToastUtils.showCenter(bean.getMsg());
                }
            } else {
                ChatToastUtils.showCenter(R.string.toast_register_fail);
            }
        });
    }

    @Override
    public void initView() {
        // Passwords are capped at 20 characters and lose typed spaces. The nickname is capped at
        // 50 characters and has no space filter.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        bindEye(etPassword, ivEye);
        bindEye(etConfirmPassword, ivEyeConfirm);
        addTextWatcher(etNick);
    }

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
                // This watcher sets the alpha from the nickname length alone, giving 1 at four or
                // more characters, while the password watchers use enableCommit.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvConfirm.setAlpha(0.5f);
                    return;
                }
                if (s.toString().length() >= 4) {
                    tvConfirm.setAlpha(1f);
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
    }

    private void bindEye(EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its eye icon and dims the button.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    imageView.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                    return;
                }
                if (imageView.getVisibility() == View.GONE) imageView.setVisibility(View.VISIBLE);
                if (enableCommit()) {
                    tvConfirm.setAlpha(1f);
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
        imageView.setOnClickListener(v -> {
            // The selected state tracks whether the password is shown in plain text. Tapping swaps
            // between the hidden and visible password input types, and the cursor is then moved
            // back to the end of the text.
            if (imageView.isSelected()) {
                imageView.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                imageView.setSelected(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            editText.setSelection(editText.getText().toString().length());
        });
    }

    private boolean enableCommit() {
        // All conditions must hold: a nickname of at least 4 characters, and two passwords of at
        // least 6 characters that match. For example, "abcd", "123456", "123456" gives true, and
        // changing the confirmation to "12345" gives false.
        return !Utils.isEditTextEmpty(etNick) && etNick.getText().toString().length() >= 4 &&
                !Utils.isEditTextEmpty(etPassword) &&
                !Utils.isEditTextEmpty(etConfirmPassword) &&
                etPassword.getText().toString().length() >= 6 &&
                etConfirmPassword.getText().toString().length() >= 6 &&
                etPassword.getText().toString().equals(etConfirmPassword.getText().toString());
    }

    @OnClick(R.id.tv_confirm)
    public void onClickRegister() {
        // When enableCommit passes, the nickname check starts the registration chain. Otherwise
        // the checks run in order, and a toast names the first empty field. The confirmation
        // checks are reached only when Utils.checkPassword returns true.
        if (enableCommit()) {
            userViewModel.checkNickName(etNick.getText().toString());
        } else if (Utils.isEditTextEmpty(etNick)) {
            // The field label is inserted into the shared "is empty" message format.
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "用户名"));
        } else if (Utils.isEditTextEmpty(etPassword)) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
        } else if (Utils.checkPassword(etPassword.getText().toString())) {
            if (Utils.isEditTextEmpty(etConfirmPassword)) {
                ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            } else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                ChatToastUtils.showCenter(R.string.toast_password_is_different);
            }
        }
    }
}
