package com.dralario.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dralario.chat.R;

public class NoticeUtils {

    /**
     * The group and channel ids must match the ids used in sendNotification, or posts go to a
     * different channel.
     */
    public static void createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannelGroup channelGroup = new NotificationChannelGroup("id_notification_channel_group_message", "消息提醒");
            // NotificationChannelGroup.setDescription exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                channelGroup.setDescription("消息提醒");
            }
            notificationManager.createNotificationChannelGroup(channelGroup);

            NotificationChannel channel = new NotificationChannel("id_notification_channel_message", "消息提醒", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setGroup("id_notification_channel_group_message");
            notificationManager.createNotificationChannel(channel);
        }
    }


    public static void sendNotification(Context context, String title, String content, Intent intent) {

        // Both counts read 0 when unset.
        int msgUnreadCount = MMKVUtils.getInt(MMKVUtils.KEY_UNREAD_MSG_COUNT);
        // 获取新好友计数
        int friendRequestCount = MMKVUtils.getInt(MMKVUtils.KEY_NEW_FRIEND_COUNT);

        // 计算总计数
        int totalCount = msgUnreadCount + friendRequestCount;


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the builder needs a channel id. The channel is created here too, so
            // posting works even if createChannel never ran.
            builder = new Notification.Builder(context, "id_notification_channel_message");

            NotificationChannel channel = new NotificationChannel("id_notification_channel_message",
                    "消息提醒", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        } else {
            builder = new Notification.Builder(context);
        }

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 requires a mutability flag. The fixed request code plus
            // FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras with the latest
            // intent.
            pendingIntent = PendingIntent.getActivity(context, 1234, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 1234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(content);
        Notification notification = builder.build();
        // The badge is skipped only if the stored counts sum to a negative number.
        if (totalCount >= 0) {
            BadgeUtils.setBadgeNum(context, totalCount, notification);
        }

        // The fixed id 1 makes every call replace the previous notification instead of stacking.
        notificationManager.notify(1, notification);
    }


}
