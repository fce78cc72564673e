/*
 * Builds and sends the app's HTTP calls for scores, match details, data pages, community posts,
 * live rooms, chat, login and user settings. Each static method fills a parameter map or a typed
 * request object. It then picks an address, usually an HttpConst constant and sometimes the
 * mutable HOST plus a literal path. Finally it hands that address, the parameters or body, a
 * FastJsonResultParse for the expected response type and the caller's RequestCallback or
 * UploadCallback to BaseRequest. Every method is void, so results reach the caller only through
 * the callback it passed in. Shared state is the static HOST, plus globals read fresh on each
 * call: channel id, device ids, login state, shared preferences and the chat socket token.
 */
package com.branezo.liveapp.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.commom.entity.DomainConfigRes;
import com.branezo.liveapp.commom.entity.GiftListResponse;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.commom.util.VersionManager;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.community.entity.CommunityFollowReq;
import com.branezo.liveapp.community.entity.CommunityReplyReq;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.entity.CommunityReportReq;
import com.branezo.liveapp.community.entity.HotCircleRes;
import com.branezo.liveapp.community.entity.InfoLikeReq;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.competition.entity.AiListModel;
import com.branezo.liveapp.competition.entity.FBLCupScheduleResponse;
import com.branezo.liveapp.competition.entity.PoissonResponse;
import com.branezo.liveapp.data.entity.BBBestDataResponse;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.BBDataProcessGroupRes;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.data.entity.BBLeagueInfoResponse;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.data.entity.BBPlayerCareerResponse;
import com.branezo.liveapp.data.entity.BBPlayerInfoResponse;
import com.branezo.liveapp.data.entity.BBPlayerMatchResponse;
import com.branezo.liveapp.data.entity.BBScheduleHeaderModel;
import com.branezo.liveapp.data.entity.BBScheduleResponse;
import com.branezo.liveapp.data.entity.BBStageRes;
import com.branezo.liveapp.data.entity.BBTeamInfoModel;
import com.branezo.liveapp.data.entity.BBTeamLineUpResponse;
import com.branezo.liveapp.data.entity.BBTeamScheduleResponse;
import com.branezo.liveapp.data.entity.BBTeamSurveyModel;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.BasketBallDataTabsResponse;
import com.branezo.liveapp.data.entity.BasketPlayerRes;
import com.branezo.liveapp.data.entity.BasketballTeamRes;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.DataTabsResponse;
import com.branezo.liveapp.data.entity.FBBestPlayerDataResponse;
import com.branezo.liveapp.data.entity.FBBestTeamDataResponse;
import com.branezo.liveapp.data.entity.FBCupScoreResponse;
import com.branezo.liveapp.data.entity.FBLScheduleResponse;
import com.branezo.liveapp.data.entity.FBLeagueDataResponse;
import com.branezo.liveapp.data.entity.FBLeagueRankingModel;
import com.branezo.liveapp.data.entity.FBPlayerBasicResponse;
import com.branezo.liveapp.data.entity.FBPlayerCareerStatsResponse;
import com.branezo.liveapp.data.entity.FBPlayerLeagueResponse;
import com.branezo.liveapp.data.entity.FBPlayerMatchStatsResponse;
import com.branezo.liveapp.data.entity.FBPlayerMatchYearResponse;
import com.branezo.liveapp.data.entity.FBPlayerTransferResponse;
import com.branezo.liveapp.data.entity.FBTeamLineUpResponse;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.data.entity.FBTeamTransferResponse;
import com.branezo.liveapp.data.entity.FBTeamTransferYearResponse;
import com.branezo.liveapp.data.entity.FootBallDataTabsResponse;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.entity.HotLeagueResponse;
import com.branezo.liveapp.data.entity.IntegralReq;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.MyHotResponse;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.data.entity.TeamBasicResponse;
import com.branezo.liveapp.data.entity.TeamReq;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderResponse;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.entity.AppModel;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.entity.GroupRecommendReq;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.imformation.channel.entity.ChannelSave;
import com.branezo.liveapp.imformation.entity.AuthorAttentionReq;
import com.branezo.liveapp.imformation.entity.AuthorImfoReq;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoActivityRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRecommendReq;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.imformation.entity.InfoReq;
import com.branezo.liveapp.imformation.entity.RecommendAuthorResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoCommentListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoDetailsRes;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReplyListResponse;
import com.branezo.liveapp.imformation.entity.UserContentCountResponse;
import com.branezo.liveapp.live.entity.AllSearchResponse;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.AnchorLiveRankRes;
import com.branezo.liveapp.live.entity.AnchorPlaybackRes;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.entity.ApplyAnchorInfoResp;
import com.branezo.liveapp.live.entity.ApplyAuthorResp;
import com.branezo.liveapp.live.entity.AttentionListResponse;
import com.branezo.liveapp.live.entity.BallFanMoreDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.live.entity.BallFanRes;
import com.branezo.liveapp.live.entity.BallFanSaveReq;
import com.branezo.liveapp.live.entity.BubbleListResponse;
import com.branezo.liveapp.live.entity.ChatHistoryResponse;
import com.branezo.liveapp.live.entity.ColorfulListResponse;
import com.branezo.liveapp.live.entity.HornInfoResponse;
import com.branezo.liveapp.live.entity.ImageUploadResponse;
import com.branezo.liveapp.live.entity.LiveChannelResponse;
import com.branezo.liveapp.live.entity.LiveHotWordList;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.live.entity.MatchSearchResponse;
import com.branezo.liveapp.live.entity.MyFansListResponse;
import com.branezo.liveapp.live.entity.PlaybackDetailsInfo;
import com.branezo.liveapp.live.entity.RecommendHotData;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.live.entity.TeamSearchResponse;
import com.branezo.liveapp.live.entity.UserBalanceBean;
import com.branezo.liveapp.live.entity.WealthLevelBean;
import com.branezo.liveapp.message.entity.ContactAllListBean;
import com.branezo.liveapp.message.entity.FindFriendResponse;
import com.branezo.liveapp.message.entity.FindGroupResponse;
import com.branezo.liveapp.message.entity.GroupInfoResponse;
import com.branezo.liveapp.message.entity.GroupListModel;
import com.branezo.liveapp.message.entity.GroupMessageListResp;
import com.branezo.liveapp.message.entity.InitContactBean;
import com.branezo.liveapp.message.entity.MsgFansResponse;
import com.branezo.liveapp.message.entity.MsgFocusResponse;
import com.branezo.liveapp.message.entity.RoomDetailResponse;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.message.entity.UserSpaceInfoResponse;
import com.branezo.liveapp.mine.entity.ActiveNobilityResponse;
import com.branezo.liveapp.mine.entity.AnchorRankListResponse;
import com.branezo.liveapp.mine.entity.AuthCheckRes;
import com.branezo.liveapp.mine.entity.AuthorListResponse;
import com.branezo.liveapp.mine.entity.BannedUserResponse;
import com.branezo.liveapp.mine.entity.ContinuousSignInResponse;
import com.branezo.liveapp.mine.entity.FansResponse;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.mine.entity.LiveHistoryResponse;
import com.branezo.liveapp.mine.entity.ManagerNicknameResponse;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.entity.NobilityBagResponse;
import com.branezo.liveapp.mine.entity.NobleListResponse;
import com.branezo.liveapp.mine.entity.PersonInfoRes;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.RoomAttendantResponse;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.entity.SystemMessageResponse;
import com.branezo.liveapp.mine.entity.TaskCategoryListResponse;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.entity.TaskRecordListResponse;
import com.branezo.liveapp.mine.entity.UserNobilitiesBean;
import com.branezo.liveapp.mine.entity.UserNoticeResp;
import com.branezo.liveapp.mine.entity.VoiceHistoryResponse;
import com.branezo.liveapp.mine.expert.entity.ExpDetailRes;
import com.branezo.liveapp.mine.expert.entity.ExpertRes;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.mine.expert.entity.RecommendDetailRes;
import com.branezo.liveapp.mine.login.entity.ForgetPwdRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.entity.RegRes;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.ExpertAuthCheckRes;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.recommend.entity.ExpertResponse;
import com.branezo.liveapp.recommend.entity.ExpertSurveyRes;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.FocusRaceFullResponse;
import com.branezo.liveapp.recommend.entity.FocusRaceResponse;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.recommend.entity.PostAnchorIDCardRes;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.recommend.entity.UserInfoSpaceModel;
import com.branezo.liveapp.score.basketball.chat.entity.ChatContent;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq2;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatReq;
import com.branezo.liveapp.score.basketball.chat.entity.Notice;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBScoreInfoRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerDataRes;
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
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.entity.AddTvAddressReq;
import com.branezo.liveapp.score.football.entity.BBLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.FbIndexLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.FbLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.football.entity.TvEntityRes;
import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeResponse;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.entity.UmengMatchConfig;
import com.branezo.liveapp.socket.entity.SocketEntityRes;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.tencent.liteav.trtcvoiceroom.ui.base.CreateVoiceRoomBean;
import com.umeng.message.PushAgent;
import com.vise.log.ViseLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



/**
 * Static constants, host accessors and request methods that load sports, chat, information
 * and user data.
 */
public class Api {
    /**
     * Starts empty and is filled by the static block below when the class is first initialized.
     * The methods that concatenate HOST with a literal path read it at call time, so a value
     * replaced through setHOST applies to their next request without any other change.
     */
    public static String HOST = "";
    /**
     * Sport codes 1 and 2. They agree with the literals compared inside this class, for example
     * requestMatchDetail with a FastJsonResultParse treats type 1 as football and anything else as
     * basketball. These fields are not final, so a caller could reassign them.
     */
    public static int FOOTBALL = 1;
    public static int BASKETBALL = 2;
    /**
     * Anchor type codes 1 to 3. requestAnchorList only forwards an anchorType inside exactly this
     * range, so a value outside these three codes is silently dropped from that query.
     */
    public static int SELFANCHOR = 1;
    public static int GENERALANCHOR = 2;
    public static int ROBOTANCHOR = 3;

    /**
     * Operation codes 1 and 2 for adding and removing an attention. The attention methods in this
     * class take operateType as a plain int rather than reading these fields, so callers are
     * responsible for passing one of them.
     */
    public static int ADDATTENTION = 1;
    public static int REMOVEATTENTION = 2;

    static {
        // Runs once when the class is initialized, before any request method can read HOST. HOST
        // therefore holds HttpConst's header value until setHOST replaces it.
        HOST = HttpConst.getIpHeader();
    }

    /**
     * Returns whatever HOST holds at this moment, which is the HttpConst header unless setHOST has
     * replaced it since the class loaded.
     */
    public static String getHOST() {
        return HOST;
    }

    /**
     * This replaces the value every later getHOST caller sees, and the base of the requests in this
     * class that append a literal path to HOST (hot rooms, room home, report add, the task calls).
     */
    public static void setHOST(String host) {
        // No check is made on the new value. The literal paths appended later all begin with a
        // slash, so the host should not end with one, or the built address will contain a double
        // slash.
        HOST = host;
    }

    /**
     * 竞猜相关全部配置
     *
     * @param callback 返回
     */
    public static void getGuessingConfig(RequestCallback<GuessingRes> callback) {
        // Sends the channel id read from AppUtil together with the fixed platform code "3". That
        // code recurs throughout this class as the platform value for this client, sometimes as
        // the string "3" and sometimes as the int 3. Keep whichever form each endpoint already
        // receives.
        Map<String, Object> params = new HashMap<>();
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
        // The argument named matchId is sent under the key leagueId and sportKey under sportType.
        // Per the javadoc, 1 is football and 2 is basketball; the value is passed through without
        // checking.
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
        // The only parameter is the fixed flag hasTeam=1. There is no paging and no sport filter,
        // so one call fetches the whole list the server returns.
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
        // Unlike getBallFanMoreTeams, this sends the id under its own name, matchId, and as a
        // long, together with sportType.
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
        // The request object is serialized by fastjson into a JSON string body. The parser is
        // built as a raw FastJsonResultParse, so the compiler does not tie ResTrue.class to the
        // callback's type; the two must be kept matching by hand.
        BallFanSaveReq req = new BallFanSaveReq();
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
        // The only subscriber identity in the body is the device id from AppUtil.getIMEI with the
        // given context. requestSubscribeInfo reads the subscription back with the same device id,
        // taken from the application context, so both calls must resolve to the same value.
        // selectChannelIds is forwarded unchanged as columnIds, in whatever joined form the caller
        // built.
        ChannelSave req = new ChannelSave();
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
        // Every query parameter comes from VersionManager.getParams, so what the server sees is
        // decided there. This method only binds that map to the version address and the Version
        // parser.
        Map<String, Object> params = VersionManager.getParams();
        BaseRequest.get(HttpConst.ADDRESS_VERSION, params, new FastJsonResultParse<>(Version.class), callback);
    }

    /**
     * Builds the basketball score-list query it shares with requestBBProcess. Both go to
     * ADDRESS_BB_COMP with the same date, matchType, type and os keys; this variant can also add
     * an ids filter and calls its type argument sportKey.
     */
    public static void requestBBAttention(String comps, int sportKey, String date, RequestCallback<BBResultRes> callback) {
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        // ids is added only when comps passes StringUtils.isNotNull. Otherwise the key is absent
        // altogether rather than sent empty.
        if (StringUtils.isNotNull(comps)) {
            params.put("ids", comps);
        }
        // The date key is always present. A missing date is sent as an empty string instead of
        // being left out, so the server always receives the key.
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }

        // BBSelectConst.TO_SELECT is a global switch read at call time. When it is set, the
        // current filter options from BBSelectService are sent as matchType; otherwise matchType
        // is 0. A filter change therefore affects the next request with no argument from the
        // caller.
        if (BBSelectConst.TO_SELECT) {
            params.put("matchType", BBSelectService.getCurrentOptions_others());
        } else {
            params.put("matchType", 0);
        }

        params.put("type", sportKey);
        // os is fixed at 3, the same platform code that other methods send under the key platform.
        params.put("os", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }

    /**
     * Same query and address as requestBBAttention, minus the optional ids filter. leagueType is
     * sent as type.
     */
    public static void requestBBProcess(int leagueType, String date, RequestCallback<BBResultRes> callback) {
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        // As in requestBBAttention, a null date still produces a date key with an empty value.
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
        // The endpoint takes no input, so an empty string is posted as the body. postContent is
        // still used, which keeps the request a POST.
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
        // Two request classes are used, so the first page carries no message id. lastId 0 builds
        // ChatHistoryReq with only matchId and pageSize; any other lastId builds ChatHistoryReq2,
        // which also sets id. Example: lastId 0, pageSize 20 gives a body with matchId and
        // pageSize 20; lastId 88 adds id 88.
        String body;
        if (lastId == 0) {
            ChatHistoryReq chatHistoryReq = new ChatHistoryReq();
            // Integer.parseInt throws NumberFormatException for null or non-numeric text before
            // any request is sent. matchId must therefore be decimal digits in both branches.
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
        // The chat token is read from ChatSocketUtil at call time rather than passed in. A message
        // built before the socket has obtained its token carries whatever getCurToken returns at
        // that moment.
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        // Parsing the literal "3" just yields the int 3, the same platform code other methods send
        // directly.
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(atContent);
        // isFb alone chooses the channel name: true gives the football chat room channel and false
        // the basketball one. There is no third value.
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
        // Builds exactly the same ChatReq as requestChatRoomSendMsg, including the token, the
        // parsed matchId and the channel choice. A change to one request shape should be mirrored
        // in the other; only the address and the String parser differ.
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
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
        // Author and columnNo are read from the previously loaded detail, so lastInfoDetail and
        // its getData() must be non-null. A detail that failed to load cannot be passed here.
        req.setAuthor(lastInfoDetail.getData().getAuthor());
        req.setColumnNo(lastInfoDetail.getData().getColumnNo());
        req.setPlatform(3);
        req.setCurrentId(informId);
        InfoDetailRecommendReq.PageParamBean paramBean = new InfoDetailRecommendReq.PageParamBean();
        // Page 1 with size 3 is fixed, so three recommendations are asked for in one page and no
        // later page is ever requested from this method.
        paramBean.setPageNum(1);
        paramBean.setPageSize(3);
        req.setPageParam(paramBean);

        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND, body, new FastJsonResultParse(ImfoRes.class), callback);
    }


