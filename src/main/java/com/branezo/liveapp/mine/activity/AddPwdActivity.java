/*
 * Lets a user set a password by typing it twice and sending it to the server. Text watchers on
 * both fields enable the save button only while both fields pass StringUtils.isNotNull. The click
 * handler still re-checks both fields and whether they match before update() gets a key through
 * AesUtil and calls Api.addUserPwd. On success it updates LoginService and closes the screen,
 * while the back button returns a result with a logoutStatus extra.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;

public class AddPwdActivity extends BaseSupportActivity {

    public EditText newPwd, newPwdAgain;
    public Button saveBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pwd;
    }

    /**
     * Status bar and title padding are set up before init(). init() finds the views before
     * attaching listeners, because the listeners use newPwd, newPwdAgain and saveBtn and would hit
     * null otherwise.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init() {
        initTitle();
        initView();
        initListener();
    }

    private void initTitle() {
        // Back closes the screen through setResults, passing LoginConst.REQUEST_CODE_LOGIN as the
        // logoutStatus extra.
        findViewById(R.id.btn_back).setOnClickListener(view -> setResults(LoginConst.REQUEST_CODE_LOGIN));
    }

    private void initView() {
        saveBtn = findViewById(R.id.saveBtn);
        newPwd = findViewById(R.id.newPwd);
        newPwdAgain = findViewById(R.id.newPwdAgain);
    }

    private void initListener() {
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checks run in order and stop at the first failure with a centered toast: first field
        // empty, second field empty, then the two entries not matching under
        // StringUtils.equalsPassword.
        saveBtn.setOnClickListener(v -> {
            KeyBoardUtils.hideKeyBoard(this, newPwdAgain);
            if (!StringUtils.isNotNull(newPwd)) {
                toastCenter("请输入密码");
                return;
            }
            if (!StringUtils.isNotNull(newPwdAgain)) {
                toastCenter("请再次输入密码");
                return;
            }
            if (!StringUtils.equalsPassword(newPwd, newPwdAgain)) {
                toastCenter("两次输入的密码不一致哦");
                return;
            }

            update();
        });
    }

    private void update() {
        AesUtil aesUtil = new AesUtil();
        // The request is only sent inside the getKey callback, and the value that callback yields
        // is the first argument to Api.addUserPwd, alongside both EditTexts.
        aesUtil.getKey(res -> {
            Api.addUserPwd(res, newPwd, newPwdAgain, new RequestCallback<ResString>() {
                @Override
                public void onSucceed(ResString result) {
                    // The response may arrive after the screen is gone, so each callback returns
                    // early on a destroyed activity instead of toasting or calling finish().
                    if (isDestroyed())
                        return;
                    toast("设置成功");
                    LoginService.updateUserHasPwd();
                    finish();
                }

                @Override
                public void onFailed(int code, String message) {
                    if (isDestroyed())
                        return;
                    toast(message);
                }

                @Override
                public void onError() {
                    if (isDestroyed())
                        return;
                    toastError();
                }
            });
        });
    }


    /**
     * Enabled state and alpha always change together: fully opaque when both fields have text, 0.5
     * otherwise. runOnUiThread runs the block at once when already on the main thread.
     */
    private void setBtnClickable() {
        runOnUiThread(() -> {
            if (StringUtils.isNotNull(newPwd) && StringUtils.isNotNull(newPwdAgain)) {
                saveBtn.setEnabled(true);
                saveBtn.setAlpha(1);
            } else {
                saveBtn.setEnabled(false);
                saveBtn.setAlpha(0.5f);
            }
        });
    }

    /**
     * Sets RESULT_OK with the given int under the logoutStatus key, then finishes so the caller's
     * result handler receives it.
     */
    public void setResults(int logout) {
        Intent aIntent = new Intent();
        aIntent.putExtra("logoutStatus", logout);
        setResult(RESULT_OK, aIntent);
        finish();
    }

}
