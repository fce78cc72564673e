package com.branezo.liveapp.commom.util;

/**
 * Input checks of the account screens and small number helpers.
 */
public class RegexUtils {

    /** 6 to 16 letters, digits or common symbols. */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("^[A-Za-z\\d!@#$%^&*._-]{6,16}$");
    }

    /** A mainland mobile number. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** 2 to 12 Chinese characters, letters, digits or underscores. */
    public static boolean checkNickName(String nickName) {
        return nickName != null && nickName.matches("^[\\u4e00-\\u9fa5A-Za-z\\d_]{2,12}$");
    }

    /** A 15-digit or 18-character id card number. */
    public static boolean checkIdCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** Whether the double has no fractional part. */
    public static boolean isIntegerForDouble(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value);
    }

    /** total / size rounded up. */
    public static int ceil(int total, int size) {
        return size <= 0 ? 0 : (total + size - 1) / size;
    }
}
