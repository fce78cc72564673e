/*
 * Lets the user switch on or off two ways others can add them: by user id and by QR code. initView
 * loads both switches from MMKV and attaches listeners. Each toggle shows a loading dialog and
 * sends both current values to CommonViewModel.updateAddMeMethod. The observer set up in initData
 * closes the dialog. Only on an ok result does it write the switch states back to MMKV, so the
 * stored values follow what the server accepted.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.widget.SettingItem;

public class AddMeMethodActivity extends BaseActivity {
    @BindView(R.id.setting_item_add_by_user_id)
    public SettingItem settingItemAddByNumber;
    @BindView(R.id.setting_item_add_by_qr_code)
    public SettingItem settingItemAddByCode;

    public CommonViewModel commonViewModel;

    @Override
    public void initData() {
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        commonViewModel.updateUserSettingsResult().observe(this, new Observer<BaseResponseBean<Boolean>>() {
            @Override
            public void onChanged(BaseResponseBean<Boolean> result) {
                dismissLoadingDialog();
                // On failure the MMKV keys are left alone, so the next visit shows the last
                // accepted values, even though the switches here stay where the user left them.
                if (result != null && result.isOk()) {
                    ChatToastUtils.showCenter(R.string.update_user_settings_success);
                    // Both states are stored as 1 or 0, and initView treats only 1 as on.
                    MMKVUtils.putInt("key_qmt_setting", settingItemAddByNumber.getSwitch() ? 1 : 0);
                    MMKVUtils.putInt("key_qr_code_setting", settingItemAddByCode.getSwitch() ? 1 : 0);
                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    ChatToastUtils.showCenter(result.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.update_user_settings_fail);
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_add_me_method);

        // A missing key defaults to 1, so both methods start enabled. The switches are set before
        // their listeners are attached, so this first load sends no request.
        settingItemAddByNumber.setSwitch(MMKVUtils.getInt("key_qmt_setting", 1) == 1);
        settingItemAddByCode.setSwitch(MMKVUtils.getInt("key_qr_code_setting", 1) == 1);

        settingItemAddByNumber.setOnSwitchChangeListener(checked -> {
            showLoadingDialog();
            // Both values go out on every toggle: the changed one comes from the callback and the
            // other is read from its switch. For example, turning off the user-id switch while QR
            // is on sends (0, 1).
            commonViewModel.updateAddMeMethod(checked ? 1 : 0, settingItemAddByCode.getSwitch() ? 1 : 0);
        });
        settingItemAddByCode.setOnSwitchChangeListener(checked -> {
            showLoadingDialog();
            commonViewModel.updateAddMeMethod(settingItemAddByNumber.getSwitch() ? 1 : 0, checked ? 1 : 0);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_me_method;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
