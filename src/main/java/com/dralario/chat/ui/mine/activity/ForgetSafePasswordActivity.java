/*
 * Screen for a user who has forgotten the safe password, where the only way out offered is to
 * clear data. Tapping the clear-data view asks for confirmation, then shows a loading dialog and
 * calls closeSafeLock. The observer registered in initData hides the loading dialog. On success it
 * deletes the locally stored lock password and calls needLogin on the application.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

/**
 * 忘记安全密码
 */
public class ForgetSafePasswordActivity extends BaseActivity {
    public UserViewModel userViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_safe_password;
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
        // The loading dialog shown in onConfirm is dismissed here on every outcome, success or
        // failure.
        userViewModel.closeSafeLockResult().observe(this, new Observer<BaseResponseBean<Object>>() {
            @Override
            public void onChanged(BaseResponseBean<Object> responseBean) {
                dismissLoadingDialog();
                if (responseBean != null && responseBean.isOk()) {
                    // 清除本地安全密码
                    SafePasswordUtil.deleteLockPassword();
                    // The local password is removed before needLogin, so it is already gone
                    // whatever needLogin does next.
                    MyApplication.getApplication().needLogin();
                } else {
                    // An empty or missing server message falls back to the generic server-error
                    // text.
                    if (responseBean != null && !TextUtils.isEmpty(responseBean.getMsg())) {
                        ChatToastUtils.showCenter(responseBean.getMsg());
                    } else {
                        ChatToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.forget_safe_password);
    }

    @OnClick({R.id.tv_clear_data})
    public void toLogin() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(R.string.tip_clear_data_forget_safe_password);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                userViewModel.closeSafeLock();
            }

            // Cancel does nothing, so no request is sent and no data is cleared.
            @Override
            public void onCancel() {
            }
        });
    }
}
