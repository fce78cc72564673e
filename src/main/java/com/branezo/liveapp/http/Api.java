package com.branezo.liveapp.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.VersionManager;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.imformation.channel.entity.ChannelSave;
import com.branezo.liveapp.imformation.entity.AuthorAttentionReq;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoActivityRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRecommendReq;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.live.entity.BallFanRes;
import com.branezo.liveapp.live.entity.BallFanSaveReq;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.ChatContent;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq2;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatReq;
import com.branezo.liveapp.score.basketball.chat.entity.Notice;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBPointRankRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;
import java.util.HashMap;
import java.util.Map;

/**
 * Static constants, host accessors and request methods that load sports, chat, information
 * and user data.
 */
public class Api {
    public static String HOST = "";
    /**
     * The values 1 and 2 match the sportType/sportKey codes in the request javadocs below.
     */
    public static int FOOTBALL = 1;
    public static int BASKETBALL = 2;
    public static int SELFANCHOR = 1;
    public static int GENERALANCHOR = 2;
    public static int ROBOTANCHOR = 3;

    public static int ADDATTENTION = 1;
    public static int REMOVEATTENTION = 2;

    static {
        // The static block runs after the field initializer, so from the first use of Api, HOST
        // holds the HttpConst header and not "".
        HOST = HttpConst.getIpHeader();
    }

    public static String getHOST() {
        return HOST;
    }

    /**
     * This replaces the value every later getHOST caller sees. No request method in this class
     * reads HOST; they all use HttpConst addresses or a caller-supplied path.
     */
    public static void setHOST(String host) {
        HOST = host;
    }

