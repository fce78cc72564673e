package com.branezo.liveapp.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.competition.entity.FBLCupScheduleResponse;
import com.branezo.liveapp.data.entity.BBBestDataResponse;
import com.branezo.liveapp.data.entity.BBDataProcessGroupRes;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.data.entity.BBPlayerInfoResponse;
import com.branezo.liveapp.data.entity.BBScheduleHeaderModel;
import com.branezo.liveapp.data.entity.BBScheduleResponse;
import com.branezo.liveapp.data.entity.BBStageRes;
import com.branezo.liveapp.data.entity.BBTeamInfoModel;
import com.branezo.liveapp.data.entity.BBTeamLineUpResponse;
import com.branezo.liveapp.data.entity.BBTeamScheduleResponse;
import com.branezo.liveapp.data.entity.BBTeamSurveyModel;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.BasketPlayerRes;
import com.branezo.liveapp.data.entity.BasketballTeamRes;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.data.entity.FBBestPlayerDataResponse;
import com.branezo.liveapp.data.entity.FBBestTeamDataResponse;
import com.branezo.liveapp.data.entity.FBCupScoreResponse;
import com.branezo.liveapp.data.entity.FBLScheduleResponse;
import com.branezo.liveapp.data.entity.FBLeagueDataResponse;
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
import com.branezo.liveapp.data.entity.IntegralReq;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.data.entity.TeamBasicResponse;
import com.branezo.liveapp.data.entity.TeamReq;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderResponse;
import com.branezo.liveapp.mine.entity.ResString;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for the football and basketball data requests. Each method puts its
 * arguments into a parameter map or a serialized request object. It sends them to a HttpConst
 * address with BaseRequest.get, which builds a query, or BaseRequest.postContent, which builds a
 * body. FastJsonResultParse then maps the reply onto the given response class, and the result goes
 * to the callback. Arguments declared int can never be null, while Integer ones can and are put
 * into the map as they are unless a method checks them. Parsers built with new String[]{"data"}
 * are set up differently from those without it, so keep each method's choice when editing it.
 */
public class Api {

