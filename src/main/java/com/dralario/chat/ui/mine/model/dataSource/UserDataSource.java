/*
 * Builds the requests for sign-up, login, profile edits, the security lock, the destroy password
 * and a few friend and call actions, and hands each one to the inherited apiService, returning its
 * Flowable as is. Each method takes one of two shapes: a getParams map plus getHeaders passed
 * straight through, or a JSONObject body wrapped by getPostBody and sent with a getPostQuery map.
 * Every password field is run through AesUtil.encrypt with the caller's key and iv, and the iv,
 * sometimes with the key, is sent beside it. Several bodies add the country code stored in MMKV
 * under key_country_code and the push token under key_push_token, read when the method is called.
 * The class declares no mutable fields of its own.
 */
package com.dralario.chat.ui.mine.model.dataSource;

import android.text.TextUtils;

import com.dralario.chat.base.datasource.DataSource;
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
 * Relies on DataSource for apiService, getParams, getHeaders, getPostQuery, getPostBody and
 * getAppId, which the methods below combine in the same few patterns.
 */
public class UserDataSource extends DataSource {

	/**
	 * Key names shared by the query maps and the JSON bodies; renaming one changes the wire format
	 * of every request that uses it.
	 */
	public static final String PARAMS_VERIFY_CODE = "verifyCode";
	public static final String PARAMS_INVITE_CODE = "inviteCode";
	public static final String PARAMS_MOBILE = "mobile";
	public static final String PARAMS_PASSWORD = "password";
	public static final String PARAMS_CHET = "chet";
	public static final String PARAMS_COOX = "coox";
	public static final String PARAMS_COOY = "cooy";
	public static final String PARAMS_SEX = "sex";
	public static final String PARAMS_BIRTHDAY = "birthday";
	public static final String PARAMS_UUID = "uuid";
	public static final String PARAMS_TYPE = "type";
	public static final String PARAMS_CONFIRM_PASSWORD = "confirmPassword";
	public static final String PARAMS_NEW_PASSWORD = "newPassword";
	public static final String PARAMS_FILE = "file";
	public static final String PARAMS_NICK = "nickName";
	public static final String PARAMS_PORTRAIT_URL = "portraitUrl";
	public static final String PARAMS_IV = "iv";
	public static final String PARAMS_KEY = "key";
	public static final String PARAMS_DEVICE_TOKEN = "deviceToken";
	public static final String PARAMS_HAS_PUSH = "hasPush";
	public static final String PARAMS_HAS_DESTROY = "hasDestroy";
	public static final String PARAMS_DESTROY_PASSWORD = "destroyPassword";
	public static final String PARAMS_COUNTRY_CODE = "countryCode";
	public static final String PARAMS_MODE = "mode";

	/**
	 * Unlike the keys above, these two are instance fields, so only an object of this class can
	 * read them; register and login use both.
	 */
	public final String PARAMS_CHANNEL_ID = "channelId";
	public final String PARAMS_PLATFORM = "platform";

	public static final String MEDIA_TYPE_IMAGE = "image/jpeg";
	public static final String PARAMS_HAS_SECURITY = "hasSecurity";
	public static final String PARAMS_SECURITY_PASSWORD = "securityPassword";
	public static final String PARAMS_SECURITY_TIME = "securityTime";
	public static final String PARAMS_OLD_SECURITY_PASSWORD = "oldSecurityPassword";

	public Flowable<BaseResponseBean<VerToken>> getVerToken() {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		return apiService.getVerToken(headers, params);
	}

	/**
	 * The caller's token goes out under the chet key, the same key checkSliding and sendSmsCode
	 * use for their own chet values.
	 */
	public Flowable<BaseResponseBean<SlidingVer>> getSlidingVer(String token) {
		Map<String, Object> params = getParams();
		params.put(PARAMS_CHET, token);
		Map<String, Object> headers = getHeaders();
		return apiService.getSlidingVer(headers, params);
	}

