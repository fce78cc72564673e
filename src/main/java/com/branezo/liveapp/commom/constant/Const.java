/*
 * Collects app-wide constants. These cover storage folder names, three-character chat-room message
 * type codes, payment-password modes, SMS verification purposes, length limits, and string flags
 * for media display, selection and favourite state. The message type codes are compared as
 * strings, so two types must never share a code. Several fields are static but not final, so they
 * can be changed while the app runs, and every reader sees the change.
 */
package com.branezo.liveapp.commom.constant;

/**
 * 数据常量
 */
public class Const {
    /**
     * Folder names for images and gifts, given as plain segments without separators.
     */
    public final static String IMG_PATH = "image";
    public final static String GIFT_PATH = "gift";

    /**
     * 聊天室系统管理员发言
     */
    public final static String SYSTEM_MESSAGE = "S01";
    /**
     * 欢迎进入聊天室
     */
    public final static String WELCOME_MESSAGE = "L01";
    /**
     * 聊天室管理员发言
     */
    public final static String ROOMATTENDANT_MESSAGE = "T01";
    /**
     * 聊天室观众发言
     */
    public final static String CHAT_MESSAGE_VIEWER = "E01";
    /**
     * 七天免发言
     */
    public final static String USER_FREE = "D01";
    /**
     * 首次发言任务
     */
    public final static String CHAT_MESSAGE = "M01";

    /**
     * M03 has no description; codes sharing the letter M also cover the first-speech task,
     * identity opening and mic-link events.
     */
    public final static String CHAT_MESSAGE_BUBBLE = "M03";

    /**
     * 任务 - 检验是否是用户登陆第一次
     */
    public final static String CHECK_LOGIN_STATE = "A01";
    /**
     * 主播下播
     */
    public final static String ANCHOR_OFF_AIR = "F01";

    /**
     * 喇叭
     */
    public final static String CHAT_MESSAGE_HORN = "H01";

    /**
     * 任务 -开通身份成功
     */
    public final static String CHAT_MESSAGE_IDENTITY = "M02";

    /**
     * 任务 - 欢迎进入带身份
     */
    public final static String CHAT_MESSAGE_IDENTITY_WEL = "L02";

    /**
     * 续费
     */
    public final static String CHAT_MESSAGE_RENEW = "S02";
    /**
     * 等级提升
     */
    public final static String CHAT_MESSAGE_LEVEL_UP = "S03";
    /**
     * 恭喜发财 打开身份
     */
    public final static String CHAT_MESSAGE_OPEN_IDENTITY = "S04";

    /**
     * 恭喜发财 回复对方
     */
    public final static String CHAT_MESSAGE_OPEN_REPLY_USER = "S05";

    /**
     * 禁封
     */
    public final static String USER_SHUTUP = "B01";
    /**
     * 全体禁言
     */
    public final static String ROOM_SHUTUP = "C01";
    /**
     * K01 has no description; its name pairs it with ROOM_SHUTUP.
     */
    public final static String ROOM_FREE = "K01";
    /**
     * 礼物
     */
    public final static String GIFT_MESSAGE = "G01";


    /**
     * M04 has no description; its name pairs it with CHAT_MESSAGE_MICRO_ROOM_CLOSE, whose code is
     * M05.
     */
    public final static String CHAT_MESSAGE_MICRO_ROOM_SUCCESS = "M04";
    /**
     * 断开连麦
     */
    public final static String CHAT_MESSAGE_MICRO_ROOM_CLOSE = "M05";
    /**
     * 群发消息请求码与结果码
     */
    public static int SEND_GROUP_MESSAGE_REQUEST_CODE = 1111;
    /**
     * Neither code is final, so an assignment anywhere in the app changes it for every later
     * request and result check.
     */
    public static int SEND_GROUP_MESSAGE_RESULT_CODE = 2222;

    /**
     * The values 1 and 2 are also used by SMS_CODE_REGISTER and SMS_CODE_FORGET_PWD, so a field
     * must not carry values from both sets.
     */
    public static final int TYPE_SET_UP_PAY_PWD = 1; // 设置支付密码
    public static final int TYPE_UPDATE_PAY_PWD = 2; // 修改支付密码

    /**
     * 验证码 - 注册
     */
    public static final int SMS_CODE_REGISTER = 1; // 1：注册

    /**
     * 验证码 - 忘记密码
     */
    public static final int SMS_CODE_FORGET_PWD = 2; // 2：找回密码

    /**
     * 验证码 - 登录
     */
    public static final int SMS_CODE_LOGIN = 3; // 3：登录

    /**
     * 验证码 - 修改手机号
     */
    public static final int SMS_CODE_UPDATE_PHONE = 4; // 4：修改手机号

    /**
     * 验证码 - 设置支付密码
     */
    public static final int SMS_CODE_PAY_PWD = 5; // 5：设置支付密码

    /**
     * 验证码 - 绑定支付宝
     */
    public static final int SMS_CODE_BIND_ALIPAY = 6; // 6：绑定支付宝

    /**
     * 验证码 - 绑定银行卡
     */
    public static final int SMS_CODE_BIND_BACK = 7; // 7：绑定银行卡

    /**
     * 验证码 - 提现
     */
    public static final int SMS_CODE_WITHDRAW = 8; // 8：提现

    /**
     * 验证码 - 注销
     */
    public static final int SMS_CODE_LOG_OFF = 9; // 9：注销

    /**
     * 验证码 - 申请达人
     */
    public static final int SMS_CODE_APPLY_EXPERT = 10; // 10：申请达人

    /**
     * 密码长度 - 下限
     */
    public static final int LIMIT_MIN_LENGTH_PASSWORD = 6;
    /**
     * 密码长度 - 上限
     */
    public static final int LIMIT_MAX_LENGTH_PASSWORD = 20;

    /**
     * 昵称长度 - 上限
     */
    public static final int LIMIT_MAX_LENGTH_NICK = 20;

    /**
     * 搜索历史限制长度
     */
    public final static int LIMIT_LENGTH_SEARCH_HISTORY = 10;

    /**
     * 存在视频
     */
    public static String DISPLAY_VERTICAL = "1";

    /**
     * 存在图片
     */
    public static String DISPLAY_HORIZONTAL = "0";

    /**
     * 不存在视频和图片
     */
    public static String DISPLAY_NO_IMG = "-1";

    /**
     * 全选=2
     */
    public static String SELECT_All = "2";
    /**
     * 未选择=1
     */
    public static String SELECT_FALSE = "1";

    /**
     * 已选择=0
     */
    public static String SELECT_TRUE = "0";

    /**
     * 反选=3
     */
    public static String SELECT_REVERSE = "3";

    /**
     * 收藏类型：已收藏
     */
    public static String COLLECT_TRUE = "1";
    /**
     * 收藏类型：未收藏
     */
    public static String COLLECT_FALSE = "0";
    /**
     * 收藏资讯
     */
    public static final int COLLECT_TYPE_INFORMATION = 3;

    /**
     * 收藏贴吧帖子 或 新闻评论
     */
    public static final int COLLECT_TYPE_POST = 4;
    /**
     * 收藏短视频
     */
    public static final int COLLECT_TYPE_SHORT_MOVIE = 5;
    /**
     * 任务达标视频播放时长
     */
    public static int TASK_VIDEO_WATCH_TIME = 0;
}
