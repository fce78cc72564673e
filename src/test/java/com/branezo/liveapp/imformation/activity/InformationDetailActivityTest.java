/*
 * Opens the news detail screen for a post id passed as EXTRA_POST_ID and checks what it loads from
 * the test server: the article, its comments, and comment replies. The tests scroll the
 * RecyclerView to its last item on every poll until the wanted comment text appears, so the wait
 * holds however many rows load first. The first test also checks that like and collect update the
 * view and that the like request carries the signed-in token.
 */
package com.branezo.liveapp.imformation.activity;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A tall screen, so the whole page is laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class InformationDetailActivityTest extends AppTest {

    private Activity open(int id) {
        // The id goes as an int extra; the stubbed detail paths end in it, as
        // /inform/info/detail/7 does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class);
        intent.putExtra(InformationDetailActivity.EXTRA_POST_ID, id);
        return Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
    }

    /** News detail: the article from the stand-in; like and collect reach it. */
    @Test
    public void articleWithCommentsLikeAndCollect() {
        // Signed in first, so the like request carries SignIn.TOKEN.
        SignIn.signIn(server);
        // likes 5 with likeState false, so one tap must show 6; collect 0 goes with the collect
        // icon starting unselected.
        server.put("/inform/info/detail/7", "{\"id\":7,\"title\":\"Derby ends level\",\"content\":\"<p>Both sides scored.</p>\","
                + "\"author\":\"Desk\",\"authorId\":5,\"likes\":5,\"comments\":1,\"collect\":0,\"likeState\":false,\"columnNo\":\"c1\"}");
        server.put("/inform/info/comment/list/byPost", "{\"comments\":[{\"id\":31,\"userName\":\"Fan\",\"content\":\"Great match\",\"pushTimeStr\":\"now\"},"
                + "{\"id\":32,\"userName\":\"Critic\",\"content\":\"Poor defending\",\"pushTimeStr\":\"now\"}],\"totalNum\":2}");
        Activity a = open(7);
        waitForText(() -> a.getWindow().getDecorView(), "Derby ends level");
        assertTrue(Screen.texts(a.getWindow().getDecorView()).toString().contains("Both sides scored."));
        // The user scrolls down to the comments.
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // The item count is read anew on each poll, so the scroll reaches the last row even after
        // more rows are added.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("Poor defending");
        });
        // Both comments are on screen together.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Great match"));
        // The last comment (回复 / 举报) scrolls clear of the floating tip.
        assertTrue(Screen.endsAbove(list, a.findViewById(R.id.ic_float_tip)));

        a.findViewById(R.id.tv_like_count).performClick();
        // 5 likes plus this tap gives 6.
        waitFor(() -> "6".contentEquals(((TextView) a.findViewById(R.id.tv_like_count)).getText()));
        a.findViewById(R.id.iv_collect_info).performClick();
        waitFor(() -> a.findViewById(R.id.iv_collect_info).isSelected());
        assertEquals(SignIn.TOKEN, server.requests("/inform/info/like").get(0).token);
    }

    /** The related-articles request fails: the comments are still loaded and shown under the article. */
    @Test
    public void commentsShowWhenRecommendFails() {
        server.put("/inform/info/detail/8", "{\"id\":8,\"title\":\"Cup tie replayed\",\"content\":\"<p>Replay next week.</p>\","
                + "\"author\":\"Desk\",\"authorId\":5,\"likes\":0,\"comments\":1,\"collect\":0,\"likeState\":false,\"columnNo\":\"c1\"}");
        // The recommend call fails with code 500 and null data.
        server.putBody("/inform/info/recommend", "{\"code\":500,\"msg\":\"busy\",\"message\":\"busy\",\"ok\":false,\"data\":null}");
        server.put("/inform/info/comment/list/byPost", "{\"comments\":[{\"id\":41,\"userName\":\"Fan\",\"content\":\"Fair result\",\"pushTimeStr\":\"now\"}],\"totalNum\":1}");
        Activity a = open(8);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // Passes once the single comment shows, so the failed recommend call must not block the
        // comment load.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("Fair result");
        });
    }

    /** A comment's first replies are shown under it, with the link to all of them when there are several. */
    @Test
    public void commentRepliesShow() {
        server.put("/inform/info/detail/9", "{\"id\":9,\"title\":\"Late drama\",\"content\":\"<p>Winner in stoppage time.</p>\","
                + "\"author\":\"Desk\",\"authorId\":5,\"likes\":0,\"comments\":2,\"collect\":0,\"likeState\":false,\"columnNo\":\"c1\"}");
        // Comment 51 has replyNum 3 but two children, and 52 has one. Child 62 has showReply 1 and
        // toUserName Cid, so it renders as a reply to Cid.
        server.put("/inform/info/comment/list/byPost", "{\"comments\":[{\"id\":51,\"userName\":\"Fan\",\"content\":\"Unreal\",\"pushTimeStr\":\"now\",\"replyNum\":3,"
                + "\"children\":[{\"id\":61,\"userName\":\"Cid\",\"content\":\"Deserved\"},{\"id\":62,\"userName\":\"Dee\",\"showReply\":1,\"toUserName\":\"Cid\",\"content\":\"Not really\"}]},"
                + "{\"id\":52,\"userName\":\"Eve\",\"content\":\"Cruel\",\"pushTimeStr\":\"now\",\"replyNum\":1,"
                + "\"children\":[{\"id\":63,\"userName\":\"Fay\",\"content\":\"Football\"}]}],\"totalNum\":2}");
        Activity a = open(9);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("Fay：Football");
        });
        java.util.List<String> texts = Screen.texts(list);
        // Plain children render as name, a full-width colon, then the content; a reply adds 回复 and
        // the target's name before the colon.
        assertTrue(texts.toString(), texts.contains("Cid：Deserved") && texts.contains("Dee 回复 Cid ：Not really"));
        // The reply count beside the comment, and the link to all its replies under them.
        assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, "共3条回复 >"));
    }
}
