/*
 * Builds the request for each account, security and profile call (sliding captcha, SMS codes,
 * registration, login, password and lock changes, profile edits, reports) and hands it to
 * apiService, returning its Flowable unchanged. Two request shapes recur: simple calls add fields
 * to the map from getParams and send it with getHeaders, while the rest fill a JSONObject, wrap it
 * with getPostBody and send it with the map from getPostQuery. Every password-like value is passed
 * through AesUtil.encrypt with a caller-supplied key and iv, and each of those calls also puts iv
 * in the body. Country code and push token are read from MMKV storage at call time, so whatever
 * was last stored there is what gets sent.
 */
package com.branezo.liveapp.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.DynamicKey;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.SlidingVer;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.VerToken;
import com.dralario.chat.utils.AesUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on DataSource for apiService and the getParams, getHeaders, getPostQuery, getPostBody and
 * getAppId helpers; apart from the key-name constants it declares no fields, so it keeps no
 * request state between calls.
 */
public class UserDataSource extends DataSource{

    // 登录相关请求参数
    public   static final   String PARAMS_PASSWORD = "password";
    /**
     * These values are the field names the server reads, so changing a string changes what goes
     * out on the wire, not just a Java name.
     */
    public  static final   String PARAMS_MOBILE = "mobile";
    public   static final   String  PARAMS_VERIFY_CODE="verifyCode";
    public   static final   String   PARAMS_INVITE_CODE="inviteCode";
    public   static final   String   PARAMS_NICK="nickName";
    public   static final   String   PARAMS_MODE="mode";
    public   static final   String   PARAMS_TYPE="type";
    public   static final   String   PARAMS_SEX="sex";
    public   static final   String   PARAMS_PORTRAIT_URL="portraitUrl";
    public   static final   String   PARAMS_CONFIRM_PASSWORD="confirmPassword";
    public   static final   String   PARAMS_NEW_PASSWORD="newPassword";
    public   static final   String   PARAMS_BIRTHDAY="birthday";
    public   static final   String   PARAMS_SECURITY_PASSWORD="securityPassword";
    public   static final   String   PARAMS_OLD_SECURITY_PASSWORD="oldSecurityPassword";
    public   static final   String   PARAMS_HAS_DESTROY="hasDestroy";
    public   static final   String   PARAMS_DESTROY_PASSWORD="destroyPassword";
    public   static final   String   PARAMS_DEVICE_TOKEN="deviceToken";


    public   static final   String   PARAMS_HAS_PUSH="hasPush";
    public   static final   String   PARAMS_UUID="uuid";
    //滑动验证
    public   static final   String   PARAMS_CHET="chet";
    /**
     * coox and cooy carry the slider coordinates from a SlidingVer into checkSliding, alongside
     * chet, which carries the captcha token.
     */
    public   static final   String   PARAMS_COOX="coox";
    public   static final   String   PARAMS_COUNTRY_CODE ="countryCode";
    public   static final   String   PARAMS_COOY="cooy";

    public   static final   String   PARAMS_SECURITY_TIME="securityTime";
    public   static final   String   PARAMS_HAS_SECURITY="hasSecurity";

    /**
     * key and iv are the AES parameters the caller passes to the encrypting methods; some of those
     * methods also put key itself in the body.
     */
    public   static final   String   PARAMS_KEY="key";
    public   static final   String   PARAMS_IV="iv";

    /**
     * Unlike the other key names, these two are instance fields, not static, so they can only be
     * reached through an object of this class.
     */
    public final String PARAMS_CHANNEL_ID="channelId";
    public final String PARAMS_PLATFORM="platform";

    /**
     * Used as the multipart form-field name in uploadFile.
     */
    public static final String PARAMS_FILE = "file";
    public static final String MEDIA_TYPE_IMAGE ="image/jpeg";


    /**
     * 获取滑动验证码token
     * @return
     */
    public Flowable<BaseResponseBean<VerToken>> getVerToken() {
        // First step of the sliding-captcha flow; the token it yields is what getSlidingVer and
        // sendSmsCode send as chet.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.getVerToken(getHeaders, params);
    }


    /**
     * 获取滑动验证码
     * @return
     */
    public Flowable<BaseResponseBean<SlidingVer>> getSlidingVer(String verToken) {
        Map<String, Object> params = getParams();
        // The token goes into the query map under chet; no body is built for this call.
        params.put(PARAMS_CHET,verToken);
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.getSlidingVer(getHeaders, params);
    }

