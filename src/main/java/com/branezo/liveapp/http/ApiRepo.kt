/*
 * Builds query parameters for football and basketball match endpoints and passes each request to
 * BaseRequest, with a FastJsonResultParse naming the result type, so the parsed result reaches the
 * caller's RequestCallback. requestScheduleTimeList is the exception: it goes through
 * HttpUtils.get and hands back the raw string after a null check. Several methods read the odds
 * company id from SharedPreferences under "ODDS_COMPANY_ID", passing 2 as the default. Others read
 * SelectConst fields (TO_SELECT, REQ_DATE, FB_CURRENT_CHILD_FRAGMENT_POSITION), so their query
 * depends on what other screens set before the call. The object keeps no state of its own; each
 * call builds a fresh map.
 */
package com.branezo.liveapp.http

import com.alibaba.fastjson.JSON
import com.branezo.liveapp.activity.main.MyApp
import com.branezo.liveapp.commom.constant.HttpConst
import com.branezo.liveapp.live.entity.HandicapResponse
import com.branezo.liveapp.live.entity.HotWordResponse
import com.branezo.liveapp.mine.util.StringUtils
import com.branezo.liveapp.score.basketball.detail.entity.BBDiffStatisticRes
import com.branezo.liveapp.score.basketball.detail.entity.BBTechStatisticRes
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FBLiveOddsRes
import com.branezo.liveapp.score.football.entity.FbHotScoreRes
import com.branezo.liveapp.score.football.entity.FbMatchViewRes
import com.branezo.liveapp.score.football.entity.GoalTimeRes
import com.branezo.liveapp.score.football.entity.GoalTotalRes
import com.branezo.liveapp.score.football.entity.PlateBigRes
import com.branezo.liveapp.score.football.entity.TeamVoteReq
import com.branezo.liveapp.score.football.entity.TeamVoteRes
import com.branezo.liveapp.score.select.entity.FilterCountryResponse
import com.branezo.liveapp.score.select.service.SelectService
import com.branezo.liveapp.score.select.utils.SelectConst
import com.branezo.liveapp.utils.SharedPreferencesUtil
import com.vise.log.ViseLog

object ApiRepo {