    public static void requestFbZhi_OUP(String matchId, RequestCallback<IndexNumRes> callback) {
        // Shares ADDRESS_FOOTBALL_DATA_PRECOMP with requestFbDetailZhi, requestPreZhi and
        // requestPreIndex. With type fixed at 1 it sends the same request as requestFbDetailZhi(1,
        // matchId, callback).
        String url = HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId;
        Map params = new HashMap<>();
        params.put("type", 1);

        BaseRequest.get(url, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    public static void requestFbZhi_OUP_detail(String matchId, int companyId, RequestCallback<IndexNumHistoryRes> callback) {
        // Sends the same request as requestFbDetailZhiChild with type 1: same history address with
        // the match id as path segment, same companyId and type keys, and the same
        // IndexNumHistoryRes parser.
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
        // requestUserInfo hits the same ADDRESS_USER with no parameters; this variant adds
        // platform and channelId and uses the same UserRes parser.
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "3");
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_USER, params, new FastJsonResultParse<>(UserRes.class), callback);
    }

    public static void requestFbZhiData(String matchId, int companyId, RequestCallback<LiveImdlRes> callback) {
        // The match id goes in the path and companyId in the query. requestFootballIndex sends the
        // same request for a long id but parses only the DataBean under "data".
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + matchId, params, new FastJsonResultParse<>(LiveImdlRes.class), callback);
    }

    public static void requestFbZhiReFresh(String matchId, int companyId, RequestCallback<RefreshImdlIndex> callback) {
        // Same address and key shape as requestFbZhiData on the refresh endpoint.
        // refreshFootballIndex is the long-id twin that parses only the DataBean under "data".
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + matchId, params, new FastJsonResultParse<>(RefreshImdlIndex.class), callback);
    }

    public static void requestRadioData(String matchId, RequestCallback<RadioDatailRes> callback) {
        // The map is empty but not null, and the match id travels only in the path.
        // requestFootballEventLive and getTextLiveData address the same path with different
        // parsers.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, map, new FastJsonResultParse<>(RadioDatailRes.class), callback);
    }

    public static void requestLineup(long matchId, RequestCallback<LineupRes> callback) {
        // matchId is a query key here, not a path segment as in most of the football detail calls
        // around it.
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
        // The caller supplies the base path, so this one method serves any detail endpoint that
        // takes the match id as its last path segment. The response is parsed as a plain String,
        // and the caller decodes it.
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(path + "/" + matchId, params, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestBBSituationZhiDetail(int companyId, String matchId, int oupType, RequestCallback<BBImdlLiveHistoryRes> callback) {
//        1	让分
//        2	单双
//        3	大小
//        4	独赢
        Map<String, Object> params = new HashMap<>();
        // oupType is sent under the key type, using the codes listed in the comment lines above.
        // requestBBScoreZhiOuPeiDetail sends the same three keys to the same address but parses
        // into BBIndexNumHistoryRes.
        params.put("companyId", companyId);
        params.put("type", oupType);
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBImdlLiveHistoryRes.class), callback);
    }

    public static void requestInfoAttention(int action, int informId, RequestCallback<ResTrue> callback) {
        // action is passed through unchecked as follow, so the caller decides whether this follows
        // or unfollows. informId and the platform code 3 complete the body.
        AuthorAttentionReq req = new AuthorAttentionReq();
        req.setFollow(action);
        req.setInformId(informId);
        req.setPlatform(3);
        String body = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_ATTENTION, body, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestBBDataHistory(int leagueId, String matchId, boolean isAll, boolean isSameRace, int count, BBDTMain dtMain, RequestCallback<BBHistoryRes> callback) {
        // byTeam=1 is added only when isAll is true, and byEvent only when isSameRace is true.
        // byEvent carries the event id read from dtMain, so dtMain, its data and its event must be
        // non-null only in that case. The int named leagueId is sent as type.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        if (isAll) {
            params.put("byTeam", 1);
        }
        if (isSameRace) {
            params.put("byEvent", dtMain.getData().getEvent().getEventId());
        }
        params.put("type", leagueId);
        params.put("count", count);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, params, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    public static void requestBBPointRank(String matchId, RequestCallback<BBPointRankRes> callback) {
        // platform goes in the query while the match id forms the last path segment.
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_POINT_RANK + "/" + matchId, params, new FastJsonResultParse<>(BBPointRankRes.class), callback);
    }

    public static void requestBBSituationTextLive(String matchId, RequestCallback<BBTextLive> callback) {
        // Same address and parser as requestBasketTextLive, which takes a long id and passes null
        // where this passes an empty map.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, params, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    public static void requestBBSituationStatistics(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        // Same address and parser as requestPlayerList and requestBBStatisticsPlayer; the three
        // differ only in id type and in passing null or an empty map.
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
        // matchId is always read from DTMain's data, and leagueId too when isSameRace is true, so
        // DTMain.getData() must be non-null. The int parameter named leagueId is sent as type.
        // requestFootballHistoryEngagement and requestFootballRecentlyEngagement build the same
        // keys with type fixed at 1 and 2.
        params.put("count", count);
        params.put("matchId", DTMain.getData().getId());
        if (isAll) {
            params.put("theSame", 1);
        }
        if (isSameRace) {
            params.put("leagueId", DTMain.getData().getLeagueId());
        }
        params.put("type", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, new FastJsonResultParse<>(HistoryRes.class), callback);
    }

    public static void requestBBSituationZhi(int state, int companyId, String matchId, RequestCallback<BBImdlIndexNum> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("matchId", matchId);
        params.put("type", 4);
        // type is fixed at 4, and hasRun=1 is added only when state is one of 2 to 9. Example:
        // state 5 sends hasRun=1, while state 1 or 10 leaves the key out. requestIndexInfo applies
        // the same range rule.
        if (state == 2 || state == 3 || state == 4 || state == 5 || state == 6 || state == 7 || state == 8 || state == 9) {
            params.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);

    }

    public static void requestFbOuP(int state, int companyId, String matchId, RequestCallback<LiveDetail> callback) {
        // The argument named state is sent under the key type. The match id is a path segment and
        // companyId a query key.
        Map params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", state);

        BaseRequest.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + matchId, params, new FastJsonResultParse<>(LiveDetail.class), callback);
    }


    public static void requestScoreInfo(String matchId, RequestCallback<ScoreInfoRes> callback) {
        // The match id is a query key on the football score-info address; requestInjureInfo sends
        // the identical key to the injury address.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_FB, params, new FastJsonResultParse<>(ScoreInfoRes.class), callback);
    }

    public static void requestInjureInfo(String matchId, RequestCallback<InjuryRes> callback) {
        // Same single-key query as requestScoreInfo, sent to the injury address and parsed into
        // InjuryRes.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, params, new FastJsonResultParse<>(InjuryRes.class), callback);
    }

    public static void requestDataFbCompetition(String matchId, RequestCallback<DataCompRes> callback) {
        // The match id is carried only in the path. requestFootballSchedule addresses the same
        // path and parses only the DataBean under "data".
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, params, new FastJsonResultParse<>(DataCompRes.class), callback);
    }

    public static void requestDataFbPoint(String matchId, DTMain DTMain, RequestCallback<PointsRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // round is read from DTMain's data, so the match detail must already be loaded.
        // requestPoints sends the same two keys with an explicit round instead.
        params.put("round", DTMain.getData().getRound());
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, new FastJsonResultParse<>(PointsRes.class), callback);
    }

    public static void requestPreZhi(String matchId, RequestCallback<PreCompRes> callback) {
        Map params = new HashMap();
        // companyId is fixed at 2 here and in requestPreIndex. Both hit the precomp address; this
        // one parses the whole PreCompRes and the other only its DataBean under "data".
        params.put("companyId", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(PreCompRes.class), callback);
    }

    public static void requestInfoDetail(int informId, RequestCallback<InfoDetailRes> callback) {
        // The info id is only in the path, and the query map stays empty.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/" + informId, params, new FastJsonResultParse<>(InfoDetailRes.class), callback);
    }


    public static void requestScoreResult_fb(Map<String, Object> params, RequestCallback<ResultsRes> callback) {
        // The caller owns the whole parameter map and this method adds nothing to it, so every key
        // the results endpoint needs must be set by the caller.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, params, new FastJsonResultParse<>(ResultsRes.class), callback);
    }

    public static void requestScoreImdl_fb(String path, RequestCallback<ImdlRes> callback) {
        // The caller passes the full address, and an empty parameter map is sent with it.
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
        // Same address as requestFootBallDataTabs and the football branch of requestDataTabs,
        // parsed here into HotTitleRes. Each caller chooses its own view of the one response.
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(HotTitleRes.class), callback);
    }

    /**
     * 热门赛事 中心轮播内容
     *
     * @param callback
     */
    public static void requestInfoRolling(RequestCallback<InfoActivityRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are sent; the empty map is passed only to satisfy BaseRequest.get.
        BaseRequest.get(HttpConst.ADDRESS_INFO_ROLLING, params, new FastJsonResultParse<>(InfoActivityRes.class), callback);
    }

    public static void requestGroupCreateAuditApply(String body, RequestCallback<ResTrue> callback) {
        // The body is a JSON string prepared entirely by the caller. Nothing in it is built or
        // checked here.
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY, body, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestGroupCreatePermission(RequestCallback<ResInt> callback) {
        // Takes no parameters; the integer result is wrapped in ResInt.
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
        // all=true uses ADDRESS_HOT_COMP_ALL with no parameters, so data may be null in that case
        // only. all=false reads leagueId and sportId from data and adds round only when it is
        // non-zero. Example: all=false, round 0 sends leagueId and sportId; round 3 adds round=3.
        if (all) {
            url = HttpConst.ADDRESS_HOT_COMP_ALL;
        } else {
            url = HttpConst.ADDRESS_HOT_COMP;
            params.put("leagueId", data.getLeagueId());
            if (round != 0) {
                params.put("round", round);
            }
            params.put("sportId", data.getSportId());
        }

        BaseRequest.get(url, params, new FastJsonResultParse<>(HotCompRes.class), callback);
    }


    public static void requestImdlList_bb(String url, Map<String, Object> params, RequestCallback<BBImdlRes> callback) {
        BaseRequest.get(url, params, new FastJsonResultParse<>(BBImdlRes.class), callback);
    }

    //推荐频道列表
    public static void requestChannelList(String subscribeIds, RequestCallback<ChannelRes> callback){
        Map<String, Object> params = new HashMap<>();
        // subscribeIds is forwarded unchanged under columnIds, in whatever joined form the caller
        // built.
        params.put("columnIds",subscribeIds);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, params, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    //资讯详情二级评论列表
    public static void requestInfoCommentDetailList(int pid, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // pid appears twice, as commentId in the query and as the last path segment.
        // requestCommunityCommentDetailList builds the same request on the community address.
        params.put("commentId", pid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST + "/" + pid, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    //圈子帖子二级评论列表
    public static void requestCommunityCommentDetailList(int pid, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Identical shape to requestInfoCommentDetailList, including pid in both the query and the
        // path, but on the community comment address.
        params.put("commentId", pid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST + "/" + pid, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    /**
     * 资讯详情评论回复
     *
     * @param postId
     * @param content
     * @param callback
     */
    public static void requestInfoReply(int pid, int postId, String content, RequestCallback<ResTrue> callback) {
        CommunityReplyReq req = new CommunityReplyReq();
        // parentId is set only for a non-zero pid, so pid 0 leaves it unset on the request object.
        // postId and content are always set.
        if (pid != 0) {
            req.setParentId(pid);
        }
        req.setPostId(postId);
        req.setContent(content);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_COMMENT_REPLY, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    /**
     * 圈子帖子评论回复
     *
     * @param postId
     * @param content
     * @param callback
     */
    public static void requestCommunityReply(int pid, int postId, String content, RequestCallback<ResTrue> callback) {
        CommunityReplyReq req = new CommunityReplyReq();
        // Same rule as requestInfoReply: pid 0 leaves parentId unset, and the body goes to the
        // community reply address.
        if (pid != 0) {
            req.setParentId(pid);
        }
        req.setPostId(postId);
        req.setContent(content);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_COMMENT_REPLY, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    /**
     * 足球筛选列表
     *
     * @param params
     * @param callback
     */
    public static void requestSelectList(Map<String, Object> params, RequestCallback<CompRes> callback) {
        // The caller supplies every filter key; this method only binds the map to the football
        // selection address.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, params, new FastJsonResultParse<>(CompRes.class), callback);
    }

    /**
     * 篮球筛选列表
     *
     * @param params
     * @param callback
     */
    public static void requestSelectList_bb(Map<String, Object> params, RequestCallback<CompRes> callback) {
        // Basketball twin of requestSelectList, with the same CompRes parser on the basketball
        // selection address.
        BaseRequest.get(HttpConst.ADDRESS_BB_SELECT, params, new FastJsonResultParse<>(CompRes.class), callback);
    }

    /**
     * 资讯详情评论列表
     *
     * @param postId
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void requestInfoCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // postId, page and pageSize are sent as query keys. requestCommunityCommentList is the
        // same request on the community address.
        params.put("postId", postId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIST, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    /**
     * 圈子帖子评论列表
     *
     * @param postId
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void requestCommunityCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same three query keys as requestInfoCommentList, on the community comment list address.
        params.put("postId", postId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_LIST, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    /**
     * 圈子详情
     *
     * @param circleId
     * @param callback
     */
    public static void requestCommunityCircleDetail(int circleId, RequestCallback<CircleRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The circle id is carried only in the path, and the map stays empty.
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_CIRCLE_DETAIL + "/" + circleId, params, new FastJsonResultParse<>(CircleRes.class), callback);
    }

    /**
     * 帖子详情
     *
     * @param postId
     * @param callback
     */
    public static void requestCommunityPostDetail(int postId, RequestCallback<PostDetailRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The post id is carried only in the path.
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_POST_DETAIL + "/" + postId, params, new FastJsonResultParse<>(PostDetailRes.class), callback);
    }

    /**
     * 我的圈子
     *
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void requestMyCommunityList(int page, int pageSize, RequestCallback<PostListRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The Map itself is passed to postContent, not a JSON string as in some methods above. The
        // Map overload of BaseRequest.postContent decides how the body is encoded.
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_LIST_MY, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    public static void requestCommunityFollow(int circleId, int follow, RequestCallback<ResTrue> callback) {
        // follow is passed through unchecked, so the same call follows or unfollows a circle
        // depending on the caller's value. The platform code 3 completes the body.
        CommunityFollowReq req = new CommunityFollowReq();
        req.setCircleId(circleId);
        req.setFollow(follow);
        req.setPlatform(3);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_FOLLOW, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    /**
     * 圈子帖子举报
     *
     * @param commentType
     * @param actionType
     * @param ids
     * @param callback
     */
    public static void requestCommunityReport(int commentType, int actionType, int ids, RequestCallback<ResTrue> callback) {
        CommunityReportReq req = new CommunityReportReq();
        // Argument names and request fields cross: ids becomes postId and commentType becomes
        // reason, while actionType keeps its name.
        req.setPostId(ids);
        req.setActionType(actionType);
        req.setReason(commentType);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_REPORT, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    /**
     * 资讯评论点赞
     *
     * @param id
     * @param callback
     */
    public static void requestInfoLikeComment(int id, RequestCallback<ResTrue> callback) {
        // Passes null instead of a parameter map, where requestCommunityLikeComment passes an
        // empty map. The comment id is only in the path.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST + "/" + id, null, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void requestCommunityLikeComment(int id, RequestCallback<ResTrue> callback) {
        // The comment id is only in the path; the request is a GET with an empty query map.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_COMMENT + "/" + id, params, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * 帖子点赞
     *
     * @param callback
     */
    public static void requestInfoLikePost(int id, RequestCallback<ResTrue> callback) {
        InfoLikeReq req = new InfoLikeReq();
        req.setId(id);
        // userId is filled only when a user and its data are present. For a logged-out user the
        // like is still posted with just the id. The user id is converted to a String before it is
        // set.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            req.setUserId(String.valueOf(LoginService.getUser().getData().getId()));
        }
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIKE_POST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestFbDetailZhiChild(int type, int companyId, String matchId, RequestCallback<IndexNumHistoryRes> callback) {
        // Generalizes requestFbZhi_OUP_detail: the caller picks type instead of the fixed 1.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + matchId, params, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    public static void requestBBScoreZhi(int type, String matchId, RequestCallback<BBIndexNum> callback) {
        // Same address as requestBBSituationZhi but without companyId or the hasRun rule, and with
        // a caller-chosen type.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBIndexNum.class), callback);
    }

    //篮球指数欧盘详情
    public static void requestBBScoreZhiOuPeiDetail(int type, int companyId, String matchId, RequestCallback<BBIndexNumHistoryRes> callback) {
        // matchId, companyId and type are all query keys here, unlike the football history calls
        // that put the match id in the path.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("companyId", companyId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBIndexNumHistoryRes.class), callback);
    }

    public static void requestFbDetailZhi(int type, String matchId, RequestCallback<IndexNumRes> callback) {
        // Generalizes requestFbZhi_OUP: the caller chooses type for the same precomp path.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    public static void requestCommunityLikePost(int postId, RequestCallback<ResTrue> callback) {
        // The post id is only in the path, and the request is a GET.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST + "/" + postId, params, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void deleteComment(int id, RequestCallback<Boolean> callback) {
        // The parser is built with the key path {"data"} and the target Boolean, like the other
        // calls whose callback receives a bare value. Null is passed as the parameter map.
        BaseRequest.get(HttpConst.ADDRESS_DELETE_COMMENT + "/" + id, null, new FastJsonResultParse<>(Boolean.class, new String[]{"data"}), callback);
    }

    public static void requestPostList(int page, int pageSize, boolean isEssence, boolean isFollow, int circleId, RequestCallback<PostListRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The channel id is parsed to an int, so a non-numeric channel id throws
        // NumberFormatException here, before any request goes out. circleId is added only when
        // non-zero; isChosen and isFollow become 1 or 0; order is fixed at 0.
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        if (circleId != 0)
            params.put("circleId", circleId);
        params.put("isChosen", isEssence ? 1 : 0);
        params.put("isFollow", isFollow ? 1 : 0);
        params.put("order", 0);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    public static void requestPostList(int page, int pageSize, long last, long pos, boolean isEssence, boolean isFollow, int circleId, int matchType, int matchId, RequestCallback<PostListRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same base keys as the shorter overload, with the same channel-id parse. Non-zero
        // circleId is added as before.
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        if (circleId != 0)
            params.put("circleId", circleId);
        params.put("isChosen", isEssence ? 1 : 0);
        params.put("isFollow", isFollow ? 1 : 0);
        // lastVisitTime is sent only on page 1 when last is non-zero, and maxTs whenever pos is
        // non-zero. Example: page 1, last 1700, pos 0 sends lastVisitTime only; page 2, last 1700,
        // pos 55 sends maxTs 55 and no lastVisitTime.
        if (page == 1 && last != 0)
            params.put("lastVisitTime", last);
        if (pos != 0)
            params.put("maxTs", pos);
        params.put("order", 0);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // matchType and matchId are always sent, even as 0, unlike circleId.
        params.put("matchType", matchType);
        params.put("matchId", matchId);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    public static void requestCirclePostList(int page, int pageSize, int circleId, int isEssence, int order, RequestCallback<PostListRes.DataBean> callback) {
        // Unlike requestPostList, the map is serialized to a JSON string before posting, and the
        // parser targets only the DataBean under "data". circleId and isChosen are sent even when
        // 0.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("circleId", circleId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("order", order);
        params.put("isChosen", isEssence);
        String content = JSON.toJSONString(params);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, content, new FastJsonResultParse(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestMyPostList(int page, int pageSize, RequestCallback<PostListRes.DataBean> callback) {
        // A GET on the "mine" address with the channel id parsed to int, so a non-numeric channel
        // id throws before sending.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_POST_LIST_MINE, params, new FastJsonResultParse<>(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestMyComment(int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        // Same parsed channel id and paging keys as requestMyPostList, on the comment address,
        // with the whole CommunityReplyRes parsed.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMENT_LIST_MINE, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    public static void requestCommunityAllList(RequestCallback<CommunityAllRes> callback) {
        // No parameters; the whole community list comes back in one response.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, params, new FastJsonResultParse<>(CommunityAllRes.class), callback);
    }

    public static void requestHotCircleList(RequestCallback<HotCircleRes> callback) {
        // No parameters; the hot circle list comes back in one response.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_HOT_CIRCLE, params, new FastJsonResultParse<>(HotCircleRes.class), callback);
    }

    public static void requestPost(String content, int circleId, int isLive, RequestCallback<ResTrue> callback) {
        // circleId is added only when non-zero. channelId is parsed to int first; content and
        // isLive are passed through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("content", content);
        params.put("isLive", isLive);
        if (circleId != 0)
            params.put("circleId", circleId);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_POST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void postImages(List<String> paths, UploadCallback<PostImagesRes> callback) {
        // The reference-id argument is an empty string, where uploadImage passes a room id, so
        // these uploads carry no reference.
        BaseRequest.postImages(HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES, paths, "", new FastJsonResultParse<>(PostImagesRes.class), callback);
    }

    /**
     * @param sportId
     * @param id
     * @param callback
     */
    public static void requestTvList(int sportId, String id, RequestCallback<TvEntityRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The channel id is sent as its raw string here, while requestAddTvAddress parses it to an
        // int for its body.
        params.put("channelId", AppUtil.getChannelId());
        params.put("matchId", id);
        params.put("platform", "3");
        params.put("sportId", sportId);
        BaseRequest.get(HttpConst.ADDRESS_TV_LIST, params, new FastJsonResultParse<>(TvEntityRes.class), callback);
    }

    /**
     * @param sportId
     * @param id
     * @param tvName
     * @param tvUrl
     * @param callback
     */
    public static void requestAddTvAddress(int sportId, String id, String tvName, String tvUrl, RequestCallback<ResTrue> callback) {
        // Posts to the same ADDRESS_TV_LIST that requestTvList reads with GET, so the HTTP method
        // alone separates adding from listing. Both the channel id and id must be numeric text, or
        // parseInt throws before sending.
        AddTvAddressReq req = new AddTvAddressReq();
        req.setSportId(sportId);
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        req.setMatchId(Integer.parseInt(id));
        req.setPlatform(3);
        req.setTvName(tvName);
        req.setTvUrl(tvUrl);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_TV_LIST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestPlayerData(String matchId, int playerId, RequestCallback<PlayerDataRes> callback) {
        // matchId and playerId are both query keys; neither goes in the path.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_PLAYER_DATA, params, new FastJsonResultParse<>(PlayerDataRes.class), callback);
    }

    /**
     * 所有（热门）赛事列表
     *
     * @param callback
     */
    public static void requestDataSelectList(RequestCallback<DataSelectRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // No parameters; the whole selectable list is returned at once.
        BaseRequest.get(HttpConst.ADDRESS_DATA_SELECT, params, new FastJsonResultParse<>(DataSelectRes.class), callback);
    }

    public static void requestYears(boolean isFootball, int leagueId, RequestCallback<YearsRes> callback) {
        // isFootball only chooses between the football and basketball years addresses. The
        // leagueId query is identical for both.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        BaseRequest.get(isFootball ? HttpConst.ADDRESS_DATA_YEARS : HttpConst.ADDRESS_BASKET_DATA_YEARS, params, new FastJsonResultParse<>(YearsRes.class), callback);
    }

    public static void requestGroupRecommend(int page, int pageSize, RequestCallback<GroupRecommendRes> callback) {
        // Paging goes through GroupRecommendReq as pageNum and pageSize and is serialized to a
        // JSON string.
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(page);
        req.setPageSize(pageSize);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_RECOMMEND, params, new FastJsonResultParse(GroupRecommendRes.class), callback);
    }

    public static void requestGroupJoinIn(RequestCallback<GroupHasJoinRes> callback) {
        // No parameters; the groups already joined come back in one response.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, params, new FastJsonResultParse<>(GroupHasJoinRes.class), callback);
    }

    public static void requestProcessDetail_bb(int matchType, String month, int roundId, int leagueId, int year, RequestCallback<BBDataProcessGroupDetailRes> callback) {
        // year is sent as seasonId. matchType 2 sends stageId set to roundId and no month; any
        // other matchType sends month and no stageId. Example: matchType 2, roundId 7 sends
        // stageId 7; matchType 1 sends the month text instead.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        params.put("matchType", matchType);
        if (matchType == 2)
            params.put("stageId", roundId);
        else
            params.put("month", month);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, params, new FastJsonResultParse<>(BBDataProcessGroupDetailRes.class), callback);
    }

    public static void requestProcessDetail_bb_cup(int matchType, String month, int roundId, int leagueId, int year, RequestCallback<BBDataProcessTitleRes> callback) {
        // Same address as requestProcessDetail_bb, but stageId is chosen for matchType 2 or 5, and
        // the response is parsed as BBDataProcessTitleRes. Example: matchType 5 sends stageId, and
        // matchType 1 sends month.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        params.put("matchType", matchType);
        if (matchType == 2 || matchType == 5)
            params.put("stageId", roundId);
        else
            params.put("month", month);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, params, new FastJsonResultParse<>(BBDataProcessTitleRes.class), callback);
    }

    public static void requestProcessDetail_league(int stageId, int leagueId, int seasonId, RequestCallback<DataProcessGroupDetailRes> callback) {
        // All three ids are always sent; requestFBSchedule uses the same address with optional
        // round and group filters.
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, params, new FastJsonResultParse<>(DataProcessGroupDetailRes.class), callback);
    }

    /**
     * 足球赛程
     * 赛程列表
     *
     * @param roundId   阶段id
     * @param leagueId  赛事id
     * @param year      赛季
     * @param day       轮次
     * @param subgroup  小组
     * @param callback
     */
    public static void requestFBSchedule(Integer roundId, Integer leagueId, Integer year, Integer day, Integer subgroup, RequestCallback<FBLScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The boxed arguments allow null. leagueId and seasonId are always put, even as null,
        // while stageId, round and groupId are each added only when non-null and non-zero. The
        // null check comes first in each condition, so no unboxing of a null occurs.
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        if (roundId != null && roundId != 0) {
            params.put("stageId", roundId);
        }

        if (day != null && day !=0) {
            params.put("round",day);
        }
        if (subgroup != null && subgroup !=0){
            params.put("groupId",subgroup);
        }

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, params, new FastJsonResultParse<>(FBLScheduleResponse.class), callback);
    }

    /**
     * 足球积分榜
     *
     * @param type
     * @param roundId
     * @param leagueId
     * @param year
     * @param day
     * @param callback
     */
    public static void requestFBScore(Integer type,Integer roundId, Integer leagueId, Integer year, Integer day, RequestCallback<FBLeagueRankingModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike requestFBSchedule, a missing stage or round is sent as an empty string rather
        // than left out, so both keys are always present. Example: roundId null, day 5 sends
        // stageId "" and round 5.
        if (roundId != null && roundId != 0){
            params.put("stageId", roundId);
        }else {
            params.put("stageId", "");
        }
        params.put("leagueId", leagueId);
        params.put("seasonId", year);

        if (day != null && day != 0){
            params.put("round",day);
        }else {
            params.put("round", "");
        }
        params.put("type",type);
        // The map is posted directly, and the parser is given the key path {"data"}.
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE_RANK, params, new FastJsonResultParse(FBLeagueRankingModel.class, new String[]{"data"}), callback);
    }

    public static void requestProcessDetail_out(int groupId, int stageId, int leagueId, int seasonId,
                                                RequestCallback<DataProcessOutRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends stageId, leagueId and seasonId to the knockout address it shares with
        // requestFBCupSchedule; that method sends the same keys and parses into
        // FBLCupScheduleResponse.
        params.put("stageId", stageId);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, params, new FastJsonResultParse<>(DataProcessOutRes.class), callback);
    }

    public static void requestFBCupSchedule(int stageId, int leagueId, int seasonId, RequestCallback<FBLCupScheduleResponse> callback) {
        // Same three keys and address as requestProcessDetail_out, parsed into a different
        // response type.
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, params, new FastJsonResultParse<>(FBLCupScheduleResponse.class), callback);
    }

    public static void requestFBCupScore(Integer leagueId, Integer seasonId, Integer groupId, RequestCallback<FBCupScoreResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only leagueId and seasonId are put into the query, and the parser is given the key path
        // {"data"}.
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP_RANK, params, new FastJsonResultParse<>(FBCupScoreResponse.class, new String[]{"data"}), callback);
    }

    public static void requestSeasonHandicap(Integer seasonId, Integer statsType, Integer type, RequestCallback<FBLeagueDataResponse> callback) {
        // Three caller-chosen codes go straight through; the boxed values may be null and are put
        // as such.
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("statsType", statsType);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_HANDICAP, params, new FastJsonResultParse<>(FBLeagueDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestSeasonGoal(Integer seasonId, Integer type, RequestCallback<FBLeagueDataResponse> callback) {
        // Goal-stats twin of requestSeasonHandicap without statsType, using the same response
        // class and "data" path.
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_goal, params, new FastJsonResultParse<>(FBLeagueDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBestTeam(int leagueId, int seasonId, int teamStateType, RequestCallback<FBBestTeamDataResponse> callback) {
        // The statistic selector is named teamStateType here. The football player and both
        // basketball variants below use stateType, so the key name differs by endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("teamStateType", teamStateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_SORTED, params, new FastJsonResultParse(FBBestTeamDataResponse.class), callback);
    }

    public static void requestBestPlayer(int leagueId, int seasonId, int stateType, RequestCallback<FBBestPlayerDataResponse> callback) {
        // Same keys as requestBestTeam, except the selector is named stateType, and the parser is
        // given the key path {"data"}.
        Map<String, Object> params = new HashMap<>();
        params.put("stateType", stateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_PLAYER_SORTED, params, new FastJsonResultParse(FBBestPlayerDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBBBestTeam(int leagueId, int seasonId, int stateType, RequestCallback<BBBestDataResponse> callback) {
        // Basketball team ranking with stateType, parsed as the whole BBBestDataResponse rather
        // than a "data" path.
        Map<String, Object> params = new HashMap<>();
        params.put("stateType", stateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_SORTED, params, new FastJsonResultParse(BBBestDataResponse.class), callback);
    }

    public static void requestBBBestPlayer(int leagueId, int seasonId, int stateType, RequestCallback<BBBestDataResponse> callback) {
        // Same keys and response class as requestBBBestTeam, sent to the player ranking address.
        Map<String, Object> params = new HashMap<>();
        params.put("stateType", stateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_PLAYER_SORTED, params, new FastJsonResultParse(BBBestDataResponse.class), callback);
    }

    /**
     * 篮球分组赛程接口
     */
    public static void requestProcessGroupData_bb(int leagueId, int seasonId, RequestCallback<BBDataProcessGroupRes> callback) {
        // Both ids are always sent, including 0.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP_BB, params, new FastJsonResultParse<>(BBDataProcessGroupRes.class), callback);
    }

    /**
     * 足球分组赛程接口
     */
    public static void requestProcessGroupData(int flag, int leagueId, int seasonId, RequestCallback<DataProcessGroupRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // seasonId 0 means no season and leaves the key out; flag is always sent.
        params.put("leagueId", leagueId);
        if (seasonId != 0) {
            params.put("seasonId", seasonId);
        }
        params.put("flag", flag);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP, params, new FastJsonResultParse<>(DataProcessGroupRes.class), callback);
    }

    public static void requestBBSchedule(Integer leagueId, Integer matchType, Integer seasonId, String month, Integer stageId, RequestCallback<BBScheduleResponse> callback) {
        // leagueId, seasonId and matchType are always put, even as null. month is added only when
        // TextUtils.isEmpty is false, which also excludes null; stageId only when non-null and
        // non-zero.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("matchType", matchType);
        if (!TextUtils.isEmpty(month)) {
            params.put("month", month);
        }
        if (stageId != null && stageId != 0) {
            params.put("stageId", stageId);
        }
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_MATCH_URL, params,
                new FastJsonResultParse<>(BBScheduleResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBBScheduleStage(Integer leagueId, Integer seasonId, RequestCallback<BBScheduleHeaderModel> callback) {
        // Both ids are put as given, and the parser is given the key path {"data"}.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_STAGE_URL, params,
                new FastJsonResultParse<>(BBScheduleHeaderModel.class, new String[]{"data"}), callback);
    }

    public static void requestBBSortedData(Integer leagueId, Integer seasonId, RequestCallback<ResString> callback) {
        // Both ids are put as given; the result arrives wrapped in ResString.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_RANK_URL, params, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 足球球队请求接口
     */
    public static void requestTeam(int leagueId, int seasonId, int teamStateType, RequestCallback<FootballTeamRes> callback) {
        // Builds a typed TeamReq and serializes it to a JSON string. The basketball team and
        // player variants post a plain map instead.
        TeamReq req = new TeamReq();
        req.setLeagueId(leagueId);
        req.setTeamStateType(teamStateType);
        req.setSeasonId(seasonId);
        String json = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_TEAM, json, new FastJsonResultParse(FootballTeamRes.class), callback);
    }

    /**
     * 篮球球队请求接口
     */
    public static void requestBasketTeam(int leagueId, int seasonId, int stateType, RequestCallback<BasketballTeamRes> callback) {
        // The map is posted directly, with the selector named stateType.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("stateType", stateType);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_TEAM_BASKET, params, new FastJsonResultParse(BasketballTeamRes.class), callback);
    }

    /**
     * 足球球员请求接口
     */
    public static void requestPlayer(int leagueId, int seasonId, int stateType, RequestCallback<PLayerRes> callback) {
        // Same three keys as requestBasketTeam, on the football player address.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("stateType", stateType);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_PLAYER, params, new FastJsonResultParse(PLayerRes.class), callback);
    }

    /**
     * 篮球阶段请求接口
     */
    public static void requestStage_bb(BasketBallDataTab tab, int seasonId, RequestCallback<BBStageRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // tab must not be null. The season is a separate argument, as in requestLeague_bb.
        params.put("leagueId", tab.getLeagueId());
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_STAGE_BB, params, new FastJsonResultParse<>(BBStageRes.class), callback);
    }

    /**
     * 篮球联赛数据请求接口
     */
    public static void requestLeague_bb(BasketBallDataTab tab, int seasonId, int stageId, RequestCallback<BBLeagueRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // tab type 1 adds scope=5, and type 2 adds stageId; any other type adds neither, so
        // stageId is ignored unless the tab is of type 2. Example: type 2 with stageId 11 sends
        // stageId 11; type 1 sends scope 5 whatever stageId is.
        params.put("leagueId", tab.getLeagueId());
        params.put("seasonId", seasonId);
        if (tab.getType() == 1) {//全部
            params.put("scope", 5);
        } else if (tab.getType() == 2) {//阶段
            params.put("stageId", stageId);
        }
        BaseRequest.get(HttpConst.ADDRESS_DATA_LEAGUE_BB, params, new FastJsonResultParse<>(BBLeagueRes.class), callback);
    }

    /**
     * 篮球球员请求接口
     */
    public static void requestBasketPlayer(int leagueId, int seasonId, int stateType, RequestCallback<BasketPlayerRes> callback) {
        // Same three keys as requestPlayer, on the basketball player address.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("stateType", stateType);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_PLAYER_BASKET, params, new FastJsonResultParse(BasketPlayerRes.class), callback);
    }

    /**
     * 足球杯赛数据请求接口
     */
    public static void requestCup(int leagueId, int seasonId, RequestCallback<CupRes> callback) {
        // Both ids are always sent as query keys.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP, params, new FastJsonResultParse<>(CupRes.class), callback);
    }


    /**
     * 足球积分榜请求接口
     */
    public static void requestLeague(int leagueId, int seasonId, RequestCallback<IntegralRes> callback) {
        // A typed IntegralReq is serialized to a JSON string, in the same way as requestTeam.
        IntegralReq req = new IntegralReq();
        req.setLeagueId(leagueId);
        req.setSeasonId(seasonId);
        String json = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE, json, new FastJsonResultParse(IntegralRes.class), callback);
    }

    public static void requestFootBallDataTabs(RequestCallback<FootBallDataTabsResponse> callback) {
        // Same address as requestHotList and the football branch of requestDataTabs, parsed here
        // into FootBallDataTabsResponse.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(FootBallDataTabsResponse.class), callback);
    }

    // 球队基本信息
    public static void requestTeamBasicInfo(Integer leagueId, Integer seasonId, Integer teamId, RequestCallback<TeamBasicResponse> callback) {
        // The map is posted directly, and the parser is given the key path {"data"}.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("teamId", teamId);
        BaseRequest.postContent(HttpConst.ADDRESS_TEAM_BASIC_INFO_URL, params, new FastJsonResultParse(TeamBasicResponse.class, new String[]{"data"}), callback);
    }

    // 球队概览
    public static void requestFBTeamOverviewInfo(Integer teamId, String yearStr, RequestCallback<FBTeamOverviewModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // The year text goes under the key year, while requestFBTeamTransferInfo sends it under
        // yearStr.
        params.put("year", yearStr);
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_OVERVIEW_URL, params, new FastJsonResultParse<>(FBTeamOverviewModel.class, new String[]{"data"}), callback);
    }

    // 球队转会信息
    public static void requestFBTeamTransferInfo(Integer teamId, Integer type, String yearStr, RequestCallback<FBTeamTransferResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // type is added only when non-null and non-zero; yearStr and teamId are always sent.
        params.put("yearStr", yearStr);
        params.put("teamId", teamId);
        if (type != null && type != 0) {
            params.put("type", type);
        }
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_URL, params, new FastJsonResultParse<>(FBTeamTransferResponse.class), callback);
    }

    // 球队赛程联赛信息
    public static void requestFBTeamLeagueInfo(Integer teamId, String yearStr, RequestCallback<TeamScheduleHeaderResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same year and teamId keys as the overview call, parsed into the league header response.
        params.put("year", yearStr);
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LEAGUE_URL, params, new FastJsonResultParse<>(TeamScheduleHeaderResponse.class), callback);
    }

    // 球队赛程赛事信息
    public static void requestFBTeamMatchInfo(Integer teamId, String year, Integer leagueId, RequestCallback<FBLScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // leagueId is added only when non-null and non-zero, and limit is fixed at 20.
        params.put("year", year);
        params.put("teamId", teamId);
        if (leagueId != null && leagueId != 0) {
            params.put("leagueId", leagueId);
        }
        params.put("limit", 20);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_MATCH_URL, params, new FastJsonResultParse<>(FBLScheduleResponse.class), callback);
    }

    // 球队首发信息
    public static void requestFBTeamLineUpInfo(Integer teamId, String year, Integer leagueId, RequestCallback<FBTeamLineUpResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // leagueId is always put here, even when null or 0, unlike requestFBTeamMatchInfo.
        params.put("year", year);
        params.put("teamId", teamId);
        params.put("leagueId", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LINE_UP_URL, params, new FastJsonResultParse<>(FBTeamLineUpResponse.class, new String[]{"data"}), callback);
    }

    // 篮球球队基本信息
    public static void requestBBTeamInfo(Integer teamId, RequestCallback<BBTeamInfoModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only teamId is sent, and the parser is given the key path {"data"}.
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_INFO_URL, params, new FastJsonResultParse<>(BBTeamInfoModel.class, new String[]{"data"}), callback);
    }

    // 篮球球队概览
    public static void requestBBTeamSurvey(Integer teamId, String seasonIds, RequestCallback<BBTeamSurveyModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // seasonIds is a String here but an Integer in requestBBTeamMatchs; both are sent under
        // the same key name.
        params.put("teamId", teamId);
        params.put("seasonIds", seasonIds);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_SURVEY_URL, params, new FastJsonResultParse<>(BBTeamSurveyModel.class, new String[]{"data"}), callback);
    }

    // 篮球球队赛程
    public static void requestBBTeamMatchs(Integer teamId, Integer seasonIds, RequestCallback<BBTeamScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // future=1 and count=100 are fixed, so up to a hundred matches are asked for in one
        // request.
        params.put("teamId", teamId);
        params.put("seasonIds", seasonIds);
        params.put("future", 1);
        params.put("count", 100);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_MATCHS_URL, params, new FastJsonResultParse<>(BBTeamScheduleResponse.class), callback);
    }

    // 篮球球队球员
    public static void requestBBTeamPlayer(Integer teamId, Integer seasonId, RequestCallback<BBTeamLineUpResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the singular key seasonId, unlike the seasonIds used by the other team calls above.
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_PLAYER_URL, params, new FastJsonResultParse<>(BBTeamLineUpResponse.class), callback);
    }

    // 球员基本信息
    public static void requestFBPlayerBasicInfo(Integer leagueId, Integer playerId, RequestCallback<FBPlayerBasicResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both ids are put as given, including null.
        params.put("leagueId", leagueId);
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_BASIC_URL, params, new FastJsonResultParse<>(FBPlayerBasicResponse.class), callback);
    }

    // 有数据的年份
    public static void requestFBPlayerMatchYear(Integer playerId, RequestCallback<FBPlayerMatchYearResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only playerId is sent.
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_YEAR_URL, params, new FastJsonResultParse<>(FBPlayerMatchYearResponse.class), callback);
    }

    // 球员转会信息

    public static void requestFBPlayerTransferRecord(Integer playerId, RequestCallback<FBPlayerTransferResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only playerId is sent.
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_TRANSFER_URL, params, new FastJsonResultParse<>(FBPlayerTransferResponse.class), callback);
    }

    // 球员生涯数据

    public static void requestFBPlayerCareerStats(Integer playerId, Integer teamId, String year, Integer pageNum, RequestCallback<FBPlayerCareerStatsResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // pageSize is fixed at 10 and pageNum comes from the caller. The map is posted directly
        // and the parser is given the key path {"data"}.
        params.put("playerId", playerId);
        params.put("teamId", teamId);
        params.put("year", year);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_PLAYER_CAREER_STATS_URL, params, new FastJsonResultParse(FBPlayerCareerStatsResponse.class, new String[]{"data"}), callback);
    }

    // 球员有数据的联赛

    public static void requestFBPlayerLeague(Integer playerId, String year, RequestCallback<FBPlayerLeagueResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // playerId and the year text are both always sent.
        params.put("playerId", playerId);
        params.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_LEAGUE_URL, params, new FastJsonResultParse<>(FBPlayerLeagueResponse.class), callback);
    }

    // 球员赛事数据

    public static void requestFBPlayerMatchStats(Integer playerId, Integer leagueId, String year, RequestCallback<FBPlayerMatchStatsResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // limit is fixed at 20, and leagueId is added only when non-null and non-zero.
        params.put("limit", 20);
        if (leagueId != null && leagueId != 0) {
            params.put("leagueId", leagueId);
        }
        params.put("playerId", playerId);
        params.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_MATCH_STATS_URL, params, new FastJsonResultParse<>(FBPlayerMatchStatsResponse.class), callback);
    }

    // 有转会数据的年份

    public static void requestFBTeamTransferYearInfo(Integer teamId, RequestCallback<FBTeamTransferYearResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only teamId is sent.
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_YEAR_URL, params, new FastJsonResultParse<>(FBTeamTransferYearResponse.class), callback);
    }

    // 篮球球员信息
    public static void requestBBPlayerInfo(Integer playerId, Integer teamId, RequestCallback<BBPlayerInfoResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // teamId and playerId are both always put, and the parser is given the key path {"data"}.
        params.put("teamId", teamId);
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_INFO_URL, params, new FastJsonResultParse<>(BBPlayerInfoResponse.class, new String[]{"data"}), callback);
    }



    /**
     * 篮球 - 球员职业生涯
     */
    public static void requestBBPlayerCareer(Integer playerId, Integer scope, RequestCallback<BBPlayerCareerResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // scope is passed through unchecked.
        params.put("playerId", playerId);
        params.put("scope", scope);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_CAREER_URL, params, new FastJsonResultParse<>(BBPlayerCareerResponse.class), callback);
    }

    /**
     * 篮球 - 球员本赛季全部比赛
     */
    public static void requestBBPlayerMatch(Integer playerId, Integer seasonId, RequestCallback<BBPlayerMatchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both ids are put as given.
        params.put("playerId", playerId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_MATCH_URL, params, new FastJsonResultParse<>(BBPlayerMatchResponse.class), callback);
    }


    /**
     * 泊松信息
     */
    public static void requestFBPoissonInfo(Integer id, RequestCallback<PoissonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The single id is sent under the key id.
        params.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_INFO_URL, params, new FastJsonResultParse<>(PoissonResponse.class), callback);
    }

    /**
     * 泊松列表
     */
    public static void requestFBPoissonList(String date, RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // The date text is sent as given, and the parser is given the key path {"data"}.
        params.put("date", date);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    /**
     * 足球 - AI列表
     */
    public static void requestFBAiList(String date, Integer type, RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same response type as requestFBPoissonList, with a caller-chosen type added to the date.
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
        // The device id is taken from MyApp's application context, so no Context parameter is
        // needed. It must resolve to the same value that saveChannel used to store the
        // subscription.
        String str = AppUtil.getIMEI(MyApp.getContext());
        params.put("deviceId",str);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, params, new FastJsonResultParse<>(ChannelRes.class), callback);
    }


    public static void requestInfoList(String url, int authorId, String keyword, int page, int pageSize, RequestCallback<ImfoRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // platform is 3. columnNo and keyword are added only when StringUtils.isNotNull, and
        // authorId only when non-zero.
        params.put("platform", Integer.parseInt("3"));
        if (StringUtils.isNotNull(url))
            params.put("columnNo", url);
        if (StringUtils.isNotNull(keyword))
            params.put("keyword", keyword);
        if (authorId != 0)
            params.put("authorId", authorId);

        // The paging object is put into the map as a nested InfoReq.PageParamBean under pageParam,
        // not as flat page keys.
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
        // The address is built from HOST at call time rather than from an HttpConst constant, so
        // it follows setHOST.
        BaseRequest.get(HOST + "/api/room/hotAppRoom",params, new FastJsonResultParse<>(InfoHotLiveRes.class),callback);
    }

    /**
     * 轮播图接口
     */
    public static void requestBanner(RequestCallback<BannerRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Sends a fixed app version literal together with platform and channel. The same literal
        // appears in requestAdByCode, requestConfig and getMenu, so all four need the same change
        // when the client version changes.
        params.put("platform", "3");
        params.put("channelId", AppUtil.getChannelId());
        params.put("version", "4.8.4");
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, params, new FastJsonResultParse<>(BannerRes.class), callback);
    }

    /**
     * 资讯 - 推荐赛程
     */
    public static void requestRecommendMatch(String columnNo, int sportType, RequestCallback<CompetitionRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both arguments are passed through unchanged.
        params.put("columnNo", columnNo);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_IMFO_COMPETITION, params, new FastJsonResultParse<>(CompetitionRes.class), callback);
    }

    /**
     * 直播频道列表
     */
    public static void requestLiveChannel(RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The platform code is the only parameter, and the parser is given the key path {"data"}.
        params.put("platform","3");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TAB_LIST,params,new FastJsonResultParse<>(LiveChannelResponse.class,new String[]{"data"}),callback);
    }

    /**
     * 直播频道推荐
     */
    public static void requestRecommend(RequestCallback<LiveChannelResponse> callback){
        Map<String, Object> params = new HashMap<>();
        // Same parser as requestLiveChannel, but the address is built from HOST at call time and
        // the channel id is added.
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
        // Same address as requestRoomListByPage but with only roomId and paging, and no channel or
        // device id.
        Map<String, Object> params = new HashMap<>();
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

        // Sentinels mean "not set": navId -1 and roomType 0 omit their keys, and a null word or
        // roomId is omitted by isNotNull. page, pageSize, channelId and deviceId are always sent.
        // Example: navId -1, roomType 2, word null sends roomType 2 with no navId or word.
        Map<String, Object> params = new HashMap<>();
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
        // The channel id is the only parameter, and the parser is given the key path {"data"}.
        String str = AppUtil.getChannelId();
        params.put("channelId", str);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_MATCH_LIST, params, new FastJsonResultParse<>(RecommendHotData.class, new String[]{"data"}), callback);
    }

    /**
     * 直播刻下热门搜索 接口
     */
    public static void requestHotWords(RequestCallback<LiveHotWordList> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters; the parser is given the key path {"data"}.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_SEARCH_LIST, params, new FastJsonResultParse<>(LiveHotWordList.class, new String[]{"data"}), callback);
    }

    /**
     * 主播列表搜索 接口
     */
    public static void requestAnchorList(int anchorType, int matchType, int navId, String nickName, int page, int pageSize, String word, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // Each filter is forwarded only inside its accepted range: anchorType 1 to 3, matchType 1
        // or 2, navId, page and pageSize above 0, and non-empty strings. requestAnchorListByWord
        // relies on this by passing zeros and null, so only channelId, page, pageSize and word go
        // out.
        params.put("channelId", AppUtil.getChannelId());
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
        // word is put as given, with no null or empty check, next to the platform code "3".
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
        // type is fixed at 1, and operateType comes from the caller. getCancelFollow uses the same
        // address with more keys and a ResString parser.
        params.put("targetId", anchorId);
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
        // refId is passed as the reference id of the upload, and the parser is given the key path
        // {"data"}.
        BaseRequest.postImages(HttpConst.ADDRESS_USER_IMAGE,
                path, refId,
                new FastJsonResultParse<>(ImageUploadResponse.class, new String[]{"data"}),
                callback);
    }

    public static void uploadImage(String filePath, String fieldName, UploadCallback<String> callback) {
        // The parser is given the two-key path data then url, which is how this upload yields a
        // String. fieldName names the form field for the single file.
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
        // roomNum is converted with Utils.parseInt before it is stored.
        params.put("roomId", roomId);
        params.put("roomNum", Utils.parseInt(roomNum));
        params.put("channelId", AppUtil.getChannelId());
        params.put("content", content);
        params.put("contact", contact);
        // images is added only for a non-empty list. The list is serialized to a JSON string and
        // stored as one string value, so the final body carries a string containing JSON rather
        // than a nested array.
        if (!Utils.isEmpty(filePath))
            params.put("images", JSON.toJSONString(filePath));
        // The whole map is serialized to a JSON string and posted to a path built from HOST at
        // call time.
        String temp = JSON.toJSONString(params);
        BaseRequest.postContent(HOST + "/api/report/add", temp, new FastJsonResultParse(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * 赛事直播页广告接口
     */
    public static void requestLiveAd(RequestCallback<BannerRes> callback) {
        // Each of these ad wrappers only fixes a placement code and delegates to requestAdByCode.
        // The codes are opaque literals passed through unchanged.
        requestAdByCode(callback, "zhibo004");
    }

    public static void requestLiveAdv(RequestCallback<BannerRes> callback) {
        // Another fixed placement code handed to requestAdByCode.
        requestAdByCode(callback, "zhibojin001");
    }

    /**
     * 开机广告接口
     */
    public static void requestWelcomeAd(RequestCallback<BannerRes> callback) {
        // Fixed placement code; the request shape is entirely requestAdByCode's.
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
        // The callback comes first and the placement code second, the reverse of most methods in
        // this class. Every fixed-code wrapper above funnels through here with the same channel id
        // and version literal.
        Map<String, Object> params = new HashMap<>();
        String str = AppUtil.getChannelId();
        params.put("channelId", str);
        params.put("placeCode", placeCode);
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
        // Passes 0, 0, 0 and null so that requestAnchorList's range checks drop anchorType,
        // matchType, navId and nickName. Only channelId, page, pageSize and word are sent.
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
        // A dedicated search address is used here, not requestRoomListByPage's word filter on the
        // room page address.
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
        // roomId is the only parameter, and the parser is given the key path {"data"}.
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
        // userId is the only parameter, and the parser is given the key path {"data"}.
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
        // attentionType and paging are passed through unchecked.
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
        // Keys shift from the argument names: targetId is sent as anchorId, and attentionMid as
        // targetId. Both are added only when isNotNull, and matchType only for a non-zero mathId.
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
        // Same address as requestMyFans, with a different response class; both give the parser the
        // "data" path.
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, params, new FastJsonResultParse<>(MyFansListResponse.class, new String[]{"data"}), callback);
    }


    /**
     * 查询赛程
     */
    public static void requestAttentionMatch(RequestCallback<AnchorReserveMatchResponse> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters; the parser is given the key path {"data"}.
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
        // roomId is the only parameter, and the chat connection details arrive as a SocketEntity.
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
        // The match id is sent under the key userId.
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
        // The map is serialized to a JSON string before posting; requestWelcome builds the
        // identical body for a different address.
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", "3");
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
        // barrageLevel -1 means no barrage and omits the key. nobilityId is added only with a
        // barrage level and only when the user, its data and its nobility are all non-null.
        params.put("roomId", roomId);
        params.put("content", content);
        if (barrageLevel != -1) {
            params.put("barrageLevel", barrageLevel);
            if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null&&LoginService.getUser().getData().getNobility()!=null) {
                params.put("nobilityId", LoginService.getUser().getData().getNobility().getNobilityId() );
            }
        }
        // bubbleLevel -1 omits the key.
        if (bubbleLevel != -1)
            params.put("bubbleLevel", bubbleLevel);
        // equals is called on msgType, so msgType must be non-null. "S05" adds atId and atName.
        if (msgType.equals("S05"))
        {
            params.put("atId", atId);
            params.put("atName", atName);
        }
        // "M02" is rewritten to "M01" before sending; any other type goes out unchanged. Example:
        // msgType "M02", barrageLevel -1, bubbleLevel 2 sends msgType M01 and bubbleLevel 2, with
        // no barrage key.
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
        // Same three keys and JSON serialization as requestChatHistory, sent to the welcome
        // address.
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
        // type 1 selects the football navigation address, and any other value the basketball
        // header address. The caller supplies the parser, so it alone decides the result type T;
        // null is passed for parameters.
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
        // companyId is fixed at 2, as in requestPreZhi.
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
        // Explicit-round counterpart of requestDataFbPoint, parsing only the DataBean under
        // "data".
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
        // type is fixed at 1. theSame=1 is added only when theSame is true, and leagueId only when
        // hasLeague is true.
        params.put("count", count);
        params.put("matchId", matchId);
        if (theSame) {
            params.put("theSame", 1);
        }
        if (hasLeague) {
            params.put("leagueId", leagueId);
        }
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
        // Identical to requestFootballHistoryEngagement except that type is 2.
        params.put("count", count);
        params.put("matchId", matchId);
        if (theSame) {
            params.put("theSame", 1);
        }
        if (hasLeague) {
            params.put("leagueId", leagueId);
        }
        params.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY,params,new FastJsonResultParse<>(HistoryRes.class),callback);
    }





    /**
     * 赛程
     */
    public static void requestFootballSchedule(long gid, RequestCallback<DataCompRes.DataBean> requestCallback) {
        String address = HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + gid;
        // The parser takes the key as a single string "data" rather than a String array; both
        // constructor forms appear in this class. The parameter map is null.
        BaseRequest.get(address, null, new FastJsonResultParse<>(DataCompRes.DataBean.class, "data"), requestCallback);
    }

    /**
     * 历史战绩
     */
    public static void requestBasketHistoryEngagement(long gid, boolean byTeam, boolean byEvent, int DV, RequestCallback<BBHistoryRes> requestCallback) {
        // type 1. byTeam=1 is added when byTeam is true, and byEvent carries DV only when byEvent
        // is true.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchId", gid);
        map.put("type", 1);
        if (byTeam) {
            map.put("byTeam",1);
        }
        if (byEvent) {
            map.put("byEvent", DV);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), requestCallback);
    }

    /**
     * 近期战绩
     */
    public static void requestBasketballRecentlyEngagement(long gid, boolean byTeam, boolean byEvent, int DV, RequestCallback<BBHistoryRes> requestCallback) {
        // Same conditional keys as requestBasketHistoryEngagement, with type 2.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchId", gid);
        if (byTeam) {
            map.put("byTeam", 1);
        }
        if (byEvent) {
            map.put("byEvent", DV);
        }
        map.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), requestCallback);
    }

    /**
     * 赛程
     */
    public static void requestBasketballSchedule(long gid, RequestCallback<BBHistoryRes> requestCallback) {
        // type 3, with no team or event filters.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchId", gid);
        map.put("type", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), requestCallback);
    }
    /**
     * 球员数据
     */
    public static void requestPlayerList(long gid,RequestCallback<BBLiveImdlRes> requestCallback){
        // Same address and parser as requestBBSituationStatistics, taking a long id and passing
        // null parameters.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + gid, null, new FastJsonResultParse<>(BBLiveImdlRes.class), requestCallback);
    }

    /**
     * 指数
     */
    public static void requestIndexInfo(long CV, long gid, int status, RequestCallback<BBImdlIndexNum> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyId", CV);
        map.put("matchId", gid);
        // hasRun=1 is added only for status 2 to 9; status below 2 or above 9 leaves it out.
        // Example: status 9 adds it, and status 10 does not. type is fixed at 4, as in
        // requestBBSituationZhi.
        if (status < 2 || status > 9) {

        } else {
            map.put("hasRun", 1);
        }
        map.put("type", 4);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, new FastJsonResultParse<>(BBImdlIndexNum.class), requestCallback);
    }

    /**
     * 文字直播
     */
    public static void requestBasketTextLive(long gid,RequestCallback<BBTextLive> requestCallback){
        // Same address and parser as requestBBSituationTextLive, with null parameters.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + gid, null, new FastJsonResultParse<>(BBTextLive.class), requestCallback);
    }

    //足球赛事直播
    public static void requestFootballEventLive(long gid, RequestCallback<RadioDatailRes.DataBean> requestCallback) {
        String url = HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + gid;
        // Same path as requestRadioData, parsing only the DataBean under "data".
        BaseRequest.get(url, null, new FastJsonResultParse<>(RadioDatailRes.DataBean.class, "data"), requestCallback);
    }

    /**
     * 足球指数部分
     *
     * @param companyId       厂商
     * @param requestCallback callback
     */
    public static void requestFootballIndex(long gid, int companyId, RequestCallback<LiveImdlRes.DataBean> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Long-id counterpart of requestFbZhiData that parses only the DataBean.
        map.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + gid, map, new FastJsonResultParse<>(LiveImdlRes.DataBean.class, "data"), requestCallback);
    }

    /**
     * 刷新指数数据
     */
    public static void refreshFootballIndex(long gid, int companyId, RequestCallback<RefreshImdlIndex.DataBean> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Long-id counterpart of requestFbZhiReFresh that parses only the DataBean.
        map.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + gid, map, new FastJsonResultParse<>(RefreshImdlIndex.DataBean.class, "data"), requestCallback);
    }

    /**
     * 直播记录
     */
    public static void requestLiveHistory(int page, int pageSize, DateSelectPopupWindow.Date startDate, DateSelectPopupWindow.Date endDate, RequestCallback<LiveHistoryResponse> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        //格式：2018-11-19
        String ratStartTime = startDate.getYear() + "-" + DateUtils.dateFormat(startDate.getMonth())
                + "-" + DateUtils.dateFormat(startDate.getDay());
        // Both bounds are built by joining year, month and day with hyphens, with month and day
        // passed through DateUtils.dateFormat. startDate and endDate must both be non-null.
        String ratEndTime = endDate.getYear() + "-" + DateUtils.dateFormat(endDate.getMonth())
                + "-" + DateUtils.dateFormat(endDate.getDay());
        map.put("startDate", ratStartTime);
        map.put("endDate", ratEndTime);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_HISTORY_LIST, map, new FastJsonResultParse<>(LiveHistoryResponse.class, "data"), requestCallback);
    }

    /**
     * 我的粉丝
     */
    public static void requestMyFans(int page, int pageSize, RequestCallback<FansResponse> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Same address as getMyFansList, parsed into FansResponse.
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map, new FastJsonResultParse<>(FansResponse.class, "data"), requestCallback);
    }

    /**
     * 请求禁言列表
     */
    public static void requestBannedUsers(long roomId, int page, int pageSize, String nickName, RequestCallback<BannedUserResponse> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        // nickName is added only when non-empty; roomId and paging are always sent.
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        map.put("roomId", roomId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_LIST, map, new FastJsonResultParse<>(BannedUserResponse.class, "data"), requestCallback);
    }

    /**
     * 获取管理员列表
     */
    public static void requestRoomAttendants(RequestCallback<RoomAttendantResponse> callback) {
        // Null parameters; the parser is given the key path "data".
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_MANAGER_LIST, null, new FastJsonResultParse<>(RoomAttendantResponse.class, "data"), callback);
    }

    /**
     * 解除禁言用户
     */
    public static void removeBannedUser(long recordId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The record id is sent under the key id.
        map.put("id", recordId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_REMOVE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 解除管理员
     */
    public static void removeRoomAttendant(long recordId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same key shape as removeBannedUser, on the manager-removal address.
        map.put("id", recordId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_REMOVE_MANAGER, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 获取个人房间信息
     */
    public static void requestMyRoomInfo(RequestCallback<RoomBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Reads the user id from LoginService, so a logged-in user with non-null data is required.
        map.put("userId", LoginService.getUser().getData().getId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS_USERID, map, new FastJsonResultParse<>(RoomBean.class, "data"), callback);
    }

    /**
     * 网络请求-签到
     */
    public static void requestSignIn(RequestCallback<SignInResult> callback) {
        // An empty body is posted to a path built from HOST at call time.
        BaseRequest.postContent(HOST + "/api/task/sign", "",
                new FastJsonResultParse(SignInResult.class, "data"), callback);
    }

    /**
     * 请求用户信息
     */
    public static void requestUserInfo(RequestCallback<UserRes> callback) {
        // Parameter-less twin of requestUser on the same ADDRESS_USER.
        BaseRequest.get(HttpConst.ADDRESS_USER, null, new FastJsonResultParse<>(UserRes.class), callback);
    }

    /**
     * 获取礼物列表
     */
    public static void requestGiftList(int giftVersion, RequestCallback<GiftListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The gift version from the caller is sent so the list can be compared to it.
        map.put("giftVersion", giftVersion);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_GIFT_LIST, map, new FastJsonResultParse<>(GiftListResponse.class, "data"), callback);
    }

    /**
     * 发送礼物
     */
    public static void sendGift(long giftTo, int giftId, int giftNum, int giftType, String tvCode, long tvId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The argument giftTo is sent as roomId, and tvCode as tvHistoryNum; the other keys keep
        // their names.
        map.put("roomId", giftTo);
        map.put("giftNum", giftNum);
        map.put("giftId", giftId);
        map.put("giftType", giftType);
        map.put("tvHistoryNum", tvCode);
        map.put("tvId", tvId);
        BaseRequest.postContent(HttpConst.ADDRESS_ROOM_LIVE_SEND_GIFT, map, new FastJsonResultParse(Boolean.class, "data"), callback);
    }

    /**
     * 获取签到状态
     */
    public static void requestSignState(RequestCallback<Integer> callback) {
        // HOST-built path with null parameters; the parser is given "data" and the result is an
        // Integer.
        BaseRequest.get(HOST + "/api/task/isSign", null,
                new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 获取热门主播
     */
    public static void requestHotAnchor(RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // HOST-built path; the channel id is the only parameter.
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/user/hot", map,
                new FastJsonResultParse<>(AnchorListResponse.class, "data"), callback);
    }

    public static <T extends DataTab> void requestDataTabs(int type, final RequestCallback<DataTabsResponse> callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // type 1 fetches football tabs from ADDRESS_HOT_TITLE, and any other value fetches
        // basketball tabs. Each branch wraps the caller's callback in an adapter that forwards
        // onSucceed, onFailed and onError unchanged.
        if (type == 1) {
            BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map,
                    new FastJsonResultParse<>(FootBallDataTabsResponse.class), new RequestCallback<FootBallDataTabsResponse>() {
                        @Override
                        public void onSucceed(FootBallDataTabsResponse response) {
                            // Passing the football response to a DataTabsResponse callback
                            // compiles only while FootBallDataTabsResponse is a subtype of
                            // DataTabsResponse.
                            callback.onSucceed(response);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            callback.onFailed(code, message);
                        }

                        @Override
                        public void onError() {
                            callback.onError();
                        }
                    });
        } else {
            BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map,
                    new FastJsonResultParse<>(BasketBallDataTabsResponse.class), new RequestCallback<BasketBallDataTabsResponse>() {
                        @Override
                        public void onSucceed(BasketBallDataTabsResponse response) {
                            // The same subtype requirement holds for BasketBallDataTabsResponse.
                            callback.onSucceed(response);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            callback.onFailed(code, message);
                        }

                        @Override
                        public void onError() {
                            callback.onError();
                        }
                    });
        }

    }

    /**
     * 获取验证token
     */
    public static void requestVerToken(RequestCallback<VerTokenRes> callback) {
        // Same address as getVerifyToken; this passes null parameters where that passes an empty
        // map.
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, null, new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /**
     * 发送验证码
     */
    public static void requestSmsCode(String phoneNum, String token, int type, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The verification token is sent as captchaVerification, and type is passed through
        // unchecked.
        map.put("mobile", phoneNum);
        map.put("captchaVerification", token);
        map.put("type", type);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN_SEND_CODE, map, new FastJsonResultParse(Boolean.class, "data"), callback);
    }

    /**
     * 校验验证码
     */
    public static void verifySMSCode(String phoneNum, String smsCode, RequestCallback<Integer> callback) {
        // A GET carrying both the mobile and the code as query keys.
        Map<String, Object> map = new HashMap<>();
        //mobile校验手机号
        map.put("mobile", phoneNum);
        //校验码
        map.put("verifyCode", smsCode);
        BaseRequest.get(HttpConst.ADDRESS_LOGIN_VERIFY_CODE, map, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 请求aes动态秘钥
     */
    public static void requestDynamicKey(RequestCallback<KeyRes> callback) {
        // Same address as getAesKey, with null parameters instead of an empty map.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, null, new FastJsonResultParse<>(KeyRes.class), callback);
    }

    /**
     * 重置登录密码
     */
    public static void resetPassword(String phoneNum, String smsCode, String iv, String key, String password, RequestCallback<ForgetPwdRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginType", 1);
        map.put("mobile", phoneNum);
        map.put("verifyCode", smsCode);
        map.put("iv", iv);
        map.put("key", key);
        // password and confirmPassword are both built from the one password argument with the same
        // key and iv, so they always carry encryptions of the same text.
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(password, key, iv));
        BaseRequest.postContent(HttpConst.ADDRESS_USER_PWD_FORGET, map, new FastJsonResultParse(ForgetPwdRes.class), callback);
    }

    /**
     * 密码登录
     */
    public static void loginByPwd(String phoneNum, String password, String iv, String key, RequestCallback<LoginRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        // The password is encrypted with the caller's key and iv, and the iv is sent with it. auto
        // is 1, platform 3, and loginType 1.
        map.put("password", AesUtil.encrypt(password, key, iv));
        //0 手机号加密码登录 1 手机号短信登录
        map.put("mode", 0);
        //aes向量
        map.put("iv", iv);
        map.put("auto", 1);
        //渠道id，同注册
        map.put("channelId", AppUtil.getChannelId());
        //设备推送ID
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", 3);
        //渠道号，同注册
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map, new FastJsonResultParse(LoginRes.class), callback);
    }

    /**
     * 验证码登录
     */
    public static void loginByCode(String phoneNum, String code, RequestCallback<LoginRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        //0 手机号加密码登录 1 手机号短信登录
        map.put("mode", 1);
        //是否自动登录
        map.put("auto", 1);
        //验证码
        map.put("verifyCode", code);
        //渠道id，同注册
        map.put("channelId", AppUtil.getChannelId());
        //设备推送ID
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", 3);
        //渠道号，同注册
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map, new FastJsonResultParse(LoginRes.class), callback);
    }

    /**
     * 校验昵称重复
     */
    public static void checkNickName(String nick, RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap<>();
        // The nickname is the only parameter.
        map.put("nickName", nick);
        BaseRequest.get(HttpConst.ADDRESS_USER_CHECK_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);
    }

    /**
     * 注册
     */
    public static void register(String phoneNum, String smsCode, String password, String nickName, String inviteCode, String iv, String key,
                                RequestCallback<RegRes> callback) {
        Map<String, Object> map = new HashMap<>();
        //手机号
        map.put("mobile", phoneNum);
        //验证码
        map.put("verifyCode", smsCode);
        //aes向量
        map.put("iv", iv);
        //对称加密后的密码
        map.put("password", AesUtil.encrypt(password, key, iv));
        //渠道id
        map.put("channelId", AppUtil.getChannelId());
        map.put("registerChannel", AppUtil.getChannelId());
        //设备推送ID
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", 3);
        //渠道号
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        //非必传
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        //非必传
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_REG, map, new FastJsonResultParse(RegRes.class), callback);

    }

    /**
     * 获取用户认证状态
     */
    public static void requestUserAuthState(RequestCallback<AuthCheckRes> callback) {
        // Null parameters; ADDRESS_USER_AUTH is also the address auth posts to.
        BaseRequest.get(HttpConst.ADDRESS_USER_AUTH, null, new FastJsonResultParse<>(AuthCheckRes.class), callback);
    }

    /**
     * 更新用户头像
     */
    public static void setUserIcon(String url, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        // The new portrait URL travels as a query key on a GET.
        map.put("portraitUrl", url);
        BaseRequest.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, map, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * 更改昵称
     */
    public static void changeNickName(String newName, RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap<>();
        // The new nickname travels as a query key on a GET.
        map.put("nickName", newName);
        BaseRequest.get(HttpConst.ADDRESS_USER_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);
    }

    /**
     * 篮球头部，比分
     */
    public static void requestBBScoreInfo(String gid, RequestCallback<BBScoreInfoRes> requestCallback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The match id is carried only in the path.
        BaseRequest.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/" + gid, map, new FastJsonResultParse<>(BBScoreInfoRes.class), requestCallback);
    }

    /**
     * 球员状态
     */
    public static void requestBBStatisticsPlayer(String gid, RequestCallback<BBLiveImdlRes> requestCallback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Same address and parser as requestBBSituationStatistics and requestPlayerList.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + gid, map, new FastJsonResultParse<>(BBLiveImdlRes.class), requestCallback);
    }

    /**
     * 修改登录密码
     */
    public static void resetPwd(String oldPwd, String newPassword, String newConfirmPwd, String iv, String key,
                                RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // All three passwords are encrypted under the one key and iv, and the iv is sent alongside
        // them. loginType is 1.
        map.put("password", AesUtil.encrypt(oldPwd, key, iv));
        map.put("newPassword", AesUtil.encrypt(newPassword, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(newConfirmPwd, key, iv));
        map.put("iv", iv);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UPDATE_PWD, map, new FastJsonResultParse(ResString.class), callback);

    }

    /**
     * 实名认证
     */
    public static void auth(String name, String idCard, RequestCallback<Integer> callback) {
        Map<String, Object> map = new HashMap<>();
        // A POST to the same address that requestUserAuthState reads with GET. The parser is given
        // the "data" path and the result is an Integer.
        map.put("name", name);
        map.put("idCard", idCard);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_AUTH, map, new FastJsonResultParse(Integer.class, "data"), callback);

    }


    /**
     * 提交反馈意见
     */
    public static void uploadSuggestion(List<String> images, String content, String contact, int platform, String network, String phoneString, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        //反馈类型
        map.put("type", 1);
        map.put("content", content);
        map.put("network", network);
        map.put("phoneBrand", phoneString);
        // contactWay is added only when non-empty.
        if (!TextUtils.isEmpty(contact)) {
            map.put("contactWay", contact);
        }
        if (!Utils.isEmpty(images)) {
            StringBuilder imgs = new StringBuilder();
            // Joins image paths with commas and no trailing comma. Example: a.png and b.png give
            // "a.png,b.png", and a single path gives just that path. The img key is omitted for an
            // empty list.
            for (int i = 0; i < images.size(); i++) {
                if (i == images.size() - 1) {
                    imgs.append(images.get(i));
                } else {
                    imgs.append(images.get(i));
                    imgs.append(",");
                }
            }
            map.put("img", imgs.toString());
        }
        BaseRequest.postContent(HttpConst.ADDRESS_SUGGEST, map, new FastJsonResultParse(String.class), callback);
    }

    /**
     * 获取系统消息记录
     */
    public static void requestMessage(int currentPage, int pageSize, RequestCallback<SystemMessageResponse> callback) {
        // Paging keys only; the parser is given the "data" path.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SYSTEM_MESSAGE_RECORD, map, new FastJsonResultParse<>(SystemMessageResponse.class, "data"), callback);
    }

    /**
     * 我的关注作者列表
     */
    public static void requestMyAttentionAuthorListByPage(int page, int pageSize, RequestCallback<AuthorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Paging keys only; the parser is given the "data" path.
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_AUTHOR_FOLLOW_LIST, map, new FastJsonResultParse<>(AuthorListResponse.class, "data"), callback);
    }




    /******关注作者******/
    public static void removeAuthorAttention(long authorId,RequestCallback<String> callback) {

        Map<String, Object> maps = new HashMap<>();
        // follow 0 here and 1 in addAuthorAttention; otherwise the two bodies are identical.
        maps.put("authorId", authorId);
        maps.put("follow", 0);
        maps.put("platform", "3");

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void addAuthorAttention( long authorId,RequestCallback<String> callback) {

        Map<String, Object> maps = new HashMap<>();
        // Same body as removeAuthorAttention except that follow is 1.
        maps.put("authorId", authorId);
        maps.put("follow", 1);
        maps.put("platform", "3");

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    /******推荐******/

    public static void requestRecommendPlan(FilterEntity filterEntity, int page, RequestCallback<RecommendMainRes> callback) {

        // If filterEntity is null or a getter throws, the exception is printed and the method
        // returns without calling BaseRequest. The callback then receives no notification from
        // here.
        try {
            Map<String, Object> maps = new HashMap<>();
            maps.put("page", page);
            maps.put("pageSize", 10);
            maps.put("sort", filterEntity.getSort());
            // lotType is added only for a non-zero playMethod. leagueIds is converted to an array
            // only when non-empty. pageSize is fixed at 10 and price at 0.
            if (filterEntity.getPlayMethod() != 0) {
                maps.put("lotType", filterEntity.getPlayMethod());
            }
            maps.put("tab", filterEntity.getTab());
            if (!Utils.isEmpty(filterEntity.getLeagueIds())) {
                maps.put("leagueIds", filterEntity.getLeagueIds().toArray());
            }
            maps.put("price", 0);
            BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST, maps, new FastJsonResultParse<>(RecommendMainRes.class), callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /***********搜索***********/

    public static void searchExpert(String keyword, int page, RequestCallback<ExpertRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // pageSize is fixed at 10, and the keyword is sent unchecked.
        maps.put("page", page);
        maps.put("pageSize", 10);
        maps.put("keyword", keyword);
        BaseRequest.postContent(HttpConst.ADDRESS_SEARCH_EXPERT_BY_PAGE, maps, new FastJsonResultParse<>(ExpertRes.class), callback);
    }

    /***********专家详情***********/

    public static void requestExpertInfo(int expertId, int type, RequestCallback<ExpDetailRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The expert id is sent under the key eid.
        maps.put("type", type);
        maps.put("eid", expertId);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, maps, new FastJsonResultParse<>(ExpDetailRes.class), callback);
    }

    public static void requestExpertPlan(int authorId, int type, int history, int page, RequestCallback<ProjectIngRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // eid is fixed at 0 and the author id goes under authorId; pageSize is fixed at 10.
        maps.put("authorId", authorId);
        maps.put("eid", 0);
        maps.put("type", type);
        maps.put("history", history);
        maps.put("page", page);
        maps.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_PROJECT_ING, maps, new FastJsonResultParse<>(ProjectIngRes.class), callback);
    }

    public static void requestAttentionExpert(int mainOrder, int subOrder, int page, RequestCallback<ExpertListResponse> callback) {
        // tabNum 2 distinguishes this from requestExpertByCondition, which uses tabNum 1 on the
        // same address.
        Map<String, Object> maps = new HashMap<>();
        maps.put("mainOrder", mainOrder);
        maps.put("subOrder", subOrder);
        maps.put("page", page);
        maps.put("pageSize", 10);
        maps.put("tabNum", 2);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, maps, new FastJsonResultParse<>(ExpertListResponse.class), callback);

    }

    public static void requestExpertByCondition(int type, int mainOrder, int subOrder, int page, RequestCallback<ExpertListResponse> callback) {
        // For mainOrder 3, subOrder is shifted by 3 before sending. Example: mainOrder 3, subOrder
        // 1 sends subOrder 4, while mainOrder 1, subOrder 1 sends 1.
        if (mainOrder == 3) {
            subOrder = mainOrder + subOrder;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("mainOrder", mainOrder);//主排序字段
        maps.put("subOrder", subOrder);//次排序字段
        maps.put("page", page);
        maps.put("pageSize", 10);
        maps.put("tabNum", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, maps, new FastJsonResultParse<>(ExpertListResponse.class), callback);
    }

    /***********计划详情***********/
    public static void requestPlanInfo(String planId, RequestCallback<RecommendDetailRes> callback) {

        Map<String, Object> maps = new HashMap<>();
        // The plan id is in the path, and platform is the int 3 here.
        maps.put("platform", 3);
        BaseRequest.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/" + planId, maps, new FastJsonResultParse<>(RecommendDetailRes.class), callback);
    }


    /***********专家关注***********/

    public static void followExpert(int expertId, int follow, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The platform code goes under os here, as in the basketball score queries.
        maps.put("eid", expertId);
        maps.put("follow", follow);
        maps.put("os", 3);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    /***********专家赛事相关方案***********/
    public static void requestMatchRecommendPlan(int type, String matchId, int orderBy, int page, RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // All four values are passed through unchanged.
        maps.put("type", type);
        maps.put("matchId", matchId);
        maps.put("orderBy", orderBy);
        maps.put("page", page);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_LIST, maps, new FastJsonResultParse<>(RecommendMainRes.class), callback);
    }

    public static void requestAuthorRecommendPlan(int type, int authorId, int history, int page, RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The same id is sent twice, as eid and as authorId.
        maps.put("type", type);
        maps.put("eid", authorId);
        maps.put("authorId", authorId);
        maps.put("history", history);
        maps.put("page", page);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_RECOMMEND_LIST, maps, new FastJsonResultParse<>(RecommendMainRes.class), callback);
    }

    public static void requestExpertRankList(int filter, RequestCallback<ExpertResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("filter", filter);
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_RANK_LIST, maps, new FastJsonResultParse<>(ExpertResponse.class), callback);
    }

    public static void requestMorePlan(int expertId, int recType, int recId, int lotType, RequestCallback<RecommendMoreRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // page 1 and pageSize 20 are fixed. recType is added only if it is 1 or 2, and lotType
        // only if non-zero.
        maps.put("eid", expertId);
        maps.put("page", 1);
        maps.put("pageSize", 20);
        maps.put("recId", recId);
        if (recType == 1 || recType == 2) {
            maps.put("recType", recType);
        }
        if (lotType != 0) {
            maps.put("lotType", lotType);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, maps, new FastJsonResultParse<>(RecommendMoreRes.class), callback);
    }

    /***********短视频***********/
    public static void requestShortVideoList(int pageNum, int type, int hot, int moveUserId, RequestCallback<ShortVideoListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        // pageSize is fixed at 20. type -1 and moveUserId -1 mean "not set", and hot is added only
        // above 0. Example: type -1, hot 0, moveUserId 7 sends pageNum, pageSize and moveUserId
        // only.
        maps.put("pageNum", pageNum);
        maps.put("pageSize", 20);
        if (type != -1) maps.put("type", type);
        if (moveUserId != -1) maps.put("moveUserId", moveUserId);
        if (hot > 0) maps.put("hot", hot);

        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST,
                maps, new FastJsonResultParse<>(ShortVideoListResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void likeVideo(int videoId, RequestCallback<ShortVideoLikeResponse> callback) {
        // The video id goes in the path, and an empty string is posted.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/" + videoId, "",
                new FastJsonResultParse<>(ShortVideoLikeResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void likeVideoComment(int commentId, RequestCallback<ShortVideoLikeResponse> callback) {
        // Same pattern as likeVideo, applied to a comment id.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/" + commentId, "",
                new FastJsonResultParse<>(ShortVideoLikeResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void requestShortVideoCommentList(int postId, int page, int pageSize, RequestCallback<ShortVideoCommentListResponse> callback) {
        // Paging and postId are query keys, and the parser is given the "data" path.
        Map<String, Object> maps = new HashMap<>();
        maps.put("postId", postId);
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIST,
                maps, new FastJsonResultParse<>(ShortVideoCommentListResponse.class,
                        new String[]{"data"}), callback);
    }

    //发表评论
    public static void sendShortVideoComment(int postId, String content, RequestCallback<ResInt> callback) {
        // Top-level comment: only postId and content are sent.
        Map<String, Object> maps = new HashMap<>();
        maps.put("postId", postId);
        maps.put("content", content);

        BaseRequest.postContent(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT,
                maps, new FastJsonResultParse<>(ResInt.class), callback);
    }

    //回复评论
    public static void sendShortVideoComment(int postId, int parentId, int topCommentId, String content, RequestCallback<ResInt> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("postId", postId);
        // parentId and topCommentId are each added only when non-zero. With both set to 0 this
        // posts the same body as the two-argument overload.
        if (parentId != 0)
            maps.put("parentId", parentId);
        if (topCommentId != 0)
            maps.put("topCommentId", topCommentId);
        maps.put("content", content);
        BaseRequest.postContent(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT, maps,
                new FastJsonResultParse<>(ResInt.class), callback);
    }


    public static void requestShortVideoCommentDetail(int commentId, int page, int pageSize, RequestCallback<ShortVideoReplyListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        // commentId is appended with no "/" separator, so ADDRESS_SHORT_VIDEO_COMMENT_DETAIL must
        // already end with one. Most other path-id methods here add the slash themselves.
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL + commentId, maps, new FastJsonResultParse<>(ShortVideoReplyListResponse.class,
                new String[]{"data"}), callback);
    }

    //获取用户短视频 贴子 文章 的数量信息
    public static void requestUserContentCount(int userId, RequestCallback<UserContentCountResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        // userId is the only parameter, and the parser is given the "data" path.
        maps.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_USER_CONTENT_COUNT, maps,
                new FastJsonResultParse<>(UserContentCountResponse.class,
                        new String[]{"data"}), callback);
    }

    /**************资讯********************/

    public static void requestInfoListByUserId(int authorId, int pageNum, int pageSize, RequestCallback<ImfoRes> callback) {
        // Posts to the same ADDRESS_INFO_LIST as requestInfoList, with a typed request carrying
        // only the author and paging.
        AuthorImfoReq imfoReq = new AuthorImfoReq();
        imfoReq.setAuthorId(authorId);
        imfoReq.setPlatform(Integer.parseInt("3"));
        InfoReq.PageParamBean pageParamBean = new InfoReq.PageParamBean();
        pageParamBean.setPageNum(pageNum);
        pageParamBean.setPageSize(pageSize);
        imfoReq.setPageParam(pageParamBean);
        String s = JSON.toJSONString(imfoReq);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, s, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    public static void requestAuthorShortVideoList(int page, int moveUserId, RequestCallback<ShortVideoListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Uses the key page where requestShortVideoList uses pageNum on the same address; pageSize
        // is fixed at 20.
        maps.put("page", page);
        maps.put("pageSize", 20);
        maps.put("moveUserId", moveUserId);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, maps,
                new FastJsonResultParse<>(ShortVideoListResponse.class,
                        new String[]{"data"}), callback);
    }

    /*****************用户个人信息*******************/

    public static void requestAuthorPostList(int page, int pageSize, int authorId, RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> maps = new HashMap<>();
        // channelId is parsed to int, and the map is serialized to a JSON string before posting to
        // the shared post list address.
        maps.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("order", 0);
        maps.put("authorId", authorId);
        String s = JSON.toJSONString(maps);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, s,
                new FastJsonResultParse<>(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestRecommendShortVideo(RequestCallback<RecommendAuthorResponse> callback) {
        // Null parameters; the whole response is parsed.
        BaseRequest.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, null,
                new FastJsonResultParse<>(RecommendAuthorResponse.class), callback);
    }

    public static void addUserAttention(int userId, RequestCallback<Integer> callback) {
        // The user id is appended with no separator, so the address constant must end with one; an
        // empty string is posted.
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_USER_ATTENTION + userId, "",
                new FastJsonResultParse<>(Integer.class, new String[]{"data"}), callback);
    }

    public static void addMatchAttention_fb(String url,int matchId, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("matchId", matchId);
        // Posted as a form. The user id comes from LoginService.getLogin(), so a login with a
        // non-null user id is required.
        maps.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(url, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void addMatchAttention_bb(String url,int matchId, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Same as addMatchAttention_fb plus the fixed type "2".
        maps.put("type", "2");
        maps.put("matchId",matchId);
        maps.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(url, maps, new FastJsonResultParse<>(String.class), callback);
    }





    //获取比分socket token
    public static void getBBScoreSocketToken(String socketId, String httpUrl, RequestCallback<SocketEntityRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The one literal socket id checked here gets the logged-in user id as group, and only
        // when LoginService.isAutoLogin() is true. Any other id that passes isNotNull is sent as
        // group itself. A null id sends no group.
        if ("chatGPT".equals(socketId)) {
            if (LoginService.isAutoLogin()) {
                maps.put("group", LoginService.getLogin().getUserId());
            }
        } else {
            if (StringUtils.isNotNull(socketId))
                maps.put("group", socketId);
        }
        BaseRequest.postForm(httpUrl, maps, new FastJsonResultParse<>(SocketEntityRes.class), callback);
    }

    //登录相关
    public static void getAesKey(RequestCallback<KeyRes> callback) {
        // Same address as requestDynamicKey, with an empty map instead of null.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, new HashMap<>(), new FastJsonResultParse<>(KeyRes.class), callback);
    }

    public static void getVerifyToken(RequestCallback<VerTokenRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, new HashMap<>(), new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    public static void addUserPwd(KeyRes keyRes, EditText confirmPsw, EditText newPsw, RequestCallback<ResString> callback) {
        // Key and iv come from keyRes.getData(), which must be non-null. The passwords are read
        // from the two EditText fields at call time.
        String key = keyRes.getData().getKey();
        String iv = keyRes.getData().getIv();
        Map<String, Object> maps = new HashMap<>();
        maps.put("iv", keyRes.getData().getIv());
        maps.put("newPassword", AesUtil.encrypt(newPsw.getText().toString(), key, iv));
        maps.put("confirmPassword", AesUtil.encrypt(confirmPsw.getText().toString(), key, iv));
        maps.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_ADD_PWD, maps, new FastJsonResultParse<>(ResString.class), callback);
    }

    public static void logout(RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        AutoLogin autoLogin = LoginService.getLogin();
        // userId is sent only when a login object exists; otherwise the logout request has no
        // parameters.
        if (autoLogin != null)
            maps.put("userId", autoLogin.getUserId());
        BaseRequest.get(HttpConst.ADDRESS_LOGOUT, maps, new FastJsonResultParse<>(String.class), callback);
    }

    //gmt推送
    public static void getSocketSettings(RequestCallback<SocketSettings> callback) {
        // An empty map is sent; the same address receives updates through updateSocketSettings.
        BaseRequest.get(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, new HashMap<>(), new FastJsonResultParse<>(SocketSettings.class), callback);
    }

    public static void updateSocketSettings(String s, RequestCallback<ResTrue> callback) {
        Map<String, Object> maps = new HashMap<>();
        // deviceToken goes in the map while the caller's string s is passed separately through the
        // three-argument postContent overload, which decides how the two are combined.
        maps.put("deviceToken", AppUtil.getUmengDeviceToken());
        BaseRequest.postContent(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, maps, s,
                new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void getMenu(RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Uses the keys cid and ver where other calls use channelId and version.
        maps.put("cid", AppUtil.getChannelId());
        maps.put("ver", "4.8.4");
        BaseRequest.get(HttpConst.ADDRESS_MENU, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestTaskList(RequestCallback<TaskListResponse> callback) {
        // HOST-built path with null parameters; the parser is given the "data" path.
        BaseRequest.get(HOST + "/api/task/list", null, new FastJsonResultParse<>(TaskListResponse.class,
                new String[]{"data"}), callback);
    }

    public static void requestSignTaskList(RequestCallback<ContinuousSignInResponse> callback) {
        // HOST-built path with null parameters.
        BaseRequest.get(HOST + "/api/task/signList", null, new FastJsonResultParse<>(ContinuousSignInResponse.class,
                new String[]{"data"}), callback);
    }

    public static void requestTaskRecordList(int page, RequestCallback<TaskRecordListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        // pageSize is fixed at 15 on a HOST-built path.
        maps.put("page", page);
        maps.put("pageSize", 15);
        BaseRequest.get(HOST + "/api/task/record", maps, new FastJsonResultParse<>(TaskRecordListResponse.class,
                new String[]{"data"}), callback);

    }

    public static void reportWatchVideoTask(int time, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The mark is fixed at watchVideo; time comes from the caller and the device id from
        // Utils.
        maps.put("channelId", AppUtil.getChannelId());
        maps.put("mark", "watchVideo");
        maps.put("time", time);
        maps.put("deviceId", Utils.getDeviceId());
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_TASK_REWARD, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestConfig(RequestCallback<GlobalConfig> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Uses the same version literal as requestBanner and requestAdByCode.
        maps.put("channelId", AppUtil.getChannelId());
        maps.put("version", "4.8.4");

        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CONFIG, maps, new FastJsonResultParse<>(GlobalConfig.class,
                new String[]{"data"}), callback);
    }

    public static void requestShareHost(RequestCallback<DomainConfigRes> callback){
        Map<String, Object> maps = new HashMap<>();
        // domainType is fixed at share.
        maps.put("domainType", "share");
        BaseRequest.get(HttpConst.ADDRESS_DOMAIN_CONFIG, maps, new FastJsonResultParse<>(DomainConfigRes.class), callback);
    }

    public static void requestReplayList(int page,int pageSize, int type, RequestCallback<ReplayListRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // All three values are passed through unchanged.
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_LIST, maps, new FastJsonResultParse<>(ReplayListRes.class), callback);
    }
    public static void requestReplayDetail(int id, RequestCallback<ReplayDetailRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The replay id is sent under the key id.
        maps.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_DETAIL, maps, new FastJsonResultParse<>(ReplayDetailRes.class), callback);
    }

    public static void getUserBalances(RequestCallback<UserBalanceBean> callback) {
        // Empty map; the parser is given the "data" path.
        BaseRequest.get(HttpConst.ADDRESS_PAY_BALANCES, new HashMap<>(), new FastJsonResultParse<>(UserBalanceBean.class,
                new String[]{"data"}), callback);
    }


    /**
     * 获取财富等级设置信息
     */
    public static void getWealthLevelInfo(RequestCallback<WealthLevelBean> callback) {
        String url = HttpConst.ADDRESS_ATTENTION_USER_COIN;
        // No parameters; the parser is given the "data" path.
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
        // size is fixed at 500, so up to five hundred entries are requested at once.
        map.put("type", type);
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
        // listType 1 selects the rank address, and any other value the price list address.
        // rankType is sent to either.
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
        // No parameters; the parser is given the "data" path.
        Map<String, Object> map = new HashMap<>();
        BaseRequest.get(url, map, new FastJsonResultParse<>(NobleListResponse.class,"data"), callback);
    }

    /**
     * 开通贵族列表
     */
    public static void postOpenNoble(long anchorId, int nobilityId, long roomId, RequestCallback<UserNobilitiesBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The three ids are posted as a map; the parser is raw with the "data" path.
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
        // The playback list is chosen for matchType 1 with subType 8, or matchType 2 with subType
        // 10; everything else gets the live list. Example: 2 and 10 choose playback, while 1 and
        // 10 choose live.
        if ((matchType == 1 && subType == 8) || (matchType == 2 && subType == 10)) {
            //回放赛事
            getMatchPlayBackPackList(matchId, matchType, callback);
        } else {
            getMatchLiveAnchorList(matchId, matchType, callback);
        }
    }

    public static void getMatchLiveAnchorList(int matchId, int matchType, RequestCallback<AnchorListResponse> callback) {
        // Same two keys as getMatchPlayBackPackList; only the address differs.
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("matchType", matchType);
        String url = HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorListResponse.class,"data"), callback);
    }

    public static void getMatchPlayBackPackList(int matchId, int matchType, RequestCallback<AnchorListResponse> callback) {
        // Same keys as getMatchLiveAnchorList on the playback address.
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
        // The map is posted directly; the parser targets the DataBean under "data".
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
        // Paging keys plus roomId, posted as a map.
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
        // The anchor id is the only parameter.
        map.put("anchorId", anchorId);
        String url = HttpConst.ADDRESS_ROOM_LIVE_RANK;
        BaseRequest.get(url, map, new FastJsonResultParse<>(AnchorLiveRankRes.class,"data"), callback);
    }

    public static void getUserHomeInfo(long id, RequestCallback<UserRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The user id is sent under the key id; the parser targets the DataBean under "data".
        map.put("id", id);
        String url = HttpConst.ADDRESS_FIND_PERSON_INFO;
        BaseRequest.get(url, map, new FastJsonResultParse<>(UserRes.DataBean.class,"data"), callback);
    }

    //搜索用户名称
    public static void getNameByUserInfo(String nickName, RequestCallback<ManagerNicknameResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The nickname is the only parameter.
        map.put("nickName", nickName);
        String url = HttpConst.ADDRESS_LIVE_SEARCH_USER_NAME;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ManagerNicknameResponse.class,"data"), callback);
    }

    //添加房管
    public static void addRoomManagerRequest(String nickName, long roomId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // The manager is identified by nickname, not id.
        map.put("roomId", roomId);
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_MANAGER, map, new FastJsonResultParse<>(ResString.class), callback);
    }
    //添加禁言
    public static void addForbidUser(String nickName, long roomId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same key shape as addRoomManagerRequest, on the forbid address.
        map.put("roomId", roomId);
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_FORBID, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    //语音消息列表
    public static void getVoiceHistoryList(int page, int pageSize,  RequestCallback<VoiceHistoryResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Paging keys only.
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_LIVE_ROOM_HORN_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(VoiceHistoryResponse.class,"data"), callback);
    }


    //特权背包列表
    public static void getNobilityBagList( RequestCallback<NobilityBagResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters.
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(NobilityBagResponse.class,"data"), callback);
    }

    //背包-激活特权
    public static void activeNobilityRequest(long nobilityId, RequestCallback<ActiveNobilityResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The nobility id is the only parameter.
        map.put("nobilityId", nobilityId);
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ActiveNobilityResponse.class,"data"), callback);
    }

    /**
     * 资讯标签
     */
    public static void getHeadlineColumnType(int type, RequestCallback<HeadlineTypeResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // type is the only parameter.
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_HEADLINE_COLUMN_TYPE, map, new FastJsonResultParse<>(HeadlineTypeResponse.class), callback);
    }

    /**
     * 资讯轮播图
     */
    public static void getHeadlineBannerList(RequestCallback<HeadlineBannerRes> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters.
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
        // action 1 sends flag 0, and any other action sends flag 1. Example: action 1 gives flag
        // 0, and action 2 gives flag 1.
        map.put("flag", action == 1 ? 0 : 1);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_INFO_COLLECT, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    //小视频详情
    public static void getShortVideoDetails(int videoId,  RequestCallback<ShortVideoDetailsRes> callback) {
        // The video id is appended with no separator, so the address constant must end with one.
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
        // type and paging are passed through unchanged.
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_MINE_BROWSE_HISTORY;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MineCollectResponse.class,"data"), callback);
    }


    //数据热门联赛
    public static void getDataBaseHotLeague( RequestCallback<HotLeagueResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters.
        BaseRequest.get(HttpConst.ADDRESS_DATA_BASE_HOT_LEAGUE, map, new FastJsonResultParse<>(HotLeagueResponse.class), callback);
    }

    //数据更新热门联赛
    public static void postUpdateHotLeague(List<HotLeagueBean> list,RequestCallback<ResString> callback) {
        // The list is serialized to a JSON array string and posted as the whole body.
        BaseRequest.postContent(HttpConst.ADDRESS_UPDATE_HOT_LEAGUE, JSON.toJSONString(list),
                new FastJsonResultParse(ResString.class), callback);
    }

    /**
     * 篮球联赛列表
     */
    public static void getBasketLeagueList(RequestCallback<BasketBallDataTabsResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // BASKET_HOT_LEAGUE_LIST is shared with getMyHotLeagueList and the basketball branch of
        // requestDataTabs; each parses a different response class.
        BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(BasketBallDataTabsResponse.class), callback);
    }

    //数据热门联赛
    public static void getMyHotLeagueList( RequestCallback<MyHotResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same address as getBasketLeagueList, parsed into MyHotResponse.
        BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(MyHotResponse.class), callback);
    }

    /**
     * 数据篮球 联赛详情
     */
    public static void getBasketLeagueInfo(int leagueId, int seasonId, RequestCallback<BBLeagueInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // seasonId 0 leaves the key out, while leagueId is always sent.
        map.put("leagueId", leagueId);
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
        // The address is on the sport host, so the domain config redirects it. The role is always
        // "user", and only content varies.
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_GPT_SEND_MESSAGE, map,
                new FastJsonResultParse(ResString.class), callback);

    }


    //气泡列表
    public static void getBubbleList( RequestCallback<BubbleListResponse> callback) {
        // No parameters; the parser is given the "data" path.
        Map<String, Object> map = new HashMap<>();
        String url = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(BubbleListResponse.class,"data"), callback);
    }

    /**
     * 彩色弹幕列表
     */
    public static void getBarrageTextList( RequestCallback<ColorfulListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters; the parser is given the "data" path.
        String url = HttpConst.ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST;
        BaseRequest.get(url, map, new FastJsonResultParse<>(ColorfulListResponse.class,"data"), callback);
    }

    //用户小喇叭信息
    public static void getUserHornInfo(RequestCallback<HornInfoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters; the parser is given the "data" path.
        String url = HttpConst.ADDRESS_LIVE_ROOM_HORN_INFO;
        BaseRequest.get(url, map, new FastJsonResultParse<>(HornInfoResponse.class,"data"), callback);
    }

    //获取消息推送配置
    public static void getUmengMatchConfig(RequestCallback<UmengMatchConfig> callback) {
        Map<String, Object> map = new HashMap<>();
        // The push device token is the only parameter; updateUmengMatchConfig posts to the same
        // address.
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        String url = HttpConst.ADDRESS_USER_UMENG_PUSH;
        BaseRequest.get(url, map, new FastJsonResultParse<>(UmengMatchConfig.class,"data"), callback);
    }

    //推送配置
    public static void updateUmengMatchConfig(Map<String, Object> map, RequestCallback<ResTrue> callback) {
        // The caller builds the whole map, and it is posted unchanged.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UMENG_PUSH, map,
                new FastJsonResultParse(ResTrue.class), callback);
    }

    // 回放详情
    public static void getPlaybackDetailsInfo(int recordId, RequestCallback<PlaybackDetailsInfo> callback) {
        Map<String, Object> map = new HashMap<>();
        // The record id is the only parameter.
        map.put("recordId", recordId);
        String url = HttpConst.ADDRESS_LIVE_PLAYBACK_DETAILS;
        BaseRequest.get(url, map, new FastJsonResultParse<>(PlaybackDetailsInfo.class,"data"), callback);
    }

    /**
     * 获取推荐联赛筛选列表
     */
    public static void requestLeagueFilter(RequestCallback<LeagueFilter> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters; the parser is given the "data" path.
        String url = HttpConst.ADDRESS_RECOMMEND_LEAGUE;
        BaseRequest.get(url, map, new FastJsonResultParse<>(LeagueFilter.class,"data"), callback);
    }

    public static void getMatchSearchList(String word, RequestCallback<MatchSearchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The word is the only parameter.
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
        // Paging and word are posted as a map; the parser is raw with the "data" path.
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
        // A GET with the same three keys that postSearchTeamList posts.
        map.put("word", word);
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_INFO_LIST, map, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    //用户提现比例
    public static void getTaskCashInfo( RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CASH_INFO, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取任务种类
     */
    public static void getTaskCategory( RequestCallback<TaskCategoryListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // No parameters; the parser is given the "data" path.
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
        // categoryId is the only parameter.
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
        // Both values are put as given, including a null roomNum.
        map.put("userId", userId);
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
        // Both arguments are passed through unchanged under their own names; nothing is encrypted
        // here.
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
        // Paging keys only.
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
        // A POST with the single key targetId; cancelAttention posts the same body to the cancel
        // address.
        map.put("targetId", targetId);
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_ATTENTION_URL, map, new FastJsonResultParse(ResString.class), callback);
    }

    /**
     * 取消关注用户
     **/
    public static void cancelAttention(int targetId,RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same body as addAttention, on the cancel address.
        map.put("targetId", targetId);
        BaseRequest.postContent(HttpConst.ADDRESS_CANCEL_ATTENTION_URL, map, new FastJsonResultParse(ResString.class), callback);
    }


    /**
     * 粉丝列表
     **/
    public static void getFansList(int page, int pageSize, RequestCallback<MsgFansResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Paging keys only.
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_FANS_LIST_URL;
        BaseRequest.get(url, map, new FastJsonResultParse<>(MsgFansResponse.class,"data"), callback);
    }

    /**
     * 我的群聊列表
     **/
    public static void getGroupList( RequestCallback<GroupListModel> callback) {
        // Null parameters.
        BaseRequest.get(HttpConst.ADDRESS_GROUP_LIST_URL, null, new FastJsonResultParse<>(GroupListModel.class), callback);
    }

    /**
     * 最近联系人列表
     **/
    public static void getContactList( RequestCallback<ContactAllListBean> callback) {
        String url = HttpConst.ADDRESS_CONTACT_LIST_URL;
        // Null parameters; the parser is given the "data" path.
        BaseRequest.get(url, null, new FastJsonResultParse<>(ContactAllListBean.class,"data"), callback);
    }

    public static void requestPersonInfo(RequestCallback<PersonInfoRes> callback) {
        // Null parameters.
        BaseRequest.get(HttpConst.ADDRESS_PERSON_INFO_URL, null, new FastJsonResultParse<>(PersonInfoRes.class), callback);
    }

    public static void updateInfo(String nickName, String portrait, String welcome, RequestCallback<ResString> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        // Each field is added only when isNotNull, so a null argument leaves that field out of the
        // update.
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
        // Null parameters; authExpert posts to the same address.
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
        // attachment is joined by Utils.listToString and added only for a non-empty list. The
        // identity number goes under identityCard.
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
        // Null parameters.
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
        // The argument recType is sent under the key matchType.
        mapParams.put("matchType", recType);
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_ALL, mapParams, new FastJsonResultParse<>(FocusRaceFullResponse.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 获取赛事筛选数据
     *
     * @param matchType
     * @param callback
     */
    public static void requestV2Filter(int matchType, RequestCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        // The result is parsed as a raw String for the caller to decode; requestFilter sends the
        // same request to the older address.
        param.put("matchType", matchType);
        BaseRequest.get(HttpConst.ADDRESS_V2_FILTER, param, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestFilter(int matchType, RequestCallback<String> callback) {
        // Same shape as requestV2Filter on a different address.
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
        // Null parameters; the parser is given the "data" path and produces a String array.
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
        // pageSize is fixed at 10.
        param.put("page", page);
        param.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_INTEREST_USER_LIST, param, new FastJsonResultParse<>(FindFriendResponse.class, new String[]{"data"}), requestCallback);
    }

    public static void getInterestGroupList(String keyword, int page, int pageSize, RequestCallback<FindGroupResponse> requestCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        // keyword is added only when isNotNull; paging is always sent.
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
        // groupId is the only parameter.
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
        // The group id is in the path, and an empty raw map is posted.
        HashMap param = new HashMap<>();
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
        // Both ids are put as given.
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
        // The push device token is the only parameter.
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
        // Same path as requestRadioData, parsed as a raw String.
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
        // type and paging are passed through unchanged.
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
        // roomNum is the only parameter.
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
        // The user id is sent under the key id.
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
        // The channel id is sent as a string here and platform as "3", unlike the int channel id
        // in requestAuthorPostList.
        mapParams.put("channelId", AppUtil.getChannelId());
        mapParams.put("platform", "3");
        mapParams.put("authorId", authorId);
        mapParams.put("page", pageNo);
        mapParams.put("pageSize", pageSize);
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
        // The argument authorId is sent as userId.
        mapParams.put("userId", authorId);
        mapParams.put("page", pageNo);
        mapParams.put("pageSize", pageSize);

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
        // Each field is added only when isNotNull.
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
        // verifyCode is added only when isNotNull; otherwise an empty map is posted.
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
        // Null parameters; the parser is given the "data" path.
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
        // matchRelevance is sent as tab and orderType as recType. The user id is read from MyApp's
        // context on each call.
        mapParam.put("tab", matchRelevance);
        mapParam.put("recType", orderType);
        mapParam.put("page", page);
        mapParam.put("pageSize", pageSize);
        mapParam.put("userId", MyApp.getContext().getMyId());
        BaseRequest.get(HttpConst.ADDRESS_MY_SUBSCRIBE, mapParam, new FastJsonResultParse<>(RecommendMainRes.class), requestCallback);
    }

    /**
     * 获取主播申请信息
     *
     * @param requestCallback
     */
    public static void getApplyAnchorState(RequestCallback<ApplyAnchorInfoResp> requestCallback) {
        // Empty map; the parser is given the "data" path.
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
        // The card images are added only when the list has at least two entries: index 0 becomes
        // the front and index 1 the back. A single image is not sent.
        if (!Utils.isEmpty(images) && images.size() > 1) {
            param.put("frontCardImg", images.get(0));
            param.put("backCardImg", images.get(1));
        }
        param.put("card", idNumber);
        // contact and contactNum are added only when contactState is non-zero. Example:
        // contactState 0 sends neither, even if a number was given.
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
        // The reference-id argument is an empty string, as in postImages.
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
        // Zero means "not set" for all three ids; getFBIndexLeagueMatchList sends the same query
        // to the same address with a different parser.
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
        // Identical query to getFBLeagueMatchList, parsed into FbIndexLeagueMatchResponse.
        if (leagueId != 0)
            param.put("leagueId", leagueId);
        if (round != 0)
            param.put("round", round);
        if (sportId != 0)
            param.put("sportId", sportId);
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
        // Zero omits each key, as in the football list calls, with seasonId in place of sportId.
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
        // No parameters.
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
        // The argument groupId is sent under the key id.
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
        // msgType is sent as category.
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
        // pageSize is fixed at 10.
        mapParams.put("category", category);
        mapParams.put("page", pageNum);
        mapParams.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_LIST, mapParams, new FastJsonResultParse<>(UserNoticeResp.class, new String[]{"data"}), requestCallback);
    }

    /**
     * 创建并加入听聊房
     *
     * @param requestCallback
     */
    public static void getCreateMicroRoom(RequestCallback<CreateVoiceRoomBean> requestCallback) {
        // Empty map; the parser is given the "data" path.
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
        // roomNum is the only parameter.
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
        // The argument roomId is sent as roomNum.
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
        // The argument roomId is sent as roomNum, with the event type passed through unchanged.
        mapParams.put("roomNum", roomId);
        mapParams.put("eventType", eventType);
        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_CALLBACK, mapParams, new FastJsonResultParse<>(ResString.class), requestCallback);
    }

    /**
     * 获取作者申请信息
     *
     * @param requestCallback
     */
    public static void getApplyAuthorInfo(RequestCallback<ApplyAuthorResp> requestCallback) {
        // Empty map.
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
        // The identity number goes under identityCard, the same key authExpert uses.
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
        // Empty map; the parser produces a String array from "data".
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
        // The nickname is the only parameter.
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
        // The mobile text is appended to the address by hand and the map stays empty, so the value
        // must contain only characters valid in a query string.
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
        // Same hand-built query string as queryUserActiveIdByMobile.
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
        // The user id is appended by hand, and null parameters are passed.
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
        // The parser is given the two-key path data then msgCount, which yields the Integer.
        String url = new StringBuilder(HttpConst.ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND).append("?userId=").append(userId).toString();
        BaseRequest.get(url, null, new FastJsonResultParse<>(Integer.class, new String[]{"data", "msgCount"}), requestCallback);
    }

    /**
     * @param domain
     * @param requestCallback
     */
    public static void requestDomainConfig(String domain, RequestCallback<DomainConfig> requestCallback) {
        // The base address comes from the argument rather than HOST, so the result does not depend
        // on setHOST.
        String url = domain + "/api/apiDomain/config";
        BaseRequest.get(url, null, new FastJsonResultParse<>(DomainConfig.class, new String[]{"data"}), requestCallback);
    }

    public static void pushUmengToken(RequestCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        // platformId is 1 here, unlike the platform code 3 used elsewhere. The token is the push
        // agent's registration id for the application context.
        param.put("platformId", 1);
        param.put("deviceToken", PushAgent.getInstance(MyApp.getContext()).getRegistrationId());
        BaseRequest.get(HttpConst.ADDRESS_PUSH_UMENG_TOKEN, param, new FastJsonResultParse<>(String.class, new String[]{"data"}), callback);
    }

    public static void requestRegisterReport(RequestCallback<String> callback) {
        Map param = new HashMap<>();
        // The channel code comes from shared preferences. brand joins the manufacturer and model
        // with a comma.
        String code = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code");
        param.put("channelCode", code);
        param.put("brand", Build.MANUFACTURER + "," + Build.MODEL);
        BaseRequest.get(HttpConst.ADDRESS_USER_REG_REPORT, param, new FastJsonResultParse<>(String.class), callback);
    }
}
