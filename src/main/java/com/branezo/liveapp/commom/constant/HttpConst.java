/*
 * Builds the app's HTTP endpoint URLs as static strings and maps a subset of them to readable
 * labels. getIpHeader and getLiveHeader pick two hosts from the IS_PUBLIC switch. The
 * ADDRESS_HEAD_* prefixes are built from those hosts, and most endpoint constants append a fixed
 * path to one of those prefixes. Another group appends paths to the base URL read from
 * Constants.getBaseUrl, and a few URLs are written out in full. Every built string is computed
 * once, in declaration order, when the class initializes. The nested AddressEnum pairs endpoint
 * URLs with labels and finds a label by an exact-match linear scan.
 */
package com.branezo.liveapp.commom.constant;

import com.dralario.chat.constant.Constants;

/**
 * Holds only static members, so every value is shared by the whole process once the class is
 * loaded. Fields set from a literal, such as IP_TEST, IS_PUBLIC, OPEN_SOCKET_LOG and the
 * RES_CODE_* values, are compile-time constants that Java copies into the classes that use them,
 * so changing one needs those classes recompiled. Fields built through getIpHeader, getLiveHeader
 * or Constants.getBaseUrl are not constants and are read from this class at run time.
 */
public class HttpConst {

    //测试环境
    public static final String IP_TEST = "http://203.0.113.10:9500";

    /**
     * Host returned by getIpHeader while IS_PUBLIC is true, and so the root of every
     * ADDRESS_HEAD_* prefix except ADDRESS_HEAD_LIVE. It has a scheme and no trailing slash, so
     * each path appended below starts with its own slash to avoid a doubled or missing separator.
     */
    public static final String IP_PRODUCTION = "https://tapi2.sportdata.example";


    /**
     * Compile-time boolean, so code that tests it is bound to the value it saw when it was
     * compiled. Flipping it here only takes effect in classes that are rebuilt.
     */
    public static final boolean OPEN_SOCKET_LOG = false;//false关闭log

    //以下是直播相关请求
    //测试地址：
    public static final String IP_LIVE_TEST = "http://203.0.113.10:8088";
    //正式地址：
    public static final String IP_LIVE_PRODUCTION = "https://aapi2.sportdata.example";

    //消息接口
    public static final String IP_MESSAGE_TEST = Constants.getBaseUrl();


    /**
     * Single switch for both host pickers. When true, getIpHeader returns IP_PRODUCTION and
     * getLiveHeader returns IP_LIVE_PRODUCTION. When false, they return IP_TEST and IP_LIVE_TEST.
     * This flag and the host strings are compile-time constants, so their values are already in
     * place when the ADDRESS_HEAD_* initializers call the pickers during class initialization.
     */
    public static final boolean IS_PUBLIC = true;//是否完成公共部分切换 (true已经走公共)


    //http接口地址定义
    public static final String ADDRESS_HEAD_INFO = getIpHeader() + "/inform";
    /**
     * Each ADDRESS_HEAD_* prefix is the chosen host plus one path root. For example, with
     * IS_PUBLIC true, ADDRESS_HEAD_USER is IP_PRODUCTION followed by /user, and ADDRESS_LOGIN
     * further down becomes that string followed by /login.
     */
    public static final String ADDRESS_HEAD_USER = getIpHeader() + "/user";
    public static final String ADDRESS_HEAD_PAY = getIpHeader() + "/pay";
    /**
     * The /live root on the main host, not on the live host. ADDRESS_HEAD_DATA nests under the
     * same /live root, so URLs built from these two prefixes can come out identical.
     */
    public static final String ADDRESS_HEAD_COMP = getIpHeader() + "/live";
    /**
     * Despite the prefix-style name, this is a complete endpoint. AddressEnum uses it as the key
     * of STATUS39.
     */
    public static final String ADDRESS_HEAD_SOCKET = getIpHeader() + "/chat/getToken";
    public static final String ADDRESS_HEAD_SOCKET_GROUP = getIpHeader() + "/chat/getGroupToken";
    /**
     * Root for the main-host chat endpoints near the end of the class: notice, page, welcome, msg,
     * the group-notice paths and the group history path. ADDRESS_GROUP_HISTORY is this root plus
     * /group-msg/ with a trailing slash, so any text a caller appends becomes the final path
     * segment.
     */
    public static final String ADDRESS_HEAD_SOCKET_CHAT = getIpHeader() + "/chat";
    /**
     * Main host plus /tj. ADDRESS_GROUP_RECOMMEND also ends in /tj, but it sits under
     * ADDRESS_HEAD_GROUP, so the two resolve to different URLs.
     */
    public static final String ADDRESS_HEAD_EXPERT = getIpHeader() + "/tj";
    /**
     * ADDRESS_GROUP_CREATE is this prefix itself, with nothing appended. The create call and the
     * other group calls therefore share one root and differ only by suffix.
     */
    public static final String ADDRESS_HEAD_GROUP = getIpHeader() + "/chat/group";
    /**
     * Already ends in /live/football/league/rank. Worked example: ADDRESS_DATA_LEAGUE, which is
     * this plus /league-rank, yields exactly the same string as ADDRESS_DATA_LEAGUE_RANK, which is
     * ADDRESS_HEAD_COMP plus /football/league/rank/league-rank. ADDRESS_DATA_CUP and
     * ADDRESS_DATA_CUP_RANK coincide the same way through /pointC.
     */
    public static final String ADDRESS_HEAD_DATA = getIpHeader() + "/live/football/league/rank";
    /**
     * The only prefix built from getLiveHeader, so the live-room block below goes to the live host
     * while nearly everything else goes to the main host. Java rejects at compile time any
     * initializer above this line that reads it by simple name, so constants built on it must stay
     * below it.
     */
    public static final String ADDRESS_HEAD_LIVE = getLiveHeader() + "/api";


    /**
     * Returns the main host with no trailing slash. IS_PUBLIC is a constant true, so the IP_TEST
     * branch is never taken and the result is always IP_PRODUCTION. Besides the ADDRESS_HEAD_*
     * prefixes, ADDRESS_SYSTEM_MESSAGE_RECORD calls it directly. It reads only compile-time
     * constants, so calls made from static initializers get the real values rather than defaults.
     */
    public static String getIpHeader() {
        if (IS_PUBLIC) return IP_PRODUCTION;
        return IP_TEST;
    }

    /**
     * Mirrors getIpHeader for the live host. The same IS_PUBLIC value decides both methods, so the
     * two hosts always switch together and cannot point at different environments unless one of
     * these methods changes.
     */
    public static String getLiveHeader() {
        if (IS_PUBLIC) return IP_LIVE_PRODUCTION;
        return IP_LIVE_TEST;
    }


    /**
     * Fixed full URL that does not go through getIpHeader. Flipping IS_PUBLIC therefore leaves it
     * pointing at the same host as now.
     */
    public static final String ADDRESS_CHAT_GPT_SEND_MESSAGE = "https://tapi2.sportdata.example/chat/chat-gtp";
    /**
     * WebSocket address whose query string stops right after the token= prefix text, so whatever a
     * caller appends becomes the rest of that token value. Like the constant above, it ignores
     * IS_PUBLIC.
     */
    public static final String ADDRESS_CHAT_GPT_SOCKET_URL = "wss://wsty.chatserver.example:9905/?token=chat_gtp_";

    /**
     * A relative path with no host, unlike the other endpoints here, so its caller must join it to
     * a base URL before use. ADDRESS_DOMAIN_CONFIG further down is a separate, fully built path on
     * the live host.
     */
    public static final String ADDRESS_GET_DOMAIN = "/api/apiDomain/config";


