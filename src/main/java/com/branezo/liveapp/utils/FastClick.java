/*
 * Throttles taps and counts quick repeat taps, using static fields that all three methods share.
 * The isClickValid overloads reject a tap that comes too soon after the previous one. fastClick
 * counts fast taps on one view and reports when the count is reached. Every method that compares
 * times also overwrites last, so calling one method shifts the timing the others see.
 */
package com.branezo.liveapp.utils;

import android.view.View;

public class FastClick {
    public static final long fastClickLimit = 500L;
    public static final int clickNum = 5;
    public static long last = 0;
    public static int fastClickNum = 0;
    public static int viewId = 0;

    public static boolean isClickValid(int id) {
        // A different id passes and leaves last unchanged; viewId is only set by fastClick.
        if (viewId != id) return true;
        long time = System.currentTimeMillis();
        boolean isValid = time - last <= 800;
        last = time;
        return !isValid;
    }

    public static boolean isClickValid() {
        boolean isValid = true;
        long time = System.currentTimeMillis();
        // last is updated on both branches, so taps kept under 500 ms apart are rejected
        // indefinitely.
        if (time - last > fastClickLimit) {
            last = time;
        } else {
            isValid = false;
            last = time;
        }
        return isValid;
    }

    public static boolean fastClick(View view) {
        if (viewId == view.getId()) {
            long time = System.currentTimeMillis();
            if (time - last < fastClickLimit) {
                fastClickNum++;
            } else {
                fastClickNum = 0;
            }
            last = time;
        } else {
            viewId = view.getId();
            last = System.currentTimeMillis();
            fastClickNum = 1;
        }
        // Example: the first tap on a view sets the count to 1, and four more taps, each under 500
        // ms apart, reach 5 and return true. A slower tap resets the count to 0.
        if (fastClickNum == clickNum) {
            fastClickNum = 0;
            return true;
        }
        return false;
    }
}
