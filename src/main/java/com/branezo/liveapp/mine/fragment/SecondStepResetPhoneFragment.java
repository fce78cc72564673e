/*
 * Second-step variant of the shared phone-and-code form, which supplies its own button label.
 */
package com.branezo.liveapp.mine.fragment;

import com.branezo.liveapp.R;

public class SecondStepResetPhoneFragment extends ResetPhoneFragment {

    @Override
    public int btnText() {
        return R.string.btn_second_step_change_phone;
    }

    @Override
    public void btnClick() {
    }
}
