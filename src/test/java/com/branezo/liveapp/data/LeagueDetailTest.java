/*
 * Robolectric tests for the football and basketball league screens. Each test registers canned
 * JSON on the shared server with server.put before opening the activity, because the screen asks
 * for its header during setup. It then opens the screen through an intent carrying league type,
 * league id and season, taps tabs and controls, and checks both the visible texts and what the
 * screen sent. A later put changes only the answers to later requests, which is how the season,
 * schedule and best-stat tests swap responses partway through. fbLeague supplies the football
 * header, open starts a screen and lastBody reads the newest recorded request.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.select.main.BasketballLeagueDetailsActivity;
import com.branezo.liveapp.data.select.main.FootballLeagueDetailsActivity;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** League detail (opened as LeagueDetailsActivity.startActivity does): header, tabs and their pages. */
@Config(qualifiers = "w411dp-h891dp")
public class LeagueDetailTest extends AppTest {

    /**
     * Builds the football header for league 39. It lists two seasons (2024 current, then 2023) and
     * one stage, 501, with rounds 1 to 3, current round 2. Only selectSeasonId varies, so the
     * season test can serve a second header that differs in nothing else. Other tests rewrite this
     * text with String.replace, so the exact substrings they match must stay as written here.
     */
    private static String fbLeague(int selectSeasonId) {
        return "{\"sportId\":1,\"leagueId\":39,\"type\":1,\"nameZh\":\"英格兰超级联赛\",\"nameEn\":\"Premier League\","
                + "\"color\":\"#3D195B\",\"curSeasonId\":2024,\"selectSeasonId\":" + selectSeasonId + ",\"curStageId\":501,\"curRound\":2,"
                + "\"years\":[{\"seasonId\":2024,\"year\":\"24/25\",\"isCurrent\":1},{\"seasonId\":2023,\"year\":\"23/24\",\"isCurrent\":0}],"
                + "\"seasons\":[{\"seasonId\":2024,\"type\":1,\"isCurrent\":1,\"stageRes\":[{\"id\":501,\"nameZh\":\"英超联赛\",\"mode\":1,\"rounds\":[1,2,3]}]}],"
                + "\"matchRes\":[]}";
    }

    /**
     * A two-team league table. The tests expect the first row's win, draw and lose (8, 1, 1) to
     * render as "8/1/1", goals 20 against 5 as "20:5" and points as "25". The escaped newline in
     * eventRule splits the rule into two separate texts on screen.
     */
    private static final String FB_RANK = "{\"eventRule\":\"英超规则\\n共20支球队，双循环38轮\",\"colors\":[],\"leagueRank\":["
            + "{\"ranking\":1,\"teamId\":42,\"teamName\":\"阿森纳\",\"total\":10,\"win\":8,\"draw\":1,\"lose\":1,\"goals\":20,\"goalsAgainst\":5,\"goalDiff\":15,\"point\":25},"
            + "{\"ranking\":2,\"teamId\":49,\"teamName\":\"切尔西\",\"total\":10,\"win\":7,\"draw\":1,\"lose\":2,\"goals\":18,\"goalsAgainst\":9,\"goalDiff\":9,\"point\":22}]}";

