/*
 * Reads and changes the chat user records through DbController. It lists the logged-in user with
 * linked accounts, gets the token, deletes the user, and updates security fields or a contact
 * remark. Each method except the remark update looks up the current login user from the database
 * again.
 */
package com.branezo.liveapp.utils;

import android.text.TextUtils;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatUserUtils {

    public static List<UserInfo> getUserList() {
        // With no logged-in user an empty list is returned; otherwise that user is first in the
        // list.
        UserInfo info = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (info!=null){
            List<AssociatedAccount> list = AccountUtil.findList(info.getId());
            List<UserInfo> userInfos = new ArrayList<>();
            userInfos.add(info);
            if (!Utils.isEmpty(list)){
                for (AssociatedAccount associatedAccount : list){
                    UserInfo u = null;
                    // An association may store the current user on either side, so the id on the
                    // other side is the linked account to load.
                    if (associatedAccount.getUserId().equals(info.getId()))
                        u = DbController.getInstance(MyApp.getContext()).queryUserById(associatedAccount.getOtherUserId());
                    else
                        u = DbController.getInstance(MyApp.getContext()).queryUserById(associatedAccount.getUserId());

                    // Missing users and links pointing back to the current user are dropped.
                    if (u!=null&&!info.getId().equals(u.getId())){
                        userInfos.add(u);
                    }
                }
            }
            return userInfos;
        }else{
            return new ArrayList<>();
        }
    }



    /**
     * @return token
     */
    public static String getToken() {
        UserInfo info = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (info!=null){
            return info.getToken();
        }else{
            // Without a logged-in user, the token comes from MMKVUtils.getString called with the
            // app's getToken() value.
            return MMKVUtils.getString(MyApp.getContext().getToken());
        }
    }

    public static void deleteCurUserInfo() {
        // Needs a logged-in user; the linked-account records are removed first, then the user row.
        UserInfo info = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        AccountUtil.delete(info.getId());
        DbController.getInstance(MyApp.getContext()).deleteUser(info);
    }


    public static void update(int hasSecurity,int securityTime){
        // Needs a logged-in user; the new values are saved straight back to the database.
        UserInfo u = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        u.setHasSecurity(hasSecurity);
        u.setSecurityTime(securityTime);
        DbController.getInstance(MyApp.getContext()).saveUser(u);
    }


    public static void update(String remark,long contactId) {
        // An empty or null remark leaves the contact unchanged; otherwise the contact with
        // contactId must exist.
        if (TextUtils.isEmpty(remark))
            return;
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(contactId);
        contact.setRemark(remark);
        DbController.getInstance(MyApp.getContext()).insertOrUpdateContact(contact);
    }
}
