/*
 * Runs the launch screen. On a later launch, once the agreement flag is stored, it starts push and
 * resolves server domains at once; otherwise it first shows a consent dialog. Domain resolution
 * tries each configured domain-config URL in turn through queryUrls, writes any returned hosts
 * into the shared HTTP and chat helpers, and then requestData opens MainActivity. OpenInstall
 * wake-up data is read from both the launch intent and any later intent, and the channel code is
 * stored in shared preferences.
 */
package com.branezo.liveapp.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.verificationcodejavademo.network.RetrofitUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.BuildConfig;
import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.DomainConfig;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomUserDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Index into BuildConfig.domainUrls of the next candidate to query. It only ever grows, so
     * each URL is tried at most once per activity instance.
     */
    public int domainIndex = 0;

    /**
     * Set together from the dialog's single check listener. The confirm button refuses to continue
     * while either flag is false.
     */
    public boolean redAgreement = false, redPrivacy = false;

    public CustomUserDialog customDialog;

    /**
     * Stores the channel code carried by an OpenInstall wake-up under "key_channel_code". It is
     * used for the first intent in onCreate and for later ones in onNewIntent.
     */
    public AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            String channelCode = appData.getChannel();
            SharedPreferencesUtil.putSP("key_channel_code", channelCode);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).navigationBarColor(R.color.white).init();
        // "key_can_init_app" is written true only in logPermissions, after the user confirms the
        // dialog. From then on, launches skip the dialog and go straight to push start-up and
        // domain lookup.
        if (SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_can_init_app")) {
            PushAgent.getInstance(this).onAppStart();
            // Clears the launcher badge count each time the splash opens on an already-initialised
            // install.
            PushAgent.getInstance(this).setBadgeNum(0);
            queryUrls();
        } else {
            readPrivate();
        }
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running instance can carry fresh wake-up data, so it goes
        // through the same adapter as the launch intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestData() {
        // 请求侧边栏
        MenuUtil.getMenu();
        ShareUtil.getShareServerUrl();

        // MainActivity opens 3000 ms after the calls above, whether or not they have finished,
        // unless the splash was left or recreated meanwhile. finish() removes the splash from the
        // back stack.
        getWindow().getDecorView().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 3 * 1000);
    }

    private void queryUrls() {
        // Reached after every candidate has failed or returned null. With three URLs, three
        // failures push domainIndex to 3, so the user sees the failure toast and requestData still
        // runs on whatever hosts were already set.
        if (domainIndex >= BuildConfig.domainUrls.length) {
            ToastUtils.show(R.string.domain_config_fail);
            requestData();
            return;
        }

        String releaseMainDomain = BuildConfig.domainUrls[domainIndex];
        String domainConfigUrl = releaseMainDomain;
        // Each failure path (null body, onFailed, onError) increments domainIndex and calls
        // queryUrls again. The candidates are therefore tried strictly one after another, never in
        // parallel.
        Api.requestDomainConfig(domainConfigUrl, new RequestCallback<DomainConfig>() {
            @Override
            public void onSucceed(DomainConfig t) {
                if (t != null) {
                    // Each host is applied only when URLUtil.isNetworkUrl accepts it (an http or
                    // https URL). A blank or malformed field leaves the earlier value for that
                    // service unchanged, and the remaining fields are still applied.
                    if (URLUtil.isNetworkUrl(t.getSportDomain())) {
                        BaseRequest.setIpHeader(t.getSportDomain());
                        // The Retrofit base URL for this service is the sport host with "/inform/"
                        // appended.
                        RetrofitUtils.BaseUrl_release = t.getSportDomain() + "/inform/";
                        HttpUtils.setIpHeader(t.getSportDomain());
                    }
                    if (URLUtil.isNetworkUrl(t.getTvDomain())) {
                        BaseRequest.setLiveHeader(t.getTvDomain());
                        HttpUtils.setLiveHeader(t.getTvDomain());
                    }
                    if (URLUtil.isNetworkUrl(t.getMsgApiDomain())) {
                        MMKVUtils.setBaseUrl(t.getMsgApiDomain());
                        BaseRequest.setMessageHeader(t.getMsgApiDomain());
                        HttpUtils.setMessageHeader(t.getMsgApiDomain());
                    }
                    if (URLUtil.isNetworkUrl(t.getMsgServerDomain())) {
                        MMKVUtils.saveDynamicsHost(t.getMsgServerDomain());
                    }
                    // A non-null config counts as success even if none of its hosts passed the URL
                    // check, so no further candidates are tried.
                    requestData();
                } else {
                    domainIndex++;
                    queryUrls();
                }
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                domainIndex++;
                queryUrls();
            }

            @Override
            public void onError() {
                domainIndex++;
                queryUrls();
            }
        });
    }

    /**
     * 判断用户是否读取了隐私政策
     */
    private void readPrivate() {
        // When this returns true the consent dialog is shown. Otherwise the dialog is skipped and
        // domain lookup starts immediately.
        boolean isPrivate = AppUtil.isReadPrivacy();
        if (isPrivate) {
            // The dialog is built once and reused, so calling readPrivate again just shows the
            // same instance.
            if (customDialog == null) {
                String message = ResourceUtils.getString(R.string.privacy_main_popup);
                customDialog = new CustomUserDialog(this);
                customDialog.setTitle("用户隐私政策概要");
                customDialog.setMessage(message);
                customDialog.setBtn_color_confirm(R.color.colorPrimary);
                customDialog.setCancel("退出APP", dialog -> {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                    // Declining records false through AppUtil and closes the splash without
                    // starting push or domain lookup.
                    AppUtil.readPrivacy(false);
                    finish();
                });
                customDialog.setConfirm("同意", dialog -> {
                    if (!redAgreement) {
                        ToastUtils.show("请先阅读《用户协议》");
                        return;
                    }
                    if (!redPrivacy) {
                        ToastUtils.show("请先阅读《隐私政策》");
                        return;
                    }
                    customDialog.dismiss();
                    logPermissions();
                });
                // The two links open the agreement pages with type 0 and type 1. Reading them does
                // not set the flags; only the check listener does.
                customDialog.setUserListener(dialog -> AgreementPrivacyActivity.enter(WelcomeActivity.this, "用户协议", 0));
                customDialog.setOnPrivateListener(dialog -> AgreementPrivacyActivity.enter(WelcomeActivity.this, "隐私政策", 1));
            }
            customDialog.show();

            // One checkbox drives both flags, so ticking it satisfies both checks in the confirm
            // handler and unticking it clears both.
            customDialog.setCheckListener((buttonView, isChecked) -> {
                redAgreement = isChecked;
                redPrivacy = isChecked;
            });

        } else {
            queryUrls();
        }
    }

    /**
     * 获取权限
     */
    private void logPermissions() {
        // The flag is persisted first, so the next launch takes the direct path in onCreate even
        // if the steps below fail.
        SharedPreferencesUtil.getInstance(getApplicationContext()).putBoolean("key_can_init_app", true);
        // The runtime notification permission only exists on API 33 and above, and is requested
        // only when the app also targets 33 or higher. The request is asynchronous, and the code
        // below carries on without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
            }
        }
        MyApp.initUmeng(getApplicationContext());

        // Captures whatever register callback was set on the PushAgent before this call. The
        // wrapper below forwards both success and failure to it, when one exists.
        UPushRegisterCallback callback = PushAgent.getInstance(getApplicationContext()).getRegisterCallback();
        PushAgent.getInstance(getApplicationContext()).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });
        // Domain lookup starts only after push registration has been started. That is the same
        // order used in onCreate on later launches.
        queryUrls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference when the splash is destroyed.
        wakeUpAdapter = null;
    }
}
