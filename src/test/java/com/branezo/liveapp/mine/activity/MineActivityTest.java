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
        // Beans and the 签到 button share one row, below the header.
        int[] beans = new int[2], sign = new int[2], name = new int[2];
        a.findViewById(R.id.tv_ball_bean).getLocationInWindow(beans);
        a.findViewById(R.id.tv_btn_sign_in).getLocationInWindow(sign);
        a.findViewById(R.id.tv_login_or_user_name).getLocationInWindow(name);
        assertTrue(sign[0] > beans[0] && Math.abs(sign[1] - beans[1]) < 30 && beans[1] > name[1]);
        a.findViewById(R.id.tv_btn_sign_in).performClick();
        waitFor(() -> "125".contentEquals(((TextView) a.findViewById(R.id.tv_ball_bean)).getText()));
        assertEquals(SignIn.TOKEN, server.requests("/api/task/sign").get(0).token);
    }
}
