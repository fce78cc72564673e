/*
 * Deletes the signed-in user's account after SMS verification. Tapping the code button opens a
 * slider puzzle dialog, and passing it starts a 60-second countdown on the button and requests a
 * code for the stored phone. Any failure to send cancels the countdown and restores the button.
 * Tapping the logoff button with a code of at least 6 characters calls requestLogoff. On success
 * that clears the stored auto-login and opens MainActivity. The single timer field is shared by
 * cutDown, resetCutDown and onDestroy.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 注销用户账号
 */

public class RemoveAccountActivity extends BaseActivity {

    public EditText mEditSmsCode;
    public ShapeTextView mTvSmsBtn;
    public TextView mTvLogoffBtn;
    /**
     * A new dialog is created on every tap of the code button, and only the latest one is kept
     * here.
     */
    public BlockPuzzleDialog blockPuzzleDialog;

    public final static int TIME_COUNT = 60;

    //过滤空格输入
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Only input that is exactly one space is dropped, by replacing it with an empty result. A
        // paste with spaces among other characters goes through unchanged, because returning null
        // keeps the source as it is.
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    /**
     * Starts the screen from any Context, adding FLAG_ACTIVITY_NEW_TASK when the context is not an
     * Activity, as Android requires.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, RemoveAccountActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_off_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText("注销账号");

        TextView tvConfirmLogoffTips = findViewById(R.id.tv_phone_num);

        // Fills the notice with the phone number stored in LoginService, so the user knows where
        // the code is sent.
        tvConfirmLogoffTips.setText(String.format("手机%s上，请注意查收", LoginService.getPhone()));
        mEditSmsCode = findViewById(R.id.edit_sms_code);
        mTvSmsBtn = findViewById(R.id.tv_logoff_sms_code);
        mTvLogoffBtn = findViewById(R.id.tv_logoff_btn);

        //验证码输入
        mEditSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The logoff button looks active whenever any code text is present; the
                // 6-character rule is checked only when it is tapped.
                mTvLogoffBtn.setSelected(s != null && !TextUtils.isEmpty(s.toString()));
            }
        });

        mTvSmsBtn.setOnClickListener(v -> {

            // The countdown and the request start only from this dialog's result listener, that
            // is, after the puzzle has been passed.
            blockPuzzleDialog = new BlockPuzzleDialog(RemoveAccountActivity.this);
            blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
                // The button is disabled and greyed before the request, so no second code can be
                // asked for while the countdown runs.
                mTvSmsBtn.setClickable(false);
                mTvSmsBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6"))
                        .intoBackground();
                mTvSmsBtn.setTextColor(Color.parseColor("#A0A7B6"));
                // The countdown starts before the request returns; a failed send undoes it later
                // through resetCutDown.
                cutDown();
                requestSmsCode(captchaVerification);
            });
            blockPuzzleDialog.show();

        });

        mTvLogoffBtn.setOnClickListener(v -> {

            //请求注销
            if (Utils.isEditTextEmpty(mEditSmsCode)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                return;
            }

            // Codes shorter than 6 characters are rejected here; longer ones are sent to the
            // server as typed.
            if (mEditSmsCode.getText().toString().length()<6){
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                return;
            }

            showGlobalLoading();
            requestLogoff(mEditSmsCode.getText().toString());
        });
    }




    //倒计时
    private void cutDown() {

        // The timer is built once and reused, so each later code request restarts the same
        // 60-second instance.
        if (timer == null) {
            // Ticks every second for 60 s. onTick receives the remaining milliseconds, so 59400 ms
            // shows as 59 after integer division.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    int second = (int) (l / 1000);
                    String timeFormat = ResourceUtils.getString(R.string.cut_down_sms_code, second);
                    if (mTvSmsBtn != null) {
                        mTvSmsBtn.setText(timeFormat);
                    }
                }

                @Override
                public void onFinish() {
                    // When the 60 s run out, the button becomes tappable again with its original
                    // text and blue colours.
                    resetSmsBtnState();
                }
            };
        }

        timer.start();
    }



    /**
     * 请求获取验证码
     *
     * @param smsCode 滑块校验Code
     */
    private void requestSmsCode(String smsCode) {
        // Without a stored login there is no phone number to send to, so no request is made.
        if (LoginService.getLogin() == null) {
            return;
        }

        showGlobalLoading();
        //type 9表示注销账号
        Api.requestSmsCode(LoginService.getLogin().getPhone(), smsCode, 9, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {

                dismissGlobalLoading();
                // A false result counts as a failed send: it shows the failure toast and cancels
                // the countdown, like onFailed does.
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (data) {
                    // On success, focus moves to the code field so the user can type the code they
                    // received.
                    mEditSmsCode.requestFocus();
                } else {
                    resetCutDown();
                }

            }

            @Override
            public void onFailed(int code, String message) {

                dismissGlobalLoading();
                resetCutDown();

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }

            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                resetCutDown();
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);

            }
        });
    }

    /**
     * Cancelling the timer does not call its onFinish, so the button state is restored here
     * directly. Every failed-send path uses this.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        resetSmsBtnState();
    }


    /**
     * Undoes what the code-button result listener did: the text, clickability, text colour and
     * outline.
     */
    private void resetSmsBtnState() {
        if (mTvSmsBtn != null) {
            mTvSmsBtn.setText(R.string.send_sms_code);
            mTvSmsBtn.setClickable(true);
            mTvSmsBtn.setTextColor(Color.parseColor("#4486fe"));
            mTvSmsBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
        }
    }

    /**
     * 请求注销
     */
    private void requestLogoff(String code) {

        showGlobalLoading();


        Api.requestLogoffAccount(code, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {

                dismissGlobalLoading();
                ToastUtils.showCenter("注销成功");
                // The stored auto-login is cleared before MainActivity opens. No intent flags are
                // set, so this screen stays in the back stack under it.
                LoginService.deleteAutoLogin();

                Intent intent = new Intent(RemoveAccountActivity.this, MainActivity.class);
                startActivity(intent);

            }

            @Override
            public void onFailed(int code, String message) {

                dismissGlobalLoading();

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("注销失败");
                }
            }

            @Override
            public void onError() {

                dismissGlobalLoading();
                ToastUtils.showCenter("注销失败");
            }
        });

    }


    /**
     * The one countdown used by cutDown, resetCutDown and onDestroy; it is null until the first
     * code request.
     */
    public CountDownTimer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 设置白底深色字体
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
