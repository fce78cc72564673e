/*
 * Drives password login for a phone account. A tap on the login button runs local checks, asks the
 * host LoginActivity to check the number, then chains three view-model requests whose results
 * arrive through observers registered in onCreate: a dynamic key and IV, the password login that
 * uses them, and the full contact list. The loading dialog opened after the first request stays up
 * until one of these observers dismisses it on failure or after the contacts step. The last step
 * caches contacts in the local database, opens ChatMainActivity and finishes the host.
 */
package com.dralario.chat.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseFragment;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.mine.activity.ForgetPasswordActivity;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.activity.PhoneRegisterEnterActivity;
import com.dralario.chat.ui.mine.activity.SelectCountryActivity;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.ui.web.SimpleWebViewActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * 密码登录
 */
public class AccountLoginFragment extends BaseFragment {

    @BindView(R.id.edit_account)
    public EditText etAccount;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R.id.edit_password)
    public EditText etPassword;
    @BindView(R.id.iv_eye_password)
    public ImageView ivEye;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_city_code)
    public TextView tvCityCode;
    @BindView(R.id.tv_desc_login_agreement)
    public TextView tvDesc;

    public UserViewModel userViewModel;
    public ContactViewModel contactViewModel;
    /**
     * Set only when the host is in add-account mode; when non-null it is passed to
     * ChatMainActivity instead of replacing the application's user info.
     */
    public LoginResponse loginResponse;
    /**
     * Drops an inserted chunk only when it is exactly one space, as when typing a space; returning
     * null keeps the input, so a pasted "a b" is kept whole.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";//限制密码无法输入空格
        }
        return null;
    };
    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    public final int REQUEST_CODE_SELECT_CODE = 17;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment and observed with it as lifecycle owner, so
        // the observers stop with the fragment.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, stringBaseResponseBean -> {
            // A null result, or a failure with no message, gets the generic login-failure toast; a
            // failure with a message, or success with no data, shows the server message.
            if (stringBaseResponseBean==null || (!stringBaseResponseBean.isOk() && TextUtils.isEmpty(stringBaseResponseBean.getMsg()))){
                dismissLoadingDialog();
                ChatToastUtils.showCenter(R.string.toast_login_fail);
                return;
            }
            if (!stringBaseResponseBean.isOk() || stringBaseResponseBean.getData()==null){
                dismissLoadingDialog();
                ChatToastUtils.showCenter(stringBaseResponseBean.getMsg());
                return;
            }
            // Step two: the account is trimmed but the password is sent as typed, with the key and
            // IV just received.
            userViewModel.loginByPassword(etAccount.getText().toString().trim(), etPassword.getText().toString(),stringBaseResponseBean.getData().getKey(),stringBaseResponseBean.getData().getIv());
        });


        userViewModel.observeLoginResult().observe(this, listBaseResponseBean -> {
            if (listBaseResponseBean==null || (!listBaseResponseBean.isOk() && TextUtils.isEmpty(listBaseResponseBean.getMsg()))){
                dismissLoadingDialog();
                ChatToastUtils.showCenter(R.string.toast_login_fail);
                return;
            }
            if (!listBaseResponseBean.isOk() || listBaseResponseBean.getData()==null){
                // In add-account mode, result code 10036 goes to the host's accountNotExit instead
                // of a toast.
                if (listBaseResponseBean.getCode() == 10036 && getActivity() != null && ((LoginActivity)getActivity()).isAddAccount()){
                    dismissLoadingDialog();
                    ((LoginActivity) getActivity()).accountNotExit();
                    return;
                }

                dismissLoadingDialog();
                ChatToastUtils.showCenter(listBaseResponseBean.getMsg());
                return;
            }



            // Add-account mode keeps the response for ChatMainActivity; otherwise a new UserInfo
            // holding only user id and token becomes the application's current user.
            if (((LoginActivity) getActivity()).isAddAccount()) {
                loginResponse = listBaseResponseBean.getData();
            } else {
                UserInfo userInfo = new UserInfo();
                userInfo.setId(listBaseResponseBean.getData().getUserId());
                userInfo.setToken(listBaseResponseBean.getData().getToken());
                MyApplication.getApplication().setUserInfo(userInfo);
            }
            //获取通讯录列表
            contactViewModel.requestContactAllList();
        });
        //获取通讯录列表
        contactViewModel.contactAllListResult().observe(this, contactAllListResponseBaseResponseBean -> {

            // The success toast and navigation below run whether or not the contact list loaded;
            // only the database cache depends on it.
            if (contactAllListResponseBaseResponseBean!=null && contactAllListResponseBaseResponseBean.isOk()) {
                //开始缓存通讯录数据
                DbController.getInstance(MyApplication.getApplication())
                        .deleteContactByMyId();
                // Stored contacts are deleted first so the cache holds just the new list; each
                // group's letter and the current user id are copied onto its contacts before they
                // are written.
                for (ContactAllListResponse.ContactListBean item : contactAllListResponseBaseResponseBean.getData().getContactList()) {
                    String letter = item.getLetter();
                    for (Contact childContact : item.getRelationList()) {
                        childContact.setLetter(letter);
                        childContact.setUserId(MyApplication.getApplication().getMyId());
                    }
                    DbController.getInstance(MyApplication.getApplication())
                            .insertOrUpdateContact(item.getRelationList());
                }
            }
            dismissLoadingDialog();
            ChatToastUtils.showCenter(R.string.toast_login_success);
            // The host may be gone when the result arrives; then no navigation happens.
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), ChatMainActivity.class);
            if (loginResponse != null) {
                intent.putExtra("extra_is_add_account", loginResponse);
            }
            startActivity(intent);
            // Finishing the host removes the login screen from the back stack.
            getActivity().finish();
        });
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        // The password is capped at 20 characters and single typed spaces are rejected.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button is never disabled here; only its alpha signals readiness, 1
                // when enableLogin holds and 0.5 otherwise, while the clear icon shows whenever
                // the account has text.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    if (enableLogin()) {
                        tvLogin.setAlpha(1f);
                    } else {
                        tvLogin.setAlpha(0.5f);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvLogin.setAlpha(0.5f);
                }
            }
        });
        bindEye(etPassword, ivEye);
        //自动输入账号
        if (getActivity() != null && ((LoginActivity) getActivity()).getPhone() != null){
            etAccount.setText(((LoginActivity) getActivity()).getPhone());
        }
        //个人协议
        addClickAbleSlice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored code, 86 is saved as default and the default label shown; otherwise the
        // stored code gets a plus sign, e.g. "44" shows "+44".
        String countryCode = MMKVUtils.getString("key_country_code");
        if (TextUtils.isEmpty(countryCode)) {//默认+86
            MMKVUtils.setString("key_country_code", "86");
            tvCityCode.setText(ResourceUtils.getString(R.string.city_code_default_86));

        } else {
            tvCityCode.setText(String.format("+%s", countryCode));
        }
    }

    private boolean enableLogin() {
        // Ready means both fields non-empty and a password of at least 6 characters, e.g. "12345"
        // keeps the button at half alpha.
        return !Utils.isEditTextEmpty(etAccount) && !Utils.isEditTextEmpty(etPassword) && etPassword.getText().length() >= 6;
    }

    private void bindEye(EditText editText, ImageView ivEyePassword) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye icon hides while the password is empty and returns with the first
                // character; the login alpha is updated here too, since either field can complete
                // the form.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivEyePassword.setVisibility(View.GONE);
                    tvLogin.setAlpha(0.5f);
                } else {
                    if (ivEyePassword.getVisibility() == View.GONE) {
                        ivEyePassword.setVisibility(View.VISIBLE);
                    }
                    if (enableLogin()) {
                        tvLogin.setAlpha(1f);
                    } else {
                        tvLogin.setAlpha(0.5f);
                    }
                }
            }
        });
        ivEyePassword.setOnClickListener(view -> {
            // Selected means the password is shown as plain text; each tap flips between the
            // visible and hidden password input types.
            if (ivEyePassword.isSelected()) {
                ivEyePassword.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEyePassword.setSelected(true);
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        etAccount.setText("");
        etAccount.setSelection(0);
    }

    @OnClick(R.id.tv_register)
    public void onClickRegister() {
        Intent intent = new Intent(getActivity(), PhoneRegisterEnterActivity.class);
        if (getActivity() != null){
            // Forwards the host's add-account flag to registration as "isAddAccount".
            intent.putExtra("isAddAccount", ((LoginActivity) getActivity()).isAddAccount());
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_forget_password)
    public void onClickForget() {
        //忘记密码
        startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
    }

    /**
     * 只有手机号+86，才需要判断长度
     */
    private boolean is86RightPhone() {
        // True unless the label equals the default 86 resource string and the trimmed account is
        // not 11 characters; e.g. with that label "1380013800" (10 characters) fails, while any
        // other code skips the length check.
        return !tvCityCode.getText().toString().equals(ResourceUtils.getString(R.string.city_code_default_86))
                || etAccount.getText().toString().trim().length() == 11;
    }

    @OnClick(R.id.tv_login)
    public void onClickLogin() {
        KeyboardUtil.hide(getContext(), etPassword);
        // Checks run in order, each stopping with its own toast: empty account, then phone length
        // for the default code.
        if (Utils.isEditTextEmpty(etAccount)) {
            ChatToastUtils.showCenter(
                    ResourceUtils.getString(R.string.toast_XXX_is_empty, "\u624b\u673a\u53f7")
            );
            return;
        }
        if (!is86RightPhone()) {
            ChatToastUtils.showCenter(ResourceUtils.getString(R.string.toast_invalid_phone));
            return;
        }

        // The remaining checks wait for the host to accept the number; on failure nothing else
        // happens here.
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).checkPhone(etAccount.getText().toString().trim(), new LoginActivity.CheckInterface() {
                @Override
                public void onSuccess() {

                    if (Utils.isEditTextEmpty(etPassword)) {
                        ChatToastUtils.showCenter(
                                ResourceUtils.getString(R.string.toast_XXX_is_empty, "\u5bc6\u7801")
                        );
                        return;
                    }
                    // Utils.checkPassword decides the password format; when it fails this method
                    // returns without a toast of its own.
                    if (!Utils.checkPassword(etPassword.getText().toString())) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // The agreement text's selected state acts as the consent box;
                    // addClickAbleSlice starts it selected.
                    if (!tvDesc.isSelected()) {
                        ChatToastUtils.showCenter(R.string.toast_agreement_is_not_check);
                        return;
                    }
                    // Starts the chain handled by the observers in onCreate; the dialog opened
                    // here is closed only by them.
                    userViewModel.requestDynamicKey();
                    dismissLoadingDialog();
                    showLoadingDialog();
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    @OnClick(R.id.tv_city_code)
    public void onClick() {
        //选择国家代码
        startActivityForResult(new Intent(getContext(), SelectCountryActivity.class),
                REQUEST_CODE_SELECT_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the label is updated from the picker's "code" extra; an empty or missing code
        // leaves the previous label.
        if (requestCode == REQUEST_CODE_SELECT_CODE && data != null) {
            String nowCountryCode = data.getStringExtra("code");
            if (!TextUtils.isEmpty(nowCountryCode)) {
                tvCityCode.setText(String.format("+%s", nowCountryCode));
            }
        }
    }

    @OnClick(R.id.tv_desc_login_agreement)
    public void onCheckAgreement() {
        // Toggles consent by flipping the selected state that onClickLogin checks.
        tvDesc.setSelected(!tvDesc.isSelected());
    }

    //个人协议用户协议
    private void addClickAbleSlice() {
        // Makes the agreement and privacy words inside the description clickable; both words must
        // occur in the description text, and the last occurrence of each is used.
        String allDesc = ResourceUtils.getString(R.string.desc_login_agreement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allDesc);

        // Both spans start SimpleWebViewActivity without extras and draw their text in the primary
        // dark colour without underline.
        ClickableSpan agreeClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //进入用户协议
                startActivity(new Intent(getActivity(), SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //进入隐私界面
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
        int indexAgree = allDesc.lastIndexOf(agreement);
        int lenAgreement = agreement.length();
        int indexPrivacy = allDesc.lastIndexOf(privacy);
        int lenPrivacy = privacy.length();
        spannableStringBuilder.setSpan(agreeClick, indexAgree, indexAgree + lenAgreement,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyClick, indexPrivacy, indexPrivacy + lenPrivacy,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the spans to receive taps; highlight colour 0 keeps a
        // tapped span from being tinted.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(spannableStringBuilder);
        tvDesc.setHighlightColor(0);
        // Consent starts as given, so login is allowed without first tapping the text.
        tvDesc.setSelected(true);
    }
}
