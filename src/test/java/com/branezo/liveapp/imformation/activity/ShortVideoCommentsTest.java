package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class ShortVideoCommentsTest extends AppTest {

    /** Video comment thread: the comment and its replies from the stand-in. */
    @Test
    public void commentThread() {
        server.put("/inform/short-movie-comment/detail/51", "{\"comments\":[{\"id\":61,\"userName\":\"Cid\",\"content\":\"Best goal this year\",\"pushTimeStr\":\"now\"}]}");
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
