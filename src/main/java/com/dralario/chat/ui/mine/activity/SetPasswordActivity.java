/*
 * Settings screen for a new password: the user enters the password twice, plus a phone number and
 * an SMS code. Four text watchers recompute one readiness rule, enableConfirm, after each edit and
 * show the result only through the confirm button's opacity (1 when ready, 0.5 otherwise). Each
 * password field's eye icon switches that field between hidden and visible text. Requesting a code
 * starts a 60-second countdown that blocks further requests until it ends, and onDestroy cancels
 * the countdown.
 */
package com.dralario.chat.ui.mine.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * <pre>
 *     desc   : 设置密码界面
 * </pre>
 */
public class SetPasswordActivity extends BaseActivity {
    /**
     * Views are assigned by the binding class from the layout ids, so they are null until binding
     * has run and after unbind.
     */
    @BindView(R.id.edit_password)
    public EditText editPassword;
    @BindView(R.id.iv_eye_password)
    public ImageView ivEyePassword;
    @BindView(R.id.edit_confirm_password)
    public EditText editConfirmPassword;
    @BindView(R.id.iv_eye_confirm_password)
    public ImageView ivEyeConfirmPassword;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_sms_code)
    public EditText editSmsCode;
    @BindView(R.id.tv_send_sms_code)
    public TextView tvSendSmsCode;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    /**
     * 获取验证码时间
     */
    public final static int TIME_COUNT = 60;

    /**
     * Created on the first code request and reused for later ones; onDestroy cancels it.
     */
    public CountDownTimer timer;

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_set_password);
        // Each password field gets its own eye icon, so the two visibility toggles work
        // independently.
        bindEye(editPassword, ivEyePassword);
        bindEye(editConfirmPassword, ivEyeConfirmPassword);
        // Phone and code fields have no eye icon, so they only need the opacity update.
        addTextWatcher(editPhone);
        addTextWatcher(editSmsCode);
    }

    /**
     * Sets the confirm button's opacity after every edit to the given field; the button stays
     * clickable either way.
     */
    private void addTextWatcher(EditText text){
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The non-empty test on s is already covered by enableConfirm, so the outcome
                // equals enableConfirm(); e.g. a phone field edited down to "" gives 0.5.
                if(s!=null && !TextUtils.isEmpty(s.toString()) && enableConfirm()) {
                    tvConfirm.setAlpha(1f);
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
    }

    //绑定点击事件
    private void bindEye(EditText editText, ImageView ivEye) {
        // Hides the eye while the field is empty and shows it again once text appears, so the
        // toggle is only offered when there is something to reveal.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty password can never pass enableConfirm, so the button dims here without
                // evaluating the other fields.
                if(s==null || TextUtils.isEmpty(s.toString())) {
                    ivEye.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    if (ivEye.getVisibility() == View.GONE) {
                        ivEye.setVisibility(View.VISIBLE);
                    }
                    if(enableConfirm()) {
                        tvConfirm.setAlpha(1f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                }
            }
        });
        // The icon's selected state records "password shown": selected uses the visible-password
        // input type, unselected the masked one.
        ivEye.setOnClickListener(view->{
            if (ivEye.isSelected()) {
                //已选中，隐藏密码
                ivEye.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                //没选中，显示密码
                ivEye.setSelected(true);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Puts the caret back at the end of the text after the input type changes, so typing
            // continues where it left off.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    //验证内容是否可以做确认操作
    private boolean enableConfirm(){
        // Ready only when all four fields are non-empty, both passwords have at least 6
        // characters, the phone has at least 11 and the code at least 6, and the passwords match.
        // Example: "abc123"/"abc123", an 11-digit phone and "123456" gives true; "abc12" for both
        // passwords gives false.
        if(!Utils.isEditTextEmpty(editPassword)
                && !Utils.isEditTextEmpty(editConfirmPassword)
                && !Utils.isEditTextEmpty(editPhone)
                && !Utils.isEditTextEmpty(editSmsCode)) {
            if(editPassword.getText().toString().length()>=6
                    && editConfirmPassword.getText().toString().length()>=6
                    && editPhone.getText().toString().length()>=11
                    && editSmsCode.getText().toString().length()>=6 ) {
                // Exact, case-sensitive comparison; "Abc123" and "abc123" do not match.
                return editPassword.getText().toString().equals(editConfirmPassword.getText().toString());
            }
        }
        return false;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // Shows a toast only; no field is checked or sent here.
        ChatToastUtils.showCenter(R.string.confirm_change);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_send_sms_code)
    public void getSmsCode() {
        ChatToastUtils.showCenter(R.string.get_sms_code);
        // The toast is shown before the countdown starts, and neither step waits on a server
        // response.
        cutDown();
    }

    private void cutDown() {
        // Blocks repeat requests while counting down; only onFinish makes the view clickable
        // again.
        tvSendSmsCode.setClickable(false);
        if(timer==null) {
            // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
            timer = new CountDownTimer(TIME_COUNT*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 59400 ms left shows as 59.
                    int time = (int)(millisUntilFinished/1000);
                    String content = ResourceUtils.getString(R.string.cut_down_sms_code, time);
                    // The view field is nulled on unbind, and the timer can still fire after that,
                    // so each callback checks it first.
                    if(tvSendSmsCode!=null) {
                        tvSendSmsCode.setText(content);
                    }
                }

                @Override
                public void onFinish() {
                    if(tvSendSmsCode!=null) {
                        tvSendSmsCode.setText(R.string.get_sms_code);
                        tvSendSmsCode.setClickable(true);
                        tvSendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                    }
                }
            };
        }
        // Calling start on the reused timer restarts the full 60-second count.
        timer.start();
        // The dark colour marks the countdown state; onFinish restores the gray colour.
        tvSendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null) {
            // Stops pending ticks so no callback touches the screen after it is destroyed.
            timer.cancel();
        }
    }

}
