package com.branezo.liveapp.http;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.commom.entity.DomainConfigRes;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.imformation.entity.AuthorImfoReq;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoReq;
import com.branezo.liveapp.imformation.entity.RecommendAuthorResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoCommentListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReplyListResponse;
import com.branezo.liveapp.imformation.entity.UserContentCountResponse;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.live.entity.UserBalanceBean;
import com.branezo.liveapp.mine.entity.ContinuousSignInResponse;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.entity.TaskRecordListResponse;
import com.branezo.liveapp.mine.expert.entity.ExpDetailRes;
import com.branezo.liveapp.mine.expert.entity.ExpertRes;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.mine.expert.entity.RecommendDetailRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.recommend.entity.ExpertResponse;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.socket.entity.SocketEntityRes;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.Utils;
import java.util.HashMap;
import java.util.Map;

/**
 * Static request builders. Each one puts its parameters together, picks GET, JSON-body or form
 * POST through BaseRequest, and passes a FastJsonResultParse for the expected response type along
 * with the caller's callback.
 */
public class Api {

    /**
     * This is read once, when the class initializes. The task endpoints below build their URLs
     * from it, so a later change to HttpConst's header is not seen by them.
     */
    public static String HOST = HttpConst.getIpHeader();



    /******关注作者******/
    public static void removeAuthorAttention(long authorId,RequestCallback<String> callback) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("authorId", authorId);
        maps.put("follow", 0);
        // platform is sent as the string "3" here and in addAuthorAttention. requestPlanInfo sends
        // it as the number 3.
        maps.put("platform", "3");

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void addAuthorAttention( long authorId,RequestCallback<String> callback) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("authorId", authorId);
        maps.put("follow", 1);
        maps.put("platform", "3");

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    /******推荐******/

