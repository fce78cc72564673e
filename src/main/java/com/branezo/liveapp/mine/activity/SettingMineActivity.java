/*
 * Settings screen: initView loads each switch from shared preferences or SettingsService and
 * attaches listeners that write changes back, while clickView handles every tapped row by view id.
 * The generated binding class injects the views and routes their clicks to clickView. Login state
 * from LoginService decides which rows are shown, and whether a protected row opens or sends the
 * user to LoginActivity. The cacheSize field is filled by initView, then quoted and reset by the
 * clear-cache dialog. Changing the API host may call loginOut, stores the new host and then exits
 * the app through MyApp.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.CacheClear;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.pip.PIPManager;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.activity.SocketSettingsActivity;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.FastClick;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.OverlayRationale;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.widget.SimpleEditDialog;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SettingMineActivity_ViewBinding assigns these views and later sets them to null directly, so the
 * fields must stay non-private and non-final.
 */
public class SettingMineActivity extends BaseActivity {
    @BindView(R.id.ll_root) public LinearLayout llRoot;
    @BindView(R.id.setting_item_skin_layout) public SettingItem settingItemSkinLayout;
    @BindView(R.id.setting_push_notify_layout) public SettingItem settingItemPushNotify;
    @BindView(R.id.ll_notify_bar_permission) public LinearLayout llNotifyBarPermission;
    @BindView(R.id.setting_item_floating_window) public SettingItem settingItemFloatingWindow;
    @BindView(R.id.setting_item_wifi_auto_play) public SettingItem settingItemWifiAutoPlay;
    @BindView(R.id.setting_item_start_living_tip) public SettingItem settingItemStartLivingTip;
    @BindView(R.id.setting_item_question) public SettingItem settingIteQuestion;
    @BindView(R.id.setting_item_feedback) public SettingItem settingItemFeedBack;
    @BindView(R.id.setting_item_clear_cache) public SettingItem settingItemClearCache;
    @BindView(R.id.setting_item_about_us) public SettingItem settingItemAboutUs;
    @BindView(R.id.setting_item_remove_account) public SettingItem settingItemRemoveAccount;
    @BindView(R.id.tv_btn_login_out) public TextView tvLoginOut;

    /**
     * Readable cache size shown in the clear-cache row and quoted in its confirmation dialog; it
     * holds "0KB" until initView measures it and goes back to "0KB" after a clear.
     */
    public String cacheSize = "0KB";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The skin defaults to off, while the floating window and the start-living tip below
        // default to on when no value is stored.
        settingItemSkinLayout.setSwitch(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_app_skin", false));
        settingItemFloatingWindow.setSwitch(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true));
        settingItemWifiAutoPlay.setSwitch(SettingsService.wifiAutoPlay());
        settingItemStartLivingTip.setSwitch(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_startliving_tip", true));

        // Measured only here; the row is not refreshed on resume, so the clear-cache confirm
        // handler updates both the field and the label by hand.
        cacheSize = CacheClear.getDataSize(this);
        settingItemClearCache.setContent(cacheSize);

        // Account removal and logout are offered only while an auto-login session exists.
        if (LoginService.isAutoLogin()){
            Utils.showView(settingItemRemoveAccount, tvLoginOut);
        }else {
            Utils.hideView(settingItemRemoveAccount, tvLoginOut);
        }

        // Stores the choice and toasts the skin's name; nothing in this listener reapplies a
        // theme.
        settingItemSkinLayout.setOnSwitchChangeListener(checked -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_app_skin", checked);
            if (checked){
                toast("世界杯皮肤");
            }else{
                toast("默认皮肤");
            }

        });

        settingItemFloatingWindow.setOnSwitchChangeListener(checked -> {
            if (checked) {
                // Turning the switch on stores true only after the overlay permission is granted;
                // on denial the switch is flipped back, so the UI does not show on while the
                // stored flag is unchanged.
                AndPermission.with(this).overlay()
                        .rationale(new OverlayRationale())
                        .onGranted(v -> {
                            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_float_player", checked);
                        })
                        .onDenied(v -> {
                            ToastUtils.show(R.string.toast_no_permission_float_play);
                            settingItemFloatingWindow.setSwitch(false);
                        })
                        .start();
            } else {
                // Turning it off first stops any running floating player and resets its manager,
                // then stores false.
                PIPManager.getInstance().stopFloatWindow();
                PIPManager.getInstance().reset();
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_float_player", checked);
            }
        });

        // Unlike the other switches, this one is persisted through SettingsService rather than
        // through the preference keys directly.
        settingItemWifiAutoPlay.setOnSwitchChangeListener(checked -> SettingsService.setWifiAutoPlay(checked));

