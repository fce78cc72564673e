/*
 * Opens the live tab with an empty channel list and taps its cup icon, then builds the
 * AnchorRankActivity that the tap starts. It checks that the first three anchors, the fourth row
 * and the refresh time all come from the /api/rank/anchor answer. It also checks that the ranking
 * request carries a 1 in its query.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.live.subactivity.AnchorRankActivity;

import org.junit.Test;

import java.util.List;

/** The anchor ranking the live tab's cup opens: top three and the rows after them, from /api/rank/anchor. */
public class RankTest extends AppTest {

    @Test
    public void cupOpensPopularAnchorRanking() {
        Online.wifi();
        // An empty channel list is enough here, since only the cup icon is used.
        server.put("/api/nav/list", "{\"list\":[]}");
        server.put("/api/rank/anchor", "{\"refreshTime\":\"12-16 10:00更新\",\"rankList\":["
                + "{\"userId\":9,\"roomId\":501,\"nickName\":\"球评老王\",\"number\":1200,\"isLive\":1},"
                + "{\"userId\":10,\"roomId\":502,\"nickName\":\"篮球小张\",\"number\":900},"
                + "{\"userId\":11,\"roomId\":503,\"nickName\":\"电竞阿杰\",\"number\":800},"
                + "{\"userId\":12,\"roomId\":504,\"nickName\":\"新人小美\",\"number\":100}]}");
        LiveFragment live = MainTabs.open(server, "[\"score\",\"live\"]", "直播", LiveFragment.class);
        live.getView().findViewById(R.id.iv_recommend_cup).performClick();
        Activity rank = Opened.next(AnchorRankActivity.class);
        // The fourth anchor is the first row after the top three, so waiting for it covers the
        // list part as well as the top three.
        waitForText(() -> rank.getWindow().getDecorView(), "新人小美");
        List<String> texts = Screen.texts(rank.getWindow().getDecorView());
        System.out.println("[rank] " + texts);
        assertTrue(texts.toString(), texts.contains("球评老王") && texts.contains("篮球小张") && texts.contains("电竞阿杰"));
        assertTrue(texts.toString(), texts.contains("12-16 10:00更新"));
        assertTrue(server.requests("/api/rank/anchor").get(0).query.contains("1"));
    }
}
