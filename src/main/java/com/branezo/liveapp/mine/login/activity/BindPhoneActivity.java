/*
 * Binds a phone number by logging in with an SMS code. Send-code first checks the phone number,
 * then shows a slider puzzle dialog. Once the puzzle returns a token, the button is disabled, a
 * 60-second countdown starts and the code is requested. Next checks both fields, shows a global
 * loader and calls loginByCode. When the response code is 200 it saves the phone and token, loads
 * the user, returns LoginConst.CODE_SUCCESS to the caller and finishes. Views are looked up with
 * findViewById in initView, and initListener then wires them.
 */
package com.branezo.liveapp.mine.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class BindPhoneActivity extends BaseActivity {

    /**
     * A new dialog is created on every send-code tap that passes validation.
     */
    public BlockPuzzleDialog blockPuzzleDialog;


    /**
     * The timer is created once and reused; each later start restarts the same 60-second
     * countdown. The button re-enables only in onFinish.
     */
    private void cutDown() {
        if (timer == null) {
            // TIME_COUNT * 1000 = 60000 ms in total, with one tick every 1000 ms.
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, so a tick at 59400 ms left shows 59.
                    int time = (int) (millisUntilFinished / 1000);
                    String text = ResourceUtils.getString(R.string.cut_down_sms_code, time);
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, this restores the clickable state and the blue text
                    // and stroke that were greyed out when sending started.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(Color.parseColor("#4486fe"));
                        sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    public void initData() {
    }

    /**
     * This rejects an insertion only when the inserted text is exactly one space; returning ""
     * drops it and null keeps it. Pasted text such as "1 2" passes unchanged.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    public ImageView ivBack;
    public EditText editPhone;
    public ImageView ivClearPhone;
    public EditText editCode;
    public ShapeTextView sendSmsCode;
    public ImageView ivClearCode;
    public TextView tvNext;

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_bind_back);
        editPhone = findViewById(R.id.edit_phone);
        ivClearPhone = findViewById(R.id.iv_clear_phone);
        editCode = findViewById(R.id.edit_sms_code);
        sendSmsCode = findViewById(R.id.tv_request_sms_code);
        ivClearCode = findViewById(R.id.iv_clear_code);
        tvNext = findViewById(R.id.tv_next_bind);
        // The phone field is capped at 11 characters and the code field at 6, and both reject
        // typed spaces.
        InputFilter[] phoneFilters = new InputFilter[2];
        phoneFilters[0] = new InputFilter.LengthFilter(11);
        phoneFilters[1] = emptyFilter;
        editPhone.setFilters(phoneFilters);
        InputFilter[] codeFilters = new InputFilter[2];
        codeFilters[0] = new InputFilter.LengthFilter(6);
        codeFilters[1] = emptyFilter;
        editCode.setFilters(codeFilters);
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is marked selected only when both fields have text, so each watcher also
                // checks the other field.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvNext.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvNext.setSelected(!Utils.isEditTextEmpty(editCode));
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearCode.setVisibility(View.GONE);
                    tvNext.setSelected(false);
                } else {
                    ivClearCode.setVisibility(View.VISIBLE);
                    tvNext.setSelected(!Utils.isEditTextEmpty(editPhone));
                }
            }
        });
        ivClearPhone.setOnClickListener(v -> {
            editPhone.setText("");
            editPhone.setSelection(0);
        });
        ivClearCode.setOnClickListener((v) -> {
            editCode.setText("");
            editCode.setSelection(0);
        });
        // The phone is checked before the puzzle appears, so an empty or malformed number never
        // opens the dialog.
        sendSmsCode.setOnClickListener((v) -> {
            if (Utils.isEditTextEmpty(editPhone)) {
                ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                return;
            } else if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_invalid_phone);
                return;
            }
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            // Only a solved puzzle reaches this callback. The button is greyed out and the
            // countdown starts before the request returns, so a failed send still waits out the
            // full 60 seconds.
            blockPuzzleDialog.setOnResultsListener((token) -> {
                sendSmsCode.setClickable(false);
                sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6")).intoBackground();
                sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                cutDown();
                requestSmsCode(token);
            });
            blockPuzzleDialog.show();
        });
        // The checks run in order: phone empty, phone format, code empty, code shorter than 6.
        // With the 6-character filter, only a code of exactly 6 characters reaches the request.
        tvNext.setOnClickListener((v) -> {
            if (Utils.isEditTextEmpty(editPhone)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                return;
            } else if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_invalid_phone);
                return;
            }
            if (Utils.isEditTextEmpty(editCode)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                return;
            } else if (editCode.getText().toString().length() < 6) {
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                return;
            }
            // Every callback of requestLogin dismisses this loader, so the request must always
            // follow it.
            showGlobalLoading();
            requestLogin();
        });
    }

    /**
     * The phone text is read when the request is made, so edits after the puzzle are what get
     * sent.
     */
    private void requestSmsCode(String token) {
        Api.requestSmsCode(editPhone.getText().toString(), token, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean loginRes) {
                ToastUtils.showCenter(loginRes ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (loginRes) {
                    // Focus moves to the code field only when the server reports the send as done.
                    editCode.requestFocus();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * This is the countdown length in seconds, used by cutDown.
     */
    public static final int TIME_COUNT = 60;
    public CountDownTimer timer;

    /**
     * Cancelling the timer stops ticks from arriving after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void requestLogin() {
        Api.loginByCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes loginRes) {
                dismissGlobalLoading();
                // Only code 200 counts as success. Code 10011 gets its own message; any other code
                // shows the server's message if there is one, otherwise a generic failure.
                if (loginRes != null && loginRes.getCode() == 200) {
                    // The phone is trimmed before saving, while the request itself sent the
                    // untrimmed text.
                    LoginService.saveLoginStatus(editPhone.getText().toString().trim(), loginRes.getData().getToken());
                    LoginService.initUserMsg();
                    ToastUtils.showCenter(R.string.toast_login_success);
                    setResult();
                } else {
                    if (loginRes != null) {
                        if (loginRes.getCode() == 10011) {
                            ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                        } else if (!TextUtils.isEmpty(loginRes.getMessage())) {
                            ToastUtils.showCenter(loginRes.getMessage());
                        } else {
                            ToastUtils.showCenter(R.string.toast_login_fail);
                        }
                    } else {
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissGlobalLoading();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    /**
     * This no-argument overload passes LoginConst.CODE_SUCCESS to Activity.setResult(int) and then
     * closes the screen.
     */
    public void setResult() {
        setResult(LoginConst.CODE_SUCCESS);
        finish();
    }
}