        settingItemStartLivingTip.setOnSwitchChangeListener(checked -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_startliving_tip", checked);
            // A logged-in user also has the choice sent to the server configuration under
            // "zbAnchorLiveBtn"; an anonymous user keeps it only locally.
            if (LoginService.isAutoLogin()) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("zbAnchorLiveBtn", checked);
                SocketSettingsService.updateUmengMatchConfig(paramMap);
            }
        });

        // The three live-related rows are hidden together when the live menu is not displayed;
        // their listeners stay attached either way.
        if (MenuUtil.displayLive()) {
            Utils.showView(settingItemFloatingWindow, settingItemWifiAutoPlay, settingItemStartLivingTip);
        } else {
            Utils.hideView(settingItemFloatingWindow, settingItemWifiAutoPlay, settingItemStartLivingTip);
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    /**
     * Single dispatcher for all clickable rows; every id listed here must also have a case below
     * and a listener in the generated binding class.
     */
    @OnClick({R.id.ll_root, R.id.setting_push_notify_layout, R.id.ll_notify_bar_permission, R.id.setting_item_question, R.id.setting_item_feedback,
            R.id.setting_item_about_us, R.id.setting_item_clear_cache, R.id.setting_item_remove_account, R.id.tv_btn_login_out})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_login_out:
                // Logout needs confirmation; cancel only dismisses the dialog, and confirm
                // dismisses before calling loginOut.
                CustomDialog exitDialog = new CustomDialog(this);
                exitDialog.setTitle(ResourceUtils.getString(R.string.tip_login_out));
                exitDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                exitDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    loginOut();
                });
                exitDialog.show();
                break;
            case R.id.ll_root:
                // The root layout acts as a hidden entry point: the host menu opens only when
                // FastClick.fastClick returns true for this view.
                if (FastClick.fastClick(llRoot)) {
                    IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
                    popupWindow.show();

                    List<CharSequence> items = new ArrayList<>(2);
                    items.add("正式环境");
                    items.add("手动输入");
                    IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
                    binder.setOnItemClickListener(position -> {
                        popupWindow.dismiss();
                        // Position 0 switches to the fixed production host and position 1 opens
                        // free-text entry. A switch logs out if needed, saves the host and exits
                        // only when the current host differs, ignoring case; the confirmation
                        // toast is shown in both cases.
                        if (position == 0) {
                            if (!"https://aapi.sportslive.example".equalsIgnoreCase(Api.getHOST())) {
                                //修改base url前退出登录
                                if (LoginService.isAutoLogin()) {
                                    ToastUtils.showCenter(R.string.toast_login_out_by_change_base_url);
                                    loginOut();
                                }
                                SharedPreferencesUtil.getInstance(MyApp.getContext());
                                SharedPreferencesUtil.putSP("key_zhibo_url", "https://aapi.sportslive.example");
                                MyApp.getContext().exit();
                            }
                            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_change_base_url , items.get(position)));
                        } else {
                            showHostEdit();
                        }
                    });
                    popupWindow.register(String.class, binder);
                    popupWindow.addAll(items);

                    // Opening the menu also copies the push device token to the clipboard; this is
                    // skipped when the clipboard service is unavailable or the token is empty.
                    ClipboardManager clip = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clip != null && !TextUtils.isEmpty(AppUtil.getUmengDeviceToken())) {
                        String label = "copy";
                        String text = AppUtil.getUmengDeviceToken();
                        ClipData clipData = ClipData.newPlainText(label, text);
                        clip.setPrimaryClip(clipData);
                        ToastUtils.showCenter("设备推送Token已复制到系统粘贴板");
                    }
                }
                break;
            case R.id.setting_push_notify_layout:
                // Push settings require login and enabled notification permission; without
                // permission, a dialog offers to open the system permission screen instead.
                if (LoginService.isAutoLogin()){
                    if (AppUtil.isPermissionOpen(this)) {
                        startActivity(new Intent(this, SocketSettingsActivity.class));
                    } else {
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setMessage("您尚未开启消息推送");
                        customDialog.setCancel("取消", dialog -> dialog.dismiss());
                        customDialog.setConfirm("去开启", dialog -> {
                            dialog.dismiss();
                            AppUtil.openPermissionSetting(this);
                        });
                        customDialog.show();
                    }
                } else {
                    LoginActivity.enterLogin(this);
                }
                break;
            case R.id.ll_notify_bar_permission:
                // Opens the per-app notification settings with both the standard extras and the
                // "app_package"/"app_uid" keys. If no activity handles the intent, startActivity
                // throws and the catch falls back to the app details screen.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 出现异常则跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;

            case R.id.setting_item_question:
                startActivity(new Intent(this, QuestionsActivity.class));
                break;
            case R.id.setting_item_feedback:
                // Feedback requires login, while the question and about-us rows open without it.
                if (LoginService.isAutoLogin()){
                    startActivity(new Intent(this, SuggestionActivity.class));
                } else {
                    LoginActivity.enterLogin(this);
                }
                break;
            case R.id.setting_item_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_item_remove_account:
                RemoveAccountActivity.enterActivity(this);
                break;
            case R.id.setting_item_clear_cache:
                // The message is formatted with the cached size; the characters at positions 0–7
                // are greyed and the rest are bold. For a 20-character message, that is grey 0..8
                // and bold 8..20, so the formatted text must be at least 8 characters long.
                String title = ResourceUtils.getString(R.string.title_clear_cache);
                String message = ResourceUtils.getString(R.string.tips_clear_cache, cacheSize);
                SpannableString spannableString = new SpannableString(message);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_C2C2C2)),
                        0, 8,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TypefaceSpan("default-bold"), 8, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle(title);
                // An empty plain message is set before showing, and the styled span is applied
                // only after show().
                dialog.setMessage("");
                dialog.setMessageColor(R.color.tv_ball_fan_status);
                dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                    dialog1.dismiss();
                    // After the data is cleared, the field and the row are both set to "0KB"
                    // instead of measuring again.
                    CacheClear.cleanApplicationData(this);
                    ToastUtils.showCenter(R.string.clear);
                    // The label and the cacheSize field are both reset.
                    cacheSize = "0KB";
                    settingItemClearCache.setContent( "0KB");

                });
                dialog.show();
                dialog.setMessageSpan(spannableString);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner disappears once the user comes back after
        // enabling notifications in system settings.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        llNotifyBarPermission.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Server logout: only on success is the local session deleted and the LOGOUT and
     * MINE_COUNT_CLEAR events posted. A failure or error only shows a toast and leaves the session
     * in place.
     */
    private void loginOut(){
        Api.logout(new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // The response can arrive after the activity is destroyed; returning early keeps
                // the session and views untouched in that case.
                if (isDestroyed) return;
                LoginService.deleteAutoLogin();
                BusUtils.post("LOGOUT", 0);
                BusUtils.post("MINE_COUNT_CLEAR");

                // Hiding the button and finishing are posted to the view's queue, which runs them
                // on the UI thread.
                tvLoginOut.post(() -> {
                    tvLoginOut.setVisibility(View.GONE);
                    finish();
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                toast(errorMessage);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * Accepts only non-empty http or https URLs; anything else shows an error toast and leaves the
     * host unchanged. A host that differs from the current one logs out if needed, stores it,
     * clears the saved gift data and the external gift files, then exits the app.
     */
    private void showHostEdit() {
        SimpleEditDialog dialog = new SimpleEditDialog(this);
        dialog.show();
        dialog.setTitle("手动输入Host");
        dialog.setEditClickListener(new SimpleEditDialog.EditClickListener() {
            @Override
            public void onConfirm(String text) {
                if (TextUtils.isEmpty(text)) return;
                if (!URLUtil.isHttpsUrl(text) && !URLUtil.isHttpUrl(text)) {
                    ToastUtils.showCenter("Host格式错误");
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_change_base_url, text));
                // The comparison ignores case, so re-entering the current host in other letter
                // case shows only the toast.
                if (!text.equalsIgnoreCase(Api.getHOST())) {
                    //修改base url前退出登录
                    if (LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_out_by_change_base_url);
                        loginOut();
                    }
                    SharedPreferencesUtil.getInstance(MyApp.getContext());
                    SharedPreferencesUtil.putSP("key_zhibo_url", text);
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).saveGift(null);
                    deleteGift();
                    MyApp.getContext().exit();
                }
            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Deletes the top-level entries of the app-specific external "gift" directory and keeps the
     * directory itself. A null directory (storage unavailable), a non-directory or an empty
     * listing returns without doing anything.
     */
    private void deleteGift() {
        File giftDir = MyApp.getContext().getExternalFilesDir("gift");
        if (giftDir != null && giftDir.isDirectory()) {
            File[] files = giftDir.listFiles();
            if (Utils.isEmpty(files)) return;
            for (File file : files) {
                // A non-empty subdirectory will not be removed, because File.delete fails on it
                // and this loop does not recurse.
                if (file == null) continue;
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
