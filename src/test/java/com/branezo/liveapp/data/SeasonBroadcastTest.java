/*
 * Drives the league data tabs with a two-season year list and checks the standings requests. The
 * first standings request must carry the current season. Choosing the other season in the picker
 * must then send a second request that carries that season.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.data.main.TabDataChildFragment;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The season tabs' year picker: the picked season goes out as the SEASON_ID broadcast, and the
 * pages (registered YearReceivers) reload for it.
 */
@Config(qualifiers = "w411dp-h891dp")
public class SeasonBroadcastTest extends AppTest {

    @Test
    public void pickedSeasonReachesThePagesByBroadcast() {
        // The entry flagged isCurrent 1 is listed first, and the tabs are expected to label it
        // 24-25 and request standings for 2024.
        server.put("/live/fb-player/stats/season/year", "[{\"seasonId\":2024,\"year\":\"2024-2025\",\"isCurrent\":1},"
                + "{\"seasonId\":2023,\"year\":\"2023-2024\",\"isCurrent\":0}]");
        HotTitleRes.DataBean league = new HotTitleRes.DataBean();
        league.setLeagueId(39);
        league.setCurSeasonId(2024);
        league.setSportId(1);
        league.setType(1);
        league.setName("英超");
        // The league bean carries league 39, current season 2024 and sport 1. The tabs open on
        // these values before any season is picked.
        TabDataChildFragment tabs = Host.show((TabDataChildFragment) TabDataChildFragment.getInstance(league));
        waitForText(tabs::getView, "24-25");
        waitFor(() -> !server.requests("/live/football/league/rank/league-rank").isEmpty());
        assertTrue(server.requests("/live/football/league/rank/league-rank").get(0).body.contains("\"seasonId\":2024"));

        tabs.getView().findViewById(R.id.dateSelector).performClick();
        // Index 1 chooses the second stubbed entry, season 2023, so the label should turn to
        // 23-24.
        Picker.choose(tabs.requireActivity(), 1);
        waitForText(tabs::getView, "23-24");
        // Waiting for exactly two requests, rather than any request, makes sure the reload went
        // out before its body is read at index 1.
        waitFor(() -> server.requests("/live/football/league/rank/league-rank").size() == 2);
        List<stubserver.StubServer.Req> sent = server.requests("/live/football/league/rank/league-rank");
        assertTrue(sent.toString(), sent.get(1).body.contains("\"seasonId\":2023"));
    }
}
