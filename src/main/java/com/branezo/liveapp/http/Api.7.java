package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.data.entity.BBLeagueInfoResponse;
import com.branezo.liveapp.data.entity.BasketBallDataTabsResponse;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.entity.HotLeagueResponse;
import com.branezo.liveapp.data.entity.MyHotResponse;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.ShortVideoDetailsRes;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.AnchorLiveRankRes;
import com.branezo.liveapp.live.entity.AnchorPlaybackRes;
import com.branezo.liveapp.live.entity.BubbleListResponse;
import com.branezo.liveapp.live.entity.ColorfulListResponse;
import com.branezo.liveapp.live.entity.HornInfoResponse;
import com.branezo.liveapp.live.entity.MatchSearchResponse;
import com.branezo.liveapp.live.entity.PlaybackDetailsInfo;
import com.branezo.liveapp.live.entity.TeamSearchResponse;
import com.branezo.liveapp.live.entity.WealthLevelBean;
import com.branezo.liveapp.message.entity.ContactAllListBean;
import com.branezo.liveapp.message.entity.GroupListModel;
import com.branezo.liveapp.message.entity.MsgFansResponse;
import com.branezo.liveapp.message.entity.MsgFocusResponse;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.message.entity.UserSpaceInfoResponse;
import com.branezo.liveapp.mine.entity.ActiveNobilityResponse;
import com.branezo.liveapp.mine.entity.AnchorRankListResponse;
import com.branezo.liveapp.mine.entity.ManagerNicknameResponse;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.mine.entity.NobilityBagResponse;
import com.branezo.liveapp.mine.entity.NobleListResponse;
import com.branezo.liveapp.mine.entity.PersonInfoRes;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.TaskCategoryListResponse;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.entity.UserNobilitiesBean;
import com.branezo.liveapp.mine.entity.VoiceHistoryResponse;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeResponse;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.UmengMatchConfig;
import com.branezo.liveapp.utils.AppUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static request helpers: each method builds its parameter map, picks an endpoint
// from HttpConst and sends the request through BaseRequest with a result parser.
public class Api {

    /**
     * 获取财富等级设置信息
     */
    public static void getWealthLevelInfo(RequestCallback<WealthLevelBean> callback) {
        // No parameters are sent, and the map stays empty.
        String url = HttpConst.ADDRESS_ATTENTION_USER_COIN;
        Map<String, Object> map = new HashMap<>();
        BaseRequest.get(url, map, new FastJsonResultParse<>(WealthLevelBean.class,"data"), callback);
    }


