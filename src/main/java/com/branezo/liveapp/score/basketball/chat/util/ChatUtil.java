package com.branezo.liveapp.score.basketball.chat.util;

import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;

/**
 * Chat names: a name that is a mobile number is shown masked, and the logged-in user's own name is
 * recognised.
 */
public class ChatUtil {

    /** 13812345678 becomes 138****5678; any other name is returned as it is. */
    public static String getPhone(String name) {
        if (name != null && name.matches("1\\d{10}")) {
            return name.substring(0, 3) + "****" + name.substring(7);
        }
        return name;
    }

    /** True when the name is the logged-in user's nickname or masked phone number. */
    public static boolean isMyself(String name) {
        if (name == null || !LoginService.isAutoLogin()) {
            return false;
        }
        UserRes user = LoginService.getUser();
        if (user != null && user.getData() != null && name.equals(user.getData().getNickName())) {
            return true;
        }
        return name.equals(LoginService.getPhone());
    }
}