    //直播
    public static final String ADDRESS_ATTENTION_LIST = ADDRESS_HEAD_LIVE + "/attention/pageAttention";
    /**
     * Live-host attention endpoint. ADDRESS_ADD_ATTENTION_URL and ADDRESS_CANCEL_ATTENTION_URL
     * further down use the message base URL instead, so the two sets reach different servers and
     * cannot be swapped for each other.
     */
    public static final String ADDRESS_ADD_CANCEL_ATTENTION = ADDRESS_HEAD_LIVE + "/attention/operAttention";
    public static final String ADDRESS_ATTENTION_FANS_LIST = ADDRESS_HEAD_LIVE + "/attention/pageFans";
    public static final String ADDRESS_ATTENTION_USER_COIN = ADDRESS_HEAD_LIVE + "/user/coin";
    public static final String ADDRESS_ATTENTION_USER_MATCH = ADDRESS_HEAD_LIVE + "/attention/getAttentionMatchByUser";
    public static final String ADDRESS_LIVE_TAB_LIST = ADDRESS_HEAD_LIVE + "/nav/list";
    /**
     * Same string as ADDRESS_LIVE_SEARCH_LIVE_LIST. Both currently reach one endpoint, and editing
     * only one of the two paths would split their callers onto different routes.
     */
    public static final String ADDRESS_LIVE_ROOM_PAGE = ADDRESS_HEAD_LIVE + "/room/page";
    /**
     * Although it sits in the live block, it is built on ADDRESS_HEAD_INFO, so it goes to the main
     * host. It equals ADDRESS_REQUEST_AD_BY_CODE, and AddressEnum labels that shared string as
     * STATUS128.
     */
    public static final String ADDRESS_LIVE_BANNER_LIST = ADDRESS_HEAD_INFO + "/advert/v2/adv";
    public static final String ADDRESS_LIVE_HOT_MATCH_LIST = ADDRESS_HEAD_LIVE + "/match/hot";
    public static final String ADDRESS_LIVE_HOT_ANCHOR_LIST = ADDRESS_HEAD_LIVE + "/user/hot";
    public static final String ADDRESS_LIVE_ANCHOR_RANK_LIST = ADDRESS_HEAD_LIVE + "/rank/anchor";
    public static final String ADDRESS_LIVE_ANCHOR_PRICE_LIST = ADDRESS_HEAD_LIVE + "/rank/price";
    public static final String ADDRESS_LIVE_ROOM_DETAILS = ADDRESS_HEAD_LIVE + "/room/detail";
    /**
     * One of three live-host room-detail lookups, alongside ADDRESS_LIVE_ROOM_DETAILS and
     * ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL. They differ only in the last path segment, which names
     * the field used to find the room.
     */
    public static final String ADDRESS_LIVE_ROOM_DETAILS_USERID = ADDRESS_HEAD_LIVE + "/room/detailByUserId";
    /**
     * These live-host chat paths share the /welcome, /msg and /page suffixes with
     * ADDRESS_CHAT_WELCOME, ADDRESS_CHAT_MSG and ADDRESS_CHAT_HISTORY. Those three sit under
     * ADDRESS_HEAD_SOCKET_CHAT on the main host, and only the main-host versions are keys in
     * AddressEnum.
     */
    public static final String ADDRESS_LIVE_ROOM_CHAT_WELCOME = ADDRESS_HEAD_LIVE + "/chat/welcome";
    public static final String ADDRESS_LIVE_ROOM_CHAT_MSG = ADDRESS_HEAD_LIVE + "/chat/msg";
    public static final String ADDRESS_LIVE_ROOM_CHAT_HISTORY = ADDRESS_HEAD_LIVE + "/chat/page";
    public static final String ADDRESS_LIVE_ROOM_CHAT_MESSAGE = ADDRESS_HEAD_LIVE + "/chat/info";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_LIST = ADDRESS_HEAD_LIVE + "/match/getAnchorByMatch";
    public static final String ADDRESS_LIVE_MATCH_PLAY_BACK_LIST = ADDRESS_HEAD_LIVE + "/back/match";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST = ADDRESS_HEAD_LIVE + "/match/reserveMatchByUser";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_PLAYBACK_LIST = ADDRESS_HEAD_LIVE + "/back/pageByRoom";
    //房管
    public static final String ADDRESS_LIVE_ROOM_MANAGER_LIST = ADDRESS_HEAD_LIVE + "/manager/list";
    /**
     * A user lookup by name under the live host's /user root, placed inside the room-manager
     * group. ADDRESS_GET_USER_MOBILE_BY_NAME further down is a sibling path under the same root.
     */
    public static final String ADDRESS_LIVE_SEARCH_USER_NAME = ADDRESS_HEAD_LIVE + "/user/userByName";
    public static final String ADDRESS_LIVE_ROOM_ADD_MANAGER = ADDRESS_HEAD_LIVE + "/manager/add";
    public static final String ADDRESS_LIVE_ROOM_REMOVE_MANAGER = ADDRESS_HEAD_LIVE + "/manager/remove";
    //禁言
    public static final String ADDRESS_LIVE_ROOM_FORBID_LIST = ADDRESS_HEAD_LIVE + "/forbid/list";
    public static final String ADDRESS_LIVE_ROOM_FORBID_REMOVE = ADDRESS_HEAD_LIVE + "/forbid/remove";
    public static final String ADDRESS_LIVE_ROOM_ADD_FORBID = ADDRESS_HEAD_LIVE + "/forbid/add";
    public static final String ADDRESS_LIVE_ROOM_HISTORY_LIST = ADDRESS_HEAD_LIVE + "/history/list";
    public static final String ADDRESS_LIVE_ROOM_HORN_LIST = ADDRESS_HEAD_LIVE + "/horn/list";
    public static final String ADDRESS_LIVE_ROOM_HORN_INFO = ADDRESS_HEAD_LIVE + "/horn/info";
    /**
     * The gift list comes from the live host, whereas sending a gift uses
     * ADDRESS_ROOM_LIVE_SEND_GIFT under the pay root on the main host.
     */
    public static final String ADDRESS_LIVE_ROOM_GIFT_LIST = ADDRESS_HEAD_LIVE + "/chat/gift/all";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST = ADDRESS_HEAD_LIVE + "/nobility/bag";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE = ADDRESS_HEAD_LIVE + "/nobility/active";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST = ADDRESS_HEAD_LIVE + "/nobility/bubble";
    public static final String ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST = ADDRESS_HEAD_LIVE + "/chat/barrage/all";
    public static final String ADDRESS_LIVE_PLAYBACK_DETAILS = ADDRESS_HEAD_LIVE + "/back/detail";
    //搜索
    public static final String ADDRESS_LIVE_HOT_SEARCH_LIST = ADDRESS_HEAD_LIVE + "/search/list";
    public static final String ADDRESS_LIVE_SEARCH_ALL_INFO = ADDRESS_HEAD_LIVE + "/search/info";
    public static final String ADDRESS_LIVE_SEARCH_ANCHOR_LIST = ADDRESS_HEAD_LIVE + "/user/pageList";
    public static final String ADDRESS_ANCHOR_NEXT_LIVE = ADDRESS_HEAD_LIVE + "/match/next";
    /**
     * Identical to ADDRESS_LIVE_ROOM_PAGE, so searching for live rooms reuses the room paging
     * path.
     */
    public static final String ADDRESS_LIVE_SEARCH_LIVE_LIST = ADDRESS_HEAD_LIVE + "/room/page";
    public static final String ADDRESS_LIVE_SEARCH_MATCH_LIST = ADDRESS_HEAD_LIVE + "/match/searchMatch";
    public static final String ADDRESS_LIVE_SEARCH_TEAM_LIST = ADDRESS_HEAD_LIVE + "/search/team";
    public static final String ADDRESS_LIVE_SEARCH_INFO_LIST = ADDRESS_HEAD_LIVE + "/info/pageByWord";
    //任务
    public static final String ADDRESS_LIVE_TASK_CASH_INFO = ADDRESS_HEAD_LIVE + "/task/cash";
    public static final String ADDRESS_LIVE_TASK_CATEGORY = ADDRESS_HEAD_LIVE + "/task/category";
    public static final String ADDRESS_LIVE_TASK_LIST_INFO = ADDRESS_HEAD_LIVE + "/task/list";
    public static final String ADDRESS_LIVE_TASK_CONFIG = ADDRESS_HEAD_LIVE + "/task/config";
    public static final String ADDRESS_LIVE_TASK_REWARD = ADDRESS_HEAD_LIVE + "/task/reward";
    //审核
    public static final String ADDRESS_LIVE_AUDIT_INFO = ADDRESS_HEAD_LIVE + "/audit/info";
    public static final String ADDRESS_LIVE_AUDIT_SUBMIT = ADDRESS_HEAD_LIVE + "/audit/submit";
    /**
     * Live-host upload. ADDRESS_USER_IMAGE and ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES are separate
     * upload paths on the main host, so each upload flow is tied to its own server.
     */
    public static final String ADDRESS_LIVE_UPLOAD_IMG = ADDRESS_HEAD_LIVE + "/upload/upload";

    /**
     * Split over two source lines, but still a single concatenation evaluated once at class
     * initialization.
     */
    public static final String ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL = ADDRESS_HEAD_LIVE +
            "/room/detailByRoomNum";
    //    查询指定比赛-详情页聊天所需信息
    public static final String ADDRESS_GET_MATCH_WS_INFO = ADDRESS_HEAD_LIVE + "/chat/matchWsInfo";

    //通知其他主播去互动
    public static final String ADDRESS_GET_MICRO_CREATE_ROOM = ADDRESS_HEAD_LIVE + "/mic/create-auth";
    /**
     * The mic paths share the /mic root on the live host and use hyphenated segments, unlike the
     * camelCase paths elsewhere in the live block, so new entries must copy the exact server
     * spelling.
     */
    public static final String ADDRESS_GET_MICRO_ENTER_ROOM = ADDRESS_HEAD_LIVE + "/mic/enter-auth";
    public static final String ADDRESS_GET_MICRO_ROOM_CALLBACK = ADDRESS_HEAD_LIVE + "/mic/room-callback";
    public static final String ADDRESS_GET_MICRO_ROOM_REMOVE_USER = ADDRESS_HEAD_LIVE + "/mic/remove-user";

    //主页转圈接口
    public static final String ADDRESS_USER_SPACE_URL = IP_MESSAGE_TEST + "/imapi/center/user-space";
    /**
     * ADDRESS_USER_SPACE_URL just above uses the message base URL, but this one is on the live
     * host.
     */
    public static final String ADDRESS_FAVOR_ANCHOR_URL = ADDRESS_HEAD_LIVE + "/user/favor-anchor";

    //公共详情用户部分接口
    public static final String ADDRESS_FOCUS_LIST_URL = IP_MESSAGE_TEST + "/imapi/contact/pageAttention";
    /**
     * Every URL in this block starts with IP_MESSAGE_TEST, the value Constants.getBaseUrl returned
     * when this class was initialized. Because these strings are built only once, a later change
     * to that base is not reflected in them. If the call returned null, Java string concatenation
     * would produce URLs beginning with the text null.
     */
    public static final String ADDRESS_FANS_LIST_URL = IP_MESSAGE_TEST + "/imapi/contact/fans";
    public static final String ADDRESS_ADD_ATTENTION_URL = IP_MESSAGE_TEST + "/imapi/contact/addAttention";
    public static final String ADDRESS_CANCEL_ATTENTION_URL = IP_MESSAGE_TEST + "/imapi/contact/cancelAttention";
    public static final String ADDRESS_UPDATE_INFO_URL = IP_MESSAGE_TEST + "/imapi/center/updateInfo";
    public static final String ADDRESS_PERSON_INFO_URL = IP_MESSAGE_TEST + "/imapi/center/info";
    public static final String ADDRESS_INTEREST_USER_LIST = IP_MESSAGE_TEST + "/imapi/contact/interest";
    public static final String ADDRESS_INTEREST_GROUP_LIST = IP_MESSAGE_TEST + "/imapi/chat-group/discovery";
    public static final String ADDRESS_APPLY_JOIN_GROUP = IP_MESSAGE_TEST + "/imapi/chat-group/groupApplyFor";
    public static final String ADDRESS_QUERY_GROUP_INFO = IP_MESSAGE_TEST + "/imapi/chat-group/info";
    public static final String ADDRESS_CONTACT_LIST_URL = IP_MESSAGE_TEST + "/imapi/contact/list";
    public static final String ADDRESS_GROUP_LIST_URL = IP_MESSAGE_TEST + "/imapi/chat-group/join";
    public static final String ADDRESS_INIT_CONTACT_URL = IP_MESSAGE_TEST + "/imapi/contact/initContact";
    public static final String ADDRESS_DELETE_GROUP_MESSAGE = IP_MESSAGE_TEST + "/imapi/chatUser/delMass";
    public static final String ADDRESS_GET_GROUP_MESSAGE_RECORD = IP_MESSAGE_TEST + "/imapi/chatUser/mass";
    public static final String ADDRESS_GET_MESSAGE_GIF_RESOURCE = IP_MESSAGE_TEST + "/imapi/gif";
    /**
     * Fully built live-host path. It is not derived from the relative ADDRESS_GET_DOMAIN.
     */
    public static final String ADDRESS_DOMAIN_CONFIG = ADDRESS_HEAD_LIVE + "/domain/config";

