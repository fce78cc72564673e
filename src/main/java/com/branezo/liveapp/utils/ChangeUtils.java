/*
 * Shortens large counts for display in units of 万.
 */
package com.branezo.liveapp.utils;

import java.text.DecimalFormat;

public class ChangeUtils {

    /**
     * 修改数字格式,大于等于10000,则改为xx.x万
     */
    public static String formatNumber(int num) {
        if (num >= 10000) {
            // For example, 15000 gives 1.5 and "1.5万".
            float n = num / 10000f;
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            return df.format(n) + "万";
        }

        return String.valueOf(num);
    }
}
