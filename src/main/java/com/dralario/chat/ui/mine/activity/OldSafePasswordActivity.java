/*
 * Asks the user for the safety-lock password in a VerifyCodeView and verifies it in up to three
 * steps. First it compares the input with a locally stored lock password, then it fetches a
 * dynamic key and iv, then it asks the server to check the password with that key. The password
 * field carries the entered code through these asynchronous steps. The intent type decides the
 * outcome: validate mode returns the password through setResult, and any other type opens
 * SetSafePasswordActivity.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class OldSafePasswordActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Any other value, including the -1 used when the extra is missing, runs the change-password
     * flow.
     */
    public static final int TYPE_VALIDATE_FOR_RESULT = 0;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.verify_code)
    public VerifyCodeView codeView;
    @BindView(R.id.tv_title_input)
    public TextView tvTitleInput;
    public UserViewModel userViewModel;
    public int type;
    public String password;

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, OldSafePasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_safe_password;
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
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, bean -> {
            // Processing goes on only when the response is ok or carries a message. A null
            // response, or a failure with no message, shows the generic failure toast.
            if (bean == null || !(bean.isOk() || !TextUtils.isEmpty(bean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.request_fail);
                dismissLoadingDialog();
                return;
            }
            if (bean.isOk() && bean.getData() != null) {
                // The loading dialog stays up until the check result arrives, where it is
                // dismissed.
                userViewModel.checkSecurityPassWord(password, bean.getData().getKey(), bean.getData().getIv());
            } else {
                dismissLoadingDialog();
                ChatToastUtils.showCenter(bean.getMsg());
            }
        });
        userViewModel.checkSecurityPassWordResult().observe(this, bean -> {
            dismissLoadingDialog();
            if (bean != null && bean.isOk()) {
                // In validate mode the current input is compared once more with password, ignoring
                // case. A mismatch returns RESULT_CANCELED, and a match returns the password as an
                // extra. In every success case the activity finishes.
                if (type == TYPE_VALIDATE_FOR_RESULT) {
                    if (!codeView.getEditContent().equalsIgnoreCase(password)) {
                        ChatToastUtils.showCenter(R.string.toast_safe_lock_password_is_wrong);
                        setResult(RESULT_CANCELED);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("password", password);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    startActivity(SetSafePasswordActivity.createIntent(this, password, 0));
                }
                finish();
            } else {
                // If the server sent a message, only that message is shown and the input is kept.
                // Without a message, the wrong-password toast appears and both password and input
                // are cleared for a retry.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_safe_lock_password_is_wrong);
                    password = "";
                    codeView.clear();
                }
            }
        });
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        tvTitle.setText(type == TYPE_VALIDATE_FOR_RESULT ? R.string.title_validate_safe_password : R.string.title_change_safe_password);
        tvTitleInput.setText(type == TYPE_VALIDATE_FOR_RESULT ? R.string.title_validate_safe_password : R.string.tip_input_old_lock_password);
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                password = codeView.getEditContent();
                SafePassword safePassword = SafePasswordUtil.findLockPassword();
                // The local check rejects the input without a network call only when a non-empty
                // lock password is stored and differs from it. With nothing stored, the input goes
                // straight to the server check.
                if (safePassword != null && !TextUtils.isEmpty(safePassword.getPassword()) && !safePassword.getPassword().equals(password)) {
                    ChatToastUtils.showCenter(R.string.toast_safe_lock_password_is_wrong);
                    password = null;
                    codeView.clear();
                    return;
                }
                showLoadingDialog();
                userViewModel.requestDynamicKey();
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the activity resumes, the keyboard request is posted on the code view 200 ms
        // later.
        codeView.postDelayed(() -> codeView.requestKeyBoard(), 200);
    }
}
