package com.branezo.liveapp;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import com.branezo.liveapp.activity.main.WelcomeActivity;
import com.branezo.liveapp.widget.CustomUserDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * The README's start: the Application from the manifest, then its launcher activity, the main looper
 * run through the start's delays with the back-end stand-in answering; prints the screen shown and
 * saves a picture of it (target/screens/start-app.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void app() throws Exception {
        // The 有料 tab's followed-matches row binds its list as given: the back end sends [] for none.
        server.put("/tj/match/index", "[]");
        Activity shown = run(WelcomeActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent instanceof CustomUserDialog && consent.isShowing()) {
            // A first run: the user ticks the agreement and agrees, and the start goes on.
            System.out.println("[start] first run: " + Screen.describe(shown));
            ((CustomUserDialog) consent).checkBox.performClick();
            ((CustomUserDialog) consent).bt_confirm.performClick();
            shown = follow(shown, 50);
        }
        System.out.println("[start] " + Screen.describe(shown));
        System.out.println("[start] picture: " + Screen.shot(Screen.top(shown), "start-app").getAbsolutePath());
        assertFalse(Screen.texts(Screen.top(shown)).isEmpty());
    }

    /** The chat program: its own Application and its main screen, which signs in first when no one is. */
    @Test
    @Config(application = com.dralario.chat.MyApplication.class)
    public void chat() throws Exception {
        Activity shown = run(com.dralario.chat.ChatMainActivity.class);
        System.out.println("[start] " + Screen.describe(shown));
        System.out.println("[start] picture: " + Screen.shot(Screen.top(shown), "start-chat").getAbsolutePath());
        assertFalse(Screen.texts(Screen.top(shown)).isEmpty());
    }

    /** Starts the activity, lets the looper run 5 s of app time, and follows the activity it starts. */
    public static Activity run(Class<? extends Activity> launcher) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher).setup();
        return follow(c.get(), 50);
    }

    /**
     * Lets the looper run steps x 100 ms of app time (and a little real time, for the stand-in's
     * answers), starting each activity the shown one starts; returns the one shown last.
     */
    public static Activity follow(Activity current, int steps) {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = Shadows.shadowOf(current).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Shadows.shadowOf(current).getNextStartedActivity();
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    current = Robolectric.buildActivity(cls, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return current;
    }
}
