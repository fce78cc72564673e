/*
 * Privacy settings screen. Two switches, friend verification and read receipt, send both of their
 * states to CommonViewModel, and a wheel popup chooses an offline-destroy period. initData
 * observes the update and offline-time results, asks for the current offline setting and fills six
 * labels, and initView restores the switch states from MMKV. The switch states are written back to
 * MMKV only after a successful update. Server values 0, 1, 3, 6 and 12 map to list indices 0-4,
 * and the sixth entry opens CloseAccountActivity instead of sending a value.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.bottompopumenu.BottomSingleWheelPopup;

import java.util.ArrayList;
import java.util.List;

/***
 * 隐私设置
 */
public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.setting_item_verify_add_friend)
    public SettingItem settingItemAddFriend;

    @BindView(R.id.setting_item_add_me_method)
    public SettingItem settingItemAddMe;

    @BindView(R.id.setting_item_read_receipt)
    public SettingItem settingItemReadState;

    @BindView(R.id.setting_item_offline_time)
    public SettingItem settingItemOfflineTime;

    /**
     * Labels in wheel order. Indices 0-4 match server values 0, 1, 3, 6 and 12, and index 5 is not
     * a period.
     */
    public final List<String> mData_offline_time = new ArrayList<>();

    public CommonViewModel commonViewModel;

    @Override
    public void initData() {
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        commonViewModel.updateUserSettingsResult().observe(this, baseResponseBean -> {
            // Every result closes the loading dialog opened by the switch listeners.
            dismissLoadingDialog();
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                ChatToastUtils.showCenter(R.string.update_user_settings_success);
                //更新本地
                MMKVUtils.putInt("key_add_friend_setting", settingItemAddFriend.getSwitch()?1:0);
                MMKVUtils.putInt("key_read_setting", settingItemReadState.getSwitch()?1:0);

            } else if (baseResponseBean != null&&!TextUtils.isEmpty(baseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(baseResponseBean.getMsg());
            } else {
                ChatToastUtils.showCenter(R.string.update_user_settings_fail);
            }
        });

        commonViewModel.offlineTimeDestroySettingResult().observe(this,intBaseResponseBean -> {
            dismissLoadingDialog();
            // Values other than 0, 1, 3, 6 and 12 leave the shown content unchanged. For example,
            // data 6 shows the label at index 3.
            if (intBaseResponseBean != null && intBaseResponseBean.isOk()&&intBaseResponseBean.getData()!=null) {
                if(intBaseResponseBean.getData() == 0){
                    settingItemOfflineTime.setContent(mData_offline_time.get(0));
                }else if(intBaseResponseBean.getData() == 1){
                    settingItemOfflineTime.setContent(mData_offline_time.get(1));
                }else if(intBaseResponseBean.getData()== 3){
                    settingItemOfflineTime.setContent(mData_offline_time.get(2));
                }else if(intBaseResponseBean.getData() == 6){
                    settingItemOfflineTime.setContent(mData_offline_time.get(3));
                }else  if(intBaseResponseBean.getData() == 12){
                    settingItemOfflineTime.setContent(mData_offline_time.get(4));
                }
            } else if (intBaseResponseBean != null&&!TextUtils.isEmpty(intBaseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(intBaseResponseBean.getMsg());
            } else {
                ChatToastUtils.showCenter(R.string.update_user_settings_fail);
            }
        });

        // Null asks for the current setting, and the answer arrives through the observer above,
        // which shows no success toast.
        commonViewModel.offlineTimeDestroySetting(null);

        // Filled only when empty, so a repeated initData call does not duplicate the labels.
        if(mData_offline_time.size()==0){
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_never_destroy));
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_month_1));
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_month_3));
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_month_6));
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_month_12));
            mData_offline_time.add(ResourceUtils.getString(R.string.offline_time_month_0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_privacy);

        // Missing keys default to 1, so both switches start on.
        settingItemAddFriend.setSwitch(MMKVUtils.getInt("key_add_friend_setting", 1) == 1);
        settingItemReadState.setSwitch(MMKVUtils.getInt("key_read_setting", 1) == 1);

        // Both listeners send the full settings, reading each switch's current state, with the two
        // middle arguments fixed at 1. The callback's boolean is not used.
        settingItemAddFriend.setOnSwitchChangeListener(aBoolean -> {
            showLoadingDialog();
            commonViewModel.updateUserSettings(settingItemAddFriend.getSwitch() ? 1 : 0,
                    1,1,
                    settingItemReadState.getSwitch() ? 1 : 0);
        });

        settingItemReadState.setOnSwitchChangeListener(aBoolean -> {
            showLoadingDialog();
            commonViewModel.updateUserSettings(settingItemAddFriend.getSwitch() ? 1 : 0,
                    1,1,
                    settingItemReadState.getSwitch() ? 1 : 0);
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

    @OnClick(R.id.setting_item_add_me_method)
    public void onClickAddMeMethod() {
        startActivity(new Intent(this, AddMeMethodActivity.class));
    }

    @OnClick(R.id.setting_item_offline_time)
    public void onClickOfflineTime() {
        BottomSingleWheelPopup<String> offlineTimePopup = new BottomSingleWheelPopup<>(this);
        // Position 2 sends 3 and position 4 sends 12. Position 5 sends nothing and opens the
        // account-closing screen instead.
        offlineTimePopup.setOnConfirmListener(position -> {
            if(position ==0){
                commonViewModel.offlineTimeDestroySetting(0);
            }else if(position ==1){
                commonViewModel.offlineTimeDestroySetting(1);
            }else if(position ==2){
                commonViewModel.offlineTimeDestroySetting(3);
            }else if(position ==3){
                commonViewModel.offlineTimeDestroySetting(6);
            }else if(position ==4){
                commonViewModel.offlineTimeDestroySetting(12);
            }else if(position ==5){
                startActivity(new Intent(this, CloseAccountActivity.class));
            }

        });

        offlineTimePopup.show();
        // The label list is passed with 0 as the second argument each time the popup opens.
        offlineTimePopup.setData(mData_offline_time,0);
    }
}