    /**
     * 校验滑动验证码
     * @return
     */
    public Flowable<BaseResponseBean<String>> checkSliding(SlidingVer slidingVer) {
        // The JSON body stays empty; all three captcha values travel in the query map from
        // getPostQuery instead.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        // The values are read from the SlidingVer getters at call time, so the object must already
        // hold the slider position to be checked.
        getParams.put(PARAMS_CHET,slidingVer.getChet());
        getParams.put(PARAMS_COOX,slidingVer.getCoox());
        getParams.put(PARAMS_COOY,slidingVer.getCooy());
        return  apiService.checkSliding(getHeaders,  getPostBody(jsonObject),getParams);
    }




    /**
     *  获取短信验证码
     *  body  {chet,mobile,type,countryCode}
     * @param mobile
     * @return
     */
    public Flowable<BaseResponseBean<String>> sendSmsCode(String token ,String mobile,int type) {
        // The body carries the captcha token as chet, so the SMS request is tied to a sliding
        // check; type is passed through without being checked here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_CHET,token);
            jsonObject.put(PARAMS_MOBILE,mobile);
            jsonObject.put(PARAMS_TYPE,type);
            // The country code is not a parameter but is read from the stored "key_country_code"
            // entry, unlike checkMobile, which takes it as an argument.
            jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put before the failure. The same handling repeats in every JSON-body method below.
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.sendSmsCode(getHeaders,  getPostBody(jsonObject),getParams);
    }
    /**
     *  校验短信验证码
     * @param mobile
     * @param verifyCode
     * @param type
     * @return
     */
    public Flowable<BaseResponseBean<String>> checkSmsCode(String mobile,String verifyCode,int type) {
        // Sent as query parameters from getParams rather than as a JSON body, with the country
        // code again read from storage.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        params.put(PARAMS_MOBILE,mobile);
        params.put(PARAMS_VERIFY_CODE,verifyCode);
        params.put(PARAMS_TYPE,type);
        params.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
        return  apiService.checkSmsCode(getHeaders, params);
    }
    /**
     *  校验昵称是否已存在
     * @param nick
     * @return
     */
    public Flowable<BaseResponseBean<String>> checkNickName(String nick) {
        // Sends the stored country code together with the nickname being checked.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        params.put(PARAMS_NICK,nick);
        params.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
        return  apiService.checkNickName(getHeaders, params);
    }
    /**
     *  校验手机号是否已存在
     * @param mobile
     * @return
     */
    public Flowable<BaseResponseBean<String>> checkMobile(String countryCode,String mobile) {
        // Here the caller supplies the country code, so it can differ from the stored one.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        params.put(PARAMS_COUNTRY_CODE,countryCode);
        params.put(PARAMS_MOBILE,mobile);
        return  apiService.checkMobile(getHeaders, params);
    }

