/*
 * Gives the active network internet capability and Wi-Fi transport through the shadow
 * ConnectivityManager, so code reading the active network's capabilities sees the device online.
 */
package com.branezo.liveapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The device on Wi-Fi with internet, as NetworkUtils reads it (Robolectric's default network has no capabilities). */
public final class Online {

    private Online() {
    }

    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are set on whatever getActiveNetwork() returns at this call.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
