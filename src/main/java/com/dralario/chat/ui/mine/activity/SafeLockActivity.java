/*
 * Lock screen that asks for a safe-lock code in a VerifyCodeView. The stored lock and destroy
 * passwords choose the mode. With a local lock password and no destroy password, entries are only
 * compared locally; otherwise an entry is checked on the server, first by requesting a dynamic key
 * and then by calling checkSecurityPassWord with that key and iv. A matching destroy password
 * wipes the stored passwords and user data and forces a new login. A correct lock password is
 * saved locally and unlocks the screen. finish is overridden so that leaving before unlock exits
 * the app.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.utils.UserUtil;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class SafeLockActivity extends BaseActivity {

    @BindView(R.id.verify_code)
    public VerifyCodeView codeView;

    public SimpleConfirmDialog confirmDialog;

    public UserViewModel userViewModel;

    public String password;
    public String destroyPassword;

    /**
     * Only when this is true does finish() close this screen normally.
     */
    public boolean unLock = false;

    /**
     * Records whether the pending server check is for the destroy password or for the lock
     * password.
     */
    public boolean userInputDestroyPassword = false;

    @Override
    public void initData() {
        password = SafePasswordUtil.getLockPassword();
        destroyPassword = SafePasswordUtil.getDestroyPassword();

        // 已有本地锁密码且未设置销毁密码时，只做本地校验
        if (!TextUtils.isEmpty(password) && TextUtils.isEmpty(destroyPassword)) {
            // In this mode userViewModel stays null. inputComplete then only reaches its local
            // comparison, because destroyPassword is empty and password is not.
            return;
        }

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        userViewModel.observeDynamicKeyResult().observe(this, result -> {
            if (result == null || (!result.isOk() && TextUtils.isEmpty(result.getMsg()))) {
                ChatToastUtils.showCenter(R.string.request_fail);
                dismissLoadingDialog();
                // Clearing an unverified lock password makes the next entry go to the server
                // again, instead of being compared locally against a wrong code.
                if (!userInputDestroyPassword) {
                    password = null;
                }
                return;
            }
            if (result.isOk() && result.getData() != null) {
                if (userInputDestroyPassword) {
                    userViewModel.checkSecurityPassWord(destroyPassword, result.getData().getKey(), result.getData().getIv());
                } else {
                    userViewModel.checkSecurityPassWord(password, result.getData().getKey(), result.getData().getIv());
                }
            } else {
                dismissLoadingDialog();
                if (!userInputDestroyPassword) {
                    password = null;
                }
                ChatToastUtils.showCenter(result.getMsg());
            }
        });

        // The loading dialog is dismissed on every outcome. Failures show the server message if
        // there is one, or else the wrong-password toast.
        userViewModel.checkSecurityPassWordResult().observe(this, result -> {
            dismissLoadingDialog();
            if (result != null && result.isOk()) {
                if (userInputDestroyPassword) {
                    checkDestroySuccess();
                } else {
                    checkSuccess();
                }
            } else {
                if (!userInputDestroyPassword) {
                    password = null;
                }
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ChatToastUtils.showCenter(result.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_safe_lock_password_is_wrong);
                }
            }
        });
    }

    /**
     * Wipes every stored password and the current user info, then asks the application to require
     * a login; unLock is not set here.
     */
    private void checkDestroySuccess() {
        SafePasswordUtil.deleteAllPassword();
        UserUtil.deleteCurUserInfo();
        MyApplication.getApplication().needLogin();
    }

    private void checkSuccess() {
        // Set before finish() so that the override passes the call to the normal finish.
        unLock = true;
        // Stored so that later checks can be local, as long as no destroy password is set.
        SafePasswordUtil.saveLockPassword(password);
        MyApplication.getApplication().getActivitySize();
        finish();
    }

    @Override
    public void initView() {
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The destroy password is tested first, so if an entry matches it, the destroy
                // path wins. All comparisons ignore case.
                if (!TextUtils.isEmpty(destroyPassword) && destroyPassword.equalsIgnoreCase(codeView.getEditContent())) {
                    userInputDestroyPassword = true;
                    showLoadingDialog();
                    userViewModel.requestDynamicKey();
                } else if (TextUtils.isEmpty(password)) {
                    userInputDestroyPassword = false;
                    // The entered code is held as the lock password before it is verified; every
                    // failure path clears it again.
                    password = codeView.getEditContent();
                    showLoadingDialog();
                    userViewModel.requestDynamicKey();
                } else {
                    // Local mode: a match unlocks at once, and a mismatch only shows a toast,
                    // leaving the screen in place.
                    if (password.equalsIgnoreCase(codeView.getEditContent())) {
                        checkSuccess();
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_safe_lock_password_is_wrong);
                    }
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_lock;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @OnClick(R.id.tv_login_out)
    public void loginOut() {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new SimpleConfirmDialog(this);
            confirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {


                @Override
                public void onConfirm() {
                    MyApplication.getApplication().needLogin();
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.show();
            confirmDialog.setTitle(R.string.title_common_tips);
            confirmDialog.setTip(R.string.confirm_login_out);
        }
    }

    @OnClick(R.id.tv_forget_safe_password)
    public void forgetPassword() {
        startActivity(new Intent(this, ForgetSafePasswordActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested 200 ms later. The request is skipped if the activity has been
        // destroyed or the view unbound in the meantime.
        codeView.postDelayed(() -> {
            if (!isDestroyed && codeView != null) {
                codeView.requestKeyBoard();
            }
        }, 200L);
    }

    @Override
    public void finish() {
        // Before unlock, any finish request exits the whole application, so this screen cannot be
        // closed to reveal the screens beneath it.
        if (unLock) {
            super.finish();
        } else {
            MyApplication.getApplication().exit();
        }
    }
}
