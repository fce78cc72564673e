package com.branezo.liveapp.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A tall screen, so the task rows are laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class TaskActivityTest extends AppTest {

    /** Task centre: coins, the 7-day sign-in and the task rows from the stand-in; signing in reaches it and updates coins and days. */
    @Test
    @Config(qualifiers = "w320dp-h2000dp")
    public void signInForTheDay() {
        SignIn.signIn(server);
        server.put("/api/task/signList", "{\"gold\":120,\"signNum\":2,\"isSign\":0,\"signList\":[{\"reward\":5},{\"reward\":5},"
                + "{\"reward\":10},{\"reward\":10},{\"reward\":15},{\"reward\":15},{\"reward\":30}]}");
        server.put("/api/task/list", "{\"list\":[{\"sectionName\":\"Daily tasks\",\"taskList\":[{\"taskName\":\"Watch a live match\","
                + "\"reward\":10,\"maxNum\":1,\"finishNum\":0,\"state\":0}]}]}");
        server.put("/api/task/sign", "{\"gold\":130,\"signNum\":3}");
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitForText(() -> a.getWindow().getDecorView(), "Watch a live match");
        // Each day square shows its reward under the coin picture, inside the square.
        TextView day = (TextView) Screen.find(a.findViewById(R.id.seven_day_sign_in_view), "30");
        android.text.Layout text = day.getLayout();
        assertTrue(day.getHeight() >= day.getCompoundPaddingTop() + text.getHeight() && day.getCompoundDrawables()[1] != null);
        // The 7th square lies inside the sign-in card in the narrow default window.
        int[] at = new int[2];
        day.getLocationInWindow(at);
        assertTrue(at[0] + day.getWidth() <= a.findViewById(R.id.seven_day_sign_in_view).getWidth() + 24 * a.getResources().getDisplayMetrics().density);
        TextView coins = a.findViewById(R.id.tv_coin);
        assertEquals("120", coins.getText().toString());

        a.tvSignIn.performClick();
        waitFor(() -> a.tvSignIn.isSelected());
        assertEquals("130", coins.getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_sign_in_day)).getText().toString());
        assertEquals(SignIn.TOKEN, server.requests("/api/task/sign").get(0).token);
    }

    /** 活动中心: a task row reads name(finish/max) in one line, then the reward and the button. */
    @Test
    public void activeTaskRows() {
        SignIn.signIn(server);
        server.put("/api/task/list", "{\"list\":[{\"sectionName\":\"每日任务\",\"taskList\":[{\"taskName\":\"观看直播\","
                + "\"reward\":10,\"maxNum\":5,\"finishNum\":2,\"state\":0,\"rewardType\":1}]}]}");
        Activity a = Robolectric.buildActivity(ActiveTaskActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "观看直播(");
        int[] prev = {-1, 0};
        for (String word : new String[]{"观看直播(", "2", "/5)", "+10球票", "去完成"}) {
            int[] at = new int[2];
            Screen.find(root, word).getLocationInWindow(at);
            assertTrue(word, at[0] > prev[0] && (prev[0] < 0 || Math.abs(at[1] - prev[1]) < 20));
            prev = at;
        }
    }
}
