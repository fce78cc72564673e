/*
 * Base form for changing a phone number, with a phone field, an SMS code field, a send-code button
 * and a submit button whose label and action come from subclasses through btnText and btnClick.
 * Tapping send-code checks the phone and shows a slider check. Once that passes, it disables the
 * button, starts a 60-second countdown and requests a token, whose returned value is then used to
 * request the SMS. Submitting runs the field checks in order and calls btnClick only if all of
 * them pass. Text watchers toggle each clear icon and the submit button's selected look, and the
 * timer is cancelled when the view or the fragment is destroyed.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SliderVerifyDialog;

public abstract class ResetPhoneFragment extends BaseFragment {

    @BindView(R.id.edit_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @BindView(R.id.edit_code)
    public EditText etSmsCode;
    @BindView(R.id.tv_sms_code)
    public TextView sendSmsCode;
    @BindView(R.id.iv_clear_code)
    public ImageView ivClearCode;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    public static final int TIME_COUNT = 60;
    // 验证码倒计时
    public CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    public void initViews() {
        // 添加输入框内容变化监听器
        addTextWatcher(etPhone, ivClearPhone);
        addTextWatcher(etSmsCode, ivClearCode);
        // The subclass returns a string resource id, which setText resolves to the label.
        tvBtn.setText(btnText());
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_code, R.id.tv_sms_code, R.id.tv_btn})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_phone:
                etPhone.setText("");
                etPhone.setSelection(0);
                break;
            case R.id.iv_clear_code:
                etSmsCode.setText("");
                etSmsCode.setSelection(0);
                break;
            case R.id.tv_btn:
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // invalid phone, empty code, then a code shorter than 6 characters; e.g. a valid
                // phone with code 12345 is rejected at the length check.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(ResourceUtils.
                            getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                if (Utils.isEditTextEmpty(etSmsCode)) {
                    ToastUtils.showCenter(ResourceUtils.
                            getString(R.string.toast_XXX_is_empty, "验证码"));
                    return;
                }
                if (etSmsCode.getText().toString().length() < 6) {
                    ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                    return;
                }
                // Reached only when every check passed; the subclass decides what submitting does.
                btnClick();
                break;
            case R.id.tv_sms_code:
                // 发送验证码，注意如果手机号码为空，则需要提示
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty,"手机号");
                    return;
                }
                String phone = etPhone.getText().toString();
                // 如果手机号码非法，则提示用户
                if (!Utils.isMobileNumber(phone)) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                } else {
                    // The SMS request waits for the slider check, and an invalid number never
                    // opens the dialog.
                    showVerSimpleDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 人机验证通过弹框
     */
    private void showVerSimpleDialog() {
        SliderVerifyDialog verifyDialog = new SliderVerifyDialog(getActivity());
        verifyDialog.show();
        // Taps outside the dialog do not dismiss it.
        verifyDialog.setCanceledOnTouchOutside(false);
        verifyDialog.setOnVerifyListener(() -> {
            // Disabling clicks first prevents another send while the countdown runs; onFinish in
            // cutDown turns clicks back on.
            sendSmsCode.setClickable(false);
            // 文本变为不可点击颜色
            sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            // 开始倒计时并请求短信验证码
            cutDown();
            // The phone is read from the field again at this point, so an edit made while the
            // slider was open is the number that gets sent.
            requestVerToken(etPhone.getText().toString());
        });
    }

    /**
     * 获取短信验证码
     */
    private void requestVerToken(String phone) {
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes result) {
                // Each level of the response is null-checked, and any missing piece ends the flow
                // with a send-failure toast and no SMS request.
                if (result == null || result.getData() == null || result.getData().getChet() == null) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                } else {
                    requestSmsCode(phone, result.getData().getChet());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode(String phone, String chet) {
        Api.requestSmsCode(phone, chet, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean sent) {
                // Only an explicit TRUE counts as sent; false or null shows the failure toast.
                ToastUtils.showCenter(Boolean.TRUE.equals(sent) ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * 开启发送验证码的倒计时
     */
    private void cutDown() {
        // The timer is built once and reused, and each start runs it again from the full 60
        // seconds.
        if(timer == null) {
            // Runs for 60 000 ms with a tick every 1 000 ms.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59 600 ms left shows as 59.
                    String cutDownText = ResourceUtils.getString(R.string.cut_down_sms_code,
                            (int)(millisUntilFinished/1000));
                    // The view fields are set to null when the bindings are cleared, so ticks
                    // after that skip the update.
                    if(sendSmsCode != null) {
                        sendSmsCode.setText(cutDownText);
                    }
                }
                @Override
                public void onFinish() {
                    if(sendSmsCode != null) {
                        // Restores the label, the grey colour and the clickability that were
                        // removed when the slider passed.
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * 添加文本变化的监听
     * @param view           输入框view
     * @param clearImageView 清空输入框内容的imageView
     */
    private void addTextWatcher(EditText view, ImageView clearImageView) {
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void afterTextChanged(Editable s) {
                // Any non-empty text shows this field's clear icon. The button is selected only if
                // checkEnable also finds the other field filled, e.g. a filled phone with an empty
                // code leaves it unselected.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    clearImageView.setVisibility(View.VISIBLE);
                    // 如果所有输入框都有内容，则按钮可以点击
                    tvBtn.setSelected(checkEnable());
                } else {
                    clearImageView.setVisibility(View.GONE);
                    // Emptying either field unselects the button, but clickView still runs its own
                    // checks whatever the selected state.
                    tvBtn.setSelected(false);
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * 检查是否可以提交
     * @return
     *          true - 可以提交
     *          false - 不能提交
     */
    private boolean checkEnable() {
        // Only emptiness is checked here; the number format and the code length are checked on
        // submit.
        return !Utils.isEditTextEmpty(etPhone)
        && !Utils.isEditTextEmpty(etSmsCode);
    }

    public abstract void btnClick();

    public abstract int btnText();

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks once the views are gone.
        if(timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled again here in case the fragment is destroyed without the view
        // callback.
        if(timer != null) {
            timer.cancel();
        }
    }
}