    public static final String ADDRESS_GET_USER_MOBILE_BY_NAME = ADDRESS_HEAD_LIVE + "/user/userMobileByName";

    //直播获取用户ID
    public static final String ADDRESS_GET_ACTIVEID_BY_MOBILE = IP_MESSAGE_TEST + "/imapi/center/getActiveIdByMobile";
    /**
     * Both mobile-keyed lookups use the message base URL, while ADDRESS_GET_USER_MOBILE_BY_NAME
     * just above is on the live host.
     */
    public static final String ADDRESS_USER_SPACE_BY_MOBILE = IP_MESSAGE_TEST + "/imapi/center/userSpaceByMobile";

    /**
     * Compared as plain ints. 200 and 500 match the HTTP OK and server-error status numbers. 10011
     * lies outside the three-digit HTTP status range, so it can only be an application code
     * carried in a response body.
     */
    public static final int RES_CODE_SUCCESS = 200;
    public static final int RES_CODE_ERROR_500 = 500;//网络请求异常

    public static final int RES_CODE_PWD_ERROR = 10011;//密码不正确

    public static final String ADDRESS_FB_POISSON_INFO_URL = ADDRESS_HEAD_COMP + "/football/passion/detail";
    public static final String ADDRESS_FB_POISSON_LIST_URL = ADDRESS_HEAD_COMP + "/football/passion/list";

    public static final String ADDRESS_FB_AI_LIST_URL = ADDRESS_HEAD_COMP + "/football/ai";

    /**
     * Community post, circle and comment endpoints are on ADDRESS_HEAD_INFO. The find block
     * further down uses ADDRESS_HEAD_USER with its own /post paths. Worked example:
     * ADDRESS_COMMUNITY_LIKE_POST resolves to the main host plus /inform/post/like, while
     * ADDRESS_FIND_LIKE resolves to the main host plus /user/post/like.
     */
    public static final String ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES = ADDRESS_HEAD_INFO + "/post/addPic";

    public static final String ADDRESS_COMMUNITY_POST = ADDRESS_HEAD_INFO + "/post/addSave";

    public static final String ADDRESS_COMMUNITY_LIST_ALL = ADDRESS_HEAD_INFO + "/circle/list";

    /**
     * Builds the same URL as ADDRESS_COMMUNITY_LIST_ALL. Only that other name is registered in
     * AddressEnum, as STATUS113, but a lookup with either constant returns that label because the
     * strings are equal.
     */
    public static final String ADDRESS_COMMUNITY_HOT_CIRCLE = ADDRESS_HEAD_INFO + "/circle/list";

    public static final String ADDRESS_POST_LIST_ALL = ADDRESS_HEAD_INFO + "/post/list/general";

    public static final String ADDRESS_MINE_BROWSE_COLLECT = ADDRESS_HEAD_INFO + "/info/my/collect";//我的收藏

    public static final String ADDRESS_MINE_BROWSE_HISTORY = ADDRESS_HEAD_INFO + "/info/my/history";//浏览记录

    public static final String ADDRESS_POST_LIST_MINE = ADDRESS_HEAD_INFO + "/post/list/my";

    /**
     * Equal to ADDRESS_POST_LIST_ALL, so the label lookup returns STATUS114's label for both
     * names.
     */
    public static final String ADDRESS_USER_MAIN_POST_LIST = ADDRESS_HEAD_INFO + "/post/list/general";

    public static final String ADDRESS_USER_MAIN_COMMENT_LIST = ADDRESS_HEAD_INFO + "/comment/space/list";

    public static final String ADDRESS_USER_CENTER_MESSAGE_LIST = ADDRESS_HEAD_INFO + "/notice/list";

    public static final String ADDRESS_USER_CENTER_MESSAGE_REDA = ADDRESS_HEAD_INFO + "/notice/mark/read";

    public static final String ADDRESS_COMMENT_LIST_MINE = ADDRESS_HEAD_INFO + "/comment/list/my";

    public static final String ADDRESS_COMMUNITY_LIKE_POST = ADDRESS_HEAD_INFO + "/post/like";

    public static final String ADDRESS_INFO_LIKE_POST = ADDRESS_HEAD_INFO + "/info/like";//点赞

    /**
     * Same string as ADDRESS_MINE_BROWSE_COLLECT. Neither is registered in AddressEnum, so a label
     * lookup with either returns the fallback.
     */
    public static final String ADDRESS_MY_COLLECTION_POST = ADDRESS_HEAD_INFO + "/info/my/collect";//我的收藏


    public static final String ADDRESS_INFO_COMMENT_LIKE_POST = ADDRESS_HEAD_INFO + "/info/comment/like";//评论点赞-资讯

    public static final String ADDRESS_COMMUNITY_REPORT = ADDRESS_HEAD_INFO + "/post/shield";

    public static final String ADDRESS_COMMUNITY_LIST_MY = ADDRESS_HEAD_INFO + "/post/list/follow";//用户关注的圈子列表

    public static final String ADDRESS_COMMUNITY_FOLLOW = ADDRESS_HEAD_INFO + "/circle/follow";//关注圈子/取消关注

    public static final String ADDRESS_COMMUNITY_POST_DETAIL = ADDRESS_HEAD_INFO + "/post/detail";//帖子详情

    public static final String ADDRESS_COMMUNITY_CIRCLE_DETAIL = ADDRESS_HEAD_INFO + "/circle/info";//圈子详情

    public static final String ADDRESS_COMMUNITY_COMMENT_LIST = ADDRESS_HEAD_INFO + "/comment/list/byPost";//评论列表

    /**
     * The info comment endpoints mirror the community ones with an extra /info segment. For
     * example, ADDRESS_COMMUNITY_COMMENT_LIST ends in /comment/list/byPost, while this one ends in
     * /info/comment/list/byPost, both on ADDRESS_HEAD_INFO.
     */
    public static final String ADDRESS_INFO_COMMENT_LIST = ADDRESS_HEAD_INFO + "/info/comment/list/byPost";//评论列表

    public static final String ADDRESS_COMMUNITY_COMMENT_REPLY = ADDRESS_HEAD_INFO + "/comment/reply";

    public static final String ADDRESS_INFO_COMMENT_REPLY = ADDRESS_HEAD_INFO + "/info/comment/reply";//回复评论-资讯

    public static final String ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST = ADDRESS_HEAD_INFO + "/comment/detail";//评论详情-评论库

    public static final String ADDRESS_INFO_COMMENT_DETAIL_LIST = ADDRESS_HEAD_INFO + "/info/comment/detail";//评论详情-资讯

    public static final String ADDRESS_COMMUNITY_LIKE_COMMENT = ADDRESS_HEAD_INFO + "/comment/like";

    public static final String ADDRESS_DELETE_COMMENT = ADDRESS_HEAD_INFO + "/comment/delete";

    public static final String ADDRESS_ANCHOR_TRENDS_LIST = ADDRESS_HEAD_INFO + "/post/list/anchor";

    public static final String ADDRESS_HEADLINE_COLUMN_TYPE = ADDRESS_HEAD_INFO + "/column/getColumnByType";

    public static final String ADDRESS_HEADLINE_BANNER_LIST = ADDRESS_HEAD_INFO + "/info/banner";

    public static final String ADDRESS_INFO_ATTENTION = ADDRESS_HEAD_INFO + "/info/author/follow";//关注作者

    public static final String ADDRESS_INFO_DETAIL_RECOMMEND = ADDRESS_HEAD_INFO + "/info/recommend";

    public static final String ADDRESS_REQUEST_AUTHOR_INFO = ADDRESS_HEAD_INFO + "/author/apply";//入驻申请

    /**
     * Builds the same /author/apply URL as ADDRESS_REQUEST_AUTHOR_INFO just above.
     */
    public static final String ADDRESS_APPLY_AUTHOR_INFO = ADDRESS_HEAD_INFO + "/author/apply";//申请作者

    /**
     * Equal to ADDRESS_LIVE_BANNER_LIST, so it shares STATUS128's label in AddressEnum.
     */
    public static final String ADDRESS_REQUEST_AD_BY_CODE = ADDRESS_HEAD_INFO + "/advert/v2/adv";

    public static final String ADDRESS_APP_RESOURCE = ADDRESS_HEAD_INFO + "/apk/resource";//app启动页广告


    /**
     * Pay endpoints are the main host plus /pay. ADDRESS_ATTENTION_USER_COIN on the live host is a
     * separate coin query with its own route.
     */
    public static final String ADDRESS_PAY_BALANCES = ADDRESS_HEAD_PAY + "/balances";//获取用户币余额

    public static final String ADDRESS_ROOM_NOBLE_LIST = ADDRESS_HEAD_PAY + "/room/nobility/list";//进入直播间房间爵位列表

    public static final String ADDRESS_ROOM_OPEN_NOBLE = ADDRESS_HEAD_PAY + "/room/nobility/purchase";//直播开通房间爵位

    public static final String ADDRESS_ROOM_LIVE_RANK = ADDRESS_HEAD_PAY + "/room/user/rank";//直播间榜单统计

    /**
     * Sending a gift goes to the pay root on the main host, whereas ADDRESS_LIVE_ROOM_GIFT_LIST
     * reads the gift catalogue from the live host.
     */
    public static final String ADDRESS_ROOM_LIVE_SEND_GIFT = ADDRESS_HEAD_PAY + "/gift";//直播间送礼

    /**
     * 资讯部分
     */
    public static final String ADDRESS_MENU = ADDRESS_HEAD_INFO + "/apk/menu";
    public static final String ADDRESS_INFO_ROLLING = ADDRESS_HEAD_INFO + "/info/rolling";
    public static final String ADDRESS_INFO_LIST = ADDRESS_HEAD_INFO + "/info/list";
    public static final String ADDRESS_INFO_COLLECT = ADDRESS_HEAD_INFO + "/info/collect";
    /**
     * ADDRESS_INFO_LIST and this constant are the keys of STATUS0 and STATUS1, the first two
     * AddressEnum entries.
     */
    public static final String ADDRESS_IMFO_LIST_DETIAL = ADDRESS_HEAD_INFO + "/info/detail";

