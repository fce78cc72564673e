/*
 * Reads and updates the logged-in user's database record and collects the accounts linked to it.
 * Each method starts from the current login user returned by DbController. getUserList puts that
 * user first and then adds each linked user that still exists in the database. getToken falls back
 * to MMKV when no user is logged in.
 */
package com.dralario.chat.utils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserUtil {

    public static List<UserInfo> getUserList() {
        UserInfo userInfo = DbController.getInstance(MyApplication.getApplication()).queryCurLoginUser();
        if (userInfo != null) {
            List<AssociatedAccount> associatedAccountList = AccountUtil.findList(userInfo.getId());
            List<UserInfo> userInfoList = new ArrayList<>();
            userInfoList.add(userInfo);
            if (!Utils.isEmpty(associatedAccountList)) {
                for (AssociatedAccount associatedAccount : associatedAccountList) {
                    UserInfo user;
                    // A link row may name the current user on either side, so the user on the
                    // other side is taken as the linked account.
                    if (associatedAccount.getUserId().equals(userInfo.getId())) {
                        user = DbController.getInstance(MyApplication.getApplication()).queryUserById(associatedAccount.getOtherUserId());
                    } else {
                        user = DbController.getInstance(MyApplication.getApplication()).queryUserById(associatedAccount.getUserId());
                    }
                    // Links whose other user has no local record are left out.
                    if (user != null) {
                        // 跳过与当前账户相同的记录
                        if (userInfo.getId().equals(user.getId())){
                            continue;
                        }
                        userInfoList.add(user);
                    }
                }
            }
            return userInfoList;
        }
        // With no logged-in user, returns an empty mutable list rather than null.
        return new ArrayList<>();
    }

    public static String getToken() {
        UserInfo userInfo = DbController.getInstance(MyApplication.getApplication()).queryCurLoginUser();
        if (userInfo != null) {
            return userInfo.getToken();
        }
        return MMKVUtils.getString(MyApplication.getApplication().getToken());
    }

    public static void deleteCurUserInfo() {
        UserInfo userInfo = DbController.getInstance(MyApplication.getApplication()).queryCurLoginUser();
        // The linked-account records are removed before the user row itself.
        AccountUtil.delete(userInfo.getId());
        DbController.getInstance(MyApplication.getApplication()).deleteUser(userInfo);
    }

    public static void update(int hasSecurity,int securityTime){
        UserInfo userInfo = DbController.getInstance(MyApplication.getApplication()).queryCurLoginUser();
        userInfo.setHasSecurity(hasSecurity);
        userInfo.setSecurityTime(securityTime);
        // The changes are written back through saveUser as a whole record.
        DbController.getInstance(MyApplication.getApplication()).saveUser(userInfo);
    }

    public static void update(String nickName){
        UserInfo userInfo = DbController.getInstance(MyApplication.getApplication()).queryCurLoginUser();
        userInfo.setNickName(nickName);
        DbController.getInstance(MyApplication.getApplication()).saveUser(userInfo);
    }
}
