/*
 * Drives a phone-number registration screen: it restricts and watches six input fields, keeps each
 * field's clear icon and the register button's selected state in sync, and renders the agreement
 * sentence with two tappable links. Tapping send-code first validates the phone, then shows a
 * slider puzzle whose result disables the send button, starts a 60-second countdown and asks the
 * server for the code. Registering validates every field locally, then chains three server calls:
 * a nickname check, a dynamic key fetch, and the register request carrying that iv and key. Each
 * network callback returns early once isDestroyed is set, and SMS or registration failures restore
 * the send button through resetCutDown.
 */
package com.branezo.liveapp.mine.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.fm.openinstall.OpenInstall;
import com.kwai.monitor.log.TurboAgent;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.RegRes;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class RegisterActivity extends BaseActivity {

    /**
     * Countdown length in seconds; cutDown multiplies it by 1000, so the timer runs for 60000 ms
     * and ticks every 1000 ms.
     */
    public static final int TIME_COUNT = 60;

    @BindView(R.id.edit_code)
    public EditText etSmsCode;

    @BindView(R.id.edit_phone)
    public EditText etPhone;

    @BindView(R.id.edit_invite_code)
    public EditText etInviteCode;

    @BindView(R.id.edit_nick)
    public EditText etNick;

    @BindView(R.id.edit_confirm_pwd)
    public EditText etConfirmPwd;

    @BindView(R.id.edit_pwd)
    public EditText etPwd;

    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;

    @BindView(R.id.iv_clear_code)
    public ImageView ivClearCode;

    @BindView(R.id.iv_clear_invite_code)
    public ImageView ivClearInviteCode;

    @BindView(R.id.iv_clear_confirm_pwd)
    public ImageView ivClearConfirmPwd;

    @BindView(R.id.iv_clear_nick)
    public ImageView ivClearNick;

    @BindView(R.id.iv_clear_pwd)
    public ImageView ivClearPwd;

    @BindView(R.id.tv_btn_register)
    public TextView tvRegister;

    @BindView(R.id.tv_sms_code)
    public TextView sendSmsCode;

    @BindView(R.id.check_box_agreement)
    public CheckBox checkBox;

    /**
     * Created lazily on the first countdown and reused after that; cancelled in onDestroy and by
     * resetCutDown.
     */
    public CountDownTimer timer;
    /**
     * Rebuilt on every send-code tap; its result listener starts the countdown and the SMS
     * request.
     */
    public BlockPuzzleDialog blockPuzzleDialog; // 滑块验证码

    /**
     * Rejects an insertion only when the inserted text is exactly one space, by replacing it with
     * an empty string. Returning null keeps any other input as typed, so pasted text that has
     * spaces among other characters still gets through.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    @Override
    public void initData() {
        
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initView() {

        tvTitle.setText(R.string.title_register);

        // 限制输入空格
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        // The 6-character cap here, together with the length check in register, means a code is
        // accepted only when it has exactly 6 characters.
        etSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        // The invite code is optional, but register rejects a non-empty code shorter than 6, so
        // accepted codes are 6 to 10 characters.
        etInviteCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emptyFilter});
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});

        addClickAbleSlice();
        addTextWatcher(etPhone, ivClearPhone);
        addTextWatcher(etSmsCode, ivClearCode);
        addTextWatcher(etPwd, ivClearPwd);
        addTextWatcher(etConfirmPwd, ivClearConfirmPwd);
        // The nickname and invite code watchers only toggle their clear icons; they never touch
        // the register button, because checkEnable does not look at these fields.
        addTextWatcher(etNick, ivClearNick, false);
        addTextWatcher(etInviteCode, ivClearInviteCode, false);

        // Focus listeners hide the clear icon when a field loses focus, while the text watchers
        // show it again whenever the text is non-empty, regardless of focus.
        addFocusChangeListener(etPhone, ivClearPhone);
        addFocusChangeListener(etSmsCode, ivClearCode);
        addFocusChangeListener(etPwd, ivClearPwd);
        addFocusChangeListener(etConfirmPwd, ivClearConfirmPwd);
        addFocusChangeListener(etNick, ivClearNick);
        addFocusChangeListener(etInviteCode, ivClearInviteCode);
        // Ticking the agreement changes the button label and recomputes its selected state,
        // because checkEnable also requires the box to be checked.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvRegister.setText(isChecked ? R.string.agree_and_register : R.string.register);
            tvRegister.setSelected(checkEnable());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the send-code label after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_code,
            R.id.iv_clear_pwd, R.id.iv_clear_confirm_pwd,
            R.id.iv_clear_invite_code, R.id.iv_clear_nick,
            R.id.tv_btn_register, R.id.tv_sms_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                clearEditTextView(etPhone);
                break;
            case R.id.iv_clear_code:
                clearEditTextView(etSmsCode);
                break;
            case R.id.iv_clear_pwd:
                clearEditTextView(etPwd);
                break;
            case R.id.iv_clear_confirm_pwd:
                clearEditTextView(etConfirmPwd);
                break;
            case R.id.iv_clear_invite_code:
                clearEditTextView(etInviteCode);
                break;
            case R.id.iv_clear_nick:
                clearEditTextView(etNick);
                break;
            case R.id.tv_btn_register:
                // Hides the keyboard first; register re-checks every field itself, so a tap is
                // handled even when the button is not shown as selected.
                KeyBoardUtils.hideKeyBoard(this, view);
                register();
                break;
            case R.id.tv_sms_code:
                // The phone is validated before the puzzle appears, so the dialog is only shown
                // for a number that passes isMobileNumber.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                blockPuzzleDialog = new BlockPuzzleDialog(this);
                // The puzzle result is passed straight to requestSmsCode as its chet argument; the
                // button stays unclickable until the countdown finishes or resetCutDown runs after
                // a failure.
                blockPuzzleDialog.setOnResultsListener(data -> {
                    // 设置发送短信防抖
                    sendSmsCode.setClickable(false);
                    sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                    cutDown();
                    requestSmsCode(data);
                });
                blockPuzzleDialog.show();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a single toast, so
     * only one error is reported per tap.
     */
    private void register() {
        if (Utils.isEditTextEmpty(etPhone)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
            return;
        }
        if (!Utils.isMobileNumber(etPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return;
        }
        if (Utils.isEditTextEmpty(etSmsCode)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
            return;
        }
        // The input filter caps the code at 6 characters, so this rejects anything other than
        // exactly 6.
        if (etSmsCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        if (Utils.isEditTextEmpty(etPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }
        // Returns without a toast of its own when the password fails checkPassword.
        if (!PasswordUtils.checkPassword(etPwd.getText().toString())) {
            return;
        }
        if (Utils.isEditTextEmpty(etConfirmPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }
        if (!etConfirmPwd.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }
        // An empty invite code passes; a non-empty one needs at least 6 characters.
        if (!Utils.isEditTextEmpty(etInviteCode) && etInviteCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_invite_code);
            return;
        }
        if (Utils.isEditTextEmpty(etNick)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "用户昵称"));
            return;
        }
        if (!checkBox.isChecked()) {
            ToastUtils.showCenter(R.string.toast_agreement_is_not_check);
            return;
        }
        showLoading();
        // The nickname is non-empty here because of the earlier check, so this goes to
        // checkNickName, whose success then calls requestDynamicKey.
        if (!Utils.isEditTextEmpty(etNick)) {
            // 验证昵称
            checkNickName(etNick.getText().toString());
        } else {
            // 获取动态key
            requestDynamicKey();
        }
    }

    /**
     * Fetches an iv/key pair and hands both to requestRegister. When the reply or its payload is
     * null, the server message is shown if there is one, otherwise a generic failure toast.
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes data) {
                if (isDestroyed) return;
                if (data != null && data.getData() != null) {
                    requestRegister(data.getData().getIv(), data.getData().getKey());
                } else {
                    if (data == null || TextUtils.isEmpty(data.getMessage())) {
                        ToastUtils.showCenter(R.string.toast_register_fail);
                    } else {
                        ToastUtils.showCenter(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) return;
                hideLoading();
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.toast_register_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                hideLoading();
                ToastUtils.showCenter(R.string.toast_register_fail);
            }
        });
    }

    /**
     * Sends all the form fields, including an invite code that may be empty, together with the iv
     * and key from requestDynamicKey.
     */
    private void requestRegister(String iv, String key) {
        Api.register(etPhone.getText().toString(), etSmsCode.getText().toString(),
                etPwd.getText().toString(), etNick.getText().toString(),
                etInviteCode.getText().toString(), iv, key, new RequestCallback<RegRes>() {
            @Override
            public void onSucceed(RegRes data) {
                // After the destroyed check, a new account (newUser equal to 1) is reported to the
                // two imported SDKs and to the server, and that server reply is ignored; any other
                // value skips reporting but is still treated as success.
                if (isDestroyed) return;
                //上报注册数
                if (data.getData().getNewUser() == 1) {
                    //openInstall上报服务器
                    OpenInstall.reportRegister();
                    TurboAgent.onRegister();
                    // 注册成功，上报注册
                    Api.requestRegisterReport(new RequestCallback<String>() {
                        @Override
                        public void onSucceed(String token) {
                            // 不做处理
                        }

                        @Override
                        public void onFailed(int code, String error) {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
                // Hides loading, confirms with a toast and closes the screen.
                hideLoading();
                ToastUtils.showCenter(R.string.register_success);
                finish();
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) return;
                hideLoading();
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.toast_register_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
                // A registration failure also restores the send-code button, so the user can
                // request a fresh code straight away.
                resetCutDown();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                hideLoading();
                ToastUtils.showCenter(R.string.toast_register_fail);
                resetCutDown();
            }
        });
    }


    /**
     * Asks the server whether the nickname can be used. Only a success continues to
     * requestDynamicKey; a failure or error ends the chain and hides loading.
     */
    private void checkNickName(String nickName) {
        Api.checkNickName(nickName, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes data) {
                if (isDestroyed) return;
                // 获取动态key
                requestDynamicKey();
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) return;
                hideLoading();
                if (code == 500) { // 用户昵称已存在
                    ToastUtils.showCenter(R.string.nick_already_exits);
                } else {
                    // Other failure codes show the server error, falling back to a generic
                    // "unavailable" message when it is empty.
                    if (TextUtils.isEmpty(error)) {
                        ToastUtils.showCenter(R.string.nick_is_unavailable);
                    } else {
                        ToastUtils.showCenter(error);
                    }
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                hideLoading();
                ToastUtils.showCenter(R.string.nick_is_unavailable);
            }
        });
    }

    /**
     * Requests a token and, when its chet field is present, uses it to request the SMS code; any
     * other outcome shows a send failure and restores the button.
     */
    private void requestVerToken() {
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes data) {
                if (isDestroyed) return;
                if (data != null && data.getData() != null && data.getData().getChet() != null) {
                    requestSmsCode(data.getData().getChet());
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                    resetCutDown();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) return;
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
                resetCutDown();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                resetCutDown();
            }
        });
    }

    /**
     * 发送短信验证码
     *
     * @param chet chet
     */
    private void requestSmsCode(String chet) {
        // Reads the phone text at call time, so the number sent is whatever the field holds when
        // the puzzle completes.
        Api.requestSmsCode(etPhone.getText().toString(), chet, 1, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                if (isDestroyed) return;
                // Only a reply equal to Boolean.TRUE counts as sent. A null or false reply shows
                // the failure toast but leaves the countdown running, while onFailed and onError
                // call resetCutDown.
                boolean sent = Boolean.TRUE.equals(data);
                ToastUtils.showCenter(sent ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (sent) {
                    // Moves focus to the code field so the user can type the received code at
                    // once.
                    etSmsCode.requestFocus();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) return;
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(error);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
                resetCutDown();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                resetCutDown();
            }
        });
    }


    private void cutDown() {
        // Builds the timer only once; later calls reuse it, and start() runs it again from the
        // full 60 seconds.
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Turns the remaining milliseconds into whole seconds by integer division; for
                    // example 59400 ms shows 59.
                    String tips = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(tips);
                    }
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setTextColor(Color.parseColor("#9a9a9a"));
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        timer.start();
    }

    private void showLoading() {
    }

    private void hideLoading() {
    }

    /**
     * Setting empty text fires the field's text watcher, which hides the clear icon and, for
     * fields passed with isRegister true, deselects the register button; the cursor is then placed
     * at position 0.
     */
    private void clearEditTextView(EditText editText) {
        editText.setText("");
        editText.setSelection(0);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    private void addFocusChangeListener(EditText editText, ImageView ivClear) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The clear icon shows only when the field has focus and holds text.
            if (hasFocus && !Utils.isEditTextEmpty(editText)) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        });
    }

    private void addTextWatcher(EditText editText, ImageView ivClear) {
        addTextWatcher(editText, ivClear, true);
    }

    /**
     * isRegister marks the fields that checkEnable reads; for them, empty text always deselects
     * the button and non-empty text recomputes it through checkEnable.
     */
    private void addTextWatcher(EditText editText, ImageView ivClear, boolean isRegister) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    if (isRegister) {
                        tvRegister.setSelected(false);
                    }
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (isRegister) {
                        tvRegister.setSelected(checkEnable());
                    }
                }
            }
        });
    }

    /**
     * True only when phone, code, password and confirmation are all non-empty and the agreement is
     * checked; it checks presence, not format, which register still validates.
     */
    private boolean checkEnable() {
        // 判断是否可以注册
        return !Utils.isEditTextEmpty(etPhone) && !Utils.isEditTextEmpty(etSmsCode)
                && !Utils.isEditTextEmpty(etPwd) && !Utils.isEditTextEmpty(etConfirmPwd)
                && checkBox.isChecked();
    }


    /**
     * 协议处理
     */
    private void addClickAbleSlice() {

        // 去掉点击选中时的背景色
        checkBox.setHighlightColor(Color.TRANSPARENT);
        String serviceAgreement = ResourceUtils.getString(R.string.service_agreement);
        String privacyAgreement = ResourceUtils.getString(R.string.privacy_agreement);
        // Formats the agreement sentence with both labels inserted, so the spans below can be
        // placed over those label substrings.
        String source = ResourceUtils.getString(R.string.user_login_agreement, serviceAgreement, privacyAgreement);
        SpannableStringBuilder builder = new SpannableStringBuilder(source);

        ClickableSpan foreground = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens AgreementPrivacyActivity with the service-agreement title and 0; the other
                // span passes the privacy title and 1.
                AgreementPrivacyActivity.enter(RegisterActivity.this, "服务协议", 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calls super first so the default link styling is applied, then overrides the
                // colour, background and underline.
                super.updateDrawState(ds);
                // 去除下划线
                ds.setColor(ResourceUtils.getColorById(R.color.color_agreement_register));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan backService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementPrivacyActivity.enter(RegisterActivity.this, "隐私政策", 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 去除下划线
                ds.setColor(ResourceUtils.getColorById(R.color.color_agreement_register));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };

        // lastIndexOf finds each label's last occurrence in the sentence; for example, a
        // 4-character label starting at index 10 gets the span [10, 14). SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        int foregroundStart = source.lastIndexOf(serviceAgreement);
        int foregroundEnd = foregroundStart + serviceAgreement.length();
        int backgroundStart = source.lastIndexOf(privacyAgreement);
        int backgroundEnd = backgroundStart + privacyAgreement.length();
        builder.setSpan(foreground, foregroundStart, foregroundEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(backService, backgroundStart, backgroundEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //添加movementMethod链接才可点击，且clickablespan会拦截点击事件效果
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setText(builder);
    }

    /**
     * Restores the send-code button after an SMS or registration failure. It cancels the countdown
     * first, so a later onTick cannot overwrite the label, then resets the text, colour and
     * clickability.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        if (sendSmsCode != null) {
            sendSmsCode.setText(R.string.send_sms_code);
            sendSmsCode.setTextColor(Color.parseColor("#9a9a9a"));
            sendSmsCode.setClickable(true);
        }
    }


}