    /**
     * Puts the three extras LeagueDetailsActivity reads into an intent for the given subclass. The
     * activity is then driven through setup(), so it is created, started, resumed and visible
     * before the test looks at it.
     */
    private Activity open(Class<? extends LeagueDetailsActivity> screen, int type, int leagueId, int seasonId) {
        Intent intent = new Intent(MyApp.getContext(), screen)
                .putExtra(LeagueDetailsActivity.EXTRA_LEAGUE_TYPE, type)
                .putExtra(LeagueDetailsActivity.EXTRA_LEAGUE_ID, leagueId)
                .putExtra(LeagueDetailsActivity.EXTRA_CUR_SEASON_ID, seasonId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the newest request recorded on a path, as its toString text; the tests search that
     * text for both query parameters and JSON body fields. An empty list throws, so callers wait
     * for a request first.
     */
    private static String lastBody(List<stubserver.StubServer.Req> reqs) {
        return reqs.get(reqs.size() - 1).toString();
    }

    @Test
    public void footballLeagueShowsItsTableAndRules() {
        server.put("/live/fb/league/leagueData", fbLeague(2024));
        server.put("/live/football/league/rank/league-rank", FB_RANK);
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        // Waiting for the league name means the header has loaded, so the tabs exist before the
        // tap.
        waitForText(() -> screen, "英格兰超级联赛");
        ScoreScreens.tap(screen, "积分");
        waitForText(() -> screen, "阿森纳");
        List<String> texts = Screen.texts(screen);
        // The table is drawn from FB_RANK: points 25, win/draw/lose joined as "8/1/1" and goals as
        // "20:5".
        assertTrue(texts.toString(), texts.contains("25") && texts.contains("8/1/1") && texts.contains("20:5"));
        assertTrue(texts.toString(), texts.contains("英超规则") && texts.contains("共20支球队，双循环38轮"));
        assertTrue(texts.toString(), texts.contains("Premier League") && texts.contains("24/25"));
        String sent = lastBody(server.requests("/live/football/league/rank/league-rank"));
        // The rank request takes stage 501 and round 2 from the header's curStageId and curRound,
        // and season 2024 from its selected season.
        assertTrue(sent, sent.contains("\"stageId\":501") && sent.contains("\"round\":2") && sent.contains("\"seasonId\":2024"));
    }

    @Test
    public void footballScheduleStepsToTheNextRound() {
        server.put("/live/fb/league/leagueData", fbLeague(2024));
        // One finished match, the only row the schedule page gets for any round.
        server.put("/live/fb/match/leagueMatches", "[{\"id\":7001,\"sportId\":1,\"homeTeamName\":\"利物浦\",\"awayTeamName\":\"埃弗顿\","
                + "\"matchTime\":\"2024-08-24 19:30:00\",\"state\":-1,\"hs\":2,\"as\":0,\"hhs\":1,\"ahs\":0,\"hc\":6,\"ac\":2}]");
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        // The title appends the header's curRound, 2, to the league name.
        waitForText(() -> screen, "英格兰超级联赛 第2轮");
        ScoreScreens.tap(screen, "赛程");
        waitForText(() -> screen, "利物浦");
        // The schedule request carries the round in its query, not in a JSON body.
        assertTrue(server.requests("/live/fb/match/leagueMatches").get(0).query.contains("round=2"));

        // The right arrow steps from round 2 to round 3, the next entry in the stage's rounds list
        // [1,2,3].
        league.findViewById(R.id.rl_right).performClick();
        waitForText(() -> screen, "英格兰超级联赛 第3轮");
        // The new request is sent asynchronously, so this polls rather than asserting at once.
        waitFor(() -> lastBody(server.requests("/live/fb/match/leagueMatches")).contains("round=3"));
        // Round 3 is the last one: no arrow to go further.
        assertEquals(View.INVISIBLE, league.findViewById(R.id.rl_right).getVisibility());
    }

    @Test
    public void footballSeasonPickerReloadsTheLeagueForThatSeason() {
        server.put("/live/fb/league/leagueData", fbLeague(2024));
        server.put("/live/football/league/rank/league-rank", FB_RANK);
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "24/25");
        // The header answer is swapped before picking, so the reload returns 2023 as the selected
        // season.
        server.put("/live/fb/league/leagueData", fbLeague(2023));
        ScoreScreens.tap(screen, "24/25");
        // Row 1 of the wheel is the second entry of years, "23/24" (seasonId 2023).
        Picker.choose(league, 1);
        // Two header requests: the one from setup and the reload caused by the pick.
        waitFor(() -> server.requests("/live/fb/league/leagueData").size() == 2);
        assertTrue(lastBody(server.requests("/live/fb/league/leagueData")).contains("seasonId=2023"));
        // After the reload, the table is requested again for the newly selected season.
        waitFor(() -> lastBody(server.requests("/live/football/league/rank/league-rank")).contains("\"seasonId\":2023"));
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("23/24"));
    }

