/*
 * Holds string constants for the push and analytics code. These are the keys read from a
 * notification's extra payload, the notification_type values that PushActivity routes on, message
 * type codes and event names.
 */
package com.branezo.liveapp.umeng.constant;

public class UmengConst {
    /**
     * Key of the routing field inside the extra payload; PushActivity reads the same literal
     * directly rather than this constant.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    /**
     * Keys of the id fields in that payload; PushActivity turns their string values into ints, and
     * a zero result skips the target screen.
     */
    public static final String NOTIFICATION_PARAMS_MATCH_ID = "match_id";
    public static final String NOTIFICATION_PARAMS_MATCH_TYPE = "match_type";
    public static final String NOTIFICATION_PARAMS_ROOM_ID = "room_id";
    public static final String NOTIFICATION_PARAMS_NEWS_ID = "news_id";

    /**
     * 打开 主页
     */
    public static final String NOTIFICATION_TYPE_MAIN = "main";
    /**
     * 打开 比赛详情 页面
     */
    public static final String NOTIFICATION_TYPE_MATCH_DETAIL = "match_detail";
    /**
     * 打开 资讯详情 页面
     */
    public static final String NOTIFICATION_TYPE_NEWS = "news";
    /**
     * 打开 房间 页面
     */
    public static final String NOTIFICATION_TYPE_LIVE_ROOM = "room";


    /*** 推送消息类型***/
    public static final String MSG_TYPE_GOAL = "1";// 进球通知 关闭了2的进球通知就收不到了
    /**
     * These codes are held as strings, the same form as the notification_type values above.
     */
    public static final String MSG_TYPE_BEFORE = "3";//比赛开始通知 关闭了2的比赛开始和结束就收不到了
    public static final String MSG_TYPE_END = "4";//比赛结束通知 关闭了2的比赛开始和结束就收不到了
    public static final String MSG_TYPE_FINISH = "5";//比赛全场结束通知
    public static final String MSG_TYPE_SYS = "6";//系统消息 关闭了6就收不到了


    /*** 事件***/
    /**发帖**/
    public static final String EVENT_CAST = "event_cast";
    /**发帖成功**/
    public static final String EVENT_CAST_SUCCESS = "event_cast_success";
    /**点击搜索**/
    public static final String EVENT_CAST_SEARCH = "event_cast_search";
    /**搜索成功**/
    public static final String EVENT_CAST_SEARCH_SUCCESS = "event_cast_search_success";
    /**发帖输入失败**/
    public static final String EVENT_CAST_FAIL = "event_cast_fail";


    /**点击新帖**/
    public static final String EVENT_ENTER_CAST = "event_enter_cast";
}
