/*
 * Vibrates the device once for 500 milliseconds through the system Vibrator service taken from the
 * application context.
 */
package com.branezo.liveapp.score.settings.utils;

import android.content.Context;
import android.os.Vibrator;

import com.branezo.liveapp.activity.main.MyApp;

public class ShakeUtil {

    /**
     * 震动
     */
    public static void play() {
        Vibrator vibrator = (Vibrator) MyApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

}
