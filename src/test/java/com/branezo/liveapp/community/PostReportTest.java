/*
 * Opens a post's detail screen with canned responses for the post, its circle and an empty comment
 * list, then reports the post through the bottom menu and checks the report request. The menu is
 * shown in a window of its own, so the test reaches it through the newest view held by
 * WindowManagerGlobal rather than through the activity. The reason row is found by its visible
 * text and clicked at the level of the RecyclerView's direct child.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@Config(qualifiers = "w360dp-h2000dp")
public class PostReportTest extends AppTest {

    /** Report a post from its detail: the reason picked in the bottom menu reaches the stand-in for that post. */
    @Test
    public void reportPostWithReason() {
        SignIn.signIn(server);
        // Post 11 matches the id in the launch intent, and its circleId 3 selects the circle info
        // path registered next.
        server.put("/inform/post/detail/11", "{\"id\":11,\"userId\":9,\"userName\":\"Ann\",\"title\":\"Who wins tonight?\",\"content\":\"Who wins tonight?\","
                + "\"circleId\":3,\"circleName\":\"Football Talk\",\"commentNum\":0,\"likeNum\":2,\"hasLike\":0,\"readCount\":40,\"auditStatus\":1}");
        server.put("/inform/circle/info/3", "{\"id\":3,\"title\":\"Football Talk\",\"postNum\":12,\"fans\":30}");
        server.put("/inform/comment/list/byPost", "{\"comments\":[],\"totalNum\":0}");
        server.put("/inform/post/shield", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra(CommentDetailActivity.EXTRA_POST_ID, 11);
        Activity a = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "Ann");
        // Waiting for tv_report both to exist and to be shown keeps the click from running before
        // the detail has been bound.
        waitFor(() -> a.findViewById(R.id.tv_report) != null && a.findViewById(R.id.tv_report).isShown());

        a.findViewById(R.id.tv_report).performClick();
        // The menu is a window of its own on top of the screen.
        java.util.function.Supplier<View> top = () -> {
            // mViews is a private field of the platform's WindowManagerGlobal, read by reflection;
            // its last entry is the most recently added window.
            java.util.List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
            return windows.get(windows.size() - 1);
        };
        waitForText(top, "广告营销");
        View row = Screen.find(top.get(), "广告营销");
        // Climbs from the text to the RecyclerView's direct child, the row the adapter binds; with
        // no RecyclerView above the text the climb ends in an exception rather than a wrong click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> !server.requests("/inform/post/shield").isEmpty());
        String body = server.requests("/inform/post/shield").get(0).body;
        // Each field is matched as a JSON fragment, so field order may change but spacing or
        // quoting may not.
        assertTrue(body, body.contains("\"postId\":11") && body.contains("\"actionType\":2") && body.contains("\"reason\":4"));
    }
}
