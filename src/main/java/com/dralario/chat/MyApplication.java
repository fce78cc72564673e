package com.dralario.chat;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.branezo.keyborad.EmotionKit;
import com.dralario.chat.base.SimpleActivityLifecycleCallbacks;
import com.dralario.chat.service.LoginOutEvent;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.activity.SafeLockActivity;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.NoticeUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * Application of the chat program: keeps the signed-in user (also stored in qmhChat.db with
 * loginStatus 1), the activity stack and the foreground state, and brings the app lock back when
 * the program returns from the background.
 * <p>
 * The chat library also runs inside another program (the sports app), whose own Application is
 * not this class. There getApplication() returns a stand-in MyApplication on top of that
 * Application: if it implements {@link Host}, the user and the activity stack come from it,
 * else the user is read from the database and the activities are tracked from the first call on.
 */
public class MyApplication extends Application {

    /**
     * What a hosting program's Application gives the chat library.
     */
    public interface Host {
        int getMyId();

        UserInfo getUserInfo();

        void setUserInfo(UserInfo userInfo);

        String getToken();

        Activity getCurrentActivity();

        Activity getLastActivity();

        boolean isBackground();

        void exit();
    }

    private static MyApplication application;

    /**
     * The hosting program's Application (null when this is the chat program itself).
     */
    private Application hostApp;
    private SimpleActivityLifecycleCallbacks callbacks;
    private UserInfo userInfo;
    private long backgroundSince;

    public static MyApplication getApplication() {
        if (application == null || (application.hostApp != null && application.hostApp != ActivityThread.currentApplication())) {
            Application current = ActivityThread.currentApplication();
            if (current instanceof MyApplication) {
                application = (MyApplication) current;
            } else if (current != null) {
                application = hosted(current);
            }
        }
        return application;
    }

    private static MyApplication hosted(Application host) {
        MyApplication app = new MyApplication();
        app.hostApp = host;
        app.attachBaseContext(host);
        if (!(host instanceof Host)) {
            app.callbacks = new SimpleActivityLifecycleCallbacks();
            host.registerActivityLifecycleCallbacks(app.callbacks);
        }
        return app;
    }

    private Host host() {
        return hostApp instanceof Host ? (Host) hostApp : null;
    }

    @Override
    public Context getApplicationContext() {
        return hostApp != null ? hostApp : super.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MMKV.initialize(this);
        EmotionKit.init(this, null);
        NoticeUtils.createChannel(this);
        callbacks = SimpleActivityLifecycleCallbacks.init(this);
        callbacks.addListener(new SimpleActivityLifecycleCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                checkSafeLock();
            }

            @Override
            public void onBecameBackground() {
                backgroundSince = SystemClock.elapsedRealtime();
            }
        });
        userInfo = DbController.getInstance(this).queryCurLoginUser();
    }

    /**
     * Back from the background after the user's lock time (minutes): the lock screen comes first.
     */
    private void checkSafeLock() {
        UserInfo user = getUserInfo();
        if (backgroundSince == 0 || user == null || user.getHasSecurity() != 1) return;
        long away = SystemClock.elapsedRealtime() - backgroundSince;
        backgroundSince = 0;
        if (away < user.getSecurityTime() * 60_000L) return;
        if (TextUtils.isEmpty(SafePasswordUtil.getLockPassword())) return;
        if (getCurrentActivity() instanceof SafeLockActivity) return;
        Intent intent = new Intent(this, SafeLockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public int getMyId() {
        if (host() != null) return host().getMyId();
        UserInfo user = getUserInfo();
        return user == null || user.getId() == null ? 0 : user.getId().intValue();
    }

    public UserInfo getUserInfo() {
        if (host() != null) return host().getUserInfo();
        if (hostApp != null) return DbController.getInstance(this).queryCurLoginUser();
        return userInfo;
    }

    /**
     * Saves the user as the signed-in one (null signs out). An answer without a token keeps the
     * token of the same user.
     */
    public void setUserInfo(UserInfo user) {
        if (host() != null) {
            host().setUserInfo(user);
            return;
        }
        DbController db = DbController.getInstance(this);
        UserInfo old = getUserInfo();
        db.clearLoginStatus();
        if (user == null) {
            userInfo = null;
            return;
        }
        if (TextUtils.isEmpty(user.getToken()) && old != null && old.getId() != null && old.getId().equals(user.getId())) {
            user.setToken(old.getToken());
        }
        user.setLoginStatus(1);
        db.saveUser(user);
        userInfo = user;
    }

    public String getToken() {
        if (host() != null) return host().getToken();
        UserInfo user = getUserInfo();
        return user == null ? null : user.getToken();
    }

    public boolean isLogin() {
        return getUserInfo() != null && !TextUtils.isEmpty(getToken());
    }

    /**
     * The sign-in is gone (signed out, expired, account closed, data destroyed): stop the chat
     * service, forget the user and show the sign-in screen alone.
     */
    public void needLogin() {
        EventBus.getDefault().post(new LoginOutEvent());
        if (host() == null) {
            setUserInfo(null);
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public Activity getCurrentActivity() {
        if (host() != null) return host().getCurrentActivity();
        return callbacks == null ? null : callbacks.getCurrentActivity();
    }

    public Activity getLastActivity() {
        if (host() != null) return host().getLastActivity();
        return callbacks == null ? null : callbacks.getLastActivity();
    }

    public int getActivitySize() {
        return callbacks == null ? 0 : callbacks.getActivitySize();
    }

    public void finishAllIgnoreMainActivity() {
        if (callbacks != null) callbacks.finishAllIgnoreMainActivity();
    }

    public boolean isBackground() {
        if (host() != null) return host().isBackground();
        return callbacks == null || callbacks.isBackground();
    }

    public void exit() {
        if (host() != null) {
            host().exit();
            return;
        }
        if (callbacks != null) callbacks.finishAllActivity();
        System.exit(0);
    }
}
