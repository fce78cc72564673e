/*
 * Drives a login screen that signs in with a phone number and an SMS code inside LoginActivity.
 * Two text watchers keep the clear icons and the login button's selected state in step with the
 * inputs, and copy the phone number to the host activity, which onSecondResume reads back.
 * Requesting a code first shows a BlockPuzzleDialog, and its result starts a shared 60-second
 * CountDownTimer and calls Api.requestSmsCode, while any failure resets the button. Login checks
 * the agreement flag, the phone and the six-character code, calls Api.loginByCode, then asks
 * UserViewModel for the user info. The observer registered in onCreate saves the login status and
 * finishes through LoginActivity.setResult.
 */
package com.branezo.liveapp.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.fm.openinstall.OpenInstall;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 描述 : 通过手机号和验证码登录的Fragment
 */
public class LoginByPhoneFragment extends BaseFragment {
    //验证码倒计时间隔
    public static final int TIME_COUNT = 60;
    //edit_phone
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    /**
     * Shown only while the phone field has text; tapping it empties the field.
     */
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    //edit_sms_code
    @BindView(R.id.edit_sms_code)
    public EditText editCode;
    //获取短信验证码
    @BindView(R.id.tv_request_sms_code)
    public ShapeTextView sendSmsCode;
    /**
     * Shown only while the code field has text; tapping it empties the field.
     */
    @BindView(R.id.iv_clear_code)
    public ImageView ivClearCode;
    //登录按钮
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    //倒计时
    public CountDownTimer timer;
    //拼图验证
    public BlockPuzzleDialog blockPuzzleDialog = null;
    //禁止空格过滤器
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // An InputFilter that returns "" discards the inserted text and one that returns null
        // keeps it, so only an insertion that is exactly one space is dropped; pasted text that
        // mixes spaces with other characters passes through unchanged.
        if (" ".equals(source.toString())) {
            return "";
        } else {
            return null;
        }
    };

    /**
     * Created in onCreate and scoped to this fragment; requestLogin triggers its user-info
     * request, and the observer below completes the login.
     */
    public UserViewModel userViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_by_phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer uses the fragment itself as lifecycle owner, not its view, so it is
        // registered once per fragment instance and outlives view recreation.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeUserInfoResult()
                .observe(this, userInfoResBean -> {
                    // A null response, a non-ok status or missing data all count as a failed
                    // fetch.
                    if (userInfoResBean == null || !userInfoResBean.isOk() || userInfoResBean.getData() == null) {
                        // hasTry allows one retry: the first failure sets it and requests again
                        // without a token argument; the second failure clears it and runs the
                        // closing steps without saving the login status.
                        if (hasTry) {
                            if (getActivity() != null) {
                                ((LoginActivity) getActivity()).hideLoading();
                                //登陆成功的提示
                                ToastUtils.showCenter(R.string.toast_login_success);
                                ((LoginActivity) getActivity()).setResult();
                            }
                            hasTry = false;
                        } else {
                            hasTry = true;
                            userViewModel.requestUserInfo();
                        }
                    } else {
                        hasTry = false;
                        // The phone is read from the field at this moment and trimmed, then stored
                        // with the token carried in the user info.
                        LoginService.saveLoginStatus(editPhone.getText().toString().trim(), userInfoResBean.getData().getToken());

                        // These run only on a successful fetch, after the login status has been
                        // saved.
                        LoginService.initUserMsg();
                        SocketSettingsService.initUmengMatchConfig();

                        //取消loading
                        if (getActivity() != null) {
                            ((LoginActivity) getActivity()).hideLoading();
                            //登陆成功的提示
                            ToastUtils.showCenter(R.string.toast_login_success);
                            ((LoginActivity) getActivity()).setResult();
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        // The phone is capped at 11 characters and the code at 6, matching the length check in
        // onClick; both fields also get the single-space filter.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        //手机号变化监听
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is selected only when both fields are non-empty, so typing a phone
                // while the code is empty leaves it unselected; onClick validates separately, so
                // this state is visual only.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    //显示清空手机号按钮
                    ivClearPhone.setVisibility(View.VISIBLE);
                    //设置登录按钮的状态
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editCode));
                } else {
                    //隐藏清空手机号按钮
                    ivClearPhone.setVisibility(View.GONE);
                    //设置登录按钮的状态
                    tvLogin.setSelected(false);
                }
                // Every change, including clearing, is copied to LoginActivity, which
                // onSecondResume reads back.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhone(s == null ? "" : s.toString());
                }
            }
        });
        //验证码变化监听
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher but checks the phone field instead, and does not pass
                // the code to the activity.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    //显示清空验证码按钮
                    ivClearCode.setVisibility(View.VISIBLE);
                    //设置登录按钮的状态
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPhone));
                } else {
                    //隐藏清空验证码按钮
                    ivClearCode.setVisibility(View.GONE);
                    //设置登录按钮的状态
                    tvLogin.setSelected(false);
                }
            }
        });
    }

    /**
     * 第二次显示的时候调用，一般用于数据的刷新操作
     */
    @Override
    public void onSecondResume() {
        // A null stored phone clears the field; otherwise the field is overwritten only when it is
        // empty or differs ignoring case, and the cursor goes to the end, e.g. index 11 for an
        // 11-character number. setText fires the watcher, which writes the same value back to the
        // activity.
        if (getActivity() != null) {
            String phone = ((LoginActivity) getActivity()).getPhone();
            if (phone == null) {
                editPhone.setText("");
                editPhone.setSelection(0);
            } else if (Utils.isEditTextEmpty(editPhone) || !phone.equalsIgnoreCase(editPhone.getText().toString())) {
                editPhone.setText(phone);
                editPhone.setSelection(phone.length());
            }
        }
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消倒计时
        if (timer != null) {
            // Stops ticks once the views go, since the timer callbacks touch sendSmsCode;
            // onDestroy repeats the cancel.
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消倒计时
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_clear_phone, R.id.tv_request_sms_code, R.id.iv_clear_code, R.id.tv_login, R.id.tv_register})
    public void onClick(View view) {
        // Single handler for the five click targets wired up by the binding class.
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                //清除手机号
                editPhone.setText("");
                editPhone.setSelection(0);
                break;
            case R.id.tv_request_sms_code:
                //验证手机号
                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                // A new dialog is built on each tap; the listener runs only with a puzzle result,
                // which is passed on as the verification argument of the SMS request.
                blockPuzzleDialog = new BlockPuzzleDialog(getContext());
                blockPuzzleDialog.setOnResultsListener(verifyResult -> {
                    // The button is disabled and recoloured to #A0A7B6 before the countdown
                    // starts; onFinish or resetCutDown make it clickable again and restore
                    // #4486fe.
                    sendSmsCode.setClickable(false);
                    sendSmsCode.getShapeDrawableBuilder()
                            .setStrokeColor(Color.parseColor("#A0A7B6")).intoBackground();
                    sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                    cutDown();
                    requestSmsCode(verifyResult);
                });
                blockPuzzleDialog.show();
                break;
            case R.id.iv_clear_code:
                //清除验证码
                editCode.setText("");
                editCode.setSelection(0);
                break;
            case R.id.tv_login:
                // The host is cast to LoginActivity throughout, so this fragment must be attached
                // to that activity.
                if (getActivity() == null) {
                    return;
                }
                //关闭键盘
                KeyBoardUtils.hideKeyBoard(getActivity(), view);

                //验证隐私协议状态
                if (!((LoginActivity) getActivity()).isSelect()) {
                    ToastUtils.show(R.string.toast_agreement_is_not_check);
                    return;
                }

                //验证手机号
                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }
                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                //验证验证码
                if (Utils.isEditTextEmpty(editCode)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                    return;
                }
                // With the 6-character filter this accepts only a code of exactly 6 characters;
                // "12345" is rejected.
                if (editCode.getText().toString().length() < 6) {
                    ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((LoginActivity) getActivity()).showLoading();
                //开始登录
                requestLogin();
                break;
            case R.id.tv_register:
                //跳转注册页面
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
        }
    }

    /**
     * 请求倒计时逻辑
     */
    private void cutDown() {
        if (timer == null) {
            // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59400 ms remaining shows 59.
                    String text = ResourceUtils.getString(R.string.cut_down_sms_code, (int) ((millisUntilFinished / 1000)));
                    // The null checks cover callbacks that arrive after the binding has cleared
                    // the view fields.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(Color.parseColor("#4486fe"));
                        sendSmsCode.getShapeDrawableBuilder()
                                .setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
                    }
                }
            };
        }
        // The timer is built lazily once and reused, so later calls, including after resetCutDown
        // cancels it, restart the same instance from the full 60 s.
        timer.start();
    }

    /**
     * 请求获取验证码
     */
    private void requestSmsCode(String verifyResult) {
        // The number goes out untrimmed and 3 is passed as the third argument. The countdown is
        // already running, so each failure path calls resetCutDown to enable the button again.
        Api.requestSmsCode(editPhone.getText().toString(), verifyResult, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean hasSend) {
                // true moves focus to the code field; false shows the failure toast and resets the
                // button.
                ToastUtils.showCenter(hasSend ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (hasSend) {
                    //获取验证码成功，跳转到验证码框
                    editCode.requestFocus();
                } else {
                    //获取验证码失败，重置倒计时
                    resetCutDown();
                }
            }

            @Override
            public void onError() {
                resetCutDown();
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onFailed(int code, String msg) {
                resetCutDown();
                // Prefers the server message and falls back to the generic string.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }

            }
        });
    }

    /**
     * 请求登陆操作
     */
    private void requestLogin() {
        // onClick has already shown loading; each failure branch hides it, while success leaves it
        // up for the user-info observer to hide.
        Api.loginByCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes response) {
                // A null response or any code other than 200 counts as failure even though the
                // call itself succeeded.
                if (response == null || response.getCode() != 200) {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    // Code 10011 gets its own string and skips the server message.
                    if (response != null && response.getCode() == 10011) {
                        ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                        return;
                    }
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showCenter(response.getMessage());
                    } else {
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    }
                    return;
                }

                // The login token is passed to the user-info request, whose result reaches the
                // observer registered in onCreate.
                userViewModel.requestUserInfo(response.getData().getToken());

                // When newUser is 1, the registration is reported to OpenInstall and to the
                // server, and the server report's outcome is ignored; this runs once the user-info
                // request is issued, not after it completes.
                if (response.getData().getNewUser() == 1) {
                    OpenInstall.reportRegister();
                    Api.requestRegisterReport(new RequestCallback<String>() {
                        @Override
                        public void onSucceed(String code) {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    });
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                ToastUtils.showCenter(R.string.toast_login_fail);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }
        });
    }

    /**
     * Retry flag for the user-info observer; it is cleared on success and after the second
     * failure.
     */
    public boolean hasTry = false;

    /**
     * 重置倒计时
     */
    private void resetCutDown() {
        // cancel stops the ticks but keeps the instance, so cutDown can start it again; the label,
        // clickability and colours are restored the same way as in onFinish.
        if (timer != null) {
            timer.cancel();
        }
        if (sendSmsCode != null) {
            sendSmsCode.setText(R.string.send_sms_code);
            sendSmsCode.setClickable(true);
            sendSmsCode.setTextColor(Color.parseColor("#4486fe"));
            sendSmsCode.getShapeDrawableBuilder()
                    .setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
        }
    }

    private void loginInImServer(String token) {
    }

}
