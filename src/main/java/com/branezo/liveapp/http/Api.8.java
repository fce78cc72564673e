package com.branezo.liveapp.http;

import android.os.Build;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.entity.AppModel;
import com.branezo.liveapp.live.entity.ApplyAnchorInfoResp;
import com.branezo.liveapp.live.entity.ApplyAuthorResp;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.message.entity.FindFriendResponse;
import com.branezo.liveapp.message.entity.FindGroupResponse;
import com.branezo.liveapp.message.entity.GroupInfoResponse;
import com.branezo.liveapp.message.entity.GroupMessageListResp;
import com.branezo.liveapp.message.entity.InitContactBean;
import com.branezo.liveapp.message.entity.RoomDetailResponse;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.ExpertAuthCheckRes;
import com.branezo.liveapp.recommend.entity.ExpertSurveyRes;
import com.branezo.liveapp.recommend.entity.FocusRaceFullResponse;
import com.branezo.liveapp.recommend.entity.FocusRaceResponse;
import com.branezo.liveapp.recommend.entity.PostAnchorIDCardRes;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.UserInfoSpaceModel;
import com.branezo.liveapp.score.football.entity.BBLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.FbIndexLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.FbLeagueMatchResponse;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.tencent.liteav.trtcvoiceroom.ui.base.CreateVoiceRoomBean;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static request helpers. Each one builds the query or body map under the key names the server
 * expects, picks GET or content POST through BaseRequest, and names the type the response is
 * parsed into for the callback.
 */
public class Api {

    public static void updateInfo(String nickName, String portrait, String welcome, RequestCallback<ResString> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // Each field is added only when StringUtils.isNotNull accepts it, so a partial update
        // leaves the other keys out of the body. The portrait argument goes out under the key
        // portraitUrl.
        if (StringUtils.isNotNull(nickName))
            param.put("nickName", nickName);
        if (StringUtils.isNotNull(portrait))
            param.put("portraitUrl", portrait);
        if (StringUtils.isNotNull(welcome))
            param.put("welcome", welcome);
        BaseRequest.postContent(HttpConst.ADDRESS_UPDATE_INFO_URL, param, new FastJsonResultParse(ResString.class), requestCallback);
    }

    /**
     * 获取专家资质认证状态
     *
     * @param callback
     */
    public static void requestExpertAuthState(RequestCallback<ExpertAuthCheckRes> callback) {
        // This GET shares its address with the POST in authExpert. The method alone decides
        // whether the state is read or a new application is submitted.
        BaseRequest.get(HttpConst.ADDRESS_EXPRERT_AUTH, null, new FastJsonResultParse<>(ExpertAuthCheckRes.class, new String[]{"data"}), callback);
    }

