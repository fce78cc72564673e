package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.message.activity.MessageScanActivity;
import com.branezo.liveapp.message.activity.ScanLoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Collections;
import java.util.List;

/** Scanning the PC site's login code, reached by the message tab's "+" → scan: the scanner hands the code on, the user confirms, and the code's uuid goes to the server. */
public class ScanLoginTest extends WithMessageTab {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmedCodeSignsInThePc() throws Exception {
        new ImServiceHost();
        SignIn.signIn(server);
        server.put("/imapi/qr_login", "true");
        MessageRootFragment tab = openMessageTab();
        tab.ivAdd.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(tab.getString(R.string.scan), menu.getMenu().findItem(1).getTitle().toString());
        menu.getMenu().performIdentifierAction(1, 0); // the user picks "scan"
        MessageScanActivity scan = next(tab.getActivity(), MessageScanActivity.class);
        // The camera page is the preview alone; the screen's words are its own title and album button, once each.
        View camera = scan.captureFragment.getView();
        assertTrue(Screen.texts(camera).toString(), Screen.texts(camera).isEmpty() && ((ViewGroup) camera).getChildAt(0) instanceof SurfaceView);
        List<String> words = Screen.texts(scan.getWindow().getDecorView());
        assertEquals(words.toString(), 1, Collections.frequency(words, scan.getString(R.string.title_scan)));
        assertEquals(words.toString(), 1, Collections.frequency(words, scan.getString(R.string.photo_album)));
        assertEquals(View.GONE, scan.tvNoResult.getVisibility()); // the "no code found" hint waits for a failed frame
        Screen.shot(scan.getWindow().getDecorView(), "scan");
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
