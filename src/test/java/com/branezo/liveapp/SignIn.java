package com.branezo.liveapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Signs in through the app's own password login: LoginActivity, phone and password typed, the
 * agreement ticked, the login button tapped, with the stand-in answering the dynamic key, the
 * login and the user-info paths, until LoginService holds the user (its AutoLogin row).
 */
public final class SignIn {

    public static final String PHONE = "13812345678";
    public static final String PASSWORD = "secret123";
    public static final String TOKEN = "token-abc";
    public static final int USER_ID = 42;
    public static final String NICK = "Tester";

    private SignIn() {
    }

    /** The stand-in answers the login paths (user id, nickname as the constants above). */
    public static void answerLogin(StubServer server) {
        server.put("/user/key/getDynamicKey", "{\"iv\":\"1234567890abcdef\",\"key\":\"abcdef1234567890\"}");
        server.put("/user/login", "{\"token\":\"" + TOKEN + "\",\"newUser\":0}");
        server.put("/imapi/center/info", "{\"id\":" + USER_ID + ",\"nickName\":\"" + NICK + "\",\"number\":\"10042\",\"welcome\":\"hi\"}");
        server.put("/user/center/info", "{\"id\":" + USER_ID + ",\"nickName\":\"" + NICK + "\",\"mobile\":\"" + PHONE
                + "\",\"description\":\"My intro\",\"gold\":120,\"joinDay\":\"30\",\"hasPassword\":1,\"inviteCode\":\"INV123\"}");
    }

    /** Drives LoginActivity as a user would and returns once LoginService holds the user. */
    public static void signIn(StubServer server) {
        answerLogin(server);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView agreement = login.findViewById(R.id.tv_agreement);
        if (!agreement.isSelected()) {
            agreement.performClick();
        }
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        AppTest.waitFor(() -> LoginService.isAutoLogin() && LoginService.getUser() != null
                && LoginService.getLogin().getUserId() != null);
    }
}
