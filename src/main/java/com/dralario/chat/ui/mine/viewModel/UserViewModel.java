/*
 * Exposes the account, login, security-lock and profile requests of a chat client to the UI as
 * LiveData, with one MutableLiveData holder per kind of request. Each request method builds a
 * MyDisposableSubscriber, runs the matching UserDataSource call through compose(transToMain()),
 * and hands the subscriber to the base view model's add under a string key. The subscriber's
 * callbacks publish the response bean to that request's holder, both when the server accepts and
 * when it refuses, and publish null when the stream errors. The holders are created lazily by
 * their accessor methods, so a screen must call the accessor before it triggers the request,
 * because the callbacks write to the field directly.
 */
package com.dralario.chat.ui.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.BaseViewModel;
import com.dralario.chat.base.viewmodel.MyDisposableSubscriber;
import com.dralario.chat.ui.mine.model.DynamicKey;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.SlidingVer;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.VerToken;
import com.dralario.chat.ui.mine.model.dataSource.UserDataSource;
import com.dralario.chat.utils.MMKVUtils;

import java.io.File;

/**
 * Every result holder is a public field that stays null until its accessor runs. Only the
 * accessors and getDataSource create anything lazily; no request method creates its own holder.
 */
public class UserViewModel extends BaseViewModel {

    /**
     * Login mode codes passed to UserDataSource.login as its third argument. loginByPassword sends
     * LOGIN_MODE_PASSWORD (0) and loginByCode sends LOGIN_MODE_CODE (1), so one data-source call
     * serves both flows.
     */
    public static final int LOGIN_MODE_PASSWORD = 0;
    public static final int LOGIN_MODE_CODE = 1;

    /**
     * Public, and filled in by getDataSource only while it is null. An instance assigned here
     * before the first request is therefore the one every request uses, because all requests reach
     * the data source through getDataSource.
     */
    public UserDataSource userDataSource;

    /**
     * getVerToken's callbacks write here through the field, not through observeVerTokenResult. If
     * the accessor has not run, the field is still null and the first callback to fire throws a
     * NullPointerException. The same pairing holds for every result field below and its accessor.
     */
    public MutableLiveData<BaseResponseBean<VerToken>> verTokenResult;
    public MutableLiveData<BaseResponseBean<SlidingVer>> slidingVerResult;
    public MutableLiveData<BaseResponseBean<String>> checkSlidingResult;
    public MutableLiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult;
    public MutableLiveData<BaseResponseBean<String>> sendSmsCodeResult;
    public MutableLiveData<BaseResponseBean<String>> checkSmsCodeResult;
    public MutableLiveData<BaseResponseBean<String>> checkNickNameResult;
    public MutableLiveData<BaseResponseBean<String>> checkMobileResult;
    public MutableLiveData<BaseResponseBean<DynamicKey>> dynamicKeyResult;
    /**
     * Typed LoginResponse like loginResult, so a registration reply has the same shape as a login
     * reply.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> registerResult;
    public MutableLiveData<BaseResponseBean<LoginResponse>> loginResult;
    public MutableLiveData<BaseResponseBean<Object>> updatePushResult;
    /**
     * The field and its accessor share the name PCQRCodeLoginResult. Java keeps fields and methods
     * in separate namespaces, so both resolve.
     */
    public MutableLiveData<BaseResponseBean<Object>> PCQRCodeLoginResult;
    public MutableLiveData<BaseResponseBean<Boolean>> loginOutResult;
    public MutableLiveData<BaseResponseBean<Boolean>> closeAccountResult;
    public MutableLiveData<BaseResponseBean<UserInfo>> userInfoResult;
    public MutableLiveData<BaseResponseBean<Boolean>> resetPasswordResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changePasswordResult;
    /**
     * Receives a String bean that setUserIcon builds from the server's Boolean reply, not the
     * reply itself.
     */
    public MutableLiveData<BaseResponseBean<String>> setUserIconResult;
    public MutableLiveData<BaseResponseBean<String>> uploadFileResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeNickNameResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeRemarkNameResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeSexResult;
    public MutableLiveData<BaseResponseBean<Boolean>> changeBirthdayResult;
    public MutableLiveData<BaseResponseBean<Object>> checkSecurityPassWordResult;
    public MutableLiveData<BaseResponseBean<Object>> closeSafeLockResult;
    public MutableLiveData<BaseResponseBean<Object>> updateDestroyPasswordResult;
    /**
     * Written only by requestChatUserSig; voiceCallReport publishes to no holder at all.
     */
    public MutableLiveData<BaseResponseBean<String>> chatUserSigResult;
    public MutableLiveData<BaseResponseBean<Object>> updateGreetResult;

