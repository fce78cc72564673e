package com.branezo.liveapp.http;
import android.text.TextUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.entity.GiftListResponse;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.data.entity.BasketBallDataTabsResponse;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.DataTabsResponse;
import com.branezo.liveapp.data.entity.FootBallDataTabsResponse;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.mine.entity.AuthCheckRes;
import com.branezo.liveapp.mine.entity.AuthorListResponse;
import com.branezo.liveapp.mine.entity.BannedUserResponse;
import com.branezo.liveapp.mine.entity.FansResponse;
import com.branezo.liveapp.mine.entity.LiveHistoryResponse;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.RoomAttendantResponse;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.entity.SystemMessageResponse;
import com.branezo.liveapp.mine.login.entity.ForgetPwdRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.entity.RegRes;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBScoreInfoRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:接口的封装类
 */
public class Api {

    /**
     * HOST is read once, when Api is first loaded. The paths built from it below keep that value
     * for the rest of the process.
     */
    public static String HOST = HttpConst.getIpHeader();

    /**
     * 赛程
     */
    public static void requestFootballSchedule(long gid, RequestCallback<DataCompRes.DataBean> requestCallback) {
        String address = HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + gid;
        // This parser is given "data", so the callback receives DataCompRes.DataBean rather than
        // the DataCompRes wrapper. The gid goes into the path.
        BaseRequest.get(address, null, new FastJsonResultParse<>(DataCompRes.DataBean.class, "data"), requestCallback);
    }