    /**
     * 获取主播礼物币、 星光币排行列表
     *
     * @param type     排行类型
     * @param callback
     */
    public static void getHotAnchorList(int type, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The size is fixed at 500 for every type, so callers cannot page this list. They receive
        // at most what the server returns for that size.
        map.put("size", 500);
        String url = HttpConst.ADDRESS_LIVE_HOT_ANCHOR_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorListResponse.class,"data"), callback);
    }

    /**
     * 获取主播排行列表、主播星光币列表
     *
     * @param listType 1-排行列表 其他-星光币主播列表
     * @param rankType 排行类型
     * @param callback
     */
    public static void getAnchorRankList(int listType, int rankType, RequestCallback<AnchorRankListResponse> callback) {
        // Only listType 1 selects the rank list. Every other value, 0 and negatives included,
        // selects the price list. rankType is sent unchanged to whichever address is chosen.
        String url = listType == 1 ? HttpConst.ADDRESS_LIVE_ANCHOR_RANK_LIST : HttpConst.ADDRESS_LIVE_ANCHOR_PRICE_LIST;
        Map<String, Object> map = new HashMap<>();
        map.put("rankType", rankType);
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorRankListResponse.class,"data"), callback);
    }

    /**
     * 获取贵族等级列表
     */
    public static void getNobleListData(RequestCallback<NobleListResponse> callback) {
        String url = HttpConst.ADDRESS_ROOM_NOBLE_LIST;
        Map<String, Object> map = new HashMap<>();
        BaseRequest.get(url, map, new FastJsonResultParse<>(NobleListResponse.class,"data"), callback);
    }

    /**
     * 开通贵族列表
     */
    public static void postOpenNoble(long anchorId, int nobilityId, long roomId, RequestCallback<UserNobilitiesBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        map.put("nobilityId", nobilityId);
        map.put("roomId", roomId);
        String url = HttpConst.ADDRESS_ROOM_OPEN_NOBLE;
        BaseRequest.postContent(url, map, new FastJsonResultParse(UserNobilitiesBean.class,"data"), callback);
    }

    /**
     * 根据赛事获取直播列表
     */
    public static void getMatchAnchorList(int matchId, int matchType, int subType, RequestCallback<AnchorListResponse> callback) {
        // Only these two pairs go to the playback list: matchType 1 with subType 8, and matchType
        // 2 with subType 10. Any other pair, including subType 8 with matchType 2, falls through
        // to the live list. Both branches hand the same callback an AnchorListResponse, so the
        // caller cannot tell which list answered.
        if ((matchType == 1 && subType == 8) || (matchType == 2 && subType == 10)) {
            //回放赛事
            getMatchPlayBackPackList(matchId, matchType, callback);
        } else {
            getMatchLiveAnchorList(matchId, matchType, callback);
        }
    }

    /**
     * Requests the live anchors for one match. It is reached from getMatchAnchorList for every
     * matchType/subType pair outside the playback cases.
     */
    public static void getMatchLiveAnchorList(int matchId, int matchType, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("matchType", matchType);
        String url = HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorListResponse.class,"data"), callback);
    }

    /**
     * Requests the playback list for one match. It takes the same two parameters as the live list
     * and parses into the same AnchorListResponse type.
     */
    public static void getMatchPlayBackPackList(int matchId, int matchType, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("matchType", matchType);
        String url = HttpConst.ADDRESS_LIVE_MATCH_PLAY_BACK_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorListResponse.class,"data"), callback);
    }

    /**
     * 主播动态列表
     */
    public static void postAnchorTrendsList(long authorId, int page, int pageSize, RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_ANCHOR_TRENDS_LIST;
        BaseRequest.postContent(url, map, new FastJsonResultParse(PostListRes.DataBean.class,"data"), callback);
    }

    /**
     * 主播回放
     */
    public static void getAnchorPlaybackList( long roomId, int page, int pageSize, RequestCallback<AnchorPlaybackRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_PLAYBACK_LIST;
        BaseRequest.postContent(url, map, new FastJsonResultParse(AnchorPlaybackRes.class,"data"), callback);
    }

    /**
     * 获取主播 财富榜、 星光币榜 排行列表
     */
    public static void getLiveRankList(long anchorId, RequestCallback<AnchorLiveRankRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        String url = HttpConst.ADDRESS_ROOM_LIVE_RANK;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorLiveRankRes.class,"data"), callback);
    }

    /**
     * Requests the profile of the user with the given id, parsing the "data" field into
     * UserRes.DataBean.
     */
    public static void getUserHomeInfo(long id, RequestCallback<UserRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = HttpConst.ADDRESS_FIND_PERSON_INFO;
        BaseRequest.get(url, map, new FastJsonResultParse<>(UserRes.DataBean.class,"data"), callback);
    }

    //搜索用户名称
    public static void getNameByUserInfo(String nickName, RequestCallback<ManagerNicknameResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        String url = HttpConst.ADDRESS_LIVE_SEARCH_USER_NAME;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ManagerNicknameResponse.class,"data"), callback);
    }

    //添加房管
    public static void addRoomManagerRequest(String nickName, long roomId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("nickName", nickName);
        // The target user is identified by nickName, not by id, and is sent as a GET query
        // together with roomId. The parser gets no "data" key.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_MANAGER, map, new FastJsonResultParse<>(ResString.class), callback);
    }
    //添加禁言
    public static void addForbidUser(String nickName, long roomId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("nickName", nickName);
        // Like adding a room manager, this sends nickName and roomId as GET parameters, and the
        // result is parsed without a "data" key.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_FORBID, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    //语音消息列表
    public static void getVoiceHistoryList(int page, int pageSize,  RequestCallback<VoiceHistoryResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_LIVE_ROOM_HORN_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(VoiceHistoryResponse.class,"data"), callback);
    }


    //特权背包列表
    public static void getNobilityBagList( RequestCallback<NobilityBagResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(NobilityBagResponse.class,"data"), callback);
    }

    //背包-激活特权
    public static void activeNobilityRequest(long nobilityId, RequestCallback<ActiveNobilityResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("nobilityId", nobilityId);
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ActiveNobilityResponse.class,"data"), callback);
    }

    /**
     * 资讯标签
     */
    public static void getHeadlineColumnType(int type, RequestCallback<HeadlineTypeResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The parser gets no "data" key here, unlike the calls that read a "data" field.
        BaseRequest.get(HttpConst.ADDRESS_HEADLINE_COLUMN_TYPE, map, new FastJsonResultParse<>(HeadlineTypeResponse.class), callback);
    }

    /**
     * 资讯轮播图
     */
    public static void getHeadlineBannerList(RequestCallback<HeadlineBannerRes> callback) {
        Map<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HEADLINE_BANNER_LIST, map, new FastJsonResultParse<>(HeadlineBannerRes.class), callback);
    }

    /**
     * 资讯收藏/取消
     *
     * @param action 为1时 flag 传0，否则传1
     * @param type   资讯类型
     */
    public static void postInformationCollect(int collectId, int action, int type, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);
        // The flag sent is the inverse of action, and only the exact value 1 maps to 0. For
        // example, action 1 sends flag 0, while action 0, 2 or -1 all send flag 1.
        map.put("flag", action == 1 ? 0 : 1);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_INFO_COLLECT, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    //小视频详情
    public static void getShortVideoDetails(int videoId,  RequestCallback<ShortVideoDetailsRes> callback) {
        // The id is appended straight onto the constant with no separator added here. For example,
        // videoId 42 yields HttpConst.ADDRESS_SHORT_VIDEO_DETAILS_INFO + "42". The map stays
        // empty, so the id travels only in the path.
        String url = HttpConst.ADDRESS_SHORT_VIDEO_DETAILS_INFO + videoId;
        Map<String, Object> map = new HashMap<>();
        BaseRequest.get(url, map, new FastJsonResultParse<>(ShortVideoDetailsRes.class,"data"), callback);
    }

    /**
     * 我的浏览历史
     *
     * @param type       资讯类型
     */
    public static void getMineBrowseList(int type, int page, int pageSize, RequestCallback<MineCollectResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_MINE_BROWSE_HISTORY;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MineCollectResponse.class,"data"), callback);
    }


    //数据热门联赛
    public static void getDataBaseHotLeague( RequestCallback<HotLeagueResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters are sent, and the result is parsed without a "data" key.
        BaseRequest.get(HttpConst.ADDRESS_DATA_BASE_HOT_LEAGUE, map, new FastJsonResultParse<>(HotLeagueResponse.class), callback);
    }

    //数据更新热门联赛
    public static void postUpdateHotLeague(List<HotLeagueBean> list,RequestCallback<ResString> callback) {
        // The body here is the list serialized to a JSON array string, not a parameter map. This
        // makes it the only postContent call in this class that passes a String. The order of the
        // list is kept in the array.
        BaseRequest.postContent(HttpConst.ADDRESS_UPDATE_HOT_LEAGUE, JSON.toJSONString(list),
                new FastJsonResultParse(ResString.class), callback);
    }

    /**
     * 篮球联赛列表
     */
    public static void getBasketLeagueList(RequestCallback<BasketBallDataTabsResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // This uses the same address as getMyHotLeagueList, but the response is parsed as
        // BasketBallDataTabsResponse with no "data" key. The two methods differ only in the result
        // type.
        BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(BasketBallDataTabsResponse.class), callback);
    }

    //数据热门联赛
    public static void getMyHotLeagueList( RequestCallback<MyHotResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // This uses the same address as getBasketLeagueList but parses into MyHotResponse. A
        // change to the endpoint affects both methods.
        BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(MyHotResponse.class), callback);
    }

    /**
     * 数据篮球 联赛详情
     */
    public static void getBasketLeagueInfo(int leagueId, int seasonId, RequestCallback<BBLeagueInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueId", leagueId);
        // A seasonId of 0 is treated as absent, and the request then carries leagueId alone. Any
        // other value, negative ones included, is sent as seasonId.
        if (seasonId != 0) {
            map.put("seasonId", seasonId);
        }
        BaseRequest.get(HttpConst.BASKET_BB_LEAGUE_INFO, map, new FastJsonResultParse<>(BBLeagueInfoResponse.class), callback);
    }

    //客服接口
    public static void sendChatGPTMessage(String content, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("role", "user");
        // This call uses a fixed absolute URL instead of an HttpConst entry, so it does not follow
        // any base-address change made there. The role is always "user", and only content varies.
        BaseRequest.postContent("https://api.example/chat/chat-gtp", map,
                new FastJsonResultParse(ResString.class), callback);

    }


    //气泡列表
    public static void getBubbleList( RequestCallback<BubbleListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(BubbleListResponse.class,"data"), callback);
    }

    /**
     * 彩色弹幕列表
     */
    public static void getBarrageTextList( RequestCallback<ColorfulListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ColorfulListResponse.class,"data"), callback);
    }

    //用户小喇叭信息
    public static void getUserHornInfo(RequestCallback<HornInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_ROOM_HORN_INFO;
        BaseRequest.get(url, map, new FastJsonResultParse<>(HornInfoResponse.class,"data"), callback);
    }

    //获取消息推送配置
    public static void getUmengMatchConfig(RequestCallback<UmengMatchConfig> callback) {
        Map<String, Object> map = new HashMap<>();
        // The device token is read at call time from AppUtil, so a token that is not ready yet is
        // sent as whatever AppUtil returns then.
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        String url = HttpConst.ADDRESS_USER_UMENG_PUSH;
        BaseRequest.get(url, map, new FastJsonResultParse<>(UmengMatchConfig.class,"data"), callback);
    }

    //推送配置
    public static void updateUmengMatchConfig(Map<String, Object> map, RequestCallback<ResTrue> callback) {
        // This posts to the same address that getUmengMatchConfig reads with GET. The caller's map
        // is sent as given, and no deviceToken is added here, so callers must include every field
        // the update needs.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UMENG_PUSH, map,
                new FastJsonResultParse(ResTrue.class), callback);
    }

    // 回放详情
    public static void getPlaybackDetailsInfo(int recordId, RequestCallback<PlaybackDetailsInfo> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        String url = HttpConst.ADDRESS_LIVE_PLAYBACK_DETAILS;
        BaseRequest.get(url, map, new FastJsonResultParse<>(PlaybackDetailsInfo.class,"data"), callback);
    }

    /**
     * 获取推荐联赛筛选列表
     */
    public static void requestLeagueFilter(RequestCallback<LeagueFilter> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_RECOMMEND_LEAGUE;
        BaseRequest.get(url, map, new FastJsonResultParse<>(LeagueFilter.class,"data"), callback);
    }

    /**
     * Searches matches by keyword. word is sent as given, with no trimming or empty check.
     */
    public static void getMatchSearchList(String word, RequestCallback<MatchSearchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        String url = HttpConst.ADDRESS_LIVE_SEARCH_MATCH_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MatchSearchResponse.class,"data"), callback);
    }

    /**
     * 根据关键字搜索球队
     * @param page 页数
     * @param pageSize 每页条数
     * @param word 搜索关键字
     * @param callback 回调
     **/
    public static void postSearchTeamList(int page, int pageSize, String word, RequestCallback<TeamSearchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // word is sent as given, so an empty or null keyword reaches the server unchanged.
        map.put("word", word);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_LIVE_SEARCH_TEAM_LIST;
        BaseRequest.postContent(url, map, new FastJsonResultParse(TeamSearchResponse.class,"data"), callback);
    }

    /**
     * 获取搜索资讯列表接口
     * @param page 页数
     * @param pageSize 页大小
     * @param word 关键字
     * @param callback 回调
     **/
    public static void getSearchInfoList(int page, int pageSize, String word, RequestCallback<ImfoRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The parameters mirror postSearchTeamList, but this is a GET whose result is parsed
        // without a "data" key.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_INFO_LIST, map, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    //用户提现比例
    public static void getTaskCashInfo( RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters are sent, and the result is parsed without a "data" key into ResString.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CASH_INFO, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取任务种类
     */
    public static void getTaskCategory( RequestCallback<TaskCategoryListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_TASK_CATEGORY;
        BaseRequest.get(url, map, new FastJsonResultParse<>(TaskCategoryListResponse.class,"data"), callback);
    }


    /**
     * 获取任务列表信息
     *
     * @param categoryId 任务种类id
     */
    public static void getTaskListInfo(int categoryId, RequestCallback<TaskListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        String url = HttpConst.ADDRESS_LIVE_TASK_LIST_INFO;
        BaseRequest.get(url, map, new FastJsonResultParse<>(TaskListResponse.class,"data"), callback);
    }

    /**
     * 获取用户的个人详情
     * @param userId 用户id
     * @param roomNum 房间id
     * @param callback 回调
     **/
    public static void getUserSpaceInfo(long userId, String roomNum,RequestCallback<UserSpaceBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // roomNum is a String, unlike the long roomId used by the room methods above.
        map.put("roomNum", roomNum);
        String url = HttpConst.ADDRESS_USER_SPACE_URL;
        BaseRequest.get(url, map, new FastJsonResultParse<>(UserSpaceBean.class,"data"), callback);
    }

    /**
     * 修改喜爱的主播
     * @param iv         要修改的主播id
     * @param uniqueId   当前用户id
     * @param callback   回调
     **/
    public static void getFavorAnchorInfo(String iv, String uniqueId, RequestCallback<UserSpaceInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Both values are passed through as Strings in a GET query, and the result is parsed
        // without a "data" key.
        map.put("iv", iv);
        map.put("uniqueId", uniqueId);
        BaseRequest.get(HttpConst.ADDRESS_FAVOR_ANCHOR_URL, map, new FastJsonResultParse<>(UserSpaceInfoResponse.class), callback);
    }

    /**
     * 关注列表
     * @param page 页数
     * @param pageSize 页大小
     * @param callback 回调
     **/
    public static void getFocusList(int page, int pageSize, RequestCallback<MsgFocusResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_FOCUS_LIST_URL;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MsgFocusResponse.class,"data"), callback);
    }


    /**
     * 添加关注
     * @param targetId 关注用户id
     * @param callback 回调
     **/
    public static void addAttention(int targetId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        // targetId is an int here, while other user ids in this class are long.
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_ATTENTION_URL, map, new FastJsonResultParse(ResString.class), callback);
    }

    /**
     * 取消关注用户
     **/
    public static void cancelAttention(int targetId,RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        BaseRequest.postContent(HttpConst.ADDRESS_CANCEL_ATTENTION_URL, map, new FastJsonResultParse(ResString.class), callback);
    }


    /**
     * 粉丝列表
     **/
    public static void getFansList(int page, int pageSize, RequestCallback<MsgFansResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_FANS_LIST_URL;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MsgFansResponse.class,"data"), callback);
    }

    /**
     * 我的群聊列表
     **/
    public static void getGroupList( RequestCallback<GroupListModel> callback) {
        // This passes null rather than an empty map as the parameters. BaseRequest.get must keep
        // accepting null for this call and the two below to work.
        BaseRequest.get(HttpConst.ADDRESS_GROUP_LIST_URL, null, new FastJsonResultParse<>(GroupListModel.class), callback);
    }

    /**
     * 最近联系人列表
     **/
    public static void getContactList( RequestCallback<ContactAllListBean> callback) {
        String url = HttpConst.ADDRESS_CONTACT_LIST_URL;
        // As with the group list, the parameter map is null.
        BaseRequest.get(url, null, new FastJsonResultParse<>(ContactAllListBean.class,"data"), callback);
    }

    /**
     * Requests the current user's own profile with no parameters, parsing the whole response into
     * PersonInfoRes.
     */
    public static void requestPersonInfo(RequestCallback<PersonInfoRes> callback) {
        // The parameter map is null, and the parser gets no "data" key.
        BaseRequest.get(HttpConst.ADDRESS_PERSON_INFO_URL, null, new FastJsonResultParse<>(PersonInfoRes.class), callback);
    }
}
