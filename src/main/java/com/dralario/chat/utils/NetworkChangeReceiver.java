/*
 * Receives connectivity broadcasts, reads the active network and calls one method on each
 * registered observer. onDisconnect runs when there is no active network or it is not connected,
 * onWifiConnect runs for Wi-Fi, and onMobileConnect runs for any other connected type. Observers
 * sit in one static list shared by every receiver instance, and registration ignores null and
 * duplicates.
 */
package com.dralario.chat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver of connectivity changes (android.net.conn.CONNECTIVITY_CHANGE): tells the registered
 * observers whether the device went to Wi-Fi, mobile data or no network.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetStateChangeObserver {
        void onDisconnect();

        void onMobileConnect();

        void onWifiConnect();
    }

    /**
     * Static, so observers stay referenced until unRegisterObserver is called.
     */
    private static final List<NetStateChangeObserver> OBSERVERS = new ArrayList<>();

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) OBSERVERS.add(observer);
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Iterates over a copy so an observer may unregister itself or others from inside its
        // callback without a ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(OBSERVERS)) {
            if (info == null || !info.isConnected()) {
                observer.onDisconnect();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                observer.onWifiConnect();
            } else {
                // Every connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
                observer.onMobileConnect();
            }
        }
    }
}
