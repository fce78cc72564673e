package com.branezo.liveapp.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.competition.entity.AiListModel;
import com.branezo.liveapp.competition.entity.PoissonResponse;
import com.branezo.liveapp.data.entity.BBPlayerCareerResponse;
import com.branezo.liveapp.data.entity.BBPlayerMatchResponse;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.imformation.entity.InfoReq;
import com.branezo.liveapp.live.entity.AllSearchResponse;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.entity.AttentionListResponse;
import com.branezo.liveapp.live.entity.ChatHistoryResponse;
import com.branezo.liveapp.live.entity.ImageUploadResponse;
import com.branezo.liveapp.live.entity.LiveChannelResponse;
import com.branezo.liveapp.live.entity.LiveHotWordList;
import com.branezo.liveapp.live.entity.MyFansListResponse;
import com.branezo.liveapp.live.entity.RecommendHotData;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.Utils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一请求的接口集合
 */
public class Api {

    /**
     * Read once when the class is initialized. Only the three calls that append a literal path to
     * HOST (hot rooms, room home, report add) use this field, so reassigning it affects just those
     * three.
     */
    public static String HOST = HttpConst.getIpHeader();

    /**
     * 篮球 - 球员职业生涯
     */
    public static void requestBBPlayerCareer(Integer playerId, Integer scope, RequestCallback<BBPlayerCareerResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // HashMap accepts null values, so a null playerId or scope is stored under its key rather
        // than rejected here.
        params.put("playerId", playerId);
        params.put("scope", scope);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_CAREER_URL, params, new FastJsonResultParse<>(BBPlayerCareerResponse.class), callback);
    }

    /**
     * 篮球 - 球员本赛季全部比赛
     */
    public static void requestBBPlayerMatch(Integer playerId, Integer seasonId, RequestCallback<BBPlayerMatchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_MATCH_URL, params, new FastJsonResultParse<>(BBPlayerMatchResponse.class), callback);
    }


    /**
     * 泊松信息
     */
    public static void requestFBPoissonInfo(Integer id, RequestCallback<PoissonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_INFO_URL, params, new FastJsonResultParse<>(PoissonResponse.class), callback);
    }

    /**
     * 泊松列表
     */
    public static void requestFBPoissonList(String date, RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    /**
     * 足球 - AI列表
     */
    public static void requestFBAiList(String date, Integer type, RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("type", type);

        BaseRequest.get(HttpConst.ADDRESS_FB_AI_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }



    /**
     * 订阅频道
     */
    public static void requestSubscribeInfo(RequestCallback<ChannelRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The device is identified here by AppUtil.getIMEI. requestRoomListByPage uses
        // Utils.getDeviceId for the same key name.
        String str = AppUtil.getIMEI(MyApp.getContext());
        params.put("deviceId",str);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, params, new FastJsonResultParse<>(ChannelRes.class), callback);
    }


    public static void requestInfoList(String url, int authorId, String keyword, int page, int pageSize, RequestCallback<ImfoRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // parseInt yields the number 3, so this JSON body carries platform as a number. The other
        // calls in this class put the string "3".
        params.put("platform", Integer.parseInt("3"));
        if (StringUtils.isNotNull(url))
            params.put("columnNo", url);
        if (StringUtils.isNotNull(keyword))
            params.put("keyword", keyword);
        // An authorId of 0 means no author filter and leaves the key out. url and keyword are
        // likewise omitted whenever StringUtils.isNotNull rejects them.
        if (authorId != 0)
            params.put("authorId", authorId);

        // Paging goes as a nested pageParam object, not as the flat page and pageSize keys the GET
        // calls use.
        InfoReq.PageParamBean pageParamBean = new InfoReq.PageParamBean();
        pageParamBean.setPageNum(page);
        pageParamBean.setPageSize(pageSize);
        params.put("pageParam", pageParamBean);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, params, new FastJsonResultParse(ImfoRes.class), callback);
    }

    /**
     * get 热推直播间
     */
    public static void requestInfoHotLive(RequestCallback<InfoHotLiveRes> callback){
        Map<String,Object> params = new HashMap<>();
        params.put("channelId",AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/hotAppRoom",params, new FastJsonResultParse<>(InfoHotLiveRes.class),callback);
    }

    /**
     * 轮播图接口
     */
    public static void requestBanner(RequestCallback<BannerRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "3");
        params.put("channelId", AppUtil.getChannelId());
        // This version literal is repeated in requestAdByCode. Nothing ties the two together, so
        // changing it means editing both.
        params.put("version", "4.8.4");
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, params, new FastJsonResultParse<>(BannerRes.class), callback);
    }

    /**
     * 资讯 - 推荐赛程
     */
    public static void requestRecommendMatch(String columnNo, int sportType, RequestCallback<CompetitionRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("columnNo", columnNo);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_IMFO_COMPETITION, params, new FastJsonResultParse<>(CompetitionRes.class), callback);
    }

    /**
     * 直播频道列表
     */
    public static void requestLiveChannel(RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform","3");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TAB_LIST,params,new FastJsonResultParse<>(LiveChannelResponse.class,new String[]{"data"}),callback);
    }

    /**
     * 直播频道推荐
     */
    public static void requestRecommend(RequestCallback<LiveChannelResponse> callback){
        Map<String, Object> params = new HashMap<>();
        params.put("platform","3");
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/home",params,new FastJsonResultParse<>(LiveChannelResponse.class,new String[]{"data"}),callback);
    }

    /**
     * 获取其他直播间列表分页请求
     */
    public static void requestOtherRoomListByPage(
            long roomId,
            int page,
            int pageSize,
            RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // This is the same endpoint as requestRoomListByPage, but it sends only roomId and paging,
        // with no channelId or deviceId. roomId goes as a long here and as a String there.
        params.put("roomId", roomId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE,params,new FastJsonResultParse<>(RoomListResponse.class,new String[]{"data"}),callback);
    }
    /**
     * 获取直播列表分页请求
     *
     * @param navId    导航id
     * @param page     第几页
     * @param pageSize 每页多少数据
     * */
    public static void requestRoomListByPage(
            int navId,
            int page,
            int pageSize,
            int roomType,
            String word,
            String roomId,
            RequestCallback<RoomListResponse> callback) {

        Map<String, Object> params = new HashMap<>();
        // A navId of -1 and a roomType of 0 mean no filter and leave the key out; a navId of 0 is
        // still sent. channelId and deviceId are always sent.
        if (navId != -1)
            params.put("navId", navId);
        if (StringUtils.isNotNull(word))
            params.put("word", word);
        if (StringUtils.isNotNull(roomId))
            params.put("roomId", roomId);
        if (roomType != 0)
            params.put("roomType", roomType);

        params.put("page", page);
        params.put("pageSize", pageSize);
        String originStr = AppUtil.getChannelId();
        params.put("channelId", originStr);
        String deviceIdStr = Utils.getDeviceId();
        params.put("deviceId", deviceIdStr);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE, params, new FastJsonResultParse<>(RoomListResponse.class, new String[]{"data"}), callback);
    }

    /***
     * 直播推荐接口,直播进场穿过来的数据
     */
    public static void requestHotRecommendData(RequestCallback<RecommendHotData> callback) {
        Map<String, Object> params = new HashMap<>();
        String str = AppUtil.getChannelId();
        params.put("channelId", str);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_MATCH_LIST, params, new FastJsonResultParse<>(RecommendHotData.class, new String[]{"data"}), callback);
    }

    /**
     * 直播刻下热门搜索 接口
     */
    public static void requestHotWords(RequestCallback<LiveHotWordList> callback) {
        // An empty map is passed rather than null. requestMatchDetail is the one call in this
        // class that passes null.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_SEARCH_LIST, params, new FastJsonResultParse<>(LiveHotWordList.class, new String[]{"data"}), callback);
    }

    /**
     * 主播列表搜索 接口
     */
    public static void requestAnchorList(int anchorType, int matchType, int navId, String nickName, int page, int pageSize, String word, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", AppUtil.getChannelId());
        // Out-of-range values are dropped rather than sent. anchorType goes only for 1 to 3,
        // matchType only for 1 or 2, and navId, page and pageSize only above 0, so passing 0 for
        // any of them omits that key.
        if (anchorType > 0 && anchorType <= 3) {
            params.put("anchorType", anchorType);
        }
        if (matchType == 1 || matchType == 2) {
            params.put("matchType", matchType);
        }
        if (navId > 0) {
            params.put("navId", navId);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (page > 0) {
            params.put("page", page);
        }
        if (pageSize > 0) {
            params.put("pageSize", pageSize);
        }
        if (!TextUtils.isEmpty(word)) {
            params.put("word", word);
        }
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_ANCHOR_LIST, params, new FastJsonResultParse<>(AnchorListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * 全局搜索
     */
    public static void searchByWord(String word, RequestCallback<AllSearchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_ALL_INFO, params,
                new FastJsonResultParse<>(AllSearchResponse.class, new String[]{"data"}),
                callback);
    }

    /**
     * 关注和取消关注主播
     */
    public static void anchorAttentionOpe(long anchorId, int operateType, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", anchorId);
        // type is fixed at 1 here. getCancelFollow hits the same endpoint with a caller-chosen
        // type and parses into a different result type.
        params.put("type", 1);
        params.put("operateType", operateType);
        BaseRequest.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, params,
                new FastJsonResultParse<>(Boolean.class, new String[]{"data"}),
                callback);
    }

    /**
     * 上传图片
     *
     * @param path     多图路径集合
     * @param refId    直播间的ID
     * @param callback 回调
     */
    public static void uploadImage(List<String> path, String refId, UploadCallback<ImageUploadResponse> callback) {
        BaseRequest.postImages(HttpConst.ADDRESS_USER_IMAGE,
                path, refId,
                new FastJsonResultParse<>(ImageUploadResponse.class, new String[]{"data"}),
                callback);
    }

    public static void uploadImage(String filePath, String fieldName, UploadCallback<String> callback) {
        // The key path has two entries, data then url, and the result type is String. The list
        // upload above passes only data.
        BaseRequest.postImage(HttpConst.ADDRESS_USER_IMAGE, filePath, fieldName, new FastJsonResultParse(String.class, new String[]{"data","url"}), callback);
    }


    /**
     * 上报
     *
     * @param roomId   liveType=1时为直播间Id liveType=2时为主播Id
     * @param roomNum  liveType=1时为直播间num liveType=2时为主播num
     * @param callback 回调
     */
    public static void addReport(long roomId, String roomNum, String content, String contact, List<String> filePath, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("roomNum", Utils.parseInt(roomNum));
        params.put("channelId", AppUtil.getChannelId());
        params.put("content", content);
        params.put("contact", contact);
        // When filePath passes the Utils.isEmpty check, the list is turned into JSON text and
        // stored as a string value. Serializing the whole map at 338 then escapes it again, so
        // ["a.jpg"] arrives as "images":"[\"a.jpg\"]" rather than as an array.
        if (!Utils.isEmpty(filePath))
            params.put("images", JSON.toJSONString(filePath));
        String temp = JSON.toJSONString(params);
        // The body is handed over as finished JSON text, not as the map.
        BaseRequest.postContent(HOST + "/api/report/add", temp, new FastJsonResultParse(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * 赛事直播页广告接口
     */
    public static void requestLiveAd(RequestCallback<BannerRes> callback) {
        // Each ad wrapper differs only in the fixed placement code it passes on.
        requestAdByCode(callback, "zhibo004");
    }

    public static void requestLiveAdv(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "zhibojin001");
    }

    /**
     * 开机广告接口
     */
    public static void requestWelcomeAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "kaiping011");
    }

    /**
     * 爆料广告接口
     */
    public static void requestBoomAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "baozha013");
    }

    /**
     * 推荐广告接口
     */
    public static void requestRecommendAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "tuijian008");
    }

    /**
     * 推荐广告接口
     */
    public static void requestRecommendRootAd(RequestCallback<BannerRes> callback) {
        // This has the same description as requestRecommendAd but a different placement code, so
        // the two are not interchangeable.
        requestAdByCode(callback, "tuijian013");
    }

    /**
     * 比分广告位
     */
    public static void requestAiAnalysisAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "bifen009");
    }

    /**
     * 广告列表
     *
     * @param placeCode 广告位CODE
     */
    public static void requestAdByCode(RequestCallback<BannerRes> callback, String placeCode) {
        // Unlike the other methods, the callback comes first here and the placement code second.
        Map<String, Object> params = new HashMap<>();
        String str = AppUtil.getChannelId();
        params.put("channelId", str);
        params.put("placeCode", placeCode);
        // Same literal as in requestBanner; keep the two in step by hand.
        params.put("version", "4.8.4");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_BANNER_LIST, params, new FastJsonResultParse<>(BannerRes.class), callback);
    }


    /**
     * 搜索主播列表
     *
     * @param word     关键词
     * @param page     页码
     * @param pageSize 每页条数
     * @param callback 返回结果的回调
     */
    public static void requestAnchorListByWord(String word, int page, int pageSize, RequestCallback<AnchorListResponse> callback) {
        // With 0, 0, 0 and null, the filters in requestAnchorList drop anchorType, matchType,
        // navId and nickName. What remains is channelId, word and the paging values that are above
        // 0.
        requestAnchorList(0, 0, 0, null, page, pageSize, word, callback);
    }

    /**
     * 搜索房间列表
     *
     * @param word     关键词
     * @param page     页码
     * @param pageSize 每页条数
     * @param callback 返回结果的回调
     */
    public static void requestRoomListByWord(String word, int page, int pageSize, RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_LIVE_LIST, params, new FastJsonResultParse<>(RoomListResponse.class, new String[]{"data"}), callback);
    }


    /**
     * 查询直播间详情
     *
     * @param roomId   房间id
     * @param callback 返回结果的回调
     */
    public static void requestRoomInfo(long roomId, RequestCallback<RoomBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS, params, new FastJsonResultParse<>(RoomBean.class, new String[]{"data"}), callback);
    }


    /**
     * 查询用户未开赛赛程数据
     *
     * @param userId   用户id
     * @param callback 返回结果的回调
     */
    public static void getAnchorMatchList(long userId, RequestCallback<AnchorReserveMatchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        BaseRequest.get(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST, params,
                new FastJsonResultParse<>(AnchorReserveMatchResponse.class, new String[]{"data"}),
                callback);
    }

    /**
     * 关注房间列表
     * attentionType 关注类型
     * page          页
     * pageSize      每页条数
     */
    public static void requestMyAttentionRoomListByPage(int attentionType, int page, int pageSize, RequestCallback<AttentionListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionType", attentionType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_LIST, params, new FastJsonResultParse<>(AttentionListResponse.class, new String[]{"data"}), callback);
    }


    /**
     * 取消关注关注房间列表
     *
     * @param targetId     主播id
     * @param attentionMid 关注目标id
     * @param operateType  操作类型
     * @param type         关注类型
     */
    public static void getCancelFollow(String targetId, String attentionMid, int mathId, int operateType, int type, RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap<>();
        // Keys are remapped here: targetId goes out as anchorId, attentionMid as targetId, and
        // mathId as matchType. A mathId of 0 omits matchType, and an id rejected by
        // StringUtils.isNotNull omits its key.
        if (StringUtils.isNotNull(targetId))
            params.put("anchorId", targetId);
        if (StringUtils.isNotNull(attentionMid))
            params.put("targetId", attentionMid);
        if (mathId != 0)
            params.put("matchType", mathId);
        params.put("operateType", operateType);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, params, new FastJsonResultParse<>(ResString.class), callback);
    }


    /**
     * 我的粉丝列表
     */
    public static void getMyFansList(int page, int pageSize, RequestCallback<MyFansListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, params, new FastJsonResultParse<>(MyFansListResponse.class, new String[]{"data"}), callback);
    }


    /**
     * 查询赛程
     */
    public static void requestAttentionMatch(RequestCallback<AnchorReserveMatchResponse> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_USER_MATCH, params, new FastJsonResultParse<>(AnchorReserveMatchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * 获取聊天后台信息
     *
     * @param roomId   房间id
     * @param callback 回调
     */
    public static void requestChatInfo(long roomId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MESSAGE, params, new FastJsonResultParse<>(SocketEntity.class, new String[]{"data"}), callback);
    }


    /**
     * 开赛动态数据socket
     *
     * @param matchId  赛程matchId，开赛MessageId
     * @param callback 回调
     */
    public static void requestMatchStartServer(long matchId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_GET_MATCH_WS_INFO, params, new FastJsonResultParse<>(SocketEntity.class, new String[]{"data"}), callback);
    }


    /**
     * 获取历史消息
     *
     * @param roomId    房间Id
     * @param callback  回调
     */
    public static void requestChatHistory(long roomId, String chatToken, RequestCallback<ChatHistoryResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", "3");
        // The body is already-serialized JSON text of these three fields, as in requestWelcome.
        // sendMessage, by contrast, passes the map itself.
        String jsonString = JSON.toJSONString(params); //json 字符串
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_HISTORY, jsonString, new FastJsonResultParse(ChatHistoryResponse.class, new String[]{"data"}), callback);
    }

    /**
     * 发送消息
     *
     * @param roomId        房间Id
     * @param content       消息内容
     * @param callback      回调
     */
    public static void sendMessage(long roomId, String content, String msgType, int barrageLevel, int bubbleLevel, long atId, String atName, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("content", content);
        // A barrageLevel of -1 means no barrage level. In that case nobilityId is never sent
        // either, even for a user with nobility. With a level set, nobilityId is added only when
        // the user, its data and its nobility are all present.
        if (barrageLevel != -1) {
            params.put("barrageLevel", barrageLevel);
            if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null&&LoginService.getUser().getData().getNobility()!=null) {
                params.put("nobilityId", LoginService.getUser().getData().getNobility().getNobilityId() );
            }
        }
        // bubbleLevel uses the same -1 sentinel, checked independently of barrageLevel.
        if (bubbleLevel != -1)
            params.put("bubbleLevel", bubbleLevel);
        // msgType must not be null, because equals is called on it directly. Only S05 messages
        // carry atId and atName; for any other type both arguments are ignored.
        if (msgType.equals("S05"))
        {
            params.put("atId", atId);
            params.put("atName", atName);
        }
        // M02 is never sent as such; it goes out as M01. Every other type, including S05, is sent
        // unchanged.
        if ("M02".equals(msgType)) {
            params.put("msgType", "M01");
        } else {
            params.put("msgType", msgType);
        }

        params.put("platform", "3");
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MSG, params, new FastJsonResultParse(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * 欢迎消息
     *
     * @param roomId        房间Id
     * @param callback      回调
     */
    public static void requestWelcome(long roomId, String chatToken, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", "3");
        String jsonString = JSON.toJSONString(params); //json 字符串
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_WELCOME, jsonString, new FastJsonResultParse(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * 获取赛事详情
     * @param type      1:足球 其他:篮球
     * @param matchId   赛事ID
     * @param parse     json解析
     * @param callback  回调
     */
    public static <T> void requestMatchDetail(int type, long matchId, FastJsonResultParse<T> parse, RequestCallback<T> callback) {
        // A type of 1 selects the football base address, and any other value selects the
        // basketball one. matchId becomes a path segment, so 123 yields base + "/123". No query
        // map is passed, only null.
        BaseRequest.get((type == 1 ? HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI : HttpConst.ADDRESS_BB_DETAIL_HEADER)
                + "/" + matchId, null,
                parse, callback);
    }

    /**
     * 泊松分布图预测结果
     *
     * @param matchId 赛事ID
     */
    public static void requestPreIndex(long matchId, RequestCallback<PreCompRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // companyId is fixed at 2. matchId travels in the path, so companyId is the only query
        // parameter.
        int companyId = 2;
        params.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(PreCompRes.DataBean.class, new String[]{"data"}), callback);
    }

    /**
     * 积分榜
     * @param matchId   赛事ID
     * @param round     轮次
     */
    public static void requestPoints(long matchId, int round, RequestCallback<PointsRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("round", round);
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params
                , new FastJsonResultParse<>(PointsRes.DataBean.class, new String[]{"data"}), callback);
    }

    /**
     * 历史交锋
     * @param matchId   当前赛事ID
     * @param theSame   同主协同客
     * @param hasLeague 只看这些赛事
     * @param leagueId  联赛ID
     * @param count     数量
     */
    public static void requestFootballHistoryEngagement(long matchId, boolean theSame, boolean hasLeague,
                                                        int leagueId, int count, RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("matchId", matchId);
        // theSame is sent only as 1 when true, never as 0. leagueId is sent only when hasLeague is
        // set; otherwise the argument is ignored.
        if (theSame) {
            params.put("theSame", 1);
        }
        if (hasLeague) {
            params.put("leagueId", leagueId);
        }
        // This call and requestFootballRecentlyEngagement share an address and identical
        // parameters, differing only in type: 1 here, 2 there.
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, new FastJsonResultParse<>(HistoryRes.class), callback);
    }

    /**
     * 近期战绩
     * @param matchId   当前赛事ID
     * @param theSame   同主协同客
     * @param hasLeague 只看这些赛事
     * @param leagueId  联赛ID
     * @param count     数量
     */
    public static void requestFootballRecentlyEngagement(long matchId, boolean theSame, boolean hasLeague,
                                                         int leagueId, int count, RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("matchId", matchId);
        // Same rules as the history call: theSame goes only as 1, and leagueId only with
        // hasLeague.
        if (theSame) {
            params.put("theSame", 1);
        }
        if (hasLeague) {
            params.put("leagueId", leagueId);
        }
        // Type 2 is the only difference from requestFootballHistoryEngagement.
        params.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY,params,new FastJsonResultParse<>(HistoryRes.class),callback);
    }



}
