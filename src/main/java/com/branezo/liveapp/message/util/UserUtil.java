/*
 * Static helpers around the locally stored logged-in user, each going through DbController's
 * current-login-user query. getUserList puts together the current user plus linked accounts,
 * getToken returns a token with an MMKV fallback, and the remaining methods delete or update the
 * stored current user.
 */
package com.branezo.liveapp.message.util;

import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserUtil {
    public static List<UserInfo> getUserList() {
        // Returns an empty list when no user is logged in; otherwise the current user is first.
        UserInfo current = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (current != null) {
            List<AssociatedAccount> accountList = AccountUtil.findList(current.getId());
            List<UserInfo> list = new ArrayList<>();
            list.add(current);
            if (!Utils.isEmpty(accountList)) {
                for (AssociatedAccount account : accountList) {
                    UserInfo uUser;
                    // A link may list the current user on either side, so the id on the other side
                    // is the one looked up. With current id A, a link (A, B) and a link (B, A)
                    // both yield B.
                    if (account.getUserId().equals(current.getId())) {
                        uUser = DbController.getInstance(MyApp.getContext()).queryUserById(account.getOtherUserId());
                    } else {
                        uUser = DbController.getInstance(MyApp.getContext()).queryUserById(account.getUserId());
                    }
                    // Skips accounts missing from the local database and any link that resolves
                    // back to the current user; other repeats are not filtered.
                    if (uUser != null && !current.getId().equals(uUser.getId())) {
                        list.add(uUser);
                    }
                }
            }
            return list;
        } else {
            return new ArrayList<>();
        }

    }

    public static String getToken() {
        UserInfo current = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (current != null) {
            return current.getToken();
        } else {
            // With no logged-in user, falls back to the MMKV string stored under the key returned
            // by the app context's getToken().
            return MMKVUtils.getString(MyApp.getContext().getToken());
        }
    }

    /**
     * 注销
     */
    public static void deleteCurUserInfo() {
        // Requires a logged-in user, because the query result is used without a null check.
        // Linked-account records are removed before the user row itself.
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        AccountUtil.delete(userInfo.getId());
        DbController.getInstance(MyApp.getContext()).deleteUser(userInfo);
    }

    /**
     * 更新用户安全设置
     */
    public static void update(int hasSecurity,int securityTime) {
        // Read-modify-write of the current user's row; like the nickname update below, it needs a
        // logged-in user.
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        userInfo.setHasSecurity(hasSecurity);
        userInfo.setSecurityTime(securityTime);
        DbController.getInstance(MyApp.getContext()).saveUser(userInfo);
    }

    /**
     * 更换app的用户昵称
     */
    public static void update(String nickName) {
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        userInfo.setNickName(nickName);
        DbController.getInstance(MyApp.getContext()).saveUser(userInfo);
    }
}