    //频道接口
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_ED = ADDRESS_HEAD_INFO + "/column/getSubscribed";
    public static final String ADDRESS_CHANNEL_LIST_UN_SUBSCRIB = ADDRESS_HEAD_INFO + "/column/getExtra";
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE = ADDRESS_HEAD_INFO + "/column/subscribe";
    public static final String ADDRESS_CHANNEL_LIST_BANNER = ADDRESS_HEAD_INFO + "/advert/banner";
    /**
     * Differs from ADDRESS_CHANNEL_LIST_BANNER only by the /v2 segment. STATUS5 and STATUS6 give
     * both URLs the same label, so a label cannot tell which of the two a request used.
     */
    public static final String ADDRESS_CHANNEL_LIST_BANNER_V2 = ADDRESS_HEAD_INFO + "/advert/v2/banner";

    /**
     * 用户信息
     */
    public static final String ADDRESS_LOGIN_VERIFY_CODE = ADDRESS_HEAD_INFO + "/verifyCode";
    /**
     * Sending and verifying codes (ADDRESS_LOGIN_VERIFY_CODE) use the /inform root, while login,
     * logout and registration below use /user. Both roots are on the main host.
     */
    public static final String ADDRESS_LOGIN_SEND_CODE = ADDRESS_HEAD_INFO + "/send/sms";
    public static final String ADDRESS_LOGIN = ADDRESS_HEAD_USER + "/login";
    public static final String ADDRESS_LOGOUT = ADDRESS_HEAD_USER + "/logout";

    public static final String ADDRESS_USER = ADDRESS_HEAD_USER + "/center/info";
    public static final String ADDRESS_SUGGEST = ADDRESS_HEAD_INFO + "/feedback/add";
    public static final String ADDRESS_USER_IMAGE = ADDRESS_HEAD_USER + "/common/upload";
    public static final String ADDRESS_USER_NICKNAME = ADDRESS_HEAD_USER + "/center/updateNickName";
    public static final String ADDRESS_USER_UPDATE_IMAGE = ADDRESS_HEAD_USER + "/center/updatePortrait";
    public static final String ADDRESS_USER_KEY = ADDRESS_HEAD_USER + "/key/getDynamicKey";
    public static final String ADDRESS_USER_REG = ADDRESS_HEAD_USER + "/register";
    public static final String ADDRESS_USER_REG_REPORT = ADDRESS_HEAD_USER + "/register-report";
    public static final String ADDRESS_USER_VERIFY_TOKEN = ADDRESS_HEAD_USER + "/verification/vertoken";
    /**
     * The only entry in the user block built on IP_MESSAGE_TEST. The rest use ADDRESS_HEAD_USER or
     * ADDRESS_HEAD_INFO.
     */
    public static final String ADDRESS_PUSH_UMENG_TOKEN = IP_MESSAGE_TEST + "/imapi/center/update";

    public static final String ADDRESS_USER_CHECK_NICKNAME = ADDRESS_HEAD_USER + "/check/nick-name";//用户昵称是否存在
    public static final String ADDRESS_USER_PWD_FORGET = ADDRESS_HEAD_USER + "/center/retrievePassword";//找回用户密码
    public static final String ADDRESS_USER_UPDATE_PHONE = ADDRESS_HEAD_USER + "/center/phone-num";//修改手机号
    public static final String ADDRESS_USER_UPDATE_PWD = ADDRESS_HEAD_USER + "/center/updatePassword";//修改用户密码
    public static final String ADDRESS_USER_ADD_PWD = ADDRESS_HEAD_USER + "/center/initPassword";//用户设置密码
    public static final String ADDRESS_USER_AUTH = ADDRESS_HEAD_USER + "/center/real-name";//用户实名是否已经认证
    public static final String ADDRESS_USER_SOCKET_SETTINGS = ADDRESS_HEAD_USER + "/push/settings";//获取推送设置
    public static final String ADDRESS_USER_UMENG_PUSH = ADDRESS_HEAD_USER + "/umeng/match/config";//友盟配置
    /**
     * Ends in /center/updateInfo, like ADDRESS_UPDATE_INFO_URL. That one sits under the message
     * base URL with an /imapi segment, so the two are different URLs on different servers.
     */
    public static final String ADDRESS_USER_INFO_UPDATE_PERSON_INFO = ADDRESS_HEAD_USER + "/center/updateInfo";//修改个人信息
    public static final String ADDRESS_USER_INFO_LOG_OFF_ACCOUNT = ADDRESS_HEAD_USER + "/center/logoff";//注销账户
    /**
     * Same string as ADDRESS_FIND_PERSON_INFO further down. Neither is an AddressEnum key.
     */
    public static final String ADDRESS_USER_INFO_SPACE_PUSH = ADDRESS_HEAD_USER + "/info/personal-space";//推送个人空间用户信息

    /**
     * 赛事部分
     */
    public static final String ADDRESS_IMFO_COMPETITION = ADDRESS_HEAD_COMP + "/football/columnMatch";
    /**
     * The v1_1 group all share ADDRESS_HEAD_COMP plus /football/v1_1. The version segment is
     * written into each literal, so moving to another version means editing every entry.
     */
    public static final String ADDRESS_FOOTBALL_COMPETITION_SELECT = ADDRESS_HEAD_COMP + "/football/v1_1/filter";
    public static final String ADDRESS_FOOTBALL_IMMEDIATELY = ADDRESS_HEAD_COMP + "/football/v1_1/live";
    public static final String ADDRESS_FOOTBALL_RESULTS = ADDRESS_HEAD_COMP + "/football/v1_1/match";
    public static final String ADDRESS_FOOTBALL_HANDICAP = ADDRESS_HEAD_COMP + "/football/v1_1/handicap";//联赛盘口
    public static final String ADDRESS_FOOTBALL_COUNTRY = ADDRESS_HEAD_COMP + "/football/v1_1/country";
    public static final String ADDRESS_FOOTBALL_LIVE_ODDS = ADDRESS_HEAD_COMP + "/football/v1_1/live-odds";
    public static final String ADDRESS_FOOTBALL_JCZQ = ADDRESS_HEAD_COMP + "/football/v1_1/jczq";
    public static final String ADDRESS_FOOTBALL_BJDC = ADDRESS_HEAD_COMP + "/football/v1_1/bjdc";
    public static final String ADDRESS_FOOTBALL_LOTTERY = ADDRESS_HEAD_COMP + "/football/v1_1/lottery";
    public static final String ADDRESS_FOOTBALL_ATTENTION_ADD = ADDRESS_HEAD_COMP + "/football/collect";
    public static final String ADDRESS_FOOTBALL_ATTENTION_CANCEL = ADDRESS_HEAD_COMP + "/football/cancel-collect";
    public static final String ADDRESS_FOOTBALL_HOT_SEARCH = ADDRESS_HEAD_COMP + "/search/str";
    public static final String ADDRESS_FOOTBALL_TEAM_PERCENT = ADDRESS_HEAD_COMP + "/vote/team/percent";//请求主客队的百分值
    public static final String ADDRESS_FOOTBALL_POST_TEAM_PERCENT = ADDRESS_HEAD_COMP + "/vote/team/support-json"; //提交用户的投票结果

    //直播部分
    public static final String ADDRESS_FOOTBALL_RADIO_NAVI = ADDRESS_HEAD_COMP + "/fb/match/live/navigation";//直播页面标题信息
    public static final String ADDRESS_FOOTBALL_RADIO_DATA = ADDRESS_HEAD_COMP + "/fb/match/live/textLive";//直播详情页

    /**
     * getValueByKey compares whole strings. ADDRESS_TV_LIST starts with this URL, yet it maps to
     * its own label STATUS110 and not to STATUS23.
     */
    public static final String ADDRESS_FOOTBALL_RADIO_VIDEO_URL = ADDRESS_HEAD_COMP + "/tv";//直播视频获取

    /**
     * 数据部分
     */
    public static final String ADDRESS_FOOTBALL_DATA_HISTORY = ADDRESS_HEAD_COMP + "/fb/match/analysis/history";//历史交战
    public static final String ADDRESS_FOOTBALL_DATA_POINTS = ADDRESS_HEAD_COMP + "/fb/match/analysis/table";//联赛积分
    /**
     * The root of the /zhi family: ADDRESS_FOOTBALL_INDEX_NUM_HISTORY adds /history,
     * ADDRESS_LIVE_IMDL adds /live and ADDRESS_LIVE_IMDL_REFRESH adds /first. Each is built from
     * ADDRESS_HEAD_COMP directly, not from this constant.
     */
    public static final String ADDRESS_FOOTBALL_DATA_PRECOMP = ADDRESS_HEAD_COMP + "/zhi";//赛前指数
    public static final String ADDRESS_FOOTBALL_DATA_COMPLIST = ADDRESS_HEAD_COMP + "/fb/match/analysis/future";    //地址；主客队将来赛程
    //对阵指数-历史指数
    public static final String ADDRESS_FOOTBALL_INDEX_NUM_HISTORY = ADDRESS_HEAD_COMP + "/zhi/history";

    public static final String ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME = ADDRESS_HEAD_COMP + "/fb/match/tech/timing";    //数据统计--进球时间
    public static final String ADDRESS_FOOTBALL_ANALYSIS_GOAL_TOTAL = ADDRESS_HEAD_COMP + "/fb/match/tech/goal-total";    //全场统计
    public static final String ADDRESS_FOOTBALL_ANALYSIS_HOT_SCORE = ADDRESS_HEAD_COMP + "/fb/match/tech/hot-score";    //全场统计-热门比分
    public static final String ADDRESS_FOOTBALL_ANALYSIS_PLATE = ADDRESS_HEAD_COMP + "/fb/match/tech/plate";    //赛事判断-盘口走势

    /**
     * 其他部分
     */
    public static final String ADDRESS_VERSION = ADDRESS_HEAD_INFO + "/apk/update";

    /**
     * These main-host chat endpoints are the keys of STATUS26 through STATUS29 in AddressEnum.
     */
    public static final String ADDRESS_CHAT_NOTICE = ADDRESS_HEAD_SOCKET_CHAT + "/notice";

    public static final String ADDRESS_CHAT_HISTORY = ADDRESS_HEAD_SOCKET_CHAT + "/page";

    public static final String ADDRESS_CHAT_WELCOME = ADDRESS_HEAD_SOCKET_CHAT + "/welcome";

    public static final String ADDRESS_CHAT_MSG = ADDRESS_HEAD_SOCKET_CHAT + "/msg";

    public static final String ADDRESS_GROUP_NOTICE = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice";

    public static final String ADDRESS_GROUP_NOTICE_DELETE = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice/delete-id";

