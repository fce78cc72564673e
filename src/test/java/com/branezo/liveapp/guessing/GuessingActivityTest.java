package com.branezo.liveapp.guessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The guessing page as MainActivity's full-screen ad opens it (inner page 13): signed out the ad leads to
 * login; signed in it opens the web page, whose "KQT" bridge hands the token only to pages of the entry URL's origin.
 */
public class GuessingActivityTest extends AppTest {

    private String showGuessingAd(String link) {
        server.put("/inform/advert/v2/adv", "[{\"bannerImg\":\"http://127.0.0.1:9/ad.png\",\"jumpType\":1,"
                + "\"innerPageId\":13,\"outerLink\":\"" + link + "\"}]");
        return link;
    }

    private MainActivity mainWithAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.mRlAdvLayout.getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void signedInTheAdOpensTheGuessingPageWhoseBridgeGivesTheTokenToItsOwnOriginOnly() {
        String link = showGuessingAd(server.url() + "/guess/index.html");
        MainActivity main = mainWithAd();
        SignIn.signIn(server);

        main.ivMainAdv.performClick();
        GuessingActivity page = (GuessingActivity) ScoreScreens.follow(main);
        WebView web = page.webView;
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("/kqtAPP"));

        GuessingActivity bridge = (GuessingActivity) shadowOf(web).getJavascriptInterface("KQT");
        // The WebView starts loading the entry page, then a page of the same origin.
        shadowOf(web).getWebViewClient().onPageStarted(web, server.url() + "/guess/rank.html", null);
        JSONObject info = JSON.parseObject(bridge.getAppInfo());
        assertEquals(SignIn.TOKEN, info.getString("token"));
        assertEquals(3, info.getIntValue("platform"));

        // A link leads the WebView to a page of another origin.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/guess", null);
        assertEquals("", JSON.parseObject(bridge.getAppInfo()).getString("token"));

        bridge.popView();
        assertTrue(page.isFinishing());
    }

    @Test
    public void signedOutTheAdLeadsToLogin() {
        showGuessingAd(server.url() + "/guess/index.html");
        MainActivity main = mainWithAd();

        main.ivMainAdv.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, main.mRlAdvLayout.getVisibility());
    }
}
