/*
 * Exposes the account, login, profile and lock requests of a UserDataSource to the UI as LiveData
 * results. Each request method builds a MyDisposableSubscriber, subscribes it to the data source's
 * stream after composing it with transToMain, and registers it with add under a string key. Apart
 * from voiceCallReport, each request's callbacks write into one result field. That value is the
 * server response on success or failure (converted in setUserIcon) and null on error, so observers
 * must handle null. Result fields start null and are created only by their getter, so a screen
 * must obtain the LiveData before firing the matching request.
 */
package com.branezo.liveapp.message.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.DynamicKey;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.SlidingVer;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.VerToken;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.message.datasource.UserDataSource;

import java.io.File;

/**
 * MyDisposableSubscriber, transToMain and add are used here without imports, so they are inherited
 * from BaseViewModel or declared in this package.
 */
public class UserViewModel extends BaseViewModel {

    /**
     * Passed as the third argument of the data source's login call. Password mode sends the key
     * and iv along with the password; code mode sends the SMS code in the password slot and null
     * for both key and iv.
     */
    public static final int LOGIN_MODE_PASSWORD = 0;
    public static final int LOGIN_MODE_CODE = 1;

    /**
     * The numeric value, not the ordinal, is what sendSmsCode and checkSmsCode send. REGISTER has
     * ordinal 0 but sends 1, and LOGIN has ordinal 2 but sends 3.
     */
    public enum SmsCodeType {
        REGISTER(1), RESETPASSWORD(2), LOGIN(3);

        /**
         * The initializer's 1 is always overwritten by the constructor, so each constant ends up
         * holding the number given in its declaration.
         */
        public int value = 1;

        SmsCodeType(int value) {
            this.value = value;
        }
    }

    /**
     * Values 0, 1 and 2 happen to equal the ordinals, but voiceCallReport sends value, so
     * reordering the constants would not change what is sent as long as the numbers stay attached.
     */
    public enum VoiceCallType {
        Busy(0), CANCEL(1), COMPLETE(2);

        public int value=0;
        private VoiceCallType(int value) {
            this.value = value;
        }
    }


    /**
     * Public and null until the first request. getDataSource creates it only when it is still
     * null, so an instance assigned from outside before any request is the one all requests use.
     */
    public UserDataSource userDataSource;

    /**
     * Each result field below stays null until its getter runs, and request callbacks call
     * setValue on the field directly. This field is shared by both requestUserInfo overloads, so
     * an observer sees whichever reply arrives last.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> userInfoResult;
    public MutableLiveData<BaseResponseBean<Boolean>> loginOutResult;
    public MutableLiveData<BaseResponseBean<Boolean>> closeAccountResult;
    public MutableLiveData<BaseResponseBean<Boolean>> resetPasswordResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changePasswordResult;
    /**
     * Holds a String even though the setUserIcon request returns a Boolean. setUserIcon rebuilds
     * each reply so that the data carries the URL that was set.
     */
    public MutableLiveData<BaseResponseBean<String>> setUserIconResult;
    /**
     * Filled by uploadUserIcon and read through observeUploadFileResultResult. No method in this
     * class names it uploadFileResult for callers.
     */
    public MutableLiveData<BaseResponseBean<String>> uploadFileResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeNickNameResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeRemarkNameResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeSexResult;
    /**
     * Shared by loginByPassword and loginByCode, so an observer cannot tell from the value alone
     * which login mode produced it.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> loginResult;
    public MutableLiveData<BaseResponseBean<Object>> updatePushResult;
    public MutableLiveData<BaseResponseBean<Object>> PCQRCodeLoginResult;
    public MutableLiveData<BaseResponseBean<DynamicKey>> dynamicKeyResult;
    /**
     * Filled only by register, with the same LoginResponse payload type that the login methods
     * deliver.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> registerResult;
    public MutableLiveData<BaseResponseBean<String>> checkMobileResult;
    public MutableLiveData<BaseResponseBean<String>> checkNickNameResult;
    public MutableLiveData<BaseResponseBean<String>> checkSmsCodeResult;
    public MutableLiveData<BaseResponseBean<String>> sendSmsCodeResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeBirthdayResult;
    public MutableLiveData<BaseResponseBean<Object>> checkSecurityPassWordResult;
    public MutableLiveData<BaseResponseBean<Object>> closeSafeLockResult;
    public MutableLiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult;
    public MutableLiveData<BaseResponseBean<Object>> updateDestroyPasswordResult;
    /**
     * Filled by requestChatUserSig only. voiceCallReport registers under the same key but never
     * writes here.
     */
    public MutableLiveData<BaseResponseBean<String>> chatUserSigResult;