    /**
     * 竞猜相关全部配置
     *
     * @param callback 返回
     */
    public static void getGuessingConfig(RequestCallback<GuessingRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The channel id and platform "3" are the same pair that requestUser sends.
        params.put("channelId", AppUtil.getChannelId());
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_GUESSING, params, new FastJsonResultParse<>(GuessingRes.class), callback);
    }


    /**
     * 球队关注默认球队列表
     *
     * @param matchId  足球赛事ID、篮球赛事ID
     * @param sportKey 1 足球  2 篮球
     * @param callback
     */
    public static void getBallFanMoreTeams(int matchId, int sportKey, RequestCallback<BallFanMoreDetailRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", matchId);
        params.put("sportType", sportKey);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_DETAIL, params, new FastJsonResultParse<>(BallFanMoreDetailRes.class), callback);
    }

    /**
     * 获取球队关注赛事
     *
     * @param callback
     */
    public static void getBallFanMoreLeagueList(RequestCallback<BallFanMoreMainRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("hasTeam", 1);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_MAIN, params, new FastJsonResultParse<>(BallFanMoreMainRes.class), callback);
    }

    /**
     * 球队关注默认球队列表
     *
     * @param sportType 1 足球  2 篮球
     * @param callback
     */
    public static void getBallFanDefaultTeam(long matchId, int sportType, RequestCallback<BallFanRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_DEFAULT_TEAM, params, new FastJsonResultParse<>(BallFanRes.class), callback);
    }

    /**
     * 保存选择球队关注球队
     *
     * @param teamId     球队id
     * @param sportsType 1 足球  2 篮球
     * @param callback
     */
    public static void saveSelectedBallFan(int teamId, int sportsType, RequestCallback<ResTrue> callback) {
        BallFanSaveReq req = new BallFanSaveReq();
        // The sport type uses the same 1 football / 2 basketball codes as the FOOTBALL and
        // BASKETBALL constants.
        req.setSportType(sportsType);
        req.setTeamId(teamId);
        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_BALL_FAN_SAVE, body, new FastJsonResultParse(ResTrue.class), callback);
    }

    //资讯请求
    /**
     * 频道列表订阅保存
     *
     * @param context
     * @param selectChannelIds
     * @param callback
     */
    public static void saveChannel(Context context, String selectChannelIds, RequestCallback<ChannelRes> callback) {
        ChannelSave req = new ChannelSave();
        // The device id is taken from AppUtil.getIMEI with the given context, so a context is
        // required.
        req.setDeviceId(AppUtil.getIMEI(context));
        req.setColumnIds(selectChannelIds);
        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, body, new FastJsonResultParse(ChannelRes.class), callback);
    }

    /**
     * 版本更新请求
     *
     * @param callback
     */
    public static void requestNewVersion(RequestCallback<Version> callback) {
        // VersionManager supplies the whole parameter map; nothing is added here.
        Map<String, Object> params = VersionManager.getParams();
        BaseRequest.get(HttpConst.ADDRESS_VERSION, params, new FastJsonResultParse<>(Version.class), callback);
    }

    public static void requestBBAttention(String comps, int sportKey, String date, RequestCallback<BBResultRes> callback) {
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        // The ids key is added only when comps passes isNotNull. Otherwise the request carries no
        // ids at all.
        if (StringUtils.isNotNull(comps)) {
            params.put("ids", comps);
        }
        // The date key is always present; when the date fails isNotNull, an empty string is sent.
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }

        // The selection flag is read at call time. While it is on, matchType comes from
        // BBSelectService; otherwise 0 is sent.
        if (BBSelectConst.TO_SELECT) {
            params.put("matchType", BBSelectService.getCurrentOptions_others());
        } else {
            params.put("matchType", 0);
        }

        params.put("type", sportKey);
        params.put("os", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }

    /**
     * This builds the same query as requestBBAttention on the same endpoint, but never sends ids,
     * and leagueType goes out as "type".
     */
    public static void requestBBProcess(int leagueType, String date, RequestCallback<BBResultRes> callback) {
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }

        if (BBSelectConst.TO_SELECT) {
            params.put("matchType", BBSelectService.getCurrentOptions_others());
        } else {
            params.put("matchType", 0);
        }

        params.put("type", leagueType);
        params.put("os", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }


    /**
     * 聊天室公告
     *
     * @param callback 聊天室公告
     */
    public static void requestChatRoomNotice(RequestCallback<Notice> callback) {
        // The notice request posts an empty body.
        String body = "";
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_NOTICE, body, new FastJsonResultParse(Notice.class), callback);
    }

    /**
     * 聊天室历史消息
     *
     * @param lastId
     * @param pageSize
     * @param matchId
     * @param callback
     */
    public static void requestChatRoomHistory(int lastId, int pageSize, String matchId, RequestCallback<ChatHistoryRes> callback) {
        String body;
        // A lastId of 0 means the first page, so the request has no message id. Any other value
        // goes in ChatHistoryReq2 as the id to page back from.
        if (lastId == 0) {
            ChatHistoryReq chatHistoryReq = new ChatHistoryReq();
            // Integer.parseInt throws NumberFormatException for a null or non-numeric matchId,
            // before any request is sent.
            chatHistoryReq.setMatchId(Integer.parseInt(matchId));
            chatHistoryReq.setPageSize(pageSize);
            body = JSON.toJSONString(chatHistoryReq);
        } else {
            ChatHistoryReq2 chatHistoryReq = new ChatHistoryReq2();
            chatHistoryReq.setMatchId(Integer.parseInt(matchId));
            chatHistoryReq.setId(lastId);
            chatHistoryReq.setPageSize(pageSize);
            body = JSON.toJSONString(chatHistoryReq);
        }

        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_HISTORY, body, new FastJsonResultParse(ChatHistoryRes.class), callback);
    }

    /**
     * 发送聊天消息
     *
     * @param isFb
     * @param atContent
     * @param matchId
     * @param callback
     */
    public static void requestChatRoomSendMsg(boolean isFb, String atContent, String matchId, RequestCallback<ChatContent> callback) {
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        // This is the integer 3, the same platform code the GET requests send as the string "3".
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(atContent);
        // isFb picks the football room channel; false picks the basketball room.
        if (isFb) {
            chatReq.setChannel("fb_chat_room");
        } else {
            chatReq.setChannel("bb_chat_room");
        }

        String body = JSON.toJSONString(chatReq);
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_MSG, body, new FastJsonResultParse(ChatContent.class), callback);
    }

    /**
     * 聊天室 欢迎消息
     *
     * @param isFb
     * @param atContent
     * @param matchId
     * @param callback
     */
    public static void requestChatRoomWelcome(boolean isFb, String atContent, String matchId, RequestCallback<String> callback) {
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        // The token, match id, platform and channel are built the same way as in
        // requestChatRoomSendMsg; only the endpoint and the String result type differ.
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(atContent);
        if (isFb) {
            chatReq.setChannel("fb_chat_room");
        } else {
            chatReq.setChannel("bb_chat_room");
        }

        String body = JSON.toJSONString(chatReq);
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_WELCOME, body, new FastJsonResultParse(String.class), callback);
    }

    /**
     * 推荐文章
     *
     * @param informId
     * @param callback
     */
    public static void requestInfoDetailRecommendList(InfoDetailRes lastInfoDetail, int informId, RequestCallback<ImfoRes> callback) {
        InfoDetailRecommendReq req = new InfoDetailRecommendReq();
        // lastInfoDetail and its data are dereferenced before anything is sent, so both must
        // already be loaded.
        req.setAuthor(lastInfoDetail.getData().getAuthor());
        req.setColumnNo(lastInfoDetail.getData().getColumnNo());
        req.setPlatform(3);
        req.setCurrentId(informId);
        InfoDetailRecommendReq.PageParamBean paramBean = new InfoDetailRecommendReq.PageParamBean();
        // This always asks for page 1 with a page size of 3, and informId is sent as the current
        // article.
        paramBean.setPageNum(1);
        paramBean.setPageSize(3);
        req.setPageParam(paramBean);

        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND, body, new FastJsonResultParse(ImfoRes.class), callback);
    }


    public static void requestFbZhi_OUP(String matchId, RequestCallback<IndexNumRes> callback) {
        // matchId becomes the last path segment; for matchId "123" the URL ends in "/123". This
        // path is shared with requestPreZhi, and only the query differs: type=1 here, companyId=2
        // there.
        String url = HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId;
        Map params = new HashMap<>();
        params.put("type", 1);

        BaseRequest.get(url, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    public static void requestFbZhi_OUP_detail(String matchId, int companyId, RequestCallback<IndexNumHistoryRes> callback) {
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + matchId, params, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    /**
     * 获取头像、用户名密码信息
     *
     * @param callback 回调
     */
    public static void requestUser(RequestCallback<UserRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "3");
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_USER, params, new FastJsonResultParse<>(UserRes.class), callback);
    }

    public static void requestFbZhiData(String matchId, int companyId, RequestCallback<LiveImdlRes> callback) {
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + matchId, params, new FastJsonResultParse<>(LiveImdlRes.class), callback);
    }

    public static void requestFbZhiReFresh(String matchId, int companyId, RequestCallback<RefreshImdlIndex> callback) {
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + matchId, params, new FastJsonResultParse<>(RefreshImdlIndex.class), callback);
    }

    public static void requestRadioData(String matchId, RequestCallback<RadioDatailRes> callback) {
        // An empty map is passed because the match is identified only by the path segment.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, map, new FastJsonResultParse<>(RadioDatailRes.class), callback);
    }

    public static void requestLineup(long matchId, RequestCallback<LineupRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_LINEUP, params, new FastJsonResultParse<>(LineupRes.class), callback);
    }

    /**
     * 赛事详情信息
     *
     * @param path
     * @param matchId
     * @param callback
     */
    public static void requestMatchDetail(String path, String matchId, RequestCallback<String> callback) {
        // The caller supplies the path, and "/" plus matchId is appended, so the path must not end
        // with a slash. The body is returned as a raw String.
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(path + "/" + matchId, params, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * The oupType argument is sent as "type" and takes one of the codes listed below.
     */
    public static void requestBBSituationZhiDetail(int companyId, String matchId, int oupType, RequestCallback<BBImdlLiveHistoryRes> callback) {
//        1	让分
//        2	单双
//        3	大小
//        4	独赢
        Map<String, Object> params = new HashMap<>();
        // matchId is sent as a query parameter here, not as a path segment like the football index
        // requests.
        params.put("companyId", companyId);
        params.put("type", oupType);
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBImdlLiveHistoryRes.class), callback);
    }

    public static void requestInfoAttention(int action, int informId, RequestCallback<ResTrue> callback) {
        AuthorAttentionReq req = new AuthorAttentionReq();
        // The action value is sent as the follow flag along with the article id.
        req.setFollow(action);
        req.setInformId(informId);
        req.setPlatform(3);
        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_ATTENTION, body, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestBBDataHistory(int leagueId, String matchId, boolean isAll, boolean isSameRace, int count, BBDTMain dtMain, RequestCallback<BBHistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        if (isAll) {
            params.put("byTeam", 1);
        }
        if (isSameRace) {
            // dtMain is only dereferenced when isSameRace is true, so with isSameRace false it is
            // never touched.
            params.put("byEvent", dtMain.getData().getEvent().getEventId());
        }
        // leagueId is sent as "type". The byTeam and byEvent keys are absent, not zero, when their
        // flags are false.
        params.put("type", leagueId);
        params.put("count", count);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, params, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    public static void requestBBPointRank(String matchId, RequestCallback<BBPointRankRes> callback) {
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_POINT_RANK + "/" + matchId, params, new FastJsonResultParse<>(BBPointRankRes.class), callback);
    }

    public static void requestBBSituationTextLive(String matchId, RequestCallback<BBTextLive> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, params, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    public static void requestBBSituationStatistics(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, params, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    /**
     * 战绩请求
     *
     * @param leagueId   请求类型
     * @param isAll      true 时只取同主客
     * @param isSameRace true 时只取同赛事
     * @param count      近期场数
     * @param DTMain     赛事详情信息
     * @param callback   回调
     */
    public static void requestDataFbHistory(int leagueId, boolean isAll, boolean isSameRace, int count, DTMain DTMain, RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        // getData().getId() is read on every call, so DTMain and its data must be loaded even when
        // neither filter flag is set.
        params.put("matchId", DTMain.getData().getId());
        if (isAll) {
            params.put("theSame", 1);
        }
        if (isSameRace) {
            params.put("leagueId", DTMain.getData().getLeagueId());
        }
        // The leagueId argument is sent as "type", not as the league; the league filter comes from
        // DTMain above.
        params.put("type", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, new FastJsonResultParse<>(HistoryRes.class), callback);
    }

    public static void requestBBSituationZhi(int state, int companyId, String matchId, RequestCallback<BBImdlIndexNum> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("matchId", matchId);
        // The type is fixed at 4, which the table in requestBBSituationZhiDetail lists as 独赢.
        params.put("type", 4);
        // States 2 through 9 inclusive add hasRun=1; any other state, such as 0, 1 or 10, leaves
        // the key out. For example, state 5 sends hasRun=1 and state 1 sends no hasRun.
        if (state == 2 || state == 3 || state == 4 || state == 5 || state == 6 || state == 7 || state == 8 || state == 9) {
            params.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);

    }

    public static void requestFbOuP(int state, int companyId, String matchId, RequestCallback<LiveDetail> callback) {
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        // The state argument goes out as the "type" parameter, unlike requestBBSituationZhi where
        // state only controls hasRun.
        params.put("type", state);

        BaseRequest.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + matchId, params, new FastJsonResultParse<>(LiveDetail.class), callback);
    }


    public static void requestScoreInfo(String matchId, RequestCallback<ScoreInfoRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_FB, params, new FastJsonResultParse<>(ScoreInfoRes.class), callback);
    }

    public static void requestInjureInfo(String matchId, RequestCallback<InjuryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, params, new FastJsonResultParse<>(InjuryRes.class), callback);
    }

    public static void requestDataFbCompetition(String matchId, RequestCallback<DataCompRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, params, new FastJsonResultParse<>(DataCompRes.class), callback);
    }

    public static void requestDataFbPoint(String matchId, DTMain DTMain, RequestCallback<PointsRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The round comes from the loaded match detail, so DTMain must be loaded before points are
        // requested.
        params.put("round", DTMain.getData().getRound());
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, new FastJsonResultParse<>(PointsRes.class), callback);
    }

    public static void requestPreZhi(String matchId, RequestCallback<PreCompRes> callback) {
        Map params = new HashMap();
        // The companyId is fixed at 2 for this request.
        params.put("companyId", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(PreCompRes.class), callback);
    }

    public static void requestInfoDetail(int informId, RequestCallback<InfoDetailRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/" + informId, params, new FastJsonResultParse<>(InfoDetailRes.class), callback);
    }


    /**
     * The caller owns the whole parameter map, and it is passed through unchanged.
     */
    public static void requestScoreResult_fb(Map<String, Object> params, RequestCallback<ResultsRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, params, new FastJsonResultParse<>(ResultsRes.class), callback);
    }

    /**
     * path is used as the complete address, with no query parameters.
     */
    public static void requestScoreImdl_fb(String path, RequestCallback<ImdlRes> callback) {
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(path, params, new FastJsonResultParse<>(ImdlRes.class), callback);
    }

    /**
     * 热门赛事抬头标题
     *
     * @param callback
     */
    public static void requestHotList(RequestCallback<HotTitleRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(HotTitleRes.class), callback);
    }

    /**
     * 热门赛事 中心轮播内容
     *
     * @param callback
     */
    public static void requestInfoRolling(RequestCallback<InfoActivityRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_INFO_ROLLING, params, new FastJsonResultParse<>(InfoActivityRes.class), callback);
    }

    /**
     * The caller builds the JSON body; it is posted unchanged.
     */
    public static void requestGroupCreateAuditApply(String body, RequestCallback<ResTrue> callback) {
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY, body, new FastJsonResultParse(ResTrue.class), callback);
    }

    /**
     * The result is a ResInt, not the ResTrue returned by the apply request.
     */
    public static void requestGroupCreatePermission(RequestCallback<ResInt> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION, params, new FastJsonResultParse<>(ResInt.class), callback);
    }

    /**
     * 热门赛事列表
     *
     * @param all
     * @param round
     * @param data
     * @param callback
     */
    public static void requestHotChildList(boolean all, int round, HotTitleRes.DataBean data, RequestCallback<HotCompRes> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = "";
        // The all branch sends no parameters and never reads data, so data is only needed when all
        // is false.
        if (all) {
            url = HttpConst.ADDRESS_HOT_COMP_ALL;
        } else {
            url = HttpConst.ADDRESS_HOT_COMP;
            params.put("leagueId", data.getLeagueId());
            // A round of 0 sends no round key rather than round=0.
            if (round != 0) {
                params.put("round", round);
            }
            params.put("sportId", data.getSportId());
        }

        BaseRequest.get(url, params, new FastJsonResultParse<>(HotCompRes.class), callback);
    }

}