    /**
     * Creates the UserDataSource on first use and returns the same instance afterwards, so every
     * request made through this view model shares one data source.
     */
    private UserDataSource getDataSource() {
        if (userDataSource == null) {
            userDataSource = new UserDataSource();
        }
        return userDataSource;
    }

    /**
     * Creates the holder on the first call and returns that same instance on later calls, so
     * observers attached earlier keep receiving values. It must run before getVerToken's reply
     * arrives.
     */
    public MutableLiveData<BaseResponseBean<VerToken>> observeVerTokenResult() {
        if (verTokenResult == null) {
            verTokenResult = new MutableLiveData<>();
        }
        return verTokenResult;
    }

    /**
     * Holder for getSlidingVer. Like the other accessors, calling it repeatedly never replaces an
     * existing holder.
     */
    public MutableLiveData<BaseResponseBean<SlidingVer>> observeSlidingVerResult() {
        if (slidingVerResult == null) {
            slidingVerResult = new MutableLiveData<>();
        }
        return slidingVerResult;
    }

    public MutableLiveData<BaseResponseBean<String>> observeCheckSlidingResult() {
        if (checkSlidingResult == null) {
            checkSlidingResult = new MutableLiveData<>();
        }
        return checkSlidingResult;
    }

    /**
     * Returns the holder that openOrUpdateSafeLock writes to. The method carries the same name as
     * the field it returns.
     */
    public MutableLiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult() {
        if (openOrUpdateSafeLockResult == null) {
            openOrUpdateSafeLockResult = new MutableLiveData<>();
        }
        return openOrUpdateSafeLockResult;
    }

    /**
     * Holder for updateGreet replies. It has to exist before updateGreet's callbacks fire.
     */
    public MutableLiveData<BaseResponseBean<Object>> updateGreetResult() {
        if (updateGreetResult == null) {
            updateGreetResult = new MutableLiveData<>();
        }
        return updateGreetResult;
    }

    /**
     * Holder for checkSecurityPassWord replies, typed Object because the data is not inspected
     * here.
     */
    public MutableLiveData<BaseResponseBean<Object>> checkSecurityPassWordResult() {
        if (checkSecurityPassWordResult == null) {
            checkSecurityPassWordResult = new MutableLiveData<>();
        }
        return checkSecurityPassWordResult;
    }

    /**
     * Holder for sendSmsCode, whichever SmsCodeType the request used.
     */
    public MutableLiveData<BaseResponseBean<String>> sendSmsCodeResult() {
        if (sendSmsCodeResult == null) {
            sendSmsCodeResult = new MutableLiveData<>();
        }
        return sendSmsCodeResult;
    }

    public MutableLiveData<BaseResponseBean<String>> checkSmsCodeResult() {
        if (checkSmsCodeResult == null) {
            checkSmsCodeResult = new MutableLiveData<>();
        }
        return checkSmsCodeResult;
    }