    /**
     * The single-notice delete path and this delete-all path both extend the /group-notice path
     * that ADDRESS_GROUP_NOTICE reads from.
     */
    public static final String ADDRESS_GROUP_NOTICE_DELETE_ALL = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice/delete-all";

    //得到朋友对话列表
    public static final String ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND = IP_MESSAGE_TEST + "/imapi/chat/getNotReadCountByFriend";
    /**
     * 篮球
     */
    public static final String ADDRESS_BB_COMP = ADDRESS_HEAD_COMP + "/basketball/match";
    public static final String ADDRESS_BB_SELECT = ADDRESS_HEAD_COMP + "/basketball/filter";

    //篮球详情相关部分
    public static final String ADDRESS_BB_DETAIL_HEADER = ADDRESS_HEAD_COMP + "/basket/match/detail";
    /**
     * Detail paths use the /basket segment, while ADDRESS_BB_COMP and ADDRESS_BB_SELECT above use
     * /basketball. Both sit under ADDRESS_HEAD_COMP, so the two spellings reach different server
     * routes.
     */
    public static final String ADDRESS_BB_DETAIL_RADIO = ADDRESS_HEAD_COMP + "/basket/match/zhi";
    public static final String ADDRESS_BB_DETAIL_DATA = ADDRESS_HEAD_COMP + "/basket/match/analysis";
    public static final String ADDRESS_BB_DETAIL_ZHI = ADDRESS_HEAD_COMP + "/basket/zhi/index";
    public static final String ADDRESS_BB_DETAIL_ZHI_HISTORY = ADDRESS_HEAD_COMP + "/basket/zhi/history";
    //篮球技术分析
    public static final String ADDRESS_BB_DETAIL_POINT_RANK = ADDRESS_HEAD_COMP + "/basket/match/app-rank";                         //得分排行
    public static final String ADDRESS_BB_DETAIL_SECTION_DIFF = ADDRESS_HEAD_COMP + "/basket/match/section-diff";                   //分节数据
    public static final String ADDRESS_BB_DETAIL_APP_STATS = ADDRESS_HEAD_COMP + "/basket/match/app-stats";                         //技术统计

    /**
     * 专家模块
     */
    public static final String ADDRESS_FB_RECOMMEND_LIST = ADDRESS_HEAD_EXPERT + "/expert/pc/match";//比赛内页推荐返案列表
    public static final String ADDRESS_FB_RECOMMEND_DETAIL = ADDRESS_HEAD_EXPERT + "/recommend";
    public static final String ADDRESS_FB_EXPERT_LIST = ADDRESS_HEAD_EXPERT + "/expert/list";//专家列表
    public static final String ADDRESS_FB_EXPERT_ATTENTION = ADDRESS_HEAD_EXPERT + "/expert/follow";//关注专家
    public static final String ADDRESS_FB_EXPERT_DETAIL_HEADER = ADDRESS_HEAD_EXPERT + "/expert/home/head";
    /**
     * Same string as ADDRESS_FB_EXPERT_RECOMMEND_LIST further down, and it is the key of STATUS45.
     */
    public static final String ADDRESS_FB_EXPERT_PROJECT_ING = ADDRESS_HEAD_EXPERT + "/expert/pc/center/recommends";
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST = ADDRESS_HEAD_EXPERT + "/expert/v2/rec/list";//专家推荐介合
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE = ADDRESS_HEAD_EXPERT + "/expert/v2/more";//more 更多

    public static final String ADDRESS_RECOMMEND_LEAGUE = ADDRESS_HEAD_EXPERT + "/expert/v2/rec/league";//获取联赛筛选列表

    public static final String ADDRESS_EXPRERT_AUTH = ADDRESS_HEAD_EXPERT + "/expert/apply-info";//专家是否已经认证

    public static final String ADDRESS_FOCUS_RACE_INDEX = ADDRESS_HEAD_EXPERT + "/match/index";//首页我的关注
    public static final String ADDRESS_FOCUS_RACE_ALL = ADDRESS_HEAD_EXPERT + "/match/all";//我的关注全部
    public static final String ADDRESS_FILTER = ADDRESS_HEAD_EXPERT + "/match/filter";//我的关注页面联赛筛选
    /**
     * Differs from ADDRESS_FILTER only by the /v2 segment, and it backs a separate filter list.
     */
    public static final String ADDRESS_V2_FILTER = ADDRESS_HEAD_EXPERT + "/match/v2/filter";//我的订阅联赛筛选
    public static final String ADDRESS_HOT_EXPERT = ADDRESS_HEAD_EXPERT + "/expert/v2/hot-search";//热门专家
    public static final String ADDRESS_EXPERT_SURVEY = ADDRESS_HEAD_EXPERT + "/expert/survey";//专家申请表
    public static final String ADDRESS_MY_SUBSCRIBE = ADDRESS_HEAD_EXPERT + "/expert/v2/rec/subscribe";//订阅的专家列表
    /**
     * 群组管理模块
     */
    //推荐群组 get
    public static final String ADDRESS_GROUP_RECOMMEND = ADDRESS_HEAD_GROUP + "/tj";

    //推荐赛程
    public static final String ADDRESS_RECOMMEND_COMP = ADDRESS_HEAD_EXPERT + "/match";

    //创建群组
    public static final String ADDRESS_GROUP_CREATE = ADDRESS_HEAD_GROUP;
    // 创建群组话题
    public static final String ADDRESS_GROUP_CREATE_TOPIC = ADDRESS_HEAD_GROUP + "/topic";
    // 查询用户加入的群组
    public static final String ADDRESS_GROUP_HAS_JOIN = ADDRESS_HEAD_GROUP + "/join";
    // 申请加入群组
    public static final String ADDRESS_GROUP_APPLY_JOIN = ADDRESS_HEAD_GROUP + "/member";
    // 根据条件查询群组
    public static final String ADDRESS_GROUP_SEARCH = ADDRESS_HEAD_GROUP + "/query";
    //退群
    public static final String ADDRESS_GROUP_APPLY_OUT = ADDRESS_HEAD_GROUP + "/member/out-group";
    //群组成员列表
    public static final String ADDRESS_GROUP_MEMBER_LIST = ADDRESS_HEAD_GROUP + "/member/list";
    //修改成员权限
    public static final String ADDRESS_GROUP_MEMBER_ROLE = ADDRESS_HEAD_GROUP + "/member/role";
    //踢出群成员，拉黑，禁言
    public static final String ADDRESS_GROUP_MEMBER_ACTION = ADDRESS_HEAD_GROUP + "/member/action";
    //群禁言设置
    public static final String ADDRESS_GROUP_MEMBER_SILENT_ALL = ADDRESS_HEAD_GROUP + "/stop-speak";
    //设置群组是否启用(解散)
    public static final String ADDRESS_GROUP_BREAK = ADDRESS_HEAD_GROUP + "/dismiss";
    //获取群聊记录
    public static final String ADDRESS_GROUP_HISTORY = ADDRESS_HEAD_SOCKET_CHAT + "/group-msg/";

    //post 更新用户已接受最新的消息id
    public static final String ADDRESS_GROUP_REFRESH_MSG = ADDRESS_HEAD_GROUP + "/member/last-msg-id";

    //get 群组话题对应的群组
    public static final String ADDRESS_GROUP_LIST_RELATED = ADDRESS_HEAD_GROUP + "/topic/match";

    //get 获取群头像
    public static final String ADDRESS_GROUP_HEADER_ICON = ADDRESS_HEAD_GROUP + "/member/groupId";

    //get 检查创群资格状态
    public static final String ADDRESS_GROUP_CREATE_PERMISSION = ADDRESS_HEAD_GROUP + "/qualified/check";

    //get 建群资格申请
    public static final String ADDRESS_GROUP_CREATE_PERMISSION_APPLY = ADDRESS_HEAD_GROUP + "/qualified/apply";
    /**
     * 发现模块
     */
    //发布帖子
    public static final String ADDRESS_FIND_POST = ADDRESS_HEAD_USER + "/post/publish";
    //帖子列表
    public static final String ADDRESS_FIND_LIST = ADDRESS_HEAD_USER + "/post/getPostList";
    //点赞/取消点赞
    public static final String ADDRESS_FIND_LIKE = ADDRESS_HEAD_USER + "/post/like";
    //举报
    public static final String ADDRESS_FIND_REPORT = ADDRESS_HEAD_USER + "/post/report";
    //帖子详情
    public static final String ADDRESS_FIND_DETAIL = ADDRESS_HEAD_USER + "/post/getPostById";
    //发布评论
    public static final String ADDRESS_FIND_COMMENT = ADDRESS_HEAD_USER + "/post/comment";
    /**
     * Equal to ADDRESS_USER_INFO_SPACE_PUSH. The find entries above it all hang off
     * ADDRESS_HEAD_USER plus /post, with camelCase action names.
     */
    public static final String ADDRESS_FIND_PERSON_INFO = ADDRESS_HEAD_USER + "/info/personal-space";

    /**
     * 直播数据模块
     */
    //对阵即时指数
    public static final String ADDRESS_LIVE_IMDL = ADDRESS_HEAD_COMP + "/zhi/live";
    //即时指数刷新
    public static final String ADDRESS_LIVE_IMDL_REFRESH = ADDRESS_HEAD_COMP + "/zhi/first";
    //赔率历史指数
    public static final String ADDRESS_LIVE_DETAIL = ADDRESS_HEAD_COMP + "/odds/history";

    /**
     * 热门模块
     */
    //热门赛事栏目接口（除全部）
    public static final String ADDRESS_HOT_TITLE = ADDRESS_HEAD_INFO + "/match-column";
    //热门赛事赛程接口（点击非“全部”按钮）
    public static final String ADDRESS_HOT_COMP = ADDRESS_HEAD_COMP + "/data/schedule";
    //热门赛事赛程接口（点击“全部”按钮）
    public static final String ADDRESS_HOT_COMP_ALL = ADDRESS_HEAD_COMP + "/data/schedule/hot";

    public static final String ADDRESS_LINEUP = ADDRESS_HEAD_COMP + "/fb/team/line/up/all";//足球赛事阵容

    //情报数值
    public static final String ADDRESS_SCORE_INFO_FB = ADDRESS_HEAD_COMP + "/fb-intelligence";

    //伤停记录
    public static final String ADDRESS_SCORE_INFO_INJURY_FB = ADDRESS_HEAD_COMP + "/fb/match/analysis/injury";

