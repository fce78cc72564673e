/*
 * Screen for starting a password reset by phone number. initData shows the stored country code,
 * storing 86 when none is saved, and initView limits phone input and wires the check-mobile
 * result. Tapping send validates the number locally before asking UserViewModel to check it. A
 * successful check opens a slider verification dialog, and passing it hands the code label and
 * number to SmsCodeActivity and closes this screen. Tapping the code label opens
 * SelectCountryActivity, whose reply updates the label.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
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

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SliderVerifyDialog;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_city_code)
    public TextView tvCityCode;
    @BindView(R.id.edit_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R.id.tv_send_sms_code)
    public TextView tvSendSmsCode;

    public UserViewModel userViewModel;

    /**
     * Rejects an insertion that is exactly one space by returning an empty replacement. Returning
     * null keeps any other input unchanged, so a paste like "138 00" still passes.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {
        String countryCode = MMKVUtils.getString("key_country_code");
        if (TextUtils.isEmpty(countryCode)) {
            MMKVUtils.setString("key_country_code", "86");
            tvCityCode.setText(ResourceUtils.getString(R.string.city_code_default_86));
        } else {
            tvCityCode.setText(String.format("+%s", countryCode));
        }
    }

    @Override
    public void initView() {
        // Filters run in order: first the length cap of 11 characters, then the single-space
        // filter.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the send button's alpha changes, so it stays clickable when the field is
                // empty; onSendSmsCode checks for emptiness again.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvSendSmsCode.setAlpha(0.5f);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSendSmsCode.setAlpha(1f);
                }
            }
        });

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Fires after each checkMobile call. A failure shows the server's message, or a generic
        // server-error toast when there is none.
        userViewModel.checkMobileResult().observe(this, responseBean -> {
            if (responseBean != null && responseBean.isOk()) {
                SliderVerifyDialog dialog = new SliderVerifyDialog(this);
                dialog.setOnVerifyListener(() -> {
                    // The number and code label are read when verification passes, not when the
                    // check was sent.
                    SmsCodeActivity.enter(ForgetPasswordActivity.this, 2, tvCityCode.getText().toString(),
                            etPhone.getText().toString(), false);
                    finish();
                });
                dialog.show();
            } else {
                if (responseBean != null && responseBean.getMsg() != null) {
                    ChatToastUtils.show(responseBean.getMsg());
                } else {
                    ChatToastUtils.show(R.string.toast_server_error);
                }
            }
        });
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @OnClick({R.id.tv_city_code})
    public void onClick() {
        startActivityForResult(new Intent(this,SelectCountryActivity.class), REQUEST_CODE_SELECT_CODE);
    }

    /**
     * Returns false only when the code label equals the default string and the trimmed number is
     * not 11 characters. For example, 10 digits under that label fails, while any other code
     * passes at any length.
     */
    private boolean is86RightPhone() {
        if (tvCityCode.getText().toString().equals(ResourceUtils.getString(R.string.city_code_default_86))) {
            String phoneString = etPhone.getText().toString().trim();
            if (phoneString.length() != 11) {
                return false;
            }
        }

        return true;
    }

    public final int REQUEST_CODE_SELECT_CODE = 0x11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty code leaves the label as it was. Only the label is updated, and that
        // label is what is86RightPhone and the SMS step read.
        if (requestCode == REQUEST_CODE_SELECT_CODE&&data!=null) {

            String code = data.getStringExtra("code");
            if(!TextUtils.isEmpty(code)){
                tvCityCode.setText(String.format("+%s", code));
            }
        }
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        etPhone.setText("");
        etPhone.setSelection(0);
    }

    @OnClick(R.id.tv_send_sms_code)
    public void onSendSmsCode() {
        // Empty input is rejected first, then the length rule, and only after both pass is the
        // network check made.
        if (Utils.isEditTextEmpty(etPhone)) {
            ChatToastUtils.showCenter(R.string.please_input_valid_phone_number);
            return;
        }

        if (!is86RightPhone()) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_invalid_phone));
            return;
        }

        userViewModel.checkMobile(etPhone.getText().toString());
    }
}