    public MutableLiveData<BaseResponseBean<VerToken>> verTokenResult;
    public MutableLiveData<BaseResponseBean<SlidingVer>> slidingVerResult;
    public MutableLiveData<BaseResponseBean<String>> checkSlidingResult;
    public MutableLiveData<BaseResponseBean<Object>> updateGreetResult;


    /**
     * Creates the data source on the first request and reuses it afterwards. Every request method
     * goes through here rather than reading userDataSource directly, so none of them sees it null.
     */
    private UserDataSource getDataSource() {
        if (null == userDataSource) userDataSource = new UserDataSource();
        return userDataSource;
    }

    /**
     * The first call creates the LiveData and later calls return the same instance. Observers
     * attached earlier therefore keep receiving results, and calling this before getVerToken
     * prevents a null field in the callback.
     */
    public MutableLiveData<BaseResponseBean<VerToken>> observeVerTokenResult() {
        if (null == verTokenResult) verTokenResult = new MutableLiveData<>();
        return verTokenResult;
    }

    /**
     * Must be called before getSlidingVer, whose callbacks write to slidingVerResult without
     * creating it.
     */
    public MutableLiveData<BaseResponseBean<SlidingVer>> observeSlidingVerResult() {
        if (null == slidingVerResult) slidingVerResult = new MutableLiveData<>();
        return slidingVerResult;
    }

    /**
     * Must be called before checkSliding for the same reason.
     */
    public MutableLiveData<BaseResponseBean<String>> observeCheckSlidingResult() {
        if (null == checkSlidingResult) checkSlidingResult = new MutableLiveData<>();
        return checkSlidingResult;
    }

