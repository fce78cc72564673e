/*
 * Computes pixel sizes derived from the screen width. Both getAnimateHeight variants scale the
 * width by a fixed ratio and add a dp margin, reading metrics from the application context.
 * getScreen squares the width taken from the activity's display.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

public final class ScreenUtil {

    /**
     * 按屏幕宽度比例计算动画区域高度
     * @param activity
     * @return
     */
    public static int getAnimateHeight(Activity activity) {
        float k = 0.50666666f;
        // E.g. a width of 1080 px gives 0.50666666 × 1080 ≈ 547.2, plus dp2px(50), rounded to the
        // nearest int.
        int height = Math.round(k * MyApp.getContext().getResources().getDisplayMetrics().widthPixels + ResourceUtils.dp2px(50));
        return height;
    }

    /**
     * 按屏幕宽度 400:780 的比例计算动画区域高度
     * @param activity
     * @return
     */
    public static int getAnimateHeight_bb(Activity activity){
        // E.g. 1080 × 400 / 780 ≈ 553.8, plus dp2px(56), rounded to the nearest int.
        int height = Math.round(MyApp.getContext().getResources().getDisplayMetrics().widthPixels * 400.0f / 780.0f + ResourceUtils.dp2px(56));
        return height;
    }

    /**
     * 返回屏幕宽度像素的平方
     * @param activity
     * @return screen
     */
    public static float getScreen(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // E.g. a width of 1080 gives 1166400.0, which a float holds exactly.
        double screenSize = Math.pow(dm.widthPixels,2);//返回屏幕宽度平方
        return (float) screenSize;
    }

}
