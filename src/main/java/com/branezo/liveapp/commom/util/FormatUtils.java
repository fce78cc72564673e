/*
 * Small formatting helpers: a percentage, truncation of a decimal to one or two places, an integer
 * written in Chinese numerals, and a round label.
 */
package com.branezo.liveapp.commom.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatUtils {
    //获取百分比
    public static String getPercentFormat(double d) {
        // The "0%" pattern multiplies by 100 and rounds to a whole number, so 0.256 gives "26%".
        DecimalFormat f = new DecimalFormat("0%");
        return f.format(d);
    }

    public static String formatOneDouble(double douVale) {
        BigDecimal bd = BigDecimal.valueOf(douVale);
        // ROUND_DOWN truncates toward zero: 2.79 gives "2.7", -2.79 gives "-2.7", and 3.0 gives
        // "3.0".
        bd = bd.setScale(1, BigDecimal.ROUND_DOWN);
        return bd.toString();
    }

    public static String formatDouble(double douVale) {
        // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 0.29 gives
        // "0.29".
        BigDecimal bd = BigDecimal.valueOf(douVale);
        // Truncates to two places and pads with zeros: 1.239 gives "1.23", 5.0 gives "5.00".
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        return bd.toString();
    }

    public static String formatDouble(String douVale) {
        // The string is parsed exactly; text that isn't a number throws NumberFormatException.
        BigDecimal bd = new BigDecimal(douVale);
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        return bd.toString();
    }


    // 将数字转换成汉字
    public static String int2chineseNum(int integer) {

        String[] numArr = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int unitPos = 0;

        String chineseStr = "";
        while (integer > 0) {
            chineseStr = numArr[integer % 10] + units[unitPos] + chineseStr;
            unitPos++;
            integer = integer / 10;
        }
        chineseStr = chineseStr.replaceAll("零[千百十]", "零");
        chineseStr = chineseStr.replaceAll("零+万", "万");
        chineseStr = chineseStr.replaceAll("零+亿", "亿");
        chineseStr = chineseStr.replaceAll("亿万", "亿零");
        chineseStr = chineseStr.replaceAll("零+", "零");
        chineseStr = chineseStr.replaceAll("零$", "");
        return chineseStr;
    }

    /**
     * For example, 3 gives "第3轮".
     */
    public static String getRound(int round) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("第").append(round).append("轮");
        return stringBuilder.toString();
    }
}