    /**
     * Fetches the immediate football list as a string, with the parser built for the "data" key.
     * Here platform and leagueModel are sent as the string "1".
     */
    fun requestFBTimeList(isLeagueMatch: Boolean, callback: RequestCallback<String>) {
        val map = HashMap<String, Any>()
        map["platform"] = "1"
        // When isLeagueMatch is false, leagueModel is left out of the query entirely rather than
        // sent as 0.
        if (isLeagueMatch) {
            map["leagueModel"] = "1"
        }
        // Same preference key and default as requestScheduleTimeList, requestHandicap and
        // getFBLiveOddsList, so changing the stored company id affects all four requests.
        map["companyId"] = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2)
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY,
            map,
            FastJsonResultParse(String::class.java, "data"),
            callback
        )
    }

    /**
     * Unlike requestFBTimeList, leagueModel is sent here as the integer 1, and matchType is always
     * present.
     */
    fun requestScheduleTimeList(
        isLeagueModel: Boolean,
        date: String,
        type: Int,
        callback: RequestCallback<String>
    ) {
        val map = HashMap<String, Any>()
        map["date"] = date
        map["type"] = type
        if (isLeagueModel) {
            map["leagueModel"] = 1
        }
        // SelectConst.TO_SELECT is global state, so the same date and type can produce different
        // queries depending on whether a filter selection is active. When it is false, matchType
        // is sent as 0.
        if (SelectConst.TO_SELECT) {
            map["matchType"] = SelectService.getCurrentOptions_others()
        } else {
            map["matchType"] = 0
        }
        map["companyId"] = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2)

        // The handler only ever calls callback.onSucceed or callback.onError. When
        // StringUtils.isNotNull rejects the result, callback.onError is called.
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, map) { result ->
            val valid = try {
                // The try covers only the check and the log call, so a failure in either one ends
                // in onError instead of escaping the handler.
                if (StringUtils.isNotNull(result)) {
                    ViseLog.d("接口数据返回result===" + result)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                // Exceptions thrown inside callback.onSucceed are not caught here.
                false
            }
            // The callback runs after the try has finished, so exactly one of onSucceed or onError
            // is called per response.
            if (valid) {
                callback.onSucceed(result)
            } else {
                callback.onError()
            }
        }
    }

    /**
     * 足球热门搜索
     */
    fun requestHotWords(callback: RequestCallback<HotWordResponse>){
        // Sends no query parameters; the whole result is parsed as HotWordResponse.
        val map = HashMap<String, Any>()
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_HOT_SEARCH,
            map,
            FastJsonResultParse(HotWordResponse::class.java),
            callback
        )
    }

    /**
     * 足球搜索
     */
    fun requestSearchList(callback: RequestCallback<FbMatchViewRes>){
        // Uses the same endpoint as requestFBTimeList, but companyId is fixed at 2 instead of read
        // from preferences, and leagueModel is never sent.
        val map = HashMap<String, Any>()
        map["platform"] = "1"
        map["companyId"] = 2
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY,
            map,
            FastJsonResultParse(FbMatchViewRes::class.java, "data"),
            callback
        )
    }

    /**
     * 足球盘口赛事
     */
    fun requestHandicap(callback: RequestCallback<HandicapResponse>){
        val map = HashMap<String, Any>()
        // The date is sent only when SelectConst.REQ_DATE passes isNotNull; otherwise the key is
        // left out.
        if (StringUtils.isNotNull(SelectConst.REQ_DATE)) {
            map["date"] = SelectConst.REQ_DATE
        }
        // Maps the current child fragment position to the request type. For example, position 4
        // gives type -1, position 5 gives 2, and any position other than 3, 4 or 5 gives 0.
        val type =
            when (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) {
                3 -> 1
                4 -> -1
                5 -> 2
                else -> 0
            }

        map["type"] = type
        // matchType is always 0 here, whatever SelectConst.TO_SELECT holds, unlike
        // requestScheduleTimeList.
        map["matchType"] = 0

        map["companyId"] = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2)

        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_HANDICAP,
            map,
            FastJsonResultParse(HandicapResponse::class.java),
            callback
        )
    }

    /**
     * 足球过滤赛事选项
     */
    fun requestFilterCountry(callback: RequestCallback<FilterCountryResponse>){
        // Sends no query parameters; the response is parsed as FilterCountryResponse.
        val map = HashMap<String, Any>()
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_COUNTRY,
            map,
            FastJsonResultParse(FilterCountryResponse::class.java),
            callback
        )
    }

    /**
     * 获取投票百分比
     *
     * @param matchId
     * @param type
     * @param callback
     */
    fun getTeamVotePercent(
        matchId: String,
        type: Int,
        callback: RequestCallback<TeamVoteRes>
    ) {
        val map = HashMap<String, Any>()
        // The type argument is sent under the key matchType.
        map["matchId"] = matchId
        map["matchType"] = type
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_TEAM_PERCENT,
            map,
            FastJsonResultParse(TeamVoteRes::class.java),
            callback
        )
    }

    /**
     * 上传主客队投票
     *
     * @param matchId
     * @param type
     * @param voteTeam
     * @param callback
     */
    fun postTeamVote(
        matchId: String,
        type: Int,
        voteTeam: Int,
        callback: RequestCallback<TeamVoteRes>
    ) {
        // The vote is serialized with fastjson into a POST body instead of query parameters. The
        // reply is parsed as TeamVoteRes, the same type that getTeamVotePercent returns.
        val req = TeamVoteReq()
        req.matchId = matchId
        req.matchType = type
        req.voteTeam = voteTeam
        BaseRequest.postContent(
            HttpConst.ADDRESS_FOOTBALL_POST_TEAM_PERCENT, JSON.toJSONString(req),
            FastJsonResultParse(TeamVoteRes::class.java), callback
        )
    }

    /**
     * 初盘详情-足球指数-进球时间分析
     *
     * @param matchId
     * @param callback
     */
    fun getGoalTimeRequest(matchId: String, callback: RequestCallback<GoalTimeRes>) {
        // matchId is appended as a path segment, so id 123 gives
        // ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME + "/123"; the query map stays empty.
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME + "/" + matchId,
            HashMap(),
            FastJsonResultParse(GoalTimeRes::class.java),
            callback
        )
    }

    /**
     * 初盘详情-足球指数-进球分布
     *
     * @param matchId
     * @param count
     * @param theSame
     * @param callback
     */
    fun getGoalCountRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<GoalTotalRes>
    ) {
        // count is always sent. theSame is sent as 1 only when true and left out when false;
        // getPlateRequest and getHotScoreRequest follow the same pattern.
        val map = HashMap<String, Any>()
        map["count"] = count
        if (theSame) {
            map["theSame"] = 1
        }
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TOTAL + "/" + matchId,
            map,
            FastJsonResultParse(GoalTotalRes::class.java),
            callback
        )
    }

    /**
     * 获取盘路数据
     *
     * @param matchId
     * @param count
     * @param theSame
     * @param callback
     */
    fun getPlateRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<PlateBigRes>
    ) {
        // Same query shape as getGoalCountRequest: count always, theSame only as 1, and matchId in
        // the path.
        val map = HashMap<String, Any>()
        map["count"] = count
        if (theSame) {
            map["theSame"] = 1
        }
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_PLATE + "/" + matchId,
            map,
            FastJsonResultParse(PlateBigRes::class.java),
            callback
        )
    }

    /**
     * 初盘详情-足球指数-热门比分对照统计
     *
     * @param matchId
     * @param count
     * @param theSame
     * @param callback
     */
    fun getHotScoreRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<FbHotScoreRes>
    ) {
        // Same parameters again, with the result parsed as FbHotScoreRes.
        val map = HashMap<String, Any>()
        map["count"] = count
        if (theSame) {
            map["theSame"] = 1
        }
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_HOT_SCORE + "/" + matchId,
            map,
            FastJsonResultParse(FbHotScoreRes::class.java),
            callback
        )
    }

    /**
     * 获取篮球 球队战绩对照统计
     *
     * @param matchId
     */
    fun getBBDiffStatisticRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<BBDiffStatisticRes>
    ) {
        val map = HashMap<String, Any>()
        // The basketball requests send matchId twice, once as the "id" query parameter and once as
        // the path segment.
        map["id"] = matchId
        map["count"] = count
        if (theSame) {
            map["theSame"] = 1
        }
        BaseRequest.get(
            HttpConst.ADDRESS_BB_DETAIL_SECTION_DIFF + "/" + matchId,
            map,
            FastJsonResultParse(BBDiffStatisticRes::class.java),
            callback
        )
    }

    /**
     * 详情 篮球技术统计
     *
     * @param matchId
     */
    fun getBBAppStatisticRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<BBTechStatisticRes>
    ) {
        val map = HashMap<String, Any>()
        // Same query as getBBDiffStatisticRequest, sent to the app stats endpoint and parsed as
        // BBTechStatisticRes.
        map["id"] = matchId
        map["count"] = count
        if (theSame) {
            map["theSame"] = 1
        }
        BaseRequest.get(
            HttpConst.ADDRESS_BB_DETAIL_APP_STATS + "/" + matchId,
            map,
            FastJsonResultParse(BBTechStatisticRes::class.java),
            callback
        )
    }

    fun getFBLiveOddsList(callback: RequestCallback<FBLiveOddsRes>) {
        val map = HashMap<String, Any>()
        // Reads the odds company id from preferences like the other odds-dependent requests; it is
        // the only parameter sent.
        map["companyId"] =
            SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2)
        BaseRequest.get(
            HttpConst.ADDRESS_FOOTBALL_LIVE_ODDS, map,
            FastJsonResultParse(FBLiveOddsRes::class.java), callback
        )
    }
}
