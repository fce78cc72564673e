/*
 * Converts dp to pixels and reads the screen width and height in pixels, all from the display
 * metrics of the given context's resources.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size helpers of the keyboard module.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 15dp at density 1.5 is 22.5,
        // which becomes 23.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
