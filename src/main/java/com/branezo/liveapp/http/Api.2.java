package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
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
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.entity.FBLScheduleResponse;
import com.branezo.liveapp.data.entity.FBLeagueRankingModel;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.entity.GroupRecommendReq;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerDataRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.entity.AddTvAddressReq;
import com.branezo.liveapp.score.football.entity.TvEntityRes;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.AppUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * These are static helpers, one per endpoint. Each builds its parameters, then hands url,
 * parameters, a FastJson parser for the response class and the callback to BaseRequest. Nothing is
 * returned; results arrive only through the callback.
 */
public class Api {

    /**
     * The url comes from the caller rather than from HttpConst, so the same parser serves any
     * endpoint returning BBImdlRes.
     */
    public static void requestImdlList_bb(String url, Map<String, Object> params, RequestCallback<BBImdlRes> callback) {
        BaseRequest.get(url, params, new FastJsonResultParse<>(BBImdlRes.class), callback);
    }

    //推荐频道列表
    public static void requestChannelList(String subscribeIds, RequestCallback<ChannelRes> callback){
        Map<String, Object> params = new HashMap<>();
        params.put("columnIds",subscribeIds);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, params, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    //资讯详情二级评论列表
    public static void requestInfoCommentDetailList(int pid, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", pid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The comment id is sent twice, as a path segment and as the commentId query parameter.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST + "/" + pid, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    //圈子帖子二级评论列表
    public static void requestCommunityCommentDetailList(int pid, int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", pid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // As in the info variant, pid is sent both in the path and as commentId.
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
        // A pid of 0 marks a top-level comment, so parentId keeps its default. Any other value
        // makes this a reply to that comment.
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
        // Same rule as requestInfoReply: a pid of 0 leaves parentId unset.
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
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, params, new FastJsonResultParse<>(CompRes.class), callback);
    }

    /**
     * 篮球筛选列表
     *
     * @param params
     * @param callback
     */
    public static void requestSelectList_bb(Map<String, Object> params, RequestCallback<CompRes> callback) {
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
        // The id is part of the path, so the parameter map stays empty.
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
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The map is handed to postContent as is, not serialized first as in the Req-based calls.
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_LIST_MY, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    public static void requestCommunityFollow(int circleId, int follow, RequestCallback<ResTrue> callback) {
        CommunityFollowReq req = new CommunityFollowReq();
        req.setCircleId(circleId);
        req.setFollow(follow);
        // This platform value is the same 3 used in requestTvList and requestAddTvAddress. Keep
        // them in step if it changes.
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
        // Arguments are mapped by position, not by name: ids becomes postId and commentType
        // becomes reason.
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
        // Null is passed for the parameters instead of an empty map, and the id goes in the path.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST + "/" + id, null, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void requestCommunityLikeComment(int id, RequestCallback<ResTrue> callback) {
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
        // The user id is attached only when a user with data is logged in. Otherwise the body
        // carries only the post id.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            req.setUserId(String.valueOf(LoginService.getUser().getData().getId()));
        }
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIKE_POST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestFbDetailZhiChild(int type, int companyId, String matchId, RequestCallback<IndexNumHistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", type);
        // matchId goes in the path, and companyId and type go as query parameters.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + matchId, params, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    public static void requestBBScoreZhi(int type, String matchId, RequestCallback<BBIndexNum> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBIndexNum.class), callback);
    }

    //篮球指数欧盘详情
    public static void requestBBScoreZhiOuPeiDetail(int type, int companyId, String matchId, RequestCallback<BBIndexNumHistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("companyId", companyId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBIndexNumHistoryRes.class), callback);
    }

    public static void requestFbDetailZhi(int type, String matchId, RequestCallback<IndexNumRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    public static void requestCommunityLikePost(int postId, RequestCallback<ResTrue> callback) {
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST + "/" + postId, params, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void deleteComment(int id, RequestCallback<Boolean> callback) {
        // The parser is given {"data"} and the callback receives a Boolean, unlike the ResTrue
        // results of the other comment calls.
        BaseRequest.get(HttpConst.ADDRESS_DELETE_COMMENT + "/" + id, null, new FastJsonResultParse<>(Boolean.class, new String[]{"data"}), callback);
    }

    public static void requestPostList(int page, int pageSize, boolean isEssence, boolean isFollow, int circleId, RequestCallback<PostListRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Integer.parseInt throws NumberFormatException before any request is made if the channel
        // id is null or not numeric. This applies to every method here that parses it.
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        // A circleId of 0 means no circle filter, so the key is omitted.
        if (circleId != 0)
            params.put("circleId", circleId);
        // Booleans are sent as 1 for true and 0 for false.
        params.put("isChosen", isEssence ? 1 : 0);
        params.put("isFollow", isFollow ? 1 : 0);
        params.put("order", 0);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    /**
     * This paged variant always sends matchType and matchId, even when they are 0, unlike
     * circleId.
     */
    public static void requestPostList(int page, int pageSize, long last, long pos, boolean isEssence, boolean isFollow, int circleId, int matchType, int matchId, RequestCallback<PostListRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        if (circleId != 0)
            params.put("circleId", circleId);
        params.put("isChosen", isEssence ? 1 : 0);
        params.put("isFollow", isFollow ? 1 : 0);
        // lastVisitTime is sent only with page 1 and only when non-zero. pos is sent as maxTs on
        // any page whenever it is non-zero. A zero in either means "not set".
        if (page == 1 && last != 0)
            params.put("lastVisitTime", last);
        if (pos != 0)
            params.put("maxTs", pos);
        params.put("order", 0);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("matchType", matchType);
        params.put("matchId", matchId);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, params, new FastJsonResultParse(PostListRes.class), callback);
    }

    public static void requestCirclePostList(int page, int pageSize, int circleId, int isEssence, int order, RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("circleId", circleId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("order", order);
        // isEssence is already an int here and is passed through as is, not converted from a
        // boolean.
        params.put("isChosen", isEssence);
        String content = JSON.toJSONString(params);
        // The body is serialized to a JSON string here, while requestPostList hands the map itself
        // to postContent. The result is parsed with {"data"} into PostListRes.DataBean.
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, content, new FastJsonResultParse(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestMyPostList(int page, int pageSize, RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_POST_LIST_MINE, params, new FastJsonResultParse<>(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestMyComment(int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMENT_LIST_MINE, params, new FastJsonResultParse<>(CommunityReplyRes.class), callback);
    }

    public static void requestCommunityAllList(RequestCallback<CommunityAllRes> callback) {
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, params, new FastJsonResultParse<>(CommunityAllRes.class), callback);
    }

    public static void requestHotCircleList(RequestCallback<HotCircleRes> callback) {
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_HOT_CIRCLE, params, new FastJsonResultParse<>(HotCircleRes.class), callback);
    }

    public static void requestPost(String content, int circleId, int isLive, RequestCallback<ResTrue> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        params.put("content", content);
        params.put("isLive", isLive);
        // A circleId of 0 leaves the post without a circle, and the key is omitted.
        if (circleId != 0)
            params.put("circleId", circleId);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_POST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void postImages(List<String> paths, UploadCallback<PostImagesRes> callback) {
        BaseRequest.postImages(HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES, paths, "", new FastJsonResultParse<>(PostImagesRes.class), callback);
    }

    /**
     * @param sportId
     * @param id
     * @param callback
     */
    public static void requestTvList(int sportId, String id, RequestCallback<TvEntityRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Here the channel id and platform are sent as strings without parsing, so a non-numeric
        // channel id does not throw in this call.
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
        AddTvAddressReq req = new AddTvAddressReq();
        req.setSportId(sportId);
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        // The match id comes in as a String but the body needs an int. For example "123" becomes
        // 123, while "12a" throws NumberFormatException before any request is sent.
        req.setMatchId(Integer.parseInt(id));
        req.setPlatform(3);
        req.setTvName(tvName);
        req.setTvUrl(tvUrl);
        String params = JSON.toJSONString(req);
        // This uses the same address as requestTvList, with POST here instead of GET.
        BaseRequest.postContent(HttpConst.ADDRESS_TV_LIST, params, new FastJsonResultParse(ResTrue.class), callback);
    }

    public static void requestPlayerData(String matchId, int playerId, RequestCallback<PlayerDataRes> callback) {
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
        BaseRequest.get(HttpConst.ADDRESS_DATA_SELECT, params, new FastJsonResultParse<>(DataSelectRes.class), callback);
    }

    public static void requestYears(boolean isFootball, int leagueId, RequestCallback<YearsRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        // isFootball only picks the endpoint. The parameters and response type are the same for
        // both sports.
        BaseRequest.get(isFootball ? HttpConst.ADDRESS_DATA_YEARS : HttpConst.ADDRESS_BASKET_DATA_YEARS, params, new FastJsonResultParse<>(YearsRes.class), callback);
    }

    public static void requestGroupRecommend(int page, int pageSize, RequestCallback<GroupRecommendRes> callback) {
        GroupRecommendReq req = new GroupRecommendReq();
        // page is sent under the name pageNum for this endpoint.
        req.setPageNum(page);
        req.setPageSize(pageSize);
        String params = JSON.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_RECOMMEND, params, new FastJsonResultParse(GroupRecommendRes.class), callback);
    }

    public static void requestGroupJoinIn(RequestCallback<GroupHasJoinRes> callback) {
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, params, new FastJsonResultParse<>(GroupHasJoinRes.class), callback);
    }

    public static void requestProcessDetail_bb(int matchType, String month, int roundId, int leagueId, int year, RequestCallback<BBDataProcessGroupDetailRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        params.put("matchType", matchType);
        // matchType 2 selects by stage using roundId, and every other type selects by month. Only
        // one of the two keys is ever sent.
        if (matchType == 2)
            params.put("stageId", roundId);
        else
            params.put("month", month);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, params, new FastJsonResultParse<>(BBDataProcessGroupDetailRes.class), callback);
    }

    public static void requestProcessDetail_bb_cup(int matchType, String month, int roundId, int leagueId, int year, RequestCallback<BBDataProcessTitleRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        params.put("matchType", matchType);
        // This uses the same endpoint as requestProcessDetail_bb but parses into a different
        // response type, and matchType 5 also selects by stage here.
        if (matchType == 2 || matchType == 5)
            params.put("stageId", roundId);
        else
            params.put("month", month);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, params, new FastJsonResultParse<>(BBDataProcessTitleRes.class), callback);
    }

    public static void requestProcessDetail_league(int stageId, int leagueId, int seasonId, RequestCallback<DataProcessGroupDetailRes> callback) {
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
        params.put("leagueId", leagueId);
        params.put("seasonId", year);
        // Null and 0 both mean "not chosen" for stage, round and group, and the key is then left
        // out. leagueId and seasonId go in as given, null included.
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
        // Unlike requestFBSchedule, a missing stage (null or 0) is still sent here, as an empty
        // string, so the stageId key is always in the body. The same holds for round below.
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
        // The map is posted directly, and the response is parsed with {"data"} into
        // FBLeagueRankingModel.
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE_RANK, params, new FastJsonResultParse(FBLeagueRankingModel.class, new String[]{"data"}), callback);
    }
}
