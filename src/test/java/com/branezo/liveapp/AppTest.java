package com.branezo.liveapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.HttpUtils;
import com.dralario.chat.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the back-end stand-in runs on this machine's loopback for each test, and
 * the app is pointed at it the way WelcomeActivity applies the domain config it receives.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh app and database: drop the static login cache and DB session of the last one.
        com.branezo.liveapp.dao.DaoUtil.mDbController = null;
        com.branezo.liveapp.mine.login.service.LoginService.mAutoLogin = null;
        // (only under the app's own Application: the class reads MyApp's package name when loaded)
        if (org.robolectric.RuntimeEnvironment.getApplication() instanceof com.branezo.liveapp.activity.main.MyApp) {
            com.branezo.liveapp.utils.SharedPreferencesUtil.mSharedPreferencesUtil = null;
        }
        server = new StubServer().start(0);
        String url = server.url();
        BuildConfig.domainUrls[0] = url;
        BaseRequest.setIpHeader(url);
        HttpUtils.setIpHeader(url);
        BaseRequest.setLiveHeader(url);
        HttpUtils.setLiveHeader(url);
        BaseRequest.setMessageHeader(url);
        HttpUtils.setMessageHeader(url);
        MMKVUtils.setBaseUrl(url);
        MMKVUtils.saveDynamicsHost(url);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Calls still open fail once the stand-in stops; their answers run here, under this test's
        // app, and not at the start of the next test, which has no app yet.
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (long end = System.currentTimeMillis() + 2_000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
            // A late answer that fails after the test's own checks is not this test's result.
        }
        // The chat library's DB session too (the chat program's Application opens it before @Before runs).
        com.dralario.chat.utils.DbController.mDbController = null;
    }

    /** Lets the main looper run (answers arrive from OkHttp's threads) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // App time moves with the wait (20 ms a step), so frames (layout of lists) and posted delays run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met within 20 s");
    }

    /** Waits until the text is shown under root; on time-out says what is shown instead. */
    protected static void waitForText(java.util.function.Supplier<android.view.View> root, String text) {
        try {
            waitFor(() -> Screen.texts(root.get()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + Screen.texts(root.get()));
        }
    }
}
