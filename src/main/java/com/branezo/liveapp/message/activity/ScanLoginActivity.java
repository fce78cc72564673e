/*
 * Confirms a QR-code login request. The JSON text passed in the intent is parsed with Gson into
 * PcLoginCode, and its nested uuid is kept. Tapping login shows a loading overlay and sends that
 * uuid through UserViewModel. The result observer clears the overlay on every reply, closes the
 * screen on success, and otherwise shows the server message or a generic login-failed toast.
 * Cancel simply closes the screen.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.dralario.chat.ui.mine.model.PcLoginCode;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.utils.ToastUtils;

public class ScanLoginActivity extends BaseActivity {
    /**
     * Intent extra that carries the scanned QR text, which must be JSON.
     */
    public static final String KEY_QR_CODE = "key_qrCode";
    public String uuid;
    public UserViewModel userViewModel;

    public static void enter(Context context,String qrCode){
        Intent intent = new Intent(context,ScanLoginActivity.class);
        intent.putExtra(KEY_QR_CODE,qrCode);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The overlay is dismissed first on every reply, so a failed login does not leave the
        // screen blocked.
        userViewModel.PCQRCodeLoginResult().observe(this,booleanResponseBean -> {
            dismissGlobalLoading();
            if (booleanResponseBean != null && booleanResponseBean.isOk()){
                finish();
            }else if (booleanResponseBean != null && !TextUtils.isEmpty(booleanResponseBean.getMsg())){
                ToastUtils.show(booleanResponseBean.getMsg());
            }else {
                ToastUtils.show(R.string.toast_login_fail);
            }
        });
        String qrCode = getIntent().getStringExtra(KEY_QR_CODE);
        // The QR text must parse into an object whose nested login entry holds a uuid; that uuid
        // is what the login button later sends.
        uuid = new Gson().fromJson(qrCode,PcLoginCode.class).getQmtPcLogin().getUuid();
    }

    @Override
    public void initView() {

    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @OnClick({R.id.tv_login_cancel,R.id.tv_login})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_login_cancel:
                finish();
                break;
            case R.id.tv_login:
                // The overlay stays up until the observer in initData receives a reply.
                showGlobalLoading();
                userViewModel.PCQRCodeLogin(uuid);
                break;

        }
    }


}
