/*
 * Calls Api.requestAdByCode against the ad path on the test server and records the outcome in an
 * Answer. The outgoing method, query and token are read back from the server's request log. The
 * parsed BannerRes, or the failure code and message, come from the callback. Each test polls
 * answer.code, which either callback path sets, so the wait ends on success or failure.
 */
package com.branezo.liveapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.message.ImServiceHost;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.StubServer;

/** A request made by Api goes through BaseRequest and the okhttputils stand-in to the back-end stand-in and back. */
public class BaseRequestTest extends AppTest {

    private static final String AD_PATH = "/inform/advert/v2/adv";

    /** Keeps what reached the callback. */
    static class Answer<T> extends RequestCallback<T> {
        T value;
        Integer code;
        String message;

        @Override
        public void onSucceed(T t) {
            value = t;
            code = 200;
        }

        @Override
        public void onFailed(int errcode, String errmsg) {
            code = errcode;
            message = errmsg;
        }
    }

    /**
     * The most recent request to the path; the test fails at once if none was sent.
     */
    private StubServer.Req last(String path) {
        List<StubServer.Req> sent = server.requests(path);
        assertFalse(sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    @Test
    public void signedInRequestCarriesParamsAndTokenAndTheAnswerIsParsed() {
        SignIn.signIn(server);
        server.put(AD_PATH, "[{\"id\":7,\"title\":\"Cup final\",\"bannerImg\":\"http://img/a.png\",\"jumpType\":1,\"innerPageId\":4,\"targetId\":\"99\"}]");

        Answer<BannerRes> answer = new Answer<>();
        Api.requestAdByCode(answer, "baozha013");
        waitFor(() -> answer.code != null);

        StubServer.Req req = last(AD_PATH);
        assertEquals("GET", req.method);
        // placeCode is the code passed to requestAdByCode; platform=3 is expected alongside it in
        // the query.
        assertTrue(req.query, req.query.contains("placeCode=baozha013"));
        assertTrue(req.query, req.query.contains("platform=3"));
        // Signed in, the token equals SignIn.TOKEN; signed out, the next test expects the empty
        // string.
        assertEquals(SignIn.TOKEN, req.token);
        BannerRes.DataBean ad = answer.value.getData().get(0);
        assertEquals("Cup final", ad.getTitle());
        assertEquals(4, ad.getInnerPageId());
        assertEquals("99", ad.getTargetId());
    }

    @Test
    public void anonymousRequestHasNoTokenAndAFailureCodeReachesOnFailed() {
        // putBody sets the whole response, and its code 500 and message must reach onFailed
        // unchanged.
        server.putBody(AD_PATH, "{\"code\":500,\"message\":\"server busy\"}");

        Answer<BannerRes> answer = new Answer<>();
        Api.requestAdByCode(answer, "zhibo004");
        waitFor(() -> answer.code != null);

        assertEquals("", last(AD_PATH).token);
        assertEquals(500, (int) answer.code);
        assertEquals("server busy", answer.message);
        assertNull(answer.value);
    }

    @Test
    public void expiredLoginSendsTheUserToLogin() {
        SignIn.signIn(server);
        // MainActivity is set up and its update request has gone out before the ad path switches
        // to code 20001.
        new ImServiceHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !server.requests("/inform/apk/update").isEmpty());
        server.putBody(AD_PATH, "{\"code\":20001,\"message\":\"令牌已过期,请重新登录\"}");

        Answer<BannerRes> answer = new Answer<>();
        Api.requestAdByCode(answer, "baozha013");
        waitFor(() -> answer.code != null);

        assertEquals(20001, (int) answer.code);
        assertEquals("令牌已过期,请重新登录", answer.message);
        // Code 20001 must turn auto-login off as well as reach onFailed.
        assertFalse(LoginService.isAutoLogin());
        ShadowActivity shadow = Shadows.shadowOf(main);
        boolean toLogin = false;
        // Every started intent is drained, since LoginActivity need not be the first one recorded.
        for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
            toLogin |= started.getComponent().getClassName().equals(LoginActivity.class.getName());
        }
        assertTrue(toLogin);
    }
}
