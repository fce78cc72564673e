/*
 * Static helpers built on the MyApp context: unit conversion through display metrics, screen and
 * status-bar sizes, an installation id, the push registration id, the privacy consent flag, and
 * starting or stopping ImService and MatchStartService. Overloads without a Context argument call
 * MyApp.getContext(). readPrivacy writes the consent flag and isReadPrivacy reads it back,
 * inverted, under the same key.
 */
package com.branezo.liveapp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.service.ImService;
import com.branezo.liveapp.socket.MatchStartService;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * App-wide helpers: channel id, sizes, device id, privacy flag and the background services.
 */
public class AppUtil {

    /** Channel the app reports to its back end and analytics. */
    public static final String CHANNEL_ID = "1";

    private static final String KEY_CAN_INIT_APP = SharedPreferencesUtil.KEY_CAN_INIT_APP;
    /**
     * Prefs key for the random fallback id from getIMEI; renaming it gives a new id to every
     * installation that has no Android ID.
     */
    private static final String KEY_DEVICE_ID = "key_device_id";

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static int dp2px(float dp) {
        return dp2px(MyApp.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension gives dp times density as a float, and the cast truncates it: 10dp at
        // density 2.75 is 27.5, which returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int px2dp(Context context, float px) {
        // Unlike dp2px, this rounds by adding 0.5 before truncating: 27px at density 2.75 is 9.82,
        // and adding 0.5 gives 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getScreenWidth(MyApp.getContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(MyApp.getContext());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
        // exists, and the height is then reported as 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * A stable id for this installation (Android ID when the system gives one, else a random id kept in prefs).
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        id = sp.getString(KEY_DEVICE_ID, "");
        if (id == null || id.isEmpty()) {
            // A random UUID with its dashes removed, which is 32 hex characters, passed to putSP
            // under KEY_DEVICE_ID; later calls read it back through getString.
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtil.putSP(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getUmengDeviceToken() {
        String token = PushAgent.getInstance(MyApp.getContext()).getRegistrationId();
        // Gives an empty string instead of null, so callers can use the result without a null
        // check.
        return token == null ? "" : token;
    }

    /**
     * True while the user has not yet agreed to the privacy policy, i.e. the consent dialog must be shown.
     */
    public static boolean isReadPrivacy() {
        return !SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean(KEY_CAN_INIT_APP);
    }

    public static void readPrivacy(boolean agreed) {
        // isReadPrivacy returns the opposite of the value stored here, so readPrivacy(true) makes
        // isReadPrivacy return false.
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(KEY_CAN_INIT_APP, agreed);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // On Android 8 and later, the system returns only the calling app's own services here.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // A match needs the exact fully qualified class name, so a subclass of serviceClass is
            // not counted.
            if (info.service != null && serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the IM service on the given socket url.
     */
    public static void startImService(String url) {
        Intent intent = new Intent(MyApp.getContext(), ImService.class);
        // ImService reads the socket address from the "url" extra; calling this again while the
        // service runs sends a new start intent to that service rather than creating a second one.
        intent.putExtra("url", url);
        MyApp.getContext().startService(intent);
    }

    /**
     * Stops the IM service.
     */
    public static void stopService() {
        // Stops only ImService; MatchStartService is stopped by stopMatchStartService.
        MyApp.getContext().stopService(new Intent(MyApp.getContext(), ImService.class));
    }

    public static void startMatchStartService() {
        MyApp.getContext().startService(new Intent(MyApp.getContext(), MatchStartService.class));
    }

    public static void stopMatchStartService() {
        MyApp.getContext().stopService(new Intent(MyApp.getContext(), MatchStartService.class));
    }

    /**
     * Whether the app may post notifications.
     */
    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system notification settings of this app.
     */
    public static void openPermissionSetting(Context context) {
        Intent intent;
        // From Android 8, the app's notification settings screen opens directly by package; older
        // versions open the app details screen, addressed through a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Closes every activity and ends the process.
     */
    public static void exit() {
        MyApp.getContext().exit();
    }
}
