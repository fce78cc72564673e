/*
 * Classifies an integer result code as one that invalidates the login or not, using a single
 * static switch with no state.
 */
package com.dralario.chat.utils;

public class LoginUtil {


    /**
     * token是否失效，需要退出登录并返回登录
     */
    public static boolean isLoginInvalid(int code) {
        switch (code) {
            case 0:
                return false;

            case 10018:
                return true;
            case 10031:
                return true;
            case 10036:
                return true;

            case 20004:
                return true;
            case 20001:
                return true;
            case 20009:
                return true;
            case 20012:
                return true;
        }

        // Any code not listed falls through to false, negative values included, so each new
        // invalidating code needs its own case.
        return false;
    }

}
