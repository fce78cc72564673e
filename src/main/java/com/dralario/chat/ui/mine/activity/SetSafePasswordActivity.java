/*
 * Collects a safe password twice through a code-entry view, either a lock password (type 0) or a
 * destroy password (type 1). The first entry is rejected if it equals the other kind of stored
 * password; the second entry must match the first. A new lock password with no old one is returned
 * straight to the caller in the "password" extra. In every other case the screen requests a
 * dynamic key, sends the lock or destroy update with that key, saves the password locally on
 * success and then finishes.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

/**
 * <pre>
 *     desc   : 设置、修改安全密码界面
 * </pre>
 */
public class SetSafePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.verify_code)
    public VerifyCodeView codeView;
    /**
     * Read from the launching intent; null or empty means a lock password is being created rather
     * than changed.
     */
    public String oldPassword;
    /**
     * First entry; null or empty means the screen is still waiting for it, otherwise the next
     * completed entry is treated as the confirmation.
     */
    public String password;
    public String confirmPassword;
    public int type;//0设置锁屏  1设置销毁

    public UserViewModel userViewModel;

    public final static String EXTRA_OLD_PASSWORD = "extra_old_password";
    public final static String EXTRA_TYPE = "extra_type";

    /**
     * The launcher passes the current lock password (or null) and the type; the type defaults to 0
     * when absent.
     */
    public static Intent createIntent(Context context, String oldPassword, int type) {
        Intent intent = new Intent(context, SetSafePasswordActivity.class);
        intent.putExtra(EXTRA_OLD_PASSWORD, oldPassword);
        intent.putExtra(EXTRA_TYPE,type);
        return intent;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_or_change_safe_password;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the keyboard 200 ms after each resume, posted through the code view.
        codeView.postDelayed(()-> codeView.requestKeyBoard() ,200);
    }

    @Override
    public void initData() {
        // Needs initView to have set oldPassword and type already. The condition matches the
        // confirm branch that calls requestDynamicKey, so the view model exists exactly when the
        // key request can happen.
        if(!TextUtils.isEmpty(oldPassword) || type==1) {
            initDynamicKeyViewModel();
            if(type==0) {
                initOpenOrUpdateSafeLockResult();
            } else {
                initUpdateDestroyPasswordResult();
            }
        }
    }

    //获取密钥结果
    private void initDynamicKeyViewModel() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, result -> {
            // A missing result, or a failure with no message, gets the generic request-failed
            // toast.
            if (result == null || (!result.isOk() && TextUtils.isEmpty(result.getMsg()))) {
                ChatToastUtils.showCenter(R.string.request_fail);
                dismissLoadingDialog();
                return;
            }
            if (result.isOk() && result.getData()!=null) {
                //获取密钥成功，设置锁屏密码或销毁密码
                if(type==0) {
                    // getSecurityTime is scaled by 60 * 1000, e.g. 5 becomes 300000 ms.
                    userViewModel.openOrUpdateSafeLock(true, oldPassword, password,
                            MyApplication.getApplication().getUserInfo().getSecurityTime() * 60 * 1000,
                            result.getData().getKey(), result.getData().getIv());
                } else {
                    userViewModel.updateDestroyPassword(password,result.getData().getKey(),result.getData().getIv(),1);
                }
            } else {
                //获取密钥失败
                dismissLoadingDialog();
                ChatToastUtils.showCenter(result.getMsg());
            }
        });
    }

    private void initUpdateDestroyPasswordResult() {
        userViewModel.updateDestroyPasswordResult().observe(this,result->{
            // The loading dialog is closed before any outcome is reported.
            dismissLoadingDialog();
            Intent intent = new Intent();
            if (result ==null || !result.isOk()) {
                if(result!=null && !TextUtils.isEmpty(result.getMsg())) {
                    ChatToastUtils.showCenter(result.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_server_error);
                }
                // The result code is always RESULT_OK; success or failure travels in the
                // "updateResult" extra instead.
                intent.putExtra("updateResult","fail");
            } else {
                intent.putExtra("updateResult","success");
                // The destroy password is stored locally only after the server accepts it.
                SafePasswordUtil.saveDestroyPassword(password);
            }
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    //修改或设置密码结果
    private void initOpenOrUpdateSafeLockResult() {
        userViewModel.openOrUpdateSafeLockResult().observe(this, result -> {
            dismissLoadingDialog();
            if (result ==null || !result.isOk()) {
                if(result!=null && !TextUtils.isEmpty(result.getMsg())) {
                    ChatToastUtils.showCenter(result.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.toast_server_error);
                }
            } else {
                // The lock password is stored locally only on success; the screen finishes in both
                // cases.
                SafePasswordUtil.saveLockPassword(password);
            }
            finish();
        });
    }

    @Override
    public void initView() {
        // Fills oldPassword and type, which initData and the input listener read later.
        oldPassword = getIntent().getStringExtra(EXTRA_OLD_PASSWORD);
        type = getIntent().getIntExtra(EXTRA_TYPE,0);
        int tipTitle;
        int title;
        if(type ==0) {
            //设置锁屏密码
            if(oldPassword==null) {
                title = R.string.title_set_safe_password;
            } else {
                title = R.string.title_change_safe_password;
            }
            tipTitle = R.string.tip_set_lock_password;
        } else {
            //设置销毁密码
            title = R.string.title_set_delete_password;
            // For a destroy password the title text is reused as the tip.
            tipTitle = title;
        }
        tvTitle.setText(title);
        tvTip.setText(tipTitle);
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Two-stage input: an empty password means this completion is the first entry,
                // anything else means it is the confirmation.
                if(TextUtils.isEmpty(password)) {
                    password = codeView.getEditContent();
                    if(type==0) {
                        //判断销毁密码不能和锁屏密码相同
                        String destroyPassword = SafePasswordUtil.getDestroyPassword();
                        if(!TextUtils.isEmpty(destroyPassword)
                                && destroyPassword.equals(password)) {
                            ChatToastUtils.showCenter(R.string.tip_safe_destroy_same);
                            password = null;
                            codeView.clear();
                            return;
                        }
                    } else {
                        //判断销毁密码不能和锁屏密码相同
                        SafePassword securityPassword = SafePasswordUtil.findLockPassword();
                        if(securityPassword!=null
                                && !TextUtils.isEmpty(securityPassword.getPassword())
                                && securityPassword.getPassword().equals(password)) {
                            ChatToastUtils.showCenter(R.string.tip_destroy_safe_same);
                            password = null;
                            codeView.clear();
                            return;
                        }
                    }
                    // Switches the tip to the confirmation prompt and clears the view for the
                    // second entry.
                    tvTip.setText(type==0 ? R.string.tip_confirm_lock_password : R.string.tip_confirm_delete_password );
                    codeView.clear();
                } else {
                    confirmPassword = codeView.getEditContent();
                    if(password.equals(confirmPassword)) {
                        // Creating a lock password needs no server call, so it is returned to the
                        // caller as an extra.
                        if(TextUtils.isEmpty(oldPassword) && type==0) {
                            //创建锁屏密码直接返回
                            Intent intent = new Intent();
                            intent.putExtra("password",password);
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        } else {
                            //修改锁屏密码和设置销毁密码需先获取密钥
                            showLoadingDialog();
                            // The loading dialog stays open until the key result, and then the
                            // update result, arrive through the observers.
                            userViewModel.requestDynamicKey();
                        }
                    } else {
                        //两次设置的密码不相同
                        ChatToastUtils.showCenter(R.string.toast_password_is_different);
                        // Restores the first-stage tip for each type, so the user starts again
                        // from the first entry.
                        int tipTitle = type==0 ? R.string.tip_set_lock_password : R.string.title_set_delete_password;
                        tvTip.setText(tipTitle);
                        codeView.clear();
                        // Clearing both values sends the next completion back through the
                        // first-entry branch.
                        password = null;
                        confirmPassword = null;
                    }
                }
            }

            @Override
            public void invalidContent() {
            }
        });
    }
}
