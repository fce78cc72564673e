/*
 * Keeps the app's login state in three places: a database record of the saved login, a JSON copy
 * of the user profile in shared preferences, and a static cache of that record. It also refreshes
 * this state from the server. initUserMsg starts the profile, app resource and push token
 * requests; a profile response with data is stored, its id is passed to LoginDao.update, and
 * contacts and groups are then fetched and saved under the current user id. saveLoginStatus wipes
 * local login data through deleteAutoLogin before inserting a new record, and getLogin and
 * isAutoLogin read that record back, loading it from the database when the cache is empty.
 */
package com.branezo.liveapp.mine.login.service;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.entity.AppModel;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.LoginDao;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.entity.ContactAllListBean;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.message.entity.GroupListModel;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.Date;
import java.util.List;

public class LoginService {

    /**
     * Cached login record; it is null until first read and is reset to null by deleteAutoLogin,
     * and getLogin reloads it from the database while it or its user id is null.
     */
    public static AutoLogin mAutoLogin;
    /**
     * Only deleteAutoLogin changes it, stamping the current millisecond time, so 0 means the login
     * state has not been cleared since the class was loaded.
     */
    public static long loginStateChangeTime = 0; //记录登录状态改变的时间


    public static void initUserMsg() {
        Api.requestUser(new RequestCallback<UserRes>(){
            @Override
            public void onSucceed(UserRes response) {
                // A response without data is ignored entirely, so nothing is saved and no contact
                // or group request is made.
                if (response.getData() != null) {
                    saveUser(JSON.toJSONString(response));
                    updateAutoLogin(response.getData().getId());
                    ViseLog.d("the user id is " + response.getData().getId());
                    ViseLog.d("the app id is " + MyApp.getContext().getMyId());
                    // Contacts and groups are fetched only here, after a profile with data
                    // arrives; their handlers stamp rows with MyApp's current id and skip saving
                    // when it is not positive.
                    requestContactData();
                    requestGroupData();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

        Api.requestAppResource(new RequestCallback<AppModel>() {
            @Override
            public void onSucceed(AppModel appModel) {
                if (appModel != null && !Utils.isEmpty(appModel.getResources())) {
                    // Glide's submit().get() blocks until each image file is ready, so the
                    // downloads run on a separate thread rather than inside the callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.picture_image_placeholder)
                                    .error(R.drawable.picture_image_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);
                            for (AppModel.ResourcesDTO resourcesDTO : appModel.getResources()) {
                                // Each resource has its own try, so one failed download or save is
                                // logged and the loop moves on to the next resource.
                                try {
                                    File file = Glide.with(MyApp.getContext()).asFile()
                                            .load(resourcesDTO.getImg())
                                            .apply(options)
                                            .submit()
                                            .get();
                                    String imagePath = CommonUtils.saveImageToCache(file);
                                    // The cached image path is stored under the resource's flag,
                                    // so later readers look the image up by that flag key.
                                    SharedPreferencesUtil.getInstance(MyApp.getContext())
                                            .putSP(resourcesDTO.getFlag(), imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

        Api.pushUmengToken(new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    public static void requestContactData() {
        Api.getContactList(new RequestCallback<ContactAllListBean>(){
            @Override
            public void onSucceed(ContactAllListBean response) {
                if (!Utils.isEmpty(response.getContactList())) {
                    int i = 0;
                    // indexes holds one letter per group, in list order, and i advances once per
                    // group.
                    String[] indexes = new String[response.getContactList().size()];
                    for (ContactAllListBean.ContactListBean bean : response.getContactList()) {
                        indexes[i] = bean.getLetter();
                        // Marks the final contact of each letter group as last, then gives every
                        // contact in the group that group's letter and the current user id.
                        bean.getRelationList().get(bean.getRelationList().size() - 1)
                                .setLast(true);
                        for (Contact contact : bean.getRelationList()) {
                            contact.setLetter(indexes[i]);
                            contact.setUserId(MyApp.getContext().getMyId());
                        }
                        i++;
                        // Rows are saved only when the current user id is positive; with id 0 the
                        // contacts are tagged but never written.
                        if (MyApp.getContext().getMyId() > 0) {
                            DbController.getInstance(MyApp.getContext())
                                    .insertOrUpdateContact(bean.getRelationList());
                        }
                    }
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public static void requestGroupData() {
        Api.getGroupList(new RequestCallback<GroupListModel>(){
            @Override
            public void onSucceed(GroupListModel response) {
                if (!Utils.isEmpty(response.getData())) {
                    for (GroupInfoModel data : response.getData()) {
                        data.setUserId(MyApp.getContext().getMyId());
                        if (MyApp.getContext().getMyId() > 0) {
                            GroupInfoDao.insertOrReplace(data);
                        }
                    }
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    public static void updateAutoLogin(int userId) {
        LoginDao.update(userId);
        AppUtil.startMatchStartService();

    }



    public static void saveUser(String response) {
        SharedPreferencesUtil.getInstance(MyApp.getContext())
                .putSP(LoginConst.FLAG_USER, response);

    }

    /**
     * 调用该方法可以获取到User数据
     * 判断是非是用户，如果User = null，说明不是用户，反之。
     */
    public static UserRes getUser() {
        // Returns null when nothing is stored, for example after deleteAutoLogin removed the key;
        // otherwise it parses back the JSON written by saveUser.
        String response = SharedPreferencesUtil.getInstance(MyApp.getContext())
                .getString(LoginConst.FLAG_USER);
        UserRes user = null;
        if (StringUtils.isNotNull(response)) {
            user = JSON.parseObject(response, UserRes.class);
        }
        return user;
    }

    public static void updateUserHasPwd() {
        // Read, change and write back: sets the password flag to 1 in the stored profile and saves
        // the whole JSON over the old copy.
        UserRes userRes = getUser();
        userRes.getData().setHasPassword(1);
        saveUser(JSON.toJSONString(userRes));
    }

    public static void updateUserHasPayPwd() {
        UserRes userRes = getUser();
        userRes.getData().setHasPayPsw(1);
        saveUser(JSON.toJSONString(userRes));
    }

    /**
     * 保存用户登录信息
     */
    public static void saveLoginStatus(String phone, String token) {
        AutoLogin autoLogin = new AutoLogin();
        autoLogin.setAuto(1);
        autoLogin.setDate(new Date());
        autoLogin.setPhone(phone);
        autoLogin.setToken(token);
        // deleteAutoLogin runs before the insert, so saving a login first clears the old records,
        // cached login, stored profile and follow list, stops the match service and updates
        // loginStateChangeTime.
        deleteAutoLogin();
        LoginDao.insertOrReplace(autoLogin);
    }


    /**
     * 清除保存信息中的手机账号并且清空认证Token
     */
    public static void deleteAutoLogin() {
        mAutoLogin = null;
        LoginDao.deleteAll();
        AppUtil.stopMatchStartService();
        MyApp.getContext().setUserInfo(null);
        loginStateChangeTime = System.currentTimeMillis();
        SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(LoginConst.FLAG_USER); //清空USER信息
        //清除mAttentionListInfoBB里面的关注信息
        SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.ATTENTION_LIST_INFO_BB);
    }

    public static AutoLogin getLogin() {
        // Reloads from the database both when nothing is cached and when the cached record has no
        // user id yet; such a record is still returned, so callers can get a login without a user
        // id.
        if (mAutoLogin == null || mAutoLogin.getUserId() == null) {
            List<AutoLogin> list = LoginDao.findAll();
            if (list == null || list.size() == 0) {
                return null;
            }
            mAutoLogin = list.get(0);
        }
        return mAutoLogin;
    }

    public static String getPhone() {
        String result = "";
        try {
            AutoLogin autoLogin = getLogin();
            // Masks the middle of an 11-digit number, so 12345678901 becomes 123****8901; a
            // shorter number, or no login at all, throws inside the try and yields an empty
            // string.
            result = autoLogin.getPhone().substring(0, 3) + "****" + autoLogin.getPhone().substring(7, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isAutoLogin() {
        // Unlike getLogin, this trusts any cached record as is, so the database is not read again
        // once a record has been cached, even one without a user id.
        if (mAutoLogin == null) {
            mAutoLogin = getLogin();
        }
        return mAutoLogin != null;
    }

    /**
     * 返回登录状态改变的时间，如变成登录或者未登录状态
     * @return 登录状态改变的时间
     */
    public static long getLoginStateChangeTime() {
        return loginStateChangeTime;
    }
}