	/**
	 * The JSON body stays empty; chet, coox and cooy from the SlidingVer go into the post query
	 * map instead. A null slidingVer throws NullPointerException before any request is built.
	 */
	public Flowable<BaseResponseBean<String>> checkSliding(SlidingVer slidingVer) {
		JSONObject jsonObject = new JSONObject();
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		queryMap.put(PARAMS_CHET, slidingVer.getChet());
		queryMap.put(PARAMS_COOX, slidingVer.getCoox());
		queryMap.put(PARAMS_COOY, slidingVer.getCooy());
		return apiService.checkSliding(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<String>> sendSmsCode(String chet, String mobile, int type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_CHET, chet);
			jsonObject.put(PARAMS_MOBILE, mobile);
			jsonObject.put(PARAMS_TYPE, type);
			// With org.json, putting a null value removes the key, so if MMKV yields null the body
			// carries no countryCode at all.
			jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.sendSmsCode(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * Sends the same mobile, type and country code fields as sendSmsCode, but through the params
	 * map rather than a JSON body.
	 */
	public Flowable<BaseResponseBean<String>> checkSmsCode(String mobile, String verifyCode, int type) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		params.put(PARAMS_MOBILE, mobile);
		params.put(PARAMS_VERIFY_CODE, verifyCode);
		params.put(PARAMS_TYPE, type);
		params.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		return apiService.checkSmsCode(headers, params);
	}

	public Flowable<BaseResponseBean<String>> checkNickName(String nickName) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		params.put(PARAMS_NICK, nickName);
		params.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		return apiService.checkNickName(headers, params);
	}

	/**
	 * The country code comes from the caller here, not from MMKV as in the other methods.
	 */
	public Flowable<BaseResponseBean<String>> checkMobile(String countryCode, String mobile) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		params.put(PARAMS_COUNTRY_CODE, countryCode);
		params.put(PARAMS_MOBILE, mobile);
		return apiService.checkMobile(headers, params);
	}

	public Flowable<BaseResponseBean<DynamicKey>> requestDynamicKey() {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		return apiService.requestDynamicKey(headers, params);
	}