    /**
     * 提交专家认证申请
     *
     * @param realName
     * @param idNumber
     * @param idCard
     * @param attachList
     * @param verifyCode
     * @param callback
     */
    public static void authExpert(String realName, String idNumber,
                                  String idCard, ArrayList<String> attachList, String verifyCode, RequestCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("realName", realName);
        param.put("identityCard", idNumber);
        param.put("handCardImg", idCard);//手持身份证照
        // The attachment list is flattened into one string by Utils.listToString. If the list is
        // empty, the attachment key is not sent at all.
        if (!Utils.isEmpty(attachList)) {
            param.put("attachment", Utils.listToString(attachList));
        }
        param.put("verifyCode", verifyCode);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPRERT_AUTH, param, new FastJsonResultParse(Object.class), callback);
    }

    /**
     * 首页赛事展示
     */
    public static void requestFocusRace(RequestCallback<FocusRaceResponse> requestCallback) {
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_INDEX, null, new FastJsonResultParse<>(FocusRaceResponse.class), requestCallback);
    }

    /**
     * 按赛事类型获取焦点赛事
     *
     * @param recType
     * @param requestCallback
     */
    public static void requestFocusRaceByMatchType(int recType, RequestCallback<FocusRaceFullResponse> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("matchType", recType);
        // The caller's recType goes out under the key matchType.
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_ALL, mapParams, new FastJsonResultParse<>(FocusRaceFullResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取赛事筛选数据
     *
     * @param matchType
     * @param callback
     */
    public static void requestV2Filter(int matchType, RequestCallback<String> callback) {
        // This and requestFilter send the same matchType parameter and differ only in the address
        // they call.
        Map<String, Object> param = new HashMap<>();
        param.put("matchType", matchType);
        BaseRequest.get(HttpConst.ADDRESS_V2_FILTER, param, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestFilter(int matchType, RequestCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("matchType", matchType);
        BaseRequest.get(HttpConst.ADDRESS_FILTER, param, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * 首页焦点专家
     *
     * @param requestCallback
     */
    public static void requestHotExpertList(RequestCallback<String[]> requestCallback) {
        BaseRequest.get(HttpConst.ADDRESS_HOT_EXPERT, null, new FastJsonResultParse<>(String[].class, new String[]{"data"}), requestCallback);
    }

    /**
     * 可能感兴趣的朋友
     *
     * @param page
     * @param requestCallback
     */
    public static void getInterestUserList(int page, RequestCallback<FindFriendResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        // The page size is fixed at 10 here. Only the page number comes from the caller.
        param.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_INTEREST_USER_LIST, param, new FastJsonResultParse<>(FindFriendResponse.class, new String[]{"data"}), requestCallback);
    }

    public static void getInterestGroupList(String keyword, int page, int pageSize, RequestCallback<FindGroupResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        // The keyword is optional and is left out when StringUtils.isNotNull rejects it. Page and
        // pageSize are always sent.
        if (StringUtils.isNotNull(keyword)) {
            param.put("keyword", keyword);
        }

        param.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_INTEREST_GROUP_LIST, param, new FastJsonResultParse<>(FindGroupResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 消息群组信息
     *
     * @param groupId
     * @param requestCallback
     */
    public static void getMessageGroupInfo(int groupId, RequestCallback<GroupInfoResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        BaseRequest.get(HttpConst.ADDRESS_QUERY_GROUP_INFO, param, new FastJsonResultParse<>(GroupInfoResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 消息申请加群
     *
     * @param groupId
     * @param requestCallback
     */
    public static void postMessageJoinGroup(int groupId, RequestCallback<ResString> requestCallback) {
        HashMap param = new HashMap<>();
        // The group id becomes a path segment, so group 42 gives the join address followed by
        // "/42". The body map stays empty.
        String url = new StringBuffer(HttpConst.ADDRESS_APPLY_JOIN_GROUP).append("/").append(groupId).toString();
        BaseRequest.postContent(url, param, new FastJsonResultParse(ResString.class), requestCallback);
    }

    /**
     * 获取专家概况
     *
     * @param userId
     * @param recType
     * @param requestCallback
     */
    public static void requestExpertSurvey(int userId, int recType, RequestCallback<ExpertSurveyRes> requestCallback) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("recType", recType);
        mapParam.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_SURVEY, mapParam, new FastJsonResultParse<>(ExpertSurveyRes.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 聊天联系人获取接口
     *
     * @param requestCallback
     */
    public static void getInitContact(RequestCallback<InitContactBean> requestCallback) {
        Map<String, Object> mapParam = new HashMap<>();
        // The push device token is attached to the contact request. It is read from AppUtil at
        // call time.
        mapParam.put("deviceToken", AppUtil.getUmengDeviceToken());
        BaseRequest.get(HttpConst.ADDRESS_INIT_CONTACT_URL, mapParam, new FastJsonResultParse<>(InitContactBean.class), requestCallback);
    }

    /**
     * 文字直播的数据请求地址
     *
     * @param matchId
     * @param requestCallback
     */
    public static void getTextLiveData(String matchId, RequestCallback<String> requestCallback) {
        HashMap mapParams = new HashMap();
        // The match id is sent as a path segment, not as a query parameter, and the parameter map
        // is left empty.
        String url = new StringBuffer(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA).append("/").append(matchId).toString();
        BaseRequest.get(url, mapParams, new FastJsonResultParse<>(String.class), requestCallback);

    }

    /**
     * 获取浏览或收藏的联赛or赛事
     *
     * @param type
     * @param requestCallback
     */
    public static void getMyCollection(int pageNo, int pageSize, int type, RequestCallback<MineCollectResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("page", pageNo);
        param.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_MINE_BROWSE_COLLECT, param, new FastJsonResultParse<>(MineCollectResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 根据直播间编码查询直播间信息
     *
     * @param roomNum
     * @param requestCallback
     */
    public static void getRoomDetailByNum(String roomNum, RequestCallback<RoomDetailResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomNum", roomNum);
        BaseRequest.get(HttpConst.ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL, param, new FastJsonResultParse<>(RoomDetailResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 玩家个人中心
     *
     * @param friendsUserId
     * @param requestCallback
     */
    public static void getUserInfoSpace(int friendsUserId, RequestCallback<UserInfoSpaceModel> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // The friend's user id goes out under the key id.
        param.put("id", friendsUserId);
        BaseRequest.get(HttpConst.ADDRESS_USER_INFO_SPACE_PUSH, param, new FastJsonResultParse<>(UserInfoSpaceModel.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取用户主页下的发布列表
     *
     * @param authorId
     * @param pageNo
     * @param pageSize
     * @param requestCallback
     */
    public static void requestUserSpacePostList(int authorId, int pageNo, int pageSize, RequestCallback<PostListRes.DataBean> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("channelId", AppUtil.getChannelId());
        // The platform is sent as the string "3", not as a number. The channel id is read from
        // AppUtil on every call.
        mapParams.put("platform", "3");
        mapParams.put("authorId", authorId);
        mapParams.put("page", pageNo);
        mapParams.put("pageSize", pageSize);
        // Unlike the comment list below, this list query is sent as a content POST.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_MAIN_POST_LIST, mapParams, new FastJsonResultParse(PostListRes.DataBean.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取用户主页下的评论列表
     *
     * @param authorId
     * @param pageNo
     * @param pageSize
     * @param requestCallback
     */
    public static void requestUserSpaceCommentList(int authorId, int pageNo, int pageSize, RequestCallback<CommunityReplyRes> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        // The author id goes out under the key userId.
        mapParams.put("userId", authorId);
        mapParams.put("page", pageNo);
        mapParams.put("pageSize", pageSize);

        // No key array is passed here, unlike the post list, so CommunityReplyRes is parsed from
        // the response as given.
        BaseRequest.get(HttpConst.ADDRESS_USER_MAIN_COMMENT_LIST, mapParams, new FastJsonResultParse<>(CommunityReplyRes.class), requestCallback);
    }

    /**
     * 编辑用户基础信息
     *
     * @param nickName
     * @param description
     * @param requestCallback
     */
    public static void updatePersonInfo(String nickName, String description, RequestCallback<ResString> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // Only the fields StringUtils.isNotNull accepts are sent, so either field can be updated
        // on its own.
        if (StringUtils.isNotNull(nickName)) {
            param.put("nickName", nickName);
        }

        if (StringUtils.isNotNull(description)) {
            param.put("description", description);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_USER_INFO_UPDATE_PERSON_INFO, param, new FastJsonResultParse(ResString.class), requestCallback);
    }

    public static void requestLogoffAccount(String verifyCode, RequestCallback<ResString> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // If the verification code is null, the request is still posted, just with an empty body.
        if (StringUtils.isNotNull(verifyCode)) {
            param.put("verifyCode", verifyCode);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_USER_INFO_LOG_OFF_ACCOUNT, param, new FastJsonResultParse(ResString.class), requestCallback);
    }

    /**
     * 获取App资源
     *
     * @param requestCallback
     */
    public static void requestAppResource(RequestCallback<AppModel> requestCallback) {
        BaseRequest.get(HttpConst.ADDRESS_APP_RESOURCE, null, new FastJsonResultParse<>(AppModel.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取个人订阅的数据
     *
     * @param matchRelevance
     * @param page
     * @param pageSize
     * @param requestCallback
     */
    public static void requestMySubscribe(int matchRelevance, int orderType, int page, int pageSize, RequestCallback<RecommendMainRes> requestCallback) {
        Map<String, Object> mapParam = new HashMap<>();
        // The filter arguments are renamed on the way out: matchRelevance becomes tab and
        // orderType becomes recType.
        mapParam.put("tab", matchRelevance);
        mapParam.put("recType", orderType);
        mapParam.put("page", page);
        mapParam.put("pageSize", pageSize);
        // The user id is read from MyApp when the call is made, so it reflects whoever is signed
        // in at that moment.
        mapParam.put("userId", MyApp.getContext().getMyId());
        BaseRequest.get(HttpConst.ADDRESS_MY_SUBSCRIBE, mapParam, new FastJsonResultParse<>(RecommendMainRes.class), requestCallback);
    }

    /**
     * 获取主播申请信息
     *
     * @param requestCallback
     */
    public static void getApplyAnchorState(RequestCallback<ApplyAnchorInfoResp> requestCallback) {
        // An empty map is passed here, where some other parameterless calls pass null.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_AUDIT_INFO, new HashMap<>(), new FastJsonResultParse<>(ApplyAnchorInfoResp.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 提交主播申请
     *
     * @param sportType
     * @param liveSituation
     * @param realName
     * @param images
     * @param idNumber
     * @param contactState
     * @param contactNumber
     * @param remark
     * @param requestCallback
     */
    public static void postApplyAnchorInfo(String sportType, int liveSituation, String realName, List<String> images, String idNumber, int contactState, String contactNumber, String remark, RequestCallback<ResString> requestCallback) {
        Map param = new HashMap<>();
        param.put("matchTypes", sportType);
        param.put("liveHistory", liveSituation);
        param.put("realName", realName);
        // Both ID card images are sent only when the list holds at least two entries. The first is
        // taken as the front and the second as the back. A single image sends neither field, and
        // entries past the second are ignored.
        if (!Utils.isEmpty(images) && images.size() > 1) {
            param.put("frontCardImg", images.get(0));
            param.put("backCardImg", images.get(1));
        }
        param.put("card", idNumber);
        // A contactState of 0 means no contact is given. In that case neither contact nor
        // contactNum is sent, and contactNumber is ignored even if it is filled in.
        if (contactState != 0) {
            param.put("contact", contactState);
            param.put("contactNum", contactNumber);
        }
        param.put("intro", remark);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_AUDIT_SUBMIT, param, new FastJsonResultParse(ResString.class), requestCallback);
    }

    /**
     * 上传图片文件
     *
     * @param images
     * @param uploadCallback
     */
    public static void postAnchorImages(List<String> images, UploadCallback<PostAnchorIDCardRes> uploadCallback) {
        BaseRequest.postImages(HttpConst.ADDRESS_LIVE_UPLOAD_IMG, images, "", new FastJsonResultParse<>(PostAnchorIDCardRes.class), uploadCallback);
    }

    /**
     * 获取球类列表
     *
     * @param leagueId
     * @param round
     * @param sportId
     * @param requestCallback
     */
    public static void getFBLeagueMatchList(int leagueId, int round, int sportId, RequestCallback<FbLeagueMatchResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // Zero is treated as "not set", so a leagueId, round or sportId of 0 can never be sent as
        // a real value. The key is left out of the query entirely.
        if (leagueId != 0)
            param.put("leagueId", leagueId);
        if (round != 0)
            param.put("round", round);
        if (sportId != 0)
            param.put("sportId", sportId);
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST, param, new FastJsonResultParse<>(FbLeagueMatchResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取主页接口
     *
     * @param leagueId
     * @param round
     * @param sportId
     * @param requestCallback
     */
    public static void getFBIndexLeagueMatchList(int leagueId, int round, int sportId, RequestCallback<FbIndexLeagueMatchResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        if (leagueId != 0)
            param.put("leagueId", leagueId);
        if (round != 0)
            param.put("round", round);
        if (sportId != 0)
            param.put("sportId", sportId);
        // This uses the same address as getFBLeagueMatchList, with the same zero-skipping rules.
        // Only the response type differs, so the two methods differ in how the reply is read, not
        // in what is asked for.
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST, param, new FastJsonResultParse<>(FbIndexLeagueMatchResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 篮球列表和主页
     *
     * @param leagueId
     * @param round
     * @param seasonId
     * @param callback
     */
    public static void getBBLeagueMatchList(int leagueId, int round, int seasonId, RequestCallback<BBLeagueMatchResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        // As in the football lists, zero means "not set" for each filter. Here the third filter is
        // seasonId rather than sportId.
        if (leagueId != 0)
            param.put("leagueId", leagueId);
        if (round != 0)
            param.put("round", round);
        if (seasonId != 0)
            param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_LEAGUE_MATCH_LIST, param, new FastJsonResultParse<>(BBLeagueMatchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * 获取群消息记录
     *
     * @param callback
     */
    public static void getGroupMessageRecord(RequestCallback<GroupMessageListResp> callback) {
        HashMap<String, Object> mapParams = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_GROUP_MESSAGE_RECORD, mapParams, new FastJsonResultParse<>(GroupMessageListResp.class), callback);
    }

    /**
     * 删除群消息
     *
     * @param groupId
     */
    public static void deleteGroupMessageRecord(int groupId, RequestCallback<ResString> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        // The group id is sent under the key id. The deletion goes out as a GET.
        mapParams.put("id", groupId);
        BaseRequest.get(HttpConst.ADDRESS_DELETE_GROUP_MESSAGE, mapParams, new FastJsonResultParse<>(ResString.class), requestCallback);
    }

    /**
     * 已读消息
     *
     * @param msgType
     * @param requestCallback
     */
    public static void requestNoticeMarkRead(int msgType, RequestCallback<ResString> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        // The message type goes out under the key category.
        mapParams.put("category", msgType);
        BaseRequest.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_REDA, mapParams, new FastJsonResultParse<>(ResString.class), requestCallback);
    }

    /**
     * 消息列表
     *
     * @param category
     * @param pageNum
     * @param requestCallback
     */
    public static void getUserNoticeList(int category, int pageNum, RequestCallback<UserNoticeResp> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("category", category);
        mapParams.put("page", pageNum);
        // The page size is fixed at 10, so callers page through the list by the page number alone.
        mapParams.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_LIST, mapParams, new FastJsonResultParse<>(UserNoticeResp.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 创建并加入听聊房
     *
     * @param requestCallback
     */
    public static void getCreateMicroRoom(RequestCallback<CreateVoiceRoomBean> requestCallback) {
        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_CREATE_ROOM, new HashMap<>(), new FastJsonResultParse<>(CreateVoiceRoomBean.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 进入聊天房
     *
     * @param roomNum
     * @param requestCallback
     */
    public static void getEnterMicroRoom(String roomNum, RequestCallback<CreateVoiceRoomBean> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("roomNum", roomNum);
        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ENTER_ROOM, mapParams, new FastJsonResultParse<>(CreateVoiceRoomBean.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 将用户移出房间
     *
     * @param roomId
     * @param userId
     * @param requestCallback
     */
    public static void getMicroRoomRemoveUser(String roomId, String userId, RequestCallback<ResString> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        // The roomId argument is sent under the key roomNum, the same key the enter and callback
        // requests use.
        mapParams.put("roomNum", roomId);
        mapParams.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_REMOVE_USER, mapParams, new FastJsonResultParse<>(ResString.class), requestCallback);
    }

    /**
     * 房间事件回调
     *
     * @param eventType
     * @param roomId
     * @param requestCallback
     */
    public static void getMicroRoomCallback(int eventType, String roomId, RequestCallback<ResString> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("roomNum", roomId);
        // The event type is sent as given, with no check on its value.
        mapParams.put("eventType", eventType);
        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_CALLBACK, mapParams, new FastJsonResultParse<>(ResString.class), requestCallback);
    }

    /**
     * 获取作者申请信息
     *
     * @param requestCallback
     */
    public static void getApplyAuthorInfo(RequestCallback<ApplyAuthorResp> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_REQUEST_AUTHOR_INFO, mapParams, new FastJsonResultParse<>(ApplyAuthorResp.class), requestCallback);
    }

    /**
     * 提交申请作者资料
     *
     * @param realName
     * @param idCard
     * @param handCardImg
     * @param requestCallback
     */
    public static void postApplyAuthorRequest(String realName, String idCard, String handCardImg, RequestCallback<ResString> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("realName", realName);
        mapParams.put("identityCard", idCard);
        mapParams.put("handCardImg", handCardImg);
        BaseRequest.postContent(HttpConst.ADDRESS_APPLY_AUTHOR_INFO, mapParams, new FastJsonResultParse(ResString.class), requestCallback);
    }

    /**
     * 获取表情信息
     *
     * @param requestCallback
     */
    public static void getMessageGifResource(RequestCallback<String[]> requestCallback) {
        Map<String, Object> mapParams = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_MESSAGE_GIF_RESOURCE, mapParams, new FastJsonResultParse<>(String[].class, new String[]{"data"}), requestCallback);
    }

    /**
     * 根据昵称查询用户信息
     *
     * @param nickName
     * @param requestCallback
     */
    public static void queryUserMobileByName(String nickName, RequestCallback<UserInfo> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_GET_USER_MOBILE_BY_NAME, param, new FastJsonResultParse<>(UserInfo.class, new String[]{"data"}), requestCallback);

    }

    /**
     * 根据电话号码查询谈聊id
     *
     * @param userMobile
     * @param requestCallback
     */
    public static void queryUserActiveIdByMobile(String userMobile, RequestCallback<Integer> requestCallback) {
        HashMap<String, Object> param = new HashMap<>();
        // The mobile number is added to the URL as a query string. The parameter map is left
        // empty.
        String url = new StringBuffer(HttpConst.ADDRESS_GET_ACTIVEID_BY_MOBILE).append("?mobile=").append(userMobile).toString();
        BaseRequest.get(url, param, new FastJsonResultParse<>(Integer.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 根据电话号码获取用户主页信息
     *
     * @param userMobile
     * @param requestCallback
     */
    public static void requestUserSpaceByMobile(String userMobile, RequestCallback<UserSpaceBean> requestCallback) {
        HashMap<String, Object> param = new HashMap<>();
        // The mobile number is added to the URL in the same way as in queryUserActiveIdByMobile.
        String url = new StringBuffer(HttpConst.ADDRESS_USER_SPACE_BY_MOBILE).append("?mobile=").append(userMobile).toString();
        BaseRequest.get(url, param, new FastJsonResultParse<>(UserSpaceBean.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取主播下一场比赛
     *
     * @param userId
     * @param requestCallback
     */
    public static void requestNextLive(long userId, RequestCallback<MatchBean> requestCallback) {
        // The user id is a long here, while queryUnReadCountByFriend takes an int.
        String url = new StringBuilder(HttpConst.ADDRESS_ANCHOR_NEXT_LIVE).append("?userId=").append(userId).toString();
        BaseRequest.get(url, null, new FastJsonResultParse<>(MatchBean.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 联系人未读消息数
     *
     * @param userId
     * @param requestCallback
     */
    public static void queryUnReadCountByFriend(int userId, RequestCallback<Integer> requestCallback) {
        String url = new StringBuilder(HttpConst.ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND).append("?userId=").append(userId).toString();
        // The parser is given the keys data and then msgCount, rather than data alone as elsewhere
        // in this class. Keep both keys, in this order, or the Integer will not be found.
        BaseRequest.get(url, null, new FastJsonResultParse<>(Integer.class, new String[]{"data", "msgCount"}), requestCallback);
    }

    /**
     * @param domain
     * @param requestCallback
     */
    public static void requestDomainConfig(String domain, RequestCallback<DomainConfig> requestCallback) {
        // The path is appended directly to the caller's domain instead of an HttpConst address.
        // The domain should therefore have no trailing slash: a domain ending in "/" would give
        // "//api/apiDomain/config".
        String url = domain + "/api/apiDomain/config";
        BaseRequest.get(url, null, new FastJsonResultParse<>(DomainConfig.class, new String[]{"data"}), requestCallback);
    }

    public static void pushUmengToken(RequestCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("platformId", 1);
        // The device token here is the PushAgent registration id. This differs from
        // getInitContact, which takes its token from AppUtil.
        param.put("deviceToken", PushAgent.getInstance(MyApp.getContext()).getRegistrationId());
        BaseRequest.get(HttpConst.ADDRESS_PUSH_UMENG_TOKEN, param, new FastJsonResultParse<>(String.class, new String[]{"data"}), callback);
    }

    public static void requestRegisterReport(RequestCallback<String> callback) {
        Map param = new HashMap<>();
        // The channel code comes from shared preferences under key_channel_code. It may be absent
        // if that key was never written.
        String code = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code");
        param.put("channelCode", code);
        // The brand is the manufacturer and the model joined by a comma. For example, manufacturer
        // "Acme" and model "X1" give "Acme,X1".
        param.put("brand", Build.MANUFACTURER + "," + Build.MODEL);
        BaseRequest.get(HttpConst.ADDRESS_USER_REG_REPORT, param, new FastJsonResultParse<>(String.class), callback);
    }
}
