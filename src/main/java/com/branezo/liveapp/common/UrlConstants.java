package com.branezo.liveapp.common;

/**
 * 专门存放常用链接的类
 */
public class UrlConstants {

    //用户协议
    public static final String URL_AGREEMENT_XY = "https://m.sportsapp.example/user/agreement/xy";

    //隐私政策
    public static final String URL_AGREEMENT_YS = "https://m.sportsapp.example/user/agreement/ys";

    //社区规则
    public static final String URL_AGREEMENT_SQGZ = "https://m.sportsapp.example/user/agreement/sqgz";

}