    public static void requestRecommendPlan(FilterEntity filterEntity, int page, RequestCallback<RecommendMainRes> callback) {

        // Any exception while building the map, such as a null filterEntity, is caught here. In
        // that case nothing is posted and the callback is never invoked.
        try {
            Map<String, Object> maps = new HashMap<>();
            maps.put("page", page);
            maps.put("pageSize", 10);
            maps.put("sort", filterEntity.getSort());
            // A play method of 0 means no filter: the lotType key is left out instead of being
            // sent as 0.
            if (filterEntity.getPlayMethod() != 0) {
                maps.put("lotType", filterEntity.getPlayMethod());
            }
            maps.put("tab", filterEntity.getTab());
            // The league filter is sent only when Utils.isEmpty rejects the list. toArray makes it
            // serialize as a JSON array, not as the list object.
            if (!Utils.isEmpty(filterEntity.getLeagueIds())) {
                maps.put("leagueIds", filterEntity.getLeagueIds().toArray());
            }
            maps.put("price", 0);
            BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST, maps, new FastJsonResultParse<>(RecommendMainRes.class), callback);

        } catch (Exception e) {
            e.printStackTrace();
            String s = "请求出错" + e.getMessage();
        }
    }



    /***********搜索***********/

    public static void searchExpert(String keyword, int page, RequestCallback<ExpertRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", 10);
        maps.put("keyword", keyword);
        BaseRequest.postContent(HttpConst.ADDRESS_SEARCH_EXPERT_BY_PAGE, maps, new FastJsonResultParse<>(ExpertRes.class), callback);
    }

    /***********专家详情***********/

    public static void requestExpertInfo(int expertId, int type, RequestCallback<ExpDetailRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("eid", expertId);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, maps, new FastJsonResultParse<>(ExpDetailRes.class), callback);
    }

    public static void requestExpertPlan(int authorId, int type, int history, int page, RequestCallback<ProjectIngRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("authorId", authorId);
        // eid is always 0 here, and the expert is identified only by authorId.
        maps.put("eid", 0);
        maps.put("type", type);
        maps.put("history", history);
        maps.put("page", page);
        maps.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_PROJECT_ING, maps, new FastJsonResultParse<>(ProjectIngRes.class), callback);
    }

    public static void requestAttentionExpert(int mainOrder, int subOrder, int page, RequestCallback<ExpertListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("mainOrder", mainOrder);
        maps.put("subOrder", subOrder);
        maps.put("page", page);
        maps.put("pageSize", 10);
        // Both expert-list calls share one endpoint. tabNum 2 marks this one, and
        // requestExpertByCondition sends 1.
        maps.put("tabNum", 2);
        String s = "mainOrder:" + mainOrder + ";subOrder:" + subOrder + ";page:" + page + ";tabNum2";
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, maps, new FastJsonResultParse<>(ExpertListResponse.class), callback);

    }

    public static void requestExpertByCondition(int type, int mainOrder, int subOrder, int page, RequestCallback<ExpertListResponse> callback) {
        // With mainOrder 3 the secondary key is shifted by 3 before sending, so subOrder 1 goes
        // out as 4 and subOrder 2 as 5. Callers pass the unshifted value.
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
        String s = "type:" + type + ";mainOrder:" + mainOrder + ";subOrder:" + subOrder + ";page:" + page;
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, maps, new FastJsonResultParse<>(ExpertListResponse.class), callback);
    }

    /***********计划详情***********/
    public static void requestPlanInfo(String planId, RequestCallback<RecommendDetailRes> callback) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("platform", 3);
        // The plan id travels in the path. Only the platform goes in the query.
        BaseRequest.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/" + planId, maps, new FastJsonResultParse<>(RecommendDetailRes.class), callback);
    }


    /***********专家关注***********/

    public static void followExpert(int expertId, int follow, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("eid", expertId);
        maps.put("follow", follow);
        maps.put("os", 3);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_ATTENTION, maps, new FastJsonResultParse<>(String.class), callback);
    }

    /***********专家赛事相关方案***********/
    public static void requestMatchRecommendPlan(int type, String matchId, int orderBy, int page, RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("matchId", matchId);
        maps.put("orderBy", orderBy);
        maps.put("page", page);
        // No pageSize is sent, so the page length is whatever the endpoint applies.
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_LIST, maps, new FastJsonResultParse<>(RecommendMainRes.class), callback);
    }

    public static void requestAuthorRecommendPlan(int type, int authorId, int history, int page, RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        // The same id goes out under both eid and authorId.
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
        maps.put("eid", expertId);
        maps.put("page", 1);
        maps.put("pageSize", 20);
        maps.put("recId", recId);
        // Only recType 1 or 2 is forwarded; any other value drops the key. A lotType of 0 also
        // means no filter. Paging is fixed to the first 20 entries.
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
        maps.put("pageNum", pageNum);
        maps.put("pageSize", 20);
        // -1 is the "not set" value for type and moveUserId, and those keys are omitted. hot is
        // sent only when it is positive.
        if (type != -1) maps.put("type", type);
        if (moveUserId != -1) maps.put("moveUserId", moveUserId);
        if (hot > 0) maps.put("hot", hot);

        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST,
                maps, new FastJsonResultParse<>(ShortVideoListResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void likeVideo(int videoId, RequestCallback<ShortVideoLikeResponse> callback) {
        // The video id is in the path and the body is empty. likeVideoComment follows the same
        // shape.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/" + videoId, "",
                new FastJsonResultParse<>(ShortVideoLikeResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void likeVideoComment(int commentId, RequestCallback<ShortVideoLikeResponse> callback) {
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/" + commentId, "",
                new FastJsonResultParse<>(ShortVideoLikeResponse.class,
                        new String[]{"data"}), callback);
    }

    public static void requestShortVideoCommentList(int postId, int page, int pageSize, RequestCallback<ShortVideoCommentListResponse> callback) {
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
        // A 0 for parentId or topCommentId leaves that key out. With both 0, the request carries
        // the same fields as the top-level overload above.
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
        // No "/" is inserted before commentId here, unlike likeVideo, so the separator has to come
        // from the address constant itself.
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL + commentId, maps, new FastJsonResultParse<>(ShortVideoReplyListResponse.class,
                new String[]{"data"}), callback);
    }

    //获取用户短视频 贴子 文章 的数量信息
    public static void requestUserContentCount(int userId, RequestCallback<UserContentCountResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_USER_CONTENT_COUNT, maps,
                new FastJsonResultParse<>(UserContentCountResponse.class,
                        new String[]{"data"}), callback);
    }

    /**************资讯********************/

    public static void requestInfoListByUserId(int authorId, int pageNum, int pageSize, RequestCallback<ImfoRes> callback) {
        AuthorImfoReq imfoReq = new AuthorImfoReq();
        imfoReq.setAuthorId(authorId);
        // Parsing the literal always yields 3.
        imfoReq.setPlatform(Integer.parseInt("3"));
        InfoReq.PageParamBean pageParamBean = new InfoReq.PageParamBean();
        pageParamBean.setPageNum(pageNum);
        pageParamBean.setPageSize(pageSize);
        imfoReq.setPageParam(pageParamBean);
        String s = JSON.toJSONString(imfoReq);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, s, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    /**
     * This is the same list endpoint as requestShortVideoList, but it pages with the key "page"
     * rather than "pageNum". It always sends moveUserId, with no -1 sentinel.
     */
    public static void requestAuthorShortVideoList(int page, int moveUserId, RequestCallback<ShortVideoListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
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
        // Unlike reportWatchVideoTask and requestConfig, the channel id is parsed to an int here.
        // A non-numeric id throws NumberFormatException before any request is made.
        maps.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("order", 0);
        maps.put("authorId", authorId);
        // The map is turned into a JSON string here, and the string is posted instead of the map.
        String s = JSON.toJSONString(maps);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, s,
                new FastJsonResultParse<>(PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestRecommendShortVideo(RequestCallback<RecommendAuthorResponse> callback) {
        BaseRequest.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, null,
                new FastJsonResultParse<>(RecommendAuthorResponse.class), callback);
    }

    public static void addUserAttention(int userId, RequestCallback<Integer> callback) {
        // As in requestShortVideoCommentDetail, the user id is appended straight to the constant
        // with no separator added.
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_USER_ATTENTION + userId, "",
                new FastJsonResultParse<>(Integer.class, new String[]{"data"}), callback);
    }

    public static void addMatchAttention_fb(String url,int matchId, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("matchId", matchId);
        // This needs a logged-in session: getLogin() is dereferenced here without the null check
        // that logout makes. The user id is sent as a string.
        maps.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(url, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void addMatchAttention_bb(String url,int matchId, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The only difference from addMatchAttention_fb is the extra type "2". The caller supplies
        // the target URL.
        maps.put("type", "2");
        maps.put("matchId",matchId);
        maps.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(url, maps, new FastJsonResultParse<>(String.class), callback);
    }





    //获取比分socket token
    public static void getBBScoreSocketToken(String socketId, String httpUrl, RequestCallback<SocketEntityRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        // The "chatGPT" id is not sent as the group. Its group is the current user id, and only
        // while auto-login is on. Otherwise the form goes out with no group at all.
        if ("chatGPT".equals(socketId)) {
            if (LoginService.isAutoLogin()) {
                maps.put("group", LoginService.getLogin().getUserId());
            }
        } else {
            // For any other id, the group is added only when StringUtils.isNotNull accepts it.
            // Otherwise the form is posted with no group.
            if (StringUtils.isNotNull(socketId))
                maps.put("group", socketId);
        }
        BaseRequest.postForm(httpUrl, maps, new FastJsonResultParse<>(SocketEntityRes.class), callback);
    }

    //登录相关
    public static void getAesKey(RequestCallback<KeyRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, new HashMap<>(), new FastJsonResultParse<>(KeyRes.class), callback);
    }

    public static void getVerifyToken(RequestCallback<VerTokenRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, new HashMap<>(), new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /**
     * Takes the KeyRes from a prior getAesKey call. Both passwords are encrypted with that
     * response's key and iv, and the iv also goes in the body in plain form. The parameter order
     * is confirm then new, so swapping the arguments swaps the two fields.
     */
    public static void addUserPwd(KeyRes keyRes, EditText confirmPsw, EditText newPsw, RequestCallback<ResString> callback) {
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
        // With no stored login, the logout request goes out with an empty query.
        if (autoLogin != null)
            maps.put("userId", autoLogin.getUserId());
        BaseRequest.get(HttpConst.ADDRESS_LOGOUT, maps, new FastJsonResultParse<>(String.class), callback);
    }

    //gmt推送
    public static void getSocketSettings(RequestCallback<SocketSettings> callback) {
        BaseRequest.get(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, new HashMap<>(), new FastJsonResultParse<>(SocketSettings.class), callback);
    }

    public static void updateSocketSettings(String s, RequestCallback<ResTrue> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("deviceToken", AppUtil.getUmengDeviceToken());
        // deviceToken goes in the map, and the settings payload s is handed over separately.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, maps, s,
                new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void getMenu(RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("cid", AppUtil.getChannelId());
        // This version literal is repeated in requestConfig, so changing one does not change the
        // other.
        maps.put("ver", "4.8.4");
        BaseRequest.get(HttpConst.ADDRESS_MENU, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestTaskList(RequestCallback<TaskListResponse> callback) {
        // The three task calls build their paths from HOST instead of HttpConst constants, and the
        // first two send no parameters.
        BaseRequest.get(HOST + "/api/task/list", null, new FastJsonResultParse<>(TaskListResponse.class,
                new String[]{"data"}), callback);
    }

    public static void requestSignTaskList(RequestCallback<ContinuousSignInResponse> callback) {
        BaseRequest.get(HOST + "/api/task/signList", null, new FastJsonResultParse<>(ContinuousSignInResponse.class,
                new String[]{"data"}), callback);
    }

    public static void requestTaskRecordList(int page, RequestCallback<TaskRecordListResponse> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        // Task records are paged 15 at a time, while most lists here use 10 or 20.
        maps.put("pageSize", 15);
        BaseRequest.get(HOST + "/api/task/record", maps, new FastJsonResultParse<>(TaskRecordListResponse.class,
                new String[]{"data"}), callback);

    }

    public static void reportWatchVideoTask(int time, RequestCallback<String> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Here the channel id is sent as the string AppUtil returns, with no parsing.
        maps.put("channelId", AppUtil.getChannelId());
        maps.put("mark", "watchVideo");
        maps.put("time", time);
        maps.put("deviceId", Utils.getDeviceId());
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_TASK_REWARD, maps, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestConfig(RequestCallback<GlobalConfig> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("channelId", AppUtil.getChannelId());
        maps.put("version", "4.8.4");

        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CONFIG, maps, new FastJsonResultParse<>(GlobalConfig.class,
                new String[]{"data"}), callback);
    }

    public static void requestShareHost(RequestCallback<DomainConfigRes> callback){
        Map<String, Object> maps = new HashMap<>();
        maps.put("domainType", "share");
        BaseRequest.get(HttpConst.ADDRESS_DOMAIN_CONFIG, maps, new FastJsonResultParse<>(DomainConfigRes.class), callback);
    }

    public static void requestReplayList(int page,int pageSize, int type, RequestCallback<ReplayListRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_LIST, maps, new FastJsonResultParse<>(ReplayListRes.class), callback);
    }
    public static void requestReplayDetail(int id, RequestCallback<ReplayDetailRes> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_DETAIL, maps, new FastJsonResultParse<>(ReplayDetailRes.class), callback);
    }

    public static void getUserBalances(RequestCallback<UserBalanceBean> callback) {
        BaseRequest.get(HttpConst.ADDRESS_PAY_BALANCES, new HashMap<>(), new FastJsonResultParse<>(UserBalanceBean.class,
                new String[]{"data"}), callback);
    }

}
