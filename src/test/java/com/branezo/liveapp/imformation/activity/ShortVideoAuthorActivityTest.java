/*
 * Opens the author screen with user id 9 and nickname Ann, then checks the page's requests against
 * the answers registered for them. The count answer fills the summary line, and the news list
 * request must carry the id in its body. Tapping the videos tab must send the short-movie list
 * query filtered by the same id. The answers are registered before the activity is built so they
 * are ready for its first requests.
 */
package com.branezo.liveapp.imformation.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoAuthorActivityTest extends AppTest {

    /** Author page (from a video's avatar): name, content counts and the author's articles; the videos tab lists the author's videos. */
    @Test
    public void profileArticlesAndVideos() {
        server.put("/user/info/count", "{\"infoNum\":1,\"postNum\":2,\"movieNum\":1,\"tjNum\":0}");
        server.put("/inform/info/list", "{\"list\":[{\"id\":31,\"title\":\"Derby ends level\",\"reads\":12,\"comments\":3,\"cover\":[]}],\"totalNumber\":1}");
        server.put("/inform/short-movie/list", "{\"records\":[{\"id\":5,\"title\":\"Late winner\",\"userId\":9}],\"total\":1,\"pages\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoAuthorActivity.class)
                .putExtra(ShortVideoAuthorActivity.EXTRA_USER_ID, 9)
                .putExtra(ShortVideoAuthorActivity.EXTRA_NICK_NAME, "Ann");
        Activity a = Robolectric.buildActivity(ShortVideoAuthorActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        // The summary joins the four counts of the count answer in their order: infoNum 1, postNum
        // 2, movieNum 1, tjNum 0.
        waitForText(() -> root, "资讯 1 · 动态 2 · 视频 1 · 方案 0");
        waitForText(() -> root, "Derby ends level");
        String body = server.requests("/inform/info/list").get(0).body;
        // The id 9 passed as EXTRA_USER_ID must reach the news list request as authorId; the body
        // doubles as the failure message.
        assertTrue(body, body.contains("\"authorId\":9"));

        Screen.find(root, "视频").performClick();
        waitForText(() -> root, "Late winner");
        String q = server.requests("/inform/short-movie/list").get(0).query;
        // The video list query carries the same id 9, here named moveUserId.
        assertTrue(q, q.contains("moveUserId=9"));
    }
}