    public static void requestProcessDetail_out(int groupId, int stageId, int leagueId, int seasonId,
                                                RequestCallback<DataProcessOutRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, params, new FastJsonResultParse<>(DataProcessOutRes.class), callback);
    }

    public static void requestFBCupSchedule(int stageId, int leagueId, int seasonId, RequestCallback<FBLCupScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        // This uses the same address and the same three keys as requestProcessDetail_out, but
        // parses the reply into FBLCupScheduleResponse instead of DataProcessOutRes.
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, params, new FastJsonResultParse<>(FBLCupScheduleResponse.class), callback);
    }

    public static void requestFBCupScore(Integer leagueId, Integer seasonId, Integer groupId, RequestCallback<FBCupScoreResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP_RANK, params, new FastJsonResultParse<>(FBCupScoreResponse.class, new String[]{"data"}), callback);
    }

    public static void requestSeasonHandicap(Integer seasonId, Integer statsType, Integer type, RequestCallback<FBLeagueDataResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("statsType", statsType);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_HANDICAP, params, new FastJsonResultParse<>(FBLeagueDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestSeasonGoal(Integer seasonId, Integer type, RequestCallback<FBLeagueDataResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_goal, params, new FastJsonResultParse<>(FBLeagueDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBestTeam(int leagueId, int seasonId, int teamStateType, RequestCallback<FBBestTeamDataResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // The football team ranking sends its type under teamStateType, while the player and
        // basketball ranking requests use stateType. The key name is what gets sent, so keep each
        // one as written.
        params.put("teamStateType", teamStateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_SORTED, params, new FastJsonResultParse(FBBestTeamDataResponse.class), callback);
    }

    public static void requestBestPlayer(int leagueId, int seasonId, int stateType, RequestCallback<FBBestPlayerDataResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("stateType", stateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_PLAYER_SORTED, params, new FastJsonResultParse(FBBestPlayerDataResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBBBestTeam(int leagueId, int seasonId, int stateType, RequestCallback<BBBestDataResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("stateType", stateType);
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_SORTED, params, new FastJsonResultParse(BBBestDataResponse.class), callback);
    }

    public static void requestBBBestPlayer(int leagueId, int seasonId, int stateType, RequestCallback<BBBestDataResponse> callback) {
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
        params.put("leagueId", leagueId);
        // A seasonId of 0 leaves the key out instead of sending 0. leagueId and flag are always
        // sent.
        if (seasonId != 0) {
            params.put("seasonId", seasonId);
        }
        params.put("flag", flag);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP, params, new FastJsonResultParse<>(DataProcessGroupRes.class), callback);
    }

    public static void requestBBSchedule(Integer leagueId, Integer matchType, Integer seasonId, String month, Integer stageId, RequestCallback<BBScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // leagueId, seasonId and matchType are put even when null. HashMap accepts null values,
        // and what goes on the wire for them is up to BaseRequest.
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("matchType", matchType);
        // TextUtils.isEmpty is true for both null and "", so either one leaves month out of the
        // query.
        if (!TextUtils.isEmpty(month)) {
            params.put("month", month);
        }
        // The null check must come before the comparison with 0, because unboxing a null Integer
        // in stageId != 0 throws NullPointerException. A stageId of null or 0 leaves the key out
        // of the query.
        if (stageId != null && stageId != 0) {
            params.put("stageId", stageId);
        }
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_MATCH_URL, params,
                new FastJsonResultParse<>(BBScheduleResponse.class, new String[]{"data"}), callback);
    }

    public static void requestBBScheduleStage(Integer leagueId, Integer seasonId, RequestCallback<BBScheduleHeaderModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_STAGE_URL, params,
                new FastJsonResultParse<>(BBScheduleHeaderModel.class, new String[]{"data"}), callback);
    }

    public static void requestBBSortedData(Integer leagueId, Integer seasonId, RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_RANK_URL, params, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 足球球队请求接口
     */
    public static void requestTeam(int leagueId, int seasonId, int teamStateType, RequestCallback<FootballTeamRes> callback) {
        TeamReq req = new TeamReq();
        req.setLeagueId(leagueId);
        req.setTeamStateType(teamStateType);
        req.setSeasonId(seasonId);
        // The body is the fastjson serialization of TeamReq rather than a parameter map. The JSON
        // field names therefore come from TeamReq's getters, not from keys written here.
        String json = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_TEAM, json, new FastJsonResultParse(FootballTeamRes.class), callback);
    }

    /**
     * 篮球球队请求接口
     */
    public static void requestBasketTeam(int leagueId, int seasonId, int stateType, RequestCallback<BasketballTeamRes> callback) {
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
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("stateType", stateType);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_PLAYER, params, new FastJsonResultParse(PLayerRes.class), callback);
    }

    /**
     * 篮球阶段请求接口
     */
    public static void requestStage_bb(BasketBallDataTab tab, RequestCallback<BBStageRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // tab must not be null. The season comes from tab.getCurSeasonId(), whereas
        // requestLeague_bb takes the season as a separate argument.
        params.put("leagueId", tab.getLeagueId());
        params.put("seasonId", tab.getCurSeasonId());
        BaseRequest.get(HttpConst.ADDRESS_DATA_STAGE_BB, params, new FastJsonResultParse<>(BBStageRes.class), callback);
    }

    /**
     * 篮球联赛数据请求接口
     */
    public static void requestLeague_bb(BasketBallDataTab tab, int seasonId, int stageId, RequestCallback<BBLeagueRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", tab.getLeagueId());
        params.put("seasonId", seasonId);
        // Only type 1 adds scope=5, and only type 2 adds stageId. For any other type neither key
        // is sent, and the stageId argument is ignored unless the type is 2.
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
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP, params, new FastJsonResultParse<>(CupRes.class), callback);
    }


    /**
     * 足球积分榜请求接口
     */
    public static void requestLeague(int leagueId, int seasonId, RequestCallback<IntegralRes> callback) {
        IntegralReq req = new IntegralReq();
        req.setLeagueId(leagueId);
        req.setSeasonId(seasonId);
        // As in requestTeam, the body is IntegralReq serialized to a JSON string, so its field
        // names come from IntegralReq rather than from map keys.
        String json = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE, json, new FastJsonResultParse(IntegralRes.class), callback);
    }

    public static void requestFootBallDataTabs(RequestCallback<FootBallDataTabsResponse> callback) {
        // There are no parameters, but an empty map is still passed to BaseRequest.get.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(FootBallDataTabsResponse.class), callback);
    }

    // 球队基本信息
    public static void requestTeamBasicInfo(Integer leagueId, Integer seasonId, Integer teamId, RequestCallback<TeamBasicResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("teamId", teamId);
        BaseRequest.postContent(HttpConst.ADDRESS_TEAM_BASIC_INFO_URL, params, new FastJsonResultParse(TeamBasicResponse.class, new String[]{"data"}), callback);
    }

    // 球队概览
    public static void requestFBTeamOverviewInfo(Integer teamId, String yearStr, RequestCallback<FBTeamOverviewModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // This request sends the year under "year", while requestFBTeamTransferInfo sends it under
        // "yearStr". The key differs per address and must match what each one expects.
        params.put("year", yearStr);
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_OVERVIEW_URL, params, new FastJsonResultParse<>(FBTeamOverviewModel.class, new String[]{"data"}), callback);
    }

    // 球队转会信息
    public static void requestFBTeamTransferInfo(Integer teamId, Integer type, String yearStr, RequestCallback<FBTeamTransferResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("yearStr", yearStr);
        params.put("teamId", teamId);
        // A type of null or 0 leaves the key out. The null check comes first so that a null
        // Integer is never unboxed.
        if (type != null && type != 0) {
            params.put("type", type);
        }
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_URL, params, new FastJsonResultParse<>(FBTeamTransferResponse.class), callback);
    }

    // 球队赛程联赛信息
    public static void requestFBTeamLeagueInfo(Integer teamId, String yearStr, RequestCallback<TeamScheduleHeaderResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", yearStr);
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LEAGUE_URL, params, new FastJsonResultParse<>(TeamScheduleHeaderResponse.class), callback);
    }

    // 球队赛程赛事信息
    public static void requestFBTeamMatchInfo(Integer teamId, String year, Integer leagueId, RequestCallback<FBLScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("teamId", teamId);
        // A leagueId of null or 0 leaves the key out, with the null check first to avoid unboxing
        // null. limit is fixed at 20 whatever the caller passes.
        if (leagueId != null && leagueId != 0) {
            params.put("leagueId", leagueId);
        }
        params.put("limit", 20);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_MATCH_URL, params, new FastJsonResultParse<>(FBLScheduleResponse.class), callback);
    }

    // 球队首发信息
    public static void requestFBTeamLineUpInfo(Integer teamId, String year, Integer leagueId, RequestCallback<FBTeamLineUpResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("teamId", teamId);
        // Unlike requestFBTeamMatchInfo, leagueId is always put here, including when it is null or
        // 0.
        params.put("leagueId", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LINE_UP_URL, params, new FastJsonResultParse<>(FBTeamLineUpResponse.class, new String[]{"data"}), callback);
    }

    // 篮球球队基本信息
    public static void requestBBTeamInfo(Integer teamId, RequestCallback<BBTeamInfoModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_INFO_URL, params, new FastJsonResultParse<>(BBTeamInfoModel.class, new String[]{"data"}), callback);
    }

    // 篮球球队概览
    public static void requestBBTeamSurvey(Integer teamId, String seasonIds, RequestCallback<BBTeamSurveyModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        // seasonIds is passed on exactly as the caller formatted it. Nothing here splits, checks
        // or joins it.
        params.put("seasonIds", seasonIds);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_SURVEY_URL, params, new FastJsonResultParse<>(BBTeamSurveyModel.class, new String[]{"data"}), callback);
    }

    // 篮球球队赛程
    public static void requestBBTeamMatchs(Integer teamId, Integer seasonIds, RequestCallback<BBTeamScheduleResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        // Here seasonIds is a single Integer, under the same key that requestBBTeamSurvey fills
        // with a String. future and count are fixed at 1 and 100 for every call.
        params.put("seasonIds", seasonIds);
        params.put("future", 1);
        params.put("count", 100);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_MATCHS_URL, params, new FastJsonResultParse<>(BBTeamScheduleResponse.class), callback);
    }

    // 篮球球队球员
    public static void requestBBTeamPlayer(Integer teamId, Integer seasonId, RequestCallback<BBTeamLineUpResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_PLAYER_URL, params, new FastJsonResultParse<>(BBTeamLineUpResponse.class), callback);
    }

    // 球员基本信息
    public static void requestFBPlayerBasicInfo(Integer leagueId, Integer playerId, RequestCallback<FBPlayerBasicResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_BASIC_URL, params, new FastJsonResultParse<>(FBPlayerBasicResponse.class), callback);
    }

    // 有数据的年份
    public static void requestFBPlayerMatchYear(Integer playerId, RequestCallback<FBPlayerMatchYearResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_YEAR_URL, params, new FastJsonResultParse<>(FBPlayerMatchYearResponse.class), callback);
    }

    // 球员转会信息

    public static void requestFBPlayerTransferRecord(Integer playerId, RequestCallback<FBPlayerTransferResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_TRANSFER_URL, params, new FastJsonResultParse<>(FBPlayerTransferResponse.class), callback);
    }

    // 球员生涯数据

    public static void requestFBPlayerCareerStats(Integer playerId, Integer teamId, String year, Integer pageNum, RequestCallback<FBPlayerCareerStatsResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("teamId", teamId);
        params.put("year", year);
        params.put("pageNum", pageNum);
        // pageSize is fixed at 10 and only pageNum comes from the caller. All five values go in
        // the POST body through postContent, not in a query string.
        params.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_PLAYER_CAREER_STATS_URL, params, new FastJsonResultParse(FBPlayerCareerStatsResponse.class, new String[]{"data"}), callback);
    }

    // 球员有数据的联赛

    public static void requestFBPlayerLeague(Integer playerId, String year, RequestCallback<FBPlayerLeagueResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_LEAGUE_URL, params, new FastJsonResultParse<>(FBPlayerLeagueResponse.class), callback);
    }

    // 球员赛事数据

    public static void requestFBPlayerMatchStats(Integer playerId, Integer leagueId, String year, RequestCallback<FBPlayerMatchStatsResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 20);
        // A leagueId of null or 0 leaves the key out, with the null check first to avoid unboxing
        // null. limit is always 20, playerId and year are always put.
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
        params.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_YEAR_URL, params, new FastJsonResultParse<>(FBTeamTransferYearResponse.class), callback);
    }

    // 篮球球员信息
    public static void requestBBPlayerInfo(Integer playerId, Integer teamId, RequestCallback<BBPlayerInfoResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_INFO_URL, params, new FastJsonResultParse<>(BBPlayerInfoResponse.class, new String[]{"data"}), callback);
    }

}
