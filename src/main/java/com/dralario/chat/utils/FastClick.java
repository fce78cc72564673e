package com.dralario.chat.utils;

import android.view.View;

/**
 * <p>Description : 防止快速点击
 */
public class FastClick {
    public static long last;
    public static int viewId;
    //快速点击次数
    public static int fastClickNum = 0;
    public static final int clickNum = 5;

    //快速点击的间隔时间
    public static final long fastClickLimit = 500L;

    /**
     * Accepts a click only if more than 500 ms have passed since the last attempt. A rejected
     * attempt also moves last, so tapping steadily faster than 500 ms is rejected every time.
     * State is shared by all callers.
     */
    public static boolean isClickValid() {
        long now = System.currentTimeMillis();
        if (now - last > fastClickLimit) {
            last = now;
            return true;
        }
        last = now;
        return false;
    }

    /**
     * Returns true when the count reaches 5. For example, the first click on a new view sets 1,
     * and four more each within 500 ms reach 5. A pause of 500 ms or more resets the count to 0.
     */
    public static boolean fastClick(View view) {
        if (viewId != view.getId()) {
            viewId = view.getId();
            last = System.currentTimeMillis();
            fastClickNum = 1;
        } else {
            long now = System.currentTimeMillis();
            if (now - last < fastClickLimit) {
                fastClickNum += 1;
            } else {
                fastClickNum = 0;
            }
            last = now;
        }

        if (fastClickNum == clickNum) {
            fastClickNum = 0;
            return true;
        } else {
            return false;
        }
    }
}