    /**
     * Named without the observe prefix but works like the other getters. openOrUpdateSafeLock
     * depends on it having run first.
     */
    public MutableLiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult() {
        if (null == openOrUpdateSafeLockResult) openOrUpdateSafeLockResult = new MutableLiveData<>();
        return openOrUpdateSafeLockResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> updateGreetResult() {
        if (null == updateGreetResult) updateGreetResult = new MutableLiveData<>();
        return updateGreetResult;
    }

    /**
     * Creates the LiveData that checkSecurityPassWord writes, so it has to run before that
     * request.
     */
    public MutableLiveData<BaseResponseBean<Object>> checkSecurityPassWordResult() {
        if (null == checkSecurityPassWordResult)
            checkSecurityPassWordResult = new MutableLiveData<>();
        return checkSecurityPassWordResult;
    }

    /**
     * sendSmsCode writes here, so this getter has to be called before sending a code.
     */
    public MutableLiveData<BaseResponseBean<String>> sendSmsCodeResult() {
        if (null == sendSmsCodeResult)
            sendSmsCodeResult = new MutableLiveData<>();
        return sendSmsCodeResult;
    }

    public MutableLiveData<BaseResponseBean<String>> checkSmsCodeResult() {
        if (null == checkSmsCodeResult)
            checkSmsCodeResult = new MutableLiveData<>();
        return checkSmsCodeResult;
    }

    public MutableLiveData<BaseResponseBean<String>> checkNickNameResult() {
        if (null == checkNickNameResult)
            checkNickNameResult = new MutableLiveData<>();
        return checkNickNameResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeBirthdayResult() {
        if (null == changeBirthdayResult)
            changeBirthdayResult = new MutableLiveData<>();
        return changeBirthdayResult;
    }

    /**
     * checkMobile writes here, so this getter has to be called before that request.
     */
    public MutableLiveData<BaseResponseBean<String>> checkMobileResult() {
        if (null == checkMobileResult)
            checkMobileResult = new MutableLiveData<>();
        return checkMobileResult;
    }

    /**
     * requestDynamicKey writes here. The key and iv it yields are what register and
     * loginByPassword take as their last two arguments.
     */
    public MutableLiveData<BaseResponseBean<DynamicKey>> observeDynamicKeyResult() {
        if (null == dynamicKeyResult) dynamicKeyResult = new MutableLiveData<>();
        return dynamicKeyResult;
    }

    public MutableLiveData<BaseResponseBean<LoginResponse>> observeRegisterResult() {
        if (null == registerResult) registerResult = new MutableLiveData<>();
        return registerResult;
    }

    /**
     * Both login methods write to the one field created here, so a single observer covers password
     * and code login.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> observeLoginResult() {
        if (null == loginResult) loginResult = new MutableLiveData<>();
        return loginResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> observeUpdatePushResult() {
        if (null == updatePushResult) updatePushResult = new MutableLiveData<>();
        return updatePushResult;
    }

    /**
     * The method shares its name with the field, which Java allows because methods and fields live
     * in separate namespaces.
     */
    public MutableLiveData<BaseResponseBean<Object>> PCQRCodeLoginResult() {
        if (null == PCQRCodeLoginResult) PCQRCodeLoginResult = new MutableLiveData<>();
        return PCQRCodeLoginResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> observeLoginOutResult() {
        if (null == loginOutResult) loginOutResult = new MutableLiveData<>();
        return loginOutResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> observeCloseAccountResult() {
        if (null == closeAccountResult) closeAccountResult = new MutableLiveData<>();
        return closeAccountResult;
    }

    /**
     * Creates the single LiveData that both requestUserInfo overloads write to.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> observeUserInfoResult() {
        if (null == userInfoResult) userInfoResult = new MutableLiveData<>();
        return userInfoResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> resetPasswordResult() {
        if (null == resetPasswordResult) resetPasswordResult = new MutableLiveData<>();
        return resetPasswordResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changePasswordResult() {
        if (null == changePasswordResult) changePasswordResult = new MutableLiveData<>();
        return changePasswordResult;
    }

    public MutableLiveData<BaseResponseBean<String>> observeSetUserIconResult() {
        if (null == setUserIconResult) setUserIconResult = new MutableLiveData<>();
        return setUserIconResult;
    }

    /**
     * The doubled Result in the name is part of the method's signature. Callers of uploadUserIcon
     * observe through this method.
     */
    public MutableLiveData<BaseResponseBean<String>> observeUploadFileResultResult() {
        if (null == uploadFileResult) uploadFileResult = new MutableLiveData<>();
        return uploadFileResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeNickNameResult() {
        if (null == changeNickNameResult) changeNickNameResult = new MutableLiveData<>();
        return changeNickNameResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeRemarkNameResult() {
        if (null == changeRemarkNameResult) changeRemarkNameResult = new MutableLiveData<>();
        return changeRemarkNameResult;
    }

    /**
     * Returns changeSexResult, which changeSex fills, despite the doubled suffix in the name.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> changeSexResultResult() {
        if (null == changeSexResult) changeSexResult = new MutableLiveData<>();
        return changeSexResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> closeSafeLockResult() {
        if (null == closeSafeLockResult) closeSafeLockResult = new MutableLiveData<>();
        return closeSafeLockResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> updateDestroyPasswordResult() {
        if (null == updateDestroyPasswordResult)
            updateDestroyPasswordResult = new MutableLiveData<>();
        return updateDestroyPasswordResult;
    }

    /**
     * requestChatUserSig writes here, so this getter has to be called before that request.
     */
    public MutableLiveData<BaseResponseBean<String>> chatUserSigResult() {
        if (null == chatUserSigResult) chatUserSigResult = new MutableLiveData<>();
        return chatUserSigResult;
    }


    /**
     * Requests a token with no arguments. All three outcomes land in verTokenResult: the server
     * response on success or failure, and null on error.
     */
    public void getVerToken() {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<VerToken>() {
            @Override
            public void onSuccess(BaseResponseBean<VerToken> myResponse) {
                verTokenResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<VerToken> response) {
                verTokenResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                // The superclass's error handling runs first, then null is published so observers
                // can tell a transport error from a failed server response.
                super.onError(e);
                verTokenResult.setValue(null);
            }
        };

        getDataSource().getVerToken()
                .compose(transToMain())
                .subscribe(subscriber);

        // The key is distinct per request type except where noted on the login, user info and
        // voice call methods.
        add("request_ver_token", subscriber);
    }

    /**
     * Passes the token straight to the data source. The sliding check data, or a failure response,
     * arrives on slidingVerResult.
     */
    public void getSlidingVer(String token) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<SlidingVer>() {
            @Override
            public void onSuccess(BaseResponseBean<SlidingVer> myResponse) {
                slidingVerResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<SlidingVer> response) {
                slidingVerResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                slidingVerResult.setValue(null);
            }
        };

        getDataSource().getSlidingVer(token)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_sliding_ver", subscriber);
    }

    /**
     * Sends back the SlidingVer object as given; the String reply goes to checkSlidingResult, or
     * null on error.
     */
    public void checkSliding(SlidingVer slidingVer) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                checkSlidingResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                checkSlidingResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSlidingResult.setValue(null);
            }
        };

        getDataSource().checkSliding(slidingVer)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_check_sliding", subscriber);
    }


    /**
     * Sends the numeric code of the type, e.g. SmsCodeType.RESETPASSWORD sends 2. The country is
     * passed as supplied by the caller, unlike checkMobile, which reads it from storage.
     */
    public void sendSmsCode(String mobile, String country, SmsCodeType type) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                sendSmsCodeResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                sendSmsCodeResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendSmsCodeResult.setValue(null);
            }
        };