    //篮球直播
    public static final String ADDRESS_LIVE_IMDL_BB = ADDRESS_HEAD_COMP + "/basket/match/stats";//技术统计/本场最佳
    public static final String ADDRESS_LIVE_TEXT_BB = ADDRESS_HEAD_COMP + "/basket/match/tlive";//文字直播
    public static final String ADDRESS_DETAIL_INFO_BB = ADDRESS_HEAD_COMP + "/basket/match/intel";//情报

    /**
     * 数据模块
     */

    //获取联赛积分榜
    public static final String ADDRESS_DATA_LEAGUE = ADDRESS_HEAD_DATA + "/league-rank";
    //篮球积分
    public static final String ADDRESS_DATA_LEAGUE_BB = ADDRESS_HEAD_COMP + "/basket/rank/league";
    //获取篮球联赛阶段
    public static final String ADDRESS_DATA_STAGE_BB = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";

    //杯赛积分榜
    public static final String ADDRESS_DATA_CUP = ADDRESS_HEAD_DATA + "/pointC";

    //球员排行榜
    public static final String ADDRESS_DATA_PLAYER = ADDRESS_HEAD_COMP + "/fb-player/stats/season/statistics";

    //球队排行榜
    public static final String ADDRESS_DATA_TEAM = ADDRESS_HEAD_COMP + "/fb-team/stats/season";

    //当前联赛下赛季阶段数据
    public static final String ADDRESS_DATA_PROCESS_GROUP = ADDRESS_HEAD_COMP + "/fb/league/leagueData";

    //篮球赛季赛程分组
    public static final String ADDRESS_DATA_PROCESS_GROUP_BB = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";

    //获取联赛赛程
    public static final String ADDRESS_DATA_PROCESS_DETAIL_LEAGUE = ADDRESS_HEAD_COMP + "/fb/match/leagueMatches";

    //联赛积分排行榜
    public static final String ADDRESS_DATA_LEAGUE_RANK = ADDRESS_HEAD_COMP + "/football/league/rank/league-rank";

    //杯赛 积分排行榜
    public static final String ADDRESS_DATA_CUP_RANK = ADDRESS_HEAD_COMP + "/football/league/rank/pointC";

    //篮球赛程
    public static final String ADDRESS_DATA_PROCESS_DETAIL_BB = ADDRESS_HEAD_COMP + "/basket/matchs";

    //验证获取淘汰赛赛程
    public static final String ADDRESS_DATA_PROCESS_DETAIL_OUT = ADDRESS_HEAD_COMP + "/fb/match/outMatches";

    //赛季年份下拉查询
    public static final String ADDRESS_DATA_YEARS = ADDRESS_HEAD_COMP + "/fb-player/stats/season/year";

    /**
     * The basketball counterpart of ADDRESS_DATA_YEARS. It differs only in the bb-player segment
     * and is not an AddressEnum key.
     */
    public static final String ADDRESS_BASKET_DATA_YEARS = ADDRESS_HEAD_COMP + "/bb-player/stats/season/year";

    //赛事联赛最新列表
    public static final String ADDRESS_DATA_SELECT = ADDRESS_HEAD_COMP + "/fb/league/names";

    //获取阵容球员实时数据
    public static final String ADDRESS_PLAYER_DATA = ADDRESS_HEAD_COMP + "/fb/match/player/stats";

    //查询可以播放的视频
    public static final String ADDRESS_TV_LIST = ADDRESS_HEAD_COMP + "/tv/match-list";

    /**
     * 资料库
     */
    //热门联赛
    public static final String ADDRESS_DATA_BASE_HOT_LEAGUE = ADDRESS_HEAD_COMP + "/database";
    //更新热门联赛
    public static final String ADDRESS_UPDATE_HOT_LEAGUE = ADDRESS_HEAD_COMP + "/database/hotLeagueUpdate";

    //赛季球队盘路
    public static final String ADDRESS_SEASON_TEAM_HANDICAP = ADDRESS_HEAD_COMP + "/data/season-team-handicap";
    /**
     * Repeats the literal path of ADDRESS_SEASON_TEAM_HANDICAP and adds /season-goal, instead of
     * building on that constant. Changing one path therefore does not change the other.
     */
    public static final String ADDRESS_SEASON_TEAM_goal = ADDRESS_HEAD_COMP + "/data/season-team-handicap/season-goal";
    //赛季球队、球员排行
    public static final String ADDRESS_SEASON_TEAM_SORTED = ADDRESS_HEAD_COMP + "/fb-team/stats/season";
    public static final String ADDRESS_SEASON_BB_TEAM_SORTED = ADDRESS_HEAD_COMP + "/bb-team/stats/season/rank";
    /**
     * ADDRESS_SEASON_TEAM_SORTED equals ADDRESS_DATA_TEAM, and this constant equals
     * ADDRESS_DATA_PLAYER. AddressEnum registers only the ADDRESS_DATA_* names, as STATUS103 and
     * STATUS102, but a lookup with either member of a pair returns that label.
     */
    public static final String ADDRESS_SEASON_TEAM_PLAYER_SORTED = ADDRESS_HEAD_COMP + "/fb-player/stats/season/statistics";
    /**
     * ADDRESS_SEASON_BB_TEAM_SORTED and this constant equal ADDRESS_DATA_TEAM_BASKET and
     * ADDRESS_DATA_PLAYER_BASKET, which carry STATUS135 and STATUS134.
     */
    public static final String ADDRESS_SEASON_BB_TEAM_PLAYER_SORTED = ADDRESS_HEAD_COMP + "/bb-player/stats/season/rank";

    //篮球联赛
    public static final String ADDRESS_BASKETBALL_MATCH_URL = ADDRESS_HEAD_COMP + "/basket/matchs/v1";
    /**
     * ADDRESS_BASKETBALL_MATCH_URL adds /v1 to the path of ADDRESS_DATA_PROCESS_DETAIL_BB. This
     * stage URL equals ADDRESS_DATA_STAGE_BB, ADDRESS_DATA_PROCESS_GROUP_BB and
     * BASKET_BB_LEAGUE_INFO_V1. A label lookup on that shared string returns STATUS132's label,
     * because STATUS132 is declared before STATUS136.
     */
    public static final String ADDRESS_BASKETBALL_STAGE_URL = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";
    /**
     * Equal to ADDRESS_DATA_LEAGUE_BB, so it resolves to STATUS137's label.
     */
    public static final String ADDRESS_BASKETBALL_RANK_URL = ADDRESS_HEAD_COMP + "/basket/rank/league";

    //足球球队
    public static final String ADDRESS_TEAM_BASIC_INFO_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/team/basic";
    public static final String ADDRESS_TEAM_OVERVIEW_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/team/overview";
    public static final String ADDRESS_TEAM_TRANSFER_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/transfer";
    public static final String ADDRESS_TEAM_TRANSFER_YEAR_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/transferYear";
    public static final String ADDRESS_FB_TEAM_LEAGUE_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/team/league";
    public static final String ADDRESS_FB_TEAM_MATCH_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/team/match";
    public static final String ADDRESS_FB_TEAM_LINE_UP_URL = ADDRESS_HEAD_COMP + "/fb-team/stats/team/lineup";

    //篮球球队
    public static final String ADDRESS_BB_TEAM_INFO_URL = ADDRESS_HEAD_COMP + "/basket/db/team/info";
    public static final String ADDRESS_BB_TEAM_SURVEY_URL = ADDRESS_HEAD_COMP + "/basket/db/team/survey";
    public static final String ADDRESS_BB_TEAM_MATCHS_URL = ADDRESS_HEAD_COMP + "/basket/db/team/match";
    public static final String ADDRESS_BB_TEAM_PLAYER_URL = ADDRESS_HEAD_COMP + "/basket/db/team/player";

    //足球球员
    public static final String ADDRESS_FB_PLAYER_BASIC_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/player/basic";
    public static final String ADDRESS_FB_PLAYER_YEAR_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/match/player/year";
    public static final String ADDRESS_FB_PLAYER_TRANSFER_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/player/transfer";
    public static final String ADDRESS_FB_PLAYER_CAREER_STATS_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/player/statistics";
    public static final String ADDRESS_FB_PLAYER_LEAGUE_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/match/player/league";
    public static final String ADDRESS_FB_PLAYER_MATCH_STATS_URL = ADDRESS_HEAD_COMP + "/fb-player/stats/match/player/statistics";

    //篮球球员
    public static final String ADDRESS_BB_PLAYER_INFO_URL = ADDRESS_HEAD_COMP + "/basket/db/player/info";
    public static final String ADDRESS_BB_PLAYER_CAREER_URL = ADDRESS_HEAD_COMP + "/basket/db/player/career";
    public static final String ADDRESS_BB_PLAYER_MATCH_URL = ADDRESS_HEAD_COMP + "/basket/db/player/match";

    //篮球资料库
    public static final String BASKET_HOT_LEAGUE_LIST = ADDRESS_HEAD_COMP + "/basket/league/hot";
    public static final String BASKET_BB_LEAGUE_INFO = ADDRESS_HEAD_COMP + "/basket/league/info";
    /**
     * Adds a /v1/stage path beside BASKET_BB_LEAGUE_INFO's /info. This is the same shared stage
     * URL as the one above, not a variant of the info path.
     */
    public static final String BASKET_BB_LEAGUE_INFO_V1 = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";
    public static final String ADDRESS_DATA_PLAYER_BASKET = ADDRESS_HEAD_COMP + "/bb-player/stats/season/rank";
    /**
     * Part of the /data/schedule family on ADDRESS_HEAD_COMP. ADDRESS_HOT_COMP is the bare path,
     * ADDRESS_HOT_COMP_ALL adds /hot and ADDRESS_BALL_LEAGUE_MATCH_LIST adds /league, while this
     * one adds /basketLeague.
     */
    public static final String ADDRESS_BB_LEAGUE_MATCH_LIST = ADDRESS_HEAD_COMP + "/data/schedule/basketLeague";
    public static final String ADDRESS_DATA_TEAM_BASKET = ADDRESS_HEAD_COMP + "/bb-team/stats/season/rank";

    //系统消息
    public static final String ADDRESS_SYSTEM_MESSAGE_RECORD = getIpHeader() + "/push/record/getRecordByUser";

