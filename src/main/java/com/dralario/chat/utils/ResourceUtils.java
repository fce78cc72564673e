/*
 * Provides screen size, unit conversions and resource lookups through the application singleton,
 * so callers need no Context of their own. Display metrics always come from the application's
 * resources. Color, drawable, string, string-array and dimension lookups go through getResource
 * instead, which prefers the current activity's resources when one is set. The two animate-height
 * helpers scale the screen width and add a fixed dp margin.
 */
package com.dralario.chat.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dralario.chat.MyApplication;

/**
 * Description: 资源类
 */
public class ResourceUtils {
    /**
     * 屏幕宽度px
     */
    public static int getScreenWidth() {
        return MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度px
     */
    public static int getScreenHeight() {
        return MyApplication.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px
     *
     * @param dpValue dp数值
     */
    public static int dp2px(float dpValue) {
        // applyDimension returns a float, and the cast truncates toward zero: at density 2.75, 1dp
        // gives 2.75 and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, MyApplication.getApplication().getResources().getDisplayMetrics());
    }

    public static float px2dp(float pxValue) {
        final float scale = MyApplication.getApplication().getResources().getDisplayMetrics().density;
        // Divides by the density without rounding, so 3px at density 2 gives 1.5.
        return pxValue / scale;
    }

    /**
     * sp转px
     *
     * @param spValue sp数值
     */
    public static int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, MyApplication.getApplication().getResources().getDisplayMetrics());
    }

    public static Drawable getDrawableById(int drawableId) {
        return getResource().getDrawable(drawableId);
    }

    /**
     * 获取颜色
     */
    public static int getColorById(int colorId) {
        return getResource().getColor(colorId);
    }

    public static ColorStateList getColorStateListById(int resId) {
        return getResource().getColorStateList(resId);
    }

    public static Resources getResource() {
        // Lookups follow the current activity's configuration when an activity is set, and fall
        // back to the application's resources otherwise.
        return null == MyApplication.getApplication().getCurrentActivity() ? MyApplication.getApplication().getResources()
                : MyApplication.getApplication().getCurrentActivity().getResources();
    }

    /**
     * 获取String文字
     */
    public static String getString(int strId) {
        return getResource().getString(strId);
    }

    /**
     * 获取String文字
     */
    public static String getString(int strId, Object... formatArgs) {
        return getResource().getString(strId, formatArgs);
    }

    /**
     * 获取String文字数组
     */
    public static String[] getStringArray(int strId) {
        return getResource().getStringArray(strId);
    }

    /**
     * 获取尺寸
     */
    public static int getDimen(int id) {
        return getResource().getDimensionPixelSize(id);
    }

    /**
     * 按屏幕宽度比例换算的高度，另加50dp
     */
    public static int getAnimateHeight(Activity activity) {
        // For example, a 1080px-wide screen gives about 547.2px. At density 3, dp2px(50) adds 150,
        // and the rounded result is 697.
        float result = MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels * 0.50666666f;
        return Math.round(dp2px(50) + result);
    }

    /**
     * 获得780:400的高度
     */
    public static int getAnimateHeight_bb(Activity activity) {
        // The width is scaled by 400/780, so 1080px gives about 553.8px. At density 3, dp2px(56)
        // adds 168, and the sum rounds to 722.
        float result = MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels * 400.0f / 780.0f;
        return Math.round(dp2px(56) + result);
    }

}
