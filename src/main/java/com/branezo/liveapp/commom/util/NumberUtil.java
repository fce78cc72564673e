/*
 * Formats numbers as display strings. percent turns a ratio into a whole-number percentage.
 * setBigValueFormat shortens large counts to one truncated decimal followed by a unit suffix.
 */
package com.branezo.liveapp.commom.util;

import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * 获取百分数的结果
     * @param arg1
     * @param arg2
     * @return
     */
    public static String percent(int arg1, int arg2) {
        // The "0%" pattern multiplies by 100 and rounds to no decimals, e.g. percent(2, 3) gives
        // 0.666… and then "67%".
        DecimalFormat df1 = new DecimalFormat("0%");
        // Float division, so an arg2 of 0 gives Infinity or NaN instead of an exception.
        double result = (float) arg1 / arg2;
        return df1.format(result);
    }

    public static String setBigValueFormat(long value){
        // Zero and negative values fall through every branch and return "0".
        String string = "0";

        if (value > 0 && value < 10000) {
            string = String.valueOf(value);
        } else if (value >= 10000 && value < 100000000) {
            // Truncates rather than rounds, e.g. 123456 gives tempInt 12, then (123456 − 120000) /
            // 1000 = 3, so "12.3W".
            long tempInt = value / 10000;
            long decimalPointInt = (value - (10000 * tempInt)) / 1000;
            string = tempInt + "." + decimalPointInt + "W";
        } else if (value >= 100000000) {
            long tempInt = value / 100000000;
            // E.g. 250000000 gives 2, then (250000000 − 200000000) / 10000000 = 5, so "2.5亿".
            long decimalPointInt = (value - (100000000 * tempInt)) / 10000000;
            string = tempInt + "." + decimalPointInt + "亿";

        }
        return string;
    }
}
