/*
 * Application class that sets up libraries at process start and holds app-wide state: the
 * logged-in user, foreground and background flags, and the activity lifecycle tracker. A static
 * block installs default refresh header and footer factories before any instance exists. onCreate
 * then stores the singleton and runs initApp, which sets up storage, navigation, video, logging,
 * crash handling, analytics pre-init, lifecycle tracking, HTTP and rich-text image loading, and
 * may finally override the API host from saved preferences. Full analytics and push set-up start
 * on a worker thread only once a saved flag is true. Token lookups prefer the login service over
 * the stored user.
 */
package com.branezo.liveapp.activity.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.multidex.MultiDex;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shengrendan.xrich.XRichText;
import com.branezo.keyborad.EmotionKit;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.SimpleActivityLifecycleCallbacks;
import com.branezo.liveapp.commom.util.MyUncaughtExceptionHandler;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.live.viewbinder.StickerViewBinder;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.datasource.DataSource;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.view.ClassicsHeader;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.PushHelper;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.UPushNotificationChannel;
import com.uuzuche.lib_zxing.ZApplication;
import com.vise.log.ViseLog;
import com.vise.log.inner.LogcatTree;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApp extends ZApplication implements com.dralario.chat.MyApplication.Host {


    public static final String TAG = "UPush";
    /**
     * Flipped by the lifecycle listener registered in initLifeCycle.
     */
    public boolean isBackground = false;
    /**
     * Set to true on each return to the foreground; callers reset it with setFromBackground once
     * they have handled it.
     */
    public boolean isFromBackground = false;
    public UserInfo userInfo;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            ClassicsFooter classicsFooter =new ClassicsFooter(context).setFinishDuration(0);

            return classicsFooter;
        });
    }

    /**
     * Returns the instance stored in onCreate; if called before that, it creates and caches a new
     * MyApp instead.
     */
    public static MyApp getContext() {
        if (application == null) {
            application = new MyApp();
        }
        return application;
    }

    public static MyApp application;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(MyApp.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initApp so that code run during initialisation that calls getContext
        // gets this instance.
        application = this;
        MultiDex.install(MyApp.this);
        // The @BusUtils.Bus subscribers, which utilcode's Gradle bus plugin would register.
        com.blankj.utilcode.util.BusIndex.init();
        initApp();
    }

    public void initApp() {

        initMMKV(this);
        initFragmentation();
        initVideoConfig();
        initViseLog();//日志初始化
        // 异常崩溃日志
        MyUncaughtExceptionHandler.getInstance().init(this);

        preInitUmeng();
        initLifeCycle();
        initOkHttp();
        EmotionKit.init(this, StickerViewBinder::new);
        XRichText.getInstance().setImageLoader((imageSrc, textView, computerSize) -> {
            //根据文本中的img标签设置其占位图

            if (URLUtil.isHttpUrl(imageSrc) || URLUtil.isHttpsUrl(imageSrc)) { //网络图片
                ImageUtils.loadImage(textView, imageSrc, R.drawable.picture_image_placeholder);

            } else {//加载SD卡图片
                ImageUtils.loadFileImage(textView, imageSrc);
            }

        });
        // A host saved in preferences overrides the API default; a missing or empty value keeps
        // the default.
        String url = SharedPreferencesUtil.getInstance(this).getString("key_zhibo_url");
        if (!TextUtils.isEmpty(url)) {
            Api.setHOST(url);
        }

    }

    /**
     * Guards against initialising MMKV more than once on this instance.
     */
    public boolean isMMKVInit = false;

    private void initMMKV(Context context) {
        if (isMMKVInit) return;
        isMMKVInit = true;
        MMKV.initialize(context);
    }

    /**
     * Matches this process's pid and name against the running processes; returns false if the
     * service is unavailable or no entry matches.
     */
    private boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (null != manager) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
            String packageName = this.getApplicationInfo().processName;
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid && packageName.equals(appProcess.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initOkHttp() {
        // server certificates are checked against the platform trust store
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .build());
    }

    private void preInitUmeng() {
        /**
         * 注意：即使您已经在AndroidManifest.xml中配置过appkey和channel值，也需要在App代码中调用初始化接口
         * （如需要使用AndroidManifest.xml中配置好的appkey和channel值，
         * UMConfigure.init调用中appkey和channel参数请置为null）。
         */
        UMConfigure.setLogEnabled(false);

        // Pre-initialisation runs on every start; the full init below waits until the saved
        // key_can_init_app flag is true.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtil.getChannelId());
        if (!SharedPreferencesUtil.getInstance(this).getBoolean("key_can_init_app")) {
            return;
        }

        // Full init runs on its own thread so the main thread is not held up during start-up.
        Thread initUMTread = new Thread(() -> initUmeng(getApplicationContext()));
        initUMTread.start();
    }

    /**
     * Full analytics and push set-up; preInitUmeng calls it on a worker thread, passing the
     * application context.
     */
    public static void initUmeng(Context context) {
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不然报错
         * 参数2:友盟 AppKey
         * 参数3:渠道名称
         * 参数4:设备类型，必须参数，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机；传参数为UMConfigure.DEVICE_TYPE_BOX则表示盒子；默认为手机
         * 参数5:Push推送业务的secret
         */
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppUtil.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // 设置消息通知通道
        UPushNotificationChannel.getDefaultMode(context);
        UPushNotificationChannel.getSilenceMode(context);

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);

        PushHelper.setting(mPushAgent);

        //注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回device token

                //注册推送服务
                PushHelper.registerDevicePush(context);

            }

            @Override

            public void onFailure(String s, String s1) {


            }

        });

        // ByteDance tracking is started only when the channel id is "18", compared ignoring case.
        if("18".equalsIgnoreCase(AppUtil.getChannelId())){
            getContext().initByteDance();
        }

        // Monitoring is set up only in the main process; other processes skip it.
        if (Utils.isMainProcess(MyApp.getContext())) {

            TurboConfig.TurboConfigBuilder builder = TurboConfig.TurboConfigBuilder.create(MyApp.getContext());
            builder.setAppId("YOUR_TURBO_APP_ID")
                    .setAppName("kanqiutong")
                    .setEnableDebug(true);
            TurboConfig turboConfig = builder.build();
            TurboAgent.init(turboConfig);
        }
    }
    public void initByteDance(){

        // The app id is DataSource.getAppId turned into a string.
        InitConfig config = new InitConfig("", ""+ DataSource.getAppId());
        config.setUriConfig(0);
        config.setImeiEnable(false);

       config.setAutoTrackEnabled(false);
        config.setLogEnable(false);
        AppLog.setEncryptAndCompress(true);
        config.setEnablePlay(true);
        // The converter is initialised before AppLog.init.
        BDConvert.getInstance().init(this);
        AppLog.init(this, config);
    }

    private void initLifeCycle() {

        // callBack must be set before getLastActivity, getCurrentActivity or getTopActivity is
        // called, as those use it without a null check.
        callBack = new SimpleActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(callBack);
        callBack.addListener(new SimpleActivityLifecycleCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                // Returning to the foreground sets both flags; going to the background sets only
                // isBackground and leaves isFromBackground as it was.
                isFromBackground = true;
                isBackground = false;
            }

            @Override
            public void onBecameBackground() {
                isBackground = true;
            }
        });
    }

    private void initVideoConfig() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
    }

    public int getMyId() {
        // Returns 0 as the id when no user or no id is stored.
        if (userInfo == null || userInfo.getId() == null) {
            return 0;
        }
        return userInfo.getId().intValue();
    }

    /**
     * 是否是VIP
     */
    public boolean getIsVip() {
        if (userInfo == null) {
            return false;
        }
        // Only a VIP value of exactly 1 counts as VIP.
        return userInfo.getIsVip() == 1;
    }

    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            this.userInfo = null;
        } else {
            // An empty token is filled from the login service when one is available, otherwise it
            // is set to an empty string.
            if (TextUtils.isEmpty(userInfo.getToken()) && LoginService.getLogin() != null) {
                userInfo.setToken(LoginService.getLogin().getToken());
            } else if (TextUtils.isEmpty(userInfo.getToken())) {
                userInfo.setToken("");
            }
            // Login status in the database is cleared before this user is saved with status 1.
            DbController.getInstance(this).clearLoginStatus();
            userInfo.setLoginStatus(1);
            DbController.getInstance(this).saveUser(userInfo);
            this.userInfo = userInfo;
        }

    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        // The login service token wins when present; the stored user's token is used only when
        // there is no login, and null comes back when both are missing.
        if (userInfo == null && LoginService.getLogin() == null) {
            return null;
        }
        if (LoginService.getLogin() != null) {
            return LoginService.getLogin().getToken();
        }
        return userInfo.getToken();
    }

    private void initViseLog() {
        // Output is switched off here, so the LogcatTree planted below prints nothing until
        // logging is allowed.
        ViseLog.getLogConfig()
                .configAllowLog(false)//是否输出日志
                .configShowBorders(true)
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}")
                .configLevel(Log.VERBOSE);
        ViseLog.plant(new LogcatTree());
    }

    /**
     * 初始化 Fragmentation，最简单的使用~
     */
    private void initFragmentation() {
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .install();
    }

    public SimpleActivityLifecycleCallbacks callBack;

    public Activity getLastActivity() {
        return callBack.getLastActivity();
    }

    public Activity getCurrentActivity() {
        return callBack.getCurrentActivity();
    }

    public Activity getTopActivity() {
        return callBack.getTopActivity();
    }

    /**
     * Finishes every tracked activity, then ends the process; System.exit still runs if lifecycle
     * tracking was never set up.
     */
    public void exit() {
        if (callBack != null) {
            callBack.finishAllActivity();
        }
        System.exit(0);
    }

    public boolean isBackground() {
        return this.isBackground;
    }

    public boolean isFormBackground() {
        return this.isFromBackground;
    }

    public void setFromBackground(boolean fromBackground) {
        isFromBackground = fromBackground;
    }

    /**
     * Reads the phone number from the login service; returns null when nobody is logged in.
     */
    public String getUserPhone() {
        if (LoginService.getLogin() == null) {
            return null;
        }
        return LoginService.getLogin().getPhone();
    }
}