    //关注的作者
    public static final String ADDRESS_AUTHOR_FOLLOW_LIST = ADDRESS_HEAD_USER + "/author/follow/list";
    /**
     * ADDRESS_AUTHOR_ATTENTION sits under /user and ADDRESS_INFO_ATTENTION under /inform/info, so
     * they are two separate author-follow URLs, labelled STATUS148 and STATUS139.
     */
    public static final String ADDRESS_AUTHOR_ATTENTION = ADDRESS_HEAD_USER + "/author/follow";

    //专家搜索/列表/排行
    public static final String ADDRESS_SEARCH_EXPERT_BY_PAGE = ADDRESS_HEAD_EXPERT + "/expert/v2/search";
    public static final String ADDRESS_EXPERT_LIST_BY_CONDITION = ADDRESS_HEAD_EXPERT + "/expert/pc/experts";
    public static final String ADDRESS_EXPERT_RANK_LIST = ADDRESS_HEAD_EXPERT + "/expert/v2/index/rank";

    //短视频
    public static final String ADDRESS_SHORT_VIDEO_LIST = ADDRESS_HEAD_INFO + "/short-movie/list";
    public static final String ADDRESS_SHORT_VIDEO_LIKE = ADDRESS_HEAD_INFO + "/short-movie-stars";
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIKE = ADDRESS_HEAD_INFO + "/short-movie-comment-like";
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIST = ADDRESS_HEAD_INFO + "/short-movie-comment/list";
    public static final String ADDRESS_SEND_SHORT_VIDEO_COMMENT = ADDRESS_HEAD_INFO + "/short-movie-comment";
    /**
     * The trailing slash means any text a caller appends, such as an identifier, becomes the last
     * path segment. The same holds for ADDRESS_SHORT_VIDEO_DETAILS_INFO and
     * ADDRESS_ADD_USER_ATTENTION.
     */
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_DETAIL = ADDRESS_HEAD_INFO + "/short-movie-comment/detail/";
    public static final String ADDRESS_SHORT_VIDEO_DETAILS_INFO = ADDRESS_HEAD_INFO + "/short-movie/";
    public static final String ADDRESS_USER_CONTENT_COUNT = ADDRESS_HEAD_USER + "/info/count";
    /**
     * Same string as ADDRESS_FB_EXPERT_PROJECT_ING, so it also maps to STATUS45's label.
     */
    public static final String ADDRESS_FB_EXPERT_RECOMMEND_LIST = ADDRESS_HEAD_EXPERT + "/expert/pc/center/recommends";
    public static final String ADDRESS_RECOMMEND_SHORT_VIDEO_LIST = ADDRESS_HEAD_INFO + "/short-movie/tj";
    public static final String ADDRESS_ADD_USER_ATTENTION = ADDRESS_HEAD_USER + "/center/follow/";

    //球迷身份
    public static final String ADDRESS_BALL_FAN_DEFAULT_TEAM = ADDRESS_HEAD_COMP + "/chat/match/team/default";
    public static final String ADDRESS_BALL_FAN_SAVE = ADDRESS_HEAD_COMP + "/chat/match/team/save";
    public static final String ADDRESS_BALL_FAN_MORE_MAIN = ADDRESS_HEAD_COMP + "/chat/match/league";
    public static final String ADDRESS_BALL_FAN_MORE_DETAIL = ADDRESS_HEAD_COMP + "/chat/match/team/by-league";
    public static final String ADDRESS_BALL_LEAGUE_MATCH_LIST = ADDRESS_HEAD_COMP + "/data/schedule/league";
    /**
     * Sits with the fan-identity entries but is built on ADDRESS_HEAD_EXPERT, not
     * ADDRESS_HEAD_COMP.
     */
    public static final String ADDRESS_GUESSING = ADDRESS_HEAD_EXPERT + "/operate/config";

    //录像集锦
    public static final String ADDRESS_REPLAY_LIST = ADDRESS_HEAD_INFO + "/movie-highlights/match";
    public static final String ADDRESS_REPLAY_DETAIL = ADDRESS_HEAD_INFO + "/movie-highlights/detail";


    /**
     * Each constant pairs an endpoint URL, held in key, with a display label, held in value. Only
     * some of the URL constants above are registered, and any other URL resolves to the fallback
     * label. The constants read the outer static fields, so first use of the enum initializes
     * HttpConst, and every key holds the fully built URL.
     */
    public enum AddressEnum {
        /**
         * The constructor takes the URL first and the label second. An entry with the arguments
         * swapped would make getValueByKey search by label.
         */
        STATUS0(ADDRESS_INFO_LIST, "资讯列表"),
        STATUS1(ADDRESS_IMFO_LIST_DETIAL, "资讯列表详情"),
        STATUS2(ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, "频道已订阅"),
        STATUS3(ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, "频道未订阅"),
        STATUS4(ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, "保存频道"),
        STATUS5(ADDRESS_CHANNEL_LIST_BANNER, "首页广告图列表"),