    /**
     * 历史战绩
     */
    public static void requestBasketHistoryEngagement(long gid, boolean byTeam, boolean byEvent, int DV, RequestCallback<BBHistoryRes> requestCallback) {
        // History, recent and schedule requests share ADDRESS_BB_DETAIL_DATA and are told apart
        // only by "type": 1, 2 or 3 in that order.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchId", gid);
        map.put("type", 1);
        // byTeam and byEvent are sent only when true, and are absent otherwise. byEvent carries DV
        // rather than a fixed 1.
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
        // Same endpoint as the history call, with "type" 2. The order of puts does not matter
        // because the map has no order.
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
        // Same endpoint as the history and recent calls, with "type" 3 and no filters.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchId", gid);
        map.put("type", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), requestCallback);
    }
    /**
     * 球员数据
     */
    public static void requestPlayerList(long gid,RequestCallback<BBLiveImdlRes> requestCallback){
        // The gid goes into the path. requestBBStatisticsPlayer calls the same address with a
        // String id.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + gid, null, new FastJsonResultParse<>(BBLiveImdlRes.class), requestCallback);
    }

    /**
     * 指数
     */
    public static void requestIndexInfo(long CV, long gid, int status, RequestCallback<BBImdlIndexNum> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyId", CV);
        map.put("matchId", gid);
        // hasRun=1 is sent only for a status from 2 to 9 inclusive. For example, status 5 adds it,
        // while status 1 or 10 leaves it out, and the request goes without that key.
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
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + gid, null, new FastJsonResultParse<>(BBTextLive.class), requestCallback);
    }

    //足球赛事直播
    public static void requestFootballEventLive(long gid, RequestCallback<RadioDatailRes.DataBean> requestCallback) {
        String url = HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + gid;
        // Parsed with "data", so the callback type is the inner RadioDatailRes.DataBean.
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
        map.put("companyId", companyId);
        // The match id is in the path, and companyId goes as a query parameter.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + gid, map, new FastJsonResultParse<>(LiveImdlRes.DataBean.class, "data"), requestCallback);
    }

    /**
     * 刷新指数数据
     */
    public static void refreshFootballIndex(long gid, int companyId, RequestCallback<RefreshImdlIndex.DataBean> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyId", companyId);
        // Same path shape and companyId as requestFootballIndex, on the refresh address.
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
        String ratEndTime = endDate.getYear() + "-" + DateUtils.dateFormat(endDate.getMonth())
                + "-" + DateUtils.dateFormat(endDate.getDay());
        map.put("startDate", ratStartTime);
        map.put("endDate", ratEndTime);
        // Page values are passed through as given, with no check for zero or negative numbers.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_HISTORY_LIST, map, new FastJsonResultParse<>(LiveHistoryResponse.class, "data"), requestCallback);
    }

    /**
     * 我的粉丝
     */
    public static void requestMyFans(int page, int pageSize, RequestCallback<FansResponse> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map, new FastJsonResultParse<>(FansResponse.class, "data"), requestCallback);
    }

    /**
     * 请求禁言列表
     */
    public static void requestBannedUsers(long roomId, int page, int pageSize, String nickName, RequestCallback<BannedUserResponse> requestCallback) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A null or empty nickName sends no filter, so the whole banned list for the room is
        // paged.
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        map.put("roomId", roomId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // roomId, page and pageSize are always sent. Only the nickname is optional.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_LIST, map, new FastJsonResultParse<>(BannedUserResponse.class, "data"), requestCallback);
    }

    /**
     * 获取管理员列表
     */
    public static void requestRoomAttendants(RequestCallback<RoomAttendantResponse> callback) {
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_MANAGER_LIST, null, new FastJsonResultParse<>(RoomAttendantResponse.class, "data"), callback);
    }

    /**
     * 解除禁言用户
     */
    public static void removeBannedUser(long recordId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", recordId);
        // The removal goes as a GET. id is the record id passed in.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_REMOVE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 解除管理员
     */
    public static void removeRoomAttendant(long recordId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", recordId);
        // Same shape as removeBannedUser, on the manager-removal address.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_REMOVE_MANAGER, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 获取个人房间信息
     */
    public static void requestMyRoomInfo(RequestCallback<RoomBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // getUser() and its data are dereferenced without a check, so a logged-in user must be
        // loaded before calling.
        map.put("userId", LoginService.getUser().getData().getId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS_USERID, map, new FastJsonResultParse<>(RoomBean.class, "data"), callback);
    }

    /**
     * 网络请求-签到
     */
    public static void requestSignIn(RequestCallback<SignInResult> callback) {
        // Posts an empty body. The path is built from HOST rather than an HttpConst constant.
        BaseRequest.postContent(HOST + "/api/task/sign", "",
                new FastJsonResultParse(SignInResult.class, "data"), callback);
    }

    /**
     * 请求用户信息
     */
    public static void requestUserInfo(RequestCallback<UserRes> callback) {
        // No field name is given, so UserRes is parsed from the whole response.
        BaseRequest.get(HttpConst.ADDRESS_USER, null, new FastJsonResultParse<>(UserRes.class), callback);
    }

    /**
     * 获取礼物列表
     */
    public static void requestGiftList(int giftVersion, RequestCallback<GiftListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftVersion", giftVersion);
        // giftVersion is passed through as given.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_GIFT_LIST, map, new FastJsonResultParse<>(GiftListResponse.class, "data"), callback);
    }

    /**
     * 发送礼物
     */
    public static void sendGift(long giftTo, int giftId, int giftNum, int giftType, String tvCode, long tvId, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", giftTo);
        map.put("giftNum", giftNum);
        map.put("giftId", giftId);
        map.put("giftType", giftType);
        // tvCode is sent under the key tvHistoryNum.
        map.put("tvHistoryNum", tvCode);
        map.put("tvId", tvId);
        // The gift is sent as a posted body. The result is read from "data" as a Boolean.
        BaseRequest.postContent(HttpConst.ADDRESS_ROOM_LIVE_SEND_GIFT, map, new FastJsonResultParse(Boolean.class, "data"), callback);
    }

    /**
     * 获取签到状态
     */
    public static void requestSignState(RequestCallback<Integer> callback) {
        // The path is built from HOST in the same way as the sign-in post.
        BaseRequest.get(HOST + "/api/task/isSign", null,
                new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 获取热门主播
     */
    public static void requestHotAnchor(RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // AppUtil.getChannelId() is read at call time.
        map.put("channelId", AppUtil.getChannelId());
        // channelId goes as a query parameter, so the hot list is asked for per channel.
        BaseRequest.get(HOST + "/api/user/hot", map,
                new FastJsonResultParse<>(AnchorListResponse.class, "data"), callback);
    }

    /**
     * One DataTabsResponse callback serves both sports. Each branch parses into its own subclass
     * and forwards success, failure and error to the caller unchanged.
     */
    public static <T extends DataTab> void requestDataTabs(int type, final RequestCallback<DataTabsResponse> callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // Only type 1 takes the football list. Every other value, including 0 or a negative one,
        // falls through to the basketball league list.
        if (type == 1) {
            BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map,
                    new FastJsonResultParse<>(FootBallDataTabsResponse.class), new RequestCallback<FootBallDataTabsResponse>() {
                        @Override
                        public void onSucceed(FootBallDataTabsResponse response) {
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
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, null, new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /**
     * 发送验证码
     */
    public static void requestSmsCode(String phoneNum, String token, int type, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        // The captchaVerification value is the token passed in, sent as given.
        map.put("captchaVerification", token);
        map.put("type", type);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN_SEND_CODE, map, new FastJsonResultParse(Boolean.class, "data"), callback);
    }

    /**
     * 校验验证码
     */
    public static void verifySMSCode(String phoneNum, String smsCode, RequestCallback<Integer> callback) {
        Map<String, Object> map = new HashMap<>();
        //mobile校验手机号
        map.put("mobile", phoneNum);
        //校验码
        map.put("verifyCode", smsCode);
        // Verification goes as a GET, with mobile and code as query parameters.
        BaseRequest.get(HttpConst.ADDRESS_LOGIN_VERIFY_CODE, map, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 请求aes动态秘钥
     */
    public static void requestDynamicKey(RequestCallback<KeyRes> callback) {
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
        // password and confirmPassword are the same ciphertext of one password, so they always
        // match. Both use the same key and iv, which are also put in the map.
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
        // key is used to encrypt but is not put in the map. Only iv goes with the ciphertext,
        // unlike resetPassword.
        map.put("password", AesUtil.encrypt(password, key, iv));
        //0 手机号加密码登录 1 手机号短信登录
        map.put("mode", 0);
        //aes向量
        map.put("iv", iv);
        // auto is fixed at 1 here as well as in loginByCode.
        map.put("auto", 1);
        //渠道id，同注册
        map.put("channelId", AppUtil.getChannelId());
        //设备推送ID
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        // platform is fixed at 3 in both login calls and in register.
        map.put("platform", 3);
        //渠道号，同注册
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // loginType 1 is also sent by resetPassword, register and resetPwd.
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
        map.put("nickName", nick);
        // No field name is given, so NickNameRes is parsed from the whole response.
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
        // channelId and registerChannel carry the same value.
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
        BaseRequest.get(HttpConst.ADDRESS_USER_AUTH, null, new FastJsonResultParse<>(AuthCheckRes.class), callback);
    }

    /**
     * 更新用户头像
     */
    public static void setUserIcon(String url, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("portraitUrl", url);
        // The avatar update goes as a GET, with portraitUrl as a query parameter.
        BaseRequest.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, map, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * 更改昵称
     */
    public static void changeNickName(String newName, RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", newName);
        // The rename goes as a GET, with nickName as a query parameter.
        BaseRequest.get(HttpConst.ADDRESS_USER_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);
    }

    /**
     * 篮球头部，比分
     */
    public static void requestBBScoreInfo(String gid, RequestCallback<BBScoreInfoRes> requestCallback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The map is empty, and the id string goes into the path.
        BaseRequest.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/" + gid, map, new FastJsonResultParse<>(BBScoreInfoRes.class), requestCallback);
    }

    /**
     * 球员状态
     */
    public static void requestBBStatisticsPlayer(String gid, RequestCallback<BBLiveImdlRes> requestCallback) {
        // Same address as requestPlayerList, with a String id and an empty map instead of null.
        HashMap<String, Object> map = new HashMap<String, Object>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + gid, map, new FastJsonResultParse<>(BBLiveImdlRes.class), requestCallback);
    }

    /**
     * 修改登录密码
     */
    public static void resetPwd(String oldPwd, String newPassword, String newConfirmPwd, String iv, String key,
                                RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // All three passwords are encrypted with the same key and iv. Only iv is put in the map.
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
        map.put("name", name);
        map.put("idCard", idCard);
        // The id data is posted as a body. The result is read from "data" as an Integer.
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
        // contactWay is left out when contact is null or empty.
        if (!TextUtils.isEmpty(contact)) {
            map.put("contactWay", contact);
        }
        // Image urls are joined with commas and no trailing comma. For example, ["a.png", "b.png"]
        // gives "a.png,b.png" and ["a.png"] gives "a.png". When the list is empty, no img key is
        // sent.
        if (!Utils.isEmpty(images)) {
            StringBuilder imgs = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                // Only the last element is appended without a following comma.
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
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_AUTHOR_FOLLOW_LIST, map, new FastJsonResultParse<>(AuthorListResponse.class, "data"), callback);
    }
}
