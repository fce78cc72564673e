/*
 * Checks the main screen's live tab end to end. Answers for the channel list, the hot matches and
 * the room page are registered on the server, and the tab is opened through MainTabs. The test
 * then reads the texts it draws and compares where two room titles sit. A second test builds a
 * SpectrumView directly and checks the colour of its paint.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The live tab of the main screen: channels, hot matches and rooms come from the stand-in. */
public class LiveTabTest extends AppTest {

    @Test
    public void liveTabShowsChannelsHotMatchesAndRooms() {
        Online.wifi();
        server.put("/api/nav/list", "{\"list\":[{\"id\":3,\"navName\":\"足球\"},{\"id\":12,\"navName\":\"回放\"}]}");
        server.put("/api/match/hot", "{\"list\":[{\"matchId\":77,\"matchType\":1,\"leagueName\":\"英超\",\"homeName\":\"阿森纳\",\"awayName\":\"切尔西\",\"showTime\":\"20:00\"}]}");
        server.put("/api/room/page", "{\"next\":0,\"list\":[{\"roomId\":501,\"title\":\"曼城对利物浦\",\"nickName\":\"球评老王\",\"finalShowNum\":\"1.2万\",\"leagueName\":\"英超\"},"
                + "{\"roomId\":502,\"title\":\"湖人对勇士\",\"nickName\":\"篮球小张\",\"finalShowNum\":\"800\",\"leagueName\":\"NBA\"}]}");
        LiveFragment live = MainTabs.open(server, "[\"score\",\"live\"]", "直播", LiveFragment.class);
        // The wait ends when room 501's anchor name is drawn, so the room page answer has reached
        // the screen before any text is read.
        waitFor(() -> Screen.texts(live.getView()).contains("球评老王"));
        List<String> texts = Screen.texts(live.getView());
        System.out.println("[live] " + texts);
        assertTrue(texts.toString(), texts.contains("足球"));
        assertTrue(texts.toString(), texts.contains("回放"));
        assertTrue(texts.toString(), texts.contains("阿森纳"));
        // A room title is shown with its league name and a space in front, so room 501 reads as
        // one text: 英超 plus its title.
        assertTrue(texts.toString(), texts.contains("英超 曼城对利物浦"));
        // The rooms sit two to a row on the page, each title shown.
        int[] a = new int[2], b = new int[2], page = new int[2];
        Screen.find(live.getView(), "英超 曼城对利物浦").getLocationInWindow(a);
        android.view.View title = Screen.find(live.getView(), "NBA 湖人对勇士");
        title.getLocationInWindow(b);
        live.getView().getLocationInWindow(page);
        // An equal top y with a larger x means both titles are on one row, the second to the right
        // of the first. The last part keeps the second title's bottom inside the fragment's own
        // view.
        assertTrue(a[1] + "/" + b[1], a[1] == b[1] && b[0] > a[0] && b[1] + title.getHeight() <= page[1] + live.getView().getHeight());
    }

    /** The live-state bars made in code are white, as the styled default, not transparent. */
    @Test
    public void spectrumMadeInCodeDrawsWhiteBars() {
        com.branezo.liveapp.widget.SpectrumView bars = new com.branezo.liveapp.widget.SpectrumView(RuntimeEnvironment.getApplication());
        // The failure message prints the real colour in hex, so a transparent paint shows as 0.
        assertEquals(Integer.toHexString(bars.mPaint.getColor()), android.graphics.Color.WHITE, bars.mPaint.getColor());
    }
}
