/*
 * Exercises the comments sheet that the short video pager opens, and the separate comment thread
 * screen. Each sheet test signs in and registers the video's address with the media player shadow.
 * It starts the pager on a one-video list, taps the input area and finds the sheet by its fragment
 * tag "comment". It then reads or sends comments through dialogs found as the latest shown dialog.
 * The first test checks that the sheet lists comments, that a sent comment appears, and that the
 * count rises. The second checks the reply previews and a reply sent to a comment. The thread test
 * needs no sign-in and is built straight from a parcelled comment.
 */
package com.branezo.liveapp.imformation.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoCommentsTest extends AppTest {

    /**
     * Builds the one-video list every sheet test passes to the pager. Its commentNum of 3 is the
     * base for the count check after sending, and its address must match the one given to the
     * media player shadow.
     */
    private static ArrayList<ShortVideo> oneVideo() {
        ShortVideo v = new ShortVideo();
        v.setId(5);
        v.setTitle("Late winner");
        v.setMovieUrl("http://127.0.0.1/v.mp4");
        v.setCommentNum(3);
        ArrayList<ShortVideo> list = new ArrayList<>();
        list.add(v);
        return list;
    }

    /** Video comments sheet: the comments from the stand-in; a new comment reaches it and is listed with the count raised by one. */
    @Test
    public void commentsSheetListsAndSends() {
        SignIn.signIn(server);
        // (the player opens the video at once: the media stand-in knows it)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1/v.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        // One top-level comment with no replies, so the sheet has a known text to wait for.
        server.put("/inform/short-movie-comment/list", "{\"comments\":[{\"id\":51,\"userName\":\"Bob\",\"content\":\"What a strike\",\"pushTimeStr\":\"now\"}]}");
        // The post endpoint gets a plain answer so the send can complete; the test reads only the
        // recorded request, not this value.
        server.put("/inform/short-movie-comment", "77");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPagerActivity.class)
                .putExtra(ShortVideoPagerActivity.EXTRA_POSITION, 0)
                .putParcelableArrayListExtra(ShortVideoPagerActivity.EXTRA_VIDEO_LIST, oneVideo());
        FragmentActivity player = Robolectric.buildActivity(ShortVideoPagerActivity.class, intent).setup().get();
        player.findViewById(R.id.input_layout).performClick();
        // The sheet is a DialogFragment, so its views live in the dialog's own window rather than
        // in the player's activity window.
        DialogFragment sheet = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("comment");
        View root = sheet.getDialog().getWindow().getDecorView();
        waitForText(() -> root, "What a strike");

        // The sheet's own input area opens a second dialog for typing, which shows only once the
        // main looper has run.
        sheet.getDialog().findViewById(R.id.input_layout).performClick();
        // (clicks bound by ButterKnife are taken again once the main looper has run)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("Top corner");
        // Sending must both post the text and add it to the sheet's list, which the next wait
        // checks in the sheet window.
        input.findViewById(R.id.tv_send).performClick();
        waitForText(() -> root, "Top corner");
        assertTrue(server.requests("/inform/short-movie-comment").get(0).body.contains("Top corner"));
        // 3 comments before, one more now (not the number of rows loaded so far).
        org.junit.Assert.assertEquals(player.getString(R.string.prefix_comment_count, 4),
                ((android.widget.TextView) root.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    /** Video comments sheet: each comment shows its first replies (and the link to all of them); a reply sent to a comment shows under it. */
    @Test
    public void commentsSheetShowsReplies() {
        SignIn.signIn(server);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1/v.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        // The first comment has replyNum 3 but only two children, so it needs a link to all
        // replies. Its second child has showReply 1 and a toUserName, so it is shown as a reply to
        // Cid. The second comment has one child.
        server.put("/inform/short-movie-comment/list", "{\"comments\":[{\"id\":51,\"userName\":\"Bob\",\"content\":\"What a strike\",\"pushTimeStr\":\"now\",\"replyNum\":3,"
                + "\"children\":[{\"id\":61,\"userName\":\"Cid\",\"content\":\"Best goal this year\"},{\"id\":62,\"userName\":\"Dee\",\"showReply\":1,\"toUserName\":\"Cid\",\"content\":\"No way\"}]},"
                + "{\"id\":52,\"userName\":\"Eve\",\"content\":\"Lucky\",\"pushTimeStr\":\"now\",\"replyNum\":1,"
                + "\"children\":[{\"id\":63,\"userName\":\"Fay\",\"content\":\"Pure skill\"}]}]}");
        server.put("/inform/short-movie-comment", "78");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPagerActivity.class)
                .putExtra(ShortVideoPagerActivity.EXTRA_POSITION, 0)
                .putParcelableArrayListExtra(ShortVideoPagerActivity.EXTRA_VIDEO_LIST, oneVideo());
        FragmentActivity player = Robolectric.buildActivity(ShortVideoPagerActivity.class, intent).setup().get();
        player.findViewById(R.id.input_layout).performClick();
        DialogFragment sheet = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("comment");
        View root = sheet.getDialog().getWindow().getDecorView();
        waitForText(() -> root, "Lucky");
        waitForText(() -> root, "Cid：Best goal this year");
        java.util.List<String> texts = Screen.texts(root);
        // A child without toUserName shows as name, full-width colon, content; the one with
        // toUserName shows the sender, 回复 and the target before the colon.
        assertTrue(texts.toString(), texts.contains("Dee 回复 Cid ：No way") && texts.contains("Fay：Pure skill"));
        // The reply count beside the comment, and the link to all its replies under them.
        org.junit.Assert.assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, "共3条回复 >"));

        // Tapping a comment's text opens the reply input for that comment, through the same
        // looper-idled dialog path as a top-level comment.
        Screen.find(root, "Lucky").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("Me too");
        input.findViewById(R.id.tv_send).performClick();
        // The name before the reply is not in any comment data here, so it comes from the
        // signed-in account.
        waitForText(() -> root, "Tester：Me too");
        assertTrue(server.requests("/inform/short-movie-comment").get(0).body.contains("Me too"));
    }

    /** Video comment thread: the comment and its replies from the stand-in. */
    @Test
    public void commentThread() {
        // The thread screen asks for replies by the comment's id, 51, in the path.
        server.put("/inform/short-movie-comment/detail/51", "{\"comments\":[{\"id\":61,\"userName\":\"Cid\",\"content\":\"Best goal this year\",\"pushTimeStr\":\"now\"}]}");
        // The comment is handed over whole as a parcelable extra; its content is the header text
        // the screen shows without any request.
        ShortVideoComment c = new ShortVideoComment();
        c.id = 51;
        c.PostId = 5;
        c.userName = "Bob";
        c.content = "What a strike";
        c.replyNum = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoCommentDetailActivity.class)
                .putExtra(ShortVideoCommentDetailActivity.EXTRA_ID, c);
        Activity a = Robolectric.buildActivity(ShortVideoCommentDetailActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(() -> root, "What a strike");
        waitForText(() -> root, "Best goal this year");
    }
}
