/*
 * Holds two mutable log-tag prefixes, one for error output and one for info output.
 */
package com.branezo.liveapp.commom.util;

public class LogUtils {
    public static String TAG_E = "MILE E :";
    public static String TAG_I = "MILE I :";
}
