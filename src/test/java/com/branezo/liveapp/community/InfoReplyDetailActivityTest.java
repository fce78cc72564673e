/*
 * Exercises the article comment thread screen: it opens on a given head comment, shows the replies
 * served for that comment's detail path, sends a typed reply through the input dialog, and asks
 * for the next page when more is loaded. openThread builds the activity from a serialized comment
 * in the launch intent, so the tests never go through the article screen. Requests are checked
 * afterwards by path, body and query, which is why each test waits for the request to appear
 * before reading it.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subFragment.InfoReplyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w360dp-h2000dp")
public class InfoReplyDetailActivityTest extends AppTest {

    /** Article comment thread: the comment and its replies from the stand-in; a reply typed in the footer reaches it. */
    @Test
    public void threadAndReply() {
        SignIn.signIn(server);
        // The detail path carries the head comment's id, 31, which openThread puts into the
        // intent; a different id would leave this response unused.
        server.put("/inform/info/comment/detail/31", "{\"comments\":[{\"id\":32,\"userName\":\"Bob\",\"content\":\"Agreed\",\"postId\":7}],\"totalNum\":1}");
        server.put("/inform/info/comment/reply", "true");
        InfoReplyDetailActivity a = openThread();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "Great match");
        waitForText(() -> root, "Agreed");

        // The footer field only opens the input dialog; the text is typed into the dialog's own
        // field.
        a.findViewById(R.id.edit_chat_community_info).performClick();
        // (clicks bound by ButterKnife are taken again once the main looper has run)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently created dialog, here the input dialog the
        // click just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("Me too");
        input.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !server.requests("/inform/info/comment/reply").isEmpty());
        String body = server.requests("/inform/info/comment/reply").get(0).body;
        // Checking for 31 ties the reply to the head comment rather than to the post, whose id is
        // 7.
        assertTrue(body, body.contains("Me too") && body.contains("31"));
    }

    /** A full first page, then the user loads more: the next request asks for page 2. */
    @Test
    public void loadMoreAsksForNextPage() {
        // Ten replies against a totalNum of 20 make the first page full but not the last, so
        // loading more still has something to ask for.
        StringBuilder replies = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Ids 100 to 109 and texts Reply 0 to Reply 9 keep each reply distinct; no comma goes
            // before the first one so the array stays valid JSON.
            replies.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"userName\":\"Fan").append(i).append("\",\"content\":\"Reply ").append(i).append("\",\"postId\":7}");
        }
        server.put("/inform/info/comment/detail/31", "{\"comments\":[" + replies + "],\"totalNum\":20}");
        InfoReplyDetailActivity a = openThread();
        waitForText(() -> a.getWindow().getDecorView(), "Reply 0");
        // loadMore is called directly instead of by scrolling, so the test checks the page number
        // sent, not the scroll trigger.
        a.loadMore();
        // The first request is the initial load; a count of at least two means the load-more
        // request has gone out.
        waitFor(() -> server.requests("/inform/info/comment/detail/31").size() >= 2);
        String query = server.requests("/inform/info/comment/detail/31").get(1).query;
        // The load-more request is read at index 1, so any other request to this path made before
        // it would shift it.
        assertTrue(query, query.contains("page=2"));
    }

    /** Opens Fan's comment 31 on post 7, as the article detail screen starts it. */
    private static InfoReplyDetailActivity openThread() {
        // The head comment: id 31 matches the registered detail path, and its content is the Great
        // match text the thread shows.
        CommunityReplyRes.DataBean.CommentsBean head = new CommunityReplyRes.DataBean.CommentsBean();
        head.id = 31;
        head.postId = 7;
        head.userName = "Fan";
        head.content = "Great match";
        Intent started = new Intent(RuntimeEnvironment.getApplication(), InfoReplyDetailActivity.class)
                .putExtra(InfoReplyDetailActivity.BUNDLE_ID, head);
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out when the tests look for text.
        return Robolectric.buildActivity(InfoReplyDetailActivity.class, started).setup().get();
    }
}
