/*
 * Collects fourteen String constants, each a distinct task_type_ key; since they are Strings,
 * matching against them goes through equals. The class has no state and no methods.
 */
package com.branezo.liveapp.mine.entity;

public class TaskType {
    /**
     * 添加关注
     */
    public static final String ATTENTION = "task_type_attention";

    /**
     * 填写资料并修改头像
     */
    public static final String EDIT_INFO = "task_type_edit_info";

    public static final String FEEDBACK = "task_type_feedback";

    public static final String ANCHOR_RANK = "task_type_anchor_rank";

    /**
     * The name and the value differ here: INVITE_REGISTER holds the task_type_lottery_activity
     * string, so a match depends on that value, not on the constant's name.
     */
    public static final String INVITE_REGISTER = "task_type_lottery_activity";

    /**
     * 进入直播间
     */
    public static final String LIVE_ROOM = "task_type_live_room";

    public static final String MAIN = "task_type_main";

    public static final String MINE = "task_type_mine";

    public static final String MY_SUBSCRIBE = "task_type_my_subscribe";

    public static final String SETTINGS = "task_type_settings";

    public static final String SEARCH = "task_type_search";

    /**
     * 打开应用完成每日签到
     */
    public static final String SIGN_IN = "task_type_sign_in";

    public static final String MATCH = "task_type_match";

    /**
     * 浏览历史
     */
    public static final String BROWSING_HISTORY = "task_type_browsing_history";
}
