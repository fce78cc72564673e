/*
 * Runs the second step of password reset, hosted by ForgetPasswordActivity. The host passes in the
 * phone and code from the earlier step through setPhoneAndCode, and its completion callback
 * through setListener, before the user submits. Submitting checks the new password and its
 * confirmation, shows loading and fetches a dynamic key. It then sends phone, code, iv, key and
 * the new password to the reset endpoint. A successful reset hides loading and calls
 * onSecondFinish. Failures hide loading and show the server message or a generic reset-failure
 * toast.
 */
package com.branezo.liveapp.mine.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.entity.ForgetPwdRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class SecondStepResetPasswordFragment extends BaseFragment {

    @BindView(R.id.edit_new_password)
    public EditText editPassword;
    @BindView(R.id.edit_confirm_password)
    public EditText editConfirmPassword;
    @BindView(R.id.iv_show_password)
    public ImageView ivShowPassword;
    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;
    @BindView(R.id.iv_show_confirm_password)
    public ImageView ivShowConfirmPassword;

    /**
     * Completion callback. When it is null a successful reset only hides loading, and the page
     * stays open.
     */
    public ResetPasswordListener mListener;

    /**
     * Both stay null until setPhoneAndCode runs, and are passed unchanged to Api.resetPassword.
     */
    public String phone;
    public String code;

    /**
     * Removes an insertion only when it is exactly one typed space. Longer input that contains
     * spaces passes through, because the source is not a single space.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    @Override
    public void initViews() {
        // Both password fields are capped at 20 characters.
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        editConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next-step button is selected only while both password fields have text. This
                // check runs in onTextChanged, so it sees the new text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editConfirmPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        ivShowPassword.setSelected(!ivShowPassword.isSelected());
        if (ivShowPassword.isSelected()) {
            // HideReturnsTransformationMethod shows the characters in plain text.
            // PasswordTransformationMethod masks them again. The input type is left as it is.
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.iv_show_confirm_password)
    public void showConfirmPassword() {
        ivShowConfirmPassword.setSelected(!ivShowConfirmPassword.isSelected());
        if (ivShowConfirmPassword.isSelected()) {
            editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStep() {
        // The keyboard is hidden before the checks so the toasts below are not covered by it.
        KeyBoardUtils.hideKeyBoard(getActivity(), editConfirmPassword);
        if (Utils.isEditTextEmpty(editPassword)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }

        // A password rejected by PasswordUtils.checkPassword stops here without any toast of this
        // method's own.
        if (!PasswordUtils.checkPassword(editPassword.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(editConfirmPassword)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }

        // The comparison is exact and case-sensitive: "abc123" against "abc124" fails with the
        // mismatch toast.
        if (!editConfirmPassword.getText().toString().equals(editPassword.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }

        // If the fragment is detached, nothing is sent and no loading is shown.
        if (getActivity() == null) {
            return;
        }

        ((ForgetPasswordActivity) getActivity()).showLoading();

        requestDynamicKey();
    }

    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes response) {
                // Only a response with data goes on to the reset with its iv and key. Otherwise
                // loading is hidden and the server message is shown, or the generic reset-failure
                // text when there is none.
                if (response != null && response.getData() != null) {
                    resetPassword(response.getData().getIv(), response.getData().getKey());
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    if (getActivity() != null) {
                        ((ForgetPasswordActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(response.getMessage());
                } else {
                    if (getActivity() != null) {
                        ((ForgetPasswordActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A detached fragment skips both the loading-hide call and the toast.
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    private void resetPassword(String iv, String key) {
        Api.resetPassword(phone, code, iv, key, editPassword.getText().toString(), new RequestCallback<ForgetPwdRes>() {
            @Override
            public void onSucceed(ForgetPwdRes response) {
                // Any onSucceed counts as success, whatever the response body holds. When the
                // fragment is detached, the listener is not called.
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (mListener != null) {
                    mListener.onSecondFinish();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    /**
     * Must be called before a reset finishes, or onSecondFinish is never delivered.
     */
    public void setListener(ResetPasswordListener listener) {
        this.mListener = listener;
    }

    /**
     * Must be called before submitting, because resetPassword reads these fields when the request
     * is made.
     */
    public void setPhoneAndCode(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_step_reset_password;
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Implemented by the host to move on once the new password has been accepted.
     */
    public interface ResetPasswordListener {
        void onSecondFinish();
    }
}
