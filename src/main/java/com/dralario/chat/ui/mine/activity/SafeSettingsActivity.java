/*
 * Lets the user turn the safe lock on or off, pick its timeout, and turn a destroy password on or
 * off, keeping the switches in step with the server. Each change first collects a password from
 * another screen through startActivityForResult and then calls requestDynamicKey. The key observer
 * hands the key and iv to either openOrUpdateSafeLock or updateDestroyPassword, chosen by the
 * isCloseDestroyPassword flag, so that flag must be set before the key is requested. The result
 * observers then save or delete the local passwords, update the saved user info and reset the
 * switches, with isOpen, mTime, password and newPassword carrying the pending request between
 * these callbacks.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.utils.UserUtil;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.bottompopumenu.BottomSingleWheelPopup;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SafeSettingsActivity extends BaseActivity {
    @BindView(R.id.setting_item_use_safe_password)
    public SettingItem settingItemOpenSafeLock;

    @BindView(R.id.setting_item_set_lock_time)
    public SettingItem settingItemSetLockTime;

    @BindView(R.id.setting_item_change_safe_password)
    public SettingItem settingItemChangePassword;

    @BindView(R.id.setting_item_use_delete_password)
    public SettingItem settingItemUseDeletePassword;

    @BindView(R.id.tv_title_destroy_password)
    public TextView tv_title_destroy_password;

    /**
     * Lock timeout in milliseconds, while the saved user info holds minutes: 15 minutes is kept
     * here as 15 * 60 * 1000 = 900000 and sent back as 900000 / 60 / 1000 = 15.
     */
    public int mTime = 0;
    /**
     * Lock state the pending request aims for; on failure it is reloaded from the saved user info.
     */
    public boolean isOpen = false;
    /**
     * Wheel labels for the timeout picker, filled on first use; their order must match the
     * position cases in setTime's confirm listener.
     */
    public List<String> mData = new ArrayList<>();
    /**
     * Current lock password, read from SafePasswordUtil in initView and replaced by newPassword
     * once an open or update succeeds.
     */
    public String password;
    /**
     * Password returned by the set or verify screen and sent with the next lock request; cleared
     * after a successful open or update.
     */
    public String newPassword;
    /**
     * Request codes that tell onActivityResult which screen has returned.
     */
    public static final int RQ_SET_PASSWORD = 7632;
    public static final int RQ_CHANGE_TIME = 3452;
    public static final int RQ_CLOSE_LOCK = 2455;
    public static final int RQ_SET_DESTROY_PASSWORD = 2341;
    public UserViewModel userViewModel;
    /**
     * Set when the destroy switch is turned off, so the next dynamic key goes to
     * updateDestroyPassword instead of the lock request; the key observer clears it once it has
     * been used.
     */
    public boolean isCloseDestroyPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_settings;
    }

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Every change first needs a dynamic key, and this observer passes its key and iv to
        // whichever request the current flags describe.
        userViewModel.observeDynamicKeyResult().observe(this, requestDynamicKeyResult -> {
            // A null result, or a failure with no message, gets the generic request_fail toast;
            // both failure paths roll the switches back through restoreAfterKeyFailure.
            if (requestDynamicKeyResult == null || (!requestDynamicKeyResult.isOk() && TextUtils.isEmpty(requestDynamicKeyResult.getMsg()))) {
                ChatToastUtils.showCenter(R.string.request_fail);
                dismissLoadingDialog();
                restoreAfterKeyFailure();
                return;
            }
            // A failure with a message, or a success without key data, shows the result's own
            // message instead.
            if (!requestDynamicKeyResult.isOk() || requestDynamicKeyResult.getData() == null) {
                dismissLoadingDialog();
                ChatToastUtils.showCenter(requestDynamicKeyResult.getMsg());
                restoreAfterKeyFailure();
                return;
            }
            // The flag is cleared before sending, so a later key request goes to the lock path
            // again.
            if (isCloseDestroyPassword) {
                isCloseDestroyPassword = false;
                String destroyPassword = SafePasswordUtil.getDestroyPassword();
                userViewModel.updateDestroyPassword(destroyPassword, requestDynamicKeyResult.getData().getKey(), requestDynamicKeyResult.getData().getIv(), 0);
                return;
            }
            // isOpen decides whether the lock is opened or updated versus closed; password and
            // newPassword are the stored and the newly entered password gathered by
            // onActivityResult.
            userViewModel.openOrUpdateSafeLock(isOpen, password, newPassword, mTime, requestDynamicKeyResult.getData().getKey(), requestDynamicKeyResult.getData().getIv());
        });
        userViewModel.openOrUpdateSafeLockResult().observe(this,
                result -> {
                    dismissLoadingDialog();
                    if (result != null && result.isOk()) {
                        if (isOpen) { // 本次设置密码锁
                            // After a change, the new password becomes the current one, so the
                            // saved copy and later requests use it.
                            if (!TextUtils.isEmpty(newPassword)) {
                                password = newPassword;
                                newPassword = null;
                            }

                            // Saves the lock as on, with the timeout converted back to minutes;
                            // for example, 1800000 ms gives 30.
                            UserUtil.update(1, mTime / 60 / 1000);
                            SafePasswordUtil.saveLockPassword(password);
                        } else { // 关闭密码锁
                            // Closing removes the local password and saves the lock as off with
                            // time 0.
                            SafePasswordUtil.deleteLockPassword();
                            UserUtil.update(0, 0);
                        }
                    } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ChatToastUtils.showCenter(result.getMsg());
                        // On failure isOpen and mTime are restored from the saved user info, so the
                        // views below show the state from before the attempt.
                        restoreLockState();
                    } else {
                        // With no result or no message, fall back to the saved state and show a
                        // generic server error.
                        restoreLockState();

                        ChatToastUtils.showCenter(R.string.toast_server_error);
                    }
                    // Runs after success and failure alike, so after every response the views
                    // match isOpen and mTime.
                    if (isOpen) {
                        Utils.showView(settingItemSetLockTime, settingItemChangePassword);
                        settingItemOpenSafeLock.setSwitch(true);

                        settingItemSetLockTime.setContent(ResourceUtils.getString(R.string.args_safe_lock_time, Utils.millSecConvertHourMin(mTime)));
                    } else {
                        settingItemOpenSafeLock.setSwitch(false);
                        Utils.hideView(settingItemSetLockTime, settingItemChangePassword);
                        // When the lock is closed, the time row shows the 5-minute default that
                        // restoreLockState and initView also use when no time is saved.
                        settingItemSetLockTime.setContent(ResourceUtils.getString(R.string.args_safe_lock_minute, 5));

                    }

                });
        initUpdateDestroyPasswordResult();
    }

    private void initUpdateDestroyPasswordResult() {
        // This request is sent only when the destroy switch is turned off, so success deletes the
        // local destroy password and failure puts the switch back on.
        userViewModel.updateDestroyPasswordResult().observe(this, result -> {
            dismissLoadingDialog();
            if (result != null && result.isOk()) {
                SafePasswordUtil.deleteDestroyPassword();
            } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                ChatToastUtils.showCenter(result.getMsg());
               settingItemUseDeletePassword.setSwitch(true);
            } else {
                settingItemUseDeletePassword.setSwitch(true);
                ChatToastUtils.showCenter(R.string.toast_server_error);
            }
        });
    }

    /**
     * Reloads isOpen and mTime from the saved user info; a saved time of 0 means 5 minutes, so
     * mTime becomes 5 * 60 * 1000 = 300000.
     */
    private void restoreLockState() {
        isOpen = 1 == MyApplication.getApplication().getUserInfo().getHasSecurity();
        int securityTime = MyApplication.getApplication().getUserInfo().getSecurityTime();
        mTime = (securityTime == 0 ? 5 : securityTime) * 60 * 1000;
    }

    /**
     * Undoes whichever change was pending when the key request failed: the destroy switch goes
     * back on, or else the lock switch and its rows return to the saved state.
     */
    private void restoreAfterKeyFailure() {
        if (isCloseDestroyPassword) {
            isCloseDestroyPassword = false;
            settingItemUseDeletePassword.setSwitch(true);
            return;
        }
        restoreLockState();
        settingItemOpenSafeLock.setSwitch(isOpen);
        if (isOpen) {
            Utils.showView(settingItemSetLockTime, settingItemChangePassword);
        } else {
            Utils.hideView(settingItemSetLockTime, settingItemChangePassword);
        }
    }

    @Override
    public void initView() {
        password = SafePasswordUtil.getLockPassword();
        tvTitle.setText(R.string.title_setting_item_safe);
        // Turning the destroy switch on asks for confirmation and then a new password; turning it
        // off goes straight to a key request for the destroy password update.
        settingItemUseDeletePassword.setOnSwitchChangeListener(status -> {
            if(status){
                isCloseDestroyPassword = false;
                showDeleteConfirm();
            }else {
                isCloseDestroyPassword = true;
                userViewModel.requestDynamicKey();
            }
        });
        // Turning the lock on needs a confirmed new password; turning it off needs the current
        // one, checked in OldSafePasswordActivity.
        settingItemOpenSafeLock.setOnSwitchChangeListener(status -> {
            if (status) {
                showConfirm();
            } else {
                startActivityForResult(OldSafePasswordActivity.createIntent(SafeSettingsActivity.this, 0), RQ_CLOSE_LOCK);
            }
        });

        isOpen = 1 == MyApplication.getApplication().getUserInfo().getHasSecurity();
        settingItemOpenSafeLock.setSwitch(isOpen);
        if (!isOpen) {
            Utils.hideView(settingItemSetLockTime, settingItemChangePassword);
        }
        // Uses the same 5-minute default as restoreLockState when no time is saved.
        if (MyApplication.getApplication().getUserInfo().getSecurityTime() == 0) {
            mTime = 5 * 60 * 1000;
        } else {
            mTime = MyApplication.getApplication().getUserInfo().getSecurityTime() * 60 * 1000;
        }
        settingItemSetLockTime.setContent(ResourceUtils.getString(R.string.args_safe_lock_time, Utils.millSecConvertHourMin(mTime)));
        // The destroy switch shows as on whenever a destroy password is stored locally.
        String destroyPassword = SafePasswordUtil.getDestroyPassword();
        settingItemUseDeletePassword.setSwitch(!TextUtils.isEmpty(destroyPassword));
    }

    private void showConfirm() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        // Cancel turns the switch back off. Because the dialog is neither cancelable nor closed by
        // an outside touch, it can only close through one of these two callbacks, so the switch is
        // always resolved.
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                settingItemOpenSafeLock.setSwitch(false);
                isOpen = false;


            }

            @Override
            public void onConfirm() {

                // The third argument is 0 here and 1 for the destroy password; the entered
                // password comes back to onActivityResult under RQ_SET_PASSWORD.
                startActivityForResult(SetSafePasswordActivity.createIntent(SafeSettingsActivity.this, null, 0), RQ_SET_PASSWORD);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle("");
        dialog.setTip(R.string.tip_open_safe_lock);
        dialog.setConfirm(R.string.confirm_oen);
        dialog.hideTitle();
    }
    private void showDeleteConfirm() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                settingItemUseDeletePassword.setSwitch(false);

            }

            @Override
            public void onConfirm() {

                // The outcome comes back in the updateResult extra under RQ_SET_DESTROY_PASSWORD,
                // not through this activity's observers.
                startActivityForResult(SetSafePasswordActivity.createIntent(SafeSettingsActivity.this, null, 1), RQ_SET_DESTROY_PASSWORD);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle("");
        dialog.setTip(R.string.tip_open_delete_pwd);
        dialog.setConfirm(R.string.confirm_oen);
        dialog.hideTitle();
    }

    @OnClick(R.id.setting_item_change_safe_password)
    public void setOrChangeSafePassword() {
        // Started without a request code, so nothing comes back to onActivityResult from this
        // screen.
        startActivity(new Intent(this, OldSafePasswordActivity.class));
    }

    @OnClick(R.id.setting_item_set_lock_time)
    public void setTime() {
        // Labels are added only once; reopening the picker reuses them.
        if (mData.size() == 0) {
            mData.add(ResourceUtils.getString(R.string.args_minute, 5));
            mData.add(ResourceUtils.getString(R.string.args_minute, 15));
            mData.add(ResourceUtils.getString(R.string.args_minute, 30));
            mData.add(ResourceUtils.getString(R.string.args_hour, 1));
        }
        int defaultIndex = 0;
        // Preselects the saved timeout: 15, 30 or 60 minutes map to indexes 1 to 3, and anything
        // else, including a saved 0, maps to index 0 (5 minutes).
        Integer securityTime = MyApplication.getApplication().getUserInfo().getSecurityTime() * 60 * 1000;
        switch (securityTime) {
            case 15 * 60 * 1000:
                defaultIndex = 1;
                break;
            case 30 * 60 * 1000:
                defaultIndex = 2;

                break;
            case 60 * 60 * 1000:
                defaultIndex = 3;

                break;
        }
        BottomSingleWheelPopup popUpMenu = new BottomSingleWheelPopup(this);
        // The chosen timeout waits in mTime and is sent only after the current password is
        // confirmed under RQ_CHANGE_TIME.
        popUpMenu.setOnConfirmListener((position) -> {
            switch (position) {
                case 0:
                    mTime = 5 * 60 * 1000;
                    break;
                case 1:
                    mTime = 15 * 60 * 1000;

                    break;
                case 2:
                    mTime = 30 * 60 * 1000;

                    break;
                case 3:
                    mTime = 60 * 60 * 1000;
                    break;
                default:
                    mTime = 5 * 60 * 1000;
                    break;
            }
            startActivityForResult(OldSafePasswordActivity.createIntent(SafeSettingsActivity.this, 0), RQ_CHANGE_TIME);
        });
        popUpMenu.show();
        popUpMenu.setData(mData, defaultIndex);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_SET_PASSWORD) {

            // Opening the lock: the new password is in the password extra, and the flag is cleared
            // so that the key goes to the lock request.
            if (resultCode == RESULT_OK && data != null) {
                showLoadingDialog();
                newPassword = data.getStringExtra("password");
                isOpen = true;
                isCloseDestroyPassword =false;
                userViewModel.requestDynamicKey();
            } else { //取消开启
                settingItemOpenSafeLock.setSwitch(false);
                isOpen = false;
            }
        } else if (requestCode == RQ_CLOSE_LOCK) {

            // Closing after the current password was verified; if newPassword is empty it falls
            // back to the stored password, so the request still carries one.
            if (resultCode == RESULT_OK) {

                showLoadingDialog();

                isOpen = false;
                if (TextUtils.isEmpty(newPassword)) {
                    newPassword = password;
                }
                userViewModel.requestDynamicKey();
            } else {

                // Verification was cancelled, so the lock stays on and its rows are shown again.
                Utils.showView(settingItemSetLockTime, settingItemChangePassword);
                settingItemOpenSafeLock.setSwitch(true);
                isOpen = true;
            }
        } else if (requestCode == RQ_CHANGE_TIME) {//修改锁时间
            if (resultCode == RESULT_OK) {
                // A non-empty password extra replaces newPassword; otherwise newPassword keeps its
                // current value.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("password"))) {
                    newPassword = data.getStringExtra("password");
                }

                showLoadingDialog();
                isCloseDestroyPassword = false;
                userViewModel.requestDynamicKey();
            } else {
                // Cancelled, so mTime returns to the saved timeout.
                restoreLockState();
            }
        }else if (requestCode == RQ_SET_DESTROY_PASSWORD) {//设置销毁密码
            if (resultCode == RESULT_OK ) {
                // Only the exact value success turns the switch on and any other non-empty value
                // turns it off; an OK result with no value leaves the switch as it is.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("updateResult"))) {
                    String result = data.getStringExtra("updateResult");
                    settingItemUseDeletePassword.setSwitch(result.equals("success"));
                }
            }else {
                // Cancelled or failed, so the switch goes back off.
                settingItemUseDeletePassword.setSwitch(false);
            }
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
