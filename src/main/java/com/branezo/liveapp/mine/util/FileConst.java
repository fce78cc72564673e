/*
 * String type codes passed to uploads; UserService compares the type with TYPE_USER to also save
 * the upload as the user's portrait.
 */
package com.branezo.liveapp.mine.util;

public class FileConst {
    public static final String TYPE_USER = "1";          //头像
    public static final String TYPE_POST = "14";         //发文
    public static final String TYPE_GROUP = "15";       //创建圈子
    public static final String TYPE_SUGGESTION = "18";  //意见反馈

}
