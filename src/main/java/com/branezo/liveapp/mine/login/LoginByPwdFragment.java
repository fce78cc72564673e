/*
 * Runs the password-login screen hosted by LoginActivity: it checks the phone and password fields,
 * then makes two chained requests. The first fetches a dynamic key (iv and key), and the second
 * logs in with phone, password, iv and key. A login with code 200 hands the token to
 * UserViewModel, and the observer registered in onCreate saves the login, shows the success toast
 * and calls setResult on the activity. The loading indicator is shown once before the key request
 * and hidden in each ending branch. The phone number is shared with the activity both ways:
 * setPhone on every edit, and getPhone on onSecondResume.
 */
package com.branezo.liveapp.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import com.fm.openinstall.OpenInstall;
import com.kwai.monitor.log.TurboAgent;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class LoginByPwdFragment extends BaseFragment {
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_pwd)
    public EditText editPassword;
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    @BindView(R.id.iv_show_password)
    public ImageView ivShowPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    /**
     * Created in onCreate and scoped to this fragment; requestLogin triggers its user-info
     * request, and the observer reacts to the result.
     */
    public UserViewModel userViewModel;
    /**
     * Allows one retry of the user-info request. It is false before any failure, set true when the
     * retry is issued, and set back to false when the second failure closes the page.
     */
    public boolean hasTry = false;

    /**
     * Drops an insertion only when it is exactly one space: typing " " returns "" so nothing is
     * added. Pasting "a b" passes unchanged because the source is not a single space. Returning
     * null keeps the input as typed.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    @Override
    public void onLazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Called for each user-info result. Success needs a non-null result with isOk() and
        // non-null data; anything else goes to the single-retry branch.
        userViewModel.observeUserInfoResult().observe(this, userInfoResult -> {
            if (userInfoResult != null && userInfoResult.isOk() && userInfoResult.getData() != null) {
                // Saves the phone as now shown in the field, trimmed, together with the token from
                // the user-info data, not the token returned by the login call.
                LoginService.saveLoginStatus(editPhone.getText().toString().trim(), userInfoResult.getData().getToken());
                LoginService.initUserMsg();
                SocketSettingsService.initUmengMatchConfig();
                //获取用户信息成功，关闭页面
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_login_success);
                    ((LoginActivity) getActivity()).setResult();
                }
            } else {
                // The first failure only retries through requestUserInfo(), and the loading
                // indicator stays up. The second failure closes the page as if user info had
                // arrived.
                if (hasTry) {
                    //请求用户信息失败或者数据为空 关闭页面
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                        // This branch still shows the success toast because the password login had
                        // already returned code 200 before user info was requested.
                        ToastUtils.showCenter(R.string.toast_login_success);
                        ((LoginActivity) getActivity()).setResult();
                    }
                    hasTry = false;
                } else {
                    hasTry = true;
                    //再次请求用户信息
                    userViewModel.requestUserInfo();
                }
            }
        });

    }

    @Override
    public void onSecondResume() {
        if (getActivity() != null) {
            String phone = ((LoginActivity) getActivity()).getPhone();
            // There are three cases. With no phone in the activity, the field is cleared. With a
            // non-empty field equal to the activity's phone, ignoring case, the field is left as
            // is and the cursor keeps its place. Otherwise the field takes the phone, and the
            // cursor goes to its end, e.g. position 3 for "123".
            if (phone == null) {
                editPhone.setText("");
                editPhone.setSelection(0);
            } else if (!Utils.isEditTextEmpty(editPhone) && phone.equalsIgnoreCase(editPhone.getText().toString())) {
                //跟之前的手机号相同，不用填充
            } else {
                editPhone.setText(phone);
                editPhone.setSelection(phone.length());
            }
        }
    }

    @Override
    public void initViews() {
        // The phone is capped at 11 characters and the password at 20. Both drop single typed
        // spaces.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is selected only while both fields have text. An empty phone
                // deselects it whatever the password holds.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPassword));
                }
                // Pushes each edit to the activity, and an empty string when s is null, so
                // onSecondResume can restore the number later.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhone(s == null ? "" : s.toString());
                }
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvLogin.setSelected(false);
                } else {
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPhone));
                }
            }
        });

        // Waits 500 ms so the button has been laid out before its window position is read. It then
        // passes the larger of x and y to the activity, e.g. [40, 900] gives 900. The instanceof
        // check skips this for any other host.
        tvLogin.postDelayed(() -> {
            if (getActivity() != null && getActivity() instanceof LoginActivity) {
                //获取可点击View在Window中的坐标
                int[] location = new int[2];
                tvLogin.getLocationInWindow(location);
                ((LoginActivity) getActivity()).onLoginBtnShown(Math.max(location[0], location[1]));
            }
        }, 500L);
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_show_password, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_phone:
                editPhone.setText("");
                editPhone.setSelection(0);
                break;
            case R.id.iv_show_password:
                //显示可见性
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                if (ivShowPassword.isSelected()) {
                    // The eye icon's selected state drives visibility: selected shows plain text,
                    // unselected masks it again.
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor to the end of the password after the input type changes.
                editPassword.setSelection(editPassword.getText().toString().length());
                break;
            case R.id.tv_register: {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_forget_password: {//忘记密码
                Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_login:  //登录
                if (getActivity() == null) {
                    return;
                }

                // The checks run in order, and each failure stops with a toast. The order is:
                // agreement not ticked, phone empty, phone not a valid mobile number, password
                // empty.
                KeyBoardUtils.hideKeyBoard(getContext(), v);
                if (!((LoginActivity) getActivity()).isSelect()) {
                    ToastUtils.show(R.string.toast_agreement_is_not_check);
                    return;
                }

                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }

                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }

                if (Utils.isEditTextEmpty(editPassword)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
                    return;
                }

                // Loading stays visible through both requests. It is hidden by an error branch
                // below, or by the user-info observer after a login with code 200.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).showLoading();
                }
                requestDynamicKey();
                break;
        }
    }

    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes response) {
                // A response with data continues to the login request with its iv and key. A
                // response without data shows the server message if there is one, or the generic
                // login-failure toast. The same toast appears when the response is null.
                if (response != null && response.getData() != null) {
                    requestLogin(response.getData().getIv(), response.getData().getKey());
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(response.getMessage());
                } else {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Here the toast is shown only while attached to an activity, unlike in onSucceed,
                // where it is shown even when detached.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    } else {
                        ToastUtils.showCenter(message);
                    }
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }
        });
    }

    private void requestLogin(String iv, String key) {
        Api.loginByPwd(editPhone.getText().toString(), editPassword.getText().toString(), iv, key, new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes userInfo) {
                // Only code 200 continues. The token goes to requestUserInfo, and the observer in
                // onCreate finishes the flow.
                if (userInfo != null && userInfo.getCode() == 200) {
                    userViewModel.requestUserInfo(userInfo.getData().getToken());
                    // A getNewUser() of 1 also reports a registration to OpenInstall, TurboAgent
                    // and the server. This does not delay the user-info request already sent.
                    if (userInfo.getData().getNewUser() == 1) {
                        //openinstall统计
                        OpenInstall.reportRegister();
                        //魔盒注册调用
                        TurboAgent.onRegister();
                        // All three callbacks are empty, so the report's outcome never affects the
                        // login flow or the UI.
                        Api.requestRegisterReport(new RequestCallback<String>() {
                            @Override
                            public void onSucceed(String response) {

                            }

                            @Override
                            public void onFailed(int code, String message) {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                } else if (userInfo != null) {//登录失败
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    // Code 10011 gets its own message string. Any other code shows the server
                    // message, or the generic failure text when the message is empty.
                    if (userInfo.getCode() == 10011) {
                        ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                    } else if (!TextUtils.isEmpty(userInfo.getMessage())) {
                        ToastUtils.showCenter(userInfo.getMessage());
                    } else {
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    }
                } else {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                // The toast falls back to the generic failure text when the message is null or
                // empty.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });

    }
}
