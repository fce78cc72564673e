/*
 * Runs the first step of a password reset. It collects a phone number and an SMS code, puts the
 * SMS request behind a BlockPuzzleDialog check, then verifies the code with the server and hands
 * the phone and code to a listener. Text watchers keep the clear icon and the next button's
 * selected state in step with both inputs, and input filters block spaces and cap lengths as the
 * user types. The host must be a ForgetPasswordActivity, whose loading indicator is shown around
 * verification. setListener must be called before the verified values can go anywhere.
 */
package com.branezo.liveapp.mine.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * @Desc 忘记密码，验证码部分
 */

public class FirstStepResetPasswordFragment extends BaseFragment {

    public static final int TIME_COUNT = 60;

    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @BindView(R.id.edit_sms_code)
    public EditText editCode;
    @BindView(R.id.tv_sms_code)
    public ShapeTextView sendSmsCode;
    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;

    /**
     * Created on the first send and reused for later sends. It is cancelled in onDestroyView and
     * whenever a send fails.
     */
    public CountDownTimer timer;
    /**
     * Null until setListener is called. onSucceed then simply skips the hand-off.
     */
    public ResetPasswordListener mListener;
    public BlockPuzzleDialog blockPuzzleDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_step_reset_password;
    }

    @Override
    public void initViews() {
        // 过滤空格
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        // The phone is capped at 11 characters and the code at 6. onNextStep rejects codes shorter
        // than 6, so only codes of exactly six characters get through.
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        // 设置输入框变化监听
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is marked selected only when both fields are non-empty, so each watcher
                // checks the other field as well as its own.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editCode));
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                    tvNextStep.setSelected(false);
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editPhone));
                } else {
                    tvNextStep.setSelected(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStep() {
        // Checks run in a fixed order: phone present, phone format, code present, code length. The
        // first failure shows a toast and stops.
        if (Utils.isEditTextEmpty(editPhone)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
            return;
        }
        if (!Utils.isMobileNumber(editPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return;
        }
        if (Utils.isEditTextEmpty(editCode)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
            return;
        }

        if (editCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        // The cast assumes the host is ForgetPasswordActivity. The loading shown here is hidden in
        // each callback of verifySMSCode.
        if (getActivity() == null) {
            return;
        }
        ((ForgetPasswordActivity) getActivity()).showLoading();
        verifySMSCode();
    }

    private void verifySMSCode() {
        Api.verifySMSCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                // A null activity means the fragment was detached while waiting. The callback then
                // does nothing at all, including hiding the loading.
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (mListener != null) {
                    // Sends the values that are in the fields when the reply arrives, not the
                    // values that were sent with the request.
                    mListener.onFirstStepFinish(editPhone.getText().toString(), editCode.getText().toString());
                }
            }

            @Override
            public void onFailed(int httpCode, String message) {
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                // Uses the server's message when it gave one, and otherwise the generic failure
                // text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message); // 接口返回错误信息
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_verify_fail);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_sms_code_verify_fail);
            }
        });
    }

    /**
     * 过滤空格
     */
    public InputFilter emptyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Rejects only input whose whole source is one space: typing a space returns "" and
            // drops it, while pasted text such as "1 2" passes unchanged. Returning null keeps the
            // source as it is.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };

    public void setListener(ResetPasswordListener listener) {
        mListener = listener;
    }

    @Override
    public void onLazyLoad() {

    }

    @OnClick(R.id.iv_clear_phone)
    public void clearPhone() {
        // Setting empty text fires the phone watcher, which hides the clear icon and deselects
        // next.
        editPhone.setText("");
        editPhone.setSelection(0);
    }

    @OnClick(R.id.tv_sms_code)
    public void sendSmsCode() {
        // Uses the same phone checks as onNextStep, so no captcha is shown for an empty or invalid
        // number.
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
        blockPuzzleDialog = new BlockPuzzleDialog(getContext());
        // The button is disabled and the countdown started only after the dialog returns a result.
        // The SMS is then requested with that captchaVerification value.
        blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
            sendSmsCode.setClickable(false);
            sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6")).intoBackground();
            sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
            cutDown();
            requestSmsCode(captchaVerification);
        });
        blockPuzzleDialog.show();
    }

    private void cutDown() {
        if (timer == null) {
            // Counts down for 60 seconds, ticking once per second. Each tick shows whole seconds
            // left, so 59500 ms shows 59. Calling start again on the reused timer restarts the
            // count. The null checks cover views that unbind has already cleared.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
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
                        sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks and onFinish from touching the button after the view is torn
        // down.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * @desc 获取验证码
     */
    private void requestSmsCode(String captchaVerification) {
        Api.requestSmsCode(editPhone.getText().toString(), captchaVerification, 2, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                // A true result shows the sent toast and moves focus to the code field. false,
                // failure and error all cancel the countdown so the user can ask again at once.
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (!data) {
                    resetCutDown();
                } else if (editCode != null) {
                    editCode.requestFocus();
                }
            }

            @Override
            public void onFailed(int httpCode, String message) {
                resetCutDown();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message); // 接口返回错误信息
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                resetCutDown();
            }
        });
    }

    /**
     * Restores the same button state as onFinish, and stops the running timer first so a later
     * tick cannot overwrite the text.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        if (sendSmsCode != null) {
            sendSmsCode.setText(R.string.send_sms_code);
            sendSmsCode.setClickable(true);
            sendSmsCode.setTextColor(Color.parseColor("#4486fe"));
            sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
        }
    }

    /**
     * Implemented by the host flow, which receives the phone and code only after the server has
     * accepted the code.
     */
    public interface ResetPasswordListener {
        void onFirstStepFinish(String phoneNum, String smsCode);
    }
}
