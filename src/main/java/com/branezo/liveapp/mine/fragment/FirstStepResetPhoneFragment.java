/*
 * Supplies the first-step button label to ResetPhoneFragment and does nothing when that button is
 * clicked.
 */
package com.branezo.liveapp.mine.fragment;

import com.branezo.liveapp.R;

/**
 * 更换手机-page1
 */
public class FirstStepResetPhoneFragment extends ResetPhoneFragment {

    @Override
    public int btnText() {
        return R.string.btn_first_step_change_phone;
    }
    @Override
    public void btnClick() {
    }
}