    /**
     *  获取动态key
     * @return
     */
    public Flowable<BaseResponseBean<DynamicKey>> requestDynamicKey() {
        // Takes no arguments beyond the base params and headers and returns a DynamicKey; the
        // login comment below calls its key and iv inputs the dynamic key and iv.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.requestDynamicKey(getHeaders, params);
    }
    /**
     *  注册
     * @param mobile
     *
     * @return
     */
    public Flowable<BaseResponseBean<LoginResponse>>  register(String mobile,String code,
                                                               String pass,String nick,String inviteCode,String key,String iv) {
        // Registration body: the plain password never enters the JSON; only its AES form under key
        // and iv is added, with iv beside it, while key itself is not sent.
        JSONObject jsonObject = new JSONObject();
        try {
            // channelId comes from getAppId in DataSource.
            jsonObject.put(PARAMS_CHANNEL_ID, getAppId());
            jsonObject.put(PARAMS_MOBILE,mobile);
            jsonObject.put(PARAMS_VERIFY_CODE,code);
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put(PARAMS_PASSWORD, AesUtil.encrypt(pass,key,iv));
            jsonObject.put(PARAMS_NICK,nick);
            // TextUtils.isEmpty is true for both null and "", so in either case the inviteCode
            // field is left out of the body.
            if(!TextUtils.isEmpty(inviteCode)){
                jsonObject.put(PARAMS_INVITE_CODE,inviteCode);
            }
            // platform and loginType are fixed values sent with every registration, matching what
            // login sends.
            jsonObject.put(PARAMS_PLATFORM,3);
            jsonObject.put("loginType",1);
            // The push token is read from the stored "key_push_token" entry at call time.
            jsonObject.put(PARAMS_DEVICE_TOKEN, MMKVUtils.getString("key_push_token"));
            jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.register(getHeaders,  getPostBody(jsonObject),getParams);
    }
    /**
     *  登录
     *  mode=1 credential传验证码
     *
     *  其余 mode credential传密码
     *  key  动态key
     *  iv   动态iv
     * @return
     */
    public Flowable<BaseResponseBean<LoginResponse>>   login(String mobile,String credential,int mode,String key,String iv) {
        // Login body differs by mode: mobile, mode, channelId, deviceToken, platform, loginType
        // and countryCode are always set, and only the credential field changes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_MOBILE, mobile);
            jsonObject.put(PARAMS_MODE, mode);
            jsonObject.put(PARAMS_CHANNEL_ID, getAppId());
            jsonObject.put(PARAMS_DEVICE_TOKEN, MMKVUtils.getString("key_push_token"));
            jsonObject.put(PARAMS_PLATFORM,3);
            // Example: mode=1 with credential "123456" puts verifyCode=123456 and sends neither
            // password nor iv, so key and iv are never read; any other mode, say 2, encrypts
            // credential with key and iv and adds iv.
            if(mode==1){
                jsonObject.put(PARAMS_VERIFY_CODE,credential);
            }else{
                jsonObject.put(PARAMS_PASSWORD,AesUtil.encrypt(credential,key,iv));
                jsonObject.put(PARAMS_IV,iv);
            }
            jsonObject.put("loginType",1);
            jsonObject.put(PARAMS_COUNTRY_CODE,MMKVUtils.getString("key_country_code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.login(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     * 更新推送设置
     * @param token
     * @param hasPush
     * @return
     */
    public Flowable<BaseResponseBean<Object>> updatePush(String token, int hasPush) {
        // hasPush is sent as the given int with no range check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_HAS_PUSH,hasPush);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the getHeaders overload that takes an explicit token, as requestUserInfo(String)
        // does, instead of the no-argument form.
        Map<String, Object> getHeaders = getHeaders(token);
        Map<String, Object> getParams = getPostQuery();
        return  apiService.updatePush(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     *  PC扫码登录
     * @param uuid
     * @return
     */
    public Flowable<BaseResponseBean<Object>> PCQRCodeLogin( String uuid) {
        // The uuid is placed in the body as given; no other fields are added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_UUID,uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.PCQRCodeLogin(getHeaders,  getPostBody(jsonObject),getParams);
    }


    /**
     *  获取用户信息
     * @return
     */
    public Flowable<BaseResponseBean<UserInfo>> requestUserInfo() {
        // No-argument form, using the default getHeaders.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.requestUserInfo(getHeaders, params);
    }

    /**
     * Same request, but the headers are built from the token passed in rather than by the
     * no-argument getHeaders.
     */
    public Flowable<BaseResponseBean<UserInfo>> requestUserInfo(String token) {
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders(token);
        return  apiService.requestUserInfo(getHeaders, params);
    }


    /**
     *  退出登录
     * @return
     */
    public Flowable<BaseResponseBean<Boolean>> loginOut(long userId) {
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        // userId goes out as a query parameter, not in a body.
        params.put("userId",userId);
        return  apiService.loginOut(getHeaders, params);
    }
    /**
     * 账号注销
     * @return
     */
    public Flowable<BaseResponseBean<Boolean>> closeAccount() {
        // Sends an empty JSON body, so the request carries no data of its own beyond the headers
        // and the getPostQuery map.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.closeAccount(getHeaders,  getPostBody(jsonObject),getParams);
    }
    /**
     * 重置密码
     * @return
     */
    public Flowable<BaseResponseBean<Boolean>> resetPassword(String mobile, String code, String newPass,String key,String iv) {
        // Reset body: mobile and SMS code identify the request, and the new password is encrypted
        // before sending.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_MOBILE,mobile);
            jsonObject.put(PARAMS_VERIFY_CODE,code);
            // password and confirmPassword get the same encrypted value because both come from the
            // single newPass argument.
            jsonObject.put(PARAMS_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            jsonObject.put(PARAMS_CONFIRM_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            // Unlike register and login, this call sends key as well as iv.
            jsonObject.put(PARAMS_KEY,key);
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put("loginType",1);
            jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.resetPassword(getHeaders,  getPostBody(jsonObject),getParams);
    }


    /**
     *  用户修改图像
     *
     * @param portraitUrl
     * @return
     */
    public Flowable<BaseResponseBean<Boolean>> setUserIcon(String portraitUrl){
        // The portrait URL goes as a query parameter, so the image is expected to be uploaded
        // already; uploadFile returns a String result for that purpose.
        Map<String, Object> params= getParams();
        params.put(PARAMS_PORTRAIT_URL,portraitUrl);
        Map<String, Object> headers = getHeaders();
        return apiService.setUserIcon(headers,params);
    }

    /**
     *  上传图片等文件
     * @param file
     * @return
     */
    public Flowable<BaseResponseBean<String>> uploadFile(File file) {
        final Map<String, Object> params = getParams();
        final Map<String, Object> header = getHeaders();
        // The media type comes from Utils.getMimeType on the file, not from the MEDIA_TYPE_IMAGE
        // constant.
        final RequestBody body = RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file);
        // The part uses the "file" field name and the file's own name as its filename.
        final MultipartBody.Part part = MultipartBody.Part.createFormData(PARAMS_FILE, file.getName(), body);
        // The multipart part is sent through the setUserIcon overload that takes a part plus the
        // params map.
        return apiService.setUserIcon(header, part,params);
    }
    /**
     *  用户修改昵称
     * @param nick
     * @return
     */
    public  Flowable<BaseResponseBean<Boolean>>  changeNickName(String nick){
        // The new nickname is a query parameter; checkNickName can be used first to test whether
        // it already exists.
        Map<String, Object> params= getParams();
        params.put(PARAMS_NICK,nick);
        Map<String, Object> headers = getHeaders();
        return apiService.changeNickName(headers,params);
    }
    /**
     *  修改密码
     * @param key
     * @return
     */
    public  Flowable<BaseResponseBean<Boolean>>  changePassword(String oldPass,String newPass,String key,String iv){
        // Old and new passwords are both encrypted with the same key and iv, and confirmPassword
        // repeats the encrypted new one; unlike resetPassword, no country code or key is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_PASSWORD,AesUtil.encrypt(oldPass,key,iv));
            jsonObject.put(PARAMS_NEW_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            jsonObject.put(PARAMS_CONFIRM_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put("loginType",1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.changePassword(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     *  用户修改性别
     * @param sex
     * @return
     */
    public  Flowable<BaseResponseBean<Boolean>>  changeSex(Integer sex){
        Map<String, Object> params= getParams();
        // sex is boxed as Integer, so a null argument is placed into the params map as null.
        params.put(PARAMS_SEX,sex);
        Map<String, Object> headers = getHeaders();
        return apiService.changeSex(headers,params);
    }

    /**
     *  用户修改生日
     * @param date
     * @return
     */
    public  Flowable<BaseResponseBean<Boolean>>  changeBirthday(String date){
        Map<String, Object> params= getParams();
        // The date string is sent as given; its format is not checked here.
        params.put(PARAMS_BIRTHDAY,date);
        Map<String, Object> headers = getHeaders();
        return apiService.changeBirthday(headers,params);
    }

    /**
     * 修改或设置安全锁
     * @param oldPass
     * @param newPass
     * @param securityTime
     * @return
     */
    public  Flowable<BaseResponseBean<Object>>  updateSafeLock(String oldPass, String newPass,int securityTime,String key,String iv){
        // Leaving oldPass empty skips oldSecurityPassword, which lets the same call set a first
        // lock; newPass is always encrypted and sent.
        JSONObject jsonObject = new JSONObject();
        try {
            if(!TextUtils.isEmpty(oldPass)){
                jsonObject.put(PARAMS_OLD_SECURITY_PASSWORD,AesUtil.encrypt(oldPass,key,iv));
            }
            jsonObject.put(PARAMS_SECURITY_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put(PARAMS_KEY,key);
            // securityTime is sent as given; the openOrUpdateSafeLock doc calls it the
            // password-free duration.
            jsonObject.put(PARAMS_SECURITY_TIME,securityTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.updateSafeLock(getHeaders,  getPostBody(jsonObject),getParams);
    }


    /**
     * 开启或修改安全锁
     * @param hasSafeLock 是否设置安全锁 true 开启安全锁
     * @param oldPass 原始密码,为空时不传
     * @param newPass 新密码,为空时不传
     * @param securityTime 免密时长
     * @param key
     * @param iv
     * @return
     */
    public  Flowable<BaseResponseBean<Object>>  openOrUpdateSafeLock(boolean hasSafeLock, String oldPass, String newPass,int securityTime,String key,String iv){
        // Posts to the same updateSafeLock endpoint as above, but adds hasSecurity and makes both
        // passwords optional.
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: hasSafeLock=false with oldPass="" and newPass="" sends only hasSecurity=0,
            // iv, key and securityTime.
            jsonObject.put(PARAMS_HAS_SECURITY,hasSafeLock ? 1 : 0);
            if(!TextUtils.isEmpty(oldPass)){
                jsonObject.put(PARAMS_OLD_SECURITY_PASSWORD,AesUtil.encrypt(oldPass,key,iv));
            }
            if(!TextUtils.isEmpty(newPass)){
                jsonObject.put(PARAMS_SECURITY_PASSWORD,AesUtil.encrypt(newPass,key,iv));
            }
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put(PARAMS_KEY,key);
            jsonObject.put(PARAMS_SECURITY_TIME,securityTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.updateSafeLock(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     * 校验安全锁
     * @return
     */
    public  Flowable<BaseResponseBean<Object>>  checkSecurityPassWord(String psw,String key,String iv){
        // The entered password is encrypted the same way as when it was set, and key and iv go
        // with it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_SECURITY_PASSWORD,AesUtil.encrypt(psw,key,iv));
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put(PARAMS_KEY,key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.checkSecurityPassWord(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     * 关闭安全锁
     * @return
     */
    public  Flowable<BaseResponseBean<Object>>  closeSafeLock(){
        // Like closeAccount, the body is empty and only the headers and getPostQuery map go out.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.closeSafeLock(getHeaders,  getPostBody(jsonObject),getParams);
    }
    /**
     * 创建或更新销毁键
     * @return
     */
    public  Flowable<BaseResponseBean<Object>>  updateDestroyPassword(String oldPass,String key,String iv,int hasDestroy){
        // The argument named oldPass is what gets encrypted into destroyPassword; hasDestroy is
        // passed through as an int.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAMS_DESTROY_PASSWORD,AesUtil.encrypt(oldPass,key,iv));
            jsonObject.put(PARAMS_IV,iv);
            jsonObject.put(PARAMS_KEY,key);
            jsonObject.put(PARAMS_HAS_DESTROY,hasDestroy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.updateDestroyPassword(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     * 刷新获取聊天密钥
     * @return
     */
    public Flowable<BaseResponseBean<String>> requestChatUserSig() {
        // A plain call with the default params and headers; the result is a String.
        Map<String, Object> params = getParams();
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.requestChatUserSig(getHeaders, params);
    }
    /**
     *  上报语音通话
     * @return
     */
    public Flowable<BaseResponseBean<Object>> voiceCallReport(int friendId,int actionId,int type) {
        Map<String, Object> params = getParams();
        // These keys are literal strings; "type" matches the PARAMS_TYPE value.
        params.put("friendId",friendId);
        params.put("actionId",actionId);
        params.put("type",type);
        Map<String, Object> getHeaders = getHeaders();
        return  apiService.voiceCallReport(getHeaders, params);
    }

    /**
     * 修改备注
     * @param remarkName
     * @return
     */
    public  Flowable<BaseResponseBean<Boolean>>  changeRemarkName(long id,String remarkName){
        // The friend id is sent as a long under a literal key, beside the new remark text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("friendId",id);
            jsonObject.put("remark",remarkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.changeRemarkName(getHeaders,  getPostBody(jsonObject),getParams);
    }

    /**
     * 更改用户问候语
     * @param welcome
     * @return
     */
    public Flowable<BaseResponseBean<Object>> updateGreet(String welcome) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The greeting text is the only field in the body and is sent unchanged.
            jsonObject.put("welcome", welcome);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> getHeaders = getHeaders();
        Map<String, Object> getParams = getPostQuery();
        return  apiService.updateGreet(getHeaders,  getPostBody(jsonObject),getParams);
    }
}
