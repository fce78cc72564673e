/*
 * Sets the unread-count badge on the app icon. On Huawei devices it calls the launcher's badge
 * content provider with a package name, a launcher activity and the count. On other devices it
 * reflectively reads a field named extraNotification from a Notification and calls setMessageCount
 * on it. The two-argument overload builds a notification only to carry that count; it never posts
 * it. On API 26 and above it first creates a message channel for it.
 */
package com.dralario.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeUtils {

    public static void setBadgeNum(Context context, int num, Notification notification) {
        if (Utils.isBrandHuawei()) {
            try {
                Bundle extra = new Bundle();
                extra.putString("package", "com.dralario.weilian");
                extra.putString("class", "com.dralario.weilian.ui.SplashActivity");
                extra.putInt("badgenumber", num);
                // Any exception from the provider call, for example on a launcher without this
                // badge provider, is swallowed with no log.
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            } catch (Exception e) {
            }

        } else {
            try {
                // getDeclaredField finds the field only if the runtime Notification class itself
                // declares it; otherwise NoSuchFieldException is caught and printed, and the badge
                // stays unchanged.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = null;
                if (extraNotification != null) {
                    method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                }
                if (method != null) {
                    method.invoke(extraNotification, num);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setBadgeNum(Context context, int num) {
        if (Utils.isBrandHuawei()) {
            //华为
            setBadgeNum(context, num, null);
        } else {
            //其它
            Notification notification = null;
            NotificationManager notificationManager = (NotificationManager) MyApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            int version = Build.VERSION.SDK_INT;
            Notification.Builder notificationBuilder = null;
            // API 26 is Android O, the first release with notification channels; the Builder
            // constructor that takes a channel id needs the channel to exist first.
            if (version >= 26) {
                String CHANNEL_ONE_ID = "id_notification_channel_message";
                String CHANNEL_ONE_NAME = "消息提醒";
                NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel whose id already exists does not add a duplicate, so repeated
                // badge updates can run this line each time.
                notificationManager.createNotificationChannel(notificationChannel);
                notificationBuilder = new Notification.Builder(MyApplication.getApplication(), CHANNEL_ONE_ID);
            } else {
                notificationBuilder = new Notification.Builder(MyApplication.getApplication());
            }
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setContentText(ResourceUtils.getString(R.string.app_name));
            notification = notificationBuilder.build();
            setBadgeNum(context, num, notification);
        }

    }
}
