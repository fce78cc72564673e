/*
 * Switches an activity's status-bar icons to the dark style by adding the light-status-bar flag to
 * its decor view.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar appearance.
 */
public class MyStatusBarUtils {

    /**
     * Dark status-bar icons over a light background.
     */
    public static void setDarkMode(Activity activity) {
        // The flag exists only from API 23 (M). Older devices and a null activity are left as they
        // are.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // The OR keeps every flag already set and adds only this one.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
