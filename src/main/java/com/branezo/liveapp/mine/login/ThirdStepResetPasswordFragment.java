package com.branezo.liveapp.mine.login;

import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

/**
 * Last step of a password reset, shown once the new password is saved: a success message and a
 * button that closes the reset screen, back to the login page.
 */
public class ThirdStepResetPasswordFragment extends BaseFragment {

    @Override
    public void initViews() {
        ((TextView) mRootView.findViewById(R.id.tv_reset_password_success)).setText("密码重置成功，请使用新密码登录");
        TextView tvGoLogin = mRootView.findViewById(R.id.tv_btn_go_login);
        tvGoLogin.setText("去登录");
        tvGoLogin.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third_step_reset_password;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }
}
