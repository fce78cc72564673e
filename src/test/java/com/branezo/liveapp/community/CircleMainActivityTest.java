/*
 * Opens circle 3's home through its startActivity helper and checks what it loads: the header from
 * the circle info answer and the post rows from the general post list, whose request body names
 * the circle. Tapping the order toggle changes its label and sends another list request with order
 * 1. The activity is built from the intent the helper started, so the extras the helper puts are
 * the ones in use.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A tall screen, so the header and the first posts are laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class CircleMainActivityTest extends AppTest {

    /** Circle home: the circle's header and its posts; the order toggle reloads the posts by newest reply. */
    @Test
    public void circleHeaderPostsAndOrder() {
        server.put("/inform/circle/info/3", "{\"id\":3,\"title\":\"Football Talk\",\"description\":\"All about football\",\"postNum\":12,\"fans\":30}");
        server.put("/inform/post/list/general", "{\"postList\":[{\"id\":11,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\","
                + "\"circleName\":\"Football Talk\",\"circleId\":3}],\"next\":0,\"total\":1}");
        CircleMainActivity.startActivity(RuntimeEnvironment.getApplication(), 3);
        // The helper starts from the application context, so the intent is read from the
        // application's shadow.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(CircleMainActivity.class, started).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "All about football");
        waitForText(() -> root, "Ann");
        assertTrue(server.requests("/inform/post/list/general").get(0).body.contains("\"circleId\":3"));

        // Counting first makes get(before) the first request the toggle causes, however many the
        // first load sent.
        int before = server.requests("/inform/post/list/general").size();
        a.findViewById(R.id.tv_order_type).performClick();
        waitForText(() -> root, "最新回复");
        waitFor(() -> server.requests("/inform/post/list/general").size() > before);
        assertTrue(server.requests("/inform/post/list/general").get(before).body.contains("\"order\":1"));
    }
}
