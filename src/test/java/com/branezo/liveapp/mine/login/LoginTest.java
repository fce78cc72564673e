package com.branezo.liveapp.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Test;

import stubserver.StubServer;

public class LoginTest extends AppTest {

    /** Password login: the password goes AES-encrypted, the token and user are kept. */
    @Test
    public void logInWithPassword() {
        SignIn.signIn(server);
        StubServer.Req login = server.requests("/user/login").get(0);
        assertTrue(login.body, login.body.contains("\"mobile\":\"" + SignIn.PHONE + "\""));
        assertTrue(login.body, !login.body.contains(SignIn.PASSWORD));
        assertEquals(SignIn.TOKEN, LoginService.getLogin().getToken());
        assertEquals(SignIn.NICK, LoginService.getUser().getData().getNickName());
    }
}