	public Flowable<BaseResponseBean<LoginResponse>> register(String mobile, String verifyCode, String password, String nickName, String inviteCode, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_CHANNEL_ID, getAppId());
			jsonObject.put(PARAMS_MOBILE, mobile);
			jsonObject.put(PARAMS_VERIFY_CODE, verifyCode);
			jsonObject.put(PARAMS_IV, iv);
			// The password goes out encrypted with the caller's key and iv; the iv is sent in the
			// body but the key is not.
			jsonObject.put(PARAMS_PASSWORD, AesUtil.encrypt(password, key, iv));
			jsonObject.put(PARAMS_NICK, nickName);
			// TextUtils.isEmpty is true for both null and "", so either leaves inviteCode out of
			// the body entirely.
			if (!TextUtils.isEmpty(inviteCode)) {
				jsonObject.put(PARAMS_INVITE_CODE, inviteCode);
			}
			// Platform 3 and loginType 1 are the same fixed values that login sends.
			jsonObject.put(PARAMS_PLATFORM, 3);
			jsonObject.put("loginType", 1);
			jsonObject.put(PARAMS_DEVICE_TOKEN, MMKVUtils.getString("key_push_token"));
			jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.register(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<LoginResponse>> login(String mobile, String verifyCodeOrPassword, int type, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_MOBILE, mobile);
			// The caller's type is sent under the key mode, and it also picks the branch below.
			jsonObject.put(PARAMS_MODE, type);
			jsonObject.put(PARAMS_CHANNEL_ID, getAppId());
			jsonObject.put(PARAMS_DEVICE_TOKEN, MMKVUtils.getString("key_push_token"));
			jsonObject.put(PARAMS_PLATFORM, 3);
			// mode 1 logs in with an SMS code, otherwise with an encrypted password
			if (type == 1) {
				jsonObject.put(PARAMS_VERIFY_CODE, verifyCodeOrPassword);
			} else {
				// The iv is added only on this branch, so a type 1 body carries neither password
				// nor iv, and the key and iv arguments go unused.
				jsonObject.put(PARAMS_PASSWORD, AesUtil.encrypt(verifyCodeOrPassword, key, iv));
				jsonObject.put(PARAMS_IV, iv);
			}
			jsonObject.put("loginType", 1);
			jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.login(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * hasPush is sent as given, with no range check.
	 */
	public Flowable<BaseResponseBean<Object>> updatePush(String token, int hasPush) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_HAS_PUSH, hasPush);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Headers are built from the caller's token through getHeaders(token), not the no-argument
		// form most methods use.
		Map<String, Object> headers = getHeaders(token);
		Map<String, Object> queryMap = getPostQuery();
		return apiService.updatePush(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * Only the uuid goes in the JSON body.
	 */
	public Flowable<BaseResponseBean<Object>> PCQRCodeLogin(String uuid) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_UUID, uuid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.PCQRCodeLogin(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<UserInfo>> requestUserInfo() {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		return apiService.requestUserInfo(headers, params);
	}
	
	/**
	 * Same request as the overload above, except the headers carry the token passed in.
	 */
	public Flowable<BaseResponseBean<UserInfo>> requestUserInfo(String token) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders(token);
		return apiService.requestUserInfo(headers, params);
	}

	/**
	 * userId goes into the params map as a long.
	 */
	public Flowable<BaseResponseBean<Boolean>> loginOut(long userId) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		params.put("userId", userId);
		return apiService.loginOut(headers, params);
	}

	/**
	 * The body has no fields of its own; only what getHeaders and getPostQuery add goes with the
	 * request.
	 */
	public Flowable<BaseResponseBean<Boolean>> closeAccount() {
		JSONObject jsonObject = new JSONObject();
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.closeAccount(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<Boolean>> resetPassword(String mobile, String verifyCode, String password, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_MOBILE, mobile);
			jsonObject.put(PARAMS_VERIFY_CODE, verifyCode);
			// The same password is encrypted twice with the same key and iv, once for password and
			// once for confirmPassword, so the two fields always come from one input.
			jsonObject.put(PARAMS_PASSWORD, AesUtil.encrypt(password, key, iv));
			jsonObject.put(PARAMS_CONFIRM_PASSWORD, AesUtil.encrypt(password, key, iv));
			// Unlike register and login, this body also carries the key in plain form next to the
			// iv.
			jsonObject.put(PARAMS_KEY, key);
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put("loginType", 1);
			jsonObject.put(PARAMS_COUNTRY_CODE, MMKVUtils.getString("key_country_code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.resetPassword(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * The url is passed as portraitUrl in the params map.
	 */
	public Flowable<BaseResponseBean<Boolean>> setUserIcon(String url) {
		Map<String, Object> params = getParams();
		params.put(PARAMS_PORTRAIT_URL, url);
		Map<String, Object> headers = getHeaders();
		return apiService.setUserIcon(headers, params);
	}

	public Flowable<BaseResponseBean<String>> uploadFile(File file) {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		// The MIME type comes from Utils.getMimeType; OkHttp's MediaType.parse returns null for a
		// malformed string, and the body then has no content type.
		RequestBody requestFile = RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file);
		// The multipart field is named file and uses the file's own name as the filename, e.g.
		// avatar.jpg stays avatar.jpg.
		MultipartBody.Part body = MultipartBody.Part.createFormData(PARAMS_FILE, file.getName(), requestFile);
		// This is the multipart overload of apiService.setUserIcon, not the params-only one
		// setUserIcon calls.
		return apiService.setUserIcon(headers, body, params);
	}

	public Flowable<BaseResponseBean<Boolean>> changeNickName(String nickName) {
		Map<String, Object> params = getParams();
		params.put(PARAMS_NICK, nickName);
		Map<String, Object> headers = getHeaders();
		return apiService.changeNickName(headers, params);
	}

	public Flowable<BaseResponseBean<Boolean>> changePassword(String oldPassword, String newPassword, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Old and new passwords share one key and iv, and newPassword is encrypted again for
			// confirmPassword; only the iv is sent, with no key and no country code.
			jsonObject.put(PARAMS_PASSWORD, AesUtil.encrypt(oldPassword, key, iv));
			jsonObject.put(PARAMS_NEW_PASSWORD, AesUtil.encrypt(newPassword, key, iv));
			jsonObject.put(PARAMS_CONFIRM_PASSWORD, AesUtil.encrypt(newPassword, key, iv));
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put("loginType", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.changePassword(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<Boolean>> changeSex(Integer sex) {
		Map<String, Object> params = getParams();
		params.put(PARAMS_SEX, sex);
		Map<String, Object> headers = getHeaders();
		return apiService.changeSex(headers, params);
	}

	public Flowable<BaseResponseBean<Boolean>> changeBirthday(String birthday) {
		Map<String, Object> params = getParams();
		params.put(PARAMS_BIRTHDAY, birthday);
		Map<String, Object> headers = getHeaders();
		return apiService.changeBirthday(headers, params);
	}

	/**
	 * Both this method and openOrUpdateSafeLock post to apiService.updateSafeLock and differ only
	 * in the body fields they build.
	 */
	public Flowable<BaseResponseBean<Object>> updateSafeLock(String oldPassword, String newPassword, int closeSecondsTime, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			// oldSecurityPassword is sent only when oldPassword is neither null nor empty; the new
			// password is always encrypted and sent.
			if (!TextUtils.isEmpty(oldPassword)) {
				jsonObject.put(PARAMS_OLD_SECURITY_PASSWORD, AesUtil.encrypt(oldPassword, key, iv));
			}
			jsonObject.put(PARAMS_SECURITY_PASSWORD, AesUtil.encrypt(newPassword, key, iv));
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put(PARAMS_KEY, key);
			// closeSecondsTime goes out unchanged under securityTime.
			jsonObject.put(PARAMS_SECURITY_TIME, closeSecondsTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.updateSafeLock(headers, getPostBody(jsonObject), queryMap);
	}


	public Flowable<BaseResponseBean<Object>> openOrUpdateSafeLock(boolean isNeedReset, String oldPassword, String newPassword, int closeSecondsTime, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			// isNeedReset becomes hasSecurity 1 when true and 0 when false.
			jsonObject.put(PARAMS_HAS_SECURITY, isNeedReset ? 1 : 0);
			// Both passwords are optional here: with isNeedReset false and both passwords empty,
			// the body holds only hasSecurity 0, iv, key and securityTime.
			if (!TextUtils.isEmpty(oldPassword)) {
				jsonObject.put(PARAMS_OLD_SECURITY_PASSWORD, AesUtil.encrypt(oldPassword, key, iv));
			}
			if (!TextUtils.isEmpty(newPassword)) {
				jsonObject.put(PARAMS_SECURITY_PASSWORD, AesUtil.encrypt(newPassword, key, iv));
			}
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put(PARAMS_KEY, key);
			jsonObject.put(PARAMS_SECURITY_TIME, closeSecondsTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.updateSafeLock(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * Encrypts the password with the caller's key and iv and sends both alongside it, the same
	 * field layout the safe-lock updates use.
	 */
	public Flowable<BaseResponseBean<Object>> checkSecurityPassWord(String password, String key, String iv) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_SECURITY_PASSWORD, AesUtil.encrypt(password, key, iv));
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put(PARAMS_KEY, key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.checkSecurityPassWord(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * The body is empty, so nothing from this method names what is closed beyond the headers and
	 * query map.
	 */
	public Flowable<BaseResponseBean<Object>> closeSafeLock() {
		JSONObject jsonObject = new JSONObject();
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.closeSafeLock(headers, getPostBody(jsonObject), queryMap);
	}

	/**
	 * The caller's type is sent under hasDestroy next to the encrypted destroy password, its iv
	 * and key.
	 */
	public Flowable<BaseResponseBean<Object>> updateDestroyPassword(String password, String key, String iv, int type) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAMS_DESTROY_PASSWORD, AesUtil.encrypt(password, key, iv));
			jsonObject.put(PARAMS_IV, iv);
			jsonObject.put(PARAMS_KEY, key);
			jsonObject.put(PARAMS_HAS_DESTROY, type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.updateDestroyPassword(headers, getPostBody(jsonObject), queryMap);
	}

	public Flowable<BaseResponseBean<String>> requestChatUserSig() {
		Map<String, Object> params = getParams();
		Map<String, Object> headers = getHeaders();
		return apiService.requestChatUserSig(headers, params);
	}


	/**
	 * The three ints go into the params map; the literal type key is the same string as
	 * PARAMS_TYPE.
	 */
	public Flowable<BaseResponseBean<Object>> voiceCallReport(int friendId, int actionId, int type) {
		Map<String, Object> params = getParams();
		params.put("friendId", friendId);
		params.put("actionId", actionId);
		params.put("type", type);
		Map<String, Object> headers = getHeaders();
		return apiService.voiceCallReport(headers, params);
	}


	/**
	 * friendId is put as a long, and the name goes under remark rather than the nickName key.
	 */
	public Flowable<BaseResponseBean<Boolean>> changeRemarkName(long friendId, String remarkName) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("friendId", friendId);
			jsonObject.put("remark", remarkName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.changeRemarkName(headers, getPostBody(jsonObject), queryMap);
	}


	/**
	 * The welcome text is the only body field.
	 */
	public Flowable<BaseResponseBean<Object>> updateGreet(String welcome) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("welcome", welcome);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> headers = getHeaders();
		Map<String, Object> queryMap = getPostQuery();
		return apiService.updateGreet(headers, getPostBody(jsonObject), queryMap);
	}


}