        // The argument order matches the data source call: mobile, country, then type.value.
        getDataSource().sendSmsCode(mobile,country, type.value)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_send_sms_code", subscriber);
    }

    /**
     * Takes no country; only the mobile, the code and the numeric type are passed. With
     * SmsCodeType.LOGIN the data source receives 3.
     */
    public void checkSmsCode(String mobile, String code, SmsCodeType type) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                checkSmsCodeResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                checkSmsCodeResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSmsCodeResult.setValue(null);
            }
        };

        getDataSource().checkSmsCode(mobile, code, type.value)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_check_sms_code", subscriber);
    }

    /**
     * Sends the nickname unchanged; no trimming or empty check happens here, so an empty string is
     * forwarded as is.
     */
    public void checkNickName(String nickName) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                checkNickNameResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                checkNickNameResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkNickNameResult.setValue(null);
            }
        };

        getDataSource().checkNickName(nickName)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_check_nick_name", subscriber);
    }

    /**
     * The mobile number is checked together with a country code that is not a parameter. It is
     * read from MMKV storage at call time.
     */
    public void checkMobile(String mobile) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                checkMobileResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                checkMobileResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkMobileResult.setValue(null);
            }
        };

        // The stored "key_country_code" value is fetched on each call, so a country chosen after
        // this view model was created is still used. The country goes first, mobile second.
        getDataSource().checkMobile(MMKVUtils.getString("key_country_code"), mobile)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_check_mobile", subscriber);
    }

    /**
     * Publishes a DynamicKey, or the failure response, or null on error. Callers pull the key and
     * iv from it for the encrypted-password requests.
     */
    public void requestDynamicKey() {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<DynamicKey>() {
            @Override
            public void onSuccess(BaseResponseBean<DynamicKey> myResponse) {
                dynamicKeyResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<DynamicKey> response) {
                dynamicKeyResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dynamicKeyResult.setValue(null);
            }
        };

        getDataSource().requestDynamicKey()
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_dynamic_key", subscriber);
    }

    /**
     * The code comes from an earlier sendSmsCode with REGISTER; key and iv are the dynamic key
     * (requestDynamicKey) that encrypts the password. The country code is read from storage.
     */
    public void register(String mobile, String password, String code, String nickName,
                         String inviteCode, String key, String iv) {

        // Reports to registerResult, so observeRegisterResult must have been called first.
        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> myResponse) {
                registerResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> response) {
                registerResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                registerResult.setValue(null);
            }
        };

        // The data source takes the code before the password, the reverse of this method's
        // parameter order. Swapping them here would send the SMS code as the password.
        getDataSource().register(mobile, code, password, nickName, inviteCode, key, iv)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_register", subscriber);
    }

    /**
     * Uses password mode with the dynamic key and iv. Unlike register, no SMS code is involved.
     */
    public void loginByPassword(String mobile, String password, String key, String iv) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> myResponse) {
                loginResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> response) {
                loginResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginResult.setValue(null);
            }

            // The login-invalid outcome is also forwarded to loginResult as a response, so
            // observers receive it alongside normal failures rather than having it handled only in
            // the base class.
            @Override
            public void loginInvalid(BaseResponseBean<LoginResponse> response) {
                loginResult.setValue(response);
            }
        };

        // Password login passes LOGIN_MODE_PASSWORD (0), together with the dynamic key and iv
        // that encrypt the password.
        getDataSource().login(mobile, password, LOGIN_MODE_PASSWORD, key, iv)
                .compose(transToMain())
                .subscribe(subscriber);

        // Same key as loginByCode. Both methods register their subscriber under "request_login".
        add("request_login", subscriber);
    }

    /**
     * The key string and pushMode integer are passed unchanged. The reply, including a
     * login-invalid reply, goes to updatePushResult.
     */
    public void updatePush(String key, int pushMode) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                updatePushResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                updatePushResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updatePushResult.setValue(null);
            }

            // Routes the login-invalid case to the same LiveData as a normal failure.
            @Override
            public void loginInvalid(BaseResponseBean<Object> response) {
                updatePushResult.setValue(response);
            }
        };

        getDataSource().updatePush(key, pushMode)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_update_push", subscriber);
    }

    /**
     * Sends the given key and publishes the untyped reply on PCQRCodeLoginResult, including the
     * login-invalid case.
     */
    public void PCQRCodeLogin(String key) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                PCQRCodeLoginResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                PCQRCodeLoginResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PCQRCodeLoginResult.setValue(null);
            }

            // Routes the login-invalid case to PCQRCodeLoginResult as well.
            @Override
            public void loginInvalid(BaseResponseBean<Object> response) {
                PCQRCodeLoginResult.setValue(response);
            }
        };

        getDataSource().PCQRCodeLogin(key)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_PC_QRCode_login", subscriber);
    }

    /**
     * Sends the SMS code where password login sends the password. Both login paths write to
     * loginResult.
     */
    public void loginByCode(String mobile, String code) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> myResponse) {
                loginResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> response) {
                loginResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<LoginResponse> response) {
                loginResult.setValue(response);
            }
        };

        // Code mode passes null for key and iv because no password is encrypted on this path.
        getDataSource().login(mobile, code, LOGIN_MODE_CODE,null,null)
                .compose(transToMain())
                .subscribe(subscriber);

        // Same key as loginByPassword, so both login paths register under "request_login".
        add("request_login", subscriber);
    }

    /**
     * Uses the data source's token-less request. This overload does not override loginInvalid, so
     * that case goes to MyDisposableSubscriber's own handling and not to userInfoResult.
     */
    public void requestUserInfo() {
        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<UserInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> myResponse) {
                userInfoResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> response) {
                userInfoResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                userInfoResult.setValue(null);
            }
        };

        // The result is not modified here. Unlike the token overload, no token is written onto the
        // returned UserInfo.
        getDataSource().requestUserInfo()
                .compose(transToMain())
                .subscribe(subscriber);
        // Same key as the token overload below.
        add("request_user_info", subscriber);
    }

    /**
     * 用指定 token 请求用户信息，并把 token 附加到返回的用户信息上
     *
     * @param token
     */
    public void requestUserInfo(String token) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<UserInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> myResponse) {
                // The data can be null in a successful reply, so the token is attached only when a
                // UserInfo came back. The response is published either way.
                if (null != myResponse.getData())
                    myResponse.getData().setToken(token);
                userInfoResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> response) {
                userInfoResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                userInfoResult.setValue(null);
            }

            // Unlike the no-argument overload, this one also forwards a login-invalid reply to
            // userInfoResult.
            @Override
            public void loginInvalid(BaseResponseBean<UserInfo> response) {
                userInfoResult.setValue(response);
            }
        };


        getDataSource().requestUserInfo(token)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_user_info", subscriber);
    }

    /**
     * Sends the user id; the Boolean reply goes to loginOutResult. Nothing in this class clears
     * local state on success.
     */
    public void loginOut(long userId) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                loginOutResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                loginOutResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginOutResult.setValue(null);
            }
        };

        getDataSource().loginOut(userId)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_login_out", subscriber);
    }

    /**
     * Takes no arguments. The Boolean reply or null lands in closeAccountResult.
     */
    public void closeAccount() {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                closeAccountResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                closeAccountResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeAccountResult.setValue(null);
            }
        };

        getDataSource().closeAccount()
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_close_account", subscriber);
    }

    /**
     * All five values are forwarded unchanged in the same order. The confirmation is compared
     * against the new password neither here nor in this class.
     */
    public void resetPassword(String mobile, String code, String newPassword,
                              String confirmPassword,String verToken) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                resetPasswordResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                resetPasswordResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resetPasswordResult.setValue(null);
            }
        };

        getDataSource().resetPassword(mobile, code, newPassword, confirmPassword,verToken)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_reset_password", subscriber);
    }

    /**
     * The uploaded file's reply goes to uploadFileResult, not setUserIconResult. This method does
     * not call setUserIcon itself.
     */
    public void uploadUserIcon(File file) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                uploadFileResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                uploadFileResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                uploadFileResult.setValue(null);
            }
        };

        getDataSource().uploadFile(file)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_upload_file", subscriber);
    }

    /**
     * Sends the URL and turns the Boolean reply into a String response carrying that URL, so
     * observers get the URL back on success.
     */
    public void setUserIcon(String url) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                // A new String-typed bean is needed because the incoming bean's data is Boolean
                // and cannot hold the URL.
                BaseResponseBean<String> responseBean = new BaseResponseBean<>();
                // Boolean.TRUE.equals treats both a false and a null data value as failure without
                // unboxing. Only TRUE copies the URL and the server code.
                if (null != myResponse && Boolean.TRUE.equals(myResponse.getData())) {
                    responseBean.setData(url);
                    responseBean.setCode(myResponse.getCode());
                    responseBean.setMessage(myResponse.getMsg());
                } else {
                    responseBean.setData(null);
                    // A reply whose data is not TRUE is reported with code -1 even though it came
                    // through onSuccess. The server message is kept when the bean itself exists.
                    responseBean.setCode(-1);
                    responseBean.setMessage(null != myResponse ? myResponse.getMsg() : null);
                }
                setUserIconResult.setValue(responseBean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                BaseResponseBean<String> responseBean = new BaseResponseBean<>();
                // A failure reply keeps its own code and message. A null reply falls back to code
                // -1 with no message.
                if (null != response) {
                    responseBean.setCode(response.getCode());
                    responseBean.setMessage(response.getMsg());
                } else {
                    responseBean.setCode(-1);
                    responseBean.setMessage(null);
                }
                // Failure always yields null data, so observers should not read the URL from a
                // failed result.
                responseBean.setData(null);
                setUserIconResult.setValue(responseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors publish null rather than a bean, matching the other requests.
                setUserIconResult.setValue(null);
            }
        };

        getDataSource().setUserIcon(url)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_set_user_icon", subscriber);
    }

    /**
     * Sends the nickname as given and publishes the Boolean reply on changeNickNameResult.
     */
    public void changeNickName(String nickName) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                changeNickNameResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                changeNickNameResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeNickNameResult.setValue(null);
            }
        };

        getDataSource().changeNickName(nickName)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_change_nick_name", subscriber);
    }

    /**
     * The extra token argument is forwarded last. The passwords are passed without the key and iv
     * used by register and login.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword,String token) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                changePasswordResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                changePasswordResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changePasswordResult.setValue(null);
            }
        };

        getDataSource().changePassword(oldPassword, newPassword, confirmPassword,token)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_change_password", subscriber);
    }

    /**
     * Takes a boxed Integer that is passed along without unboxing here, so a null sex reaches the
     * data source unchanged.
     */
    public void changeSex(Integer sex) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                changeSexResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                changeSexResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeSexResult.setValue(null);
            }
        };

        getDataSource().changeSex(sex)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_change_sex", subscriber);
    }

    /**
     * The birthday string is sent in whatever format the caller built. No parsing or validation
     * happens here.
     */
    public void changeBirthday(String birthday) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                changeBirthdayResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                changeBirthdayResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeBirthdayResult.setValue(null);
            }
        };

        getDataSource().changeBirthday(birthday)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_change_birthday", subscriber);
    }

    /**
     * Forwards the ID card number, real name and token in that order. The untyped reply goes to
     * checkSecurityPassWordResult.
     */
    public void checkSecurityPassWord(String userIdCardNo, String userRealName,String token) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                checkSecurityPassWordResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                checkSecurityPassWordResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSecurityPassWordResult.setValue(null);
            }
        };

        getDataSource().checkSecurityPassWord(userIdCardNo, userRealName,token)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_check_security_password", subscriber);
    }

    /**
     * lockWorkTime arrives in milliseconds and is converted to whole minutes before sending. The
     * other arguments pass through unchanged.
     */
    public void openOrUpdateSafeLock(boolean viewFlag, String workingBeginDate,
                                      String workingEndDate,
                                      int lockWorkTime, String lockPassword,
                                      String exitLockPassword) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                openOrUpdateSafeLockResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                openOrUpdateSafeLockResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                openOrUpdateSafeLockResult.setValue(null);
            }
        };

        // Integer division truncates, e.g. 90000 ms / 60000 = 1 minute, and any value under 60000
        // becomes 0.
        getDataSource().openOrUpdateSafeLock(viewFlag, workingBeginDate, workingEndDate,
                lockWorkTime / (1000 * 60), lockPassword, exitLockPassword)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_open_or_update_safe_lock", subscriber);
    }

    /**
     * No arguments. The untyped reply lands in closeSafeLockResult, or null on error.
     */
    public void closeSafeLock() {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                closeSafeLockResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                closeSafeLockResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeSafeLockResult.setValue(null);
            }
        };

        getDataSource().closeSafeLock()
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_close_safe_lock", subscriber);
    }

    /**
     * All four values pass through unchanged. The loginMode int is forwarded as given, with no
     * mapping to this class's login mode constants here.
     */
    public void updateDestroyPassword(String oldDestroyPassword, String newDestroyPassword,
                                      String confirmDestroyPassword, int loginMode) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                updateDestroyPasswordResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                updateDestroyPasswordResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateDestroyPasswordResult.setValue(null);
            }
        };

        getDataSource().updateDestroyPassword(oldDestroyPassword, newDestroyPassword,
                confirmDestroyPassword, loginMode)
                .compose(transToMain())
                .subscribe(subscriber);

        // This key drops the request_ prefix the other keys use.
        add("update_destroy_password", subscriber);
    }

    /**
     * Publishes the String reply on chatUserSigResult, so chatUserSigResult() must have been
     * called before this.
     */
    public void requestChatUserSig() {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> myResponse) {
                chatUserSigResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<String> response) {
                chatUserSigResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chatUserSigResult.setValue(null);
            }
        };

        getDataSource().requestChatUserSig()
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_chat_user_sig", subscriber);
    }

    // 是忙线中，还是取消，还是完成
    public void voiceCallReport(int callStatus, int toUserId, VoiceCallType callType) {

        // The callbacks publish nothing, so the outcome of a report is not visible to any
        // observer.
        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {

            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {

            }

            @Override
            public void onError(Throwable e) {
                // Only the superclass error handling runs; there is no LiveData to set to null.
                super.onError(e);
            }
        };

        // Both the int status and the numeric value of the call type are sent, e.g.
        // VoiceCallType.CANCEL sends 1.
        getDataSource().voiceCallReport(callStatus, toUserId, callType.value)
                .compose(transToMain())
                .subscribe(subscriber);

        // Registered under the same key as requestChatUserSig.
        add("request_chat_user_sig", subscriber);
    }

    /**
     * Sends the friend id with the new remark name. The Boolean reply goes to
     * changeRemarkNameResult.
     */
    public void changeRemarkName(long friendId, String remarkName) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> myResponse) {
                changeRemarkNameResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> response) {
                changeRemarkNameResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeRemarkNameResult.setValue(null);
            }
        };

        getDataSource().changeRemarkName(friendId, remarkName)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_change_remark_name", subscriber);
    }

    /**
     * Sends the greeting text unchanged; the untyped reply goes to updateGreetResult, created by
     * updateGreetResult().
     */
    public void updateGreet(String greet) {

        MyDisposableSubscriber subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> myResponse) {
                updateGreetResult.setValue(myResponse);
            }

            @Override
            public void onFail(BaseResponseBean<Object> response) {
                updateGreetResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateGreetResult.setValue(null);
            }
        };

        getDataSource().updateGreet(greet)
                .compose(transToMain())
                .subscribe(subscriber);

        add("request_update_greet", subscriber);
    }
}
