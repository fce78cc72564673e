/*
 * Works out whether the screen has a notch and how tall it is, and returns that height in dp.
 * getNotchHeight tries the hasNotchInScreenAt* probes one after another and takes the pixel size
 * from the first one that reports a notch. Most probes reach hidden system classes through
 * reflection and catch their own failures, so a device that lacks those classes reads as having no
 * notch. getDeviceBrand and the DEVICE_BRAND_* codes classify the device on their own;
 * getNotchHeight does not call them.
 */
package com.branezo.liveapp.commom.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */
public final class NotchScreenUtil {
    /**
     * Codes returned by getDeviceBrand; it returns 0 when no brand matches.
     */
    public static final int DEVICE_BRAND_OPPO = 1;
    public static final int DEVICE_BRAND_HUAWEI = 2;
    public static final int DEVICE_BRAND_VIVO = 3;

    /**
     * Flag passed to FtFeature.isFeatureSupport by hasNotchInScreenAtVivo.
     */
    public final static int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽
    public final static int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角

    /**
     * 获取刘海高度  dp
     * @return
     */
    public static int getNotchHeight() {
        // Holds pixels; it stays 0 when no probe matches, so the result is then 0 dp.
        int result = 0;
        // The order of checks matters: the first probe that reports a notch decides which size
        // getter is used.
        if (hasNotchInScreenAtHuawei(MyApp.getContext())) {
            result = getNotchSizeAtHuawei(MyApp.getContext());
            ViseLog.i("华为——刘海屏，高度：" + result);
        } else if (hasNotchInScreenAtOppo(MyApp.getContext())) {
            result = getNotchSizeAtOppo();
            ViseLog.i("OPPO——刘海屏，高度：" + result);
        } else if (hasNotchInScreenAtVivo(MyApp.getContext())) {
            result = getNotchSizeAtVivo(MyApp.getContext());
            ViseLog.i("VIVO——刘海屏，高度：" + result);
        } else if (hasNotchInScreenAtXiaoMi(MyApp.getContext())) {
            result = getNotchSizeAtXiaoMi();
            ViseLog.i("小米——刘海屏，高度：" + result);
        } else {
            ViseLog.i("常规屏，不是刘海屏，刘海屏高度：" + 0);
        }
        // Every branch yields a pixel value, so the one conversion to dp happens here, after the
        // branch is chosen.
        return AppUtil.px2dp(MyApp.getContext(), result);
    }

    /**
     * 华为手机是否有刘海
     * @param context
     * @return
     */
    public static boolean hasNotchInScreenAtHuawei(Context context){
        // False is the fallback when the class is missing or the call throws.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Loaded by name through the app's class loader; where the class doesn't exist,
            // loadClass throws and the empty catch leaves ret false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so reflection ignores the receiver argument; the boxed Boolean
            // result is unboxed.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 华为手机获取刘海size
     * 获取刘海尺寸：width、height,
     * int[0]值为刘海宽度 int[1]值为刘海高度
     * @param context
     * @return
     */
    public static int getNotchSizeAtHuawei(Context context) {
        // The {0, 0} default makes ret[1] read as 0 when reflection fails.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        // Only index 1, the height, is returned; the width in index 0 is dropped.
        return ret[1];
    }

    public static boolean hasNotchInScreenAtOppo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Unlike the other probes, this is a plain system-feature query through PackageManager,
        // with no reflection and no try/catch.
        boolean ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        return ret;
    }

    /**
     * 判断是否是小米手机
     */
    public static boolean isXiaoMi() {
        // Exact, case-sensitive match on Build.MANUFACTURER.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否有刘海
     * 小米的判断得是ro.miui.notch 为1时有刘海
     */
    public static boolean hasNotchInScreenAtXiaoMi(Context context) {
        // Stays 0 on other manufacturers or on a reflection failure; only a property value of
        // exactly 1 counts as a notch.
        int ret = 0;
        // 小米的判断得是ro.miui.notch 为1时有刘海
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                ClassLoader cl = context.getClassLoader();
                Class systemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] paramTypes = { String.class, int.class };
                Method get = systemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = { new String("ro.miui.notch"), new Integer(0) };
                // SystemProperties.getInt returns the supplied default 0 when ro.miui.notch is not
                // set.
                ret = (int) get.invoke(systemProperties, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(ret==1){
            return true;
        }else {
            return  false;
        }
    }

    /**
     * 以状态栏高度作为小米手机的刘海高度
     */
    public static int getNotchSizeAtXiaoMi() {
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, hence the > 0
        // check before reading the size.
        int resourceId = MyApp.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return MyApp.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取vivo是否有凹槽
     */
    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("com.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (Exception e) {

        }
        return ret;
    }

    public static int getNotchSizeAtVivo(Context context) {
        // The fixed 32 dp is turned into pixels so that getNotchHeight can convert every branch's
        // result back to dp the same way.
        return dp2px(context, 32);
    }

    public static int dp2px(Context context, int dp) {
        // applyDimension multiplies by the display density and the cast truncates, e.g. 32 dp at
        // density 2.75 gives 88.0, so 88 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    @SuppressLint("DefaultLocale")
    public static int getDeviceBrand() {
        // Uppercasing makes the matches case-insensitive; contains is a substring match, and the
        // checks run in order, so the first hit wins.
        String brand = Build.BRAND.trim().toUpperCase();
        if (brand.contains("HUAWEI")) {
            return DEVICE_BRAND_HUAWEI;
        }
        if (brand.contains("OPPO")) {
            return DEVICE_BRAND_OPPO;
        }
        if (brand.contains("VIVO")) {
            return DEVICE_BRAND_VIVO;
        }
        return 0;
    }

    public static int getNotchSizeAtOppo() {
        // Fixed pixel value, not measured from the device.
        return 80;
    }

}