        /**
         * Carries the same label as STATUS5 for a different URL.
         */
        STATUS6(ADDRESS_CHANNEL_LIST_BANNER_V2, "首页广告图列表"),
        STATUS7(ADDRESS_LOGIN_SEND_CODE, "发送验证码"),
        STATUS8(ADDRESS_LOGIN, "登录"),
        STATUS9(ADDRESS_USER, "用户信息"),
        STATUS10(ADDRESS_SUGGEST, "用户反馈"),
        STATUS11(ADDRESS_IMFO_COMPETITION, "栏目赛事"),
        STATUS12(ADDRESS_FOOTBALL_COMPETITION_SELECT, "足球赛事筛选"),
        STATUS13(ADDRESS_FOOTBALL_IMMEDIATELY, "足球即时比分"),
        STATUS14(ADDRESS_FOOTBALL_ATTENTION_ADD, "新增关注"),
        STATUS15(ADDRESS_FOOTBALL_ATTENTION_CANCEL, "取消关注"),
        STATUS16(ADDRESS_FOOTBALL_RADIO_NAVI, "直播页面标题信息"),
        STATUS17(ADDRESS_FOOTBALL_DATA_HISTORY, "历史交战"),
        STATUS18(ADDRESS_FOOTBALL_DATA_POINTS, "赛事积分"),
        STATUS19(ADDRESS_FOOTBALL_INDEX_NUM_HISTORY, "对阵历史指数"),
        STATUS20(ADDRESS_FOOTBALL_DATA_COMPLIST, "数据_赛程"),
        STATUS22(ADDRESS_FOOTBALL_RADIO_DATA, "赛事直播详情页"),
        STATUS23(ADDRESS_FOOTBALL_RADIO_VIDEO_URL, "获取视频地址"),
        STATUS24(ADDRESS_FOOTBALL_DATA_PRECOMP, "赛前指数"),
        STATUS25(ADDRESS_VERSION, "检查版本更新"),
        STATUS26(ADDRESS_CHAT_NOTICE, "群聊天公告"),
        STATUS27(ADDRESS_CHAT_HISTORY, "聊天记录"),
        STATUS28(ADDRESS_CHAT_WELCOME, "欢迎指令"),
        STATUS29(ADDRESS_CHAT_MSG, "聊天内容"),
        STATUS30(ADDRESS_MENU, "菜单"),
        STATUS31(ADDRESS_FOOTBALL_RESULTS, "足球赛程"),
        STATUS32(ADDRESS_BB_COMP, "篮球赛事赛程"),
        STATUS33(ADDRESS_BB_SELECT, "篮球赛事筛选"),
        STATUS34(ADDRESS_BB_DETAIL_HEADER, "篮球详情头部信息"),
        STATUS35(ADDRESS_BB_DETAIL_RADIO, "篮球直播指数"),
        STATUS36(ADDRESS_BB_DETAIL_DATA, "历史交战/近期战绩/赛程"),
        STATUS37(ADDRESS_BB_DETAIL_ZHI, "篮球指数"),
        STATUS38(ADDRESS_BB_DETAIL_ZHI_HISTORY, "篮球历史指数"),
        STATUS39(ADDRESS_HEAD_SOCKET, "获取Token"),
        STATUS40(ADDRESS_FB_RECOMMEND_LIST, "比赛内页推荐列表"),
        STATUS41(ADDRESS_FB_RECOMMEND_DETAIL, "推荐详情"),
        STATUS42(ADDRESS_FB_EXPERT_LIST, "专家列表"),
        STATUS43(ADDRESS_FB_EXPERT_ATTENTION, "关注专家"),
        STATUS44(ADDRESS_FB_EXPERT_DETAIL_HEADER, "专家主页_头部信息"),
        STATUS45(ADDRESS_FB_EXPERT_PROJECT_ING, "专家主页_推荐方案列表"),
        STATUS46(ADDRESS_USER_IMAGE, "通用上传图片"),
        STATUS47(ADDRESS_USER_NICKNAME, "修改用户昵称"),
        STATUS48(ADDRESS_USER_UPDATE_IMAGE, "修改用户头像"),
        STATUS49(ADDRESS_USER_KEY, "获取动态加密key"),
        STATUS50(ADDRESS_USER_REG, "注册"),
        STATUS51(ADDRESS_USER_CHECK_NICKNAME, "检查用户昵称是否存在"),
        STATUS52(ADDRESS_USER_PWD_FORGET, "找回用户密码"),
        STATUS53(ADDRESS_USER_UPDATE_PHONE, "用户修改手机号码"),
        STATUS54(ADDRESS_USER_AUTH, "用户实名是否已经认证"),
        STATUS55(ADDRESS_USER_SOCKET_SETTINGS, "获取推送设置"),
        STATUS56(ADDRESS_USER_UPDATE_PWD, "修改用户密码"),
        STATUS57(ADDRESS_USER_ADD_PWD, "设置用户密码"),
        STATUS58(ADDRESS_USER_VERIFY_TOKEN, "验证码token获取"),
        STATUS59(ADDRESS_LOGIN_VERIFY_CODE, "校验手机验证码"),
        STATUS60(ADDRESS_FB_RECOMMEND_MAIN_LIST, "专家推荐聚合列表"),
        STATUS61(ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, "更多方案"),
        STATUS62(ADDRESS_GROUP_RECOMMEND, "查询推荐群组"),
        STATUS63(ADDRESS_RECOMMEND_COMP, "推荐赛程"),
        STATUS65(ADDRESS_GROUP_CREATE_TOPIC, "创建群组话题"),
        STATUS66(ADDRESS_GROUP_HAS_JOIN, "查询用户加入的群组"),
        STATUS67(ADDRESS_GROUP_APPLY_JOIN, "申请入群"),
        STATUS68(ADDRESS_GROUP_SEARCH, "根据条件查询群组"),
        STATUS69(ADDRESS_GROUP_APPLY_OUT, "用户退群"),
        STATUS70(ADDRESS_GROUP_MEMBER_LIST, "查询群组群员信息"),
        STATUS71(ADDRESS_GROUP_MEMBER_ROLE, "修改用户角色"),
        STATUS72(ADDRESS_GROUP_MEMBER_ACTION, "用户禁言，拉黑操作"),
        STATUS73(ADDRESS_GROUP_MEMBER_SILENT_ALL, "全体禁言操作"),
        STATUS74(ADDRESS_GROUP_BREAK, "解散群"),
        /**
         * The key ends with a slash. A URL with a group id appended is a different string, so a
         * lookup with it returns the fallback label.
         */
        STATUS75(ADDRESS_GROUP_HISTORY, "获取群聊消息"),
        STATUS76(ADDRESS_GROUP_REFRESH_MSG, "更新用户已读消息id"),
        STATUS77(ADDRESS_GROUP_LIST_RELATED, "群组话题对应的群组"),
        STATUS78(ADDRESS_FIND_POST, "发布帖子"),
        STATUS79(ADDRESS_FIND_LIST, "获取帖子列表"),
        STATUS80(ADDRESS_FIND_LIKE, "点赞"),
        STATUS81(ADDRESS_FIND_REPORT, "举报"),
        STATUS82(ADDRESS_FIND_DETAIL, "获取帖子详情"),
        STATUS83(ADDRESS_FIND_COMMENT, "发表评论"),
        STATUS84(ADDRESS_LIVE_IMDL, "对阵即时指数"),
        STATUS85(ADDRESS_LIVE_DETAIL, "对阵历史指数"),
        STATUS86(ADDRESS_HOT_TITLE, "热门赛事栏目"),
        STATUS87(ADDRESS_HOT_COMP, "热门赛事赛程"),
        STATUS88(ADDRESS_HOT_COMP_ALL, "全部热门赛事赛程"),
        STATUS89(ADDRESS_GROUP_HEADER_ICON, "查询群组群员信息头像"),
        STATUS90(ADDRESS_LIVE_IMDL_REFRESH, "对阵即时指数定时刷新"),
        STATUS91(ADDRESS_GROUP_NOTICE, "用户群通知"),
        STATUS92(ADDRESS_GROUP_NOTICE_DELETE, "删除单个用户通知"),
        STATUS93(ADDRESS_GROUP_NOTICE_DELETE_ALL, "删除所有用户通知"),
        STATUS94(ADDRESS_LINEUP, "足球赛事阵容"),
        STATUS95(ADDRESS_SCORE_INFO_FB, "足球情报数据"),
        STATUS96(ADDRESS_SCORE_INFO_INJURY_FB, "伤停记录"),
        STATUS97(ADDRESS_LIVE_IMDL_BB, "篮球赛事信息-技术统计/本场最佳"),
        STATUS98(ADDRESS_LIVE_TEXT_BB, "篮球文字直播"),
        STATUS99(ADDRESS_DETAIL_INFO_BB, "篮球情报"),
        STATUS100(ADDRESS_DATA_LEAGUE, "获取联赛积分榜"),
        STATUS101(ADDRESS_DATA_CUP, "杯赛积分榜"),
        STATUS102(ADDRESS_DATA_PLAYER, "球员排行榜"),
        STATUS103(ADDRESS_DATA_TEAM, "球队排行榜"),
        STATUS104(ADDRESS_DATA_PROCESS_GROUP, "当前联赛下赛季阶段数据"),
        STATUS105(ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, "获取联赛赛程"),
        STATUS106(ADDRESS_DATA_YEARS, "赛季年份下拉查询"),
        STATUS107(ADDRESS_DATA_SELECT, "获取所有联赛信息"),
        STATUS108(ADDRESS_DATA_PROCESS_DETAIL_OUT, "获取淘汰赛赛程"),
        STATUS109(ADDRESS_PLAYER_DATA, "阵容球员数据"),
        STATUS110(ADDRESS_TV_LIST, "查询可以播放的视频"),
        STATUS111(ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES, "发帖时上传图片"),
        STATUS112(ADDRESS_COMMUNITY_POST, "发帖"),
        STATUS113(ADDRESS_COMMUNITY_LIST_ALL, "圈子全部列表"),
        STATUS114(ADDRESS_POST_LIST_ALL, "帖子列表"),
        STATUS115(ADDRESS_COMMUNITY_LIKE_POST, "帖子点赞"),
        STATUS116(ADDRESS_COMMUNITY_REPORT, "屏蔽/举报帖子"),
        STATUS117(ADDRESS_COMMUNITY_LIST_MY, "用户关注的圈子列表"),
        STATUS118(ADDRESS_COMMUNITY_FOLLOW, "关注圈子/取消关注"),
        STATUS119(ADDRESS_COMMUNITY_POST_DETAIL, "帖子详情"),
        STATUS120(ADDRESS_COMMUNITY_CIRCLE_DETAIL, "圈子信息"),
        STATUS121(ADDRESS_COMMUNITY_COMMENT_LIST, "评论列表-帖子详情外层"),
        STATUS122(ADDRESS_COMMUNITY_COMMENT_REPLY, "评论帖子或回复评论"),
        STATUS123(ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST, "评论列表-弹出回复详情界面"),
        STATUS124(ADDRESS_COMMUNITY_LIKE_COMMENT, "评论点赞"),
        STATUS125(ADDRESS_POST_LIST_MINE, "我的帖子"),
        STATUS126(ADDRESS_COMMENT_LIST_MINE, "我的评论"),
        STATUS127(ADDRESS_DELETE_COMMENT, "删除评论"),
        STATUS128(ADDRESS_LIVE_BANNER_LIST, "请求直播推荐页广告"),
        STATUS129(BASKET_HOT_LEAGUE_LIST, "篮球资料库热门赛事信息"),//Basket
        STATUS130(ADDRESS_GROUP_CREATE_PERMISSION, "检查建群资格状态"),
        STATUS131(ADDRESS_GROUP_CREATE_PERMISSION_APPLY, "建群资格申请"),
        STATUS132(ADDRESS_DATA_PROCESS_GROUP_BB, "当前联赛下赛季阶段数据_篮球"),
        STATUS133(ADDRESS_DATA_PROCESS_DETAIL_BB, "获取篮球赛程"),
        STATUS134(ADDRESS_DATA_PLAYER_BASKET, "篮球资料库球员排行榜"),
        STATUS135(ADDRESS_DATA_TEAM_BASKET, "篮球资料库球队排行榜"),
        /**
         * Its key is the same string as STATUS132's key. getValueByKey stops at the first match in
         * declaration order, so a lookup with this URL returns STATUS132's label.
         */
        STATUS136(ADDRESS_DATA_STAGE_BB, "篮球联赛阶段"),
        STATUS137(ADDRESS_DATA_LEAGUE_BB, "篮球联赛积分榜"),
        STATUS138(ADDRESS_INFO_ROLLING, "活动、公告滚动列表"),
        STATUS139(ADDRESS_INFO_ATTENTION, "关注作者/取消关注"),
        STATUS140(ADDRESS_INFO_DETAIL_RECOMMEND, "资讯相关推荐列表"),
        STATUS141(ADDRESS_INFO_COMMENT_LIST, "评论列表-帖子详情外层-资讯"),
        STATUS142(ADDRESS_INFO_COMMENT_REPLY, "评论帖子或回复评论-资讯"),
        STATUS143(ADDRESS_INFO_LIKE_POST, "资讯点赞-资讯"),
        STATUS144(ADDRESS_INFO_COMMENT_LIKE_POST, "评论点赞-资讯"),
        STATUS145(ADDRESS_INFO_COMMENT_DETAIL_LIST, "资讯评论详情"),
        STATUS146(ADDRESS_SYSTEM_MESSAGE_RECORD, "系统消息"),
        STATUS147(ADDRESS_AUTHOR_FOLLOW_LIST, "关注的作者列表"),
        STATUS148(ADDRESS_AUTHOR_ATTENTION, "关注/取关作者"),
        STATUS149(ADDRESS_SEARCH_EXPERT_BY_PAGE, "搜索专家"),
        STATUS150(ADDRESS_EXPERT_LIST_BY_CONDITION, "专家列表"),
        STATUS151(ADDRESS_EXPERT_RANK_LIST, "专家排行帮"),
        STATUS152(ADDRESS_SHORT_VIDEO_LIST, "短视频列表"),
        STATUS153(ADDRESS_SHORT_VIDEO_LIKE, "短视频点赞"),
        STATUS154(ADDRESS_SHORT_VIDEO_COMMENT_LIST, "短视频评论列表"),

        STATUS155(ADDRESS_BALL_FAN_DEFAULT_TEAM, "球迷身份默认球队"),
        STATUS156(ADDRESS_BALL_FAN_SAVE, "保存球队身份"),

        /**
         * The lone semicolon closes the constant list. New entries go above it, each followed by a
         * comma.
         */
        ;


        /**
         * Both fields are public and non-final, so any caller can reassign them directly or
         * through the setters. Each enum constant is a single shared instance, so such a change is
         * seen by every later getValueByKey call. value holds the label even though it is declared
         * first.
         */
        public String value;
        public String key;

        AddressEnum(String key, String value) {
            this.value = value;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Changing a key changes what getValueByKey matches. Setting it to null makes that method
         * throw NullPointerException when the scan reaches this constant, because it calls equals
         * on the key.
         */
        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Replaces the label returned for this key, for all callers, for the rest of the process.
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Scans values(), which returns a fresh copy of the constants array on each call, and
         * compares keys with String.equals. The match is exact and case-sensitive, with no
         * trimming or prefix matching. For example, passing ADDRESS_LOGIN returns STATUS8's label.
         * A null argument matches nothing, as long as no key has been set to null, and yields the
         * fallback.
         */
        public static String getValueByKey(String key) {
            for (AddressEnum ae : AddressEnum.values()) {
                if (ae.getKey().equals(key)) {
                    return ae.getValue();
                }
            }
            // Fallback label when no key matches. Callers can tell it from a real label only by
            // comparing the text.
            return "未定义";
        }

        /**
         * Prints the lookup for the literal 1. Every key above is a full URL, so none matches and
         * the fallback label is printed.
         */
        public static void main(String[] args) {
            System.out.println(AddressEnum.getValueByKey("1"));
        }

    }
}
