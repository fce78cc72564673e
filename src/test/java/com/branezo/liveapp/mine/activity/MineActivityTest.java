package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineActivityTest extends AppTest {

    /** Personal centre (signed in, its token goes with each request): name and gold shown; the sign-in button reaches the stand-in and shows the new gold. */
    @Test
    public void personalCentreAndDailySignIn() {
        SignIn.signIn(server);
        server.put("/api/task/isSign", "0");
        server.put("/api/task/sign", "{\"gold\":125,\"level\":2}");
        Activity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitForText(() -> a.getWindow().getDecorView(), "Tester");
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains("120"));
        a.findViewById(R.id.tv_btn_sign_in).performClick();
        waitFor(() -> "125".contentEquals(((TextView) a.findViewById(R.id.tv_ball_bean)).getText()));
        assertEquals(SignIn.TOKEN, server.requests("/api/task/sign").get(0).token);
    }
}
