/*
 * Closes the user's account after the user confirms. The button opens a SimpleConfirmDialog, and
 * its confirm calls UserViewModel.closeAccount. The result observer shows a toast. On success it
 * also deletes stored passwords and the current user info, then calls the application's needLogin.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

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

public class CloseAccountActivity extends BaseActivity {
    public UserViewModel userViewModel;

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // A missing response counts as failure. A non-ok response shows its message, or the
        // generic failure text when it has none.
        userViewModel.observeCloseAccountResult().observe(this, response -> {
            if(response == null) {
                ChatToastUtils.showCenter(R.string.close_account_fail);
                return;
            }
            if(response.isOk()) {
                //注销成功，清空本地账号信息并展示登录页
                ChatToastUtils.showCenter(R.string.close_account_success);
                // Local passwords and user info are cleared before needLogin, so nothing of the
                // closed account is left behind.
                SafePasswordUtil.deleteAllPassword();
                UserUtil.deleteCurUserInfo();
                MyApplication.getApplication().needLogin();
            } else if(TextUtils.isEmpty(response.getMsg())) {
                ChatToastUtils.showCenter(R.string.close_account_fail);
            } else {
                ChatToastUtils.showCenter(response.getMsg());
            }

        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_close_account);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @OnClick(R.id.tv_close_account)
    public void onCloseAccount() {
        final SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_close_account);
        simpleConfirmDialog.setTip(R.string.tip_confirm_close_account);
        simpleConfirmDialog.setConfirm(R.string.close_account);
        simpleConfirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                userViewModel.closeAccount();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
