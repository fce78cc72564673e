package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.live.subfragment.ReplayChildFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rules of one replay channel's list (ReplayChildFragment): how flat records become date groups. */
@Config(qualifiers = "w360dp-h780dp")
public class ReplayListTest extends AppTest {

    static String record(int id, String home, String away) {
        return "{\"id\":" + id + ",\"home\":\"" + home + "\",\"away\":\"" + away + "\",\"homeScore\":\"1\",\"awayScore\":\"0\","
                + "\"league\":\"英超\",\"matchTime\":\"2026-12-14 20:00:00\",\"sportId\":1}";
    }

    static final String RECORDS = "{\"records\":[" + record(1, "无日期主队", "无日期客队") + ",{\"date\":\"2026-12-14\",\"week\":\"星期一\"},"
            + record(2, "阿森纳", "切尔西") + "," + record(3, "曼城", "利物浦") + ",{\"date\":\"2026-12-13\",\"week\":\"星期日\"},"
            + record(4, "热刺", "纽卡") + "]}";

    /** A dated record starts a group and is not a row itself; undated ones are rows of the group before them; rows before the first date are dropped. */
    @Test
    public void datedRecordsStartGroupsOfTheRecordsAfterThem() {
        Online.wifi();
        server.put("/inform/movie-highlights/match", RECORDS);
        ReplayChildFragment list = Host.show(ReplayChildFragment.newInstance(1));
        waitForText(list::getView, "纽卡");
        List<String> texts = Screen.texts(list.getView());
        System.out.println("[replay groups] " + texts);
        assertFalse(texts.toString(), texts.contains("无日期主队"));
        assertEquals(2, list.matchs.size());
        int d1 = texts.indexOf("2026-12-14 星期一"), d2 = texts.indexOf("2026-12-13 星期日");
        assertEquals(List.of(true, true, true), List.of(d1 < texts.indexOf("阿森纳"), texts.indexOf("曼城") < d2, d2 < texts.indexOf("热刺")));
    }

    /** Tapping the header of a date with no records under it (a date right before another date) opens nothing and keeps the list. */
    @Test
    public void headerOfADateWithoutRecordsOpensNothing() {
        Online.wifi();
        server.put("/inform/movie-highlights/match", "{\"records\":[{\"date\":\"2026-12-14\",\"week\":\"星期一\"},"
                + "{\"date\":\"2026-12-13\",\"week\":\"星期日\"}," + record(4, "热刺", "纽卡") + "]}");
        ReplayChildFragment list = Host.show(ReplayChildFragment.newInstance(1));
        waitForText(list::getView, "纽卡");
        assertTrue(LiveSearchTest.click(list.getView(), "2026-12-14 星期一"));
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screen.texts(list.getView()).contains("纽卡"));
    }
}