    @Test
    public void basketballLeagueRanksTeamsByConference() {
        // The basketball header has one season, 88, and an empty match list.
        server.put("/live/basket/league/info", "{\"league\":{\"nameZh\":\"美国职业篮球联赛\",\"nameEn\":\"NBA\",\"sportId\":2,\"color\":\"#1D428A\"},"
                + "\"curSeason\":{\"id\":88},\"years\":[{\"seasonId\":88,\"year\":\"2024-2025\"}],\"hasSelect\":0,\"matchNum\":\"82\",\"matchList\":[]}");
        String rank = "{\"eventRule\":\"常规赛每队82场\",\"list\":[{\"scope\":1,\"scopeName\":\"常规赛\",\"hasConference\":1,\"conferenceList\":[\"东部\",\"西部\"],"
                + "\"rankList\":[{\"teamId\":5,\"teamShortName\":\"凯尔特人\",\"rankName\":\"东部\",\"seasonRank\":1,\"won\":60,\"lost\":22,\"wonRate\":\"0.73\",\"streaks\":3},"
                + "{\"teamId\":6,\"teamShortName\":\"湖人\",\"rankName\":\"西部\",\"seasonRank\":1,\"won\":55,\"lost\":27,\"wonRate\":\"0.67\",\"streaks\":-2}]}]}";
        // JSON.toJSONString on a String yields a quoted, escaped JSON string. The server therefore
        // answers with a string literal that holds the rank object, not the object itself.
        server.put("/live/basket/rank/league", JSON.toJSONString(rank));
        Activity league = open(BasketballLeagueDetailsActivity.class, 2, 1, 88);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "美国职业篮球联赛");
        ScoreScreens.tap(screen, "排名");
        waitForText(() -> screen, "凯尔特人");
        List<String> texts = Screen.texts(screen);
        // The conference names appear as section texts, and won/lost are joined as "60-22".
        assertTrue(texts.toString(), texts.contains("湖人") && texts.contains("东部") && texts.contains("西部") && texts.contains("60-22"));
        assertTrue(texts.toString(), texts.contains("常规赛每队82场") && texts.contains("2024-2025"));
        // The season in the rank query, 88, is the curSeason id from the header.
        assertTrue(server.requests("/live/basket/rank/league").get(0).query.contains("seasonId=88"));
    }

    /** A league whose header lists no seasons still opens on its header. */
    @Test
    public void basketballLeagueWithoutSeasonListShowsItsHeader() {
        // Unlike the other basketball header, this one has no years list and no color.
        server.put("/live/basket/league/info", "{\"league\":{\"nameZh\":\"美国职业篮球联赛\",\"nameEn\":\"NBA\",\"sportId\":2},"
                + "\"curSeason\":{\"id\":88},\"hasSelect\":0,\"matchNum\":\"82\",\"matchList\":[]}");
        Activity league = open(BasketballLeagueDetailsActivity.class, 2, 1, 88);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "美国职业篮球联赛");
        // The match count text is built from matchNum "82".
        waitForText(() -> screen, "82场 >");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("NBA"));
    }

    /** Seasons listed oldest first, the selected one with no stages yet: the header tells the selected season. */
    @Test
    public void footballLeagueShowsTheSelectedSeasonWithNoStagesYet() {
        // Reorders years so 2023 comes first and empties the stage list. The header must still
        // show the selected season 2024 ("24/25"), not the first one listed.
        server.put("/live/fb/league/leagueData", fbLeague(2024)
                .replace("{\"seasonId\":2024,\"year\":\"24/25\",\"isCurrent\":1},{\"seasonId\":2023,\"year\":\"23/24\",\"isCurrent\":0}",
                        "{\"seasonId\":2023,\"year\":\"23/24\",\"isCurrent\":0},{\"seasonId\":2024,\"year\":\"24/25\",\"isCurrent\":1}")
                .replace("\"stageRes\":[{\"id\":501,\"nameZh\":\"英超联赛\",\"mode\":1,\"rounds\":[1,2,3]}]", "\"stageRes\":[]"));
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "英格兰超级联赛");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("24/25") && !texts.contains("23/24"));
    }

    @Test
    public void footballBestRanksTeamsThenPlayers() {
        server.put("/live/fb/league/leagueData", fbLeague(2024));
        // Team stats for the 最佳 tab; teamValue "20" is the figure the test looks for.
        server.put("/live/fb-team/stats/season", "[{\"teamId\":42,\"teamShortNameZh\":\"阿森纳\",\"teamValue\":\"20\",\"compareValue\":\"2\"}]");
        // Player stats answered once the player button is pressed; num 9 is expected on screen.
        server.put("/live/fb-player/stats/season/statistics", "{\"total\":1,\"stats\":[{\"playerName\":\"萨卡\",\"teamName\":\"阿森纳\",\"num\":9,\"numColumn\":1}]}");
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "英格兰超级联赛");
        ScoreScreens.tap(screen, "最佳");
        waitForText(() -> screen, "阿森纳");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("20"));
        String sent = lastBody(server.requests("/live/fb-team/stats/season"));
        // The team stats request carries the league id and selected season from the header.
        assertTrue(sent, sent.contains("\"leagueId\":39") && sent.contains("\"seasonId\":2024"));

        // btn_player switches the 最佳 page from team rows to player rows, which sends the player
        // stats request.
        league.findViewById(R.id.btn_player).performClick();
        waitForText(() -> screen, "萨卡");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("9"));
    }

    /** "最佳": after a stat with no rows, the next stat picked shows its rows again. */
    @Test
    public void footballBestShowsRowsAgainAfterAnEmptyStat() {
        server.put("/live/fb/league/leagueData", fbLeague(2024));
        // The first stat answers with no rows.
        server.put("/live/fb-team/stats/season", "[]");
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "英格兰超级联赛");
        ScoreScreens.tap(screen, "最佳");
        // Wait until that empty answer has been requested before replacing it, so only the next
        // stat gets the filled list.
        waitFor(() -> server.requests("/live/fb-team/stats/season").size() == 1);
        server.put("/live/fb-team/stats/season", "[{\"teamId\":42,\"teamShortNameZh\":\"阿森纳\",\"teamValue\":\"120\",\"compareValue\":\"40\"}]");
        // Tapping another stat name sends a fresh team stats request, which now returns one row.
        ScoreScreens.tap(screen, "射门");
        waitForText(() -> screen, "阿森纳");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("120"));
    }

    /** The overview's averages: the home and away figures, their bars telling the larger side; no row the league does not fill. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballOverviewBarsShowTheLargerSide() throws Exception {
        // Inserts four home/away average pairs just before the "matchRes" key, so the header
        // carries goals, corners, yellow and red averages.
        server.put("/live/fb/league/leagueData", fbLeague(2024).replace("\"matchRes\"", "\"homeGoalAvg\":\"2.1\",\"awayGoalAvg\":\"0.6\",\"homeCornerAvg\":\"5.2\",\"awayCornerAvg\":\"4.1\","
                + "\"homeYellowAvg\":\"1.5\",\"awayYellowAvg\":\"2.0\",\"homeRedAvg\":\"0.1\",\"awayRedAvg\":\"0.2\",\"matchRes\""));
        Activity league = open(FootballLeagueDetailsActivity.class, 1, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "2.1");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("0.6"));
        // Only the four rows the league fills show: no untitled row over "0.00 / 0.00".
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(List.of("5.2", "2.0", "0.2")) && !Screen.texts(screen).contains("0.00"));
        // Checks that the bar widths favor the larger side, using the same helper as the team
        // screen tests.
        TeamDetailTest.barsTellTheLargerSide(league);
        Screen.shot(screen, "fb_league_overview");
    }

    /** A cup (league type 2): its "积分" tab shows each group's table, every team in its row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballCupShowsEveryGroupTable() throws Exception {
        // Header type 2 marks a cup; the intent below passes type 2 as well.
        server.put("/live/fb/league/leagueData", fbLeague(2024).replace("\"type\":1,", "\"type\":2,"));
        // The cup table is fetched from pointC. Every figure is a string here, and the groups sit
        // inside groupRankRes[0].cupGroupRankRes.
        server.put("/live/football/league/rank/pointC", "{\"eventRule\":\"小组前两名出线\",\"groupRankRes\":[{\"cupGroupRankRes\":["
                + "{\"groupName\":\"A\",\"ranks\":[{\"ranking\":\"1\",\"teamId\":42,\"teamName\":\"阿森纳\",\"total\":\"6\",\"win\":\"4\",\"draw\":\"1\",\"lose\":\"1\",\"goals\":\"9\",\"goalsAgainst\":\"4\",\"goalDiff\":\"5\",\"point\":\"13\"},"
                + "{\"ranking\":\"2\",\"teamId\":50,\"teamName\":\"拜仁\",\"total\":\"6\",\"win\":\"3\",\"draw\":\"1\",\"lose\":\"2\",\"goals\":\"9\",\"goalsAgainst\":\"4\",\"goalDiff\":\"5\",\"point\":\"10\"}]},"
                + "{\"groupName\":\"B\",\"ranks\":[{\"ranking\":\"1\",\"teamId\":60,\"teamName\":\"皇马\",\"total\":\"6\",\"win\":\"5\",\"draw\":\"0\",\"lose\":\"1\",\"goals\":\"9\",\"goalsAgainst\":\"4\",\"goalDiff\":\"5\",\"point\":\"15\"},"
                + "{\"ranking\":\"2\",\"teamId\":61,\"teamName\":\"国米\",\"total\":\"6\",\"win\":\"2\",\"draw\":\"2\",\"lose\":\"2\",\"goals\":\"9\",\"goalsAgainst\":\"4\",\"goalDiff\":\"5\",\"point\":\"8\"}]}]}]}");
        Activity league = open(FootballLeagueDetailsActivity.class, 2, 39, 2024);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "英格兰超级联赛");
        ScoreScreens.tap(screen, "积分");
        waitForText(() -> screen, "国米");
        List<String> texts = Screen.texts(screen);
        // Each group gets a "#   组" heading followed by its teams. "4/1/1" comes from 阿森纳's row
        // and "15" from 皇马's points.
        assertTrue(texts.toString(), texts.containsAll(List.of("#   组A", "阿森纳", "拜仁", "#   组B", "皇马", "4/1/1", "15", "小组前两名出线")));
        // The pager settles on the tab before the picture is taken.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The picture is taken after the main looper has idled for one second.
        Screen.shot(screen, "cup_tables");
    }

    /** Basketball "最佳", team mode: each team row shows its name and only the figures it has. */
    @Test
    public void basketballBestTeamRowsShowOnlyTheirFigures() {
        server.put("/live/basket/league/info", "{\"league\":{\"nameZh\":\"美国职业篮球联赛\",\"nameEn\":\"NBA\",\"sportId\":2},"
                + "\"curSeason\":{\"id\":88},\"years\":[{\"seasonId\":88,\"year\":\"2024-2025\"}],\"hasSelect\":0,\"matchList\":[]}");
        // The two rows fill different fields: the first has num, the second has hit. Each row
        // should show only the field it has.
        server.put("/live/bb-team/stats/season/rank", "[{\"teamId\":5,\"seasonId\":88,\"name\":\"凯尔特人\",\"hitNum\":\"120.5\",\"num\":\"48%\"},"
                + "{\"teamId\":6,\"seasonId\":88,\"name\":\"湖人\",\"hitNum\":\"115.2\",\"hit\":\"45.1\"}]");
        Activity league = open(BasketballLeagueDetailsActivity.class, 2, 1, 88);
        View screen = league.getWindow().getDecorView();
        waitForText(() -> screen, "美国职业篮球联赛");
        ScoreScreens.tap(screen, "最佳");
        waitForText(() -> screen, "湖人");
        // Each found text is climbed up to the view that is a direct child of the RecyclerView,
        // which is the whole row.
        View first = Screen.find(screen, "凯尔特人");
        View second = Screen.find(screen, "湖人");
        while (!(first.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) first = (View) first.getParent();
        while (!(second.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) second = (View) second.getParent();
        // A row reads rank (1, 2 in list order), then name, then hitNum, then whichever of num or
        // hit the row carries.
        assertEquals(List.of("1", "凯尔特人", "120.5", "48%"), Screen.texts(first));
        assertEquals(List.of("2", "湖人", "115.2", "45.1"), Screen.texts(second));
    }
}
