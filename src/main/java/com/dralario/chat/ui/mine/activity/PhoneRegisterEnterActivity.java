/*
 * Collects a phone number for registration, checks it on the device, asks the server about it
 * through UserViewModel and then moves on to SMS-code entry. initView wires the input watcher, the
 * agreement link and the country-code label, and initData creates the view model and observes the
 * check result. The send button's alpha reflects two conditions, a non-empty number and the
 * agreement view's selected state, and both the text watcher and onCheckAgreement update it. The
 * country-code label feeds is86RightPhone and SmsCodeActivity, and it is set from saved
 * preferences or from SelectCountryActivity's result.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.ui.web.SimpleWebViewActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SliderVerifyDialog;

public class PhoneRegisterEnterActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R.id.tv_send_sms_code)
    public TextView tvSendSmsCode;
    @BindView(R.id.tv_desc_register_agreement)
    public TextView tvDesc;

    @BindView(R.id.tv_city_code)
    public TextView tvCityCode;

    public UserViewModel userViewModel;

    /**
     * Request code 17, which links the launch in onClick to its handling in onActivityResult.
     */
    public final int REQUEST_CODE_SELECT_CODE = 0x11;

    @Override
    public void initData() {
        // Read once here and captured by the slider callback, which forwards it to
        // SmsCodeActivity.
        boolean isAddAccount = getIntent().getBooleanExtra("isAddAccount", false);
        userViewModel=new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.checkMobileResult().observe(this, responseBean -> {
            // A successful check means the number is already registered, so the flow stops here
            // with a toast.
            if (responseBean != null && responseBean.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_user_is_already_exist);
            } else if(responseBean!= null && responseBean.getCode() == 10010 ){
                SliderVerifyDialog sliderVerifyDialog = new SliderVerifyDialog(this);
                sliderVerifyDialog.setOnVerifyListener(() -> {
                    SmsCodeActivity.enter(this, 1, tvCityCode.getText().toString(), etPhone.getText().toString().trim(),isAddAccount);
                    finish();
                });
                sliderVerifyDialog.show();
            } else if(responseBean!=null&&responseBean.getMsg()!=null){
                ChatToastUtils.showCenter(responseBean.getMsg());
            } else {
                ChatToastUtils.showCenter(R.string.toast_server_error);
            }

        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha is 1 only when the number is non-empty and the agreement is selected, and
                // every other case dims the button to 0.5. The clear icon is visible only while
                // there is text.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);

                    if (tvDesc.isSelected()) {
                        tvSendSmsCode.setAlpha(1f);
                    } else {
                        tvSendSmsCode.setAlpha(0.5f);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSendSmsCode.setAlpha(0.5f);
                }
            }
        });

        addClickAbleSlice();

        // On first run nothing is saved, so "86" is stored and the default label resource is
        // shown. A saved value such as "44" is shown as "+44".
        String saveCityCode = MMKVUtils.getString("key_country_code");
        if (TextUtils.isEmpty(saveCityCode)) {
            MMKVUtils.setString("key_country_code", "86");
            tvCityCode.setText(ResourceUtils.getString(R.string.city_code_default_86));
        } else {
            tvCityCode.setText(String.format("+%s", saveCityCode));
        }
    }

    /**
     * 增加点击事件
     */
    private void addClickAbleSlice() {
        // Only the last occurrence of the agreement phrase in the description becomes clickable,
        // and tapping it opens SimpleWebViewActivity. The phrase must occur in the description,
        // because a missing phrase gives index -1 and setSpan rejects a negative start.
        String str = ResourceUtils.getString(R.string.desc_register_agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneRegisterEnterActivity.this.startActivity(new Intent(PhoneRegisterEnterActivity.this, SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary-dark color and removes the default underline.
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };

        String agreement = ResourceUtils.getString(R.string.agreement);
        int index = str.lastIndexOf(agreement);
        builder.setSpan(clickableSpan, index, index + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is what delivers taps to the ClickableSpan. The transparent
        // highlight stops the tapped text from getting a colored background.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(builder);
        tvDesc.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_register_enter;
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Clearing the text fires afterTextChanged, which hides the clear icon and dims the send
        // button.
        etPhone.setText("");
        etPhone.setSelection(0);
    }

    @OnClick(R.id.tv_send_sms_code)
    public void onSendSmsCode() {
        // The checks run in order: non-empty, then the length rule, then the agreement. The first
        // one that fails shows its toast and returns before any network request is made.
        if (Utils.isEditTextEmpty(etPhone)) {
            ChatToastUtils.showCenter(R.string.please_input_valid_phone_number);
            return;
        }

        if (!is86RightPhone()) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_invalid_phone));
            return;
        }

        if (!tvDesc.isSelected()) {
            ChatToastUtils.showCenter(R.string.please_read_and_agree_agreement);
            return;
        }

        // The result comes back through the checkMobileResult observer registered in initData.
        userViewModel.checkMobile(etPhone.getText().toString().trim());
    }

    @OnClick(R.id.tv_desc_register_agreement)
    public void onCheckAgreement() {
        // The description view doubles as the agreement checkbox through its selected state, which
        // onSendSmsCode and the text watcher also read.
        tvDesc.setSelected(!tvDesc.isSelected());
        if (!Utils.isEditTextEmpty(etPhone)) {
            if (tvDesc.isSelected()) {
                tvSendSmsCode.setAlpha(1f);
            } else {
                tvSendSmsCode.setAlpha(0.5f);
            }
        } else {
            tvSendSmsCode.setAlpha(0.5f);
        }
    }


    /**
     * Rejects an insertion whose text is exactly one space by returning an empty replacement.
     * Returning null keeps any other input unchanged.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) return "";
        return null;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the displayed label changes here, and an empty or missing code leaves the previous
        // label in place.
        if (requestCode == REQUEST_CODE_SELECT_CODE && data != null) {
            String countryCode = data.getStringExtra("code");
            if (!TextUtils.isEmpty(countryCode)) {
                tvCityCode.setText(String.format("+%s", countryCode));
            }
        }
    }

    /**
     * True whenever the label differs from the default +86 label, so other country codes skip the
     * length check. With the default label the trimmed number must be exactly 11 characters, so
     * "1380013800" (10) fails.
     */
    private boolean is86RightPhone() {
        return !(tvCityCode.getText().toString().equals(ResourceUtils.getString(R.string.city_code_default_86))) || etPhone.getText().toString().trim().length() == 11;
    }



    @OnClick({R.id.tv_city_code})
    public void onClick() {
        // The chosen code comes back through onActivityResult under REQUEST_CODE_SELECT_CODE.
        startActivityForResult(new Intent(this, SelectCountryActivity.class), REQUEST_CODE_SELECT_CODE);
    }}
