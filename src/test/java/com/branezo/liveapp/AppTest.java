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
    }

    /** Lets the main looper run (answers arrive from OkHttp's threads) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
        throw new AssertionError("condition not met within 10 s");
    }
}