    /**
     * Holder for the checkNickName query. changeNickName reports to a separate holder.
     */
    public MutableLiveData<BaseResponseBean<String>> checkNickNameResult() {
        if (checkNickNameResult == null) {
            checkNickNameResult = new MutableLiveData<>();
        }
        return checkNickNameResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeBirthdayResult() {
        if (changeBirthdayResult == null) {
            changeBirthdayResult = new MutableLiveData<>();
        }
        return changeBirthdayResult;
    }

    /**
     * Holder for checkMobile. The country code used for that request comes from MMKV, not from the
     * caller.
     */
    public MutableLiveData<BaseResponseBean<String>> checkMobileResult() {
        if (checkMobileResult == null) {
            checkMobileResult = new MutableLiveData<>();
        }
        return checkMobileResult;
    }

    public MutableLiveData<BaseResponseBean<DynamicKey>> observeDynamicKeyResult() {
        if (dynamicKeyResult == null) {
            dynamicKeyResult = new MutableLiveData<>();
        }
        return dynamicKeyResult;
    }

    /**
     * Holder for register. It carries a LoginResponse, the same type that loginResult carries.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> observeRegisterResult() {
        if (registerResult == null) {
            registerResult = new MutableLiveData<>();
        }
        return registerResult;
    }

    /**
     * Shared by loginByPassword and loginByCode. A value arriving here does not by itself show
     * which flow produced it.
     */
    public MutableLiveData<BaseResponseBean<LoginResponse>> observeLoginResult() {
        if (loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return loginResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> observeUpdatePushResult() {
        if (updatePushResult == null) {
            updatePushResult = new MutableLiveData<>();
        }
        return updatePushResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> PCQRCodeLoginResult() {
        if (PCQRCodeLoginResult == null) {
            PCQRCodeLoginResult = new MutableLiveData<>();
        }
        return PCQRCodeLoginResult;
    }

    /**
     * Holder for loginOut. It receives null when the request errors.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> observeLoginOutResult() {
        if (loginOutResult == null) {
            loginOutResult = new MutableLiveData<>();
        }
        return loginOutResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> observeCloseAccountResult() {
        if (closeAccountResult == null) {
            closeAccountResult = new MutableLiveData<>();
        }
        return closeAccountResult;
    }

    /**
     * Both requestUserInfo overloads publish here. Only the token overload also writes the token
     * into the data and routes loginInvalid replies here.
     */
    public MutableLiveData<BaseResponseBean<UserInfo>> observeUserInfoResult() {
        if (userInfoResult == null) {
            userInfoResult = new MutableLiveData<>();
        }
        return userInfoResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> resetPasswordResult() {
        if (resetPasswordResult == null) {
            resetPasswordResult = new MutableLiveData<>();
        }
        return resetPasswordResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changePasswordResult() {
        if (changePasswordResult == null) {
            changePasswordResult = new MutableLiveData<>();
        }
        return changePasswordResult;
    }

    /**
     * Holds the String bean that setUserIcon derives. It carries the icon string only when the
     * server answered TRUE.
     */
    public MutableLiveData<BaseResponseBean<String>> observeSetUserIconResult() {
        if (setUserIconResult == null) {
            setUserIconResult = new MutableLiveData<>();
        }
        return setUserIconResult;
    }

    /**
     * Returns uploadFileResult, which uploadUserIcon fills. Setting the uploaded icon on the
     * profile reports separately through setUserIconResult.
     */
    public MutableLiveData<BaseResponseBean<String>> observeUploadFileResultResult() {
        if (uploadFileResult == null) {
            uploadFileResult = new MutableLiveData<>();
        }
        return uploadFileResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeNickNameResult() {
        if (changeNickNameResult == null) {
            changeNickNameResult = new MutableLiveData<>();
        }
        return changeNickNameResult;
    }

    public MutableLiveData<BaseResponseBean<Boolean>> changeRemarkNameResult() {
        if (changeRemarkNameResult == null) {
            changeRemarkNameResult = new MutableLiveData<>();
        }
        return changeRemarkNameResult;
    }

    /**
     * Returns the changeSexResult holder that changeSex writes to.
     */
    public MutableLiveData<BaseResponseBean<Boolean>> changeSexResultResult() {
        if (changeSexResult == null) {
            changeSexResult = new MutableLiveData<>();
        }
        return changeSexResult;
    }

    public MutableLiveData<BaseResponseBean<Object>> closeSafeLockResult() {
        if (closeSafeLockResult == null) {
            closeSafeLockResult = new MutableLiveData<>();
        }
        return closeSafeLockResult;
    }

    /**
     * Holder for updateDestroyPassword replies.
     */
    public MutableLiveData<BaseResponseBean<Object>> updateDestroyPasswordResult() {
        if (updateDestroyPasswordResult == null) {
            updateDestroyPasswordResult = new MutableLiveData<>();
        }
        return updateDestroyPasswordResult;
    }

    /**
     * Holder for requestChatUserSig. The reply's data is a String.
     */
    public MutableLiveData<BaseResponseBean<String>> chatUserSigResult() {
        if (chatUserSigResult == null) {
            chatUserSigResult = new MutableLiveData<>();
        }
        return chatUserSigResult;
    }

    /**
     * 获取验证码信息
     */
    public void getVerToken() {
        // onSuccess and onFail both publish the whole bean, so observers must inspect the bean's
        // code or data to tell acceptance from refusal. MyDisposableSubscriber decides which of
        // the two callbacks fires.
        MyDisposableSubscriber<VerToken> subscriber = new MyDisposableSubscriber<VerToken>() {
            @Override
            public void onSuccess(BaseResponseBean<VerToken> bean) {
                verTokenResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<VerToken> bean) {
                verTokenResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then null is published. A null value is how
                // observers tell a thrown error, such as a failed connection, apart from a refusal
                // bean.
                super.onError(e);
                verTokenResult.setValue(null);
            }
        };
        // Every callback calls LiveData.setValue, which LiveData allows only on the main thread.
        // That is why the stream passes through compose(transToMain()) before subscribe attaches
        // the subscriber.
        getDataSource().getVerToken()
                .compose(transToMain())
                .subscribe(subscriber);
        // The subscriber is registered after subscribing, under a key naming the request. What add
        // does when a key is reused is decided by BaseViewModel.
        add("request_ver_token", subscriber);
    }

    /**
     * 获取滑块验证信息
     */
    public void getSlidingVer(String sessionId) {
        // Same three-way publishing as getVerToken, into slidingVerResult.
        MyDisposableSubscriber<SlidingVer> subscriber = new MyDisposableSubscriber<SlidingVer>() {
            @Override
            public void onSuccess(BaseResponseBean<SlidingVer> bean) {
                slidingVerResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<SlidingVer> bean) {
                slidingVerResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                slidingVerResult.setValue(null);
            }
        };
        // sessionId is forwarded unchanged. The key is fixed, so calls for different sessions
        // register under the same key.
        getDataSource().getSlidingVer(sessionId)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_sliding_ver", subscriber);
    }

    /**
     * 验证滑块结果
     *
     * @param ver 滑块信息
     */
    public void checkSliding(SlidingVer ver) {
        // The reply to the check is a String bean, published to checkSlidingResult whether the
        // server accepts or refuses.
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                checkSlidingResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                checkSlidingResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSlidingResult.setValue(null);
            }
        };
        // The whole SlidingVer object is handed to the data source as is.
        getDataSource().checkSliding(ver)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_check_sliding", subscriber);
    }

    /**
     * Sends an SMS code request. Only the enum's number leaves this class, for example
     * SmsCodeType.LOGIN is sent as 3.
     */
    public void sendSmsCode(String countryCode, String mobile, SmsCodeType type) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                sendSmsCodeResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                sendSmsCodeResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                sendSmsCodeResult.setValue(null);
            }
        };
        // type.value is evaluated while building the call arguments. A null type therefore throws
        // a NullPointerException before any request starts, and the subscriber is never subscribed
        // or added.
        getDataSource().sendSmsCode(countryCode, mobile, type.value)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_send_sms_code", subscriber);
    }

    /**
     * Takes the same country code, mobile and SmsCodeType as sendSmsCode and forwards type.value
     * the same way. The reply goes to checkSmsCodeResult instead.
     */
    public void checkSmsCode(String countryCode, String mobile, SmsCodeType type) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                checkSmsCodeResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                checkSmsCodeResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSmsCodeResult.setValue(null);
            }
        };
        getDataSource().checkSmsCode(countryCode, mobile, type.value)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_check_sms_code", subscriber);
    }

    /**
     * Only queries the nickname; changing it is changeNickName. The reply's String bean lands in
     * checkNickNameResult.
     */
    public void checkNickName(String nickName) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                checkNickNameResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                checkNickNameResult.setValue(bean);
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
     * Unlike sendSmsCode, the caller supplies only the mobile number.
     */
    public void checkMobile(String mobile) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                checkMobileResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                checkMobileResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkMobileResult.setValue(null);
            }
        };
        // The country code is read from MMKV under key_country_code each time this runs. Whatever
        // was stored last is sent, and a missing entry is passed on as MMKVUtils returns it.
        getDataSource().checkMobile(MMKVUtils.getString("key_country_code"), mobile)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_check_mobile", subscriber);
    }

    /**
     * Takes no input. The DynamicKey bean, or null on error, goes to dynamicKeyResult.
     */
    public void requestDynamicKey() {
        MyDisposableSubscriber<DynamicKey> subscriber = new MyDisposableSubscriber<DynamicKey>() {
            @Override
            public void onSuccess(BaseResponseBean<DynamicKey> bean) {
                dynamicKeyResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<DynamicKey> bean) {
                dynamicKeyResult.setValue(bean);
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
     * All seven values are forwarded in this order to UserDataSource.register. sex is a String
     * here, while changeSex takes an Integer.
     */
    public void register(String mobile, String code, String password, String nickName, String sex, String birthday, String icon) {
        MyDisposableSubscriber<LoginResponse> subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> bean) {
                registerResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> bean) {
                registerResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                registerResult.setValue(null);
            }
        };
        getDataSource().register(mobile, code, password, nickName, sex, birthday, icon)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_register", subscriber);
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String account, String password, String deviceId, String type) {
        // This subscriber also overrides loginInvalid. An invalid-login reply therefore reaches
        // loginResult as a bean, like onSuccess and onFail, instead of being left to the base
        // class.
        MyDisposableSubscriber<LoginResponse> subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> bean) {
                loginResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> bean) {
                loginResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<LoginResponse> bean) {
                // Publishing here keeps every non-error outcome of the login visible to the same
                // observer.
                loginResult.setValue(bean);
            }
        };
        // Sends account and password with mode 0 plus the device id and type. loginByCode sends
        // null for both of those.
        getDataSource().login(account, password, LOGIN_MODE_PASSWORD, deviceId, type)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_login", subscriber);
    }

    /**
     * openPush is forwarded as an int without checks. Like the login methods, this subscriber
     * routes loginInvalid replies to its holder.
     */
    public void updatePush(String token, int openPush) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updatePushResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updatePushResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updatePushResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<Object> bean) {
                // Without this override an invalid-login reply would follow only
                // MyDisposableSubscriber's own loginInvalid handling and never reach
                // updatePushResult.
                updatePushResult.setValue(bean);
            }
        };
        getDataSource().updatePush(token, openPush)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_update_push", subscriber);
    }

    /**
     * The scanned QRCode string is forwarded unchanged. All three non-error outcomes, including
     * loginInvalid, land in PCQRCodeLoginResult.
     */
    public void PCQRCodeLogin(String QRCode) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                PCQRCodeLoginResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                PCQRCodeLoginResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PCQRCodeLoginResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<Object> bean) {
                PCQRCodeLoginResult.setValue(bean);
            }
        };
        getDataSource().PCQRCodeLogin(QRCode)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_PC_QRCode_login", subscriber);
    }

    /**
     * 验证码登录
     */
    public void loginByCode(String mobile, String smsCode) {
        // Publishes to the same loginResult and routes loginInvalid the same way as
        // loginByPassword, so one observer handles both login screens.
        MyDisposableSubscriber<LoginResponse> subscriber = new MyDisposableSubscriber<LoginResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<LoginResponse> bean) {
                loginResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<LoginResponse> bean) {
                loginResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<LoginResponse> bean) {
                loginResult.setValue(bean);
            }
        };
        // The mobile goes in the account slot and the SMS code in the password slot, with mode 1.
        // deviceId and type are null for this flow.
        getDataSource().login(mobile, smsCode, LOGIN_MODE_CODE, null, null)
                .compose(transToMain())
                .subscribe(subscriber);
        // Uses the same request_login key as loginByPassword.
        add("request_login", subscriber);
    }

    /**
     * This overload overrides neither loginInvalid nor the reply's data; the bean is published
     * exactly as received.
     */
    public void requestUserInfo() {
        MyDisposableSubscriber<UserInfo> subscriber = new MyDisposableSubscriber<UserInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> bean) {
                userInfoResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> bean) {
                userInfoResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                userInfoResult.setValue(null);
            }
        };
        getDataSource().requestUserInfo()
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_user_info", subscriber);
    }

    /**
     * Fetches the profile for an explicit token and attaches that token to the reply.
     */
    public void requestUserInfo(String token) {
        MyDisposableSubscriber<UserInfo> subscriber = new MyDisposableSubscriber<UserInfo>() {
            @Override
            public void onSuccess(BaseResponseBean<UserInfo> bean) {
                // The reply's data has setToken called with the token that was sent, so observers
                // get the UserInfo with that token set. A reply with null data is published
                // without the step, which avoids a NullPointerException.
                if (bean.getData() != null) {
                    bean.getData().setToken(token);
                }
                userInfoResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<UserInfo> bean) {
                userInfoResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                userInfoResult.setValue(null);
            }

            @Override
            public void loginInvalid(BaseResponseBean<UserInfo> bean) {
                // Unlike the no-argument overload, an invalid-login reply is also published to
                // userInfoResult.
                userInfoResult.setValue(bean);
            }

        };
        getDataSource().requestUserInfo(token)
                .compose(transToMain())
                .subscribe(subscriber);
        // Shares the request_user_info key with the no-argument overload.
        add("request_user_info", subscriber);
    }

    /**
     * targetId is a long forwarded unchanged. The Boolean bean, or null on error, goes to
     * loginOutResult.
     */
    public void loginOut(long targetId) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                loginOutResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                loginOutResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginOutResult.setValue(null);
            }
        };
        getDataSource().loginOut(targetId)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_login_out", subscriber);
    }

    /**
     * Takes no arguments. Which account is closed depends on what the data source sends.
     */
    public void closeAccount() {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                closeAccountResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                closeAccountResult.setValue(bean);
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
     * Forwards five strings in the order mobile, msgCode, password, countryCode, countryName. The
     * reply is a Boolean bean in resetPasswordResult.
     */
    public void resetPassword(String mobile, String msgCode, String password, String countryCode, String countryName) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                resetPasswordResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                resetPasswordResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resetPasswordResult.setValue(null);
            }
        };
        getDataSource().resetPassword(mobile, msgCode, password, countryCode, countryName)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_reset_password", subscriber);
    }

    /**
     * Uploads through the data source's general uploadFile call and publishes its String bean to
     * uploadFileResult. Making that string the user's icon is the separate setUserIcon call.
     */
    public void uploadUserIcon(File file) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                uploadFileResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                uploadFileResult.setValue(bean);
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
     * The server answers with a Boolean, but observers of setUserIconResult receive a String bean
     * carrying the icon that was sent.
     */
    public void setUserIcon(String userIcon) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                // A new bean is built rather than republishing the reply. The data becomes
                // userIcon only when the reply's data is Boolean.TRUE.
                BaseResponseBean<String> data = new BaseResponseBean<>();
                // For example, a reply with data TRUE, code 0 and message ok becomes data
                // userIcon, code 0, message ok. A reply with data FALSE or null becomes data null
                // and code -1.
                if (bean != null && Boolean.TRUE.equals(bean.getData())) {
                    data.setData(userIcon);
                    data.setCode(bean.getCode());
                    data.setMessage(bean.getMsg());
                } else {
                    data.setData(null);
                    data.setCode(-1);
                    // The server's message is kept even when the icon was not accepted, so the UI
                    // can still show it.
                    data.setMessage(bean != null ? bean.getMsg() : null);
                }
                setUserIconResult.setValue(data);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                // The failure's code and message are copied when the bean exists, otherwise code
                // -1 with no message. In both cases data is set to null.
                BaseResponseBean<String> data = new BaseResponseBean<>();
                if (bean != null) {
                    data.setCode(bean.getCode());
                    data.setMessage(bean.getMsg());
                } else {
                    data.setCode(-1);
                    data.setMessage(null);
                }
                data.setData(null);
                setUserIconResult.setValue(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors still publish null, as in the other requests, not a -1 bean.
                setUserIconResult.setValue(null);
            }
        };
        // The data-source call is typed Boolean, while setUserIconResult is typed String; the
        // callbacks above do the conversion.
        getDataSource().setUserIcon(userIcon)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_set_user_icon", subscriber);
    }

    /**
     * Sends the change itself; the checkNickName query publishes elsewhere. The Boolean bean goes
     * to changeNickNameResult.
     */
    public void changeNickName(String nickName) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                changeNickNameResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                changeNickNameResult.setValue(bean);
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
     * Forwards old password, new password, SMS code and country code in that order. The reply is
     * published to changePasswordResult.
     */
    public void changePassword(String oldPassword, String newPassword, String smsCode, String countryCode) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                changePasswordResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                changePasswordResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changePasswordResult.setValue(null);
            }
        };
        getDataSource().changePassword(oldPassword, newPassword, smsCode, countryCode)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_change_password", subscriber);
    }

    /**
     * sex is an Integer and is forwarded as is, so a null value reaches the data source unchanged.
     */
    public void changeSex(Integer sex) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                changeSexResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                changeSexResult.setValue(bean);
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
     * birthday is forwarded as the caller formatted it. The Boolean bean goes to
     * changeBirthdayResult.
     */
    public void changeBirthday(String birthday) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                changeBirthdayResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                changeBirthdayResult.setValue(bean);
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
     * The three values are forwarded in the order securityPassWord, mobile, code. All non-error
     * outcomes land in checkSecurityPassWordResult.
     */
    public void checkSecurityPassWord(String securityPassWord, String mobile, String code) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                checkSecurityPassWordResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                checkSecurityPassWordResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkSecurityPassWordResult.setValue(null);
            }
        };
        getDataSource().checkSecurityPassWord(securityPassWord,mobile,code)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_check_security_password", subscriber);
    }

    /**
     * open is passed through for the data source to act on, and both password strings are
     * forwarded unchanged.
     */
    public void openOrUpdateSafeLock(boolean open, String securityPassWord, String securityPassWord1, int freeMinute, String mobile, String code) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                openOrUpdateSafeLockResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                openOrUpdateSafeLockResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                openOrUpdateSafeLockResult.setValue(null);
            }
        };
        // freeMinute is divided by 60 * 1000 before sending, with integer division. A value of
        // 300000 is sent as 5, 90000 becomes 1, and anything from 0 to 59999 becomes 0.
        getDataSource().openOrUpdateSafeLock(open, securityPassWord, securityPassWord1, freeMinute / (60 * 1000), mobile, code)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_open_or_update_safe_lock", subscriber);
    }

    /**
     * Takes no arguments. The reply goes to closeSafeLockResult.
     */
    public void closeSafeLock() {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                closeSafeLockResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                closeSafeLockResult.setValue(bean);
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
     * The two password strings, the SMS code and the autoDestroy int are forwarded in that order.
     */
    public void updateDestroyPassword(String securityPassWord, String securityPassWord1, String smsCode, int autoDestroy) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateDestroyPasswordResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateDestroyPasswordResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                updateDestroyPasswordResult.setValue(null);
            }
        };
        getDataSource().updateDestroyPassword(securityPassWord, securityPassWord1, smsCode, autoDestroy)
                .compose(transToMain())
                .subscribe(subscriber);
        // Registered under update_destroy_password.
        add("update_destroy_password", subscriber);
    }

    /**
     * Takes no input. The String bean, or null on error, goes to chatUserSigResult.
     */
    public void requestChatUserSig() {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                chatUserSigResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                chatUserSigResult.setValue(bean);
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

    /**
     * Reports without exposing a result: onSuccess and onFail do nothing and no holder is written,
     * so callers cannot observe the outcome.
     */
    public void voiceCallReport(int targetId, int callingTime, UserViewModel.VoiceCallType type) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {

            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {

            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; nothing is published on error either.
                super.onError(e);
            }
        };
        // type.value sends Busy as 0, CANCEL as 1 and COMPLETE as 2. A null type throws before the
        // request starts.
        getDataSource().voiceCallReport(targetId, callingTime, type.value)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_chat_user_sig", subscriber);
    }

    /**
     * userId is a long and is forwarded with remarkName. The Boolean bean goes to
     * changeRemarkNameResult.
     */
    public void changeRemarkName(long userId, String remarkName) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                changeRemarkNameResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                changeRemarkNameResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeRemarkNameResult.setValue(null);
            }
        };
        getDataSource().changeRemarkName(userId, remarkName)
                .compose(transToMain())
                .subscribe(subscriber);
        add("request_change_remark_name", subscriber);
    }

    /**
     * The greet text is forwarded unchanged. The reply, or null on error, goes to
     * updateGreetResult.
     */
    public void updateGreet(String greet) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateGreetResult.setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateGreetResult.setValue(bean);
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

    /**
     * Types of SMS code request. After construction, each constant's value is the number in its
     * parentheses: REGISTER 1, RESETPASSWORD 2, LOGIN 3.
     */
    public enum SmsCodeType {
        REGISTER(1),
        RESETPASSWORD(2),
        LOGIN(3);
        /**
         * The = 1 initializer runs before the constructor body and is then replaced, so it does
         * not survive construction of any constant.
         */
        public int value = 1;

        SmsCodeType(int value) {
            this.value = value;
        }
    }

    /**
     * Outcomes sent by voiceCallReport. After construction, Busy holds 0, CANCEL 1 and COMPLETE 2.
     */
    public enum VoiceCallType {
        Busy(0),
        CANCEL(1),
        COMPLETE(2);
        /**
         * As in SmsCodeType, the constructor overwrites this initial 0, so Busy keeps 0 only
         * because its own argument is 0.
         */
        public int value = 0;

        VoiceCallType(int value) {
            this.value = value;
        }
    }

}
