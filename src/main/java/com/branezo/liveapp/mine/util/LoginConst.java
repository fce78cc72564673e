/*
 * Shared int codes for login-related requests (1 to 5) and a success result, two string keys whose
 * values equal their names, and the 1/0 values for whether a password is set.
 */
package com.branezo.liveapp.mine.util;

public class LoginConst {
    public static int REQUEST_CODE_LOGIN = 1;
    public static int REQUEST_CODE_SUGGEST = 2;
    public static int REQUEST_CODE_UNLOGIN = 3;
    public static int REQUEST_CODE_LOGOUT = 4;
    public static int REQUEST_CODE_LOGOUT_CANCEL = 5;

    public static int CODE_SUCCESS = 101;
    public static String FLAG_USER = "FLAG_USER";
    public static String APP_RESOURCE = "APP_RESOURCE";
    //密码状态
    public static final int HAS_PWD_TRUE = 1;
    public static final int HAS_PWD_FALSE = 0;
}
