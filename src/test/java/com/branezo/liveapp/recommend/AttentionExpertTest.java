/*
 * Opens the followed-experts list for a signed-in user with one stubbed expert and checks that the
 * list request asks for tab number 2. It then taps the follow icon to unfollow. The follow request
 * must name the expert's user id with operation type 2, and the name must leave the screen. The
 * qualifier fixes a 411 by 891 dp screen for every test in the class.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.recommend.activity.AttentionExpertActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The followed experts of the signed-in user; unfollowing one takes it off the list. */
@Config(qualifiers = "w411dp-h891dp")
public class AttentionExpertTest extends AppTest {

    @Test
    public void followedExpertsListAndUnfollow() {
        SignIn.signIn(server);
        // follow 1 marks the expert as already followed, so the icon tap unfollows.
        server.put("/tj/expert/pc/experts", "{\"recList\":[{\"id\":5,\"userId\":12,\"name\":\"老张看球\",\"follow\":1,\"sevenDayTotal\":7,\"sevenDayHit\":5}]}");
        server.put("/api/attention/operAttention", "true");
        Activity followed = Robolectric.buildActivity(AttentionExpertActivity.class,
                new Intent(MyApp.getContext(), AttentionExpertActivity.class)).setup().get();
        View root = followed.getWindow().getDecorView();
        waitForText(() -> root, "老张看球");
        String body = server.requests("/tj/expert/pc/experts").get(0).body;
        assertTrue(body, body.contains("\"tabNum\":2"));

        // The list holds one expert, so this icon is that expert's.
        followed.findViewById(R.id.iv_add_attention).performClick();
        waitFor(() -> !server.requests("/api/attention/operAttention").isEmpty());
        String query = server.requests("/api/attention/operAttention").get(0).query;
        // The target is the userId 12, not the record id 5.
        assertTrue(query, query.contains("targetId=12") && query.contains("operateType=2"));
        // Waits until no view text holds the name any more, meaning the list dropped the expert.
        waitFor(() -> !Screen.texts(root).contains("老张看球"));
    }
}
