package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A tall screen, so the task rows are laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class TaskActivityTest extends AppTest {

    /** Task centre: coins, the 7-day sign-in and the task rows from the stand-in; signing in reaches it and updates coins and days. */
    @Test
    public void signInForTheDay() {
        SignIn.signIn(server);
        server.put("/api/task/signList", "{\"gold\":120,\"signNum\":2,\"isSign\":0,\"signList\":[{\"reward\":5},{\"reward\":5},"
                + "{\"reward\":10},{\"reward\":10},{\"reward\":15},{\"reward\":15},{\"reward\":30}]}");
        server.put("/api/task/list", "{\"list\":[{\"sectionName\":\"Daily tasks\",\"taskList\":[{\"taskName\":\"Watch a live match\","
                + "\"reward\":10,\"maxNum\":1,\"finishNum\":0,\"state\":0}]}]}");
        server.put("/api/task/sign", "{\"gold\":130,\"signNum\":3}");
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitForText(() -> a.getWindow().getDecorView(), "Watch a live match");
        TextView coins = a.findViewById(R.id.tv_coin);
        assertEquals("120", coins.getText().toString());

        a.tvSignIn.performClick();
        waitFor(() -> a.tvSignIn.isSelected());
        assertEquals("130", coins.getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_sign_in_day)).getText().toString());
        assertEquals(SignIn.TOKEN, server.requests("/api/task/sign").get(0).token);
    }
}
