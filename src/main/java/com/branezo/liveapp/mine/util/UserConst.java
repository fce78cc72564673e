/*
 * Integer codes for user screens: notice types 0 to 3, follow actions and follow targets, audit
 * states, attention target types 1 to 4, and the 0/1 attention and fans lists with a string key
 * for that list type.
 */
package com.branezo.liveapp.mine.util;

public class UserConst {
    //用户消息类型
    public static final int USER_NOTICE_SYSTEM_TYPE = 0;
    public static final int USER_NOTICE_LIKE_TYPE = 1;
    public static final int USER_NOTICE_REPLY_TYPE = 2;
    public static final int USER_NOTICE_FEEDBACK_TYPE = 3;

    //加关注
    public static final int ADD_FOLLOW_TYPE = 1;
    //取消关注
    public static final int CANCEL_FOLLOW_TYPE = 2;

    //关注类型  1普通用户 2比赛
    public static final int FOLLOW_TYPE_USER = 1;
    public static final int FOLLOW_TYPE_MATCH = 2;

    //运营核审状态
    public static final int AUDIT_FALSE = 0;
    public static final int AUDIT_TRUE = 1;
    public static final int AUDIT_FAIL = 2;

    //关注的对象类型
    //1 用户 2主播 3名家 4作者（答疑）
    public static final int ATTENTION_TYPE_USER = 1;
    public static final int ATTENTION_TYPE_ANCHOR = 2;
    public static final int ATTENTION_TYPE_EXPERT = 3;
    public static final int ATTENTION_TYPE_AUTHOR = 4;

    //我的关注
    public static final int MINE_ATTENTION = 0;
    public static final int MINE_FANS = 1;
    public static final String ENTER_MINE_ATTENTION_TYPE = "MINE_ATTENTION_TYPE";
}
