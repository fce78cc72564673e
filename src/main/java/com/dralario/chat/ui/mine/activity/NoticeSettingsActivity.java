/*
 * Shows and edits message notification preferences. Two switches mirror server flags: they are
 * loaded through CommonViewModel when the screen opens, and a change to either one writes both
 * flags back as 0/1. Two more switches are kept only on the device in MMKV, and one of them,
 * vibration, is guarded by a runtime permission request. A separate row opens the system
 * notification settings for the app.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.widget.CommonRationale;
import com.dralario.chat.widget.SettingItem;
import com.yanzhenjie.permission.AndPermission;

/**
 * 消息通知
 */
public class NoticeSettingsActivity extends BaseActivity {
    /**
     * ButterKnife fills these four switch rows from the layout ids before initView runs their
     * setup; the matching binding class sets them to null again on unbind.
     */
    @BindView(R.id.setting_item_new_notice_alert)
    public SettingItem settingItemNewNoticeAlert;
    @BindView(R.id.setting_item_notice_full_detail)
    public SettingItem settingItemNoticeFullDetail;
    @BindView(R.id.setting_item_inner_notice_alert)
    public SettingItem settingItemInnerNoticeAlert;
    @BindView(R.id.setting_item_shake_notice)
    public SettingItem settingItemShakeNotice;

    /**
     * Created in initData; the server-backed switch listeners set up in initView call it when the
     * user toggles a switch.
     */
    public CommonViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_settings;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // A switch is on only when its flag is exactly 1, so 0 or any other value turns it off.
        // When the response is null or fails, both switches default to on, and the server message
        // is toasted only if it is present.
        viewModel.noticeSettingsResult().observe(this, bean -> {
            dismissLoadingDialog();
            if (bean != null && bean.isOk()) {
                settingItemNewNoticeAlert.setSwitch(bean.getData().getMsgNotice() == 1);
                settingItemNoticeFullDetail.setSwitch(bean.getData().getMsgDetailNotice() == 1);
            } else {
                settingItemNewNoticeAlert.setSwitch(true);
                settingItemNoticeFullDetail.setSwitch(true);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ChatToastUtils.showCenter(bean.getMsg());
                }
            }
        });
        // The update response is not used, so each switch keeps the state the user gave it even if
        // saving fails.
        viewModel.updateNoticeSettings().observe(this, bean -> {

        });
        // The loading dialog is dismissed in the settings observer above, on both its success and
        // failure branches.
        showLoadingDialog();
        viewModel.requestNoticeSettings();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_notice);
        // The in-app alert defaults to on when the key was never stored; its listener below writes
        // every change back under the same key.
        settingItemInnerNoticeAlert.setSwitch(MMKVUtils.getBoolean("key_inner_notice_alert", true));
        // Each toggle sends both flags: the changed one from isOpen and the other read from its
        // switch. For example, turning detail off while alert is on sends (1, 0).
        settingItemNewNoticeAlert.setOnSwitchChangeListener(isOpen -> viewModel.updateNoticeSettings(isOpen ? 1 : 0, settingItemNoticeFullDetail.getSwitch() ? 1 : 0));
        settingItemNoticeFullDetail.setOnSwitchChangeListener(isOpen -> viewModel.updateNoticeSettings(settingItemNewNoticeAlert.getSwitch() ? 1 : 0, isOpen ? 1 : 0));
        settingItemInnerNoticeAlert.setOnSwitchChangeListener(isOpen ->
                MMKVUtils.putBoolean("key_inner_notice_alert", isOpen));

        // At start the vibration switch is turned on only when permission is granted and the
        // stored flag is true (default false). A denial shows a toast and forces the switch off.
        // If permission is granted and the flag is false, the switch is left as it is.
        AndPermission.with(this).runtime().permission("android.permission.VIBRATE").onGranted(permissions -> {
            if (MMKVUtils.getBoolean("key_inner_notice_vibrator", false)) {
                settingItemShakeNotice.setSwitch(true);
            }
        }).onDenied(permissions -> {
            ChatToastUtils.show(R.string.toast_no_permission_vibrate);
            settingItemShakeNotice.setSwitch(false);
        }).rationale(new CommonRationale()).start();

        // Turning vibration on asks for permission again and stores true only when it is granted.
        // On denial it stores false and turns the switch back off. Turning it off stores false
        // with no permission check.
        settingItemShakeNotice.setOnSwitchChangeListener(isChecked -> {
            if (isChecked) {
                AndPermission.with(NoticeSettingsActivity.this).runtime().permission("android.permission.VIBRATE").onGranted(permissions -> {
                    MMKVUtils.putBoolean("key_inner_notice_vibrator", true);
                }).onDenied(permissions -> {
                    ChatToastUtils.show(R.string.toast_no_permission_vibrate);
                    MMKVUtils.putBoolean("key_inner_notice_vibrator", false);
                    settingItemShakeNotice.setSwitch(false);
                }).rationale(new CommonRationale()).start();
            } else {
                MMKVUtils.putBoolean("key_inner_notice_vibrator", isChecked);
            }
        });
    }

    @OnClick(R.id.setting_item_notice_settings)
    public void noticeSettings() {
        // From Android O (API 26) this opens the system page for the app's message channel. Older
        // versions open the app notification page with package and uid extras. Any exception falls back to the
        // app details screen.
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "id_notification_channel_message");
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Literal extra keys are used on this branch because Settings.EXTRA_APP_PACKAGE
                // and EXTRA_CHANNEL_ID exist only from API 26.
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details screen is addressed with a "package:<name>" URI rather than with extras.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
