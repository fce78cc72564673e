/*
 * Confirms a PC login from a scanned QR code. enter passes the scanned text as an extra; initData
 * parses it as JSON into PcLoginCode and keeps its uuid, and the login button sends that uuid
 * through PCQRCodeLogin. The result observer closes the screen on success; otherwise it shows the
 * server message or a generic login failure and leaves the screen open for another try or a
 * cancel.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.PcLoginCode;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;

public class ScanLoginActivity extends BaseActivity {
    public static final String KEY_QR_CODE = "key_qrCode";

    public UserViewModel userViewModel;
    public String uuid;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        userViewModel=new ViewModelProvider(this).get(UserViewModel.class);
        // Every response dismisses the loading dialog that onClick shows before it sends the
        // request.
        userViewModel.PCQRCodeLoginResult().observe(this,responseBean -> {
            dismissLoadingDialog();
            if(responseBean !=null && responseBean.isOk()){

                finish();
            }else if(responseBean !=null && !TextUtils.isEmpty(responseBean.getMsg())){
                ChatToastUtils.show(responseBean.getMsg());
            }else {
                ChatToastUtils.show(R.string.toast_login_fail);

            }
        });
        Intent intent = getIntent();
        // Uses the same key as KEY_QR_CODE; the text must parse into a PcLoginCode whose
        // getQmtPcLogin() is non-null, or reading the uuid throws.
        String pcQrString = intent.getStringExtra("key_qrCode");
        Gson gson = new Gson();
        final PcLoginCode pcLoginCode = gson.fromJson(pcQrString, PcLoginCode.class);
        uuid = pcLoginCode.getQmtPcLogin().getUuid();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    public static void enter(Context context, String qrCode) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        intent.putExtra(KEY_QR_CODE, qrCode);
        context.startActivity(intent);

    }

    @OnClick({R.id.tv_login_cancel,
            R.id.tv_login,})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, because both buttons share this handler.
        switch (view.getId()) {
            case R.id.tv_login_cancel:
                ScanLoginActivity.this.finish();
                break;
            case R.id.tv_login:
                showLoadingDialog();
                userViewModel.PCQRCodeLogin(uuid);
                break;
        }
    }

}
