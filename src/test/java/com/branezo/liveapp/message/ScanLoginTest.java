package com.branezo.liveapp.message;

import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.MessageScanActivity;
import com.branezo.liveapp.message.activity.ScanLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Scanning the PC site's login code: the scanner hands the code on, the user confirms, and the code's uuid goes to the server. */
public class ScanLoginTest extends AppTest {

    @Test
    public void confirmedCodeSignsInThePc() {
        SignIn.signIn(server);
        server.put("/imapi/qr_login", "true");
        MessageScanActivity scan = Robolectric.buildActivity(MessageScanActivity.class).setup().get();
        // What the camera decoder reports for the PC's code.
        scan.analyzeCallback.onAnalyzeSuccess(null, "{\"qmtPcLogin\":{\"uuid\":\"pc-uuid-123\"}}");
        ScanLoginActivity confirm = WithMessageTab.next(scan, ScanLoginActivity.class);
        assertTrue(scan.isFinishing());
        confirm.findViewById(R.id.tv_login).performClick();
        waitFor(() -> !server.requests("/imapi/qr_login").isEmpty());
        String body = server.requests("/imapi/qr_login").get(0).body;
        assertTrue(body, body.contains("pc-uuid-123"));
        waitFor(confirm::isFinishing);
    }
}
