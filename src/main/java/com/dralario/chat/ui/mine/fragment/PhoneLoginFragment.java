/*
 * Runs the phone-number login screen inside LoginActivity. The user picks a country code, types a
 * number and ticks the agreement, and a send tap runs local checks, then the host's checkPhone,
 * then the view model's checkMobile. The checkMobile result is observed from onCreate: it either
 * opens a slider verification dialog that leads to SmsCodeActivity or calls the host's
 * accountNotExit. The country code label comes from MMKV on each resume or from
 * SelectCountryActivity's reply, and the agreement text's selected state acts as the consent
 * checkbox. getActivity() is cast to LoginActivity throughout, so the fragment must be hosted
 * there.
 */
package com.dralario.chat.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.dralario.chat.base.BaseFragment;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.activity.PhoneRegisterEnterActivity;
import com.dralario.chat.ui.mine.activity.SelectCountryActivity;
import com.dralario.chat.ui.mine.activity.SmsCodeActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.ui.web.SimpleWebViewActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SliderVerifyDialog;

public class PhoneLoginFragment extends BaseFragment {
    @BindView(R.id.edit_phone)
    public EditText etPhone;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R.id.tv_send_sms_code)
    public TextView tvSendSmsCode;
    @BindView(R.id.tv_city_code)
    public TextView tvCityCode;
    @BindView(R.id.tv_desc_login_agreement)
    public TextView tvDesc;
    /**
     * Created in onCreate and scoped to this fragment by ViewModelProvider(this); its checkMobile
     * result drives the rest of the send flow.
     */
    public UserViewModel userViewModel;

    @Override
    public int getLayoutId() {
        return com.dralario.chat.R.layout.fragment_phone_login;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered once per fragment instance with the fragment as lifecycle
        // owner, before any send tap can call checkMobile.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.checkMobileResult().observe(this, checkMobileBean -> {
            // A null bean and a bean whose isOk is false both end in accountNotExit.
            if(checkMobileBean != null && checkMobileBean.isOk()) {
                //校验通过，滑块验证后去发送sms code
                SliderVerifyDialog sliderVerifyDialog = new SliderVerifyDialog(getActivity());
                // Code and number are read when the slider verification finishes, not when
                // checkMobile ran, so edits made in between are what SmsCodeActivity receives; the
                // 0 and the host's isAddAccount flag pass straight through.
                sliderVerifyDialog.setOnVerifyListener(() -> SmsCodeActivity.enter(getActivity(),
                        0, tvCityCode.getText().toString() , etPhone.getText().toString().trim(), ((LoginActivity)getActivity()).isAddAccount()));
                sliderVerifyDialog.show();
            } else {
                ((LoginActivity)getActivity()).accountNotExit();
            }
        });
    }

    @Override
    public void initViews() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and dims the send button to half alpha, but
                // the button stays clickable, so onSendSmsCode checks emptiness again itself.
                if (s!=null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSendSmsCode.setAlpha(1.0f);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSendSmsCode.setAlpha(0.5f);
                }
            }
        });

        // The watcher is attached first, so prefilling the host's stored number also shows the
        // clear icon and restores full alpha on the send button.
        if(getActivity() != null && ((LoginActivity)getActivity()).getPhone() != null) {
            etPhone.setText(((LoginActivity)getActivity()).getPhone());
        }

        addClickAbleSlice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: with no stored code it stores "86" and shows the default-86
        // string; otherwise it shows the stored code with a plus, so a stored "1" shows "+1".
        String city_code = MMKVUtils.getString("key_country_code");
        if (TextUtils.isEmpty(city_code)) {
            MMKVUtils.setString("key_country_code", "86");
            tvCityCode.setText(ResourceUtils.getString(R.string.city_code_default_86));
        } else {
            tvCityCode.setText(String.format("+%s", city_code));
        }

    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        etPhone.setText("");
        etPhone.setSelection(0);
    }

    /**
     * Only the default-86 label is length-checked: any other label text passes whatever the
     * length, while the default needs exactly 11 characters after trimming, so 10 digits fail and
     * 11 pass; the test compares the displayed label with that resource string.
     */
    private boolean is86RightPhone() {
        return !tvCityCode.getText().toString().equals(ResourceUtils.getString(R.string.city_code_default_86)) ||
                // 如果是86，手机号长度必须是11位
                (etPhone.getText().toString().trim().length() == 11);
    }

    @OnClick(R.id.tv_send_sms_code)
    public void onSendSmsCode() {
        //输入是否合法
        if(Utils.isEditTextEmpty(etPhone)) {
            ChatToastUtils.showCenter(R.string.please_input_valid_phone_number);
            return;
        }
        if(!is86RightPhone()) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_invalid_phone));
            return;
        }
        // Order matters: emptiness, then length, then the host's checkPhone with the trimmed
        // number. The agreement is checked only after checkPhone succeeds. checkMobile also gets
        // the trimmed text.
        if(getActivity() != null) {
            ((LoginActivity)getActivity()).checkPhone(etPhone.getText().toString().trim(), new LoginActivity.CheckInterface() {
                @Override
                public void onSuccess() {
                    // Consent starts selected (set in addClickAbleSlice) and flips on each tap of
                    // tvDesc.
                    if(!tvDesc.isSelected()) {
                        ChatToastUtils.showCenter(R.string.toast_agreement_is_not_check);
                        return;
                    }
                    // The answer arrives later through the observer set up in onCreate, not here.
                    userViewModel.checkMobile(etPhone.getText().toString().trim());
                }

                @Override
                public void onFail() {

                }
            });

        }
    }

    /**
     * Matched in onActivityResult to recognise the country picker's reply.
     */
    public final int REQUEST_CODE_SELECT_CODE = 17;
    @OnClick(R.id.tv_city_code)
    public void onClick() {
        startActivityForResult(new Intent(getContext(), SelectCountryActivity.class), REQUEST_CODE_SELECT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-empty "code" extra changes the label, so "44"
        // shows "+44", and the value is not written to MMKV here.
        if (requestCode == REQUEST_CODE_SELECT_CODE && data != null) {
            String cityCode = data.getStringExtra("code");
            if (!TextUtils.isEmpty(cityCode)) {
                tvCityCode.setText(String.format("+%s", cityCode));
            }
        }
    }


    @OnClick(R.id.tv_desc_login_agreement)
    public void onCheckAgreement() {
        // Each tap inverts the selected state that onSendSmsCode reads as consent.
        tvDesc.setSelected(!tvDesc.isSelected());
    }

    /**
     * Builds the agreement sentence with two tappable ranges, found at the last occurrence of the
     * agreement and privacy strings in the description; both open SimpleWebViewActivity with no
     * extras.
     */
    private void addClickAbleSlice() {
        String desc = ResourceUtils.getString(R.string.desc_login_agreement);
        SpannableStringBuilder textB = new SpannableStringBuilder(desc);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getActivity(), SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans use the primary dark color without underline, overriding the default
                // link style.
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getActivity(), SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };

        String agreement = ResourceUtils.getString(R.string.agreement);
        String privacy = ResourceUtils.getString(R.string.privacy);
        int agreementStart= desc.lastIndexOf(agreement);
        int agreementEnd =agreementStart+agreement.length();
        int privacyStart = desc.lastIndexOf(privacy);
        int privacyEnd = privacyStart+privacy.length();
        textB.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textB.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps inside the spans to their onClick, and the transparent
        // highlight keeps a tapped range from flashing a background.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(textB);
        tvDesc.setHighlightColor(Color.TRANSPARENT);

        // Consent starts checked each time the views are set up.
        tvDesc.setSelected(true);
    }

    //过滤单独输入的空格
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Returning "" drops an insertion that is exactly one space, while null keeps the input as
        // typed, so pasted text that contains spaces passes through.
        if (" ".equals(source.toString())) return "";
        return null;
    };

    @OnClick(R.id.tv_register)
    public void onClickRegister() {
        //跳转注册
        startActivity(new Intent(getActivity(), PhoneRegisterEnterActivity.class));
    }
}
